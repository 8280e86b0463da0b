/*
 * Gives every component a two-way, many-to-many reference relation with other components. The
 * relation uses two slots in the inherited links array: slot 5 lists the components this one
 * references, and slot 4 lists those that reference it. Each add or remove names both slots, so
 * the partner's opposite slot is handled too. Collections appear on first use, and readers treat a
 * null slot as empty. Serialization writes only the referenced side but reads either.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Abstract, so only subclasses are instantiated. It declares no attributes of its own, only the
 * two link slots.
 */
public abstract class MIRComponent extends MIRRepositoryObject {

// **************************************************
// VALUE OBJECT
// **************************************************

    // CONSTANT DECLARATION
    public static final byte nbAttributes = 6;
    /**
     * Link indices here reach 5, giving 6 links; this class declares no attribute index.
     */
    public static final byte nbLinks = 6;

    static final byte LINK_REFERENCED_BY_COMPONENT_FACTORY_TYPE = (byte) 0;
    public static final short LINK_REFERENCED_BY_COMPONENT_ID = 72;
    public static final byte LINK_REFERENCED_BY_COMPONENT_INDEX = 4;
    static final byte LINK_REFERENCED_COMPONENT_FACTORY_TYPE = (byte) 0;
    public static final short LINK_REFERENCED_COMPONENT_ID = 73;
    public static final byte LINK_REFERENCED_COMPONENT_INDEX = 5;

    // REFERENCED BY COMPONENT
    public final boolean addReferencedByComponent(MIRComponent pComponent) {
        // This component's slot 4 takes the argument, and the argument's slot 5 takes this
        // component; the add and remove pairs below pass the same two slots in swapped order.
        return addNNLink(LINK_REFERENCED_BY_COMPONENT_INDEX,
                         LINK_REFERENCED_BY_COMPONENT_FACTORY_TYPE,
                         LINK_REFERENCED_COMPONENT_INDEX,
                         LINK_REFERENCED_COMPONENT_FACTORY_TYPE,
                         pComponent);
    }

    public final int getReferencedByComponentCount() {
        // A null slot means no collection has been created yet and counts as zero.
        if (links[LINK_REFERENCED_BY_COMPONENT_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection) links[LINK_REFERENCED_BY_COMPONENT_INDEX]).size();
        }
    }

    public final boolean containsReferencedByComponent(MIRComponent pComponent) {
        if (links[LINK_REFERENCED_BY_COMPONENT_INDEX] == null) {
            return false;
        } else {
            return ((MIRCollection) links[LINK_REFERENCED_BY_COMPONENT_INDEX]).contains(pComponent);
        }
    }

    public final MIRComponent getReferencedByComponent(String pName) {
        if (links[LINK_REFERENCED_BY_COMPONENT_INDEX] == null) {
            return null;
        } else {
            return (MIRComponent) ((MIRCollection) links[LINK_REFERENCED_BY_COMPONENT_INDEX]).get(pName);
        }
    }

    public final MIRIterator getReferencedByComponentIterator() {
        if (links[LINK_REFERENCED_BY_COMPONENT_INDEX] == null) {
            // An empty MIRNullIterator is returned instead of null when there is no collection.
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection) links[LINK_REFERENCED_BY_COMPONENT_INDEX]).readOnlyIterator();
        }
    }

    public final boolean removeReferencedByComponent(MIRComponent pComponent) {
        return removeNNLink(LINK_REFERENCED_BY_COMPONENT_INDEX,
                            LINK_REFERENCED_COMPONENT_INDEX,
                            pComponent);
    }

    public final void removeReferencedByComponents() {
        // The guard avoids calling the helper when nothing was ever linked.
        if (links[LINK_REFERENCED_BY_COMPONENT_INDEX] != null) {
            removeAllNNLink(LINK_REFERENCED_BY_COMPONENT_INDEX,
                            LINK_REFERENCED_COMPONENT_INDEX);
        }
    }

    // REFERENCED COMPONENT
    public final boolean addReferencedComponent(MIRComponent pComponent) {
        // Mirror of addReferencedByComponent with slots 5 and 4 swapped.
        // A.addReferencedComponent(B) and B.addReferencedByComponent(A) describe the same link.
        return addNNLink(LINK_REFERENCED_COMPONENT_INDEX,
                         LINK_REFERENCED_COMPONENT_FACTORY_TYPE,
                         LINK_REFERENCED_BY_COMPONENT_INDEX,
                         LINK_REFERENCED_BY_COMPONENT_FACTORY_TYPE,
                         pComponent);
    }

    public final int getReferencedComponentCount() {
        if (links[LINK_REFERENCED_COMPONENT_INDEX] == null) {
            return 0;
        } else {
            return ((MIRCollection) links[LINK_REFERENCED_COMPONENT_INDEX]).size();
        }
    }

    public final boolean containsReferencedComponent(MIRComponent pComponent) {
        if (links[LINK_REFERENCED_COMPONENT_INDEX] == null) {
            return false;
        } else {
            return ((MIRCollection) links[LINK_REFERENCED_COMPONENT_INDEX]).contains(pComponent);
        }
    }

    public final MIRComponent getReferencedComponent(String pName) {
        if (links[LINK_REFERENCED_COMPONENT_INDEX] == null) {
            return null;
        } else {
            return (MIRComponent) ((MIRCollection) links[LINK_REFERENCED_COMPONENT_INDEX]).get(pName);
        }
    }

    public final MIRIterator getReferencedComponentIterator() {
        if (links[LINK_REFERENCED_COMPONENT_INDEX] == null) {
            return new MIRNullIterator(null);
        } else {
            return ((MIRCollection) links[LINK_REFERENCED_COMPONENT_INDEX]).readOnlyIterator();
        }
    }

    public final boolean removeReferencedComponent(MIRComponent pComponent) {
        return removeNNLink(LINK_REFERENCED_COMPONENT_INDEX,
                            LINK_REFERENCED_BY_COMPONENT_INDEX,
                            pComponent);
    }

    public final void removeReferencedComponents() {
        if (links[LINK_REFERENCED_COMPONENT_INDEX] != null) {
            removeAllNNLink(LINK_REFERENCED_COMPONENT_INDEX,
                            LINK_REFERENCED_BY_COMPONENT_INDEX);
        }
    }

    // CONSTRUCTOR DECLARATION
    public MIRComponent() {
        super();
        init();
    }

    // GET ID METHOD DECLARATION
    public short getElementType() {
        // Type code 29 also appears in the meta class and as the far-end type of both meta links
        // below.
        return 29;
    }

