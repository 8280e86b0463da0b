/*
 * Reads every meta-association row whose source belongs to one model and attaches each association
 * to objects that are already loaded in memory. For each row, the source and target ids are
 * resolved through MIRObject.getByID, so the model's objects must be loaded before run is called.
 * The source's element type id then selects one MIRSetMetaAssociation handler. That handler
 * receives the source cast to its concrete type, the association definition id, the target object,
 * the target's class definition id and the target id. The target is null when it lies in another
 * model and is not loaded. Any failure stops the loop and is rethrown as a RuntimeException, while
 * the result set and statement are closed on every path.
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
 The core class to load associations from the database and attach them to the
 existing MIR objects.
 */
class MIRLoadMetaAssociationsFromDatabase
{
    /**
     * SQL prefix that is only complete once a source model id is appended, since the text ends
     * with "from_model_id=". The two equalities tie each association to the mir_meta_class row of
     * its target class in the target model, so an association whose target has no such row
     * produces no result row. With modelID 42 the executed query ends in "from_model_id=42".
     */
    private static String LOAD_META_ASSOCIATION =
            "select " +
                    "from_class_id" + "," +
                    "to_class_id" + "," +
                    "class_definition_id" + "," +
                    "to_model_id" + "," +
                    "association_definition_id" +
                    " from mir_meta_association, mir_meta_class where " +
                    "to_class_id" + "=" +
                    "class_id" + " and " +
                    "to_model_id" + "=" +
                    "model_id" + " and " +
                    "from_model_id" + "=";

