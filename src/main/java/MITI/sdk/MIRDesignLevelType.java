package MITI.sdk;

/**
 * MIRDesignLevelType defines the design level a model object applies to: logical and physical, logical only or physical only.
 */
public class MIRDesignLevelType extends MIREnumeration {
    /** Applies to both levels (the default). */
    public static final byte LOGICAL_AND_PHYSICAL = 0;

    /** Applies to the logical level only. */
    public static final byte LOGICAL_ONLY = 1;

    /** Applies to the physical level only. */
    public static final byte PHYSICAL_ONLY = 2;

    /**
     * items, labels and cppStrings are read in parallel. Position i of each array describes the
     * same value, so an entry added or reordered in one must be matched in the other two.
     */
    private static final int[] items = { LOGICAL_AND_PHYSICAL, LOGICAL_ONLY, PHYSICAL_ONLY };

    private static final String[] labels = { "Logical And Physical", "Logical Only", "Physical Only" };

    private static final String[] cppStrings = { "LOGICAL_AND_PHYSICAL", "LOGICAL_ONLY", "PHYSICAL_ONLY" };

    /**
     * Build a new MIRDesignLevelType with initialized properties.
     */
    public MIRDesignLevelType() {
        // Every instance shares the same three static arrays.
        super(items, labels, cppStrings);
    }

    /**
     * Build a new MIRDesignLevelType from a value.
     * 
     * @param metaAttribute the meta attribute
     * @param _value      the value
     */
    public MIRDesignLevelType(MIRMetaAttribute metaAttribute, Object _value) {
        super(items, labels, cppStrings, _value);
    }
}
