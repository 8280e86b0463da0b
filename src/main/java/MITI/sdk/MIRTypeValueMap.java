package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** 
 * The MIRTypeValueMap indicates the mapping between two type values. 
 */


public class MIRTypeValueMap extends MIRFeatureMap
{
  // Attributes
  // ----------------
  public static final byte nbAttributes = 9;
  
  // Links
  // ----------------
  public static final byte nbLinks = 10;
  
    
/* 
 * The following fields are to be used to identify the link 
 * when written (read) into (from) a binary stream
 */
  
  static final byte LINK_SOURCE_TYPE_VALUE_FACTORY_TYPE = -1;
  /**
   * The ID tags this link in the binary stream, while the index is its slot in links. readObject
   * must match this ID, and getSourceTypeValue reads slot 8 directly.
   */
  public static final short LINK_SOURCE_TYPE_VALUE_ID = 258;
  public static final byte LINK_SOURCE_TYPE_VALUE_INDEX = 8;
  
  static final byte LINK_DESTINATION_TYPE_VALUE_FACTORY_TYPE = -1;
  public static final short LINK_DESTINATION_TYPE_VALUE_ID = 259;
  public static final byte LINK_DESTINATION_TYPE_VALUE_INDEX = 9;
  
 

  // -----------------------------------------------------------
  // Constructors & Destructors
  // -----------------------------------------------------------
  
  /**
   * Constructor.
   */
  public MIRTypeValueMap()
  {
    super();
    init();
  }

  /**
   * Copy constructor. Calls
   * {@link #setFrom(MIRTypeValueMap) setFrom(from)} for copy.
   * @param from
   */
  public MIRTypeValueMap(MIRTypeValueMap from)
  {
      super();
      init();
      setFrom(from);
  }

  /**
   * Clones the current object. Calls the copy constructor.
   */
   public Object clone()
   {
       return new MIRTypeValueMap(this);
   }

   
  /**
   * Returns the MIREnumeration (class or type) of this object.
   */
  public short getElementType()
  {
    // Must stay equal to the (short) 48 passed to the MIRMetaClass constructor below.
    return 48;
  }
  
  /**
   * returns true if the argument is equal (same metaClass and same 
   * attribute values or links) to the current object or false otherwise.
   */
  public boolean equals(Object obj)
  {
    try {
      // Any object that is not a MIRTypeValueMap compares unequal instead of throwing.
      return finalEquals(((MIRTypeValueMap)obj));
    } 
    catch (ClassCastException ex) {
      return false;
    }
  }
  
  // Access methods for links 
  // --------------------------------------------- 

       
  /**
   * Sets the source typeValue of this map.
   */
  public final boolean addSourceTypeValue(MIRTypeValue typeValue)
  { 
    // The (byte) 13 must match the 13 used in removeSourceTypeValue and readObject, so that
    // adding, removing and reading work on the same slot of the type value.
    return this.addUNLink(LINK_SOURCE_TYPE_VALUE_INDEX, (byte) 13, (byte) 0, typeValue);
  }
  
  /**
   * Returns the typeValue which is currently added. If no object
   * is added, returns null.
   */
  public final MIRTypeValue getSourceTypeValue()
  { 
    // The literal 8 must stay in step with LINK_SOURCE_TYPE_VALUE_INDEX.
    return (MIRTypeValue)this.links[8];
  }
  
  /**
   * Removes the currently added typeValue.
   * If link exists
   * returns true, otherwise returns false.
   */
  public final boolean removeSourceTypeValue()
  { 
    if (links[LINK_SOURCE_TYPE_VALUE_INDEX] == null)
      return false;
    else {
      ((MIRCollection)((MIRObject)links[LINK_SOURCE_TYPE_VALUE_INDEX]).links[13]).remove(this);
      // This map is first taken out of the type value's collection and then its own slot is
      // cleared, so neither side keeps a link the other has dropped.
      this.links[LINK_SOURCE_TYPE_VALUE_INDEX] = null; 
      return true;
    }
  }
      
  /**
   * Sets the destination typeValue of this map.
   */
  public final boolean addDestinationTypeValue(MIRTypeValue typeValue)
  { 
    // The (byte) 14 must match the 14 used in removeDestinationTypeValue and readObject.
    return this.addUNLink(LINK_DESTINATION_TYPE_VALUE_INDEX, (byte) 14, (byte) 0, typeValue);
  }
  
  /**
   * Returns the typeValue which is currently added. If no object
   * is added, returns null.
   */
  public final MIRTypeValue getDestinationTypeValue()
  { 
    // The literal 9 must stay in step with LINK_DESTINATION_TYPE_VALUE_INDEX.
    return (MIRTypeValue)this.links[9];
  }
  
  /**
   * Removes the currently added typeValue.
   * If link exists
   * returns true, otherwise returns false.
   */
  public final boolean removeDestinationTypeValue()
  { 
    if (links[LINK_DESTINATION_TYPE_VALUE_INDEX] == null)
      return false;
    else {
      ((MIRCollection)((MIRObject)links[LINK_DESTINATION_TYPE_VALUE_INDEX]).links[14]).remove(this);
      this.links[LINK_DESTINATION_TYPE_VALUE_INDEX] = null; 
      return true;
    }
  }
      
