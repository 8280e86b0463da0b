/*
 * Declares an abstract base with one validation hook per model type. Each hook takes the object to
 * check, an int of flags and a boolean parentOptional, and returns false without reading any of
 * the three. The class holds no fields, so calls share no state and need no particular order.
 * Every hook is package-private and non-final, so a subclass in MITI.sdk.validation can override
 * just the types it checks and inherit false for all the rest. Each hook declares MIRException,
 * yet no body here throws it.
 */
package MITI.sdk.validation;

import MITI.MIRException;
import MITI.sdk.MIRAggregationRule;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRAliasFeature;
import MITI.sdk.MIRAliasType;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRArtificialAttribute;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRAttributeMap;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassMap;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRComponent;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRCube;
import MITI.sdk.MIRCubeDimensionAssociation;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataMovementFormat;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseCatalog;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRDependency;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIREnumeratedAttributeMap;
import MITI.sdk.MIREnumeratedTypeMap;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileFormat;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRFormat;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGrouping;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRKeyMap;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAssociation;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRLevelKey;
import MITI.sdk.MIRMappingFormat;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRMappingObject;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataFormat;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelFormat;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIROperation;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRParserNode;
import MITI.sdk.MIRPhysicalObject;
import MITI.sdk.MIRPhysicalRelationship;
import MITI.sdk.MIRPhysicalTarget;
import MITI.sdk.MIRPredicate;
import MITI.sdk.MIRPredicateNode;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProduct;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRRealization;
import MITI.sdk.MIRRecordFileSchema;
import MITI.sdk.MIRRelationship;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportChart;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportList;
import MITI.sdk.MIRReportMatrix;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportPageFooter;
import MITI.sdk.MIRReportPageHeader;
import MITI.sdk.MIRReportRectangle;
import MITI.sdk.MIRReportTable;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRRepositoryObject;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStepPrecedence;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationActivity;
import MITI.sdk.MIRTransformationStep;
import MITI.sdk.MIRTransformationTask;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.MIRTypeValueMap;
import MITI.sdk.MIRVersion;
import MITI.sdk.MIRXmlSchema;

/**
 * Abstract with no abstract methods, so new MIRValidateXxx() does not compile, but a subclass
 * compiles without overriding anything. Even an empty anonymous one, new MIRValidateXxx() {},
 * answers false to every hook. The hooks are named separately per type instead of overloaded, so a
 * caller picks the hook by its name, not by the argument's static type.
 */
