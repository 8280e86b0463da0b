package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIR class LevelAssociation: a parent level / child level pair, used by
 * hierarchy and drill path level associations.
 */
public class MIRLevelAssociation extends MIRModelObject {

	/** Number of attributes */
	public final static byte nbAttributes = 10;

	/** Number of links */
	public final static byte nbLinks = 15;

	// link ParentLevel
	final static byte LINK_PARENT_LEVEL_FACTORY_TYPE = -1;
	/**
	 * The ID is the stream key matched in readObject. The index is the slot in links, which stays
	 * below nbLinks (15).
	 */
	public final static short LINK_PARENT_LEVEL_ID = 337;
	public final static byte LINK_PARENT_LEVEL_INDEX = 11;

	// link ChildLevel
	final static byte LINK_CHILD_LEVEL_FACTORY_TYPE = -1;
	public final static short LINK_CHILD_LEVEL_ID = 338;
	public final static byte LINK_CHILD_LEVEL_INDEX = 12;

	// link HierarchyLevelAssociation
	final static byte LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE = 0;
	public final static short LINK_HIERARCHY_LEVEL_ASSOCIATION_ID = 339;
	public final static byte LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX = 13;

	// link DrillPathLevelAssociation
	final static byte LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE = 0;
	public final static short LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID = 340;
	public final static byte LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX = 14;

	// default constructor
	public MIRLevelAssociation() {
		super();
		init();
	}

	// copy constructor
	public MIRLevelAssociation(MIRLevelAssociation source) {
		super();
		init();
		// setFrom runs after init() so copied values replace the defaults.
		setFrom(source);
	}


	/**
	 * get a copy of this object.
	 *
	 * @return a copy of this object
	 */
	public Object clone() {
		return new MIRLevelAssociation(this);
	}


	/**
	 * get the element type identifier of this object.
	 *
	 * @return the element type identifier
	 */
	public short getElementType() {
		// 138 must match the element type given to metaClass.
		return 138;
	}


	/**
	 * compare this object with the specified one.
	 *
	 * @param o the object to compare with
	 * @return <code>true</code> if both objects are equal
	 */
	public boolean equals(Object o) {
		try {
			// Any object that is not an MIRLevelAssociation fails the cast and gives false.
			return finalEquals((MIRLevelAssociation)o);
		} catch (ClassCastException e) {
			return false;
		}
	}

	/**
	 * get the ParentLevel link target.
	 *
	 * @return the link target or <code>null</code>
	 */
	public final MIRLevel getParentLevel() {
		// This class has no setter for this link or for ChildLevel. readObject sets both.
		return (MIRLevel)links[LINK_PARENT_LEVEL_INDEX];
	}

	/**
	 * get the ChildLevel link target.
	 *
	 * @return the link target or <code>null</code>
	 */
	public final MIRLevel getChildLevel() {
		return (MIRLevel)links[LINK_CHILD_LEVEL_INDEX];
	}


	/**
	 * add a HierarchyLevelAssociation link.
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addHierarchyLevelAssociation(MIRHierarchyLevelAssociation element) {
		// Many-to-many link. The opposite collection sits at
		// MIRHierarchyLevelAssociation.LINK_LEVEL_ASSOCIATION_INDEX, the same index that
		// readObject and the remove methods use.
		return addNNLink(LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
								LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE,
								MIRHierarchyLevelAssociation.LINK_LEVEL_ASSOCIATION_INDEX,
								MIRHierarchyLevelAssociation.LINK_LEVEL_ASSOCIATION_FACTORY_TYPE,
								element);
	}

	/**
	 * get the count of the targeted objects.
	 *
	 * @return the count of the targeted objects, or <code>0</code>
	 */
	public final int getHierarchyLevelAssociationCount() {
		// Returns 0 when the collection was never created.
		return links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null ? 0
										: (((MIRCollection)links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).size());
	}

	/**
	 * does the collection of the targeted objects contain the specified object.
	 *
	 * @param element the object to be test
	 * @return <code>true</code> if the element is contained in the collection
	 */
	public final boolean containsHierarchyLevelAssociation(MIRHierarchyLevelAssociation element) {
		// Returns false when the collection was never created.
		return links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null ? false
										: (((MIRCollection)links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).contains(element));
	}

