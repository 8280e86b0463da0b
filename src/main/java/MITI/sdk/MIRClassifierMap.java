/*
 * Holds a mapping object that links source classifiers to destination classifiers. It carries
 * three attributes (an operation string, its description and a byte mapping type) and five link
 * slots in the inherited links array. Each link method names both this object's slot and a fixed
 * slot on the partner object, so both ends of a link are handled together. Collection slots stay
 * null until the first link, and every reader treats a null slot as empty. A static block
 * registers attribute and link descriptors with the meta class, and writeObject/readObject stream
 * each field as an ID-tagged entry ended by -1.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRClassifierMap extends MIRMappingObject {

    // CONSTANT DECLARATION
    public static final byte nbAttributes = 8;
    /**
     * Each count is the highest index declared below plus one: attribute indices reach 7, giving
     * 8, and link indices reach 8, giving 9.
     */
    public static final byte nbLinks = 9;

    /**
     * Each member has two numbers: an _ID that tags its entry in the serialized stream, which
     * readObject switches on, and an _INDEX that the meta descriptors use and that, for links,
     * addresses the links array.
     */
    public static final short ATTR_OPERATION_ID = 50;
    public static final byte ATTR_OPERATION_INDEX = 5;
    public static final short ATTR_OPERATION_DESCRIPTION_ID = 51;
    public static final byte ATTR_OPERATION_DESCRIPTION_INDEX = 6;
    public static final short ATTR_MAPPING_TYPE_ID = 52;
    public static final byte ATTR_MAPPING_TYPE_INDEX = 7;

    public static final short LINK_TRANSFORMATION_ID = 69;
    public static final byte LINK_TRANSFORMATION_INDEX = 4;
    public static final short LINK_EXPRESSION_ID = 270;
    public static final byte LINK_EXPRESSION_INDEX = 5;
    public static final short LINK_FEATURE_MAP_ID = 68;
    public static final byte LINK_FEATURE_MAP_INDEX = 6;
    public static final short LINK_SOURCE_CLASSIFIER_ID = 70;
    public static final byte LINK_SOURCE_CLASSIFIER_INDEX = 7;
    public static final short LINK_DESTINATION_CLASSIFIER_ID = 71;
    public static final byte LINK_DESTINATION_CLASSIFIER_INDEX = 8;

    // ATTRIBUTE DECLARATION
    // Operation
    protected transient String aOperation = "";

    /**
     * Null is stored as the empty string. This setter, the one for the description and the reset
     * in readObject keep both string fields non-null, which finalEquals depends on when it calls
     * equals on them.
     */
    public final void setOperation(String pOperation) {
        if (pOperation == null) {
            aOperation = "";
        } else {
            aOperation = pOperation;
        }
    }

    public final String getOperation() {
        return aOperation;
    }

    // OperationDescription
    protected transient String aOperationDescription = "";

    public final void setOperationDescription(String pOperationDescription) {
        if (pOperationDescription == null) {
            aOperationDescription = "";
        } else {
            aOperationDescription = pOperationDescription;
        }
    }

    public final String getOperationDescription() {
        return aOperationDescription;
    }

    // MappingType
    static final byte LINK_TRANSFORMATION_FACTORY_TYPE = (byte) -1;
    static final byte LINK_EXPRESSION_FACTORY_TYPE = (byte) -1;
    static final byte LINK_FEATURE_MAP_FACTORY_TYPE = (byte) 10;
    static final byte LINK_SOURCE_CLASSIFIER_FACTORY_TYPE = (byte) 0;
    static final byte LINK_DESTINATION_CLASSIFIER_FACTORY_TYPE = (byte) 0;
    /**
     * Any byte is accepted as the mapping type without a check; the meta attribute below names
     * MITI.sdk.MIRMappingType for this attribute.
     */
    protected transient byte aMappingType = 0;

    public final void setMappingType(byte pMappingType) {
        aMappingType = pMappingType;
    }

    public final byte getMappingType() {
        return aMappingType;
    }

    /**
     * Links this map to one transformation, which keeps its class maps in the collection at its
     * own slot 8, as removeTransformation shows.
     */
    public final boolean addTransformation(MIRTransformation pTransformation) {
        return addUNLink(LINK_TRANSFORMATION_INDEX,
                        (byte) 8,
                        (byte) 10,
                        pTransformation);
    }

    public final MIRTransformation getTransformation() {
        return (MIRTransformation) links[LINK_TRANSFORMATION_INDEX];
    }

    /**
     * Both ends are detached: this map is first removed from the transformation's slot-8
     * collection, then the own slot is cleared. Clearing first would drop the only reference to
     * that collection. Returns false when no transformation is linked.
     */
    public final boolean removeTransformation() {
        if (links[LINK_TRANSFORMATION_INDEX] == null) {
            return false;
        } else {
            ((MIRCollection) ((MIRObject) links[LINK_TRANSFORMATION_INDEX]).links[8]).remove(this);
            links[LINK_TRANSFORMATION_INDEX] = null;
            return true;
        }
    }

    public final boolean addExpression(MIRExpression pExpression) {
        // One-to-one link: it is refused when this map already has an expression or the expression
        // already points back from its slot 4, so neither end is overwritten. On success both
        // slots are set.
        if ((links[LINK_EXPRESSION_INDEX] != null) || (pExpression.links[4] != null)) {
            return false;
        } else {
            links[LINK_EXPRESSION_INDEX] = pExpression;
            pExpression.links[4] = this;
            return true;
        }
    }

    public final MIRExpression getExpression() {
        return (MIRExpression) links[LINK_EXPRESSION_INDEX];
    }

    /**
     * The expression's slot-4 back-reference is cleared before this slot, because this slot is the
     * only path to the expression.
     */
    public final boolean removeExpression() {
        if (links[LINK_EXPRESSION_INDEX] == null) {
            return false;
        } else {
            ((MIRObject) links[LINK_EXPRESSION_INDEX]).links[4] = null;
            links[LINK_EXPRESSION_INDEX] = null;
            return true;
        }
    }

    public final boolean addFeatureMap(MIRFeatureMap pFeatureMap) {
        // The call is made on the feature map, whose slot 4 holds a single class map, while this
        // map's slot 6 holds the collection of feature maps; the first two arguments give those
        // two slots.
        return pFeatureMap.addUNLink((byte) 4,
                                     LINK_FEATURE_MAP_INDEX,
                                     LINK_FEATURE_MAP_FACTORY_TYPE,
                                     this);
    }

    public final int getFeatureMapCount() {
        // The collection is created only on the first link, so a null slot means zero feature
        // maps; the other readers below make the same check.
        if (links[LINK_FEATURE_MAP_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection) links[LINK_FEATURE_MAP_INDEX]).size();
        }
    }

    public final boolean containsFeatureMap(MIRFeatureMap pFeatureMap) {
        if (links[LINK_FEATURE_MAP_INDEX] == null) {
            return false;
        } else {
            return ((MIRCollection) links[LINK_FEATURE_MAP_INDEX]).contains(pFeatureMap);
        }
    }

    /**
     * Looks the feature map up by name; returns null when no collection exists yet.
     */
    public final MIRFeatureMap getFeatureMap(String pName) {
        if (links[LINK_FEATURE_MAP_INDEX] == null) {
            return null;
        } else {
            return (MIRFeatureMap) ((MIRCollection) links[LINK_FEATURE_MAP_INDEX]).get(pName);
        }
    }

    public final MIRIterator getFeatureMapIterator() {
        // A MIRNullIterator stands in for a missing collection, so callers can loop without a null
        // check.
        if (links[LINK_FEATURE_MAP_INDEX] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection) links[LINK_FEATURE_MAP_INDEX]).readOnlyIterator();
        }
    }

    /**
     * With no collection an empty ByPosition is returned; otherwise one is built over the
     * collection in slot 6.
     */
    public final MIRFeatureMap.ByPosition getFeatureMapByPosition() {
        if (links[LINK_FEATURE_MAP_INDEX] == null) {
            return new MIRFeatureMap.ByPosition();
        } else {
        return new MIRFeatureMap.ByPosition((MIRCollection) links[LINK_FEATURE_MAP_INDEX]);
        }
    }

    /**
     * Slot 4 names the feature map's end of the link, for removeNULink to handle alongside slot 6.
     */
    public final boolean removeFeatureMap(MIRFeatureMap pFeatureMap) {
        return removeNULink(LINK_FEATURE_MAP_INDEX,
                            (byte) 4,
                            pFeatureMap);
    }

    public final void removeFeatureMaps() {
        // The guard skips the helper when no feature map was ever added.
        if (links[LINK_FEATURE_MAP_INDEX] != null) {
            removeAllNULink(LINK_FEATURE_MAP_INDEX,
                            (byte) 4);
        }
    }

    /**
     * Many-to-many link: this map's slot 7 and the classifier's slot 13 both hold collections.
     */
    public final boolean addSourceClassifier(MIRClassifier pClassifier) {
        return addNNLink(LINK_SOURCE_CLASSIFIER_INDEX,
                         LINK_SOURCE_CLASSIFIER_FACTORY_TYPE,
                         (byte) 13,
                         (byte) 0,
                         pClassifier);
    }

    public final int getSourceClassifierCount() {
        if (links[LINK_SOURCE_CLASSIFIER_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection) links[LINK_SOURCE_CLASSIFIER_INDEX]).size();
        }
    }

    public final boolean containsSourceClassifier(MIRClassifier pClassifier) {
        if (links[LINK_SOURCE_CLASSIFIER_INDEX] == null) {
            return false;
        } else {
            return ((MIRCollection) links[LINK_SOURCE_CLASSIFIER_INDEX]).contains(pClassifier);
        }
    }

    public final MIRClassifier getSourceClassifier(String pName) {
        if (links[LINK_SOURCE_CLASSIFIER_INDEX] == null) {
            return null;
        } else {
            return (MIRClassifier) ((MIRCollection) links[LINK_SOURCE_CLASSIFIER_INDEX]).get(pName);
        }
    }

    public final MIRIterator getSourceClassifierIterator() {
        if (links[LINK_SOURCE_CLASSIFIER_INDEX] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection) links[LINK_SOURCE_CLASSIFIER_INDEX]).readOnlyIterator();
        }
    }

    public final boolean removeSourceClassifier(MIRClassifier pClassifier) {
        return removeNNLink(LINK_SOURCE_CLASSIFIER_INDEX,
                            (byte) 13,
                            pClassifier);
    }

    public final void removeSourceClassifiers() {
        if (links[LINK_SOURCE_CLASSIFIER_INDEX] != null) {
            removeAllNNLink(LINK_SOURCE_CLASSIFIER_INDEX,
                            (byte) 13);
        }
    }

    /**
     * Same pattern as the source link but with the classifier's slot 14. A classifier can
     * therefore be a source of one map and a destination of another without the two collections
     * mixing.
     */
    public final boolean addDestinationClassifier(MIRClassifier pClassifier) {
        return addNNLink(LINK_DESTINATION_CLASSIFIER_INDEX,
                         LINK_DESTINATION_CLASSIFIER_FACTORY_TYPE,
                         (byte) 14,
                         (byte) 0,
                         pClassifier);
    }

    public final int getDestinationClassifierCount() {
        if (links[LINK_DESTINATION_CLASSIFIER_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection) links[LINK_DESTINATION_CLASSIFIER_INDEX]).size();
        }
    }

    public final boolean containsDestinationClassifier(MIRClassifier pClassifier) {
        if (links[LINK_DESTINATION_CLASSIFIER_INDEX] == null) {
            return false;
        } else {
            return ((MIRCollection) links[LINK_DESTINATION_CLASSIFIER_INDEX]).contains(pClassifier);
        }
    }

    public final MIRClassifier getDestinationClassifier(String pName) {
        if (links[LINK_DESTINATION_CLASSIFIER_INDEX] == null) {
            return null;
        } else {
            return (MIRClassifier) ((MIRCollection) links[LINK_DESTINATION_CLASSIFIER_INDEX]).get(pName);
        }
    }

    public final MIRIterator getDestinationClassifierIterator() {
        if (links[LINK_DESTINATION_CLASSIFIER_INDEX] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection) links[LINK_DESTINATION_CLASSIFIER_INDEX]).readOnlyIterator();
        }
    }

    public final boolean removeDestinationClassifier(MIRClassifier pClassifier) {
        return removeNNLink(LINK_DESTINATION_CLASSIFIER_INDEX,
                            (byte) 14,
                            pClassifier);
    }

    public final void removeDestinationClassifiers() {
        if (links[LINK_DESTINATION_CLASSIFIER_INDEX] != null) {
            removeAllNNLink(LINK_DESTINATION_CLASSIFIER_INDEX,
                            (byte) 14);
        }
    }

    // FINAL EQUALS METHOD DECLARATION
    public final boolean finalEquals(MIRClassifierMap pMIRClassifierMap) {
        // The three attributes are compared first, and the inherited comparison runs only when all
        // of them match. No link slots are compared in this method.
        if (pMIRClassifierMap == null) {
            return false;
        } else {
            return ((aOperation.equals(pMIRClassifierMap.aOperation))
                    && (aOperationDescription.equals(pMIRClassifierMap.aOperationDescription))
                    && (aMappingType == pMIRClassifierMap.aMappingType)
                    && super.finalEquals(pMIRClassifierMap)
            );
        }
    }

    /**
     * A non-ClassifierMap argument makes the cast throw, which yields false. Null passes the cast,
     * and finalEquals returns false for it.
     */
    public boolean equals(Object pObject) {
        try {
            return finalEquals((MIRClassifierMap) pObject);
        } catch (ClassCastException vCCE) {
            return false;
        }
    }

    // CONSTRUCTOR DECLARATION
    public MIRClassifierMap() {
        super();
        init();
    }

    // COPY CONSTRUCTOR DECLARATION
    public MIRClassifierMap(MIRClassifierMap pClassifierMap) {
        // Runs the same setup as the default constructor and then copies the given map through
        // setFrom.
        super();
        init();
        setFrom(pClassifierMap);
    }

    /**
     * clone goes through the copy constructor rather than Object.clone, so the result is a new
     * object built by init and setFrom.
     */
    public Object clone() {
        return new MIRClassifierMap(this);
    }

    // GET ID METHOD DECLARATION
    public short getElementType() {
        // The code 76 is the same one given to the meta class below.
        return 76;
    }

    /**
     * The inherited state is copied first. The casts then require a MIRClassifierMap and throw
     * ClassCastException for any other MIRObject. The strings are shared by reference.
     */
    public void setFrom(MIRObject pObject) {
        super.setFrom(pObject);
        aOperation = ((MIRClassifierMap) pObject).aOperation;
        aOperationDescription = ((MIRClassifierMap) pObject).aOperationDescription;
        aMappingType = ((MIRClassifierMap) pObject).aMappingType;
    }

