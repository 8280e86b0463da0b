package MITI.sdk;

public class MIRMappingType extends MIREnumeration {

	public static final byte LINEAGE = 0;
	public static final byte MITI_ETL = 1;
	public static final byte TASK_SUMMARY = 2;
	public static final byte STEP = 3;
	public static final byte ACTIVITY = 4;
	public static final byte STITCHING = 5;

	/**
	 * items, labels and cppStrings are parallel arrays: entry i of each describes the same item.
	 * Every item value equals its index (0 to 5), so a new item must be added at the same position
	 * in all three.
	 */
	private static final int[] items = {
		LINEAGE,
		MITI_ETL,
		TASK_SUMMARY,
		STEP,
		ACTIVITY,
		STITCHING
	};

	private static final String[] labels = {
		"Lineage",
		"Miti Etl",
		"Task Summary",
		"Step",
		"Activity",
		"Stitching"
	};

	private static final String[] cppStrings = {
		"LINEAGE",
		"MITI_ETL",
		"TASK_SUMMARY",
		"STEP",
		"ACTIVITY",
		"STITCHING"
	};

	/**
	 * Creates an enumeration object.
	 */
	public MIRMappingType() {
		super(items, labels, cppStrings);
	}

	/**
	 * Creates an enumeration object.
	 * @param meta attribute meta data.
	 * @param value value of the object to create or <tt>null</tt>.
	 */
	public MIRMappingType(MIRMetaAttribute meta, Object value) {
		super(items, labels, cppStrings, value);
	}

	/**
	 * Returns the label of the given item.
     * @param item item value.
     * @return The associated label.
	 */
	public static final String toString(byte item) {
		return toString(items, labels, item);
	}

	/**
	 * Returns the item value corresponding to the given label.
     * @param label the label to be parsed.
     * @return The item value corresponding to the given label.
	 */
	public static final byte parseString(String label) {
		// The narrowing cast is lossless for the items defined here, 0 to 5.
		return (byte)parseString(items, labels, label);
	}
}
