/*
 * Models a type derived from a concrete type. It holds seven attributes (initial value, lower and
 * upper bound, native and native logical data type, and two boolean user flags) as transient
 * fields that are always non-null. It also has links, held in the inherited links array, to the
 * base concrete type, to its owned type values, and to enumerated type maps in which it is the
 * source or the destination. Each add/remove method updates both ends of a link by calling the
 * partner-side link helpers with fixed partner indexes. Attributes and links are serialized by
 * hand as id-tagged entries ended by -1. resolvePlaceholder moves the enumerated type maps from a
 * loaded placeholder onto this object.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRDerivedType extends MIRConcreteType {

    // CONSTANT DECLARATION
    public static final byte nbAttributes = 20;
    /**
     * Attribute indexes here run from 13 to 19 and link indexes from 19 to 22, so each count is
     * one past the highest slot used: 19 + 1 = 20 attributes and 22 + 1 = 23 links.
     */
    public static final byte nbLinks = 23;

    /**
     * Each attribute has two numbers. The _ID is the short tag written before its value in the
     * stream and matched in readObject. The _INDEX is the slot registered with MIRMetaAttribute in
     * the static block.
     */
    public static final short ATTR_INITIAL_VALUE_ID = 54;
    public static final byte ATTR_INITIAL_VALUE_INDEX = 13;
    public static final short ATTR_LOWER_BOUND_ID = 55;
    public static final byte ATTR_LOWER_BOUND_INDEX = 14;
    public static final short ATTR_NATIVE_DATA_TYPE_ID = 56;
    public static final byte ATTR_NATIVE_DATA_TYPE_INDEX = 15;
    public static final short ATTR_UPPER_BOUND_ID = 57;
    public static final byte ATTR_UPPER_BOUND_INDEX = 16;
    public static final short ATTR_USER_DEFINED_ID = 58;
    public static final byte ATTR_USER_DEFINED_INDEX = 17;
    public static final short ATTR_USER_DATA_TYPE_ID = 195;
    public static final byte ATTR_USER_DATA_TYPE_INDEX = 18;
    public static final short ATTR_NATIVE_LOGICAL_DATA_TYPE_ID = 204;
    public static final byte ATTR_NATIVE_LOGICAL_DATA_TYPE_INDEX = 19;

    /**
     * Link indexes number the links array and are separate from attribute indexes, so link index
     * 19 here does not clash with ATTR_NATIVE_LOGICAL_DATA_TYPE_INDEX, which is also 19.
     */
    static final byte LINK_DERIVED_FROM_CONCRETE_TYPE_FACTORY_TYPE = (byte) -1;
    public static final short LINK_DERIVED_FROM_CONCRETE_TYPE_ID = 84;
    public static final byte LINK_DERIVED_FROM_CONCRETE_TYPE_INDEX = 19;
    static final byte LINK_TYPE_VALUE_FACTORY_TYPE = (byte) 6;
    public static final short LINK_TYPE_VALUE_ID = 85;
    public static final byte LINK_TYPE_VALUE_INDEX = 20;
    static final byte LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_FACTORY_TYPE = (byte) 0;
    public static final short LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_ID = 86;
    public static final byte LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_INDEX = 21;
    static final byte LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_FACTORY_TYPE = (byte) 0;
    public static final short LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_ID = 87;
    public static final byte LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_INDEX = 22;

    // INITIAL VALUE
    protected transient String aInitialValue = "";

    /**
     * A null argument is stored as "" so the field is never null. finalEquals calls equals on this
     * field and would throw if it held null.
     */
    public final void setInitialValue(String pInitialValue) {
        if (pInitialValue == null) {
            aInitialValue = "";
        } else {
            aInitialValue = pInitialValue;
        }
    }

    /**
     * Returns "" both when the value was never set and when it was set to null.
     */
    public String getInitialValue() {
        return aInitialValue;
    }

    // LOWER BOUND
    protected transient String aLowerBound = "";

    /**
     * Same null-to-empty rule as setInitialValue, kept for the same reason: finalEquals
     * dereferences the field.
     */
    public final void setLowerBound(String pLowerBound) {
        if (pLowerBound == null) {
            aLowerBound = "";
        } else {
            aLowerBound = pLowerBound;
        }
    }

    public String getLowerBound() {
        return aLowerBound;
    }

    // NATIVE DATA TYPE
    protected transient String aNativeDataType = "";

    public final void setNativeDataType(String pNativeDataType) {
        if (pNativeDataType == null) {
            aNativeDataType = "";
        } else {
            aNativeDataType = pNativeDataType;
        }
    }

    public String getNativeDataType() {
        return aNativeDataType;
    }

    // UPPER BOUND
    protected transient String aUpperBound = "";

    public final void setUpperBound(String pUpperBound) {
        if (pUpperBound == null) {
            aUpperBound = "";
        } else {
            aUpperBound = pUpperBound;
        }
    }

    public String getUpperBound() {
        return aUpperBound;
    }

    // USER DEFINED
    protected transient boolean aUserDefined = false;

    /**
     * Booleans need no null handling. They start false, and readObject only changes them when the
     * stream holds an entry for their id.
     */
    public final void setUserDefined(boolean pUserDefined) {
        aUserDefined = pUserDefined;
    }

    public boolean getUserDefined() {
        return aUserDefined;
    }

    // USER DATA TYPE
    protected transient boolean aUserDataType = false;

    public final void setUserDataType(boolean pUserDataType) {
        aUserDataType = pUserDataType;
    }

    public boolean getUserDataType() {
        return aUserDataType;
    }

    // NATIVE LOGICAL DATA TYPE
    protected transient String aNativeLogicalDataType = "";

    public final void setNativeLogicalDataType(String pNativeLogicalDataType) {
        if (pNativeLogicalDataType == null) {
            aNativeLogicalDataType = "";
        } else {
            aNativeLogicalDataType = pNativeLogicalDataType;
        }
    }

    public String getNativeLogicalDataType() {
        return aNativeLogicalDataType;
    }

    // DERIVED FROM CONCRETE TYPE
    public final MIRConcreteType getDerivedFromConcreteType() {
        // Returns null while the slot is empty. In this class the slot is only filled by
        // readObject through readUNLink. There is no add or remove method for it here.
        return (MIRConcreteType) links[LINK_DERIVED_FROM_CONCRETE_TYPE_INDEX];
    }

    // TYPE VALUE
    public final boolean addTypeValue(MIRTypeValue pTypeValue) {
        // Delegates to the type value's addUNLink, which links both sides. 11 is the partner-side
        // index on the type value. The same 11 is passed to removeNULink and readNULink, so all
        // three must stay in step if the index changes.
        return pTypeValue.addUNLink((byte) 11,
                                    LINK_TYPE_VALUE_INDEX,
                                    LINK_TYPE_VALUE_FACTORY_TYPE,
                                    this);
    }

    public final int getTypeValueCount() {
        // An empty slot means no type value has been linked yet, so the count is 0 rather than a
        // cast of null.
        if (links[LINK_TYPE_VALUE_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection) links[LINK_TYPE_VALUE_INDEX]).size();
        }
    }

    public final boolean containsTypeValue(MIRTypeValue pTypeValue) {
        if (links[LINK_TYPE_VALUE_INDEX] == null) {
            return false;
        } else {
            return ((MIRCollection) links[LINK_TYPE_VALUE_INDEX]).contains(pTypeValue);
        }
    }

    /**
     * Looks the value up by name in the linked collection. Returns null when no type value has
     * been linked at all.
     */
    public final MIRTypeValue getTypeValue(String pName) {
        if (links[LINK_TYPE_VALUE_INDEX] == null) {
            return null;
        } else {
            return (MIRTypeValue) ((MIRCollection) links[LINK_TYPE_VALUE_INDEX]).get(pName);
        }
    }

    public final MIRIterator getTypeValueIterator() {
        // Hands out an empty MIRNullIterator when nothing is linked, so callers never need a null
        // check.
        if (links[LINK_TYPE_VALUE_INDEX] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection) links[LINK_TYPE_VALUE_INDEX]).readOnlyIterator();
        }
    }

    /**
     * Always returns a ByPosition view. It is empty when the slot is null and otherwise wraps the
     * same collection.
     */
    public final MIRTypeValue.ByPosition getTypeValueByPosition() {
        if (links[LINK_TYPE_VALUE_INDEX] == null) {
            return new MIRTypeValue.ByPosition();
        } else {
            return new MIRTypeValue.ByPosition((MIRCollection) links[LINK_TYPE_VALUE_INDEX]);
        }
    }

    public final boolean removeTypeValue(MIRTypeValue pTypeValue) {
        // Unlinks both sides through removeNULink, using the same partner index 11 that
        // addTypeValue used.
        return removeNULink(LINK_TYPE_VALUE_INDEX,
                            (byte) 11,
                            pTypeValue);
    }

    public final void removeTypeValues() {
        // The guard skips removeAllNULink entirely when no type value was ever linked.
        if (links[LINK_TYPE_VALUE_INDEX] != null) {
            removeAllNULink(LINK_TYPE_VALUE_INDEX,
                            (byte) 11);
        }
    }

    // SOURCE OF ENUMERATED TYPE MAP
    public final boolean addSourceOfEnumeratedTypeMap(MIREnumeratedTypeMap pEnumeratedTypeMap) {
        // Partner index 9 is the map's side of the source link. The destination link below uses
        // 10, and readObject passes the same two values.
        return pEnumeratedTypeMap.addUNLink((byte) 9,
                                            LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_INDEX,
                                            LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_FACTORY_TYPE,
                                            this);
    }

    public final int getSourceOfEnumeratedTypeMapCount() {
        if (links[LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection) links[LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_INDEX]).size();
        }
    }

    public final MIRIterator getSourceOfEnumeratedTypeMapIterator() {
        if (links[LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_INDEX] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection) links[LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_INDEX]).readOnlyIterator();
        }
    }

    public final boolean removeSourceOfEnumeratedTypeMap(MIREnumeratedTypeMap pEnumeratedTypeMap) {
        return removeNULink(LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_INDEX,
                            (byte) 9,
                            pEnumeratedTypeMap);
    }

    // DESTINATION OF ENUMERATED TYPE MAP
    public final boolean addDestinationOfEnumeratedTypeMap(MIREnumeratedTypeMap pEnumeratedTypeMap) {
        return pEnumeratedTypeMap.addUNLink((byte) 10,
                                            LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_INDEX,
                                            LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_FACTORY_TYPE,
                                            this);
    }

    public final int getDestinationOfEnumeratedTypeMapCount() {
        if (links[LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection) links[LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_INDEX]).size();
        }
    }

    public final MIRIterator getDestinationOfEnumeratedTypeMapIterator() {
        if (links[LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_INDEX] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection) links[LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_INDEX]).readOnlyIterator();
        }
    }

    public final boolean removeDestinationOfEnumeratedTypeMap(MIREnumeratedTypeMap pEnumeratedTypeMap) {
        return removeNULink(LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_INDEX,
                            (byte) 10,
                            pEnumeratedTypeMap);
    }

    // CONSTRUCTOR DECLARATION
    public MIRDerivedType() {
        super();
        init();
    }

    /**
     * Starts from the default state through init, then setFrom overwrites it with the source's
     * values.
     */
    public MIRDerivedType(MIRDerivedType pDerivedType) {
        super();
        init();
        setFrom(pDerivedType);
    }

    public Object clone() {
        return new MIRDerivedType(this);
    }

    /**
     * The argument must be a MIRDerivedType, or the casts throw ClassCastException. Only the seven
     * attributes are copied here. The links at indexes 19 to 22 are left as whatever super.setFrom
     * and init produced.
     */
    public void setFrom(MIRObject pObject) {
        super.setFrom(pObject);
        aInitialValue = ((MIRDerivedType) pObject).aInitialValue;
        aLowerBound = ((MIRDerivedType) pObject).aLowerBound;
        aNativeDataType = ((MIRDerivedType) pObject).aNativeDataType;
        aUpperBound = ((MIRDerivedType) pObject).aUpperBound;
        aUserDefined = ((MIRDerivedType) pObject).aUserDefined;
        aUserDataType = ((MIRDerivedType) pObject).aUserDataType;
        aNativeLogicalDataType = ((MIRDerivedType) pObject).aNativeLogicalDataType;
    }

    // FINAL EQUALS METHOD DECLARATION
    public final boolean finalEquals(MIRDerivedType pMIRDerivedType) {
        // A null argument gives false. Otherwise the seven attributes are compared first and the
        // superclass comparison runs last. Links at indexes 19 to 22 are not compared in this
        // method.
        if (pMIRDerivedType == null) {
            return false;
        } else {
            return ((aInitialValue.equals(pMIRDerivedType.aInitialValue))
                    && (aLowerBound.equals(pMIRDerivedType.aLowerBound))
                    && (aNativeDataType.equals(pMIRDerivedType.aNativeDataType))
                    && (aUpperBound.equals(pMIRDerivedType.aUpperBound))
                    && (aUserDefined == pMIRDerivedType.aUserDefined)
                    && (aUserDataType == pMIRDerivedType.aUserDataType)
                    && (aNativeLogicalDataType.equals(pMIRDerivedType.aNativeLogicalDataType))
                    && super.finalEquals(pMIRDerivedType)
            );
        }
    }

    /**
     * Any object that is not a MIRDerivedType makes the cast throw, which is turned into false. A
     * null argument casts cleanly and reaches finalEquals, which also returns false.
     */
    public boolean equals(Object pObject) {
        try {
            return finalEquals((MIRDerivedType) pObject);
        } catch (ClassCastException e) {
            return false;
        }
    }

    // GET ID METHOD DECLARATION
    public short getElementType() {
        // Matches the element type id (short) 5 given to this class's MIRMetaClass.
        return 5;
    }