	/**
	 * find the targeted object which name is specified.
	 *
	 * @param key the targeted object name
	 * @return the targeted object
	 */
	public final MIRHierarchyLevelAssociation getHierarchyLevelAssociation(String key) {
		// Returns null when the collection was never created.
		return links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null ? null
										: (MIRHierarchyLevelAssociation)((MIRCollection)links[
											LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).get(key);
	}

	/**
	 * get all the targeted objects.
	 *
	 * @return an iterator stepping through the targeted objects
	 */
	public final MIRIterator getHierarchyLevelAssociationIterator() {
		// Returns an empty iterator instead of null, so callers can loop without a null check.
		return links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null ? new MIRNullIterator(null)
										: ((MIRCollection)links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).readOnlyIterator();
	}

	/**
	 * remove the link.
	 *
	 * @param element the link target to be removed
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeHierarchyLevelAssociation(MIRHierarchyLevelAssociation element) {
		// The opposite index must match the one used in addHierarchyLevelAssociation.
		return removeNNLink(LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
								MIRHierarchyLevelAssociation.LINK_LEVEL_ASSOCIATION_INDEX, element);
	}

	/**
	 * remove all the links.
	 */
	public final void removeHierarchyLevelAssociations() {
		// Does nothing when the collection was never created.
		if (links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] != null) {
			removeAllNNLink(LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
								MIRHierarchyLevelAssociation.LINK_LEVEL_ASSOCIATION_INDEX);
		}
	}


	/**
	 * add a DrillPathLevelAssociation link.
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addDrillPathLevelAssociation(MIRDrillPathLevelAssociation element) {
		// Mirrors the hierarchy link, with its opposite collection at
		// MIRDrillPathLevelAssociation.LINK_LEVEL_ASSOCIATION_INDEX.
		return addNNLink(LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX,
								LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE,
								MIRDrillPathLevelAssociation.LINK_LEVEL_ASSOCIATION_INDEX,
								MIRDrillPathLevelAssociation.LINK_LEVEL_ASSOCIATION_FACTORY_TYPE,
								element);
	}

	/**
	 * get the count of the targeted objects.
	 *
	 * @return the count of the targeted objects, or <code>0</code>
	 */
	public final int getDrillPathLevelAssociationCount() {
		// Returns 0 when the collection was never created.
		return links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null ? 0
										: (((MIRCollection)links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).size());
	}

	/**
	 * does the collection of the targeted objects contain the specified object.
	 *
	 * @param element the object to be test
	 * @return <code>true</code> if the element is contained in the collection
	 */
	public final boolean containsDrillPathLevelAssociation(MIRDrillPathLevelAssociation element) {
		return links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null ? false
										: (((MIRCollection)links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).contains(element));
	}

	/**
	 * find the targeted object which name is specified.
	 *
	 * @param key the targeted object name
	 * @return the targeted object
	 */
	public final MIRDrillPathLevelAssociation getDrillPathLevelAssociation(String key) {
		// Returns null when the collection was never created.
		return links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null ? null
										: (MIRDrillPathLevelAssociation)((MIRCollection)links[
											LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).get(key);
	}

	/**
	 * get all the targeted objects.
	 *
	 * @return an iterator stepping through the targeted objects
	 */
	public final MIRIterator getDrillPathLevelAssociationIterator() {
		return links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null ? new MIRNullIterator(null)
										: ((MIRCollection)links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).readOnlyIterator();
	}

	/**
	 * remove the link.
	 *
	 * @param element the link target to be removed
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeDrillPathLevelAssociation(MIRDrillPathLevelAssociation element) {
		// The opposite index must match the one used in addDrillPathLevelAssociation.
		return removeNNLink(LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX,
								MIRDrillPathLevelAssociation.LINK_LEVEL_ASSOCIATION_INDEX, element);
	}

	/**
	 * remove all the links.
	 */
	public final void removeDrillPathLevelAssociations() {
		// Does nothing when the collection was never created.
		if (links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] != null) {
			removeAllNNLink(LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX,
								MIRDrillPathLevelAssociation.LINK_LEVEL_ASSOCIATION_INDEX);
		}
	}

