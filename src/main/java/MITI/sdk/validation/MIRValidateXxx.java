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

abstract class MIRValidateXxx
{
  boolean validateMIRAggregationRule(MIRAggregationRule mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRAliasClassifier(MIRAliasClassifier mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRAliasFeature(MIRAliasFeature mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRAliasType(MIRAliasType mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRArgument(MIRArgument mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRArtificialAttribute(MIRArtificialAttribute mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRAssociation(MIRAssociation mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRAssociationRole(MIRAssociationRole mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRAssociationRoleNameMap(MIRAssociationRoleNameMap mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRAttribute(MIRAttribute mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRAttributeMap(MIRAttributeMap mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRBaseType(MIRBaseType mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRBranchingNode(MIRBranchingNode mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRBusinessRule(MIRBusinessRule mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRCandidateKey(MIRCandidateKey mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRClass(MIRClass mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRClassDiagram(MIRClassDiagram mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRClassMap(MIRClassMap mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRClassType(MIRClassType mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRClassifier(MIRClassifier mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRClassifierMap(MIRClassifierMap mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRComponent(MIRComponent mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRConcreteType(MIRConcreteType mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRCondition(MIRCondition mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRConstantNode(MIRConstantNode mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRCube(MIRCube mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRCubeDimensionAssociation(MIRCubeDimensionAssociation mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDataAttribute(MIRDataAttribute mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDataMovementFormat(MIRDataMovementFormat mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDataPackage(MIRDataPackage mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDataSet(MIRDataSet mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDatabaseCatalog(MIRDatabaseCatalog mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDatabaseSchema(MIRDatabaseSchema mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDelimiterNode(MIRDelimiterNode mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDependency(MIRDependency mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDerivedType(MIRDerivedType mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDesignPackage(MIRDesignPackage mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDiagram(MIRDiagram mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDimension(MIRDimension mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDimensionAttribute(MIRDimensionAttribute mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDirectory(MIRDirectory mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRDrillPath(MIRDrillPath mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRDrillPathLevelAssociation(MIRDrillPathLevelAssociation mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRElement(MIRElement mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRElementNamePart(MIRElementNamePart mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRElementNode(MIRElementNode mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIREnumeratedAttributeMap(MIREnumeratedAttributeMap mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIREnumeratedTypeMap(MIREnumeratedTypeMap mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRExpression(MIRExpression mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRExpressionNode(MIRExpressionNode mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRFeature(MIRFeature mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRFeatureMap(MIRFeatureMap mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRFileFormat(MIRFileFormat mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRFilter(MIRFilter mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRForeignKey(MIRForeignKey mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRFormat(MIRFormat mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRGeneralization(MIRGeneralization mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRGrouping(MIRGrouping mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRHierarchy(MIRHierarchy mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRHierarchyLevelAssociation(MIRHierarchyLevelAssociation mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRIndex(MIRIndex mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRIndexMember(MIRIndexMember mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRJoin(MIRJoin mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRJoinRole(MIRJoinRole mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRKey(MIRKey mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRKeyMap(MIRKeyMap mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRLevel(MIRLevel mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRLevelAssociation(MIRLevelAssociation mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRLevelAttribute(MIRLevelAttribute mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRLevelKey(MIRLevelKey mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRMappingFormat(MIRMappingFormat mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRMappingModel(MIRMappingModel mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRMappingObject(MIRMappingObject mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRMeasure(MIRMeasure mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRMetadataFormat(MIRMetadataFormat mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRMetadataOrigin(MIRMetadataOrigin mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRModel(MIRModel mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRModelElement(MIRModelElement mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRModelFormat(MIRModelFormat mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRModelObject(MIRModelObject mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRNote(MIRNote mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIROlapSchema(MIROlapSchema mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIROperation(MIROperation mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIROperationNode(MIROperationNode mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIROperatorNode(MIROperatorNode mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRPackage(MIRPackage mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRParserNode(MIRParserNode mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRPhysicalObject(MIRPhysicalObject mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPhysicalRelationship(MIRPhysicalRelationship mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRPhysicalTarget(MIRPhysicalTarget mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPredicate(MIRPredicate mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPredicateNode(MIRPredicateNode mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPresentationElement(MIRPresentationElement mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRProduct(MIRProduct mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRProjection(MIRProjection mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRPropertyElementTypeScope(MIRPropertyElementTypeScope mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPropertyType(MIRPropertyType mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRPropertyValue(MIRPropertyValue mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRRealization(MIRRealization mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRRecordFileSchema(MIRRecordFileSchema mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRRelationship(MIRRelationship mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRRelationshipProjection(MIRRelationshipProjection mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRReport(MIRReport mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportAttribute(MIRReportAttribute mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportChart(MIRReportChart mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRReportDataSet(MIRReportDataSet mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportField(MIRReportField mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportItem(MIRReportItem mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportList(MIRReportList mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportMatrix(MIRReportMatrix mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportPage(MIRReportPage mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRReportPageBody(MIRReportPageBody mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRReportPageFooter(MIRReportPageFooter mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRReportPageHeader(MIRReportPageHeader mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportRectangle(MIRReportRectangle mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportTable(MIRReportTable mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRReportText(MIRReportText mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRRepositoryObject(MIRRepositoryObject mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRSQLViewAssociation(MIRSQLViewAssociation mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRSQLViewAttribute(MIRSQLViewAttribute mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRSQLViewEntity(MIRSQLViewEntity mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRStatementNode(MIRStatementNode mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRStepPrecedence(MIRStepPrecedence mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRStoredProcedure(MIRStoredProcedure mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRStructuralFeature(MIRStructuralFeature mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRSynonym(MIRSynonym mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRTransformation(MIRTransformation mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRTransformationActivity(MIRTransformationActivity mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRTransformationStep(MIRTransformationStep mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRTransformationTask(MIRTransformationTask mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRTrigger(MIRTrigger mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRType(MIRType mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRTypeValue(MIRTypeValue mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRTypeValueMap(MIRTypeValueMap mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRVersion(MIRVersion mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }
  
  boolean validateMIRXmlSchema(MIRXmlSchema mira, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }

  boolean validateMIRObject(MIRObject mirObject, int recursionDepth, boolean printMessages)
    throws MIRException
  {
    return false;
  }


}