// **************************************************
// META CLASS
// **************************************************

    protected static MIRMetaClass metaClass = new MIRMetaClass(
        MIRConcreteType.metaClass,
        (short) 5,
        false,
        7,
        4 );

    static {
        // Each MIRMetaAttribute and MIRMetaLink constructor registers itself with metaClass, so
        // the new objects are not stored anywhere. metaClass.init() runs last, after all seven
        // attributes and four links are registered.
        new MIRMetaAttribute(
            MIRDerivedType.metaClass,
            ATTR_INITIAL_VALUE_INDEX,
            ATTR_INITIAL_VALUE_ID,
            "InitialValue",
            true,
            "java.lang.String",
            null);

        new MIRMetaAttribute(
            MIRDerivedType.metaClass,
            ATTR_LOWER_BOUND_INDEX,
            ATTR_LOWER_BOUND_ID,
            "LowerBound",
            true,
            "java.lang.String",
            null);

        new MIRMetaAttribute(
            MIRDerivedType.metaClass,
            ATTR_NATIVE_DATA_TYPE_INDEX,
            ATTR_NATIVE_DATA_TYPE_ID,
            "NativeDataType",
            true,
            "java.lang.String",
            null);

        new MIRMetaAttribute(
            MIRDerivedType.metaClass,
            ATTR_UPPER_BOUND_INDEX,
            ATTR_UPPER_BOUND_ID,
            "UpperBound",
            true,
            "java.lang.String",
            null);

        new MIRMetaAttribute(
            MIRDerivedType.metaClass,
            ATTR_USER_DEFINED_INDEX,
            ATTR_USER_DEFINED_ID,
            "UserDefined",
            true,
            "java.lang.Boolean",
            null);

        new MIRMetaAttribute(
            MIRDerivedType.metaClass,
            ATTR_USER_DATA_TYPE_INDEX,
            ATTR_USER_DATA_TYPE_ID,
            "UserDataType",
            true,
            "java.lang.Boolean",
            null);

        new MIRMetaAttribute(
            MIRDerivedType.metaClass,
            ATTR_NATIVE_LOGICAL_DATA_TYPE_INDEX,
            ATTR_NATIVE_LOGICAL_DATA_TYPE_ID,
            "NativeLogicalDataType",
            true,
            "java.lang.String",
            null);

        new MIRMetaLink(
            MIRDerivedType.metaClass,
            LINK_DERIVED_FROM_CONCRETE_TYPE_INDEX,
            LINK_DERIVED_FROM_CONCRETE_TYPE_ID,
            "DerivedFrom",
            true,
            (byte) 1,
            LINK_DERIVED_FROM_CONCRETE_TYPE_FACTORY_TYPE,
            (short) 50,
            (short) 74);

        // The factory type passed here is the same constant passed to addUNLink and readNULink for
        // the type value link.
        new MIRMetaLink(
            MIRDerivedType.metaClass,
            LINK_TYPE_VALUE_INDEX,
            LINK_TYPE_VALUE_ID,
            "",
            false,
            (byte) 3,
            LINK_TYPE_VALUE_FACTORY_TYPE,
            (short) 7,
            (short) 256);

        new MIRMetaLink(
            MIRDerivedType.metaClass,
            LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_INDEX,
            LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_ID,
            "SourceOf",
            false,
            (byte) 1,
            LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_FACTORY_TYPE,
            (short) 47,
            (short) 107);

        new MIRMetaLink(
            MIRDerivedType.metaClass,
            LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_INDEX,
            LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_ID,
            "DestinationOf",
            false,
            (byte) 1,
            LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_FACTORY_TYPE,
            (short) 47,
            (short) 110);

        metaClass.init();
    }

    /**
     * Each subclass declares its own static metaClass that hides the parent's. This static
     * accessor therefore gives the metadata of exactly this class. getMetaClass below gives the
     * same object through a MIRObject reference.
     */
    public static MIRMetaClass staticGetMetaClass() {
        return metaClass;
    }

    public MIRMetaClass getMetaClass() {
        return metaClass;
    }

