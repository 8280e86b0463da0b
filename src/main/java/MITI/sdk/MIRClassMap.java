package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/** Mapping from source classes to a destination class.
 */
public class MIRClassMap extends MIRClassifierMap {

    /**
     * Attribute indexes of this class run from 8 to 13, which makes 14 slots. Link indexes 9 and
     * 10 make 11 link slots.
     */
    public static final byte nbAttributes = 14;
    public static final byte nbLinks = 11;

    /** Creates a new empty <code>ClassMap</code>.
     */
    public MIRClassMap() {
        super();
        init();
    }

    /** Copy constructor for a <code>ClassMap</code> .
     * @param source The object to copy.
     */
    public MIRClassMap(MIRClassMap source) {
        super();
        // init must run before setFrom so that the copied values are not overwritten.
        init();
        setFrom(source);
    }

    public Object clone() {
        return new MIRClassMap(this);
    }

    /**
     * Must match the element type 42 given to metaClass below.
     */
    public short getElementType()        {return 42;}

    /** Copies all field values from source.
     * @param source The source instance.
     */

    public void setFrom(MIRObject source) {
        super.setFrom(source);
        // source must be a MIRClassMap, otherwise the casts throw ClassCastException after the
        // superclass part has been copied.
        aPosition = ((MIRClassMap)source).aPosition;
        aWhereClause = ((MIRClassMap)source).aWhereClause;
        aCommitType = ((MIRClassMap)source).aCommitType;
        aMovementType = ((MIRClassMap)source).aMovementType;
        aDistinct = ((MIRClassMap)source).aDistinct;
        aVolumetrics = ((MIRClassMap)source).aVolumetrics;
    }

    /** Return true if other is of the same value in all its fields.
     * @param other The other instance.
     * @return True if other is of the same value in all its fields.
     */
    public final boolean finalEquals(MIRClassMap other) {
        if (other == null)
            return false;
        // aWhereClause is never null, since the setter and readObject store "" instead of null.
        return aPosition == other.aPosition &&
            aWhereClause.equals(other.aWhereClause) &&
            aCommitType == other.aCommitType &&
            aMovementType == other.aMovementType &&
            aDistinct == other.aDistinct &&
            aVolumetrics == other.aVolumetrics &&
            super.finalEquals(other);
    }

    public boolean equals(Object o) {
        try {
            // A null argument passes the cast and is rejected by finalEquals. Any other type
            // throws ClassCastException and returns false.
            return finalEquals((MIRClassMap)o);
        } catch (ClassCastException e) {
            return false;
        }
    }

    public static final short ATTR_POSITION_ID              = 46;
    public static final byte  ATTR_POSITION_INDEX           = 8;
    protected transient short aPosition = 0;

    /** Set the value of attribute ClassMap.position
     * @param newValue The new value of attribute ClassMap.position.
     */
    public final void setPosition(short newValue) {
        aPosition = newValue;
    }

    /** Return the value of attribute ClassMap.position.
     * @return The value of attribute ClassMap.position.
     */
    public final short getPosition() {
        return aPosition;
    }

    public static final short ATTR_WHERE_CLAUSE_ID          = 48;
    public static final byte  ATTR_WHERE_CLAUSE_INDEX       = 9;
    protected transient String aWhereClause = "";

    /** Set the value of attribute ClassMap.whereClause
     * @param newValue The new value of attribute ClassMap.whereClause; null is stored as "".
     */
    public final void setWhereClause(String newValue) {
        // null is stored as "" so that finalEquals and writeObject can use the value without a
        // null check.
        if (newValue == null)
            aWhereClause = "";
        else
            aWhereClause = newValue;
    }

    /** Return the value of attribute ClassMap.whereClause.
     * @return The value of attribute ClassMap.whereClause.
     */
    public final String getWhereClause() {
        return aWhereClause;
    }

    public static final short ATTR_COMMIT_TYPE_ID           = 43;
    public static final byte  ATTR_COMMIT_TYPE_INDEX        = 10;
    protected transient byte aCommitType = 2;

    /** Set the value of attribute ClassMap.commitType
     * @param newValue The new value of attribute ClassMap.commitType.
     */
    public final void setCommitType(byte newValue) {
        aCommitType = newValue;
    }

    /** Return the value of attribute ClassMap.commitType.
     * @return The value of attribute ClassMap.commitType.
     */
    public final byte getCommitType() {
        return aCommitType;
    }

    public static final short ATTR_MOVEMENT_TYPE_ID         = 45;
    public static final byte  ATTR_MOVEMENT_TYPE_INDEX      = 11;
    protected transient byte aMovementType = 0;

    /** Set the value of attribute ClassMap.movementType
     * @param newValue The new value of attribute ClassMap.movementType.
     */
    public final void setMovementType(byte newValue) {
        aMovementType = newValue;
    }

