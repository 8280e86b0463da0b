package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This class represent a Attribute element in MIRModel.
 */
public class MIRAttribute extends MIRStructuralFeature {
    /**
     * The total number of attributes
     */
    public static final byte nbAttributes = 18;

    /**
     * The total number of links
     */
    public static final byte nbLinks = 25;

    // ATTRIBUTE CppScope

    /**
     * Attribute internal identifier <i>ATTR_CPP_SCOPE_ID</i>
     */
    public static final short ATTR_CPP_SCOPE_ID = 22;

    /**
     * Attribute tab index <i>ATTR_CPP_SCOPE_INDEX</i>
     */
    public static final byte ATTR_CPP_SCOPE_INDEX = 13;

    /**
     * Creates an empty MIRAttribute.
     */
    public MIRAttribute() {
        init();
    }

    /**
     * Creates a MIRAttribute by copying its argument.
     *
     * @param anAttribute The original object to copy
     */
    public MIRAttribute(MIRAttribute anAttribute) {
        // init runs first; setFrom then overwrites this class's five attributes with the source's
        // values.
        init();
        setFrom(anAttribute);
    }

    /**
     * Virtual copy of the object.
     *
     * @return A copy of this object
     */
    public Object clone() {
        // Built through the copy constructor rather than Object.clone, so the result is a
        // MIRAttribute even when called on a subclass that does not override clone.
        return new MIRAttribute(this);
    }

    /**
     * Get the identifier of this object's type.
     *
     * @return This object's type identifier
     */
    public short getElementType() {
        // 14 is also the type id given to metaClass below; the two must stay equal.
        return 14;
    }

    /*
     * Set the value of each attributes and links to other's one
     */

    /**
     * Set all object's attributes and links to their values in source object.
     *
     * @param anOther Source object
     */
    public void setFrom(MIRObject anOther) {
        super.setFrom(anOther);
        // anOther must be a MIRAttribute or a subclass. Otherwise this cast throws after
        // super.setFrom has already copied the inherited values, leaving this object half updated.
        aCppScope = ((MIRAttribute) anOther).aCppScope;
        aCppContainment = ((MIRAttribute) anOther).aCppContainment;
        aCppStatic = ((MIRAttribute) anOther).aCppStatic;
        aCppDerived = ((MIRAttribute) anOther).aCppDerived;
        aExtraConstraint = ((MIRAttribute) anOther).aExtraConstraint;
    }

    /*
     * Equality between attributes and links of this object and another one
     */

    /**
     * Check if all object's attributes and links are equals to another object ones
     *
     * @param anOther Object to compare
     * @return true if both objects have same attributes and links values
     */
    public final boolean finalEquals(MIRAttribute anOther) {
        // A null argument gives false before any field is read. The primitive comparisons come
        // first, and aExtraConstraint.equals relies on that field never being null.
        if (anOther == null) {
            return false;
        }
        // Check this class's attributes and links
        return (aCppScope == anOther.aCppScope)
                && (aCppContainment == anOther.aCppContainment)
                && (aCppStatic == anOther.aCppStatic)
                && (aCppDerived == anOther.aCppDerived)
                && aExtraConstraint.equals(anOther.aExtraConstraint)
                && super.finalEquals(anOther);
    }

    /**
     * Check if another object is a MIRAttribute with the same attributes and links.
     *
     * @param anOther Object to compare
     * @return true if both objects have same attributes and links values
     */
    public boolean equals(Object anOther) {
        // A null argument passes the cast and is rejected by finalEquals. Any object that is not a
        // MIRAttribute raises ClassCastException and gives false. A subclass instance is compared
        // only on the fields finalEquals checks.
        try {
            return finalEquals((MIRAttribute) anOther);
        } catch (ClassCastException exc) {
            return false;
        }
    }

    /**
     * Transient like the other attributes here: values travel only through the id-tagged records
     * of writeObject and readObject. The default 0 is also what the field holds when the record is
     * absent or has type 2.
     */
    protected transient byte aCppScope = 0;

    /**
     * Object's attribute: Cpp Scope.
     *
     * @param anValue the aCppScope to set
     */
    public final void setCppScope(byte anValue) {
        aCppScope = anValue;
    }

    /**
     * Object's attribute: Cpp Scope.
     *
     * @return the aCppScope
     */
    public final byte getCppScope() {
        return aCppScope;
    }

    // ATTRIBUTE CppContainment

    /**
     * Attribute internal identifier <i>ATTR_CPP_CONTAINMENT_ID</i>
     */
    public static final short ATTR_CPP_CONTAINMENT_ID = 20;

    /**
     * Attribute tab index <i>ATTR_CPP_CONTAINMENT_INDEX</i>
     */
    public static final byte ATTR_CPP_CONTAINMENT_INDEX = 14;

    /**
     * Default 2. readObject sets it back to 2 explicitly because deserialization leaves a
     * transient byte at 0; change both together.
     */
    protected transient byte aCppContainment = 2;

    /**
     * Object's attribute: Cpp Containment.
     *
     * @param anValue the aCppContainment to set
     */
    public final void setCppContainment(byte anValue) {
        aCppContainment = anValue;
    }

    /**
     * Object's attribute: Cpp Containment.
     *
     * @return the aCppContainment
     */
    public final byte getCppContainment() {
        return aCppContainment;
    }

    // ATTRIBUTE CppStatic

    /**
     * Attribute internal identifier <i>ATTR_CPP_STATIC_ID</i>
     */
    public static final short ATTR_CPP_STATIC_ID = 23;

    /**
     * Attribute tab index <i>ATTR_CPP_STATIC_INDEX</i>
     */
    public static final byte ATTR_CPP_STATIC_INDEX = 15;

    protected transient boolean aCppStatic = false;

    /**
     * Object's attribute: Cpp Static.
     *
     * @param anValue the aCppStatic to set
     */
    public final void setCppStatic(boolean anValue) {
        aCppStatic = anValue;
    }

    /**
     * Object's attribute: Cpp Static.
     *
     * @return the aCppStatic
     */
    public final boolean getCppStatic() {
        return aCppStatic;
    }

    // ATTRIBUTE CppDerived

    /**
     * Attribute internal identifier <i>ATTR_CPP_DERIVED_ID</i>
     */
    public static final short ATTR_CPP_DERIVED_ID = 21;

    /**
     * Attribute tab index <i>ATTR_CPP_DERIVED_INDEX</i>
     */
    public static final byte ATTR_CPP_DERIVED_INDEX = 16;

    protected transient boolean aCppDerived = false;

    /**
     * Object's attribute: Cpp Derived.
     *
     * @param anValue the aCppDerived to set
     */
    public final void setCppDerived(boolean anValue) {
        aCppDerived = anValue;
    }

    /**
     * Object's attribute: Cpp Derived.
     *
     * @return the aCppDerived
     */
    public final boolean getCppDerived() {
        return aCppDerived;
    }

    // ATTRIBUTE ExtraConstraint

    /**
     * Attribute internal identifier <i>ATTR_EXTRA_CONSTRAINT_ID</i>
     */
    public static final short ATTR_EXTRA_CONSTRAINT_ID = 24;

