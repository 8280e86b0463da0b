package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
  * Normative Class representing a Design (logical) MIRPackage: the container of
  * the model elements, diagrams, stored procedures and transformations of a model
  */
public class MIRDesignPackage extends MIRPackage
{
   /**
    * The counts follow the highest indexes. ATTR_USER_DEFINED_INDEX is 10, giving 11 attributes,
    * and LINK_TRANSFORMATION_ACTIVITY_INDEX is 19, giving 20 links. Adding an attribute or link
    * means raising these.
    */
   public static final byte nbAttributes = 11, /* Number of Attributes       */
                            nbLinks = 20;     /* Number of Links            */


   /**
     * Default Constructor
     */
   public MIRDesignPackage()
   {
      init();
   }

   /**
     * Copy Constructor
     * @param source The MIRDesignPackage instance whose attributes are copied
     */
   public MIRDesignPackage(MIRDesignPackage source)
   {
      init();
      // setFrom comes after init, so the values copied from source are the last ones written.
      setFrom(source);
   }

   /**
     * Creates a copy of this MIRDesignPackage instance
     * @return A new MIRDesignPackage instance with the same attribute values
     */
   public Object clone()
   {
      return(new MIRDesignPackage(this));
   }

   /**
     * Get the Metamodel Type of this MIRDesignPackage instance
     * @return The Metamodel Type (always 9 in a MIRDesignPackage instance)
     */
   public short getElementType()
   {
     // Must stay equal to the (short)9 given to this class's MIRMetaClass.
     return(9);
   }

   /**
     * Set the values of this MIRDesignPackage instance from another MIRObject instance
     * @param obj A MIRDesignPackage instance that provides the new values for this object
     */
   public void setFrom(MIRObject obj)
   {
      super.setFrom(obj);
      // obj must be a MIRDesignPackage or a subclass. Otherwise this cast throws
      // ClassCastException after super.setFrom has already run.
      aUserDefined = ((MIRDesignPackage)obj).aUserDefined;
   }

   /**
     * Tests this MIRDesignPackage instance for equality with another MIRDesignPackage instance
     * @param obj The object to be compared with this MIRDesignPackage instance
     * @return <code>true</code> if the object is an equal MIRDesignPackage instance and
     *         <code>false</code> otherwise
     */
   public final boolean finalEquals(MIRDesignPackage obj)
   {
      if (obj == null)
         return(false);
      // The cheap flag test comes first, so super.finalEquals is skipped when the flags differ.
      return(aUserDefined == obj.aUserDefined && super.finalEquals(obj));
   }

   /**
     * Tests this MIRDesignPackage instance for equality with another object
     * @param obj The object to be compared with this MIRDesignPackage instance
     * @return <code>true</code> if the object is an equal MIRDesignPackage instance and
     *         <code>false</code> otherwise
     */
   public boolean equals(Object obj)
   {
      try {
         // A null passes the cast, and finalEquals returns false for it. Any other type fails the
         // cast and is caught below. A subclass instance can compare equal, since the cast accepts
         // it.
         return(finalEquals((MIRDesignPackage)obj));
      }
      catch (ClassCastException e) {
         return(false);
      }
   }

   /** Attribute "UserDefined" of the class "DesignPackage" */
   protected transient boolean aUserDefined = true;

   //Attribute identifier for "UserDefined" of the class "DesignPackage"
   public static final short ATTR_USER_DEFINED_ID = 121;
   //Attribute index for "UserDefined" of the class "DesignPackage"
   public static final byte ATTR_USER_DEFINED_INDEX = 10;

   /**
     * Sets whether this MIRDesignPackage was defined by the user
     *
     * @param value true if the package is user defined
     */
   public final void setUserDefined(boolean value)
   {
      aUserDefined = value;
   }

   /**
     * Obtains whether this MIRDesignPackage was defined by the user
     * @return true if the package is user defined
     */
   public final boolean getUserDefined()
   {
      return(aUserDefined);
   }

