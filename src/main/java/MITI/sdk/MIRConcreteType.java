/*
 * Adds a data type name, a length and a scale to MIRType, plus a one-to-many link to derived
 * types. The attribute values live in transient fields and are streamed by writeObject/readObject
 * as ID-tagged entries ending in -1. The derived-type link is a collection in slot 18 of the
 * inherited links array, whose other end is slot 19 on each MIRDerivedType. setFrom copies, and
 * finalEquals compares, the three attributes before deferring to the superclass.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Abstract. The setters are final but the getters are not, so a subclass can change what the
 * getters report but not how values are stored.
 */
public abstract class MIRConcreteType extends MIRType {

    // CONSTANT DECLARATION
    public static final byte nbAttributes = 13;
    /**
     * Attribute indices reach 12 and link indices reach 18, so the counts are 13 and 19.
     */
    public static final byte nbLinks = 19;

    public static final short ATTR_DATA_TYPE_ID = 165;
    public static final byte ATTR_DATA_TYPE_INDEX = 10;
    public static final short ATTR_LENGTH_ID = 166;
    public static final byte ATTR_LENGTH_INDEX = 11;
    public static final short ATTR_SCALE_ID = 167;
    public static final byte ATTR_SCALE_INDEX = 12;

    static final byte LINK_DERIVED_TYPE_FACTORY_TYPE = (byte) 0;
    public static final short LINK_DERIVED_TYPE_ID = 74;
    public static final byte LINK_DERIVED_TYPE_INDEX = 18;

    // DATA TYPE
    protected transient String aDataType = "";

    /**
     * Null becomes the empty string, keeping aDataType non-null for finalEquals.
     */
    public final void setDataType(String pDataType) {
        if (pDataType == null) {
            aDataType = "";
        } else {
            aDataType = pDataType;
        }
    }

    public String getDataType() {
        return aDataType;
    }

    // LENGTH
    protected transient int aLength = 0;

    /**
     * Length and scale are stored as given, with no range check; both start at zero.
     */
    public final void setLength(int pLength) {
        aLength = pLength;
    }

    public int getLength() {
        return aLength;
    }

    // SCALE
    protected transient int aScale = 0;

    public final void setScale(int pScale) {
        aScale = pScale;
    }

    public int getScale() {
        return aScale;
    }

    // DERIVED TYPE
    public final boolean addDerivedType(MIRDerivedType pDerivedType) {
        // The call runs on the derived type, which holds the single-valued end: its slot 19 points
        // at this type, while this type's slot 18 holds the collection.
        return pDerivedType.addUNLink((byte) 19,
                                      LINK_DERIVED_TYPE_INDEX,
                                      LINK_DERIVED_TYPE_FACTORY_TYPE,
                                      this);
    }

    public final int getDerivedTypeCount() {
        // The collection is created on the first link, so a null slot counts as zero derived
        // types.
        if (links[LINK_DERIVED_TYPE_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection) links[LINK_DERIVED_TYPE_INDEX]).size();
        }
    }

    public final boolean containsDerivedType(MIRDerivedType pDerivedType) {
        if (links[LINK_DERIVED_TYPE_INDEX] == null) {
            return false;
        } else {
            return ((MIRCollection) links[LINK_DERIVED_TYPE_INDEX]).contains(pDerivedType);
        }
    }

    public final MIRDerivedType getDerivedType(String pName) {
        if (links[LINK_DERIVED_TYPE_INDEX] == null) {
            return null;
        } else {
            return (MIRDerivedType) ((MIRCollection) links[LINK_DERIVED_TYPE_INDEX]).get(pName);
        }
    }

    public final MIRIterator getDerivedTypeIterator() {
        // An empty MIRNullIterator stands in for a missing collection.
        if (links[LINK_DERIVED_TYPE_INDEX] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection) links[LINK_DERIVED_TYPE_INDEX]).readOnlyIterator();
        }
    }

    public final boolean removeDerivedType(MIRDerivedType pDerivedType) {
        return removeNULink(LINK_DERIVED_TYPE_INDEX,
                            (byte) 19,
                            pDerivedType);
    }

    public final void removeDerivedTypes() {
        if (links[LINK_DERIVED_TYPE_INDEX] != null) {
            removeAllNULink(LINK_DERIVED_TYPE_INDEX,
                            (byte) 19);
        }
    }

    // CONSTRUCTOR DECLARATION
    public MIRConcreteType() {
        super();
        init();
    }

    /**
     * The inherited state is copied first. The casts throw ClassCastException if the source is not
     * a MIRConcreteType.
     */
    public void setFrom(MIRObject pObject) {
        super.setFrom(pObject);
        aDataType = ((MIRConcreteType) pObject).aDataType;
        aLength = ((MIRConcreteType) pObject).aLength;
        aScale = ((MIRConcreteType) pObject).aScale;
    }

    // FINAL EQUALS METHOD DECLARATION
    public final boolean finalEquals(MIRConcreteType pMIRConcreteType) {
        // This class's own attributes are compared first, so a mismatch in data type, length or
        // scale returns false without running the inherited comparison.
        if (pMIRConcreteType == null) {
            return false;
        } else {
            return ((aDataType.equals(pMIRConcreteType.aDataType))
                    && (aLength == pMIRConcreteType.aLength)
                    && (aScale == pMIRConcreteType.aScale)
                    && super.finalEquals(pMIRConcreteType)
            );
        }
    }

    // GET ID METHOD DECLARATION
    public short getElementType() {
        // Type code 50 matches the one given to the meta class below.
        return 50;
    }

