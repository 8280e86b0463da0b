package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
  * Normative Class representing a Database typed MIRDataPackage
  */
public class MIRDatabaseCatalog extends MIRDataPackage
{
   /**
    * 11 inherited attributes plus the five Catalog attributes at indices 11 to 15 give 16. No
    * links are added, so nbLinks stays at 14.
    */
   public static final byte nbAttributes = 16, /* Number of Attributes       */
                            nbLinks = 14;     /* Number of Links            */


   /**
     * Default Constructor
     */
   public MIRDatabaseCatalog()
   {
      init();
   }

   /**
     * Copy Constructor
     * @param catalog A MIRDatabaseCatalog instance
     */
   public MIRDatabaseCatalog(MIRDatabaseCatalog catalog)
   {
      // init() prepares this instance; setFrom then copies the values of catalog into it.
      init();
      setFrom(catalog);
   }

   /**
     * Clones this MIRDatabaseCatalog instance
     * @return A new MIRDatabaseCatalog instance that is initialized with this object
     */
   public Object clone()
   {
      return(new MIRDatabaseCatalog(this));
   }

   /**
     * Get the Metamodel Type of this MIRDatabaseCatalog instance
     * @return The Metamodel Type (always 74 in a MIRDatabaseCatalog instance)
     */
   public short getElementType()
   {
     return(74);
   }

   /**
     * Set the values of this MIRDatabaseCatalog instance from another MIRObject instance
     * @param obj A MIRDatabaseCatalog instance that provides the new values for this object
     */
   public void setFrom(MIRObject obj)
   {
      // Parent values are copied first. obj must be a MIRDatabaseCatalog or the cast throws
      // ClassCastException.
      super.setFrom(obj);
      aSystemType = ((MIRDatabaseCatalog)obj).aSystemType;
      aNativeVersion = ((MIRDatabaseCatalog)obj).aNativeVersion;
      aMajorVersion = ((MIRDatabaseCatalog)obj).aMajorVersion;
      aMinorVersion = ((MIRDatabaseCatalog)obj).aMinorVersion;
      aTertiaryVersion = ((MIRDatabaseCatalog)obj).aTertiaryVersion;
   }

   /**
     * Tests this MIRDatabaseCatalog instance for equality with another MIRDatabaseCatalog instance
     * @param obj The object to be compared with this MIRDatabaseCatalog instance
     * @return <code>true</code> if the object is an equal MIRDatabaseCatalog instance and
     *         <code>false</code> otherwise
     */
   public final boolean finalEquals(MIRDatabaseCatalog obj)
   {
      if (obj == null)
         return(false);
      // The string fields are compared with equals(). The setters store "" for null, so they are
      // non-null when set through them. Parent state is checked last.
      return(aSystemType.equals(obj.aSystemType) && aNativeVersion.equals(obj.aNativeVersion) && aMajorVersion == obj.aMajorVersion && aMinorVersion == obj.aMinorVersion && aTertiaryVersion == obj.aTertiaryVersion && super.finalEquals(obj));
   }

   /**
     * Tests this MIRDatabaseCatalog instance for equality with another object.
     * @param obj The object to be compared with this MIRDatabaseCatalog instance
     * @return <code>true</code> if the object is an equal MIRDatabaseCatalog instance and
     *         <code>false</code> otherwise
     */
   public boolean equals(Object obj)
   {
      try {
         // A null argument reaches finalEquals and yields false. An argument of another class is
         // caught below.
         return(finalEquals((MIRDatabaseCatalog)obj));
     }
     catch (ClassCastException e) {}
      return(false);
   }

   /** Attribute "SystemType" of the class "Catalog" */
   protected transient String aSystemType = "";

   //Attribute identifier for "SystemType" of the class "Catalog"
   public static final short ATTR_SYSTEM_TYPE_ID = 30;
   //Attribute index for "SystemType" of the class "Catalog"
   public static final byte ATTR_SYSTEM_TYPE_INDEX = (byte)(MIRDataPackage.nbAttributes);

   /**
     * Set the values of "SystemType" of the class "Catalog".
     * @param value The new string
     */
   public final void setSystemType(String  value)
   {
      // A null value is stored as "" so that finalEquals can call equals() on the field.
      if (value == null)
         aSystemType = "";
       else
         aSystemType = value;
   }


   /**
     * Get the values of "SystemType" of the class "Catalog".
     * @return The string value
     */
   public final String getSystemType()
   {
      return(aSystemType);
   }

