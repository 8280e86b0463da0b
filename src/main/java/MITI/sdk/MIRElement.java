/*
 * Base element type that adds a description string and four many-valued links to notes, property
 * values, referencing name parts and element nodes on top of MIRObject. Notes, property values and
 * element nodes are linked from the far side: the add methods call addUNLink on the given object
 * with this element as target, and removal goes through removeNULink. Name parts use the
 * many-to-many addNNLink/removeNNLink pair. Each collection slot stays null until first use, and
 * every reader treats null as empty. validateClass adds a required-name check for a fixed set of
 * element type codes, and writeObject/readObject store the description and the four collections as
 * tagged records ended by -1.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Base class of the MIR elements.
 <p>Holds a description and the links to notes, property values, element name parts and element nodes.</p>
 */
public class MIRElement extends MIRObject {

	// nb attributes
	public final static byte nbAttributes = 4;
	// nb links
	public final static byte nbLinks = 4;

    
// Attribute Constants

	public final static short ATTR_DESCRIPTION_ID     = 65;
	/**
	 * Index 3 is the highest attribute slot, matching nbAttributes of 4; the link indexes 0 to 3
	 * likewise match nbLinks of 4.
	 */
	public final static byte  ATTR_DESCRIPTION_INDEX  = 3;


// Factory methods

	public MIRElement() {
		super();
		
        this.init();
	}

	public short getElementType() {
		// 0 matches the type code given to this class's metaclass below; validateClass switches on
		// whatever getElementType returns for the actual object.
		return 0;
	}

	// Sets attributes from the MIRElement instance.
	public void setFrom(MIRObject obj) {
		super.setFrom(obj);
		// As in other setFrom overrides, obj must be a MIRElement or the cast throws after the
		// superclass fields are copied; sharing the String reference is enough because String is
		// immutable.
		aDescription = ((MIRElement) obj).aDescription;
	}

	public final boolean finalEquals(MIRElement obj) {
		if (obj == null)
			return false;
			
		// aDescription is dereferenced directly; setDescription maps null to "" and readObject
		// starts from "", so those paths never leave it null.
		return
				aDescription.equals(obj.aDescription) &&
				super.finalEquals(obj);
	}
		
// Attributes declaration

	// Description
    protected transient String aDescription="";

// Links declaration
	// Note
	final static byte LINK_NOTE_FACTORY_TYPE = (byte) 4;
	public final static short LINK_NOTE_ID    = 102;
	public final static byte  LINK_NOTE_INDEX  = 0;
	// PropertyValue
	final static byte LINK_PROPERTY_VALUE_FACTORY_TYPE = (byte) 0;
	public final static short LINK_PROPERTY_VALUE_ID    = 103;
	public final static byte  LINK_PROPERTY_VALUE_INDEX  = 1;
	// ReferencedByElementNamePart
	final static byte LINK_REFERENCED_BY_ELEMENT_NAME_PART_FACTORY_TYPE = (byte) 0;
	public final static short LINK_REFERENCED_BY_ELEMENT_NAME_PART_ID    = 281;
	public final static byte  LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX  = 2;
	// ElementNode
	final static byte LINK_ELEMENT_NODE_FACTORY_TYPE = (byte) 0;
	public final static short LINK_ELEMENT_NODE_ID    = 303;
	public final static byte  LINK_ELEMENT_NODE_INDEX  = 3;


// Attribute methods

	// Description
	    
	public final void setDescription(String value) {
		// A null argument is stored as "", so after this setter getDescription returns a non-null
		// string and finalEquals can call equals on it.
		if (value == null)
		aDescription = "";
		else aDescription = value;
	}
	public final String getDescription() {
		return aDescription;
	}



// Link methods
	// Note

	public final boolean addNote(MIRNote obj) {
		// The note side does the linking: addUNLink runs on obj with the note's element slot, this
		// class's note slot, the note factory type and this element as target.
		return obj.addUNLink(MIRNote.LINK_ELEMENT_INDEX,MIRElement.LINK_NOTE_INDEX, LINK_NOTE_FACTORY_TYPE, this);
	}

	public final int getNoteCount() {
		// A null slot means no note was ever linked, so count, contains, get and the iterator
		// report empty; the other three links follow the same rule.
		if (links[LINK_NOTE_INDEX] == null)
			return 0;
		return ((MIRCollection) links[LINK_NOTE_INDEX]).size();
	}

