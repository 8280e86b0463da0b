/*
 * Defines a feature map between a source and a destination MIRAttribute that also links to one
 * MIREnumeratedTypeMap in slot 8. Its logic is validateClass, which extends the inherited checks:
 * it requires the type map and both attributes, and, when flag bit 2 is set and nothing has
 * failed, compares the attributes' actual types with the type map's derived types and their
 * classifiers with the owning MIRClassMap. Custom serialization carries only the type map link,
 * ended by -1.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIR Enumerated Attribute Map class.
 */
public class 		MIREnumeratedAttributeMap 
extends 			MIRFeatureMap
{
	// PUBLIC
	public static final byte	nbAttributes		=  9;
	public static final byte	nbLinks				=  9;
	// PUBLIC: constructors
	public 	MIREnumeratedAttributeMap()
	{
		// Construct a MIREnumeratedAttributeMap
		super();
		init();
	}
	public 	MIREnumeratedAttributeMap(MIREnumeratedAttributeMap enumeratedAttributeMap)
	{
		// Copy constructor
		init();
		setFrom(enumeratedAttributeMap);
	}
	public Object clone()
	{
		// Return a duplicate of this object
		return new MIREnumeratedAttributeMap(this);
	}
	public 	short getElementType()
	{
		// Return the type of this object
		return 46;
	}
	/**
	 * The cast limits equality to MIREnumeratedAttributeMap instances; the comparison itself is
	 * the inherited finalEquals.
	 */
	public boolean equals(Object object) {
		try {
			return finalEquals((MIREnumeratedAttributeMap) object);
		} catch (ClassCastException ex) {
			return false;
		}
	}

	// PUBLIC: MIREnumeratedTypeMap LINK_ENUMERATED_TYPE_MAP - ETMap
	static final byte		LINK_ENUMERATED_TYPE_MAP_FACTORY_TYPE	= -1;
	public static final short 		LINK_ENUMERATED_TYPE_MAP_ID	= 106;
	public static final byte		LINK_ENUMERATED_TYPE_MAP_INDEX	= 8;
	public final boolean 			addEnumeratedTypeMap(MIREnumeratedTypeMap target)
	{
		// Links the type map in slot 8, with the type map's slot 11 collection as the inverse side
		// and factory type 4.
		return addUNLink(LINK_ENUMERATED_TYPE_MAP_INDEX, (byte) 11, (byte) 4, target);
	}
	public final MIREnumeratedTypeMap 	getEnumeratedTypeMap()
	{
		return (MIREnumeratedTypeMap) links[LINK_ENUMERATED_TYPE_MAP_INDEX];
	}
	/**
	 * Removes this map from the type map's slot 11 collection before clearing slot 8; returns
	 * false when nothing is linked.
	 */
	public final boolean 		removeEnumeratedTypeMap()
	{
		if (links[LINK_ENUMERATED_TYPE_MAP_INDEX] == null)
			return false;
		((MIRCollection) (((MIRObject) links[LINK_ENUMERATED_TYPE_MAP_INDEX]).links[11])).remove(this);
		links[LINK_ENUMERATED_TYPE_MAP_INDEX] = null;
		return true;
	}


	/**
	 * Starts from the superclass result and only ever lowers it. The three presence checks always
	 * run and log their own errors; the deeper checks need bit 2 of flags, so flags 3 runs them
	 * while still valid and flags 1 does not.
	 */
	boolean validateClass(int flags, Log log)
	{
		boolean valid = super.validateClass(flags, log);

		MIREnumeratedTypeMap enumeratedTypeMap = getEnumeratedTypeMap();

		if (enumeratedTypeMap == null) {
			MIRValidation.addError(log, this, "valid.EAM_MISSING_ENUMERATED_TYPE_MAP");
			valid = false;
		}

		MIRAttribute sourceAttribute = (MIRAttribute) getSourceFeature(null);

		if (sourceAttribute == null) {
			MIRValidation.addError(log, this, "valid.EAM_MISSING_SOURCE_ATTRIBUTE");
			valid = false;
		}

		MIRAttribute destinationAttribute = (MIRAttribute) getDestinationFeature(null);

		if (destinationAttribute == null) {
			MIRValidation.addError(log, this, "valid.EAM_MISSING_DESTINATION_ATTRIBUTE");
			valid = false;
		}

		// The valid guard means the type map and both attributes are non-null before being
		// dereferenced below; a superclass failure also skips these checks.
		if ((flags & 2) != 0 && valid) {
			MIRType destinationType = destinationAttribute.getType();
			// Checking continues after this error so the later ones are logged too.
			if (destinationType.getDataType().equals("AUTOINCREMENT")) {
				MIRValidation.addError(log, new MIRDefaultLink(this, (short) 119, destinationAttribute), "valid.CM_CANNOT_SET_AUTOINCREMENT", destinationAttribute);
				valid = false;
			}

			MIRType sourceTypeMap = enumeratedTypeMap.getSourceDerivedType();

			// The source attribute's actual type must be the same object as the derived type's,
			// compared with ==. With no derived type the map is invalid, but no message is logged.
			if (!(sourceTypeMap != null && sourceAttribute.getType().getActualType() == sourceTypeMap.getActualType())) {
				if (sourceTypeMap != null) {
					MIRValidation.addError(log, new MIRDefaultLink(this, (short) 118, sourceAttribute), "valid.EAM_INVALID_SOURCE_ATTRIBUTE", sourceAttribute, sourceAttribute.getType());
					MIRValidation.addError(log, new MIRDefaultLink(enumeratedTypeMap, (short) 107, sourceTypeMap), "valid.EAM_RIGHT_TYPE", sourceTypeMap);
				}
				valid = false;
			}

			MIRType destinationTypeMap = enumeratedTypeMap.getDestinationDerivedType();

			// Same rule for the destination attribute against the destination derived type.
			if (!(destinationTypeMap != null && destinationType.getActualType() == destinationTypeMap.getActualType())) {
				if (destinationTypeMap != null) {
					MIRValidation.addError(log, new MIRDefaultLink(this, (short) 119, destinationAttribute), "valid.CM_INVALID_DESTINATION_ATTRIBUTE", destinationAttribute, destinationAttribute.getType());
					MIRValidation.addError(log, new MIRDefaultLink(enumeratedTypeMap, (short) 110, destinationTypeMap), "valid.EAM_RIGHT_TYPE", destinationTypeMap);
				}
				valid = false;
			}

			MIRClassMap classMap = (MIRClassMap) getClassifierMap();

			// The source attribute's classifier must be among the class map's source classifiers,
			// while the destination attribute must belong to exactly its destination class.
			if (classMap != null) {
	        	MIRClass destinationClass = (MIRClass) classMap.getDestinationClassifier(null);

				if (!classMap.containsSourceClassifier(sourceAttribute.getClassifier())) {
					MIRValidation.addError(log, new MIRDefaultLink(this, (short) 118, sourceAttribute), "valid.CM_INVALID_SOURCE_ATTRIBUTE", sourceAttribute);
					valid = false;
				}
				if (destinationAttribute.getClassifier() != destinationClass) {
					MIRValidation.addError(log, new MIRDefaultLink(this, (short) 119, destinationAttribute), "valid.CM_INVALID_DESTINATION_ATTRIBUTE", destinationAttribute);
					valid = false;
				}
			}
			else {
				// Without a class map the result is false, with no error logged.
				valid = false;
			}
		}

		return valid;
	}

	// PROTECTED
	protected static 	MIRMetaClass 		metaClass	= new MIRMetaClass(MIRFeatureMap.metaClass, (short) 46, false,  0, 1);
	/**
	 * Element type 46 matches getElementType; init runs after the type map link is registered.
	 */
	static
	{
		new MIRMetaLink(metaClass, LINK_ENUMERATED_TYPE_MAP_INDEX, LINK_ENUMERATED_TYPE_MAP_ID, "", true,  (byte) 0, LINK_ENUMERATED_TYPE_MAP_FACTORY_TYPE, (short) 47, (short) 109);
		metaClass.init();
	}
public static MIRMetaClass staticGetMetaClass() {return metaClass;}
public MIRMetaClass getMetaClass() {return metaClass;}

private static final long serialVersionUID = 8911830864055010846L;

	public void resolvePlaceholder(MIRObject placeholder)
	{
		super.resolvePlaceholder(placeholder);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		writeURLink(oos, LINK_ENUMERATED_TYPE_MAP_ID, links[LINK_ENUMERATED_TYPE_MAP_INDEX]);
		oos.writeShort(-1);
	}

	/**
	 * Every attribute entry is consumed by readVoid since this class reads none; only the type map
	 * link is restored, through the slots addEnumeratedTypeMap uses.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		short id;
		byte valueType;

		id = ois.readShort();
		while (id != -1) {
			valueType = ois.readByte();
			try {
				// codes 14 and 15 mark links, anything else an attribute
				if (valueType != 14 && valueType != 15) {
					switch (id) {
					default:
						readVoid(ois, valueType);
					}
				}
				else {
					switch (id) {
					case LINK_ENUMERATED_TYPE_MAP_ID:
						readUNLink(ois, valueType, LINK_ENUMERATED_TYPE_MAP_INDEX, (byte) 11, (byte) 4);
						break;
					default:
						readVoid(ois, valueType);
					}
				}
			}
			catch (ClassCastException ex) {
			}
			// A ClassCastException drops only the current entry before the next id is read.
			id = ois.readShort();
		}
	}
}