abstract class MIRValidateXxx
{
  /**
   * Returns false without touching mira, flags or parentOptional. The result is the same for a
   * null rule, for flags of 0 or -1, and for either boolean.
   */
  boolean validateMIRAggregationRule(MIRAggregationRule mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * Since mira is never dereferenced, passing null returns false rather than raising
   * NullPointerException; an override that reads mira changes that.
   */
  boolean validateMIRAliasClassifier(MIRAliasClassifier mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * The throws clause is what lets an override throw the checked MIRException, because Java
   * forbids an override from adding checked exceptions its base method does not declare.
   */
  boolean validateMIRAliasFeature(MIRAliasFeature mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * An override must keep this exact parameter list. Declaring validateMIRAliasType(MIRAliasType,
   * long, boolean) in a subclass creates an overload instead, and a call through a MIRValidateXxx
   * reference still lands here and gets false.
   */
  boolean validateMIRAliasType(MIRAliasType mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Being package-private, this can be overridden only by a subclass inside MITI.sdk.validation. A
   * same-named method in a subclass in another package is a separate method, and calls through
   * this type still reach this one.
   */
  boolean validateMIRArgument(MIRArgument mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * An override must return boolean, because a primitive return type allows no covariant change.
   * It may widen access to protected or public but not narrow it.
   */
  boolean validateMIRArtificialAttribute(MIRArtificialAttribute mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Inside an override, super.validateMIRAssociation(...) yields false. Joining it to the
   * override's own result with && always gives false, since false && true is false, while ||
   * leaves the override's result unchanged.
   */
  boolean validateMIRAssociation(MIRAssociation mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Dispatch follows the runtime class of the validator, not of mira. An argument whose runtime
   * class is a subtype of MIRAssociationRole still runs this method, not any hook named after that
   * subtype.
   */
  boolean validateMIRAssociationRole(MIRAssociationRole mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRAssociationRoleNameMap(MIRAssociationRoleNameMap mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Nothing here visits objects related to the attribute; related objects are checked only where
   * an override calls other hooks itself.
   */
  boolean validateMIRAttribute(MIRAttribute mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * No bit of flags affects the answer: 1, 2 or Integer.MIN_VALUE all give false.
   */
  boolean validateMIRAttributeMap(MIRAttributeMap mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * parentOptional has no effect here; true and false both give false.
   */
  boolean validateMIRBaseType(MIRBaseType mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRBranchingNode(MIRBranchingNode mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRBusinessRule(MIRBusinessRule mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Gives false for every candidate key, whatever its contents, unless a subclass overrides this
   * hook.
   */
  boolean validateMIRCandidateKey(MIRCandidateKey mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * A subclass instance answers for MIRClass objects only if it redeclares this exact signature;
   * otherwise the false comes from here.
   */
  boolean validateMIRClass(MIRClass mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRClassDiagram(MIRClassDiagram mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRClassMap(MIRClassMap mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRClassType(MIRClassType mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * Overriding this hook leaves every other hook, validateMIRClass included, still returning
   * false, because each name is a separate method and must be overridden on its own.
   */
  boolean validateMIRClassifier(MIRClassifier mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRClassifierMap(MIRClassifierMap mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRComponent(MIRComponent mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRConcreteType(MIRConcreteType mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * This body has no path that throws, so a caller's catch block for MIRException is reached only
   * through an override.
   */
  boolean validateMIRCondition(MIRCondition mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRConstantNode(MIRConstantNode mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * The result does not depend on the cube passed in: two different MIRCube objects, or the same
   * one twice, both get false.
   */
  boolean validateMIRCube(MIRCube mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRCubeDimensionAssociation(MIRCubeDimensionAssociation mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDataAttribute(MIRDataAttribute mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDataMovementFormat(MIRDataMovementFormat mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDataPackage(MIRDataPackage mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Repeated calls have no side effect, since the class keeps no fields and the arguments are not
   * changed.
   */
  boolean validateMIRDataSet(MIRDataSet mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDatabaseCatalog(MIRDatabaseCatalog mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * An override may drop the throws clause or keep MIRException or a subclass of it, since an
   * override may narrow the checked exceptions it declares.
   */
  boolean validateMIRDatabaseSchema(MIRDatabaseSchema mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDelimiterNode(MIRDelimiterNode mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDependency(MIRDependency mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDerivedType(MIRDerivedType mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDesignPackage(MIRDesignPackage mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * The diagram is not inspected, so a diagram in any state yields the same false.
   */
  boolean validateMIRDiagram(MIRDiagram mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDimension(MIRDimension mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDimensionAttribute(MIRDimensionAttribute mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDirectory(MIRDirectory mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDrillPath(MIRDrillPath mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDrillPathLevelAssociation(MIRDrillPathLevelAssociation mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRElement(MIRElement mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRElementNamePart(MIRElementNamePart mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRElementNode(MIRElementNode mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIREnumeratedAttributeMap(MIREnumeratedAttributeMap mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIREnumeratedTypeMap(MIREnumeratedTypeMap mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * Returns false at once with no work, so the cost of this call does not grow with the size of
   * the expression passed in.
   */
  boolean validateMIRExpression(MIRExpression mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRExpressionNode(MIRExpressionNode mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRFeature(MIRFeature mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRFeatureMap(MIRFeatureMap mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRFileFormat(MIRFileFormat mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRFilter(MIRFilter mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Whatever key is passed, the answer is false; flags and parentOptional are not combined with it
   * here.
   */
  boolean validateMIRForeignKey(MIRForeignKey mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRFormat(MIRFormat mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRGeneralization(MIRGeneralization mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRGrouping(MIRGrouping mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRHierarchy(MIRHierarchy mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRHierarchyLevelAssociation(MIRHierarchyLevelAssociation mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Because no hook here calls another, overriding validateMIRIndexMember does not make this index
   * hook reach it; an override of this hook has to make that call itself.
   */
  boolean validateMIRIndex(MIRIndex mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRIndexMember(MIRIndexMember mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRJoin(MIRJoin mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRJoinRole(MIRJoinRole mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRKey(MIRKey mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRKeyMap(MIRKeyMap mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * Returns false for any level, null included, without consulting the flags or the parent
   * setting.
   */
  boolean validateMIRLevel(MIRLevel mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRLevelAssociation(MIRLevelAssociation mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRLevelAttribute(MIRLevelAttribute mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRLevelKey(MIRLevelKey mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRMappingFormat(MIRMappingFormat mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRMappingModel(MIRMappingModel mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRMappingObject(MIRMappingObject mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRMeasure(MIRMeasure mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRMetadataFormat(MIRMetadataFormat mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRMetadataOrigin(MIRMetadataOrigin mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Gives false for the model as a whole. Whatever objects the model holds are not passed to other
   * hooks here, so none of their overrides run through this method.
   */
  boolean validateMIRModel(MIRModel mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRModelElement(MIRModelElement mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRModelFormat(MIRModelFormat mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * A subclass that overrides this keeps the same three parameters, so callers can pass the same
   * flags and parentOptional values to every hook.
   */
  boolean validateMIRModelObject(MIRModelObject mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRNote(MIRNote mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIROlapSchema(MIROlapSchema mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIROperation(MIROperation mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIROperationNode(MIROperationNode mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIROperatorNode(MIROperatorNode mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * Returns false for any package; no exception is raised, even for null.
   */
  boolean validateMIRPackage(MIRPackage mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRParserNode(MIRParserNode mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRPhysicalObject(MIRPhysicalObject mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPhysicalRelationship(MIRPhysicalRelationship mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRPhysicalTarget(MIRPhysicalTarget mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPredicate(MIRPredicate mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPredicateNode(MIRPredicateNode mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * The boolean result is the only output; this body writes nothing back to the element, the flags
   * or any field.
   */
  boolean validateMIRPresentationElement(MIRPresentationElement mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRProduct(MIRProduct mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRProjection(MIRProjection mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRPropertyElementTypeScope(MIRPropertyElementTypeScope mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPropertyType(MIRPropertyType mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPropertyValue(MIRPropertyValue mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRRealization(MIRRealization mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRRecordFileSchema(MIRRecordFileSchema mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Gives false for each relationship; an override's answer replaces this one only when called
   * through a subclass instance.
   */
  boolean validateMIRRelationship(MIRRelationship mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRRelationshipProjection(MIRRelationshipProjection mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Returns false for any report, with no reading of its pages, items or data sets.
   */
  boolean validateMIRReport(MIRReport mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportAttribute(MIRReportAttribute mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportChart(MIRReportChart mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRReportDataSet(MIRReportDataSet mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportField(MIRReportField mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportItem(MIRReportItem mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportList(MIRReportList mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportMatrix(MIRReportMatrix mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * A page of any content gets false; the header, body and footer hooks are not called from here.
   */
  boolean validateMIRReportPage(MIRReportPage mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRReportPageBody(MIRReportPageBody mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRReportPageFooter(MIRReportPageFooter mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRReportPageHeader(MIRReportPageHeader mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportRectangle(MIRReportRectangle mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportTable(MIRReportTable mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportText(MIRReportText mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * Gives false whatever repository object arrives, and declares MIRException only so overrides
   * may throw it.
   */
  boolean validateMIRRepositoryObject(MIRRepositoryObject mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRSQLViewAssociation(MIRSQLViewAssociation mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRSQLViewAttribute(MIRSQLViewAttribute mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRSQLViewEntity(MIRSQLViewEntity mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRStatementNode(MIRStatementNode mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRStepPrecedence(MIRStepPrecedence mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Returns false for any stored procedure; flags values, positive, zero or negative, make no
   * difference.
   */
  boolean validateMIRStoredProcedure(MIRStoredProcedure mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRStructuralFeature(MIRStructuralFeature mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRSynonym(MIRSynonym mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRTransformation(MIRTransformation mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRTransformationActivity(MIRTransformationActivity mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRTransformationStep(MIRTransformationStep mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * Yields false for every task, with no call into the step or activity hooks.
   */
  boolean validateMIRTransformationTask(MIRTransformationTask mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRTrigger(MIRTrigger mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Returns false for any type; overriding validateMIRBaseType or validateMIRDerivedType does not
   * change what this hook returns.
   */
  boolean validateMIRType(MIRType mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRTypeValue(MIRTypeValue mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRTypeValueMap(MIRTypeValueMap mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRVersion(MIRVersion mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }
  
  /**
   * Gives false for every XML schema, null included, with no exception.
   */
  boolean validateMIRXmlSchema(MIRXmlSchema mira, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }

  /**
   * Unlike the other hooks, its parameter is named mirObject, but it behaves the same: it reads no
   * argument and answers false. Since the hooks are not overloaded, a call to validateMIRObject
   * runs this method even when the argument's runtime class has a hook of its own.
   */
  boolean validateMIRObject(MIRObject mirObject, int flags, boolean parentOptional)
    throws MIRException
  {
    return false;
  }


}
