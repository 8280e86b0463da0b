package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A drill path with three links to Drill Path Level Associations: the general one, Top and Bottom.
 * Each link has its own slot in links, its own stream ID and its own byte passed to the
 * association side, which is why the same association class has three separate sets of accessors.
 */
public class MIRDrillPath extends MIRModelElement {

	// Constants for link constraints:
	public static final byte nbAttributes = 10;
	/**
	 * Link slots follow the attributes. nbAttributes + 3, + 4 and + 5 give 13, 14 and 15, and 15
	 * is the last slot under nbLinks (16).
	 */
	public static final byte nbLinks = 16;
	
	static final byte LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE = 4;
	/**
	 * C++MetaLinkID : 274<br>
	 * C++MetaLinkName : ""
	 */
	public static final short LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID = 274;
	/**
	 * This is slot 13. Its ID, 274, tags the link's record when serializing. If the ID changes,
	 * older streams hold a record readObject no longer matches, and the link is dropped on load.
	 */
	public static final byte LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX = nbAttributes + 3;

	static final byte LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE = 0;
	/**
	 * C++MetaLinkID : 359<br>
	 * C++MetaLinkName : "Top"
	 */
	public static final short LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_ID = 359;
	/**
	 * Slot 14 holds the Top link. Its factory type is 0, where the general link uses 4.
	 */
	public static final byte LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX = nbAttributes + 4;
	static final byte LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE = 0;
	/**
	 * C++MetaLinkID : 361<br>
	 * C++MetaLinkName : "Bottom"
	 */
	public static final short LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_ID = 361;
	/**
	 * Slot 15 holds the Bottom link, ID 361. The Top and Bottom constants differ only in ID, slot
	 * and name.
	 */
	public static final byte LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX = nbAttributes + 5;

	public MIRDrillPath() {
		super();
		init();
	}
	/**
	 * The same init() as the no-argument constructor runs before setFrom copies from original.
	 */
	public MIRDrillPath(MIRDrillPath original) {
		init();
		setFrom(original);
	}
	/**
	 * The copy is made through the copy constructor instead of Object.clone.
	 */
	public Object clone() {
		return new MIRDrillPath(this);
	}
	/**
	 * Equal to the (short) 108 passed to the MIRMetaClass below.
	 */
	public short getElementType() { return 108; }
	/**
	 * An argument that is not a MIRDrillPath gives false via the caught ClassCastException. Null
	 * passes the cast and reaches finalEquals.
	 */
	public boolean equals(Object o) {
		try {
			return finalEquals((MIRDrillPath) o);
		} catch (ClassCastException e) {
			return false;
		}
	}

