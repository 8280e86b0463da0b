package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
  * Normative Class representing a Data Movement typed MIRMappingFormat
  */
public class MIRDataMovementFormat extends MIRMappingFormat
{
   /**
    * Attribute and link slot counts for this class; other classes shown here number their own
    * indices from their parent's counts.
    */
   public static final byte nbAttributes = 7, /* Number of Attributes       */
                            nbLinks = 10;     /* Number of Links            */


   /**
     * Constructor.
     */
   public MIRDataMovementFormat()
   {
      // init() runs first, so the name and format type below are assigned after whatever defaults
      // it sets.
      init();
      // The display name is derived from the same MIME type string that is stored as the format
      // type.
      aName = MIRMimeType.toString("application/x-miti-mie");
      aFormatType = "application/x-miti-mie";
   }

   /**
     * Copy Constructor
     * @param format A MIRDataMovementFormat instance
     */
   public MIRDataMovementFormat(MIRDataMovementFormat format)
   {
      // init() prepares this instance; setFrom then copies the values of format into it.
      init();
      setFrom(format);
   }

   /**
     * Clones this MIRDataMovementFormat instance
     * @return A new MIRDataMovementFormat instance that is initialized with this object
     */
   public Object clone()
   {
      return(new MIRDataMovementFormat(this));
   }

   /**
     * Get the Metamodel Type of this MIRDataMovementFormat instance
     * @return The Metamodel Type (always 37 in a MIRDataMovementFormat instance)
     */
   public short getElementType()
   {
     return(37);
   }

   /**
     * Tests this MIRDataMovementFormat instance for equality with another object.
     * @param obj The object to be compared with this MIRDataMovementFormat instance
     * @return <code>true</code> if the object is an equal MIRDataMovementFormat instance and
     *         <code>false</code> otherwise
     */
   public boolean equals(Object obj)
   {
      try {
         // An argument of another class throws ClassCastException, which is caught below to return
         // false.
         return(finalEquals((MIRDataMovementFormat)obj));
     }
     catch (ClassCastException e) {}
      return(false);
   }

   /**
     * Static Meta Class representing the MITI.sdk.MIRDataMovementFormat class
     */
   protected static MIRMetaClass metaClass = new MIRMetaClass(MIRMappingFormat.metaClass,
                                                              (short)37,
                                                              false, (byte)0, (byte)0);
   /**
    * Fixed serial version, so streams written earlier stay readable while this value is unchanged.
    */
   private static final long serialVersionUID = 8911830864055010837L;

   static {
      /* Static Initializaion of metaClass */
      metaClass.init();
   }

   /** Obtain the associated Meta Class of the class MITI.sdk.MIRDataMovementFormat statically
     * (Without an actual instance of MITI.sdk.MIRDataMovementFormat)
     * @return This static Meta Class of MITI.sdk.MIRDataMovementFormat
     */
   public static MIRMetaClass staticGetMetaClass() {
      return(metaClass);
   }


   /**
     * Returns the associated Meta Class of this class
     * @return This Meta Class of the class of this MIRDataMovementFormat instance
     */
   public MIRMetaClass getMetaClass() {
      return(metaClass);
   }

   /**
     * Resolves a MIRObjectPlaceholder inside this MIRDataMovementFormat instance
     * @param dest  The object that this MIRDataMovementFormat instance should point at after
     * the resolving operation.
     */
   public void resolvePlaceholder(MIRObject dest)
   {
      super.resolvePlaceholder(dest);
   }

   /**
    * This class adds no entries of its own, so it writes only the -1 end marker; each parent class
    * writes its own part of the stream.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException
   {
      stream.writeShort(-1);
   }

   /**
    * Constructors do not run on deserialization, so the fixed format type is set here and never
    * taken from the stream.
    */
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
   {
      short id;
      byte valueType;

      aFormatType = "application/x-miti-mie";

      // Entries are a short id and a byte value type, ending at id -1; every id is unknown here,
      // so readVoid skips its value.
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
