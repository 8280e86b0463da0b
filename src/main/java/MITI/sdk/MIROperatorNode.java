/*
 * Models an operator node of parsed source that holds a left and a right expression node as its
 * operands, each in its own single slot. Linking is one-to-one and done by hand: an operand is
 * accepted only when both this node's slot and the operand's matching back slot are empty, and
 * then both are set together. The left operand uses back slot 7 and the right one back slot 8, and
 * readObject passes the same numbers, so those places must change together. Static initialisation
 * registers both meta links before metaClass.init, and writeObject and readObject carry both
 * operand links.
 */
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIROperatorNode represents an operator of the source code, with its left and right operands.
 */
public class MIROperatorNode
    extends MIRParserNode
{

    public static final byte nbAttributes = 8;
    public static final byte nbLinks = 18;

    static final byte LINK_LEFT_EXPRESSION_NODE_FACTORY_TYPE = -1;
    public static final short LINK_LEFT_EXPRESSION_NODE_ID = 307;
    /**
     * Indices 16 and 17 are the last two below nbLinks 18.
     */
    public static final byte LINK_LEFT_EXPRESSION_NODE_INDEX = 16;

    static final byte LINK_RIGHT_EXPRESSION_NODE_FACTORY_TYPE = -1;
    public static final short LINK_RIGHT_EXPRESSION_NODE_ID = 308;
    public static final byte LINK_RIGHT_EXPRESSION_NODE_INDEX = 17;


    public MIROperatorNode()
    {
        init();
    }

    public MIROperatorNode(MIROperatorNode pSrc)
    {
        init();
        // init precedes setFrom so the copy lands on freshly prepared state; clone uses this
        // constructor.
        setFrom(pSrc);
    }

    public Object clone()
    {
        return new MIROperatorNode(this);
    }

    public short getElementType()
    {
        return 115;
    }

    public boolean equals(Object pObject)
    {
        try
        {
            // A null argument casts without error and reaches finalEquals; only an object of
            // another class ends in false.
            return finalEquals((MIROperatorNode)pObject);
        }
        catch(ClassCastException pException)
        {
            // Can happen if [pObject] is not a [MIROperatorNode].
            return false;
        }
    }
    //--------------------------------------------------------------
    //  LeftExpressionNode of OperatorNode
    //--------------------------------------------------------------

    /**
     *  Add a link between this OperatorNode and its left operand.
     */
    public final boolean addLeftExpressionNode(MIRExpressionNode pExpressionNode)
    {
        // Slot 7 of the operand is set to point back at this node; if either slot is already taken
        // nothing changes and false is returned, so an expression node cannot be the left operand
        // of two operators.
        if(links[LINK_LEFT_EXPRESSION_NODE_INDEX] == null && pExpressionNode.links[7] == null)
        {
            links[LINK_LEFT_EXPRESSION_NODE_INDEX] = pExpressionNode;
            pExpressionNode.links[7] = this;
            return true;
        }

        return false;
    }

    /**
     *  Get the left operand.
     */
    public final MIRExpressionNode getLeftExpressionNode()
    {
        // Null until addLeftExpressionNode succeeds or readObject restores the link.
        return (MIRExpressionNode)links[LINK_LEFT_EXPRESSION_NODE_INDEX];
    }

    //--------------------------------------------------------------
    //  RightExpressionNode of OperatorNode
    //--------------------------------------------------------------

    /**
     *  Add a link between this OperatorNode and its right operand.
     */
    public final boolean addRightExpressionNode(MIRExpressionNode pExpressionNode)
    {
        // Same check with back slot 8, so one node may be the left operand of one operator and the
        // right of another, but never the right operand of two.
        if(links[LINK_RIGHT_EXPRESSION_NODE_INDEX] == null && pExpressionNode.links[8] == null)
        {
            links[LINK_RIGHT_EXPRESSION_NODE_INDEX] = pExpressionNode;
            pExpressionNode.links[8] = this;
            return true;
        }

        return false;
    }

    /**
     *  Get the right operand.
     */
    public final MIRExpressionNode getRightExpressionNode()
    {
        return (MIRExpressionNode)links[LINK_RIGHT_EXPRESSION_NODE_INDEX];
    }


    //--------------------------------------------------------------
    //  Meta Class to serialize this class.
    //--------------------------------------------------------------
    protected static MIRMetaClass metaClass = new MIRMetaClass(
        MIRParserNode.metaClass,
        (short)115 /* OperatorNode */, false, 0, 2);
    private static final long serialVersionUID = 8911830864055010915L;

    static
    {
        // Both meta links must exist before metaClass.init at the end of this block.
        new MIRMetaLink( metaClass,
            LINK_LEFT_EXPRESSION_NODE_INDEX,
            LINK_LEFT_EXPRESSION_NODE_ID, "Left", true,
            (byte)3,
            LINK_LEFT_EXPRESSION_NODE_FACTORY_TYPE,
            (short)113, (short)292);
        new MIRMetaLink( metaClass,
            LINK_RIGHT_EXPRESSION_NODE_INDEX,
            LINK_RIGHT_EXPRESSION_NODE_ID, "Right", true,
            (byte)3,
            LINK_RIGHT_EXPRESSION_NODE_FACTORY_TYPE,
            (short)113, (short)293);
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
        // Each operand is written under its link id, 307 or 308, which are the ids readObject
        // dispatches on.
        writeURLink(out, LINK_LEFT_EXPRESSION_NODE_ID, links[LINK_LEFT_EXPRESSION_NODE_INDEX]);
        writeURLink(out, LINK_RIGHT_EXPRESSION_NODE_ID, links[LINK_RIGHT_EXPRESSION_NODE_INDEX]);
        // The -1 marker ends the entries; readObject's loop stops on it.
        out.writeShort(-1);
    }

    // Deserialize the object.
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        short id = in.readShort();
        while ( id != -1)
        {
            byte valueType = in.readByte();
            try
            {
                if ( valueType == (14) || valueType == (15) ) // link entry
                    switch(id)
                    {
                        case LINK_LEFT_EXPRESSION_NODE_ID:
                            // Passes back slot 7, the same slot addLeftExpressionNode sets on the
                            // operand.
                            readUULink(in, valueType, LINK_LEFT_EXPRESSION_NODE_INDEX,
                                (byte)7);
                            break;
                        case LINK_RIGHT_EXPRESSION_NODE_ID:
                            // Back slot 8 mirrors addRightExpressionNode.
                            readUULink(in, valueType, LINK_RIGHT_EXPRESSION_NODE_INDEX,
                                (byte)8);
                            break;
                        default:
                            // Other link ids are handed to readVoid, as is every attribute entry
                            // in the branch below.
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

           // The loop ends only at an id of -1; a cast failure above drops just that entry and
           // reading continues here.
           id = in.readShort();
        }
    }
}