	public final boolean containsNote(MIRNote obj) {
		if (links[LINK_NOTE_INDEX] == null)
			return false;
		return ((MIRCollection) links[LINK_NOTE_INDEX]).contains(obj);
	}

	public final MIRNote getNote(String uuid) {
		if (links[LINK_NOTE_INDEX] == null)
			return null;
		return (MIRNote) ((MIRCollection) links[LINK_NOTE_INDEX]).get(uuid);
	}

	public final MIRIterator getNoteIterator() {
		if (links[LINK_NOTE_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection) links[LINK_NOTE_INDEX]).readOnlyIterator();
	}

	public final MIRNote.ByPosition getNoteByPosition() {
		// A new ByPosition is built on every call, empty when no note is linked, so each call
		// sorts the current collection afresh.
		if (links[LINK_NOTE_INDEX] == null)
			return new MIRNote.ByPosition();
		return new MIRNote.ByPosition((MIRCollection) links[LINK_NOTE_INDEX]);
	}

	public final boolean removeNote(MIRNote obj) {
		// Uses the same slot pair that addNote passed, this element's note slot and the note's
		// element slot.
		return removeNULink(LINK_NOTE_INDEX, MIRNote.LINK_ELEMENT_INDEX, obj);
	}

	public final void removeNotes() {
		if (links[LINK_NOTE_INDEX] != null)
			removeAllNULink(LINK_NOTE_INDEX, MIRNote.LINK_ELEMENT_INDEX);
	}
	// PropertyValue

	public final boolean addPropertyValue(MIRPropertyValue obj) {
		return obj.addUNLink(MIRPropertyValue.LINK_ELEMENT_INDEX,MIRElement.LINK_PROPERTY_VALUE_INDEX, LINK_PROPERTY_VALUE_FACTORY_TYPE, this);
	}

	public final int getPropertyValueCount() {
		if (links[LINK_PROPERTY_VALUE_INDEX] == null)
			return 0;
		return ((MIRCollection) links[LINK_PROPERTY_VALUE_INDEX]).size();
	}

	public final boolean containsPropertyValue(MIRPropertyValue obj) {
		if (links[LINK_PROPERTY_VALUE_INDEX] == null)
			return false;
		return ((MIRCollection) links[LINK_PROPERTY_VALUE_INDEX]).contains(obj);
	}

	public final MIRPropertyValue getPropertyValue(String uuid) {
		if (links[LINK_PROPERTY_VALUE_INDEX] == null)
			return null;
		return (MIRPropertyValue) ((MIRCollection) links[LINK_PROPERTY_VALUE_INDEX]).get(uuid);
	}

	public final MIRIterator getPropertyValueIterator() {
		if (links[LINK_PROPERTY_VALUE_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection) links[LINK_PROPERTY_VALUE_INDEX]).readOnlyIterator();
	}

	public final MIRPropertyValue.ByPosition getPropertyValueByPosition() {
		if (links[LINK_PROPERTY_VALUE_INDEX] == null)
			return new MIRPropertyValue.ByPosition();
		return new MIRPropertyValue.ByPosition((MIRCollection) links[LINK_PROPERTY_VALUE_INDEX]);
	}

	public final boolean removePropertyValue(MIRPropertyValue obj) {
		return removeNULink(LINK_PROPERTY_VALUE_INDEX, MIRPropertyValue.LINK_ELEMENT_INDEX, obj);
	}

	public final void removePropertyValues() {
		if (links[LINK_PROPERTY_VALUE_INDEX] != null)
			removeAllNULink(LINK_PROPERTY_VALUE_INDEX, MIRPropertyValue.LINK_ELEMENT_INDEX);
	}
	// ReferencedByElementNamePart

	public final boolean addReferencedByElementNamePart(MIRElementNamePart obj) {
		// Many-to-many link: 1 is the slot on the name part, the same number
		// removeReferencedByElementNamePart and removeReferencedByElementNameParts pass.
		return addNNLink(LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX, LINK_REFERENCED_BY_ELEMENT_NAME_PART_FACTORY_TYPE, (byte) 1, (byte) 0, obj);
	}

	public final int getReferencedByElementNamePartCount() {
		if (links[LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX] == null)
			return 0;
		return ((MIRCollection) links[LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX]).size();
	}

