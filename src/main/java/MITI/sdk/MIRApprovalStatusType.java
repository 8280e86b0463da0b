package MITI.sdk;

/** 
  * Encapsulates the possible statuses of the approval of a Meta Model element: Candidate, Developmental, Approved
  **/

public class MIRApprovalStatusType extends MIREnumeration {

/**
  * The element is approved
  **/
	
	public static final byte APPROVED = 0;

/**
  * The element is a candidate
  **/
	
	public static final byte CANDIDATE = 1;

/**
  * The element is developmental
  **/
	
	public static final byte DEVELOPMENTAL = 2;

	/**
	 * The items, labels and cppStrings arrays are parallel: labels[i] and cppStrings[i] name
	 * items[i], so reordering one array without the others mismatches names and values.
	 */
	private static final int[] items = {
		APPROVED,
		CANDIDATE,
		DEVELOPMENTAL
	};

	private static final String[] labels = {
		"Approved",
		"Candidate",
		"Developmental"
	};

	private static final String[] cppStrings = {
		"APPROVED",
		"CANDIDATE",
		"DEVELOPMENTAL"
	};

	/**
	  * Creates a new instance 
	  **/

	public MIRApprovalStatusType() {
		super(items, labels, cppStrings);
	}

	public MIRApprovalStatusType(MIRMetaAttribute metaAttribute, Object aValue) {
		super(items, labels, cppStrings, aValue);
	}


	/**
 	  * Encodes the value of this enumeration as a printable string
 	  **/

        public static final String toString(byte aValue) {
                return toString(items, labels, aValue);
        }

	/**
 	  * Decodes the value of this enumeration from a string
 	  **/

        public static final byte parseString(String aValue) {
                // The int result is narrowed to byte, which is lossless only because every item
                // fits in a byte.
                return (byte) parseString(items, labels, aValue);
        }
}
