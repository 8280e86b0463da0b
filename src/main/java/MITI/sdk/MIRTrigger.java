package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIRTrigger is an operation with a trigger type (before, after or instead
 * of, see {@link MIRTriggerType}) and three flags telling whether it fires on
 * insert, update or delete.
 */
public class MIRTrigger extends MIROperation {
    /**
     * The number of attributes.
     */
    public final static byte nbAttributes = 24;

    /**
     * The number of links.
     */
    public final static byte nbLinks = 16;

    // trigger type

    /**
     * Types the trigger: before, after or instead of.
     * 
     * @see #setTriggerType
     * @see #getTriggerType
     */
    public final static short ATTR_TRIGGER_TYPE_ID = 161;

    /**
     * Types the trigger: before, after or instead of.
     * 
     * @see #setTriggerType
     * @see #getTriggerType
     */
    public final static byte ATTR_TRIGGER_TYPE_INDEX = 20;

    // fire on insert

    /**
     * Tells if the trigger fires on insert.
     * 
     * @see #setFireOnInsert
     * @see #getFireOnInsert
     */
    public final static short ATTR_FIRE_ON_INSERT_ID = 159;

    /**
     * Tells if the trigger fires on insert.
     * 
     * @see #setFireOnInsert
     * @see #getFireOnInsert
     */
    public final static byte ATTR_FIRE_ON_INSERT_INDEX = 21;

    // fire on update

    /**
     * Tells if the trigger fires on update.
     * 
     * @see #setFireOnUpdate
     * @see #getFireOnUpdate
     */
    public final static short ATTR_FIRE_ON_UPDATE_ID = 160;

    /**
     * Tells if the trigger fires on update.
     * 
     * @see #setFireOnUpdate
     * @see #getFireOnUpdate
     */
    public final static byte ATTR_FIRE_ON_UPDATE_INDEX = 22;

    // fire on delete

    /**
     * Tells if the trigger fires on delete.
     * 
     * @see #setFireOnDelete
     * @see #getFireOnDelete
     */
    public final static short ATTR_FIRE_ON_DELETE_ID = 158;

    /**
     * Tells if the trigger fires on delete.
     * 
     * @see #setFireOnDelete
     * @see #getFireOnDelete
     */
    public final static byte ATTR_FIRE_ON_DELETE_INDEX = 23;

    /**
     * Build a new MIRTrigger with initialized properties.
     */
    public MIRTrigger() {
        super();
        init();
    }

    /**
     * Clone the given MIRTrigger.
     * 
     * @param r MIRTrigger to clone
     */
    public MIRTrigger(MIRTrigger r) {
        super();
        init();
        // setFrom runs after init, so the copied trigger fields are not reset by it.
        setFrom(r);
    }

    /**
     * Duplicate this object.
     * 
     * @return a duplicate of this object
     */
    public Object clone() {
        return new MIRTrigger(this);
    }

    /**
     * Get the element type of this repository's element.
     * 
     * @return the element type
     */
    @Override
    public short getElementType() {
        // 68 must match the type code given to the meta class below.
        return 68;
    }

    /**
     * Copy all properties from an other object of the same type.
     * 
     * @param a the object to copy
     */
    @Override
    public void setFrom(MIRObject a) {
        // super.setFrom copies the inherited properties first. The casts throw ClassCastException
        // when a is not a MIRTrigger.
        super.setFrom(a);
        aTriggerType = ((MIRTrigger) a).aTriggerType;
        aFireOnInsert = ((MIRTrigger) a).aFireOnInsert;
        aFireOnUpdate = ((MIRTrigger) a).aFireOnUpdate;
        aFireOnDelete = ((MIRTrigger) a).aFireOnDelete;
    }

    /**
     * Tests if this object is equal to the given object.
     * 
     * @param a the object to compare
     */
    public final boolean finalEquals(MIRTrigger a) {
        // Null gives false. This also covers equals(null), since a null reference passes the cast
        // there.
        if (a == null)
            return false;
        // The four trigger fields are compared first, so the inherited comparison runs only when
        // they all match.
        return (aTriggerType == a.aTriggerType &&
            aFireOnInsert == a.aFireOnInsert &&
            aFireOnUpdate == a.aFireOnUpdate &&
            aFireOnDelete == a.aFireOnDelete && 
            super.finalEquals(a));
    }

    /**
     * Tests if two objects are equal. <code>false</code> is returned if the
     * given object is not a trigger.
     * 
     * @param a the object to compare with
     */
    @Override
    public boolean equals(Object a) {
        try {
            return finalEquals((MIRTrigger) a);
        } catch (ClassCastException cce) {
            return false;
        }
    }

    /**
     * Trigger type, one of the {@link MIRTriggerType} values.
     */
    protected transient byte aTriggerType = 0;

    /**
     * Set the trigger type attribute. <br>
     * Types the trigger: before, after or instead of.
     * 
     * @param a specifies to set
     */
    final public void setTriggerType(byte a) {
        // No range check: any byte is stored, not only the three MIRTriggerType values.
        aTriggerType = a;
    }

    /**
     * Get the trigger type attribute. <br>
     * Types the trigger: before, after or instead of.
     * 
     * @return specifies
     */
    final public byte getTriggerType() {
        return aTriggerType;
    }

    /**
     * Whether the trigger fires on insert.
     */
    protected transient boolean aFireOnInsert = false;