// **************************************************
// META CLASS
// **************************************************

    protected static MIRMetaClass metaClass = new MIRMetaClass(
        MIRMappingObject.metaClass,
        (short) 76,
        false,
        3,
        5 );

    static {
        // metaClass is assigned before this block runs because it appears earlier in the class,
        // and the parent meta class is ready because superclass initialization comes first. The
        // arguments 3 and 5 given to the meta class match the three attributes and five links
        // registered here.
        new MIRMetaAttribute(
            MIRClassifierMap.metaClass,
            ATTR_OPERATION_INDEX,
            ATTR_OPERATION_ID,
            "Operation",
            true,
            "java.lang.String",
            null );

        new MIRMetaAttribute(
            MIRClassifierMap.metaClass,
            ATTR_OPERATION_DESCRIPTION_INDEX,
            ATTR_OPERATION_DESCRIPTION_ID,
            "OperationDescription",
            true,
            "java.lang.String",
            null );

        new MIRMetaAttribute(
            MIRClassifierMap.metaClass,
            ATTR_MAPPING_TYPE_INDEX,
            ATTR_MAPPING_TYPE_ID,
            "MappingType",
            true,
            "java.lang.Byte",
            "MITI.sdk.MIRMappingType" );

        new MIRMetaLink(
            MIRClassifierMap.metaClass,
            LINK_TRANSFORMATION_INDEX,
            LINK_TRANSFORMATION_ID,
            "",
            true,
            (byte) 2,
            LINK_TRANSFORMATION_FACTORY_TYPE,
            (short) 79,
            (short) 236 );

        new MIRMetaLink(
            MIRClassifierMap.metaClass,
            LINK_EXPRESSION_INDEX,
            LINK_EXPRESSION_ID,
            "",
            true,
            (byte) 3,
            LINK_EXPRESSION_FACTORY_TYPE,
            (short) 112,
            (short) 287 );

        new MIRMetaLink(
            MIRClassifierMap.metaClass,
            LINK_FEATURE_MAP_INDEX,
            LINK_FEATURE_MAP_ID,
            "",
            false,
            (byte) 3,
            LINK_FEATURE_MAP_FACTORY_TYPE,
            (short) 78,
            (short) 117 );

        new MIRMetaLink(
            MIRClassifierMap.metaClass,
            LINK_SOURCE_CLASSIFIER_INDEX,
            LINK_SOURCE_CLASSIFIER_ID,
            "Source",
            false,
            (byte) 0,
            LINK_SOURCE_CLASSIFIER_FACTORY_TYPE,
            (short) 75,
            (short) 63 );

        new MIRMetaLink(
            MIRClassifierMap.metaClass,
            LINK_DESTINATION_CLASSIFIER_INDEX,
            LINK_DESTINATION_CLASSIFIER_ID,
            "Destination",
            false,
            (byte) 0,
            LINK_DESTINATION_CLASSIFIER_FACTORY_TYPE,
            (short) 75,
            (short) 64 );

        // init is called last, after all three attributes and five links are registered.
        metaClass.init();
    }

    public static MIRMetaClass staticGetMetaClass() {
        return metaClass;
    }

    public MIRMetaClass getMetaClass() {
        return metaClass;
    }

    /**
     * When at least one destination classifier exists, the name of the one returned by a lookup
     * with a null name is used. Otherwise this map's own name is used.
     */
    public String getDisplayName() {
        if (1 <= getDestinationClassifierCount()) {
            return getDestinationClassifier(null).getName();
        } else {
            return getName();
        }
    }

