/*
 * A model object holding a business rule: a kind from MIRBusinessRuleType plus value, lower bound
 * and upper bound texts. It links to one owning model, to child TypeValues and to a many-to-many
 * collection of model objects. The attributes live in transient fields, and writeObject and
 * readObject stream them as id-tagged entries ending in -1. The static meta class registers the
 * same ids and indices. setFrom copies the attributes and clones the TypeValue children, so clone
 * and the copy constructor give a rule its own TypeValues.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRBusinessRule
    extends MIRModelObject
{

    /**
     * Attribute indices 10 to 13 and link indices 11 to 13 below are the highest slots under these
     * counts of 14.
     */
    public static final byte nbAttributes = 14;
    public static final byte nbLinks = 14;

    /**
     * Each attribute has a stream id, written by writeObject and matched in readObject, and an
     * index used when registering it on the meta class. The ids are not in index order: 25 belongs
     * to LowerBound at index 12.
     */
    public static final short ATTR_TYPE_ID = 26;
    public static final byte ATTR_TYPE_INDEX = 10;

    public static final short ATTR_VALUE_ID = 28;
    public static final byte ATTR_VALUE_INDEX = 11;

    public static final short ATTR_LOWER_BOUND_ID = 25;
    public static final byte ATTR_LOWER_BOUND_INDEX = 12;

    public static final short ATTR_UPPER_BOUND_ID = 27;
    public static final byte ATTR_UPPER_BOUND_INDEX = 13;

    /**
     * Factory types are -1 for Model, whose readUNLink call takes none, 6 for TypeValue and 4 for
     * ModelObject; the last two are passed to readNULink and readNNLink.
     */
    static final byte LINK_MODEL_FACTORY_TYPE = -1;
    public static final short LINK_MODEL_ID = 33;
    public static final byte LINK_MODEL_INDEX = 11;

    static final byte LINK_TYPE_VALUE_FACTORY_TYPE = 6;
    public static final short LINK_TYPE_VALUE_ID = 31;
    public static final byte LINK_TYPE_VALUE_INDEX = 12;

    static final byte LINK_MODEL_OBJECT_FACTORY_TYPE = 4;
    public static final short LINK_MODEL_OBJECT_ID = 32;
    public static final byte LINK_MODEL_OBJECT_INDEX = 13;

    public MIRBusinessRule()
    {
        init();
    }

    public MIRBusinessRule(MIRBusinessRule pSrc)
    {
        init();
        setFrom(pSrc);
    }

    public Object clone()
    {
        return new MIRBusinessRule(this);
    }

    public short getElementType()
    {
        return 100;
    }

    /**
     * The cast means pSrc must be a MIRBusinessRule; another class throws ClassCastException after
     * super.setFrom has already copied the inherited state.
     */
    public void setFrom(MIRObject pSrc)
    {
        super.setFrom(pSrc);
        aType = ((MIRBusinessRule)pSrc).aType;
        aValue = ((MIRBusinessRule)pSrc).aValue;
        aLowerBound = ((MIRBusinessRule)pSrc).aLowerBound;
        aUpperBound = ((MIRBusinessRule)pSrc).aUpperBound;

        // Duplicate the contained objects.
        if(((MIRBusinessRule)pSrc).getTypeValueCount() != 0)
        {
            // Each source TypeValue is cloned and linked to this rule through addTypeValue, so the
            // copy owns its own TypeValues rather than sharing the source's; Model and ModelObject
            // links are not touched here.
            MIRIterator it = ((MIRBusinessRule)pSrc).getTypeValueIterator();
            while(it.hasNext())
            {
                MIRTypeValue src =
                    (MIRTypeValue)it.next();
                addTypeValue((MIRTypeValue)src.clone());
            }
        }
    }

    /**
     * The strings are compared with equals and no null check, which relies on the setters and
     * readObject never storing null in them.
     */
    public final boolean finalEquals(MIRBusinessRule pSrc)
    {
        if(pSrc == null)
            return false;
        return aType == pSrc.aType
            && aValue.equals(pSrc.aValue)
            && aLowerBound.equals(pSrc.aLowerBound)
            && aUpperBound.equals(pSrc.aUpperBound)
            && super.finalEquals(pSrc);
    }

    public boolean equals(Object pObject)
    {
        try
        {
            return finalEquals((MIRBusinessRule)pObject);
        }
        catch(ClassCastException pException)
        {
            // Can happen if [pObject] is not a [MIRBusinessRule].
            return false;
        }
    }
    /**
     * The fields are transient, so default serialization skips them and writeObject and readObject
     * carry them; aType starts as TEXT_PHYSICAL.
     */
    protected transient
    byte aType =
        MIRBusinessRuleType.TEXT_PHYSICAL;
    public final void setType(byte pValue)
    {
        aType = pValue;
    }
    public final byte getType()
    {
        return aType;
    }
    protected transient
    String aValue =
        "";
    /**
     * A null argument is stored as an empty string, so getValue never returns null after this
     * setter; setLowerBound and setUpperBound follow the same rule.
     */
    public final void setValue(String pValue)
    {
        if(pValue == null)
        {
            aValue = "";
        }
        else
            aValue = pValue;
    }
    public final String getValue()
    {
        return aValue;
    }
    protected transient
    String aLowerBound =
        "";
    public final void setLowerBound(String pValue)
    {
        if(pValue == null)
        {
            aLowerBound = "";
        }
        else
            aLowerBound = pValue;
    }
    public final String getLowerBound()
    {
        return aLowerBound;
    }
    protected transient
    String aUpperBound =
        "";

    public final void setUpperBound(String pValue)
    {
        if(pValue == null)
        {
            aUpperBound = "";
        }
        else
            aUpperBound = pValue;
    }
    public final String getUpperBound()
    {
        return aUpperBound;
    }



    //--------------------------------------------------------------
    //  Model of BusinessRule
    //--------------------------------------------------------------

    /**
     *  Add a link between this BusinessRule and the referenced Model.
     */
    public final boolean addModel(MIRModel pModel)
    {
        // Passes this rule's slot 11 and the model's slot 18 with factory type 0; removeModel
        // undoes this by removing the rule from the model's slot-18 collection.
        return addUNLink((byte)11 /* BusinessRule->Model */,
                (byte)18,
                (byte)0,
                (MIRObject)pModel);
    }

    /**
     *  Get the linked Model.
     */
    public final MIRModel getModel()
    {
        return (MIRModel)links[11];
    }

    /**
     *  Remove the link between this BusinessRule and the referenced Model.
     */
    public final boolean removeModel()
    {
        // Returns false when no model is linked; otherwise removes this rule from the collection
        // the model holds in slot 18 before clearing slot 11, so the model keeps no stale entry.
        if(links[11] == null)
            return false;
        ((MIRCollection)((MIRObject)links[11]).links[18])
            .remove((MIRObject)this);
        links[11] = null;
        return true;
    }

    //--------------------------------------------------------------
    //  TypeValue of BusinessRule
    //--------------------------------------------------------------

    /**
     *  Add a link between the given TypeValue and this BusinessRule.
     */
    public final boolean addTypeValue(MIRTypeValue pTypeValue)
    {
        // Called on the TypeValue, giving its slot 12 and this rule's slot 12 with factory type 6;
        // removeTypeValue, removeTypeValues and readObject use the same indices.
        return pTypeValue.addUNLink((byte)12,
                (byte)12 /* BusinessRule->TypeValue */, (byte)6,
                (MIRObject)this);
    }

    /**
     *  Get the number of linked TypeValues.
     */
    public final int getTypeValueCount()
    {
        // A null slot 12 means no TypeValue has been linked yet; each reader below reports empty
        // for it and never creates the collection.
        if(links[12] == null)
            return 0;
        return ((MIRCollection)links[12]).size();
    }

    public final boolean containsTypeValue(MIRTypeValue pTypeValue)
    {
        if(links[12] == null)
            return false;
        return ((MIRCollection)links[12]).contains(pTypeValue);
    }

    public final MIRTypeValue getTypeValue(String pName)
    {
        if(links[12] == null)
            return null;
        return (MIRTypeValue)((MIRCollection)links[12]).get(pName);
    }

    public final MIRIterator getTypeValueIterator()
    {
        if(links[12] == null)
            return new MIRNullIterator(null);
        return ((MIRCollection)links[12]).readOnlyIterator();
    }

    public final MIRTypeValue.ByPosition getTypeValueByPosition()
    {
        if(links[12] == null)
            return new MIRTypeValue.ByPosition();
        return new MIRTypeValue.ByPosition((MIRCollection)links[12]);
    }

    /**
     *  Remove the link between the given TypeValue and this BusinessRule.
     */
    public final boolean removeTypeValue(MIRTypeValue pTypeValue)
    {
        return removeNULink((byte)12 /* BusinessRule->TypeValue */,
                (byte)12, pTypeValue);
    }

    /**
     *  Remove all links between linked TypeValues and this BusinessRule.
     */
    public final void removeTypeValues()
    {
        if(links[12] != null)
            removeAllNULink((byte)12 /* BusinessRule->TypeValue */,
                (byte)12);
    }

    //--------------------------------------------------------------
    //  ModelObject of BusinessRule
    //--------------------------------------------------------------

    /**
     *  Add a link between the given ModelObject and this BusinessRule.
     */
    public final boolean addModelObject(MIRModelObject pModelObject)
    {
        // Many-to-many: this rule's slot 13 holds a collection and the model object side uses slot
        // 8, with factory types 4 and 0, the same arguments readNNLink gets on reading.
        return addNNLink((byte)13 /* BusinessRule->ModelObject */,
                (byte)4, (byte)8,
                (byte)0, (MIRObject)pModelObject);
    }

    /**
     *  Get the number of linked ModelObjects.
     */
    public final int getModelObjectCount()
    {
        if(links[13] == null)
            return 0;
        return ((MIRCollection)links[13]).size();
    }

    public final boolean containsModelObject(MIRModelObject pModelObject)
    {
        if(links[13] == null)
            return false;
        return ((MIRCollection)links[13]).contains(pModelObject);
    }

    public final MIRModelObject getModelObject(String pName)
    {
        if(links[13] == null)
            return null;
        return (MIRModelObject)((MIRCollection)links[13]).get(pName);
    }

    public final MIRIterator getModelObjectIterator()
    {
        if(links[13] == null)
            return new MIRNullIterator(null);
        return ((MIRCollection)links[13]).readOnlyIterator();
    }

    /**
     *  Remove the link between the given ModelObject and this BusinessRule.
     */
    public final boolean removeModelObject(MIRModelObject pModelObject)
    {
        // Uses the same slot 13 and slot 8 pair as addModelObject.
        return removeNNLink((byte)13 /* BusinessRule->ModelObject */,
                (byte)8, pModelObject);
    }

    /**
     *  Remove all links between linked ModelObjects and this BusinessRule.
     */
    public final void removeModelObjects()
    {
        if(links[13] != null)
            removeAllNNLink((byte)13 /* BusinessRule->ModelObject */,
                (byte)8);
    }


    //--------------------------------------------------------------
    //  Meta Class to serialize this class.
    //--------------------------------------------------------------
    protected static MIRMetaClass metaClass = new MIRMetaClass(
        MIRModelObject.metaClass,
        (short)100 /* BusinessRule */, false, 4, 3);
    private static final long serialVersionUID = 8911830864055010900L;

    /**
     * The 4 and 3 given to the MIRMetaClass constructor equal the attributes and links created
     * here. Each meta object is built with metaClass and not kept, so it takes effect through its
     * constructor, and metaClass.init runs after all seven.
     */
    static
    {
        // Type is registered as java.lang.Byte together with the enumeration class
        // MIRBusinessRuleType; the three string attributes pass null for it.
        new MIRMetaAttribute(metaClass,
            ATTR_TYPE_INDEX,
            ATTR_TYPE_ID, "Type", true,
            "java.lang.Byte", "MITI.sdk.MIRBusinessRuleType");

        new MIRMetaAttribute(metaClass,
            ATTR_VALUE_INDEX,
            ATTR_VALUE_ID, "Value", true, "java.lang.String", null);

        new MIRMetaAttribute(metaClass,
            ATTR_LOWER_BOUND_INDEX,
            ATTR_LOWER_BOUND_ID, "LowerBound", true, "java.lang.String", null);

        new MIRMetaAttribute(metaClass,
            ATTR_UPPER_BOUND_INDEX,
            ATTR_UPPER_BOUND_ID, "UpperBound", true, "java.lang.String", null);
        new MIRMetaLink( metaClass,
            LINK_MODEL_INDEX,
            LINK_MODEL_ID, "", true,
            (byte)2,
            LINK_MODEL_FACTORY_TYPE,
            (short)2, (short)178);
        new MIRMetaLink( metaClass,
            LINK_TYPE_VALUE_INDEX,
            LINK_TYPE_VALUE_ID, "", false,
            (byte)3,
            LINK_TYPE_VALUE_FACTORY_TYPE,
            (short)7, (short)257);
        new MIRMetaLink( metaClass,
            LINK_MODEL_OBJECT_INDEX,
            LINK_MODEL_OBJECT_ID, "", false,
            (byte)0,
            LINK_MODEL_OBJECT_FACTORY_TYPE,
            (short)59, (short)189);
        metaClass.init();
    }

    public static MIRMetaClass staticGetMetaClass()
    {
        return metaClass;
    }

    public MIRMetaClass getMetaClass()
    {
        return metaClass;
    }

    public void resolvePlaceholder(MIRObject pObj)
    {
        super.resolvePlaceholder(pObj);
    }

    // Serialize the object.
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
            writeByte(out, ATTR_TYPE_ID, aType);
            writeString(out, ATTR_VALUE_ID, aValue);
            writeString(out, ATTR_LOWER_BOUND_ID, aLowerBound);
            writeString(out, ATTR_UPPER_BOUND_ID, aUpperBound);
        writeNRLink(out, LINK_TYPE_VALUE_ID, (MIRCollection)links[LINK_TYPE_VALUE_INDEX]);
        writeNRLink(out, LINK_MODEL_OBJECT_ID, (MIRCollection)links[LINK_MODEL_OBJECT_INDEX]);
        out.writeShort(-1);
    }

    // Deserialize the object.
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // After deserialization, transient fields hold Java defaults (0 and null), not their
        // declared initializers, so they are reset here; an attribute missing from the stream then
        // keeps the same default a new object has.
        aType =
            MIRBusinessRuleType.TEXT_PHYSICAL;
        aValue =
            "";
        aLowerBound =
            "";
        aUpperBound =
            "";
        short id = in.readShort();
        while ( id != -1)
        {
            byte valueType = in.readByte();
            try
            {
                // Tags 14 and 15 mark link entries dispatched by link id; other tags carry
                // attribute values, and an unknown id is skipped with readVoid.
                if ( valueType == (14) || valueType == (15) ) // link entry
                    switch(id)
                    {
                        case LINK_TYPE_VALUE_ID:
                            readNULink(in, valueType, LINK_TYPE_VALUE_INDEX,
                                LINK_TYPE_VALUE_FACTORY_TYPE, (byte)12);
                            break;
                        case LINK_MODEL_OBJECT_ID:
                            readNNLink(in, valueType, LINK_MODEL_OBJECT_INDEX,
                                LINK_MODEL_OBJECT_FACTORY_TYPE,
                                (byte)8,
                                (byte)0);
                            break;
                        case LINK_MODEL_ID:
                            readUNLink(in, valueType, LINK_MODEL_INDEX,
                                (byte)18,
                                (byte)0);
                            break;
                        default:
                            readVoid(in, valueType);
                    }
                else
                    switch(id)
                    {
                        case ATTR_TYPE_ID:
                            // A value-type tag of 2 sets MIN_MAX and reads no value; any other tag
                            // is read through readInteger and narrowed to a byte.
                            if (valueType == (2))
                            {
                                aType =
                                    MIRBusinessRuleType.MIN_MAX;
                                break;
                            }
                            aType =
                                (byte)(int)readInteger(in, valueType);
                            break;
                        case ATTR_VALUE_ID:
                            // A tag of 12 sets an empty string and reads no value; other tags go
                            // through readString. LowerBound and UpperBound follow the same
                            // pattern.
                            if(valueType ==
                                (12))
                            {
                                aValue = "";
                                break;
                            }
                            aValue =
                                readString(in, valueType);
                            break;
                        case ATTR_LOWER_BOUND_ID:
                            if(valueType ==
                                (12))
                            {
                                aLowerBound = "";
                                break;
                            }
                            aLowerBound =
                                readString(in, valueType);
                            break;
                        case ATTR_UPPER_BOUND_ID:
                            if(valueType ==
                                (12))
                            {
                                aUpperBound = "";
                                break;
                            }
                            aUpperBound =
                                readString(in, valueType);
                            break;
                        default:
                            readVoid(in, valueType);
                    }
           }
           catch(ClassCastException posObj)
           {
                // Can happen if this object is not of the right class.
           }

           // The next id is read after the try block, so an entry that raised ClassCastException
           // is dropped and the next entry is still processed.
           id = in.readShort();
        }
    }
}