   //Link Factory of the class "DesignPackage" for the link "Default Diagram"
   static final byte LINK_DEFAULT_DIAGRAM_FACTORY_TYPE = -1;

   //Link identifier "Default Diagram" of the class "DesignPackage"
   public static final short LINK_DEFAULT_DIAGRAM_ID = 309;
   //Link index "Default Diagram" of the class "DesignPackage"
   public static final byte LINK_DEFAULT_DIAGRAM_INDEX = 13;

   /**
     * Obtains the default Diagram of this DesignPackage.
     *
     * @return The default Diagram, null if there is none
     */
   public final MIRDiagram getDefaultDiagram()
   {
      // Returns null when the slot was never set.
      return((MIRDiagram)links[LINK_DEFAULT_DIAGRAM_INDEX]);
   }

   //Link Factory of the class "DesignPackage" for the link "Diagram"
   static final byte LINK_DIAGRAM_FACTORY_TYPE = 1;

   //Link identifier "Diagram" of the class "DesignPackage"
   public static final short LINK_DIAGRAM_ID = 196;
   //Link index "Diagram" of the class "DesignPackage"
   public static final byte LINK_DIAGRAM_INDEX = 14;

   /**
     * Adds the Diagram to this DesignPackage.
     *
     * @param obj The Diagram to be added.
     * @return true if the add operation succeded, false otherwise.
     * @see #removeDiagram
     */
   public final boolean addDiagram(MIRDiagram obj)
   {
      // The add is made from the diagram's end. obj gets its own design-package index first, then
      // this package's diagram index and factory type. A null obj throws NullPointerException.
      return(obj.addUNLink(MIRDiagram.LINK_DESIGN_PACKAGE_INDEX, LINK_DIAGRAM_INDEX, LINK_DIAGRAM_FACTORY_TYPE, this));
   }

   /**
     * Obtains the number of Diagrams belonging to this DesignPackage
     *
     * @return Number of Diagrams
     */
   public final int getDiagramCount()
   {
      // A null slot means no diagram was ever added, and it counts as zero.
      return((links[LINK_DIAGRAM_INDEX] == null) ? 0 : ((MIRCollection)links[LINK_DIAGRAM_INDEX]).size());
   }

   /**
     * Checks whether the specified Diagram is part of this DesignPackage.
     *
     * @param obj The Diagram to be checked
     * @return true if the Diagram belongs to this DesignPackage, false otherwise
     */
   public final boolean containsDiagram(MIRDiagram obj)
   {
      return((links[LINK_DIAGRAM_INDEX] == null) ? false : ((MIRCollection)links[LINK_DIAGRAM_INDEX]).contains(obj));
   }

   /**
     * Obtains the Diagram with the specified name that is part of this DesignPackage
     *
     * @param name the name of the searched Diagram
     * @return The Diagram with this name, null if nothing could be found
     */
   public final MIRDiagram getDiagram(String name)
   {
      // Returns null both when no diagram was ever added and when none has this name.
      return((links[LINK_DIAGRAM_INDEX] == null) ? null :
                                                  ((MIRDiagram)((MIRCollection)links[LINK_DIAGRAM_INDEX]).get(name)));
   }

   /**
     * Obtains a list of Diagrams belonging to this DesignPackage.
     *
     * @return An iterator over the Diagrams included in this DesignPackage
     * @see #getDiagram
     */
   public final MIRIterator getDiagramIterator()
   {
      // With no collection yet, callers get a MIRNullIterator rather than null.
      return((links[LINK_DIAGRAM_INDEX] == null) ? new MIRNullIterator(null) :
                                                  ((MIRCollection)links[LINK_DIAGRAM_INDEX]).readOnlyIterator());
   }

   /**
     * Removes the specified Diagram from this DesignPackage.
     *
     * @param obj The Diagram which should be removed from this DesignPackage.
     * @return true if the remove operation succeded, false otherwise.
     */
   public final boolean removeDiagram(MIRDiagram obj)
   {
      // Removal runs on this package, so the index order is the reverse of addDiagram: this
      // package's index comes first, then the diagram's.
      return(removeNULink(LINK_DIAGRAM_INDEX, MIRDiagram.LINK_DESIGN_PACKAGE_INDEX, obj));
   }

