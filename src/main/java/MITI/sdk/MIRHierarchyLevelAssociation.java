package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;

/**
 * MIR class HierarchyLevelAssociation
 */
public class MIRHierarchyLevelAssociation extends MIRModelObject {

	/** Number of attributes */
	public final static byte nbAttributes = 11;

	/** Number of links */
	public final static byte nbLinks = 16;

	// attribute Position
	public final static short ATTR_POSITION_ID = 78;
	/**
	 * Index 10 is nbAttributes minus one. The link indices below run from 11 to 15, which is
	 * nbLinks (16) minus one.
	 */
	public final static byte ATTR_POSITION_INDEX = 10;

	// link Hierarchy
	final static byte LINK_HIERARCHY_FACTORY_TYPE = -1;
	/**
	 * MIRHierarchy's HierarchyLevelAssociation meta names 141 as its opposite, and readObject here
	 * accepts 141 although writeObject never writes it.
	 */
	public final static short LINK_HIERARCHY_ID = 141;
	public final static byte LINK_HIERARCHY_INDEX = 11;

	// link Level
	final static byte LINK_LEVEL_FACTORY_TYPE = -1;
	public final static short LINK_LEVEL_ID = 142;
	public final static byte LINK_LEVEL_INDEX = 12;

	// link TopOfHierarchy
	final static byte LINK_TOP_OF_HIERARCHY_FACTORY_TYPE = -1;
	public final static short LINK_TOP_OF_HIERARCHY_ID = 356;
	/**
	 * TopOf is one-to-one with MIRHierarchy.LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX. Both
	 * classes set and clear the two slots together.
	 */
	public final static byte LINK_TOP_OF_HIERARCHY_INDEX = 13;

	// link BottomOfHierarchy
	final static byte LINK_BOTTOM_OF_HIERARCHY_FACTORY_TYPE = -1;
	public final static short LINK_BOTTOM_OF_HIERARCHY_ID = 358;
	public final static byte LINK_BOTTOM_OF_HIERARCHY_INDEX = 14;

	// link LevelAssociation
	final static byte LINK_LEVEL_ASSOCIATION_FACTORY_TYPE = 0;
	public final static short LINK_LEVEL_ASSOCIATION_ID = 334;
	public final static byte LINK_LEVEL_ASSOCIATION_INDEX = 15;

	// default constructor
	public MIRHierarchyLevelAssociation() {
		super();
		init();
	}

	// copy constructor
	public MIRHierarchyLevelAssociation(MIRHierarchyLevelAssociation source) {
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
		return new MIRHierarchyLevelAssociation(this);
	}


	/**
	 * get the element type identifier of this object.
	 *
	 * @return an identifier
	 */
	public short getElementType() {
		// This must equal the element type 91 given to metaClass below. MIRHierarchy's link metas
		// name 91 as their target type.
		return 91;
	}


	/**
	 * set this object values from another object values.
	 *
	 * @param source the origin of values to be copied
	 */
	public void setFrom(MIRObject source) {
		super.setFrom(source);
		// The inherited values are copied first. A source that is not a
		// MIRHierarchyLevelAssociation then fails the cast with ClassCastException.
		this.aPosition = ((MIRHierarchyLevelAssociation)source).aPosition;
	}


	/**
	 * compares the specified MIRHierarchyLevelAssociation to this MIRHierarchyLevelAssociation for equality.
	 * <p>
	 * the attributes declared in this class are compared here,
	 * the rest is compared by the super class.
	 * </p>
	 *
	 * @param that object to which this MIRHierarchyLevelAssociation is to be compared
	 * @return <code>true</code> if and only if both MIRHierarchyLevelAssociation objects have same values
	 */
	public final boolean finalEquals(MIRHierarchyLevelAssociation that) {
		return
				// check for null
				that != null
				// check for same values for this class
				&&
				(this.aPosition == that.aPosition)
				// check for same values for super class
				&& super.finalEquals(that);
	}
	public boolean equals(Object that) {
		try {
			// A null argument gets false from finalEquals. Any other class makes the cast throw,
			// which is reported as false.
			return finalEquals((MIRHierarchyLevelAssociation)that);
		}
		catch (ClassCastException e) {
			return false;
		}
	}

	// Position

	/** attribute Position type */
	protected transient short aPosition = 0;

	/**
	 * set attribute Position
	 *
	 * @param value the new attribute value
	 */
	public final void setPosition(short value) { aPosition = value; }

	/**
	 * get attribute Position
	 *
	 * @return the attribute value
	 */
	public final short getPosition() { return aPosition; }

