package MITI.sdk;

import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <code>MIRSynonym</code> class represents a
 * <b>Synonym</b> of a model object.
 * 
 */
public class MIRSynonym extends MIRModelObject {

public static final byte nbAttributes = 10;
public static final byte nbLinks = 12;

/**
 * <code>MIRSynonym</code> empty (default)
 * constructor.
 */
public MIRSynonym() {
    super();
    init();
}

/**
 * <code>MIRSynonym</code> copy constructor.
 * 
 * @param src
 */
public MIRSynonym(MIRSynonym src) {
    super();
    init();
    setFrom(src);
}

/**
 * Create a copy of the current
 * <code>MIRSynonym</code> object.<br>
 * A <code>MIRSynonym</code> object is
 * returned.
 */
public Object clone() {
    return new MIRSynonym(this);
}

/**
 * Return the <code>MIRSynonym</code> element type
 * id.
 */
public short getElementType() {
    // Must equal the type id 49 registered on metaClass in the static block.
    return 49;
}

/**
 * Equal function to compare 2 objects.
 */
public boolean equals(Object oth) {
    // A null argument reaches the inherited finalEquals; any non-MIRSynonym returns false.
    try {
        return finalEquals((MIRSynonym) oth);
    }

    catch (ClassCastException e) {
        return false;
    }
}

/**
 * Link: Reference to the <code>MIRModelObject</code>
 * 
 */
/* reference link */
static final byte LINK_MODEL_OBJECT_FACTORY_TYPE = -1;
public static final short LINK_MODEL_OBJECT_ID = 234;
public static final byte LINK_MODEL_OBJECT_INDEX = 11;

public final boolean addModelObject(MIRModelObject _o) {
    // The (byte) 9 is the model object's slot that holds this synonym. It must match links[9] in
    // removeModelObject and the value passed to readUNLink.
    return addUNLink(LINK_MODEL_OBJECT_INDEX, (byte) 9,
            (byte) 4, _o);
}

public final MIRModelObject getModelObject() {
    return (MIRModelObject) links[LINK_MODEL_OBJECT_INDEX];
}

public final boolean removeModelObject() {
    // Returns false when no model object is set. Otherwise this synonym leaves the model object's
    // slot-9 collection before its own reference is cleared.
    if (links[LINK_MODEL_OBJECT_INDEX] == null) {
        return false;
    }

    ((MIRCollection) ((MIRObject) links[LINK_MODEL_OBJECT_INDEX])
            .links[9]).remove(this);
    links[LINK_MODEL_OBJECT_INDEX] = null;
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
    // Type id 49 matches getElementType(). The 0, 1 equal the attribute and link counts registered
    // below.
    metaClass = new MIRMetaClass(MIRModelObject.metaClass,
            (short) 49, false, 0, 1);
    new MIRMetaLink(metaClass, LINK_MODEL_OBJECT_INDEX, LINK_MODEL_OBJECT_ID, "", true,
            (byte) 2, LINK_MODEL_OBJECT_FACTORY_TYPE,
            (short) 59,
            (short) 190);
    metaClass.init();
}

/**
 * This class serial version identifier
 */
private static final long serialVersionUID = 8911830864055010849L;

public void resolvePlaceholder(MIRObject _p) {
    super.resolvePlaceholder(_p);
}

/**
 * Serialization writeObject for MIRSynonym class
 */
private void writeObject(ObjectOutputStream out) throws IOException {
    // Only the end marker is written; this class writes no entries of its own.
    out.writeShort(-1);
}

/**
 * Serialization readObject for MIRSynonym class
 */
private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
    short id;
    byte valueType;
    
    // Only the model object link is recognised; every other entry is consumed by readVoid, so the
    // next id stays aligned.
    id = in.readShort();
    while (id != -1) {
        valueType = in.readByte();
        try {
            if ((valueType == 14)
                    || (valueType == 15)) {
                switch (id) {
                // Reference Link: LINK_MODEL_OBJECT_ID
                case LINK_MODEL_OBJECT_ID:
                    readUNLink(in, valueType, LINK_MODEL_OBJECT_INDEX,
                            (byte) 9,
                            (byte) 4);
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
