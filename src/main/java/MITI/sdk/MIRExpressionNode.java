package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

/**
 * MIRExpressionNode represents any actionable text inside the source code such as a block, operator, field or literal
 * <br> MetaAttributes :
 * <ul>
 * <li> <b>Position</b> : absolute position offset inside the source code </li>
 * <li> <b>Block</b> : true if the expression is either an opening (any statement begin) or closing (any statement end) block, false otherwise </li>
 * <li> <b>OriginalText</b> : literal expression used at the source code </li>
 * <li> <b>Status</b> : bit 0 true if expression is parsed and transformed to an executable, false otherwise </li>
 * </ul>
 * MetaLinks :
 * <ul>
 * <li> <b>Type</b> : {@link MITI.sdk.MIRType MIRType} associated with expression  </li>
 * <li> <b>OperationNode</b> : {@link MITI.sdk.MIROperationNode MIROperationNode} that computes the expression  </li>
 * <li> <b>PredicateNode</b> : {@link MITI.sdk.MIRPredicateNode MIRPredicateNode} that enforces the expression  </li>
 * <li> <b>LeftOfOperatorNode</b> : {@link MITI.sdk.MIROperatorNode MIROperatorNode} for which the expression is an operand  </li>
 * <li> <b>RightOfOperatorNode</b> : {@link MITI.sdk.MIROperatorNode MIROperatorNode} for which the expression is an operand  </li>
 * <li> <b>ConditionOfBranchingNode</b> : branching condition {@link MITI.sdk.MIRBranchingNode MIRBranchingNode}   </li>
 * <li> <b>BranchingNode</b> : branching {@link MITI.sdk.MIRBranchingNode MIRBranchingNode}   </li>
 * <li> <b>DelimiterNode</b> : {@link MITI.sdk.MIRDelimiterNode MIRDelimiterNode} for which the expression is a comma separator  </li>
 * <li> <b>StatementNode</b> : {@link MITI.sdk.MIRStatementNode MIRStatementNode} in which the expression is evaluated  </li>
 * <li> <b>Previous</b> : {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} parsed before in the containing statement  </li>
 * <li> <b>Next</b> : {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} parsed after in the containing statement  </li>
 * <li> <b>ReferencedBy</b> : {@link MITI.sdk.MIRStatementNode MIRStatementNode} referencing the expression  </li>
 * </ul>
 */
public abstract class MIRExpressionNode extends MIRElement
{

    /**
     * The total is 4 inherited attributes plus the 4 at indexes 4 to 7 declared here.
     */
    public static final byte nbAttributes = 8;
    /**
     * The total is 4 inherited link slots plus the 12 at indexes 4 to 15 declared here.
     */
    public static final byte nbLinks = 16;

    public MIRExpressionNode()
    {
        super();
        init();
    }

    /**
     * get element type  MIRExpressionNode:ElementType
     * */
    public short getElementType()
    {
        // This must match the 113 given to the MIRMetaClass below and used as the target of the
        // Previous and Next links.
        return 113;
    }

    public void setFrom(MIRObject object)
    {
        // Only the four attributes of this class are copied here, and no links. The argument must
        // be a MIRExpressionNode, or the cast throws.
        super.setFrom(object);
        aPosition = ((MIRExpressionNode) object).aPosition;
        aBlock = ((MIRExpressionNode) object).aBlock;
        aOriginalText = ((MIRExpressionNode) object).aOriginalText;
        aStatus = ((MIRExpressionNode) object).aStatus;
    }

    public final boolean finalEquals(MIRExpressionNode expressionNode)
    {
        if (expressionNode == null)
        {
            return false;
        }
        // aOriginalText is never null, because the setter and readObject both map null to "".
        // Links are not compared at this level.
        return (aPosition == expressionNode.aPosition) &&
        (aBlock == expressionNode.aBlock) &&
        aOriginalText.equals(expressionNode.aOriginalText) &&
        (aStatus == expressionNode.aStatus) &&
        super.finalEquals(expressionNode);
    }

// ************* Position attribute **************/

    protected transient short aPosition = 0;

    /**
     * The ATTR_ and LINK_ ids are the keys written to and matched in the stream. Changing one
     * makes existing data fall through to readVoid when read.
     */
    public static final short ATTR_POSITION_ID = 183; 
    public static final byte ATTR_POSITION_INDEX = 4;   

    /**
    * setter for Position attribute <br><br>
    * Position : absolute position offset inside the source code
    * */
    public final void setPosition(short Position)
    {
        aPosition = Position;
    }

    /**
    * getter for Position attribute <br><br>
    * Position : absolute position offset inside the source code
    * */
    public final short getPosition()
    {
        return aPosition;
    }


// ************* Block attribute **************/

    protected transient boolean aBlock = false;

    public static final short ATTR_BLOCK_ID = 182; 
    public static final byte ATTR_BLOCK_INDEX = 5;   

    /**
    * setter for Block attribute <br><br>
    * Block : true if the expression is either an opening (any statement begin) or closing (any statement end) block, false otherwise
    * */
    public final void setBlock(boolean Block)
    {
        aBlock = Block;
    }

