/*
 * Reads rows from the mir_meta_class table over JDBC and creates one SDK element object per row,
 * with the concrete class chosen by the row's class_definition_id. The static run method picks one
 * of two queries, either every row for a model id or the single row for a class id, and appends
 * the id to it. Each new object gets the row's class_id as its ID and a loaded flag of 1. Any
 * exception, including an unmapped type code, is rethrown as a RuntimeException, and the result
 * set and statement are closed in that order on every path.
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
 * Package-private class with no instance state; all of its work is done by the static run method,
 * so it is never instantiated in the shown code.
 */
class MIRLoadMetaClassesFromDatabase {

  //Constants
  private static String LOAD_META_CLASS = "select class_id,class_definition_id from mir_meta_class where model_id=";
  /**
   * Both query prefixes end with "=" so that run can append the numeric id directly. This one
   * filters on class_id, which selects at most the rows of one class, while LOAD_META_CLASS
   * filters on model_id and can return many rows.
   */
  private static String LOAD_ONE_META_CLASS = "select class_id,class_definition_id from mir_meta_class where class_id=";


  /**
   * Connection is borrowed: the method closes only the statement and result set it creates and
   * leaves jdbcConnection open. The id is read as a class id when runOne is true and as a model id
   * otherwise. The method returns nothing and keeps no reference to the created elements after
   * each loop pass. An empty result set is not an error: the loop body never runs and the method
   * returns normally.
   */
  public static void run(Connection jdbcConnection, long id, boolean runOne)
  {
    // Reassigned on every row; it holds only the element built for the current row.
    MIRObject element;
    long class_id;
    // A short holds the type code, so a stored code above 32767 fails when parsed instead of being
    // truncated.
    short classDefinitionID;

    // Both start as null so the finally block can refer to them even when createStatement or
    // executeQuery throws before they are assigned.
    Statement statement = null;
    ResultSet resultSet = null;

    try {

      String Query = null;

      // Chooses the filter column only; both queries return the same two columns, so the row
      // handling below is shared.
      if (runOne)
      {
        Query = LOAD_ONE_META_CLASS;

      }
      else
      {
        Query = LOAD_META_CLASS;
      }

      statement = jdbcConnection.createStatement();

      // The long is concatenated as decimal text. For example, with runOne false and id 42 the
      // statement run is "select class_id,class_definition_id from mir_meta_class where
      // model_id=42".
      resultSet = statement.executeQuery(Query + id);

      // walk through the result set looking at each record
      while (resultSet.next()) {

        // Reset before the switch so that no element from the previous row can be reused for this
        // row.
        element = null;
        // The column is read as a string and parsed. A null or non-numeric value throws
        // NumberFormatException, which the outer catch turns into a RuntimeException and which
        // ends the load at this row.
        class_id = Long.parseLong(resultSet.getString("class_id"));
        // Same parse-and-fail behaviour as class_id, with the smaller range of a short.
        classDefinitionID = Short.parseShort(resultSet.getString("class_definition_id"));

        // The mapping from code to element class is fixed by these cases. Codes not listed, such
        // as 3, 8, 10 or 144, reach the default branch. For example, a row with
        // class_definition_id 13 creates a MIRClass and one with 145 creates a MIRStepPrecedence.
        switch (classDefinitionID)
        {
          case 1 :
              element = new MIRNote();
              break;
          case 2 :
              element = new MIRModel();
              break;
          case 4 :
              element = new MIRBaseType();
              break;
          case 5 :
              element = new MIRDerivedType();
              break;
          case 6 :
              element = new MIRAliasType();
              break;
          case 7 :
              element = new MIRTypeValue();
              break;
          case 9 :
              element = new MIRDesignPackage();
              break;
          case 11 :
              element = new MIRClassDiagram();
              break;
          case 13 :
              element = new MIRClass();
              break;
          case 14 :
              element = new MIRAttribute();
              break;
          case 16 :
              element = new MIRGeneralization();
              break;
          case 17 :
              element = new MIRAssociation();
              break;
          case 18 :
              element = new MIRAssociationRole();
              break;
          case 19 :
              element = new MIRAssociationRoleNameMap();
              break;
          case 21 :
              element = new MIRCandidateKey();
              break;
          case 22 :
              element = new MIRForeignKey();
              break;
          case 23 :
              element = new MIROperation();
              break;
          case 24 :
              element = new MIRArgument();
              break;
          case 25 :
              element = new MIRSQLViewEntity();
              break;
          case 26 :
              element = new MIRSQLViewAttribute();
              break;
          case 27 :
              element = new MIRSQLViewAssociation();
              break;
          case 28 :
              element = new MIRDirectory();
              break;
          case 30 :
              element = new MIRProduct();
              break;
          case 31 :
              element = new MIRVersion();
              break;
          case 34 :
              element = new MIRFileFormat();
              break;
          case 36 :
              element = new MIRModelFormat();
              break;
          case 37 :
              element = new MIRDataMovementFormat();
              break;
          case 40 :
              element = new MIRDependency();
              break;
          case 41 :
              element = new MIRRealization();
              break;
          case 42 :
              element = new MIRClassMap();
              break;
          case 43 :
              element = new MIRKeyMap();
              break;
          case 44 :
              element = new MIRAttributeMap();
              break;
          case 46 :
              element = new MIREnumeratedAttributeMap();
              break;
          case 47 :
              element = new MIREnumeratedTypeMap();
              break;
          case 48 :
              element = new MIRTypeValueMap();
              break;
          case 49 :
              element = new MIRSynonym();
              break;
          case 51 :
              element = new MIRIndex();
              break;
          case 52 :
              element = new MIRIndexMember();
              break;
          case 53 :
              element = new MIRPhysicalTarget();
              break;
          case 54 :
              element = new MIRPhysicalObject();
              break;
          case 56 :
              element = new MIRPhysicalRelationship();
              break;
          case 57 :
              element = new MIRArtificialAttribute();
              break;
          case 62 :
              element = new MIRProjection();
              break;
          case 63 :
              element = new MIRRelationshipProjection();
              break;
          case 65 :
              element = new MIRGrouping();
              break;
          case 66 :
              element = new MIRClassType();
              break;
          case 67 :
              element = new MIRStoredProcedure();
              break;
          case 68 :
              element = new MIRTrigger();
              break;
          case 69 :
              element = new MIRPropertyElementTypeScope();
              break;
          case 70 :
              element = new MIRPropertyType();
              break;
          case 71 :
              element = new MIRPropertyValue();
              break;
          case 72 :
              element = new MIRDatabaseSchema();
              break;
          case 74 :
              element = new MIRDatabaseCatalog();
              break;
          case 76 :
              element = new MIRClassifierMap();
              break;
          case 78 :
              element = new MIRFeatureMap();
              break;
          case 79 :
              element = new MIRTransformation();
              break;
          case 80 :
              element = new MIRMappingModel();
              break;
          case 81 :
              element = new MIRMappingFormat();
              break;
          case 83 :
              element = new MIRAggregationRule();
              break;
          case 84 :
              element = new MIRCondition();
              break;
          case 85 :
              element = new MIRCube();
              break;
          case 86 :
              element = new MIRCubeDimensionAssociation();
              break;
          case 87 :
              element = new MIRDimension();
              break;
          case 88 :
              element = new MIRDimensionAttribute();
              break;
          case 89 :
              element = new MIRFilter();
              break;
          case 90 :
              element = new MIRHierarchy();
              break;
          case 91 :
              element = new MIRHierarchyLevelAssociation();
              break;
          case 92 :
              element = new MIRJoin();
              break;
          case 93 :
              element = new MIRJoinRole();
              break;
          case 94 :
              element = new MIRLevel();
              break;
          case 95 :
              element = new MIRLevelAttribute();
              break;
          case 96 :
              element = new MIRLevelKey();
              break;
          case 97 :
              element = new MIRMeasure();
              break;
          case 98 :
              element = new MIRMetadataOrigin();
              break;
          case 100 :
              element = new MIRBusinessRule();
              break;
          case 101 :
              element = new MIRAliasClassifier();
              break;
          case 102 :
              element = new MIRAliasFeature();
              break;
          case 103 :
              element = new MIRBranchingNode();
              break;
          case 104 :
              element = new MIRConstantNode();
              break;
          case 105 :
              element = new MIRDataAttribute();
              break;
          case 106 :
              element = new MIRDataSet();
              break;
          case 107 :
              element = new MIRDelimiterNode();
              break;
          case 108 :
              element = new MIRDrillPath();
              break;
          case 109 :
              element = new MIRDrillPathLevelAssociation();
              break;
          case 110 :
              element = new MIRElementNamePart();
              break;
          case 111 :
              element = new MIRElementNode();
              break;
          case 112 :
              element = new MIRExpression();
              break;
          case 114 :
              element = new MIROperationNode();
              break;
          case 115 :
              element = new MIROperatorNode();
              break;
          case 117 :
              element = new MIRPredicate();
              break;
          case 118 :
              element = new MIRPredicateNode();
              break;
          case 119 :
              element = new MIRReport();
              break;
          case 120 :
              element = new MIRReportAttribute();
              break;
          case 121 :
              element = new MIRReportChart();
              break;
          case 122 :
              element = new MIRReportDataSet();
              break;
          case 123 :
              element = new MIRReportField();
              break;
          case 125 :
              element = new MIRReportList();
              break;
          case 126 :
              element = new MIRReportMatrix();
              break;
          case 127 :
              element = new MIRReportPage();
              break;
          case 128 :
              element = new MIRReportPageBody();
              break;
          case 129 :
              element = new MIRReportPageFooter();
              break;
          case 130 :
              element = new MIRReportPageHeader();
              break;
          case 131 :
              element = new MIRReportRectangle();
              break;
          case 132 :
              element = new MIRReportTable();
              break;
          case 133 :
              element = new MIRReportText();
              break;
          case 134 :
              element = new MIRStatementNode();
              break;
          case 135 :
              element = new MIRTransformationActivity();
              break;
          case 136 :
              element = new MIRTransformationStep();
              break;
          case 137 :
              element = new MIRTransformationTask();
              break;
          case 138 :
              element = new MIRLevelAssociation();
              break;
          case 140 :
              element = new MIROlapSchema();
              break;
          case 142 :
              element = new MIRXmlSchema();
              break;
          case 143 :
              element = new MIRRecordFileSchema();
              break;
          case 145 :
              element = new MIRStepPrecedence();
              break;
          // An unmapped code stops the whole load. Elements built for earlier rows have already
          // had their ID and loaded flag set, and later rows are never read.
          default:
              throw new MIRException("Unknown element type");
        }

        // Runs only after the switch has assigned element, because every branch that does not
        // assign it throws. This means element cannot be null here. The ID is the row's class_id,
        // not the id passed in, which in the model-wide query is the model id.
        element.setID(class_id);
        // Marks the element as loaded with the flag value 1, the only value this method ever sets.
        element.setLoaded((short) 1);
      }
    }
    catch (Exception exception) {
      // Catches every Exception, including SQLException, NumberFormatException and the
      // MIRException from the default branch. Each is rewrapped with its message and kept as the
      // cause, so callers see a single unchecked type. RuntimeExceptions are wrapped again rather
      // than passed through unchanged.
      throw new RuntimeException(exception.getMessage(), exception);
    }
    finally {
      //Close result set and statement
      try {
        // The result set is closed before its statement. When the query never ran, resultSet is
        // still null and the NullPointerException is discarded by the empty catch, as is any close
        // failure.
        resultSet.close();
      }
      catch (Exception e) {
      }
      // Kept in its own try block so that a failure when closing the result set cannot stop the
      // statement from being closed. A null statement left by a failed createStatement is handled
      // the same way, by swallowing the exception.
      try {
        statement.close();
      }
      catch (Exception e) {
      }
    }
  }
}
