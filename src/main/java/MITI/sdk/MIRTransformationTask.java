package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIRTransformationTask stores a list of transformations and transformation
 * steps, and may be linked to a design package.
 * 
 * @see MITI.sdk.MIRTransformationStep
 * @see MITI.sdk.MIRTransformation
 */
public class MIRTransformationTask extends MIRMappingObject {
    /**
     * The number of attributes.
     */
    public final static byte nbAttributes = 5;

    /**
     * The number of links.
     */
    public final static byte nbLinks = 7;

    /**
     * Link between the design package and the transformation task.
     * 
     * @see #addDesignPackage
     * @see #getDesignPackage
     * @see #removeDesignPackage
     */
    static final byte LINK_DESIGN_PACKAGE_FACTORY_TYPE = -1;

    /**
     * Link between the design package and the transformation task.
     * 
     * @see #addDesignPackage
     * @see #getDesignPackage
     * @see #removeDesignPackage
     */
    public final static short LINK_DESIGN_PACKAGE_ID = 331;

    /**
     * Link between the design package and the transformation task.
     * 
     * @see #addDesignPackage
     * @see #getDesignPackage
     * @see #removeDesignPackage
     */
    public final static byte LINK_DESIGN_PACKAGE_INDEX = 4;

    /**
     * This stores the list of transformations which are included in this task.
     * 
     * @see #addTransformation
     * @see #getTransformation
     * @see #getTransformationIterator
     * @see #containsTransformation
     * @see #getTransformationCount
     * @see #removeTransformation
     * @see #removeTransformations
     */
    final static byte LINK_TRANSFORMATION_FACTORY_TYPE = 1;

    /**
     * This stores the list of transformations which are included in this task.
     * 
     * @see #addTransformation
     * @see #getTransformation
     * @see #getTransformationIterator
     * @see #containsTransformation
     * @see #getTransformationCount
     * @see #removeTransformation
     * @see #removeTransformations
     */
    public final static short LINK_TRANSFORMATION_ID = 279;

    /**
     * This stores the list of transformations which are included in this task.
     * 
     * @see #addTransformation
     * @see #getTransformation
     * @see #getTransformationIterator
     * @see #containsTransformation
     * @see #getTransformationCount
     * @see #removeTransformation
     * @see #removeTransformations
     */
    public final static byte LINK_TRANSFORMATION_INDEX = 5;

    /**
     * This stores all transformation steps related to this task.
     * 
     * @see #addTransformationStep
     * @see #getTransformationStep
     * @see #getTransformationStepIterator
     * @see #containsTransformationStep
     * @see #getTransformationStepCount
     * @see #removeTransformationStep
     * @see #removeTransformationSteps
     */
    static final byte LINK_TRANSFORMATION_STEP_FACTORY_TYPE = 0;

    /**
     * This stores all transformation steps related to this task.
     * 
     * @see #addTransformationStep
     * @see #getTransformationStep
     * @see #getTransformationStepIterator
     * @see #containsTransformationStep
     * @see #getTransformationStepCount
     * @see #removeTransformationStep
     * @see #removeTransformationSteps
     */
    public final static short LINK_TRANSFORMATION_STEP_ID = 302;

    /**
     * This stores all transformation steps related to this task.
     * 
     * @see #addTransformationStep
     * @see #getTransformationStep
     * @see #getTransformationStepIterator
     * @see #containsTransformationStep
     * @see #getTransformationStepCount
     * @see #removeTransformationStep
     * @see #removeTransformationSteps
     */
    public final static byte LINK_TRANSFORMATION_STEP_INDEX = 6;

    /**
     * Build a new MIRTransformationTask with initialized properties.
     */
    public MIRTransformationTask() {
        super();
        init();
    }

    /**
     * Clone the given MIRTransformationTask.
     * 
     * @param r MIRTransformationTask to clone
     */
    public MIRTransformationTask(MIRTransformationTask r) {
        super();
        init();
        // setFrom runs after init, so the copied values are not reset by it.
        setFrom(r);
    }

