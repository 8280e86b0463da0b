package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

public class MIRPhysicalObject extends MIRModelObject {
	/** Constructor. An initialisation method is called automatically. */
	public MIRPhysicalObject() { init(); }

	/** Constructor by copy */
	public MIRPhysicalObject(MIRPhysicalObject object) { init(); setFrom(object); }

	/** Return a copy of this instance. @return MIRPhysicalObject */
	public Object clone() { return new MIRPhysicalObject(this); }

	/** Get the internal type of the object. @return One of MIR factory types. */
	public short getElementType() { return 54; }

	//___________________________________________________________________________

	/** Number of attributes handled */
	public static final byte nbAttributes = 11;
	/** Number of links that can be managed */
	public static final byte nbLinks = 15;

	  /**
	   * super.setFrom runs first; a non-MIRPhysicalObject argument then throws ClassCastException
	   * after the inherited state has already been copied.
	   */
	  public void setFrom(MIRObject object) {
		    super.setFrom(object);
		    MIRPhysicalObject mirobject = (MIRPhysicalObject)object;
		    this.aObjectType = mirobject.aObjectType;
		  }
	  /**
	   * The key version of the compare method<BR/>
	   * Compares the attributes of this element with those of another one.
	   */
	  public final boolean finalEquals(MIRPhysicalObject object) {
	    // Null yields false. The object type is compared first, so super.finalEquals runs only
	    // when the types match.
	    return (object == null) ? false
	      : 
				((this.aObjectType==object.aObjectType) && super.finalEquals(object));
	  }

	  /**
	   * The key version of the equals method<BR/>
	   * This function overrides the Object.equals() function.
	   */
	  public boolean equals(Object testObject) {
			try {
				// A non-MIRPhysicalObject argument ends in the handler and returns false; null
				// passes the cast and finalEquals returns false.
				return finalEquals((MIRPhysicalObject)testObject);
			}
			catch (ClassCastException e) {
		  }
			return false;
	  }

	/** Object type (Unique identifier) */
	public static final short ATTR_OBJECT_TYPE_ID = 122;
	/** Object type (index in array) */
	public static final byte ATTR_OBJECT_TYPE_INDEX = 10;
	/** Object type */
	protected transient byte aObjectType = MIRPhysicalObjectType.UNDEFINED;
  /** Object type (set method) */
	public final void setObjectType(byte aData) { this.aObjectType = aData; }
  /** Object type (get method) */
	public final byte getObjectType() { return this.aObjectType; }

	//___________________________________________________________________________

	static final byte LINK_PHYSICAL_TARGET_FACTORY_TYPE = -1;
	public static final short LINK_PHYSICAL_TARGET_ID = 0xCA;
	public static final byte LINK_PHYSICAL_TARGET_INDEX = 11;
	/**
	 * Links the physical target to this object.<BR/>
	 * <B>The object must not already have a set value.</B>
	 * @param object 
	 * @return True if the link was added
	 */
	public final boolean addPhysicalTarget(MIRPhysicalTarget object) {
		// Slot 12 is the target's collection slot for this link; removePhysicalTarget and
		// readObject use the same 12.
		return addUNLink(LINK_PHYSICAL_TARGET_INDEX, (byte)12, (byte)0, object);
	}

	/**
	 * Get the physical target of this object.
	 * @return The object requested
	 */
	public final MIRPhysicalTarget getPhysicalTarget() {
		return (MIRPhysicalTarget)links[LINK_PHYSICAL_TARGET_INDEX];
	}

	/**
	 * Remove the physical target from the link
	 * @return True if successful
	 */
	public final boolean removePhysicalTarget() {
		// The target's collection is reached through this slot, so this object is removed from it
		// before the slot is cleared.
		if(links[LINK_PHYSICAL_TARGET_INDEX] == null) return false;
		((MIRCollection)((MIRObject)links[LINK_PHYSICAL_TARGET_INDEX]).links[12]).remove(this);
		links[LINK_PHYSICAL_TARGET_INDEX] = null;
		return true;
	}
	static final byte LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_FACTORY_TYPE = 4;
	public static final short LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_ID = 0xCC;
	public static final byte LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_INDEX = 12;

