/*
 * Models a level attribute as a structural feature that can point to at most one level key and at
 * most one dimension attribute, each held in a single slot of the inherited links array. The add
 * methods pass both the local slot and the target's collection index and factory type to
 * addUNLink. The remove methods undo both sides by hand: they drop this object from the target's
 * collection and then clear the local slot. Static initialisation builds the meta class, attaches
 * two meta links and only then calls init, and readObject rebuilds the two links through
 * readUNLink while skipping every other entry.
 */
package MITI.sdk;

import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRLevelAttribute extends MIRStructuralFeature {


//- ------------------------------------------------------------------------
//- Class constants
//- ------------------------------------------------------------------------
	public static final byte nbAttributes = 13;
	public static final byte nbLinks = 18;

	//- ------------------------------------------------------------------------
//- Object constructors
//- ------------------------------------------------------------------------
	public MIRLevelAttribute() {
		// There is no explicit super() call, so the superclass no-arg constructor runs implicitly
		// before init.
		init();
	}//end constructor

	public MIRLevelAttribute(MIRLevelAttribute pObject) {
		init();
		// init runs first so setFrom copies into freshly prepared state; clone relies on this
		// constructor.
		setFrom(pObject);
	}

	//- ------------------------------------------------------------------------
//- Cloning object
//- ------------------------------------------------------------------------
	public Object clone(){
		return new MIRLevelAttribute(this);
	}//end clone
	//- ------------------------------------------------------------------------
//- Managing elementType
//- ------------------------------------------------------------------------
	public short getElementType() {
		return 95;
	}


	public boolean equals(Object pObject) {
		try {
			// Only a cast failure from an object of another class falls through to return false; a
			// null argument casts without error and goes on to finalEquals.
			return this.finalEquals((MIRLevelAttribute) pObject);
		} catch (ClassCastException e) {
		}
		return false;
	}// end equals()

//- ------------------------------------------------------------------------
//- link LevelKey managing
//- ------------------------------------------------------------------------
	static final byte LINK_LEVEL_KEY_FACTORY_TYPE = -1;
	public static final short LINK_LEVEL_KEY_ID = 164;
	/**
	 * Slots 16 and 17 are the two highest indices below nbLinks 18.
	 */
	public static final byte LINK_LEVEL_KEY_INDEX = 16;

	public final boolean addLevelKey(MIRLevelKey pLevelKey) {
		// Passes the key-side collection index and factory type along with the target;
		// removeLevelKey later undoes this same pairing.
		return this.addUNLink(LINK_LEVEL_KEY_INDEX, MIRLevelKey.LINK_LEVEL_ATTRIBUTE_INDEX, MIRLevelKey.LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE, pLevelKey);
	}//end addLevelKey()

	public final MIRLevelKey getLevelKey() {
		return (MIRLevelKey) this.links[LINK_LEVEL_KEY_INDEX];
	}//end getLevelKey()

	public final boolean removeLevelKey() {
		// With no key linked this returns false and changes nothing, so the second of two calls
		// returns false.
		if (this.links[MIRLevelAttribute.LINK_LEVEL_KEY_INDEX] == null) {
			return false;
		}
		((MIRCollection) ((MIRObject) this.links[LINK_LEVEL_KEY_INDEX]).links[MIRLevelKey.LINK_LEVEL_ATTRIBUTE_INDEX]).remove(this);
		// The attribute is removed from the key's collection before the slot is cleared, because
		// this slot is the only way back to that key.
		this.links[LINK_LEVEL_KEY_INDEX] = null;
		return true;
	}//end removeLevelKey()

//- ------------------------------------------------------------------------
//- link DimensionAttribute managing
//- ------------------------------------------------------------------------
	static final byte LINK_DIMENSION_ATTRIBUTE_FACTORY_TYPE = -1;
	public static final short LINK_DIMENSION_ATTRIBUTE_ID = 165;
	public static final byte LINK_DIMENSION_ATTRIBUTE_INDEX = 17;

	public final boolean addDimensionAttribute(MIRDimensionAttribute pDimensionAttribute) {
		return this.addUNLink(LINK_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE, pDimensionAttribute);
	}//end addDimensionAttribute()

	public final MIRDimensionAttribute getDimensionAttribute() {
		return (MIRDimensionAttribute) this.links[LINK_DIMENSION_ATTRIBUTE_INDEX];
	}//end getDimensionAttribute()

	public final boolean removeDimensionAttribute() {
		// Same pattern as removeLevelKey, on the dimension attribute's collection and slot 17.
		if (this.links[MIRLevelAttribute.LINK_DIMENSION_ATTRIBUTE_INDEX] == null) {
			return false;
		}
		((MIRCollection) ((MIRObject) this.links[LINK_DIMENSION_ATTRIBUTE_INDEX]).links[MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX]).remove(this);
		this.links[LINK_DIMENSION_ATTRIBUTE_INDEX] = null;
		return true;
	}//end removeDimensionAttribute()

//- ------------------------------------------------------------------------
//- Meta Class, Serial Id
//- ------------------------------------------------------------------------
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRStructuralFeature.metaClass,
			(short) 95, false,
			0, 2);

	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}

	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	private static final long serialVersionUID = 8911830864055010895L;

