/*
 * Models one precedence relation between transformation steps. It holds two string attributes and
 * a byte type in fields, and keeps links to an owning transformation activity and to source and
 * destination steps in the inherited links array at fixed INDEX slots. The static block registers
 * the same indexes and ids with a MIRMetaClass. writeObject and readObject stream those ids as
 * tagged entries ended by -1, so an id or index changed in one of these places must be changed in
 * the others.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <code>MIRStepPrecedence</code> class represents the precedence relationship between 2 Transformation Step objects.
 */
public
class MIRStepPrecedence
	extends MIRMappingObject
{

	/**
	 * One past the highest attribute index declared here, ATTR_TYPE_INDEX = 7, so 7 + 1 = 8.
	 */
	public static final byte nbAttributes = 8;
	/**
	 * One past the highest link index declared here, LINK_DESTINATION_TRANSFORMATION_STEP_INDEX =
	 * 6, so 6 + 1 = 7.
	 */
	public static final byte nbLinks = 7;

/**
 * <code>MIRStepPrecedence</code> empty (default) constructor.
 */
public
MIRStepPrecedence() {
    super();
    // init runs before any field is set, so a copy made by the next constructor starts from the
    // same initialised state.
    init();
}

/**
 * <code>MIRStepPrecedence</code> copy constructor.
 * @param src
 */
public
MIRStepPrecedence(
	MIRStepPrecedence src)
{
    super();
    init();
    // Copies only what setFrom copies: the three attributes here plus whatever the superclass
    // setFrom takes.
    setFrom(src);
}

/**
 *  Create a copy of the current <code>MIRStepPrecedence</code> object.<br>
 *  A <code>MIRStepPrecedence</code> object is returned.
 */
public Object
clone() {
	return new MIRStepPrecedence(this);
}

/**
 * Return the <code>MIRStepPrecedence</code> element type id.
 */
public short
getElementType() {
	// Matches the id 145 given to the MIRMetaClass in the static block.
	return 145;
}

/**
 * src must be a MIRStepPrecedence, or the cast throws ClassCastException after super.setFrom has
 * already changed this object.
 */
public void
setFrom(
      MIRObject src)
{
      super.setFrom(src);
      aOperation = ((MIRStepPrecedence) src).aOperation;
      aOperationDescription = ((MIRStepPrecedence) src).aOperationDescription;
      aType = ((MIRStepPrecedence) src).aType;
}

public final boolean
finalEquals(
	MIRStepPrecedence op2)
{
	if (op2 == null) { return false; }
	// Calling equals on the fields needs aOperation and aOperationDescription to be non-null,
	// which the setters and readObject keep by storing "" instead of null.
	return aOperation.equals(op2.aOperation) && aOperationDescription.equals(op2.aOperationDescription) && aType == op2.aType && super.finalEquals(op2);
}

    /**
     * Equal function to compare 2 objects.
     */
public boolean
equals(Object oth) {
	try {
		// A null argument passes the cast and reaches finalEquals, which returns false; any other
		// class is turned into false by the catch.
		return finalEquals((MIRStepPrecedence)oth);
	} catch(ClassCastException e) {
		return false;
	}
}

/**
 * Attribute: Operation.
 */
protected transient String aOperation = "";
public static final short ATTR_OPERATION_ID = 197;
public static final byte ATTR_OPERATION_INDEX = 5;

public final void
setOperation(String _op) {
    // Null is stored as "", so getOperation never returns null and finalEquals can call equals on
    // it.
    if(_op == null) {
        aOperation = "";
    } else {
        aOperation = _op;
    }
}
public final String
getOperation() {
    return aOperation;
}

/**
 * Attribute: OperationDescription.
 */
protected transient String aOperationDescription = "";
public static final short ATTR_OPERATION_DESCRIPTION_ID = 198;
public static final byte ATTR_OPERATION_DESCRIPTION_INDEX = 6;

public final void
setOperationDescription(String _description) {
    // Same null-to-"" rule as setOperation, for the same reason.
    if(_description == null) {
        aOperationDescription = "";
    } else {
        aOperationDescription = _description;
    }
}
public final String
getOperationDescription() {
    return aOperationDescription;
}

/**
 * Attribute: Type.
 * Attribute: Type allowed values:
 * <ul>
 * <li> UNKNOWN = 0;
 * </ul>
 */
protected transient byte aType = 0;
public static final short ATTR_TYPE_ID = 199;
public static final byte ATTR_TYPE_INDEX = 7;

public final void
setType(
	byte _t)
{
    // No range check: any byte is kept, although MIRStepPrecedenceType lists only UNKNOWN = 0.
    aType = _t;
}
public final byte
getType() {
    return aType;
}

/**
 * Link:  The relationship between the <code>MIRStepPrecedence</code> object and it's <code>MIRTransformationActivity</code>. 
 */

static final byte LINK_TRANSFORMATION_ACTIVITY_FACTORY_TYPE = -1;
public static final short LINK_TRANSFORMATION_ACTIVITY_ID = 345;
public static final byte LINK_TRANSFORMATION_ACTIVITY_INDEX = 4;
public final boolean
addTransformationActivity(
	MIRTransformationActivity _e)
{
    // The 7 is the slot on the activity side; removeTransformationActivity removes this object
    // from the collection at links[7] of the activity.
    return addUNLink(LINK_TRANSFORMATION_ACTIVITY_INDEX, (byte) 7, (byte) 0, _e);
}
public final MIRTransformationActivity
getTransformationActivity() {
    // Returns null while no activity has been added.
    return (MIRTransformationActivity)links[LINK_TRANSFORMATION_ACTIVITY_INDEX];
}
public final boolean
removeTransformationActivity() {
    if(links[LINK_TRANSFORMATION_ACTIVITY_INDEX] == null) {
        return false;
    }
    ((MIRCollection) ((MIRObject)links[LINK_TRANSFORMATION_ACTIVITY_INDEX]).links[7]).remove(this);
    links[LINK_TRANSFORMATION_ACTIVITY_INDEX] = null;
    return true;
}

/**
 * Link:  The relationship between the <code>MIRStepPrecedence</code> object and the originator <code>MIRTransformationStep</code>. 
 */

static final byte LINK_SOURCE_TRANSFORMATION_STEP_FACTORY_TYPE = 0;
public static final short LINK_SOURCE_TRANSFORMATION_STEP_ID = 343;
public static final byte LINK_SOURCE_TRANSFORMATION_STEP_INDEX = 5;
public final boolean
addSourceTransformationStep(
	MIRTransformationStep _e)
{
    // Source steps use the step-side slot 7 and destination steps use 8; the same number must be
    // passed to the matching remove and read calls.
    return addNNLink(LINK_SOURCE_TRANSFORMATION_STEP_INDEX, LINK_SOURCE_TRANSFORMATION_STEP_FACTORY_TYPE, (byte) 7, (byte) 0, _e);
}
public final int
getSourceTransformationStepCount() {
	// The collection is created only when a first step is added, so a null slot means zero steps.
	if(links[LINK_SOURCE_TRANSFORMATION_STEP_INDEX] == null) { return 0; }
    return ((MIRCollection) links[LINK_SOURCE_TRANSFORMATION_STEP_INDEX]).size();
}
public final boolean
containsSourceTransformationStep(
	MIRTransformationStep _e)
{
    if(links[LINK_SOURCE_TRANSFORMATION_STEP_INDEX] == null) {
        return false;
    }
    return ((MIRCollection) links[LINK_SOURCE_TRANSFORMATION_STEP_INDEX]).contains(_e);
}
public final MIRTransformationStep
getSourceTransformationStep(
	String _key)
{
    if(links[LINK_SOURCE_TRANSFORMATION_STEP_INDEX] == null) {
        return null;
    }
    return (MIRTransformationStep)((MIRCollection) links[LINK_SOURCE_TRANSFORMATION_STEP_INDEX]).get(_key);
}
public final MIRIterator
getSourceTransformationStepIterator() {
    if(links[LINK_SOURCE_TRANSFORMATION_STEP_INDEX] == null) {
        // An empty iterator instead of null, so callers can loop without checking.
        return new MIRNullIterator(null);
    }
    return ((MIRCollection) links[LINK_SOURCE_TRANSFORMATION_STEP_INDEX]).readOnlyIterator();
}
public final boolean
removeSourceTransformationStep(
	MIRTransformationStep _e)
{
    return removeNNLink(LINK_SOURCE_TRANSFORMATION_STEP_INDEX, (byte) 7, _e);
}
public final void
removeSourceTransformationSteps() {
    if(links[LINK_SOURCE_TRANSFORMATION_STEP_INDEX] == null) {
        return;
    }
    // The early return above skips this call when no source collection exists.
    removeAllNNLink(LINK_SOURCE_TRANSFORMATION_STEP_INDEX, (byte) 7);
}

/**
 * Link:  The relationship between the <code>MIRStepPrecedence</code> object and the receptor <code>MIRTransformationStep</code>. 
 */

static final byte LINK_DESTINATION_TRANSFORMATION_STEP_FACTORY_TYPE = 0;
public static final short LINK_DESTINATION_TRANSFORMATION_STEP_ID = 344;
public static final byte LINK_DESTINATION_TRANSFORMATION_STEP_INDEX = 6;
public final boolean
addDestinationTransformationStep(
	MIRTransformationStep _e)
{
    // Uses the step-side slot 8, the same value passed to removeNNLink and readNNLink for
    // destinations.
    return addNNLink(LINK_DESTINATION_TRANSFORMATION_STEP_INDEX, LINK_DESTINATION_TRANSFORMATION_STEP_FACTORY_TYPE, (byte) 8, (byte) 0, _e);
}
public final int
getDestinationTransformationStepCount() {
	if(links[LINK_DESTINATION_TRANSFORMATION_STEP_INDEX] == null) { return 0; }
    return ((MIRCollection) links[LINK_DESTINATION_TRANSFORMATION_STEP_INDEX]).size();
}
public final boolean
containsDestinationTransformationStep(
	MIRTransformationStep _e)
{
    if(links[LINK_DESTINATION_TRANSFORMATION_STEP_INDEX] == null) {
        return false;
    }
    return ((MIRCollection) links[LINK_DESTINATION_TRANSFORMATION_STEP_INDEX]).contains(_e);
}
public final MIRTransformationStep
getDestinationTransformationStep(
	String _key)
{
    if(links[LINK_DESTINATION_TRANSFORMATION_STEP_INDEX] == null) {
        return null;
    }
    return (MIRTransformationStep)((MIRCollection) links[LINK_DESTINATION_TRANSFORMATION_STEP_INDEX]).get(_key);
}
public final MIRIterator
getDestinationTransformationStepIterator() {
    if(links[LINK_DESTINATION_TRANSFORMATION_STEP_INDEX] == null) {
        return new MIRNullIterator(null);
    }
    return ((MIRCollection) links[LINK_DESTINATION_TRANSFORMATION_STEP_INDEX]).readOnlyIterator();
}
public final boolean
removeDestinationTransformationStep(
	MIRTransformationStep _e)
{
    return removeNNLink(LINK_DESTINATION_TRANSFORMATION_STEP_INDEX, (byte) 8, _e);
}
public final void
removeDestinationTransformationSteps() {
    if(links[LINK_DESTINATION_TRANSFORMATION_STEP_INDEX] == null) {
        return;
    }
    removeAllNNLink(LINK_DESTINATION_TRANSFORMATION_STEP_INDEX, (byte) 8);
}

/**
 * This class associated MIRMetaClass
 */
protected static MIRMetaClass metaClass;
/**
 * The static and instance getters return the same class-wide MIRMetaClass built in the static
 * block.
 */
public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
}
public MIRMetaClass getMetaClass() {
    return metaClass;
}

