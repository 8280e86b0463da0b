/*
 * Holds one dimension node of the model: three scalar attributes (a type code, a hide flag and a
 * user-defined flag) and five links kept in slots 18 to 22 of the inherited links array. Each add
 * and remove touches both ends of a link, writing this object's slot and the partner's matching
 * slot, mostly through inherited helpers such as addUNLink and removeNULink. Static blocks
 * register attribute and link descriptors on a shared MIRMetaClass and only then call its init.
 * Because the fields are transient, writeObject and readObject move them as a stream of id-tagged
 * records ended by -1.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRDimension extends MIRClassifier {


//- ------------------------------------------------------------------------
//- Class constants
//- ------------------------------------------------------------------------
	public static final byte nbAttributes = 13;
	/**
	 * Link slot count: the highest link index declared here, 22, is one below it, just as
	 * attribute indices 10 to 12 end one below nbAttributes.
	 */
	public static final byte nbLinks = 23;

	public MIRDimension() {
		init();
	}//end constructor

	/**
	 * Runs init first and setFrom second, so the source's values are the last ones written into
	 * the new object.
	 */
	public MIRDimension(MIRDimension pObject) {
		init();
		setFrom(pObject);
	}

	/**
	 * Copies through the copy constructor rather than Object.clone, so the result holds what this
	 * setFrom and the superclass setFrom copy.
	 */
	public Object clone(){
    		return new MIRDimension(this);
	}//end clone
	
	/**
	 * Matches the element type 87 passed to the MIRMetaClass constructor below.
	 */
	public short getElementType() {
		return 87;
	}



	/**
	 * The superclass part is copied before the cast, so a non-dimension argument throws
	 * ClassCastException only after super.setFrom has already run.
	 */
	public void setFrom(MIRObject pObject) {
		super.setFrom(pObject);
		this.aType = ((MIRDimension)pObject).aType;
		this.aHide = ((MIRDimension)pObject).aHide;
		this.aUserDefined = ((MIRDimension)pObject).aUserDefined;
	}//end setFrom()


	/**
	 * Null gives false; the three local fields are compared first, so a mismatch there returns
	 * without running the superclass comparison.
	 */
	public final boolean finalEquals(MIRDimension pObject) {
		if (pObject == null) {
			return false;
		} else {
			return (
 			this.aType == pObject.aType &&
			this.aHide == pObject.aHide &&
			this.aUserDefined == pObject.aUserDefined &&
 			super.finalEquals(pObject)
			);
		}
	}//end finalEquals()


	/**
	 * A non-dimension argument makes the cast throw and yields false; null passes the cast and
	 * reaches finalEquals, which also returns false.
	 */
	public boolean equals(Object pObject) {
		try {
			return this.finalEquals((MIRDimension) pObject);
		} catch (ClassCastException e) {
		}
		return false;
	}// end equals()

//- ------------------------------------------------------------------------
//- Attribute managing
//- ------------------------------------------------------------------------
	protected transient byte aType = 2;
	/**
	 * aType defaults to 2, which is MIRDimensionType.REGULAR, the enumeration named for this
	 * attribute in its meta attribute below.
	 */
	public static final short ATTR_TYPE_ID = 60;
	public static final byte ATTR_TYPE_INDEX = 10;

	/**
	 * Stores any byte as given; nothing here checks it against the MIRDimensionType values 0 to 2.
	 */
	public final void setType(byte pType) {
		this.aType = pType;
	}//end setType()


	public final byte getType() {
		return this.aType;
	}//end getType()
	/**
	 * Default false equals the JVM default for a transient boolean, which is why readObject does
	 * not reset aHide while it does reset aType and aUserDefined.
	 */
	protected transient boolean aHide = false;
	public static final short ATTR_HIDE_ID = 59;
	public static final byte ATTR_HIDE_INDEX = 11;

	public final void setHide(boolean pHide) {
		this.aHide = pHide;
	}//end setHide()


	public final boolean getHide() {
		return this.aHide;
	}//end getHide()
	protected transient boolean aUserDefined = true;
	public static final short ATTR_USER_DEFINED_ID = 61;
	public static final byte ATTR_USER_DEFINED_INDEX = 12;

	public final void setUserDefined(boolean pUserDefined) {
		this.aUserDefined = pUserDefined;
	}//end setUserDefined()


	public final boolean getUserDefined() {
		return this.aUserDefined;
	}//end getUserDefined()

