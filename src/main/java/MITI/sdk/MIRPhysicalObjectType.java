package MITI.sdk;

/**
 * MIRPhysicalObjectType lists the types of physical objects (ObjectType of MIRPhysicalObject).
 */
public class MIRPhysicalObjectType extends MIREnumeration {
    /** Undefined */
    public static final byte UNDEFINED = 0;

    /**
     * The three arrays are parallel. Entry i of items, labels and cppStrings describes the same
     * value, so all three must keep the same length and order.
     */
    private static final int[] items = { UNDEFINED };

    private static final String[] labels = { "Undefined" };

    private static final String[] cppStrings = { "UNDEFINED" };

    /**
     * Build a new MIRPhysicalObjectType with initialized properties.
     */
    public MIRPhysicalObjectType() {
        super(items, labels, cppStrings);
    }

    /**
     * Build a new MIRPhysicalObjectType from a value.
     * 
     * @param metaAttribute the meta attribute
     * @param _value      the value
     */
    public MIRPhysicalObjectType(MIRMetaAttribute metaAttribute, Object _value) {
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
}
