package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

/**
 * Physical target with a target type, a single link to its model, and a one-to-many link to its
 * physical objects.
 */
public class MIRPhysicalTarget extends MIRModelObject {
	/** Constructor. An initialisation method is called automatically. */
	public MIRPhysicalTarget() { init(); }

	/** Constructor by copy */
	public MIRPhysicalTarget(MIRPhysicalTarget object) { init(); setFrom(object); }

	/** Return a copy of this instance. @return MIRPhysicalTarget */
	public Object clone() { return new MIRPhysicalTarget(this); }

	/** Get the internal type of the object. @return One of MIR factory types. */
	public short getElementType() { return 53; }

	//___________________________________________________________________________

	/** Number of attributes handled */
	public static final byte nbAttributes = 11;
	/** Number of links that can be managed */
	public static final byte nbLinks = 13;

	  /**
	   * The argument must be a MIRPhysicalTarget, or the cast throws ClassCastException.
	   * Superclass state is copied before the target type.
	   */
	  public void setFrom(MIRObject object) {
		    super.setFrom(object);
		    MIRPhysicalTarget mirobject = (MIRPhysicalTarget)object;
		    this.aTargetType = mirobject.aTargetType;
		  }
	  /**
	   * The key version of the compare method<BR/>
	   * Compares the attributes of this element with those of another one.
	   */
	  public final boolean finalEquals(MIRPhysicalTarget object) {
	    // Null never matches. Otherwise equality needs the same target type and equal superclass
	    // attributes.
	    return (object == null) ? false
	      : 
				((this.aTargetType==object.aTargetType) && super.finalEquals(object));
	  }

	  /**
	   * The key version of the equals method<BR/>
	   * This function overrides the Object.equals() function.
	   */
	  public boolean equals(Object testObject) {
			try {
				return finalEquals((MIRPhysicalTarget)testObject);
			}
			catch (ClassCastException e) {
		  }
			return false;
	  }

	/** Target type (Unique identifier) */
	public static final short ATTR_TARGET_TYPE_ID = 123;
	/** Target type (index in array) */
	public static final byte ATTR_TARGET_TYPE_INDEX = 10;
	/** Target type */
	protected transient byte aTargetType = MIRPhysicalTargetType.UNDEFINED;
  /** Target type (set method) */
	public final void setTargetType(byte aData) { this.aTargetType = aData; }
  /** Target type (get method) */
	public final byte getTargetType() { return this.aTargetType; }

	//___________________________________________________________________________

	static final byte LINK_MODEL_FACTORY_TYPE = -1;
	public static final short LINK_MODEL_ID = 0xD1;
	public static final byte LINK_MODEL_INDEX = 11;
	/**
	 * Links the model to this target.<BR/>
	 * <B>The object must not already have a set value.</B>
	 * @param object 
	 * @return True if the link was added
	 */
	public final boolean addModel(MIRModel object) {
		// The model keeps its targets in its slot-17 collection. removeModel and readObject use
		// the same 17 and 1.
		return addUNLink(LINK_MODEL_INDEX, (byte)17, (byte)1, object);
	}

	/**
	 * Get the model of this target.
	 * @return The object requested
	 */
	public final MIRModel getModel() {
		return (MIRModel)links[LINK_MODEL_INDEX];
	}

	/**
	 * Remove the model from the link
	 * @return True if successful
	 */
	public final boolean removeModel() {
		// Returns false when no model is set. Otherwise this target leaves the model's slot-17
		// collection before the forward link is cleared.
		if(links[LINK_MODEL_INDEX] == null) return false;
		((MIRCollection)((MIRObject)links[LINK_MODEL_INDEX]).links[17]).remove(this);
		links[LINK_MODEL_INDEX] = null;
		return true;
	}
	static final byte LINK_PHYSICAL_OBJECT_FACTORY_TYPE = 0;
	public static final short LINK_PHYSICAL_OBJECT_ID = 0xD0;
	public static final byte LINK_PHYSICAL_OBJECT_INDEX = 12;
	/**
	 * To add an object to this link
	 * @param object The object added to the link
	 * @return The adding status
	 */
	public final boolean addPhysicalObject(MIRPhysicalObject object) {
	  // The add goes through the physical object: its slot 11 is set to this target, and this
	  // target's slot-12 collection gains the object. The object must not already have a target.
	  return object.addUNLink((byte)11, LINK_PHYSICAL_OBJECT_INDEX, LINK_PHYSICAL_OBJECT_FACTORY_TYPE, this);
	}
	/**
	 * Returns the number of elements in this link
	 * @return The number of elements in this link
	 */
	public final int getPhysicalObjectCount() {
	  // The collection is created lazily, so a null slot means no objects. count is then 0,
	  // contains is false, get is null, and the iterator is empty.
	  return links[LINK_PHYSICAL_OBJECT_INDEX] == null ? 0 : ((MIRCollection)links[LINK_PHYSICAL_OBJECT_INDEX]).size();
	}

