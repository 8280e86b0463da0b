/*
 * Models one node in a tree of groupings. Interior nodes (Or, Sequence, All) hold child groupings,
 * a Leaf node points to exactly one attribute or association role, and the root is tied one-to-one
 * to a class. Attributes sit in three transient fields, while links sit in slots of the inherited
 * links array. The parent/child relation is one link pair kept on both sides: slot 12 on the child
 * and the slot 15 collection on the parent. validateClass checks the tree's shape,
 * writeObject/readObject stream fields and links as id-tagged records ended by -1, and
 * getDisplayName renders a compact notation.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;

public class MIRGrouping extends MIRModelObject
{

    public MIRGrouping()
    {
        init();
    }

    public MIRGrouping(MIRGrouping another)
    {
        init();
        setFrom(another);
    }

    public Object clone()
    {
        return new MIRGrouping(this);
    }

    public short getElementType()
    {
        return 65;
    }

    public void setFrom(MIRObject another)
    {
        super.setFrom(another);
        // Only the three attribute fields of this class are copied here, not its link slots. The
        // cast means passing an object of another type throws ClassCastException.
        aPosition = ((MIRGrouping)another).aPosition;
        aGroupingType = ((MIRGrouping)another).aGroupingType;
        aMultiplicity = ((MIRGrouping)another).aMultiplicity;
    }

    public final boolean finalEquals(MIRGrouping another)
    {
        // Links are not part of equality. aMultiplicity is never null after setMultiplicity or
        // readObject, so the equals call on it needs no null check.
        if(another == null)
            return false;
        else
            return aPosition == another.aPosition && aGroupingType == another.aGroupingType && aMultiplicity.equals(another.aMultiplicity) && super.finalEquals(another);
    }

    public boolean equals(Object another)
    {
        // A null argument passes the cast and finalEquals returns false. An object of another type
        // is rejected through the caught cast exception.
        try
        {
            return finalEquals((MIRGrouping)another);
        }
        catch(ClassCastException aException)
        {
            return false;
        }
    }

    public final void setPosition(short posit)
    {
        aPosition = posit;
    }

    public final short getPosition()
    {
        return aPosition;
    }

    public final void setGroupingType(byte groupType)
    {
        aGroupingType = groupType;
    }

    public final byte getGroupingType()
    {
        return aGroupingType;
    }

    public final void setMultiplicity(String multiplicty)
    {
        // Null is stored as "" so that equality and display code can call methods on the value
        // without a null check.
        if(multiplicty == null)
            multiplicty = "";
        aMultiplicity = multiplicty;
    }

    public final String getMultiplicity()
    {
        return aMultiplicity;
    }

    public final boolean addAssociatedClass(MIRClass aClass)
    {
        // One-to-one link with the class's slot 19. It fails if either side is already attached,
        // and otherwise sets both sides together so they never disagree.
        if(links[11] != null || aClass.links[19] != null)
        {
            return false;
        } else
        {
            links[11] = aClass;
            aClass.links[19] = this;
            return true;
        }
    }

    public final MIRClass getAssociatedClass()
    {
        return (MIRClass)links[11];
    }

    public final boolean removeAssociatedClass()
    {
        if(links[11] == null)
        {
            return false;
        } else
        {
            ((MIRObject)links[11]).links[19] = null;
            // The back pointer on the class is cleared first, then this side's slot.
            links[11] = null;
            return true;
        }
    }

    public final boolean addParentGrouping(MIRGrouping aGrouping)
    {
        // Slot 12 here pairs with the slot 15 collection on the parent. The result is whatever
        // addUNLink reports.
        return addUNLink((byte)12, (byte)15, (byte)4, aGrouping);
    }

    public final MIRGrouping getParentGrouping()
    {
        return (MIRGrouping)links[12];
    }

    public final boolean removeParentGrouping()
    {
        if(links[12] == null)
        {
            return false;
        } else
        {
            ((MIRCollection)((MIRObject)links[12]).links[15]).remove(this);
            // This grouping has just been taken out of the parent's child collection; clearing
            // slot 12 keeps both sides consistent.
            links[12] = null;
            return true;
        }
    }

    public final boolean addLeafAssociationRole(MIRAssociationRole aRole)
    {
        // The leaf role link uses slot 13 here, with the inverse collection in the role's slot 15.
        return addUNLink((byte)13, (byte)15, (byte)4, aRole);
    }

    public final MIRAssociationRole getLeafAssociationRole()
    {
        return (MIRAssociationRole)links[13];
    }

    public final boolean removeLeafAssociationRole()
    {
        if(links[13] == null)
        {
            return false;
        } else
        {
            ((MIRCollection)((MIRObject)links[13]).links[15]).remove(this);
            links[13] = null;
            return true;
        }
    }

    public final boolean addLeafAttribute(MIRAttribute anAttribute)
    {
        // The leaf attribute link uses slot 14 here, with the inverse collection in the
        // attribute's slot 20.
        return addUNLink((byte)14, (byte)20, (byte)4, anAttribute);
    }

    public final MIRAttribute getLeafAttribute()
    {
        return (MIRAttribute)links[14];
    }

    public final boolean removeLeafAttribute()
    {
        if(links[14] == null)
        {
            return false;
        } else
        {
            ((MIRCollection)((MIRObject)links[14]).links[20]).remove(this);
            links[14] = null;
            return true;
        }
    }

    public final boolean addChildGrouping(MIRGrouping aGrouping)
    {
        // The link is made from the child's side, so this is the same operation as
        // aGrouping.addParentGrouping(this).
        return aGrouping.addUNLink((byte)12, (byte)15, (byte)4, this);
    }

    public final int getChildGroupingCount()
    {
        // Slot 15 stays null until a child is added. Every child accessor below treats null as an
        // empty collection.
        if(links[15] == null)
            return 0;
        else
            return ((MIRCollection)links[15]).size();
    }

    public final boolean containsChildGrouping(MIRGrouping aGrouping)
    {
        if(links[15] == null)
            return false;
        else
            return ((MIRCollection)links[15]).contains(aGrouping);
    }

    public final MIRGrouping getChildGrouping(String aName)
    {
        if(links[15] == null)
            return null;
        else
            return (MIRGrouping)((MIRCollection)links[15]).get(aName);
    }

    public final MIRIterator getChildGroupingIterator()
    {
        if(links[15] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[15]).readOnlyIterator();
    }

    public final ByPosition getChildGroupingByPosition()
    {
        // Each call builds a new tree, sorted by position, then name, then UUID.
        if(links[15] == null)
            return new ByPosition();
        else
            return new ByPosition((MIRCollection)links[15]);
    }

    public final boolean removeChildGrouping(MIRGrouping aGrouping)
    {
        // Removes the child from slot 15 and clears the child's parent slot 12.
        return removeNULink((byte)15, (byte)12, aGrouping);
    }

    public final void removeChildGroupings()
    {
        if(links[15] != null)
            removeAllNULink((byte)15, (byte)12);
    }

    boolean validateClass(int flags, Log log)
    {
        boolean aValid = super.validateClass(flags, log);
        // The grouping checks run only when bit 2 of flags is set. Errors accumulate in the log
        // rather than stopping at the first one, and any error makes the result false. A grouping
        // type outside 0 to 3 skips every check.
        if((flags & 2) != 0)
        {
            MIRAttribute aAttribute = getLeafAttribute();
            MIRAssociationRole aRole = getLeafAssociationRole();
            switch(getGroupingType())
            {
            case 1: // '\001'
            case 0: // '\0'
            case 3: // '\003'
                // Interior kinds must not carry a leaf link and must have at least one child.
                if(aAttribute != null)
                {
                    MIRValidation.addError(log, new MIRDefaultLink(this, (short)136, aAttribute), "valid.GROUPING_HAS_LEAF", aAttribute);
                    aValid = false;
                }
                if(aRole != null)
                {
                    MIRValidation.addError(log, new MIRDefaultLink(this, (short)135, aRole), "valid.GROUPING_HAS_LEAF", aRole);
                    aValid = false;
                }
                if(getChildGroupingCount() == 0)
                {
                    MIRValidation.addError(log, this, "valid.GROUPING_TO_CHILDREN");
                    aValid = false;
                }
                break;

            case 2: // '\002'
                // A leaf needs exactly one target: an attribute or an association role, never both
                // and never neither.
                if(aAttribute == null && aRole == null)
                {
                    MIRValidation.addError(log, this, "valid.GROUPING_MISSING_LEAF");
                    aValid = false;
                } else
                if(aAttribute != null && aRole != null)
                {
                    MIRValidation.addError(log, this, "valid.GROUPING_TOO_MANY_LEAVES");
                    aValid = false;
                } else
                {
                    // walk up to the root grouping, which holds the associated class
                    MIRGrouping aGroup;
                    // For example, with a leaf under grouping A under root R, the loop stops at R,
                    // and R's associated class is what the leaf's owner must match. The loop ends
                    // only if the parent chain has no cycle.
                    for(aGroup = this; aGroup.getParentGrouping() != null; aGroup = aGroup.getParentGrouping());
                    if(aAttribute != null)
                    {
                        MIRClass aClass = (MIRClass)aAttribute.getParent();
                        if(aClass != aGroup.getAssociatedClass())
                        {
                            MIRValidation.addError(log, new MIRDefaultLink(this, (short)136, aAttribute), "valid.GROUPING_INVALID_ATTRIBUTE", aClass, aGroup.getAssociatedClass());
                            aValid = false;
                        }
                    } else
                    if(aRole != null)
                    {
                        MIRClass aClass = (MIRClass)aRole.getParent();
                        if(aClass != aGroup.getAssociatedClass())
                        {
                            MIRValidation.addError(log, new MIRDefaultLink(this, (short)135, aRole), "valid.GROUPING_INVALID_ASSOCIATION_ROLE", aClass, aGroup.getAssociatedClass());
                            aValid = false;
                        }
                    }
                }
                // Checked even when the leaf link checks above failed, so one leaf can report
                // several errors.
                if(getChildGroupingCount() != 0)
                {
                    MIRValidation.addError(log, this, "valid.GROUPING_LEAF_HAS_CHILDREN");
                    aValid = false;
                }
                break;
            }
        }
        return aValid;
    }

    public static MIRMetaClass staticGetMetaClass()
    {
        return metaClass;
    }

    public MIRMetaClass getMetaClass()
    {
        return metaClass;
    }

    private void writeObject(ObjectOutputStream aStream)
        throws IOException
    {
        // Each value is written as a record tagged with its id, and -1 ends the list that
        // readObject loops over. Only the two leaf links and the child collection are written from
        // this side, not the associated class or parent links.
        writeShort(aStream, (short)77, aPosition);
        writeByte(aStream, (short)75, aGroupingType);
        writeString(aStream, (short)76, aMultiplicity);
        writeURLink(aStream, (short)135, links[13]);
        writeURLink(aStream, (short)136, links[14]);
        writeNRLink(aStream, (short)133, (MIRCollection)links[15]);
        aStream.writeShort(-1);
    }

    private void readObject(ObjectInputStream aStream)
        throws IOException, ClassNotFoundException
    {
        // The transient fields are reset to the same defaults as their initializers, so records
        // that are absent leave those values.
        aGroupingType = 2;
        aMultiplicity = "0";
        // Each record is a short id, a value-type byte and a payload, read until the id is -1.
        short id = aStream.readShort();
        for(; id != -1; id = aStream.readShort())
        {
            byte valueType = aStream.readByte();
            try
            {
                // Value types 14 and 15 route to the link branch; every other type is read as an
                // attribute value.
                if(valueType != 14 && valueType != 15)
                {
                    switch(id)
                    {
                    default:
                        // Unknown ids still have their payload consumed, so the stream stays
                        // aligned on the next record.
                        readVoid(aStream, valueType);
                        break;

                    case 77: // 'M'
                        if(valueType != 2)
                            aPosition = (short)(int)readInteger(aStream, valueType);
                        break;

                    case 75: // 'K'
                        if(valueType != 2)
                            aGroupingType = (byte)(int)readInteger(aStream, valueType);
                        else
                            aGroupingType = 0;
                        break;

                    case 76: // 'L'
                        if(valueType != 12)
                            aMultiplicity = readString(aStream, valueType);
                        else
                            aMultiplicity = "";
                        break;
                    }
                } else
                {
                    switch(id)
                    {
                    default:
                        readVoid(aStream, valueType);
                        break;

                    case 132: // '\204'
                        // The associated class record is read even though writeObject does not
                        // write it.
                        readUULink(aStream, valueType, (byte)11, (byte)19);
                        break;

                    case 134: // '\206'
                        readUNLink(aStream, valueType, (byte)12, (byte)15, (byte)4);
                        break;

                    case 135: // '\207'
                        readUNLink(aStream, valueType, (byte)13, (byte)15, (byte)4);
                        break;

                    case 136: // '\210'
                        readUNLink(aStream, valueType, (byte)14, (byte)20, (byte)4);
                        break;

                    case 133: // '\205'
                        // Rebuilds the child collection in slot 15, with each child's parent slot
                        // 12 as the inverse.
                        readNULink(aStream, valueType, (byte)15, (byte)4, (byte)12);
                        break;
                    }
                }
            }
            catch(ClassCastException aCastException)
            {
            }
        }

    }

    /**
     * These fields are transient; writeObject and readObject handle them instead.
     */
    protected transient short aPosition = 0;
    protected transient byte aGroupingType = 2;
    protected transient String aMultiplicity = "0";
    static final byte LINK_ASSOCIATED_CLASS_FACTORY_TYPE = -1;
    /**
     * Each ID is the record tag in the stream and the meta-link id; each INDEX is the slot in
     * links.
     */
    public static final short LINK_ASSOCIATED_CLASS_ID = 132;
    public static final byte LINK_ASSOCIATED_CLASS_INDEX = 11;
    static final byte LINK_PARENT_GROUPING_FACTORY_TYPE = -1;
    public static final short LINK_PARENT_GROUPING_ID = 134;
    public static final byte LINK_PARENT_GROUPING_INDEX = 12;
    static final byte LINK_LEAF_ASSOCIATION_ROLE_FACTORY_TYPE = -1;
    public static final short LINK_LEAF_ASSOCIATION_ROLE_ID = 135;
    public static final byte LINK_LEAF_ASSOCIATION_ROLE_INDEX = 13;
    static final byte LINK_LEAF_ATTRIBUTE_FACTORY_TYPE = -1;
    public static final short LINK_LEAF_ATTRIBUTE_ID = 136;
    public static final byte LINK_LEAF_ATTRIBUTE_INDEX = 14;
    static final byte LINK_CHILD_GROUPING_FACTORY_TYPE = 4;
    public static final short LINK_CHILD_GROUPING_ID = 133;
    public static final byte LINK_CHILD_GROUPING_INDEX = 15;
    /**
     * nbAttributes and nbLinks are one past the highest index used here: attribute indexes 10 to
     * 12, link indexes 11 to 15.
     */
    public static final byte nbAttributes = 13;
    public static final short ATTR_POSITION_ID = 77;
    public static final byte ATTR_POSITION_INDEX = 10;
    public static final short ATTR_GROUPING_TYPE_ID = 75;
    public static final byte ATTR_GROUPING_TYPE_INDEX = 11;
    public static final short ATTR_MULTIPLICITY_ID = 76;
    public static final byte ATTR_MULTIPLICITY_INDEX = 12;
    public static final byte nbLinks = 16;
    /**
     * Created before the static block below, which runs afterwards in textual order and fills in
     * this class's attributes and links.
     */
    protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass, (short)65, false, 3, 5);
    private static final long serialVersionUID = 8911830864055010865L;


    /**
     * A sorted MIRTree of groupings, used to list children in position order.
     */
    public static class ByPosition extends MIRTree
    {

        public ByPosition()
        {
        }

        public ByPosition(ByPosition another)
        {
            super(another);
        }

        public ByPosition(Collection another)
        {
            this();
            // Each element is added through add, so ordering follows compare.
            for(java.util.Iterator i = another.iterator(); i.hasNext(); add(i.next()));
        }

        public Object clone()
        {
            return new ByPosition(this);
        }

        public int compare(Object anObj1, Object anObj2)
        {
            MIRGrouping aObj1 = (MIRGrouping)anObj1;
            MIRGrouping aObj2 = (MIRGrouping)anObj2;
            // Positions are shorts, so their difference cannot overflow an int. For example,
            // positions 3 and 5 give -2.
            int aComp = aObj1.getPosition() - aObj2.getPosition();
            if(aComp != 0)
                return aComp;
            // Name and then UUID break ties, so two distinct groupings at the same position both
            // stay in the tree.
            aComp = aObj1.getName().compareTo(aObj2.getName());
            if(aComp != 0)
                return aComp;
            // Maps the UUID comparison to -1, 0 or 1: smaller gives -1, equal gives 0, larger
            // gives 1.
            return ((MIRObject)anObj1).getUUID() >= ((MIRObject)anObj2).getUUID() ? ((MIRObject)anObj1).getUUID() != ((MIRObject)anObj2).getUUID() ? 1 : 0 : -1;
        }

        public int compareToKey(Object anObj, Object aKey)
        {
            short aPosition1 = ((MIRGrouping)anObj).getPosition();
            // Lookups compare by position only. A key such as 65537 truncates to 1 through
            // shortValue.
            short aPosition2 = ((Number)aKey).shortValue();
            return aPosition1 - aPosition2;
        }
    }


    public String getDisplayName()
    {
        // Builds the kind's symbol, or for a leaf the target's display name, then a multiplicity
        // suffix. For example, Sequence with "0..*" gives "(,)*", a "1" multiplicity adds nothing,
        // "2..4" gives "{2..4}", and the default "0" gives "{0}". A leaf with no target yields
        // only the suffix.
        StringBuffer result = new StringBuffer();
        switch(getGroupingType())
        {
        case 0: // '\0'
            result.append("(|)");
            break;

        case 1: // '\001'
            result.append("(,)");
            break;

        case 2: // '\002'
            if(getLeafAttribute() != null)
                result.append(getLeafAttribute().getDisplayName());
            else
            if(getLeafAssociationRole() != null)
                result.append(getLeafAssociationRole().getDisplayName());
            break;

        case 3: // '\003'
            result.append("(&)");
            break;
        }
        String mult = getMultiplicity();
        if(!mult.equals("1"))
            if(mult.equals("0..1"))
                result.append("?");
            else
            if(mult.equals("0..*"))
                result.append("*");
            else
            if(mult.equals("1..*"))
                result.append("+");
            else
                result.append("{").append(mult).append("}");
        return result.toString();
    }

    public void resolvePlaceholder(MIRObject anObj)
    {
        super.resolvePlaceholder(anObj);
    }

    static 
    {
        // The indexes and ids must match the INDEX and ID constants above, and init runs only
        // after every attribute and link is registered.
        new MIRMetaAttribute(metaClass, (byte)10, (short)77, "Position", true, "java.lang.Short", null);
        new MIRMetaAttribute(metaClass, (byte)11, (short)75, "GroupingType", true, "java.lang.Byte", "MITI.sdk.MIRGroupingType");
        new MIRMetaAttribute(metaClass, (byte)12, (short)76, "Multiplicity", true, "java.lang.String", null);
        new MIRMetaLink(metaClass, (byte)11, (short)132, "Associated", true, (byte)2, (byte)-1, (short)13, (short)49);
        new MIRMetaLink(metaClass, (byte)12, (short)134, "Parent", true, (byte)2, (byte)-1, (short)65, (short)133);
        new MIRMetaLink(metaClass, (byte)13, (short)135, "Leaf", true, (byte)0, (byte)-1, (short)18, (short)12);
        new MIRMetaLink(metaClass, (byte)14, (short)136, "Leaf", true, (byte)0, (byte)-1, (short)14, (short)22);
        new MIRMetaLink(metaClass, (byte)15, (short)133, "Child", false, (byte)3, (byte)4, (short)65, (short)134);
        metaClass.init();
    }
}