    /**
     * Duplicate this object.
     * 
     * @return a duplicate of this object
     */
    public Object clone() {
        return new MIRTransformationTask(this);
    }

    /**
     * Get the element type of this repository's element.
     * 
     * @return the element type
     */
    @Override
    public short getElementType() {
        // 137 must match the meta class code below, and the type 137 that MIRTransformationStep
        // registers for its task link.
        return 137;
    }

    /**
     * Tests if two objects are equal. <code>false</code> is returned if the
     * given object is not a transformation task.
     * 
     * @param a the object to compare with
     */
    @Override
    public boolean equals(Object a) {
        // A null argument passes the cast and goes to the inherited finalEquals. A non-task object
        // yields false.
        try {
            return finalEquals((MIRTransformationTask) a);
        } catch (ClassCastException cce) {
            return false;
        }
    }

    /**
     * Locks the given design package to this transformation task.
     * 
     * @param i design package
     * @return operation result
     */
    final public boolean addDesignPackage(MIRDesignPackage i) {
        // The design package keeps its tasks as a collection in its slot 18, built with factory
        // type 1. These literals must match removeDesignPackage and readObject.
        return addUNLink(LINK_DESIGN_PACKAGE_INDEX,
                (byte) 18, (byte) 1, i);
    }

    /**
     * Gets the design package locked by this transformation task.
     * 
     * @return design package
     */
    final public MIRDesignPackage getDesignPackage() {
        // Null when no design package is linked.
        return (MIRDesignPackage) (links[LINK_DESIGN_PACKAGE_INDEX]);
    }

    /**
     * Unlocks the design package locked by this transformation task.
     * 
     * @return operation result
     */
    final public boolean removeDesignPackage() {
        // Returns false and changes nothing when no package is linked.
        if (links[LINK_DESIGN_PACKAGE_INDEX] == null) {
            return false;
        }
        ((MIRCollection) (((MIRObject) links[LINK_DESIGN_PACKAGE_INDEX]).links[18]))
                .remove(this);
        // Cleared only after the package's slot-18 collection has dropped this task, since that
        // collection is reached through this slot.
        links[LINK_DESIGN_PACKAGE_INDEX] = null;
        return true;
    }

    /**
     * Adds the given transformation to this transformation task.
     * 
     * @param i transformation to add
     * @return operation result
     */
    final public boolean addTransformation(MIRTransformation i) {
        // The call runs on the transformation, not on this task. The transformation holds a single
        // task in its slot 5, while this task's slot 5 holds the collection, created with factory
        // type 1. removeTransformation and readObject use the same slot numbers.
        return i.addUNLink((byte) 5, LINK_TRANSFORMATION_INDEX,
                LINK_TRANSFORMATION_FACTORY_TYPE, this);
    }

    /**
     * Gets the number of transformations.
     * 
     * @return number of transformations in this task.
     */
    final public int getTransformationCount() {
        // The slot stays null until the first transformation is added; null counts as 0.
        if (links[LINK_TRANSFORMATION_INDEX] == null) {
            return 0;
        }
        return ((MIRCollection) links[LINK_TRANSFORMATION_INDEX]).size();
    }

    /**
     * Knows if the given transformation is related to this transformation task.
     * 
     * @param i transformation to test
     * @return <code>true</code> if the transformation is executed within this
     *         transformation task
     */
    final public boolean containsTransformation(MIRTransformation i) {
        if (links[LINK_TRANSFORMATION_INDEX] == null) {
            return false;
        }
        return ((MIRCollection) links[LINK_TRANSFORMATION_INDEX]).contains(i);
    }

    /**
     * Gets the transformation with the given UUID related to this task.
     * 
     * @param uuid UUID of the transformation to retrieve
     * @return transformation with this UUID, or <code>null</code> if there is
     *         not.
     */
    final public MIRTransformation getTransformation(String uuid) {
        if (links[LINK_TRANSFORMATION_INDEX] == null) {
            return (null);
        }
        return (MIRTransformation) ((MIRCollection) links[LINK_TRANSFORMATION_INDEX]).get(uuid);
    }

