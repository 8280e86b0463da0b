/*
 * Loads stored meta-attribute values from a database and applies them to model objects that are
 * already in memory. A single static method runs one of two SQL queries, picking rows either for a
 * whole model or for one object, depending on a flag. For each row it finds the in-memory object
 * by its id, reads the object's numeric element type, and passes the attribute definition id and
 * its text value to the matching MIRSetMetaAttribute handler. The objects must already be loaded,
 * because a row whose object cannot be found stops the load. Any failure ends the whole run with
 * an unchecked exception, and the result set and statement are closed in every case.
 */
package MITI.sdk.database;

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
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRCube;
import MITI.sdk.MIRCubeDimensionAssociation;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataMovementFormat;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseCatalog;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRDependency;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIREnumeratedAttributeMap;
import MITI.sdk.MIREnumeratedTypeMap;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileFormat;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGrouping;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRKeyMap;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAssociation;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRLevelKey;
import MITI.sdk.MIRMappingFormat;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFormat;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIROperation;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRPhysicalObject;
import MITI.sdk.MIRPhysicalRelationship;
import MITI.sdk.MIRPhysicalTarget;
import MITI.sdk.MIRPredicate;
import MITI.sdk.MIRPredicateNode;
import MITI.sdk.MIRProduct;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRRealization;
import MITI.sdk.MIRRecordFileSchema;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportChart;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportList;
import MITI.sdk.MIRReportMatrix;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportPageFooter;
import MITI.sdk.MIRReportPageHeader;
import MITI.sdk.MIRReportRectangle;
import MITI.sdk.MIRReportTable;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStepPrecedence;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationActivity;
import MITI.sdk.MIRTransformationStep;
import MITI.sdk.MIRTransformationTask;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.MIRTypeValueMap;
import MITI.sdk.MIRVersion;
import MITI.sdk.MIRXmlSchema;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Package-private holder for the loading routine; it keeps no instance state, and its only members
 * are the two query prefixes and the static run method.
 */
class MIRLoadMetaAttributesFromDatabase {

  //Constants
  private static String LOAD_META_ATTRIBUTE = "select class_id,attribute_definition_id,attribute_value from mir_meta_attribute where model_id=";
  /**
   * Both queries return the same three columns in the same order, and each ends with an equals
   * sign so that run can append the numeric id directly. This one filters on class_id, so the
   * appended id names a single object; LOAD_META_ATTRIBUTE above filters on model_id, so its id
   * names a model and returns rows for many objects.
   */
  private static String LOAD_ONE_META_ATTRIBUTE = "select class_id,attribute_definition_id,attribute_value from mir_meta_attribute where class_id=";