    /**
     * Set the fire on insert attribute.
     * 
     * @param a fire on insert
     */
    final public void setFireOnInsert(boolean a) {
        aFireOnInsert = a;
    }

    /**
     * Get the fire on insert attribute.
     * 
     * @return fire on insert
     */
    final public boolean getFireOnInsert() {
        return aFireOnInsert;
    }

    /**
     * Whether the trigger fires on update.
     */
    protected transient boolean aFireOnUpdate = false;

    /**
     * Set the fire on update attribute.
     * 
     * @param a fire on update
     */
    final public void setFireOnUpdate(boolean a) {
        aFireOnUpdate = a;
    }

    /**
     * Get the fire on update attribute.
     * 
     * @return fire on update
     */
    final public boolean getFireOnUpdate() {
        return aFireOnUpdate;
    }

    /**
     * Whether the trigger fires on delete.
     */
    protected transient boolean aFireOnDelete = false;

    /**
     * Set the fire on delete attribute.
     * 
     * @param a fire on delete
     */
    final public void setFireOnDelete(boolean a) {
        aFireOnDelete = a;
    }

    /**
     * Get the fire on delete attribute.
     * 
     * @return fire on delete
     */
    final public boolean getFireOnDelete() {
        return aFireOnDelete;
    }

    // Meta Class
    
    /**
     * The meta class of this type.
     */
    static protected MIRMetaClass metaClass = new MIRMetaClass(
            MIROperation.metaClass, (short) 68, false, 4, 0);

    static {
        // Indexes 20 to 23 are used here, and 23 being the last is why nbAttributes is 24. The
        // enumeration class name ties the byte to MIRTriggerType. Four attributes and no links
        // match the last two meta class arguments.
        new MIRMetaAttribute(metaClass, 20, (short) 161, "TriggerType", true, "java.lang.Byte", "MITI.sdk.MIRTriggerType");
        new MIRMetaAttribute(metaClass, 21, (short) 159, "FireOnInsert", true, "java.lang.Boolean", null);
        new MIRMetaAttribute(metaClass, 22, (short) 160, "FireOnUpdate", true, "java.lang.Boolean", null);
        new MIRMetaAttribute(metaClass, 23, (short) 158, "FireOnDelete", true, "java.lang.Boolean", null);
        // Runs after the four attributes are registered.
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
    private static final long serialVersionUID = 8911830864055010868L;

    /**
     * Method for serialization.
     * @param out the stream where to write this object
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The fields are transient, so default serialization skips them and they are written here
        // by id. Each flag is written as its id followed by 1 or 0. readObject reads that byte as
        // the value type, with no payload after it.
        writeByte(out, ATTR_TRIGGER_TYPE_ID, aTriggerType);
        out.writeShort(ATTR_FIRE_ON_INSERT_ID);
        out.writeByte(aFireOnInsert ? 1 : 0);
        out.writeShort(ATTR_FIRE_ON_UPDATE_ID);
        out.writeByte(aFireOnUpdate ? 1 : 0);
        out.writeShort(ATTR_FIRE_ON_DELETE_ID);
        out.writeByte(aFireOnDelete ? 1 : 0);
        // -1 ends the record list that readObject loops over.
        out.writeShort(-1);
    }

    /**
     * Method for deserialization.
     * @param in the stream where to read this object
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Deserialization does not run field initializers, so the transient fields start at 0 and
        // false, the same as their declared values. A skipped record therefore leaves the field at
        // that value.
        short id = in.readShort();
        byte valueType;
        while (id != -1) {
            valueType = in.readByte();
            try {
                // value types 14 and 15 carry links, which this class does not read
                if ((valueType == 14) || (valueType == 15)) {
                    // A switch with only a default: every link record is skipped.
                    switch (id) {
                        default:
                            readVoid(in, valueType);
                    }
                } else {
                    switch (id) {
                        case ATTR_TRIGGER_TYPE_ID:
                            // Value type 2 is taken as having no payload. Nothing is read, and the
                            // trigger type stays 0, which is BEFORE.
                            if (valueType == 2) {
                                break;
                            }
                            // Narrowed to byte with no range check, so 258 would come out as 2.
                            aTriggerType = 
                                (byte) (int) readInteger(in, valueType);
                            break;
                        case ATTR_FIRE_ON_INSERT_ID:
                            // booleans are stored in the value type itself: 0 false, 1 true
                            if (valueType == 0) {
                                break;
                            }
                            if (valueType == 1) {
                                aFireOnInsert = true;
                                break;
                            }
                            // Any other value type for a flag is skipped, and the flag stays
                            // false.
                            readVoid(in, valueType);
                            break;
                        case ATTR_FIRE_ON_UPDATE_ID:
                            if (valueType == 0) {
                                break;
                            }
                            if (valueType == 1) {
                                aFireOnUpdate = true;
                                break;
                            }
                            readVoid(in, valueType);
                            break;
                        case ATTR_FIRE_ON_DELETE_ID:
                            if (valueType == 0) {
                                break;
                            }
                            if (valueType == 1) {
                                aFireOnDelete = true;
                                break;
                            }
                            readVoid(in, valueType);
                            break;
                        default:
                            readVoid(in, valueType);
                    }
                }
            }
            catch(ClassCastException cce) {
                // nothing to do
            }
            id = in.readShort();
        }
    }
}
