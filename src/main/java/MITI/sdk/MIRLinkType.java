package MITI.sdk;

/**
 * A link type enumeration. Use this to differentiate between a
 * reference, aggregation assembly, or aggregation part.
 */
public class MIRLinkType extends MIREnumeration {

    /** Non-aggregation link. */
    static final public byte REFERENCE = 0;

    /** Reverse link. */
    static final public byte REVERSE = 1;

    /** Aggregation assembly links. Everything on this side 
     * of the aggregation hierarchy will be deleted with
     * the object. */
    static final public byte AGGREGATION_ASSEMBLY = 2;

    /** Aggregation part link. */
    static final public byte AGGREGATION_PART = 3;

    /**
     * items, labels and cppStrings are parallel: entry i of each describes the same link type, so
     * they must keep the same length and order. REVERSE is not listed, so toString and parseString
     * cover only the other three.
     */
    static final private int items[] = 
        {
            REFERENCE, 
            AGGREGATION_ASSEMBLY, 
            AGGREGATION_PART, 
        };

    static final private String labels[] =
        {
            "Reference", "Aggregation Assembly", "Aggregation Part" 
        };

    // names used for C++ code generation
    static final private String cppStrings[] =
        {
            "REFERENCE", "AGGREGATION_ASSEMBLY", "AGGREGATION_PART"
        };


    public MIRLinkType() {
        super(items, labels, cppStrings);
    }

    public MIRLinkType(MIRMetaAttribute metaAttr, Object in) {
        super(items, labels, cppStrings, in);
    }

    public static final String toString(byte type) {return(toString(items, labels, type));}
    /**
     * The result is narrowed to byte before widening to short, so only the low eight bits survive.
     * The link type codes 0 to 3 fit.
     */
    public static final short parseString(String str) {return((short)(byte)MIREnumeration.parseString(items, labels, str));}
}
