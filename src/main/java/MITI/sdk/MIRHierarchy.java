package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIR class Hierarchy
 */
public class MIRHierarchy extends MIRModelObject {

	/** Number of attributes */
	public final static byte nbAttributes = 11;

	/** Number of links */
	public final static byte nbLinks = 17;

	// attribute Type
	public final static short ATTR_TYPE_ID = 191;
	/**
	 * Index 10 is nbAttributes minus one. The link indices below run from 11 to 16, which is
	 * nbLinks (17) minus one.
	 */
	public final static byte ATTR_TYPE_INDEX = 10;

	// link Dimension
	final static byte LINK_DIMENSION_FACTORY_TYPE = -1;
	/**
	 * Link IDs, not indices, tag link values in writeObject and readObject.
	 * MIRHierarchyLevelAssociation's metas name 139, 355 and 357 as the opposites of its
	 * Hierarchy, TopOf and BottomOf links.
	 */
	public final static short LINK_DIMENSION_ID = 137;
	public final static byte LINK_DIMENSION_INDEX = 11;

	// link DefaultOfDimension
	final static byte LINK_DEFAULT_OF_DIMENSION_FACTORY_TYPE = -1;
	public final static short LINK_DEFAULT_OF_DIMENSION_ID = 138;
	public final static byte LINK_DEFAULT_OF_DIMENSION_INDEX = 12;

	// link TopHierarchyLevelAssociation
	final static byte LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE = -1;
	/**
	 * Top is one-to-one. This slot and MIRHierarchyLevelAssociation.LINK_TOP_OF_HIERARCHY_INDEX
	 * are set and cleared together by the add and remove methods of both classes.
	 */
	public final static short LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_ID = 355;
	public final static byte LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX = 13;

	// link HierarchyLevelAssociation
	final static byte LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE = 4;
	/**
	 * The value 4 is repeated as a literal in MIRHierarchyLevelAssociation.addHierarchy and in its
	 * readObject, so all three must stay equal.
	 */
	public final static short LINK_HIERARCHY_LEVEL_ASSOCIATION_ID = 139;
	public final static byte LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX = 14;

	// link CubeDimensionAssociation
	final static byte LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE = 0;
	public final static short LINK_CUBE_DIMENSION_ASSOCIATION_ID = 140;
	public final static byte LINK_CUBE_DIMENSION_ASSOCIATION_INDEX = 15;

	// link BottomHierarchyLevelAssociation
	final static byte LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE = 0;
	/**
	 * This 0 matches the (byte)0 passed by MIRHierarchyLevelAssociation.addBottomOfHierarchy and
	 * by its readObject.
	 */
	public final static short LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_ID = 357;
	public final static byte LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX = 16;

	// default constructor
	public MIRHierarchy() {
		super();
		init();
	}

	// copy constructor
	public MIRHierarchy(MIRHierarchy source) {
		super();
		init();
		setFrom(source);
	}


	/**
	 * get a copy of this object.
	 *
	 * @return a copy of this object
	 */	
	public Object clone() {
		// The copy goes through the copy constructor rather than Object.clone, so it copies
		// exactly what setFrom copies.
		return new MIRHierarchy(this);
	}


	/**
	 * get the element type identifier of this object.
	 *
	 * @return an identifier
	 */
	public short getElementType() {
		// This must equal the element type 90 given to metaClass below.
		// MIRHierarchyLevelAssociation's link metas name 90 as their target type.
		return 90;
	}


	/**
	 * set this object values from another object values.
	 *
	 * @param source the origin of values to be copied
	 */
	public void setFrom(MIRObject source) {
		// The inherited values are copied first. The cast below then throws ClassCastException for
		// a source that is not a MIRHierarchy, after those values have already been overwritten.
		super.setFrom(source);
		this.aType = ((MIRHierarchy)source).aType;
	}


	/**
	 * compares the specified MIRHierarchy to this MIRHierarchy for equality.
	 * <p>
	 * the attributes declared in this class are compared here,
	 * the rest is compared by the super class.
	 * </p>
	 *
	 * @param that object to which this MIRHierarchy is to be compared
	 * @return <code>true</code> if and only if both MIRHierarchy objects have same values
	 */
	public final boolean finalEquals(MIRHierarchy that) {
		// A null argument gives false before any field is read. The byte comparison runs before
		// the inherited comparison.
		return
				// check for null
				that != null
				// check for same values for this class
				&&
				(this.aType == that.aType)
				// check for same values for super class
				&& super.finalEquals(that);
	}
	public boolean equals(Object that) {
		try {
			// A null argument passes the cast and gets false from finalEquals. Any other class
			// makes the cast throw, which is reported as false.
			return finalEquals((MIRHierarchy)that);
		}
		catch (ClassCastException e) {
			return false;
		}
	}

