/*
 * Holds the multiplicity notations as string constants; UNSPECIFIED and ZERO both hold "0", so
 * their values are equal.
 */
package MITI.sdk;

public class MIRMultiplicity
{
    public static final String UNSPECIFIED = "0";
    public static final String ZERO = "0";
    public static final String ONE = "1";
    public static final String ZERO_OR_MORE = "0..*";
    public static final String ONE_OR_MORE = "1..*";
    public static final String ZERO_OR_ONE = "0..1";
    public static final String EXACTLY_N = "n";
    public static final String N_TO_M = "n..m";
}
