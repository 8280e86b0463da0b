package MITI.sdk;

import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
  * Normative Class representing a Data Set typed MIRClassifier
  */
public class MIRDataSet extends MIRClassifier
{
   /**
    * Counts include inherited slots; Transformation is link index 18, the last of 19.
    */
   public static final byte nbAttributes = 10, /* Number of Attributes       */
                            nbLinks = 19;     /* Number of Links            */


   /**
     * Default Constructor
     */
   public MIRDataSet()
   {
      init();
   }

   /**
     * Copy Constructor
     * @param set A MIRDataSet instance
     */
   public MIRDataSet(MIRDataSet set)
   {
      init();
      setFrom(set);
   }

   /**
     * Clones this MIRDataSet instance
     * @return A new MIRDataSet instance that is initialized with this object
     */
   public Object clone()
   {
      return(new MIRDataSet(this));
   }

   /**
     * Get the Metamodel Type of this MIRDataSet instance
     * @return The Metamodel Type (always 106 in a MIRDataSet instance)
     */
   public short getElementType()
   {
     return(106);
   }

   /**
     * Tests this MIRDataSet instance for equality with another object.
     * @param obj The object to be compared with this MIRDataSet instance
     * @return <code>true</code> if the object is an equal MIRDataSet instance and
     *         <code>false</code> otherwise
     */
   public boolean equals(Object obj)
   {
      try {
         return(finalEquals((MIRDataSet)obj));
     }
     catch (ClassCastException e) {}
      return(false);
   }

   //Link Factory of the class "DataSet" for the link "Transformation"
   static final byte LINK_TRANSFORMATION_FACTORY_TYPE = -1;

   //Link identifier "Transformation" of the class "DataSet"
   public static final short LINK_TRANSFORMATION_ID = 271;
   //Link index "Transformation" of the class "DataSet"
   public static final byte LINK_TRANSFORMATION_INDEX = 18;

   /**
     * Establishes a link of the type "Transformation" from this DataSet to MIRTransformation.
     *
     * @param obj The MIRTransformation which should be the destination of the link.
     * @return true if the link was established (the method returns false because the DataSet instance
     * has already a MIRTransformation instance and only one is permitted).
     */
   public final boolean addTransformation(MIRTransformation obj)
   {
      // 9 is the link slot on the MIRTransformation that holds its data sets; removeTransformation
      // removes this instance from that same slot.
      return(addUNLink(LINK_TRANSFORMATION_INDEX, (byte)9, (byte)1, obj));
   }

   /**
     * Obtains the MIRTransformation instance of a link of the type "Transformation".
     *
     * @return The MIRTransformation instance of this object or null if this DataSet instance has
              no MIRTransformation assigned to
     */
   public final MIRTransformation getTransformation()
   {
      // The slot holds a single transformation, not a collection; null when none is linked.
      return((MIRTransformation)links[LINK_TRANSFORMATION_INDEX]);
   }

   /**
     * Removes the link of the type "Transformation" to the MIRTransformation instance.
     *
     * @return false if this DataSet instance had no MIRTransformation instance, otherwise true.
     */
   public final boolean removeTransformation()
   {
      // Returns false and changes nothing when no transformation is linked.
      if (links[LINK_TRANSFORMATION_INDEX] == null)
         return(false);
      ((MIRCollection)((MIRObject)links[LINK_TRANSFORMATION_INDEX]).links[9]).remove(this);
      // The slot is cleared only after the transformation's collection has dropped this data set,
      // because that step needs the reference still held in the slot.
      links[LINK_TRANSFORMATION_INDEX] = null;
      return(true);
   }

   /**
     * Static Meta Class representing the MITI.sdk.MIRDataSet class
     */
   protected static MIRMetaClass metaClass = new MIRMetaClass(MIRClassifier.metaClass,
                                                              (short)106,
                                                              false, (byte)0, (byte)1);
   /**
    * Fixed serial version, so streams written earlier stay readable while this value is unchanged.
    */
   private static final long serialVersionUID = 8911830864055010906L;

   static {
      /* Static Initializaion of metaClass */
      /* Static Initializaion of all remaining attributes and links of the class MITI.sdk.MIRDataSet */
      new MIRMetaLink(metaClass, LINK_TRANSFORMATION_INDEX, LINK_TRANSFORMATION_ID, "", true, (byte)2, LINK_TRANSFORMATION_FACTORY_TYPE, (short)79, (short)326);
      // init() runs after the Transformation link is registered.
      metaClass.init();
   }

   /** Obtain the associated Meta Class of the class MITI.sdk.MIRDataSet statically
     * (Without an actual instance of MITI.sdk.MIRDataSet)
     * @return This static Meta Class of MITI.sdk.MIRDataSet
     */
   public static MIRMetaClass staticGetMetaClass() {
      return(metaClass);
   }


   /**
     * Returns the associated Meta Class of this class
     * @return This Meta Class of the class of this MIRDataSet instance
     */
   public MIRMetaClass getMetaClass() {
      return(metaClass);
   }

   /**
     * Resolves a MIRObjectPlaceholder inside this MIRDataSet instance
     * @param dest  The object that this MIRDataSet instance should point at after
     * the resolving operation.
     */
   public void resolvePlaceholder(MIRObject dest)
   {
      super.resolvePlaceholder(dest);
   }

   private void writeObject(ObjectOutputStream stream) throws IOException
   {
      // Only the end marker is written here, but reading still accepts a Transformation entry.
      stream.writeShort(-1);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
   {
      short id;
      byte valueType;

      id = stream.readShort();
      while (id != -1) {
         valueType = stream.readByte();
         try {
            if ((valueType == 14) || (valueType == 15)) {
               switch (id)
               {
                  case LINK_TRANSFORMATION_ID:
                     // Reads the link with the same indices used by addTransformation.
                     readUNLink(stream, valueType, LINK_TRANSFORMATION_INDEX, (byte)9, (byte)1);
                     break;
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
