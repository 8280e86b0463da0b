/*
 * Holds one attribute of a dimension: a sort flag, a hide flag and an original name, plus three
 * links in slots 16 to 18. Two of those links are the two ends of one self-relation between
 * dimension attributes: slot 16 holds the single attribute this one is descriptive of, and slot 18
 * holds the collection of attributes descriptive of this one. Add and remove methods keep both
 * ends in step through inherited link helpers. Static blocks register descriptors on a shared
 * MIRMetaClass before calling its init, and writeObject and readObject move the transient fields
 * as id-tagged records ended by -1.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRDimensionAttribute extends MIRStructuralFeature {


//- ------------------------------------------------------------------------
//- Class constants
//- ------------------------------------------------------------------------
	public static final byte nbAttributes = 16;
	/**
	 * Attribute indices here run 13 to 15 and link indices 16 to 18, each ending one below
	 * nbAttributes and nbLinks.
	 */
	public static final byte nbLinks = 19;

	//- ------------------------------------------------------------------------
//- Object constructors
//- ------------------------------------------------------------------------
	public MIRDimensionAttribute() {
		init();
	}//end constructor

	/**
	 * init runs before setFrom, so the copied values are the last ones written.
	 */
	public MIRDimensionAttribute(MIRDimensionAttribute pObject) {
		init();
		setFrom(pObject);
	}

	//- ------------------------------------------------------------------------
//- Cloning object
//- ------------------------------------------------------------------------
	public Object clone(){
		// Builds the copy through the copy constructor, so it holds what setFrom copies.
		return new MIRDimensionAttribute(this);
	}//end clone
	//- ------------------------------------------------------------------------
//- Managing elementType
//- ------------------------------------------------------------------------
	public short getElementType() {
		// Matches the element type 88 given to the MIRMetaClass constructor below and named as the
		// partner type of both self-relation links.
		return 88;
	}

	/**
	 * super.setFrom runs before the cast, so an argument of another type throws only after the
	 * superclass part is copied.
	 */
	public void setFrom(MIRObject pObject) {
		super.setFrom(pObject);
		this.aSort = ((MIRDimensionAttribute)pObject).aSort;
		this.aHide = ((MIRDimensionAttribute)pObject).aHide;
		this.aOriginalName = ((MIRDimensionAttribute)pObject).aOriginalName;
	}//end setFrom()


	/**
	 * The field starts as "" and setOriginalName turns null into "", which is what lets
	 * aOriginalName.equals be called directly.
	 */
	public final boolean finalEquals(MIRDimensionAttribute pObject) {
		if (pObject == null) {
			return false;
		} else {
			return (
 			this.aSort == pObject.aSort &&
			this.aHide == pObject.aHide &&
			this.aOriginalName.equals(pObject.aOriginalName) &&
 			super.finalEquals(pObject)
			);
		}
	}//end finalEquals()


	/**
	 * An argument of another type yields false through the caught cast; null yields false from
	 * finalEquals.
	 */
	public boolean equals(Object pObject) {
		try {
			return this.finalEquals((MIRDimensionAttribute) pObject);
		} catch (ClassCastException e) {
		}
		return false;
	}// end equals()

//- ------------------------------------------------------------------------
//- Attribute managing
//- ------------------------------------------------------------------------
	protected transient boolean aSort = true;
	/**
	 * aSort defaults to true; readObject sets it to true again because deserialization skips field
	 * initializers.
	 */
	public static final short ATTR_SORT_ID = 64;
	public static final byte ATTR_SORT_INDEX = 13;

	public final void setSort(boolean pSort) {
		this.aSort = pSort;
	}//end setSort()


	public final boolean getSort() {
		return this.aSort;
	}//end getSort()
	/**
	 * Default false matches the JVM default, so readObject leaves aHide alone.
	 */
	protected transient boolean aHide = false;
	public static final short ATTR_HIDE_ID = 62;
	public static final byte ATTR_HIDE_INDEX = 14;

	public final void setHide(boolean pHide) {
		this.aHide = pHide;
	}//end setHide()


	public final boolean getHide() {
		return this.aHide;
	}//end getHide()
	protected transient String aOriginalName = "";
	public static final short ATTR_ORIGINAL_NAME_ID = 63;
	public static final byte ATTR_ORIGINAL_NAME_INDEX = 15;

	/**
	 * Null becomes "", so a value set through here never makes getOriginalName return null.
	 */
	public final void setOriginalName(String pOriginalName) {
		if (pOriginalName == null) {
			this.aOriginalName = "";
		} else {
			this.aOriginalName = pOriginalName;
		}
	}//end setOriginalName()


	public final String getOriginalName() {
		return this.aOriginalName;
	}//end getOriginalName()

