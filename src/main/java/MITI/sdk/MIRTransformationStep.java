package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIRTransformationStep links a transformation to the transformation task and
 * the transformation activity that execute it, and records the step
 * precedences between steps.
 * <p>
 * A step precedence is recorded as "source of" when one of the inputs of this
 * step is produced by another step, and as "destination of" when one of the
 * outputs of this step is used by another step.
 * 
 * @see MITI.sdk.MIRTransformation
 * @see MITI.sdk.MIRTransformationTask
 * @see MITI.sdk.MIRTransformationActivity
 */
public class MIRTransformationStep extends MIRMappingObject {
    /**
     * The number of attributes.
     */
    public final static byte nbAttributes = 5;

    /**
     * The number of links.
     */
    public final static byte nbLinks = 9;

    /**
     * Link between the transformation task and the transformation step.
     * 
     * @see #addTransformationTask
     * @see #getTransformationTask
     * @see #removeTransformationTask
     */
    final static byte LINK_TRANSFORMATION_TASK_FACTORY_TYPE = -1;

    /**
     * Link between the transformation task and the transformation step.
     * 
     * @see #addTransformationTask
     * @see #getTransformationTask
     * @see #removeTransformationTask
     */
    public final static short LINK_TRANSFORMATION_TASK_ID = 329;

    /**
     * Link between the transformation task and the transformation step.
     * 
     * @see #addTransformationTask
     * @see #getTransformationTask
     * @see #removeTransformationTask
     */
    public final static byte LINK_TRANSFORMATION_TASK_INDEX = 4;

    /**
     * Link between the transformation activity and the transformation step.
     * 
     * @see #addTransformationActivity
     * @see #getTransformationActivity
     * @see #removeTransformationActivity
     */
    final static byte LINK_TRANSFORMATION_ACTIVITY_FACTORY_TYPE = -1;

    /**
     * Link between the transformation activity and the transformation step.
     * 
     * @see #addTransformationActivity
     * @see #getTransformationActivity
     * @see #removeTransformationActivity
     */
    public final static short LINK_TRANSFORMATION_ACTIVITY_ID = 330;

    /**
     * Link between the transformation activity and the transformation step.
     * 
     * @see #addTransformationActivity
     * @see #getTransformationActivity
     * @see #removeTransformationActivity
     */
    public final static byte LINK_TRANSFORMATION_ACTIVITY_INDEX = 5;

    /**
     * This stores the reference to the parent transformation.
     * 
     * @see #addTransformation
     * @see #getTransformation
     * @see #removeTransformation
     */
    final static byte LINK_TRANSFORMATION_FACTORY_TYPE = -1;

    /**
     * This stores the reference to the parent transformation.
     * 
     * @see #addTransformation
     * @see #getTransformation
     * @see #removeTransformation
     */
    public final static short LINK_TRANSFORMATION_ID = 350;

    /**
     * This stores the reference to the parent transformation.
     * 
     * @see #addTransformation
     * @see #getTransformation
     * @see #removeTransformation
     */
    public final static byte LINK_TRANSFORMATION_INDEX = 6;

    /**
     * Used to define the relation step precedences if one of the inputs of this
     * step is produced by at least one other step.
     * 
     * @see #addSourceOfStepPrecedence
     * @see #getSourceOfStepPrecedence
     * @see #getSourceOfStepPrecedenceIterator
     * @see #containsSourceOfStepPrecedence
     * @see #getSourceOfStepPrecedenceCount
     * @see #removeSourceOfStepPrecedence
     * @see #removeSourceOfStepPrecedences
     */
    static final byte LINK_SOURCE_OF_STEP_PRECEDENCE_FACTORY_TYPE = 0;

    /**
     * Used to define the relation step precedences if one of the inputs of this
     * step is produced by at least one other step.
     * 
     * @see #addSourceOfStepPrecedence
     * @see #getSourceOfStepPrecedence
     * @see #getSourceOfStepPrecedenceIterator
     * @see #containsSourceOfStepPrecedence
     * @see #getSourceOfStepPrecedenceCount
     * @see #removeSourceOfStepPrecedence
     * @see #removeSourceOfStepPrecedences
     */
    public final static short LINK_SOURCE_OF_STEP_PRECEDENCE_ID = 347;

    /**
     * Used to define the relation step precedences if one of the inputs of this
     * step is produced by at least one other step.
     * 
     * @see #addSourceOfStepPrecedence
     * @see #getSourceOfStepPrecedence
     * @see #getSourceOfStepPrecedenceIterator
     * @see #containsSourceOfStepPrecedence
     * @see #getSourceOfStepPrecedenceCount
     * @see #removeSourceOfStepPrecedence
     * @see #removeSourceOfStepPrecedences
     */
    public final static byte LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX = 7;