static {
    // Parent is MIRMappingObject's metaclass and the id is 145, as in getElementType; both counts
    // are 3, as many attributes and links as are registered below.
    metaClass = new MIRMetaClass(MIRMappingObject.metaClass, (short) 145, false, 3, 3);
    new MIRMetaAttribute(metaClass, ATTR_OPERATION_INDEX, ATTR_OPERATION_ID, "Operation", true, "java.lang.String", null);
    new MIRMetaAttribute(metaClass, ATTR_OPERATION_DESCRIPTION_INDEX, ATTR_OPERATION_DESCRIPTION_ID, "OperationDescription", true, "java.lang.String", null);
    // The last argument names MIRStepPrecedenceType as the enumeration that gives the Type values
    // their labels.
    new MIRMetaAttribute(metaClass, ATTR_TYPE_INDEX, ATTR_TYPE_ID, "Type", true, "java.lang.Byte", "MITI.sdk.MIRStepPrecedenceType");
    new MIRMetaLink(metaClass, LINK_TRANSFORMATION_ACTIVITY_INDEX, LINK_TRANSFORMATION_ACTIVITY_ID, "", true, (byte) 2, LINK_TRANSFORMATION_ACTIVITY_FACTORY_TYPE, (short) 135, (short) 349);
    new MIRMetaLink(metaClass, LINK_SOURCE_TRANSFORMATION_STEP_INDEX, LINK_SOURCE_TRANSFORMATION_STEP_ID, "Source", false, (byte) 0, LINK_SOURCE_TRANSFORMATION_STEP_FACTORY_TYPE, (short) 136, (short) 347);
    new MIRMetaLink(metaClass, LINK_DESTINATION_TRANSFORMATION_STEP_INDEX, LINK_DESTINATION_TRANSFORMATION_STEP_ID, "Destination", false, (byte) 0, LINK_DESTINATION_TRANSFORMATION_STEP_FACTORY_TYPE, (short) 136, (short) 348);
	// Called only after every attribute and link has been registered.
	metaClass.init();
 }