	// Hierarchy (non aggregating

	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link Hierarchy has only one implementation class MIRHierarchy.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addHierarchy(MIRHierarchy element) {
		// This is the same link MIRHierarchy.addHierarchyLevelAssociation creates. The literal 4
		// must equal MIRHierarchy.LINK_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE and the 4 in
		// readObject.
		return addUNLink(LINK_HIERARCHY_INDEX,
						MIRHierarchy.LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX, (byte)4, element);
	}

	/**
	 * get the targeted object.
	 *
	 * @return the targeted object, or <code>null</code>
	 */
	public final MIRHierarchy getHierarchy() {
		return (MIRHierarchy)links[LINK_HIERARCHY_INDEX];
	}

	/**
	 * remove the link.
	 *
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeHierarchy() {
		// The hierarchy's collection is updated before this slot is cleared, while it can still be
		// reached.
		if (links[LINK_HIERARCHY_INDEX] != null) {
			((MIRCollection)((MIRObject)links[
					LINK_HIERARCHY_INDEX]).links[
					MIRHierarchy.LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).remove(this);
			links[LINK_HIERARCHY_INDEX] = null;
			return true;
		}
		else {
			return false;
		}
	}

	// Level (non aggregating

	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link Level has only one implementation class MIRLevel.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addLevel(MIRLevel element) {
		// 20 is the MIRLevel slot holding a collection of associations (see removeLevel).
		// readObject repeats 20 and 0.
		return addUNLink(LINK_LEVEL_INDEX,
						(byte)20, (byte)0, element);
	}

	/**
	 * get the targeted object.
	 *
	 * @return the targeted object, or <code>null</code>
	 */
	public final MIRLevel getLevel() {
		return (MIRLevel)links[LINK_LEVEL_INDEX];
	}

	/**
	 * remove the link.
	 *
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeLevel() {
		if (links[LINK_LEVEL_INDEX] != null) {
			((MIRCollection)((MIRObject)links[
					LINK_LEVEL_INDEX]).links[
					20]).remove(this);
			links[LINK_LEVEL_INDEX] = null;
			return true;
		}
		else {
			return false;
		}
	}

	// TopOfHierarchy (non aggregating

	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link TopOfHierarchy has only one implementation class MIRHierarchy.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addTopOfHierarchy(MIRHierarchy element) {
		// check if the first end is not defined
		if (this.links[LINK_TOP_OF_HIERARCHY_INDEX] == null) {
			// check if the second end is not defined
			if (element.links[MIRHierarchy.LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX] == null) {
				this.links[LINK_TOP_OF_HIERARCHY_INDEX] = element;
				element.links[MIRHierarchy.LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX] = this;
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
	public final MIRHierarchy getTopOfHierarchy() {
		return (MIRHierarchy)links[LINK_TOP_OF_HIERARCHY_INDEX];
	}

	/**
	 * remove the link.
	 *
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeTopOfHierarchy() {
		if (links[LINK_TOP_OF_HIERARCHY_INDEX] != null) {
			((MIRObject)links[LINK_TOP_OF_HIERARCHY_INDEX]).links[
					MIRHierarchy.LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX] = null;
			links[LINK_TOP_OF_HIERARCHY_INDEX] = null;
			return true;
		}
		else {
			return false;
		}
	}

	// BottomOfHierarchy (non aggregating

	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link BottomOfHierarchy has only one implementation class MIRHierarchy.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addBottomOfHierarchy(MIRHierarchy element) {
		// This 0 matches MIRHierarchy.LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_FACTORY_TYPE.
		return addUNLink(LINK_BOTTOM_OF_HIERARCHY_INDEX,
						MIRHierarchy.LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX, (byte)0, element);
	}

	/**
	 * get the targeted object.
	 *
	 * @return the targeted object, or <code>null</code>
	 */
	public final MIRHierarchy getBottomOfHierarchy() {
		return (MIRHierarchy)links[LINK_BOTTOM_OF_HIERARCHY_INDEX];
	}

	/**
	 * remove the link.
	 *
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeBottomOfHierarchy() {
		// The hierarchy's collection is updated before this slot is cleared.
		if (links[LINK_BOTTOM_OF_HIERARCHY_INDEX] != null) {
			((MIRCollection)((MIRObject)links[
					LINK_BOTTOM_OF_HIERARCHY_INDEX]).links[
					MIRHierarchy.LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX]).remove(this);
			links[LINK_BOTTOM_OF_HIERARCHY_INDEX] = null;
			return true;
		}
		else {
			return false;
		}
	}

	// LevelAssociation (non aggregating
	/**
	 * add the link targetting the specified object.
	 * <p>
	 * link LevelAssociation has only one implementation class MIRLevelAssociation.
	 * </p>
	 *
	 * @param element the link target
	 * @return <code>true</code> if the link was added
	 */
	public final boolean addLevelAssociation(MIRLevelAssociation element) {
		// This link is many-to-many. 13 is MIRLevelAssociation's slot for it, and
		// removeLevelAssociation, removeLevelAssociations and readObject use the same 13.
		return addNNLink(LINK_LEVEL_ASSOCIATION_INDEX,
								(byte)0, (byte)13, (byte)0,
								element);
	}

