package MITI.sdk;

import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <code>MIRStoredProcedure</code> class represents the
 * <b>StoredProcedure</b> Operation objects.
 * 
 */
public class MIRStoredProcedure extends MIROperation {

public static final byte nbAttributes = 20;
public static final byte nbLinks = 17;

/**
 * <code>MIRStoredProcedure</code> empty (default)
 * constructor.
 */
public MIRStoredProcedure() {
    super();
    init();
}

/**
 * <code>MIRStoredProcedure</code> copy constructor.
 * 
 * @param src
 */
public MIRStoredProcedure(MIRStoredProcedure src) {
    super();
    init();
    // This class adds no attributes, so the inherited setFrom copies everything it holds.
    setFrom(src);
}

/**
 * Create a copy of the current
 * <code>MIRStoredProcedure</code> object.<br>
 * A <code>MIRStoredProcedure</code> object is
 * returned.
 */
public Object clone() {
    return new MIRStoredProcedure(this);
}

/**
 * Return the <code>MIRStoredProcedure</code> element
 * type id.
 */
public short getElementType() {
    // Must equal the type id 67 registered on metaClass in the static block.
    return 67;
}

/**
 * Equal function to compare 2 objects.
 */
public boolean equals(Object oth) {
    // A null argument reaches the inherited finalEquals; any non-MIRStoredProcedure returns false.
    try {
        return finalEquals((MIRStoredProcedure) oth);
    }

    catch (ClassCastException e) {
        return false;
    }
}

/**
 * Link: Reference to the <code>MIRDesignPackage</code>
 * 
 */
/* reference link */
static final byte LINK_DESIGN_PACKAGE_FACTORY_TYPE = -1;
public static final short LINK_DESIGN_PACKAGE_ID = 233;
public static final byte LINK_DESIGN_PACKAGE_INDEX = 16;

public final boolean addDesignPackage(MIRDesignPackage _o) {
    // The (byte) 16 is the package's slot that holds this procedure. It must match links[16] in
    // removeDesignPackage and the value passed to readUNLink.
    return addUNLink(LINK_DESIGN_PACKAGE_INDEX, (byte) 16,
            (byte) 1, _o);
}

public final MIRDesignPackage getDesignPackage() {
    return (MIRDesignPackage) links[LINK_DESIGN_PACKAGE_INDEX];
}

public final boolean removeDesignPackage() {
    // Returns false when no package is set. Otherwise this object leaves the package's slot-16
    // collection before its own reference is cleared.
    if (links[LINK_DESIGN_PACKAGE_INDEX] == null) {
        return false;
    }

    ((MIRCollection) ((MIRObject) links[LINK_DESIGN_PACKAGE_INDEX])
            .links[16]).remove(this);
    links[LINK_DESIGN_PACKAGE_INDEX] = null;
    return true;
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
    // Type id 67 matches getElementType(). The 0, 1 equal the attribute and link counts registered
    // below.
    metaClass = new MIRMetaClass(MIROperation.metaClass,
            (short) 67, false, 0, 1);
    new MIRMetaLink(metaClass, LINK_DESIGN_PACKAGE_INDEX, LINK_DESIGN_PACKAGE_ID, "", true,
            (byte) 2, LINK_DESIGN_PACKAGE_FACTORY_TYPE,
            (short) 9,
            (short) 201);
    metaClass.init();
}

/**
 * This class serial version identifier
 */
private static final long serialVersionUID = 8911830864055010867L;

public void resolvePlaceholder(MIRObject _p) {
    super.resolvePlaceholder(_p);
}

/**
 * Serialization writeObject for MIRStoredProcedure class
 */
private void writeObject(ObjectOutputStream out) throws IOException {
    // Only the end marker is written; this class writes no entries of its own.
    out.writeShort(-1);
}

/**
 * Serialization readObject for MIRStoredProcedure class
 */
private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
    short id;
    byte valueType;
    
    // Only the design package link is recognised; every other entry is consumed by readVoid, so
    // the next id stays aligned.
    id = in.readShort();
    while (id != -1) {
        valueType = in.readByte();
        try {
            if ((valueType == 14)
                    || (valueType == 15)) {
                switch (id) {
                // Reference Link: LINK_DESIGN_PACKAGE_ID
                case LINK_DESIGN_PACKAGE_ID:
                    readUNLink(in, valueType, LINK_DESIGN_PACKAGE_INDEX,
                            (byte) 16,
                            (byte) 1);
                    break;
                default:
                    readVoid(in, valueType);
                }
            } else 
                readVoid(in, valueType);
        }

        catch (ClassCastException ce) {
        // entries of an unexpected type are skipped
        }

        id = in.readShort();
    }
}

}
