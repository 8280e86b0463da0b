package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Mapping object with five scalar attributes at slot indexes 5 to 9 and six links at slot indexes
 * 4 to 9. Each attribute and link has two numbers: an index into this object's slots and an id
 * used as the tag in the serialized stream.
 */
public class MIRTransformation extends MIRMappingObject {
    /**
     * Attribute indexes 5 to 9 are used here, so this count must stay one above the highest index.
     */
    public static final byte nbAttributes = 10;
    /**
     * Link indexes 4 to 9 are used here, so this count must stay one above the highest index.
     */
    public static final byte nbLinks = 10;
    /**
     * The id is the tag written by writeObject and matched in readObject. Changing it makes
     * existing streams unreadable for this attribute, which is then skipped as unknown.
     */
    public static final short ATTR_OPERATION_ID = 154; // Operation
    public static final byte ATTR_OPERATION_INDEX = 5; // Operation

    public MIRTransformation() {
        init();
    }

    public MIRTransformation(MIRTransformation source) {
        init();
        setFrom(source);
    }

    public Object clone() {
        return new MIRTransformation(this);
    }

    public short getElementType() {
        // The same value is passed to this class's MIRMetaClass, and MIRTransformationActivity
        // uses it as the far-end type of its Transformation meta link.
        return 79;
    }

    /**
     * Copy every slot of the source object.
     * @param source MIRTransformation
     */
    public void setFrom(MIRObject source) {
        super.setFrom(source);
        // A source of another class throws ClassCastException after the inherited slots have
        // already been copied. Links are not touched here.
        aOperation = ((MIRTransformation) source).aOperation;
        aOperationDescription = ((MIRTransformation) source).aOperationDescription;
        aMappingType = ((MIRTransformation) source).aMappingType;
        aNativeType = ((MIRTransformation) source).aNativeType;
        aTransformationType = ((MIRTransformation) source).aTransformationType;
    }

    /**
     * Compare every property of MIRTransformation
     * @param source MIRTransformation
     */
    public final boolean finalEquals(MIRTransformation source) {
        // The String fields are never null because the setters and readObject turn null into "".
        // That is why equals can be called on them without a null check.
        if (source == null)
            return false;

        return (aOperation.equals(source.aOperation) &&
                aOperationDescription.equals(source.aOperationDescription) &&
                aMappingType == source.aMappingType &&
                aNativeType.equals(source.aNativeType) &&
                aTransformationType == source.aTransformationType &&
                super.finalEquals((MIRMappingObject) source)
            );
    }

    public boolean equals(Object source) {
        // A null source passes the cast and returns false through finalEquals. A source of another
        // class returns false through the ClassCastException.
        try {
            return (finalEquals((MIRTransformation) source));
        } catch (ClassCastException cce) {
            // Ignore exception & fall to last line. 
        }
        return false;
    }

    /////////////////////////////////////////////////////////////////////////
    // Slots of MIRTransformation
    // 201: TransformationType
    // 153: NativeType
    // 154: Operation
    // 155: OperationDescription
    // 156: MappingType
    /////////////////////////////////////////////////////////////////////////

    /**
     * Type: java.lang.String. Default value: "".<br>
     * Description: {Operation}
     */
    protected transient String aOperation = "";

    public static final short ATTR_OPERATION_DESCRIPTION_ID = 155; // OperationDescription
    public static final byte ATTR_OPERATION_DESCRIPTION_INDEX = 6; // OperationDescription

    /**
     * Set the Operation; null is stored as "".
     */
    public final void setOperation(String source) {
        // Storing "" keeps the rule that getters never return null.
        if (source == null) aOperation = "";
        else aOperation = source;
    }

    /**
     * Type: java.lang.String. Default value: "".<br>
     * Description: {Operation}
     */
    public final String getOperation() {
        return aOperation;
    }

    /**
     * Type: java.lang.String. Default value: "".<br>
     * Description: {OperationDescription}
     */
    protected transient String aOperationDescription = "";

    public static final short ATTR_MAPPING_TYPE_ID = 156; // MappingType
    public static final byte ATTR_MAPPING_TYPE_INDEX = 7; // MappingType

    /**
     * Set the OperationDescription; null is stored as "".
     */
    public final void setOperationDescription(String source) {
        if (source == null) aOperationDescription = "";
        else aOperationDescription = source;
    }

