/*
 * A parser node that links to one condition expression node and to a collection of expression
 * nodes through its link slots 16 and 17. Each add method writes both ends of a link, so the
 * expression node points back through its own slot 9 or 10, and each remove method clears both
 * ends. A static meta class registers the two links by id and index. writeObject and readObject
 * stream the links as id-tagged entries that end with -1.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRBranchingNode
    extends MIRParserNode
{

    /**
     * Counts of attribute and link slots for this class; the link indices 16 and 17 below are the
     * two highest that fit under nbLinks of 18.
     */
    public static final byte nbAttributes = 8;
    public static final byte nbLinks = 18;

    /**
     * Each link has a factory type, a stream id and the index of its slot in the links array; the
     * ids 268 and 269 are the keys readObject switches on.
     */
    static final byte LINK_CONDITION_EXPRESSION_NODE_FACTORY_TYPE = -1;
    public static final short LINK_CONDITION_EXPRESSION_NODE_ID = 268;
    public static final byte LINK_CONDITION_EXPRESSION_NODE_INDEX = 16;

    static final byte LINK_EXPRESSION_NODE_FACTORY_TYPE = 0;
    public static final short LINK_EXPRESSION_NODE_ID = 269;
    public static final byte LINK_EXPRESSION_NODE_INDEX = 17;


    public MIRBranchingNode()
    {
        init();
    }

    /**
     * Copy constructor used by clone: init prepares this object first, then setFrom copies from
     * pSrc.
     */
    public MIRBranchingNode(MIRBranchingNode pSrc)
    {
        init();
        setFrom(pSrc);
    }

    public Object clone()
    {
        return new MIRBranchingNode(this);
    }

    /**
     * Returns 103, the same element type the meta class below is built with.
     */
    public short getElementType()
    {
        return 103;
    }

    /**
     * A null argument reaches finalEquals, since casting null raises no ClassCastException; only
     * an object of another class returns false here.
     */
    public boolean equals(Object pObject)
    {
        try
        {
            return finalEquals((MIRBranchingNode)pObject);
        }
        catch(ClassCastException pException)
        {
            // Can happen if [pObject] is not a [MIRBranchingNode].
            return false;
        }
    }
    //--------------------------------------------------------------
    //  ConditionExpressionNode of BranchingNode
    //--------------------------------------------------------------

    /**
     *  Add a link between this BranchingNode and the referenced ExpressionNode.
     */
    public final boolean addConditionExpressionNode(MIRExpressionNode pExpressionNode)
    {
        // The link is one-to-one. It is made only when this node has no condition and the
        // expression node's slot 9 is empty, so an existing link is never overwritten and false is
        // returned instead. A null argument throws NullPointerException.
        if(links[16] == null && pExpressionNode.links[9] == null)
        {
            links[16] = pExpressionNode;
            pExpressionNode.links[9] = this;
            return true;
        }

        return false;
    }

    /**
     *  Get the linked ExpressionNode.
     */
    public final MIRExpressionNode getConditionExpressionNode()
    {
        return (MIRExpressionNode)links[16];
    }

    /**
     *  Remove the link between this BranchingNode and the referenced ExpressionNode.
     */
    public final boolean removeConditionExpressionNode()
    {
        // Returns false when no condition is set; otherwise clears the expression node's back
        // pointer in slot 9 before this side, so neither end keeps a stale reference.
        if(links[16] == null)
            return false;
        ((MIRObject)links[16]).links[9] = null;
        links[16] = null;
        return true;
    }

    //--------------------------------------------------------------
    //  ExpressionNode of BranchingNode
    //--------------------------------------------------------------

    /**
     *  Add a link between the given ExpressionNode and this BranchingNode.
     */
    public final boolean addExpressionNode(MIRExpressionNode pExpressionNode)
    {
        // The link is stored from the expression node's side, using its slot 10 and this node's
        // slot 17 with factory type 0; removeExpressionNode, removeExpressionNodes and readObject
        // use the same pair.
        return pExpressionNode.addUNLink((byte)10,
                (byte)17 /* BranchingNode->ExpressionNode [269] */, (byte)0,
                (MIRObject)this);
    }

    /**
     *  Get the number of linked ExpressionNodes.
     */
    public final int getExpressionNodeCount()
    {
        // Slot 17 stays null until the first expression node is linked. Each reader below handles
        // null by returning 0, false, null, an empty iterator or an empty ByPosition, and never
        // creates the collection.
        if(links[17] == null)
            return 0;
        return ((MIRCollection)links[17]).size();
    }

    public final boolean containsExpressionNode(MIRExpressionNode pExpressionNode)
    {
        if(links[17] == null)
            return false;
        return ((MIRCollection)links[17]).contains(pExpressionNode);
    }

    public final MIRExpressionNode getExpressionNode(String pName)
    {
        if(links[17] == null)
            return null;
        return (MIRExpressionNode)((MIRCollection)links[17]).get(pName);
    }

    public final MIRIterator getExpressionNodeIterator()
    {
        if(links[17] == null)
            return new MIRNullIterator(null);
        return ((MIRCollection)links[17]).readOnlyIterator();
    }

    public final MIRExpressionNode.ByPosition getExpressionNodeByPosition()
    {
        if(links[17] == null)
            return new MIRExpressionNode.ByPosition();
        return new MIRExpressionNode.ByPosition((MIRCollection)links[17]);
    }

    /**
     *  Remove the link between the given ExpressionNode and this BranchingNode.
     */
    public final boolean removeExpressionNode(MIRExpressionNode pExpressionNode)
    {
        return removeNULink((byte)17 /* BranchingNode->ExpressionNode [269] */,
                (byte)10, pExpressionNode);
    }

    /**
     *  Remove all links between linked ExpressionNodes and this BranchingNode.
     */
    public final void removeExpressionNodes()
    {
        if(links[17] != null)
            removeAllNULink((byte)17 /* BranchingNode->ExpressionNode [269] */,
                (byte)10);
    }


    //--------------------------------------------------------------
    //  Meta Class to serialize this class.
    //--------------------------------------------------------------
    protected static MIRMetaClass metaClass = new MIRMetaClass(
        MIRParserNode.metaClass,
        (short)103 /* BranchingNode */, false, 0, 2);
    private static final long serialVersionUID = 8911830864055010903L;

    static
    {
        // Each meta link is built with metaClass and not kept, so it takes effect only through its
        // constructor; both are created before metaClass.init runs.
        new MIRMetaLink( metaClass,
            LINK_CONDITION_EXPRESSION_NODE_INDEX,
            LINK_CONDITION_EXPRESSION_NODE_ID, "Condition", true,
            (byte)3,
            LINK_CONDITION_EXPRESSION_NODE_FACTORY_TYPE,
            (short)113, (short)294);
        new MIRMetaLink( metaClass,
            LINK_EXPRESSION_NODE_INDEX,
            LINK_EXPRESSION_NODE_ID, "", false,
            (byte)3,
            LINK_EXPRESSION_NODE_FACTORY_TYPE,
            (short)113, (short)295);
        metaClass.init();
    }

    public static MIRMetaClass staticGetMetaClass()
    {
        return metaClass;
    }

    public MIRMetaClass getMetaClass()
    {
        return metaClass;
    }

    public void resolvePlaceholder(MIRObject pObj)
    {
        super.resolvePlaceholder(pObj);
    }

    // Serialize the object.
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // Writes each link as an id-tagged entry and ends with -1, the marker readObject loops
        // until.
        writeURLink(out, LINK_CONDITION_EXPRESSION_NODE_ID, links[LINK_CONDITION_EXPRESSION_NODE_INDEX]);
        writeNRLink(out, LINK_EXPRESSION_NODE_ID, (MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]);
        out.writeShort(-1);
    }

    // Deserialize the object.
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Reads an id, then a value-type byte; tags 14 and 15 mark link entries dispatched by link
        // id, and any other id or tag is skipped with readVoid so unknown entries do not stop the
        // read.
        short id = in.readShort();
        while ( id != -1)
        {
            byte valueType = in.readByte();
            try
            {
                if ( valueType == (14) || valueType == (15) ) // link entry
                    switch(id)
                    {
                        case LINK_CONDITION_EXPRESSION_NODE_ID:
                            readUULink(in, valueType, LINK_CONDITION_EXPRESSION_NODE_INDEX,
                                (byte)9);
                            break;
                        case LINK_EXPRESSION_NODE_ID:
                            readNULink(in, valueType, LINK_EXPRESSION_NODE_INDEX,
                                LINK_EXPRESSION_NODE_FACTORY_TYPE, (byte)10);
                            break;
                        default:
                            readVoid(in, valueType);
                    }
                else
                    switch(id)
                    {
                        default:
                            readVoid(in, valueType);
                    }
           }
           catch(ClassCastException posObj)
           {
                // Can happen if this object is not of the right class.
           }

           // The next id is read even after a ClassCastException, so one mismatched entry is
           // dropped and the loop goes on.
           id = in.readShort();
        }
    }
}