    /** Return the value of attribute ClassMap.movementType.
     * @return The value of attribute ClassMap.movementType.
     */
    public final byte getMovementType() {
        return aMovementType;
    }

    public static final short ATTR_DISTINCT_ID              = 44;
    public static final byte  ATTR_DISTINCT_INDEX           = 12;
    protected transient boolean aDistinct = false;

    /** Set the value of attribute ClassMap.distinct
     * @param newValue The new value of attribute ClassMap.distinct.
     */
    public final void setDistinct(boolean newValue) {
        aDistinct = newValue;
    }

    /** Return the value of attribute ClassMap.distinct.
     * @return The value of attribute ClassMap.distinct.
     */
    public final boolean getDistinct() {
        return aDistinct;
    }

    public static final short ATTR_VOLUMETRICS_ID           = 47;
    public static final byte  ATTR_VOLUMETRICS_INDEX        = 13;
    protected transient int aVolumetrics = 0;

    /** Set the value of attribute ClassMap.volumetrics
     * @param newValue The new value of attribute ClassMap.volumetrics.
     */
    public final void setVolumetrics(int newValue) {
        aVolumetrics = newValue;
    }

    /** Return the value of attribute ClassMap.volumetrics.
     * @return The value of attribute ClassMap.volumetrics.
     */
    public final int getVolumetrics() {
        return aVolumetrics;
    }

    static final byte LINK_SOURCE_ATTRIBUTE_FACTORY_TYPE = 0;

    public static final short LINK_SOURCE_ATTRIBUTE_ID      = 59;
    public static final byte  LINK_SOURCE_ATTRIBUTE_INDEX   = 9;

    /** Adds the specified Attribute to the collection of source Attributes.
     * @param item The Attribute to add
     * @return true if the collection was changed
     */
    public final boolean addSourceAttribute(MIRAttribute item) {
        // The byte 23 must be the same in the add, remove and read calls for source attributes,
        // and 24 likewise for destination attributes.
        return addNNLink(LINK_SOURCE_ATTRIBUTE_INDEX, LINK_SOURCE_ATTRIBUTE_FACTORY_TYPE, (byte) 23, (byte) 0, item);
    }

