package MITI.sdk;

/** This class indicates expression nodes that evaluate to constants. For example, 1, 100, 'Square Meter'
    and 'true' may be represented as MIRConstantNode expression nodes. MIRConstantNode nodes have no
    associated expression tree. */
public class MIRConstantNode extends MIRExpressionNode  {
// Generated constants -----------------------------------------------------
/** number of attributes. */
public static final byte nbAttributes = 8;
/** number of links. */
public static final byte nbLinks = 16;
// Serialization & clonable ------------------------------------------------
/** // Serialization constructor (correct values initializes in deserialization object). */
public MIRConstantNode() { init(); }
/** // deep copy constructor. */
public MIRConstantNode(MIRConstantNode source) { init(); setFrom(source); }
/** clone this object. */
public Object clone() { return new MIRConstantNode(this); }
/** returns the type of this object. */
public short getElementType() { return 104; }
/** compares two objects. */
public  boolean equals(Object o) {
// finalEquals is inherited. A non-MIRConstantNode gives false through the caught cast.
try { return finalEquals((MIRConstantNode)o);} catch( ClassCastException e ) { return false; }
}
// Metadata Manipulation -----------------------------------------------
/** metaclass. */
protected static MIRMetaClass metaClass = new MIRMetaClass(MIRExpressionNode.staticGetMetaClass(), (short)104, false, 0,0);
/** version id. */
static private final long serialVersionUID = 8911830864055010904L;
static {
// The metaclass was built with 0 attributes and 0 links. Nothing is registered before init, and
// the class adds no fields to its parent.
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
// There are no fields of its own to write, so the record is only the -1 terminator.
out.writeShort(-1);
}
/** custom Read Serialization. */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
// Every id is handed to readVoid whatever its value type. The loop still runs so that a stream
// carrying extra entries reads up to its -1.
short id = in.readShort();
while (id != -1) {
byte valueType = in.readByte();
try {
if (valueType == 14 || valueType == 15) {
switch (id) {
default: readVoid(in, valueType); break;
}
} else {
switch (id) {
default:
readVoid(in, valueType);
}
}
}
catch (ClassCastException cce) {
}
id = in.readShort();
}
}
}
