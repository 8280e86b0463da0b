package MITI.sdk;

/** 
  * Encapsulates the possible modes of an operation argument: unspecified, in, out, inout, return.
  **/

public class MIRArgumentType extends MIREnumeration {

/**
  * Neither in, out nor return
  **/
	
	public static final byte UNSPECIFIED_MODE = 0;

/**
  * In mode parameter
  **/
	
	public static final byte IN_MODE = 1;

/**
  * Out mode parameter
  **/
	
	public static final byte OUT_MODE = 2;

/**
  * Inout mode parameter
  **/
	
	public static final byte INOUT_MODE = 3;

/**
  * The return parameter
  **/
	
	public static final byte RETURN_MODE = 4;

	/**
	 * Each value equals its index (0 to 4), and labels and cppStrings are parallel to this array,
	 * so all three must change together.
	 */
	private static final int[] items = {
		UNSPECIFIED_MODE,
		IN_MODE,
		OUT_MODE,
		INOUT_MODE,
		RETURN_MODE
	};

	private static final String[] labels = {
		"Unspecified Mode",
		"In Mode",
		"Out Mode",
		"Inout Mode",
		"Return Mode"
	};

	private static final String[] cppStrings = {
		"UNSPECIFIED_MODE",
		"IN_MODE",
		"OUT_MODE",
		"INOUT_MODE",
		"RETURN_MODE"
	};

	/**
	  * Creates a new instance 
	  **/

	public MIRArgumentType() {
		// UNSPECIFIED_MODE is 0, which is also the value a MIRArgument's kind takes when no Kind
		// entry is read.
		super(items, labels, cppStrings);
	}

	public MIRArgumentType(MIRMetaAttribute metaAttribute, Object aValue) {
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
                // Narrowed to byte, which is lossless only because every item fits in a byte.
                return (byte) parseString(items, labels, aValue);
        }
}
