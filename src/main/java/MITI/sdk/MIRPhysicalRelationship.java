package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;

/**
 * Relationship between two physical objects, held as two single-valued links: the destination in
 * slot 0 and the source in slot 1.
 */
public class MIRPhysicalRelationship extends MIRObject {
  /** Constructor. An initialisation method is called automatically. */
  public MIRPhysicalRelationship() {
    init();
  }

  /**
   * Constructor by copy
   * @param object The copied object
   */
  public MIRPhysicalRelationship(MIRPhysicalRelationship object) {
    init();
    setFrom(object);
  }

  /** Return a copy of this instance.
   * @return MIRPhysicalRelationship */
  public Object clone() {
    return new MIRPhysicalRelationship(this);
  }

  /**
   * Get the internal type of the object.
   * @return One of MIR factory types.
   */
  public short getElementType() {
    return 56;
  }

  /**
   * The key version of the equals method<BR/>
   * This function overrides the Object.equals() function.
   */
  public boolean equals(Object testObject) {
    // A null argument casts without error and goes on to finalEquals. An argument of any other
    // class fails the cast and yields false.
    try {
      return finalEquals((MIRPhysicalRelationship)testObject);
    }
    catch (ClassCastException e) {
    }
    return false;
  }

  //___________________________________________________________________________

  /** Number of attributes handled */
  public static final byte nbAttributes = 3;
  /** Number of links that can be managed */
  public static final byte nbLinks = 2;

  /** Destination (The physical object at the end of the relationship) */
  static final byte LINK_DESTINATION_PHYSICAL_OBJECT_FACTORY_TYPE = -1;
  /** Destination (The physical object at the end of the relationship) (Unique identifier) */
  public static final short LINK_DESTINATION_PHYSICAL_OBJECT_ID = 0xCF;
  /** Destination (The physical object at the end of the relationship) (index in array) */
  public static final byte LINK_DESTINATION_PHYSICAL_OBJECT_INDEX = 0;
  /**
   * Links the destination physical object to this relationship.<BR/>
   * <B>The object must not already have a set value.</B>
   * @param object 
   * @return True if the link was added
   */
  public final boolean addDestinationPhysicalObject(MIRPhysicalObject object) {
    // The destination keeps its relationships in a collection in its slot 12.
    // removeDestinationPhysicalObject and readObject use the same 12 and 4, so all three must
    // change together.
    return addUNLink(LINK_DESTINATION_PHYSICAL_OBJECT_INDEX, (byte)12, (byte)4, object);
  }

  /**
   * Get the destination physical object.
   * @return The object requested
   */
  public final MIRPhysicalObject getDestinationPhysicalObject() {
    return (MIRPhysicalObject)links[LINK_DESTINATION_PHYSICAL_OBJECT_INDEX];
  }

  /**
   * Remove the destination physical object from the link
   * @return True if successful
   */
  public final boolean removeDestinationPhysicalObject() {
    // Returns false when no destination is set. Otherwise this relationship is taken out of the
    // destination's slot-12 collection before the forward link is cleared, so neither side keeps a
    // reference to the other.
    if(links[LINK_DESTINATION_PHYSICAL_OBJECT_INDEX] == null) return false;
    ((MIRCollection)((MIRObject)links[LINK_DESTINATION_PHYSICAL_OBJECT_INDEX]).links[12]).remove(this);
    links[LINK_DESTINATION_PHYSICAL_OBJECT_INDEX] = null;
    return true;
  }
  /** Source (The physical object at the beginning of the relationship) */
  static final byte LINK_SOURCE_PHYSICAL_OBJECT_FACTORY_TYPE = -1;
  /** Source (The physical object at the beginning of the relationship) (Unique identifier) */
  public static final short LINK_SOURCE_PHYSICAL_OBJECT_ID = 0xCE;
  /** Source (The physical object at the beginning of the relationship) (index in array) */
  public static final byte LINK_SOURCE_PHYSICAL_OBJECT_INDEX = 1;
  /**
   * Links the source physical object to this relationship.<BR/>
   * <B>The object must not already have a set value.</B>
   * @param object 
   * @return True if the link was added
   */
  public final boolean addSourcePhysicalObject(MIRPhysicalObject object) {
    // The source keeps its relationships in its slot 14. This pair of numbers is repeated in
    // removeSourcePhysicalObject and readObject.
    return addUNLink(LINK_SOURCE_PHYSICAL_OBJECT_INDEX, (byte)14, (byte)0, object);
  }

  /**
   * Get the source physical object.
   * @return The object requested
   */
  public final MIRPhysicalObject getSourcePhysicalObject() {
    return (MIRPhysicalObject)links[LINK_SOURCE_PHYSICAL_OBJECT_INDEX];
  }

  /**
   * Remove the source physical object from the link
   * @return True if successful
   */
  public final boolean removeSourcePhysicalObject() {
    // Returns false when no source is set. Otherwise the reverse entry in the source's slot-14
    // collection is removed first, then the forward link.
    if(links[LINK_SOURCE_PHYSICAL_OBJECT_INDEX] == null) return false;
    ((MIRCollection)((MIRObject)links[LINK_SOURCE_PHYSICAL_OBJECT_INDEX]).links[14]).remove(this);
    links[LINK_SOURCE_PHYSICAL_OBJECT_INDEX] = null;
    return true;
  }

