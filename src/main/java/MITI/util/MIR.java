package MITI.util;

/**
 * Settings and helpers shared by the MIR classes.
 */
public final class MIR
{
	/** debug level, from the system property DEBUG (0 when not set). */
	public static final int DDEBUG = SystemProperties.get("DEBUG") == null ? 0 : 1;

	/** the class of the setter parameter for a physical type: a primitive for the numbers and booleans. */
	public static Class getPrimitiveClass(String physicalType) throws ClassNotFoundException {
		if (physicalType.equals("java.lang.Boolean")) return Boolean.TYPE;
		if (physicalType.equals("java.lang.Byte")) return Byte.TYPE;
		if (physicalType.equals("java.lang.Short")) return Short.TYPE;
		if (physicalType.equals("java.lang.Integer")) return Integer.TYPE;
		if (physicalType.equals("java.lang.Long")) return Long.TYPE;
		return Class.forName(physicalType);
	}
}