//- ------------------------------------------------------------------------
//- End Attribute managing
//- ------------------------------------------------------------------------
//- link Default managing
//- ------------------------------------------------------------------------
	static final byte LINK_DEFAULT_HIERARCHY_FACTORY_TYPE = -1;
	/**
	 * Single-valued link: the slot holds one MIRHierarchy directly rather than a collection.
	 */
	public static final short LINK_DEFAULT_HIERARCHY_ID = 92;
	public static final byte LINK_DEFAULT_HIERARCHY_INDEX = 18;

	/**
	 * Returns false when this dimension already has a default or the hierarchy's slot 12 is
	 * already taken, so an existing default must be removed before a new one is set. On success
	 * both ends point at each other. If this slot is free and pHierarchy is null, reading its
	 * links throws NullPointerException.
	 */
	public final boolean addDefaultHierarchy(MIRHierarchy pHierarchy) {
		if ((this.links[LINK_DEFAULT_HIERARCHY_INDEX] != null)
			|| (pHierarchy.links[12] != null))
		{
			return false;
		}
		this.links[LINK_DEFAULT_HIERARCHY_INDEX] = pHierarchy;
		pHierarchy.links[12] = this;
		return true;
	}//end addDefaultHierarchy()

	public final MIRHierarchy getDefaultHierarchy() {
		return (MIRHierarchy) this.links[LINK_DEFAULT_HIERARCHY_INDEX];
	}//end getDefaultHierarchy()

	/**
	 * Clears the hierarchy's back-pointer in its slot 12 before dropping this side's reference,
	 * which is still needed to reach the hierarchy; returns false when no default is set.
	 */
	public final boolean removeDefaultHierarchy() {
		if (this.links[LINK_DEFAULT_HIERARCHY_INDEX] == null) {
			return false;
		}
		((MIRObject) this.links[LINK_DEFAULT_HIERARCHY_INDEX]).links[12] = null;
		this.links[LINK_DEFAULT_HIERARCHY_INDEX] = null;
		return true;
	}//end removeDefaultHierarchy()

//- ------------------------------------------------------------------------
//- link Hierarchy managing
//- ------------------------------------------------------------------------
	static final byte LINK_HIERARCHY_FACTORY_TYPE = 1;
	public static final short LINK_HIERARCHY_ID = 91;
	public static final byte LINK_HIERARCHY_INDEX = 19;
	/**
	 * The call goes to the hierarchy side: its single slot 11 takes this dimension, while this
	 * dimension's slot 19 is the collection end, with factory type 1; the result comes from
	 * addUNLink.
	 */
	public final boolean addHierarchy(MIRHierarchy pHierarchy) {
		return pHierarchy.addUNLink((byte) 11, LINK_HIERARCHY_INDEX, LINK_HIERARCHY_FACTORY_TYPE, this);
	}//end addHierarchy()

	/**
	 * A null slot means no collection has been made yet, so the count is 0 without creating one;
	 * the same null check guards every reader of these collection links.
	 */
	public final int getHierarchyCount() {
		if (this.links[LINK_HIERARCHY_INDEX] == null) {
			return 0;
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_HIERARCHY_INDEX]).size();
		}
	}//end getHierarchyCount()

	public final boolean containsHierarchy(MIRHierarchy pHierarchy) {
		if (this.links[MIRDimension.LINK_HIERARCHY_INDEX] == null) {
			return false;
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_HIERARCHY_INDEX]).contains(pHierarchy);
		}
	}//end containsHierarchy()

	/**
	 * Looks the hierarchy up by name in the collection; null when no collection exists.
	 */
	public final MIRHierarchy getHierarchy(String pName) {
		if (this.links[MIRDimension.LINK_HIERARCHY_INDEX] == null) {
			return null;
		} else {
			return (MIRHierarchy) ((MIRCollection)this.links[MIRDimension.LINK_HIERARCHY_INDEX]).get(pName);
		}
	}//end getHierarchy()

	/**
	 * Returns an empty MIRNullIterator when no collection exists, otherwise a read-only iterator,
	 * so changes must go through addHierarchy and removeHierarchy to keep both ends in step.
	 */
	public final MIRIterator getHierarchyIterator() {
		if (this.links[MIRDimension.LINK_HIERARCHY_INDEX] == null) {
			return new MIRNullIterator(null);
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_HIERARCHY_INDEX]).readOnlyIterator();
		}
	}//end getHierarchyIterator()

	/**
	 * Passes this side's slot 19 and the partner's slot 11 so removeNULink can clear both ends.
	 */
	public final boolean removeHierarchy(MIRHierarchy pHierarchy) {
		return this.removeNULink(MIRDimension.LINK_HIERARCHY_INDEX, (byte) 11, pHierarchy);
	}//end removeHierarchy()

	/**
	 * Skips the call entirely when no collection exists.
	 */
	public final void removeHierarchys() {
		if (this.links[MIRDimension.LINK_HIERARCHY_INDEX] != null) {
			this.removeAllNULink(MIRDimension.LINK_HIERARCHY_INDEX, (byte) 11);
		}
	}//end removeHierarchys()