    /**
     * Type: java.lang.String. Default value: "".<br>
     * Description: {OperationDescription}
     */
    public final String getOperationDescription() {
        return aOperationDescription;
    }

    /**
     * Type: byte (MIRMappingType). Default value: 0.<br>
     * Description: {MappingType}
     */
    protected transient byte aMappingType = 0;

    public static final short ATTR_NATIVE_TYPE_ID = 153; // NativeType
    public static final byte ATTR_NATIVE_TYPE_INDEX = 8; // NativeType

    /**
     * Set the MappingType.
     */
    public final void setMappingType(byte source) {
        aMappingType = source;
    }

    /**
     * Type: byte (MIRMappingType). Default value: 0.<br>
     * Description: {MappingType}
     */
    public final byte getMappingType() {
        return aMappingType;
    }

    /**
     * Type: java.lang.String. Default value: "".<br>
     * Description: {NativeType}
     */
    protected transient String aNativeType = "";

    public static final short ATTR_TRANSFORMATION_TYPE_ID = 201; // TransformationType
    public static final byte ATTR_TRANSFORMATION_TYPE_INDEX = 9; // TransformationType

    /**
     * Set the NativeType; null is stored as "".
     */
    public final void setNativeType(String source) {
        if (source == null) aNativeType = "";
        else aNativeType = source;
    }

    /**
     * Type: java.lang.String. Default value: "".<br>
     * Description: {NativeType}
     */
    public final String getNativeType() {
        return aNativeType;
    }

    /**
     * Type: byte (MIRTransformationType). Default value: 0.<br>
     * Description: {TransformationType}
     */
    protected transient byte aTransformationType = 0;

    /**
     * Set the TransformationType.
     */
    public final void setTransformationType(byte source) {
        aTransformationType = source;
    }

    /**
     * Type: byte (MIRTransformationType). Default value: 0.<br>
     * Description: {TransformationType}
     */
    public final byte getTransformationType() {
        return aTransformationType;
    }


    ///////////////////////////////////////////////////////////////////
    // Links of MIRTransformation
    ///////////////////////////////////////////////////////////////////

    /**
     * Factory type of LINK_MAPPING_MODEL
     */
    static final byte LINK_MAPPING_MODEL_FACTORY_TYPE = -1;

    /**
     * Link Id of MappingModel
     */
    public static final short LINK_MAPPING_MODEL_ID = 235;
    public static final byte LINK_MAPPING_MODEL_INDEX = 4;

    /**
     * Add a MIRMappingModel into this MIRTransformation
     *
     * @param target MIRMappingModel object
     * @return boolean at the end of the apending
     */
    public final boolean addMappingModel(MIRMappingModel target) {
        // The model keeps this transformation in the collection at its slot 7. removeMappingModel
        // and readObject use the same 7, so all three must change together.
        return addUNLink(LINK_MAPPING_MODEL_INDEX, (byte) 7, (byte) 1, target);
    }

    /**
     * Read the only MIRMappingModel linked into current MIRTransformation
     *
     * @return MIRMappingModel object
     */
    public final MIRMappingModel getMappingModel() {
        return (MIRMappingModel) links[4];
    }

    /**
     * Remove the only MIRMappingModel linked to current MIRTransformation
     *
     * @return boolean at the end of the removing
     */
    public final boolean removeMappingModel() {
        // Both ends are cleared: this object is removed from the model's slot-7 collection, and
        // then this slot is emptied.
        if (links[4] != null) {
            ((MIRCollection) ((MIRObject) links[4]).links[7]).remove(this);
            links[4] = null;
            return (true);
        }
        return (false);
    }

    /**
     * Factory type of LINK_TRANSFORMATION_TASK
     */
    static final byte LINK_TRANSFORMATION_TASK_FACTORY_TYPE = -1;

    /**
     * Link Id of TransformationTask
     */
    public static final short LINK_TRANSFORMATION_TASK_ID = 325;
    public static final byte LINK_TRANSFORMATION_TASK_INDEX = 5;

