package MITI.sdk;

/**
 * Values 0 to 2 are what MIRHierarchy stores in its byte Type attribute. items, labels and
 * cppStrings are matched by array position.
 */
public class MIRHierarchyType extends MIREnumeration {

	// reference to the enumeration values
	public final static byte LEVELED = (byte)0;
	public final static byte RAGGED = (byte)1;
	public final static byte MIXED = (byte)2;

	// definition of the enumeration

	/** enumeration's items */
	private final static int[] items = new int[]{LEVELED,RAGGED,MIXED};

	/** enumeration's labels */
	private final static String[] labels = new String[]{"Leveled", "Ragged", "Mixed"};

	/** corresponding C++ enumerators */
	private final static String[] cppStrings = new String[]{"LEVELED", "RAGGED", "MIXED"};

	// enumeration processing methods

	// constructor
	public MIRHierarchyType() {
		super(items, labels, cppStrings);
	}

	// constructor
	public MIRHierarchyType(MIRMetaAttribute metaAttribute, Object value) {
		super(items, labels, cppStrings, value);
	}

	// static for users
	public final static String toString(byte value) {
		return MIREnumeration.toString(items, labels, value);
	}

	public final static byte parseString(String valueString) {
		// The parsed item is narrowed to byte.
		return (byte)MIREnumeration.parseString(items, labels, valueString);
	}
}
