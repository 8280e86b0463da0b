package MITI.sdk;

/**
 * <code>MIRJoinType</code> is an enumeration of operations that may be 
 * performed on two related sets of data; it is used to define the
 * type field for a join (<code>MIRJoin</code>) object.
 * 
 * @see MITI.sdk.MIRJoin
 */
public class MIRJoinType extends MIREnumeration {

  /**
   * <b>INNER</b> represents <code>join</code> elements having
   * matching values in common fields.
   */
  public static final byte INNER = (byte) 0;

  /**
   * <b>FULL_OUTER</b> represents <code>join</code> elements
   * that result from a join based on combined values from two or more
   * tables.
   */
  public static final byte FULL_OUTER = (byte) 1;

  /**
   * <b>LEFT_OUTER</b> represents <code>join</code> elements
   * that are part of all the rows from the left hand side and complete
   * rows on the right hand side.
   */
  public static final byte LEFT_OUTER = (byte) 2;

  /**
   * <b>RIGHT_OUTER</b> represents <code>join</code> elements
   * that are part of all the rows from the right hand side and complete 
   * rows on the left hand side.
   */
  public static final byte RIGHT_OUTER = (byte) 3;

  /**
   * These are parallel arrays: position i of labels and cppStrings describes items[i], so all
   * three must keep the same order and length. For example, LEFT_OUTER (2) pairs with "Left Outer"
   * and "LEFT_OUTER".
   */
  private static final int[] items = {INNER, FULL_OUTER, LEFT_OUTER, RIGHT_OUTER};

  private static final String[] labels = {"Inner", "Full Outer", "Left Outer",
    "Right Outer"};

  private static final String[] cppStrings = {
                                               "INNER",
                                               "FULL_OUTER",
                                               "LEFT_OUTER",
                                               "RIGHT_OUTER"
                                             };

  /**
   * Creates an <code>MIRJoinType</code> object.
   */
  public MIRJoinType() {
  
    super(MIRJoinType.items, MIRJoinType.labels, MIRJoinType.cppStrings);
  }

  /**
   * Creates an <code>MIRJoinType</code> object of a specific type
   * by selecting a member of the <code>MIRJoinType</code> value set.
   * 
   * @param ma Reference to a <code>MIRMetaAttribute</code> object; not used.
   * @param value Object used to create the <b>enumeration</b> value.
   */
  public MIRJoinType(MIRMetaAttribute ma, Object value) {
  
    super(MIRJoinType.items, MIRJoinType.labels, MIRJoinType.cppStrings,
      value);
  }

  /**
   * Returns the string representation of the numeric value
   * associated with a join type.
   * 
   * @param joinType The join type whose string representation is
   * sought.
   */
  public static final String toString(byte joinType) {
  
    // Only items and labels are consulted, not cppStrings.
    return MIREnumeration.toString(
      MIRJoinType.items,
      MIRJoinType.labels,
      joinType
    );
  }

  /**
   * Returns the numeric value associated with a join type
   * 
   * @param joinType The string representation of the join type whose
   * numeric value is sought.
   */
  public static final byte parseString(String joinType) {
  
    // Every value in items lies in 0 through 3, so a result taken from items survives the byte
    // cast unchanged.
    return (byte) MIREnumeration.parseString(
      MIRJoinType.items,
      MIRJoinType.labels,
      joinType
    );
  }
}