	public final boolean containsReferencedByElementNamePart(MIRElementNamePart obj) {
		if (links[LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX] == null)
			return false;
		return ((MIRCollection) links[LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX]).contains(obj);
	}

	public final MIRElementNamePart getReferencedByElementNamePart(String uuid) {
		if (links[LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX] == null)
			return null;
		return (MIRElementNamePart) ((MIRCollection) links[LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX]).get(uuid);
	}

	public final MIRIterator getReferencedByElementNamePartIterator() {
		if (links[LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection) links[LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX]).readOnlyIterator();
	}

	public final boolean removeReferencedByElementNamePart(MIRElementNamePart obj) {
		return removeNNLink(LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX, (byte) 1, obj);
	}

	public final void removeReferencedByElementNameParts() {
		if (links[LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX] != null)
			removeAllNNLink(LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX, (byte) 1);
	}
	// ElementNode

	public final boolean addElementNode(MIRElementNode obj) {
		// 16 is a literal slot on MIRElementNode, and removeElementNode and removeElementNodes
		// pass the same 16.
		return obj.addUNLink((byte) 16,MIRElement.LINK_ELEMENT_NODE_INDEX, LINK_ELEMENT_NODE_FACTORY_TYPE, this);
	}

	public final int getElementNodeCount() {
		if (links[LINK_ELEMENT_NODE_INDEX] == null)
			return 0;
		return ((MIRCollection) links[LINK_ELEMENT_NODE_INDEX]).size();
	}

	public final boolean containsElementNode(MIRElementNode obj) {
		if (links[LINK_ELEMENT_NODE_INDEX] == null)
			return false;
		return ((MIRCollection) links[LINK_ELEMENT_NODE_INDEX]).contains(obj);
	}

	public final MIRElementNode getElementNode(String uuid) {
		if (links[LINK_ELEMENT_NODE_INDEX] == null)
			return null;
		return (MIRElementNode) ((MIRCollection) links[LINK_ELEMENT_NODE_INDEX]).get(uuid);
	}

	public final MIRIterator getElementNodeIterator() {
		if (links[LINK_ELEMENT_NODE_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection) links[LINK_ELEMENT_NODE_INDEX]).readOnlyIterator();
	}

	public final boolean removeElementNode(MIRElementNode obj) {
		return removeNULink(LINK_ELEMENT_NODE_INDEX, (byte) 16, obj);
	}

	public final void removeElementNodes() {
		if (links[LINK_ELEMENT_NODE_INDEX] != null)
			removeAllNULink(LINK_ELEMENT_NODE_INDEX, (byte) 16);
	}



	boolean validateClass(int flags, Log log) {
		// The superclass checks run first and their result is the starting value, so a failure
		// there stays false even when the name check passes.
		boolean returnValue = super.validateClass(flags, log);
		boolean isObjectWithoutName;

		// with basic validation, these element types must have a name
		if ((flags & 2) != 0) {
			// Runs only when the bit with value 2 is set in flags, e.g. flags 3 or 2 but not 1; a
			// null name and an empty name count alike.
			isObjectWithoutName = getName() == null || getName().length() == 0;
			if (isObjectWithoutName) {
				// Only the type codes listed here require a name; any other code falls to the
				// empty default and passes.
				switch (getElementType()) {
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 9:
					case 10:
					case 11:
					case 13:
					case 14:
					case 23:
					case 25:
					case 26:
					case 70:
						// The error is logged against this object under the key valid.NO_NAME
						// before the result is forced to false.
						MIRValidation.addError(log, this, "valid.NO_NAME");
    					returnValue = false;
						break;
					default:
				}
			}
			
		}
		return  returnValue;
	}

