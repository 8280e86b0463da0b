package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 *<p>Operation node element of the MIR model.</p>
 */

public class MIROperationNode
        extends MIRExpressionNode
{
  /**
   * The number of attributes of this class, including
   * the inherited attributes.
   */
  public static final byte nbAttributes = 8;

  /**
   * The number of links of this class, including
   * the inherited links.
   */
  public static final byte nbLinks = 18;

  /////////////////////////////////////////////////////////
  // Constructors
  /////////////////////////////////////////////////////////
  
  /**
   * Creates a new MIROperationNode initialised to default values.
   */
  
  public MIROperationNode()
  {
    init();
  }

  /**
   * Creates a new MIROperationNode initialised to the values of <code>node</code>.
   */
  
  public MIROperationNode(MIROperationNode node)
  {
    // As in MIROperation, init() precedes setFrom so that copied values are not reset.
    init();
    setFrom(node);
  }

  /**
   *  Implementation of the <code>clone()</code> method for class MIROperationNode.
   *  Uses the MIROperationNode copy constructor.
   */
  
  public Object clone()
  {
    return new MIROperationNode(this);
  }

  /**
   *  Implementation of the <code>getElementType()</code> method for class MIROperationNode.
   */

  public short getElementType()
  {
    // Must equal the element type given to metaClass below and the element type MIROperation
    // declares for its operation-node link (both 114).
    return (short) 114;
  }

  public boolean equals(Object o)
  {
    try {
      // An argument that is not a MIROperationNode makes the cast throw and yields false. The
      // comparison itself is inherited.
      return finalEquals((MIROperationNode)o);
    }
    catch (ClassCastException e) {
      return false;
    }
  }


  /////////////////////////////////////////////////////////
  // The links of this class: UUIDs
  /////////////////////////////////////////////////////////

  static final byte LINK_OPERATION_FACTORY_TYPE = 
    -1;

  /**
   * Own links occupy slots 16 and 17 above 16 inherited ones, giving nbLinks = 18. The node has no
   * attributes of its own, so all 8 attributes are inherited and metaClass declares 0 attributes
   * and 2 links.
   */
  public static final short
    LINK_OPERATION_ID = 
    (short) 305;
  public static final byte
    LINK_OPERATION_INDEX = 
    (byte) 16;

  /**
   * lOperation.
   */

  public final boolean addOperation(MIROperation the)
  {
    // Same link as MIROperation.addOperationNode, created from this side. It pairs this slot 16
    // with the operation's collection at slot 15, which uses factory type 0.
    return addUNLink
      (
       LINK_OPERATION_INDEX,
       MIROperation.LINK_OPERATION_NODE_INDEX,
       MIROperation.LINK_OPERATION_NODE_FACTORY_TYPE,
       the);
  }
  
  /**
   * lOperation.
   */

  public final MIROperation getOperation()
  {
    return (MIROperation)links[LINK_OPERATION_INDEX];
  }

  /**
   * lOperation.
   */

  public final boolean removeOperation()
  {
    // Removes this node from the operation's collection before clearing the slot that leads to it.
    // Returns false when not linked.
    if (links[LINK_OPERATION_INDEX] == null) return false;
    ((MIRCollection)
     ((MIRObject)links[LINK_OPERATION_INDEX]).links[MIROperation.LINK_OPERATION_NODE_INDEX])
      .remove(this);
    links[LINK_OPERATION_INDEX] = null;
    return true;
  }

  static final byte LINK_EXPRESSION_NODE_FACTORY_TYPE = 
    0;

  public static final short
    LINK_EXPRESSION_NODE_ID = 
    (short) 306;
  public static final byte
    LINK_EXPRESSION_NODE_INDEX = 
    (byte) 17;

  /**
   * lExpressionNode.
   */

  public final boolean addExpressionNode(MIRExpressionNode the)
  {
    // The child keeps its single reference at its slot 5, and the collection here at slot 17 uses
    // factory type 0. removeExpressionNode, removeExpressionNodes and readObject pass the same 5.
    return the.addUNLink
      (
       (byte) 5,
       LINK_EXPRESSION_NODE_INDEX,
       LINK_EXPRESSION_NODE_FACTORY_TYPE,
       this);
  }
  
  /**
   * lExpressionNode.
   * @return int
   */

  public final int getExpressionNodeCount()
  {
    if(links[LINK_EXPRESSION_NODE_INDEX]==null) return 0;
    return ((MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]).size();
  }
  
  /**
   * lExpressionNode.
   * @param the MIRExpressionNode
   */

  public final boolean containsExpressionNode(MIRExpressionNode the)
  {
    if(links[LINK_EXPRESSION_NODE_INDEX]==null) return false;
    return ((MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]).contains(the);
  }
  
  /**
   * lExpressionNode.
   * @param key String
   */

  public final MIRExpressionNode getExpressionNode(String key)
  {
    if(links[LINK_EXPRESSION_NODE_INDEX]==null) return null;
    return (MIRExpressionNode)((MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]).get(key);
  }

  /**
   * lExpressionNode.
   * @return MIRIterator
   */

  public final MIRIterator getExpressionNodeIterator()
  {
    if(links[LINK_EXPRESSION_NODE_INDEX]==null) return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]).readOnlyIterator();
  }
  
  /**
   * lExpressionNode.
   * @return ByPosition
   */

  public final MIRExpressionNode.ByPosition getExpressionNodeByPosition()
  {
    if(links[LINK_EXPRESSION_NODE_INDEX]==null) return new MIRExpressionNode.ByPosition();
    return new MIRExpressionNode.ByPosition((MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]);
  }

  /**
   * lExpressionNode.
   * @param the MIRExpressionNode
   */

  public final boolean removeExpressionNode(MIRExpressionNode the)
  {
    return removeNULink
      (
       LINK_EXPRESSION_NODE_INDEX,
       (byte) 5,
       the);
  }

  /**
   * lExpressionNode.
   */

  public final void removeExpressionNodes()
  {
    if (links[LINK_EXPRESSION_NODE_INDEX] == null) return;
    removeAllNULink
      (LINK_EXPRESSION_NODE_INDEX,
       (byte) 5);
  }

  
  protected static MIRMetaClass metaClass = new MIRMetaClass 
                           (MIRExpressionNode.metaClass,
                            (short) 114, 
                            false,// isAbstract
                            0,
                            2);


  static { 

    // The related ids pair this link (305) with MIROperation's operation-node link (304). Element
    // type 23 is MIROperation's.
    new MIRMetaLink (metaClass, //owner
                     (byte) 16, // pos
                     LINK_OPERATION_ID, // id
                     "", // name
                     true,
                     (byte) 1,// link type
                     LINK_OPERATION_FACTORY_TYPE,  // factory Type
                     (short) 23, // element type
                     (short) 304
                     ); // related link id
    new MIRMetaLink (metaClass, //owner
                     (byte) 17, // pos
                     LINK_EXPRESSION_NODE_ID, // id
                     "", // name
                     false,
                     (byte) 3,// link type
                     LINK_EXPRESSION_NODE_FACTORY_TYPE,  // factory Type
                     (short) 113, // element type
                     (short) 290
                     ); // related link id

    metaClass.init();
  }
  
  /////////////////////////////////////////////////////////
  // Serialization
  /////////////////////////////////////////////////////////

  private static final long serialVersionUID = 8911830864055010914L;
  
  public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
  }
  
  public MIRMetaClass getMetaClass() {
    return metaClass;
  }

  public void resolvePlaceholder(MIRObject ph) {
    super.resolvePlaceholder(ph);
  }
  
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // Only the child collection is written. The operation end is written by
    // MIROperation.writeObject under LINK_OPERATION_NODE_ID, while readObject here still accepts
    // LINK_OPERATION_ID when a stream carries it.
    writeNRLink
      (out,
       LINK_EXPRESSION_NODE_ID,
       (MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]);
    
    // terminate the field list
    out.writeShort(-1);
    
  }
  
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    boolean unknownField = true;
    
    short id = in.readShort();
    byte valueType;
    
    while (id != -1) {
      valueType = in.readByte();

      try {
        unknownField = true;
        // With no attributes of its own, every non-link field is left unknown and skipped by
        // readVoid below.
        if (valueType != 14 && 
            valueType != 15) {
          // no attributes of its own: the field is skipped below
        }
        else {
          switch (id) {
            case LINK_OPERATION_ID :
              readUNLink
                (in,
                 valueType,
                 LINK_OPERATION_INDEX,
                 MIROperation.LINK_OPERATION_NODE_INDEX,
                 MIROperation.LINK_OPERATION_NODE_FACTORY_TYPE);
              unknownField = false;
              break;
            case LINK_EXPRESSION_NODE_ID :
              // The factory type comes before slot 5, the reverse of the argument order in
              // addExpressionNode.
              readNULink
                (in,
                 valueType,
                 LINK_EXPRESSION_NODE_INDEX,
                 LINK_EXPRESSION_NODE_FACTORY_TYPE,
                 (byte) 5);
              unknownField = false;
              break;
          }
        }
        
        if (unknownField) {
          // unidentified field, just skip over it
          readVoid(in,valueType);
        }
      }
      catch (ClassCastException cce) {
        // a field whose stored type does not match is ignored
      }

      // get the next field for the next loop
      id = in.readShort();
    }
  }
  
}
