/*
 * Records a level's links to its dimension, its level key, and the hierarchy, drill-path and
 * parent/child level associations that refer to it, in slots 18 through 23 of the inherited links
 * array. Each link is updated on both ends in one call. The level key is a one-to-one link set
 * directly on both objects. The dimension is a single link into the dimension's collection, and
 * the four association links are collections filled from the association side through addUNLink.
 * The copy constructor and clone build a new level through setFrom, the static block describes the
 * links to the metamodel, and writeObject and readObject exchange links as id-tagged entries ended
 * by -1.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRLevel extends MIRClassifier {

	public final static byte nbAttributes = 10;
	/**
	 * The six slots this class adds, 18 through 23, all lie below this count.
	 */
	public final static byte nbLinks = 24;

	


	/**
	 * The two single-valued links use factory type -1; the four association collections use 0 or
	 * 4.
	 */
	static final byte LINK_DIMENSION_FACTORY_TYPE = -1;
    /**
 	* The <MIRDimension> that uses the Level.
 	*/
	public final static short LINK_DIMENSION_ID = 161;
	/**
	 * The ID tags the link in the stream and in readObject's switch; the INDEX is its slot in
	 * links.
	 */
	public final static byte LINK_DIMENSION_INDEX = 18;

	static final byte LINK_LEVEL_KEY_FACTORY_TYPE = -1;
    /**
 	* The <MIRLevelKey> of the <MIRLevel>.
 	*/
	public final static short LINK_LEVEL_KEY_ID = 162;
	public final static byte LINK_LEVEL_KEY_INDEX = 19;

	static final byte LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE = 0;
    /**
 	* The <MIRHierarchyLevelAssociation>s of the <MIRLevel>.
 	*/
	public final static short LINK_HIERARCHY_LEVEL_ASSOCIATION_ID = 163;
	public final static byte LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX = 20;

	static final byte LINK_PARENT_OF_LEVEL_ASSOCIATION_FACTORY_TYPE = 4;
    /**
 	* A <MIRLevelAssociation> on which the <MIRLevel> is the parent level.
 	*/
	public final static short LINK_PARENT_OF_LEVEL_ASSOCIATION_ID = 335;
	public final static byte LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX = 21;

	static final byte LINK_CHILD_OF_LEVEL_ASSOCIATION_FACTORY_TYPE = 0;
    /**
 	* A <MIRLevelAssociation> on which the <MIRLevel> is the child level.
 	*/
	public final static short LINK_CHILD_OF_LEVEL_ASSOCIATION_ID = 336;
	public final static byte LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX = 22;

	static final byte LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE = 0;
    /**
 	* The <MIRDrillPathLevelAssociation>s of the <MIRLevel>.
 	*/
	public final static short LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID = 301;
	public final static byte LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX = 23;


	public MIRLevel () {
		super();
		init();
		}

	public MIRLevel(MIRLevel proto) {
		super();
		init();
		// setFrom copies from proto only after init has run on this object.
		setFrom(proto);
		}

	/**
	 * Returns a new level built by the copy constructor rather than by Object.clone, so the clone
	 * gets whatever setFrom copies.
	 */
	public Object clone() { return new MIRLevel(this); }

	public short getElementType() { return 94; }

	/**
	 * Any object that is not a MIRLevel fails the cast and yields false; otherwise finalEquals
	 * decides.
	 */
	public boolean equals(Object other) {
		try { return finalEquals((MIRLevel)other); }
		catch (ClassCastException e) { return false; }
		}

    /**
 	* The <MIRDimension> that uses the Level.
 	*/
	public final boolean addDimension(MIRDimension dimension) {
		// The dimension keeps its levels in a collection at its slot 20, as removeDimension shows;
		// this level joins it and fills slot 18.
		return addUNLink(LINK_DIMENSION_INDEX,
			(byte)20,
			(byte)1, dimension);
	}

	public final MIRDimension getDimension() { return (MIRDimension)links[LINK_DIMENSION_INDEX]; }

	/**
	 * Returns false when no dimension is linked; otherwise removes this level from the dimension's
	 * slot-20 collection before clearing slot 18.
	 */
	public final boolean removeDimension() {
		if (links[LINK_DIMENSION_INDEX] == null) return false;
		((MIRCollection)(((MIRObject)links[LINK_DIMENSION_INDEX]).links[20])).remove(this);
		links[LINK_DIMENSION_INDEX] = null;
		return true;
	}

    /**
 	* The <MIRLevelKey> of the <MIRLevel>.
 	*/
	public final boolean addLevelKey(MIRLevelKey levelKey) {
		// One-to-one: both this level's slot 19 and the key's slot 11 must be empty. If either is
		// taken, the call returns false without changes, so a level takes a new key only after
		// removeLevelKey.
		if ((links[LINK_LEVEL_KEY_INDEX] == null) &&
			(levelKey.links[11] == null)) {
			links[LINK_LEVEL_KEY_INDEX] = levelKey;
			levelKey.links[11] = this;
			return true;
		}
		return false;
	}

	public final MIRLevelKey getLevelKey() { return (MIRLevelKey)links[LINK_LEVEL_KEY_INDEX]; }

	/**
	 * Clears the key's back slot 11 first, while slot 19 still reaches the key.
	 */
	public final boolean removeLevelKey() {
		if (links[LINK_LEVEL_KEY_INDEX] == null) return false;
		((MIRObject)links[LINK_LEVEL_KEY_INDEX]).links[11] = null;
		links[LINK_LEVEL_KEY_INDEX] = null;
		return true;
	}

    /**
 	* The <MIRHierarchyLevelAssociation>s of the <MIRLevel>.
 	*/
	public final boolean addHierarchyLevelAssociation(MIRHierarchyLevelAssociation hierarchyLevelAssociation) {
		// Made from the association side: its slot 12 points at this level, and this level's
		// slot-20 collection gains the association.
		return hierarchyLevelAssociation.addUNLink((byte)12,
			MIRLevel.LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
			LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE, this);
	}

	public final int getHierarchyLevelAssociationCount() {
		// A null slot means no collection exists. Counts read 0, contains reads false, lookups by
		// name return null and iterators are empty MIRNullIterators; the other three association
		// groups follow the same pattern.
		if (links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null) return 0;
		return ((MIRCollection)(links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX])).size();
	}

	public final boolean containsHierarchyLevelAssociation(MIRHierarchyLevelAssociation hierarchyLevelAssociation) {
		if (links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null) return false;
		return ((MIRCollection)(links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX])).contains(hierarchyLevelAssociation);
	}

	public final MIRHierarchyLevelAssociation getHierarchyLevelAssociation(String name) {
		if (links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null)
			return null;
		return (MIRHierarchyLevelAssociation)((MIRCollection)(links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX])).get(name);
	}

	public final MIRIterator getHierarchyLevelAssociationIterator() {
		if (links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)(links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX])).readOnlyIterator();
	}

	public final boolean removeHierarchyLevelAssociation(MIRHierarchyLevelAssociation hierarchyLevelAssociation) {
		// Breaks the link on both sides through the association's slot 12.
		return removeNULink(LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
			(byte)12, hierarchyLevelAssociation);
	}

	public final void removeHierarchyLevelAssociations() {
		if (links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] != null)
			removeAllNULink(LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
				(byte)12);
	}


    /**
 	* A <MIRLevelAssociation> on which the <MIRLevel> is the parent level.
 	*/
	public final boolean addParentOfLevelAssociation(MIRLevelAssociation levelAssociation) {
		// A MIRLevelAssociation uses its slot 11 for the parent level and slot 12 for the child. A
		// level can be parent in some associations and child in others, each kept in its own
		// collection here.
		return levelAssociation.addUNLink((byte)11,
			MIRLevel.LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX,
			LINK_PARENT_OF_LEVEL_ASSOCIATION_FACTORY_TYPE, this);
	}

	public final int getParentOfLevelAssociationCount() {
		if (links[LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX] == null) return 0;
		return ((MIRCollection)(links[LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX])).size();
	}

	public final boolean containsParentOfLevelAssociation(MIRLevelAssociation levelAssociation) {
		if (links[LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX] == null) return false;
		return ((MIRCollection)(links[LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX])).contains(levelAssociation);
	}

	public final MIRLevelAssociation getParentOfLevelAssociation(String name) {
		if (links[LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX] == null)
			return null;
		return (MIRLevelAssociation)((MIRCollection)(links[LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX])).get(name);
	}

	public final MIRIterator getParentOfLevelAssociationIterator() {
		if (links[LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)(links[LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX])).readOnlyIterator();
	}

	public final boolean removeParentOfLevelAssociation(MIRLevelAssociation levelAssociation) {
		// Uses slot 11, the same association slot as addParentOfLevelAssociation, so add and
		// remove touch the same pair.
		return removeNULink(LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX,
			(byte)11, levelAssociation);
	}

	public final void removeParentOfLevelAssociations() {
		if (links[LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX] != null)
			removeAllNULink(LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX,
				(byte)11);
	}


    /**
 	* A <MIRLevelAssociation> on which the <MIRLevel> is the child level.
 	*/
	public final boolean addChildOfLevelAssociation(MIRLevelAssociation levelAssociation) {
		// Slot 12 on the association holds the child level; this level's slot-22 collection gains
		// the association.
		return levelAssociation.addUNLink((byte)12,
			MIRLevel.LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX,
			LINK_CHILD_OF_LEVEL_ASSOCIATION_FACTORY_TYPE, this);
	}

	public final int getChildOfLevelAssociationCount() {
		if (links[LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX] == null) return 0;
		return ((MIRCollection)(links[LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX])).size();
	}

	public final boolean containsChildOfLevelAssociation(MIRLevelAssociation levelAssociation) {
		if (links[LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX] == null) return false;
		return ((MIRCollection)(links[LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX])).contains(levelAssociation);
	}

	public final MIRLevelAssociation getChildOfLevelAssociation(String name) {
		if (links[LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX] == null)
			return null;
		return (MIRLevelAssociation)((MIRCollection)(links[LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX])).get(name);
	}

	public final MIRIterator getChildOfLevelAssociationIterator() {
		if (links[LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)(links[LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX])).readOnlyIterator();
	}

	public final boolean removeChildOfLevelAssociation(MIRLevelAssociation levelAssociation) {
		// Slot 12 must match the one addChildOfLevelAssociation used, or the far side would not be
		// cleared.
		return removeNULink(LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX,
			(byte)12, levelAssociation);
	}

	public final void removeChildOfLevelAssociations() {
		if (links[LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX] != null)
			removeAllNULink(LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX,
				(byte)12);
	}


    /**
 	* The <MIRDrillPathLevelAssociation>s of the <MIRLevel>.
 	*/
	public final boolean addDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		// Same pattern with the drill-path association's slot 12 and this level's slot 23.
		return drillPathLevelAssociation.addUNLink((byte)12,
			MIRLevel.LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX,
			LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, this);
	}

	public final int getDrillPathLevelAssociationCount() {
		if (links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null) return 0;
		return ((MIRCollection)(links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX])).size();
	}

	public final boolean containsDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		if (links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null) return false;
		return ((MIRCollection)(links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX])).contains(drillPathLevelAssociation);
	}

	public final MIRDrillPathLevelAssociation getDrillPathLevelAssociation(String name) {
		if (links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null)
			return null;
		return (MIRDrillPathLevelAssociation)((MIRCollection)(links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX])).get(name);
	}

	public final MIRIterator getDrillPathLevelAssociationIterator() {
		if (links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)(links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX])).readOnlyIterator();
	}

	public final boolean removeDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		return removeNULink(LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX,
			(byte)12, drillPathLevelAssociation);
	}

	public final void removeDrillPathLevelAssociations() {
		// Skips the call when no collection exists, so the remove-all helper is never handed an
		// empty slot.
		if (links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] != null)
			removeAllNULink(LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX,
				(byte)12);
	}


	/**
	 * Type number 94 matches getElementType, and the classifier meta class is passed as the
	 * parent.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRClassifier.metaClass, (short)94, false, 0, 6);
	static {


		// Each description ties a slot index to its stream ID and a name prefix. The ParentOf and
		// ChildOf prefixes separate the two links that both point to MIRLevelAssociation, as their
		// add methods show.
		new MIRMetaLink(metaClass, LINK_DIMENSION_INDEX, LINK_DIMENSION_ID, "", true, (byte)2, LINK_DIMENSION_FACTORY_TYPE, (short)87, (short)93);
		new MIRMetaLink(metaClass, LINK_LEVEL_KEY_INDEX, LINK_LEVEL_KEY_ID, "", true, (byte)3, LINK_LEVEL_KEY_FACTORY_TYPE, (short)96, (short)166);
		new MIRMetaLink(metaClass, LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX, LINK_HIERARCHY_LEVEL_ASSOCIATION_ID, "", false, (byte)0, LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE, (short)91, (short)142);
		new MIRMetaLink(metaClass, LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX, LINK_PARENT_OF_LEVEL_ASSOCIATION_ID, "ParentOf", false, (byte)3, LINK_PARENT_OF_LEVEL_ASSOCIATION_FACTORY_TYPE, (short)138, (short)337);
		new MIRMetaLink(metaClass, LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX, LINK_CHILD_OF_LEVEL_ASSOCIATION_ID, "ChildOf", false, (byte)0, LINK_CHILD_OF_LEVEL_ASSOCIATION_FACTORY_TYPE, (short)138, (short)338);
		new MIRMetaLink(metaClass, LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID, "", false, (byte)0, LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, (short)109, (short)333);

		// Runs only after all six link descriptions have been created against metaClass.
		metaClass.init();
	}

static public MIRMetaClass staticGetMetaClass() {
	return metaClass;
	}

public MIRMetaClass getMetaClass() {
	return metaClass;
	}

public void resolvePlaceholder(MIRObject placeholder) {
	// Only the inherited placeholder handling applies; no links of this class are moved here.
	super.resolvePlaceholder(placeholder);
	}

/**
 * Kept fixed so serialized streams keep matching this class across recompiles.
 */