//- ------------------------------------------------------------------------
//- link Level managing
//- ------------------------------------------------------------------------
	static final byte LINK_LEVEL_FACTORY_TYPE = 1;
	public static final short LINK_LEVEL_ID = 93;
	public static final byte LINK_LEVEL_INDEX = 20;
	/**
	 * Same pattern as addHierarchy: the level's slot 18 holds this dimension and this dimension's
	 * slot 20 is the collection, with factory type 1.
	 */
	public final boolean addLevel(MIRLevel pLevel) {
		return pLevel.addUNLink((byte) 18, LINK_LEVEL_INDEX, LINK_LEVEL_FACTORY_TYPE, this);
	}//end addLevel()

	public final int getLevelCount() {
		if (this.links[LINK_LEVEL_INDEX] == null) {
			return 0;
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_LEVEL_INDEX]).size();
		}
	}//end getLevelCount()

	public final boolean containsLevel(MIRLevel pLevel) {
		if (this.links[MIRDimension.LINK_LEVEL_INDEX] == null) {
			return false;
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_LEVEL_INDEX]).contains(pLevel);
		}
	}//end containsLevel()

	public final MIRLevel getLevel(String pName) {
		if (this.links[MIRDimension.LINK_LEVEL_INDEX] == null) {
			return null;
		} else {
			return (MIRLevel) ((MIRCollection)this.links[MIRDimension.LINK_LEVEL_INDEX]).get(pName);
		}
	}//end getLevel()

	public final MIRIterator getLevelIterator() {
		if (this.links[MIRDimension.LINK_LEVEL_INDEX] == null) {
			return new MIRNullIterator(null);
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_LEVEL_INDEX]).readOnlyIterator();
		}
	}//end getLevelIterator()

	public final boolean removeLevel(MIRLevel pLevel) {
		return this.removeNULink(MIRDimension.LINK_LEVEL_INDEX, (byte) 18, pLevel);
	}//end removeLevel()

	public final void removeLevels() {
		if (this.links[MIRDimension.LINK_LEVEL_INDEX] != null) {
			this.removeAllNULink(MIRDimension.LINK_LEVEL_INDEX, (byte) 18);
		}
	}//end removeLevels()

