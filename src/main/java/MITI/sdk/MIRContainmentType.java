package MITI.sdk;

/**  Indicates the type of containment existing between the type of the attribute and the
owner of the attribute. */
public class MIRContainmentType extends MIREnumeration {
/** indicates that the value of the type of the attribute is present by value in the owner of the attribute. */
public static final byte BY_VALUE = 0;
/** indicates that the value of the type of the attribute is present only by reference in the owner of the attribute. */
public static final byte BY_REFERENCE = 1;
/** containment type is not specified. containement type to be qualified depending on attribute's type */
public static final byte UNSPECIFIED = 2;
/**
 * Parallel arrays: labels[i] and cppStrings[i] name items[i]. For example, index 2 maps
 * UNSPECIFIED to "Unspecified". A new value must be added at the same position in all three
 * arrays.
 */
private static final int[] items = {BY_VALUE, BY_REFERENCE, UNSPECIFIED};
private static final String[] labels = {"By Value", "By Reference", "Unspecified"};
private static final String[] cppStrings = {"BY_VALUE", "BY_REFERENCE", "UNSPECIFIED"};
/** Constructor. */
public MIRContainmentType() {
super(items, labels, cppStrings);
}
/** Constructor. */
public MIRContainmentType(MIRMetaAttribute ma, Object initValue) {
super(items, labels, cppStrings, initValue);
}
/** converts a byte value to a String. */
public static final String toString(byte v) {
return MIREnumeration.toString(items, labels, v);
}
/** parses a MIRContainmentType value using its toString equivalence. */
public static final byte parseString(String stringValue) {
return (byte)MIREnumeration.parseString(items, labels, stringValue);
}
}