//- ------------------------------------------------------------------------
//- Meta Links
//- ------------------------------------------------------------------------
	static {
		new MIRMetaLink(metaClass, MIRLevelAttribute.LINK_LEVEL_KEY_INDEX, MIRLevelAttribute.LINK_LEVEL_KEY_ID, "", true, (byte) 1,
				MIRLevelAttribute.LINK_LEVEL_KEY_FACTORY_TYPE,
				(short) 96, (short) 167);
		new MIRMetaLink(metaClass, MIRLevelAttribute.LINK_DIMENSION_ATTRIBUTE_INDEX, MIRLevelAttribute.LINK_DIMENSION_ATTRIBUTE_ID, "", true, (byte) 1,
				MIRLevelAttribute.LINK_DIMENSION_ATTRIBUTE_FACTORY_TYPE,
				(short) 88, (short) 96);
	}


//- ------------------------------------------------------------------------
//- end meta MIRInformation
//- ------------------------------------------------------------------------
	static {
		// Must stay after the meta-link block: Java runs static blocks in source order, so both
		// links are attached before init runs.
		metaClass.init();
	}

	public void resolvePlaceholder(MIRObject pParameterObject) {
		super.resolvePlaceholder(pParameterObject);
	}//end resolvePlaceholder()

	/**
	 * Writing only the -1 end marker still gives readObject a stream it can read, since its loop
	 * stops at the first -1 id.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		//- both links of this class are written by the other side
		out.writeShort(-1);
	}//end writeObject()

	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException {
		short id = 0;
		byte valueType = 0;

		// Each entry is an id, then a one-byte value type, then a value; the id is read once
		// before the loop and again at the end of each pass.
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
						default :
							// Attribute entries are not kept; readVoid consumes their values.
							readVoid(in, valueType);
							break;
					}
				} else {
					switch(id) {
						case MIRLevelAttribute.LINK_LEVEL_KEY_ID :
							// readUNLink gets the same key-side index and factory type that
							// addLevelKey passes.
							this.readUNLink(in, valueType, MIRLevelAttribute.LINK_LEVEL_KEY_INDEX, MIRLevelKey.LINK_LEVEL_ATTRIBUTE_INDEX, MIRLevelKey.LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE);
							break;
						case MIRLevelAttribute.LINK_DIMENSION_ATTRIBUTE_ID :
							this.readUNLink(in, valueType, MIRLevelAttribute.LINK_DIMENSION_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_INDEX, MIRDimensionAttribute.LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE);
							break;
						default :
							// Unknown link ids are skipped too, for example an entry with id 337
							// and type 14 lands here.
							readVoid(in, valueType);
							break;
					}
				}
			} catch (ClassCastException cce) {
				//- Ignore error and continue the reading
			}
			// A cast failure abandons only the current entry; reading goes on with the next id.
			id = in.readShort();
		}
	}//end readObject()
}