//- ------------------------------------------------------------------------
//- link CubeDimensionAssociation managing
//- ------------------------------------------------------------------------
	static final byte LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE = 0;
	public static final short LINK_CUBE_DIMENSION_ASSOCIATION_ID = 94;
	public static final byte LINK_CUBE_DIMENSION_ASSOCIATION_INDEX = 21;
	/**
	 * The association's slot 12 holds this dimension; this side's slot 21 uses factory type 0,
	 * unlike the hierarchy and level collections.
	 */
	public final boolean addCubeDimensionAssociation(MIRCubeDimensionAssociation pCubeDimensionAssociation) {
		return pCubeDimensionAssociation.addUNLink((byte) 12, LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE, this);
	}//end addCubeDimensionAssociation()

	public final int getCubeDimensionAssociationCount() {
		if (this.links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] == null) {
			return 0;
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).size();
		}
	}//end getCubeDimensionAssociationCount()

	public final boolean containsCubeDimensionAssociation(MIRCubeDimensionAssociation pCubeDimensionAssociation) {
		if (this.links[MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] == null) {
			return false;
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).contains(pCubeDimensionAssociation);
		}
	}//end containsCubeDimensionAssociation()

	public final MIRCubeDimensionAssociation getCubeDimensionAssociation(String pName) {
		if (this.links[MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] == null) {
			return null;
		} else {
			return (MIRCubeDimensionAssociation) ((MIRCollection)this.links[MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).get(pName);
		}
	}//end getCubeDimensionAssociation()

	public final MIRIterator getCubeDimensionAssociationIterator() {
		if (this.links[MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] == null) {
			return new MIRNullIterator(null);
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).readOnlyIterator();
		}
	}//end getCubeDimensionAssociationIterator()

	public final boolean removeCubeDimensionAssociation(MIRCubeDimensionAssociation pCubeDimensionAssociation) {
		return this.removeNULink(MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, (byte) 12, pCubeDimensionAssociation);
	}//end removeCubeDimensionAssociation()

	public final void removeCubeDimensionAssociations() {
		if (this.links[MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] != null) {
			this.removeAllNULink(MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, (byte) 12);
		}
	}//end removeCubeDimensionAssociations()

//- ------------------------------------------------------------------------
//- link Join managing
//- ------------------------------------------------------------------------
	static final byte LINK_JOIN_FACTORY_TYPE = 0;
	public static final short LINK_JOIN_ID = 95;
	public static final byte LINK_JOIN_INDEX = 22;
	/**
	 * Unlike the other links, the call starts on this side with addNNLink: this dimension's slot
	 * 22 and the join's slot 20, both with factory type 0.
	 */
	public final boolean addJoin(MIRJoin pJoin) {
		return this.addNNLink(MIRDimension.LINK_JOIN_INDEX, MIRDimension.LINK_JOIN_FACTORY_TYPE, (byte) 20, (byte) 0, pJoin);
	}//end addJoin()

	public final int getJoinCount() {
		if (this.links[MIRDimension.LINK_JOIN_INDEX] == null) {
			return 0;
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_JOIN_INDEX]).size();
		}
	}//end getJoinCount()

	public final boolean containsJoin(MIRJoin pJoin) {
		if (this.links[MIRDimension.LINK_JOIN_INDEX] == null) {
			return false;
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_JOIN_INDEX]).contains(pJoin);
		}
	}//end containsJoin()

	public final MIRJoin getJoin(String pName) {
		if (this.links[MIRDimension.LINK_JOIN_INDEX] == null) {
			return null;
		} else {
			return (MIRJoin) ((MIRCollection)this.links[MIRDimension.LINK_JOIN_INDEX]).get(pName);
		}
	}//end getJoin()

	public final MIRIterator getJoinIterator() {
		if (this.links[MIRDimension.LINK_JOIN_INDEX] == null) {
			return new MIRNullIterator(null);
		} else {
			return ((MIRCollection)this.links[MIRDimension.LINK_JOIN_INDEX]).readOnlyIterator();
		}
	}//end getJoinIterator()

	/**
	 * Uses removeNNLink to match addNNLink, with this side's slot 22 and the join's slot 20.
	 */
	public final boolean removeJoin(MIRJoin pJoin) {
		return this.removeNNLink(MIRDimension.LINK_JOIN_INDEX, (byte) 20, pJoin);
	}//end removeJoin()

	public final void removeJoins() {
		if (this.links[MIRDimension.LINK_JOIN_INDEX] != null) {
			this.removeAllNNLink(MIRDimension.LINK_JOIN_INDEX, (byte) 20);
		}
	}//end removeJoins()