	// Type

	/** attribute Type type */
	protected transient byte aType = 0;

	/**
	 * set attribute Type
	 *
	 * @param value the new attribute value
	 */
	public final void setType(byte value) { aType = value; }

	/**
	 * get attribute Type
	 *
	 * @return the attribute value
	 */
	public final byte getType() { return aType; }

	// Dimension (non aggregating
	
	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link Dimension has only one implementation class MIRDimension.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addDimension(MIRDimension element) {
		// 19 is the MIRDimension slot holding a MIRCollection of hierarchies (see
		// removeDimension). 1 is passed as the factory type for that side, the role
		// LINK_*_FACTORY_TYPE plays in addHierarchyLevelAssociation. readObject repeats both
		// literals.
		return addUNLink(LINK_DIMENSION_INDEX,
						(byte)19, (byte)1, element);
	}

	/**
	 * get the targeted object.
	 *
	 * @return the targeted object, or <code>null</code>
	 */
	public final MIRDimension getDimension() {
		return (MIRDimension)links[LINK_DIMENSION_INDEX];
	}

	/**
	 * remove the link.
	 *
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeDimension() {
		// The dimension's collection is updated before this slot is cleared, because the slot is
		// the only path to it.
		if (links[LINK_DIMENSION_INDEX] != null) {
			((MIRCollection)((MIRObject)links[
					LINK_DIMENSION_INDEX]).links[
					19]).remove(this);
			links[LINK_DIMENSION_INDEX] = null;
			return true;
		}
		else {
			return false;
		}
	}

	// DefaultOfDimension (non aggregating

	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link DefaultOfDimension has only one implementation class MIRDimension.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addDefaultOfDimension(MIRDimension element) {
		// check if the first end is not defined
		if (this.links[LINK_DEFAULT_OF_DIMENSION_INDEX] == null) {
			// check if the second end is not defined
			if (element.links[18] == null) {
				this.links[LINK_DEFAULT_OF_DIMENSION_INDEX] = element;
				element.links[18] = this;
				return true;
			}
		}
		// Reached when either end is already set. Nothing is replaced, so an existing pairing must
		// be removed first. A null element throws NullPointerException only when this slot is
		// empty.
		return false;
	}

	/**
	 * get the targeted object.
	 *
	 * @return the targeted object, or <code>null</code>
	 */
	public final MIRDimension getDefaultOfDimension() {
		return (MIRDimension)links[LINK_DEFAULT_OF_DIMENSION_INDEX];
	}

	/**
	 * remove the link.
	 *
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeDefaultOfDimension() {
		// The peer's slot 18 is cleared before this one, so neither end keeps pointing at the
		// other.
		if (links[LINK_DEFAULT_OF_DIMENSION_INDEX] != null) {
			((MIRObject)links[LINK_DEFAULT_OF_DIMENSION_INDEX]).links[
					18] = null;
			links[LINK_DEFAULT_OF_DIMENSION_INDEX] = null;
			return true;
		}
		else {
			return false;
		}
	}

	// TopHierarchyLevelAssociation (non aggregating

	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link TopHierarchyLevelAssociation has only one implementation class MIRHierarchyLevelAssociation.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addTopHierarchyLevelAssociation(MIRHierarchyLevelAssociation element) {
		// check if the first end is not defined
		if (this.links[LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null) {
			// check if the second end is not defined
			if (element.links[MIRHierarchyLevelAssociation.LINK_TOP_OF_HIERARCHY_INDEX] == null) {
				// This mirrors MIRHierarchyLevelAssociation.addTopOfHierarchy, which writes the
				// same two slots, so the pair can be created from either side.
				this.links[LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX] = element;
				element.links[MIRHierarchyLevelAssociation.LINK_TOP_OF_HIERARCHY_INDEX] = this;
				return true;
			}
		}
		// Reached when either end is already set. Nothing is replaced.
		return false;
	}

	/**
	 * get the targeted object.
	 *
	 * @return the targeted object, or <code>null</code>
	 */
	public final MIRHierarchyLevelAssociation getTopHierarchyLevelAssociation() {
		return (MIRHierarchyLevelAssociation)links[LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX];
	}