    /**
     * Used to define the relation step precedences if one of the outputs of
     * this step is used by at least one other step.
     * 
     * @see #addDestinationOfStepPrecedence
     * @see #getDestinationOfStepPrecedence
     * @see #getDestinationOfStepPrecedenceIterator
     * @see #containsDestinationOfStepPrecedence
     * @see #getDestinationOfStepPrecedenceCount
     * @see #removeDestinationOfStepPrecedence
     * @see #removeDestinationOfStepPrecedences
     */
    static final byte LINK_DESTINATION_OF_STEP_PRECEDENCE_FACTORY_TYPE = 0;

    /**
     * Used to define the relation step precedences if one of the outputs of
     * this step is used by at least one other step.
     * 
     * @see #addDestinationOfStepPrecedence
     * @see #getDestinationOfStepPrecedence
     * @see #getDestinationOfStepPrecedenceIterator
     * @see #containsDestinationOfStepPrecedence
     * @see #getDestinationOfStepPrecedenceCount
     * @see #removeDestinationOfStepPrecedence
     * @see #removeDestinationOfStepPrecedences
     */
    public final static short LINK_DESTINATION_OF_STEP_PRECEDENCE_ID = 348;

    /**
     * Used to define the relation step precedences if one of the outputs of
     * this step is used by at least one other step.
     * 
     * @see #addDestinationOfStepPrecedence
     * @see #getDestinationOfStepPrecedence
     * @see #getDestinationOfStepPrecedenceIterator
     * @see #containsDestinationOfStepPrecedence
     * @see #getDestinationOfStepPrecedenceCount
     * @see #removeDestinationOfStepPrecedence
     * @see #removeDestinationOfStepPrecedences
     */
    public final static byte LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX = 8;

    /**
     * Build a new MIRTransformationStep with initialized properties.
     */
    public MIRTransformationStep() {
        // init() runs only after the superclass constructor has finished, so this class's initial
        // values are set on a fully built base object.
        super();
        init();
    }

    /**
     * Clone the given MIRTransformationStep.
     * 
     * @param r MIRTransformationStep to clone
     */
    public MIRTransformationStep(MIRTransformationStep r) {
        super();
        init();
        // setFrom runs after init, so the values copied from r replace the initial ones instead of
        // being reset by them.
        setFrom(r);
    }

    /**
     * Duplicate this object.
     * 
     * @return a duplicate of this object
     */
    public Object clone() {
        return new MIRTransformationStep(this);
    }

    /**
     * Get the element type of this repository's element.
     * 
     * @return the element type
     */
    @Override
    public short getElementType() {
        // 136 must match the type code given to the meta class below, and the target type 136 that
        // MIRTransformationTask registers for its step link.
        return 136;
    }

    /**
     * Tests if two objects are equal. <code>false</code> is returned if the
     * given object is not a transformation step.
     * 
     * @param a the object to compare with
     */
    @Override
    public boolean equals(Object a) {
        // A null argument passes the cast and reaches finalEquals. Any other object that is not a
        // step throws ClassCastException, which is turned into false. This class declares no
        // finalEquals of its own, so the inherited one decides.
        try {
            return finalEquals((MIRTransformationStep) a);
        } catch (ClassCastException cce) {
            return false;
        }
    }


    /**
     * Locks the given transformation task to this transformation step.
     * 
     * @param i transformation task
     * @return operation result
     */
    final public boolean addTransformationTask(MIRTransformationTask i) {
        // The step holds one task in its slot 4. The task holds its steps as a collection in its
        // slot 6, created with factory type 0. MIRTransformationTask.addTransformationStep makes
        // this identical call, so linking from either side builds the same pair.
        return addUNLink(
                LINK_TRANSFORMATION_TASK_INDEX, MIRTransformationTask.LINK_TRANSFORMATION_STEP_INDEX, 
                MIRTransformationTask.LINK_TRANSFORMATION_STEP_FACTORY_TYPE, i);
    }

    /**
     * Gets the transformation task which is locked to this transformation step,
     * or <code>null</code> if there is not.
     * 
     * @return transformation task
     */
    final public MIRTransformationTask getTransformationTask() {
        // Null when no task is linked.
        return (MIRTransformationTask) (links[LINK_TRANSFORMATION_TASK_INDEX]);
    }

