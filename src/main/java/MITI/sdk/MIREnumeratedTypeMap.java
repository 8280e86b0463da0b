package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** 
 * The MIREnumeratedTypeMap indicates the mapping between two enumerated (derived) types. 
 */


public class MIREnumeratedTypeMap extends MIRClassifierMap
{
  // Attributes
  // ----------------
  public static final byte nbAttributes = 8;
  
  // Links
  // ----------------
  public static final byte nbLinks = 12;
  
    
/* 
 * The following fields are to be used to identify the link 
 * when written (read) into (from) a binary stream
 */
  
  static final byte LINK_SOURCE_DERIVED_TYPE_FACTORY_TYPE = -1;
  /**
   * The ID is the stream key and the index is the slot in links. Each ID must match its case in
   * readObject.
   */
  public static final short LINK_SOURCE_DERIVED_TYPE_ID = 107;
  public static final byte LINK_SOURCE_DERIVED_TYPE_INDEX = 9;
  
  static final byte LINK_DESTINATION_DERIVED_TYPE_FACTORY_TYPE = -1;
  public static final short LINK_DESTINATION_DERIVED_TYPE_ID = 110;
  public static final byte LINK_DESTINATION_DERIVED_TYPE_INDEX = 10;
  
  static final byte LINK_ENUMERATED_ATTRIBUTE_MAP_FACTORY_TYPE = 4;
  public static final short LINK_ENUMERATED_ATTRIBUTE_MAP_ID = 109;
  public static final byte LINK_ENUMERATED_ATTRIBUTE_MAP_INDEX = 11;
  
 

  // -----------------------------------------------------------
  // Constructors & Destructors
  // -----------------------------------------------------------
  
  /**
   * Constructor.
   */
  public MIREnumeratedTypeMap()
  {
    super();
    // init() runs after super() so the links of this class are set up before anything is copied
    // into them.
    init();
  }

  /**
   * Copy constructor. Calls
   * {@link #setFrom(MIRObject) setFrom(from)} for copy.
   * @param from
   */
  public MIREnumeratedTypeMap(MIREnumeratedTypeMap from)
  {
      super();
      init();
      // setFrom comes after init() so that copied values replace the defaults.
      setFrom(from);
  }

  /**
   * Clones the current object. Calls the copy constructor.
   */
   public Object clone()
   {
       // Builds the copy through the copy constructor instead of super.clone().
       return new MIREnumeratedTypeMap(this);
   }

   
  /**
   * Returns the MIREnumeration (class or type) of this object.
   */
  public short getElementType()
  {
    // 47 must match the element type given to metaClass below.
    return 47;
  }
  
  /**
   * returns true if the argument is equal (same metaClass and same 
   * attribute values or links) to the current object or false otherwise.
   */
  public boolean equals(Object obj)
  {
    try {
      // Any object that is not an MIREnumeratedTypeMap fails the cast and gives false.
      return finalEquals(((MIREnumeratedTypeMap)obj));
    } 
    catch (ClassCastException ex) {
      return false;
    }
  }
  
  // Access methods for links 
  // --------------------------------------------- 

       
  /**
   * Sets the source derived type of this map.
   */
  public final boolean addSourceDerivedType(MIRDerivedType derivedType)
  { 
    // readObject passes the same 21 and 0 for this link. Keep the two in step.
    return this.addUNLink(LINK_SOURCE_DERIVED_TYPE_INDEX, (byte) 21, (byte) 0, derivedType);
  }
  
  /**
   * Returns the derived type which is currently added. If no object
   * is added, returns null.
   */
  public final MIRDerivedType getSourceDerivedType()
  { 
    return (MIRDerivedType)this.links[LINK_SOURCE_DERIVED_TYPE_INDEX];
  }
      
  /**
   * Sets the destination derived type of this map.
   */
  public final boolean addDestinationDerivedType(MIRDerivedType derivedType)
  { 
    // readObject passes the same 22 and 0 for this link. Keep the two in step.
    return this.addUNLink(LINK_DESTINATION_DERIVED_TYPE_INDEX, (byte) 22, (byte) 0, derivedType);
  }
  
  /**
   * Returns the derived type which is currently added. If no object
   * is added, returns null.
   */
  public final MIRDerivedType getDestinationDerivedType()
  { 
    return (MIRDerivedType)this.links[LINK_DESTINATION_DERIVED_TYPE_INDEX];
  }

