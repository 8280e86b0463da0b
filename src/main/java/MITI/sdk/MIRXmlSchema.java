package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
  * Normative Class representing an XML schema typed MIRDataPackage
  */
public class MIRXmlSchema extends MIRDataPackage
{
   public static final byte nbAttributes = 11, /* Number of Attributes       */
                            nbLinks = 14;     /* Number of Links            */


   /**
     * Default Constructor
     */
   public MIRXmlSchema()
   {
      init();
   }

   /**
     * Copy Constructor
     * @param schema A MIRXmlSchema instance
     */
   public MIRXmlSchema(MIRXmlSchema schema)
   {
      init();
      setFrom(schema);
   }

   /**
     * Clones this MIRXmlSchema instance
     * @return A new MIRXmlSchema instance that is initialized with this object
     */
   public Object clone()
   {
      return(new MIRXmlSchema(this));
   }

   /**
     * Get the Metamodel Type of this MIRXmlSchema instance
     * @return The Metamodel Type (always 142 in a MIRXmlSchema instance)
     */
   public short getElementType()
   {
     // Must stay equal to the element type 142 given to metaClass below.
     return(142);
   }

   /**
     * Tests this MIRXmlSchema instance for equality with another object.
     * @param obj The object to be compared with this MIRXmlSchema instance
     * @return <code>true</code> if the object is an equal MIRXmlSchema instance and
     *         <code>false</code> otherwise
     */
   public boolean equals(Object obj)
   {
      try {
         // Any object that is not a MIRXmlSchema, including a plain MIRDataPackage, makes the cast
         // fail, and the result is false.
         return(finalEquals((MIRXmlSchema)obj));
     }
     catch (ClassCastException e) {}
      return(false);
   }

   /**
     * Static Meta Class representing the MITI.sdk.MIRXmlSchema class
     */
   protected static MIRMetaClass metaClass = new MIRMetaClass(MIRDataPackage.metaClass,
                                                              (short)142,
                                                              false, (byte)0, (byte)0);
   /**
    * Changing serialVersionUID makes streams written with the current value unreadable.
    */
   private static final long serialVersionUID = 8911830864055010942L;

   static {
      /* Static Initializaion of metaClass */
      metaClass.init();
   }

   /** Obtain the associated Meta Class of the class MITI.sdk.MIRXmlSchema statically
     * (Without an actual instance of MITI.sdk.MIRXmlSchema)
     * @return This static Meta Class of MITI.sdk.MIRXmlSchema
     */
   public static MIRMetaClass staticGetMetaClass() {
      return(metaClass);
   }


   /**
     * Returns the associated Meta Class of this class
     * @return This Meta Class of the class of this MIRXmlSchema instance
     */
   public MIRMetaClass getMetaClass() {
      return(metaClass);
   }

   /**
     * Resolves a MIRObjectPlaceholder inside this MIRXmlSchema instance
     * @param dest  The object that this MIRXmlSchema instance should point at after
     * the resolving operation.
     */
   public void resolvePlaceholder(MIRObject dest)
   {
      super.resolvePlaceholder(dest);
   }

   private void writeObject(ObjectOutputStream stream) throws IOException
   {
      // There are no own fields, so only the -1 terminator is written, and readObject expects
      // nothing more.
      stream.writeShort(-1);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
   {
      short id;
      byte valueType;

      id = stream.readShort();
      // Every entry up to -1 goes to readVoid and is dropped, whatever its id or value type. A
      // ClassCastException drops only that entry.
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
