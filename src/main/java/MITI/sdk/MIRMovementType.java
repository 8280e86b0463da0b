/*
 * Defines six movement codes, 0 to 5, and passes them with their display labels and upper-case
 * names to MIREnumeration; the static helpers convert between a code and its label.
 */
package MITI.sdk;

public class MIRMovementType
    extends MIREnumeration
{
    public static final byte INSERT = 0;
    public static final byte UPDATE = 1;
    public static final byte DELETE = 2;
    public static final byte NULL = 3;
    public static final byte INITIALIZE = 4;
    public static final byte INSERT_UPDATE = 5;

    /**
     * These arrays are parallel, so entry i of each describes one code and they must keep the same
     * order and length; index 5, for example, pairs INSERT_UPDATE with "Insert Update".
     */
    private static final int[] items = { INSERT, UPDATE, DELETE, NULL, INITIALIZE, INSERT_UPDATE };
    private static final String[] labels = { "Insert", "Update", "Delete", "Null", "Initialize", "Insert Update" };
    private static final String[] cppStrings = { "INSERT", "UPDATE", "DELETE", "NULL", "INITIALIZE", "INSERT_UPDATE" };

    public MIRMovementType()
    {
        super(items, labels, cppStrings);
    }

    public MIRMovementType(final MIRMetaAttribute metaAttribute, final Object value)
    {
        super(items, labels, cppStrings, value);
    }

    public static final String toString(final byte item)
    {
        return toString(items, labels, item);
    }

    public static final byte parseString(final String label)
    {
        // The byte cast keeps every defined code, since each is between 0 and 5.
        return (byte)parseString(items, labels, label);
    }
}