//- ------------------------------------------------------------------------
//- End Attribute managing
//- ------------------------------------------------------------------------
//- link DescriptiveOfDimensionAttribute managing
//- ------------------------------------------------------------------------
	static final byte LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_FACTORY_TYPE = -1;
	/**
	 * Single-valued end of the self-relation: slot 16 holds the one attribute this attribute is
	 * descriptive of, and that attribute lists this one in its slot 18 collection.
	 */
	public static final short LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_ID = 97;
	public static final byte LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX = 16;

	/**
	 * Runs addUNLink on this object with its slot 16, the partner's slot 18 and factory type 0;
	 * a.addDescriptiveOfDimensionAttribute(b) makes exactly the same call as
	 * b.addDescriptiveDimensionAttribute(a).
	 */
	public final boolean addDescriptiveOfDimensionAttribute(MIRDimensionAttribute pDimensionAttribute) {
		return this.addUNLink(LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_FACTORY_TYPE, pDimensionAttribute);
	}//end addDescriptiveOfDimensionAttribute()

	public final MIRDimensionAttribute getDescriptiveOfDimensionAttribute() {
		return (MIRDimensionAttribute) this.links[LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX];
	}//end getDescriptiveOfDimensionAttribute()

	/**
	 * Removes this attribute from the target's slot 18 collection before clearing slot 16, whose
	 * value is needed to find that target; returns false when slot 16 is empty.
	 */
	public final boolean removeDescriptiveOfDimensionAttribute() {
		if (this.links[MIRDimensionAttribute.LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX] == null) {
			return false;
		}
		((MIRCollection) ((MIRObject) this.links[LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX]).links[MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX]).remove(this);
		this.links[LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX] = null;
		return true;
	}//end removeDescriptiveOfDimensionAttribute()

//- ------------------------------------------------------------------------
//- link LevelAttribute managing
//- ------------------------------------------------------------------------
	static final byte LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE = 0;
	public static final short LINK_LEVEL_ATTRIBUTE_ID = 96;
	public static final byte LINK_LEVEL_ATTRIBUTE_INDEX = 17;
	/**
	 * The level attribute's slot 17 holds this attribute and this side's slot 17 is the
	 * collection, with factory type 0.
	 */
	public final boolean addLevelAttribute(MIRLevelAttribute pLevelAttribute) {
		return pLevelAttribute.addUNLink((byte) 17, LINK_LEVEL_ATTRIBUTE_INDEX, LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE, this);
	}//end addLevelAttribute()

	/**
	 * A null slot means no collection exists yet, so the count is 0; every collection reader below
	 * makes the same check.
	 */
	public final int getLevelAttributeCount() {
		if (this.links[LINK_LEVEL_ATTRIBUTE_INDEX] == null) {
			return 0;
		} else {
			return ((MIRCollection)this.links[MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX]).size();
		}
	}//end getLevelAttributeCount()

	public final boolean containsLevelAttribute(MIRLevelAttribute pLevelAttribute) {
		if (this.links[MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX] == null) {
			return false;
		} else {
			return ((MIRCollection)this.links[MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX]).contains(pLevelAttribute);
		}
	}//end containsLevelAttribute()

	public final MIRLevelAttribute getLevelAttribute(String pName) {
		if (this.links[MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX] == null) {
			return null;
		} else {
			return (MIRLevelAttribute) ((MIRCollection)this.links[MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX]).get(pName);
		}
	}//end getLevelAttribute()

	/**
	 * Empty MIRNullIterator without a collection, read-only iterator otherwise; edits go through
	 * the add and remove methods.
	 */
	public final MIRIterator getLevelAttributeIterator() {
		if (this.links[MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX] == null) {
			return new MIRNullIterator(null);
		} else {
			return ((MIRCollection)this.links[MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX]).readOnlyIterator();
		}
	}//end getLevelAttributeIterator()

	/**
	 * Passes this side's slot 17 and the level attribute's slot 17 to removeNULink.
	 */
	public final boolean removeLevelAttribute(MIRLevelAttribute pLevelAttribute) {
		return this.removeNULink(MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX, (byte) 17, pLevelAttribute);
	}//end removeLevelAttribute()

	public final void removeLevelAttributes() {
		if (this.links[MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX] != null) {
			this.removeAllNULink(MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX, (byte) 17);
		}
	}//end removeLevelAttributes()