   /** Attribute "NativeVersion" of the class "Catalog" */
   protected transient String aNativeVersion = "";

   //Attribute identifier for "NativeVersion" of the class "Catalog"
   public static final short ATTR_NATIVE_VERSION_ID = 177;
   //Attribute index for "NativeVersion" of the class "Catalog"
   public static final byte ATTR_NATIVE_VERSION_INDEX = (byte)(MIRDataPackage.nbAttributes + 1);

   /**
     * Set the values of "NativeVersion" of the class "Catalog".
     * @param value The new string
     */
   public final void setNativeVersion(String  value)
   {
      // A null value is stored as "" for the same reason as SystemType.
      if (value == null)
         aNativeVersion = "";
       else
         aNativeVersion = value;
   }


   /**
     * Get the values of "NativeVersion" of the class "Catalog".
     * @return The string value
     */
   public final String getNativeVersion()
   {
      return(aNativeVersion);
   }

   /** Attribute "MajorVersion" of the class "Catalog" */
   protected transient short aMajorVersion = -1;

   //Attribute identifier for "MajorVersion" of the class "Catalog"
   public static final short ATTR_MAJOR_VERSION_ID = 31;
   //Attribute index for "MajorVersion" of the class "Catalog"
   public static final byte ATTR_MAJOR_VERSION_INDEX = (byte)(MIRDataPackage.nbAttributes + 2);

   /**
     * Set the values of "MajorVersion" of the class "Catalog".
     * @param value The new short
     */
   public final void setMajorVersion(short  value)
   {
      // No range check. -1 is the field's starting value.
      aMajorVersion = value;
   }


   /**
     * Get the values of "MajorVersion" of the class "Catalog".
     * @return The short value
     */
   public final short getMajorVersion()
   {
      return(aMajorVersion);
   }

   /** Attribute "MinorVersion" of the class "Catalog" */
   protected transient short aMinorVersion = -1;

   //Attribute identifier for "MinorVersion" of the class "Catalog"
   public static final short ATTR_MINOR_VERSION_ID = 32;
   //Attribute index for "MinorVersion" of the class "Catalog"
   public static final byte ATTR_MINOR_VERSION_INDEX = (byte)(MIRDataPackage.nbAttributes + 3);

   /**
     * Set the values of "MinorVersion" of the class "Catalog".
     * @param value The new short
     */
   public final void setMinorVersion(short  value)
   {
      aMinorVersion = value;
   }


   /**
     * Get the values of "MinorVersion" of the class "Catalog".
     * @return The short value
     */
   public final short getMinorVersion()
   {
      return(aMinorVersion);
   }

   /** Attribute "TertiaryVersion" of the class "Catalog" */
   protected transient short aTertiaryVersion = -1;

   //Attribute identifier for "TertiaryVersion" of the class "Catalog"
   public static final short ATTR_TERTIARY_VERSION_ID = 178;
   //Attribute index for "TertiaryVersion" of the class "Catalog"
   public static final byte ATTR_TERTIARY_VERSION_INDEX = (byte)(MIRDataPackage.nbAttributes + 4);

   /**
     * Set the values of "TertiaryVersion" of the class "Catalog".
     * @param value The new short
     */
   public final void setTertiaryVersion(short  value)
   {
      aTertiaryVersion = value;
   }


   /**
     * Get the values of "TertiaryVersion" of the class "Catalog".
     * @return The short value
     */
   public final short getTertiaryVersion()
   {
      return(aTertiaryVersion);
   }

   /**
     * Static Meta Class representing the MITI.sdk.MIRDatabaseCatalog class
     */
   protected static MIRMetaClass metaClass = new MIRMetaClass(MIRDataPackage.metaClass,
                                                              (short)74,
                                                              false, (byte)5, (byte)0);
   private static final long serialVersionUID = 8911830864055010874L;