    /**
     * Removes the transformation task associated of this transformation step.
     * 
     * @return operation result
     */
    final public boolean removeTransformationTask() {
        // Returns false and changes nothing when no task is linked.
        if (links[LINK_TRANSFORMATION_TASK_INDEX] == null) {
            return false;
        }
        ((MIRCollection) (((MIRObject) links[LINK_TRANSFORMATION_TASK_INDEX]).links[MIRTransformationTask.LINK_TRANSFORMATION_STEP_INDEX]))
                .remove(this);
        // The slot is cleared only after the task has been reached through it to drop this step
        // from the task's collection. Clearing it first would lose the way back to that
        // collection.
        links[LINK_TRANSFORMATION_TASK_INDEX] = null;
        return true;
    }

    /**
     * Locks the given transformation activity to this transformation step.
     * 
     * @param a transformation activity to link
     * @return operation result
     */
    final public boolean addTransformationActivity(MIRTransformationActivity a) {
        // The activity-side slot 6 and factory type 1 are literals here. They must stay equal to
        // those in removeTransformationActivity and readObject, or the two ends of the link drift
        // apart.
        return addUNLink(
                LINK_TRANSFORMATION_ACTIVITY_INDEX, (byte) 6, 
                (byte) 1, a);
    }

    /**
     * Gets the transformation activity which is locked to this transformation
     * step, or <code>null</code> if there is not.
     * 
     * @return transformation activity
     */
    final public MIRTransformationActivity getTransformationActivity() {
        return (MIRTransformationActivity) (links[LINK_TRANSFORMATION_ACTIVITY_INDEX]);
    }

    /**
     * Removes the transformation activity which is locked to this
     * transformation step.
     * 
     * @return operation result
     */
    final public boolean removeTransformationActivity() {
        if (links[LINK_TRANSFORMATION_ACTIVITY_INDEX] == null) {
            return false;
        }
        ((MIRCollection) (((MIRObject) links[LINK_TRANSFORMATION_ACTIVITY_INDEX]).links[6]))
                .remove(this);
        // Cleared last, after the activity's slot-6 collection has dropped this step.
        links[LINK_TRANSFORMATION_ACTIVITY_INDEX] = null;
        return true;
    }

    /**
     * Associates the given transformation to this transformation step.
     * 
     * @param t transformation
     * @return operation result
     */
    final public boolean addTransformation(MIRTransformation t) {
        // One-to-one link. It succeeds only when both this step and t are free, and it returns
        // false even when the two are already linked to each other. t must not be null, because
        // t.links is read directly.
        if ((links[LINK_TRANSFORMATION_INDEX] == null) &&
            (t.links[6] == null)) {
            // Both directions are set together, so getTransformation and the transformation's slot
            // 6 always point at each other.
            links[LINK_TRANSFORMATION_INDEX] = t;
            t.links[6] = this;
            return true;
        }
        return false;
    }

    /**
     * Returns the transformation which contains this transformation step.
     * 
     * @return transformation
     */
    final public MIRTransformation getTransformation() {
        return (MIRTransformation) links[LINK_TRANSFORMATION_INDEX];
    }

    /**
     * Removes the transformation which contains this transformation step.
     * 
     * @return operation result
     */
    final public boolean removeTransformation() {
        // This clears the transformation's back pointer in its slot 6, then this step's own slot.
        // No collection is involved because the link is one-to-one.
        if (links[LINK_TRANSFORMATION_INDEX] == null) {
            return false;
        }
        ((MIRObject) links[LINK_TRANSFORMATION_INDEX]).links[6] = null;
        links[LINK_TRANSFORMATION_INDEX] = null;
        return true;
    }

    /**
     * Add a step precedence when one of the inputs of this step is produced by
     * a former step.
     * 
     * @param i the step precedence to add
     * @return true if the add operation has succeeded, or false if not
     */
    final public boolean addSourceOfStepPrecedence(MIRStepPrecedence i) {
        // On the precedence side this link uses slot 5; the destination-of link uses slot 6. The
        // same 5 must appear in both remove methods below and in readObject.
        return addNNLink(
                LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX, LINK_SOURCE_OF_STEP_PRECEDENCE_FACTORY_TYPE,
                (byte) 5, 
                LINK_SOURCE_OF_STEP_PRECEDENCE_FACTORY_TYPE, i);
    }

    /**
     * Get the number of step precedences.
     * 
     * @return the count
     */
    final public int getSourceOfStepPrecedenceCount() {
        // The collection slot stays null until a first precedence is added, so null means none and
        // counts as 0.
        if (links[LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX] == null) {
            return 0;
        }
        return ((MIRCollection) links[LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX]).size();
    }

