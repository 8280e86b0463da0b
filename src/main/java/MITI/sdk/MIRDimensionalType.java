/*
 * Four byte codes, 0 to 3, each paired with a display label and an identifier string; the tables
 * go to MIREnumeration, whose static helpers also convert a code to its label and back.
 */
package MITI.sdk;

public class MIRDimensionalType extends MIREnumeration {

	public static final byte FIXED = 0;
	public static final byte TYPE_1 = 1;
	public static final byte TYPE_2 = 2;
	public static final byte TYPE_3 = 3;
	/**
	 * Parallel to labels and cppStrings: entry i of each describes the same item, so all three
	 * change together.
	 */
	private static final int items[] = {
		FIXED,
		TYPE_1,
		TYPE_2,
		TYPE_3
	};
	private static final String labels[] = {
		"Fixed",
		"Type 1",
		"Type 2",
		"Type 3"
	};
	private static final String cppStrings[] = {
		"FIXED",
		"TYPE_1",
		"TYPE_2",
		"TYPE_3"
	};

	public MIRDimensionalType() {
		super(items, labels, cppStrings);
	}

	public MIRDimensionalType(MIRMetaAttribute attributeForValidation, Object value) {
		super(items, labels, cppStrings, value);
	}
	
	public static final String toString(byte enumItem) {
		return MIREnumeration.toString(items, labels, enumItem);
	}
	
	public static final byte parseString(String labelString) {
		return (byte) MIREnumeration.parseString(items, labels, labelString);
	}

}
