package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
  * Normative Class representing a Data typed MIRPackage
  */
abstract public class MIRDataPackage extends MIRPackage
{
   /**
    * Counts include inherited slots: Direction is attribute index 10 and Model Object is link
    * index 13, the last of 11 and 14 slots.
    */
   public static final byte nbAttributes = 11, /* Number of Attributes       */
                            nbLinks = 14;     /* Number of Links            */


   /**
     * Default Constructor
     */
   public MIRDataPackage()
   {
      // Runs on every construction of a concrete subclass.
      init();
   }

   /**
     * Get the Metamodel Type of this MIRDataPackage instance
     * @return The Metamodel Type (always 141 in a MIRDataPackage instance)
     */
   public short getElementType()
   {
     return(141);
   }

   /**
     * Set the values of this MIRDataPackage instance from another MIRObject instance
     * @param obj A MIRDataPackage instance that provides the new values for this object
     */
   public void setFrom(MIRObject obj)
   {
      // super.setFrom runs first; obj must be a MIRDataPackage or the cast throws
      // ClassCastException. Model Object links are not copied here.
      super.setFrom(obj);
      aDirection = ((MIRDataPackage)obj).aDirection;
   }

   /**
     * Tests this MIRDataPackage instance for equality with another MIRDataPackage instance
     * @param obj The object to be compared with this MIRDataPackage instance
     * @return <code>true</code> if the object is an equal MIRDataPackage instance and
     *         <code>false</code> otherwise
     */
   public final boolean finalEquals(MIRDataPackage obj)
   {
      // A null argument is unequal. This is also the path taken by subclass equals(null), since
      // casting null succeeds.
      if (obj == null)
         return(false);
      // Only Direction is compared at this level; the Model Object links are not part of equality
      // here.
      return(aDirection == obj.aDirection && super.finalEquals(obj));
   }

   /** Attribute "Direction" of the class "DataPackage" */
   protected transient byte aDirection = 0;

   //Attribute identifier for "Direction" of the class "DataPackage"
   public static final short ATTR_DIRECTION_ID = 194;
   //Attribute index for "Direction" of the class "DataPackage"
   public static final byte ATTR_DIRECTION_INDEX = 10;

   /**
     * Sets the direction of the data for a MIRDataPackage
     *
     * @param value the direction, a MITI.sdk.MIRDirectionType value
     */
   public final void setDirection(byte value)
   {
      // No range check; any byte is stored as given.
      aDirection = value;
   }

   /**
     * Obtains the direction of the data of a MIRDataPackage instance.
     * @return the direction, a MITI.sdk.MIRDirectionType value
     */
   public final byte getDirection()
   {
      return(aDirection);
   }

   //Link Factory of the class "DataPackage" for the link "Model Object"
   static final byte LINK_MODEL_OBJECT_FACTORY_TYPE = 4;

   //Link identifier "Model Object" of the class "DataPackage"
   public static final short LINK_MODEL_OBJECT_ID = 232;
   //Link index "Model Object" of the class "DataPackage"
   public static final byte LINK_MODEL_OBJECT_INDEX = 13;

   /**
     * Adds the ModelObject to this Model.
     *
     * @param obj The ModelObject to be added.
     * @return true if the add operation succeded, false otherwise.
     * @see #removeModelObject
     */
   public final boolean addModelObject(MIRModelObject obj)
   {
      // The link is created from the model object's side, passing its DataPackage link index with
      // this class's Model Object index and factory type. A null obj throws NullPointerException.
      return(obj.addUNLink(MIRModelObject.LINK_DATA_PACKAGE_INDEX, LINK_MODEL_OBJECT_INDEX, LINK_MODEL_OBJECT_FACTORY_TYPE, this));
   }

   /**
     * Obtains the number of Model Objects belonging to this Model
     *
     * @return Number of ModelObjects
     */
   public final int getModelObjectCount()
   {
      // An empty slot means no model object was ever linked, so the count is 0.
      return((links[LINK_MODEL_OBJECT_INDEX] == null) ? 0 : ((MIRCollection)links[LINK_MODEL_OBJECT_INDEX]).size());
   }

   /**
     * Checks whether the specified ModelObject is part of this Model.
     *
     * @param obj The ModelObject to be checked
     * @return true if the ModelObject belongs to this Model, false otherwise
     */
   public final boolean containsModelObject(MIRModelObject obj)
   {
      return((links[LINK_MODEL_OBJECT_INDEX] == null) ? false : ((MIRCollection)links[LINK_MODEL_OBJECT_INDEX]).contains(obj));
   }

   /**
     * Obtains the ModelObject with the specified URI that is part of this Model
     *
     * @param URI the URI of the searched ModelObject
     * @return The ModelObject with this URI, null if nothing could be found
     */
   public final MIRModelObject getModelObject(String URI)
   {
      // Lookup is by URI within the collection; returns null when the slot is empty or no entry
      // matches.
      return((links[LINK_MODEL_OBJECT_INDEX] == null) ? null :
                                                         ((MIRModelObject)((MIRCollection)links[LINK_MODEL_OBJECT_INDEX]).get(URI)));
   }

