package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Mapping object with no attributes of its own and four links at slot indexes 4 to 7. It is linked
 * one-to-one with MIRTransformation.
 */
public class MIRTransformationActivity extends MIRMappingObject {
    public static final byte nbAttributes = 5;
    /**
     * Link indexes 4 to 7 are used here, so this count must stay one above the highest index.
     */
    public static final byte nbLinks = 8;

    public MIRTransformationActivity() {
        init();
    }

    public MIRTransformationActivity(MIRTransformationActivity source) {
        init();
        setFrom(source);
    }

    public Object clone() {
        return new MIRTransformationActivity(this);
    }

    public short getElementType() {
        // The same value is given to this class's MIRMetaClass and appears as the far-end type in
        // MIRTransformation's activity meta link.
        return 135;
    }

    public boolean equals(Object source) {
        try {
            // Only another MIRTransformationActivity can be equal. Any other class yields false
            // through the ClassCastException. The comparison is the inherited finalEquals, since
            // this class adds no attributes.
            return (finalEquals((MIRTransformationActivity) source));
        } catch (ClassCastException cce) {
            // Ignore exception & fall to last line. 
        }
        return false;
    }

    ///////////////////////////////////////////////////////////////////
    // Links of MIRTransformationActivity
    ///////////////////////////////////////////////////////////////////

    /**
     * Factory type of LINK_DESIGN_PACKAGE
     */
    static final byte LINK_DESIGN_PACKAGE_FACTORY_TYPE = -1;

    /**
     * Link Id of DesignPackage
     */
    public static final short LINK_DESIGN_PACKAGE_ID = 327;
    public static final byte LINK_DESIGN_PACKAGE_INDEX = 4;

    /**
     * Add a MIRDesignPackage into this MIRTransformationActivity
     *
     * @param target MIRDesignPackage object
     * @return boolean at the end of the apending
     */
    public final boolean addDesignPackage(MIRDesignPackage target) {
        // The design package keeps this activity in the collection at its slot 19, the same index
        // removeDesignPackage and readObject use.
        return addUNLink(LINK_DESIGN_PACKAGE_INDEX, (byte) 19, (byte) 1, target);
    }

    /**
     * Read the only MIRDesignPackage linked into current MIRTransformationActivity
     *
     * @return MIRDesignPackage object
     */
    public final MIRDesignPackage getDesignPackage() {
        return (MIRDesignPackage) links[4];
    }

    /**
     * Remove the only MIRDesignPackage linked to current MIRTransformationActivity
     *
     * @return boolean at the end of the removing
     */
    public final boolean removeDesignPackage() {
        // This removes this activity from the package's slot-19 collection and then empties this
        // slot.
        if (links[4] != null) {
            ((MIRCollection) ((MIRObject) links[4]).links[19]).remove(this);
            links[4] = null;
            return (true);
        }
        return (false);
    }

    /**
     * Factory type of LINK_TRANSFORMATION
     */
    static final byte LINK_TRANSFORMATION_FACTORY_TYPE = -1;

    /**
     * Link Id of Transformation
     */
    public static final short LINK_TRANSFORMATION_ID = 352;
    public static final byte LINK_TRANSFORMATION_INDEX = 5;

    /**
     * Add a MIRTransformation into this MIRTransformationActivity
     *
     * @param target MIRTransformation object
     * @return boolean at the end of the apending
     */
    public final boolean addTransformation(MIRTransformation target) {
        // This mirrors MIRTransformation.addTransformationActivity, with the back pointer at the
        // transformation's slot 7. It succeeds only if both ends are free and otherwise changes
        // nothing.
        if ((links[5] == null) && (target.links[7] == null)) {
            links[5] = target;
            target.links[7] = this;
            return (true);
        }
        return (false);
    }

    /**
     * Read the only MIRTransformation linked into current MIRTransformationActivity
     *
     * @return MIRTransformation object
     */
    public final MIRTransformation getTransformation() {
        return (MIRTransformation) links[5];
    }