/**
 * This class serial version identifier
 */
private static final long serialVersionUID = 8911830864055010945L;

public void
resolvePlaceholder(
       MIRObject _p)
{
    super.resolvePlaceholder(_p);
}

    /**
     * Serialization writeObject for MIRStepPrecedence class
     */
private void
writeObject(ObjectOutputStream out) throws IOException {
	// Attribute: Operation
	writeString(out, ATTR_OPERATION_ID, aOperation);
	// Attribute: OperationDescription
	writeString(out, ATTR_OPERATION_DESCRIPTION_ID, aOperationDescription);
	// Attribute: Type
	writeByte(out, ATTR_TYPE_ID, aType);
	// Link: LINK_SOURCE_TRANSFORMATION_STEP_ID: Source
	writeNRLink(out, LINK_SOURCE_TRANSFORMATION_STEP_ID, (MIRCollection) links[LINK_SOURCE_TRANSFORMATION_STEP_INDEX]);
	// Link: LINK_DESTINATION_TRANSFORMATION_STEP_ID: Destination
	writeNRLink(out, LINK_DESTINATION_TRANSFORMATION_STEP_ID, (MIRCollection) links[LINK_DESTINATION_TRANSFORMATION_STEP_INDEX]);
	// eof
	out.writeShort(-1);
}


    /**
     * Serialization readObject for MIRStepPrecedence class
     */
