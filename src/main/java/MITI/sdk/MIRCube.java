package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

/** This class represents a cube, i.e., a repository of quantitative information for business analysis and decision making as facts and business measures. */
public class MIRCube extends MIRClassifier  {
// Generated constants -----------------------------------------------------
/** number of attributes. */
public static final byte nbAttributes = 10;
/** number of links. */
public static final byte nbLinks = 21;
// Serialization & clonable ------------------------------------------------
/** // Serialization constructor (correct values initializes in deserialization object). */
public MIRCube() { init(); }
/** // deep copy constructor. */
public MIRCube(MIRCube source) { init(); setFrom(source); }
/** clone this object. */
public Object clone() { return new MIRCube(this); }
/** returns the type of this object. */
public short getElementType() { return 85; }
/** compares two objects. */
public  boolean equals(Object o) {
try { return finalEquals((MIRCube)o);} catch( ClassCastException e ) { return false; }
}
// Links ----------------------------------------------------------------
// Link Filter : Cube ----- Filter
/** <b>Many To Many</b>. cube associated to many filters  It is a 'N-N link'. */
static final byte LINK_FILTER_FACTORY_TYPE = 0;
/** unique id for this link. */
public final static short LINK_FILTER_ID = 75;
/** MITI/sdk index for this link. */
public final static byte LINK_FILTER_INDEX = 18;
/** adds an object via this link. */
public final boolean addFilter(MIRFilter object) {
// Both ends are passed: this cube's collection index and the filter's LINK_CUBE_INDEX. The filter
// side must use the same pair as readObject and removeFilter so both ends stay consistent.
return addNNLink(LINK_FILTER_INDEX, LINK_FILTER_FACTORY_TYPE, MIRFilter.LINK_CUBE_INDEX, MIRFilter.LINK_CUBE_FACTORY_TYPE, object);
}
/** returns how many elements are referenced by this link. */
public final int getFilterCount() { if (links[LINK_FILTER_INDEX]==null) return 0; return ((MIRCollection)links[LINK_FILTER_INDEX]).size(); }
/** test is object in this link. */
public final boolean containsFilter(MIRFilter object) { if (links[LINK_FILTER_INDEX]==null) return false; return ((MIRCollection)links[LINK_FILTER_INDEX]).contains(object); }
/** returns an iterator on the elements of this link. */
public final MIRIterator getFilterIterator() { if (links[LINK_FILTER_INDEX]==null) return new MIRNullIterator(null); return ((MIRCollection)links[LINK_FILTER_INDEX]).readOnlyIterator(); }
/** returns the filter corresponding to this ElementId. */
public final MIRFilter getFilter(String elementId) { if (links[LINK_FILTER_INDEX]==null) return null; return (MIRFilter)((MIRCollection)links[LINK_FILTER_INDEX]).get(elementId); }
/** removes object referenced by this link. */
public final boolean removeFilter(MIRFilter object) {
return removeNNLink(LINK_FILTER_INDEX, MIRFilter.LINK_CUBE_INDEX, object);
}
/** removes all objects referenced by this link. */
public final void removeFilters() {
// A link slot stays null until its first element is added. An empty link therefore returns here
// instead of reaching removeAllNNLink.
if (links[LINK_FILTER_INDEX]==null) return;
removeAllNNLink(LINK_FILTER_INDEX, MIRFilter.LINK_CUBE_INDEX);
}
// Link Join : Cube ----- Join
/** <b>Many To Many</b>. cube to join  It is a 'N-N link'. */
static final byte LINK_JOIN_FACTORY_TYPE = 0;
/** unique id for this link. */
public final static short LINK_JOIN_ID = 76;
/** MITI/sdk index for this link. */
public final static byte LINK_JOIN_INDEX = 19;
/** adds an object via this link. */
public final boolean addJoin(MIRJoin object) {
// Same two-sided pattern as addFilter, with the join's LINK_CUBE_INDEX as the reverse end.
return addNNLink(LINK_JOIN_INDEX, LINK_JOIN_FACTORY_TYPE, MIRJoin.LINK_CUBE_INDEX, MIRJoin.LINK_CUBE_FACTORY_TYPE, object);
}
/** returns how many elements are referenced by this link. */
public final int getJoinCount() { if (links[LINK_JOIN_INDEX]==null) return 0; return ((MIRCollection)links[LINK_JOIN_INDEX]).size(); }
/** test is object in this link. */
public final boolean containsJoin(MIRJoin object) { if (links[LINK_JOIN_INDEX]==null) return false; return ((MIRCollection)links[LINK_JOIN_INDEX]).contains(object); }
/** returns an iterator on the elements of this link. */
public final MIRIterator getJoinIterator() { if (links[LINK_JOIN_INDEX]==null) return new MIRNullIterator(null); return ((MIRCollection)links[LINK_JOIN_INDEX]).readOnlyIterator(); }
/** returns the join corresponding to this ElementId. */
public final MIRJoin getJoin(String elementId) { if (links[LINK_JOIN_INDEX]==null) return null; return (MIRJoin)((MIRCollection)links[LINK_JOIN_INDEX]).get(elementId); }
/** removes object referenced by this link. */
public final boolean removeJoin(MIRJoin object) {
return removeNNLink(LINK_JOIN_INDEX, MIRJoin.LINK_CUBE_INDEX, object);
}
/** removes all objects referenced by this link. */
public final void removeJoins() {
// A null slot means no joins were ever added, so there is nothing to unlink.
if (links[LINK_JOIN_INDEX]==null) return;
removeAllNNLink(LINK_JOIN_INDEX, MIRJoin.LINK_CUBE_INDEX);
}
// Link CubeDimensionAssociation : Cube ----- Dimension Association
/** <b>One to Many</b>. Cube Where this dimension Association is used  It is a 'N-1 link'. */
static final byte LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE = 4;
/** unique id for this link. */
public final static short LINK_CUBE_DIMENSION_ASSOCIATION_ID = 77;
/** MITI/sdk index for this link. */
public final static byte LINK_CUBE_DIMENSION_ASSOCIATION_INDEX = 20;
/** adds an object via this link. */
public final boolean addCubeDimensionAssociation(MIRCubeDimensionAssociation object) {
// The one-to-many link is stored on the association side. The call is made on the association,
// with this cube as the target and this cube's collection index as the reverse end.
return object.addUNLink( MIRCubeDimensionAssociation.LINK_CUBE_INDEX, MIRCube.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE,this);
}
/** returns how many elements are referenced by this link. */
public final int getCubeDimensionAssociationCount() { if (links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]==null) return 0; return ((MIRCollection)links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).size(); }
/** test is object in this link. */
public final boolean containsCubeDimensionAssociation(MIRCubeDimensionAssociation object) { if (links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]==null) return false; return ((MIRCollection)links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).contains(object); }
/** returns an iterator on the elements of this link. */
public final MIRIterator getCubeDimensionAssociationIterator() { if (links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]==null) return new MIRNullIterator(null); return ((MIRCollection)links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).readOnlyIterator(); }
/** returns the dimensionAssociation corresponding to this ElementId. */
public final MIRCubeDimensionAssociation getCubeDimensionAssociation(String elementId) { if (links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]==null) return null; return (MIRCubeDimensionAssociation)((MIRCollection)links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).get(elementId); }
/** removes object referenced by this link. */
public final boolean removeCubeDimensionAssociation(MIRCubeDimensionAssociation object) {
// The association's LINK_CUBE_INDEX is passed so its single reference to this cube is cleared
// along with the entry in this collection.
return removeNULink(LINK_CUBE_DIMENSION_ASSOCIATION_INDEX,MIRCubeDimensionAssociation.LINK_CUBE_INDEX, object);
}
/** removes all objects referenced by this link. */
public final void removeCubeDimensionAssociations() {
if (links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]==null) return;
removeAllNULink(LINK_CUBE_DIMENSION_ASSOCIATION_INDEX,MIRCubeDimensionAssociation.LINK_CUBE_INDEX);
}
// Metadata Manipulation -----------------------------------------------
/** metaclass. */
protected static MIRMetaClass metaClass = new MIRMetaClass(MIRClassifier.staticGetMetaClass(), (short)85, false, 0,3);
/** version id. */
static private final long serialVersionUID = 8911830864055010885L;
static {
// Each registration pairs this side's index and id with the target element type and the target's
// reverse link id. For example, the association link is registered with 86
// (MIRCubeDimensionAssociation.getElementType) and 78 (its LINK_CUBE_ID), and
// MIRCubeDimensionAssociation registers the mirror pair 85 and 77.
new MIRMetaLink(metaClass, MIRCube.LINK_FILTER_INDEX, (short)75, "", false, (byte)0, LINK_FILTER_FACTORY_TYPE, (short)89, (short) 120);
new MIRMetaLink(metaClass, MIRCube.LINK_JOIN_INDEX, (short)76, "", false, (byte)0, LINK_JOIN_FACTORY_TYPE, (short)92, (short) 149);
new MIRMetaLink(metaClass, MIRCube.LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, (short)77, "", false, (byte)3, LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE, (short)86, (short) 78);
// init runs only after all three links are registered. The metaclass was created with 0 attributes
// and 3 links, matching this block.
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
// Links are written keyed by link id, not index. readObject dispatches on these same ids, so
// renumbering an id breaks reading of earlier streams.
writeNRLink(out, MIRCube.LINK_FILTER_ID, (MIRCollection)links[LINK_FILTER_INDEX]);
writeNRLink(out, MIRCube.LINK_JOIN_ID, (MIRCollection)links[LINK_JOIN_INDEX]);
writeNRLink(out, MIRCube.LINK_CUBE_DIMENSION_ASSOCIATION_ID, (MIRCollection)links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]);
// The -1 terminator must come last; readObject stops reading this object when it sees it.
out.writeShort(-1);
}
/** custom Read Serialization. */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
short id = in.readShort();
while (id != -1) {
byte valueType = in.readByte();
try {
// Link entries arrive with value type 14 or 15. Each known id rebuilds the link with the same
// index pair as the matching add method.
if (valueType == 14 || valueType == 15) {
switch (id) {
case MIRCube.LINK_FILTER_ID: readNNLink(in, valueType, LINK_FILTER_INDEX, LINK_FILTER_FACTORY_TYPE, MIRFilter.LINK_CUBE_INDEX, MIRFilter.LINK_CUBE_FACTORY_TYPE); break;
case MIRCube.LINK_JOIN_ID: readNNLink(in, valueType, LINK_JOIN_INDEX, LINK_JOIN_FACTORY_TYPE, MIRJoin.LINK_CUBE_INDEX, MIRJoin.LINK_CUBE_FACTORY_TYPE); break;
case MIRCube.LINK_CUBE_DIMENSION_ASSOCIATION_ID: readNULink(in, valueType, LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE,MIRCubeDimensionAssociation.LINK_CUBE_INDEX); break;
default: readVoid(in, valueType); break;
}
} else {
switch (id) {
// This class has no attributes of its own, so every non-link entry goes to readVoid.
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