	/**
	 * To get a read-only iterator over the objects in the link
	 * @return The iterator
	 */
	public final MIRIterator getDestinationOfPhysicalRelationshipIterator() {
	    return links[LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_INDEX] == null ? new MIRNullIterator(null) : ((MIRCollection)links[LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_INDEX]).readOnlyIterator();
	}
	static final byte LINK_MODEL_OBJECT_FACTORY_TYPE = 4;
	public static final short LINK_MODEL_OBJECT_ID = 0xCD;
	public static final byte LINK_MODEL_OBJECT_INDEX = 13;
	/**
	 * To add an object to this link
	 * @param object The object added to the link
	 * @return The adding status
	 */
	public final boolean addModelObject(MIRModelObject object) {
	  // 7 and 4 are the other side's slot and factory type; readNNLink in readObject uses the same
	  // pair, and removeNNLink uses the 7.
	  return addNNLink(LINK_MODEL_OBJECT_INDEX, LINK_MODEL_OBJECT_FACTORY_TYPE, (byte)7, (byte)4, object);
	}
	/**
	 * Returns the number of elements in this link
	 * @return The number of elements in this link
	 */
	public final int getModelObjectCount() {
	  return links[LINK_MODEL_OBJECT_INDEX] == null ? 0 : ((MIRCollection)links[LINK_MODEL_OBJECT_INDEX]).size();
	}

	/**
	 * Whether an object is part of this link
	 * @param object The object to search in this link
	 * @return If this object is part of the link
	 */
	public final boolean containsModelObject(MIRModelObject object) {
	    return links[LINK_MODEL_OBJECT_INDEX] == null ? false : ((MIRCollection)links[LINK_MODEL_OBJECT_INDEX]).contains(object);
	}
	/**
	 * To retrieve an object in the link by value key
	 * @param key The key value of the object which is as a String type
	 * @return The requested object
	 */
	public final MIRModelObject getModelObject(String key) {
	    return links[LINK_MODEL_OBJECT_INDEX] == null ? null : (MIRModelObject)((MIRCollection)links[LINK_MODEL_OBJECT_INDEX]).get(key);
	}

	/**
	 * To get a read-only iterator over the objects in the link
	 * @return The iterator
	 */
	public final MIRIterator getModelObjectIterator() {
	    return links[LINK_MODEL_OBJECT_INDEX] == null ? new MIRNullIterator(null) : ((MIRCollection)links[LINK_MODEL_OBJECT_INDEX]).readOnlyIterator();
	}

	/**
	 * To remove an object from the link
	 * @param object The object which is removed
	 * @return true if successful, false otherwise
	 */
	public final boolean removeModelObject(MIRModelObject object) {
	  return removeNNLink(LINK_MODEL_OBJECT_INDEX, (byte)7, object);
	}
	/**
	 * To remove all objects from the link
	 */
	public final void removeModelObjects() {
	  if(links[LINK_MODEL_OBJECT_INDEX] != null)
	    removeAllNNLink(LINK_MODEL_OBJECT_INDEX, (byte)7);
	}
	static final byte LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_FACTORY_TYPE = 0;
	public static final short LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_ID = 0xCB;
	public static final byte LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_INDEX = 14;
	/**
	 * To add an object to this link
	 * @param object The object added to the link
	 * @return The adding status
	 */
	public final boolean addSourceOfPhysicalRelationship(MIRPhysicalRelationship object) {
	  // Delegates to the relationship with its slot 1; readObject passes the same 1 as the reverse
	  // index.
	  return object.addUNLink((byte)1, LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_INDEX, LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_FACTORY_TYPE, this);
	}

	/**
	 * To get a read-only iterator over the objects in the link
	 * @return The iterator
	 */
	public final MIRIterator getSourceOfPhysicalRelationshipIterator() {
	    return links[LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_INDEX] == null ? new MIRNullIterator(null) : ((MIRCollection)links[LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_INDEX]).readOnlyIterator();
	}