   /**
     * Removes all Diagrams from this DesignPackage
     */
   public final void removeDiagrams()
   {
      // The guard skips the call when no collection exists.
      if (links[LINK_DIAGRAM_INDEX] != null)
         removeAllNULink(LINK_DIAGRAM_INDEX, MIRDiagram.LINK_DESIGN_PACKAGE_INDEX);
   }

   //Link Factory of the class "DesignPackage" for the link "Model Element"
   static final byte LINK_MODEL_ELEMENT_FACTORY_TYPE = 3;

   //Link identifier "Model Element" of the class "DesignPackage"
   public static final short LINK_MODEL_ELEMENT_ID = 197;
   //Link index "Model Element" of the class "DesignPackage"
   public static final byte LINK_MODEL_ELEMENT_INDEX = 15;

   /**
     * Adds the ModelElement to this DesignPackage.
     *
     * @param obj The ModelElement to be added.
     * @return true if the add operation succeded, false otherwise.
     * @see #removeModelElement
     */
   public final boolean addModelElement(MIRModelElement obj)
   {
      // Same pattern as addDiagram, using the model element's design-package index.
      return(obj.addUNLink(MIRModelElement.LINK_DESIGN_PACKAGE_INDEX, LINK_MODEL_ELEMENT_INDEX, LINK_MODEL_ELEMENT_FACTORY_TYPE, this));
   }

   /**
     * Obtains a list of ModelElements belonging to this DesignPackage.
     *
     * @return An iterator over the ModelElements included in this DesignPackage
     * @see #getModelElement
     */
   public final MIRIterator getModelElementIterator()
   {
      return((links[LINK_MODEL_ELEMENT_INDEX] == null) ? new MIRNullIterator(null) :
                                                        ((MIRCollection)links[LINK_MODEL_ELEMENT_INDEX]).readOnlyIterator());
   }

   //Link Factory of the class "DesignPackage" for the link "Stored Procedure"
   static final byte LINK_STORED_PROCEDURE_FACTORY_TYPE = 1;

   //Link identifier "Stored Procedure" of the class "DesignPackage"
   public static final short LINK_STORED_PROCEDURE_ID = 201;
   //Link index "Stored Procedure" of the class "DesignPackage"
   public static final byte LINK_STORED_PROCEDURE_INDEX = 16;

   /**
     * Adds the StoredProcedure to this DesignPackage.
     *
     * @param obj The StoredProcedure to be added.
     * @return true if the add operation succeded, false otherwise.
     * @see #removeStoredProcedure
     */
   public final boolean addStoredProcedure(MIRStoredProcedure obj)
   {
      return(obj.addUNLink(MIRStoredProcedure.LINK_DESIGN_PACKAGE_INDEX, LINK_STORED_PROCEDURE_INDEX, LINK_STORED_PROCEDURE_FACTORY_TYPE, this));
   }

   /**
     * Obtains a list of StoredProcedures belonging to this DesignPackage.
     *
     * @return An iterator over the StoredProcedures included in this DesignPackage
     * @see #getStoredProcedure
     */
   public final MIRIterator getStoredProcedureIterator()
   {
      return((links[LINK_STORED_PROCEDURE_INDEX] == null) ? new MIRNullIterator(null) :
                                                           ((MIRCollection)links[LINK_STORED_PROCEDURE_INDEX]).readOnlyIterator());
   }

   //Link Factory of the class "DesignPackage" for the link "Imported Model Object"
   static final byte LINK_IMPORTED_MODEL_OBJECT_FACTORY_TYPE = 4;

   //Link identifier "Imported Model Object" of the class "DesignPackage"
   public static final short LINK_IMPORTED_MODEL_OBJECT_ID = 341;
   //Link index "Imported Model Object" of the class "DesignPackage"
   public static final byte LINK_IMPORTED_MODEL_OBJECT_INDEX = 17;

