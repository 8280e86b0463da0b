package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIRIndex is a meta model representation of an index on a class.
 * <PRE>
 * An index is used to improve the performance of relational queries.
 * To make an Index unique, the Index must be a member of a unique Key.
 *   Member Of: UnlimitedCollection  IndexMember
 * </PRE>
 * @see MIRIndexMember
 * @see MIRKey
 */
public class MIRIndex extends MIRModelObject {
   /**
    * Each count is one more than the highest slot used. Attribute slots go up to 12 (Unique) and
    * link slots up to 13 (IndexMember), giving 13 and 14.
    */
   public static final byte nbAttributes=13;
   public static final byte nbLinks=14;
   /** 
    * getClustered()/setClustered() Attribute's ID
    * @see MIRMetaAttribute
    */
   public static final short ATTR_CLUSTERED_ID=79;
   public static final byte ATTR_CLUSTERED_INDEX=10;
   /** 
    * Constructor
    */
   public MIRIndex() { init(); }
   /**
    * Copy Constructor
    * @param aMirIndex the MIRIndex to be copied
    */
   public MIRIndex(MIRIndex aMirIndex) { init(); setFrom(aMirIndex); }
   /**
    * Returns a copy of this object.
    * <br>Object.clone() has been overloaded to facilitate the implementation of clone() in derived classes.
    * Dervied classes should provide the Java cast operator when implementing clone() to define the clone method 
    * public and return the class of the object.
    */
   public Object clone() { return new MIRIndex(this);  }
   /**
    * Returns the Element Type for this object.
    */
   public short getElementType() { return (short)51; }
   /**
    * Initializes this object with argument aMirObject in order to event clone this class.
    * @param aMirObject object used to initialize this object.
    * <br>CAUTION: it is necessary to cast the argument aMirObject to your object type.
    * <br>Do not forget to call super
    */
   public void setFrom(MIRObject aMirObject) {
      super.setFrom(aMirObject);
      // Only the three simple attributes are copied here, and no link slot is set. An argument
      // that is not a MIRIndex throws ClassCastException.
      aClustered=((MIRIndex)aMirObject).aClustered;
      aGenerate=((MIRIndex)aMirObject).aGenerate;
      aUnique=((MIRIndex)aMirObject).aUnique;
   }
   /**
    * Final version of equals method. This method must not be overloaded. Implement finalEquals() in derived classes.
    * <PRE>
    * this object is equal to the arguments object if all the following are true:
    * <br>  1. arguments object is not null
    * <br>  2. the following simple attributes are identical:
    * <br>         - Clustered
    * <br>         - Generate
    * <br>         - Unique
    * <br>  3. the super class considers both objects equal
    * </PRE>
    * @param aMirIndex the Object to compare to
    * @return true if both objects are deemed equivalent according to the equivalence criteria defined in this method, false otherwise.
    */
   public final boolean finalEquals(MIRIndex aMirIndex) {
      if (aMirIndex==null) return false;
      // Links are not compared in this method. The attribute checks run before super.finalEquals
      // and short-circuit it.
      return (aClustered==aMirIndex.aClustered
           && aGenerate==aMirIndex.aGenerate
           && aUnique==aMirIndex.aUnique)
         &&super.finalEquals(aMirIndex);
   }
   /**
    * Whether this object is deemed to be equal to the input objet.
    * @param aObject the Object to compare to
    * @see #finalEquals(MIRIndex)
    */
   public boolean equals(Object aObject) {
      // A null argument passes the cast and is rejected by finalEquals. An object of another class
      // returns false through the caught ClassCastException.
      try { return finalEquals((MIRIndex)aObject); } catch (ClassCastException e) { return false; }
   }
   /**
    * True: this Index is organize data by Key value order; (Used with materialized view) and there can only be 1 clustered index on table.
    * False: this is not a Clustered Index;
    * <br>The default is false;
    */
   protected transient boolean aClustered = false;
   /**
    * Set this index to be clustered.
    * True: this Index is organize data by Key value order; (Used with materialized view) and there can only be 1 clustered index on table.
    * False: this is not a Clustered Index;
    * <br>The default is false;
    * @param aClustered to be set
    * @see #getClustered()
    * @see #getAssociatedClass()
    * @see #addAssociatedClass(MIRClass)
    * @see #removeAssociatedClass()
    */
   public final void setClustered(boolean aClustered) { this.aClustered = aClustered; }
   /**
    * this Index is organize data by Key value order; (Used with materialized view) and there can only be 1 clustered index on table.
    * TRUE: this is a Clustered Index;
    * FALSE: this is not a Clustered Index;
    * <br>The default is false;
    * @return attribute value
    * @see #setClustered(boolean)
    * @see #getAssociatedClass()
    * @see #addAssociatedClass(MIRClass)
    * @see #removeAssociatedClass()
    */
   public final boolean getClustered() { return aClustered; }
   /**
    * True: an index is generated using the primary and secondary keys
    * False: an index is not generated and must be made from Generate AIL statements
    * <br>The default is true;
    */
   protected transient boolean aGenerate = true;
   /** 
    * getGenerate()/setGenerate() Attribute's ID
    * @see MIRMetaAttribute
    */
   public static final short ATTR_GENERATE_ID=80;
   public static final byte ATTR_GENERATE_INDEX=11;
   /**
    * Set True if an index is generated using the primary and secondary keys element. 
    * setGenerate(false): an index is not generated and must be made from Generate AIL statements
    * @param aGenerate attribute value to be set
    * @see #getGenerate()
    * @see #getAssociatedClass()
    * @see #addAssociatedClass(MIRClass)
    * @see #removeAssociatedClass()
    */
   public final void setGenerate(boolean aGenerate) { this.aGenerate = aGenerate; }
   /**
    * True: an index is generated using the primary and secondary keys;
    * False: an index is not generated and must be made from Generate AIL statements
    * <br>The default is true;
    * @return attribute value
    * @see #setGenerate(boolean)
    * @see #getAssociatedClass()
    * @see #addAssociatedClass(MIRClass)
    * @see #removeAssociatedClass()
    */
   public final boolean getGenerate() { return aGenerate; }
   /**
    * Indicate if this index is unique? 1:to... condition is recommended for uniqueness.
    * <br>1 = true, 0 = false
    * <br>The default is false;
    */
   protected transient boolean aUnique = false;
   /** 
    * getUnique()/setUnique() Attribute's ID
    * @see MIRMetaAttribute
    */
   public static final short ATTR_UNIQUE_ID=81;
   public static final byte ATTR_UNIQUE_INDEX=12;
   /**
    * Whether an index is unique? Make use of the 1:to... condition
    * @param aUnique ( True if an index is unique otherwise false)
    * @see #getUnique()
    * @see #getAssociatedClass()
    * @see #addAssociatedClass(MIRClass)
    * @see #removeAssociatedClass()
    */
   public final void setUnique(boolean aUnique) { this.aUnique = aUnique; }
   /**
    * Indicate if this index is unique? Makes use of the 1:to... condition
    * default false
    * @return indicate if this index is unique? Makes use of the 1:to... condition
    * @see #setUnique(boolean)
    * @see #getAssociatedClass()
    * @see #addAssociatedClass(MIRClass)
    * @see #removeAssociatedClass()
    */
   public final boolean getUnique() { return aUnique; }
   // local alias of 'links' array index. Generated accessors use them.
   /**
    * Associated Class to-1 relationship index (an index is associated to 1 class).
    */
   public static final byte LINK_ASSOCIATED_CLASS_INDEX=11;
   public static final short LINK_ASSOCIATED_CLASS_ID=143;
   static final byte LINK_ASSOCIATED_CLASS_FACTORY_TYPE=-1;
   /**
    * Associate this index with the MIRClass aMIRClass.
    * 
    * @param aMIRClass MIRClass to associate
    * @return true if the assignation has been processed correctly.
    * @see #getAssociatedClass()
    * @see #removeAssociatedClass()
    * @see #addKey(MIRKey)
    * @see #getKey()
    * @see #removeKey()
    * @see #addIndexMember(MIRIndexMember)
    * @see #getIndexMember(String)
    * @see #getIndexMemberIterator()
    * @see #getIndexMemberByPosition()
    * @see #removeIndexMember(MIRIndexMember)
    * @see #setClustered(boolean)
    * @see #setGenerate(boolean)
    * @see #setUnique(boolean)
    */
   public final boolean addAssociatedClass(MIRClass aMIRClass) {
      // The byte 32 is the slot in the MIRClass links array that holds that class's collection of
      // indexes. removeAssociatedClass and readObject use the same slot, so all three must change
      // together.
      return addUNLink(LINK_ASSOCIATED_CLASS_INDEX,(byte)32,(byte)0,aMIRClass);
   }
   /**
    * Get this Associated Class
    * 
    * @return this Associated Class
    * @see #addAssociatedClass(MIRClass)
    * @see #removeAssociatedClass()
    * @see #addKey(MIRKey)
    * @see #getKey()
    * @see #removeKey()
    * @see #addIndexMember(MIRIndexMember)
    * @see #getIndexMember(String)
    * @see #getIndexMemberIterator()
    * @see #getIndexMemberByPosition()
    * @see #removeIndexMember(MIRIndexMember)
    * @see #getClustered()
    * @see #getGenerate()
    * @see #getUnique()
    */
   public final MIRClass getAssociatedClass() { return (MIRClass)links[LINK_ASSOCIATED_CLASS_INDEX]; }
   /**
    * Associated Class' remove
    * Just for Associate-relationships with to-1 cardinalities.
    * @see #addAssociatedClass(MIRClass)
    * @see #getAssociatedClass()
    * @return true if the assignation has been processed correctly.
    */
   public final boolean removeAssociatedClass() { // to 1
      // With no class linked this returns false. Otherwise the index is first taken out of the
      // class's collection in slot 32, while the reference is still at hand, and only then is the
      // local slot cleared.
      if (links[LINK_ASSOCIATED_CLASS_INDEX]==null) return false;
      ((MIRCollection)((MIRObject)links[LINK_ASSOCIATED_CLASS_INDEX]).links[32]).remove(this);
      links[LINK_ASSOCIATED_CLASS_INDEX] = null;
      return true;
   }
   // local alias of 'links' array index. Generated accessors use them.
   /**
    * Key 1-to-1 relationship index
    */
   public static final byte LINK_KEY_INDEX=12;
   public static final short LINK_KEY_ID=145;
   static final byte LINK_KEY_FACTORY_TYPE=-1;
   /**
    * Add this index with the MIRKey aMIRKey.
    * @see #getKey()
    * @see #removeKey()
    * @see #addAssociatedClass(MIRClass)
    * @see #getAssociatedClass()
    * @see #removeAssociatedClass()
    * @see #addIndexMember(MIRIndexMember)
    * @see #getIndexMember(String)
    * @see #getIndexMemberIterator()
    * @see #getIndexMemberByPosition()
    * @see #removeIndexMember(MIRIndexMember)
    * @see #setClustered(boolean)
    * @see #setGenerate(boolean)
    * @see #setUnique(boolean)
    */
   public final boolean addKey(MIRKey aMIRKey) {
      // Both directions are one-to-one. The call returns false and changes nothing if this index
      // already has a key or the key already has an index, so an existing pair must be removed
      // first. A null key throws NullPointerException unless this index already has a key.
      if ( links[LINK_KEY_INDEX]!=null || aMIRKey.links[MIRKey.LINK_INDEX_INDEX]!=null ) return false;
      // Both slots are set together so that getKey and the key's LINK_INDEX_INDEX slot point at
      // each other.
      links[LINK_KEY_INDEX]=aMIRKey;
      aMIRKey.links[MIRKey.LINK_INDEX_INDEX]=this;
      return true;
   }
   public final MIRKey getKey() { return (MIRKey)links[LINK_KEY_INDEX]; }
   /**
    * Key's remove
    * Just for Associate-relationships with at-most-1 cardinalities.
    * @see #addKey(MIRKey)
    * @see #getKey()
    * @return true if the assignation has been processed correctly.
    */
   public final boolean removeKey() { // to 1
      // The key's back link is cleared through the current slot before that slot is nulled;
      // swapping the two lines would leave the key still pointing at this index.
      if (links[LINK_KEY_INDEX]==null) return false;
      ((MIRObject)links[LINK_KEY_INDEX]).links[MIRKey.LINK_INDEX_INDEX] =null;
      links[LINK_KEY_INDEX] =null;
      return true;
   }
   // local alias of 'links' array index. Generated accessors use them.
   /**
    * Index Member collaboration to-n relationship index
    */
   public static final byte LINK_INDEX_MEMBER_INDEX=13;
   public static final short LINK_INDEX_MEMBER_ID=144;
   static final byte LINK_INDEX_MEMBER_FACTORY_TYPE=0;
   /**
    * Add a specific index member indicated by the MIRIndexMember aMIRIndexMember to this index.
    * @see #getIndexMember(String)
    * @see #getIndexMemberIterator()
    * @see #getIndexMemberByPosition()
    * @see #removeIndexMember(MIRIndexMember)
    * @see #addAssociatedClass(MIRClass)
    * @see #getAssociatedClass()
    * @see #removeAssociatedClass()
    * @see #addKey(MIRKey)
    * @see #getKey()
    * @see #removeKey()
    * @see #setClustered(boolean)
    * @see #setGenerate(boolean)
    * @see #setUnique(boolean)
    */
   public final boolean addIndexMember(MIRIndexMember aMIRIndexMember) {
      // The link is created from the member side. The member's LINK_INDEX_INDEX slot gets this
      // index, and this index's LINK_INDEX_MEMBER_INDEX collection gets the member, with factory
      // type 0. MIRIndexMember.addIndex makes the same call, so both entry points give the same
      // link.
      return aMIRIndexMember.addUNLink(MIRIndexMember.LINK_INDEX_INDEX,
                            LINK_INDEX_MEMBER_INDEX,
                            LINK_INDEX_MEMBER_FACTORY_TYPE,this);
   }
   /**
    * Get the number of Index Member for this index.
    * 
    * @return number of Index Member
    * @see #getIndexMember(String)
    * @see #getIndexMemberIterator()
    * @see #getIndexMemberByPosition()
    * @see #addIndexMember(MIRIndexMember)
    * @see #removeIndexMember(MIRIndexMember)
    * @see #getAssociatedClass()
    * @see #getKey()
    */
   public final int getIndexMemberCount() { return links[LINK_INDEX_MEMBER_INDEX]==null?0:((MIRCollection)links[LINK_INDEX_MEMBER_INDEX]).size(); }
   /**
    * Whether this index contains the specific Index Member referenced by the MIRIndexMember aMIRIndexMember.
    * @param aMIRIndexMember the MIRIndexMember to be found
    * @return TRUE is the specified MIRIndexMember belongs to this Index
    * @see #addIndexMember(MIRIndexMember)
    * @see #getIndexMemberIterator()
    * @see #getIndexMemberByPosition()
    * @see #getIndexMember(String)
    * @see #removeIndexMember(MIRIndexMember)
    * @see #getAssociatedClass()
    * @see #getKey()
    */
   public final boolean containsIndexMember(MIRIndexMember aMIRIndexMember) {
      return links[LINK_INDEX_MEMBER_INDEX]==null?false:((MIRCollection)links[LINK_INDEX_MEMBER_INDEX]).contains(aMIRIndexMember);
   }
   /**
    * Get the specific index member with the name aIndexMemberName
    * @param aIndexMemberName Index Member name to search for
    * @return the Index Member searched or null if it doesn't exist
    * @see #getIndexMemberCount()
    * @see #getIndexMemberIterator()
    * @see #getIndexMemberByPosition()
    * @see #addIndexMember(MIRIndexMember)
    * @see #removeIndexMember(MIRIndexMember)
    * @see #getAssociatedClass()
    * @see #getKey()
    */
   public final MIRIndexMember getIndexMember(String aIndexMemberName) {
      return links[LINK_INDEX_MEMBER_INDEX]==null?null:(MIRIndexMember)((MIRCollection)links[LINK_INDEX_MEMBER_INDEX]).get(aIndexMemberName);
   }
   /**
    * Get a unique sequential iterator over Index Member
    * List of MIRIndexMember
    * 
    * @return iterator over Index Member
    * @see #getIndexMember(String)
    * @see #getIndexMemberCount()
    * @see #getIndexMemberByPosition()
    * @see #addIndexMember(MIRIndexMember)
    * @see #removeIndexMember(MIRIndexMember)
    * @see #getAssociatedClass()
    * @see #getKey()
    */
   public final MIRIterator getIndexMemberIterator() {
      // With no collection a MIRNullIterator is returned instead of null; otherwise the iterator
      // is read-only.
      return links[LINK_INDEX_MEMBER_INDEX]==null?new MIRNullIterator(null):((MIRCollection)links[LINK_INDEX_MEMBER_INDEX]).readOnlyIterator();
   }
   /**
    * Get a specialized ByPosition collection of index member.
    * 
    * @return collection of Index Member ByPosition
    * @see #getIndexMember(String)
    * @see #getIndexMemberCount()
    * @see #getIndexMemberIterator()
    * @see #addIndexMember(MIRIndexMember)
    * @see #removeIndexMember(MIRIndexMember)
    * @see #getAssociatedClass()
    * @see #getKey()
    */
   public final MIRIndexMember.ByPosition getIndexMemberByPosition() { return (MIRIndexMember.ByPosition)(links[LINK_INDEX_MEMBER_INDEX]==null?new MIRIndexMember.ByPosition():new MIRIndexMember.ByPosition((MIRCollection)links[LINK_INDEX_MEMBER_INDEX] ));  }
   /**
    * Index Member's remove
    * Remove the item member aMIRIndexMember which belongs to this index.
    * @see #addIndexMember(MIRIndexMember)
    * @see #removeIndexMembers()
    * @param aMIRIndexMember MIRIndexMember to be removed from this index.
    * @return true if the assignation has been processed correctly.
    */
   public final boolean removeIndexMember(MIRIndexMember aMIRIndexMember) {
      return removeNULink(LINK_INDEX_MEMBER_INDEX,MIRIndexMember.LINK_INDEX_INDEX,aMIRIndexMember);
   }
   /**
    * Index Member's RemoveAll
    * <br>CAUTION: These methods should be used with caution!
    * Remove, but do not delete, all instances of MIRIndexMember from this object in the context of the 'Index Member' collaboration role.
    * @see #removeIndexMember(MIRIndexMember)
    * @see #addIndexMember(MIRIndexMember)
    */
   public final void removeIndexMembers() {
      // There is nothing to detach when the collection was never created.
      if (links[LINK_INDEX_MEMBER_INDEX]!=null) {
         removeAllNULink(LINK_INDEX_MEMBER_INDEX,MIRIndexMember.LINK_INDEX_INDEX);
      }
   }
   /**
    * Validate this object.
    * @param flags validation mode
    * @param log the log used to stored messages
    * @return true if the Validation is performed correctly, otherwise false
    */
   boolean validateClass(int flags,Log log) {
      boolean result = true;
      // super.validateClass is always evaluated. Each failed check below logs its error and clears
      // result instead of returning, so one call reports every problem found.
      result = super.validateClass(flags,log)&&result;
      // an index has at least one index member.
      if (getIndexMemberCount()==0) {
         MIRValidation.addError(log,this,"valid.INDEX_TO_INDEX_MEMBER");
         result = false;
      }
      // The attribute checks below run only when flags has the bit with value 2 set.
      if ((flags&2)!=0) {
         MIRKey key=getKey();
         if (key==null) {
            // the MIRIndexMember attributes belong to the associated class.
            if (getAssociatedClass()!=null) {
               // Without a key, each member's attribute must have the associated class itself as
               // its classifier; the test is by identity, not equals. Members with no attribute
               // are skipped here, and MIRIndexMember.validateClass reports those.
               MIRIterator iter = getIndexMemberIterator();
               while (iter.hasNext()) {
                  MIRAttribute attribute=((MIRIndexMember)iter.next()).getAttribute();
                  if (attribute!=null && attribute.getClassifier()!=getAssociatedClass()) {
                     MIRValidation.addError(log,this,"valid.INDEX_INVALID_ATTRIBUTE",attribute);
                     result = false;
                  }
               }
            }
         } else {
            // the MIRIndexMember attributes are identical to the key.
            if (getIndexMemberCount()!=key.getAttributeCount()) {
               MIRValidation.addError(log,this,"valid.INDEX_INVALID_ATTRIBUTES");
               result = false;
            } else {
               MIRIterator iter = getIndexMemberIterator();
               while (iter.hasNext()) {
                  MIRAttribute attribute=((MIRIndexMember)iter.next()).getAttribute();
                  if (attribute!=null && !key.containsAttribute(attribute)) {
                     MIRValidation.addError(log,this,"valid.INDEX_INVALID_ATTRIBUTE",attribute);
                     result = false;
                  }
               }
            } 
         }
      }
      return result;
   }
   /* ************************************************** */
   protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass,(short)51,false,3,3);
   static {
      /* MIRMetaAttributes */
      new MIRMetaAttribute(metaClass,10,(short)79,"Clustered",true,"java.lang.Boolean",null);
      // Slots 10 to 12 and IDs 79 to 81 must equal the ATTR_*_INDEX and ATTR_*_ID constants above.
      new MIRMetaAttribute(metaClass,11,(short)80,"Generate",true,"java.lang.Boolean",null);
      new MIRMetaAttribute(metaClass,12,(short)81,"Unique",true,"java.lang.Boolean",null);
      /* MIRMetaLinks */
      new MIRMetaLink(metaClass,11,(short)143,"Associated",true,(byte)2,(byte)-1,(short)13,(short)48);
      new MIRMetaLink(metaClass,12,(short)145,"",true,(byte)0,(byte)-1,(short)20,(short)153);
      // Element type 52 and link ID 147 are MIRIndexMember's element type and its LINK_INDEX_ID.
      // This pairs the to-n member link with the to-1 link declared in MIRIndexMember.
      new MIRMetaLink(metaClass,13,(short)144,"",false,(byte)3,(byte)0,(short)52,(short)147);
      // init runs only after every attribute and link has been registered.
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
      MIRKey key = getKey();
      // A key's name is preferred; an empty name falls back to the key's display name.
      if (key!=null) {
         // Display the key asociated to this index Key1 for ex
         return key.getName().length()!=0 ? key.getName() : key.getDisplayName();
      }
      // Find the first Index Member by position then by name
      MIRIndexMember minIdxMember = null;
      MIRIterator iter=getIndexMemberIterator();
      while (iter.hasNext()) {
         MIRIndexMember idxMember=(MIRIndexMember)iter.next();
         // The test keeps the lowest position, with ties going to the smaller name, which matches
         // the first two tie-breaks of MIRIndexMember.ByPosition. Example: members (2,"B"),
         // (1,"Z") and (1,"A") pick (1,"A").
         if (minIdxMember==null
         ||  idxMember.getPosition() < minIdxMember.getPosition()
         ||(idxMember.getPosition()==minIdxMember.getPosition()
         && idxMember.getName().compareTo(minIdxMember.getName())<0)
         ) {
            minIdxMember = idxMember;
         }
      }
      // The result is the class name, then "_" and the chosen member's attribute name; class
      // Orders with first attribute Id gives "Orders_Id". With no class the result starts with
      // "_", and with neither a class nor an attribute it is empty.
      StringBuffer result=new StringBuffer();
      if (getAssociatedClass()!=null)
          result.append(getAssociatedClass().getName());
      if (minIdxMember!=null && minIdxMember.getAttribute()!=null) {
         result.append("_").append(minIdxMember.getAttribute().getName());
      }
      return result.toString();
   }
   /**
    * This method is used to resolve the copy with the original object.
    * @param aObject original object to reference.
    * <p>CAUTION: Call super and cast aObject before make work!
    * @see #finalEquals(MIRIndex)
    */
   public void resolvePlaceholder(MIRObject aObject) {
      super.resolvePlaceholder(aObject);
      //no aggregation to copy
   }
   private static final long serialVersionUID = 8911830864055010851L;
   /**
    * Each simple attribute is written as its short ID followed by one byte, 1 or 0, which
    * readObject takes as the value type. Links follow, and a short -1 ends the record. Only the
    * Key and IndexMember links are written here.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
      /* ************************************************** */
      // simple attribute: Clustered:Boolean default:Boolean(false)
      stream.writeShort(ATTR_CLUSTERED_ID);
      if (aClustered==true)   stream.writeByte((byte)1);
      else if (aClustered==false) stream.writeByte((byte)0);
      /* ************************************************** */
      // simple attribute: Generate:Boolean default:Boolean(true)
      stream.writeShort(ATTR_GENERATE_ID);
      if (aGenerate==true)   stream.writeByte((byte)1);
      else if (aGenerate==false) stream.writeByte((byte)0);
      /* ************************************************** */
      // simple attribute: Unique
      stream.writeShort(ATTR_UNIQUE_ID);
      if (aUnique==true)   stream.writeByte((byte)1);
      else if (aUnique==false) stream.writeByte((byte)0);
      /* ************************************************** */
      // Key
      writeURLink(stream,LINK_KEY_ID,links[LINK_KEY_INDEX]);
      /* ************************************************** */
      // IndexMember
      writeNRLink(stream,LINK_INDEX_MEMBER_ID,(MIRCollection)links[LINK_INDEX_MEMBER_INDEX]);
      /* ************************************************** */
      // End of data marker
      stream.writeShort(-1);
   }
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      short id;
      byte valueType;
      // The fields are transient, so deserialization leaves aGenerate at the Java default of false
      // instead of its declared true. Resetting it here means a stream with no Generate entry
      // still yields true. aClustered and aUnique need no reset because their declared defaults
      // are already false.
      aGenerate=true;
      id=stream.readShort();
      // Entries are read until the -1 end marker. A ClassCastException raised while reading one
      // entry is caught and ignored, so the loop goes on with the next ID.
      while (id!=-1) {
         valueType=stream.readByte();
         try {
            // Value types 14 and 15 mark link entries; any other value type is read as a simple
            // attribute value.
            if (valueType!=14 && valueType!=15) {
               switch (id) {
                  /* ************************************************** */
                  // simple attribute: Clustered
                  case ATTR_CLUSTERED_ID:
                     // Only value types 0 and 1 set the flag. Any other type is handed to
                     // readVoid, and the field keeps its current value.
                     if      (valueType==(byte)0) aClustered=false;
                     else if (valueType==(byte)1) aClustered=true;
                     else readVoid(stream,valueType);
                     break;
                  /* ************************************************** */
                  // simple attribute: Generate
                  case ATTR_GENERATE_ID:
                     if      (valueType==(byte)0) aGenerate=false;
                     else if (valueType==(byte)1) aGenerate=true;
                     else readVoid(stream,valueType);
                     break;
                  /* ************************************************** */
                  // simple attribute: Unique
                  case ATTR_UNIQUE_ID:
                     if      (valueType==(byte)0) aUnique=false;
                     else if (valueType==(byte)1) aUnique=true;
                     else readVoid(stream,valueType);
                     break;
                  // IDs this class does not know are handed to readVoid instead of failing the
                  // read.
                  default:
                     readVoid(stream,valueType);
                     break;
               }
            } else {
               switch (id) {
                  /* ************************************************** */
                  // Associated Class
                  case LINK_ASSOCIATED_CLASS_ID:
                     // Same slot 32 and factory type 0 as addAssociatedClass.
                     readUNLink(stream,valueType,LINK_ASSOCIATED_CLASS_INDEX,(byte)32,(byte)0);
                     break;
                  /* ************************************************** */
                  // Key
                  case LINK_KEY_ID:
                     // Uses the same pair of slots as addKey.
                     readUULink(stream,valueType,LINK_KEY_INDEX,MIRKey.LINK_INDEX_INDEX);
                     break;
                  /* ************************************************** */
                  // IndexMember
                  case LINK_INDEX_MEMBER_ID:
                     readNULink(stream,valueType,LINK_INDEX_MEMBER_INDEX,LINK_INDEX_MEMBER_FACTORY_TYPE,MIRIndexMember.LINK_INDEX_INDEX);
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