  /**
   * Applies every matching meta-attribute row to its object. When runOne is true, id is a single
   * object's id; otherwise it is a model id. Rows are applied in the order the database returns
   * them, and each one is handed to its handler as it is read. If a row fails, the rows before it
   * have already been applied and are not undone here. Any exception is thrown again as a
   * RuntimeException.
   */
  public static void run(Connection jdbcConnection, long id, boolean runOne)
  {
    // Holds the object found for the current row; it is set again on each pass of the loop.
    MIRObject element;
    // The row's class_id column, read as text and parsed, so that it can be used to look up the
    // in-memory object.
    long class_id;
    // Parsed as a short, so a stored id outside -32768..32767 fails the parse and ends the run.
    short attributeDefinitionID;
    // Raw text of attribute_value, passed unchanged to the handler, which decides how to interpret
    // it.
    String value;

    // Both start as null so that the finally block can reach them even when createStatement or
    // executeQuery throws before they are assigned.
    Statement statement = null;
    ResultSet resultSet = null;

    // Everything from building the query to handling the last row sits in one try block, so a
    // failure at any step reaches the single catch below.
    try {

      // Receives one of the two prefixes; the id is appended only when the query is executed.
      String Query = null;

      // The flag picks the filter column and therefore what the id means: a single object when
      // true, a whole model when false.
      if (runOne)
      {
        // Single-object mode: only rows whose class_id equals the given id are returned.
        Query = LOAD_ONE_META_ATTRIBUTE;

      }
      else
      {
        // Whole-model mode: every meta-attribute row stored for the model is returned, possibly
        // covering many different objects.
        Query = LOAD_META_ATTRIBUTE;
      }

      // A plain Statement is used because the query text is complete once the id has been
      // appended; no parameters are bound.
      statement = jdbcConnection.createStatement();

      // The long id is turned into decimal digits by string concatenation; for example, with
      // runOne false and id 57 the query ends in "where model_id=57". An empty result set simply
      // skips the loop and the method returns without changing anything.
      resultSet = statement.executeQuery(Query + id);

      // walk through the result set looking at each record
      while (resultSet.next()) {

        // The column is read with getString and parsed, not read with getLong. A null or
        // non-numeric value makes parseLong throw NumberFormatException, which the catch below
        // wraps.
        class_id = Long.parseLong(resultSet.getString("class_id"));
        // Read as text in the same way, so the handler receives the definition id as a short,
        // whatever SQL type the column has.
        attributeDefinitionID = Short.parseShort(resultSet.getString("attribute_definition_id"));
        // May be null if the column is null; it is passed on as is, without checks.
        value = resultSet.getString("attribute_value");

        // Objects are found by the id stored in the row, so this routine only fills in attributes;
        // it never creates an object.
        element = MIRObject.getByID(class_id);
        // A missing object means the row refers to something that has not been loaded into memory
        // yet. Rather than skip the row, the load stops here, so objects must be loaded before
        // their meta-attributes.
        if (element == null)
        {
          // The message includes the id that was not found; this exception is also caught below
          // and wrapped, so callers receive it as the cause of a RuntimeException.
          throw new MIRException("DB_OBJECT_NOT_LOADED " + class_id);
        }

        // dispatch on the element type id of the object
        switch (element.getElementType())
        {
          // Each case casts the object to the class that goes with its element type number and
          // calls the handler of the same name. The cast relies on getElementType agreeing with
          // the object's class, since a mismatch would throw ClassCastException and end the run.
          // Numbers that have no case here, such as 3, 8, 10 or 12, fall through to the default
          // branch.
          case 1 :
              MIRSetMetaAttribute.onMIRNote((MIRNote) element, attributeDefinitionID, value);
              break;
          case 2 :
              MIRSetMetaAttribute.onMIRModel((MIRModel) element, attributeDefinitionID, value);
              break;
          case 4 :
              MIRSetMetaAttribute.onMIRBaseType((MIRBaseType) element, attributeDefinitionID, value);
              break;
          case 5 :
              MIRSetMetaAttribute.onMIRDerivedType((MIRDerivedType) element, attributeDefinitionID, value);
              break;
          case 6 :
              MIRSetMetaAttribute.onMIRAliasType((MIRAliasType) element, attributeDefinitionID, value);
              break;
          case 7 :
              MIRSetMetaAttribute.onMIRTypeValue((MIRTypeValue) element, attributeDefinitionID, value);
              break;
          case 9 :
              MIRSetMetaAttribute.onMIRDesignPackage((MIRDesignPackage) element, attributeDefinitionID, value);
              break;
          case 11 :
              MIRSetMetaAttribute.onMIRClassDiagram((MIRClassDiagram) element, attributeDefinitionID, value);
              break;
          case 13 :
              MIRSetMetaAttribute.onMIRClass((MIRClass) element, attributeDefinitionID, value);
              break;
          // Element type 14 is mapped to MIRAttribute; the handler receives the same definition id
          // and raw value as every other case, and only the cast and the method called differ.
          case 14 :
              MIRSetMetaAttribute.onMIRAttribute((MIRAttribute) element, attributeDefinitionID, value);
              break;
          case 16 :
              MIRSetMetaAttribute.onMIRGeneralization((MIRGeneralization) element, attributeDefinitionID, value);
              break;
          case 17 :
              MIRSetMetaAttribute.onMIRAssociation((MIRAssociation) element, attributeDefinitionID, value);
              break;
          case 18 :
              MIRSetMetaAttribute.onMIRAssociationRole((MIRAssociationRole) element, attributeDefinitionID, value);
              break;
          case 19 :
              MIRSetMetaAttribute.onMIRAssociationRoleNameMap((MIRAssociationRoleNameMap) element, attributeDefinitionID, value);
              break;
          case 21 :
              MIRSetMetaAttribute.onMIRCandidateKey((MIRCandidateKey) element, attributeDefinitionID, value);
              break;
          case 22 :
              MIRSetMetaAttribute.onMIRForeignKey((MIRForeignKey) element, attributeDefinitionID, value);
              break;
          case 23 :
              MIRSetMetaAttribute.onMIROperation((MIROperation) element, attributeDefinitionID, value);
              break;
          case 24 :
              MIRSetMetaAttribute.onMIRArgument((MIRArgument) element, attributeDefinitionID, value);
              break;
          case 25 :
              MIRSetMetaAttribute.onMIRSQLViewEntity((MIRSQLViewEntity) element, attributeDefinitionID, value);
              break;
          case 26 :
              MIRSetMetaAttribute.onMIRSQLViewAttribute((MIRSQLViewAttribute) element, attributeDefinitionID, value);
              break;
          case 27 :
              MIRSetMetaAttribute.onMIRSQLViewAssociation((MIRSQLViewAssociation) element, attributeDefinitionID, value);
              break;
          case 28 :
              MIRSetMetaAttribute.onMIRDirectory((MIRDirectory) element, attributeDefinitionID, value);
              break;
          case 30 :
              MIRSetMetaAttribute.onMIRProduct((MIRProduct) element, attributeDefinitionID, value);
              break;
          case 31 :
              MIRSetMetaAttribute.onMIRVersion((MIRVersion) element, attributeDefinitionID, value);
              break;
          case 34 :
              MIRSetMetaAttribute.onMIRFileFormat((MIRFileFormat) element, attributeDefinitionID, value);
              break;
          case 36 :
              MIRSetMetaAttribute.onMIRModelFormat((MIRModelFormat) element, attributeDefinitionID, value);
              break;
          case 37 :
              MIRSetMetaAttribute.onMIRDataMovementFormat((MIRDataMovementFormat) element, attributeDefinitionID, value);
              break;
          case 40 :
              MIRSetMetaAttribute.onMIRDependency((MIRDependency) element, attributeDefinitionID, value);
              break;
          case 41 :
              MIRSetMetaAttribute.onMIRRealization((MIRRealization) element, attributeDefinitionID, value);
              break;
          case 42 :
              MIRSetMetaAttribute.onMIRClassMap((MIRClassMap) element, attributeDefinitionID, value);
              break;
          case 43 :
              MIRSetMetaAttribute.onMIRKeyMap((MIRKeyMap) element, attributeDefinitionID, value);
              break;
          case 44 :
              MIRSetMetaAttribute.onMIRAttributeMap((MIRAttributeMap) element, attributeDefinitionID, value);
              break;
          case 46 :
              MIRSetMetaAttribute.onMIREnumeratedAttributeMap((MIREnumeratedAttributeMap) element, attributeDefinitionID, value);
              break;
          case 47 :
              MIRSetMetaAttribute.onMIREnumeratedTypeMap((MIREnumeratedTypeMap) element, attributeDefinitionID, value);
              break;
          case 48 :
              MIRSetMetaAttribute.onMIRTypeValueMap((MIRTypeValueMap) element, attributeDefinitionID, value);
              break;
          case 49 :
              MIRSetMetaAttribute.onMIRSynonym((MIRSynonym) element, attributeDefinitionID, value);
              break;
          case 51 :
              MIRSetMetaAttribute.onMIRIndex((MIRIndex) element, attributeDefinitionID, value);
              break;
          case 52 :
              MIRSetMetaAttribute.onMIRIndexMember((MIRIndexMember) element, attributeDefinitionID, value);
              break;
          case 53 :
              MIRSetMetaAttribute.onMIRPhysicalTarget((MIRPhysicalTarget) element, attributeDefinitionID, value);
              break;
          case 54 :
              MIRSetMetaAttribute.onMIRPhysicalObject((MIRPhysicalObject) element, attributeDefinitionID, value);
              break;
          case 56 :
              MIRSetMetaAttribute.onMIRPhysicalRelationship((MIRPhysicalRelationship) element, attributeDefinitionID, value);
              break;
          case 57 :
              MIRSetMetaAttribute.onMIRArtificialAttribute((MIRArtificialAttribute) element, attributeDefinitionID, value);
              break;
          case 62 :
              MIRSetMetaAttribute.onMIRProjection((MIRProjection) element, attributeDefinitionID, value);
              break;
          case 63 :
              MIRSetMetaAttribute.onMIRRelationshipProjection((MIRRelationshipProjection) element, attributeDefinitionID, value);
              break;
          case 65 :
              MIRSetMetaAttribute.onMIRGrouping((MIRGrouping) element, attributeDefinitionID, value);
              break;
          case 66 :
              MIRSetMetaAttribute.onMIRClassType((MIRClassType) element, attributeDefinitionID, value);
              break;
          case 67 :
              MIRSetMetaAttribute.onMIRStoredProcedure((MIRStoredProcedure) element, attributeDefinitionID, value);
              break;
          case 68 :
              MIRSetMetaAttribute.onMIRTrigger((MIRTrigger) element, attributeDefinitionID, value);
              break;
          case 69 :
              MIRSetMetaAttribute.onMIRPropertyElementTypeScope((MIRPropertyElementTypeScope) element, attributeDefinitionID, value);
              break;
          case 70 :
              MIRSetMetaAttribute.onMIRPropertyType((MIRPropertyType) element, attributeDefinitionID, value);
              break;
          case 71 :
              MIRSetMetaAttribute.onMIRPropertyValue((MIRPropertyValue) element, attributeDefinitionID, value);
              break;
          case 72 :
              MIRSetMetaAttribute.onMIRDatabaseSchema((MIRDatabaseSchema) element, attributeDefinitionID, value);
              break;
          case 74 :
              MIRSetMetaAttribute.onMIRDatabaseCatalog((MIRDatabaseCatalog) element, attributeDefinitionID, value);
              break;
          case 76 :
              MIRSetMetaAttribute.onMIRClassifierMap((MIRClassifierMap) element, attributeDefinitionID, value);
              break;
          case 78 :
              MIRSetMetaAttribute.onMIRFeatureMap((MIRFeatureMap) element, attributeDefinitionID, value);
              break;
          case 79 :
              MIRSetMetaAttribute.onMIRTransformation((MIRTransformation) element, attributeDefinitionID, value);
              break;
          case 80 :
              MIRSetMetaAttribute.onMIRMappingModel((MIRMappingModel) element, attributeDefinitionID, value);
              break;
          case 81 :
              MIRSetMetaAttribute.onMIRMappingFormat((MIRMappingFormat) element, attributeDefinitionID, value);
              break;
          case 83 :
              MIRSetMetaAttribute.onMIRAggregationRule((MIRAggregationRule) element, attributeDefinitionID, value);
              break;
          case 84 :
              MIRSetMetaAttribute.onMIRCondition((MIRCondition) element, attributeDefinitionID, value);
              break;
          case 85 :
              MIRSetMetaAttribute.onMIRCube((MIRCube) element, attributeDefinitionID, value);
              break;
          case 86 :
              MIRSetMetaAttribute.onMIRCubeDimensionAssociation((MIRCubeDimensionAssociation) element, attributeDefinitionID, value);
              break;
          case 87 :
              MIRSetMetaAttribute.onMIRDimension((MIRDimension) element, attributeDefinitionID, value);
              break;
          case 88 :
              MIRSetMetaAttribute.onMIRDimensionAttribute((MIRDimensionAttribute) element, attributeDefinitionID, value);
              break;
          case 89 :
              MIRSetMetaAttribute.onMIRFilter((MIRFilter) element, attributeDefinitionID, value);
              break;
          case 90 :
              MIRSetMetaAttribute.onMIRHierarchy((MIRHierarchy) element, attributeDefinitionID, value);
              break;
          case 91 :
              MIRSetMetaAttribute.onMIRHierarchyLevelAssociation((MIRHierarchyLevelAssociation) element, attributeDefinitionID, value);
              break;
          case 92 :
              MIRSetMetaAttribute.onMIRJoin((MIRJoin) element, attributeDefinitionID, value);
              break;
          case 93 :
              MIRSetMetaAttribute.onMIRJoinRole((MIRJoinRole) element, attributeDefinitionID, value);
              break;
          case 94 :
              MIRSetMetaAttribute.onMIRLevel((MIRLevel) element, attributeDefinitionID, value);
              break;
          case 95 :
              MIRSetMetaAttribute.onMIRLevelAttribute((MIRLevelAttribute) element, attributeDefinitionID, value);
              break;
          case 96 :
              MIRSetMetaAttribute.onMIRLevelKey((MIRLevelKey) element, attributeDefinitionID, value);
              break;
          case 97 :
              MIRSetMetaAttribute.onMIRMeasure((MIRMeasure) element, attributeDefinitionID, value);
              break;
          case 98 :
              MIRSetMetaAttribute.onMIRMetadataOrigin((MIRMetadataOrigin) element, attributeDefinitionID, value);
              break;
          case 100 :
              MIRSetMetaAttribute.onMIRBusinessRule((MIRBusinessRule) element, attributeDefinitionID, value);
              break;
          case 101 :
              MIRSetMetaAttribute.onMIRAliasClassifier((MIRAliasClassifier) element, attributeDefinitionID, value);
              break;
          case 102 :
              MIRSetMetaAttribute.onMIRAliasFeature((MIRAliasFeature) element, attributeDefinitionID, value);
              break;
          case 103 :
              MIRSetMetaAttribute.onMIRBranchingNode((MIRBranchingNode) element, attributeDefinitionID, value);
              break;
          case 104 :
              MIRSetMetaAttribute.onMIRConstantNode((MIRConstantNode) element, attributeDefinitionID, value);
              break;
          case 105 :
              MIRSetMetaAttribute.onMIRDataAttribute((MIRDataAttribute) element, attributeDefinitionID, value);
              break;
          case 106 :
              MIRSetMetaAttribute.onMIRDataSet((MIRDataSet) element, attributeDefinitionID, value);
              break;
          case 107 :
              MIRSetMetaAttribute.onMIRDelimiterNode((MIRDelimiterNode) element, attributeDefinitionID, value);
              break;
          case 108 :
              MIRSetMetaAttribute.onMIRDrillPath((MIRDrillPath) element, attributeDefinitionID, value);
              break;
          case 109 :
              MIRSetMetaAttribute.onMIRDrillPathLevelAssociation((MIRDrillPathLevelAssociation) element, attributeDefinitionID, value);
              break;
          case 110 :
              MIRSetMetaAttribute.onMIRElementNamePart((MIRElementNamePart) element, attributeDefinitionID, value);
              break;
          case 111 :
              MIRSetMetaAttribute.onMIRElementNode((MIRElementNode) element, attributeDefinitionID, value);
              break;
          case 112 :
              MIRSetMetaAttribute.onMIRExpression((MIRExpression) element, attributeDefinitionID, value);
              break;
          case 114 :
              MIRSetMetaAttribute.onMIROperationNode((MIROperationNode) element, attributeDefinitionID, value);
              break;
          case 115 :
              MIRSetMetaAttribute.onMIROperatorNode((MIROperatorNode) element, attributeDefinitionID, value);
              break;
          case 117 :
              MIRSetMetaAttribute.onMIRPredicate((MIRPredicate) element, attributeDefinitionID, value);
              break;
          case 118 :
              MIRSetMetaAttribute.onMIRPredicateNode((MIRPredicateNode) element, attributeDefinitionID, value);
              break;
          case 119 :
              MIRSetMetaAttribute.onMIRReport((MIRReport) element, attributeDefinitionID, value);
              break;
          case 120 :
              MIRSetMetaAttribute.onMIRReportAttribute((MIRReportAttribute) element, attributeDefinitionID, value);
              break;
          case 121 :
              MIRSetMetaAttribute.onMIRReportChart((MIRReportChart) element, attributeDefinitionID, value);
              break;
          case 122 :
              MIRSetMetaAttribute.onMIRReportDataSet((MIRReportDataSet) element, attributeDefinitionID, value);
              break;
          case 123 :
              MIRSetMetaAttribute.onMIRReportField((MIRReportField) element, attributeDefinitionID, value);
              break;
          case 125 :
              MIRSetMetaAttribute.onMIRReportList((MIRReportList) element, attributeDefinitionID, value);
              break;
          case 126 :
              MIRSetMetaAttribute.onMIRReportMatrix((MIRReportMatrix) element, attributeDefinitionID, value);
              break;
          case 127 :
              MIRSetMetaAttribute.onMIRReportPage((MIRReportPage) element, attributeDefinitionID, value);
              break;
          case 128 :
              MIRSetMetaAttribute.onMIRReportPageBody((MIRReportPageBody) element, attributeDefinitionID, value);
              break;
          case 129 :
              MIRSetMetaAttribute.onMIRReportPageFooter((MIRReportPageFooter) element, attributeDefinitionID, value);
              break;
          case 130 :
              MIRSetMetaAttribute.onMIRReportPageHeader((MIRReportPageHeader) element, attributeDefinitionID, value);
              break;
          case 131 :
              MIRSetMetaAttribute.onMIRReportRectangle((MIRReportRectangle) element, attributeDefinitionID, value);
              break;
          case 132 :
              MIRSetMetaAttribute.onMIRReportTable((MIRReportTable) element, attributeDefinitionID, value);
              break;
          case 133 :
              MIRSetMetaAttribute.onMIRReportText((MIRReportText) element, attributeDefinitionID, value);
              break;
          case 134 :
              MIRSetMetaAttribute.onMIRStatementNode((MIRStatementNode) element, attributeDefinitionID, value);
              break;
          case 135 :
              MIRSetMetaAttribute.onMIRTransformationActivity((MIRTransformationActivity) element, attributeDefinitionID, value);
              break;
          case 136 :
              MIRSetMetaAttribute.onMIRTransformationStep((MIRTransformationStep) element, attributeDefinitionID, value);
              break;
          case 137 :
              MIRSetMetaAttribute.onMIRTransformationTask((MIRTransformationTask) element, attributeDefinitionID, value);
              break;
          case 138 :
              MIRSetMetaAttribute.onMIRLevelAssociation((MIRLevelAssociation) element, attributeDefinitionID, value);
              break;
          case 140 :
              MIRSetMetaAttribute.onMIROlapSchema((MIROlapSchema) element, attributeDefinitionID, value);
              break;
          // MIRXmlSchema.getElementType always returns 142, so a row whose class_id names an XML
          // schema object comes here and is cast to MIRXmlSchema before it is passed to its
          // handler.
          case 142 :
              MIRSetMetaAttribute.onMIRXmlSchema((MIRXmlSchema) element, attributeDefinitionID, value);
              break;
          case 143 :
              MIRSetMetaAttribute.onMIRRecordFileSchema((MIRRecordFileSchema) element, attributeDefinitionID, value);
              break;
          case 145 :
              MIRSetMetaAttribute.onMIRStepPrecedence((MIRStepPrecedence) element, attributeDefinitionID, value);
              break;
          // Reached for any element type number without a case above; a single unrecognised object
          // stops the load of all remaining rows.
          default:
              throw new MIRException("Unknown element type");
        }
      }
    }
    catch (Exception exception) {
      // Every exception from the try block, whether a SQL failure, a parse error, a failed cast or
      // one of the MIRExceptions thrown above, is wrapped here. Callers therefore see only an
      // unchecked exception, with the original failure as its cause.
      throw new RuntimeException(exception);
    }
    finally {
      //Close result set and statement
      try {
        // If createStatement or executeQuery failed, resultSet is still null, and the
        // NullPointerException from this call is swallowed by the empty catch. The result set is
        // closed before its statement, and each close has its own try so that a failure in the
        // first does not skip the second.
        resultSet.close();
      }
      catch (Exception e) {
      }
      // Closed second and on its own; a null statement, left that way because createStatement
      // threw, is handled the same way as a null result set above.
      try {
        statement.close();
      }
      catch (Exception e) {
      }
    }
  }
}
