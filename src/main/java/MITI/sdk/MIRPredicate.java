package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRTree;

/**
 * Predicate with a position and a prefix flag, attached to at most one predicate node.
 */
public class MIRPredicate extends MIRObject {
	/** Constructor. An initialisation method is called automatically. */
	public MIRPredicate() { init(); }

	/** Constructor by copy */
	public MIRPredicate(MIRPredicate object) { init(); setFrom(object); }

	/** Return a copy of this instance. @return MIRPredicate */
	public Object clone() { return new MIRPredicate(this); }

	/** Get the internal type of the object. @return One of MIR factory types. */
	public short getElementType() { return 117; }

	//___________________________________________________________________________

	/** Number of attributes handled */
	public static final byte nbAttributes = 5;
	/** Number of links that can be managed */
	public static final byte nbLinks = 1;

	  /**
	   * The argument must be a MIRPredicate, or the cast throws. Position and prefix are copied
	   * after the superclass state.
	   */
	  public void setFrom(MIRObject object) {
		    super.setFrom(object);
		    MIRPredicate mirobject = (MIRPredicate)object;
		    this.aPosition = mirobject.aPosition;
		    this.aPrefix = mirobject.aPrefix;
		  }
	  /**
	   * The key version of the compare method<BR/>
	   * Compares the attributes of this element with those of another one.
	   */
	  public final boolean finalEquals(MIRPredicate object) {
	    // Null never matches. Otherwise position, prefix and superclass attributes must all be
	    // equal.
	    return (object == null) ? false
	      : 
				((this.aPosition==object.aPosition) && (this.aPrefix==object.aPrefix) && super.finalEquals(object));
	  }

	  /**
	   * The key version of the equals method<BR/>
	   * This function overrides the Object.equals() function.
	   */
	  public boolean equals(Object testObject) {
			try {
				return finalEquals((MIRPredicate)testObject);
			}
			catch (ClassCastException e) {
		  }
			return false;
	  }

	/** Position (Unique identifier) */
	public static final short ATTR_POSITION_ID = 184;
	/** Position (index in array) */
	public static final byte ATTR_POSITION_INDEX = 3;
	/** Position */
	protected transient short aPosition = 0;
  /** Position (Set method) */
	public final void setPosition(short aData) { this.aPosition = aData; }
  /** Position (Get method) */
	public final short getPosition() { return this.aPosition; }

	/** Prefix (Unique identifier) */
	public static final short ATTR_PREFIX_ID = 185;
	/** Prefix (index in array) */
	public static final byte ATTR_PREFIX_INDEX = 4;
	/** Prefix */
	protected transient boolean aPrefix = false;
  /** Prefix (Set method) */
	public final void setPrefix(boolean aData) { this.aPrefix = aData; }
  /** Prefix (Get method) */
	public final boolean getPrefix() { return this.aPrefix; }

	static final byte LINK_PREDICATE_NODE_FACTORY_TYPE = -1;
	public static final short LINK_PREDICATE_NODE_ID = 0x138;
	public static final byte LINK_PREDICATE_NODE_INDEX = 0;
	/**
	 * Links the predicate node to this predicate.<BR/>
	 * <B>The object must not already have a set value.</B>
	 * @param object 
	 * @return True if the link was added
	 */
	public final boolean addPredicateNode(MIRPredicateNode object) {
		// Uses MIRPredicateNode's constants so both sides agree on the node's slot-17 collection.
		// A predicate that already has a node is not re-linked.
		return addUNLink(LINK_PREDICATE_NODE_INDEX, MIRPredicateNode.LINK_PREDICATE_INDEX, MIRPredicateNode.LINK_PREDICATE_FACTORY_TYPE, object);
	}

	/**
	 * Get the predicate node of this predicate.
	 * @return The object requested
	 */
	public final MIRPredicateNode getPredicateNode() {
		return (MIRPredicateNode)links[LINK_PREDICATE_NODE_INDEX];
	}

	/**
	 * Remove the predicate node from the link
	 * @return True if successful
	 */
	public final boolean removePredicateNode() {
		// Returns false when unlinked. Otherwise this predicate leaves the node's collection
		// before the forward link is cleared.
		if(links[LINK_PREDICATE_NODE_INDEX] == null) return false;
		((MIRCollection)((MIRObject)links[LINK_PREDICATE_NODE_INDEX]).links[MIRPredicateNode.LINK_PREDICATE_INDEX]).remove(this);
		links[LINK_PREDICATE_NODE_INDEX] = null;
		return true;
	}

