package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIRParserNode is the abstract base class of the expression nodes built by the parser
 * (branching, delimiter, operator, predicate and statement nodes).
 * It adds no attribute and no link to {@link MITI.sdk.MIRExpressionNode MIRExpressionNode}.
 */
public abstract class MIRParserNode
    extends MIRExpressionNode
{

    public static final byte nbAttributes = 8;
    /**
     * Adds no link of its own; MIROperatorNode's first own slot is 16.
     */
    public static final byte nbLinks = 16;

    public MIRParserNode()
    {
        super();
        init();
    }

    public short getElementType()
    {
        // Matches the id given to the meta class below, which is flagged true, like MIRPackage's.
        return 116;
    }


    //--------------------------------------------------------------
    //  Meta Class to serialize this class.
    //--------------------------------------------------------------
    protected static MIRMetaClass metaClass = new MIRMetaClass(
        MIRExpressionNode.metaClass,
        (short)116 /* ParserNode */, true, 0, 0);
    private static final long serialVersionUID = 8911830864055010916L;

    static
    {
        // No links or attributes to register, so init() is the only step.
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
        // No fields of its own, so only the end marker is written.
        out.writeShort(-1);
    }

    // Deserialize the object.
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Every entry up to the -1 marker is skipped with readVoid, whatever its type.
        short id = in.readShort();
        while ( id != -1)
        {
            byte valueType = in.readByte();
            try
            {
                if ( valueType == (14) || valueType == (15) ) // link entry
                    switch(id)
                    {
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

           id = in.readShort();
        }
    }
}
