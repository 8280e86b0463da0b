package MITI.sdk;

/** DataAttribute objects represent the attributes in the relational view, those that are stored in relational tables or views.
    Not to be confused with StructuralFeatures, DataAttributes represent the storage representation of structural features in the form of fields. */
public class MIRDataAttribute extends MIRStructuralFeature  {
// Generated constants -----------------------------------------------------
/** number of attributes. */
public static final byte nbAttributes = 13;
/** number of links. */
public static final byte nbLinks = 16;
// Serialization & clonable ------------------------------------------------
/** // Serialization constructor (correct values initializes in deserialization object). */
public MIRDataAttribute() { init(); }
/** // deep copy constructor. */
public MIRDataAttribute(MIRDataAttribute source) { init(); setFrom(source); }
/** clone this object. */
public Object clone() { return new MIRDataAttribute(this); }
/** returns the type of this object. */
public short getElementType() { return 105; }
/** compares two objects. */
public  boolean equals(Object o) {
// finalEquals is inherited. A non-MIRDataAttribute gives false through the caught cast.
try { return finalEquals((MIRDataAttribute)o);} catch( ClassCastException e ) { return false; }
}
// Metadata Manipulation -----------------------------------------------
/** metaclass. */
protected static MIRMetaClass metaClass = new MIRMetaClass(MIRStructuralFeature.staticGetMetaClass(), (short)105, false, 0,0);
/** version id. */
static private final long serialVersionUID = 8911830864055010905L;
static {
// The metaclass was built with 0 attributes and 0 links, so nothing is registered before init.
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
// Every id, link or not, is handed to readVoid. The loop only advances the stream until the -1
// terminator.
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
