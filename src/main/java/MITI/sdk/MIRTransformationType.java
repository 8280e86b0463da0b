package MITI.sdk;

/**
 * MIRTransformationType lists the supported transformation types.
 */
public class MIRTransformationType extends MIREnumeration {
    /**
     * Definition of possible values.
     */
    public static final byte UNKNOWN = 0;

    /**
     * items, labels and cppStrings are parallel arrays. The entry at each position describes the
     * same value, so all three must grow together.
     */
    private static final int[] items = { UNKNOWN };

    private static final String[] labels = { "Unknown" };

    private static final String[] cppStrings = { "UNKNOWN" };

    /**
     * Build a new MIRTransformationType with initialized properties.
     */
    public MIRTransformationType() {
        super(items, labels, cppStrings);
    }

    /**
     * Build a new MIRTransformationType from a value.
     * 
     * @param metaAttribute the meta attribute
     * @param _value      the value
     */
    public MIRTransformationType(MIRMetaAttribute metaAttribute, Object _value) {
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
     * Convert a string to a MIRTransformationType value.
     * 
     * @param str the string
     * @return the value
     */
    public final static byte parseString(String str) {
        // Narrowed to byte to match the type of UNKNOWN.
        return (byte) parseString(items, labels, str);
    }
}
