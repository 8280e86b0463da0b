package MITI.sdk;

/**
 * MIRClassCategoryType defines the category of a class (CppClassType): a database table, which may own triggers and stored procedures, or a class, which may own operations.
 */
public class MIRClassCategoryType extends MIREnumeration {
    /** A database table: its operations are triggers or stored procedures. */
    public static final byte TABLE = 0;

    /** A class: its operations are plain operations (the default). */
    public static final byte CLASS = 1;

    /**
     * The three arrays are parallel. Position i in items, labels and cppStrings describes the same
     * category, so a new category must be appended to all three in the same order.
     */
    private static final int[] items = { TABLE, CLASS };

    private static final String[] labels = { "Table", "Class" };

    private static final String[] cppStrings = { "TABLE", "CLASS" };

    /**
     * Build a new MIRClassCategoryType with initialized properties.
     */
    public MIRClassCategoryType() {
        // The value is left to the MIREnumeration superclass, which is given the item, label and
        // C++ string arrays.
        super(items, labels, cppStrings);
    }

    /**
     * Build a new MIRClassCategoryType from a value.
     * 
     * @param metaAttribute the meta attribute
     * @param _value      the value
     */
    public MIRClassCategoryType(MIRMetaAttribute metaAttribute, Object _value) {
        super(items, labels, cppStrings, _value);
    }
}