  //___________________________________________________________________________

  /**
   * Validates the constraints of the element, and only this element.
   * @param flags Select which constraints must be checked.
   * @param log The log to which errors are added.
   * @return true if the element is valid, false otherwise.
   */
  boolean validateClass(int flags, Log log) {
    // Starts from the superclass result, so errors from both levels are logged in one pass. Only
    // the destination is mandatory; a missing source is not reported here.
    boolean result = super.validateClass(flags, log);
    {
      MIRPhysicalObject destination = getDestinationPhysicalObject();
      if(destination == null) {
        MIRValidation.addError(log, this, "valid.PHYSICAL_RELATIONSHIP_TO_DESTINATION_PHYSICAL_OBJECT");
        result = false;
      } else {
        MIRPhysicalObject srcObj = getSourcePhysicalObject();
        // Source and destination must share the same physical target, compared by reference. The
        // check runs only when both ends are set.
        if(srcObj != null && srcObj.getPhysicalTarget() != destination.getPhysicalTarget()) {
          MIRValidation.addError(log, this, "valid.PHYSICAL_RELATIONSHIP_INCOMPATIBLE_SOURCE_AND_DESTINATION");
          result = false;
        }
      }
    }
    return result;
  }
  /**
	 * Serial version UID for Java serialization of MIR Elements.
	 */
	private static final long serialVersionUID = 8911830864055010856L;


  /** Provides a MIRMetaClass to describe this container. */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRObject.metaClass
                , (short)56
                , false, 0 /* Number of attributes */, 2 /* Number of links */);
  static {
    new MIRMetaLink(metaClass, LINK_DESTINATION_PHYSICAL_OBJECT_INDEX, LINK_DESTINATION_PHYSICAL_OBJECT_ID, "Destination", true, (byte)0, LINK_DESTINATION_PHYSICAL_OBJECT_FACTORY_TYPE, (short)54, (short)204);
    new MIRMetaLink(metaClass, LINK_SOURCE_PHYSICAL_OBJECT_INDEX, LINK_SOURCE_PHYSICAL_OBJECT_ID, "Source", true, (byte)2, LINK_SOURCE_PHYSICAL_OBJECT_FACTORY_TYPE, (short)54, (short)203);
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

	/** @return the display name, built from the source and destination physical objects */
	public String getDisplayName() {
		// Example: a source named "ORDERS" and an unnamed destination give "ORDERS_<source type
		// label>_to_<destination type label>". An empty name drops both the name and its
		// underscore. With neither end set the result is "_to_". Names must be non-null because
		// length() is called on them.
		StringBuffer displayName = new StringBuffer(30);
		MIRPhysicalObject sourcePhysicalObject = getSourcePhysicalObject();
		if(sourcePhysicalObject != null) {
			if(sourcePhysicalObject.getName().length() != 0) displayName.append(sourcePhysicalObject.getName()).append("_");
			displayName.append(MIRPhysicalObjectType.toString(sourcePhysicalObject.getObjectType()));
		}
		displayName.append("_to_");
		MIRPhysicalObject destinationPhysicalObject = getDestinationPhysicalObject();
		if(destinationPhysicalObject != null) {
			if(destinationPhysicalObject.getName().length() != 0) displayName.append(destinationPhysicalObject.getName()).append("_");
			displayName.append(MIRPhysicalObjectType.toString(destinationPhysicalObject.getObjectType()));
		}
		return displayName.toString();
	}
	public void resolvePlaceholder(MIRObject object) {
		super.resolvePlaceholder(object);
	}


	/**
	 * The stream holds entries of a short id followed by a typed value. A short -1 ends the list
	 * and is the stop marker readObject looks for.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		this.writeURLink(out, LINK_DESTINATION_PHYSICAL_OBJECT_ID, this.links[LINK_DESTINATION_PHYSICAL_OBJECT_INDEX]);
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		// Reads id/value entries until the -1 marker. An entry whose value fails a cast is
		// ignored, and reading goes on with the next id.
		for (short id = in.readShort(); id != -1; id = in.readShort()) {
			byte valueType = in.readByte();
			try {
				// Only value types 14 and 15 carry links. Any other type, or an unknown id, is
				// consumed by readVoid so the stream stays aligned on the next id.
				if ((valueType == 14) || (valueType == 15)) {
					switch(id) {
					case LINK_SOURCE_PHYSICAL_OBJECT_ID :
						readUNLink(in, valueType, LINK_SOURCE_PHYSICAL_OBJECT_INDEX, (byte)14, (byte)0);
						break;
					case LINK_DESTINATION_PHYSICAL_OBJECT_ID :
						readUNLink(in, valueType, LINK_DESTINATION_PHYSICAL_OBJECT_INDEX, (byte)12, (byte)4);
						break;
					default:
						this.readVoid(in,valueType);
					}
				} 
				else {
					switch(id) {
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