    /**
     * Remove the only MIRTransformation linked to current MIRTransformationActivity
     *
     * @return boolean at the end of the removing
     */
    public final boolean removeTransformation() {
        // This clears the transformation's slot 7 as well, so neither end keeps a stale pointer.
        if (links[5] != null) {
            ((MIRObject) links[5]).links[7] = null;
            links[5] = null;
            return (true);
        }
        return (false);
    }

    /**
     * Factory type of LINK_TRANSFORMATION_STEP
     */
    static final byte LINK_TRANSFORMATION_STEP_FACTORY_TYPE = 1;

    /**
     * Link Id of TransformationStep
     */
    public static final short LINK_TRANSFORMATION_STEP_ID = 328;
    public static final byte LINK_TRANSFORMATION_STEP_INDEX = 6;

    /**
     * Add a MIRTransformationStep into this MIRTransformationActivity
     *
     * @param target MIRTransformationStep object
     * @return boolean at the end of the apending
     */
    public final boolean addTransformationStep(MIRTransformationStep target) {
        // The step holds this activity at its slot 5 and is added to this object's slot 6, which
        // uses factory type 1.
        return (target.addUNLink((byte) 5, LINK_TRANSFORMATION_STEP_INDEX, LINK_TRANSFORMATION_STEP_FACTORY_TYPE, this));
    }

    /**
     * Read the number of MIRTransformationStep linked into current MIRTransformationActivity
     *
     * @return int link's counter
     */
    public final int getTransformationStepCount() {
        // The collection is created only when the first step is linked, so null means zero steps.
        if (links[6] == null) return 0;
        return (((MIRCollection) links[6]).size());
    }

    /**
     * Check if this MIRTransformationActivity is linked to the targeted MIRTransformationStep
     *
     * @param target MIRTransformationStep object
     * @return boolean to check link's existence
     */
    public final boolean containsTransformationStep(MIRTransformationStep target) {
        if (links[6] == null) return (false);
        return (((MIRCollection) links[6]).contains(target));
    }

    /**
     * Read a MIRTransformationStep linked into current MIRTransformationActivity
     *
     * @param sid key of the linked object
     * @return MIRTransformationStep object
     */
    public final MIRTransformationStep getTransformationStep(String sid) {
        if (links[6] == null) return null;
        return ((MIRTransformationStep) ((MIRCollection) links[6]).get(sid));
    }

    /**
     * Read the MIRCollection of MIRTransformationStep linked into current MIRTransformationActivity
     *
     * @return MIRIterator object
     */
    public final MIRIterator getTransformationStepIterator() {
        // An empty iterator instead of null lets callers loop without a null check.
        if (links[6] == null) return (new MIRNullIterator(null));
        return (((MIRCollection) links[6]).readOnlyIterator());
    }

    /**
     * Remove a MIRTransformationStep from this MIRTransformationActivity
     *
     * @param target MIRTransformationStep object
     * @return boolean at the end of the removing
     */
    public final boolean removeTransformationStep(MIRTransformationStep target) {
        // Slot 5 on the step must match addTransformationStep and readObject.
        return (removeNULink(LINK_TRANSFORMATION_STEP_INDEX, (byte) 5, target));
    }

    /**
     * Remove every MIRTransformationStep from this MIRTransformationActivity
     */
    public final void removeTransformationSteps() {
        if (links[6] != null) {
            removeAllNULink(LINK_TRANSFORMATION_STEP_INDEX, (byte) 5);
        }
    }

    /**
     * Factory type of LINK_STEP_PRECEDENCE
     */
    static final byte LINK_STEP_PRECEDENCE_FACTORY_TYPE = 0;

    /**
     * Link Id of StepPrecedence
     */
    public static final short LINK_STEP_PRECEDENCE_ID = 349;
    public static final byte LINK_STEP_PRECEDENCE_INDEX = 7;