    /**
     * Attribute tab index <i>ATTR_EXTRA_CONSTRAINT_INDEX</i>
     */
    public static final byte ATTR_EXTRA_CONSTRAINT_INDEX = 17;

    /**
     * Never null: the setter maps null to "", readObject resets it to "", and finalEquals calls
     * equals on it without a null check.
     */
    protected transient String aExtraConstraint = "";

    /**
     * Object's attribute: Extra Constraint.
     * <p>
     * If null string, the set method replaces it with "".
     *
     * @param anValue the aExtraConstraint to set
     */
    public final void setExtraConstraint(String anValue) {
        aExtraConstraint = anValue == null ? "" : anValue;
    }

    /**
     * Object's attribute: Extra Constraint.
     *
     * @return the aExtraConstraint
     */
    public final String getExtraConstraint() {
        return aExtraConstraint;
    }

    // LINK QualifierOf<AssociationRole> type:  UN

    /**
     * Internal target factory class <i>LINK_QUALIFIER_OF_ASSOCIATION_ROLE_FACTORY_TYPE</il>
     * Can't be set, is attached to the class MIRAssociationRole.
     */
    static final byte LINK_QUALIFIER_OF_ASSOCIATION_ROLE_FACTORY_TYPE = -1;

    /**
     * The internal identifier of the link to the MIRAssociationRole
     */
    public static final short LINK_QUALIFIER_OF_ASSOCIATION_ROLE_ID = 19;

    /**
     * The tab index of the link to the MIRAssociationRole
     */
    public static final byte LINK_QUALIFIER_OF_ASSOCIATION_ROLE_INDEX = 16;

    /**
     * Relate an MIRAssociationRole to this object.
     * As this MIRAssociationRole was not assigned to any other MIRAttribute,
     * MIRAssociationRole.QUALIFIED_BY inverse link points to this MIRAttribute
     * MIRAttribute.QUALIFIER_OF_ASSOCIATION_ROLE direct link points to the new MIRAssociationRole
     *
     * @param aQualifierOfAssociationRole the new MIRAssociationRole to link.
     * @return A boolean set to true if the link has been added, false if it was already contained.
     */
    public final boolean addQualifierOfAssociationRole(MIRAssociationRole aQualifierOfAssociationRole) {
        // Single-valued on this side: links[16] holds the role itself. The literal 14 is the slot
        // removeQualifierOfAssociationRole clears on the role, and 14 and 1 must match what
        // readObject passes to readUNLink.
        return addUNLink(
                LINK_QUALIFIER_OF_ASSOCIATION_ROLE_INDEX,
                (byte) 14,
                (byte) 1,
                aQualifierOfAssociationRole);
    }

    /**
     * Get the MIRAssociationRole associated to this object.
     *
     * @return The linked MIRAssociationRole, or null if none.
     */
    public final MIRAssociationRole getQualifierOfAssociationRole() {
        // Null when no role is linked; this slot holds the role itself, not a collection.
        return (MIRAssociationRole) links[LINK_QUALIFIER_OF_ASSOCIATION_ROLE_INDEX];
    }

    /**
     * Remove MIRAssociationRole associated to this object.
     *
     * @return A boolean set to true if the link has been removed, false if none.
     */
    public final boolean removeQualifierOfAssociationRole() {
        final MIRAssociationRole lValue = (MIRAssociationRole) links[LINK_QUALIFIER_OF_ASSOCIATION_ROLE_INDEX];
        // With nothing linked, return false without touching any role. Otherwise both sides are
        // cleared: this attribute leaves the role's collection in slot 14, the slot given to
        // addUNLink, and then the direct slot is nulled. Clearing only one side would leave the
        // link half present.
        if (lValue == null) {
            return false;
        }
        // Remove the object in the inverse link
        ((MIRCollection) ((MIRObject) lValue).links[14]).remove(this);
        // Remove the object in the direct link
        links[LINK_QUALIFIER_OF_ASSOCIATION_ROLE_INDEX] = null;
        return true;
    }

    // LINK DestinationOf<AssociationRoleNameMap>/DestinationAttribute type:  NU

    /**
     * Internal target factory class <i>LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE</il>
     * Can be set to: MIRAssociationRoleNameMap
     */
    static final byte LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE = 4;

    /**
     * The internal identifier of the link to the MIRAssociationRoleNameMap
     */
    public static final short LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_ID = 16;

    /**
     * The tab index of the link to the MIRAssociationRoleNameMap
     */
    public static final byte LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX = 17;

    /**
     * Add an MIRAssociationRoleNameMap to this object.
     * As this MIRAssociationRoleNameMap was already linked to any other objects,
     * MIRAssociationRoleNameMap.DESTINATION_ATTRIBUTE inverse link points to this MIRAttribute too (and to any other
     * MIRAttribute)
     * MIRAttribute.DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP direct link points to the new MIRAssociationRoleNameMap too
     *
     * @param aDestinationOfAssociationRoleNameMap The new MIRAssociationRoleNameMap to link.
     * @return A boolean set to true if the link has been added, false if it was already contained.
     */
    public final boolean addDestinationOfAssociationRoleNameMap(MIRAssociationRoleNameMap aDestinationOfAssociationRoleNameMap) {
        // Called on the name map, not on this object. The map holds this attribute in its slot 12,
        // and this object's slot 17 collects the maps. The literal 12 must match
        // removeDestinationOfAssociationRoleNameMap, removeDestinationOfAssociationRoleNameMaps
        // and readObject.
        return aDestinationOfAssociationRoleNameMap.addUNLink(
                (byte) 12,
                LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX,
                LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE,
                this);
    }

    /**
     * Get Number of MIRAssociationRoleNameMap associated to this object.
     *
     * @return the number of MIRAssociationRoleNameMap associated to this object.
     */
    public final int getDestinationOfAssociationRoleNameMapCount() {
        final Object lValues = links[LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX];
        // A null slot stands for no links: count 0 here, and false, null and an empty iterator in
        // the methods below.
        return lValues == null ? 0 : ((MIRCollection) lValues).size();
    }

    /**
     * Check if an MIRAssociationRoleNameMap is associated to this object.
     *
     * @param aChecked The MIRAssociationRoleNameMap to check.
     * @return True if the MIRAssociationRoleNameMap is associated, else false.
     */
    public final boolean containsDestinationOfAssociationRoleNameMap(MIRAssociationRoleNameMap aChecked) {
        final Object lValues = links[LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX];
        return lValues == null ? false : ((MIRCollection) lValues).contains(aChecked);
    }

    /**
     * Get an MIRAssociationRoleNameMap from an associated name.
     *
     * @param aName The MIRAssociationRoleNameMap name.
     * @return The MIRAssociationRoleNameMap if any has that name, else null.
     */
    public final MIRAssociationRoleNameMap getDestinationOfAssociationRoleNameMap(String aName) {
        final Object lValues = links[LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX];
        return lValues == null ? null : (MIRAssociationRoleNameMap) ((MIRCollection) lValues).get(aName);
    }

