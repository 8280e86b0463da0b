package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
  * Normative Class representing a Database typed MIRDataPackage
  */
public class MIRDatabaseSchema extends MIRDataPackage
{
   /**
    * Same counts as MIRDataPackage, since this class adds no attributes or links.
    */
   public static final byte nbAttributes = 11, /* Number of Attributes       */
                            nbLinks = 14;     /* Number of Links            */


   /**
     * Default Constructor
     */
   public MIRDatabaseSchema()
   {
      // Runs on every construction of this class.
      init();
   }

   /**
     * Copy Constructor
     * @param schema A MIRDatabaseSchema instance
     */
   public MIRDatabaseSchema(MIRDatabaseSchema schema)
   {
      // init() prepares this instance; setFrom then copies the values of schema into it.
      init();
      setFrom(schema);
   }

   /**
     * Clones this MIRDatabaseSchema instance
     * @return A new MIRDatabaseSchema instance that is initialized with this object
     */
   public Object clone()
   {
      return(new MIRDatabaseSchema(this));
   }

   /**
     * Get the Metamodel Type of this MIRDatabaseSchema instance
     * @return The Metamodel Type (always 72 in a MIRDatabaseSchema instance)
     */
   public short getElementType()
   {
     return(72);
   }

   /**
     * Tests this MIRDatabaseSchema instance for equality with another object.
     * @param obj The object to be compared with this MIRDatabaseSchema instance
     * @return <code>true</code> if the object is an equal MIRDatabaseSchema instance and
     *         <code>false</code> otherwise
     */
   public boolean equals(Object obj)
   {
      try {
         // The cast selects MIRDataPackage.finalEquals, so only Direction and parent state are
         // compared. A null argument yields false there.
         return(finalEquals((MIRDatabaseSchema)obj));
     }
     catch (ClassCastException e) {}
      return(false);
   }

   /**
     * Static Meta Class representing the MITI.sdk.MIRDatabaseSchema class
     */
   protected static MIRMetaClass metaClass = new MIRMetaClass(MIRDataPackage.metaClass,
                                                              (short)72,
                                                              false, (byte)0, (byte)0);
   /**
    * Fixed serial version, so streams written earlier stay readable while this value is unchanged.
    */
   private static final long serialVersionUID = 8911830864055010872L;

   static {
      /* Static Initializaion of metaClass */
      metaClass.init();
   }

   /** Obtain the associated Meta Class of the class MITI.sdk.MIRDatabaseSchema statically
     * (Without an actual instance of MITI.sdk.MIRDatabaseSchema)
     * @return This static Meta Class of MITI.sdk.MIRDatabaseSchema
     */
   public static MIRMetaClass staticGetMetaClass() {
      return(metaClass);
   }


   /**
     * Returns the associated Meta Class of this class
     * @return This Meta Class of the class of this MIRDatabaseSchema instance
     */
   public MIRMetaClass getMetaClass() {
      return(metaClass);
   }

   /**
     * Resolves a MIRObjectPlaceholder inside this MIRDatabaseSchema instance
     * @param dest  The object that this MIRDatabaseSchema instance should point at after
     * the resolving operation.
     */
   public void resolvePlaceholder(MIRObject dest)
   {
      super.resolvePlaceholder(dest);
   }

   private void writeObject(ObjectOutputStream stream) throws IOException
   {
      // No entries of its own; only the end marker is written.
      stream.writeShort(-1);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
   {
      short id;
      byte valueType;

      // Every entry this class meets is unknown and is skipped with readVoid until the -1 marker.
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
