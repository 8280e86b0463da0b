package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;

/**
 * MIRIndexMember is a meta model representation of an Index Member
 * <PRE>
 * An Index Member is a member of the secondary index on a class.
 * </PRE>
 * @see MIRIndex
 */
public class MIRIndexMember extends MIRModelObject {
   /**
    * Each count is one more than the highest slot. Attributes reach slot 11 (SortOrder) and links
    * slot 12 (Index).
    */
   public static final byte nbAttributes=12;
   public static final byte nbLinks=13;
   /** 
    * getPosition()/setPosition() Attribute's ID
    * @see MIRMetaAttribute
    */
   public static final short ATTR_POSITION_ID=82;
   public static final byte ATTR_POSITION_INDEX=10;
   /** 
    * Constructor
    */
   public MIRIndexMember() { init(); }
   /**
    * Copy Constructor
    * @param aMirIndexMember the MIRIndexMember to be copied
    */
   public MIRIndexMember(MIRIndexMember aMirIndexMember) { init(); setFrom(aMirIndexMember); }
   /**
    * Returns a copy of this object.
    * <br>Object.clone() has been overloaded to facilitate the implementation of clone() in derived classes.
    * Dervied classes should provide the Java cast operator when implementing clone() to define the clone method 
    * public and return the class of the object.
    */
   public Object clone() { return new MIRIndexMember(this);  }
   /**
    * Returns the Element Type for this object.
    */
   public short getElementType() { return (short)52; }
   /**
    * Initializes this object with argument aMirObject in order to event clone this class.
    * @param aMirObject object used to initialize this object.
    * <br>CAUTION: it is necessary to cast the argument aMirObject to your object type.
    * <br>Do not forget to call super
    */
   public void setFrom(MIRObject aMirObject) {
      super.setFrom(aMirObject);
      // Only position and sort order are copied, and no link slot is set.
      aPosition=((MIRIndexMember)aMirObject).aPosition;
      aSortOrder=((MIRIndexMember)aMirObject).aSortOrder;
   }
   /**
    * Final version of equals method. This method must not be overloaded. Implement finalEquals() in derived classes.
    * <PRE>
    * this object is equal to the arguments object if all the following are true:
    * <br>  1. arguments object is not null
    * <br>  2. the following simple attributes are identical:
    * <br>         - Position
    * <br>         - SortOrder
    * <br>  3. the super class considers both objects equal
    * </PRE>
    * @param aMirIndexMember the Object to compare to
    * @return true if both objects are deemed equivalent according to the equivalence criteria defined in this method, false otherwise.
    */
   public final boolean finalEquals(MIRIndexMember aMirIndexMember) {
      if (aMirIndexMember==null) return false;
      return (aPosition==aMirIndexMember.aPosition
           && aSortOrder==aMirIndexMember.aSortOrder)
         &&super.finalEquals(aMirIndexMember);
   }
   /**
    * Whether this object is deemed to be equal to the input objet.
    * @param aObject the Object to compare to
    * @see #finalEquals(MIRIndexMember)
    */
   public boolean equals(Object aObject) {
      // A null argument is rejected by finalEquals, and an object of another class returns false
      // through the caught ClassCastException.
      try { return finalEquals((MIRIndexMember)aObject); } catch (ClassCastException e) { return false; }
   }
   /**
    * position of attribute within the Index.
    * <br>The default is 0;
    */
   protected transient short aPosition = 0;
   /**
    * Set the position of attribute within the Index.
    * @param aPosition attribute value to be set
    * @see #getPosition()
    * @see #addIndex(MIRIndex)
    * @see #getIndex()
    * @see #removeIndex()
    */
   public final void setPosition(short aPosition) { this.aPosition = aPosition; }
   /**
    * the position in the index for a specific attribute.
    * <br>The default is 0;
    * @return attribute value
    * @see #setPosition(short)
    * @see #addIndex(MIRIndex)
    * @see #getIndex()
    * @see #removeIndex()
    */
   public final short getPosition() { return aPosition; }
   /**
    * defines the sort order position
    * 1 = ascending
    * -1 = descending
    * <br>The default is 0;
    */
   protected transient byte aSortOrder = 0;
   /** 
    * getSortOrder()/setSortOrder() Attribute's ID
    * @see MIRMetaAttribute
    */
   public static final short ATTR_SORT_ORDER_ID=83;
   public static final byte ATTR_SORT_ORDER_INDEX=11;
   /**
    * Set defines the sort order position
    * 1 = ascending
    * -1 = descending
    * @param aSortOrder attribute value to be set
    * @see #getSortOrder()
    * @see #addIndex(MIRIndex)
    * @see #getIndex()
    * @see #removeIndex()
    */
   public final void setSortOrder(byte aSortOrder) { this.aSortOrder = aSortOrder; }
   /**
    * Stipulates either ascending or descending index order
    * 1 = ascending index order
    * -1 = descending index order
    * <br>The default is 0;
    * @return attribute value
    * @see #setSortOrder(byte)
    * @see #addIndex(MIRIndex)
    * @see #getIndex()
    * @see #removeIndex()
    */
   public final byte getSortOrder() { return aSortOrder; }
   // local alias of 'links' array index. Generated accessors use them.
   /**
    * Attribute to-1 relationship index
    */
   public static final byte LINK_ATTRIBUTE_INDEX=11;
   public static final short LINK_ATTRIBUTE_ID=146;
   static final byte LINK_ATTRIBUTE_FACTORY_TYPE=-1;
   /**
    * Add an Attribute indicated by the MIRAttribute aMIRAttribute to this index member.
    * @see #getAttribute()
    * @see #removeAttribute()
    * @see #addIndex(MIRIndex)
    * @see #getIndex()
    * @see #removeIndex()
    * @see #setPosition(short)
    * @see #setSortOrder(byte)
    */
   public final boolean addAttribute(MIRAttribute aMIRAttribute) {
      // Byte 19 is the slot in MIRAttribute's links that holds its index members. removeAttribute
      // and readObject use the same slot.
      return addUNLink(LINK_ATTRIBUTE_INDEX,
                            (byte)19,
                            (byte)4,aMIRAttribute);
   }
   /**
    * Get this Attribute
    * 
    * @return this Attribute
    * @see #addAttribute(MIRAttribute)
    * @see #removeAttribute()
    * @see #addIndex(MIRIndex)
    * @see #getIndex()
    * @see #removeIndex()
    * @see #getPosition()
    * @see #getSortOrder()
    */
   public final MIRAttribute getAttribute() { return (MIRAttribute)links[LINK_ATTRIBUTE_INDEX]; }
   /**
    * the relationship between an IndexMember instance and an Attribute instance
    * is deleted.
    * @see #addAttribute(MIRAttribute)
    * @see #getAttribute()
    * @return true if the assignation has been processed correctly.
    */
   public final boolean removeAttribute() { // to 1
      if (links[LINK_ATTRIBUTE_INDEX]==null) return false;
      ((MIRCollection)((MIRObject)links[LINK_ATTRIBUTE_INDEX]).links[19]).remove(this);
      links[LINK_ATTRIBUTE_INDEX] = null;
      return true;
   }
   // local alias of 'links' array index. Generated accessors use them.
   /**
    * Index to-1 relationship index
    */
   public static final byte LINK_INDEX_INDEX=12;
   public static final short LINK_INDEX_ID=147;
   static final byte LINK_INDEX_FACTORY_TYPE=-1;
   /**
    * Add an Index indicated by the MIRIndex aMIRIndex to this index member.
    * @see #getIndex()
    * @see #removeIndex()
    * @see #addAttribute(MIRAttribute)
    * @see #getAttribute()
    * @see #setPosition(short)
    * @see #setSortOrder(byte)
    */
   public final boolean addIndex(MIRIndex aMIRIndex) {
      // This is the same call as MIRIndex.addIndexMember, so the link is identical whichever side
      // creates it.
      return addUNLink(LINK_INDEX_INDEX,
                            MIRIndex.LINK_INDEX_MEMBER_INDEX,
                            MIRIndex.LINK_INDEX_MEMBER_FACTORY_TYPE,aMIRIndex);
   }
   /**
    * Get this Index
    * 
    * @return this Index
    * @see #addIndex(MIRIndex)
    * @see #removeIndex()
    * @see #addAttribute(MIRAttribute)
    * @see #getAttribute()
    * @see #getPosition()
    * @see #getSortOrder()
    */
   public final MIRIndex getIndex() { return (MIRIndex)links[LINK_INDEX_INDEX]; }
   /**
    * Index's remove
    * Just for Associate-relationships with to-1 cardinalities.
    * @see #addIndex(MIRIndex)
    * @see #getIndex()
    * @return true if the assignation has been processed correctly.
    */
   public final boolean removeIndex() { // to 1
      // The member leaves the index's collection before its own slot is cleared, while the
      // reference is still at hand.
      if (links[LINK_INDEX_INDEX]==null) return false;
      ((MIRCollection)((MIRObject)links[LINK_INDEX_INDEX]).links[MIRIndex.LINK_INDEX_MEMBER_INDEX]).remove(this);
      links[LINK_INDEX_INDEX] = null;
      return true;
   }
   /**
    * Validate this object.
    * @param flags validation mode
    * @param log the log used to stored messages
    * @return true if the Validation is performed correctly, otherwise false
    */
   boolean validateClass(int flags,Log log) {
      boolean result = true;
      result = super.validateClass(flags,log)&&result;
      // an index member refers to an attribute
      if (getAttribute()==null) {
         MIRValidation.addError(log,this,"valid.INDEX_MEMBER_TO_ATTRIBUTE");
         result = false;
      }
      return result;
   }
   /* ************************************************** */
   // Comparator used to sort collection in ascending order with sorting key "ByPosition".
   public static class ByPosition extends MIRTree {
      public ByPosition() {}
      public ByPosition(ByPosition aByPosition) { super(aByPosition); }
      public ByPosition(Collection aCollection) { this(); for (java.util.Iterator iter=aCollection.iterator();iter.hasNext();) { add(iter.next()); } }
      public Object clone() { return new ByPosition(this);  }
      /**
       * A member's position is compared to a Number key by its shortValue. Two shorts differ by at
       * most 65535, so the int difference cannot overflow. Example: position 3 against key 5 gives
       * -2.
       */
      public int compareToKey(Object element,Object key) { return ((MIRIndexMember)element).getPosition()-((Number)key).shortValue(); }
      public int compare(Object element0,Object element1) {
         int idxPos0 = ((MIRIndexMember)element0).getPosition();
         int idxPos1 = ((MIRIndexMember)element1).getPosition();
         // This is the same overflow-free subtraction as compareToKey; name and then UUID only
         // break ties.
         int result = idxPos0-idxPos1;
         if (result!=0) { return result; }
         result = ((MIRIndexMember)element0).getName().compareTo(((MIRIndexMember)element1).getName());
         if (result!=0) { return result; }
         // element0 > element1 ? UUID1-UUID2 : UUID2-UUID1;
         // but this causes an integer overflow if UUID1-UUID2 < -2147483648
         if (((MIRObject)element0).getUUID()<((MIRObject)element1).getUUID()) result = -1;
         else if (((MIRObject)element0).getUUID()==((MIRObject)element1).getUUID()) result = 0;
         else result = 1;        // getUUID1 > UUID2
         return result;
      }
   }
   /* ************************************************** */
   protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass,(short)52,false,2,2);
   static {
      /* MIRMetaAttributes */
      new MIRMetaAttribute(metaClass,10,(short)82,"Position",true,"java.lang.Short",null);
      new MIRMetaAttribute(metaClass,11,(short)83,"SortOrder",true,"java.lang.Byte","MITI.sdk.MIRSortOrderType");
      /* MIRMetaLinks */
      new MIRMetaLink(metaClass,11,(short)146,"",true,(byte)0,(byte)-1,(short)14,(short)18);
      // Element type 51 is MIRIndex. Naming MIRIndex.LINK_INDEX_MEMBER_ID pairs this to-1 link
      // with the index's to-n member link.
      new MIRMetaLink(metaClass,12,(short)147,"",true,(byte)2,(byte)-1,(short)51,MIRIndex.LINK_INDEX_MEMBER_ID);
      metaClass.init();
   }
   static public MIRMetaClass staticGetMetaClass() { return metaClass; }
   /**
    * @return This class' meta class
    * @see MIRMetaClass
    */
   public MIRMetaClass getMetaClass() { return metaClass; }
   /**
    * Display name
    * @see MIRObject#getDisplayName()
    */
   public String getDisplayName() {
      // IDX1_attribute1
      StringBuffer result=new StringBuffer();
      // An index named IDX1 with attribute Col gives "IDX1_Col". An unnamed index uses its display
      // name, which MIRIndex builds from attribute names rather than member display names, so the
      // two methods never call each other in a loop. Without an attribute the result ends in "_".
      MIRObject o=getIndex();
      if (o!=null) {
         result.append(o.getName().length()==0 ? o.getDisplayName() : o.getName()).append("_");
      }
      o=getAttribute();
      if (o!=null) {
         result.append(o.getName());
      }
      return result.toString();
   }
   /**
    * This method is used to resolve the copy with the original object.
    * @param aObject original object to reference.
    * <p>CAUTION: Call super and cast aObject before make work!
    * @see #finalEquals(MIRIndexMember)
    */
   public void resolvePlaceholder(MIRObject aObject) {
      super.resolvePlaceholder(aObject);
      //no aggregation to copy
   }
   private static final long serialVersionUID = 8911830864055010852L;
   /**
    * The Index link is not written by the member. MIRIndex.writeObject writes its members as a
    * collection under LINK_INDEX_MEMBER_ID, and readObject here still accepts an Index entry.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
      /* ************************************************** */
      // simple attribute: position:short
      writeShort(stream,ATTR_POSITION_ID,aPosition);
      /* ************************************************** */
      // simple attribute: sortOrder:MIRSortOrderType
      writeByte(stream,ATTR_SORT_ORDER_ID,aSortOrder);
      /* ************************************************** */
      // Attribute
      writeURLink(stream,LINK_ATTRIBUTE_ID,links[LINK_ATTRIBUTE_INDEX]);
      /* ************************************************** */
      // End of data marker
      stream.writeShort(-1);
   }
   /**
    * No defaults are restored before the loop. The declared defaults of both transient fields are
    * 0, the same as Java's, so absent entries leave them at 0.
    */
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      short id;
      byte valueType;
      id=stream.readShort();
      while (id!=-1) {
         valueType=stream.readByte();
         try {
            if (valueType!=14 && valueType!=15) {
               switch (id) {
                  /* ************************************************** */
                  // simple attribute: Position
                  case ATTR_POSITION_ID:
                     // A value type of 2 ends the entry without reading a value and leaves
                     // aPosition unchanged.
                     if (valueType==2) break;
                     // The value is narrowed to short, keeping the low 16 bits, so a stored 70000
                     // becomes 4464.
                     aPosition=(short)(int)readInteger(stream,valueType);
                     break;
                  /* ************************************************** */
                  // simple attribute: SortOrder
                  case ATTR_SORT_ORDER_ID:
                     if (valueType==2) break;
                     // The value is narrowed to byte, keeping the low 8 bits, so a stored 255
                     // becomes -1.
                     aSortOrder=(byte)(int)readInteger(stream,valueType);
                     break;
                  default:
                     readVoid(stream,valueType);
                     break;
               }
            } else {
               switch (id) {
                  /* ************************************************** */
                  // Attribute
                  case LINK_ATTRIBUTE_ID:
                     // Same slot 19 and factory type 4 as addAttribute.
                     readUNLink(stream,valueType,LINK_ATTRIBUTE_INDEX,(byte)19,(byte)4);
                     break;
                  /* ************************************************** */
                  // Index
                  case LINK_INDEX_ID:
                     // Same slots and factory type as addIndex.
                     readUNLink(stream,valueType,LINK_INDEX_INDEX,MIRIndex.LINK_INDEX_MEMBER_INDEX,MIRIndex.LINK_INDEX_MEMBER_FACTORY_TYPE);
                     break;
                  default:
                     readVoid(stream,valueType);
                     break;
               }
            }
         } catch (ClassCastException e) { }
         id=stream.readShort();
      }
   }
}
