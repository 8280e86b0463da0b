package MITI.sdk;

/** A Condition is a boundary of an expression that states an assertion or condition.
 * <br>Use to represent AND-OR relationship in the context of constraint expressions and
 * machine condition in the context of test models */
public class MIRCondition extends MIRStructuralFeature  {
// Generated constants -----------------------------------------------------
/** number of attributes. */
public static final byte nbAttributes = 14;
/** number of links. */
public static final byte nbLinks = 16;
/** unique id of attribute Hide. */
public static final short ATTR_HIDE_ID = 53;
/** index of attribute Hide. */
public static final byte ATTR_HIDE_INDEX = 13;
// Serialization & clonable ------------------------------------------------
/** // Serialization constructor (correct values initializes in deserialization object). */
public MIRCondition() { init(); }
/** // deep copy constructor. */
public MIRCondition(MIRCondition source) { init(); setFrom(source); }
/** clone this object. */
public Object clone() { return new MIRCondition(this); }
/** returns the type of this object. */
public short getElementType() { return 84; }
/** makes a shallow copy of this object. */
public void setFrom(MIRObject o) {
// The base fields are copied first. The cast comes after, so passing a MIRObject that is not a
// MIRCondition throws ClassCastException with the inherited fields already overwritten.
super.setFrom(o);
MIRCondition oo = (MIRCondition) o;
aHide = oo.aHide;
}
/** compares two objects. */
public final boolean finalEquals(MIRCondition oo) {
if (oo == null) return false;
// The cheap Hide check runs before the inherited comparison, so the inherited comparison is
// skipped when Hide differs.
if (aHide != oo.aHide) return false;
return super.finalEquals(oo);
}
/** compares two objects. */
public boolean equals(Object o) {
// A non-MIRCondition argument fails the cast and gives false. A null argument casts fine and
// finalEquals returns false for it.
try { return finalEquals((MIRCondition)o);} catch( ClassCastException e ) { return false; }
}
// Attributes -----------------------------------------------------------
// Attribute Hide
/** holds the value of attribute Hide. */
protected transient boolean aHide = false;
/** sets the value of attribute Hide. */
public final void setHide(boolean hide) { aHide = hide; }
/** retrieves the value of attribute Hide. */
public final boolean getHide() { return aHide; }
// Metadata Manipulation -----------------------------------------------
/** metaclass. */
protected static MIRMetaClass metaClass = new MIRMetaClass(MIRStructuralFeature.staticGetMetaClass(), (short)84, false, 1,0);
/** version id. */
static private final long serialVersionUID = 8911830864055010884L;
static {
new MIRMetaAttribute(metaClass, MIRCondition.ATTR_HIDE_INDEX,(short)53,"Hide",true,"java.lang.Boolean", null);
metaClass.init();
}
/** returns the metaclass. */
public static MIRMetaClass staticGetMetaClass() { return metaClass; }
/** returns the metaclass. */
public MIRMetaClass getMetaClass() { return metaClass; }
/** resolvePlaceHolder. */
public void resolvePlaceholder(MIRObject mirObject) {
super.resolvePlaceholder(mirObject);
}
/** custom Write Serialization. */
private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
// Hide is written as id 53 followed by one byte: 1 for true, 0 for false. The trailing -1 ends the
// record, and readObject stops on it.
out.writeShort(53);
out.writeByte( aHide ? 1 : 0);
out.writeShort(-1);
}
/** custom Read Serialization. */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
// Entries are read as (id, value type) pairs until the -1 terminator. Any id or value type not
// handled below is left to readVoid, so the loop can move on to the next id.
short id = in.readShort();
while (id != -1) {
byte valueType = in.readByte();
try {
// Value types 14 and 15 are link entries (compare MIRCube). This class has no links of its own, so
// every such entry goes to readVoid.
if (valueType == 14 || valueType == 15) {
switch (id) {
default: readVoid(in, valueType); break;
}
} else {
switch (id) {
case 53:
switch (valueType) {
case 0: break;
// For Hide the boolean is carried by the value-type byte itself. 0 leaves the default false and 1
// sets true.
case 1: aHide=true; break;
default: readVoid(in, valueType);
}
break;
default:
readVoid(in, valueType);
}
}
}
catch (ClassCastException cce) {
}
// A ClassCastException in one entry is swallowed above, and reading continues with the next id.
id = in.readShort();
}
}
}