    /**
     * Add a MIRStepPrecedence into this MIRTransformationActivity
     *
     * @param target MIRStepPrecedence object
     * @return boolean at the end of the apending
     */
    public final boolean addStepPrecedence(MIRStepPrecedence target) {
        // The precedence holds this activity at its slot 4 and is added to slot 7, which uses
        // factory type 0.
        return (target.addUNLink((byte) 4, LINK_STEP_PRECEDENCE_INDEX, LINK_STEP_PRECEDENCE_FACTORY_TYPE, this));
    }

    /**
     * Read the number of MIRStepPrecedence linked into current MIRTransformationActivity
     *
     * @return int link's counter
     */
    public final int getStepPrecedenceCount() {
        if (links[7] == null) return 0;
        return (((MIRCollection) links[7]).size());
    }

    /**
     * Check if this MIRTransformationActivity is linked to the targeted MIRStepPrecedence
     *
     * @param target MIRStepPrecedence object
     * @return boolean to check link's existence
     */
    public final boolean containsStepPrecedence(MIRStepPrecedence target) {
        if (links[7] == null) return (false);
        return (((MIRCollection) links[7]).contains(target));
    }

    /**
     * Read a MIRStepPrecedence linked into current MIRTransformationActivity
     *
     * @param sid key of the linked object
     * @return MIRStepPrecedence object
     */
    public final MIRStepPrecedence getStepPrecedence(String sid) {
        if (links[7] == null) return null;
        return ((MIRStepPrecedence) ((MIRCollection) links[7]).get(sid));
    }

    /**
     * Read the MIRCollection of MIRStepPrecedence linked into current MIRTransformationActivity
     *
     * @return MIRIterator object
     */
    public final MIRIterator getStepPrecedenceIterator() {
        if (links[7] == null) return (new MIRNullIterator(null));
        return (((MIRCollection) links[7]).readOnlyIterator());
    }

    /**
     * Remove a MIRStepPrecedence from this MIRTransformationActivity
     *
     * @param target MIRStepPrecedence object
     * @return boolean at the end of the removing
     */
    public final boolean removeStepPrecedence(MIRStepPrecedence target) {
        // Slot 4 on the precedence must match addStepPrecedence and readObject.
        return (removeNULink(LINK_STEP_PRECEDENCE_INDEX, (byte) 4, target));
    }

    /**
     * Remove every MIRStepPrecedence from this MIRTransformationActivity
     */
    public final void removeStepPrecedences() {
        if (links[7] != null) {
            removeAllNULink(LINK_STEP_PRECEDENCE_INDEX, (byte) 4);
        }
    }

    /**
     * MIRMetaClass of this class
     */
    protected static MIRMetaClass metaClass = new MIRMetaClass(MIRMappingObject.metaClass, (short) 135, false, 0, 4);
    /**
     * Changing this value makes streams written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 8911830864055010935L;

    
    //////////////////////////////////////////////////////////////////
    // Meta-Links Definitions
    // These links are part of the MIRSDK Class Meta model.
    //////////////////////////////////////////////////////////////////
    static {
        new MIRMetaLink(metaClass, MIRTransformationActivity.LINK_DESIGN_PACKAGE_INDEX, MIRTransformationActivity.LINK_DESIGN_PACKAGE_ID, "", true, (byte) 2, MIRTransformationActivity.LINK_DESIGN_PACKAGE_FACTORY_TYPE, (short) 9, (short) 311);
        // The far end is element type 79 with link id 351, which are MIRTransformation's element
        // type and its LINK_TRANSFORMATION_ACTIVITY_ID.
        new MIRMetaLink(metaClass, MIRTransformationActivity.LINK_TRANSFORMATION_INDEX, MIRTransformationActivity.LINK_TRANSFORMATION_ID, "", true, (byte) 3, MIRTransformationActivity.LINK_TRANSFORMATION_FACTORY_TYPE, (short) 79, (short) 351);
        new MIRMetaLink(metaClass, MIRTransformationActivity.LINK_TRANSFORMATION_STEP_INDEX, MIRTransformationActivity.LINK_TRANSFORMATION_STEP_ID, "", false, (byte) 3, MIRTransformationActivity.LINK_TRANSFORMATION_STEP_FACTORY_TYPE, (short) 136, (short) 330);
        new MIRMetaLink(metaClass, MIRTransformationActivity.LINK_STEP_PRECEDENCE_INDEX, MIRTransformationActivity.LINK_STEP_PRECEDENCE_ID, "", false, (byte) 3, MIRTransformationActivity.LINK_STEP_PRECEDENCE_FACTORY_TYPE, (short) 145, (short) 345);

        // Done. Complete metaclass.
        metaClass.init();
    }

    public static MIRMetaClass staticGetMetaClass() {
        return metaClass;
    }

    public MIRMetaClass getMetaClass() {
        return metaClass;
    }

    /**
     * Resolve a MIRPlaceHolder for the local MIRObject
     *
     * @param source MIRObject to be resolved
     */
    public void resolvePlaceholder(MIRObject source) {
        super.resolvePlaceholder(source);
    }