    /**
     * Get an iterator on the associated MIRAssociationRoleNameMap.
     *
     * @return The MIRIterator, empty if no MIRAssociationRoleNameMap are associated.
     */
    public final MIRIterator getDestinationOfAssociationRoleNameMapIterator() {
        final Object lValues = links[LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX];
        // The iterator is read-only; links are changed only through the add and remove methods.
        return lValues == null ? new MIRNullIterator(null) : ((MIRCollection) lValues).readOnlyIterator();
    }

    /**
     * Remove an MIRAssociationRoleNameMap associated to this object.
     *
     * @param aDestinationOfAssociationRoleNameMap The MIRAssociationRoleNameMap to remove.
     * @return A boolean set to true if the link has been removed, false if none.
     */
    public final boolean removeDestinationOfAssociationRoleNameMap(MIRAssociationRoleNameMap aDestinationOfAssociationRoleNameMap) {
        return removeNULink( //
                LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX, //
                (byte) 12, //
                aDestinationOfAssociationRoleNameMap);
    }

    /**
     * Remove all MIRAssociationRoleNameMap associated to this object.
     */
    public final void removeDestinationOfAssociationRoleNameMaps() {
        if (links[LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX] != null) {
            // The null test skips the helper when no map was ever linked.
            removeAllNULink(LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX, (byte) 12);
        }
    }

    // LINK SourceOf<AssociationRoleNameMap>/SourceAttribute type:  NU

    /**
     * Internal target factory class <i>LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE</il>
     * Can be set to: MIRAssociationRoleNameMap
     */
    static final byte LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE = 4;

    /**
     * The internal identifier of the link to the MIRAssociationRoleNameMap
     */
    public static final short LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_ID = 17;

    /**
     * The tab index of the link to the MIRAssociationRoleNameMap
     */
    public static final byte LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX = 18;

    /**
     * Add an MIRAssociationRoleNameMap to this object.
     * As this MIRAssociationRoleNameMap was already linked to any other objects,
     * MIRAssociationRoleNameMap.SOURCE_ATTRIBUTE inverse link points to this MIRAttribute too (and to any other
     * MIRAttribute)
     * MIRAttribute.SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP direct link points to the new MIRAssociationRoleNameMap too
     *
     * @param aSourceOfAssociationRoleNameMap The new MIRAssociationRoleNameMap to link.
     * @return A boolean set to true if the link has been added, false if it was already contained.
     */
    public final boolean addSourceOfAssociationRoleNameMap(MIRAssociationRoleNameMap aSourceOfAssociationRoleNameMap) {
        // Called on the name map, which holds this attribute in its slot 13, while this object's
        // slot 18 collects the maps. 13 must match the remove methods and readObject.
        return aSourceOfAssociationRoleNameMap.addUNLink(
                (byte) 13,
                LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX,
                LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE,
                this);
    }

    /**
     * Get Number of MIRAssociationRoleNameMap associated to this object.
     *
     * @return the number of MIRAssociationRoleNameMap associated to this object.
     */
    public final int getSourceOfAssociationRoleNameMapCount() {
        final Object lValues = links[LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX];
        return lValues == null ? 0 : ((MIRCollection) lValues).size();
    }

    /**
     * Check if an MIRAssociationRoleNameMap is associated to this object.
     *
     * @param aChecked The MIRAssociationRoleNameMap to check.
     * @return True if the MIRAssociationRoleNameMap is associated, else false.
     */
    public final boolean containsSourceOfAssociationRoleNameMap(MIRAssociationRoleNameMap aChecked) {
        final Object lValues = links[LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX];
        return lValues == null ? false : ((MIRCollection) lValues).contains(aChecked);
    }

    /**
     * Get an MIRAssociationRoleNameMap from an associated name.
     *
     * @param aName The MIRAssociationRoleNameMap name.
     * @return The MIRAssociationRoleNameMap if any has that name, else null.
     */
    public final MIRAssociationRoleNameMap getSourceOfAssociationRoleNameMap(String aName) {
        final Object lValues = links[LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX];
        return lValues == null ? null : (MIRAssociationRoleNameMap) ((MIRCollection) lValues).get(aName);
    }

    /**
     * Get an iterator on the associated MIRAssociationRoleNameMap.
     *
     * @return The MIRIterator, empty if no MIRAssociationRoleNameMap are associated.
     */
    public final MIRIterator getSourceOfAssociationRoleNameMapIterator() {
        final Object lValues = links[LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX];
        return lValues == null ? new MIRNullIterator(null) : ((MIRCollection) lValues).readOnlyIterator();
    }

    /**
     * Remove an MIRAssociationRoleNameMap associated to this object.
     *
     * @param aSourceOfAssociationRoleNameMap The MIRAssociationRoleNameMap to remove.
     * @return A boolean set to true if the link has been removed, false if none.
     */
    public final boolean removeSourceOfAssociationRoleNameMap(MIRAssociationRoleNameMap aSourceOfAssociationRoleNameMap) {
        return removeNULink( //
                LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX, //
                (byte) 13, //
                aSourceOfAssociationRoleNameMap);
    }

    /**
     * Remove all MIRAssociationRoleNameMap associated to this object.
     */
    public final void removeSourceOfAssociationRoleNameMaps() {
        if (links[LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX] != null) {
            // The null test skips the helper when no map was ever linked.
            removeAllNULink(LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX, (byte) 13);
        }
    }

    // LINK IndexMember<IndexMember> type:  NU

    /**
     * Internal target factory class <i>LINK_INDEX_MEMBER_FACTORY_TYPE</il>
     * Can be set to: MIRIndexMember
     */
    static final byte LINK_INDEX_MEMBER_FACTORY_TYPE = 4;

    /**
     * The internal identifier of the link to the MIRIndexMember
     */
    public static final short LINK_INDEX_MEMBER_ID = 18;

    /**
     * The tab index of the link to the MIRIndexMember
     */
    public static final byte LINK_INDEX_MEMBER_INDEX = 19;

    /**
     * Add an MIRIndexMember to this object.
     * As this MIRIndexMember was already linked to any other objects,
     * MIRIndexMember.MEMBER inverse link points to this MIRAttribute too (and to any other MIRAttribute)
     * MIRAttribute.INDEX_MEMBER direct link points to the new MIRIndexMember too
     *
     * @param aIndexMember The new MIRIndexMember to link.
     * @return A boolean set to true if the link has been added, false if it was already contained.
     */
    public final boolean addIndexMember(MIRIndexMember aIndexMember) {
        // Called on the index member, which holds this attribute in its slot 11. 11 must match
        // removeIndexMember, removeIndexMembers and readObject.
        return aIndexMember.addUNLink( //
                (byte) 11, //
                LINK_INDEX_MEMBER_INDEX, //
                LINK_INDEX_MEMBER_FACTORY_TYPE, //
                this);
    }

