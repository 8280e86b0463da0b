package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIRType is the base class for "user defined" datatypes.
 * @see MITI.sdk.MIRTypeValue
 */
public abstract class MIRType extends MIRModelObject
{
  /*************************************************************************************************/
  /**  Attributes  *********************************************************************************/
  /*************************************************************************************************/
  /** Number of attributes defined in the MetaClass. */
  public static final byte nbAttributes = 10;
  
  /*************************************************************************************************/
  /**  Links  **************************************************************************************/
  /*************************************************************************************************/
  /** Number of Links defined in the MetaClass. */
  public static final byte nbLinks = 18;
  
  // ID of the Model link
  static final byte LINK_MODEL_FACTORY_TYPE = -1;
  /**
   * The ID is what the stream stores and readObject switches on, so changing it stops streams
   * written with the old ID from resolving this link. The INDEX is the slot in links and must stay
   * below nbLinks: here the indexes run 11 to 17 against 18.
   */
  public static final short LINK_MODEL_ID =(short)251;
  public static final byte LINK_MODEL_INDEX = (byte)11;
  
  // ID of the MappingModel link
  static final byte LINK_MAPPING_MODEL_FACTORY_TYPE = -1;
  public static final short LINK_MAPPING_MODEL_ID =(short)253;
  public static final byte LINK_MAPPING_MODEL_INDEX = (byte)12;
  
  // ID of the Argument link
  static final byte LINK_ARGUMENT_FACTORY_TYPE = 4;
  public static final short LINK_ARGUMENT_ID =(short)248;
  public static final byte LINK_ARGUMENT_INDEX = (byte)13;
  
  // ID of the Operation link
  static final byte LINK_OPERATION_FACTORY_TYPE = 4;
  public static final short LINK_OPERATION_ID =(short)249;
  public static final byte LINK_OPERATION_INDEX = (byte)14;
  
  // ID of the AliasType link
  static final byte LINK_ALIAS_TYPE_FACTORY_TYPE = 4;
  public static final short LINK_ALIAS_TYPE_ID =(short)250;
  public static final byte LINK_ALIAS_TYPE_INDEX = (byte)15;
  
  // ID of the Feature link
  static final byte LINK_FEATURE_FACTORY_TYPE = 0;
  public static final short LINK_FEATURE_ID =(short)252;
  public static final byte LINK_FEATURE_INDEX = (byte)16;
  
  // ID of the ExpressionNode link
  static final byte LINK_EXPRESSION_NODE_FACTORY_TYPE = 0;
  public static final short LINK_EXPRESSION_NODE_ID =(short)280;
  public static final byte LINK_EXPRESSION_NODE_INDEX = (byte)17;
  
  /*************************************************************************************************/
  /**  Constructors  *******************************************************************************/
  /*************************************************************************************************/
  /** Constructor */
  public MIRType() {init();}
  /** Get type of the element. */
  public short getElementType(){return 3;}
  
  /*************************************************************************************************/
  /**  Accessors Data type  ***********************************************************************/
  /*************************************************************************************************/
   /**
   * Gets the DataType.
   * This method must be overridden by inherited classes.
   * @return The DataType.
   */
  public abstract String getDataType();
  /**
   * Gets the Length attribute.
   * This method must be overridden by inherited classes.
   * @return The Length attribute.
   */
  public abstract int getLength();
  /**
   * Gets the Scale attribute.
   * This method must be overridden by inherited classes.
   * @return The Scale attribute.
   */
  public abstract int getScale();
  /**
   * Gets the InitialValue attribute.
   * This method must be overridden by inherited classes.
   * @return The InitialValue attribute.
   */
  public abstract String getInitialValue();
  /**
   * Gets the LowerBound attribute.
   * This method must be overridden by inherited classes.
   * @return The LowerBound attribute.
   */
  public abstract String getLowerBound();
  /**
   * Gets the UpperBound attribute.
   * This method must be overridden by inherited classes.
   * @return The UpperBound attribute.
   */
  public abstract String getUpperBound();
  /**
   * Gets whether the datatype is a user defined datatype or not.
   * This method must be overridden by inherited classes.
   * @return True if the datatype is a user defined datatype, False otherwise.
   */
  public abstract boolean getUserDefined();
  /**
   * Gets the native DataType.
   * @return The native DataType.
   */
  public abstract String getNativeDataType();
  /**
   * Indicates whether the user has changed the DataType.
   * @return True if the user has changed the DataType, False otherwise.
   */
  public abstract boolean getUserDataType();
  /**
   * Gets the Logical Data type.
   * This method must be overridden by inherited classes.
   * @return the Logical Data type.
   */
  public abstract String getNativeLogicalDataType();
  
