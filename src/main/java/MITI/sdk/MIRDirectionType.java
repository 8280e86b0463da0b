/*
 * Three byte codes, 0 to 2, each paired with a display label and an identifier string; the tables
 * go to MIREnumeration, whose static helpers also convert a code to its label and back.
 */
package MITI.sdk;

public class MIRDirectionType extends MIREnumeration {

	public static final byte SOURCE_DESTINATION = 0;
	public static final byte SOURCE = 1;
	public static final byte DESTINATION = 2;
	/**
	 * Parallel to labels and cppStrings: entry i of each describes the same item, so all three
	 * change together.
	 */
	private static final int items[] = {
		SOURCE_DESTINATION,
		SOURCE,
		DESTINATION
	};
	private static final String labels[] = {
		"Source Destination",
		"Source",
		"Destination"
	};
	private static final String cppStrings[] = {
		"SOURCE_DESTINATION",
		"SOURCE",
		"DESTINATION"
	};

	public MIRDirectionType() {
		super(items, labels, cppStrings);
	}

	public MIRDirectionType(MIRMetaAttribute attributeForValidation, Object value) {
		super(items, labels, cppStrings, value);
	}
	
	public static final String toString(byte enumItem) {
		return MIREnumeration.toString(items, labels, enumItem);
	}
	
	public static final byte parseString(String labelString) {
		return (byte) MIREnumeration.parseString(items, labels, labelString);
	}

}