    /**
     * Get Number of MIRIndexMember associated to this object.
     *
     * @return the number of MIRIndexMember associated to this object.
     */
    public final int getIndexMemberCount() {
        final Object lValues = links[LINK_INDEX_MEMBER_INDEX];
        return lValues == null ? 0 : ((MIRCollection) lValues).size();
    }

    /**
     * Check if an MIRIndexMember is associated to this object.
     *
     * @param aChecked The MIRIndexMember to check.
     * @return True if the MIRIndexMember is associated, else false.
     */
    public final boolean containsIndexMember(MIRIndexMember aChecked) {
        final Object lValues = links[LINK_INDEX_MEMBER_INDEX];
        return lValues == null ? false : ((MIRCollection) lValues).contains(aChecked);
    }

    /**
     * Get an MIRIndexMember from an associated name.
     *
     * @param aName The MIRIndexMember name.
     * @return The MIRIndexMember if any has that name, else null.
     */
    public final MIRIndexMember getIndexMember(String aName) {
        final Object lValues = links[LINK_INDEX_MEMBER_INDEX];
        return lValues == null ? null : (MIRIndexMember) ((MIRCollection) lValues).get(aName);
    }

    /**
     * Get an iterator on the associated MIRIndexMember.
     *
     * @return The MIRIterator, empty if no MIRIndexMember are associated.
     */
    public final MIRIterator getIndexMemberIterator() {
        final Object lValues = links[LINK_INDEX_MEMBER_INDEX];
        return lValues == null ? new MIRNullIterator(null) : ((MIRCollection) lValues).readOnlyIterator();
    }

    /**
     * Remove an MIRIndexMember associated to this object.
     *
     * @param aIndexMember The MIRIndexMember to remove.
     * @return A boolean set to true if the link has been removed, false if none.
     */
    public final boolean removeIndexMember(MIRIndexMember aIndexMember) {
        return removeNULink( //
                LINK_INDEX_MEMBER_INDEX, //
                (byte) 11, //
                aIndexMember);
    }

    /**
     * Remove all MIRIndexMember associated to this object.
     */
    public final void removeIndexMembers() {
        if (links[LINK_INDEX_MEMBER_INDEX] != null) {
            // The null test skips the helper when no index member was ever linked.
            removeAllNULink(LINK_INDEX_MEMBER_INDEX, (byte) 11);
        }
    }

    // LINK Grouping<Grouping> type:  NU

    /**
     * Internal target factory class <i>LINK_GROUPING_FACTORY_TYPE</il>
     * Can be set to: MIRGrouping
     */
    static final byte LINK_GROUPING_FACTORY_TYPE = 4;

    /**
     * The internal identifier of the link to the MIRGrouping
     */
    public static final short LINK_GROUPING_ID = 22;

    /**
     * The tab index of the link to the MIRGrouping
     */
    public static final byte LINK_GROUPING_INDEX = 20;

    /**
     * Add an MIRGrouping to this object.
     * As this MIRGrouping was already linked to any other objects,
     * MIRGrouping.GROUPING inverse link points to this MIRAttribute too (and to any other MIRAttribute)
     * MIRAttribute.GROUPING direct link points to the new MIRGrouping too
     *
     * @param aGrouping The new MIRGrouping to link.
     * @return A boolean set to true if the link has been added, false if it was already contained.
     */
    public final boolean addGrouping(MIRGrouping aGrouping) {
        // Called on the grouping, which holds this attribute in its slot 14. 14 must match
        // removeGrouping, removeGroupings and readObject.
        return aGrouping.addUNLink( //
                (byte) 14, //
                LINK_GROUPING_INDEX, //
                LINK_GROUPING_FACTORY_TYPE, //
                this);
    }

    /**
     * Get Number of MIRGrouping associated to this object.
     *
     * @return the number of MIRGrouping associated to this object.
     */
    public final int getGroupingCount() {
        final Object lValues = links[LINK_GROUPING_INDEX];
        return lValues == null ? 0 : ((MIRCollection) lValues).size();
    }

    /**
     * Check if an MIRGrouping is associated to this object.
     *
     * @param aChecked The MIRGrouping to check.
     * @return True if the MIRGrouping is associated, else false.
     */
    public final boolean containsGrouping(MIRGrouping aChecked) {
        final Object lValues = links[LINK_GROUPING_INDEX];
        return lValues == null ? false : ((MIRCollection) lValues).contains(aChecked);
    }

    /**
     * Get an MIRGrouping from an associated name.
     *
     * @param aName The MIRGrouping name.
     * @return The MIRGrouping if any has that name, else null.
     */
    public final MIRGrouping getGrouping(String aName) {
        final Object lValues = links[LINK_GROUPING_INDEX];
        return lValues == null ? null : (MIRGrouping) ((MIRCollection) lValues).get(aName);
    }

    /**
     * Get an iterator on the associated MIRGrouping.
     *
     * @return The MIRIterator, empty if no MIRGrouping are associated.
     */
    public final MIRIterator getGroupingIterator() {
        final Object lValues = links[LINK_GROUPING_INDEX];
        return lValues == null ? new MIRNullIterator(null) : ((MIRCollection) lValues).readOnlyIterator();
    }

    /**
     * Remove an MIRGrouping associated to this object.
     *
     * @param aGrouping The MIRGrouping to remove.
     * @return A boolean set to true if the link has been removed, false if none.
     */
    public final boolean removeGrouping(MIRGrouping aGrouping) {
        return removeNULink( //
                LINK_GROUPING_INDEX, //
                (byte) 14, //
                aGrouping);
    }

    /**
     * Remove all MIRGrouping associated to this object.
     */
    public final void removeGroupings() {
        if (links[LINK_GROUPING_INDEX] != null) {
            // The null test skips the helper when no grouping was ever linked.
            removeAllNULink(LINK_GROUPING_INDEX, (byte) 14);
        }
    }

    // LINK DiscriminatorOf<Generalization>/DiscriminatorAttribute type:  NN

    /**
     * Internal target factory class <i>LINK_DISCRIMINATOR_OF_GENERALIZATION_FACTORY_TYPE</il>
     * Can be set to: MIRGeneralization
     */
    static final byte LINK_DISCRIMINATOR_OF_GENERALIZATION_FACTORY_TYPE = 4;

    /**
     * The internal identifier of the link to the MIRGeneralization
     */
    public static final short LINK_DISCRIMINATOR_OF_GENERALIZATION_ID = 23;

    /**
     * The tab index of the link to the MIRGeneralization
     */
    public static final byte LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX = 21;

    /**
     * Add an MIRGeneralization to this object.
     * As this MIRGeneralization was already linked to any other objects,
     * MIRGeneralization.DISCRIMINATOR_ATTRIBUTE inverse link points to this MIRAttribute too (and to any other
     * MIRAttribute)
     * MIRAttribute.DISCRIMINATOR_OF_GENERALIZATION direct link points to the new MIRGeneralization too
     *
     * @param aDiscriminatorOfGeneralization The new MIRGeneralization to link.
     * @return A boolean set to true if the link has been added, false if it was already contained.
     */
    public final boolean addDiscriminatorOfGeneralization(MIRGeneralization aDiscriminatorOfGeneralization) {
        // The literals 16 and 0 must match removeDiscriminatorOfGeneralization,
        // removeDiscriminatorOfGeneralizations and the readNNLink call in readObject.
        return addNNLink( //
                LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX, //
                LINK_DISCRIMINATOR_OF_GENERALIZATION_FACTORY_TYPE, //
                (byte) 16, //
                (byte) 0, //
                aDiscriminatorOfGeneralization);
    }