// **************************************************
// META CLASS
// **************************************************

    protected static MIRMetaClass metaClass = new MIRMetaClass(
        MIRType.metaClass,
        (short) 50,
        true,
        3,
        1 );

    static {
        // metaClass is assigned before this block by textual order. The arguments 3 and 1 given to
        // the meta class match the three attributes and one link registered here, and init runs
        // only after all of them.
        new MIRMetaAttribute(
            MIRConcreteType.metaClass,
            ATTR_DATA_TYPE_INDEX,
            ATTR_DATA_TYPE_ID,
            "DataType",
            true,
            "java.lang.String",
            null);

        new MIRMetaAttribute(
            MIRConcreteType.metaClass,
            ATTR_LENGTH_INDEX,
            ATTR_LENGTH_ID,
            "Length",
            true,
            "java.lang.Integer",
            null);

        new MIRMetaAttribute(
            MIRConcreteType.metaClass,
            ATTR_SCALE_INDEX,
            ATTR_SCALE_ID,
            "Scale",
            true,
            "java.lang.Integer",
            null);

        new MIRMetaLink(
            MIRConcreteType.metaClass,
            LINK_DERIVED_TYPE_INDEX,
            LINK_DERIVED_TYPE_ID,
            "",
            false,
            (byte) 0,
            LINK_DERIVED_TYPE_FACTORY_TYPE,
            (short) 5,
            (short) 84);

        metaClass.init();
    }

    public static MIRMetaClass staticGetMetaClass() {
        return metaClass;
    }

    public MIRMetaClass getMetaClass() {
        return metaClass;
    }

// **************************************************
// SERIALIZATION
// **************************************************

    private static final long serialVersionUID = 8911830864055010850L;

    public void resolvePlaceholder(MIRObject pObject) {
        super.resolvePlaceholder(pObject);
    }

    /**
     * Attributes are written before the derived-type collection. The -1 must come last because
     * readObject stops on it.
     */
    private void writeObject(ObjectOutputStream pOOS) throws IOException {
        writeString(pOOS, ATTR_DATA_TYPE_ID, aDataType);

        writeInt(pOOS, ATTR_LENGTH_ID, aLength);

        writeInt(pOOS, ATTR_SCALE_ID, aScale);

        writeNRLink(pOOS, LINK_DERIVED_TYPE_ID, (MIRCollection) links[LINK_DERIVED_TYPE_INDEX]);

        pOOS.writeShort(-1);
    }

    private void readObject(ObjectInputStream pOIS) throws IOException, ClassNotFoundException {
        short id;
        byte valueType;

        // After deserialization, transient fields hold their defaults rather than their
        // initializers, so the string is reset. The ints need no reset because their default 0
        // equals their initial value.
        aDataType = "";
        id = pOIS.readShort();
        while (id != -1) {
            valueType = pOIS.readByte();
            try {
                // value types 14 and 15 carry links, all other types carry attribute values
                if ((valueType != 14) && (valueType != 15)) {
                    switch (id) {
                        case ATTR_DATA_TYPE_ID:
                            // Value type 12 yields the empty string without reading.
                            if (valueType == 12) {
                                aDataType = "";
                            } else {
                                aDataType = readString(pOIS, valueType);
                            }
                            break;
                        case ATTR_LENGTH_ID:
                            // Value type 2 skips the read and keeps the current length; scale
                            // below is handled the same way.
                            if (valueType == 2) {
                                break;
                            }
                            aLength = (int) readInteger(pOIS, valueType);
                            break;
                        case ATTR_SCALE_ID:
                            if (valueType == 2) {
                                break;
                            }
                            aScale = (int) readInteger(pOIS, valueType);
                            break;
                        default:
                            readVoid(pOIS, valueType);
                    }
                } else {
                    switch (id) {
                        case LINK_DERIVED_TYPE_ID:
                            // Uses the same slots as addDerivedType: 18 on this type and 19 on the
                            // derived type.
                            readNULink(pOIS, valueType, LINK_DERIVED_TYPE_INDEX, LINK_DERIVED_TYPE_FACTORY_TYPE, (byte) 19);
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
