package MITI.sdk;

/**
* The enumeration representing the
* stepPrecedenceType used in
* <code>MIRStepPrecedence</code> class.<br><br>
*/

public class MIRStepPrecedenceType
		extends
			MIREnumeration {

    public static final byte UNKNOWN  = 0;
    
/**
 * items, labels and cppStrings are parallel arrays. A new value needs an entry at the same
 * position in all three.
 */
private static final int[] items = { MIRStepPrecedenceType.UNKNOWN };
private static final String[] labels = { "Unknown" };
private static final String[] cppStrings = { "UNKNOWN" };
    
    /**
     * Constructs a stepPrecedenceType enumeration object. 
     */
    public MIRStepPrecedenceType() {
        super(MIRStepPrecedenceType.items, MIRStepPrecedenceType.labels, MIRStepPrecedenceType.cppStrings);
    }

    /**
     * Constructs a stepPrecedenceType enumeration object with the given value. 
     */
public
MIRStepPrecedenceType(
	MIRMetaAttribute _ma,
	Object _v)
{
        super(MIRStepPrecedenceType.items, MIRStepPrecedenceType.labels, MIRStepPrecedenceType.cppStrings, _v);
}
    
    /**
     * Returns the label of a stepPrecedenceType value.
     */
public static final String
toString( byte s ) {
        return MIREnumeration.toString(MIRStepPrecedenceType.items, MIRStepPrecedenceType.labels, s);
}
    
    /**
     * Returns the stepPrecedenceType value of a label.
     */
public static final byte
parseString( String s ) {
        // Narrowing to byte is lossless as long as every entry in items fits in a byte, as UNKNOWN
        // (0) does.
        return (byte) MIREnumeration.parseString(MIRStepPrecedenceType.items, MIRStepPrecedenceType.labels, s);
} 
}