    /**
     * Add a MIRTransformationTask into this MIRTransformation
     *
     * @param target MIRTransformationTask object
     * @return boolean at the end of the apending
     */
    public final boolean addTransformationTask(MIRTransformationTask target) {
        // The task keeps this transformation in the collection at its slot 5, the same index used
        // by removeTransformationTask and readObject.
        return addUNLink(LINK_TRANSFORMATION_TASK_INDEX, (byte) 5, (byte) 1, target);
    }

    /**
     * Read the only MIRTransformationTask linked into current MIRTransformation
     *
     * @return MIRTransformationTask object
     */
    public final MIRTransformationTask getTransformationTask() {
        return (MIRTransformationTask) links[5];
    }

    /**
     * Remove the only MIRTransformationTask linked to current MIRTransformation
     *
     * @return boolean at the end of the removing
     */
    public final boolean removeTransformationTask() {
        // This clears both ends; slot 5 on the task must match addTransformationTask.
        if (links[5] != null) {
            ((MIRCollection) ((MIRObject) links[5]).links[5]).remove(this);
            links[5] = null;
            return (true);
        }
        return (false);
    }

    /**
     * Factory type of LINK_TRANSFORMATION_STEP
     */
    static final byte LINK_TRANSFORMATION_STEP_FACTORY_TYPE = -1;

    /**
     * Link Id of TransformationStep
     */
    public static final short LINK_TRANSFORMATION_STEP_ID = 346;
    public static final byte LINK_TRANSFORMATION_STEP_INDEX = 6;

    /**
     * Add a MIRTransformationStep into this MIRTransformation
     *
     * @param target MIRTransformationStep object
     * @return boolean at the end of the apending
     */
    public final boolean addTransformationStep(MIRTransformationStep target) {
        // One-to-one link. It succeeds only if both ends are free. If either end is taken, the
        // method returns false and changes nothing. A null target throws NullPointerException.
        if ((links[6] == null) && (target.links[6] == null)) {
            links[6] = target;
            target.links[6] = this;
            return (true);
        }
        return (false);
    }

    /**
     * Read the only MIRTransformationStep linked into current MIRTransformation
     *
     * @return MIRTransformationStep object
     */
    public final MIRTransformationStep getTransformationStep() {
        return (MIRTransformationStep) links[6];
    }

    /**
     * Remove the only MIRTransformationStep linked to current MIRTransformation
     *
     * @return boolean at the end of the removing
     */
    public final boolean removeTransformationStep() {
        // This clears the back pointer at the step's slot 6 first, so neither end is left pointing
        // at the other.
        if (links[6] != null) {
            ((MIRObject) links[6]).links[6] = null;
            links[6] = null;
            return (true);
        }
        return (false);
    }

    /**
     * Factory type of LINK_TRANSFORMATION_ACTIVITY
     */
    static final byte LINK_TRANSFORMATION_ACTIVITY_FACTORY_TYPE = -1;

    /**
     * Link Id of TransformationActivity
     */
    public static final short LINK_TRANSFORMATION_ACTIVITY_ID = 351;
    public static final byte LINK_TRANSFORMATION_ACTIVITY_INDEX = 7;

    /**
     * Add a MIRTransformationActivity into this MIRTransformation
     *
     * @param target MIRTransformationActivity object
     * @return boolean at the end of the apending
     */
    public final boolean addTransformationActivity(MIRTransformationActivity target) {
        // The activity's back slot is 5, which is
        // MIRTransformationActivity.LINK_TRANSFORMATION_INDEX. Both ends must be free.
        if ((links[7] == null) && (target.links[5] == null)) {
            links[7] = target;
            target.links[5] = this;
            return (true);
        }
        return (false);
    }

    /**
     * Read the only MIRTransformationActivity linked into current MIRTransformation
     *
     * @return MIRTransformationActivity object
     */
    public final MIRTransformationActivity getTransformationActivity() {
        return (MIRTransformationActivity) links[7];
    }

    /**
     * Remove the only MIRTransformationActivity linked to current MIRTransformation
     *
     * @return boolean at the end of the removing
     */
    public final boolean removeTransformationActivity() {
        if (links[7] != null) {
            ((MIRObject) links[7]).links[5] = null;
            links[7] = null;
            return (true);
        }
        return (false);
    }

    /**
     * Factory type of LINK_CLASSIFIER_MAP
     */
    static final byte LINK_CLASSIFIER_MAP_FACTORY_TYPE = 10;