    /**
     * Get Number of MIRGeneralization associated to this object.
     *
     * @return the number of MIRGeneralization associated to this object.
     */
    public final int getDiscriminatorOfGeneralizationCount() {
        final Object lValues = links[LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX];
        return lValues == null ? 0 : ((MIRCollection) lValues).size();
    }

    /**
     * Check if an MIRGeneralization is associated to this object.
     *
     * @param aChecked The MIRGeneralization to check.
     * @return True if the MIRGeneralization is associated, else false.
     */
    public final boolean containsDiscriminatorOfGeneralization(MIRGeneralization aChecked) {
        final Object lValues = links[LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX];
        return lValues == null ? false : ((MIRCollection) lValues).contains(aChecked);
    }

    /**
     * Get an MIRGeneralization from an associated name.
     *
     * @param aName The MIRGeneralization name.
     * @return The MIRGeneralization if any has that name, else null.
     */
    public final MIRGeneralization getDiscriminatorOfGeneralization(String aName) {
        final Object lValues = links[LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX];
        return lValues == null ? null : (MIRGeneralization) ((MIRCollection) lValues).get(aName);
    }

    /**
     * Get an iterator on the associated MIRGeneralization.
     *
     * @return The MIRIterator, empty if no MIRGeneralization are associated.
     */
    public final MIRIterator getDiscriminatorOfGeneralizationIterator() {
        final Object lValues = links[LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX];
        return lValues == null ? new MIRNullIterator(null) : ((MIRCollection) lValues).readOnlyIterator();
    }

    /**
     * Remove an MIRGeneralization associated to this object.
     *
     * @param aDiscriminatorOfGeneralization The MIRGeneralization to remove.
     * @return A boolean set to true if the link has been removed, false if none.
     */
    public final boolean removeDiscriminatorOfGeneralization(MIRGeneralization aDiscriminatorOfGeneralization) {
        return removeNNLink( //
                LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX, //
                (byte) 16, //
                aDiscriminatorOfGeneralization);
    }

    /**
     * Remove all MIRGeneralization associated to this object.
     */
    public final void removeDiscriminatorOfGeneralizations() {
        if (links[LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX] != null) {
            // The null test skips the helper when no generalization was ever linked.
            removeAllNNLink(LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX, (byte) 16);
        }
    }

    // LINK Key<Key> type:  NN

    /**
     * Internal target factory class <i>LINK_KEY_FACTORY_TYPE</il>
     * Can be set to: MIRKey
     */
    static final byte LINK_KEY_FACTORY_TYPE = 4;

    /**
     * The internal identifier of the link to the MIRKey
     */
    public static final short LINK_KEY_ID = 24;

    /**
     * The tab index of the link to the MIRKey
     */
    public static final byte LINK_KEY_INDEX = 22;

    /**
     * Add an MIRKey to this object.
     * As this MIRKey was already linked to any other objects,
     * MIRKey.INCLUDES inverse link points to this MIRAttribute too (and to any other MIRAttribute)
     * MIRAttribute.KEY direct link points to the new MIRKey too
     *
     * @param aKey The new MIRKey to link.
     * @return A boolean set to true if the link has been added, false if it was already contained.
     */
    public final boolean addKey(MIRKey aKey) {
        // The literals 14 and 0 must match removeKey, removeKeys and the readNNLink call in
        // readObject.
        return addNNLink( //
                LINK_KEY_INDEX, //
                LINK_KEY_FACTORY_TYPE, //
                (byte) 14, //
                (byte) 0, //
                aKey);
    }

    /**
     * Get Number of MIRKey associated to this object.
     *
     * @return the number of MIRKey associated to this object.
     */
    public final int getKeyCount() {
        final Object lValues = links[LINK_KEY_INDEX];
        return lValues == null ? 0 : ((MIRCollection) lValues).size();
    }

    /**
     * Check if an MIRKey is associated to this object.
     *
     * @param aChecked The MIRKey to check.
     * @return True if the MIRKey is associated, else false.
     */
    public final boolean containsKey(MIRKey aChecked) {
        final Object lValues = links[LINK_KEY_INDEX];
        return lValues == null ? false : ((MIRCollection) lValues).contains(aChecked);
    }

    /**
     * Get an MIRKey from an associated name.
     *
     * @param aName The MIRKey name.
     * @return The MIRKey if any has that name, else null.
     */
    public final MIRKey getKey(String aName) {
        final Object lValues = links[LINK_KEY_INDEX];
        return lValues == null ? null : (MIRKey) ((MIRCollection) lValues).get(aName);
    }

    /**
     * Get an iterator on the associated MIRKey.
     *
     * @return The MIRIterator, empty if no MIRKey are associated.
     */
    public final MIRIterator getKeyIterator() {
        final Object lValues = links[LINK_KEY_INDEX];
        return lValues == null ? new MIRNullIterator(null) : ((MIRCollection) lValues).readOnlyIterator();
    }

    /**
     * Remove an MIRKey associated to this object.
     *
     * @param aKey The MIRKey to remove.
     * @return A boolean set to true if the link has been removed, false if none.
     */
    public final boolean removeKey(MIRKey aKey) {
        return removeNNLink( //
                LINK_KEY_INDEX, //
                (byte) 14, //
                aKey);
    }

    /**
     * Remove all MIRKey associated to this object.
     */
    public final void removeKeys() {
        if (links[LINK_KEY_INDEX] != null) {
            // The null test skips the helper when no key was ever linked.
            removeAllNNLink(LINK_KEY_INDEX, (byte) 14);
        }
    }

    // LINK SourceOf<ClassMap>/SourceClass type:  NN

    /**
     * Internal target factory class <i>LINK_SOURCE_OF_CLASS_MAP_FACTORY_TYPE</il>
     * Can be set to: MIRClassMap
     */
    static final byte LINK_SOURCE_OF_CLASS_MAP_FACTORY_TYPE = 0;

    /**
     * The internal identifier of the link to the MIRClassMap
     */
    public static final short LINK_SOURCE_OF_CLASS_MAP_ID = 27;

    /**
     * The tab index of the link to the MIRClassMap
     */
    public static final byte LINK_SOURCE_OF_CLASS_MAP_INDEX = 23;

