/*
 * Applies one attribute, given as a numeric ID and a string value, to a metadata object by passing
 * the call through a chain of static handlers, one per object type. A handler with a switch sets
 * the fields whose IDs it knows, first parsing the string into a byte, short, int, boolean or date
 * as the setter needs. It passes any other ID to the handler named in its default branch. Handlers
 * without a switch only forward. The chains end in onMIRObject, which sets the name for ID 174 and
 * otherwise throws a MIRException, so an ID that no handler on an object's chain knows is
 * rejected; the class keeps no state, so calls do not depend on each other.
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
import MITI.sdk.MIRDate;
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
 * Holds only static methods and no fields. The caller must pick the handler for the object's own
 * type, because a default branch only forwards to the handler it names. For example, onMIRKey
 * given ID 29 goes to the model-object, element and object handlers, none of which has case 29, so
 * the call throws even though onMIRCandidateKey would have set the unique-key flag.
 */
class MIRSetMetaAttribute {
    /**
     * ID 0 sets the rule from a byte. Byte.parseByte accepts only -128 to 127, so "128" or an
     * empty string throws NumberFormatException before setRule runs, and the rule stays as it was.
     * That unchecked exception reaches the caller as it is, not as a MIRException. Every other ID
     * goes to the model-object handler.
     */
    public static void onMIRAggregationRule(MIRAggregationRule mira, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 0:
                mira.setRule(Byte.parseByte(value));
                return;
            default:
                onMIRModelObject(mira, attributeID, value);
                return;
        }
    }

    /**
     * Alias classifiers have no IDs of their own. Every ID goes through onMIRClassifier and
     * onMIRModelElement, which only forward, so in effect they accept the model-object, element
     * and object IDs.
     */
    public static void onMIRAliasClassifier(MIRAliasClassifier mirac, short attributeID, String value) throws MIRException {
        onMIRClassifier(mirac, attributeID, value);
    }

    /**
     * Resolved through onMIRFeature, so position 66 and the model-object IDs apply, but
     * structural-feature IDs 151 and 152 do not.
     */
    public static void onMIRAliasFeature(MIRAliasFeature miraf, short attributeID, String value) throws MIRException {
        onMIRFeature(miraf, attributeID, value);
    }

    /**
     * Forwards to onMIRType, which adds no IDs and passes straight on to the model-object handler.
     */
    public static void onMIRAliasType(MIRAliasType mirat, short attributeID, String value) throws MIRException {
        onMIRType(mirat, attributeID, value);
    }

    /**
     * IDs 1 to 3 set the default value as raw text, the kind as a byte and the position as a
     * short. A position outside -32768 to 32767, such as "40000", throws NumberFormatException
     * before setPosition is called.
     */
    public static void onMIRArgument(MIRArgument mira, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 1:
                mira.setDefaultValue(value);
                return;
            case 2:
                mira.setKind(Byte.parseByte(value));
                return;
            case 3:
                mira.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRModelObject(mira, attributeID, value);
                return;
        }
    }

    /**
     * Reuses the whole attribute chain: attribute IDs 20 to 24, then structural feature 151 and
     * 152, feature 66, model object 103 to 108, element 65 and object 174.
     */
    public static void onMIRArtificialAttribute(MIRArtificialAttribute miraa, short attributeID, String value) throws MIRException {
        onMIRAttribute(miraa, attributeID, value);
    }

    /**
     * Boolean flags come as integer text and count as true for any non-zero number: "1" and "-1"
     * both give true and "0" gives false, while "true" or "" throws NumberFormatException. Unknown
     * IDs go on through onMIRRelationship and onMIRModelElement, which add no IDs of their own.
     */
    public static void onMIRAssociation(MIRAssociation mira, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 4:
                mira.setAggregation(Integer.parseInt(value) != 0);
                return;
            case 5:
                mira.setExtraConstraint(value);
                return;
            case 6:
                mira.setUserDefined(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRRelationship(mira, attributeID, value);
                return;
        }
    }

    /**
     * Handles IDs 7 to 19. This handler forwards straight to the model-object handler, not through
     * onMIRRelationship or onMIRAssociation, so association IDs 4 to 6 sent for a role reach
     * onMIRObject and throw.
     */
    public static void onMIRAssociationRole(MIRAssociationRole mira, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 7:
                mira.setCppContainment(Byte.parseByte(value));
                return;
            case 8:
                mira.setCppFriend(Integer.parseInt(value) != 0);
                return;
            case 9:
                mira.setCppScope(Byte.parseByte(value));
                return;
            case 10:
                mira.setCppStatic(Integer.parseInt(value) != 0);
                return;
            case 11:
                mira.setExtraConstraint(value);
                return;
            case 12:
                // The multiplicity is stored as the raw string with no parsing, so any text,
                // including an empty string, is accepted.
                mira.setMultiplicity(value);
                return;
            case 13:
                mira.setNavigable(Integer.parseInt(value) != 0);
                return;
            case 14:
                // The on-delete, on-insert and on-update values are each parsed as a byte and
                // share the -128 to 127 range limit.
                mira.setOnDelete(Byte.parseByte(value));
                return;
            case 15:
                mira.setOnInsert(Byte.parseByte(value));
                return;
            case 16:
                mira.setOnUpdate(Byte.parseByte(value));
                return;
            case 17:
                mira.setOrdered(Integer.parseInt(value) != 0);
                return;
            case 18:
                mira.setPosition(Short.parseShort(value));
                return;
            case 19:
                mira.setSource(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRModelObject(mira, attributeID, value);
                return;
        }
    }

    /**
     * Adds no IDs; only model-object, element and object IDs are accepted.
     */
    public static void onMIRAssociationRoleNameMap(MIRAssociationRoleNameMap mira, short attributeID, String value) throws MIRException {
        onMIRModelObject(mira, attributeID, value);
    }

    /**
     * Handles attribute IDs 20 to 24; anything else goes to onMIRStructuralFeature. For example,
     * ID 66 with "3" misses cases 20 to 24, misses 151 and 152 in the structural-feature handler,
     * and ends in the feature handler as setPosition((short) 3).
     */
    public static void onMIRAttribute(MIRAttribute mira, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 20:
                mira.setCppContainment(Byte.parseByte(value));
                return;
            case 21:
                mira.setCppDerived(Integer.parseInt(value) != 0);
                return;
            case 22:
                mira.setCppScope(Byte.parseByte(value));
                return;
            case 23:
                mira.setCppStatic(Integer.parseInt(value) != 0);
                return;
            case 24:
                mira.setExtraConstraint(value);
                return;
            default:
                onMIRStructuralFeature(mira, attributeID, value);
                return;
        }
    }

    /**
     * Feature-map IDs 67, 68, 175 and 200 apply, then the mapping-object ID 88, then description
     * 65 and name 174.
     */
    public static void onMIRAttributeMap(MIRAttributeMap miram, short attributeID, String value) throws MIRException {
        onMIRFeatureMap(miram, attributeID, value);
    }

    /**
     * Base types take data type, length and scale (165 to 167) from the concrete-type handler and
     * nothing of their own.
     */
    public static void onMIRBaseType(MIRBaseType mirbt, short attributeID, String value) throws MIRException {
        onMIRConcreteType(mirbt, attributeID, value);
    }

    /**
     * Branching nodes go through onMIRParserNode, which only forwards, to the expression-node IDs
     * 182, 183, 196 and 203.
     */
    public static void onMIRBranchingNode(MIRBranchingNode mirbn, short attributeID, String value) throws MIRException {
        onMIRParserNode(mirbn, attributeID, value);
    }

    /**
     * The lower bound, upper bound and value are stored as raw strings with no numeric check, so
     * "10" and "abc" are both accepted. Only the type (26) has to parse as a byte.
     */
    public static void onMIRBusinessRule(MIRBusinessRule mirbr, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 25:
                mirbr.setLowerBound(value);
                return;
            case 26:
                mirbr.setType(Byte.parseByte(value));
                return;
            case 27:
                mirbr.setUpperBound(value);
                return;
            case 28:
                mirbr.setValue(value);
                return;
            default:
                onMIRModelObject(mirbr, attributeID, value);
                return;
        }
    }

    /**
     * Only ID 29 is handled here. The rest go to onMIRKey, which adds no IDs and forwards to the
     * model-object handler.
     */
    public static void onMIRCandidateKey(MIRCandidateKey mirck, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 29:
                mirck.setUniqueKey(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRKey(mirck, attributeID, value);
                return;
        }
    }

    /**
     * Handles class IDs 34 to 42. Booleans use the non-zero integer rule, the multiplicity (37) is
     * raw text and the space (40) is a full int; the remaining values are bytes. Unknown IDs pass
     * through onMIRClassifier and onMIRModelElement, which only forward, to the model-object
     * handler.
     */
    public static void onMIRClass(MIRClass mirc, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 34:
                mirc.setCppAbstract(Integer.parseInt(value) != 0);
                return;
            case 35:
                mirc.setCppClassType(Byte.parseByte(value));
                return;
            case 36:
                mirc.setCppConcurrency(Byte.parseByte(value));
                return;
            case 37:
                mirc.setCppMultiplicity(value);
                return;
            case 38:
                mirc.setCppPersistent(Integer.parseInt(value) != 0);
                return;
            case 39:
                mirc.setCppScope(Byte.parseByte(value));
                return;
            case 40:
                // Parsed with Integer.parseInt, so any value from -2147483648 to 2147483647 is
                // accepted; "3000000000" throws NumberFormatException.
                mirc.setCppSpace(Integer.parseInt(value));
                return;
            case 41:
                mirc.setDimensionalRole(Byte.parseByte(value));
                return;
            case 42:
                mirc.setDimensionalType(Byte.parseByte(value));
                return;
            default:
                onMIRClassifier(mirc, attributeID, value);
                return;
        }
    }

    /**
     * Adds no IDs; goes to onMIRDiagram, which forwards to the model-object handler.
     */
    public static void onMIRClassDiagram(MIRClassDiagram mircd, short attributeID, String value) throws MIRException {
        onMIRDiagram(mircd, attributeID, value);
    }

    /**
     * Checks IDs 43 to 48 first, then the classifier-map IDs 50 to 52, then the mapping-object ID
     * 88, then description 65 and name 174. Model-object IDs such as 103 are not on this chain and
     * throw.
     */
    public static void onMIRClassMap(MIRClassMap mirc, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 43:
                mirc.setCommitType(Byte.parseByte(value));
                return;
            case 44:
                mirc.setDistinct(Integer.parseInt(value) != 0);
                return;
            case 45:
                mirc.setMovementType(Byte.parseByte(value));
                return;
            case 46:
                mirc.setPosition(Short.parseShort(value));
                return;
            case 47:
                // Volumetrics is an int, so a value such as "1.5" or "1e6" throws
                // NumberFormatException.
                mirc.setVolumetrics(Integer.parseInt(value));
                return;
            case 48:

                // The where clause is stored as given; no SQL is parsed or checked here.
                mirc.setWhereClause(value);
                return;
            default:
                onMIRClassifierMap(mirc, attributeID, value);
                return;
        }
    }

    /**
     * Adds no IDs; only the model-object chain applies.
     */
    public static void onMIRClassType(MIRClassType mirct, short attributeID, String value) throws MIRException {
        onMIRType(mirct, attributeID, value);
    }

    /**
     * Adds no IDs. Together with onMIRModelElement, which also only forwards, a plain classifier
     * accepts exactly the model-object IDs 103 to 108, description 65 and name 174.
     */
    public static void onMIRClassifier(MIRClassifier mirc, short attributeID, String value) throws MIRException {
        onMIRModelElement(mirc, attributeID, value);
    }

    /**
     * The operation and its description are raw text and the mapping type (52) is a byte. Unknown
     * IDs go to the mapping-object handler, so class maps and enumerated type maps that reach here
     * share ID 88.
     */
    public static void onMIRClassifierMap(MIRClassifierMap mirc, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 50:
                mirc.setOperation(value);
                return;
            case 51:
                mirc.setOperationDescription(value);
                return;
            case 52:
                mirc.setMappingType(Byte.parseByte(value));

                return;
            default:
                onMIRMappingObject(mirc, attributeID, value);
                return;
        }
    }

    /**
     * Components add no IDs and take creation time 147 and author 205 from the repository-object
     * handler.
     */
    public static void onMIRComponent(MIRComponent mirc, short attributeID, String value) throws MIRException {
        onMIRRepositoryObject(mirc, attributeID, value);
    }

    /**
     * Handles the data type as text, and length and scale as ints; "-1" parses to -1 with no range
     * check here. Unknown IDs go through onMIRType to the model-object handler.
     */
    public static void onMIRConcreteType(MIRConcreteType mirct, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 165:
                mirct.setDataType(value);
                return;
            case 166:
                mirct.setLength(Integer.parseInt(value));
                return;
            case 167:
                mirct.setScale(Integer.parseInt(value));
                return;
            default:
                onMIRType(mirct, attributeID, value);
                return;
        }
    }

    /**
     * Only the hide flag (53) is specific. Structural-feature, feature and model-object IDs
     * follow.
     */
    public static void onMIRCondition(MIRCondition mirc, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 53:
                mirc.setHide(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRStructuralFeature(mirc, attributeID, value);
                return;
        }
    }

    /**
     * Constant nodes add no IDs and use the expression-node IDs, then the element and object IDs.
     */
    public static void onMIRConstantNode(MIRConstantNode mircn, short attributeID, String value) throws MIRException {
        onMIRExpressionNode(mircn, attributeID, value);
    }

    /**
     * Cubes add no IDs; only the classifier chain applies.
     */
    public static void onMIRCube(MIRCube mirc, short attributeID, String value) throws MIRException {
        onMIRClassifier(mirc, attributeID, value);
    }

    /**
     * Adds no IDs beyond the model-object chain.
     */
    public static void onMIRCubeDimensionAssociation(MIRCubeDimensionAssociation mircda, short attributeID, String value) throws MIRException {
        onMIRModelObject(mircda, attributeID, value);
    }

    /**
     * Data attributes go straight to the structural-feature handler, so attribute IDs 20 to 24 are
     * not accepted for them.
     */
    public static void onMIRDataAttribute(MIRDataAttribute mirda, short attributeID, String value) throws MIRException {
        onMIRStructuralFeature(mirda, attributeID, value);
    }

    /**
     * Passes through onMIRMappingFormat and onMIRMetadataFormat, both pure forwarders, to the
     * format handler for ID 168.
     */
    public static void onMIRDataMovementFormat(MIRDataMovementFormat mirdmf, short attributeID, String value) throws MIRException {
        onMIRMappingFormat(mirdmf, attributeID, value);
    }

    /**
     * Direction (194) is a byte. Every other ID goes to onMIRPackage, which only forwards to the
     * model-object handler.
     */
    public static void onMIRDataPackage(MIRDataPackage mirdp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 194:
                mirdp.setDirection(Byte.parseByte(value));
                return;
            default:
                onMIRPackage(mirdp, attributeID, value);
                return;
        }
    }

    /**
     * Data sets add no IDs; only the classifier chain applies.
     */
    public static void onMIRDataSet(MIRDataSet mirds, short attributeID, String value) throws MIRException {
        onMIRClassifier(mirds, attributeID, value);
    }

    /**
     * Major, minor and tertiary version parts (31, 32, 178) are shorts, while the system type (30)
     * and native version (177) stay as text. Anything else goes to the data-package handler for
     * direction 194 and then, through onMIRPackage, to the model-object handler.
     */
    public static void onMIRDatabaseCatalog(MIRDatabaseCatalog mirdc, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 30:
                mirdc.setSystemType(value);
                return;
            case 31:
                mirdc.setMajorVersion(Short.parseShort(value));
                return;
            case 32:
                mirdc.setMinorVersion(Short.parseShort(value));
                return;
            case 177:
                mirdc.setNativeVersion(value);
                return;
            case 178:
                mirdc.setTertiaryVersion(Short.parseShort(value));
                return;
            default:
                onMIRDataPackage(mirdc, attributeID, value);
                return;
        }
    }

    /**
     * Schemas add no IDs; direction 194 and the model-object IDs apply.
     */
    public static void onMIRDatabaseSchema(MIRDatabaseSchema mirds, short attributeID, String value) throws MIRException {
        onMIRDataPackage(mirds, attributeID, value);
    }

    /**
     * The delimiter (179) is stored as raw text, so it may be any length, including empty. Other
     * IDs go through the parser-node handler.
     */
    public static void onMIRDelimiterNode(MIRDelimiterNode mirdn, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 179:
                mirdn.setDelimiter(value);
                return;
            default:
                onMIRParserNode(mirdn, attributeID, value);
                return;
        }
    }

    /**
     * Dependencies add no IDs and resolve through the relationship chain to the model-object
     * handler.
     */
    public static void onMIRDependency(MIRDependency mird, short attributeID, String value) throws MIRException {
        onMIRRelationship(mird, attributeID, value);
    }

    /**
     * Handles IDs 54 to 58, 195 and 204; the two boolean IDs 58 and 195 set different flags.
     * Bounds, initial value and native types are raw text. Unknown IDs go to the concrete-type
     * handler, so derived types also take data type, length and scale.
     */
    public static void onMIRDerivedType(MIRDerivedType mirdt, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 54:
                mirdt.setInitialValue(value);
                return;
            case 55:
                mirdt.setLowerBound(value);
                return;
            case 56:
                mirdt.setNativeDataType(value);
                return;
            case 57:
                mirdt.setUpperBound(value);
                return;
            case 58:
                mirdt.setUserDefined(Integer.parseInt(value) != 0);
                return;
            case 195:
                mirdt.setUserDataType(Integer.parseInt(value) != 0);
                return;
            case 204:
                mirdt.setNativeLogicalDataType(value);
                return;
            default:
                onMIRConcreteType(mirdt, attributeID, value);
                return;
        }
    }

    /**
     * Only the user-defined flag (121) is specific; the package and model-object chain follows.
     */
    public static void onMIRDesignPackage(MIRDesignPackage mirdp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 121:
                mirdp.setUserDefined(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRPackage(mirdp, attributeID, value);
                return;
        }
    }

    /**
     * Adds no IDs; the model-object chain applies.
     */
    public static void onMIRDiagram(MIRDiagram mird, short attributeID, String value) throws MIRException {
        onMIRModelObject(mird, attributeID, value);
    }

    /**
     * Handles hide (59), type (60) as a byte and user-defined (61). The rest goes through the
     * classifier chain.
     */
    public static void onMIRDimension(MIRDimension mird, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 59:
                mird.setHide(Integer.parseInt(value) != 0);
                return;
            case 60:
                mird.setType(Byte.parseByte(value));
                return;
            case 61:
                mird.setUserDefined(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRClassifier(mird, attributeID, value);
                return;
        }
    }

    /**
     * The original name (63) is kept as raw text; hide (62) and sort (64) use the non-zero integer
     * rule.
     */
    public static void onMIRDimensionAttribute(MIRDimensionAttribute mirda, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 62:
                mirda.setHide(Integer.parseInt(value) != 0);
                return;
            case 63:
                mirda.setOriginalName(value);
                return;
            case 64:
                mirda.setSort(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRStructuralFeature(mirda, attributeID, value);
                return;
        }
    }

    /**
     * Directories add no IDs and take creation time 147 and author 205 from the repository-object
     * handler.
     */
    public static void onMIRDirectory(MIRDirectory mird, short attributeID, String value) throws MIRException {
        onMIRRepositoryObject(mird, attributeID, value);
    }

    /**
     * Adds no IDs; onMIRModelElement forwards to the model-object handler.
     */
    public static void onMIRDrillPath(MIRDrillPath mirdp, short attributeID, String value) throws MIRException {
        onMIRModelElement(mirdp, attributeID, value);
    }

    /**
     * Position 189 is a short; everything else goes to the model-object handler.
     */
    public static void onMIRDrillPathLevelAssociation(MIRDrillPathLevelAssociation mirdl, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 189:
                mirdl.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRModelObject(mirdl, attributeID, value);
                return;
        }
    }

    /**
     * The description (65) is the only element-level ID. The model-object, mapping-object,
     * repository-object, expression, expression-node and metadata-origin handlers all pass unknown
     * IDs through here before onMIRObject.
     */
    public static void onMIRElement(MIRElement mire, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 65:
                mire.setDescription(value);
                return;
            default:
                onMIRObject(mire, attributeID, value);
                return;
        }
    }

    /**
     * The source element type (180) and position (181) are shorts. This handler forwards straight
     * to onMIRObject, so a name part accepts only these two IDs and the name, not a description.
     */
    public static void onMIRElementNamePart(MIRElementNamePart mirenp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 180:
                mirenp.setSourceElementType(Short.parseShort(value));
                return;
            case 181:
                mirenp.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRObject(mirenp, attributeID, value);
                return;
        }
    }

    /**
     * The kind (192) is a byte and the destination element type (193) is a short. The rest goes to
     * the expression-node handler.
     */
    public static void onMIRElementNode(MIRElementNode miren, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 192:
                miren.setKind(Byte.parseByte(value));
                return;
            case 193:
                miren.setDestinationElementType(Short.parseShort(value));
                return;
            default:
                onMIRExpressionNode(miren, attributeID, value);
                return;
        }
    }

    /**
     * Enumerated attribute maps use the feature-map chain with no IDs of their own.
     */
    public static void onMIREnumeratedAttributeMap(MIREnumeratedAttributeMap miream, short attributeID, String value) throws MIRException {
        onMIRFeatureMap(miream, attributeID, value);
    }

    /**
     * Enumerated type maps use the classifier-map chain, so the class-map IDs 43 to 48 are not
     * accepted for them.
     */
    public static void onMIREnumeratedTypeMap(MIREnumeratedTypeMap miretm, short attributeID, String value) throws MIRException {
        onMIRClassifierMap(miretm, attributeID, value);
    }

    /**
     * The status (202) is parsed as an int, so any 32-bit value is accepted. The expression node
     * uses a separate ID, 203, for its own status.
     */
    public static void onMIRExpression(MIRExpression mire, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 202:
                mire.setStatus(Integer.parseInt(value));
                return;
            default:
                onMIRElement(mire, attributeID, value);
                return;
        }
    }

    /**
     * Handles block (182) by the non-zero rule, position (183) as a short, original text (196) as
     * raw text and status (203) as an int. Parser, constant, operation and element nodes all reach
     * these cases through their own handlers.
     */
    public static void onMIRExpressionNode(MIRExpressionNode mire, short attributeID, String value) throws MIRException {
        switch (attributeID){
            case 182:
                mire.setBlock(Integer.parseInt(value) != 0);
                return;
            case 183:
                mire.setPosition(Short.parseShort(value));
                return;
            case 196:
                mire.setOriginalText(value);
                return;
            case 203:
                mire.setStatus(Integer.parseInt(value));
                return;
            default:
                onMIRElement(mire, attributeID, value);
                return;
        }
    }

    /**
     * Position 66 is a short; features then fall back to the model-object chain.
     */
    public static void onMIRFeature(MIRFeature mirf, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 66:
                mirf.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRModelObject(mirf, attributeID, value);
                return;
        }
    }

    /**
     * Handles operation text (67), its description (68), position (175) as a short and mapping
     * type (200) as a byte. The rest goes to the mapping-object handler for ID 88 and then to the
     * element handler.
     */
    public static void onMIRFeatureMap(MIRFeatureMap mirfm, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 67:
                mirfm.setOperation(value);
                return;
            case 68:
                mirfm.setOperationDescription(value);
                return;
            case 175:
                mirfm.setPosition(Short.parseShort(value));
                return;
            case 200:
                mirfm.setMappingType(Byte.parseByte(value));
                return;
            default:
                onMIRMappingObject(mirfm, attributeID, value);
                return;
        }
    }

    /**
     * The location (69) is stored as raw text. Other IDs go to the format handler and then the
     * repository-object handler.
     */
    public static void onMIRFileFormat(MIRFileFormat mirff, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 69:
                mirff.setLocation(value);
                return;
            default:
                onMIRFormat(mirff, attributeID, value);
                return;
        }
    }

    /**
     * Only hide (70) is specific; the classifier chain follows.
     */
    public static void onMIRFilter(MIRFilter mirf, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 70:
                mirf.setHide(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRClassifier(mirf, attributeID, value);
                return;
        }
    }

    /**
     * Foreign keys add no IDs, so the unique-key ID 29 is rejected for them.
     */
    public static void onMIRForeignKey(MIRForeignKey mirfk, short attributeID, String value) throws MIRException {
        onMIRKey(mirfk, attributeID, value);
    }

    /**
     * The format type (168) is raw text. Creation time and author come next from the
     * repository-object handler.
     */
    public static void onMIRFormat(MIRFormat mirf, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 168:
                mirf.setFormatType(value);
                return;
            default:
                onMIRRepositoryObject(mirf, attributeID, value);
                return;
        }
    }

    /**
     * Handles friend (72) and virtual (74) as flags and scope (73) as a byte. The rest goes
     * through the relationship chain.
     */
    public static void onMIRGeneralization(MIRGeneralization mirg, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 72:
                mirg.setCppFriend(Integer.parseInt(value) != 0);
                return;
            case 73:
                mirg.setCppScope(Byte.parseByte(value));
                return;
            case 74:
                mirg.setCppVirtual(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRRelationship(mirg, attributeID, value);
                return;
        }
    }

    /**
     * Handles grouping type (75) as a byte, multiplicity (76) as raw text and position (77) as a
     * short.
     */
    public static void onMIRGrouping(MIRGrouping mirg, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 75:
                mirg.setGroupingType(Byte.parseByte(value));
                return;
            case 76:
                mirg.setMultiplicity(value);
                return;
            case 77:
                mirg.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRModelObject(mirg, attributeID, value);
                return;
        }
    }

    /**
     * The type (191) is a byte; other IDs go to the model-object handler.
     */
    public static void onMIRHierarchy(MIRHierarchy mirh, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 191:
                mirh.setType(Byte.parseByte(value));
                return;
            default:
                onMIRModelObject(mirh, attributeID, value);
                return;
        }
    }

    /**
     * Position 78 is a short; other IDs go to the model-object handler.
     */
    public static void onMIRHierarchyLevelAssociation(MIRHierarchyLevelAssociation mirl, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 78:
                mirl.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRModelObject(mirl, attributeID, value);
                return;
        }
    }

    /**
     * Handles the clustered, generate and unique flags (79 to 81). Each is true for any non-zero
     * integer text.
     */
    public static void onMIRIndex(MIRIndex miri, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 79:
                miri.setClustered(Integer.parseInt(value) != 0);
                return;
            case 80:
                miri.setGenerate(Integer.parseInt(value) != 0);
                return;
            case 81:
                miri.setUnique(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRModelObject(miri, attributeID, value);
                return;
        }
    }

    /**
     * Handles position (82) as a short and sort order (83) as a byte.
     */
    public static void onMIRIndexMember(MIRIndexMember miri, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 82:
                miri.setPosition(Short.parseShort(value));
                return;
            case 83:
                miri.setSortOrder(Byte.parseByte(value));
                return;
            default:
                onMIRModelObject(miri, attributeID, value);
                return;
        }
    }

    /**
     * Handles type (84) as a byte and user-defined (85) as a flag; the classifier chain follows.
     */
    public static void onMIRJoin(MIRJoin mirj, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 84:
                mirj.setType(Byte.parseByte(value));
                return;
            case 85:
                mirj.setUserDefined(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRClassifier(mirj, attributeID, value);
                return;
        }
    }

    /**
     * Handles the left flag (86) and multiplicity (87) as raw text.
     */
    public static void onMIRJoinRole(MIRJoinRole mirj, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 86:
                mirj.setLeft(Integer.parseInt(value) != 0);
                return;
            case 87:
                mirj.setMultiplicity(value);
                return;
            default:
                onMIRModelObject(mirj, attributeID, value);
                return;
        }
    }

    /**
     * Adds no IDs; every key passes straight to the model-object handler.
     */
    public static void onMIRKey(MIRKey mirk, short attributeID, String value) throws MIRException {
        onMIRModelObject(mirk, attributeID, value);
    }

    /**
     * Key maps add no IDs; the feature-map chain applies.
     */
    public static void onMIRKeyMap(MIRKeyMap mirkm, short attributeID, String value) throws MIRException {
        onMIRFeatureMap(mirkm, attributeID, value);
    }

    /**
     * Levels add no IDs; only the classifier chain applies.
     */
    public static void onMIRLevel(MIRLevel mirl, short attributeID, String value) throws MIRException {
        onMIRClassifier(mirl, attributeID, value);
    }

    /**
     * Level associations add no IDs; only the model-object chain applies.
     */
    public static void onMIRLevelAssociation(MIRLevelAssociation mirl, short attributeID, String value) throws MIRException {
        onMIRModelObject(mirl, attributeID, value);
    }

    /**
     * Goes straight to the structural-feature handler, so no attribute IDs 20 to 24 apply.
     */
    public static void onMIRLevelAttribute(MIRLevelAttribute mirl, short attributeID, String value) throws MIRException {
        onMIRStructuralFeature(mirl, attributeID, value);
    }

    /**
     * Level keys add no IDs; only the model-object chain applies.
     */
    public static void onMIRLevelKey(MIRLevelKey mirlk, short attributeID, String value) throws MIRException {
        onMIRModelObject(mirlk, attributeID, value);
    }

    /**
     * Adds no IDs; forwards to the metadata-format handler, which in turn forwards to the format
     * handler.
     */
    public static void onMIRMappingFormat(MIRMappingFormat mirmf, short attributeID, String value) throws MIRException {
        onMIRMetadataFormat(mirmf, attributeID, value);
    }

    /**
     * ID 157 holds the mapping model's creation time. Other IDs go to the mapping-object handler,
     * not to the repository-object handler, so ID 147 is rejected here.
     */
    public static void onMIRMappingModel(MIRMappingModel mirmm, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 157:
                try {
                    // A fresh MIRDate parses the text with setCppString, and its get() result is
                    // cast to Long. Any exception inside the try, including a ClassCastException
                    // from the cast, is caught, so a bad date does not stop the load.
                    MIRDate mird = new MIRDate();
                    mird.setCppString(value);
                    mirmm.setCreationTime((Long) mird.get());
                } catch(Exception ex) {
                    // an unparsable date leaves the creation time unset
                }
                return;
            default:
                onMIRMappingObject(mirmm, attributeID, value);
                return;
        }
    }

    /**
     * The physical ID is 88 here, not 105 as in the model-object handler. A mapping object
     * therefore cannot take 105, because its chain goes to the element handler and then
     * onMIRObject.
     */
    public static void onMIRMappingObject(MIRMappingObject mirmo, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 88:
                mirmo.setPhysicalID(value);
                return;
            default:
                onMIRElement(mirmo, attributeID, value);
                return;
        }
    }

    /**
     * Handles default aggregation (89) as a byte, and hide (90) and sort (91) as flags. The
     * structural-feature chain follows.
     */
    public static void onMIRMeasure(MIRMeasure mirm, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 89:
                mirm.setDefaultAggregation(Byte.parseByte(value));
                return;
            case 90:
                mirm.setHide(Integer.parseInt(value) != 0);
                return;
            case 91:
                mirm.setSort(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRStructuralFeature(mirm, attributeID, value);
                return;
        }
    }

    /**
     * Adds no IDs; the format and repository-object handlers follow.
     */
    public static void onMIRMetadataFormat(MIRMetadataFormat mirmf, short attributeID, String value) throws MIRException {
        onMIRFormat(mirmf, attributeID, value);
    }

    /**
     * All ten origin IDs (92 to 101) store raw text with no parsing, so none of them can throw
     * NumberFormatException. Unknown IDs go to the element handler.
     */
    public static void onMIRMetadataOrigin(MIRMetadataOrigin mirmo, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 92:
                mirmo.setBridgeName(value);
                return;
            case 93:
                mirmo.setBridgeVersion(value);
                return;
            case 94:
                mirmo.setEncoding(value);
                return;
            case 95:
                mirmo.setFormatName(value);
                return;
            case 96:
                mirmo.setFormatVersion(value);
                return;
            case 97:
                mirmo.setResourceType(value);
                return;
            case 98:
                mirmo.setSource(value);
                return;
            case 99:
                mirmo.setToolName(value);
                return;
            case 100:
                mirmo.setToolVersion(value);
                return;
            case 101:
                mirmo.setVendorName(value);
                return;
            default:
                onMIRElement(mirmo, attributeID, value);
                return;
        }
    }

    /**
     * Creation time is ID 102 here. Other IDs go to onMIRPackage and the model-object handler, so
     * the repository-object ID 147 is rejected for a model.
     */
    public static void onMIRModel(MIRModel mirm, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 102:
                try {
                    // Uses the same MIRDate conversion as the other creation-time cases. The break
                    // has the same effect as return because the switch is the last statement.
                    MIRDate mird = new MIRDate();
                    mird.setCppString(value);
                    mirm.setCreationTime((Long) mird.get());
                } catch(Exception ex) {
                    // an unparsable date leaves the creation time unset
                }
                break;
            default:
                onMIRPackage(mirm, attributeID, value);
                break;
        }
    }

    /**
     * Adds no IDs; model elements accept exactly the model-object chain.
     */
    public static void onMIRModelElement(MIRModelElement mirme, short attributeID, String value) throws MIRException {
        onMIRModelObject(mirme, attributeID, value);
    }

    /**
     * Model formats add no IDs and resolve to the format type 168 and the repository-object IDs.
     */
    public static void onMIRModelFormat(MIRModelFormat mirmf, short attributeID, String value) throws MIRException {
        onMIRMetadataFormat(mirmf, attributeID, value);
    }

    /**
     * Handles IDs 103 to 108. The comment, physical ID, physical name and stereotype are raw text;
     * design level and status must parse as bytes. Other IDs go to the element handler for
     * description 65.
     */
    public static void onMIRModelObject(MIRModelObject mirmo, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 103:
                mirmo.setComment(value);
                return;
            case 104:
                mirmo.setDesignLevel(Byte.parseByte(value));
                return;
            case 105:
                mirmo.setPhysicalID(value);
                return;
            case 106:
                mirmo.setPhysicalName(value);
                return;
            case 107:
                mirmo.setStatus(Byte.parseByte(value));
                return;
            case 108:
                mirmo.setStereotype(value);
                return;
            default:
                onMIRElement(mirmo, attributeID, value);
                return;
        }
    }

    /**
     * Handles position (109) as a short and value (110) as raw text. Notes forward straight to
     * onMIRObject, so only the name is inherited.
     */
    public static void onMIRNote(MIRNote mirn, short attributeID, String value)  throws MIRException {
        switch(attributeID) {
            case 109:
                mirn.setPosition(Short.parseShort(value));
                return;
            case 110:
                mirn.setValue(value);
                return;
            default:
                onMIRObject(mirn, attributeID, value);
                return;
        }
    }

    /**
     * OLAP schemas add no IDs; direction 194 and the model-object chain apply.
     */
    public static void onMIROlapSchema(MIROlapSchema miros, short attributeID, String value) throws MIRException {
        onMIRDataPackage(miros, attributeID, value);
    }

    /**
     * Handles IDs 111 to 120. Flags use the non-zero rule, concurrency and scope are bytes,
     * position is a short and the condition and semantics texts are raw. Stored procedures and
     * triggers reach these cases through their own handlers.
     */
    public static void onMIROperation(MIROperation miro, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 111:
                miro.setCppAbstract(Integer.parseInt(value) != 0);
                return;
            case 112:
                miro.setCppConcurrency(Byte.parseByte(value));
                return;
            case 113:
                miro.setCppFriend(Integer.parseInt(value) != 0);
                return;
            case 114:
                miro.setCppScope(Byte.parseByte(value));
                return;
            case 115:
                miro.setCppStatic(Integer.parseInt(value) != 0);
                return;
            case 116:
                miro.setCppVirtual(Integer.parseInt(value) != 0);
                return;
            case 117:
                miro.setPosition(Short.parseShort(value));
                return;
            case 118:
                miro.setPostcondition(value);
                return;
            case 119:
                miro.setPrecondition(value);
                return;
            case 120:
                miro.setSemantics(value);
                return;
            default:
                onMIRModelObject(miro, attributeID, value);
                return;
        }
    }

    /**
     * Operation nodes add no IDs; the expression-node chain applies.
     */
    public static void onMIROperationNode(MIROperationNode miron, short attributeID, String value) throws MIRException {
        onMIRExpressionNode(miron, attributeID, value);
    }

    /**
     * Forwards through the parser-node handler, which only forwards, to the expression-node IDs.
     */
    public static void onMIROperatorNode(MIROperatorNode mirop, short attributeID, String value) throws MIRException {
        onMIRParserNode(mirop, attributeID, value);
    }

    /**
     * Adds no IDs. Packages, schemas, catalogs and models reach the model-object handler through
     * this forwarder.
     */
    public static void onMIRPackage(MIRPackage mirp, short attributeID, String value) throws MIRException {
        onMIRModelObject(mirp, attributeID, value);
    }

    /**
     * Adds no IDs; branching, delimiter, operator, predicate and statement nodes pass through here
     * to the expression-node handler.
     */
    public static void onMIRParserNode(MIRParserNode mirpn, short attributeID, String value) throws MIRException {
        onMIRExpressionNode(mirpn, attributeID, value);
    }

    /**
     * The object type (122) is a byte; the model-object chain follows.
     */
    public static void onMIRPhysicalObject(MIRPhysicalObject mirp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 122:
                mirp.setObjectType(Byte.parseByte(value));
                return;
            default:
                onMIRModelObject(mirp, attributeID, value);
                return;
        }
    }

    /**
     * Forwards straight to onMIRObject, so only the name (174) is accepted and every other ID
     * throws.
     */
    public static void onMIRPhysicalRelationship(MIRPhysicalRelationship mirpr, short attributeID, String value) throws MIRException {
        onMIRObject(mirpr, attributeID, value);
    }

    /**
     * The target type (123) is a byte; the model-object chain follows.
     */
    public static void onMIRPhysicalTarget(MIRPhysicalTarget mirpt, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 123:
                mirpt.setTargetType(Byte.parseByte(value));
                return;
            default:
                onMIRModelObject(mirpt, attributeID, value);
                return;
        }
    }

    /**
     * Handles position (184) as a short and the prefix flag (185). Predicates forward straight to
     * onMIRObject, so no description can be set.
     */
    public static void onMIRPredicate(MIRPredicate mirp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 184:
                mirp.setPosition(Short.parseShort(value));
                return;
            case 185:
                mirp.setPrefix(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRObject(mirp, attributeID, value);
                return;
        }
    }

    /**
     * Predicate nodes add no IDs; the parser-node chain applies.
     */
    public static void onMIRPredicateNode(MIRPredicateNode mirpn, short attributeID, String value) throws MIRException {
        onMIRParserNode(mirpn, attributeID, value);
    }

    /**
     * Adds no IDs and forwards to onMIRObject, so a plain presentation element accepts only the
     * name.
     */
    public static void onMIRPresentationElement(MIRPresentationElement mirpe, short attributeID, String value) throws MIRException {
        onMIRObject(mirpe, attributeID, value);
    }

    /**
     * Handles state (126) as a byte and product type (170) as a short. The rest goes to the
     * component handler and then the repository-object handler, so products also take creation
     * time 147 and author 205.
     */
    public static void onMIRProduct(MIRProduct mirp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 126:
                mirp.setState(Byte.parseByte(value));
                return;
            case 170:
                mirp.setProductType(Short.parseShort(value));
                return;
            default:
                onMIRComponent(mirp, attributeID, value);
                return;
        }
    }

    /**
     * Handles IDs 127 to 139. Colours, font size, size and coordinates are ints, so "-1" parses to
     * -1 with no range check. The style flags use the non-zero rule. Unknown IDs go through the
     * presentation-element handler to onMIRObject, so only the name is inherited.
     */
    public static void onMIRProjection(MIRProjection mirp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 127:
                mirp.setBackgroundColor(Integer.parseInt(value));
                return;
            case 128:
                mirp.setBold(Integer.parseInt(value) != 0);
                return;
            case 129:
                mirp.setFontColor(Integer.parseInt(value));
                return;
            case 130:
                mirp.setFontName(value);
                return;
            case 131:
                mirp.setFontSize(Integer.parseInt(value));
                return;
            case 132:
                mirp.setHeight(Integer.parseInt(value));
                return;
            case 133:
                mirp.setItalic(Integer.parseInt(value) != 0);
                return;
            case 134:
                mirp.setLineColor(Integer.parseInt(value));
                return;
            case 135:
                mirp.setStrike(Integer.parseInt(value) != 0);
                return;
            case 136:
                mirp.setUnderline(Integer.parseInt(value) != 0);
                return;
            case 137:
                mirp.setWidth(Integer.parseInt(value));
                return;
            case 138:
                mirp.setX(Integer.parseInt(value));
                return;
            case 139:
                mirp.setY(Integer.parseInt(value));
                return;
            default:
                onMIRPresentationElement(mirp, attributeID, value);
                return;
        }
    }

    /**
     * The scope (140) is a short; other IDs go straight to onMIRObject.
     */
    public static void onMIRPropertyElementTypeScope(MIRPropertyElementTypeScope mirp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 140:
                mirp.setScope(Short.parseShort(value));
                return;
            default:
                onMIRObject(mirp, attributeID, value);
                return;
        }
    }

    /**
     * Handles group and usage as raw text and position (142) as a short. Other IDs go to the
     * derived-type handler and on through concrete type, type and model object, so a property type
     * accepts the longest type chain.
     */
    public static void onMIRPropertyType(MIRPropertyType mirp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 141:
                mirp.setGroup(value);
                return;
            case 142:
                mirp.setPosition(Short.parseShort(value));
                return;
            case 143:
                mirp.setUsage(value);
                return;
            default:
                onMIRDerivedType(mirp, attributeID, value);
                return;
        }
    }

    /**
     * Handles position (144) as a short and value (145) as raw text; only the name is inherited
     * from onMIRObject.
     */
    public static void onMIRPropertyValue(MIRPropertyValue mirp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 144:
                mirp.setPosition(Short.parseShort(value));
                return;
            case 145:
                mirp.setValue(value);
                return;
            default:
                onMIRObject(mirp, attributeID, value);
                return;
        }
    }

    /**
     * Realizations add no IDs; the relationship chain applies.
     */
    public static void onMIRRealization(MIRRealization mirr, short attributeID, String value) throws MIRException {
        onMIRRelationship(mirr, attributeID, value);
    }

    /**
     * Record file schemas add no IDs; direction 194 and the model-object chain apply.
     */
    public static void onMIRRecordFileSchema(MIRRecordFileSchema mirfs, short attributeID, String value) throws MIRException {
        onMIRDataPackage(mirfs, attributeID, value);
    }

    /**
     * Adds no IDs; forwards to the model-element handler and from there to the model-object
     * handler.
     */
    public static void onMIRRelationship(MIRRelationship mirr, short attributeID, String value) throws MIRException {
        onMIRModelElement(mirr, attributeID, value);
    }

    /**
     * The line points (146) are stored as raw text without parsing. Other IDs go to the projection
     * handler for IDs 127 to 139 and then to the name.
     */
    public static void onMIRRelationshipProjection(MIRRelationshipProjection mirrp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 146:
                mirrp.setLinePoints(value);
                return;
            default:
                onMIRProjection(mirrp, attributeID, value);
                return;
        }
    }

    /**
     * Reports add no IDs; only the model-object chain applies.
     */
    public static void onMIRReport(MIRReport mirr, short attributeID, String value) throws MIRException {
        onMIRModelElement(mirr, attributeID, value);
    }

    /**
     * Report attributes use the structural-feature chain with no IDs of their own.
     */
    public static void onMIRReportAttribute(MIRReportAttribute mirra, short attributeID, String value) throws MIRException {
        onMIRStructuralFeature(mirra, attributeID, value);
    }

    /**
     * Charts add no IDs; position 186 comes from the report-item handler.
     */
    public static void onMIRReportChart(MIRReportChart mirrc, short attributeID, String value) throws MIRException {
        onMIRReportItem(mirrc, attributeID, value);
    }

    /**
     * Report data sets add no IDs; only the classifier chain applies.
     */
    public static void onMIRReportDataSet(MIRReportDataSet mirrds, short attributeID, String value) throws MIRException {
        onMIRClassifier(mirrds, attributeID, value);
    }

    /**
     * Fields add no IDs; the report-item chain applies.
     */
    public static void onMIRReportField(MIRReportField mirrf, short attributeID, String value) throws MIRException {
        onMIRReportItem(mirrf, attributeID, value);
    }

    /**
     * Position 186 is a short. Every report element type here, apart from attributes and data
     * sets, routes through this handler before the model-object handler.
     */
    public static void onMIRReportItem(MIRReportItem mirri, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 186:
                mirri.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRModelObject(mirri, attributeID, value);
                return;
        }
    }

    /**
     * Lists add no IDs; the report-item chain applies.
     */
    public static void onMIRReportList(MIRReportList mirrl, short attributeID, String value) throws MIRException {
        onMIRReportItem(mirrl, attributeID, value);
    }

    /**
     * Matrices add no IDs; the report-item chain applies.
     */
    public static void onMIRReportMatrix(MIRReportMatrix mirrm, short attributeID, String value) throws MIRException {
        onMIRReportItem(mirrm, attributeID, value);
    }

    /**
     * Pages add no IDs; the report-item chain applies.
     */
    public static void onMIRReportPage(MIRReportPage mirrp, short attributeID, String value) throws MIRException {
        onMIRReportItem(mirrp, attributeID, value);
    }

    /**
     * Page bodies add no IDs; the report-item chain applies.
     */
    public static void onMIRReportPageBody(MIRReportPageBody mirrp, short attributeID, String value) throws MIRException {
        onMIRReportItem(mirrp, attributeID, value);
    }

    /**
     * Page footers add no IDs; the report-item chain applies.
     */
    public static void onMIRReportPageFooter(MIRReportPageFooter mirrp, short attributeID, String value) throws MIRException {
        onMIRReportItem(mirrp, attributeID, value);
    }

    /**
     * Page headers add no IDs; the report-item chain applies.
     */
    public static void onMIRReportPageHeader(MIRReportPageHeader mirrp, short attributeID, String value) throws MIRException {
        onMIRReportItem(mirrp, attributeID, value);
    }

    /**
     * Rectangles add no IDs; the report-item chain applies.
     */
    public static void onMIRReportRectangle(MIRReportRectangle mirr, short attributeID, String value) throws MIRException {
        onMIRReportItem(mirr, attributeID, value);
    }

    /**
     * Tables add no IDs; the report-item chain applies.
     */
    public static void onMIRReportTable(MIRReportTable mirrt, short attributeID, String value) throws MIRException {
        onMIRReportItem(mirrt, attributeID, value);
    }

    /**
     * The text value (187) is stored raw. Using break instead of return makes no difference, since
     * nothing follows the switch.
     */
    public static void onMIRReportText(MIRReportText mirrt, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 187:
                mirrt.setValue(value);
                break;
            default:
                onMIRReportItem(mirrt, attributeID, value);
                break;
        }
    }

    /**
     * Handles creation time (147) through the same caught MIRDate conversion, and author (205) as
     * raw text. Components, directories, products, versions and formats share these two IDs.
     */
    public static void onMIRRepositoryObject(MIRRepositoryObject mirro, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 147:
                try {
                    MIRDate mird = new MIRDate();
                    mird.setCppString(value);
                    mirro.setCreationTime((Long) mird.get());
                } catch(Exception ex) {
                    // an unparsable date leaves the creation time unset
                }
                return;
            case 205:
                mirro.setAuthor(value);
                return;
            default:
                onMIRElement(mirro, attributeID, value);
                return;
        }
    }

    /**
     * The table sequence (148) is a short; the relationship chain follows.
     */
    public static void onMIRSQLViewAssociation(MIRSQLViewAssociation mirsva, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 148:
                mirsva.setSQLTableSequence(Short.parseShort(value));
                return;
            default:
                onMIRRelationship(mirsva, attributeID, value);
                return;
        }
    }

    /**
     * The expression (149) is stored as raw text; the structural-feature chain follows.
     */
    public static void onMIRSQLViewAttribute(MIRSQLViewAttribute mirsva, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 149:
                mirsva.setExpression(value);
                return;
            default:
                onMIRStructuralFeature(mirsva, attributeID, value);
                return;
        }
    }

    /**
     * Handles the table where clause (150) as raw text and the dimensional role (190) as a byte.
     * The default branch has no break, but it is the last label, so the switch ends there in the
     * same way.
     */
    public static void onMIRSQLViewEntity(MIRSQLViewEntity mirsve, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 150:
                mirsve.setSQLTableWhereClause(value);
                break;
            case 190:
                mirsve.setDimensionalRole(Byte.parseByte(value));
                break;
            default:
                onMIRClassifier(mirsve, attributeID, value);
        }
    }

    /**
     * The statement type (188) is a byte; other IDs go through the parser-node chain.
     */
    public static void onMIRStatementNode(MIRStatementNode mirsn, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 188:
                mirsn.setStatementType(Byte.parseByte(value));
                return;

            default:
                onMIRParserNode(mirsn, attributeID, value);
                return;
        }
    }

    /**
     * Handles operation text (197), its description (198) and type (199) as a byte. The
     * mapping-object chain follows.
     */
    public static void onMIRStepPrecedence(MIRStepPrecedence mirsp, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 197:
                mirsp.setOperation(value);
                return;
            case 198:
                mirsp.setOperationDescription(value);
                return;
            case 199:
                mirsp.setType(Byte.parseByte(value));
                return;
            default:
                onMIRMappingObject(mirsp, attributeID, value);
                return;
        }
    }

    /**
     * Stored procedures add no IDs and accept all operation IDs 111 to 120, but not the trigger
     * IDs 158 to 161.
     */
    public static void onMIRStoredProcedure(MIRStoredProcedure mirsp, short attributeID, String value) throws MIRException {
        onMIROperation(mirsp, attributeID, value);
    }

    /**
     * Handles initial value (151) as raw text and optional (152) as a flag. Unknown IDs go to the
     * feature handler for position 66 and then the model-object handler.
     */
    public static void onMIRStructuralFeature(MIRStructuralFeature mirs, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 151:
                mirs.setInitialValue(value);
                return;
            case 152:
                mirs.setOptional(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRFeature(mirs, attributeID, value);
                return;
        }
    }

    /**
     * Synonyms add no IDs; only the model-object chain applies.
     */
    public static void onMIRSynonym(MIRSynonym mirs, short attributeID, String value) throws MIRException {
        onMIRModelObject(mirs, attributeID, value);
    }

    /**
     * Handles native type, operation and description as text, and mapping type (156) and
     * transformation type (201) as bytes. The mapping-object chain follows.
     */
    public static void onMIRTransformation(MIRTransformation mirt, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 153:
                mirt.setNativeType(value);
                return;
            case 154:
                mirt.setOperation(value);
                return;
            case 155:
                mirt.setOperationDescription(value);
                return;
            case 156:
                mirt.setMappingType(Byte.parseByte(value));
                return;
            case 201:
                mirt.setTransformationType(Byte.parseByte(value));
                return;
            default:
                onMIRMappingObject(mirt, attributeID, value);
                return;
        }
    }

    /**
     * Activities add no IDs; only physical ID 88, description and name apply.
     */
    public static void onMIRTransformationActivity(MIRTransformationActivity mirta, short attributeID, String value) throws MIRException {
        onMIRMappingObject(mirta, attributeID, value);
    }

    /**
     * Steps add no IDs; only physical ID 88, description and name apply.
     */
    public static void onMIRTransformationStep(MIRTransformationStep mirts, short attributeID, String value) throws MIRException {
        onMIRMappingObject(mirts, attributeID, value);
    }

    /**
     * Tasks add no IDs; only physical ID 88, description and name apply.
     */
    public static void onMIRTransformationTask(MIRTransformationTask mirtt, short attributeID, String value) throws MIRException {
        onMIRMappingObject(mirtt, attributeID, value);
    }

    /**
     * Handles the three fire-on flags (158 to 160) and trigger type (161) as a byte. Other IDs go
     * to the operation handler, so triggers also accept IDs 111 to 120.
     */
    public static void onMIRTrigger(MIRTrigger mirt, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 158:
                mirt.setFireOnDelete(Integer.parseInt(value) != 0);
                return;
            case 159:
                mirt.setFireOnInsert(Integer.parseInt(value) != 0);
                return;
            case 160:
                mirt.setFireOnUpdate(Integer.parseInt(value) != 0);
                return;
            case 161:
                mirt.setTriggerType(Byte.parseByte(value));
                return;
            default:
                onMIROperation(mirt, attributeID, value);
                return;
        }
    }

    /**
     * Adds no IDs; alias, class and concrete types reach the model-object handler through here.
     */
    public static void onMIRType(MIRType mirt, short attributeID, String value) throws MIRException {
        onMIRModelObject(mirt, attributeID, value);
    }

    /**
     * Handles position (162) as a short and value (163) as raw text; the model-object chain
     * follows.
     */
    public static void onMIRTypeValue(MIRTypeValue mirt, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 162:
                mirt.setPosition(Short.parseShort(value));
                return;
            case 163:
                mirt.setValue(value);
                return;
            default:
                onMIRModelObject(mirt, attributeID, value);
                return;
        }
    }

    /**
     * Type value maps add no IDs; the feature-map chain applies.
     */
    public static void onMIRTypeValueMap(MIRTypeValueMap mirt, short attributeID, String value) throws MIRException {
        onMIRFeatureMap(mirt, attributeID, value);
    }

    /**
     * Versions add no IDs; the component and repository-object chain applies.
     */
    public static void onMIRVersion(MIRVersion mirv, short attributeID, String value) throws MIRException {
        onMIRComponent(mirv, attributeID, value);
    }

    /**
     * XML schemas add no IDs; direction 194 and the model-object chain apply.
     */
    public static void onMIRXmlSchema(MIRXmlSchema mirxs, short attributeID, String value) throws MIRException {
        onMIRDataPackage(mirxs, attributeID, value);
    }

    /**
     * Ends every chain. ID 174 sets the name, and every other ID throws. For example, ID 999 sent
     * to onMIRCandidateKey passes the key, model-object and element handlers unmatched and throws
     * here.
     */
    public static void onMIRObject(MIRObject mir, short attributeID, String value) throws MIRException {
        switch(attributeID) {
            case 174:
                // When the object's element type is 71, the name is left unchanged and the call
                // still returns without error, so the caller cannot tell that the value was
                // skipped.
                if(mir.getElementType() != 71) {
                    mir.setName(value);
                }
                return;
            default :
                // The thrown MIRException carries only a fixed message key and neither the ID nor
                // the value, so a caller that needs to know which attribute failed must record it
                // before calling.
                throw new MIRException("DB_CANNOT_SET_ATTRIBUTE");
        }
    }
}