// **************************************************
// SERIALIZATION
// **************************************************

    private static final long serialVersionUID = 8911830864055010876L;

    public void resolvePlaceholder(MIRObject pObject) {
        super.resolvePlaceholder(pObject);
    }

    /**
     * Every entry carries its ID, so readObject can match entries in any order. Attributes go
     * first, then the expression, feature map and classifier links. The closing -1 is the sentinel
     * that stops the read loop, so it must stay last.
     */
    private void writeObject(ObjectOutputStream pOOS) throws IOException {
        writeString(pOOS, ATTR_OPERATION_ID, aOperation);

        writeString(pOOS, ATTR_OPERATION_DESCRIPTION_ID, aOperationDescription);

        writeByte(pOOS, ATTR_MAPPING_TYPE_ID, aMappingType);

        writeURLink(pOOS, LINK_EXPRESSION_ID, links[LINK_EXPRESSION_INDEX]);

        writeNRLink(pOOS, LINK_FEATURE_MAP_ID, (MIRCollection) links[LINK_FEATURE_MAP_INDEX]);

        writeNPLink(pOOS, LINK_SOURCE_CLASSIFIER_ID, (MIRCollection) links[LINK_SOURCE_CLASSIFIER_INDEX]);

        writeNPLink(pOOS, LINK_DESTINATION_CLASSIFIER_ID, (MIRCollection) links[LINK_DESTINATION_CLASSIFIER_INDEX]);

        pOOS.writeShort(-1);
    }

    /**
     * Transient fields are not restored by default serialization, and this class's field
     * initializers do not run, so the strings would start out null. They are reset to the empty
     * string first, so entries missing from the stream still leave them non-null. The byte needs
     * no reset because its default 0 equals its initializer.
     */
    private void readObject(ObjectInputStream pOIS) throws IOException, ClassNotFoundException {
        short id;
        byte valueType;

        aOperation = "";
        aOperationDescription = "";
        id = pOIS.readShort();
        while (id != -1) {
            valueType = pOIS.readByte();
            try {
                // value types 14 and 15 carry links, all other types carry attribute values
                if ((valueType != 14) && (valueType != 15)) {
                    switch (id) {
                        case ATTR_OPERATION_ID:
                            // Value type 12 sets the empty string without calling readString.
                            if (valueType == 12) {
                                aOperation = "";
                            } else {
                                aOperation = readString(pOIS, valueType);
                            }
                            break;
                        case ATTR_OPERATION_DESCRIPTION_ID:
                            if (valueType == 12) {
                                aOperationDescription = "";
                            } else {
                                aOperationDescription = readString(pOIS, valueType);
                            }
                            break;
                        case ATTR_MAPPING_TYPE_ID:
                            // Value type 2 skips the read and keeps the current mapping type.
                            if (valueType == 2) {
                                break;
                            }
                            // The narrowing cast keeps only the low 8 bits: a stored 3 stays 3,
                            // while 300 becomes 44.
                            aMappingType = (byte) (int) readInteger(pOIS, valueType);
                            break;
                        default:
                            readVoid(pOIS, valueType);
                    }
                } else {
                    switch (id) {
                        case LINK_FEATURE_MAP_ID:
                            // Each reader gets the same slot numbers as the matching add method,
                            // so a restored link has the same shape as one built in memory.
                            readNULink(pOIS, valueType, LINK_FEATURE_MAP_INDEX, LINK_FEATURE_MAP_FACTORY_TYPE, (byte) 4);
                            break;
                        case LINK_TRANSFORMATION_ID:
                            readUNLink(pOIS, valueType, LINK_TRANSFORMATION_INDEX, (byte) 8, (byte) 10);
                            break;
                        case LINK_SOURCE_CLASSIFIER_ID:
                            readNNLink(pOIS, valueType, LINK_SOURCE_CLASSIFIER_INDEX, LINK_SOURCE_CLASSIFIER_FACTORY_TYPE, (byte) 13, (byte) 0);
                            break;
                        case LINK_DESTINATION_CLASSIFIER_ID:
                            readNNLink(pOIS, valueType, LINK_DESTINATION_CLASSIFIER_INDEX, LINK_DESTINATION_CLASSIFIER_FACTORY_TYPE, (byte) 14, (byte) 0);
                            break;
                        case LINK_EXPRESSION_ID:
                            readUULink(pOIS, valueType, LINK_EXPRESSION_INDEX, (byte) 4);
                            break;
                        default:
                            readVoid(pOIS, valueType);
                    }
                }
            } catch (ClassCastException vCCE) {
            }
            // A ClassCastException in one entry is swallowed, so that entry is dropped and reading
            // continues with the next ID.
            id = pOIS.readShort();
        }
    }
}
