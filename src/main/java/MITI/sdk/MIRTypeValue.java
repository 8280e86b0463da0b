package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

/** Smallest division of an enumeration datatype.
 */  
 public class MIRTypeValue extends MIRModelObject
{
  /***************************************************************************************************/
  /** Attributes  *********************************************************************************/
  /***************************************************************************************************/
  /** Number of attributes defined in the MetaClass. */
  public static final byte nbAttributes = 12;
  
  /***************************************************************************************************/
  /** Links  **************************************************************************************/
  /***************************************************************************************************/
  /** Number of Links defined in the MetaClass. */
  public static final byte nbLinks = 15;
  
  /***************************************************************************************************/
  /** Constructors  *******************************************************************************/
  /***************************************************************************************************/
  /** Constructor. */
  public MIRTypeValue()
  {
    init();
  }
  /**
   * Copy Constructor.
   * @param source Object to copy.
   */
  public MIRTypeValue(MIRTypeValue source)
  {
    init();
    setFrom(source);
  }
  /**
   * Clones the object.
   * @return A clone of the object.
   */
  public Object clone(){return new MIRTypeValue(this);}
  /**
   * Gets the type of the element.
   * @return the type of the element.
   */
  public short getElementType(){return 7;}
  
  /***************************************************************************************************/
  /**  Object Mutators *****************************************************************************/
  /***************************************************************************************************/
  /**
   * Copies all the fields from a MIRTypeValue.
   * @param source MIRTypeValue to copy.
   */
  public void setFrom(MIRObject source)
  {
    super.setFrom(source);
    // source must be a MIRTypeValue. Any other MIRObject fails here with ClassCastException after
    // super.setFrom has already copied the inherited fields.
    aPosition = ((MIRTypeValue)source).aPosition;
    aValue = ((MIRTypeValue)source).aValue;
  }
  /**
   * Indicates whether the two MIRTypeValues have All their fields equal.
   * @param o MIRElement to test.
   * @return Indicates whether the MIRElement is equal to the MIRTypeValue.
   */
  public final boolean finalEquals(MIRTypeValue o)
  {
    if(o == null)
      return false;
    // This class's fields are compared first, then the inherited ones through super.finalEquals.
    return ((aPosition == o.aPosition)
             && aValue.equals(o.aValue)
             && super.finalEquals(o));
  }
  /**
   * Indicates whether two MIRTypeValue have All fields equals.
   * @param o Object to test.
   * @return Indicates whether the objects have All fields equals.
   */
  public boolean equals(Object o)
  {
    try
    {
      // A null argument casts without error and reaches the null check in finalEquals. Any
      // non-MIRTypeValue is caught below and gives false.
      return (finalEquals((MIRTypeValue)o));
    }
    catch(ClassCastException e)
    {
      return false;
    }
  }
  
  /***************************************************************************************************/
  /** Attribute Position mutators ***************************************************************/
  /***************************************************************************************************/
   /**
   * Attribute Position.
   * @see #getPosition
   * @see #setPosition(short)
   */
  protected transient short aPosition = (short)0;
  /** Access id for the Position attribute. */
  public static final short ATTR_POSITION_ID = 162;
  /** Access index for the Position attribute. */
  public static final byte ATTR_POSITION_INDEX = 10;
  /**
   * Sets the Position.
   * @param value The value to assign
   */
  public final void setPosition(short value){aPosition = value;}
  /**
   * Gets the Position.
   * @return The Position.
   */
  public final short getPosition(){return aPosition;}
  
  /**
   * Attribute Value.
   * @see #getValue
   * @see #setValue(String)
   */
  protected transient String aValue = "";
  /** Access id for the Value attribute. */
  public static final short ATTR_VALUE_ID = 163;
  /** Access index for the Value attribute. */
  public static final byte ATTR_VALUE_INDEX = 11;
  /**
   * Sets the Value.
   * @param value The value to assign
   */
  public final void setValue(String value) {
      // Order matters here. The derived-type link is dropped before aValue changes and re-added
      // after, so the derived type re-inserts this object under the new value. If the re-add
      // fails, the old value is restored and the link re-added under it before throwing, leaving
      // the object linked as before.
      MIRDerivedType derivedType = getDerivedType();
      if (derivedType != null) {
          removeDerivedType();
          String oldValue = aValue;
          aValue = value;
          if (!addDerivedType(derivedType)) {
              aValue = oldValue;
              addDerivedType(derivedType);
              throw new IllegalArgumentException("The DerivedType already contains a TypeValue with this value.");
          }
      }
      else {
          // Without a derived type the value is stored with no uniqueness check.
          aValue = value;
      }
  }
  /**
   * Gets the Value.
   * @return The Value.
   */
  public final String getValue(){return aValue;}
    