	/**
	 * get the count of the targeted objects.
	 *
	 * @return the count of the targeted objects, or <code>0</code>
	 */
	public final int getLevelAssociationCount() {
		// A null slot means no link was ever added, so it counts as empty.
		return links[LINK_LEVEL_ASSOCIATION_INDEX] == null ? 0
										: (((MIRCollection)links[LINK_LEVEL_ASSOCIATION_INDEX]).size());
	}

	/**
	 * does the collection of the targeted objects contain the specified object.
	 *
	 * @param element the object to be test
	 * @return <code>true</code> if the element is contained in the collection
	 */
	public final boolean containsLevelAssociation(MIRLevelAssociation element) {
		return links[LINK_LEVEL_ASSOCIATION_INDEX] == null ? false
										: (((MIRCollection)links[LINK_LEVEL_ASSOCIATION_INDEX]).contains(element));
	}
	/**
	 * find the targeted object which name is specified.
	 *
	 * @param key the targeted object name
	 * @return the targeted object
	 */
	public final MIRLevelAssociation getLevelAssociation(String key) {
		return links[LINK_LEVEL_ASSOCIATION_INDEX] == null ? null
											: (MIRLevelAssociation)((MIRCollection)links[
																					LINK_LEVEL_ASSOCIATION_INDEX]).get(key);
	}

	/**
	 * get all the targeted objects.
	 *
	 * @return an iterator stepping through the targeted objects
	 */
	public final MIRIterator getLevelAssociationIterator() {
		return links[LINK_LEVEL_ASSOCIATION_INDEX] == null ? new MIRNullIterator(null)
										: ((MIRCollection)links[LINK_LEVEL_ASSOCIATION_INDEX]).readOnlyIterator();
	}

	/**
	 * remove the link.
	 *
	 * @param element the link target to be removed
	 * @return <code>true</code> or <code>false</code> if the link was not set
	 */
	public final boolean removeLevelAssociation(MIRLevelAssociation element) {
		return removeNNLink(LINK_LEVEL_ASSOCIATION_INDEX, (byte)13, element);
	}

	/**
	 * remove all the links.
	 */
	public final void removeLevelAssociations() {
		if (links[LINK_LEVEL_ASSOCIATION_INDEX] != null) {
			removeAllNNLink(LINK_LEVEL_ASSOCIATION_INDEX, (byte)13);
		}
	}

