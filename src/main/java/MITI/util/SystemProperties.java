/*
 * Reads a system property, returning null when it is unset or a security manager denies access.
 */
package MITI.util;

import java.security.AccessControlException;

public class SystemProperties {
    public static String get(String name) {
        try {
            return System.getProperty(name);
        } catch (AccessControlException ex) {
            return null;
        }
    } // end get
} // end SystemProperties
