package MITI.sdk;

/**
 * MIRVisibilityType defines the visibility (C++ scope) of a class, a feature or a generalization.
 */
public class MIRVisibilityType extends MIREnumeration {
    /** Visible from everywhere (the default). */
    public static final byte PUBLIC = 0;

    /** Visible from the owner and its specializations. */
    public static final byte PROTECTED = 1;

    /** Visible from the owner only. */
    public static final byte PRIVATE = 2;

    /**
     * Parallel arrays: entry i of labels and cppStrings names items[i], so PRIVATE (2) is
     * "Private" and "PRIVATE". Keep the three arrays in the same order.
     */
    private static final int[] items = { PUBLIC, PROTECTED, PRIVATE };

    private static final String[] labels = { "Public", "Protected", "Private" };

    private static final String[] cppStrings = { "PUBLIC", "PROTECTED", "PRIVATE" };

    /**
     * Build a new MIRVisibilityType with initialized properties.
     */
    public MIRVisibilityType() {
        super(items, labels, cppStrings);
    }

    /**
     * Build a new MIRVisibilityType from a value.
     * 
     * @param metaAttribute the meta attribute
     * @param _value      the value
     */
    public MIRVisibilityType(MIRMetaAttribute metaAttribute, Object _value) {
        // The meta attribute argument is not passed to the superclass.
        super(items, labels, cppStrings, _value);
    }
}