    /**
     * Gets an iterator on transformations related to this task.
     * 
     * @return iterator
     */
    final public MIRIterator getTransformationIterator() {
        // An empty iterator stands in for a collection that was never created.
        if (links[LINK_TRANSFORMATION_INDEX] == null) {
            return new MIRNullIterator(null);
        }
        return ((MIRCollection) links[LINK_TRANSFORMATION_INDEX]).readOnlyIterator();
    }

    /**
     * Removes the given transformation from this task.
     * 
     * @param i transformation to remove
     * @return operation result
     */
    final public boolean removeTransformation(MIRTransformation i) {
        // The first 5 is this task's collection slot; the second 5 is the transformation's slot
        // that points back here.
        return removeNULink(LINK_TRANSFORMATION_INDEX, 
                (byte) 5, i);
    }

    /**
     * Removes all transformations related to this task.
     */
    final public void removeTransformations() {
        // The guard skips the removal when no transformation was ever added.
        if (links[LINK_TRANSFORMATION_INDEX] != null) {
            removeAllNULink(LINK_TRANSFORMATION_INDEX, 
                    (byte) 5);
        }
    }

    /**
     * Adds a step in this task.
     * 
     * @param i step to add
     * @return operation result
     */
    final public boolean addTransformationStep(MIRTransformationStep i) {
        // Delegates to the step, so this call and MIRTransformationStep.addTransformationTask are
        // identical and build the same pair.
        return i.addUNLink(MIRTransformationStep.LINK_TRANSFORMATION_TASK_INDEX, 
            LINK_TRANSFORMATION_STEP_INDEX,
            LINK_TRANSFORMATION_STEP_FACTORY_TYPE, 
            this);
    }

    /**
     * Gets the number of transformation steps.
     * 
     * @return number of steps in this task.
     */
    final public int getTransformationStepCount() {
        // Null slot means no step was ever added, so the count is 0.
        if (links[LINK_TRANSFORMATION_STEP_INDEX] == null) {
            return 0;
        }
        return ((MIRCollection) links[LINK_TRANSFORMATION_STEP_INDEX]).size();
    }

    /**
     * Knows if the given step is related to this transformation task.
     * 
     * @param i step to test
     * @return <code>true</code> if the step is executed within this
     *         transformation task
     */
    final public boolean containsTransformationStep(MIRTransformationStep i) {
        if (links[LINK_TRANSFORMATION_STEP_INDEX] == null) {
            return false;
        }
        return ((MIRCollection) links[LINK_TRANSFORMATION_STEP_INDEX]).contains(i);
    }

    /**
     * Gets the step related to this task.
     * 
     * @param uuid UUID of the step to retrieve
     * @return step with this UUID, or <code>null</code> if there is not.
     */
    final public MIRTransformationStep getTransformationStep(String uuid) {
        if (links[LINK_TRANSFORMATION_STEP_INDEX] == null) {
            return (null);
        }
        return (MIRTransformationStep) ((MIRCollection) links[LINK_TRANSFORMATION_STEP_INDEX]).get(uuid);
    }

    /**
     * Gets an iterator on steps related to this task.
     * 
     * @return iterator
     */
    final public MIRIterator getTransformationStepIterator() {
        if (links[LINK_TRANSFORMATION_STEP_INDEX] == null) {
            return new MIRNullIterator(null);
        }
        return ((MIRCollection) links[LINK_TRANSFORMATION_STEP_INDEX]).readOnlyIterator();
    }

    /**
     * Removes the given step from this task.
     * 
     * @param i step to remove
     * @return operation result
     */
    final public boolean removeTransformationStep(MIRTransformationStep i) {
        // The step's back pointer lives in its slot 4, the same slot addTransformationStep filled.
        return removeNULink(LINK_TRANSFORMATION_STEP_INDEX, 
                MIRTransformationStep.LINK_TRANSFORMATION_TASK_INDEX, i);
    }

    /**
     * Removes all steps related to this task.
     */
    final public void removeTransformationSteps() {
        // The guard skips the removal when no step was ever added.
        if (links[LINK_TRANSFORMATION_STEP_INDEX] != null) {
            removeAllNULink(LINK_TRANSFORMATION_STEP_INDEX, 
                    MIRTransformationStep.LINK_TRANSFORMATION_TASK_INDEX);
        }
    }