	/**
	 * remove the link.
	 *
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeTopHierarchyLevelAssociation() {
		if (links[LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX] != null) {
			((MIRObject)links[LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).links[
					MIRHierarchyLevelAssociation.LINK_TOP_OF_HIERARCHY_INDEX] = null;
			links[LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX] = null;
			return true;
		}
		else {
			return false;
		}
	}

	// HierarchyLevelAssociation (aggregation)

	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link HierarchyLevelAssociation has only one implementation class MIRHierarchyLevelAssociation.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addHierarchyLevelAssociation(MIRHierarchyLevelAssociation element) {
		// The link is created from the association's side, whose Hierarchy slot holds the single
		// reference. This side's slot and factory type 4 are passed along, which is the same call
		// MIRHierarchyLevelAssociation.addHierarchy makes.
		return element.addUNLink(MIRHierarchyLevelAssociation.LINK_HIERARCHY_INDEX,
				LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX, LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE, this);
	}

	/**
	 * get the count of the targeted objects.
	 *
	 * @return the count of the targeted objects, or <code>0</code>
	 */
	public final int getHierarchyLevelAssociationCount() {
		// No collection exists until the first link is added. Every reader of this slot therefore
		// treats null as empty: 0, false, null or an empty iterator.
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
		// An empty iterator is returned instead of null. When links exist, the iterator returned
		// is read-only.
		return links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null ? new MIRNullIterator(null)
										: ((MIRCollection)links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).readOnlyIterator();
	}

