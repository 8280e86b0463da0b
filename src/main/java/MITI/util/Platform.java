package MITI.util;

public class Platform 
{
    /**
     * Native; throws UnsatisfiedLinkError if the library did not load.
     */
    public static native int open(String file);

	static {
		try { System.loadLibrary("MIRJavaUtil");
		} catch (Throwable t) {
        } // loading the class should tolerate a missing lib
	}
} // end Platform