    /**
     * Link Id of ClassifierMap
     */
    public static final short LINK_CLASSIFIER_MAP_ID = 236;
    public static final byte LINK_CLASSIFIER_MAP_INDEX = 8;

    /**
     * Add a MIRClassifierMap into this MIRTransformation
     *
     * @param target MIRClassifierMap object
     * @return boolean at the end of the apending
     */
    public final boolean addClassifierMap(MIRClassifierMap target) {
        // The link is made from the map's side. The map holds this at its slot 4 and is added to
        // the collection at this object's slot 8, which is created with factory type 10.
        return (target.addUNLink((byte) 4, LINK_CLASSIFIER_MAP_INDEX, LINK_CLASSIFIER_MAP_FACTORY_TYPE, this));
    }

    /**
     * Read the number of MIRClassifierMap linked into current MIRTransformation
     *
     * @return int link's counter
     */
    public final int getClassifierMapCount() {
        // The collection is created only when the first map is linked, so null means zero maps.
        if (links[8] == null) return 0;
        return (((MIRCollection) links[8]).size());
    }

    /**
     * Check if this MIRTransformation is linked to the targeted MIRClassifierMap
     *
     * @param target MIRClassifierMap object
     * @return boolean to check link's existence
     */
    public final boolean containsClassifierMap(MIRClassifierMap target) {
        if (links[8] == null) return (false);
        return (((MIRCollection) links[8]).contains(target));
    }

    /**
     * Read a MIRClassifierMap linked into current MIRTransformation
     *
     * @param sid key of the linked object
     * @return MIRClassifierMap object
     */
    public final MIRClassifierMap getClassifierMap(String sid) {
        // With no collection there is nothing to look up, so this returns null just as an unknown
        // sid would.
        if (links[8] == null) return null;
        return ((MIRClassifierMap) ((MIRCollection) links[8]).get(sid));
    }

    /**
     * Read the MIRCollection of MIRClassifierMap linked into current MIRTransformation
     *
     * @return MIRIterator object
     */
    public final MIRIterator getClassifierMapIterator() {
        // An empty iterator instead of null lets callers loop without a null check.
        if (links[8] == null) return (new MIRNullIterator(null));
        return (((MIRCollection) links[8]).readOnlyIterator());
    }

    /**
     * Remove a MIRClassifierMap from this MIRTransformation
     *
     * @param target MIRClassifierMap object
     * @return boolean at the end of the removing
     */
    public final boolean removeClassifierMap(MIRClassifierMap target) {
        // Slot 4 on the map must match the 4 used in addClassifierMap and readObject.
        return (removeNULink(LINK_CLASSIFIER_MAP_INDEX, (byte) 4, target));
    }

    /**
     * Remove every MIRClassifierMap from this MIRTransformation
     */
    public final void removeClassifierMaps() {
        // If the collection was never created, there is nothing to remove.
        if (links[8] != null) {
            removeAllNULink(LINK_CLASSIFIER_MAP_INDEX, (byte) 4);
        }
    }

    /**
     * Factory type of LINK_DATA_SET
     */
    static final byte LINK_DATA_SET_FACTORY_TYPE = 1;

    /**
     * Link Id of DataSet
     */
    public static final short LINK_DATA_SET_ID = 326;
    public static final byte LINK_DATA_SET_INDEX = 9;

    /**
     * Add a MIRDataSet into this MIRTransformation
     *
     * @param target MIRDataSet object
     * @return boolean at the end of the apending
     */
    public final boolean addDataSet(MIRDataSet target) {
        // The data set holds this at its slot 18 and is added to this object's slot 9, which uses
        // factory type 1.
        return (target.addUNLink((byte) 18, LINK_DATA_SET_INDEX, LINK_DATA_SET_FACTORY_TYPE, this));
    }

    /**
     * Read the number of MIRDataSet linked into current MIRTransformation
     *
     * @return int link's counter
     */
    public final int getDataSetCount() {
        if (links[9] == null) return 0;
        return (((MIRCollection) links[9]).size());
    }

    /**
     * Check if this MIRTransformation is linked to the targeted MIRDataSet
     *
     * @param target MIRDataSet object
     * @return boolean to check link's existence
     */
    public final boolean containsDataSet(MIRDataSet target) {
        if (links[9] == null) return (false);
        return (((MIRCollection) links[9]).contains(target));
    }