    /** Returns the number of source Attributes in the collection.
     * @return The number of source Attributes in the collection.
     */
    public final int getSourceAttributeCount() {
        // A null slot means the collection was never created. It counts as empty, and lookups
        // return null or an empty iterator.
        if (links[LINK_SOURCE_ATTRIBUTE_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection)links[LINK_SOURCE_ATTRIBUTE_INDEX]).size();
        }
    }

    /** Tells if this collection contains the specified source Attribute.
     * @param item The source Attribute to look for in the collection.
     * @return True if and only if the specified source Attribute is in the collection.
     */
    public final boolean containsSourceAttribute(MIRAttribute item) {
        if (links[LINK_SOURCE_ATTRIBUTE_INDEX] == null) {
            return false;
        } else {
            return ((MIRCollection)links[LINK_SOURCE_ATTRIBUTE_INDEX]).contains(item);
        }
    }

    /** Returns the source Attribute with the specified name.
     * @param key name of the source Attribute to look for.
     * @return The source Attribute with the specified name, or null if
     * no Attribute with that name.
     */
    public final MIRAttribute getSourceAttribute(String key) {
        if (links[LINK_SOURCE_ATTRIBUTE_INDEX] == null) {
            return null;
        } else {
            return ((MIRAttribute)((MIRCollection)links[LINK_SOURCE_ATTRIBUTE_INDEX]).get(key));
        }
    }

    /** Returns the iterator on the source Attributes collection
     * @return The read-only iterator on the source Attributes collection.
     */
    public final MIRIterator getSourceAttributeIterator() {
        if (links[LINK_SOURCE_ATTRIBUTE_INDEX] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection)links[LINK_SOURCE_ATTRIBUTE_INDEX]).readOnlyIterator();
        }
    }

    /** Removes the specified Attribute from this collection.
     * @param item The source Attribute to remove from this collection.
     * @return True if and only if the specified source Attribute is removed from this collection.
     */
    public final boolean removeSourceAttribute(MIRAttribute item) {
        return removeNNLink(LINK_SOURCE_ATTRIBUTE_INDEX, (byte) 23, item);
    }

    /** Removes all source Attributes from this collection
     */
    public final void removeSourceAttributes() {
        if (links[LINK_SOURCE_ATTRIBUTE_INDEX] != null) {
            // removeAllNNLink is called only when the collection exists.
            removeAllNNLink(LINK_SOURCE_ATTRIBUTE_INDEX, (byte) 23);
        }
    }

    static final byte LINK_DESTINATION_ATTRIBUTE_FACTORY_TYPE = 0;

    public static final short LINK_DESTINATION_ATTRIBUTE_ID      = 60;
    public static final byte  LINK_DESTINATION_ATTRIBUTE_INDEX   = 10;

    /** Adds the specified Attribute to the collection of destination Attributes.
     * @param item The destination Attribute to add to the collection.
     * @return True if and only if the specified destination Attribute is added to the collection.
     */
    public final boolean addDestinationAttribute(MIRAttribute item) {
        return addNNLink(LINK_DESTINATION_ATTRIBUTE_INDEX, LINK_DESTINATION_ATTRIBUTE_FACTORY_TYPE, (byte) 24, (byte) 0, item);
    }

    /** Returns the number of destination Attributes in the collection.
     * @return The number of destination Attributes in the collection.
     */
    public final int getDestinationAttributeCount() {
        if (links[LINK_DESTINATION_ATTRIBUTE_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection)links[LINK_DESTINATION_ATTRIBUTE_INDEX]).size();
        }
    }

    /** Tells if this collection contains the specified destination Attribute.
     * @param item The destination Attribute to look for in the collection.
     * @return True if and only if the specified destination Attribute is in the collection.
     */
    public final boolean containsDestinationAttribute(MIRAttribute item) {
        if (links[LINK_DESTINATION_ATTRIBUTE_INDEX] == null) {
            return false;
        } else {
            return ((MIRCollection)links[LINK_DESTINATION_ATTRIBUTE_INDEX]).contains(item);
        }
    }

    /** Returns the destination Attribute with the specified name.
     * @param key name of the destination Attribute to look for.
     * @return The destination Attribute with the specified name, or null if
     * no Attribute with that name.
     */
    public final MIRAttribute getDestinationAttribute(String key) {
        if (links[LINK_DESTINATION_ATTRIBUTE_INDEX] == null) {
            return null;
        } else {
            return ((MIRAttribute)((MIRCollection)links[LINK_DESTINATION_ATTRIBUTE_INDEX]).get(key));
        }
    }

    /** Returns the iterator on the destination Attributes collection
     * @return The read-only iterator on the destination Attributes collection.
     */
    public final MIRIterator getDestinationAttributeIterator() {
        if (links[LINK_DESTINATION_ATTRIBUTE_INDEX] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection)links[LINK_DESTINATION_ATTRIBUTE_INDEX]).readOnlyIterator();
        }
    }

    /** Removes the specified Attribute from this collection.
     * @param item The destination Attribute to remove from this collection.
     * @return True if and only if the specified destination Attribute is removed from this collection.
     */
    public final boolean removeDestinationAttribute(MIRAttribute item) {
        return removeNNLink(LINK_DESTINATION_ATTRIBUTE_INDEX, (byte) 24, item);
    }

    /** Removes all destination Attributes from this collection
     */
    public final void removeDestinationAttributes() {
        if (links[LINK_DESTINATION_ATTRIBUTE_INDEX] != null) {
            removeAllNNLink(LINK_DESTINATION_ATTRIBUTE_INDEX, (byte) 24);
        }
    }

    boolean validateClass(int flags, MITI.util.Log log) {
        boolean ok = super.validateClass(flags, log);

        MIRClass dest = (MIRClass)getDestinationClassifier(null);
        if (dest == null) {
            MIRValidation.addError(log, this,"valid.CM_MISSING_DESTINATION_CLASS");
            ok = false;
        }
        // A class map without feature maps is valid only for movement type 3.
        if (getFeatureMapCount() == 0 && getMovementType() != 3) {
            MIRValidation.addError(log, this,"valid.CM_EMPTY");
            ok = false;
        }
        // Bit 2 of flags enables the deeper checks, and only when the basic checks passed. That
        // guarantees dest is non-null below.
        if ((flags & 2) != 0 && ok == true) {
            // Source classes must belong to a source model format of the mapping.
            MIRMappingFormat mf = getTransformation().getMappingModel().getMappingFormat();
            MIRIterator it = getSourceClassifierIterator();
            while (it.hasNext()) {
                MIRClass sourceDC = (MIRClass)it.next();
                MIRObject parent = sourceDC.getParent();
                // Climbs the ancestors until the first MIRModelFormat; the class itself is never
                // tested.
                while (!(parent instanceof MIRModelFormat)) {
                    parent = parent.getParent();
                }
                if (!mf.containsSourceModelFormat((MIRModelFormat)parent)) {
                    MIRValidation.addError(log, new MIRDefaultLink(this, (short) 70, sourceDC),
                                           "valid.CM_INVALID_SOURCE_CLASS", sourceDC);
                    ok = false;
                }
            }
            MIRObject p = dest.getParent();
            while (!(p instanceof MIRModelFormat)) {
                p = p.getParent();
            }
            it = mf.getDestinationModelFormatIterator();
            // Only the first destination model format of the mapping format is compared. An empty
            // list is an error.
            if (!it.hasNext() || ((MIRModelFormat)it.next()) != p) {
                MIRValidation.addError(log, new MIRDefaultLink(this, (short) 71, dest),
                                       "valid.CM_INVALID_DESTINATION_CLASS", dest);
                ok = false;
            }
            MIRKey pcKey = dest.getPrimaryCandidateKey();
            // Movement types 4 and 1 need a primary candidate key on the destination class.
            if ((getMovementType() == 4 || getMovementType() == 1) && pcKey == null) {
                MIRValidation.addError(log, new MIRDefaultLink(this, (short) 71, dest),
                                       "valid.CM_NO_PRIMARY_KEY_IN_DESTINATION_CLASS", dest);
                ok = false;
            }
            if (ok) {
                if (getMovementType() == 3) {
                    // The scan below produces only a warning message, so it is skipped when there
                    // is no log.
                    if (log != null) {
                        // For Simple loading, look for null ignored mapping.
                        boolean nullIgnoredMapping = false;
                        MIRIterator mappingIterator = getFeatureMapIterator();
                        while (mappingIterator.hasNext()) {
                            MIRFeatureMap fm = (MIRFeatureMap)mappingIterator.next();
                            if (fm.getElementType() == 44 ||
                                fm.getElementType() == 46) {
                                nullIgnoredMapping = true;
                                break;
                            } else if (((MIRKeyMap)fm).getDestinationKey().getElementType() == 22) {
                                nullIgnoredMapping = true;
                                break;
                            }
                        }
                        if (nullIgnoredMapping == true) {
                            MIRValidation.addMessage(log, this, (byte) 2,
                                                     "valid.CM_NULL_IGNORED_MAPPING");
                        }
                    }
                } else {
                    // hasKeyMap reflects only key maps already visited by this loop. An attribute
                    // map iterated before a qualifying key map therefore sees it as false.
                    boolean hasKeyMap = false;
                    // Maps each destination attribute to the first feature map that assigned it.
                    // It is used for redefinition messages and for the uninitialized and mandatory
                    // checks below.
                    HashMap assignedAttributes = new HashMap();
                    Object previous;

                    MIRIterator featureMapIterator = getFeatureMapIterator();
                    while (featureMapIterator.hasNext()) {
                        MIRFeatureMap fm = (MIRFeatureMap)featureMapIterator.next();
                        previous = null;
                        switch (fm.getElementType()) {
                        case 43:
                            MIRKeyMap keyMap = (MIRKeyMap)fm;
                            MIRKey key = keyMap.getDestinationKey();
                            if (key.getElementType() != 22) {
                                // A non-foreign key map assigns its attributes only for upsert,
                                // or for delta detection with parent key maps.
                                if ((getMovementType() == 2) ||
                                    (getMovementType() == 1 &&
                                     keyMap.getParentKeyMapCount() > 0)) {
                                    hasKeyMap = true;
                                } else {
                                    // Skips the key's attributes entirely, so they are neither
                                    // recorded as assigned nor checked for redefinition.
                                    continue;
                                }
                            }
                            MIRIterator attributeIterator = key.getAttributeIterator();
                            while (attributeIterator.hasNext()) {
                                MIRAttribute attribute = (MIRAttribute)attributeIterator.next();
                                // A repeated assignment through a key map is only a warning
                                // (message type 2), and the first assigner stays recorded.
                                if ((previous = assignedAttributes.get(attribute)) != null) {
                                    if (log != null) {
                                        MIRValidation.addMessage(log, new MIRDefaultLink(keyMap, (short) 157, key), (byte) 2,
                                                                 "valid.CM_ATTRIBUTE_REDEFINED_BY_KM", attribute);
                                        previousWas(log, previous, attribute, (byte) 2);
                                    }
                                } else {
                                    assignedAttributes.put(attribute, keyMap);
                                }
                            }
                            break;

                        case 44:
                            MIRAttributeMap attrMap = (MIRAttributeMap)fm;
                            MIRIterator destinationFeatureIterator = attrMap.getDestinationFeatureIterator();
                            while (destinationFeatureIterator.hasNext()) {
                                MIRAttribute attribute = (MIRAttribute)destinationFeatureIterator.next();
                                if ((previous = assignedAttributes.get(attribute)) != null) {
                                    // A second assignment by an attribute map is tolerated
                                    // silently only when the attribute belongs to the primary
                                    // candidate key and no key map has set hasKeyMap yet.
                                    // Otherwise it is an error, not a warning.
                                    if (pcKey == null || !pcKey.containsAttribute(attribute) || hasKeyMap) {
                                        MIRValidation.addError(log, new MIRDefaultLink(attrMap, (short) 119, attribute),
                                                               "valid.CM_ATTRIBUTE_REDEFINED_BY_AM", attribute);
                                        previousWas(log, previous, attribute, (byte) 3);
                                        ok = false;
                                    }
                                } else {
                                    assignedAttributes.put(attribute, attrMap);
                                }
                            }
                            break;

                        case 46:
                            MIREnumeratedAttributeMap enumAttrMap = (MIREnumeratedAttributeMap)fm;
                            MIRAttribute attribute = (MIRAttribute)enumAttrMap.getDestinationFeature(null);
                            // An enumerated attribute map without a destination feature is
                            // ignored.
                            if (attribute == null) {
                                break;
                            }
                            if ((previous = assignedAttributes.get(attribute)) != null) {
                                if ((pcKey == null || !pcKey.containsAttribute(attribute) || hasKeyMap)) {
                                    MIRValidation.addError(log, new MIRDefaultLink(enumAttrMap, (short) 119, attribute),
                                                           "valid.CM_ATTRIBUTE_REDEFINED_BY_EAM", attribute);
                                    previousWas(log, previous, attribute, (byte) 3);
                                    ok = false;
                                }
                            } else {
                                assignedAttributes.put(attribute, enumAttrMap);
                            }
                            break;

                        }
                    }

                    MIRIterator it2 = getSourceAttributeIterator();
                    while (it2.hasNext()) {
                        MIRAttribute attribute = (MIRAttribute)it2.next();
                        // Each source attribute must belong to one of this map's source
                        // classifiers.
                        if (!containsSourceClassifier((MIRClass)attribute.getClassifier())) {
                            MIRValidation.addError(log, new MIRDefaultLink(this, LINK_SOURCE_ATTRIBUTE_ID, attribute),
                                                   "valid.CM_INVALID_SOURCE_ATTRIBUTE", attribute);
                            ok = false;
                        } else {
                            MIRType type = attribute.getType();
                            // Types of element type 66 are exempt from the "undefined" data type
                            // check.
                            if (type.getElementType() != 66 &&
                                type.getDataType().equals("undefined")) {
                                MIRValidation.addError(log, new MIRDefaultLink(this, LINK_SOURCE_ATTRIBUTE_ID, attribute),
                                                       "valid.CM_INVALID_SOURCE_ATTRIBUTE_TYPE", attribute);
                                ok = false;
                            }
                        }
                    }
                    it2 = getDestinationAttributeIterator();
                    while (it2.hasNext()) {
                        MIRAttribute attribute = (MIRAttribute)it2.next();
                        if (attribute.getClassifier() != dest) {
                            MIRValidation.addError(log, new MIRDefaultLink(this, LINK_DESTINATION_ATTRIBUTE_ID, attribute),
                                                   "valid.CM_INVALID_DESTINATION_ATTRIBUTE", attribute);
                            ok = false;
                        } else {
                            // Every listed destination attribute must have been recorded by some
                            // feature map in the loop above.
                            if (!assignedAttributes.containsKey(attribute)) {
                                MIRValidation.addError(log, new MIRDefaultLink(this, LINK_DESTINATION_ATTRIBUTE_ID, attribute),
                                                       "valid.CM_UNINITIALIZED_DESTINATION_ATTRIBUTE", attribute);
                                ok = false;
                            }
                            MIRType type = attribute.getType();
                            if (type.getElementType() == 66) {
                                continue;
                            }
                            if (type.getDataType().equals("undefined")) {
                                MIRValidation.addError(log, new MIRDefaultLink(this, LINK_DESTINATION_ATTRIBUTE_ID, attribute),
                                                       "valid.CM_INVALID_DESTINATION_ATTRIBUTE_TYPE", attribute);
                                ok = false;
                            } else if (type.getDataType().equals("AUTOINCREMENT")
                                       && getMovementType() != 2
                                       && !(getMovementType() == 1 &&
                                            pcKey.containsAttribute(attribute))
                                       && !(getMovementType() == 4 &&
                                            pcKey.containsAttribute(attribute))) {
                                MIRValidation.addError(log, new MIRDefaultLink(this, LINK_DESTINATION_ATTRIBUTE_ID, attribute),
                                                       "valid.CM_CANNOT_SET_AUTOINCREMENT", attribute);
                                ok = false;
                            }
                        }
                    }

                    // For movement type 2, assigning every primary key attribute together with any
                    // non-key attribute is an error. Leaving a key attribute unassigned only
                    // produces a warning, whose message key refers to deleting many rows.
                    if (getMovementType() == 2) {
                        if (pcKey != null) {
                            boolean extraRedefinition = false;
                            boolean keyDefinition = true;
                            MIRIterator featureIterator = dest.getFeatureIterator();
                            while (featureIterator.hasNext()) {
                                MIRAttribute feature = (MIRAttribute)featureIterator.next();
                                if (assignedAttributes.containsKey(feature) &&
                                    !pcKey.containsAttribute(feature)) {
                                    extraRedefinition = true;
                                } else if (!assignedAttributes.containsKey(feature) &&
                                           pcKey.containsAttribute(feature)) {
                                    keyDefinition = false;
                                }
                            }
                            if (keyDefinition && extraRedefinition) {
                                MIRValidation.addError(log, this,
                                                       "valid.CM_DELETE_ATTRIBUTES_NOT_ALLOWED");
                                ok = false;
                            }
                            if (keyDefinition == false && log != null) {
                                MIRValidation.addMessage(log, this, (byte) 2,
                                                         "valid.CM_DELETE_MANY_ROWS");
                            }
                        }
                    } else {
                        // For every movement type except 2, each destination feature must be
                        // assigned unless it is optional, has a non-empty initial value or is
                        // AUTOINCREMENT. For movement types 1 and 4 only primary candidate key
                        // attributes are required, and pcKey is non-null there by the earlier
                        // check.
                        MIRIterator featureIterator = dest.getFeatureIterator();
                        while (featureIterator.hasNext()) {
                            MIRAttribute feature = (MIRAttribute)featureIterator.next();
                            MIRType type = feature.getType();
                            if (!assignedAttributes.containsKey(feature) &&
                                !feature.getOptional() &&
                                feature.getInitialValue().length() == 0 &&
                                (type == null ||
                                 !type.getDataType().equals("AUTOINCREMENT"))
                                && !(getMovementType() == 1 &&
                                     !pcKey.containsAttribute(feature))
                                && !(getMovementType() == 4 &&
                                     !pcKey.containsAttribute(feature))) {

                                MIRValidation.addError(log, this,
                                                       "valid.CM_MANDATORY_ATTRIBUTE_NOT_SET", feature);
                                ok = false;
                            }
                        }
                    }
                }
            }
        }
        return ok;
    }

    boolean validate(int flags, short validationUserDataSlot, MITI.util.Log log) {
        boolean ok = true;
        int savedOptions = 1;

        // Simple loading skips the SQL check in the parent and applies it to non-foreign key maps only.
        if (getMovementType() == 3) {
            savedOptions = flags;
            flags &= ~4;
        }
        
        ok = super.validate(flags, validationUserDataSlot, log);

        // savedOptions starts at 1, so this block runs only for movement type 3 with bit 4 set.
        if ((savedOptions & 4) != 0) {
            MIRIterator i = getKeyMapIterator();
            while (i.hasNext()) {
                MIRKeyMap km = (MIRKeyMap)i.next();
                MIRKey key = km.getDestinationKey();
                // Key maps with no destination key, or whose key is a MIRForeignKey, are not
                // validated here.
                if (key != null && !(key instanceof MIRForeignKey)) {
                    // The &= does not short-circuit, so every remaining key map is still validated
                    // after a failure.
                    ok &= km.validate(savedOptions, validationUserDataSlot, log);
                }
            }
        }
        return ok;
    }

    private final void previousWas(MITI.util.Log log,
                                   Object assignedBy, MIRObject o, byte messageType) {
        String message = "valid.CM_ATTRIBUTE_PREVIOUSLY_SET_BY_AM";
        short linkID = 119;

        // A key map points the link at its destination key with link id 157. Attribute and
        // enumerated attribute maps keep link id 119 and the attribute itself.
        if (assignedBy instanceof MIRKeyMap) {
            message = "valid.CM_ATTRIBUTE_PREVIOUSLY_SET_BY_KM";
            linkID = 157;
            o = ((MIRKeyMap)assignedBy).getDestinationKey();
        } else if (assignedBy instanceof MIREnumeratedAttributeMap) {
            message = "valid.CM_ATTRIBUTE_PREVIOUSLY_SET_BY_EAM";
        }
        new MIRDefaultLink((MIRObject)assignedBy, linkID, o);
        MIRValidation.addMessage(log, assignedBy, messageType, message);
    }

    protected static MIRMetaClass metaClass = new MIRMetaClass(MIRClassifierMap.metaClass, (short) 42, false, 6, 2);

    static {
        // The indexes and ids registered here must match the constants used by the accessors and
        // by writeObject and readObject.
        new MIRMetaAttribute(metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position", true, "java.lang.Short", null);
        new MIRMetaAttribute(metaClass, ATTR_WHERE_CLAUSE_INDEX, ATTR_WHERE_CLAUSE_ID, "WhereClause", true, "java.lang.String", null);
        new MIRMetaAttribute(metaClass, ATTR_COMMIT_TYPE_INDEX, ATTR_COMMIT_TYPE_ID, "CommitType", true, "java.lang.Byte", "MITI.sdk.MIRCommitType");
        new MIRMetaAttribute(metaClass, ATTR_MOVEMENT_TYPE_INDEX, ATTR_MOVEMENT_TYPE_ID, "MovementType", true, "java.lang.Byte", "MITI.sdk.MIRMovementType");
        new MIRMetaAttribute(metaClass, ATTR_DISTINCT_INDEX, ATTR_DISTINCT_ID, "Distinct", true, "java.lang.Boolean", null);
        new MIRMetaAttribute(metaClass, ATTR_VOLUMETRICS_INDEX, ATTR_VOLUMETRICS_ID, "Volumetrics", true, "java.lang.Integer", null);
        new MIRMetaLink(metaClass, LINK_SOURCE_ATTRIBUTE_INDEX, LINK_SOURCE_ATTRIBUTE_ID, "Source", false, (byte) 0, (byte) 0, (short) 14, (short) 27);
        new MIRMetaLink(metaClass, LINK_DESTINATION_ATTRIBUTE_INDEX, LINK_DESTINATION_ATTRIBUTE_ID, "Destination", false, (byte) 0, (byte) 0, (short) 14, (short) 28);

        // Runs after every attribute and link has been registered.
        metaClass.init();
    }

    public static MIRMetaClass staticGetMetaClass() {
        return metaClass;
    }

    public MIRMetaClass getMetaClass() {
        return metaClass;
    }

    /** Collection of class maps sorted by position, then name, then UUID.
     */
    public static class ByPosition extends MIRTree {

        /** Creates a new empty collection sorted by position.
         */

        public ByPosition() {
            super();
        }

        /** Copy constructor for a <code>ByPosition</code> collection.
         * @param source The collection to copy.
         */
        public ByPosition(ByPosition source) {
            super(source);
        }

        /**
         * Every element must be a MIRClassMap, because compare casts both arguments.
         */
        public ByPosition(Collection source) {
            this();
            java.util.Iterator it = source.iterator();
            while (it.hasNext())
                add(it.next());
        }

        public Object clone() {
            return new ByPosition(this);
        }

        public int compare(Object key1, Object key2) {
            int diff;

            // Positions are shorts promoted to int, so the difference cannot overflow. For
            // example, 3 and 10 give -7.
            if ((diff = ((MIRClassMap)key1).getPosition() - ((MIRClassMap)key2).getPosition()) != 0) {
                return diff;
            } else if ((diff = ((MIRClassMap)key1).getName().compareTo(((MIRClassMap)key2).getName())) != 0) {
                return diff;
            } else {
                // The UUID tie-break makes two distinct maps with equal position and name still
                // compare as different.
                return (((MIRObject)key1).getUUID() <   ((MIRObject)key2).getUUID() ? -1 :
                        ((MIRObject)key1).getUUID() ==  ((MIRObject)key2).getUUID() ? 0 : 1);
            }
        }

        public int compareToKey(Object key1, Object key2) {
            // key2 is a Number compared by its short value, which allows lookup by position alone.
            // For example, position 5 against Integer 7 gives -2.
            return (((MIRClassMap)key1).getPosition() - ((Number)key2).shortValue());
        }
    }

    

    /** Iterates all attribute map of the ClassMap
     * @return The iterator on the collection.
     */
    public MIRIterator getAttributeMapIterator() {
        // Slot 6 holds the feature maps. Element types 44, 46 and 43 select attribute maps,
        // enumerated attribute maps and key maps, matching the casts in validateClass.
        if (links[6] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRLinkFactory.MIRMappingObjectTree)links[6]).iterator((short) 44);
        }
    }

    /* 
       Gets an iterator to traverse this class map's enumerated attribute maps.
       @return The iterator on the collection.
    */
    public MIRIterator getEnumeratedAttributeMapIterator() {
        if (links[6] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRLinkFactory.MIRMappingObjectTree)links[6]).iterator((short) 46);
        }
    }

    /** Get a key map iterator
     * @return The iterator on the collection.
     */
    public MIRIterator getKeyMapIterator() {
        if (links[6] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRLinkFactory.MIRMappingObjectTree)links[6]).iterator((short) 43);
        }
    }

    public static String getUniqueName(String initialValue, MIRIterator iterator,
                                       String pre, String post) {
        // A null prefix or suffix is treated as an empty string.
        if (pre == null) {
            pre = "";
        }
        if (post == null) {
            post = "";
        }
        int suffix = 1;
        String base = initialValue;
        String value = initialValue;
        iterator.setKey(iterator.getKey(), true);
        // Relies on the iterator returning names in ascending order. Once a name sorts after the
        // candidate, the candidate cannot appear later and is returned.
        while (iterator.hasNext()) {
            int comparison = ((MIRFeatureMap)iterator.next()).getName().compareTo(value);
            if (comparison > 0) {
                return value;
            } else if (comparison < 0) {
                continue;
            }
            // The suffix always goes on the base, not on the previous candidate. For example, with
            // initial "Map", pre "_" and names "Map", "Map_1", "Nope", the result is "Map_2".
            value = base + pre + (suffix++) + post;
        }
        return value;
    }

  public void resolvePlaceholder(MIRObject object) {
    super.resolvePlaceholder(object);
  }

    private static final long serialVersionUID = 8911830864055010842L;

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // The ids written here must match the cases in readObject; a changed id is skipped there
        // as unknown.
        writeShort(stream, ATTR_POSITION_ID, aPosition);
        writeString(stream, ATTR_WHERE_CLAUSE_ID, aWhereClause);
        writeByte(stream, ATTR_COMMIT_TYPE_ID, aCommitType);
        writeByte(stream, ATTR_MOVEMENT_TYPE_ID, aMovementType);
        // Distinct is written by hand as the id followed by 1 or 0. readObject reads that byte as
        // the value type and needs no further value.
        stream.writeShort(ATTR_DISTINCT_ID);
        stream.writeByte(aDistinct == true ? 1 : 0);
        writeInt(stream, ATTR_VOLUMETRICS_ID, aVolumetrics);
        writeNPLink(stream, LINK_SOURCE_ATTRIBUTE_ID, (MIRCollection) links[LINK_SOURCE_ATTRIBUTE_INDEX]);
        writeNPLink(stream, LINK_DESTINATION_ATTRIBUTE_ID, (MIRCollection) links[LINK_DESTINATION_ATTRIBUTE_INDEX]);
        // The -1 id ends the entry list that readObject loops over.
        stream.writeShort(-1);
    }

    private void readObject(ObjectInputStream f) throws IOException, ClassNotFoundException {
        // Java deserialization does not run field initializers here, so the two fields whose
        // defaults are not zero or false are restored first. The others already hold 0 or false.
        aWhereClause = "";
        aCommitType = 2;
        // Entries are read as an id, a value type byte and a value, until the id -1 written last
        // by writeObject.
        for (short id = f.readShort(); id != -1; id = f.readShort()) {
            byte valueType = f.readByte();
            try {
                // Value types 14 and 15 carry links. Link ids this class does not know are skipped
                // with readVoid, like unknown attribute ids.
                if (valueType == 14 ||
                    valueType == 15) {
                    switch (id) {
                    case LINK_SOURCE_ATTRIBUTE_ID:
                        readNNLink(f, valueType, LINK_SOURCE_ATTRIBUTE_INDEX, LINK_SOURCE_ATTRIBUTE_FACTORY_TYPE,
                                   (byte) 23, (byte) 0);
                        break;
                    case LINK_DESTINATION_ATTRIBUTE_ID:
                        readNNLink(f, valueType, LINK_DESTINATION_ATTRIBUTE_INDEX, LINK_DESTINATION_ATTRIBUTE_FACTORY_TYPE,
                                   (byte) 24, (byte) 0);
                        break;
                    default:
                        readVoid(f, valueType);
                        break;
                    }
                } else

                    switch (id) {
                    case ATTR_POSITION_ID:
                        if (valueType != 2) {
                            aPosition = (short)readInteger(f, valueType);
                        }
                        break;
                    case ATTR_WHERE_CLAUSE_ID:
                        // Value type 12 yields an empty where clause, keeping the rule that
                        // aWhereClause is never null.
                        if (valueType == 12) {
                            aWhereClause = "";
                        } else {
                            aWhereClause = readString(f, valueType);
                        }
                        break;
                    case ATTR_COMMIT_TYPE_ID:
                        // Value type 2 sets commit type to 0, whereas for the other numeric fields
                        // it keeps the current value.
                        if (valueType == 2) {
                            aCommitType = 0;
                        } else {
                            aCommitType = (byte)readInteger(f, valueType);
                        }
                        break;
                    case ATTR_MOVEMENT_TYPE_ID:
                        if (valueType != 2) {
                            aMovementType = (byte)readInteger(f, valueType);
                        }
                        break;
                    case ATTR_DISTINCT_ID:
                        // writeObject stores the boolean itself in the value type byte, 1 for true
                        // and 0 for false.
                        if (valueType == 0) {
                            // Already false
                        } else if (valueType == 1)
                            aDistinct = true;
                        else
                            readVoid(f, valueType);
                        break;
                    case ATTR_VOLUMETRICS_ID:
                        if (valueType != 2) {
                            aVolumetrics = (int)readInteger(f, valueType);
                        }
                        break;
                    default:
                        readVoid(f, valueType);
                        break;
                    }
            } catch (ClassCastException cce) {
            }
        }
    }
}