//- ------------------------------------------------------------------------
//- Meta Class, Serial Id
//- ------------------------------------------------------------------------
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRClassifier.metaClass,
			(short) 87, false,
			3, 5);

	/**
	 * The static field metaClass hides MIRClassifier.metaClass, which is passed to it as the
	 * parent; both accessors return this class's own descriptor, shared by every instance.
	 */
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}

	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	private static final long serialVersionUID = 8911830864055010887L;

//- ------------------------------------------------------------------------
//- Meta Attributes
//- ------------------------------------------------------------------------
	static {
		// Static blocks run in source order after metaClass is built, so these descriptors exist
		// before metaClass.init at the end. Each gives the slot index, the stream id, a name, a
		// Java value type and, for Type, the enumeration class.
		new MIRMetaAttribute(metaClass, MIRDimension.ATTR_TYPE_INDEX, MIRDimension.ATTR_TYPE_ID, "Type", true, "java.lang.Byte", "MITI.sdk.MIRDimensionType"  );
		new MIRMetaAttribute(metaClass, MIRDimension.ATTR_HIDE_INDEX, MIRDimension.ATTR_HIDE_ID, "Hide", true, "java.lang.Boolean", null  );
		new MIRMetaAttribute(metaClass, MIRDimension.ATTR_USER_DEFINED_INDEX, MIRDimension.ATTR_USER_DEFINED_ID, "UserDefined", true, "java.lang.Boolean", null  );
	}


//- ------------------------------------------------------------------------
//- Meta Links
//- ------------------------------------------------------------------------
	static {
		// Only the default-hierarchy descriptor has a name and a true flag; its factory type -1
		// marks the single-valued slot, while the four collection links use 1 or 0 as their add
		// methods do.
		new MIRMetaLink(metaClass, MIRDimension.LINK_DEFAULT_HIERARCHY_INDEX, MIRDimension.LINK_DEFAULT_HIERARCHY_ID, "Default", true, (byte) 1,
				MIRDimension.LINK_DEFAULT_HIERARCHY_FACTORY_TYPE,
				(short) 90, (short) 138);
		new MIRMetaLink(metaClass, MIRDimension.LINK_HIERARCHY_INDEX, MIRDimension.LINK_HIERARCHY_ID, "", false, (byte) 3,
				MIRDimension.LINK_HIERARCHY_FACTORY_TYPE,
				(short) 90, (short) 137);
		new MIRMetaLink(metaClass, MIRDimension.LINK_LEVEL_INDEX, MIRDimension.LINK_LEVEL_ID, "", false, (byte) 3,
				MIRDimension.LINK_LEVEL_FACTORY_TYPE,
				(short) 94, (short) 161);
		new MIRMetaLink(metaClass, MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_ID, "", false, (byte) 0,
				MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE,
				(short) 86, (short) 79);
		new MIRMetaLink(metaClass, MIRDimension.LINK_JOIN_INDEX, MIRDimension.LINK_JOIN_ID, "", false, (byte) 0,
				MIRDimension.LINK_JOIN_FACTORY_TYPE,
				(short) 92, (short) 150);
	}