//- ------------------------------------------------------------------------
//- link DescriptiveDimensionAttribute managing
//- ------------------------------------------------------------------------
	static final byte LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_FACTORY_TYPE = 0;
	public static final short LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_ID = 98;
	public static final byte LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX = 18;
	/**
	 * Calls addUNLink on the argument, not on this, since the argument is the single-valued end:
	 * its slot 16 takes this attribute and this attribute's slot 18 collection gains it.
	 */
	public final boolean addDescriptiveDimensionAttribute(MIRDimensionAttribute pDimensionAttribute) {
		return pDimensionAttribute.addUNLink(MIRDimensionAttribute.LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX, LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX, LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_FACTORY_TYPE, this);
	}//end addDescriptiveDimensionAttribute()

	public final int getDescriptiveDimensionAttributeCount() {
		if (this.links[LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX] == null) {
			return 0;
		} else {
			return ((MIRCollection)this.links[MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX]).size();
		}
	}//end getDescriptiveDimensionAttributeCount()

	public final boolean containsDescriptiveDimensionAttribute(MIRDimensionAttribute pDimensionAttribute) {
		if (this.links[MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX] == null) {
			return false;
		} else {
			return ((MIRCollection)this.links[MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX]).contains(pDimensionAttribute);
		}
	}//end containsDescriptiveDimensionAttribute()

	/**
	 * Lookup by name in the slot 18 collection; null when no collection exists.
	 */
	public final MIRDimensionAttribute getDescriptiveDimensionAttribute(String pName) {
		if (this.links[MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX] == null) {
			return null;
		} else {
			return (MIRDimensionAttribute) ((MIRCollection)this.links[MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX]).get(pName);
		}
	}//end getDescriptiveDimensionAttribute()

	public final MIRIterator getDescriptiveDimensionAttributeIterator() {
		if (this.links[MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX] == null) {
			return new MIRNullIterator(null);
		} else {
			return ((MIRCollection)this.links[MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX]).readOnlyIterator();
		}
	}//end getDescriptiveDimensionAttributeIterator()

	/**
	 * The partner's slot 16 is its DescriptiveOf end, so removeNULink can clear that
	 * back-reference along with this side's collection entry.
	 */
	public final boolean removeDescriptiveDimensionAttribute(MIRDimensionAttribute pDimensionAttribute) {
		return this.removeNULink(MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX, pDimensionAttribute);
	}//end removeDescriptiveDimensionAttribute()

	/**
	 * Removes every descriptive attribute, but only when a collection exists.
	 */
	public final void removeDescriptiveDimensionAttributes() {
		if (this.links[MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX] != null) {
			this.removeAllNULink(MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX);
		}
	}//end removeDescriptiveDimensionAttributes()

//- ------------------------------------------------------------------------
//- Meta Class, Serial Id
//- ------------------------------------------------------------------------
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRStructuralFeature.metaClass,
			(short) 88, false,
			3, 3);

	/**
	 * The static field metaClass hides MIRStructuralFeature.metaClass, which is passed in as its
	 * parent.
	 */
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}

	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	private static final long serialVersionUID = 8911830864055010888L;

//- ------------------------------------------------------------------------
//- Meta Attributes
//- ------------------------------------------------------------------------
	static {
		// Runs after metaClass is built and before metaClass.init, as static blocks run in source
		// order; each entry gives slot index, stream id, name and Java value type.
		new MIRMetaAttribute(metaClass, MIRDimensionAttribute.ATTR_SORT_INDEX, MIRDimensionAttribute.ATTR_SORT_ID, "Sort", true, "java.lang.Boolean", null  );
		new MIRMetaAttribute(metaClass, MIRDimensionAttribute.ATTR_HIDE_INDEX, MIRDimensionAttribute.ATTR_HIDE_ID, "Hide", true, "java.lang.Boolean", null  );
		new MIRMetaAttribute(metaClass, MIRDimensionAttribute.ATTR_ORIGINAL_NAME_INDEX, MIRDimensionAttribute.ATTR_ORIGINAL_NAME_ID, "OriginalName", true, "java.lang.String", null  );
	}


//- ------------------------------------------------------------------------
//- Meta Links
//- ------------------------------------------------------------------------
	static {
		// The two self-relation descriptors point at each other: each names element type 88, this
		// class, and the other end's id, 98 for Descriptive and 97 for DescriptiveOf.
		new MIRMetaLink(metaClass, MIRDimensionAttribute.LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_ID, "DescriptiveOf", true, (byte) 1,
				MIRDimensionAttribute.LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_FACTORY_TYPE,
				(short) 88, (short) 98);
		new MIRMetaLink(metaClass, MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_ID, "", false, (byte) 0,
				MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE,
				(short) 95, (short) 165);
		new MIRMetaLink(metaClass, MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_ID, "Descriptive", false, (byte) 0,
				MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_FACTORY_TYPE,
				(short) 88, (short) 97);
	}