	/**
	 * get all the targeted objects, sorted by their position.
	 *
	 * @return the targeted objects sorted by position
	 */
	public final MIRHierarchyLevelAssociation.ByPosition getHierarchyLevelAssociationByPosition() {
		// Each call builds a new tree filled from the collection at that moment, sorted by
		// ByPosition.compare. Later link changes do not alter a tree already returned.
		return links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null ? new MIRHierarchyLevelAssociation.ByPosition()
										: new MIRHierarchyLevelAssociation.ByPosition(
														(MIRCollection)links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX]);
	}

	/**
	 * remove the link.
	 *
	 * @param element the link target to be removed
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeHierarchyLevelAssociation(MIRHierarchyLevelAssociation element) {
		// The element's Hierarchy slot is named as the opposite end of the link being removed.
		return removeNULink(LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
															MIRHierarchyLevelAssociation.LINK_HIERARCHY_INDEX, element);
	}

	/**
	 * remove all the links.
	 */
	public final void removeHierarchyLevelAssociations() {
		// removeAllNULink is only called once a collection exists.
		if (links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX] != null) {
			removeAllNULink(LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
									MIRHierarchyLevelAssociation.LINK_HIERARCHY_INDEX);
		}
	}

	// CubeDimensionAssociation (non aggregating

	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link CubeDimensionAssociation has only one implementation class MIRCubeDimensionAssociation.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addCubeDimensionAssociation(MIRCubeDimensionAssociation element) {
		// 13 is the slot in MIRCubeDimensionAssociation for this link. The same literal appears in
		// both remove methods and in readObject, so all four must change together.
		return element.addUNLink((byte)13,
								LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE, this);
	}

	/**
	 * get the count of the targeted objects.
	 *
	 * @return the count of the targeted objects, or <code>0</code>
	 */
	public final int getCubeDimensionAssociationCount() {
		return links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] == null ? 0
										: (((MIRCollection)links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).size());
	}

	/**
	 * does the collection of the targeted objects contain the specified object.
	 *
	 * @param element the object to be test
	 * @return <code>true</code> if the element is contained in the collection
	 */
	public final boolean containsCubeDimensionAssociation(MIRCubeDimensionAssociation element) {
		return links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] == null ? false
										: (((MIRCollection)links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).contains(element));
	}
	/**
	 * find the targeted object which name is specified.
	 *
	 * @param key the targeted object name
	 * @return the targeted object
	 */
	public final MIRCubeDimensionAssociation getCubeDimensionAssociation(String key) {
		return links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] == null ? null
											: (MIRCubeDimensionAssociation)((MIRCollection)links[
																					LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).get(key);
	}

	/**
	 * get all the targeted objects.
	 *
	 * @return an iterator stepping through the targeted objects
	 */
	public final MIRIterator getCubeDimensionAssociationIterator() {
		return links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] == null ? new MIRNullIterator(null)
										: ((MIRCollection)links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).readOnlyIterator();
	}

	/**
	 * remove the link.
	 *
	 * @param element the link target to be removed
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeCubeDimensionAssociation(MIRCubeDimensionAssociation element) {
		return removeNULink(LINK_CUBE_DIMENSION_ASSOCIATION_INDEX,
															(byte)13, element);
	}

	/**
	 * remove all the links.
	 */
	public final void removeCubeDimensionAssociations() {
		if (links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] != null) {
			removeAllNULink(LINK_CUBE_DIMENSION_ASSOCIATION_INDEX,
									(byte)13);
		}
	}

	// BottomHierarchyLevelAssociation (non aggregating

	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link BottomHierarchyLevelAssociation has only one implementation class MIRHierarchyLevelAssociation.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addBottomHierarchyLevelAssociation(MIRHierarchyLevelAssociation element) {
		// Bottom gives each association one hierarchy and each hierarchy many associations, unlike
		// Top, which is one-to-one.
		return element.addUNLink(MIRHierarchyLevelAssociation.LINK_BOTTOM_OF_HIERARCHY_INDEX,
								LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX, LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE, this);
	}

	/**
	 * get the count of the targeted objects.
	 *
	 * @return the count of the targeted objects, or <code>0</code>
	 */
	public final int getBottomHierarchyLevelAssociationCount() {
		return links[LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null ? 0
										: (((MIRCollection)links[LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).size());
	}

	/**
	 * does the collection of the targeted objects contain the specified object.
	 *
	 * @param element the object to be test
	 * @return <code>true</code> if the element is contained in the collection
	 */
	public final boolean containsBottomHierarchyLevelAssociation(MIRHierarchyLevelAssociation element) {
		return links[LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null ? false
										: (((MIRCollection)links[LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).contains(element));
	}
	/**
	 * find the targeted object which name is specified.
	 *
	 * @param key the targeted object name
	 * @return the targeted object
	 */
	public final MIRHierarchyLevelAssociation getBottomHierarchyLevelAssociation(String key) {
		return links[LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null ? null
											: (MIRHierarchyLevelAssociation)((MIRCollection)links[
																					LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).get(key);
	}

	/**
	 * get all the targeted objects.
	 *
	 * @return an iterator stepping through the targeted objects
	 */
	public final MIRIterator getBottomHierarchyLevelAssociationIterator() {
		return links[LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null ? new MIRNullIterator(null)
										: ((MIRCollection)links[LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).readOnlyIterator();
	}

	/**
	 * remove the link.
	 *
	 * @param element the link target to be removed
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeBottomHierarchyLevelAssociation(MIRHierarchyLevelAssociation element) {
		return removeNULink(LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
															MIRHierarchyLevelAssociation.LINK_BOTTOM_OF_HIERARCHY_INDEX, element);
	}

	/**
	 * remove all the links.
	 */
	public final void removeBottomHierarchyLevelAssociations() {
		if (links[LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX] != null) {
			removeAllNULink(LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
									MIRHierarchyLevelAssociation.LINK_BOTTOM_OF_HIERARCHY_INDEX);
		}
	}

	/** model objects meta class */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass,
																															(short)90, false, 1, 6);

	static {
		// attribute metas
		new MIRMetaAttribute(metaClass, ATTR_TYPE_INDEX, ATTR_TYPE_ID, "Type", true, "java.lang.Byte", "MITI.sdk.MIRHierarchyType");
		// link metas
		new MIRMetaLink(metaClass, LINK_DIMENSION_INDEX, LINK_DIMENSION_ID, "", true,
							(byte)2, LINK_DIMENSION_FACTORY_TYPE, (short)87, (short)91);
		// metaClass was declared with 1 attribute and 6 links, which is the number of metas
		// registered in this block.
		new MIRMetaLink(metaClass, LINK_DEFAULT_OF_DIMENSION_INDEX, LINK_DEFAULT_OF_DIMENSION_ID, "DefaultOf", true,
							(byte)0, LINK_DEFAULT_OF_DIMENSION_FACTORY_TYPE, (short)87, (short)92);
		// The last two numbers are the target element type and the opposite link id: 91 is
		// MIRHierarchyLevelAssociation.getElementType() and 356 its TopOf id.
		new MIRMetaLink(metaClass, LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX, LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_ID, "Top", true,
							(byte)1, LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE, (short)91, (short)356);
		new MIRMetaLink(metaClass, LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX, LINK_HIERARCHY_LEVEL_ASSOCIATION_ID, "", false,
							(byte)3, LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE, (short)91, (short)141);
		new MIRMetaLink(metaClass, LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, LINK_CUBE_DIMENSION_ASSOCIATION_ID, "", false,
							(byte)0, LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE, (short)86, (short)80);
		// 358 is MIRHierarchyLevelAssociation's BottomOf id, its end of this pair.
		new MIRMetaLink(metaClass, LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX, LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_ID, "Bottom", false,
							(byte)0, LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE, (short)91, (short)358);
		// cross linked metaclasses if any
		metaClass.init();
	}
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	/**
	 * Changing this value makes Java serialization reject streams written with the old one.
	 */
	private static final long serialVersionUID = 8911830864055010890L;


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
		// write attributes
		writeByte(oos, ATTR_TYPE_ID, this.aType);
		// write non_redondant uu unlink
		writeURLink(oos, LINK_DEFAULT_OF_DIMENSION_ID, this.links[LINK_DEFAULT_OF_DIMENSION_INDEX]);
		// write non_redondant many links
		writeNRLink(oos, LINK_HIERARCHY_LEVEL_ASSOCIATION_ID, (MIRCollection)this.links[LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX]);
		// Only one end of each pair is written. Dimension and Top are not written by this class,
		// and the Top pair travels as MIRHierarchyLevelAssociation's TopOf link.
		writeNRLink(oos, LINK_CUBE_DIMENSION_ASSOCIATION_ID, (MIRCollection)this.links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]);
		// This collection carries the Bottom pair, since MIRHierarchyLevelAssociation does not
		// write its BottomOf end.
		writeNRLink(oos, LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_ID, (MIRCollection)this.links[LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX]);
		// end marker
		oos.writeShort(-1);
	}


	/**
	 * restore the object from the specified stream.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		// The stream is a run of entries (short id, byte valueType, value) closed by id -1, as
		// writeObject ends. No link or attribute id may therefore be -1.
		short id = 0;
		byte valueType = 0;
		while ((id = ois.readShort()) != -1) {
			valueType = ois.readByte();
			// A ClassCastException drops only the current entry, and the loop goes on with the
			// next id.
			try {
				// valueType 14 and 15 mark link values. Every other type is read as an attribute.
				switch (valueType) {
					case 14:
					case 15:
						// read links
						switch (id) {
							// Dimension and Top are read even though writeObject never writes
							// them, so whichever class wrote the pair can restore it.
							case LINK_DIMENSION_ID:
								readUNLink(ois, valueType, LINK_DIMENSION_INDEX,
													(byte)19, (byte)1);
								break;
							case LINK_DEFAULT_OF_DIMENSION_ID:
								// 18 is the MIRDimension slot also used by addDefaultOfDimension
								// and removeDefaultOfDimension.
								readUULink(ois, valueType, LINK_DEFAULT_OF_DIMENSION_INDEX,
													(byte)18);
								break;
							case LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_ID:
								readUULink(ois, valueType, LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
													MIRHierarchyLevelAssociation.LINK_TOP_OF_HIERARCHY_INDEX);
								break;
							case LINK_HIERARCHY_LEVEL_ASSOCIATION_ID:
								readNULink(ois, valueType, LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
													LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE,
													MIRHierarchyLevelAssociation.LINK_HIERARCHY_INDEX);
								break;
							case LINK_CUBE_DIMENSION_ASSOCIATION_ID:
								readNULink(ois, valueType, LINK_CUBE_DIMENSION_ASSOCIATION_INDEX,
													LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE,
													(byte)13);
								break;
							case LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_ID:
								readNULink(ois, valueType, LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX,
													LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE,
													MIRHierarchyLevelAssociation.LINK_BOTTOM_OF_HIERARCHY_INDEX);
								break;
							// Skipping lets streams that carry ids unknown to this class still
							// load.
							default:
								// unknown link: skip its value
								readVoid(ois, valueType);
								break;
						}
						break;
					default:
						// read attributes
						switch (id) {
							case ATTR_TYPE_ID:
								// Nothing is read for valueType 2, so aType keeps its current
								// value.
								if (valueType != 2) {
									// Narrowing keeps the low 8 bits: 258 becomes 2 and 255
									// becomes -1. The MIRHierarchyType values 0 to 2 pass
									// unchanged.
									this.aType = (byte)(int)readInteger(ois, valueType);
								}
								break;
							default:
								// unknown attribute: skip its value
								readVoid(ois, valueType);
								break;
						}
					}
				}
			catch (ClassCastException e) {
				// value of an unexpected type: ignored
			}
		}
	}

}