    /**
    * getter for Block attribute <br><br>
    * Block : true if the expression is either an opening (any statement begin) or closing (any statement end) block, false otherwise
    * */
    public final boolean getBlock()
    {
        return aBlock;
    }


// ************* OriginalText attribute **************/

    protected transient String aOriginalText = "";

    public static final short ATTR_ORIGINAL_TEXT_ID = 196; 
    public static final byte ATTR_ORIGINAL_TEXT_INDEX = 6;   

    /**
    * setter for OriginalText attribute <br><br>
    * OriginalText : literal expression used at the source code
    * */
    public final void setOriginalText(String OriginalText)
    {
        // A null is stored as "", so the getter never returns null.
        if (OriginalText == null)
        {
            aOriginalText = "";
        }
        else
        {
            aOriginalText = OriginalText;
        }
    }

    /**
    * getter for OriginalText attribute <br><br>
    * OriginalText : literal expression used at the source code
    * */
    public final String getOriginalText()
    {
        return aOriginalText;
    }


// ************* Status attribute **************/

    protected transient int aStatus = 0;

    public static final short ATTR_STATUS_ID = 203; 
    public static final byte ATTR_STATUS_INDEX = 7;   

    /**
    * setter for Status attribute <br><br>
    * Status : bit 0 true if expression is parsed and transformed to an executable, false otherwise
    * */
    public final void setStatus(int Status)
    {
        // Only bit 0 has a meaning, set when the expression has been made executable. For example,
        // a Status of 5 has bit 0 set.
        aStatus = Status;
    }

    /**
    * getter for Status attribute <br><br>
    * Status : bit 0 true if expression is parsed and transformed to an executable, false otherwise
    * */
    public final int getStatus()
    {
        return aStatus;
    }


// ************* Type link **************/