  // ID of the DerivedType link
  static final byte LINK_DERIVED_TYPE_FACTORY_TYPE = -1;
  /**
   * The ID is the stream tag readObject switches on. The highest link index here, 14, is one below
   * nbLinks.
   */
  public static final short LINK_DERIVED_TYPE_ID =(short)256;
  public static final byte LINK_DERIVED_TYPE_INDEX = (byte)11;
  
  // ID of the BusinessRule link
  static final byte LINK_BUSINESS_RULE_FACTORY_TYPE = -1;
  public static final short LINK_BUSINESS_RULE_ID =(short)257;
  public static final byte LINK_BUSINESS_RULE_INDEX = (byte)12;
  
  // ID of the SourceOfTypeValueMap link
  static final byte LINK_SOURCE_OF_TYPE_VALUE_MAP_FACTORY_TYPE = 0;
  public static final short LINK_SOURCE_OF_TYPE_VALUE_MAP_ID =(short)254;
  public static final byte LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX = (byte)13;
  
  // ID of the DestinationOfTypeValueMap link
  static final byte LINK_DESTINATION_OF_TYPE_VALUE_MAP_FACTORY_TYPE = 0;
  public static final short LINK_DESTINATION_OF_TYPE_VALUE_MAP_ID =(short)255;
  public static final byte LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX = (byte)14;
  