	/** model objects meta class */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass,
															(short)138, false, 0, 4);

	static {
		// link metas
		new MIRMetaLink(metaClass, LINK_PARENT_LEVEL_INDEX, LINK_PARENT_LEVEL_ID, "Parent", true,
							(byte)2, LINK_PARENT_LEVEL_FACTORY_TYPE, (short)94, (short)335);
		// These registrations use metaClass, declared just above. Static initializers run in
		// textual order, so that declaration must stay first.
		new MIRMetaLink(metaClass, LINK_CHILD_LEVEL_INDEX, LINK_CHILD_LEVEL_ID, "Child", true,
							(byte)1, LINK_CHILD_LEVEL_FACTORY_TYPE, (short)94, (short)336);
		new MIRMetaLink(metaClass, LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX, LINK_HIERARCHY_LEVEL_ASSOCIATION_ID, "", false,
							(byte)1, LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE, (short)91, (short)334);
		new MIRMetaLink(metaClass, LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID, "", false,
							(byte)1, LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, (short)109, (short)332);
		// This must run after all four links have been registered.
		metaClass.init();
	}
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	private static final long serialVersionUID = 8911830864055010938L;


	/**
	 * notify the new object that fixed its placeholder.
	 *
	 * @param placeholder the object that fixed its placeholder
	 */
	public void resolvePlaceholder(MIRObject placeholder) {
		super.resolvePlaceholder(placeholder);
	}

	/**
	 * write the object into the specified stream.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		// every link of this class is written by the other side
		// end marker
		oos.writeShort(-1);
	}


	/**
	 * restore the object from the specified stream.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		short id = 0;
		byte valueType = 0;
		// writeObject writes only the -1 marker, so a stream from this class ends at once. Entries
		// for the four links are still accepted here.
		while ((id = ois.readShort()) != -1) {
			valueType = ois.readByte();
			try {
				// Value types 14 and 15 carry link references. Every other value type is read as
				// an attribute.
				switch (valueType) {
					case 14:
					case 15:
						// read links
						switch (id) {
							case LINK_PARENT_LEVEL_ID:
								// Parent uses MIRLevel's parent-of index and child uses the
								// child-of index. Swapping them would attach the level to the
								// wrong opposite collection.
								readUNLink(ois, valueType, LINK_PARENT_LEVEL_INDEX,
													MIRLevel.LINK_PARENT_OF_LEVEL_ASSOCIATION_INDEX,
													MIRLevel.LINK_PARENT_OF_LEVEL_ASSOCIATION_FACTORY_TYPE);
								break;
							case LINK_CHILD_LEVEL_ID:
								readUNLink(ois, valueType, LINK_CHILD_LEVEL_INDEX,
													MIRLevel.LINK_CHILD_OF_LEVEL_ASSOCIATION_INDEX,
													MIRLevel.LINK_CHILD_OF_LEVEL_ASSOCIATION_FACTORY_TYPE);
								break;
							case LINK_HIERARCHY_LEVEL_ASSOCIATION_ID:
								// The opposite index and factory type match those in
								// addHierarchyLevelAssociation.
								readNNLink(ois, valueType, LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
													LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE,
													MIRHierarchyLevelAssociation.LINK_LEVEL_ASSOCIATION_INDEX,
													MIRHierarchyLevelAssociation.LINK_LEVEL_ASSOCIATION_FACTORY_TYPE);
								break;
							case LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID:
								// The opposite index and factory type match those in
								// addDrillPathLevelAssociation.
								readNNLink(ois, valueType, LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX,
													LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE,
													MIRDrillPathLevelAssociation.LINK_LEVEL_ASSOCIATION_INDEX,
													MIRDrillPathLevelAssociation.LINK_LEVEL_ASSOCIATION_FACTORY_TYPE);
								break;
							default:
								// unknown link: skip its value
								readVoid(ois, valueType);
								break;
						}
						break;
					default:
						// read attributes
						switch (id) {
							default:
								// unknown attribute: skip its value
								readVoid(ois, valueType);
								break;
						}
						break;
				}
			} catch (ClassCastException e) {
				// entries of an unexpected type are skipped
			}
		}
	}

}