  /**
   * Returns a read-only iterator on the enumerated attribute maps using this map.
   */
  public final MIRIterator getEnumeratedAttributeMapIterator()
  {
    // This class has no add method for this link. readObject fills the collection.
    if (links[LINK_ENUMERATED_ATTRIBUTE_MAP_INDEX] == null)
      return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_ENUMERATED_ATTRIBUTE_MAP_INDEX]).readOnlyIterator();
  }
  
  
  // Meta Class for this class.
  // --------------------------------------------------------------------------------------------
  
  // Static object
  protected static MIRMetaClass metaClass = 
    new MIRMetaClass(MIRClassifierMap.metaClass, (short) 47, false, 0, 3);

  /**
   * This block uses metaClass, declared just above it. Static initializers run in textual order,
   * so the declaration must stay first.
   */
  static
  {    
    new MIRMetaLink(metaClass, LINK_SOURCE_DERIVED_TYPE_INDEX, 
                    LINK_SOURCE_DERIVED_TYPE_ID, 
                    "Source",
                    true, 
                    (byte) 0, 
                    LINK_SOURCE_DERIVED_TYPE_FACTORY_TYPE, 
                    (short) 5, 
                    (short) 86);
    
    new MIRMetaLink(metaClass, LINK_DESTINATION_DERIVED_TYPE_INDEX, 
        LINK_DESTINATION_DERIVED_TYPE_ID, 
        "Destination",
        true, 
        (byte) 0, 
        LINK_DESTINATION_DERIVED_TYPE_FACTORY_TYPE, 
        (short) 5, 
        (short) 87);
    
    new MIRMetaLink(metaClass, LINK_ENUMERATED_ATTRIBUTE_MAP_INDEX, 
        LINK_ENUMERATED_ATTRIBUTE_MAP_ID, 
        "",
        false, 
        (byte) 1, 
        LINK_ENUMERATED_ATTRIBUTE_MAP_FACTORY_TYPE, 
        (short) 46, 
        (short) 106);
    
     // This must run after all three links have been registered.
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

  
  public void resolvePlaceholder(MIRObject ph)
  {
    super.resolvePlaceholder(ph);
  }
  
  private static final long serialVersionUID = 8911830864055010847L;
  
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Only the source and destination are written. The enumerated attribute map collection is not
    // written here, though readObject accepts it.
    writeUPLink(out, LINK_SOURCE_DERIVED_TYPE_ID,(MIRDerivedType)links[LINK_SOURCE_DERIVED_TYPE_INDEX]);
    writeUPLink(out, LINK_DESTINATION_DERIVED_TYPE_ID,(MIRDerivedType)links[LINK_DESTINATION_DERIVED_TYPE_INDEX]);
    out.writeShort(-1);
  }
  
  private void readObject(ObjectInputStream in ) throws IOException, ClassNotFoundException
  {
    // Entries are read until the -1 marker that writeObject emits.
    short id = in.readShort();
    byte valueType;
    while(id!=-1)
    {
      valueType = in.readByte();
      try{
          if(valueType==14 || valueType==15)
          {
            switch (id) 
            { 
                // The 21 and 0 must equal the values used in addSourceDerivedType.
                case LINK_SOURCE_DERIVED_TYPE_ID: 
                  this.readUNLink(in,
                          valueType, 
                          LINK_SOURCE_DERIVED_TYPE_INDEX,
                          (byte) 21, 
                          (byte) 0);
                break;
                case LINK_DESTINATION_DERIVED_TYPE_ID: 
                  // The 22 and 0 must equal the values used in addDestinationDerivedType.
                  this.readUNLink(in,
                          valueType, 
                          LINK_DESTINATION_DERIVED_TYPE_INDEX,
                          (byte) 22, 
                          (byte) 0);
              break;
                case LINK_ENUMERATED_ATTRIBUTE_MAP_ID: 
                  this.readNULink(in,
                          valueType, 
                          LINK_ENUMERATED_ATTRIBUTE_MAP_INDEX,
                          LINK_ENUMERATED_ATTRIBUTE_MAP_FACTORY_TYPE, 
                          (byte) 8);
              break;
                default:
                  this.readVoid(in, valueType);
            } 
          }
          else
          {
            switch (id) 
            { 
                // This class reads no attributes, so each attribute value is skipped.
                default:
                  this.readVoid(in, valueType);
            } 
          }
      } catch (ClassCastException ex){} // Silently ignore it for safety.
      id = in.readShort();
    }
  }
}