    /**
     * Add an MIRClassMap to this object.
     * As this MIRClassMap was already linked to any other objects,
     * MIRClassMap.SOURCE_CLASS inverse link points to this MIRAttribute too (and to any other MIRAttribute)
     * MIRAttribute.SOURCE_OF_CLASS_MAP direct link points to the new MIRClassMap too
     *
     * @param aSourceOfClassMap The new MIRClassMap to link.
     * @return A boolean set to true if the link has been added, false if it was already contained.
     */
    public final boolean addSourceOfClassMap(MIRClassMap aSourceOfClassMap) {
        // The literals 9 and 0 must match removeSourceOfClassMap, removeSourceOfClassMaps and the
        // readNNLink call in readObject.
        return addNNLink( //
                LINK_SOURCE_OF_CLASS_MAP_INDEX, //
                LINK_SOURCE_OF_CLASS_MAP_FACTORY_TYPE, //
                (byte) 9, //
                (byte) 0, //
                aSourceOfClassMap);
    }

    /**
     * Get Number of MIRClassMap associated to this object.
     *
     * @return the number of MIRClassMap associated to this object.
     */
    public final int getSourceOfClassMapCount() {
        final Object lValues = links[LINK_SOURCE_OF_CLASS_MAP_INDEX];
        return lValues == null ? 0 : ((MIRCollection) lValues).size();
    }

    /**
     * Check if an MIRClassMap is associated to this object.
     *
     * @param aChecked The MIRClassMap to check.
     * @return True if the MIRClassMap is associated, else false.
     */
    public final boolean containsSourceOfClassMap(MIRClassMap aChecked) {
        final Object lValues = links[LINK_SOURCE_OF_CLASS_MAP_INDEX];
        return lValues == null ? false : ((MIRCollection) lValues).contains(aChecked);
    }

    /**
     * Get an MIRClassMap from an associated name.
     *
     * @param aName The MIRClassMap name.
     * @return The MIRClassMap if any has that name, else null.
     */
    public final MIRClassMap getSourceOfClassMap(String aName) {
        final Object lValues = links[LINK_SOURCE_OF_CLASS_MAP_INDEX];
        return lValues == null ? null : (MIRClassMap) ((MIRCollection) lValues).get(aName);
    }

    /**
     * Get an iterator on the associated MIRClassMap.
     *
     * @return The MIRIterator, empty if no MIRClassMap are associated.
     */
    public final MIRIterator getSourceOfClassMapIterator() {
        final Object lValues = links[LINK_SOURCE_OF_CLASS_MAP_INDEX];
        return lValues == null ? new MIRNullIterator(null) : ((MIRCollection) lValues).readOnlyIterator();
    }

    /**
     * Remove an MIRClassMap associated to this object.
     *
     * @param aSourceOfClassMap The MIRClassMap to remove.
     * @return A boolean set to true if the link has been removed, false if none.
     */
    public final boolean removeSourceOfClassMap(MIRClassMap aSourceOfClassMap) {
        return removeNNLink( //
                LINK_SOURCE_OF_CLASS_MAP_INDEX, //
                (byte) 9, //
                aSourceOfClassMap);
    }

    /**
     * Remove all MIRClassMap associated to this object.
     */
    public final void removeSourceOfClassMaps() {
        if (links[LINK_SOURCE_OF_CLASS_MAP_INDEX] != null) {
            removeAllNNLink(LINK_SOURCE_OF_CLASS_MAP_INDEX, (byte) 9);
        }
    }

    // LINK DestinationOf<ClassMap>/DestinationClass type:  NN

    /**
     * Internal target factory class <i>LINK_DESTINATION_OF_CLASS_MAP_FACTORY_TYPE</il>
     * Can be set to: MIRClassMap
     */
    static final byte LINK_DESTINATION_OF_CLASS_MAP_FACTORY_TYPE = 0;

    /**
     * The internal identifier of the link to the MIRClassMap
     */
    public static final short LINK_DESTINATION_OF_CLASS_MAP_ID = 28;

    /**
     * The tab index of the link to the MIRClassMap
     */
    public static final byte LINK_DESTINATION_OF_CLASS_MAP_INDEX = 24;

    /**
     * Add an MIRClassMap to this object.
     * As this MIRClassMap was already linked to any other objects,
     * MIRClassMap.DESTINATION_CLASS inverse link points to this MIRAttribute too (and to any other MIRAttribute)
     * MIRAttribute.DESTINATION_OF_CLASS_MAP direct link points to the new MIRClassMap too
     *
     * @param aDestinationOfClassMap The new MIRClassMap to link.
     * @return A boolean set to true if the link has been added, false if it was already contained.
     */
    public final boolean addDestinationOfClassMap(MIRClassMap aDestinationOfClassMap) {
        // The literals 10 and 0 must match removeDestinationOfClassMap,
        // removeDestinationOfClassMaps and the readNNLink call in readObject.
        return addNNLink( //
                LINK_DESTINATION_OF_CLASS_MAP_INDEX, //
                LINK_DESTINATION_OF_CLASS_MAP_FACTORY_TYPE, //
                (byte) 10, //
                (byte) 0, //
                aDestinationOfClassMap);
    }

    /**
     * Get Number of MIRClassMap associated to this object.
     *
     * @return the number of MIRClassMap associated to this object.
     */
    public final int getDestinationOfClassMapCount() {
        final Object lValues = links[LINK_DESTINATION_OF_CLASS_MAP_INDEX];
        return lValues == null ? 0 : ((MIRCollection) lValues).size();
    }

    /**
     * Check if an MIRClassMap is associated to this object.
     *
     * @param aChecked The MIRClassMap to check.
     * @return True if the MIRClassMap is associated, else false.
     */
    public final boolean containsDestinationOfClassMap(MIRClassMap aChecked) {
        final Object lValues = links[LINK_DESTINATION_OF_CLASS_MAP_INDEX];
        return lValues == null ? false : ((MIRCollection) lValues).contains(aChecked);
    }

    /**
     * Get an MIRClassMap from an associated name.
     *
     * @param aName The MIRClassMap name.
     * @return The MIRClassMap if any has that name, else null.
     */
    public final MIRClassMap getDestinationOfClassMap(String aName) {
        final Object lValues = links[LINK_DESTINATION_OF_CLASS_MAP_INDEX];
        return lValues == null ? null : (MIRClassMap) ((MIRCollection) lValues).get(aName);
    }

    /**
     * Get an iterator on the associated MIRClassMap.
     *
     * @return The MIRIterator, empty if no MIRClassMap are associated.
     */
    public final MIRIterator getDestinationOfClassMapIterator() {
        final Object lValues = links[LINK_DESTINATION_OF_CLASS_MAP_INDEX];
        return lValues == null ? new MIRNullIterator(null) : ((MIRCollection) lValues).readOnlyIterator();
    }

    /**
     * Remove an MIRClassMap associated to this object.
     *
     * @param aDestinationOfClassMap The MIRClassMap to remove.
     * @return A boolean set to true if the link has been removed, false if none.
     */
    public final boolean removeDestinationOfClassMap(MIRClassMap aDestinationOfClassMap) {
        return removeNNLink( //
                LINK_DESTINATION_OF_CLASS_MAP_INDEX, //
                (byte) 10, //
                aDestinationOfClassMap);
    }