   /**
     * Imports the ModelObject into this DesignPackage.
     *
     * @param obj The ModelObject to be imported.
     * @return true if the add operation succeded, false otherwise.
     * @see #removeImportedModelObject
     */
   public final boolean addImportedModelObject(MIRModelObject obj)
   {
      // Unlike the other adds, this one runs on this package. It passes the index and factory type
      // of both ends, including the model object's own.
      return(addNNLink(LINK_IMPORTED_MODEL_OBJECT_INDEX, LINK_IMPORTED_MODEL_OBJECT_FACTORY_TYPE, MIRModelObject.LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX, MIRModelObject.LINK_IMPORTED_BY_DESIGN_PACKAGE_FACTORY_TYPE, obj));
   }

   /**
     * Obtains a list of ModelObjects imported by this DesignPackage.
     *
     * @return An iterator over the ModelObjects imported by this DesignPackage
     * @see #getImportedModelObject
     */
   public final MIRIterator getImportedModelObjectIterator()
   {
      return((links[LINK_IMPORTED_MODEL_OBJECT_INDEX] == null) ? new MIRNullIterator(null) :
                                                                ((MIRCollection)links[LINK_IMPORTED_MODEL_OBJECT_INDEX]).readOnlyIterator());
   }

   //Link Factory of the class "DesignPackage" for the link "Transformation Task"
   static final byte LINK_TRANSFORMATION_TASK_FACTORY_TYPE = 1;

   //Link identifier "Transformation Task" of the class "DesignPackage"
   public static final short LINK_TRANSFORMATION_TASK_ID = 310;
   //Link index "Transformation Task" of the class "DesignPackage"
   public static final byte LINK_TRANSFORMATION_TASK_INDEX = 18;

   /**
     * Adds the TransformationTask to this DesignPackage.
     *
     * @param obj The TransformationTask to be added.
     * @return true if the add operation succeded, false otherwise.
     * @see #removeTransformationTask
     */
   public final boolean addTransformationTask(MIRTransformationTask obj)
   {
      return(obj.addUNLink(MIRTransformationTask.LINK_DESIGN_PACKAGE_INDEX, LINK_TRANSFORMATION_TASK_INDEX, LINK_TRANSFORMATION_TASK_FACTORY_TYPE, this));
   }

   /**
     * Obtains the TransformationTask with the specified name that is part of this DesignPackage
     *
     * @param name the name of the searched TransformationTask
     * @return The TransformationTask with this name, null if nothing could be found
     */
   public final MIRTransformationTask getTransformationTask(String name)
   {
      return((links[LINK_TRANSFORMATION_TASK_INDEX] == null) ? null :
                                                              ((MIRTransformationTask)((MIRCollection)links[LINK_TRANSFORMATION_TASK_INDEX]).get(name)));
   }

   /**
     * Obtains a list of TransformationTasks belonging to this DesignPackage.
     *
     * @return An iterator over the TransformationTasks included in this DesignPackage
     * @see #getTransformationTask
     */
   public final MIRIterator getTransformationTaskIterator()
   {
      return((links[LINK_TRANSFORMATION_TASK_INDEX] == null) ? new MIRNullIterator(null) :
                                                              ((MIRCollection)links[LINK_TRANSFORMATION_TASK_INDEX]).readOnlyIterator());
   }

   /**
     * Removes the specified TransformationTask from this DesignPackage.
     *
     * @param obj The TransformationTask which should be removed from this DesignPackage.
     * @return true if the remove operation succeded, false otherwise.
     */
   public final boolean removeTransformationTask(MIRTransformationTask obj)
   {
      // As with removeDiagram, this package's index comes first.
      return(removeNULink(LINK_TRANSFORMATION_TASK_INDEX, MIRTransformationTask.LINK_DESIGN_PACKAGE_INDEX, obj));
   }