    /**
     * Read a MIRDataSet linked into current MIRTransformation
     *
     * @param sid key of the linked object
     * @return MIRDataSet object
     */
    public final MIRDataSet getDataSet(String sid) {
        if (links[9] == null) return null;
        return ((MIRDataSet) ((MIRCollection) links[9]).get(sid));
    }

    /**
     * Read the MIRCollection of MIRDataSet linked into current MIRTransformation
     *
     * @return MIRIterator object
     */
    public final MIRIterator getDataSetIterator() {
        if (links[9] == null) return (new MIRNullIterator(null));
        return (((MIRCollection) links[9]).readOnlyIterator());
    }

    /**
     * Remove a MIRDataSet from this MIRTransformation
     *
     * @param target MIRDataSet object
     * @return boolean at the end of the removing
     */
    public final boolean removeDataSet(MIRDataSet target) {
        // Slot 18 on the data set must match addDataSet and readObject.
        return (removeNULink(LINK_DATA_SET_INDEX, (byte) 18, target));
    }

    /**
     * Remove every MIRDataSet from this MIRTransformation
     */
    public final void removeDataSets() {
        if (links[9] != null) {
            removeAllNULink(LINK_DATA_SET_INDEX, (byte) 18);
        }
    }

    /**
     * MIRMetaClass of this class
     */
    protected static MIRMetaClass metaClass = new MIRMetaClass(MIRMappingObject.metaClass, (short) 79, false, 5, 6);
    /**
     * Changing this value makes streams written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 8911830864055010879L;

    //////////////////////////////////////////////////////////////////
    // Meta-Attributes Definitions
    // These attributes are part of the MIRSDK Class Meta model.
    //////////////////////////////////////////////////////////////////
    static {
        // These register the five attributes at their indexes and ids. They run once at class
        // initialization, and metaClass.init() must come after all of them.
        new MIRMetaAttribute(metaClass, MIRTransformation.ATTR_OPERATION_INDEX, MIRTransformation.ATTR_OPERATION_ID, "Operation", true, "java.lang.String", null);
        new MIRMetaAttribute(metaClass, MIRTransformation.ATTR_OPERATION_DESCRIPTION_INDEX, MIRTransformation.ATTR_OPERATION_DESCRIPTION_ID, "OperationDescription", true, "java.lang.String", null);
        new MIRMetaAttribute(metaClass, MIRTransformation.ATTR_MAPPING_TYPE_INDEX, MIRTransformation.ATTR_MAPPING_TYPE_ID, "MappingType", true, "java.lang.Byte", "MITI.sdk.MIRMappingType");
        new MIRMetaAttribute(metaClass, MIRTransformation.ATTR_NATIVE_TYPE_INDEX, MIRTransformation.ATTR_NATIVE_TYPE_ID, "NativeType", true, "java.lang.String", null);
        new MIRMetaAttribute(metaClass, MIRTransformation.ATTR_TRANSFORMATION_TYPE_INDEX, MIRTransformation.ATTR_TRANSFORMATION_TYPE_ID, "TransformationType", true, "java.lang.Byte", "MITI.sdk.MIRTransformationType");
        // The last two arguments are the far end's element type and link id. For example, the
        // activity link below gives 135 and 352, which are MIRTransformationActivity's element
        // type and its LINK_TRANSFORMATION_ID.
        new MIRMetaLink(metaClass, MIRTransformation.LINK_MAPPING_MODEL_INDEX, MIRTransformation.LINK_MAPPING_MODEL_ID, "", true, (byte) 2, MIRTransformation.LINK_MAPPING_MODEL_FACTORY_TYPE, (short) 80, (short) 243);
        new MIRMetaLink(metaClass, MIRTransformation.LINK_TRANSFORMATION_TASK_INDEX, MIRTransformation.LINK_TRANSFORMATION_TASK_ID, "", true, (byte) 2, MIRTransformation.LINK_TRANSFORMATION_TASK_FACTORY_TYPE, (short) 137, (short) 279);
        new MIRMetaLink(metaClass, MIRTransformation.LINK_TRANSFORMATION_STEP_INDEX, MIRTransformation.LINK_TRANSFORMATION_STEP_ID, "", true, (byte) 2, MIRTransformation.LINK_TRANSFORMATION_STEP_FACTORY_TYPE, (short) 136, (short) 350);
        new MIRMetaLink(metaClass, MIRTransformation.LINK_TRANSFORMATION_ACTIVITY_INDEX, MIRTransformation.LINK_TRANSFORMATION_ACTIVITY_ID, "", true, (byte) 2, MIRTransformation.LINK_TRANSFORMATION_ACTIVITY_FACTORY_TYPE, (short) 135, (short) 352);
        new MIRMetaLink(metaClass, MIRTransformation.LINK_CLASSIFIER_MAP_INDEX, MIRTransformation.LINK_CLASSIFIER_MAP_ID, "", false, (byte) 3, MIRTransformation.LINK_CLASSIFIER_MAP_FACTORY_TYPE, (short) 76, (short) 69);
        new MIRMetaLink(metaClass, MIRTransformation.LINK_DATA_SET_INDEX, MIRTransformation.LINK_DATA_SET_ID, "", false, (byte) 3, MIRTransformation.LINK_DATA_SET_FACTORY_TYPE, (short) 106, (short) 271);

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
     * Return an iterator over the ClassMaps among the linked ClassifierMaps
     *
     * @return MIRIterator over the ClassMaps
     */
    public MIRIterator getClassMapIterator() {
        // The cast requires slot 8 to hold the tree collection built by factory type 10. The short
        // argument selects the ClassMaps among all linked classifier maps.
        if (links[8] == null)
            return (new MIRNullIterator(null));
        else
            return ((MIRLinkFactory.MIRMappingObjectTree) links[8]).iterator((short) 42);
    }

