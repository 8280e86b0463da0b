/*
 * Enumeration of dimension kinds, values 0 to 2; MIRDimension's Type attribute names this class in
 * its meta attribute and defaults to REGULAR. The three arrays are parallel: position i of items,
 * labels and cppStrings describes the same value.
 */
package MITI.sdk;

public class MIRDimensionType extends MIREnumeration {

	//- ------------------------------------------------------------------------
//- Enumeration values
//- ------------------------------------------------------------------------
	public static final byte FACT 					= 0;
	public static final byte TIME					= 1;
	public static final byte REGULAR 				= 2;

	//- ------------------------------------------------------------------------
//- Enumeration tables for attributes
//- ------------------------------------------------------------------------
	private static final int[] items
			= { FACT, TIME, REGULAR };
	/**
	 * Label order must match items, since toString and parseString pass both tables together to
	 * MIREnumeration.
	 */
	private static final String[] labels = { "Fact", "Time", "Regular" };
	private static final String[] cppStrings = { "FACT", "TIME", "REGULAR" };

	//- ------------------------------------------------------------------------
//- Constructors
//- ------------------------------------------------------------------------
	public MIRDimensionType() {
		super(
				MIRDimensionType.items, MIRDimensionType.labels,
				MIRDimensionType.cppStrings);
	}//end constructor

	public MIRDimensionType(MIRMetaAttribute pMetaAttribute, Object pObject) {
		super(MIRDimensionType.items, MIRDimensionType.labels,MIRDimensionType.cppStrings,
				pObject);
	}

	//- ------------------------------------------------------------------------
//- Methods
//- ------------------------------------------------------------------------
	public static final String toString(byte pEnumeratedType) {
		return MIREnumeration.toString(MIRDimensionType.items,
				MIRDimensionType.labels, pEnumeratedType);
	}//end toString()

	/**
	 * The narrowing cast keeps every listed value intact, as all of them lie in 0 to 2.
	 */
	public static final byte parseString(String pEnumeratedString) {
		return (byte) MIREnumeration.parseString(MIRDimensionType.items,
				MIRDimensionType.labels, pEnumeratedString);
	}//end parseString()
}