   static {
      /* Static Initializaion of metaClass */
      /* Static Initializaion of all remaining attributes and links of the class MITI.sdk.MIRDatabaseCatalog */
      new MIRMetaAttribute(metaClass, ATTR_SYSTEM_TYPE_INDEX, ATTR_SYSTEM_TYPE_ID, "SystemType", true, "java.lang.String", null);
      new MIRMetaAttribute(metaClass, ATTR_NATIVE_VERSION_INDEX, ATTR_NATIVE_VERSION_ID, "NativeVersion", true, "java.lang.String", null);
      new MIRMetaAttribute(metaClass, ATTR_MAJOR_VERSION_INDEX, ATTR_MAJOR_VERSION_ID, "MajorVersion", true, "java.lang.Short", null);
      new MIRMetaAttribute(metaClass, ATTR_MINOR_VERSION_INDEX, ATTR_MINOR_VERSION_ID, "MinorVersion", true, "java.lang.Short", null);
      new MIRMetaAttribute(metaClass, ATTR_TERTIARY_VERSION_INDEX, ATTR_TERTIARY_VERSION_ID, "TertiaryVersion", true, "java.lang.Short", null);
      // init() runs only after all five Catalog attributes are registered.
      metaClass.init();
   }

   /** Obtain the associated Meta Class of the class MITI.sdk.MIRDatabaseCatalog statically
     * (Without an actual instance of MITI.sdk.MIRDatabaseCatalog)
     * @return This static Meta Class of MITI.sdk.MIRDatabaseCatalog
     */
   public static MIRMetaClass staticGetMetaClass() {
      return(metaClass);
   }


   /**
     * Returns the associated Meta Class of this class
     * @return This Meta Class of the class of this MIRDatabaseCatalog instance
     */
   public MIRMetaClass getMetaClass() {
      return(metaClass);
   }

   /**
     * Resolves a MIRObjectPlaceholder inside this MIRDatabaseCatalog instance
     * @param dest  The object that this MIRDatabaseCatalog instance should point at after
     * the resolving operation.
     */
   public void resolvePlaceholder(MIRObject dest)
   {
      super.resolvePlaceholder(dest);
   }

   /**
    * Five tagged entries, then the -1 end marker; readObject matches them by id, so their order
    * here is free.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException
   {
      //write the attributes and links
      writeString(stream, ATTR_SYSTEM_TYPE_ID, aSystemType);
      writeString(stream, ATTR_NATIVE_VERSION_ID, aNativeVersion);
      writeShort(stream, ATTR_MAJOR_VERSION_ID, aMajorVersion);
      writeShort(stream, ATTR_MINOR_VERSION_ID, aMinorVersion);
      writeShort(stream, ATTR_TERTIARY_VERSION_ID, aTertiaryVersion);
      stream.writeShort(-1);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
   {
      short id;
      byte valueType;

      // Field initializers do not run on deserialization, so the starting values are restored
      // here. Any entry missing from the stream keeps these values.
      aSystemType    = "";
      aNativeVersion    = "";
      aMajorVersion = -1;
      aMinorVersion = -1;
      aTertiaryVersion = -1;
      id = stream.readShort();
      while (id != -1) {
         valueType = stream.readByte();
         try {
            if ((valueType == 14) || (valueType == 15)) {
               switch (id)
               {
                  default:
                     readVoid(stream, valueType);
                     break;
               }
            } else {
               switch (id)
               {
                  case ATTR_MAJOR_VERSION_ID:
                     // Value type 2 stores 0, not the -1 starting value, and no value is read.
                     if (valueType == 2) {
                        aMajorVersion = 0;
                     } else {
                        // The value is narrowed to a short; 40000 would be stored as -25536.
                        aMajorVersion = (short)(int)readInteger(stream, valueType);
                     }
                     break;
                  case ATTR_MINOR_VERSION_ID:
                     if (valueType == 2) {
                        aMinorVersion = 0;
                     } else {
                        aMinorVersion = (short)(int)readInteger(stream, valueType);
                     }
                     break;
                  case ATTR_NATIVE_VERSION_ID:
                     // Value type 12 stores "" without reading a string.
                     if (valueType == 12) {
                        aNativeVersion = "";
                     } else {
                        aNativeVersion = readString(stream, valueType);
                     }
                     break;
                  case ATTR_SYSTEM_TYPE_ID:
                     if (valueType == 12) {
                        aSystemType = "";
                     } else {
                        aSystemType = readString(stream, valueType);
                     }
                     break;
                  case ATTR_TERTIARY_VERSION_ID:
                     if (valueType == 2) {
                        aTertiaryVersion = 0;
                     } else {
                        aTertiaryVersion = (short)(int)readInteger(stream, valueType);
                     }
                     break;
                  default:
                     readVoid(stream, valueType);
                     break;
               }
            }
         }
         catch (ClassCastException e) {
         }
         //read the next attribute
         id = stream.readShort();
      }
   }
}