    /**
     * Remove all MIRClassMap associated to this object.
     */
    public final void removeDestinationOfClassMaps() {
        if (links[LINK_DESTINATION_OF_CLASS_MAP_INDEX] != null) {
            removeAllNNLink(LINK_DESTINATION_OF_CLASS_MAP_INDEX, (byte) 10);
        }
    }

    boolean validateClass(int flags, Log log) {
        boolean lNoErrors = true;
        // The inherited checks run first and their result is kept. A missing type can only turn it
        // to false. Both checks always run, so every error is logged in one pass.
        lNoErrors = super.validateClass(flags, log);
        if (getType() == null) {
            lNoErrors = false;
            MIRValidation.addError(log, this, "valid.ATTRIBUTE_TO_TYPE");
        }
        return lNoErrors;
    }

    /* (non-Javadoc)
     * @see MITI.sdk.MIRAttribute#getMetaClass()
     */
    protected static MIRMetaClass metaClass = new MIRMetaClass(MIRStructuralFeature.metaClass,
            (short) 14,
            false, 5, 9);

    /**
     * Changing this value makes streams written with the current one fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8911830864055010814L;

    static {
        // metaClass is declared above this block and static initializers run in textual order, so
        // it already exists when each descriptor is built from it. The index and id passed to each
        // descriptor must be the same constants the accessors and readObject use.
        new MIRMetaAttribute(
                metaClass,
                ATTR_CPP_SCOPE_INDEX,
                ATTR_CPP_SCOPE_ID,
                "CppScope",
                true,
                "java.lang.Byte",
                "MITI.sdk.MIRVisibilityType");
        new MIRMetaAttribute(
                metaClass,
                ATTR_CPP_CONTAINMENT_INDEX,
                ATTR_CPP_CONTAINMENT_ID,
                "CppContainment",
                true,
                "java.lang.Byte",
                "MITI.sdk.MIRContainmentType");
        new MIRMetaAttribute(
                metaClass,
                ATTR_CPP_STATIC_INDEX,
                ATTR_CPP_STATIC_ID,
                "CppStatic",
                true,
                "java.lang.Boolean",
                null);
        new MIRMetaAttribute(
                metaClass,
                ATTR_CPP_DERIVED_INDEX,
                ATTR_CPP_DERIVED_ID,
                "CppDerived",
                true,
                "java.lang.Boolean",
                null);
        new MIRMetaAttribute(
                metaClass,
                ATTR_EXTRA_CONSTRAINT_INDEX,
                ATTR_EXTRA_CONSTRAINT_ID,
                "ExtraConstraint",
                true,
                "java.lang.String",
                null);
        new MIRMetaLink(
                metaClass,
                LINK_QUALIFIER_OF_ASSOCIATION_ROLE_INDEX,
                LINK_QUALIFIER_OF_ASSOCIATION_ROLE_ID,
                "QualifierOf",
                true,
                (byte) 2, LINK_QUALIFIER_OF_ASSOCIATION_ROLE_FACTORY_TYPE,
                (short) 18,
                (short) 11);
        new MIRMetaLink(
                metaClass,
                LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX,
                LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_ID,
                "DestinationOf",
                false,
                (byte) 1, LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE,
                (short) 19,
                (short) 14);
        new MIRMetaLink(
                metaClass,
                LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX,
                LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_ID,
                "SourceOf",
                false,
                (byte) 1, LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE,
                (short) 19,
                (short) 15);
        new MIRMetaLink(
                metaClass,
                LINK_INDEX_MEMBER_INDEX,
                LINK_INDEX_MEMBER_ID,
                "",
                false,
                (byte) 1, LINK_INDEX_MEMBER_FACTORY_TYPE,
                (short) 52,
                (short) 146);
        new MIRMetaLink(
                metaClass,
                LINK_GROUPING_INDEX,
                LINK_GROUPING_ID,
                "",
                false,
                (byte) 1, LINK_GROUPING_FACTORY_TYPE,
                (short) 65,
                (short) 136);
        new MIRMetaLink(
                metaClass,
                LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX,
                LINK_DISCRIMINATOR_OF_GENERALIZATION_ID,
                "DiscriminatorOf",
                false,
                (byte) 1, LINK_DISCRIMINATOR_OF_GENERALIZATION_FACTORY_TYPE,
                (short) 16,
                (short) 131);
        new MIRMetaLink(
                metaClass,
                LINK_KEY_INDEX,
                LINK_KEY_ID,
                "",
                false,
                (byte) 1, LINK_KEY_FACTORY_TYPE,
                (short) 20,
                (short) 156);
        new MIRMetaLink(
                metaClass,
                LINK_SOURCE_OF_CLASS_MAP_INDEX,
                LINK_SOURCE_OF_CLASS_MAP_ID,
                "SourceOf",
                false,
                (byte) 1, LINK_SOURCE_OF_CLASS_MAP_FACTORY_TYPE,
                (short) 42,
                (short) 59);
        new MIRMetaLink(
                metaClass,
                LINK_DESTINATION_OF_CLASS_MAP_INDEX,
                LINK_DESTINATION_OF_CLASS_MAP_ID,
                "DestinationOf",
                false,
                (byte) 1, LINK_DESTINATION_OF_CLASS_MAP_FACTORY_TYPE,
                (short) 42,
                (short) 60);
        // init runs only after all five attribute and nine link descriptors have been created with
        // metaClass.
        metaClass.init();
    }

    /**
     * Get the static MetaClass of this class
     *
     * @return This class's MetaClass
     */
    public static MIRMetaClass staticGetMetaClass() {
        return metaClass;
    }

    // For instances

    /**
     * Get the specific MetaClass of this object.
     *
     * @return This object's MetaClass
     */
    public MIRMetaClass getMetaClass() {
        return metaClass;
    }

    /**
     * Moves the source and destination class map links of the placeholder object onto this object.
     *
     * @param anOther : Placeholder object to resolve
     */
    public void resolvePlaceholder(MIRObject anOther) {
        super.resolvePlaceholder(anOther);
        MIRClassMap lTarget;
        // anOther must be a MIRAttribute. Each pass takes the first map from a new iterator,
        // because removing from the placeholder changes its collection. The loop ends only because
        // each remove lowers the placeholder's count by one.
        while (((MIRAttribute) anOther).getSourceOfClassMapCount() != 0) {
            lTarget = (MIRClassMap) ((MIRAttribute) anOther).getSourceOfClassMapIterator().next();
            ((MIRAttribute) anOther).removeSourceOfClassMap(lTarget);
            addSourceOfClassMap(lTarget);
        }
        // Same pattern for destination class maps, run after all source maps have moved.
        while (((MIRAttribute) anOther).getDestinationOfClassMapCount() != 0) {
            lTarget = (MIRClassMap) ((MIRAttribute) anOther).getDestinationOfClassMapIterator().next();
            ((MIRAttribute) anOther).removeDestinationOfClassMap(lTarget);
            addDestinationOfClassMap(lTarget);
        }
    }