  /*************************************************************************************************/
  /**  Link Model mutators *************************************************************************/
  /*************************************************************************************************/
  /**
   * Adds the MIRModel to the MIRType.
   * <p>
   * This method can add only one MIRModel.
   * Removes innerly the MIRModel and add the new one otherwise.
   * @param value MIRModel to add.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean addModel(MIRModel value)
  {
    // The model keeps this type in its own collection at slot 15. removeModel and readObject use
    // the same 15, so all three must change together.
    return addUNLink(LINK_MODEL_INDEX,
                     (byte)15,
                     (byte)0,
                     value);
  }
  /**
   * Gets the MIRModel of the MIRType.
   * @return the MIRModel of the MIRType, or null if there is no MIRModel.
   */
  public final MIRModel getModel()
  {
    // Null until a model is linked.
    return (MIRModel)links[LINK_MODEL_INDEX];
  }
  /**
   * Removes the MIRModel from the MIRType.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeModel()
  {
    // Returns false with nothing changed when no model is linked.
    if(links[LINK_MODEL_INDEX] == null)
      return false;
    ((MIRCollection)((MIRObject)links[LINK_MODEL_INDEX]).links[15]).remove(this);
    // Cleared only after the model's collection has dropped this, because that step reaches the
    // model through this slot.
    links[LINK_MODEL_INDEX] = null;
    return true;
  }
  
  /*************************************************************************************************/
  /**  Link MappingModel mutators ******************************************************************/
  /*************************************************************************************************/
  /**
   * Adds the MIRMappingModel to the MIRType.
   * <p>
   * This method can add only one MIRMappingModel.
   * Removes innerly the MIRMappingModel and add the new one otherwise.
   * @param value MIRMappingModel to add.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean addMappingModel(MIRMappingModel value)
  {
    // Same pattern as addModel, with 9 as the mapping model's slot; removeMappingModel and
    // readObject repeat that 9.
    return addUNLink(LINK_MAPPING_MODEL_INDEX,
                     (byte)9,
                     (byte)0,
                     value);
  }
  /**
   * Gets the MIRMappingModel of the MIRType.
   * @return the MIRMappingModel of the MIRType, or null if there is no MIRMappingModel.
   */
  public final MIRMappingModel getMappingModel()
  {
    return (MIRMappingModel)links[LINK_MAPPING_MODEL_INDEX];
  }
  /**
   * Removes the MIRMappingModel from the MIRType.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeMappingModel()
  {
    // Mirrors removeModel: returns false when unlinked, otherwise the mapping model's slot-9
    // collection drops this before this slot is cleared.
    if(links[LINK_MAPPING_MODEL_INDEX] == null)
    return false;
    ((MIRCollection)((MIRObject)links[LINK_MAPPING_MODEL_INDEX]).links[9]).remove(this);
    links[LINK_MAPPING_MODEL_INDEX] = null;
    return true;
  }
  
  /*************************************************************************************************/
  /**  Link Argument mutators **********************************************************************/
  /*************************************************************************************************/
  /**
   * Adds the MIRArgument to the Argument Collection of the MIRType.
   * @param value Link to add.
   * @return Indicates whether innerly generated link has been created.
   */
  public final boolean addArgument(MIRArgument value)
  {
    // The link is made from the argument's side. 12 is the argument's own slot for this type, and
    // removeArgument, removeArguments and readObject pass the same 12.
    return value.addUNLink((byte)12,
                           LINK_ARGUMENT_INDEX,
                           LINK_ARGUMENT_FACTORY_TYPE,
                           this);
  }
  /**
   * Gets the number of MIRArguments of the MIRType.
   * @return the number of MIRArguments of the MIRType.
   */
  public final int getArgumentCount()
  {
    // The collection slot stays null until the first argument is linked. Each accessor treats null
    // as empty: count 0, contains false, get null, and an empty MIRNullIterator.
    if(links[LINK_ARGUMENT_INDEX] == null)
      return 0;
    return ((MIRCollection)links[LINK_ARGUMENT_INDEX]).size();
  }
  /**
   * Indicates whether the MIRArgument is in the Argument Collection of the MIRType.
   * @param value MIRArgument to test.
   * @return Indicates whether the MIRArgument is in the MIRType.
   */
  public final boolean containsArgument(MIRArgument value)
  {
    if(links[LINK_ARGUMENT_INDEX] == null)
      return false;
    return ((MIRCollection)links[LINK_ARGUMENT_INDEX]).contains(value);
  }
  /**
   * Gets the MIRArgument with the given Name from the Argument Collection of the MIRType.
   * @param name Name of the link to get.
   * @return the MIRArgument with the given Name.
   */
  public final MIRArgument getArgument(String name)
  {
    if(links[LINK_ARGUMENT_INDEX] == null)
      return null;
    return (MIRArgument)((MIRCollection)links[LINK_ARGUMENT_INDEX]).get(name);
  }
  /**
   * Gets an Iterator on the MIRArguments of the MIRType.
   * Notice that this iterator doesn't allow to make modifications of the collection.
   * @return an Iterator on the MIRArguments of the MIRType.
   */
  public final MIRIterator getArgumentIterator()
  {
    if(links[LINK_ARGUMENT_INDEX] == null)
      return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_ARGUMENT_INDEX]).readOnlyIterator();
  }
  /**
   * Removes the MIRArgument to the Argument Collection of the MIRType.
   * note that removing a Link will not destroy the object pointed by the link.
   * @param value MIRArgument to remove.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeArgument(MIRArgument value)
  {
    return removeNULink(LINK_ARGUMENT_INDEX,
                        (byte)12,
                         value);
  }
  /**
   * Removes all the MIRArguments to the Argument Collection of the MIRType.
   * Note that removing a Link will not destroy the object pointed by the link.
   */
  public final void removeArguments()
  {
    // Nothing to detach when no argument was ever linked.
    if(links[LINK_ARGUMENT_INDEX] == null)
      return;
    removeAllNULink(LINK_ARGUMENT_INDEX,
                    (byte)12);
  }
  
  /*************************************************************************************************/
  /**  Link Operation mutators **********************************************************************/
  /*************************************************************************************************/
  /**
   * Adds the MIROperation to the Operation Collection of the MIRType.
   * @param value Link to add.
   * @return Indicates whether innerly generated link has been created.
   */
  public final boolean addOperation(MIROperation value)
  {
    // Operations link from their own side with 11 as the operation's slot for this type;
    // removeOperation, removeOperations and readObject repeat that 11.
    return value.addUNLink((byte)11,
                           LINK_OPERATION_INDEX,
                           LINK_OPERATION_FACTORY_TYPE,
                           this);
  }
  /**
   * Gets the number of MIROperations of the MIRType.
   * @return the number of MIROperations of the MIRType.
   */
  public final int getOperationCount()
  {
    // A null slot means no operation was ever linked, so the count is 0, as for arguments.
    if(links[LINK_OPERATION_INDEX] == null)
      return 0;
    return ((MIRCollection)links[LINK_OPERATION_INDEX]).size();
  }
  /**
   * Indicates whether the MIROperation is in the Operation Collection of the MIRType.
   * @param value MIROperation to test.
   * @return Indicates whether the MIROperation is in the MIRType.
   */
  public final boolean containsOperation(MIROperation value)
  {
    if(links[LINK_OPERATION_INDEX] == null)
      return false;
    return ((MIRCollection)links[LINK_OPERATION_INDEX]).contains(value);
  }
  /**
   * Gets the MIROperation with the given Name from the Operation Collection of the MIRType.
   * @param name Name of the link to get.
   * @return the MIROperation with the given Name.
   */
  public final MIROperation getOperation(String name)
  {
    if(links[LINK_OPERATION_INDEX] == null)
      return null;
    return (MIROperation)((MIRCollection)links[LINK_OPERATION_INDEX]).get(name);
  }
  /**
   * Gets an Iterator on the MIROperations of the MIRType.
   * Notice that this iterator doesn't allow to make modifications of the collection.
   * @return an Iterator on the MIROperations of the MIRType.
   */
  public final MIRIterator getOperationIterator()
  {
    if(links[LINK_OPERATION_INDEX] == null)
      return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_OPERATION_INDEX]).readOnlyIterator();
  }
  /**
   * Removes the MIROperation to the Operation Collection of the MIRType.
   * note that removing a Link will not destroy the object pointed by the link.
   * @param value MIROperation to remove.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeOperation(MIROperation value)
  {
    return removeNULink(LINK_OPERATION_INDEX,
                        (byte)11,
                         value);
  }
  /**
   * Removes all the MIROperations to the Operation Collection of the MIRType.
   * Note that removing a Link will not destroy the object pointed by the link.
   */
  public final void removeOperations()
  {
    if(links[LINK_OPERATION_INDEX] == null)
      return;
    removeAllNULink(LINK_OPERATION_INDEX,
                    (byte)11);
  }
  
  /*************************************************************************************************/
  /**  Link AliasType mutators *********************************************************************/
  /*************************************************************************************************/
  /**
   * Adds the MIRAliasType to the Alias Type Collection of the MIRType.
   * @param value Link to add.
   * @return Indicates whether innerly generated link has been created.
   */
  public final boolean addAliasType(MIRAliasType value)
  {
    // 18 is the alias type's own slot for this type and recurs in removeAliasType,
    // removeAliasTypes and readObject.
    return value.addUNLink((byte)18,
                           LINK_ALIAS_TYPE_INDEX,
                           LINK_ALIAS_TYPE_FACTORY_TYPE,
                           this);
  }
  /**
   * Gets the number of MIRAliasTypes of the MIRType.
   * @return the number of MIRAliasTypes of the MIRType.
   */
  public final int getAliasTypeCount()
  {
    // A null slot means no alias type was ever linked, so the count is 0.
    if(links[LINK_ALIAS_TYPE_INDEX] == null)
      return 0;
    return ((MIRCollection)links[LINK_ALIAS_TYPE_INDEX]).size();
  }
  /**
   * Indicates whether the MIRAliasType is in the Alias Type Collection of the MIRType.
   * @param value MIRAliasType to test.
   * @return Indicates whether the MIRAliasType is in the MIRType.
   */
  public final boolean containsAliasType(MIRAliasType value)
  {
    if(links[LINK_ALIAS_TYPE_INDEX] == null)
      return false;
    return ((MIRCollection)links[LINK_ALIAS_TYPE_INDEX]).contains(value);
  }
  /**
   * Gets the MIRAliasType with the given Name from the Alias Type Collection of the MIRType.
   * @param name Name of the link to get.
   * @return the MIRAliasType with the given Name.
   */
  public final MIRAliasType getAliasType(String name)
  {
    if(links[LINK_ALIAS_TYPE_INDEX] == null)
      return null;
    return (MIRAliasType)((MIRCollection)links[LINK_ALIAS_TYPE_INDEX]).get(name);
  }
  /**
   * Gets an Iterator on the MIRAliasTypes of the MIRType.
   * Notice that this iterator doesn't allow to make modifications of the collection.
   * @return an Iterator on the MIRAliasTypes of the MIRType.
   */
  public final MIRIterator getAliasTypeIterator()
  {
    if(links[LINK_ALIAS_TYPE_INDEX] == null)
      return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_ALIAS_TYPE_INDEX]).readOnlyIterator();
  }
  /**
   * Removes the MIRAliasType to the Alias Type Collection of the MIRType.
   * note that removing a Link will not destroy the object pointed by the link.
   * @param value MIRAliasType to remove.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeAliasType(MIRAliasType value)
  {
    return removeNULink(LINK_ALIAS_TYPE_INDEX,
                        (byte)18,
                         value);
  }
  /**
   * Removes all the MIRAliasTypes to the Alias Type Collection of the MIRType.
   * Note that removing a Link will not destroy the object pointed by the link.
   */
  public final void removeAliasTypes()
  {
    if(links[LINK_ALIAS_TYPE_INDEX] == null)
      return;
    removeAllNULink(LINK_ALIAS_TYPE_INDEX,
                    (byte)18);
  }
 
  /*************************************************************************************************/
  /**  Link Feature mutators ***********************************************************************/
  /*************************************************************************************************/
  /**
   * Adds the MIRFeature to the Feature Collection of the MIRType.
   * @param value Link to add.
   * @return Indicates whether innerly generated link has been created.
   */
  public final boolean addFeature(MIRFeature value)
  {
    // 11 is the feature's slot for this type, the same number operations use on their own class.
    // It recurs in removeFeature, removeFeatures and readObject.
    return value.addUNLink((byte)11,
                           LINK_FEATURE_INDEX,
                           LINK_FEATURE_FACTORY_TYPE,
                           this);
  }
  /**
   * Gets the number of MIRFeatures of the MIRType.
   * @return the number of MIRFeatures of the MIRType.
   */
  public final int getFeatureCount()
  {
    // A null slot means no feature was ever linked, so the count is 0.
    if(links[LINK_FEATURE_INDEX] == null)
      return 0;
    return ((MIRCollection)links[LINK_FEATURE_INDEX]).size();
  }
  /**
   * Indicates whether the MIRFeature is in the Feature Collection of the MIRType.
   * @param value MIRFeature to test.
   * @return Indicates whether the MIRFeature is in the MIRType.
   */
  public final boolean containsFeature(MIRFeature value)
  {
    if(links[LINK_FEATURE_INDEX] == null)
      return false;
    return ((MIRCollection)links[LINK_FEATURE_INDEX]).contains(value);
  }
  /**
   * Gets the MIRFeature with the given Name from the Feature Collection of the MIRType.
   * @param name Name of the link to get.
   * @return the MIRFeature with the given Name.
   */
  public final MIRFeature getFeature(String name)
  {
    if(links[LINK_FEATURE_INDEX] == null)
      return null;
    return (MIRFeature)((MIRCollection)links[LINK_FEATURE_INDEX]).get(name);
  }
  /**
   * Gets an Iterator on the MIRFeatures of the MIRType.
   * Notice that this iterator doesn't allow to make modifications of the collection.
   * @return an Iterator on the MIRFeatures of the MIRType.
   */
  public final MIRIterator getFeatureIterator()
  {
    if(links[LINK_FEATURE_INDEX] == null)
      return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_FEATURE_INDEX]).readOnlyIterator();
  }
  /**
   * Removes the MIRFeature to the Feature Collection of the MIRType.
   * note that removing a Link will not destroy the object pointed by the link.
   * @param value MIRFeature to remove.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeFeature(MIRFeature value)
  {
    return removeNULink(LINK_FEATURE_INDEX,
                        (byte)11,
                         value);
  }
  /**
   * Removes all the MIRFeatures to the Feature Collection of the MIRType.
   * Note that removing a Link will not destroy the object pointed by the link.
   */
  public final void removeFeatures()
  {
    if(links[LINK_FEATURE_INDEX] == null)
      return;
    removeAllNULink(LINK_FEATURE_INDEX,
                    (byte)11);
  }
 
  /*************************************************************************************************/
  /**  Link ExpressionNode mutators ****************************************************************/
  /*************************************************************************************************/
  /**
   * Adds the MIRExpressionNode to the ExpressionNode Collection of the MIRType.
   * @param value Link to add.
   * @return Indicates whether innerly generated link has been created.
   */
  public final boolean addExpressionNode(MIRExpressionNode value)
  {
    // 4 is the expression node's slot for this type and recurs in removeExpressionNode,
    // removeExpressionNodes and readObject.
    return value.addUNLink((byte)4,
                           LINK_EXPRESSION_NODE_INDEX,
                           LINK_EXPRESSION_NODE_FACTORY_TYPE,
                           this);
  }
  /**
   * Gets the number of MIRExpressionNodes of the MIRType.
   * @return the number of MIRExpressionNodes of the MIRType.
   */
  public final int getExpressionNodeCount()
  {
    // A null slot means no expression node was ever linked, so the count is 0.
    if(links[LINK_EXPRESSION_NODE_INDEX] == null)
      return 0;
    return ((MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]).size();
  }
  /**
   * Indicates whether the MIRExpressionNode is in the ExpressionNode Collection of the MIRType.
   * @param value MIRExpressionNode to test.
   * @return Indicates whether the MIRExpressionNode is in the MIRType.
   */
  public final boolean containsExpressionNode(MIRExpressionNode value)
  {
    if(links[LINK_EXPRESSION_NODE_INDEX] == null)
      return false;
    return ((MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]).contains(value);
  }
  /**
   * Gets the MIRExpressionNode with the given Name from the ExpressionNode Collection of the MIRType.
   * @param name Name of the link to get.
   * @return the MIRExpressionNode with the given Name.
   */
  public final MIRExpressionNode getExpressionNode(String name)
  {
    if(links[LINK_EXPRESSION_NODE_INDEX] == null)
      return null;
    return (MIRExpressionNode)((MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]).get(name);
  }
  /**
   * Gets an Iterator on the MIRExpressionNodes of the MIRType.
   * Notice that this iterator doesn't allow to make modifications of the collection.
   * @return an Iterator on the MIRExpressionNodes of the MIRType.
   */
  public final MIRIterator getExpressionNodeIterator()
  {
    if(links[LINK_EXPRESSION_NODE_INDEX] == null)
      return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]).readOnlyIterator();
  }
  /**
   * Removes the MIRExpressionNode to the ExpressionNode Collection of the MIRType.
   * note that removing a Link will not destroy the object pointed by the link.
   * @param value MIRExpressionNode to remove.
   * @return Indicates whether the operation succeeded.
   */
  public final boolean removeExpressionNode(MIRExpressionNode value)
  {
    return removeNULink(LINK_EXPRESSION_NODE_INDEX,
                        (byte)4,
                         value);
  }
  /**
   * Removes all the MIRExpressionNodes to the ExpressionNode Collection of the MIRType.
   * Note that removing a Link will not destroy the object pointed by the link.
   */
  public final void removeExpressionNodes()
  {
    if(links[LINK_EXPRESSION_NODE_INDEX] == null)
      return;
    removeAllNULink(LINK_EXPRESSION_NODE_INDEX,
                    (byte)4);
  }
  
  /*************************************************************************************************/
  /**  Type Values Collection mutators *************************************************************/
  /*************************************************************************************************/
  /**
   * Gets the number of MIRTypeValues of the MIRType.
   * @return the number of MIRTypeValues of the MIRType.
   */
  public abstract int getTypeValueCount();
  /**
   * Indicates whether the MIRTypeValue is in the TypeValue Collection of the MIRType.
   * @param value MIRTypeValue to test.
   * @return Indicates whether the MIRTypeValue is in the MIRType.
   */
  public abstract boolean containsTypeValue(MIRTypeValue value);
  /**
   * Gets the MIRTypeValue with the given Name from the TypeValue Collection of the MIRType.
   * @param value Name of the MIRTypeValue to get.
   * @return the MIRTypeValue with the given Name.
   */
  public abstract MIRTypeValue getTypeValue(String value);
  /**
   * Gets an Iterator on the TypeValues of the MIRType.
   * @return an Iterator on the TypeValues of the MIRType.
   */
  public abstract MIRIterator getTypeValueIterator();
  /**
   * Gets a collection sorted by position of the MIRTypeValues of the MIRType.
   * @return a list sorted by position of the TypeValues defined in this MIRType.
   */
  public abstract MIRTypeValue.ByPosition getTypeValueByPosition();
  
  /*************************************************************************************************/
  /**  Others  *************************************************************************************/
  /*************************************************************************************************/
  /**
   * Gets the ActualType of the MIRType.
   * Returns this.
   * @return the ActualType of the MIRType.
   */
  public MIRType getActualType(){return this;}
  
   /*************************************************************************************************/
  /**  MetaData  ***********************************************************************************/
  /*************************************************************************************************/
  /** MetaDatas */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass,
                           (short)3, true, 0, 7);
  /**
   * Static initializers run in textual order, so metaClass above already exists when this block
   * registers links on it. The 3 passed to MIRMetaClass matches getElementType.
   */
  static
  {
    // Each registration pairs a link index with its stream ID through the same constants the
    // accessors and readObject use. Only links are registered here.
    new MIRMetaLink(metaClass, LINK_MODEL_INDEX, LINK_MODEL_ID, "", true,
                    (byte)2, LINK_MODEL_FACTORY_TYPE, (short)2, (short)171);
    new MIRMetaLink(metaClass, LINK_MAPPING_MODEL_INDEX, LINK_MAPPING_MODEL_ID, "", true,
                    (byte)2, LINK_MAPPING_MODEL_FACTORY_TYPE, (short)80, (short)246);
    new MIRMetaLink(metaClass, LINK_ARGUMENT_INDEX, LINK_ARGUMENT_ID, "", false,
                    (byte)1, LINK_ARGUMENT_FACTORY_TYPE, (short)24, (short)4);
    new MIRMetaLink(metaClass, LINK_OPERATION_INDEX, LINK_OPERATION_ID, "", false,
                    (byte)1, LINK_OPERATION_FACTORY_TYPE, (short)23, (short)193);
    new MIRMetaLink(metaClass, LINK_ALIAS_TYPE_INDEX, LINK_ALIAS_TYPE_ID, "", false,
                    (byte)0, LINK_ALIAS_TYPE_FACTORY_TYPE, (short)6, (short)2);
    new MIRMetaLink(metaClass, LINK_FEATURE_INDEX, LINK_FEATURE_ID, "", false,
                    (byte)1, LINK_FEATURE_FACTORY_TYPE, (short)77, (short)114);
    new MIRMetaLink(metaClass, LINK_EXPRESSION_NODE_INDEX, LINK_EXPRESSION_NODE_ID, "", false,
                    (byte)0, LINK_EXPRESSION_NODE_FACTORY_TYPE, (short)113, (short)289);
    // init is called once, after all seven links are registered.
    metaClass.init();
  }
  public static MIRMetaClass staticGetMetaClass(){return metaClass;}
  /** Get the MetaClass of the object. */
  public MIRMetaClass getMetaClass(){return metaClass;}
  
  /*************************************************************************************************/
  /**  Others  *************************************************************************************/
  /*************************************************************************************************/
  /**
   * Gets a string representation of the MIRObject.
   * @return a string representation of the MIRObject.
   */
  public String getDisplayName()
  {
    // Worked example: data type "DECIMAL", length 10 and scale 2 give "DECIMAL_10_2". A null data
    // type shows as "null" through string concatenation.
    return getDataType() + "_" + getLength() + "_" + getScale();
  }
  /**
   * Replaces the placeholder passed in parameter by this object.
   * @param oldReference Reference being replaced.
   */
  public void resolvePlaceholder(MIRObject oldReference)
  {
    super.resolvePlaceholder(oldReference);
  }
    
  /**************************************************************************************************/
  /**  Persistency  *********************************************************************************/
  /**************************************************************************************************/
  /** 
   * Serialization 
   */
  private static final long serialVersionUID = 8911830864055010803L;
  /**
   * Java serialization calls this private method only for this class's own part of the object. The
   * format is a series of id-tagged entries closed by the -1 written last.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {  
    // Only the AliasType and ExpressionNode collections are written here. Each goes out under its
    // ID constant, which readObject matches to find the slot.
    writeNRLink(out, LINK_ALIAS_TYPE_ID,       (MIRCollection)links[LINK_ALIAS_TYPE_INDEX]);
    writeNRLink(out, LINK_EXPRESSION_NODE_ID,  (MIRCollection)links[LINK_EXPRESSION_NODE_INDEX]);
    
    // The -1 terminator is what ends the readObject loop; without it the reader would keep reading
    // past this object's part of the stream.
    out.writeShort(-1);
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Reads entries until the -1 id that writeObject appends. Each entry is a short id, then a
    // one-byte value type, then whatever the read helper chosen by the id consumes.
    short id = in.readShort();
    while (id!=-1)
    {
      byte valueType = in.readByte();
      // A ClassCastException while reading one entry is swallowed, so reading goes on with the
      // next id instead of failing the whole object.
      try
      {
        // factory types 14 and 15 mark link entries, anything else is an attribute
        if(valueType != 14 && valueType != 15){
        // This class declares no attributes of its own, so every non-link entry is skipped with
        // readVoid.
        switch (id)
         {
           default : readVoid(in,valueType); break;
         }
        }
        else{
        switch (id)
         {
           // The reader accepts all seven link IDs, including the five that writeObject here never
           // emits. The slot numbers passed (18, 11, 11, 4, 12, 15, 9) are the same ones the add
           // and remove methods of each link use, so a link read back can later be removed through
           // the normal methods.
           case LINK_ALIAS_TYPE_ID      : readNULink(in, valueType, LINK_ALIAS_TYPE_INDEX, LINK_ALIAS_TYPE_FACTORY_TYPE, (byte)18); break;
           case LINK_FEATURE_ID         : readNULink(in, valueType, LINK_FEATURE_INDEX, LINK_FEATURE_FACTORY_TYPE, (byte)11); break;
           case LINK_OPERATION_ID       : readNULink(in, valueType, LINK_OPERATION_INDEX, LINK_OPERATION_FACTORY_TYPE, (byte)11); break;
           case LINK_EXPRESSION_NODE_ID : readNULink(in, valueType, LINK_EXPRESSION_NODE_INDEX, LINK_EXPRESSION_NODE_FACTORY_TYPE, (byte)4); break;
           case LINK_ARGUMENT_ID        : readNULink(in, valueType, LINK_ARGUMENT_INDEX, LINK_ARGUMENT_FACTORY_TYPE, (byte)12); break;
           case LINK_MODEL_ID           : readUNLink(in, valueType, LINK_MODEL_INDEX, (byte)15, (byte)0); break;
           case LINK_MAPPING_MODEL_ID   : readUNLink(in, valueType, LINK_MAPPING_MODEL_INDEX, (byte)9, (byte)0); break;
           // Unknown link ids are skipped, so a stream holding links this class does not list
           // still loads.
           default : readVoid(in,valueType); break;
         }
        }
      } catch (ClassCastException e){}
      id = in.readShort();
    }
  }
}