//- ------------------------------------------------------------------------
//- end meta MIRInformation
//- ------------------------------------------------------------------------
	static {
		// Kept after both registration blocks so init sees every descriptor.
		metaClass.init();
	}

	public void resolvePlaceholder(MIRObject pParameterObject) {
		super.resolvePlaceholder(pParameterObject);
	}//end resolvePlaceholder()

	/**
	 * Booleans go out as an id and a byte of 1 or 0 that readObject reads as the value type; the
	 * name goes through writeString, then the two collection links follow; slot 16 is not written
	 * from this side.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeShort(MIRDimensionAttribute.ATTR_SORT_ID);
		out.writeByte(this.aSort?1:0);
		out.writeShort(MIRDimensionAttribute.ATTR_HIDE_ID);
		out.writeByte(this.aHide?1:0);
		writeString(out, MIRDimensionAttribute.ATTR_ORIGINAL_NAME_ID,  this.aOriginalName);
		writeNRLink(out, LINK_LEVEL_ATTRIBUTE_ID, ((MIRCollection)this.links[LINK_LEVEL_ATTRIBUTE_INDEX]));
		writeNRLink(out, LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_ID, ((MIRCollection)this.links[LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX]));
		out.writeShort(-1);
	}//end writeObject()

	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException {
		short id = 0;
		byte valueType = 0;
		// Deserialization skips field initializers, so the non-default starting values true and ""
		// are set here; aHide keeps the JVM default false.
		this.aSort = true;
		this.aOriginalName = "";

		// The first id is read before the loop; each pass reads a value type, dispatches on the
		// id, then reads the next id until -1.
		id = in.readShort();
		while (id != -1) {
			valueType = in.readByte();
			try {
				//- factory types 14 and 15 carry links, all others attributes
				if (
						(valueType != 14)
								&&
								(valueType != 15)
						){
					switch(id) {
						// aSort starts true, so only a false record changes it; other value types
						// are skipped with readVoid.
						case MIRDimensionAttribute.ATTR_SORT_ID :
							if (valueType == 0) { //- SERIAL_MIR_FALSE
								this.aSort = false;
							} else if (valueType == 1) { //- SERIAL_MIR_TRUE
							} else {
								this.readVoid(in, valueType);
							}
							break;
						// aHide starts false, so only a true record changes it.
						case MIRDimensionAttribute.ATTR_HIDE_ID :
							if (valueType == 0) { //- SERIAL_MIR_FALSE
							} else if (valueType == 1) { //- SERIAL_MIR_TRUE
								this.aHide = true;
							} else {
								this.readVoid(in, valueType);
							}
							break;
						// Value type 12 marks an empty string with no payload; other types go
						// through readString.
						case MIRDimensionAttribute.ATTR_ORIGINAL_NAME_ID :
							if (valueType == 12) //- SERIAL_MIR_EMPTY_STRING
								this.aOriginalName = "";
							else
								this.aOriginalName = readString(in, valueType);
							break;
						// Unknown attribute ids are skipped rather than failing the read.
						default :
							readVoid(in, valueType);
							break;
					}
				} else {
					switch(id) {
						// Collection ends are read with readNULink, given this side's slot, its
						// factory type and the partner's slot: 17 for level attributes, 16 for
						// descriptive attributes.
						case MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_ID :
							readNULink(in, valueType, MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE, (byte) 17);
							break;
						case MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_ID :
							readNULink(in, valueType, MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_FACTORY_TYPE, MIRDimensionAttribute.LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX);
							break;
						// The single-valued end is read with readUNLink, its arguments in the same
						// order as addDescriptiveOfDimensionAttribute: own slot 16, partner slot
						// 18, factory type 0.
						case MIRDimensionAttribute.LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_ID :
							this.readUNLink(in, valueType, MIRDimensionAttribute.LINK_DESCRIPTIVE_OF_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_DESCRIPTIVE_DIMENSION_ATTRIBUTE_FACTORY_TYPE);
							break;
						default :
							readVoid(in, valueType);
							break;
					}
				}
			} catch (ClassCastException cce) {
				//- Ignore error and continue the reading
			}
			// A record that raised ClassCastException is dropped by the catch above, and reading
			// resumes here with the next id.
			id = in.readShort();
		}
	}//end readObject()
}
