package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

/**
 * Parser node linked one-to-one to an expression node and one-to-many to predicates.
 */
public class MIRPredicateNode extends MIRParserNode {
	/** Constructor. An initialisation method is called automatically. */
	public MIRPredicateNode() { init(); }

	/** Constructor by copy */
	public MIRPredicateNode(MIRPredicateNode object) { init(); setFrom(object); }

	/** Return a copy of this instance. @return MIRPredicateNode */
	public Object clone() { return new MIRPredicateNode(this); }

	/** Get the internal type of the object. @return One of MIR factory types. */
	public short getElementType() { return 118; }

	//___________________________________________________________________________

	/** Number of attributes handled */
	public static final byte nbAttributes = 8;
	/** Number of links that can be managed */
	public static final byte nbLinks = 18;


  /**
   * The key version of the equals method<BR/>
   * This function overrides the Object.equals() function.
   */
  public boolean equals(Object testObject) {
		try {
			return finalEquals((MIRPredicateNode)testObject);
		}
		catch (ClassCastException e) {
	  }
		return false;
  }

	//___________________________________________________________________________

	static final byte LINK_EXPRESSION_NODE_FACTORY_TYPE = -1;
	public static final short LINK_EXPRESSION_NODE_ID = 0x139;
	public static final byte LINK_EXPRESSION_NODE_INDEX = 16;
	/**
	 * To set a one-to-one link between this node and an expression node<BR/>
	 * Neither side may already have a set value.
	 * @param object 
	 * @return True if modification succeeded, false otherwise.
	 */
	public final boolean addExpressionNode(MIRExpressionNode object) {
		// Refuses, and changes neither side, if either end is already linked. The expression
		// node's slot 6 holds the back reference; removeExpressionNode and readObject rely on the
		// same 6. A null object throws NullPointerException.
		if((links[LINK_EXPRESSION_NODE_INDEX] != null) || (object.links[6] != null)) return false;
		links[LINK_EXPRESSION_NODE_INDEX] = object;
		object.links[6] = this;
		return true;
	}

	/**
	 * Retrieve the object at the end of the unary link
	 * @return The object requested
	 */
	public final MIRExpressionNode getExpressionNode() {
		return (MIRExpressionNode)links[LINK_EXPRESSION_NODE_INDEX];
	}

	/**
	 * To remove the expression node from this one-to-one link<BR/>
	 * @return True if the mirObject is actually removed, false otherwise.
	 */
	public final boolean removeExpressionNode() {
		// Returns false when unlinked. Otherwise both ends are cleared, so the pair never stays
		// half-linked.
		if(links[LINK_EXPRESSION_NODE_INDEX] == null) return false;
		((MIRObject)links[LINK_EXPRESSION_NODE_INDEX]).links[6] = null;
		links[LINK_EXPRESSION_NODE_INDEX] = null;
		return true;
	}
	static final byte LINK_PREDICATE_FACTORY_TYPE = 4;
	public static final short LINK_PREDICATE_ID = 0x13A;
	public static final byte LINK_PREDICATE_INDEX = 17;
	/**
	 * To add a predicate to this link
	 * @param object The predicate added to the link
	 * @return The adding status
	 */
	public final boolean addPredicate(MIRPredicate object) {
		// The add goes through the predicate: its slot 0 is set to this node, and this node's
		// slot-17 collection gains it.
		return object.addUNLink(MIRPredicate.LINK_PREDICATE_NODE_INDEX, LINK_PREDICATE_INDEX, LINK_PREDICATE_FACTORY_TYPE, this);
	}
	/**
	 * Returns the number of elements in this link
	 * @return The number of elements in this link
	 */
	public final int getPredicateCount() {
	  // A null slot means no predicate was ever added, so the count is 0.
	  return links[LINK_PREDICATE_INDEX] == null ? 0 : ((MIRCollection)links[LINK_PREDICATE_INDEX]).size();
	}