	// Static metaclass
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRObject.metaClass,
					(short) 0, true, 1, 4);
	
	private final static long serialVersionUID = 8911830864055010800L;

    // Initialization on class load - Static blocks
	static {
				
		// Attribute Description
		new MIRMetaAttribute(
				metaClass, ATTR_DESCRIPTION_INDEX, ATTR_DESCRIPTION_ID, "Description", 
				true, "java.lang.String", null);

// Link Note

		new MIRMetaLink(
				metaClass, LINK_NOTE_INDEX, LINK_NOTE_ID, "", 
				false, (byte) 3, (byte) 4, (short) 1, (short) 191);

// Link PropertyValue

		new MIRMetaLink(
				metaClass, LINK_PROPERTY_VALUE_INDEX, LINK_PROPERTY_VALUE_ID, "", 
				false, (byte) 3, (byte) 0, (short) 71, (short) 223);

// Link ReferencedByElementNamePart

		new MIRMetaLink(
				metaClass, LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX, LINK_REFERENCED_BY_ELEMENT_NAME_PART_ID, "ReferencedBy", 
				false, (byte) 0, (byte)0, (short) 110, (short) 283);

// Link ElementNode

		new MIRMetaLink(
				metaClass, LINK_ELEMENT_NODE_INDEX, LINK_ELEMENT_NODE_ID, "", 
				false, (byte) 0, (byte)0, (short) 111, (short) 284);
		// init runs last, once the description attribute and all four links have registered
		// themselves against metaClass.
		metaClass.init();
	}

	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}

	// Actual Metaclass of this Object
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}


	public void resolvePlaceholder(MIRObject placeholder) {
		super.resolvePlaceholder(placeholder);
		}
	
	
// serialization support

	private void writeObject(ObjectOutputStream stream) throws IOException {
		// Serialize attributes and links
        writeString(stream,ATTR_DESCRIPTION_ID, aDescription);
		// Every collection is written under its link id, and the trailing -1 short closes the
		// record list that readObject loops over.
		writeNRLink(stream,LINK_NOTE_ID, (MIRCollection) links[LINK_NOTE_INDEX]);
		writeNRLink(stream,LINK_PROPERTY_VALUE_ID, (MIRCollection) links[LINK_PROPERTY_VALUE_INDEX]);
		writeNRLink(stream,LINK_REFERENCED_BY_ELEMENT_NAME_PART_ID, (MIRCollection) links[LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX]);
		writeNRLink(stream,LINK_ELEMENT_NODE_ID, (MIRCollection) links[LINK_ELEMENT_NODE_INDEX]);
		stream.writeShort(-1);
	}

    private void readObject(ObjectInputStream stream) throws IOException,  ClassNotFoundException {
    	short id;
    	byte valueType;
    	
		// De-serialize attributes and links
    	aDescription="";
		for (id = stream.readShort(); id != (short) -1; id = stream.readShort()) {
			// The type byte chooses between the attribute switch and the link switch and is passed
			// on to the reader.
			valueType = stream.readByte();
			try { 
				// value types 14 and 15 carry links, all other types carry attributes
				if (valueType != 14 && valueType != 15) {
					switch (id) {
							// Attribute
			case ATTR_DESCRIPTION_ID:
					// Value type 12 sets an empty description and reads nothing further.
					if (valueType == 12) {
						aDescription = "";
						break;
					}
					aDescription = readString(stream, valueType);
					break;
				default:
					// Unknown attribute ids are consumed with readVoid so the following record is
					// read from the right place.
					readVoid(stream, valueType);
					}
				} else {
					switch (id) {
							// Link
			case LINK_NOTE_ID:
					// Notes, property values and element nodes come back through readNULink and
					// name parts through readNNLink, the same link kinds their add methods use.
					readNULink(stream, valueType, LINK_NOTE_INDEX, LINK_NOTE_FACTORY_TYPE,
								(byte) 0);
					break;
							// Link
			case LINK_PROPERTY_VALUE_ID:
					readNULink(stream, valueType, LINK_PROPERTY_VALUE_INDEX,
								LINK_PROPERTY_VALUE_FACTORY_TYPE,
								(byte) 1);
					break;
							// Link
			case LINK_REFERENCED_BY_ELEMENT_NAME_PART_ID:
					readNNLink(stream, valueType, LINK_REFERENCED_BY_ELEMENT_NAME_PART_INDEX,
								LINK_REFERENCED_BY_ELEMENT_NAME_PART_FACTORY_TYPE,
								(byte) 1, (byte) 0);
					break;
							// Link
			case LINK_ELEMENT_NODE_ID:
					readNULink(stream, valueType, LINK_ELEMENT_NODE_INDEX,
								LINK_ELEMENT_NODE_FACTORY_TYPE,
								(byte) 16);
					break;
				default:
					// Unknown link ids are consumed and dropped.
					readVoid(stream, valueType);
					}
				}
			} catch (ClassCastException cce) {
				// values of an unexpected type are ignored
			}
		}
    }
}