  boolean validateClass(int flags, Log log)
  {
      boolean ok = super.validateClass(flags,log);
      MIRTypeValue srcTV= getSourceTypeValue();
      if(srcTV==null)
      {
    	  MIRValidation.addError(log, this, "valid.TVM_MISSING_SOURCE_TYPE_VALUE");
          ok=false;
      }
      MIRTypeValue dstTV= getDestinationTypeValue();
      if(dstTV==null)
      {
    	  MIRValidation.addError(log, this, "valid.TVM_MISSING_DESTINATION_TYPE_VALUE");
          ok=false;
      }
     
	  // The cast runs whatever the flags are, so the classifier map must be a
	  // MIREnumeratedTypeMap.
	  MIREnumeratedTypeMap map=(MIREnumeratedTypeMap)getClassifierMap();
	  /*
	   * Source Type value must belong to source enumerated type and
	   * destination value must belong to destination enumerated type
	   */
      if((flags&2)!=0)
      {
          // Both values are checked only when every earlier check passed, which ensures srcTV and
          // dstTV are non-null here.
          if(ok)
          {
    		  if(srcTV.getDerivedType()!=map.getSourceDerivedType())
    		  {
    	          ok = false;
    	          // A mismatch still fails validation when the map has no source type, but then no
    	          // message is logged.
    	          if(map.getSourceDerivedType()!=null)
    	        	  MIRValidation.addError(log, this, "valid.TVM_INVALID_SOURCE_TYPE_VALUE",srcTV.getDerivedType(), map.getSourceDerivedType());
    		  }
    		  if(dstTV.getDerivedType()!=map.getDestinationDerivedType())
    		  {
    			  ok = false;
    	          if(map.getDestinationDerivedType()!=null)
    	        	  MIRValidation.addError(log, this, "valid.TVM_INVALID_DESTINATION_TYPE_VALUE",dstTV.getDerivedType(), map.getDestinationDerivedType());
    	      }
          }
      }
      return ok;
  }
  
  
  // Meta Class for this class.
  // --------------------------------------------------------------------------------------------
  
  // Static object
  protected static MIRMetaClass metaClass = 
    new MIRMetaClass(MIRFeatureMap.metaClass, (short) 48, false, 0, 2);

  /**
   * Both links must be registered before metaClass.init() runs.
   */
  static
  {    
    new MIRMetaLink(metaClass, LINK_SOURCE_TYPE_VALUE_INDEX, 
                    LINK_SOURCE_TYPE_VALUE_ID, 
                    "Source",
                    true, 
                    (byte) 0, 
                    LINK_SOURCE_TYPE_VALUE_FACTORY_TYPE, 
                    (short) 7, 
                    (short) 254);
    
    new MIRMetaLink(metaClass, LINK_DESTINATION_TYPE_VALUE_INDEX, 
        LINK_DESTINATION_TYPE_VALUE_ID, 
        "Destination",
        true, 
        (byte) 0, 
        LINK_DESTINATION_TYPE_VALUE_FACTORY_TYPE, 
        (short) 7, 
        (short) 255);
    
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
   * get display Name of the TypeValueMap
   */
  public String getDisplayName()
  {
	  StringBuffer nameBuf=new StringBuffer(30);
	  if(getSourceTypeValue()!=null)
		  nameBuf.append(getSourceTypeValue().getDisplayName());
	  // The separator is always written, so a map with only a destination gives "_to_B" and a
	  // complete one gives "A_to_B".
	  nameBuf.append("_to_");
	  if(getDestinationTypeValue()!=null)
		  nameBuf.append(getDestinationTypeValue().getDisplayName());
	  return nameBuf.toString();
  }

  
  public void resolvePlaceholder(MIRObject ph)
  {
    super.resolvePlaceholder(ph);
  }
  
  private static final long serialVersionUID = 8911830864055010848L;
  
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    writeUPLink(out, LINK_SOURCE_TYPE_VALUE_ID,(MIRTypeValue)links[LINK_SOURCE_TYPE_VALUE_INDEX]);
    writeUPLink(out, LINK_DESTINATION_TYPE_VALUE_ID,(MIRTypeValue)links[LINK_DESTINATION_TYPE_VALUE_INDEX]);
    // The -1 ID ends the link list, and the readObject loop stops on it.
    out.writeShort(-1);
  }
  
  private void readObject(ObjectInputStream in ) throws IOException, ClassNotFoundException
  {
    // The stream is read as pairs of ID and value type until the -1 marker. Unknown IDs, and value
    // types other than 14 and 15, are skipped with readVoid.
    short id = in.readShort();
    byte valueType;
    while(id!=-1)
    {
      valueType = in.readByte();
      // A link value of the wrong class is dropped and reading goes on with the next ID.
      try{
          if(valueType==14 || valueType==15)
          {
            switch (id) 
            { 
                case LINK_SOURCE_TYPE_VALUE_ID: 
                  this.readUNLink(in,
                          valueType, 
                          LINK_SOURCE_TYPE_VALUE_INDEX,
                          (byte) 13, 
                          (byte) 0);
                break;
                case LINK_DESTINATION_TYPE_VALUE_ID: 
                  this.readUNLink(in,
                          valueType, 
                          LINK_DESTINATION_TYPE_VALUE_INDEX,
                          (byte) 14, 
                          (byte) 0);
              break;
                default:
                  this.readVoid(in, valueType);
            } 
          }
          else
          {
            switch (id) 
            { 
                default:
                  this.readVoid(in, valueType);
            } 
          }
      } catch (ClassCastException ex){} // Silently ignore it for safety.
      id = in.readShort();
    }
  }
}