	//___________________________________________________________________________
	/**
	 * Serial version UID for Java serialization of MIR Elements.
	 */
	private static final long serialVersionUID = 8911830864055010917L;

  /** Sorts MIRPredicate objects by position, then by name, then by UUID. */
  public static class ByPosition extends MIRTree {
    public ByPosition() { super(); }
    public ByPosition(ByPosition t) { super(t); }
    /**
     * Adds each element in turn. Every element must be a MIRPredicate or compare throws
     * ClassCastException.
     */
    public ByPosition(java.util.Collection c) {
      this();
      for (java.util.Iterator i = c.iterator(); i.hasNext();) {
        add(i.next());
      }
    }
    public Object clone() { return new ByPosition(this); }
    public int compare(Object o1, Object o2) {
      int result;
      // Two shorts subtract in int without overflow (range -65535 to 65535). Example: positions 3
      // and 5 give -2.
      result = ((MIRPredicate)o1).getPosition() - ((MIRPredicate)o2).getPosition();
      if(result != 0) return result;
    	// Ties on position fall back to name (must be non-null), then to UUID. Only equal UUIDs
    	// compare as 0, so distinct predicates with the same position and name both stay in the
    	// tree.
    	result = ((MIRPredicate)o1).getName().compareTo(((MIRPredicate)o2).getName());
      if(result != 0) return result;
   	  return (((MIRObject)o1).getUUID() < ((MIRObject)o2).getUUID()) ? -1 : ((((MIRObject)o1).getUUID() == ((MIRObject)o2).getUUID()) ? 0 : 1);
    }
    public int compareToKey(Object o1, Object key) {
      // Compares by position only. The key is narrowed to short, so an Integer key of 70000 is
      // treated as 4464.
      return ((MIRPredicate)o1).getPosition() - ((Number)key).shortValue();
    }
  }

  /** Provides a MIRMetaClass to describe this container. */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRObject.metaClass
                , (short)117
                , false, 2 /* Number of attributes */, 1 /* Number of links */);
  static {
    new MIRMetaAttribute(metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position", true, "java.lang.Short", null);
    new MIRMetaAttribute(metaClass, ATTR_PREFIX_INDEX, ATTR_PREFIX_ID, "Prefix", true, "java.lang.Boolean", null);
    new MIRMetaLink(metaClass, LINK_PREDICATE_NODE_INDEX, LINK_PREDICATE_NODE_ID, "", true, (byte)2, LINK_PREDICATE_NODE_FACTORY_TYPE, (short)118, MIRPredicateNode.LINK_PREDICATE_ID);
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
		// Prefix has no payload: the byte written after its id is read back as the value type,
		// where 1 means true and 0 means false.
		this.writeShort(out, ATTR_POSITION_ID, this.aPosition);
		out.writeShort(ATTR_PREFIX_ID);
		out.writeByte(this.aPrefix ? 1 : 0);
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		for (short id = in.readShort(); id != -1; id = in.readShort()) {
			byte valueType = in.readByte();
			try {
				if ((valueType == 14) || (valueType == 15)) {
					switch(id) {
					case LINK_PREDICATE_NODE_ID :
						readUNLink(in, valueType, LINK_PREDICATE_NODE_INDEX, MIRPredicateNode.LINK_PREDICATE_INDEX, MIRPredicateNode.LINK_PREDICATE_FACTORY_TYPE);
						break;
					default:
						this.readVoid(in,valueType);
					}
				} 
				else {
					switch(id) {
					case ATTR_POSITION_ID :
						// Value type 2 leaves the position unchanged. Other types are narrowed to
						// short.
						if(valueType == 2) break;
						this.aPosition = (short)(int)this.readInteger(in, valueType);
						break;
					case ATTR_PREFIX_ID :
						// Type 0 keeps the current value (false by default) and type 1 sets true.
						// Any other type is skipped.
						if(valueType == 0) break;
						if(valueType == 1) { this.aPrefix = true; break; }
						this.readVoid(in,valueType);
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