    /**
     * Know if the given step precedence is included in the step predecences.
     * 
     * @param i the step predecence object
     * @return true if this object is a step precedence, or false if not
     */
    final public boolean containsSourceOfStepPrecedence(MIRStepPrecedence i) {
        if (links[LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX] == null) {
            return false;
        }
        return ((MIRCollection) links[LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX]).contains(i);
    }

    /**
     * Get the step precedence specified by the uuid.
     * 
     * @param uuid the uuid of the step precedence
     * @return the step precedence
     */
    final public MIRStepPrecedence getSourceOfStepPrecedence(String uuid) {
        if (links[LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX] == null) {
            return (null);
        }
        return (MIRStepPrecedence) ((MIRCollection) links[LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX]).get(uuid);
    }

    /**
     * Get all step predecences in a read only iterator.
     * 
     * @return the iterator
     */
    final public MIRIterator getSourceOfStepPrecedenceIterator() {
        // An empty MIRNullIterator stands in for the missing collection, so callers need no null
        // check for the empty case.
        if (links[LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX] == null) {
            return new MIRNullIterator(null);
        }
        return ((MIRCollection) links[LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX]).readOnlyIterator();
    }

    /**
     * Remove the given step precedence.
     * 
     * @param i the step precedence to remove
     * @return true if the remove operation succeeded, or false if not
     */
    final public boolean removeSourceOfStepPrecedence(MIRStepPrecedence i) {
        // Slot 5 on the precedence must match the one addSourceOfStepPrecedence used.
        return removeNNLink(LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX,
                (byte) 5, i);
    }

    /**
     * Remove all step precedences.
     */
    final public void removeSourceOfStepPrecedences() {
        // The guard is needed because the collection does not exist before the first add; there is
        // nothing to remove then.
        if (links[LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX] != null) {
        	removeAllNNLink(LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX,
                    (byte) 5);
        }
    }

    /**
     * Add a step precedence when one of the outputs of this step is used by a
     * further step.
     * 
     * @param i the step precedence to add
     * @return true if the add operation has succeeded, or false if not
     */
    final public boolean addDestinationOfStepPrecedence(MIRStepPrecedence i) {
        // Same as the source-of link, but the precedence side is slot 6. Keep it in step with the
        // remove methods and readObject.
        return addNNLink(LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX,
                LINK_DESTINATION_OF_STEP_PRECEDENCE_FACTORY_TYPE,
                (byte) 6,
                LINK_DESTINATION_OF_STEP_PRECEDENCE_FACTORY_TYPE, i);
    }

    /**
     * Get the number of step precedences.
     * 
     * @return the count
     */
    final public int getDestinationOfStepPrecedenceCount() {
        // Null slot means no precedence was ever added, so the count is 0.
        if (links[LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX] == null) {
            return 0;
        }
        return ((MIRCollection) links[LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX]).size();
    }

    /**
     * Know if the given step precedence is included in the step predecences.
     * 
     * @param i the step predecence object
     * @return true if this object is a step precedence, or false if not
     */
    final public boolean containsDestinationOfStepPrecedence(MIRStepPrecedence i) {
        if (links[LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX] == null) {
            return false;
        }
        return ((MIRCollection) links[LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX])
                .contains(i);
    }

    /**
     * Get the step precedence specified by the uuid.
     * 
     * @param uuid the uuid of the step precedence
     * @return the step precedence
     */
    final public MIRStepPrecedence getDestinationOfStepPrecedence(String uuid) {
        if (links[LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX] == null) {
            return (null);
        }
        return (MIRStepPrecedence)((MIRCollection)
            links[LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX]).
            get(uuid);
    }

    /**
     * Get all step predecences in a read only iterator.
     * 
     * @return the iterator
     */
    final public MIRIterator getDestinationOfStepPrecedenceIterator() {
        // An empty iterator is returned instead of null when no collection exists yet.
        if (links[LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX] == null) {
            return new MIRNullIterator(null);
        }
        return ((MIRCollection) links[LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX])
                .readOnlyIterator();
    }

    /**
     * Remove the given step precedence.
     * 
     * @param i the step precedence to remove
     * @return true if the remove operation succeeded, or false if not
     */
    final public boolean removeDestinationOfStepPrecedence(MIRStepPrecedence i) {
        return removeNNLink(LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX,
                (byte) 6, i);
    }

    /**
     * Remove all step precedences.
     */
    final public void removeDestinationOfStepPrecedences() {
        // Skips the call when the collection was never created.
        if (links[LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX] != null) {
        	removeAllNNLink(LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX,
                    (byte) 6);
        }
    }

    // Meta Class

    /**
     * The meta class of this type.
     */
    static protected MIRMetaClass metaClass = new MIRMetaClass(
            MIRMappingObject.metaClass, (short) 136, false, 0, 5);