	/**
	 * Whether an object is part of this link
	 * @param object The object to search in this link
	 * @return If this object is part of the link
	 */
	public final boolean containsPhysicalObject(MIRPhysicalObject object) {
	    return links[LINK_PHYSICAL_OBJECT_INDEX] == null ? false : ((MIRCollection)links[LINK_PHYSICAL_OBJECT_INDEX]).contains(object);
	}
	/**
	 * To retrieve an object in the link by value key
	 * @param key The key value of the object which is as a String type
	 * @return The requested object
	 */
	public final MIRPhysicalObject getPhysicalObject(String key) {
	    return links[LINK_PHYSICAL_OBJECT_INDEX] == null ? null : (MIRPhysicalObject)((MIRCollection)links[LINK_PHYSICAL_OBJECT_INDEX]).get(key);
	}

	/**
	 * To get a read-only iterator over the objects in the link
	 * @return The iterator
	 */
	public final MIRIterator getPhysicalObjectIterator() {
	    return links[LINK_PHYSICAL_OBJECT_INDEX] == null ? new MIRNullIterator(null) : ((MIRCollection)links[LINK_PHYSICAL_OBJECT_INDEX]).readOnlyIterator();
	}

	/**
	 * To remove an object from the link
	 * @param object The object which is removed
	 * @return true if successful, false otherwise
	 */
	public final boolean removePhysicalObject(MIRPhysicalObject object) {
	  // Slot 11 is the physical object's back link to this target, matching addPhysicalObject.
	  return removeNULink(LINK_PHYSICAL_OBJECT_INDEX, (byte)11, object);
	}
	/**
	 * To remove all objects from the link
	 */
	public final void removePhysicalObjects() {
	  // Does nothing when the collection was never created.
	  if(links[LINK_PHYSICAL_OBJECT_INDEX] != null)
	    removeAllNULink(LINK_PHYSICAL_OBJECT_INDEX, (byte)11);
	}

	//___________________________________________________________________________
	/**
	 * Serial version UID for Java serialization of MIR Elements.
	 */
	private static final long serialVersionUID = 8911830864055010853L;


  /** Provides a MIRMetaClass to describe this container. */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass
                , (short)53
                , false, 1 /* Number of attributes */, 2 /* Number of links */);
  static {
    // The meta class is declared with 1 attribute and 2 links, matching the three registrations
    // below.
    new MIRMetaAttribute(metaClass, ATTR_TARGET_TYPE_INDEX, ATTR_TARGET_TYPE_ID, "TargetType", true, "java.lang.Byte", "MITI.sdk.MIRPhysicalTargetType");
    new MIRMetaLink(metaClass, LINK_MODEL_INDEX, LINK_MODEL_ID, "", true, (byte)2, LINK_MODEL_FACTORY_TYPE, (short)2, (short)174);
    new MIRMetaLink(metaClass, LINK_PHYSICAL_OBJECT_INDEX, LINK_PHYSICAL_OBJECT_ID, "", false, (byte)3, LINK_PHYSICAL_OBJECT_FACTORY_TYPE, (short)54, (short)202);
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


	/**
	 * Writes the target type, then the physical-object collection, then the -1 end marker.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		this.writeByte(out, ATTR_TARGET_TYPE_ID, this.aTargetType);
		this.writeNRLink(out, LINK_PHYSICAL_OBJECT_ID, (MIRCollection)this.links[LINK_PHYSICAL_OBJECT_INDEX]);
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		for (short id = in.readShort(); id != -1; id = in.readShort()) {
			byte valueType = in.readByte();
			try {
				if ((valueType == 14) || (valueType == 15)) {
					switch(id) {
					case LINK_MODEL_ID :
						readUNLink(in, valueType, LINK_MODEL_INDEX, (byte)17, (byte)1);
						break;
					case LINK_PHYSICAL_OBJECT_ID :
						readNULink(in, valueType, LINK_PHYSICAL_OBJECT_INDEX, LINK_PHYSICAL_OBJECT_FACTORY_TYPE, (byte)11);
						break;
					default:
						this.readVoid(in,valueType);
					}
				} 
				else {
					switch(id) {
					case ATTR_TARGET_TYPE_ID :
						// Value type 2 leaves the target type unchanged (UNDEFINED by default).
						// Other types are read as an integer and narrowed to byte, e.g. 258
						// becomes 2.
						if(valueType == 2) break;
						this.aTargetType = (byte)(int)this.readInteger(in, valueType);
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