private void
readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	// Each stream entry is a short id, then a byte value type, then a payload whose form depends
	// on that type.
	short		id;
	byte		valueType;

	// Init Attribute: Operation
	aOperation = "";
	// Init Attribute: OperationDescription
	aOperationDescription = "";

	// An id of -1 is the end marker written by writeObject, so the loop stops there.
	id = in.readShort();
	while (id != -1) {
		valueType = in.readByte();
	try {
	// Value types 14 and 15 mark link entries, and all other types are read as attributes.
	if (valueType == 14 || valueType == 15) {
		switch (id) {
			// Link: LINK_TRANSFORMATION_ACTIVITY_ID: 
			case LINK_TRANSFORMATION_ACTIVITY_ID:
				readUNLink(in, valueType, LINK_TRANSFORMATION_ACTIVITY_INDEX, (byte) 7, (byte) 0);
				break;
			// Link: LINK_SOURCE_TRANSFORMATION_STEP_ID: Source
			case LINK_SOURCE_TRANSFORMATION_STEP_ID:
				readNNLink(in, valueType, LINK_SOURCE_TRANSFORMATION_STEP_INDEX, LINK_SOURCE_TRANSFORMATION_STEP_FACTORY_TYPE, (byte) 7, (byte) 0);
				break;
			// Link: LINK_DESTINATION_TRANSFORMATION_STEP_ID: Destination
			case LINK_DESTINATION_TRANSFORMATION_STEP_ID:
				readNNLink(in, valueType, LINK_DESTINATION_TRANSFORMATION_STEP_INDEX, LINK_DESTINATION_TRANSFORMATION_STEP_FACTORY_TYPE, (byte) 8, (byte) 0);
				break;
			// Unknown link ids are passed to readVoid, so entries for links this class does not
			// handle are skipped instead of ending the read.
			default:
				readVoid(in, valueType);
		}
	} else {
		switch (id) {
			// Attribute: Operation
			case ATTR_OPERATION_ID:
			    // Value type 12 leaves the string as "", so a stored empty value is never read as
			    // null.
			    if (valueType == 12)
				aOperation = "";
			    else
			    aOperation = readString(in, valueType);
				break;
			// Attribute: OperationDescription
			case ATTR_OPERATION_DESCRIPTION_ID:
			    if (valueType == 12)
				aOperationDescription = "";
			    else
			    aOperationDescription = readString(in, valueType);
				break;
			// Attribute: Type
			case ATTR_TYPE_ID:
			    // Value type 2 leaves aType at its deserialized default of 0, which is UNKNOWN.
			    if (valueType == 2)
				break;
			    // The value is narrowed to byte, so only its low 8 bits remain; for example 300
			    // becomes 44.
			    aType = (byte) (int) readInteger(in, valueType);
				break;
			default:
				readVoid(in, valueType);
		}
	}
	} catch (ClassCastException ce) {
		// entries of an unexpected type are skipped
	}
		// The next id is read even after a caught ClassCastException, so one bad entry does not
		// stop the loop.
		id = in.readShort();
		}
}

}
