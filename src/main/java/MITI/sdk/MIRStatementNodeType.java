/*
 * Enumerates seven statement kinds with codes 0 through 6, each paired by position with a label
 * and an upper-case string, and converts between code and label through MIREnumeration.
 */
package MITI.sdk;

public class MIRStatementNodeType extends MIREnumeration {

	public final static byte FORMULA = 0;
	public final static byte SELECT = 1;
	public final static byte INSERT = 2;
	public final static byte UPDATE = 3;
	public final static byte REFERENCE = 4;
	public final static byte CREATE_VIEW = 5;
	public final static byte UNION = 6;

	/**
	 * The arrays are matched by position, so code 5 pairs with the label "Create View" and the
	 * string "CREATE VIEW", which keeps its space.
	 */
	private static final int[] items = { FORMULA, SELECT, INSERT, UPDATE, REFERENCE, CREATE_VIEW, UNION };
	private static final String[] labels = { "Formula", "Select", "Insert", "Update", "Reference", "Create View", "Union" };
	private static final String[] cppStrings = { "FORMULA", "SELECT", "INSERT", "UPDATE", "REFERENCE", "CREATE VIEW", "UNION" };

	// Constructor

	public MIRStatementNodeType() {
		super(items, labels, cppStrings);
	}

	public MIRStatementNodeType(final MIRMetaAttribute meta, final Object value) {
		super(items, labels, cppStrings, value);
	}

	// Methods

	public final static String toString(final byte value) {
		return MIREnumeration.toString(items, labels, value);
	}

	public final static byte parseString(final String value) {
		// The int from MIREnumeration.parseString is narrowed to a byte, which holds every code
		// from 0 to 6 without loss.
		return (byte) MIREnumeration.parseString(items, labels, value);
	}
}