// **************************************************
// SERIALIZATION
// **************************************************

    private static final long serialVersionUID = 8911830864055010805L;

    /**
     * pObject is the placeholder whose references are being taken over. Each pass takes the first
     * map from a fresh iterator, unlinks it from the placeholder and links it to this object.
     * Getting a new iterator each time avoids iterating a collection that is being changed. The
     * loop ends because each removal lowers the count. Type values and the derived-from link are
     * not moved here.
     */
    public void resolvePlaceholder(MIRObject pObject) {
        super.resolvePlaceholder(pObject);
        MIRDerivedType vDerivedType = (MIRDerivedType) pObject;
        MIREnumeratedTypeMap vMap;
        while (vDerivedType.getSourceOfEnumeratedTypeMapCount() != 0) {
            vMap = (MIREnumeratedTypeMap) vDerivedType.getSourceOfEnumeratedTypeMapIterator().next();
            vDerivedType.removeSourceOfEnumeratedTypeMap(vMap);
            addSourceOfEnumeratedTypeMap(vMap);
        }
        while (vDerivedType.getDestinationOfEnumeratedTypeMapCount() != 0) {
            vMap = (MIREnumeratedTypeMap) vDerivedType.getDestinationOfEnumeratedTypeMapIterator().next();
            vDerivedType.removeDestinationOfEnumeratedTypeMap(vMap);
            addDestinationOfEnumeratedTypeMap(vMap);
        }
    }

    /**
     * Each string attribute is written as its id followed by its value through writeString.
     * Booleans are written as the id and a single byte, 0 or 1, which readObject reads back as the
     * value type itself. For example, aUserDefined true writes short 58 and then byte 1. Of the
     * links, only the type value collection is written. A -1 ends the entry list.
     */
    private void writeObject(ObjectOutputStream pOOS) throws IOException {
        writeString(pOOS, ATTR_INITIAL_VALUE_ID, aInitialValue);

        writeString(pOOS, ATTR_LOWER_BOUND_ID, aLowerBound);

        writeString(pOOS, ATTR_NATIVE_DATA_TYPE_ID, aNativeDataType);

        writeString(pOOS, ATTR_UPPER_BOUND_ID, aUpperBound);

        pOOS.writeShort(ATTR_USER_DEFINED_ID);
        pOOS.writeByte(aUserDefined ? 1 : 0);

        pOOS.writeShort(ATTR_USER_DATA_TYPE_ID);
        pOOS.writeByte(aUserDataType ? 1 : 0);

        writeString(pOOS, ATTR_NATIVE_LOGICAL_DATA_TYPE_ID, aNativeLogicalDataType);

        writeNRLink(pOOS, LINK_TYPE_VALUE_ID, (MIRCollection) links[LINK_TYPE_VALUE_INDEX]);

        pOOS.writeShort(-1);
    }

    private void readObject(ObjectInputStream pOIS) throws IOException, ClassNotFoundException {
        short id;
        byte valueType;

        // Transient fields are not restored by default serialization, and their initializers do
        // not run for the deserialized object. So the strings are set to "" here, or any attribute
        // missing from the stream would stay null and break finalEquals. The booleans need no
        // reset because the JVM default is already false.
        aInitialValue = "";
        aLowerBound = "";
        aNativeDataType = "";
        aUpperBound = "";
        aNativeLogicalDataType = "";
        id = pOIS.readShort();
        while (id != -1) {
            // The byte after each id tells how to read the entry. 14 and 15 mark links, and
            // anything else is an attribute value.
            valueType = pOIS.readByte();
            // A ClassCastException raised while handling any single entry is ignored, and the loop
            // goes on to read the next id.
            try {
                // value types 14 and 15 carry links, all other types carry attribute values
                if ((valueType != 14) && (valueType != 15)) {
                    switch (id) {
                        case ATTR_INITIAL_VALUE_ID:
                            // Value type 12 sets the attribute to "" without calling readString.
                            if (valueType == 12) {
                                aInitialValue = "";
                            } else {
                                aInitialValue = readString(pOIS, valueType);
                            }
                            break;
                        case ATTR_LOWER_BOUND_ID:
                            if (valueType == 12) {
                                aLowerBound = "";
                            } else {
                                aLowerBound = readString(pOIS, valueType);
                            }
                            break;
                        case ATTR_NATIVE_DATA_TYPE_ID:
                            if (valueType == 12) {
                                aNativeDataType = "";
                            } else {
                                aNativeDataType = readString(pOIS, valueType);
                            }
                            break;
                        case ATTR_UPPER_BOUND_ID:
                            if (valueType == 12) {
                                aUpperBound = "";
                            } else {
                                aUpperBound = readString(pOIS, valueType);
                            }
                            break;
                        case ATTR_USER_DEFINED_ID:
                            // For booleans the value is carried in the type byte, 0 for false and
                            // 1 for true. Any other type is consumed by readVoid and the field
                            // keeps its current value.
                            if (valueType == 0) {
                                aUserDefined = false;
                            } else if (valueType == 1) {
                                aUserDefined = true;
                            } else {
                                readVoid(pOIS, valueType);
                            }
                            break;
                        case ATTR_USER_DATA_TYPE_ID:
                            if (valueType == 0) {
                                aUserDataType = false;
                            } else if (valueType == 1) {
                                aUserDataType = true;
                            } else {
                                readVoid(pOIS, valueType);
                            }
                            break;
                        case ATTR_NATIVE_LOGICAL_DATA_TYPE_ID:
                            if (valueType == 12) {
                                aNativeLogicalDataType = "";
                            } else {
                                aNativeLogicalDataType = readString(pOIS, valueType);
                            }
                            break;
                        // An id this class does not handle is consumed by readVoid, so the next
                        // readShort lands on the following id.
                        default:
                            readVoid(pOIS, valueType);
                    }
                } else {
                    switch (id) {
                        case LINK_DERIVED_FROM_CONCRETE_TYPE_ID:
                            // The derived-from link is read with partner index 18 and factory type
                            // 0, even though writeObject never writes this link.
                            readUNLink(pOIS, valueType, LINK_DERIVED_FROM_CONCRETE_TYPE_INDEX, (byte) 18, (byte) 0);
                            break;
                        case LINK_TYPE_VALUE_ID:
                            // Reads the type value collection with partner index 11, the same
                            // value used by addTypeValue and removeTypeValue.
                            readNULink(pOIS, valueType, LINK_TYPE_VALUE_INDEX, LINK_TYPE_VALUE_FACTORY_TYPE, (byte) 11);
                            break;
                        case LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_ID:
                            // The two enumerated type map links are read with partner indexes 9
                            // and 10, matching the add and remove methods.
                            readNULink(pOIS, valueType, LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_INDEX, LINK_SOURCE_OF_ENUMERATED_TYPE_MAP_FACTORY_TYPE, (byte) 9);
                            break;
                        case LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_ID:
                            readNULink(pOIS, valueType, LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_INDEX, LINK_DESTINATION_OF_ENUMERATED_TYPE_MAP_FACTORY_TYPE, (byte) 10);
                            break;
                        default:
                            readVoid(pOIS, valueType);
                    }
                }
            } catch (ClassCastException vCCE) {
            }
            // The next id is read at the end of each pass, and the -1 written by writeObject stops
            // the loop.
            id = pOIS.readShort();
        }
    }
}