   /**
     * Obtaines a list of ModelObjects belonging to this Model.
     *
     * @return An iterator over the ModelObjects included in this Model
     * @see #getModelObject
     */
   public final MIRIterator getModelObjectIterator()
   {
      // Callers always get an iterator, empty when nothing is linked, and it is read-only so the
      // collection cannot be changed through it.
      return((links[LINK_MODEL_OBJECT_INDEX] == null) ? new MIRNullIterator(null) :
                                                         ((MIRCollection)links[LINK_MODEL_OBJECT_INDEX]).readOnlyIterator());
   }

   /**
     * Removes the specified ModelObject from this Model.
     *
     * @param obj The ModelObject which should be removed inside this Model.
     * @return true if the remove operation succeded, false otherwise.
     */
   public final boolean removeModelObject(MIRModelObject obj)
   {
      // Removal goes through removeNULink with both link indices, matching the indices used in
      // addModelObject.
      return(removeNULink(LINK_MODEL_OBJECT_INDEX, MIRModelObject.LINK_DATA_PACKAGE_INDEX, obj));
   }

   /**
     * Removes all ModelObjects from this Model
     */
   public final void removeModelObjects()
   {
      // Skips the call when nothing was ever linked.
      if (links[LINK_MODEL_OBJECT_INDEX] != null)
         removeAllNULink(LINK_MODEL_OBJECT_INDEX, MIRModelObject.LINK_DATA_PACKAGE_INDEX);
   }

   /**
     * Static Meta Class representing the MITI.sdk.MIRDataPackage class
     */
   protected static MIRMetaClass metaClass = new MIRMetaClass(MIRPackage.metaClass,
                                                              (short)141,
                                                              true, (byte)1, (byte)1);
   private static final long serialVersionUID = 8911830864055010941L;

   static {
      /* Static Initializaion of metaClass */
      /* Static Initializaion of all remaining attributes and links of the class MITI.sdk.MIRDataPackage */
      new MIRMetaAttribute(metaClass, ATTR_DIRECTION_INDEX, ATTR_DIRECTION_ID, "Direction", true, "java.lang.Byte", "MITI.sdk.MIRDirectionType");
      new MIRMetaLink(metaClass, LINK_MODEL_OBJECT_INDEX, LINK_MODEL_OBJECT_ID, "", false, (byte)0, LINK_MODEL_OBJECT_FACTORY_TYPE, (short)59, (short)188);
      // init() is called only after the Direction attribute and the Model Object link are
      // registered on the meta class.
      metaClass.init();
   }

   /** Obtain the associated Meta Class of the class MITI.sdk.MIRDataPackage statically
     * (Without an actual instance of MITI.sdk.MIRDataPackage)
     * @return This static Meta Class of MITI.sdk.MIRDataPackage
     */
   public static MIRMetaClass staticGetMetaClass() {
      return(metaClass);
   }


   /**
     * Returns the associated Meta Class of this class
     * @return This Meta Class of the class of this MIRDataPackage instance
     */
   public MIRMetaClass getMetaClass() {
      return(metaClass);
   }

   /**
     * Resolves a MIRObjectPlaceholder inside this MIRDataPackage instance
     * @param dest  The object that this MIRDataPackage instance should point at after
     * the resolving operation.
     */
   public void resolvePlaceholder(MIRObject dest)
   {
      super.resolvePlaceholder(dest);
   }

   /**
    * Each entry is tagged with its id, so readObject matches entries by id and not by position.
    * The -1 short ends the list.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException
   {
      //write the attributes and links
      writeByte(stream, ATTR_DIRECTION_ID, aDirection);
      writeNRLink(stream, LINK_MODEL_OBJECT_ID, (MIRCollection)links[LINK_MODEL_OBJECT_INDEX]);
      stream.writeShort(-1);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
   {
      short id;
      byte valueType;

      // Entries are read until the -1 end marker; ids not handled below are skipped with readVoid.
      id = stream.readShort();
      while (id != -1) {
         valueType = stream.readByte();
         try {
            if ((valueType == 14) || (valueType == 15)) {
               switch (id)
               {
                  case LINK_MODEL_OBJECT_ID:
                     // The Model Object collection is rebuilt from the stream using this class's
                     // link index and factory type.
                     readNULink(stream, valueType, LINK_MODEL_OBJECT_INDEX, LINK_MODEL_OBJECT_FACTORY_TYPE, (byte)4);
                     break;
                  default:
                     readVoid(stream, valueType);
                     break;
               }
            } else {
               switch (id)
               {
                  case ATTR_DIRECTION_ID:
                     // Value type 2 carries no value to read, so Direction keeps its current
                     // value.
                     if (valueType != 2) {
                        // The value is narrowed to a byte; 200 would be stored as -56.
                        aDirection = (byte)(int)readInteger(stream, valueType);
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