//- ------------------------------------------------------------------------
//- end meta MIRInformation
//- ------------------------------------------------------------------------
	static {
		// Must stay after both registration blocks so init sees every descriptor.
		metaClass.init();
	}

	/**
	 * Adds nothing to the superclass step.
	 */
	public void resolvePlaceholder(MIRObject pParameterObject) {
		super.resolvePlaceholder(pParameterObject);
	}//end resolvePlaceholder()

	/**
	 * Record order: Type through the writeByte helper, then each flag as its id followed by one
	 * byte, 1 or 0, which readObject reads back as the value type itself, then the four collection
	 * links; the single-valued default-hierarchy link is not written here.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		writeByte(out, MIRDimension.ATTR_TYPE_ID,  this.aType);
		out.writeShort(MIRDimension.ATTR_HIDE_ID);
		out.writeByte(this.aHide?1:0);
		out.writeShort(MIRDimension.ATTR_USER_DEFINED_ID);
		out.writeByte(this.aUserDefined?1:0);
		writeNRLink(out, LINK_HIERARCHY_ID, ((MIRCollection)this.links[LINK_HIERARCHY_INDEX]));
		writeNRLink(out, LINK_LEVEL_ID, ((MIRCollection)this.links[LINK_LEVEL_INDEX]));
		writeNRLink(out, LINK_CUBE_DIMENSION_ASSOCIATION_ID, ((MIRCollection)this.links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]));
		writeNRLink(out, LINK_JOIN_ID, ((MIRCollection)this.links[LINK_JOIN_INDEX]));
		// -1 ends the record list; readObject stops on it.
		out.writeShort(-1);
	}//end writeObject()

	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException {
		short id = 0;
		byte valueType = 0;
		// Java deserialization of this class does not run its field initializers, so the
		// non-default starting values 2 and true are set here before any record overrides them.
		this.aType = 2;
		this.aUserDefined = true;


		// Reads the first id before the loop; each pass reads a value type, dispatches on the id,
		// then reads the next id.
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
						// Value type 2 stands for zero with no payload; any other type is read
						// through readInteger and narrowed to byte.
						case MIRDimension.ATTR_TYPE_ID :
							if (valueType == 2) //- encoded zero value
								this.aType = 0;
							else
								this.aType = (byte)readInteger(in, valueType);
							break;
						// Since aHide starts false, only a true record changes it; a record with
						// another value type is skipped by readVoid and leaves false.
						case MIRDimension.ATTR_HIDE_ID :
							if (valueType == 0) { //- SERIAL_MIR_FALSE
							} else if (valueType == 1) { //- SERIAL_MIR_TRUE
								this.aHide = true;
							} else {
								this.readVoid(in, valueType);
							}
							break;
						// Mirror image of Hide: aUserDefined starts true, so only a false record
						// changes it.
						case MIRDimension.ATTR_USER_DEFINED_ID :
							if (valueType == 0) { //- SERIAL_MIR_FALSE
								this.aUserDefined = false;
							} else if (valueType == 1) { //- SERIAL_MIR_TRUE
							} else {
								this.readVoid(in, valueType);
							}
							break;
						// Unknown attribute ids are skipped with readVoid, so records this class
						// does not know are passed over instead of failing the read.
						default :
							readVoid(in, valueType);
							break;
					}
				} else {
					// Collection links are read with readNULink or, for joins, readNNLink, each
					// given this side's slot, factory type and the partner's slot, matching the
					// add methods above.
					switch(id) {
						case MIRDimension.LINK_HIERARCHY_ID :
							readNULink(in, valueType, MIRDimension.LINK_HIERARCHY_INDEX, MIRDimension.LINK_HIERARCHY_FACTORY_TYPE, (byte) 11);
							break;
						case MIRDimension.LINK_LEVEL_ID :
							readNULink(in, valueType, MIRDimension.LINK_LEVEL_INDEX, MIRDimension.LINK_LEVEL_FACTORY_TYPE, (byte) 18);
							break;
						case MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_ID :
							readNULink(in, valueType, MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, MIRDimension.LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE, (byte) 12);
							break;
						case MIRDimension.LINK_JOIN_ID :
							readNNLink(in, valueType, MIRDimension.LINK_JOIN_INDEX, MIRDimension.LINK_JOIN_FACTORY_TYPE, (byte) 20, (byte) 0);
							break;
						// The default hierarchy is accepted on read through readUULink with the
						// partner's slot 12, although writeObject does not emit it.
						case MIRDimension.LINK_DEFAULT_HIERARCHY_ID :
							this.readUULink(in, valueType, MIRDimension.LINK_DEFAULT_HIERARCHY_INDEX, (byte) 12);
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