    // Meta Class
    
    /**
     * The meta class of this type.
     */
    static protected MIRMetaClass metaClass = new MIRMetaClass(
            MIRMappingObject.metaClass, (short) 137, false, 0, 3);

    static {
        // Slot 4 with id 331 links to type 9 with reverse link id 310. Slots 4 to 6 registered
        // here are why nbLinks is 7.
        new MIRMetaLink(metaClass, 4, (short) 331, "", true, (byte) 2, (byte) -1, (short) 9, (short) 310);
        new MIRMetaLink(metaClass, 5, (short) 279, "", false, (byte) 3, (byte) 1, (short) 79, (short) 325);
        // 136 and 329 are MIRTransformationStep's element type and its
        // LINK_TRANSFORMATION_TASK_ID, the mirror of that class's entry with 137 and 302.
        new MIRMetaLink(metaClass, 6, (short) 302, "", false, (byte) 0, (byte) 0, (short) 136, (short) 329);
        // Must run after all three links are registered. The metaClass field above is already set
        // by source order.
        metaClass.init();
    }
    /**
     * Returns the meta class of this type.
     * 
     * @return the meta class of this type
     */
    public static MIRMetaClass staticGetMetaClass() {
        return metaClass;
    }

    /**
     * Returns the meta class of this type.
     * 
     * @return the meta class of this type
     */
    @Override
    public MIRMetaClass getMetaClass() {
        return metaClass;
    }

    @Override
    public void resolvePlaceholder(MIRObject p) {
        super.resolvePlaceholder(p);
    }

    // Serialization

    /**
     * Constant for Serialization.
     */
    private static final long serialVersionUID = 8911830864055010937L;

    /**
     * Method for serialization.
     * @param out the stream where to write this object
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
         // Writes both collections as records keyed by their link id. The short -1 below ends the
         // record list for readObject.
         writeNRLink(out,
                 LINK_TRANSFORMATION_ID,
                 (MIRCollection) links[LINK_TRANSFORMATION_INDEX]);
         writeNRLink(out, LINK_TRANSFORMATION_STEP_ID, (MIRCollection) links[LINK_TRANSFORMATION_STEP_INDEX]);
        out.writeShort(-1);
    }

    /**
     * Method for deserialization.
     * @param in the stream where to read this object
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Reads records until -1. Any id or value type not handled here is passed to readVoid and
        // skipped.
        short id = in.readShort();
        byte valueType;
        while (id != -1) {
            valueType = in.readByte();
            try {
                // only value types 14 and 15 carry links; everything else is skipped
                if ((valueType == 14) || (valueType == 15)) {
                    switch (id) {
                       case LINK_TRANSFORMATION_ID:
                           // Same slot 5 and factory type 1 as addTransformation.
                           readNULink(in, valueType, LINK_TRANSFORMATION_INDEX, LINK_TRANSFORMATION_FACTORY_TYPE, (byte) 5);
                           break;
                       case LINK_TRANSFORMATION_STEP_ID:
                           // Same slots and factory type 0 as addTransformationStep.
                           readNULink(in, valueType, LINK_TRANSFORMATION_STEP_INDEX, LINK_TRANSFORMATION_STEP_FACTORY_TYPE, MIRTransformationStep.LINK_TRANSFORMATION_TASK_INDEX);
                           break;
                       case LINK_DESIGN_PACKAGE_ID:
                           // 18 and 1 must match addDesignPackage.
                           readUNLink(in, valueType, LINK_DESIGN_PACKAGE_INDEX, (byte) 18, (byte) 1);
                           break;
                       default:
                           readVoid(in, valueType);
                    }
                } else {
                        readVoid(in, valueType);
                }
            }
            catch(ClassCastException cce) {
                // nothing to do
            }
            // A record that raised ClassCastException above is dropped, and reading continues with
            // the next id.
            id = in.readShort();
        }
    }
}
