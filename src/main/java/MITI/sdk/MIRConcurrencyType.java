package MITI.sdk;

/** This enumeration specifies how the classifier behaves in context of concurrent
 * nested behavior. */
public class MIRConcurrencyType extends MIREnumeration {
/** Sequential behavior assumed between concurrent processes.
 * No mutually exclusive synchronization. */
public static final byte SEQUENTIAL = 0;
/** The classifier operates with other processes assuming a single
 * thread-of-control and its operations are guarded so that competing processes having the same
 * priority are mutually exclusive: i.e., only one can be executing at a time
 * resulting in synchronized access to the internal state of the element. */
public static final byte GUARDED = 1;
/** The operation will protect the state of the classifier from multiple, concurrent
 * access and modification (concurrency guard mutual exclusion).
 * Furthermore, the operation will guarantee that, once it commences, it will
 * run to completion unless it is pre-empted by a "high priority" operation. */
public static final byte ACTIVE = 2;
/** The name is invocation is synchronous when performed with a reply, being sequential otherwise. In case of asynchronous invocation, sending operations never have to be guarded against other calls for concurrent nested state machines.
 * A distributed operation unit or node (sometimes called a "cluster") only
 * executes the state machine, which does not have a thread-of-control of its own.  All of
 * the state machines in such a node are processed by another object, the process
 * nucleus. This manages the execution of the threadof-control. It can, for example,
 * classify clients by activity, activate the right
 * instance at the right time and, if necessary, assign different priorities to tasks. */
public static final byte SYNCHRONOUS = 3;
/**
 * The three arrays are parallel: labels[i] and cppStrings[i] name the value items[i]. A new
 * constant must go at the same position in all three, or a lookup would return another value's
 * name.
 */
private static final int[] items = {SEQUENTIAL, GUARDED, ACTIVE, SYNCHRONOUS};
private static final String[] labels = {"Sequential", "Guarded", "Active", "Synchronous"};
private static final String[] cppStrings = {"SEQUENTIAL", "GUARDED", "ACTIVE", "SYNCHRONOUS"};
/** Constructor. */
public MIRConcurrencyType() {
super(items, labels, cppStrings);
}
/** Constructor. */
public MIRConcurrencyType(MIRMetaAttribute ma, Object initValue) {
super(items, labels, cppStrings, initValue);
}
/** converts a byte value to a String. */
public static final String toString(byte v) {
// Only items and labels are passed, so the returned text is the display label (for example
// "Guarded" for 1), never the upper-case cppStrings form.
return MIREnumeration.toString(items, labels, v);
}
/** parses a MIRConcurrencyType value using its toString equivalence. */
public static final byte parseString(String stringValue) {
// Narrowing to byte is exact because every item here is in the range 0 to 3.
return (byte)MIREnumeration.parseString(items, labels, stringValue);
}
}