   //Link Factory of the class "DesignPackage" for the link "Transformation Activity"
   static final byte LINK_TRANSFORMATION_ACTIVITY_FACTORY_TYPE = 1;

   //Link identifier "Transformation Activity" of the class "DesignPackage"
   public static final short LINK_TRANSFORMATION_ACTIVITY_ID = 311;
   //Link index "Transformation Activity" of the class "DesignPackage"
   public static final byte LINK_TRANSFORMATION_ACTIVITY_INDEX = 19;

   /**
     * Adds the TransformationActivity to this DesignPackage.
     *
     * @param obj The TransformationActivity to be added.
     * @return true if the add operation succeded, false otherwise.
     * @see #removeTransformationActivity
     */
   public final boolean addTransformationActivity(MIRTransformationActivity obj)
   {
      return(obj.addUNLink(MIRTransformationActivity.LINK_DESIGN_PACKAGE_INDEX, LINK_TRANSFORMATION_ACTIVITY_INDEX, LINK_TRANSFORMATION_ACTIVITY_FACTORY_TYPE, this));
   }

   /**
     * Obtains the TransformationActivity with the specified name that is part of this DesignPackage
     *
     * @param name the name of the searched TransformationActivity
     * @return The TransformationActivity with this name, null if nothing could be found
     */
   public final MIRTransformationActivity getTransformationActivity(String name)
   {
      return((links[LINK_TRANSFORMATION_ACTIVITY_INDEX] == null) ? null :
                                                                  ((MIRTransformationActivity)((MIRCollection)links[LINK_TRANSFORMATION_ACTIVITY_INDEX]).get(name)));
   }

   /**
     * Obtains a list of TransformationActivities belonging to this DesignPackage.
     *
     * @return An iterator over the TransformationActivities included in this DesignPackage
     * @see #getTransformationActivity
     */
   public final MIRIterator getTransformationActivityIterator()
   {
      return((links[LINK_TRANSFORMATION_ACTIVITY_INDEX] == null) ? new MIRNullIterator(null) :
                                                                  ((MIRCollection)links[LINK_TRANSFORMATION_ACTIVITY_INDEX]).readOnlyIterator());
   }

   /**
     * Removes the specified TransformationActivity from this DesignPackage.
     *
     * @param obj The TransformationActivity which should be removed from this DesignPackage.
     * @return true if the remove operation succeded, false otherwise.
     */
   public final boolean removeTransformationActivity(MIRTransformationActivity obj)
   {
      return(removeNULink(LINK_TRANSFORMATION_ACTIVITY_INDEX, MIRTransformationActivity.LINK_DESIGN_PACKAGE_INDEX, obj));
   }

   /**
     * Static Meta Class representing the MITI.sdk.MIRDesignPackage class
     */
   protected static MIRMetaClass metaClass = new MIRMetaClass(MIRPackage.metaClass,
                                                              (short)9,
                                                              false, (byte)1, (byte)7);
   /**
    * Changing this makes streams written with the current value fail with InvalidClassException
    * when read.
    */
   private static final long serialVersionUID = 8911830864055010809L;

