package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
  * Normative Class representing a record file schema typed MIRDataPackage
  */
public class MIRRecordFileSchema extends MIRDataPackage
{
   /**
    * This class registers no attributes or links of its own. Its static block only calls init, and
    * readObject skips every entry.
    */
   public static final byte nbAttributes = 11, /* Number of Attributes       */
                            nbLinks = 14;     /* Number of Links            */


   /**
     * Default Constructor
     */
   public MIRRecordFileSchema()
   {
      init();
   }

   /**
     * Copy Constructor
     * @param schema A MIRRecordFileSchema instance
     */
   public MIRRecordFileSchema(MIRRecordFileSchema schema)
   {
      init();
      setFrom(schema);
   }

   /**
     * Clones this MIRRecordFileSchema instance
     * @return A new MIRRecordFileSchema instance that is initialized with this object
     */
   public Object clone()
   {
      return(new MIRRecordFileSchema(this));
   }

   /**
     * Get the Metamodel Type of this MIRRecordFileSchema instance
     * @return The Metamodel Type (always 143 in a MIRRecordFileSchema instance)
     */
   public short getElementType()
   {
     // 143 must match the element type given to the meta class below.
     return(143);
   }

   /**
     * Tests this MIRRecordFileSchema instance for equality with another object.
     * @param obj The object to be compared with this MIRRecordFileSchema instance
     * @return <code>true</code> if the object is an equal MIRRecordFileSchema instance and
     *         <code>false</code> otherwise
     */
   public boolean equals(Object obj)
   {
      try {
         // A non-MIRRecordFileSchema argument makes the cast throw, which yields false below.
         return(finalEquals((MIRRecordFileSchema)obj));
     }
     catch (ClassCastException e) {}
      return(false);
   }

   /**
     * Static Meta Class representing the MITI.sdk.MIRRecordFileSchema class
     */
   protected static MIRMetaClass metaClass = new MIRMetaClass(MIRDataPackage.metaClass,
                                                              (short)143,
                                                              false, (byte)0, (byte)0);
   private static final long serialVersionUID = 8911830864055010943L;

   static {
      /* Static Initializaion of metaClass */
      metaClass.init();
   }

   /** Obtain the associated Meta Class of the class MITI.sdk.MIRRecordFileSchema statically
     * (Without an actual instance of MITI.sdk.MIRRecordFileSchema)
     * @return This static Meta Class of MITI.sdk.MIRRecordFileSchema
     */
   public static MIRMetaClass staticGetMetaClass() {
      return(metaClass);
   }


   /**
     * Returns the associated Meta Class of this class
     * @return This Meta Class of the class of this MIRRecordFileSchema instance
     */
   public MIRMetaClass getMetaClass() {
      return(metaClass);
   }

   /**
     * Resolves a MIRObjectPlaceholder inside this MIRRecordFileSchema instance
     * @param dest  The object that this MIRRecordFileSchema instance should point at after
     * the resolving operation.
     */
   public void resolvePlaceholder(MIRObject dest)
   {
      super.resolvePlaceholder(dest);
   }

   /**
    * Nothing but the -1 terminator is written, since this class has no fields of its own to store.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException
   {
      stream.writeShort(-1);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
   {
      short id;
      byte valueType;

      // Every entry, whether link or attribute, reaches readVoid, which gets the value type and
      // consumes the value. The loop ends at ID -1.
      id = stream.readShort();
      while (id != -1) {
         valueType = stream.readByte();
         try {
            if ((valueType == 14) || (valueType == 15)) {
               // Both switches hold only a default branch, so each entry is consumed and
               // discarded.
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