  /***************************************************************************************************/
  /**  Link DerivedType mutators *******************************************************************/
  /***************************************************************************************************/
  /**
   * Adds the MIRDerivedType to the MIRTypeValue.
   * <p>
   * This method can add only one MIRDerivedType.
   * Removes innerly the MIRDerivedType and add the new one otherwise.
   * @param value MIRDerivedType to add.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean addDerivedType(MIRDerivedType value)
  {
    // The derived type keeps this value in its collection at slot 20, the same slot
    // removeDerivedType and readObject use.
    return addUNLink(LINK_DERIVED_TYPE_INDEX,
                     (byte)20,
                     (byte)6,
                     value);
  }
  /**
   * Gets the MIRDerivedType of the MIRTypeValue.
   * @return the MIRDerivedType of the MIRTypeValue, or null if there is no MIRDerivedType.
   */
  public final MIRDerivedType getDerivedType()
  {
    return (MIRDerivedType)links[LINK_DERIVED_TYPE_INDEX];
  }
  /**
   * Removes the MIRDerivedType from the MIRTypeValue.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeDerivedType()
  {
    // Returns false when unlinked. Otherwise the derived type's slot-20 collection drops this
    // before this slot is cleared, while the slot still reaches it.
    if(links[LINK_DERIVED_TYPE_INDEX] == null)
      return false;
    ((MIRCollection)((MIRObject)links[LINK_DERIVED_TYPE_INDEX]).links[20]).remove(this);
    links[LINK_DERIVED_TYPE_INDEX] = null;
    return true;
  }
  
 /**************************************************************************************************/
  /**  Link BusinessRule mutators ******************************************************************/
  /**************************************************************************************************/
  /**
   * Adds the MIRBusinessRule to the MIRTypeValue.
   * <p>
   * This method can add only one MIRBusinessRule.
   * Removes innerly the MIRBusinessRule and add the new one otherwise.
   * @param value MIRBusinessRule to add.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean addBusinessRule(MIRBusinessRule value)
  {
    // 12 is the business rule's slot for this value, repeated in removeBusinessRule and
    // readObject.
    return addUNLink(LINK_BUSINESS_RULE_INDEX,
                     (byte)12,
                     (byte)6,
                     value);
  }
  /**
   * Gets the MIRBusinessRule of the MIRTypeValue.
   * @return the MIRBusinessRule of the MIRTypeValue, or null if there is no MIRBusinessRule.
   */
  public final MIRBusinessRule getBusinessRule()
  {
    return (MIRBusinessRule)links[LINK_BUSINESS_RULE_INDEX];
  }
  /**
   * Removes the MIRBusinessRule from the MIRTypeValue.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeBusinessRule()
  {
    // Returns false when unlinked. Otherwise the rule's slot-12 collection drops this before this
    // slot is cleared.
    if(links[LINK_BUSINESS_RULE_INDEX] == null)
      return false;
    ((MIRCollection)((MIRObject)links[LINK_BUSINESS_RULE_INDEX]).links[12]).remove(this);
    links[LINK_BUSINESS_RULE_INDEX] = null;
    return true;
  }
  
  /**************************************************************************************************/
  /**  Link SourceOfTypeValueMap mutators **********************************************************/
  /**************************************************************************************************/
  /**
   * Adds the MIRTypeValueMap to the SourceOfTypeValueMap Collection of the MIRTypeValue.
   * @param value Link to add.
   * @return Indicates whether innerly generated link has been created.
   */
  public final boolean addSourceOfTypeValueMap(MIRTypeValueMap value)
  {
    // The map builds the link from its own side with 8 as its slot for the source value.
    // Destination uses 9, so swapping the two would file the map under the wrong end.
    return value.addUNLink((byte)8,
                           LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX,
                           LINK_SOURCE_OF_TYPE_VALUE_MAP_FACTORY_TYPE,
                           this);
  }
  /**
   * Gets the number of MIRTypeValueMaps of the MIRTypeValue.
   * @return the number of MIRTypeValueMaps of the MIRTypeValue.
   */
  public final int getSourceOfTypeValueMapCount()
  {
    // A null slot means no source map was ever linked: count 0, contains false, get null, empty
    // iterator.
    if(links[LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX] == null)
      return 0;
    return ((MIRCollection)links[LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX]).size();
  }
  /**
   * Indicates whether the MIRTypeValueMap is in the SourceOfTypeValueMap Collection of the MIRTypeValue.
   * @param value MIRTypeValueMap to test.
   * @return Indicates whether the MIRTypeValueMap is in the MIRTypeValue.
   */
  public final boolean containsSourceOfTypeValueMap(MIRTypeValueMap value)
  {
    if(links[LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX] == null)
      return false;
    return ((MIRCollection)links[LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX]).contains(value);
  }
  /**
   * Gets the MIRTypeValueMap with the given Name from the SourceOfTypeValueMap Collection of the MIRTypeValue.
   * @param name Name of the link to get.
   * @return the MIRTypeValueMap with the given Name.
   */
  public final MIRTypeValueMap getSourceOfTypeValueMap(String name)
  {
    if(links[LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX] == null)
      return null;
    return (MIRTypeValueMap)((MIRCollection)links[LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX]).get(name);
  }
  /**
   * Gets an Iterator on the MIRTypeValueMaps of the MIRTypeValue.
   * Notice that this iterator doesn't allow to make modifications of the collection.
   * @return an Iterator on the MIRTypeValueMaps of the MIRTypeValue.
   */
  public final MIRIterator getSourceOfTypeValueMapIterator()
  {
    if(links[LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX] == null)
      return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX]).readOnlyIterator();
  }
  /**
   * Removes the MIRTypeValueMap to the SourceOfTypeValueMap Collection of the MIRTypeValue.
   * note that removing a Link will not destroy the object pointed by the link.
   * @param value MIRTypeValueMap to remove.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeSourceOfTypeValueMap(MIRTypeValueMap value)
  {
    return removeNULink(LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX,
                        (byte)8,
                         value);
  }
  /**
   * Removes all the MIRTypeValueMaps to the SourceOfTypeValueMap Collection of the MIRTypeValue.
   * Note that removing a Link will not destroy the object pointed by the link.
   */
  public final void removeSourceOfTypeValueMaps()
  {
    if(links[LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX] == null)
      return;
    removeAllNULink(LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX,
                    (byte)8);
  }
  
  /**************************************************************************************************/
  /**  Link DestinationOfTypeValueMap mutators *****************************************************/
  /**************************************************************************************************/
  /**
   * Adds the MIRTypeValueMap to the DestinationOfTypeValueMap Collection of the MIRTypeValue.
   * @param value Link to add.
   * @return Indicates whether innerly generated link has been created.
   */
  public final boolean addDestinationOfTypeValueMap(MIRTypeValueMap value)
  {
    // 9 is the map's slot for its destination value and recurs in removeDestinationOfTypeValueMap,
    // removeDestinationOfTypeValueMaps and readObject.
    return value.addUNLink((byte)9,
                           LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX,
                           LINK_DESTINATION_OF_TYPE_VALUE_MAP_FACTORY_TYPE,
                           this);
  }
  /**
   * Gets the number of MIRTypeValueMaps of the MIRTypeValue.
   * @return the number of MIRTypeValueMaps of the MIRTypeValue.
   */
  public final int getDestinationOfTypeValueMapCount()
  {
    // A null slot means no destination map was ever linked, so the count is 0.
    if(links[LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX] == null)
      return 0;
    return ((MIRCollection)links[LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX]).size();
  }
  /**
   * Indicates whether the MIRTypeValueMap is in the DestinationOfTypeValueMap Collection of the MIRTypeValue.
   * @param value MIRTypeValueMap to test.
   * @return Indicates whether the MIRTypeValueMap is in the MIRTypeValue.
   */
  public final boolean containsDestinationOfTypeValueMap(MIRTypeValueMap value)
  {
    if(links[LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX] == null)
      return false;
    return ((MIRCollection)links[LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX]).contains(value);
  }
  /**
   * Gets the MIRTypeValueMap with the given Name from the DestinationOfTypeValueMap Collection of the MIRTypeValue.
   * @param name Name of the link to get.
   * @return the MIRTypeValueMap with the given Name.
   */
  public final MIRTypeValueMap getDestinationOfTypeValueMap(String name)
  {
    if(links[LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX] == null)
      return null;
    return (MIRTypeValueMap)((MIRCollection)links[LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX]).get(name);
  }
  /**
   * Gets an Iterator on the MIRTypeValueMaps of the MIRTypeValue.
   * Notice that this iterator doesn't allow to make modifications of the collection.
   * @return an Iterator on the MIRTypeValueMaps of the MIRTypeValue.
   */
  public final MIRIterator getDestinationOfTypeValueMapIterator()
  {
    if(links[LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX] == null)
      return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX]).readOnlyIterator();
  }
  /**
   * Removes the MIRTypeValueMap to the DestinationOfTypeValueMap Collection of the MIRTypeValue.
   * note that removing a Link will not destroy the object pointed by the link.
   * @param value MIRTypeValueMap to remove.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeDestinationOfTypeValueMap(MIRTypeValueMap value)
  {
    return removeNULink(LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX,
                        (byte)9,
                         value);
  }
  /**
   * Removes all the MIRTypeValueMaps to the DestinationOfTypeValueMap Collection of the MIRTypeValue.
   * Note that removing a Link will not destroy the object pointed by the link.
   */
  public final void removeDestinationOfTypeValueMaps()
  {
    if(links[LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX] == null)
      return;
    removeAllNULink(LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX,
                    (byte)9);
  }

  /***************************************************************************************************/
  /**  MetaData  ***********************************************************************************/
  /***************************************************************************************************/
  /** MetaDatas */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass, 
                                                             (short)7, 
                                                             false, 
                                                             2, 
                                                             4);
  /**
   * metaClass above is created first by textual order. The 7 passed to it matches getElementType.
   */
  static
  {
    // The attribute IDs registered here are the same tags writeObject and readObject use for
    // Position and Value.
    new MIRMetaAttribute(metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position",
                         true, "java.lang.Short", null);
    new MIRMetaAttribute(metaClass, ATTR_VALUE_INDEX, ATTR_VALUE_ID, "Value", 
                         true, "java.lang.String", null);
    new MIRMetaLink(metaClass, LINK_DERIVED_TYPE_INDEX, LINK_DERIVED_TYPE_ID, "", true,
                    (byte)2, LINK_DERIVED_TYPE_FACTORY_TYPE, (short)5, (short)85);
    new MIRMetaLink(metaClass, LINK_BUSINESS_RULE_INDEX, LINK_BUSINESS_RULE_ID, "", true,
                    (byte)2, LINK_BUSINESS_RULE_FACTORY_TYPE, (short)100, (short)31);
    new MIRMetaLink(metaClass, LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX, LINK_SOURCE_OF_TYPE_VALUE_MAP_ID, "SourceOf", false,
                    (byte)1, LINK_SOURCE_OF_TYPE_VALUE_MAP_FACTORY_TYPE, (short)48, (short)258);
    new MIRMetaLink(metaClass, LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX, LINK_DESTINATION_OF_TYPE_VALUE_MAP_ID, "DestinationOf", false,
                    (byte)1, LINK_DESTINATION_OF_TYPE_VALUE_MAP_FACTORY_TYPE, (short)48, (short)259);
    // init runs once, after both attributes and all four links are registered.
    metaClass.init();
  }
  public static MIRMetaClass staticGetMetaClass(){return metaClass;}
  /** Get the MetaClass of the object. */
  public MIRMetaClass getMetaClass(){return metaClass;}
  
  /**************************************************************************************************/
  /**  Order on Type values ************************************************************************/
  /**************************************************************************************************/
  /**
   * DataStructures ORDER On TypeValues.
   * <p>
   * TypeValues are ordered by increasing position, then by name, then by UUID.
   * @see MITI.util.MIRTree
   */
  public static class ByPosition extends MIRTree
  {
   /**
    * Constructor.
    */
    public ByPosition(){super();}
   /**
    * Copy Constructor.
    */
    public ByPosition(ByPosition source){super(source);}
    /**
     * Constructor.
     */
    public  ByPosition(Collection collection){
      this();
      // Every element must be a MIRTypeValue, because compare casts each one.
      for(Object element : collection)
        add(element);
    }
    /**
     * Clones the Collection.
     * @return A clone of the Collection.
     */
    public Object clone(){return new MIRTypeValue.ByPosition(this);}
    /**
     * Compares the first parameter with the second one.
     * @param o1 Object to compare.
     * @param o2 Object to compare.
     * @return	a negative integer, zero, or a positive integer as this object
     *			is less than, equal to, or greater than the specified object.
     */
    public int compare(Object o1, Object o2)
    {
      int value;
      // Positions are shorts promoted to int, so the difference cannot overflow: 32767 - (-32768)
      // = 65535.
      value = ((MIRTypeValue)o1).getPosition() - ((MIRTypeValue)o2).getPosition();
      if(value != 0)
        return value;
      // Ties on position fall back to the name, which must not be null here.
      value = ((MIRTypeValue)o1).getName().compareTo(((MIRTypeValue)o2).getName());
      if(value != 0)
        return value;
      // UUIDs are compared with < and == rather than subtracted, giving -1, 0 or 1. Entries equal
      // in position and name still keep a fixed order when their UUIDs differ.
      return ((((MIRObject)o1).getUUID() < ((MIRObject)o2).getUUID()) ?
              -1 :
              ((((MIRObject)o1).getUUID() == ((MIRObject)o2).getUUID()) ? 0 : 1));
    }
     /**
     * Compares the first parameter with a key.
     * @param o1 Object to compare.
     * @param key Key.
     * @return	a negative integer, zero, or a positive integer as this object
     *			is less than, equal to, or greater than the specified object.
     */
    public int compareToKey(Object o1, Object key)
    {
      // Key lookups match on position only. The key may be any Number but is narrowed with
      // shortValue, so 70000 is looked up as 4464.
      return ((MIRTypeValue)o1).getPosition() - ((Number)key).shortValue();
    }
  }
  
  /**************************************************************************************************/
  /**  Others  *************************************************************************************/
  /**************************************************************************************************/
  /**
   * Gets a string representation of the MIRObject.
   * @return the Name if it is not empty, the Value otherwise.
   */
  public String getDisplayName()
  {
    // The name wins when non-empty. With name "" and value "RED" the result is "RED".
    if(getName().length() != 0)
      return getName();
    return getValue();
  }
  /**
   * Replaces the placeholder passed in parameter by this object,
   * moving its TypeValueMap links over.
   * @param oldReference Reference being replaced.
   */
  public void resolvePlaceholder(MIRObject oldReference)
  {
    super.resolvePlaceholder(oldReference);
    // oldReference must be a MIRTypeValue; otherwise this cast fails after super has already run.
    MIRTypeValue oldRef = (MIRTypeValue)oldReference;
    // A fresh iterator is taken on each pass, because each pass removes from the collection being
    // iterated. The loop ends when the placeholder has no source maps left.
    while(oldRef.getSourceOfTypeValueMapCount() != 0)
    {
      MIRTypeValueMap myElement = (MIRTypeValueMap)oldRef.getSourceOfTypeValueMapIterator().next();
      oldRef.removeSourceOfTypeValueMap(myElement);
      addSourceOfTypeValueMap(myElement);
    }
    // Destination maps move the same way, so each map keeps its destination role on this object.
    while(oldRef.getDestinationOfTypeValueMapCount() != 0)
    {
      MIRTypeValueMap myElement = (MIRTypeValueMap)oldRef.getDestinationOfTypeValueMapIterator().next();
      oldRef.removeDestinationOfTypeValueMap(myElement);
      addDestinationOfTypeValueMap(myElement);
    }
  }
  
  /**************************************************************************************************/
  /**  Persistency  *********************************************************************************/
  /**************************************************************************************************/
  
  /** 
   * Serialization 
   */
  private static final long serialVersionUID = 8911830864055010807L;
  /**
   * Only Position and Value are written, as id-tagged entries. No link is written here, although
   * readObject accepts four link IDs.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    writeShort(out, ATTR_POSITION_ID, aPosition);
    writeString(out, ATTR_VALUE_ID, aValue);

    // The -1 terminator ends the readObject loop.
    out.writeShort(-1);
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Fields here are transient, so deserialization leaves aValue null rather than running its ""
    // initializer. Resetting it keeps getValue non-null when the stream has no Value entry.
    // aPosition needs no reset, since Java gives it 0.
    aValue = "";
    short id = in.readShort();
    while (id!=-1)
    {
      byte valueType = in.readByte();
      // A ClassCastException while reading one entry is swallowed, and reading goes on with the
      // next id.
      try
      {
        // factory types 14 and 15 mark link entries, anything else is an attribute
        if(valueType != 14 && valueType != 15){
        switch (id)
         {
           case ATTR_POSITION_ID :
             // Value type 2 reads nothing further and leaves the position at 0.
             if(valueType == 2)
               break;
             // The integer is narrowed to short, so 70000 would come back as 4464.
             aPosition = (short)(int)readInteger(in, valueType);
             break;
           case ATTR_VALUE_ID :
             // Value type 12 reads nothing further and yields an empty Value, never null.
             if(valueType == 12)
             {
               aValue = "";
               break;
             }
             aValue = readString(in, valueType);
             break;
           // Unrecognised attribute ids are skipped with readVoid.
           default : readVoid(in,valueType); break;
         }
        }
        else{
        switch (id)
         {
           // Slots 8, 9, 20 and 12 are the same ones the add and remove methods of each link use.
           case LINK_SOURCE_OF_TYPE_VALUE_MAP_ID      : readNULink(in, valueType, LINK_SOURCE_OF_TYPE_VALUE_MAP_INDEX, LINK_SOURCE_OF_TYPE_VALUE_MAP_FACTORY_TYPE, (byte)8); break;
           case LINK_DESTINATION_OF_TYPE_VALUE_MAP_ID : readNULink(in, valueType, LINK_DESTINATION_OF_TYPE_VALUE_MAP_INDEX, LINK_DESTINATION_OF_TYPE_VALUE_MAP_FACTORY_TYPE, (byte)9); break;
           case LINK_DERIVED_TYPE_ID    : readUNLink(in, valueType, LINK_DERIVED_TYPE_INDEX, (byte)20, (byte)6); break;
           case LINK_BUSINESS_RULE_ID   : readUNLink(in, valueType, LINK_BUSINESS_RULE_INDEX, (byte)12, (byte)6); break;
           // Unknown link ids are skipped, so extra links in the stream do not stop loading.
           default : readVoid(in,valueType); break;
         }
        }
      } catch (ClassCastException e){}
      id = in.readShort();
    }
   }
}
