package MITI.sdk;

/**
 * Target-type enumeration. items, labels and cppStrings are parallel arrays, so a new constant
 * must be added at the same position in all three.
 */
public class MIRPhysicalTargetType extends MIREnumeration {
  public MIRPhysicalTargetType() { super(items, labels, cppStrings); }
  public MIRPhysicalTargetType(MIRMetaAttribute mirmetaAttribute, Object object) { super(items, labels, cppStrings,object); }
  /** Undefined */
  public static final byte UNDEFINED = 0;
  /** Db2 */
  public static final byte DB2 = 1;
  /** Oracle */
  public static final byte ORACLE = 2;
  /** NCR */
  public static final byte NCR = 3;

  private static final int[] items = new int[] { UNDEFINED, DB2, ORACLE, NCR};
  private static final String[] labels = new String[] { "Undefined", "Db2", "Oracle", "Ncr"};
  private static final String[] cppStrings = new String[] { "UNDEFINED", "DB2", "ORACLE", "NCR"};
  /** To get the label from an item
   * @param item An item of an enum.
   * @returns The associated label
   */
  public static final String toString(byte item) {
    return toString(items, labels, item);
  }

  /** To get the item associated with a label
   * @param label The label of one of the items
   * @returns The associated item
   */
  public static final byte parseString(String label) {
    // The parsed item is narrowed to byte, which holds every item value here (0 to 3).
    return (byte)parseString(items, labels, label);
  }
}
