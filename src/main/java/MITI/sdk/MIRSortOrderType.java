/*
 * Enumerates three sort orders with codes 0, 1 and 2; each code is paired by position with a
 * display label and an upper-case string, and the static helpers convert between code and label
 * through MIREnumeration.
 */
package MITI.sdk;

public class MIRSortOrderType extends MIREnumeration {

	public final static byte DEFAULT = 0;
	public final static byte ASCENDING = 1;
	public final static byte DESCENDING = 2;

	/**
	 * All three arrays are matched by position, so a new value must be added at the same place in
	 * each.
	 */
	private static final int[] items = { DEFAULT, ASCENDING, DESCENDING };
	private static final String[] labels = { "Default", "Ascending", "Descending" };
	private static final String[] cppStrings = { "DEFAULT", "ASCENDING", "DESCENDING" };

	// Constructor

	public MIRSortOrderType() {
		super(items, labels, cppStrings);
	}

	public MIRSortOrderType(final MIRMetaAttribute meta, final Object value) {
		super(items, labels, cppStrings, value);
	}

	// Methods

	public final static String toString(final byte value) {
		return MIREnumeration.toString(items, labels, value);
	}

	public final static byte parseString(final String value) {
		return (byte) MIREnumeration.parseString(items, labels, value);
	}
}