   static {
      /* Static Initializaion of metaClass */
      /* Static Initializaion of all remaining attributes and links of the class MITI.sdk.MIRDesignPackage */
      new MIRMetaAttribute(metaClass, ATTR_USER_DEFINED_INDEX, ATTR_USER_DEFINED_ID, "UserDefined", true, "java.lang.Boolean", null);
      // Each registration reuses the _INDEX, _ID and _FACTORY_TYPE constants that the accessors
      // and readObject use, so changing a constant changes all of those places together.
      new MIRMetaLink(metaClass, LINK_DEFAULT_DIAGRAM_INDEX, LINK_DEFAULT_DIAGRAM_ID, "Default", true, (byte)1, LINK_DEFAULT_DIAGRAM_FACTORY_TYPE, (short)10, (short)273);
      new MIRMetaLink(metaClass, LINK_DIAGRAM_INDEX, LINK_DIAGRAM_ID, "", false, (byte)3, LINK_DIAGRAM_FACTORY_TYPE, (short)10, (short)88);
      new MIRMetaLink(metaClass, LINK_MODEL_ELEMENT_INDEX, LINK_MODEL_ELEMENT_ID, "", false, (byte)3, LINK_MODEL_ELEMENT_FACTORY_TYPE, (short)12, (short)180);
      new MIRMetaLink(metaClass, LINK_STORED_PROCEDURE_INDEX, LINK_STORED_PROCEDURE_ID, "", false, (byte)3, LINK_STORED_PROCEDURE_FACTORY_TYPE, (short)67, (short)233);
      new MIRMetaLink(metaClass, LINK_IMPORTED_MODEL_OBJECT_INDEX, LINK_IMPORTED_MODEL_OBJECT_ID, "Imported", false, (byte)0, LINK_IMPORTED_MODEL_OBJECT_FACTORY_TYPE, (short)59, (short)342);
      new MIRMetaLink(metaClass, LINK_TRANSFORMATION_TASK_INDEX, LINK_TRANSFORMATION_TASK_ID, "", false, (byte)3, LINK_TRANSFORMATION_TASK_FACTORY_TYPE, (short)137, (short)331);
      new MIRMetaLink(metaClass, LINK_TRANSFORMATION_ACTIVITY_INDEX, LINK_TRANSFORMATION_ACTIVITY_ID, "", false, (byte)3, LINK_TRANSFORMATION_ACTIVITY_FACTORY_TYPE, (short)135, (short)327);
      // Runs only after every attribute and link of this class has been registered above.
      metaClass.init();
   }

   /** Obtain the associated Meta Class of the class MITI.sdk.MIRDesignPackage statically
     * (Without an actual instance of MITI.sdk.MIRDesignPackage)
     * @return This static Meta Class of MITI.sdk.MIRDesignPackage
     */
   public static MIRMetaClass staticGetMetaClass() {
      // One metaClass serves the class and all its instances.
      return(metaClass);
   }


   /**
     * Returns the associated Meta Class of this class
     * @return This Meta Class of the class of this MIRDesignPackage instance
     */
   public MIRMetaClass getMetaClass() {
      return(metaClass);
   }

   /**
     * Resolves a MIRObjectPlaceholder inside this MIRDesignPackage instance
     * @param dest  The object that this MIRDesignPackage instance should point at after
     * the resolving operation.
     */
   public void resolvePlaceholder(MIRObject dest)
   {
      super.resolvePlaceholder(dest);
   }

