/*
 * Enumeration of aggregation operators, each a byte code from SUM at 0 to UNKNOWN at 7, with a
 * display label and an upper-case string. Three parallel arrays are handed to MIREnumeration,
 * which performs the conversions.
 */
package MITI.sdk;

public class MIRAggregationOperatorType extends MIREnumeration {

  public static final byte SUM      = 0;
  public static final byte AVERAGE  = 1;
  public static final byte COUNT    = 2;
  public static final byte MIN      = 3;
  public static final byte MAX      = 4;
  public static final byte STDDEV   = 5;
  public static final byte VARIANCE = 6;
  public static final byte UNKNOWN  = 7;

  /**
   * items, labels and cppStrings must keep the same order and length, since position i in each
   * describes one code; index 2 pairs COUNT with "Count" and "COUNT".
   */
  private static final int items[] = new int[] { SUM,
      AVERAGE, COUNT, MIN, MAX,
      STDDEV, VARIANCE, UNKNOWN };
  private static final String labels[] = new String[] { "Sum", "Average", "Count", "Min", "Max", "Stddev", "Variance", "Unknown" };
  private static final String cppStrings[] = new String[] { "SUM", "AVERAGE", "COUNT", "MIN", "MAX", "STDDEV", "VARIANCE", "UNKNOWN" };

  public MIRAggregationOperatorType() {
    super(items, labels, cppStrings);
  }

  /**
   * metaAttribute is ignored; only object is passed up.
   */
  public MIRAggregationOperatorType(MIRMetaAttribute metaAttribute, Object object) {
    super(items, labels, cppStrings, object);
  }

  public static final String toString(byte value) {
    return toString(items, labels, value);
  }

  /**
   * Passes labels, not cppStrings, to the shared lookup and narrows its int result to a byte.
   */
  public static final byte parseString(String str) {
    return (byte) parseString(items, labels, str);
  }

}