    /*
    * Serialization management
    */

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        // Write attributes
        writeByte(out, ATTR_CPP_SCOPE_ID, aCppScope);
        // Only this class's five attributes are written here, each as an id plus a typed value.
        // The list ends with the short -1 that readObject stops on.
        writeByte(out, ATTR_CPP_CONTAINMENT_ID, aCppContainment);
        // Booleans are written by hand, not through a helper. The id is followed by a single byte
        // that is itself the value type, 1 for true and 0 for false, with no payload after it.
        // readObject decodes CppStatic and CppDerived the same way, so both sides must change
        // together.
        out.writeShort(ATTR_CPP_STATIC_ID);
        out.writeByte(aCppStatic ? 1 : 0);
        out.writeShort(ATTR_CPP_DERIVED_ID);
        out.writeByte(aCppDerived ? 1 : 0);
        writeString(out, ATTR_EXTRA_CONSTRAINT_ID, aExtraConstraint);
        // Write attributes end
        out.writeShort(-1);
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Init attributes
        aCppContainment = 2;
        aExtraConstraint = "";
        // Read stream
        short id = in.readShort();
        // Each record is a short id, a value-type byte, then a payload whose shape depends on the
        // type. A short -1 ends the list, so no attribute or link id may be -1. Records are
        // matched by id, not position, so the order writeObject emits them in does not matter, and
        // unmatched ids are skipped with readVoid.
        while (id != -1) {
            byte valueType = in.readByte();
            // A ClassCastException anywhere in this block abandons only the current record. The
            // field keeps the value it had, and the loop goes on to the next id.
            try {
                // Attribute and link ids overlap: 22, 23 and 24 are both attribute ids (CppScope,
                // CppStatic, ExtraConstraint) and link ids (Grouping, DiscriminatorOf, Key). The
                // value type must therefore be tested before the id, with 14 or 15 meaning a link.
                // A single switch over ids would read a link record as an attribute.
                if ((valueType == 14) || (valueType == 15)) {
                    // Read links
                    switch (id) {
                        case LINK_QUALIFIER_OF_ASSOCIATION_ROLE_ID:
                            // 14 and 1 are the same literals addQualifierOfAssociationRole passes
                            // to addUNLink; keep them in step.
                            readUNLink(in, valueType,
                                    LINK_QUALIFIER_OF_ASSOCIATION_ROLE_INDEX,
                                    (byte) 14,
                                    (byte) 1);
                            break;
                        case LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_ID:
                            // 4 equals the factory type constant and 12 is the literal the add and
                            // remove methods use for this link; all must agree.
                            readNULink(in, valueType,
                                    LINK_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX,
                                    (byte) 4,
                                    (byte) 12);
                            break;
                        case LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_ID:
                            // 13 must match the literal used by the add and remove methods of
                            // SourceOf name maps.
                            readNULink(in, valueType,
                                    LINK_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP_INDEX,
                                    (byte) 4,
                                    (byte) 13);
                            break;
                        case LINK_INDEX_MEMBER_ID:
                            // 11 must match the literal used by addIndexMember and the IndexMember
                            // remove methods.
                            readNULink(in, valueType,
                                    LINK_INDEX_MEMBER_INDEX,
                                    (byte) 4,
                                    (byte) 11);
                            break;
                        case LINK_GROUPING_ID:
                            // 14 must match the literal used by addGrouping and the Grouping
                            // remove methods.
                            readNULink(in, valueType,
                                    LINK_GROUPING_INDEX,
                                    (byte) 4,
                                    (byte) 14);
                            break;
                        case LINK_DISCRIMINATOR_OF_GENERALIZATION_ID:
                            // 16 and 0 must match the literals addDiscriminatorOfGeneralization
                            // passes to addNNLink.
                            readNNLink(in, valueType,
                                    LINK_DISCRIMINATOR_OF_GENERALIZATION_INDEX,
                                    LINK_DISCRIMINATOR_OF_GENERALIZATION_FACTORY_TYPE,
                                    (byte) 16,
                                    (byte) 0);
                            break;
                        case LINK_KEY_ID:
                            // 14 and 0 must match the literals addKey passes to addNNLink.
                            readNNLink(in, valueType,
                                    LINK_KEY_INDEX,
                                    LINK_KEY_FACTORY_TYPE,
                                    (byte) 14,
                                    (byte) 0);
                            break;
                        case LINK_SOURCE_OF_CLASS_MAP_ID:
                            // 9 and 0 must match the literals addSourceOfClassMap passes to
                            // addNNLink.
                            readNNLink(in, valueType,
                                    LINK_SOURCE_OF_CLASS_MAP_INDEX,
                                    LINK_SOURCE_OF_CLASS_MAP_FACTORY_TYPE,
                                    (byte) 9,
                                    (byte) 0);
                            break;
                        case LINK_DESTINATION_OF_CLASS_MAP_ID:
                            // 10 and 0 must match the literals addDestinationOfClassMap passes to
                            // addNNLink.
                            readNNLink(in, valueType,
                                    LINK_DESTINATION_OF_CLASS_MAP_INDEX,
                                    LINK_DESTINATION_OF_CLASS_MAP_FACTORY_TYPE,
                                    (byte) 10,
                                    (byte) 0);
                            break;
                        default:
                            // Skip link
                            readVoid(in, valueType);
                    }
                } else {
                    // Read attributes
                    switch (id) {
                        case ATTR_CPP_SCOPE_ID:
                            // Type 2 keeps the default value
                            if (valueType != 2) {
                                // Narrowing to byte keeps only the low 8 bits, so a stored 300
                                // comes back as 44 and 200 as -56.
                                aCppScope = (byte) (int) readInteger(in, valueType);
                            }
                            break;
                        case ATTR_CPP_CONTAINMENT_ID:
                            // Type 2 stores 0 here and reads no payload. That is not the field
                            // default of 2, unlike CppScope, where type 2 leaves the value
                            // untouched.
                            if (valueType == 2) {
                                aCppContainment = 0;
                            } else {
                                aCppContainment = (byte) (int) readInteger(in, valueType);
                            }
                            break;
                        case ATTR_CPP_STATIC_ID:
                            // Type 0 is false, type 1 is true
                            if (valueType == 1) {
                                // Type 0 needs no assignment, because a deserialized transient
                                // boolean already starts false.
                                aCppStatic = true;
                            } else if (valueType != 0) {
                                // Bad type: Skip attribute
                                readVoid(in, valueType);
                            }
                            break;
                        case ATTR_CPP_DERIVED_ID:
                            // Type 0 is false, type 1 is true
                            if (valueType == 1) {
                                aCppDerived = true;
                            } else if (valueType != 0) {
                                // Bad type: Skip attribute
                                readVoid(in, valueType);
                            }
                            break;
                        case ATTR_EXTRA_CONSTRAINT_ID:
                            // Type 12 yields the empty string and reads no payload for this
                            // record.
                            if (valueType == 12) {
                                aExtraConstraint = "";
                            } else {
                                aExtraConstraint = readString(in, valueType);
                            }
                            break;
                        default:
                            // Skip attribute
                            readVoid(in, valueType);
                    }
                }
            } catch (ClassCastException exc) {
                // Value of unexpected type is ignored
            }

            id = in.readShort();
        }
    }

}