	//___________________________________________________________________________
	/**
	 * Serial version UID for Java serialization of MIR Elements.
	 */
	private static final long serialVersionUID = 8911830864055010854L;


  /** Provides a MIRMetaClass to describe this container. */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass
                , (short)54
                , false, 1 /* Number of attributes */, 4 /* Number of links */);
  static {
    // The meta class declares 1 attribute and 4 links, matching the one MIRMetaAttribute and the
    // four MIRMetaLink registrations here.
    new MIRMetaAttribute(metaClass, ATTR_OBJECT_TYPE_INDEX, ATTR_OBJECT_TYPE_ID, "ObjectType", true, "java.lang.Byte", "MITI.sdk.MIRPhysicalObjectType");
    new MIRMetaLink(metaClass, LINK_PHYSICAL_TARGET_INDEX, LINK_PHYSICAL_TARGET_ID, "", true, (byte)2, LINK_PHYSICAL_TARGET_FACTORY_TYPE, (short)53, (short)208);
    new MIRMetaLink(metaClass, LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_INDEX, LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_ID, "DestinationOf", false, (byte)1, LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_FACTORY_TYPE, (short)56, (short)207);
    new MIRMetaLink(metaClass, LINK_MODEL_OBJECT_INDEX, LINK_MODEL_OBJECT_ID, "", false, (byte)1, LINK_MODEL_OBJECT_FACTORY_TYPE, (short)59, (short)187);
    new MIRMetaLink(metaClass, LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_INDEX, LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_ID, "SourceOf", false, (byte)3, LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_FACTORY_TYPE, (short)56, (short)206);
    // Runs after all registrations above.
    metaClass.init();
  }

  /**
   * returns the meta class for this object
   * @return The metaclass.
   */
  public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
  }

  /**
   * returns the meta class for this object
   * @return The metaclass.
   */
  public MIRMetaClass getMetaClass() {
    return metaClass;
  }

	public void resolvePlaceholder(MIRObject object) {
		super.resolvePlaceholder(object);
	}


	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// aObjectType is transient, so default serialization skips it; it is written here
		// explicitly under ATTR_OBJECT_TYPE_ID.
		this.writeByte(out, ATTR_OBJECT_TYPE_ID, this.aObjectType);
		this.writeNRLink(out, LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_ID, (MIRCollection)this.links[LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_INDEX]);
		// End marker that stops the readObject loop.
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		// Entries are (short id, byte value type, value). A ClassCastException on one entry is
		// swallowed, and the loop moves on to the next id.
		for (short id = in.readShort(); id != -1; id = in.readShort()) {
			byte valueType = in.readByte();
			try {
				if ((valueType == 14) || (valueType == 15)) {
					switch(id) {
					case LINK_PHYSICAL_TARGET_ID :
						readUNLink(in, valueType, LINK_PHYSICAL_TARGET_INDEX, (byte)12, (byte)0);
						break;
					case LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_ID :
						readNULink(in, valueType, LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_INDEX, LINK_DESTINATION_OF_PHYSICAL_RELATIONSHIP_FACTORY_TYPE, (byte)0);
						break;
					case LINK_MODEL_OBJECT_ID :
						readNNLink(in, valueType, LINK_MODEL_OBJECT_INDEX, LINK_MODEL_OBJECT_FACTORY_TYPE, (byte)7, (byte)4);
						break;
					case LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_ID :
						readNULink(in, valueType, LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_INDEX, LINK_SOURCE_OF_PHYSICAL_RELATIONSHIP_FACTORY_TYPE, (byte)1);
						break;
					default:
						this.readVoid(in,valueType);
					}
				} 
				else {
					switch(id) {
					case ATTR_OBJECT_TYPE_ID :
						// An entry with value type 2 leaves the current object type unchanged, and
						// no value is read.
						if(valueType == 2) break;
						// The narrowing keeps only the low 8 bits: 300 becomes 44 and 200 becomes
						// -56.
						this.aObjectType = (byte)(int)this.readInteger(in, valueType);
						break;
					default:
						this.readVoid(in,valueType);
					} 
				}
			}
 			catch (ClassCastException cce) {
    }
		}
	}
}
