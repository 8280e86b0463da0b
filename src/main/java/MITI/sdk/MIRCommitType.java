/*
 * Defines four commit-type byte codes, 0 to 3, with display labels and upper-case strings, and
 * converts between codes and labels through the shared MIREnumeration helpers.
 */
package MITI.sdk;

public class MIRCommitType extends MIREnumeration {

    public static final byte NONE = (byte) 0;
    public static final byte END = (byte) 1;
    public static final byte ROW = (byte) 2;
    public static final byte PERIODIC = (byte) 3;

    /**
     * The three arrays are matched by position, so a new item needs its label and string at the
     * same index in all three.
     */
    private static final int[] items = {
        NONE,
        END,
        ROW,
        PERIODIC };

    private static final String[] labels = {
        "None",
        "End",
        "Row",
        "Periodic" };

    private static final String[] cppStrings = {
        "NONE",
        "END",
        "ROW",
        "PERIODIC" };

    public MIRCommitType() {
        super(items, labels, cppStrings);
    }

    public MIRCommitType(MIRMetaAttribute pMetaAttribute, Object pObject) {
        super(items, labels, cppStrings, pObject);
    }

    public static final String toString(byte pItem) {
        return toString(items, labels, pItem);
    }

    public static final byte parseString(String pString) {
        return (byte) parseString(items, labels, pString);
    }

}