    /**
     * Writes the non reversible links and terminator short to the ObjectOutputStream.
     *
     * @param out Object's ObjectOutputStream
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException
    {

        // Write the U->R Links
        writeURLink(out, LINK_TRANSFORMATION_ID, links[5]);

        // Write the N->R Links
        writeNRLink(out, LINK_TRANSFORMATION_STEP_ID, (MIRCollection) links[6]);
        // The one-to-one Transformation link is written from this side only, and MIRTransformation
        // does not write it. The design package link is not written by this object, but readObject
        // still accepts it. The -1 terminator must come last.
        writeNRLink(out, LINK_STEP_PRECEDENCE_ID, (MIRCollection) links[7]);

        // Write the serialization terminator
        out.writeShort(-1);
    }

    /**
     * Reads the attributes and links from the ObjectInputStream.
     *
     * @param in Object's ObjectInputStream
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        // Read the attributes and Links
        short id = in.readShort();
        // Records are read until the -1 terminator. A stream that ends without it fails with
        // EOFException from readShort.
        while (id != (short) -1) {
            // Read the attribute's/link's type
            byte valueType = in.readByte();

            // Check the type for Link reading
            if ((valueType == 14) || (valueType == 15)) {
                try {
                    switch (id) {
                        case LINK_DESIGN_PACKAGE_ID:
                            readUNLink(in, valueType, LINK_DESIGN_PACKAGE_INDEX, (byte) 19, (byte) 1);
                            break;
                        case LINK_TRANSFORMATION_ID:
                            // The back index is MIRTransformation's slot 7, the same one used by
                            // addTransformation.
                            readUULink(in, valueType, LINK_TRANSFORMATION_INDEX, MIRTransformation.LINK_TRANSFORMATION_ACTIVITY_INDEX);
                            break;
                        case LINK_TRANSFORMATION_STEP_ID:
                            // Slot 5 on the step must match addTransformationStep. Slot 6 here
                            // uses the factory type the collection was built with.
                            readNULink(in, valueType, LINK_TRANSFORMATION_STEP_INDEX, LINK_TRANSFORMATION_STEP_FACTORY_TYPE, (byte) 5);
                            break;
                        case LINK_STEP_PRECEDENCE_ID:
                            readNULink(in, valueType, LINK_STEP_PRECEDENCE_INDEX, LINK_STEP_PRECEDENCE_FACTORY_TYPE, (byte) 4);
                            break;
                        default:
                            readVoid(in, valueType);
                    }
                } catch (ClassCastException e) {
                    // Lost link.
                }

            } else {
                // Try to assign the Attribute
                try {
                    // This class has no attributes, so every attribute record is consumed and
                    // dropped.
                    switch (id) {
                        default:
                            // Unknown attribute: skip its value
                            readVoid(in, valueType);
                    }
                } catch (ClassCastException e) {
                    // Lost attribute.
                }
            }
            // If a ClassCastException is caught above, reading continues with the next record and
            // only that link is lost.
            id = in.readShort();
        }
    }
}