   /**
    * Handles only the fields this class declares, because Java serialization treats superclass
    * state separately. The flag is transient, so it is written by hand here.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException
   {
      //write the attributes and links
      stream.writeShort(ATTR_USER_DEFINED_ID);
      // UserDefined is written as id 121 followed by one byte, 1 for true or 0 for false.
      // readObject reads that byte as the value type.
      stream.writeByte(aUserDefined ? 1 : 0);
      // The order of these entries is free, since readObject dispatches on the id. Each entry must
      // use the same _ID constant that readObject switches on.
      writeNRLink(stream, LINK_DIAGRAM_ID, (MIRCollection)links[LINK_DIAGRAM_INDEX]);
      writeNRLink(stream, LINK_MODEL_ELEMENT_ID, (MIRCollection)links[LINK_MODEL_ELEMENT_INDEX]);
      writeNRLink(stream, LINK_STORED_PROCEDURE_ID, (MIRCollection)links[LINK_STORED_PROCEDURE_INDEX]);
      writeNRLink(stream, LINK_IMPORTED_MODEL_OBJECT_ID, (MIRCollection)links[LINK_IMPORTED_MODEL_OBJECT_INDEX]);
      writeNRLink(stream, LINK_TRANSFORMATION_TASK_ID, (MIRCollection)links[LINK_TRANSFORMATION_TASK_INDEX]);
      writeNRLink(stream, LINK_TRANSFORMATION_ACTIVITY_ID, (MIRCollection)links[LINK_TRANSFORMATION_ACTIVITY_INDEX]);
      // readObject loops until it reads this end marker, so no attribute or link id may be -1.
      stream.writeShort(-1);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
   {
      short id;
      byte valueType;

      // Deserialization does not run field initializers, so this transient flag would otherwise
      // come back false. Resetting it to true keeps the default when the stream holds no
      // UserDefined entry.
      aUserDefined = true;
      // The stream is a run of id/value entries ended by id -1. If it ends before that marker,
      // readShort throws EOFException.
      id = stream.readShort();
      while (id != -1) {
         valueType = stream.readByte();
         // A ClassCastException from any reader is dropped, and reading goes on with the next id.
         try {
            // Types 14 and 15 are handed to the link readers, and every other type is read as an
            // attribute. The id then picks the link or attribute, so entries may arrive in any
            // order.
            if ((valueType == 14) || (valueType == 15)) {
               switch (id)
               {
                  case LINK_DEFAULT_DIAGRAM_ID:
                     readUULink(stream, valueType, LINK_DEFAULT_DIAGRAM_INDEX, MIRDiagram.LINK_DEFAULT_OF_DESIGN_PACKAGE_INDEX);
                     break;
                  case LINK_DIAGRAM_ID:
                     readNULink(stream, valueType, LINK_DIAGRAM_INDEX, LINK_DIAGRAM_FACTORY_TYPE, MIRDiagram.LINK_DESIGN_PACKAGE_INDEX);
                     break;
                  case LINK_MODEL_ELEMENT_ID:
                     readNULink(stream, valueType, LINK_MODEL_ELEMENT_INDEX, LINK_MODEL_ELEMENT_FACTORY_TYPE, MIRModelElement.LINK_DESIGN_PACKAGE_INDEX);
                     break;
                  case LINK_STORED_PROCEDURE_ID:
                     readNULink(stream, valueType, LINK_STORED_PROCEDURE_INDEX, LINK_STORED_PROCEDURE_FACTORY_TYPE, MIRStoredProcedure.LINK_DESIGN_PACKAGE_INDEX);
                     break;
                  case LINK_IMPORTED_MODEL_OBJECT_ID:
                     readNNLink(stream, valueType, LINK_IMPORTED_MODEL_OBJECT_INDEX, LINK_IMPORTED_MODEL_OBJECT_FACTORY_TYPE, MIRModelObject.LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX, MIRModelObject.LINK_IMPORTED_BY_DESIGN_PACKAGE_FACTORY_TYPE);
                     break;
                  case LINK_TRANSFORMATION_TASK_ID:
                     readNULink(stream, valueType, LINK_TRANSFORMATION_TASK_INDEX, LINK_TRANSFORMATION_TASK_FACTORY_TYPE, MIRTransformationTask.LINK_DESIGN_PACKAGE_INDEX);
                     break;
                  case LINK_TRANSFORMATION_ACTIVITY_ID:
                     readNULink(stream, valueType, LINK_TRANSFORMATION_ACTIVITY_INDEX, LINK_TRANSFORMATION_ACTIVITY_FACTORY_TYPE, MIRTransformationActivity.LINK_DESIGN_PACKAGE_INDEX);
                     break;
                  default:
                     // Unknown link ids are consumed through readVoid so that the next id is read
                     // from the right place.
                     readVoid(stream, valueType);
                     break;
               }
            } else {
               switch (id)
               {
                  case ATTR_USER_DEFINED_ID:
                     // The type byte doubles as the value: writeObject puts 1 for true or 0 for
                     // false right after the id, so no further byte is read here. Any other type
                     // is skipped as unknown and leaves the flag true.
                     if (valueType == 0) {
                        aUserDefined = false;
                     } else if (valueType != 1) {
                        readVoid(stream, valueType);
                     }
                     break;
                  default:
                     // Unknown attribute ids are consumed the same way, which lets a stream carry
                     // entries this class does not know.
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
