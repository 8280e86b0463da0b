package MITI.sdk;

/**
 * MIRReferentialActionType defines the action taken on the related rows when a row referenced through an association role is inserted, updated or deleted (OnInsert, OnUpdate, OnDelete).
 */
public class MIRReferentialActionType extends MIREnumeration {
    /** No action (the default). */
    public static final byte NONE = 0;

    /** The operation is refused while related rows exist. */
    public static final byte RESTRICT = 1;

    /** The operation is propagated to the related rows. */
    public static final byte CASCADE = 2;

    /** The reference of the related rows is set to null. */
    public static final byte SET_NULL = 3;

    /** The reference of the related rows is set to its default value. */
    public static final byte SET_DEFAULT = 4;

    /**
     * items, labels and cppStrings are parallel: entry i of labels and cppStrings names the value
     * items[i], so CASCADE (2) reads "Cascade" and "CASCADE". A new action must go at the same
     * position in all three arrays.
     */
    private static final int[] items = { NONE, RESTRICT, CASCADE, SET_NULL, SET_DEFAULT };

    private static final String[] labels = { "None", "Restrict", "Cascade", "Set Null", "Set Default" };

    private static final String[] cppStrings = { "NONE", "RESTRICT", "CASCADE", "SET_NULL", "SET_DEFAULT" };

    /**
     * Build a new MIRReferentialActionType with initialized properties.
     */
    public MIRReferentialActionType() {
        super(items, labels, cppStrings);
    }

    /**
     * Build a new MIRReferentialActionType from a value.
     * 
     * @param metaAttribute the meta attribute
     * @param _value      the value
     */
    public MIRReferentialActionType(MIRMetaAttribute metaAttribute, Object _value) {
        // The meta attribute is not passed on; only the value reaches the superclass.
        super(items, labels, cppStrings, _value);
    }
}
