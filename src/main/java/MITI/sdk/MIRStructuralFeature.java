/*
 * Abstract base that adds an initial value string and an optional flag to a feature. Subclasses
 * get both fields through setFrom, and through finalEquals, which compares them before the
 * inherited state. The static block registers the two attributes with a metaclass that has id 99
 * and no links of its own. writeObject and readObject stream both attributes as tagged entries
 * ended by -1.
 */
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The abstract class
 * <code>MIRStructuralFeature</code> adds an initial
 * value and an optional flag to a feature.
 * 
 */
public abstract class MIRStructuralFeature extends MIRFeature {

/**
 * One past ATTR_OPTIONAL_INDEX: 12 + 1 = 13.
 */
public static final byte nbAttributes = 13;
public static final byte nbLinks = 16;

/**
 * <code>MIRStructuralFeature</code> empty (default)
 * constructor.
 */
public MIRStructuralFeature() {
    super();
    init();
}

/**
 * Return the
 * <code>MIRStructuralFeature</code> element type id.
 */
public short getElementType() {
    // Matches the id 99 passed to the MIRMetaClass below.
    return 99;
}

/**
 * src must be a MIRStructuralFeature, or the cast throws after super.setFrom has already run.
 */
public void setFrom(MIRObject src) {
    super.setFrom(src);
    aInitialValue = ((MIRStructuralFeature) src).aInitialValue;
    aOptional = ((MIRStructuralFeature) src).aOptional;
}

public final boolean finalEquals(MIRStructuralFeature op2) {
    if (op2 == null) {
        return false;
    }

    // aInitialValue is never null, because its setter and readObject store "" for null or empty
    // input.
    return aInitialValue.equals(op2.aInitialValue) && aOptional == op2.aOptional && super.finalEquals(op2);
}

/**
 * Attribute: InitialValue.
 */
protected transient String aInitialValue = "";
public static final short ATTR_INITIAL_VALUE_ID = 151;
public static final byte ATTR_INITIAL_VALUE_INDEX = 11;

public final void setInitialValue(String _initialvalue) {
    if (_initialvalue == null) {
        aInitialValue = "";
        }

    else {
        aInitialValue = _initialvalue;
        }
}

public final String getInitialValue() {
    return aInitialValue;
}

/**
 * Attribute: Optional.
 */
protected transient boolean aOptional = false;
public static final short ATTR_OPTIONAL_ID = 152;
public static final byte ATTR_OPTIONAL_INDEX = 12;

public final void setOptional(boolean _optional) {
    aOptional = _optional;
}

public final boolean getOptional() {
    return aOptional;
}

/**
 * This class associated MIRMetaClass
 */
protected static MIRMetaClass metaClass;

public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
}

public MIRMetaClass getMetaClass() {
    return metaClass;
}

static {
    // The flag is true here, while concrete MIRStepPrecedence passes false. The counts 2 and 0
    // match the two attributes registered below and no links.
    metaClass = new MIRMetaClass(MIRFeature.metaClass,
            (short) 99, true,
            2, 0);
    new MIRMetaAttribute(metaClass, ATTR_INITIAL_VALUE_INDEX, ATTR_INITIAL_VALUE_ID, "InitialValue", true,
            "java.lang.String", null);
    new MIRMetaAttribute(metaClass, ATTR_OPTIONAL_INDEX, ATTR_OPTIONAL_ID, "Optional",
            true, "java.lang.Boolean", null);
    metaClass.init();
}

/**
 * This class serial version identifier
 */
private static final long serialVersionUID = 8911830864055010899L;

public void resolvePlaceholder(MIRObject _p) {
    super.resolvePlaceholder(_p);
}

/**
 * Serialization writeObject for
 * MIRStructuralFeature class
 */
private void writeObject(ObjectOutputStream out) throws IOException {
    // Attribute: InitialValue
    writeString(out, ATTR_INITIAL_VALUE_ID, aInitialValue);
    // Attribute: Optional
    out.writeShort(ATTR_OPTIONAL_ID);
    // The flag is written as the value-type byte itself with no payload, so true becomes id 152
    // followed by byte 1.
    out.writeByte(aOptional ? 1 : 0);
    out.writeShort(-1);
}

/**
 * Serialization readObject for
 * MIRStructuralFeature class
 */
private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
    short id;
    byte valueType;
    
    // Init Attribute: InitialValue
    aInitialValue = "";
    
    id = in.readShort();
    while (id != -1) {
        valueType = in.readByte();
        try {
            if ((valueType == 14)
                    || (valueType == 15)) {
                // This class declares no links, so every link entry is skipped.
                switch (id) {
                default:
                    readVoid(in, valueType);
                }
            } else {
                    switch (id) {
                    // Attribute: InitialValue
                    case ATTR_INITIAL_VALUE_ID:
                        if (valueType == 12)
                            aInitialValue = "";
                        else
                            aInitialValue = readString(in, valueType);
                        break;
                    // Attribute: Optional
                    case ATTR_OPTIONAL_ID:
                        // Value type 0 means false and leaves aOptional at its deserialized
                        // default of false; 1 sets true, and any other type is skipped with
                        // readVoid.
                        if (valueType == 0)
                            break;
                        if (valueType == 1)
                            aOptional = true;
                        else
                            readVoid(in, valueType);
                        break;
                    default:
                        readVoid(in, valueType);
                    }
            }
        }

        catch (ClassCastException ce) {
        // entries of an unexpected type are skipped
        }

        // An id of -1 ends the loop, matching the marker written last by writeObject.
        id = in.readShort();
    }
}

}
