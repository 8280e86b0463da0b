package MITI.sdk;

/**
 * MIRTriggerType defines 3 types for triggers: before, after and instead of
 * the default operation.
 */
public class MIRTriggerType extends MIREnumeration {
    /**
     * Definition of possible values.
     */
    public static final byte BEFORE = 0;

    public static final byte AFTER = 1;

    public static final byte INSTEAD_OF = 2;

    /**
     * items, labels and cppStrings are parallel arrays. Position 2 holds INSTEAD_OF, "Instead Of"
     * and "INSTEAD_OF"; reordering one array without the others pairs labels with the wrong
     * values.
     */
    private static final int[] items = { BEFORE, AFTER, INSTEAD_OF };

    private static final String[] labels = { "Before", "After", "Instead Of" };

    private static final String[] cppStrings = { "BEFORE", "AFTER",
            "INSTEAD_OF" };

    /**
     * Build a new MIRTriggerType with initialized properties.
     */
    public MIRTriggerType() {
        super(items, labels, cppStrings);
    }

    /**
     * Build a new MIRTriggerType from a value.
     * 
     * @param metaAttribute the meta attribute
     * @param _value      the value
     */
    public MIRTriggerType(MIRMetaAttribute metaAttribute, Object _value) {
        super(items, labels, cppStrings, _value);
    }

    /**
     * Get the string representation of an item.
     * 
     * @param item the item
     * @return the string
     */
    public final static String toString(byte item) {
        return toString(items, labels, item);
    }

    /**
     * Convert a string to a MIRTriggerType value.
     * 
     * @param str the string
     * @return the value
     */
    public final static byte parseString(String str) {
        // Returned as a byte to match the constants and the byte field MIRTrigger keeps its
        // trigger type in.
        return (byte) parseString(items, labels, str);
    }
}