    /**
     * Return a MIRClassMap.ByPosition containing all linked ClassMaps
     *
     * @return MIRClassMap.ByPosition containing all linked ClassMaps
     */
    public MIRClassMap.ByPosition getClassMapByPosition() {
        // Maps are added in the iterator's order. With no classifier maps, the result is empty.
        MIRClassMap.ByPosition results = new MIRClassMap.ByPosition();
        MIRIterator it = getClassMapIterator();
        while (it.hasNext()) {
            results.add((MIRClassMap) it.next());
        }
        return results;
    }    

    /**
     * Return an iterator over the EnumeratedTypeMaps among the linked ClassifierMaps
     *
     * @return MIRIterator over the EnumeratedTypeMaps
     */
    public MIRIterator getEnumeratedTypeMapIterator() {
        // This uses the same tree collection as getClassMapIterator but filters on a different
        // element type.
        if (links[8] == null)
            return (new MIRNullIterator(null));
        else
            return ((MIRLinkFactory.MIRMappingObjectTree) links[8]).iterator((short) 47);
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
     * Writes the attributes and non reversible links and terminator short to the ObjectOutputStream.
     *
     * @param out Object's ObjectOutputStream
     */
    private void writeObject(ObjectOutputStream out) throws IOException {

        // Write the Attributes
        writeString(out, ATTR_OPERATION_ID, aOperation);
        // Each record is an id, a type byte and a value. readObject dispatches on the id, so the
        // order of records does not matter to it.
        writeString(out, ATTR_OPERATION_DESCRIPTION_ID, aOperationDescription);
        writeByte(out, ATTR_MAPPING_TYPE_ID, aMappingType);
        writeString(out, ATTR_NATIVE_TYPE_ID, aNativeType);
        writeByte(out, ATTR_TRANSFORMATION_TYPE_ID, aTransformationType);

        // Write the N->R Links
        writeNRLink(out, LINK_CLASSIFIER_MAP_ID, (MIRCollection) links[8]);
        // Only the classifier map and data set links are written from this side. The links at
        // slots 4 to 7 are not written by this object, but readObject still accepts them by id.
        // The -1 terminator that follows must come last, because readObject stops there.
        writeNRLink(out, LINK_DATA_SET_ID, (MIRCollection) links[9]);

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
        // First initialize all slots to their default values
        // Default String Attributes
        aOperation = "";
        // Java serialization does not run field initializers for this class, so the transient
        // Strings would be null. Resetting them keeps the non-null rule for attributes missing
        // from the stream. The byte fields are already 0, which matches their declared default.
        aOperationDescription = "";
        aNativeType = "";

        // 2. Read the attributes and Links
        short id = in.readShort();
        // Records are read until the -1 terminator. A stream that ends without it fails with
        // EOFException from readShort.
        while (id != (short) -1) {
            // Read the attribute's/link's type
            byte valueType = in.readByte();

            // Check the type for Link reading
            if ((valueType == 14) || (valueType == 15)) {
                // Value types 14 and 15 mark link records. Any other type is read as an attribute.
                try {
                    switch (id) {
                        case LINK_MAPPING_MODEL_ID:
                            // The far-side indexes here must match those used by the add and
                            // remove methods, for example 7 for the mapping model.
                            readUNLink(in, valueType, LINK_MAPPING_MODEL_INDEX, (byte) 7, (byte) 1);
                            break;
                        case LINK_TRANSFORMATION_TASK_ID:
                            readUNLink(in, valueType, LINK_TRANSFORMATION_TASK_INDEX, (byte) 5, (byte) 1);
                            break;
                        case LINK_TRANSFORMATION_STEP_ID:
                            // The one-to-one step link is restored with the step's back slot 6,
                            // the same as in addTransformationStep.
                            readUULink(in, valueType, LINK_TRANSFORMATION_STEP_INDEX, (byte) 6);
                            break;
                        case LINK_TRANSFORMATION_ACTIVITY_ID:
                            // The activity writes this link from its side, so it is read here only
                            // when such a record appears in this object's stream.
                            readUULink(in, valueType, LINK_TRANSFORMATION_ACTIVITY_INDEX, MIRTransformationActivity.LINK_TRANSFORMATION_INDEX);
                            break;
                        case LINK_CLASSIFIER_MAP_ID:
                            readNULink(in, valueType, LINK_CLASSIFIER_MAP_INDEX, LINK_CLASSIFIER_MAP_FACTORY_TYPE, (byte) 4);
                            break;
                        case LINK_DATA_SET_ID:
                            readNULink(in, valueType, LINK_DATA_SET_INDEX, LINK_DATA_SET_FACTORY_TYPE, (byte) 18);
                            break;
                        default:
                            // An unknown link id has its value consumed, so the records after it
                            // stay aligned.
                            readVoid(in, valueType);
                    }
                } catch (ClassCastException e) {
                    // Lost link.
                }

            } else {
                // Try to assign the Attribute
                try {
                    switch (id) {

                        // Assign String scalars
                        case ATTR_NATIVE_TYPE_ID:
                            // Value type 12 marks a null String, which is stored as "" to keep the
                            // non-null rule.
                            if (valueType == 12) {
                                aNativeType = "";
                            } else {
                                aNativeType = readString(in, valueType);
                            }
                            break;
                        case ATTR_OPERATION_ID:
                            if (valueType == 12) {
                                aOperation = "";
                            } else {
                                aOperation = readString(in, valueType);
                            }
                            break;
                        case ATTR_OPERATION_DESCRIPTION_ID:
                            if (valueType == 12) {
                                aOperationDescription = "";
                            } else {
                                aOperationDescription = readString(in, valueType);
                            }
                            break;

                        // Assign byte Enumerations
                        case ATTR_MAPPING_TYPE_ID:
                            // Value type 2 marks a null. The field keeps its current value, which
                            // is 0 after deserialization.
                            if (valueType == 2) {
                                // Null value: keep the current value
                            } else {
                                // The value is narrowed to a byte and wraps outside -128 to 127.
                                // For example, 200 becomes -56.
                                aMappingType = (byte) (int) readInteger(in, valueType);
                            }
                            break;
                        case ATTR_TRANSFORMATION_TYPE_ID:
                            if (valueType == 2) {
                                // Null value: keep the current value
                            } else {
                                aTransformationType = (byte) (int) readInteger(in, valueType);
                            }
                            break;

                        // An unknown attribute id has its value consumed, so newer streams with
                        // extra attributes still read.
                        default:
                            // Unknown attribute: skip its value
                            readVoid(in, valueType);
                    }
                } catch (ClassCastException e) {
                    // Lost attribute.
                }
            }
            // If a ClassCastException is caught above, reading continues with the next record and
            // only that value is lost.
            id = in.readShort();
        }
    }
}