	// Drill Path Level Association link
	/**
	 * Add a Drill Path Level Association to this Drill Path.
	 * @param drillPathLevelAssociation to add to this Drill Path.
	 * @return true if added, false if already contained in this Drill Path
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationCount()
	 * @see #getDrillPathLevelAssociation(String)
	 * @see #containsDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationIterator()
	 * @see #removeDrillPathLevelAssociations()
	 */
	public final boolean addDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		// The association is added from its own side, with this drill path passed in, so a null
		// argument throws NullPointerException. The (byte) 11 belongs to this link: remove,
		// removeAll and readObject use the same 11 here, while Top uses 13 and Bottom uses 14.
		return drillPathLevelAssociation.addUNLink((byte) 11, LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, this);
	}
	/**
	 * Returns the number of Drill Path Level Associations in this Drill Path.
	 * @return the number of Drill Path Level Associations in this Drill Path.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociation(String)
	 * @see #containsDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationIterator()
	 * @see #removeDrillPathLevelAssociations()
	 */
	public final int getDrillPathLevelAssociationCount() {
		// A slot that is still null means nothing was linked, so 0 is returned.
		return links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? 0
			: ((MIRCollection) links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).size();
	}
	/**
	 * Tests the Containment of a Drill Path Level Association in this Drill Path.
	 * @param drillPathLevelAssociation to test the containment.
	 * @return true if the Drill Path Level Association is in this Drill Path, false otherwise.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationCount()
	 * @see #getDrillPathLevelAssociation(String)
	 * @see #getDrillPathLevelAssociationIterator()
	 * @see #removeDrillPathLevelAssociations()
	 */
	public final boolean containsDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		// False is returned without looking at the argument while the slot is null.
		return links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? false
			: ((MIRCollection) links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).contains(drillPathLevelAssociation);
	}
	/**
	 * Find a Drill Path Level Association by name in this Drill Path.
	 * @param name of the Drill Path Level Association to find.
	 * @return the Drill Path Level Association in this Drill Path with the same name (first compared).<br>
	 * return null if not found.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationCount()
	 * @see #containsDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationIterator()
	 * @see #removeDrillPathLevelAssociations()
	 */
	public final MIRDrillPathLevelAssociation getDrillPathLevelAssociation(String name) {
		// Null covers both an unset slot and a name with no match.
		return links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? null
			: (MIRDrillPathLevelAssociation) ((MIRCollection) links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).get(name);
	}
	/**
	 * Returns a read only Iterator on Drill Path Level Associations in this Drill Path.
	 * @return a read only Iterator on Drill Path Level Associations in this Drill Path, an empty Iterator if none.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationCount()
	 * @see #getDrillPathLevelAssociation(String)
	 * @see #containsDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #removeDrillPathLevelAssociations()
	 */
	public final MIRIterator getDrillPathLevelAssociationIterator() {
		// An empty iterator is returned when no collection exists yet.
		return links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? new MIRNullIterator(null)
			: ((MIRCollection) links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).readOnlyIterator();
	}
	/**
	 * Returns the Drill Path Level Associations in this Drill Path ordered by Position.
	 * @return the Drill Path Level Associations in this Drill Path ordered by Position, empty if none.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationCount()
	 * @see #getDrillPathLevelAssociation(String)
	 * @see #containsDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #removeDrillPathLevelAssociations()
	 */
	public final MIRDrillPathLevelAssociation.ByPosition getDrillPathLevelAssociationByPosition() {
		// This is the only ordered view among the three links. With no collection it returns an
		// empty ByPosition rather than null. Otherwise it returns one built from the collection in
		// slot 13.
		return links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? new MIRDrillPathLevelAssociation.ByPosition()
			: new MIRDrillPathLevelAssociation.ByPosition((MIRCollection) links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]);
	}
	/**
	 * Removes a Drill Path Level Association from this Drill Path.
	 * @param drillPathLevelAssociation to remove from this Drill Path.
	 * @return true if removed, false otherwise.
	 * @see MIRDrillPathLevelAssociation
	 * @see #addDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationCount()
	 * @see #getDrillPathLevelAssociation(String)
	 * @see #containsDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationIterator()
	 * @see #removeDrillPathLevelAssociations()
	 */
	public final boolean removeDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		// Uses the same 11 as addDrillPathLevelAssociation, paired with slot 13.
		return removeNULink(LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, (byte) 11, drillPathLevelAssociation);
	}
	/**
	 * Removes all the Drill Path Level Association from this Drill Path.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationCount()
	 * @see #containsDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getDrillPathLevelAssociationIterator()
	 */
	public final void removeDrillPathLevelAssociations() {
		// Does nothing while the slot is null.
		if(links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] != null)
			removeAllNULink(LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, (byte) 11);
	}

	// Top Drill Path Level Association link
	/**
	 * Add a Top Drill Path Level Association to this Drill Path.
	 * @param drillPathLevelAssociation to add as a Top Drill Path Level Association for this Drill Path.
	 * @return true if added, false otherwise.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationCount()
	 * @see #getTopDrillPathLevelAssociation(String)
	 * @see #containsTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationIterator()
	 * @see #removeTopDrillPathLevelAssociations()
	 */
	public final boolean addTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		// This follows the general link's pattern, but through slot 14 and byte 13. The same 13
		// appears in removeTopDrillPathLevelAssociation, removeTopDrillPathLevelAssociations and
		// readObject. A null argument throws NullPointerException.
		return drillPathLevelAssociation.addUNLink((byte) 13, LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, this);
	}
	/**
	 * Returns the number of Top Drill Path Level Associations in this Drill Path.
	 * @return the number of Top Drill Path Level Associations in this Drill Path.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociation(String)
	 * @see #containsTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationIterator()
	 * @see #removeTopDrillPathLevelAssociations()
	 */
	public final int getTopDrillPathLevelAssociationCount() {
		// Reads slot 14 only, so Top associations are counted separately from the general link's.
		return links[LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? 0
			: ((MIRCollection) links[LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).size();
	}
	/**
	 * Tests the Containment of a Top Drill Path Level Association in this Drill Path.
	 * @param drillPathLevelAssociation to test the containment.
	 * @return true if the Top Drill Path Level Association is in this Drill Path, false otherwise.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationCount()
	 * @see #getTopDrillPathLevelAssociation(String)
	 * @see #getTopDrillPathLevelAssociationIterator()
	 * @see #removeTopDrillPathLevelAssociations()
	 */
	public final boolean containsTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		// False while the Top slot is unset.
		return links[LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? false
			: ((MIRCollection) links[LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).contains(drillPathLevelAssociation);
	}
	/**
	 * Find a Top Drill Path Level Association by name in this Drill Path.
	 * @param name of the Top Drill Path Level Association to find.
	 * @return the Top Drill Path Level Association in this Drill Path with the same name (first compared).<br>
	 * return null if not found.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationCount()
	 * @see #containsTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationIterator()
	 * @see #removeTopDrillPathLevelAssociations()
	 */
	public final MIRDrillPathLevelAssociation getTopDrillPathLevelAssociation(String name) {
		// Null both for an unset Top slot and for a name with no match.
		return links[LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? null
			: (MIRDrillPathLevelAssociation) ((MIRCollection) links[LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).get(name);
	}
	/**
	 * Returns a read only Iterator on Top Drill Path Level Associations in this Drill Path.
	 * @return a read only Iterator on Top Drill Path Level Associations in this Drill Path, an empty Iterator if none.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationCount()
	 * @see #getTopDrillPathLevelAssociation(String)
	 * @see #containsTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #removeTopDrillPathLevelAssociations()
	 */
	public final MIRIterator getTopDrillPathLevelAssociationIterator() {
		// Gives an empty iterator when the Top slot is unset.
		return links[LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? new MIRNullIterator(null)
			: ((MIRCollection) links[LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).readOnlyIterator();
	}
	/**
	 * Removes a Top Drill Path Level Association from this Drill Path.
	 * @param drillPathLevelAssociation to remove from this Drill Path.
	 * @return true if removed, false otherwise.
	 * @see MIRDrillPathLevelAssociation
	 * @see #addTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationCount()
	 * @see #getTopDrillPathLevelAssociation(String)
	 * @see #containsTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationIterator()
	 * @see #removeTopDrillPathLevelAssociations()
	 */
	public final boolean removeTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		// Uses 13, paired with slot 14 as in addTopDrillPathLevelAssociation.
		return removeNULink(LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, (byte) 13, drillPathLevelAssociation);
	}
	/**
	 * Removes all the Top Drill Path Level Association from this Drill Path.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationCount()
	 * @see #containsTopDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getTopDrillPathLevelAssociationIterator()
	 */
	public final void removeTopDrillPathLevelAssociations() {
		// Does nothing until a Top association has been added.
		if(links[LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] != null)
			removeAllNULink(LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, (byte) 13);
	}

	// Bottom Drill Path Level Association link
	/**
	 * Add a Bottom Drill Path Level Association to this Drill Path.
	 * @param drillPathLevelAssociation to add as a Bottom Drill Path Level Association for this Drill Path.
	 * @return true if added, false otherwise.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationCount()
	 * @see #getBottomDrillPathLevelAssociation(String)
	 * @see #containsBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationIterator()
	 * @see #removeBottomDrillPathLevelAssociations()
	 */
	public final boolean addBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		// Bottom uses slot 15 with byte 14. This 14 is unrelated to the 14 and 15 in readObject's
		// outer switch, which are stream value types.
		return drillPathLevelAssociation.addUNLink((byte) 14, LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, this);
	}
	/**
	 * Returns the number of Bottom Drill Path Level Associations in this Drill Path.
	 * @return the number of Bottom Drill Path Level Associations in this Drill Path.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociation(String)
	 * @see #containsBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationIterator()
	 * @see #removeBottomDrillPathLevelAssociations()
	 */
	public final int getBottomDrillPathLevelAssociationCount() {
		// Counts slot 15 only, and gives 0 while it is null.
		return links[LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? 0
			: ((MIRCollection) links[LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).size();
	}
	/**
	 * Tests the Containment of a Bottom Drill Path Level Association in this Drill Path.
	 * @param drillPathLevelAssociation to test the containment.
	 * @return true if the Bottom Drill Path Level Association is in this Drill Path, false otherwise.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationCount()
	 * @see #getBottomDrillPathLevelAssociation(String)
	 * @see #getBottomDrillPathLevelAssociationIterator()
	 * @see #removeBottomDrillPathLevelAssociations()
	 */
	public final boolean containsBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		// False while the Bottom slot is unset.
		return links[LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? false
			: ((MIRCollection) links[LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).contains(drillPathLevelAssociation);
	}
	/**
	 * Find a Bottom Drill Path Level Association by name in this Drill Path.
	 * @param name of the Bottom Drill Path Level Association to find.
	 * @return the Bottom Drill Path Level Association in this Drill Path with the same name (first compared).<br>
	 * return null if not found.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationCount()
	 * @see #containsBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationIterator()
	 * @see #removeBottomDrillPathLevelAssociations()
	 */
	public final MIRDrillPathLevelAssociation getBottomDrillPathLevelAssociation(String name) {
		// Null both for an unset Bottom slot and for a name with no match.
		return links[LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? null
			: (MIRDrillPathLevelAssociation) ((MIRCollection) links[LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).get(name);
	}
	/**
	 * Returns a read only Iterator on Bottom Drill Path Level Associations in this Drill Path.
	 * @return a read only Iterator on Bottom Drill Path Level Associations in this Drill Path, an empty Iterator if none.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationCount()
	 * @see #getBottomDrillPathLevelAssociation(String)
	 * @see #containsBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #removeBottomDrillPathLevelAssociations()
	 */
	public final MIRIterator getBottomDrillPathLevelAssociationIterator() {
		// Gives an empty iterator when the Bottom slot is unset.
		return links[LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] == null
			? new MIRNullIterator(null)
			: ((MIRCollection) links[LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]).readOnlyIterator();
	}
	/**
	 * Removes a Bottom Drill Path Level Association from this Drill Path.
	 * @param drillPathLevelAssociation to remove from this Drill Path.
	 * @return true if removed, false otherwise.
	 * @see MIRDrillPathLevelAssociation
	 * @see #addBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationCount()
	 * @see #getBottomDrillPathLevelAssociation(String)
	 * @see #containsBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationIterator()
	 * @see #removeBottomDrillPathLevelAssociations()
	 */
	public final boolean removeBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation drillPathLevelAssociation) {
		// Uses 14, paired with slot 15 as in addBottomDrillPathLevelAssociation.
		return removeNULink(LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, (byte) 14, drillPathLevelAssociation);
	}
	/**
	 * Removes all the Bottom Drill Path Level Association from this Drill Path.
	 * @see MIRDrillPathLevelAssociation
	 * @see #removeBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #addBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationCount()
	 * @see #containsBottomDrillPathLevelAssociation(MIRDrillPathLevelAssociation)
	 * @see #getBottomDrillPathLevelAssociationIterator()
	 */
	public final void removeBottomDrillPathLevelAssociations() {
		// Does nothing until a Bottom association has been added.
		if(links[LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX] != null)
			removeAllNULink(LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, (byte) 14);
	}

	/**
	 * The parent metaclass is MIRModelElement's, and 108 matches getElementType. The last
	 * argument, 3, equals the number of links registered below. This field is built before the
	 * static block runs, so it already exists when the links register against it.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelElement.metaClass, (short) 108, false, 0, 3);
	static {
		// The general link is registered with byte 3 and an empty name. Top and Bottom use byte 0
		// with the names "Top" and "Bottom". All three share (short) 109.
		new MIRMetaLink(metaClass, LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID, "", false, (byte) 3, LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, (short) 109, (short) 278) ;
		new MIRMetaLink(metaClass, LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_ID, "Top", false, (byte) 0, LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, (short) 109, (short) 360) ;
		new MIRMetaLink(metaClass, LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_ID, "Bottom", false, (byte) 0, LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, (short) 109, (short) 362) ;
		// init() runs only after all three links are registered.
		metaClass.init() ;
	}
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	/**
	 * Overridden so instances report this class's metaClass, which hides MIRModelElement's field
	 * of the same name.
	 */
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}
	
	public void resolvePlaceholder(MIRObject placeholder) {
		super.resolvePlaceholder(placeholder);
		// all the links are serialized, so none of them needs resolving here
	}
	
	/**
	 * Changing this value breaks deserialization of drill paths written earlier, with
	 * InvalidClassException.
	 */
	private final static long serialVersionUID = 8911830864055010908l;
	/**
	 * One record is written per link in slot order, then -1. readObject matches records by ID, so
	 * reading does not depend on this order. With no defaultWriteObject call, these records are
	 * all this class writes. No link ID may equal -1.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
	    writeNRLink(out, LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID, (MIRCollection) links[LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]);
	    writeNRLink(out, LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_ID, (MIRCollection) links[LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]);
	    writeNRLink(out, LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_ID, (MIRCollection) links[LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX]);
        out.writeShort(-1);
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		short id;
		byte valueType;
		// Each record is a short ID and then a value-type byte. The loop stops at -1, and it
		// throws EOFException if the stream ends first.
		while((id = in.readShort()) != -1) {
			valueType = in.readByte();
			// A ClassCastException from one record is swallowed. That link is lost, and the loop
			// continues with the next record.
			try {
				// Only value types 14 and 15 carry links. Each of the three IDs goes to its own
				// slot and byte. Any other ID or type goes to readVoid before the next record is
				// read.
				switch(valueType) {
					case 14:
					case 15:
						switch(id) {
							case LINK_DRILL_PATH_LEVEL_ASSOCIATION_ID:
								readNULink(in, valueType, LINK_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, (byte) 11);
								break;
							case LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_ID:
								readNULink(in, valueType, LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_TOP_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, (byte) 13);
								break;
							case LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_ID:
								readNULink(in, valueType, LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_INDEX, LINK_BOTTOM_DRILL_PATH_LEVEL_ASSOCIATION_FACTORY_TYPE, (byte) 14);
								break;
							default:
								readVoid(in, valueType);
								break;
						}
						break;
					default:
						switch(id) {
							default:
								readVoid(in, valueType);
								break;
						}
						break;
				}
			} catch (ClassCastException e) {
				// invalid link, ignored
			}
		} // end while
	}
	
}