	/** model objects meta class */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass,
																															(short)91, false, 1, 5);

	static {
		// attribute metas
		new MIRMetaAttribute(metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position", true, "java.lang.Short", null);
		// link metas
		new MIRMetaLink(metaClass, LINK_HIERARCHY_INDEX, LINK_HIERARCHY_ID, "", true,
							(byte)2, LINK_HIERARCHY_FACTORY_TYPE, (short)90, (short)139);
		// metaClass was declared with 1 attribute and 5 links, matching the metas registered here.
		new MIRMetaLink(metaClass, LINK_LEVEL_INDEX, LINK_LEVEL_ID, "", true,
							(byte)1, LINK_LEVEL_FACTORY_TYPE, (short)94, (short)163);
		// 355 is MIRHierarchy's Top id, its end of this one-to-one pair.
		new MIRMetaLink(metaClass, LINK_TOP_OF_HIERARCHY_INDEX, LINK_TOP_OF_HIERARCHY_ID, "TopOf", true,
							(byte)0, LINK_TOP_OF_HIERARCHY_FACTORY_TYPE, (short)90, (short)355);
		new MIRMetaLink(metaClass, LINK_BOTTOM_OF_HIERARCHY_INDEX, LINK_BOTTOM_OF_HIERARCHY_ID, "BottomOf", true,
							(byte)1, LINK_BOTTOM_OF_HIERARCHY_FACTORY_TYPE, (short)90, (short)357);
		new MIRMetaLink(metaClass, LINK_LEVEL_ASSOCIATION_INDEX, LINK_LEVEL_ASSOCIATION_ID, "", false,
							(byte)0, LINK_LEVEL_ASSOCIATION_FACTORY_TYPE, (short)138, (short)339);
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
	private static final long serialVersionUID = 8911830864055010891L;


	/** collection of links sorted by position */
	public static class ByPosition extends MIRTree {

		/**
		 * Elements are ordered by position, then name, then UUID.
		 */
		public ByPosition() {
			super();
		}

		public ByPosition(ByPosition source) {
			super(source);
		}

		/**
		 * Every element must be a MIRHierarchyLevelAssociation, or compare throws
		 * ClassCastException on insertion.
		 */
		public ByPosition(Collection collection) {
			this();
			for (java.util.Iterator i = collection.iterator(); i.hasNext();) {
				add(i.next());
			}
		}

		public Object clone() {
			return new ByPosition(this);
		}

		public int compare(Object element,
											Object other) {
			MIRHierarchyLevelAssociation elem = (MIRHierarchyLevelAssociation)element;
			MIRHierarchyLevelAssociation otherAssociation = (MIRHierarchyLevelAssociation)other;
			// A difference of two shorts always fits in an int: positions 3 and 7 give -4, and
			// -32768 and 32767 give -65535.
			int result = 0;
			// compare attribute values
			result = elem.getPosition() - otherAssociation.getPosition ();
			if (result != 0) { return result; }
			// 2 same attribute values => check names
			result = elem.getName().compareTo(otherAssociation.getName());
			// Equal position and name fall through to the UUID, so only the same UUID compares as
			// 0.
			if (result != 0) { return result; }
			// 2 same names => check UUID
			return ((MIRObject)element).getUUID() < ((MIRObject)other).getUUID() ? -1 :
							(((MIRObject)element).getUUID() == ((MIRObject)other).getUUID() ? 0 : 1);
		}

		public int compareToKey(Object element,
											Object key) {
			MIRHierarchyLevelAssociation elem = (MIRHierarchyLevelAssociation)element;
			// The key must be a Number and is narrowed to short, so Integer 70000 is looked up as
			// position 4464.
			return elem.getPosition() - ((Number)key).shortValue();
		}

	}

	public String getDisplayName() {
		StringBuffer b = new StringBuffer(50);
		// Hierarchy "Time" and level "Month" give "Time_Month". With no hierarchy the result is
		// "Month", and with neither it is "".
		if (getHierarchy() != null) {
			b.append(getHierarchy().getName());
			b.append("_");
		}
		if (getLevel() != null) {
			b.append(getLevel().getName());
		}
		return b.toString();
	}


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
		writeShort(oos, ATTR_POSITION_ID, this.aPosition);
		// write non_redondant uu unlink
		writeURLink(oos, LINK_TOP_OF_HIERARCHY_ID, this.links[LINK_TOP_OF_HIERARCHY_INDEX]);
		// write non_redondant many links
		writeNRLink(oos, LINK_LEVEL_ASSOCIATION_ID, (MIRCollection)this.links[LINK_LEVEL_ASSOCIATION_INDEX]);
		// end marker
		oos.writeShort(-1);
	}


	/**
	 * restore the object from the specified stream.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		// Entries are (short id, byte valueType, value) until id -1, the marker writeObject ends
		// with.
		short id = 0;
		byte valueType = 0;
		while ((id = ois.readShort()) != -1) {
			valueType = ois.readByte();
			try {
				switch (valueType) {
					case 14:
					case 15:
						// read links
						switch (id) {
							// The Hierarchy and BottomOf ids are read though this class never
							// writes them, because MIRHierarchy writes those pairs from its
							// collections.
							case LINK_HIERARCHY_ID:
								readUNLink(ois, valueType, LINK_HIERARCHY_INDEX,
													MIRHierarchy.LINK_HIERARCHY_LEVEL_ASSOCIATION_INDEX, (byte)4);
								break;
							case LINK_LEVEL_ID:
								readUNLink(ois, valueType, LINK_LEVEL_INDEX,
													(byte)20, (byte)0);
								break;
							case LINK_TOP_OF_HIERARCHY_ID:
								readUULink(ois, valueType, LINK_TOP_OF_HIERARCHY_INDEX,
													MIRHierarchy.LINK_TOP_HIERARCHY_LEVEL_ASSOCIATION_INDEX);
								break;
							case LINK_BOTTOM_OF_HIERARCHY_ID:
								readUNLink(ois, valueType, LINK_BOTTOM_OF_HIERARCHY_INDEX,
													MIRHierarchy.LINK_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION_INDEX, (byte)0);
								break;
							case LINK_LEVEL_ASSOCIATION_ID:
								readNNLink(ois, valueType, LINK_LEVEL_ASSOCIATION_INDEX,
													(byte)0, (byte)13, (byte)0);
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
							case ATTR_POSITION_ID:
								// Nothing is read for valueType 2, so aPosition keeps its current
								// value.
								if (valueType != 2) {
									// Narrowing keeps the low 16 bits, so 65537 becomes 1.
									this.aPosition = (short)(int)readInteger(ois, valueType);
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
