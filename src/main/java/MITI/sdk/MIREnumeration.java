package MITI.sdk;

/**
 * MIREnumeration is the base class of the enumeration wrappers (MIRLinkType,
 * MIRTriggerType, MIRConcurrencyType, ...).
 * <p>Each enumeration is described by three parallel arrays: the items (values),
 * their labels (used by toString/set(String)) and their C++ names (used by
 * toCppString/setCppString). The wrapped value is a byte (physical type java.lang.Byte).
 */
public abstract class MIREnumeration implements MIRTypeWrapper
{
    private final int[] items;
    private final String[] labels;
    private final String[] cppStrings;
    private int value;

    /**
     * Creates an enumeration set to its first item.
     * @param items the values of the enumeration
     * @param labels the labels of the values
     * @param cppStrings the C++ names of the values
     */
    protected MIREnumeration(int[] items, String[] labels, String[] cppStrings)
    {
        this.items = items;
        this.labels = labels;
        this.cppStrings = cppStrings;
        if (items.length > 0)
            value = items[0];
    }

    /**
     * Creates an enumeration set to a value.
     * @param items the values of the enumeration
     * @param labels the labels of the values
     * @param cppStrings the C++ names of the values
     * @param value the value (a Number)
     */
    protected MIREnumeration(int[] items, String[] labels, String[] cppStrings, Object value)
    {
        this(items, labels, cppStrings);
        if (!set(value))
            throw new IllegalArgumentException();
    }

    public Object get()
    {
        return new Byte((byte)value);
    }

    public boolean set(Object newValue)
    {
        if (!(newValue instanceof Number))
            return false;
        value = ((Number)newValue).intValue();
        return true;
    }

    public String toString()
    {
        return toString(items, labels, value);
    }

    public boolean set(String str)
    {
        int item = parseString(items, labels, str);
        if (item == -1)
            return false;
        value = item;
        return true;
    }

    public String toCppString()
    {
        return toString(items, cppStrings, value);
    }

    public boolean setCppString(String str)
    {
        int item = parseString(items, cppStrings, str);
        if (item == -1)
            return false;
        value = item;
        return true;
    }

    /**
     * Returns the label of an item.
     * @param items the values of the enumeration
     * @param labels the labels of the values
     * @param item the value
     * @return the label, or the value itself if it is not an item
     */
    protected static final String toString(int[] items, String[] labels, int item)
    {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == item)
                return labels[i];
        }
        return Integer.toString(item);
    }

    /**
     * Returns the item of a label.
     * @param items the values of the enumeration
     * @param labels the labels of the values
     * @param label the label
     * @return the value, or -1 if the label is unknown
     */
    protected static final int parseString(int[] items, String[] labels, String label)
    {
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label))
                return items[i];
        }
        return -1;
    }
}