    static {
        // Each meta link gives this class's slot and link id (4 and 329 here), then the opposite
        // type and its link id. 137 is MIRTransformationTask's element type and 302 its
        // LINK_TRANSFORMATION_STEP_ID, and that class registers the mirror pair 136 and 329. Slots
        // 4 to 8 registered here are why nbLinks is 9.
        new MIRMetaLink(metaClass, 4, (short) 329, "", true, (byte) 1, (byte) -1, (short) 137, (short) 302);
        new MIRMetaLink(metaClass, 5, (short) 330, "", true, (byte) 2, (byte) -1, (short) 135, (short) 328);
        new MIRMetaLink(metaClass, 6, (short) 350, "", true, (byte) 3, (byte) -1, (short) 79, (short) 346);
        // Both step precedence links point to the same type 145, so only the name and link id tell
        // SourceOf and DestinationOf apart.
        new MIRMetaLink(metaClass, 7, (short) 347, "SourceOf", false, (byte) 1, (byte) 0, (short) 145, (short) 343);
        new MIRMetaLink(metaClass, 8, (short) 348, "DestinationOf", false, (byte) 1, (byte) 0, (short) 145, (short) 344);
        // init runs once all links are registered. The metaClass field initializer comes before
        // this block in the source, so the field is already set here; moving the field below the
        // block would leave it null.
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
    private static final long serialVersionUID = 8911830864055010936L;

    /**
     * Method for serialization.
     * @param out the stream where to write this object
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The stream is a series of records, each a short id followed by a value type byte and a
        // value, ended by the short -1 that readObject stops on. Only the transformation link is
        // written here.
        writeURLink(out, LINK_TRANSFORMATION_ID, links[LINK_TRANSFORMATION_INDEX]);
        out.writeShort(-1);
    }

    /**
     * Method for deserialization.
     * @param in the stream where to read this object
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Reads records until the -1 terminator. Unknown ids and value types other than 14 and 15
        // go through readVoid, so a record this class does not handle is skipped rather than
        // stopping the read.
        short id = in.readShort();
        byte valueType;
        while (id != -1) {
            valueType = in.readByte();
            try {
                // only value types 14 and 15 carry links; everything else is skipped
                if ((valueType == 14) || (valueType == 15)) {
                    switch (id) {
                        case LINK_TRANSFORMATION_TASK_ID:
                            // The arguments mirror addTransformationTask: this step's slot, the
                            // task's slot, and the task's factory type.
                            readUNLink(in, valueType, LINK_TRANSFORMATION_TASK_INDEX, MIRTransformationTask.LINK_TRANSFORMATION_STEP_INDEX, MIRTransformationTask.LINK_TRANSFORMATION_STEP_FACTORY_TYPE);
                            break;
                        case LINK_TRANSFORMATION_ACTIVITY_ID:
                            // The literals 6 and 1 must match addTransformationActivity.
                            readUNLink(in, valueType, LINK_TRANSFORMATION_ACTIVITY_INDEX, (byte) 6, (byte) 1);
                            break;
                        case LINK_TRANSFORMATION_ID:
                            // One-to-one, like addTransformation; 6 is the transformation's
                            // back-pointer slot.
                            readUULink(in, valueType, LINK_TRANSFORMATION_INDEX, (byte) 6);
                            break;
                        case LINK_SOURCE_OF_STEP_PRECEDENCE_ID:
                            // The arguments match addSourceOfStepPrecedence, including precedence
                            // slot 5.
                            readNNLink(in, valueType, LINK_SOURCE_OF_STEP_PRECEDENCE_INDEX, LINK_SOURCE_OF_STEP_PRECEDENCE_FACTORY_TYPE, (byte) 5, LINK_SOURCE_OF_STEP_PRECEDENCE_FACTORY_TYPE);
                            break;
                        case LINK_DESTINATION_OF_STEP_PRECEDENCE_ID:
                            // The arguments match addDestinationOfStepPrecedence, including
                            // precedence slot 6.
                            readNNLink(in, valueType, LINK_DESTINATION_OF_STEP_PRECEDENCE_INDEX, LINK_DESTINATION_OF_STEP_PRECEDENCE_FACTORY_TYPE, (byte) 6, LINK_DESTINATION_OF_STEP_PRECEDENCE_FACTORY_TYPE);
                            break;
                        default:
                            readVoid(in, valueType);
                    }
                } else {
                    readVoid(in, valueType);
                }
            } catch (ClassCastException cce) {
                // nothing to do
            }
            // A ClassCastException from any record is swallowed above and drops that record.
            // Reading then goes on from the next short in the stream.
            id = in.readShort();
        }
    }
}