    /**
     * Loads from database
     * @param con the jdbc connection
     * @param modelID the model id
     */
    public static void run(Connection con, long modelID)
    {
        // Declared before the try so the finally block can reach it; if createStatement throws,
        // this stays null and its close call below fails inside its own catch.
        Statement st = null;
        // Also stays null when the statement cannot be created or the query fails, which the
        // guarded close below absorbs.
        ResultSet rs = null;
        try
        {
            // A plain Statement is enough here because the only value spliced into the SQL is a
            // long, which renders as digits and an optional minus sign.
            st = con.createStatement();
            // The model id is concatenated onto the prefix, so modelID 7 gives a query ending
            // "from_model_id=7"; a SQLException here lands in the catch below and is wrapped.
            rs = st.executeQuery(LOAD_META_ASSOCIATION + modelID);//$NON-NLS-1$

            // Each row is fully resolved and dispatched before the next is read; an empty result
            // leaves every object untouched and the method simply returns.
            while (rs.next())
            {
                // These values are declared inside the loop body, so each row starts from fresh
                // values and nothing from the previous row can leak into the next dispatch.
                MIRObject target = null;
                MIRObject source = null;
                long fromClassID = 0;
                long toClassID = 0;
                short toDefinitionID = 0;
                long toModelID = 0;
                short definitionID = 0;
                // Columns are read as strings and parsed. A SQL NULL yields a null string and a
                // non-numeric value yields bad text, and Long.parseLong throws
                // NumberFormatException for both. That exception ends the whole load through the
                // catch below.
                fromClassID = Long.parseLong(rs.getString("from_class_id"));
                toClassID = Long.parseLong(rs.getString("to_class_id"));
                // Parsed as a short, so only values from -32768 to 32767 are accepted: "150"
                // becomes 150, while "40000" throws NumberFormatException and aborts the load.
                toDefinitionID =
                        Short.parseShort(rs.getString("class_definition_id"));
                // Kept so the target lookup below can tell a target in the model being loaded from
                // one in another model.
                toModelID = Long.parseLong(rs.getString("to_model_id"));
                // Also limited to the short range. It is passed unchanged to the handler as the
                // second argument, alongside the source it belongs to.
                definitionID =
                        Short.parseShort(rs.getString("association_definition_id"));
                // The source must already be registered for getByID to find it, which is why this
                // loader has to run after the model's objects exist in memory.
                source = MIRObject.getByID(fromClassID);
                if (source == null)
                {
                    // A missing source is always fatal, because no handler can be chosen without
                    // its element type. For id 1234 the message reads "DB_OBJECT_NOT_LOADED 1234",
                    // and it reaches the caller wrapped in a RuntimeException.
                    throw new MIRException("DB_OBJECT_NOT_LOADED " + fromClassID);//$NON-NLS-1$
                }
                // The target may belong to a different model than the one being loaded, so a null
                // result is not by itself an error.
                target = MIRObject.getByID(toClassID);
                // A missing target is fatal only when it should have come from this same load.
                // With modelID 42, a row with to_model_id 42 and no object throws, while a row
                // with to_model_id 7 continues with a null target.
                if (target == null && toModelID == modelID)
                {
                    // Uses the target id in the message, which distinguishes this failure from the
                    // missing-source case above.
                    throw new MIRException("DB_OBJECT_NOT_LOADED " + toClassID);//$NON-NLS-1$
                }
                // dispatch on the element type id of the source object
                switch (source.getElementType())
                {

                    // Every case has the same shape: the source is cast to the class its element
                    // type id stands for, then the handler of matching name is called with the
                    // same five arguments in the same order. The break keeps control from falling
                    // into the next case, which would cast the same source to an unrelated class.
                    case 1:
                        // In this and every other case, target can be null only for a row whose
                        // target model differs from modelID, so handlers receive toClassID and
                        // toDefinitionID to identify a target that is not loaded.
                        MIRSetMetaAssociation.onMIRNote((MIRNote) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 2:
                        MIRSetMetaAssociation.onMIRModel((MIRModel) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 4:
                        MIRSetMetaAssociation.onMIRBaseType((MIRBaseType) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 5:
                        MIRSetMetaAssociation.onMIRDerivedType((MIRDerivedType) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 6:
                        MIRSetMetaAssociation.onMIRAliasType((MIRAliasType) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 7:
                        MIRSetMetaAssociation.onMIRTypeValue((MIRTypeValue) source, definitionID, target, toDefinitionID, toClassID);
                        break;

                    // Numbers absent from the case list, such as 3, 8, 10, 12, 15 and 20, reach
                    // the default branch and abort the load. Supporting another element type takes
                    // a new case with the matching cast and handler.
                    case 9:
                        MIRSetMetaAssociation.onMIRDesignPackage((MIRDesignPackage) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 11:
                        MIRSetMetaAssociation.onMIRClassDiagram((MIRClassDiagram) source, definitionID, target, toDefinitionID, toClassID);
                        break;

                    case 13:
                        // If getElementType returns an id whose case casts to a class the object
                        // is not, the cast throws ClassCastException. The catch below then turns
                        // that into a RuntimeException like every other failure.
                        MIRSetMetaAssociation.onMIRClass((MIRClass) source, definitionID, target, toDefinitionID, toClassID);
                        break;

                    case 14:
                        MIRSetMetaAssociation.onMIRAttribute((MIRAttribute) source, definitionID, target, toDefinitionID, toClassID);
                        break;

                    case 16:
                        MIRSetMetaAssociation.onMIRGeneralization((MIRGeneralization) source, definitionID, target, toDefinitionID, toClassID);
                        break;

                    case 17:
                        MIRSetMetaAssociation.onMIRAssociation((MIRAssociation) source, definitionID, target, toDefinitionID, toClassID);
                        break;

                    case 18:
                        MIRSetMetaAssociation.onMIRAssociationRole((MIRAssociationRole) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 19:
                        MIRSetMetaAssociation.onMIRAssociationRoleNameMap((MIRAssociationRoleNameMap) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 21:
                        MIRSetMetaAssociation.onMIRCandidateKey((MIRCandidateKey) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 22:
                        MIRSetMetaAssociation.onMIRForeignKey((MIRForeignKey) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 23:
                        MIRSetMetaAssociation.onMIROperation((MIROperation) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 24:
                        MIRSetMetaAssociation.onMIRArgument((MIRArgument) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 25:
                        MIRSetMetaAssociation.onMIRSQLViewEntity((MIRSQLViewEntity) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 26:
                        MIRSetMetaAssociation.onMIRSQLViewAttribute((MIRSQLViewAttribute) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 27:
                        MIRSetMetaAssociation.onMIRSQLViewAssociation((MIRSQLViewAssociation) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 28:
                        MIRSetMetaAssociation.onMIRDirectory((MIRDirectory) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 30:
                        MIRSetMetaAssociation.onMIRProduct((MIRProduct) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 31:
                        MIRSetMetaAssociation.onMIRVersion((MIRVersion) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 34:
                        MIRSetMetaAssociation.onMIRFileFormat((MIRFileFormat) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 36:
                        MIRSetMetaAssociation.onMIRModelFormat((MIRModelFormat) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 37:
                        MIRSetMetaAssociation.onMIRDataMovementFormat((MIRDataMovementFormat) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 40:
                        MIRSetMetaAssociation.onMIRDependency((MIRDependency) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 41:
                        MIRSetMetaAssociation.onMIRRealization((MIRRealization) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 42:
                        MIRSetMetaAssociation.onMIRClassMap((MIRClassMap) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 43:
                        MIRSetMetaAssociation.onMIRKeyMap((MIRKeyMap) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 44:
                        MIRSetMetaAssociation.onMIRAttributeMap((MIRAttributeMap) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 46:
                        MIRSetMetaAssociation.onMIREnumeratedAttributeMap((MIREnumeratedAttributeMap) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 47:
                        MIRSetMetaAssociation.onMIREnumeratedTypeMap((MIREnumeratedTypeMap) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 48:
                        MIRSetMetaAssociation.onMIRTypeValueMap((MIRTypeValueMap) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 49:
                        MIRSetMetaAssociation.onMIRSynonym((MIRSynonym) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 51:
                        MIRSetMetaAssociation.onMIRIndex((MIRIndex) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 52:
                        MIRSetMetaAssociation.onMIRIndexMember((MIRIndexMember) source, definitionID, target, toDefinitionID, toClassID);
                        break;

                    case 53:
                        MIRSetMetaAssociation.onMIRPhysicalTarget((MIRPhysicalTarget) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 54:
                        MIRSetMetaAssociation.onMIRPhysicalObject((MIRPhysicalObject) source, definitionID, target, toDefinitionID, toClassID);
                        break;

                    case 56:
                        MIRSetMetaAssociation.onMIRPhysicalRelationship((MIRPhysicalRelationship) source, definitionID, target, toDefinitionID, toClassID);
                        break;

                    case 57:
                        MIRSetMetaAssociation.onMIRArtificialAttribute((MIRArtificialAttribute) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 62:
                        MIRSetMetaAssociation.onMIRProjection((MIRProjection) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 63:
                        MIRSetMetaAssociation.onMIRRelationshipProjection((MIRRelationshipProjection) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 65:
                        MIRSetMetaAssociation.onMIRGrouping((MIRGrouping) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 66:
                        MIRSetMetaAssociation.onMIRClassType((MIRClassType) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 67:
                        MIRSetMetaAssociation.onMIRStoredProcedure((MIRStoredProcedure) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 68:
                        MIRSetMetaAssociation.onMIRTrigger((MIRTrigger) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 69:
                        MIRSetMetaAssociation.onMIRPropertyElementTypeScope((MIRPropertyElementTypeScope) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 70:
                        MIRSetMetaAssociation.onMIRPropertyType((MIRPropertyType) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 71:
                        MIRSetMetaAssociation.onMIRPropertyValue((MIRPropertyValue) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 72:
                        MIRSetMetaAssociation.onMIRDatabaseSchema((MIRDatabaseSchema) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 74:
                        MIRSetMetaAssociation.onMIRDatabaseCatalog((MIRDatabaseCatalog) source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 76:
                        MIRSetMetaAssociation.onMIRClassifierMap((MIRClassifierMap)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 78:
                        MIRSetMetaAssociation.onMIRFeatureMap((MIRFeatureMap)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 79:
                        MIRSetMetaAssociation.onMIRTransformation((MIRTransformation)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 80:
                        MIRSetMetaAssociation.onMIRMappingModel((MIRMappingModel)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 81:
                        MIRSetMetaAssociation.onMIRMappingFormat((MIRMappingFormat)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 83:
                        MIRSetMetaAssociation.onMIRAggregationRule((MIRAggregationRule)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 84:
                        MIRSetMetaAssociation.onMIRCondition((MIRCondition)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 85:
                        MIRSetMetaAssociation.onMIRCube((MIRCube)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 86:
                        MIRSetMetaAssociation.onMIRCubeDimensionAssociation((MIRCubeDimensionAssociation)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 87:
                        MIRSetMetaAssociation.onMIRDimension((MIRDimension)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 88:
                        MIRSetMetaAssociation.onMIRDimensionAttribute((MIRDimensionAttribute)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 89:
                        MIRSetMetaAssociation.onMIRFilter((MIRFilter)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 90:
                        MIRSetMetaAssociation.onMIRHierarchy((MIRHierarchy)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 91:
                        MIRSetMetaAssociation.onMIRHierarchyLevelAssociation((MIRHierarchyLevelAssociation)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 92:
                        MIRSetMetaAssociation.onMIRJoin((MIRJoin)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 93:
                        MIRSetMetaAssociation.onMIRJoinRole((MIRJoinRole)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 94:
                        MIRSetMetaAssociation.onMIRLevel((MIRLevel)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 95:
                        MIRSetMetaAssociation.onMIRLevelAttribute((MIRLevelAttribute)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 96:
                        MIRSetMetaAssociation.onMIRLevelKey((MIRLevelKey)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 97:
                        MIRSetMetaAssociation.onMIRMeasure((MIRMeasure)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 98:
                        MIRSetMetaAssociation.onMIRMetadataOrigin((MIRMetadataOrigin)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 100:
                        MIRSetMetaAssociation.onMIRBusinessRule((MIRBusinessRule)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 101:
                        MIRSetMetaAssociation.onMIRAliasClassifier((MIRAliasClassifier)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 102:
                        MIRSetMetaAssociation.onMIRAliasFeature((MIRAliasFeature)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 103:
                        MIRSetMetaAssociation.onMIRBranchingNode((MIRBranchingNode)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 104:
                        MIRSetMetaAssociation.onMIRConstantNode((MIRConstantNode)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 105:
                        MIRSetMetaAssociation.onMIRDataAttribute((MIRDataAttribute)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 106:
                        MIRSetMetaAssociation.onMIRDataSet((MIRDataSet)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 107:
                        MIRSetMetaAssociation.onMIRDelimiterNode((MIRDelimiterNode)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 108:
                        MIRSetMetaAssociation.onMIRDrillPath((MIRDrillPath)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 109:
                        MIRSetMetaAssociation.onMIRDrillPathLevelAssociation((MIRDrillPathLevelAssociation)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 110:
                        MIRSetMetaAssociation.onMIRElementNamePart((MIRElementNamePart)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 111:
                        MIRSetMetaAssociation.onMIRElementNode((MIRElementNode)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 112:
                        MIRSetMetaAssociation.onMIRExpression((MIRExpression)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 114:
                        MIRSetMetaAssociation.onMIROperationNode((MIROperationNode)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 115:
                        MIRSetMetaAssociation.onMIROperatorNode((MIROperatorNode)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 117:
                        MIRSetMetaAssociation.onMIRPredicate((MIRPredicate)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 118:
                        MIRSetMetaAssociation.onMIRPredicateNode((MIRPredicateNode)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 119:
                        MIRSetMetaAssociation.onMIRReport((MIRReport)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 120:
                        MIRSetMetaAssociation.onMIRReportAttribute((MIRReportAttribute)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 121:
                        MIRSetMetaAssociation.onMIRReportChart((MIRReportChart)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 122:
                        MIRSetMetaAssociation.onMIRReportDataSet((MIRReportDataSet)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 123:
                        MIRSetMetaAssociation.onMIRReportField((MIRReportField)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 125:
                        MIRSetMetaAssociation.onMIRReportList((MIRReportList)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 126:
                        MIRSetMetaAssociation.onMIRReportMatrix((MIRReportMatrix)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 127:
                        MIRSetMetaAssociation.onMIRReportPage((MIRReportPage)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 128:
                        MIRSetMetaAssociation.onMIRReportPageBody((MIRReportPageBody)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 129:
                        MIRSetMetaAssociation.onMIRReportPageFooter((MIRReportPageFooter)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 130:
                        MIRSetMetaAssociation.onMIRReportPageHeader((MIRReportPageHeader)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 131:
                        MIRSetMetaAssociation.onMIRReportRectangle((MIRReportRectangle)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 132:
                        MIRSetMetaAssociation.onMIRReportTable((MIRReportTable)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 133:
                        MIRSetMetaAssociation.onMIRReportText((MIRReportText)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 134:
                        MIRSetMetaAssociation.onMIRStatementNode((MIRStatementNode)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 135:
                        MIRSetMetaAssociation.onMIRTransformationActivity((MIRTransformationActivity)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 136:
                        MIRSetMetaAssociation.onMIRTransformationStep((MIRTransformationStep)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 137:
                        MIRSetMetaAssociation.onMIRTransformationTask((MIRTransformationTask)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 138:
                        MIRSetMetaAssociation.onMIRLevelAssociation((MIRLevelAssociation)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 140:
                        MIRSetMetaAssociation.onMIROlapSchema((MIROlapSchema)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 142:
                        MIRSetMetaAssociation.onMIRXmlSchema((MIRXmlSchema)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 143:
                        MIRSetMetaAssociation.onMIRRecordFileSchema((MIRRecordFileSchema)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    case 145:
                        // 145 is the highest id with a case, so any larger element type id, such
                        // as 146, falls through to the default branch.
                        MIRSetMetaAssociation.onMIRStepPrecedence((MIRStepPrecedence)source, definitionID, target, toDefinitionID, toClassID);
                        break;
                    default:
                        // The message carries no id, and because the throw sits inside the try it
                        // surfaces as the cause of a RuntimeException. Rows after this one are
                        // never read.
                        throw new MIRException("Unknown element type");
                }
            }
        }
        catch (Exception e)
        {
            // Every failure, whether SQL, parsing, lookup, cast or unknown type, leaves as an
            // unchecked RuntimeException with the original as cause, so run declares no checked
            // exceptions. Handler calls already made for earlier rows are not undone by this
            // method.
            throw new RuntimeException(e);
        }
        finally
        {
            // Each close has its own try, so a failure closing the result set, or a null one,
            // still lets the statement be closed. Exceptions from either close are swallowed, so
            // they never replace an exception already leaving the try block.
            try
            {
                // The result set is closed before the statement that produced it; the
                // NullPointerException raised when it was never created is caught and ignored.
                rs.close();
            }
            catch (Exception e)
            {
            }
            try
            {
                // Only the statement is closed here; the connection passed in is not closed and
                // remains owned by the caller.
                st.close();
            }
            catch (Exception e)
            {
            }
        }
    }
}