// **************************************************
// META CLASS
// **************************************************

    protected static MIRMetaClass metaClass = new MIRMetaClass(
        MIRRepositoryObject.metaClass,
        (short) 29,
        true,
        0,
        2 );

    static {

        // Each descriptor names type 29 as its far end and the other link's ID as its opposite, 72
        // pairing with 73, which ties the two ends together. The meta class arguments 0 and 2
        // match the zero attributes and two links registered here.
        new MIRMetaLink(
            MIRComponent.metaClass,
            LINK_REFERENCED_BY_COMPONENT_INDEX,
            LINK_REFERENCED_BY_COMPONENT_ID,
            "ReferencedBy",
            false,
            (byte) 1,
            LINK_REFERENCED_BY_COMPONENT_FACTORY_TYPE,
            (short) 29,
            LINK_REFERENCED_COMPONENT_ID );

        new MIRMetaLink(
            MIRComponent.metaClass,
            LINK_REFERENCED_COMPONENT_INDEX,
            LINK_REFERENCED_COMPONENT_ID,
            "Referenced",
            false,
            (byte) 0,
            LINK_REFERENCED_COMPONENT_FACTORY_TYPE,
            (short) 29,
            LINK_REFERENCED_BY_COMPONENT_ID );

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

    private static final long serialVersionUID = 8911830864055010829L;

    public void resolvePlaceholder(MIRObject pObject) {
        super.resolvePlaceholder(pObject);
    }

    /**
     * Only the referenced collection, ID 73, is written, followed by the -1 sentinel that ends
     * readObject's loop.
     */
    private void writeObject(ObjectOutputStream pOOS) throws IOException {
        writeNRLink(pOOS, LINK_REFERENCED_COMPONENT_ID, (MIRCollection) links[LINK_REFERENCED_COMPONENT_INDEX]);

        pOOS.writeShort(-1);
    }

    /**
     * Reads ID-tagged entries until -1. This class has no attributes, so every attribute entry
     * goes to readVoid, and a swallowed ClassCastException drops only the current entry.
     */
    private void readObject(ObjectInputStream pOIS) throws IOException, ClassNotFoundException {
        short id;
        byte valueType;

        id = pOIS.readShort();
        while (id != -1) {
            valueType = pOIS.readByte();
            try {
                // value types 14 and 15 carry links, all other types carry attribute values
                if ((valueType != 14) && (valueType != 15)) {
                    switch (id) {
                        default:
                            readVoid(pOIS, valueType);
                    }
                } else {
                    switch (id) {
                        case LINK_REFERENCED_BY_COMPONENT_ID:
                            // Both IDs are accepted, and each is restored with the same slot
                            // pairing as its add method.
                            readNNLink(pOIS, valueType, LINK_REFERENCED_BY_COMPONENT_INDEX, LINK_REFERENCED_BY_COMPONENT_FACTORY_TYPE, LINK_REFERENCED_COMPONENT_INDEX, LINK_REFERENCED_COMPONENT_FACTORY_TYPE);
                            break;
                        case LINK_REFERENCED_COMPONENT_ID:
                            readNNLink(pOIS, valueType, LINK_REFERENCED_COMPONENT_INDEX, LINK_REFERENCED_COMPONENT_FACTORY_TYPE, LINK_REFERENCED_BY_COMPONENT_INDEX, LINK_REFERENCED_BY_COMPONENT_FACTORY_TYPE);
                            break;
                        default:
                            readVoid(pOIS, valueType);
                    }
                }
            } catch (ClassCastException vCCE) {
            }
            id = pOIS.readShort();
        }
    }
}