private static final long serialVersionUID = 8911830864055010894L;

private void writeObject(ObjectOutputStream ostream) throws IOException {
	// The level key is a single link written with writeURLink; the four collections follow with
	// writeNRLink, each tagged by its ID.
	writeURLink(ostream, LINK_LEVEL_KEY_ID, links[LINK_LEVEL_KEY_INDEX]);
	writeNRLink(ostream, LINK_HIERARCHY_LEVEL_ASSOCIATION_ID, (MIRCollection)links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX]);
	writeNRLink(ostream, LINK_PARENT_OF_LEVEL_ASSOCIATION_ID, (MIRCollection)links[LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX]);
	writeNRLink(ostream, LINK_CHILD_OF_LEVEL_ASSOCIATION_ID, (MIRCollection)links[LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX]);
	writeNRLink(ostream, LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID, (MIRCollection)links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]);
	// -1 ends the entry list; readObject loops until it reads this value.
	ostream.writeShort((byte)-1);
	}

private void readObject(ObjectInputStream istream) throws IOException, ClassNotFoundException {
	short id = istream.readShort();
	// Each entry is a short id followed by a value-type byte.
	while (id != -1) {
		byte valueType = istream.readByte();
		try {
			// only link entries (types 14 and 15) are dispatched by id
			switch ((valueType == 14 || valueType == 15)?(int)id:0) {
				case LINK_DIMENSION_ID:
					// Each case restores a link with the slot pair its add method uses, for
					// example slot 18 here and slot 20 on the dimension.
					readUNLink(istream, valueType, LINK_DIMENSION_INDEX, (byte)20, (byte)1);
					break;
				case LINK_LEVEL_KEY_ID:
					// The level key is restored as a one-to-one link, with the key's back slot 11.
					readUULink(istream, valueType, LINK_LEVEL_KEY_INDEX, (byte)11);
					break;
				case LINK_HIERARCHY_LEVEL_ASSOCIATION_ID:
					readNULink(istream, valueType, LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX, LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE, (byte)12);
					break;
				case LINK_PARENT_OF_LEVEL_ASSOCIATION_ID:
					// Parent and child links both point to level associations but differ in the
					// far slot: 11 for parent and 12 for child.
					readNULink(istream, valueType, LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX, LINK_PARENT_OF_LEVEL_ASSOCIATION_FACTORY_TYPE, (byte)11);
					break;
				case LINK_CHILD_OF_LEVEL_ASSOCIATION_ID:
					readNULink(istream, valueType, LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX, LINK_CHILD_OF_LEVEL_ASSOCIATION_FACTORY_TYPE, (byte)12);
					break;
				case LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID:
					readNULink(istream, valueType, LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, (byte)12);
					break;
			// Other ids, and any non-link entry, which the guard maps to 0, go to readVoid with
			// their value type.
			default: readVoid(istream, valueType); break;
				}
		}
		catch (ClassCastException e) {}
		// Also reached after a swallowed ClassCastException, so one entry that fails its cast does
		// not stop the rest of the read.
		id = istream.readShort();
		}
	}

}
