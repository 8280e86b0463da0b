/*
 * A key that can be flagged unique, can be the primary key of one class through a one-to-one link,
 * and is referenced by a collection of foreign keys. Add and remove methods update both ends: slot
 * 18 on the class side and slot 16 on the foreign key side. getDisplayName builds a name from
 * those links and the key's attributes, and validateClass checks the primary-key rules.
 * writeObject and readObject stream the unique flag and links as id-tagged entries ending in -1.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRCandidateKey
    extends MIRKey
{

    /**
     * Attribute index 10 and link indices 15 and 16 are the highest slots under these counts.
     */
    public static final byte nbAttributes = 11;
    public static final byte nbLinks = 17;

    /**
     * UniqueKey is streamed under id 29 and registered at index 10.
     */
    public static final short ATTR_UNIQUE_KEY_ID = 29;
    public static final byte ATTR_UNIQUE_KEY_INDEX = 10;

    /**
     * The PrimaryOf link has factory type -1 and the ForeignKey collection 0; the ids 35 and 34
     * are the keys readObject switches on.
     */
    static final byte LINK_PRIMARY_OF_CLASS_FACTORY_TYPE = -1;
    public static final short LINK_PRIMARY_OF_CLASS_ID = 35;
    public static final byte LINK_PRIMARY_OF_CLASS_INDEX = 15;

    static final byte LINK_FOREIGN_KEY_FACTORY_TYPE = 0;
    public static final short LINK_FOREIGN_KEY_ID = 34;
    public static final byte LINK_FOREIGN_KEY_INDEX = 16;

    public MIRCandidateKey()
    {
        init();
    }

    public MIRCandidateKey(MIRCandidateKey pSrc)
    {
        init();
        setFrom(pSrc);
    }

    public Object clone()
    {
        return new MIRCandidateKey(this);
    }

    public short getElementType()
    {
        return 21;
    }

    /**
     * Adds only the unique flag to what super.setFrom copies; this class's links are not copied
     * here, and pSrc must be a MIRCandidateKey or the cast throws.
     */
    public void setFrom(MIRObject pSrc)
    {
        super.setFrom(pSrc);
        aUniqueKey = ((MIRCandidateKey)pSrc).aUniqueKey;

    }

    /**
     * A null source is unequal. Otherwise the flags are compared with ==, then the inherited
     * fields through super.finalEquals.
     */
    public final boolean finalEquals(MIRCandidateKey pSrc)
    {
        if(pSrc == null)
            return false;
        return aUniqueKey == pSrc.aUniqueKey
            && super.finalEquals(pSrc);
    }

    public boolean equals(Object pObject)
    {
        try
        {
            return finalEquals((MIRCandidateKey)pObject);
        }
        catch(ClassCastException pException)
        {
            // Can happen if [pObject] is not a [MIRCandidateKey].
            return false;
        }
    }
    /**
     * Transient, so writeObject and readObject carry it; a deserialized key starts false, the same
     * as the declared default, so readObject needs no reset.
     */
    protected transient
    boolean aUniqueKey =
        false;
    public final void setUniqueKey(boolean pValue)
    {
        aUniqueKey = pValue;
    }
    public final boolean getUniqueKey()
    {
        return aUniqueKey;
    }

    //--------------------------------------------------------------
    //  PrimaryOfClass of CandidateKey
    //--------------------------------------------------------------

    /**
     *  Add a link between this CandidateKey and the referenced Class.
     */
    public final boolean addPrimaryOfClass(MIRClass pClass)
    {
        // One-to-one: linked only when neither this key's slot 15 nor the class's slot 18 is set,
        // so a class gets one primary key and the key one class; otherwise returns false. A null
        // class throws NullPointerException.
        if(links[15] == null && pClass.links[18] == null)
        {
            links[15] = pClass;
            pClass.links[18] = this;
            return true;
        }

        return false;
    }

    /**
     *  Get the linked Class.
     */
    public final MIRClass getPrimaryOfClass()
    {
        return (MIRClass)links[15];
    }

    /**
     *  Remove the link between this CandidateKey and the referenced Class.
     */
    public final boolean removePrimaryOfClass()
    {
        // Clears the class's back pointer in slot 18 before this side, so neither end keeps a
        // stale reference.
        if(links[15] == null)
            return false;
        ((MIRObject)links[15]).links[18] = null;
        links[15] = null;
        return true;
    }

    //--------------------------------------------------------------
    //  ForeignKey of CandidateKey
    //--------------------------------------------------------------

    /**
     *  Add a link between the given ForeignKey and this CandidateKey.
     */
    public final boolean addForeignKey(MIRForeignKey pForeignKey)
    {
        // Called on the foreign key with its slot 16 and this key's slot 16 and factory type 0;
        // removeForeignKey and readObject use the same pair.
        return pForeignKey.addUNLink((byte)16,
                (byte)16 /* CandidateKey->ForeignKey */, (byte)0,
                (MIRObject)this);
    }

    /**
     *  Get the number of linked ForeignKeys.
     */
    public final int getForeignKeyCount()
    {
        // A null slot 16 means no foreign key is linked; the readers below report empty and never
        // create the collection.
        if(links[16] == null)
            return 0;
        return ((MIRCollection)links[16]).size();
    }

    public final boolean containsForeignKey(MIRForeignKey pForeignKey)
    {
        if(links[16] == null)
            return false;
        return ((MIRCollection)links[16]).contains(pForeignKey);
    }

    public final MIRForeignKey getForeignKey(String pName)
    {
        if(links[16] == null)
            return null;
        return (MIRForeignKey)((MIRCollection)links[16]).get(pName);
    }

    public final MIRIterator getForeignKeyIterator()
    {
        if(links[16] == null)
            return new MIRNullIterator(null);
        return ((MIRCollection)links[16]).readOnlyIterator();
    }

    /**
     *  Remove the link between the given ForeignKey and this CandidateKey.
     */
    public final boolean removeForeignKey(MIRForeignKey pForeignKey)
    {
        return removeNULink((byte)16 /* CandidateKey->ForeignKey */,
                (byte)16, pForeignKey);
    }

    /**
     *  Remove all links between linked ForeignKeys and this CandidateKey.
     */
    public final void removeForeignKeys()
    {
        if(links[16] != null)
            removeAllNULink((byte)16 /* CandidateKey->ForeignKey */,
                (byte)16);
    }


    //--------------------------------------------------------------
    //  Meta Class to serialize this class.
    //--------------------------------------------------------------
    protected static MIRMetaClass metaClass = new MIRMetaClass(
        MIRKey.metaClass,
        (short)21 /* CandidateKey */, false, 1, 2);
    private static final long serialVersionUID = 8911830864055010821L;

    static
    {
        // Each meta object is built with metaClass and not kept, so it takes effect through its
        // constructor; metaClass.init runs after all three.
        new MIRMetaAttribute(metaClass,
            ATTR_UNIQUE_KEY_INDEX,
            ATTR_UNIQUE_KEY_ID, "UniqueKey", true, "java.lang.Boolean", null);
        new MIRMetaLink( metaClass,
            LINK_PRIMARY_OF_CLASS_INDEX,
            LINK_PRIMARY_OF_CLASS_ID, "PrimaryOf", true,
            (byte)0,
            LINK_PRIMARY_OF_CLASS_FACTORY_TYPE,
            (short)13, (short)43);
        new MIRMetaLink( metaClass,
            LINK_FOREIGN_KEY_INDEX,
            LINK_FOREIGN_KEY_ID, "", false,
            (byte)1,
            LINK_FOREIGN_KEY_FACTORY_TYPE,
            (short)22, (short)122);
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

    /**
     * A key that is primary of a class is named pk_ plus the class name, such as pk_Customer;
     * other keys are named from the associated class and the first attribute.
     */
    public String getDisplayName()
    {
        // If linked to a class, use the class name
        MIRClass cls = getPrimaryOfClass();
        if(cls != null)
            return "pk_" + cls.getName();

        // Take the first field in position order
        MIRIterator it = getAttributeIterator();
        MIRAttribute firstAttribute = null;
        while(it.hasNext())
        {
            MIRAttribute attr = (MIRAttribute)it.next();
            // Keeps the attribute with the lowest position and breaks ties by the smaller name, so
            // the result does not depend on iteration order: for id at position 2 and code at
            // position 1, code wins.
            if(firstAttribute == null || 
               attr.getPosition() < firstAttribute.getPosition() ||
               (attr.getPosition() == firstAttribute.getPosition() && attr.getName().compareTo(firstAttribute.getName()) < 0))
                firstAttribute = attr;
        }

        // Generate a name
        StringBuffer sb = new StringBuffer("ck");
        // Parts are appended only when present: class Order with first attribute code gives
        // ck_Order_code, and a key with neither gives just ck.
        if(getAssociatedClass() != null)
            sb.append("_").append(getAssociatedClass().getName());
        if(firstAttribute != null)
            sb.append("_").append(firstAttribute.getName());
        return sb.toString();
    }

    public void resolvePlaceholder(MIRObject pObj)
    {
        super.resolvePlaceholder(pObj);
    }

    // Serialize the object.
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // The flag is written as its id plus one value-type byte, 1 for true and 0 for false, with
        // no payload after it; readObject reads that same tag back.
        out.writeShort(ATTR_UNIQUE_KEY_ID);
        out.writeByte(aUniqueKey ? 1 : 0);

        // Writes the PrimaryOf link as an id-tagged entry, then -1 as the end marker.
        writeURLink(out, LINK_PRIMARY_OF_CLASS_ID, links[LINK_PRIMARY_OF_CLASS_INDEX]);
        out.writeShort(-1);
    }

    // Deserialize the object.
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Loops until the -1 end marker. Tags 14 and 15 mark link entries, other tags carry
        // attribute values, and unknown ids are skipped with readVoid.
        short id = in.readShort();
        while ( id != -1)
        {
            byte valueType = in.readByte();
            try
            {
                if ( valueType == (14) || valueType == (15) ) // link entry
                    switch(id)
                    {
                        case LINK_PRIMARY_OF_CLASS_ID:
                            readUULink(in, valueType, LINK_PRIMARY_OF_CLASS_INDEX,
                                (byte)18);
                            break;
                        case LINK_FOREIGN_KEY_ID:
                            readNULink(in, valueType, LINK_FOREIGN_KEY_INDEX,
                                LINK_FOREIGN_KEY_FACTORY_TYPE, (byte)16);
                            break;
                        default:
                            readVoid(in, valueType);
                    }
                else
                    switch(id)
                    {
                        case ATTR_UNIQUE_KEY_ID:
                            // A tag of 0 leaves the flag at its false default and 1 sets it true,
                            // with nothing more read; any other tag is skipped with readVoid.
                            if(valueType ==
                                (0))
                            {
                                break;
                            }
                            if(valueType ==
                                (1))
                            {
                                aUniqueKey = true;
                                break;
                            }
                            readVoid(in, valueType);
                            break;
                        default:
                            readVoid(in, valueType);
                    }
           }
           catch(ClassCastException posObj)
           {
                // Can happen if this object is not of the right class.
           }

           // Read outside the try, so a ClassCastException drops only the current entry.
           id = in.readShort();
        }
    }

    /**
     * Validates this candidate key.
     *
     * @param flags passed on to the inherited validation
     * @param log the log receiving the errors
     * @return <CODE>true</CODE> if no errors
     */
    boolean validateClass(int flags, Log log)
    {
        // The inherited checks run first and their result is kept. Each failing check below adds
        // its own error without returning early, so a key that fails both gets two errors.
        boolean valid = super.validateClass(flags, log);

        // check for primary key:
        MIRClass primaryOfClass = getPrimaryOfClass();
        if (primaryOfClass != null)
        {
            // Compared by reference: the class this key is primary of must be the same object
            // getAssociatedClass returns, and a primary key must also be flagged unique.
            if (primaryOfClass != getAssociatedClass())
            {
                MIRValidation.addError(log, this, "valid.PRIMARY_KEY_TO_CLASS");
                valid = false;
            }
            if (!aUniqueKey)
            {
                MIRValidation.addError(log, this, "valid.PRIMARY_KEY_UNIQUE_KEY");
                valid = false;
            }
        }
        return valid;
    }
}
