/*
 * Defines five business rule kinds as byte codes 0 to 4 with parallel tables of display labels and
 * upper-case names, handed to MIREnumeration to convert codes to labels and back.
 */
package MITI.sdk;

public class MIRBusinessRuleType
    extends MIREnumeration
{

    public static final byte MIN_MAX = 0;
    public static final byte ENUMERATION_LIST = 1;
    public static final byte DEFAULT_VALUE = 2;
    public static final byte TEXT_PHYSICAL = 3;
    public static final byte TEXT_LOGICAL = 4;

    /**
     * Codes are widened with & 0xFF, so the table holds 0 to 255. Position i in items, labels and
     * cppStrings describes one kind: 2 pairs with Default Value.
     */
    private static final int [] items =
    {
        (int)(MIN_MAX & 0xFF),
        (int)(ENUMERATION_LIST & 0xFF),
        (int)(DEFAULT_VALUE & 0xFF),
        (int)(TEXT_PHYSICAL & 0xFF),
        (int)(TEXT_LOGICAL & 0xFF)
        };

    private static final String [] labels =
    {
        "Min Max",
        "Enumeration List",
        "Default Value",
        "Text Physical",
        "Text Logical"
        };

    private static final String [] cppStrings =
    {
        "MIN_MAX",
        "ENUMERATION_LIST",
        "DEFAULT_VALUE",
        "TEXT_PHYSICAL",
        "TEXT_LOGICAL"
        };



    public MIRBusinessRuleType()
    {
        super(items, labels, cppStrings);
    }

    public MIRBusinessRuleType(MIRMetaAttribute metaAttr, Object o)
    {
        super(items, labels, cppStrings, o);
    }


    public static final String toString(byte value)
    {
        return toString(items, labels, (int)value);
    }

    public static final byte parseString(String label)
    {
        return (byte)parseString(items, labels, label);
    }
}
