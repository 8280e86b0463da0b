/*
 * Enumeration of the four grouping kinds, backed by parallel arrays of codes, labels and
 * upper-case names that the inherited MIREnumeration helpers use to convert between a byte code
 * and its label.
 */
package MITI.sdk;

public class MIRGroupingType extends MIREnumeration
{

    public MIRGroupingType()
    {
        super(items, labels, cppStrings);
    }

    public MIRGroupingType(MIRMetaAttribute metaAttr, Object value)
    {
        super(items, labels, cppStrings, value);
    }

    public static final String toString(byte value)
    {
        return MIREnumeration.toString(items, labels, value);
    }

    public static final byte parseString(String value)
    {
        return (byte)MIREnumeration.parseString(items, labels, value);
    }

    public static final byte OR = 0;
    public static final byte SEQUENCE = 1;
    public static final byte LEAF = 2;
    public static final byte ALL = 3;
    /**
     * The three arrays must keep the same order, so that items[i] pairs with labels[i] and
     * cppStrings[i].
     */
    private static final int items[] = {
        OR, SEQUENCE, LEAF, ALL
    };
    private static final String labels[] = {
        "Or", "Sequence", "Leaf", "All"
    };
    private static final String cppStrings[] = {
        "OR", "SEQUENCE", "LEAF", "ALL"
    };

}
