package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

/** Represents the data model element involved in the
 * intersection of a Dimension and a Cube. In practice, this class is implemented using
 * a class/object relationship which specifies all the parameters that are used to define
 * the structure of the database objects involved in the N-dimensional data cube.*/
public class MIRCubeDimensionAssociation extends MIRModelObject  {
// Generated constants -----------------------------------------------------
/** number of attributes. */
public static final byte nbAttributes = 10;
/** number of links. */
public static final byte nbLinks = 15;
// Serialization & clonable ------------------------------------------------
/** // Serialization constructor (correct values initializes in deserialization object). */
public MIRCubeDimensionAssociation() { init(); }
/** // deep copy constructor. */
public MIRCubeDimensionAssociation(MIRCubeDimensionAssociation source) { init(); setFrom(source); }
/** clone this object. */
public Object clone() { return new MIRCubeDimensionAssociation(this); }
/** returns the type of this object. */
public short getElementType() { return 86; }
/** compares two objects. */
public  boolean equals(Object o) {
try { return finalEquals((MIRCubeDimensionAssociation)o);} catch( ClassCastException e ) { return false; }
}
// Links ----------------------------------------------------------------
// Link Cube : DimensionAssociation ----- Cube
/** <b>Many To One</b>. Dimension association for this cube. */
static final byte LINK_CUBE_FACTORY_TYPE = -1;
/** unique id for this link. */
public final static short LINK_CUBE_ID = 78;
/** MITI/sdk index for this link. */
public final static byte LINK_CUBE_INDEX = 11;
/** get the Cube. */
public final MIRCube getCube() { return (MIRCube)links[LINK_CUBE_INDEX]; }
/** adds an object via this link. */
public final boolean addCube(MIRCube object) {
// Many-to-one: this side holds a single reference at LINK_CUBE_INDEX, and the cube's collection at
// LINK_CUBE_DIMENSION_ASSOCIATION_INDEX is the reverse end.
return addUNLink(LINK_CUBE_INDEX, MIRCube.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, MIRCube.LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE, object);
}
/** removes object referenced by this link. */
public final boolean removeCube() {
// Returns false when no cube is set. The association is removed from the cube's collection before
// the slot is cleared, because the cube is reached through that slot.
if (links[LINK_CUBE_INDEX]==null) return false;
((MIRCollection)((MIRObject)links[LINK_CUBE_INDEX]).links[MIRCube.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).remove(this);
links[LINK_CUBE_INDEX]=null;
return true;
}
// Link Dimension : DimensionAssociation ----- Dimension
/** <b>Many To One</b>. Dimension of this dimension association. */
static final byte LINK_DIMENSION_FACTORY_TYPE = -1;
/** unique id for this link. */
public final static short LINK_DIMENSION_ID = 79;
/** MITI/sdk index for this link. */
public final static byte LINK_DIMENSION_INDEX = 12;
/** get the Dimension. */
public final MIRDimension getDimension() { return (MIRDimension)links[LINK_DIMENSION_INDEX]; }
/** adds an object via this link. */
public final boolean addDimension(MIRDimension object) {
// The raw 21 is the dimension's collection index for this link. The same 21 is used in
// removeDimension and readObject, and all three must agree.
return addUNLink(LINK_DIMENSION_INDEX, (byte)21, (byte)0, object);
}
/** removes object referenced by this link. */
public final boolean removeDimension() {
if (links[LINK_DIMENSION_INDEX]==null) return false;
((MIRCollection)((MIRObject)links[LINK_DIMENSION_INDEX]).links[21]).remove(this);
links[LINK_DIMENSION_INDEX]=null;
return true;
}
// Link Hierarchy : DimensionAssociation ----- Dimension Hierarchy
/** <b>Many To One</b>. Hierarchy to use for aggregation. */
static final byte LINK_HIERARCHY_FACTORY_TYPE = -1;
/** unique id for this link. */
public final static short LINK_HIERARCHY_ID = 80;
/** MITI/sdk index for this link. */
public final static byte LINK_HIERARCHY_INDEX = 13;
/** get the Hierarchy. */
public final MIRHierarchy getHierarchy() { return (MIRHierarchy)links[LINK_HIERARCHY_INDEX]; }
/** adds an object via this link. */
public final boolean addHierarchy(MIRHierarchy object) {
// The raw 15 is the hierarchy's collection index. It must match removeHierarchy and readObject.
return addUNLink(LINK_HIERARCHY_INDEX, (byte)15, (byte)0, object);
}
/** removes object referenced by this link. */
public final boolean removeHierarchy() {
if (links[LINK_HIERARCHY_INDEX]==null) return false;
((MIRCollection)((MIRObject)links[LINK_HIERARCHY_INDEX]).links[15]).remove(this);
links[LINK_HIERARCHY_INDEX]=null;
return true;
}
// Link AggregationRule : DimensionAssociation ----- Aggregation Rule
/** <b>One to Many</b>. Agregation rules for the attribute with this rule.  It is a 'N-1 link'. */
static final byte LINK_AGGREGATION_RULE_FACTORY_TYPE = 0;
/** unique id for this link. */
public final static short LINK_AGGREGATION_RULE_ID = 81;
/** MITI/sdk index for this link. */
public final static byte LINK_AGGREGATION_RULE_INDEX = 14;
/** adds an object via this link. */
public final boolean addAggregationRule(MIRAggregationRule object) {
// The raw 12 is the rule's own index for its single reference to this association, mirroring how
// MIRCube passes the association's LINK_CUBE_INDEX. The same 12 appears in removeAggregationRule,
// removeAggregationRules and readObject.
return object.addUNLink( (byte)12, MIRCubeDimensionAssociation.LINK_AGGREGATION_RULE_INDEX, LINK_AGGREGATION_RULE_FACTORY_TYPE,this);
}
/** returns how many elements are referenced by this link. */
public final int getAggregationRuleCount() { if (links[LINK_AGGREGATION_RULE_INDEX]==null) return 0; return ((MIRCollection)links[LINK_AGGREGATION_RULE_INDEX]).size(); }
/** test is object in this link. */
public final boolean containsAggregationRule(MIRAggregationRule object) { if (links[LINK_AGGREGATION_RULE_INDEX]==null) return false; return ((MIRCollection)links[LINK_AGGREGATION_RULE_INDEX]).contains(object); }
/** returns an iterator on the elements of this link. */
public final MIRIterator getAggregationRuleIterator() { if (links[LINK_AGGREGATION_RULE_INDEX]==null) return new MIRNullIterator(null); return ((MIRCollection)links[LINK_AGGREGATION_RULE_INDEX]).readOnlyIterator(); }
/** returns the aggregationRule corresponding to this ElementId. */
public final MIRAggregationRule getAggregationRule(String elementId) { if (links[LINK_AGGREGATION_RULE_INDEX]==null) return null; return (MIRAggregationRule)((MIRCollection)links[LINK_AGGREGATION_RULE_INDEX]).get(elementId); }
/** removes object referenced by this link. */
public final boolean removeAggregationRule(MIRAggregationRule object) {
return removeNULink(LINK_AGGREGATION_RULE_INDEX,(byte)12, object);
}
/** removes all objects referenced by this link. */
public final void removeAggregationRules() {
if (links[LINK_AGGREGATION_RULE_INDEX]==null) return;
removeAllNULink(LINK_AGGREGATION_RULE_INDEX,(byte)12);
}
// Metadata Manipulation -----------------------------------------------
/** metaclass. */
protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.staticGetMetaClass(), (short)86, false, 0,4);
/** version id. */
static private final long serialVersionUID = 8911830864055010886L;
static {
// The target type and reverse id mirror MIRCube: 85 is MIRCube.getElementType and 77 is
// MIRCube.LINK_CUBE_DIMENSION_ASSOCIATION_ID. The three single references are flagged true and the
// rule collection false.
new MIRMetaLink(metaClass, MIRCubeDimensionAssociation.LINK_CUBE_INDEX, (short)78, "", true, (byte)2, LINK_CUBE_FACTORY_TYPE, (short)85, (short) 77);
new MIRMetaLink(metaClass, MIRCubeDimensionAssociation.LINK_DIMENSION_INDEX, (short)79, "", true, (byte)1, LINK_DIMENSION_FACTORY_TYPE, (short)87, (short) 94);
new MIRMetaLink(metaClass, MIRCubeDimensionAssociation.LINK_HIERARCHY_INDEX, (short)80, "", true, (byte)1, LINK_HIERARCHY_FACTORY_TYPE, (short)90, (short) 140);
new MIRMetaLink(metaClass, MIRCubeDimensionAssociation.LINK_AGGREGATION_RULE_INDEX, (short)81, "", false, (byte)0, LINK_AGGREGATION_RULE_FACTORY_TYPE, (short)83, (short) 1);
metaClass.init();
}
/** returns the metaclass. */
public static MIRMetaClass staticGetMetaClass() { return metaClass; }
/** returns the metaclass. */
public MIRMetaClass getMetaClass() { return metaClass; }
/** getdisplayName. */
public String getDisplayName() {
// The cube name and "_" are prefixed only when a cube is set. For example, cube "Sales", dimension
// "Time" and name "Ship" give "Sales_Time_as_Ship", and without the cube "Time_as_Ship".
MIRCube cube = getCube();
StringBuffer sb = new StringBuffer(50);
if(cube != null) {
sb.append(cube.getName());
sb.append("_");
}
sb.append(getFullName());
return sb.toString();
}
/** get full name. */
public String getFullName() {
// getName() must not return null, because its length is read without a check.
StringBuffer sb = new StringBuffer(50);
MIRDimension dimension = getDimension();
if(dimension != null) {
sb.append(dimension.getName());
}
// "_as_" is added only between a dimension name and a non-empty own name. Dimension "Time" with an
// empty name gives "Time", no dimension with name "Ship" gives "Ship", and neither gives "".
if(dimension != null && getName().length() > 0) {
sb.append("_as_");
}
if(getName().length() > 0) {
sb.append(getName());
}
return sb.toString();
}
/** resolvePlaceHolder. */
public void resolvePlaceholder(MIRObject mirObject) {
super.resolvePlaceholder(mirObject);
}
/** custom Write Serialization. */
private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
// Only the rule collection is written here. The cube, dimension and hierarchy references are not
// written by this method, although readObject accepts entries with their ids.
writeNRLink(out, MIRCubeDimensionAssociation.LINK_AGGREGATION_RULE_ID, (MIRCollection)links[LINK_AGGREGATION_RULE_INDEX]);
out.writeShort(-1);
}
/** custom Read Serialization. */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
short id = in.readShort();
while (id != -1) {
byte valueType = in.readByte();
try {
// Link entries arrive with value type 14 or 15. The reverse indices used here (21, 15, 12) must
// equal those in the add and remove methods, or the two ends of a link would disagree after
// reading.
if (valueType == 14 || valueType == 15) {
switch (id) {
case MIRCubeDimensionAssociation.LINK_CUBE_ID: readUNLink(in, valueType, LINK_CUBE_INDEX, MIRCube.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, MIRCube.LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE); break;
case MIRCubeDimensionAssociation.LINK_DIMENSION_ID: readUNLink(in, valueType, LINK_DIMENSION_INDEX, (byte)21, (byte)0); break;
case MIRCubeDimensionAssociation.LINK_HIERARCHY_ID: readUNLink(in, valueType, LINK_HIERARCHY_INDEX, (byte)15, (byte)0); break;
case MIRCubeDimensionAssociation.LINK_AGGREGATION_RULE_ID: readNULink(in, valueType, LINK_AGGREGATION_RULE_INDEX, LINK_AGGREGATION_RULE_FACTORY_TYPE,(byte)12); break;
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
// The next id is read even after a swallowed ClassCastException, so one bad entry does not stop
// the rest from loading.
id = in.readShort();
}
}
}