    static final byte LINK_TYPE_FACTORY_TYPE = -1;
    public static final short LINK_TYPE_ID = 289; 
    public static final byte LINK_TYPE_INDEX = 4;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIRType type} 
     * @return true if linked, false if already linked
     * */
    public final boolean addType(final MIRType type)
    {
        // This is a one-to-many link. The type keeps a collection of expression nodes in its slot
        // 17, and removeType takes this node out of that same collection.
        return addUNLink(LINK_TYPE_INDEX, (byte) 17, (byte) 0, type);
    }
 
    /**
     * get current linked {@link MITI.sdk.MIRType type}
     * @return current linked {@link MITI.sdk.MIRType MIRType} or null if no {@link MITI.sdk.MIRType type} is linked
     * */
    public final MIRType getType()
    {
        return (MIRType) links[LINK_TYPE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIRType type}
     * @return true if a {@link MITI.sdk.MIRType type} was unlinked, false if no {@link MITI.sdk.MIRType type} was connected
     * */
    public final boolean removeType()
    {
        if (links[LINK_TYPE_INDEX] == null)
        {
            return false;
        }
        ((MIRCollection)((MIRObject) links[LINK_TYPE_INDEX]).links[17]).remove(this);
        links[LINK_TYPE_INDEX] = null;
        return true;
    }

// ************* OperationNode link **************/

    static final byte LINK_OPERATION_NODE_FACTORY_TYPE = -1;
    public static final short LINK_OPERATION_NODE_ID = 290; 
    public static final byte LINK_OPERATION_NODE_INDEX = 5;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIROperationNode operationNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addOperationNode(final MIROperationNode operationNode)
    {
        return addUNLink(LINK_OPERATION_NODE_INDEX, (byte) 17, (byte) 0, operationNode);
    }
 
    /**
     * get current linked {@link MITI.sdk.MIROperationNode operationNode}
     * @return current linked {@link MITI.sdk.MIROperationNode MIROperationNode} or null if no {@link MITI.sdk.MIROperationNode operationNode} is linked
     * */
    public final MIROperationNode getOperationNode()
    {
        return (MIROperationNode) links[LINK_OPERATION_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIROperationNode operationNode}
     * @return true if a {@link MITI.sdk.MIROperationNode operationNode} was unlinked, false if no {@link MITI.sdk.MIROperationNode operationNode} was connected
     * */
    public final boolean removeOperationNode()
    {
        if (links[LINK_OPERATION_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRCollection)((MIRObject) links[LINK_OPERATION_NODE_INDEX]).links[17]).remove(this);
        links[LINK_OPERATION_NODE_INDEX] = null;
        return true;
    }

// ************* PredicateNode link **************/

    static final byte LINK_PREDICATE_NODE_FACTORY_TYPE = -1;
    public static final short LINK_PREDICATE_NODE_ID = 291; 
    public static final byte LINK_PREDICATE_NODE_INDEX = 6;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIRPredicateNode predicateNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addPredicateNode(final MIRPredicateNode predicateNode)
    {
        // This is a one-to-one link. It is only made when both this slot and the predicate's slot
        // 16 are empty, and otherwise neither side changes. A null predicateNode throws
        // NullPointerException.
        if (links[LINK_PREDICATE_NODE_INDEX] == null && predicateNode.links[16] == null)
        {
            links[LINK_PREDICATE_NODE_INDEX] = predicateNode;
            predicateNode.links[16] = this;
            return true;
        }
        return false;
    }
 
    /**
     * get current linked {@link MITI.sdk.MIRPredicateNode predicateNode}
     * @return current linked {@link MITI.sdk.MIRPredicateNode MIRPredicateNode} or null if no {@link MITI.sdk.MIRPredicateNode predicateNode} is linked
     * */
    public final MIRPredicateNode getPredicateNode()
    {
        return (MIRPredicateNode) links[LINK_PREDICATE_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIRPredicateNode predicateNode}
     * @return true if a {@link MITI.sdk.MIRPredicateNode predicateNode} was unlinked, false if no {@link MITI.sdk.MIRPredicateNode predicateNode} was connected
     * */
    public final boolean removePredicateNode()
    {
        if (links[LINK_PREDICATE_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRObject) links[LINK_PREDICATE_NODE_INDEX]).links[16] = null;
        links[LINK_PREDICATE_NODE_INDEX] = null;
        return true;
    }

// ************* LeftOfOperatorNode link **************/

    static final byte LINK_LEFT_OF_OPERATOR_NODE_FACTORY_TYPE = -1;
    public static final short LINK_LEFT_OF_OPERATOR_NODE_ID = 292; 
    public static final byte LINK_LEFT_OF_OPERATOR_NODE_INDEX = 7;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIROperatorNode leftOfOperatorNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addLeftOfOperatorNode(final MIROperatorNode operatorNode)
    {
        // A left operand takes the operator's slot 16 and a right operand takes slot 17. One
        // operator therefore holds at most one expression on each side.
        if (links[LINK_LEFT_OF_OPERATOR_NODE_INDEX] == null && operatorNode.links[16] == null)
        {
            links[LINK_LEFT_OF_OPERATOR_NODE_INDEX] = operatorNode;
            operatorNode.links[16] = this;
            return true;
        }
        return false;
    }
 
    /**
     * get current linked {@link MITI.sdk.MIROperatorNode leftOfOperatorNode}
     * @return current linked {@link MITI.sdk.MIROperatorNode MIROperatorNode} or null if no {@link MITI.sdk.MIROperatorNode leftOfOperatorNode} is linked
     * */
    public final MIROperatorNode getLeftOfOperatorNode()
    {
        return (MIROperatorNode) links[LINK_LEFT_OF_OPERATOR_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIROperatorNode leftOfOperatorNode}
     * @return true if a {@link MITI.sdk.MIROperatorNode leftOfOperatorNode} was unlinked, false if no {@link MITI.sdk.MIROperatorNode leftOfOperatorNode} was connected
     * */
    public final boolean removeLeftOfOperatorNode()
    {
        if (links[LINK_LEFT_OF_OPERATOR_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRObject) links[LINK_LEFT_OF_OPERATOR_NODE_INDEX]).links[16] = null;
        links[LINK_LEFT_OF_OPERATOR_NODE_INDEX] = null;
        return true;
    }

// ************* RightOfOperatorNode link **************/

    static final byte LINK_RIGHT_OF_OPERATOR_NODE_FACTORY_TYPE = -1;
    public static final short LINK_RIGHT_OF_OPERATOR_NODE_ID = 293; 
    public static final byte LINK_RIGHT_OF_OPERATOR_NODE_INDEX = 8;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIROperatorNode rightOfOperatorNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addRightOfOperatorNode(final MIROperatorNode operatorNode)
    {
        if (links[LINK_RIGHT_OF_OPERATOR_NODE_INDEX] == null && operatorNode.links[17] == null)
        {
            links[LINK_RIGHT_OF_OPERATOR_NODE_INDEX] = operatorNode;
            operatorNode.links[17] = this;
            return true;
        }
        return false;
    }
 
    /**
     * get current linked {@link MITI.sdk.MIROperatorNode rightOfOperatorNode}
     * @return current linked {@link MITI.sdk.MIROperatorNode MIROperatorNode} or null if no {@link MITI.sdk.MIROperatorNode rightOfOperatorNode} is linked
     * */
    public final MIROperatorNode getRightOfOperatorNode()
    {
        return (MIROperatorNode) links[LINK_RIGHT_OF_OPERATOR_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIROperatorNode rightOfOperatorNode}
     * @return true if a {@link MITI.sdk.MIROperatorNode rightOfOperatorNode} was unlinked, false if no {@link MITI.sdk.MIROperatorNode rightOfOperatorNode} was connected
     * */
    public final boolean removeRightOfOperatorNode()
    {
        if (links[LINK_RIGHT_OF_OPERATOR_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRObject) links[LINK_RIGHT_OF_OPERATOR_NODE_INDEX]).links[17] = null;
        links[LINK_RIGHT_OF_OPERATOR_NODE_INDEX] = null;
        return true;
    }

// ************* ConditionOfBranchingNode link **************/

    static final byte LINK_CONDITION_OF_BRANCHING_NODE_FACTORY_TYPE = -1;
    public static final short LINK_CONDITION_OF_BRANCHING_NODE_ID = 294; 
    public static final byte LINK_CONDITION_OF_BRANCHING_NODE_INDEX = 9;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIRBranchingNode conditionOfBranchingNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addConditionOfBranchingNode(final MIRBranchingNode branchingNode)
    {
        if (links[LINK_CONDITION_OF_BRANCHING_NODE_INDEX] == null && branchingNode.links[16] == null)
        {
            links[LINK_CONDITION_OF_BRANCHING_NODE_INDEX] = branchingNode;
            branchingNode.links[16] = this;
            return true;
        }
        return false;
    }
 
    /**
     * get current linked {@link MITI.sdk.MIRBranchingNode conditionOfBranchingNode}
     * @return current linked {@link MITI.sdk.MIRBranchingNode MIRBranchingNode} or null if no {@link MITI.sdk.MIRBranchingNode conditionOfBranchingNode} is linked
     * */
    public final MIRBranchingNode getConditionOfBranchingNode()
    {
        return (MIRBranchingNode) links[LINK_CONDITION_OF_BRANCHING_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIRBranchingNode conditionOfBranchingNode}
     * @return true if a {@link MITI.sdk.MIRBranchingNode conditionOfBranchingNode} was unlinked, false if no {@link MITI.sdk.MIRBranchingNode conditionOfBranchingNode} was connected
     * */
    public final boolean removeConditionOfBranchingNode()
    {
        if (links[LINK_CONDITION_OF_BRANCHING_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRObject) links[LINK_CONDITION_OF_BRANCHING_NODE_INDEX]).links[16] = null;
        links[LINK_CONDITION_OF_BRANCHING_NODE_INDEX] = null;
        return true;
    }

// ************* BranchingNode link **************/

    static final byte LINK_BRANCHING_NODE_FACTORY_TYPE = -1;
    public static final short LINK_BRANCHING_NODE_ID = 295; 
    public static final byte LINK_BRANCHING_NODE_INDEX = 10;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIRBranchingNode branchingNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addBranchingNode(final MIRBranchingNode branchingNode)
    {
        return addUNLink(LINK_BRANCHING_NODE_INDEX, (byte) 17, (byte) 0, branchingNode);
    }
 
    /**
     * get current linked {@link MITI.sdk.MIRBranchingNode branchingNode}
     * @return current linked {@link MITI.sdk.MIRBranchingNode MIRBranchingNode} or null if no {@link MITI.sdk.MIRBranchingNode branchingNode} is linked
     * */
    public final MIRBranchingNode getBranchingNode()
    {
        return (MIRBranchingNode) links[LINK_BRANCHING_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIRBranchingNode branchingNode}
     * @return true if a {@link MITI.sdk.MIRBranchingNode branchingNode} was unlinked, false if no {@link MITI.sdk.MIRBranchingNode branchingNode} was connected
     * */
    public final boolean removeBranchingNode()
    {
        if (links[LINK_BRANCHING_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRCollection)((MIRObject) links[LINK_BRANCHING_NODE_INDEX]).links[17]).remove(this);
        links[LINK_BRANCHING_NODE_INDEX] = null;
        return true;
    }

// ************* DelimiterNode link **************/

    static final byte LINK_DELIMITER_NODE_FACTORY_TYPE = -1;
    public static final short LINK_DELIMITER_NODE_ID = 296; 
    public static final byte LINK_DELIMITER_NODE_INDEX = 11;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIRDelimiterNode delimiterNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addDelimiterNode(final MIRDelimiterNode delimiterNode)
    {
        // The delimiter keeps its expressions in a collection at slot 16, not 17 as the type,
        // operation and branching links use.
        return addUNLink(LINK_DELIMITER_NODE_INDEX, (byte) 16, (byte) 0, delimiterNode);
    }
 
    /**
     * get current linked {@link MITI.sdk.MIRDelimiterNode delimiterNode}
     * @return current linked {@link MITI.sdk.MIRDelimiterNode MIRDelimiterNode} or null if no {@link MITI.sdk.MIRDelimiterNode delimiterNode} is linked
     * */
    public final MIRDelimiterNode getDelimiterNode()
    {
        return (MIRDelimiterNode) links[LINK_DELIMITER_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIRDelimiterNode delimiterNode}
     * @return true if a {@link MITI.sdk.MIRDelimiterNode delimiterNode} was unlinked, false if no {@link MITI.sdk.MIRDelimiterNode delimiterNode} was connected
     * */
    public final boolean removeDelimiterNode()
    {
        if (links[LINK_DELIMITER_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRCollection)((MIRObject) links[LINK_DELIMITER_NODE_INDEX]).links[16]).remove(this);
        links[LINK_DELIMITER_NODE_INDEX] = null;
        return true;
    }

// ************* StatementNode link **************/

    static final byte LINK_STATEMENT_NODE_FACTORY_TYPE = -1;
    public static final short LINK_STATEMENT_NODE_ID = 297; 
    public static final byte LINK_STATEMENT_NODE_INDEX = 12;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIRStatementNode statementNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addStatementNode(final MIRStatementNode statementNode)
    {
        // The statement keeps its expressions in a collection at slot 18, the slot
        // removeStatementNode also uses.
        return addUNLink(LINK_STATEMENT_NODE_INDEX, (byte) 18, (byte) 0, statementNode);
    }
 
    /**
     * get current linked {@link MITI.sdk.MIRStatementNode statementNode}
     * @return current linked {@link MITI.sdk.MIRStatementNode MIRStatementNode} or null if no {@link MITI.sdk.MIRStatementNode statementNode} is linked
     * */
    public final MIRStatementNode getStatementNode()
    {
        return (MIRStatementNode) links[LINK_STATEMENT_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIRStatementNode statementNode}
     * @return true if a {@link MITI.sdk.MIRStatementNode statementNode} was unlinked, false if no {@link MITI.sdk.MIRStatementNode statementNode} was connected
     * */
    public final boolean removeStatementNode()
    {
        if (links[LINK_STATEMENT_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRCollection)((MIRObject) links[LINK_STATEMENT_NODE_INDEX]).links[18]).remove(this);
        links[LINK_STATEMENT_NODE_INDEX] = null;
        return true;
    }

// ************* PreviousExpressionNode link **************/

    static final byte LINK_PREVIOUS_EXPRESSION_NODE_FACTORY_TYPE = -1;
    public static final short LINK_PREVIOUS_EXPRESSION_NODE_ID = 298; 
    public static final byte LINK_PREVIOUS_EXPRESSION_NODE_INDEX = 13;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIRExpressionNode previousExpressionNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addPreviousExpressionNode(final MIRExpressionNode expressionNode)
    {
        // This node's Previous and the other node's Next are set together. Both must be empty, so
        // a node can never sit in two chains at once.
        if (links[LINK_PREVIOUS_EXPRESSION_NODE_INDEX] == null && expressionNode.links[LINK_NEXT_EXPRESSION_NODE_INDEX] == null)
        {
            links[LINK_PREVIOUS_EXPRESSION_NODE_INDEX] = expressionNode;
            expressionNode.links[LINK_NEXT_EXPRESSION_NODE_INDEX] = this;
            return true;
        }
        return false;
    }
 
    /**
     * get current linked {@link MITI.sdk.MIRExpressionNode previousExpressionNode}
     * @return current linked {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} or null if no {@link MITI.sdk.MIRExpressionNode previousExpressionNode} is linked
     * */
    public final MIRExpressionNode getPreviousExpressionNode()
    {
        return (MIRExpressionNode) links[LINK_PREVIOUS_EXPRESSION_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIRExpressionNode previousExpressionNode}
     * @return true if a {@link MITI.sdk.MIRExpressionNode previousExpressionNode} was unlinked, false if no {@link MITI.sdk.MIRExpressionNode previousExpressionNode} was connected
     * */
    public final boolean removePreviousExpressionNode()
    {
        if (links[LINK_PREVIOUS_EXPRESSION_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRObject) links[LINK_PREVIOUS_EXPRESSION_NODE_INDEX]).links[LINK_NEXT_EXPRESSION_NODE_INDEX] = null;
        links[LINK_PREVIOUS_EXPRESSION_NODE_INDEX] = null;
        return true;
    }

// ************* NextExpressionNode link **************/

    static final byte LINK_NEXT_EXPRESSION_NODE_FACTORY_TYPE = -1;
    public static final short LINK_NEXT_EXPRESSION_NODE_ID = 299; 
    public static final byte LINK_NEXT_EXPRESSION_NODE_INDEX = 14;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIRExpressionNode nextExpressionNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addNextExpressionNode(final MIRExpressionNode expressionNode)
    {
        // This mirrors addPreviousExpressionNode with the roles swapped. Linking a to b with
        // a.addNextExpressionNode(b) leaves b.getPreviousExpressionNode() returning a.
        if (links[LINK_NEXT_EXPRESSION_NODE_INDEX] == null && expressionNode.links[LINK_PREVIOUS_EXPRESSION_NODE_INDEX] == null)
        {
            links[LINK_NEXT_EXPRESSION_NODE_INDEX] = expressionNode;
            expressionNode.links[LINK_PREVIOUS_EXPRESSION_NODE_INDEX] = this;
            return true;
        }
        return false;
    }
 
    /**
     * get current linked {@link MITI.sdk.MIRExpressionNode nextExpressionNode}
     * @return current linked {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} or null if no {@link MITI.sdk.MIRExpressionNode nextExpressionNode} is linked
     * */
    public final MIRExpressionNode getNextExpressionNode()
    {
        return (MIRExpressionNode) links[LINK_NEXT_EXPRESSION_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIRExpressionNode nextExpressionNode}
     * @return true if a {@link MITI.sdk.MIRExpressionNode nextExpressionNode} was unlinked, false if no {@link MITI.sdk.MIRExpressionNode nextExpressionNode} was connected
     * */
    public final boolean removeNextExpressionNode()
    {
        if (links[LINK_NEXT_EXPRESSION_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRObject) links[LINK_NEXT_EXPRESSION_NODE_INDEX]).links[LINK_PREVIOUS_EXPRESSION_NODE_INDEX] = null;
        links[LINK_NEXT_EXPRESSION_NODE_INDEX] = null;
        return true;
    }

// ************* ReferencedByStatementNode link **************/

    static final byte LINK_REFERENCED_BY_STATEMENT_NODE_FACTORY_TYPE = -1;
    public static final short LINK_REFERENCED_BY_STATEMENT_NODE_ID = 354; 
    public static final byte LINK_REFERENCED_BY_STATEMENT_NODE_INDEX = 15;

    /**
     * add a link between this {@link #MITI.sdk.MIRExpressionNode MIRExpressionNode} and a {@link MITI.sdk.MIRStatementNode referencedByStatementNode} 
     * @return true if linked, false if already linked
     * */
    public final boolean addReferencedByStatementNode(final MIRStatementNode statementNode)
    {
        // Only one statement can reference this node, and the statement holds a single expression
        // in its slot 17.
        if (links[LINK_REFERENCED_BY_STATEMENT_NODE_INDEX] == null && statementNode.links[17] == null)
        {
            links[LINK_REFERENCED_BY_STATEMENT_NODE_INDEX] = statementNode;
            statementNode.links[17] = this;
            return true;
        }
        return false;
    }
 
    /**
     * get current linked {@link MITI.sdk.MIRStatementNode referencedByStatementNode}
     * @return current linked {@link MITI.sdk.MIRStatementNode MIRStatementNode} or null if no {@link MITI.sdk.MIRStatementNode referencedByStatementNode} is linked
     * */
    public final MIRStatementNode getReferencedByStatementNode()
    {
        return (MIRStatementNode) links[LINK_REFERENCED_BY_STATEMENT_NODE_INDEX];
    }

    /**
     * remove link between this {@link MITI.sdk.MIRExpressionNode MIRExpressionNode} and connected {@link MITI.sdk.MIRStatementNode referencedByStatementNode}
     * @return true if a {@link MITI.sdk.MIRStatementNode referencedByStatementNode} was unlinked, false if no {@link MITI.sdk.MIRStatementNode referencedByStatementNode} was connected
     * */
    public final boolean removeReferencedByStatementNode()
    {
        if (links[LINK_REFERENCED_BY_STATEMENT_NODE_INDEX] == null)
        {
            return false;
        }
        ((MIRObject) links[LINK_REFERENCED_BY_STATEMENT_NODE_INDEX]).links[17] = null;
        links[LINK_REFERENCED_BY_STATEMENT_NODE_INDEX] = null;
        return true;
    }


    /**
     * Here 113 is this class's element type, as returned by getElementType. The 4 and 12 are the
     * counts of attributes and links declared below.
     */
    protected static MIRMetaClass metaClass =
        new MIRMetaClass(
                MIRElement.metaClass,
                (short) 113,
                true,
                4,
                12);
    static
    {
        new MIRMetaAttribute(metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position",true, "java.lang.Short", null);
        new MIRMetaAttribute(metaClass, ATTR_BLOCK_INDEX, ATTR_BLOCK_ID, "Block",true, "java.lang.Boolean", null);
        new MIRMetaAttribute(metaClass, ATTR_ORIGINAL_TEXT_INDEX, ATTR_ORIGINAL_TEXT_ID, "OriginalText",true, "java.lang.String", null);
        new MIRMetaAttribute(metaClass, ATTR_STATUS_INDEX, ATTR_STATUS_ID, "Status",true, "java.lang.Integer", null);
        new MIRMetaLink(metaClass, LINK_TYPE_INDEX, LINK_TYPE_ID, "",
                  true,  (byte) 1,
                  LINK_TYPE_FACTORY_TYPE,
                  (short) 3, (short) 280);
        new MIRMetaLink(metaClass, LINK_OPERATION_NODE_INDEX, LINK_OPERATION_NODE_ID, "",
                  true,  (byte) 2,
                  LINK_OPERATION_NODE_FACTORY_TYPE,
                  (short) 114, (short) 306);
        new MIRMetaLink(metaClass, LINK_PREDICATE_NODE_INDEX, LINK_PREDICATE_NODE_ID, "",
                  true,  (byte) 2,
                  LINK_PREDICATE_NODE_FACTORY_TYPE,
                  (short) 118, (short) 313);
        new MIRMetaLink(metaClass, LINK_LEFT_OF_OPERATOR_NODE_INDEX, LINK_LEFT_OF_OPERATOR_NODE_ID, "LeftOf",
                  true,  (byte) 2,
                  LINK_LEFT_OF_OPERATOR_NODE_FACTORY_TYPE,
                  (short) 115, (short) 307);
        new MIRMetaLink(metaClass, LINK_RIGHT_OF_OPERATOR_NODE_INDEX, LINK_RIGHT_OF_OPERATOR_NODE_ID, "RightOf",
                  true,  (byte) 2,
                  LINK_RIGHT_OF_OPERATOR_NODE_FACTORY_TYPE,
                  (short) 115, (short) 308);
        new MIRMetaLink(metaClass, LINK_CONDITION_OF_BRANCHING_NODE_INDEX, LINK_CONDITION_OF_BRANCHING_NODE_ID, "ConditionOf",
                  true,  (byte) 2,
                  LINK_CONDITION_OF_BRANCHING_NODE_FACTORY_TYPE,
                  (short) 103, (short) 268);
        new MIRMetaLink(metaClass, LINK_BRANCHING_NODE_INDEX, LINK_BRANCHING_NODE_ID, "",
                  true,  (byte) 2,
                  LINK_BRANCHING_NODE_FACTORY_TYPE,
                  (short) 103, (short) 269);
        new MIRMetaLink(metaClass, LINK_DELIMITER_NODE_INDEX, LINK_DELIMITER_NODE_ID, "",
                  true,  (byte) 2,
                  LINK_DELIMITER_NODE_FACTORY_TYPE,
                  (short) 107, (short) 272);
        new MIRMetaLink(metaClass, LINK_STATEMENT_NODE_INDEX, LINK_STATEMENT_NODE_ID, "",
                  true,  (byte) 2,
                  LINK_STATEMENT_NODE_FACTORY_TYPE,
                  (short) 134, (short) 323);
        new MIRMetaLink(metaClass, LINK_PREVIOUS_EXPRESSION_NODE_INDEX, LINK_PREVIOUS_EXPRESSION_NODE_ID, "Previous",
                  true,  (byte) 0,
                  LINK_PREVIOUS_EXPRESSION_NODE_FACTORY_TYPE,
                  (short) 113, LINK_NEXT_EXPRESSION_NODE_ID);
        new MIRMetaLink(metaClass, LINK_NEXT_EXPRESSION_NODE_INDEX, LINK_NEXT_EXPRESSION_NODE_ID, "Next",
                  true,  (byte) 1,
                  LINK_NEXT_EXPRESSION_NODE_FACTORY_TYPE,
                  (short) 113, LINK_PREVIOUS_EXPRESSION_NODE_ID);
        new MIRMetaLink(metaClass, LINK_REFERENCED_BY_STATEMENT_NODE_INDEX, LINK_REFERENCED_BY_STATEMENT_NODE_ID, "ReferencedBy",
                  true,  (byte) 1,
                  LINK_REFERENCED_BY_STATEMENT_NODE_FACTORY_TYPE,
                  (short) 134, (short) 353);
        // This runs only after every attribute and link has been registered on metaClass.
        metaClass.init();
    }

    /**
     * This must stay fixed for previously serialized nodes to load.
     */
    private static final long serialVersionUID = 8911830864055010913L;
 
    /** To get the meta attributes of the class */
    static public MIRMetaClass staticGetMetaClass()
    {
        return metaClass;
    }

    /** To get the meta attributes of the instances */
    public MIRMetaClass getMetaClass()
    {
        return metaClass;
    }

    /**
     * This is a tree of expression nodes kept sorted by Position, so nodes can be walked in source
     * order or found by offset through compareToKey. Every element added must be a
     * MIRExpressionNode, or compare throws ClassCastException.
     */
    public static class ByPosition extends MIRTree
    {
        public ByPosition()
        {
            super();
        }

        public ByPosition(ByPosition Tree)
        {
            super(Tree);
        }

        public ByPosition(Collection Collection)
        {
            this();
            for (Object Element : Collection)
            {
                add(Element);
            }
        }

        /**
         * Make a shallow clone of this collection
         * */
        public Object clone()
        {
            return new ByPosition(this);
        }

        public int compare(Object Object1, Object Object2)
        {
            MIRExpressionNode element1 = (MIRExpressionNode) Object1;
            MIRExpressionNode element2 = (MIRExpressionNode) Object2;
            int diff;
            // Both positions are shorts, so the difference lies between -65535 and 65535 and
            // cannot overflow int. For example, 10 - 300 gives -290.
            diff = element1.getPosition() - element2.getPosition();
            if (diff != 0)
            {
                return diff;
            }
            // Nodes at the same position are ordered by name, then by UUID. Two distinct nodes
            // compare equal only when their UUIDs match, so the tree does not merge them.
            diff = element1.getName().compareTo(element2.getName());
            if (diff != 0)
            {
                return diff;
            }
            return (((MIRObject) Object1).getUUID() < ((MIRObject) Object2).getUUID()) ? -1 :
            ((((MIRObject) Object1).getUUID() == ((MIRObject) Object2).getUUID()) ? 0 : 1);
        }      

        public int compareToKey(Object object, Object Key)
      {
            // Key must be a Number, and anything else throws ClassCastException. It is cut to a
            // short before the subtraction, so a key of 70000 is looked up as 4464.
            return ((MIRExpressionNode) object).getPosition() - ((Number) Key).shortValue();
      }
    }

    public void resolvePlaceholder(MIRObject IncompleteObject)
    {
        super.resolvePlaceholder(IncompleteObject);
    }

    // ************
    // persistence *
    // ************

    private void writeObject(ObjectOutputStream out) throws java.io.IOException
    {
        writeShort(out, ATTR_POSITION_ID, aPosition);
        // Block has no payload. The boolean travels as the value-type byte itself, 1 for true and
        // 0 for false, which is exactly what the ATTR_BLOCK_ID case in readObject expects.
        out.writeShort(ATTR_BLOCK_ID);
        out.writeByte(aBlock ? 1 : 0);
        writeString(out, ATTR_ORIGINAL_TEXT_ID, aOriginalText);
        writeInt(out, ATTR_STATUS_ID, aStatus);
        // Of all the links, only Previous is written by this class. Next is the same pair seen
        // from the neighbour, so writing both would record the one pairing twice.
        writeURLink(out, LINK_PREVIOUS_EXPRESSION_NODE_ID, links[LINK_PREVIOUS_EXPRESSION_NODE_INDEX]);
      out.writeShort(-1);
    }

    /**
     * Deserialization leaves transient fields at Java defaults and skips their initializers, so
     * the text would start as null rather than "". Resetting it here keeps getOriginalText and
     * finalEquals free of null checks. The numeric and boolean fields already default to the same
     * values their initializers give.
     */
    private void readObject(ObjectInputStream in) throws java.io.IOException,
        ClassNotFoundException
    {
        aOriginalText = "";
        short id = in.readShort();
        // The stream is a list of records, each an id short and a value-type byte, ending at the
        // id -1 that writeObject appends. Attributes and links can come in any order and may be
        // missing, and a missing one keeps its default.
        while (id != -1)
        {
            byte valueType = in.readByte();
            try
            {
                // value types 14 and 15 carry links, all others carry attributes
                if (valueType != 14
                    && valueType != 15)
                {
                    switch (id)
                    {
                        // Value type 2 carries no payload, so the default of 0 is kept. Any other
                        // value is cast to short, so a stored 70000 becomes 4464.
                        case ATTR_POSITION_ID :
                            // value type 2 carries no payload, the default is kept
                            if (valueType != 2)
                                aPosition = (short) readInteger(in, valueType);
                            break;
                        case ATTR_BLOCK_ID :
                            // Value type 0 means false and 1 means true, each with no payload. Any
                            // other type is consumed through readVoid so the stream stays aligned,
                            // and aBlock keeps its current value.
                            if (valueType == 0)
                                break;
                            else if (valueType == 1)
                                aBlock = true;
                            else
                                readVoid(in, valueType);
                            break;
                        case ATTR_ORIGINAL_TEXT_ID :
                            // Value type 12 stands for an empty text and is stored as "" rather
                            // than read.
                            if (valueType == 12)
                                aOriginalText = "";
                            else
                                aOriginalText = readString(in, valueType);
                            break;
                        case ATTR_STATUS_ID :
                            if (valueType != 2)
                                aStatus = (int) readInteger(in, valueType);
                            break;
                        // Ids this class does not know go to readVoid. Records for attributes it
                        // lacks then do not stop the loop.
                        default :
                            readVoid(in, valueType);
                    }
                }
                else
                {
                    switch (id)
                    {
                        case LINK_TYPE_ID :
                            readUNLink(in, valueType, LINK_TYPE_INDEX, (byte) 17, (byte) 0);
                               break;
                        case LINK_OPERATION_NODE_ID :
                            readUNLink(in, valueType, LINK_OPERATION_NODE_INDEX, (byte) 17, (byte) 0);
                               break;
                        case LINK_PREDICATE_NODE_ID :
                            readUULink(in, valueType, LINK_PREDICATE_NODE_INDEX, (byte) 16);
                               break;
                        case LINK_LEFT_OF_OPERATOR_NODE_ID :
                            readUULink(in, valueType, LINK_LEFT_OF_OPERATOR_NODE_INDEX, (byte) 16);
                               break;
                        case LINK_RIGHT_OF_OPERATOR_NODE_ID :
                            readUULink(in, valueType, LINK_RIGHT_OF_OPERATOR_NODE_INDEX, (byte) 17);
                               break;
                        case LINK_CONDITION_OF_BRANCHING_NODE_ID :
                            readUULink(in, valueType, LINK_CONDITION_OF_BRANCHING_NODE_INDEX, (byte) 16);
                               break;
                        case LINK_BRANCHING_NODE_ID :
                            readUNLink(in, valueType, LINK_BRANCHING_NODE_INDEX, (byte) 17, (byte) 0);
                               break;
                        case LINK_DELIMITER_NODE_ID :
                            readUNLink(in, valueType, LINK_DELIMITER_NODE_INDEX, (byte) 16, (byte) 0);
                               break;
                        case LINK_STATEMENT_NODE_ID :
                            readUNLink(in, valueType, LINK_STATEMENT_NODE_INDEX, (byte) 18, (byte) 0);
                               break;
                        case LINK_PREVIOUS_EXPRESSION_NODE_ID :
                            // The fourth argument is the slot on the other node. Previous here
                            // pairs with Next there, the same pair of slots that
                            // addPreviousExpressionNode fills.
                            readUULink(in, valueType, LINK_PREVIOUS_EXPRESSION_NODE_INDEX, LINK_NEXT_EXPRESSION_NODE_INDEX);
                               break;
                        case LINK_NEXT_EXPRESSION_NODE_ID :
                            readUULink(in, valueType, LINK_NEXT_EXPRESSION_NODE_INDEX, LINK_PREVIOUS_EXPRESSION_NODE_INDEX);
                               break;
                        case LINK_REFERENCED_BY_STATEMENT_NODE_ID :
                            readUULink(in, valueType, LINK_REFERENCED_BY_STATEMENT_NODE_INDEX, (byte) 17);
                               break;
                        default :
                            readVoid(in, valueType);
                    }
                }
            }
            catch (ClassCastException e)
            {
            }
            id = in.readShort();
        }
    }

}