	/**
	 * Whether an object is part of this link
	 * @param object The object to search in this link
	 * @return If this object is part of the link
	 */
	public final boolean containsPredicate(MIRPredicate object) {
	    return links[LINK_PREDICATE_INDEX] == null ? false : ((MIRCollection)links[LINK_PREDICATE_INDEX]).contains(object);
	}
	/**
	 * To retrieve an object in the link by value key
	 * @param key The key value of the object which is as a String type
	 * @return The requested object
	 */
	public final MIRPredicate getPredicate(String key) {
	    return links[LINK_PREDICATE_INDEX] == null ? null : (MIRPredicate)((MIRCollection)links[LINK_PREDICATE_INDEX]).get(key);
	}

	/**
	 * To get a read-only iterator over the objects in the link
	 * @return The iterator
	 */
	public final MIRIterator getPredicateIterator() {
	    return links[LINK_PREDICATE_INDEX] == null ? new MIRNullIterator(null) : ((MIRCollection)links[LINK_PREDICATE_INDEX]).readOnlyIterator();
	}

	/**
	 * To get the objects in the link sorted by position
	 * @return The sorted collection
	 */
	public final MIRPredicate.ByPosition getPredicateByPosition() {
        // Builds a new sorted tree from the link's current contents on each call, or an empty one
        // when nothing is linked. Changes to it do not touch the link.
        return links[LINK_PREDICATE_INDEX] == null ? new MIRPredicate.ByPosition() : new MIRPredicate.ByPosition((MIRCollection)links[LINK_PREDICATE_INDEX]);
	}

	/**
	 * To remove an object from the link
	 * @param object The object which is removed
	 * @return true if successful, false otherwise
	 */
	public final boolean removePredicate(MIRPredicate object) {
	  // The predicate's slot 0 is the back link cleared along with this node's collection entry.
	  return removeNULink(LINK_PREDICATE_INDEX, MIRPredicate.LINK_PREDICATE_NODE_INDEX, object);
	}
	/**
	 * To remove all objects from the link
	 */
	public final void removePredicates() {
	  // Does nothing when the collection was never created.
	  if(links[LINK_PREDICATE_INDEX] != null)
	    removeAllNULink(LINK_PREDICATE_INDEX, MIRPredicate.LINK_PREDICATE_NODE_INDEX);
	}

	//___________________________________________________________________________
	/**
	 * Serial version UID for Java serialization of MIR Elements.
	 */
	private static final long serialVersionUID = 8911830864055010918L;


  /** Provides a MIRMetaClass to describe this container. */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRParserNode.metaClass
                , (short)118
                , false, 0 /* Number of attributes */, 2 /* Number of links */);
  static {
    // The meta class is declared with 0 attributes and 2 links, matching these two registrations.
    new MIRMetaLink(metaClass, LINK_EXPRESSION_NODE_INDEX, LINK_EXPRESSION_NODE_ID, "", true, (byte)3, LINK_EXPRESSION_NODE_FACTORY_TYPE, (short)113, (short)291);
    new MIRMetaLink(metaClass, LINK_PREDICATE_INDEX, LINK_PREDICATE_ID, "", false, (byte)3, LINK_PREDICATE_FACTORY_TYPE, (short)117, MIRPredicate.LINK_PREDICATE_NODE_ID);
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
	 * Writes the expression-node link, then the predicates, then the -1 end marker.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		this.writeURLink(out, LINK_EXPRESSION_NODE_ID, this.links[LINK_EXPRESSION_NODE_INDEX]);
		this.writeNRLink(out, LINK_PREDICATE_ID, (MIRCollection)this.links[LINK_PREDICATE_INDEX]);
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		for (short id = in.readShort(); id != -1; id = in.readShort()) {
			byte valueType = in.readByte();
			try {
				if ((valueType == 14) || (valueType == 15)) {
					switch(id) {
					case LINK_EXPRESSION_NODE_ID :
						// The 6 must match the expression node's back slot used by
						// addExpressionNode, so the one-to-one pair is restored on both sides.
						readUULink(in, valueType, LINK_EXPRESSION_NODE_INDEX, (byte)6);
						break;
					case LINK_PREDICATE_ID :
						readNULink(in, valueType, LINK_PREDICATE_INDEX, LINK_PREDICATE_FACTORY_TYPE, MIRPredicate.LINK_PREDICATE_NODE_INDEX);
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
