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

class MIRSetMetaAttribute {
    public static void onMIRAggregationRule(MIRAggregationRule mira, short usage, String value) throws MIRException {
        switch(usage) {
            case 0:
                mira.setRule(Byte.parseByte(value));
                return;
            default:
                onMIRModelObject(mira, usage, value);
                return;
        }
    }

    public static void onMIRAliasClassifier(MIRAliasClassifier mair, short usage, String value) throws MIRException {
        onMIRClassifier(mair, usage, value);
    }

    public static void onMIRAliasFeature(MIRAliasFeature mair, short usage, String value) throws MIRException {
        onMIRFeature(mair, usage, value);
    }

    public static void onMIRAliasType(MIRAliasType mair, short usage, String value) throws MIRException {
        onMIRType(mair, usage, value);
    }

    public static void onMIRArgument(MIRArgument mira, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRModelObject(mira, usage, value);
                return;
        }
    }

    public static void onMIRArtificialAttribute(MIRArtificialAttribute miraa, short usage, String value) throws MIRException {
        onMIRAttribute(miraa, usage, value);
    }

    public static void onMIRAssociation(MIRAssociation mira, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRRelationship(mira, usage, value);
                return;
        }
    }

    public static void onMIRAssociationRole(MIRAssociationRole mira, short usage, String value) throws MIRException {
        switch(usage) {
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
                mira.setMultiplicity(value);
                return;
            case 13:
                mira.setNavigable(Integer.parseInt(value) != 0);
                return;
            case 14:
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
                onMIRModelObject(mira, usage, value);
                return;
        }
    }

    public static void onMIRAssociationRoleNameMap(MIRAssociationRoleNameMap mira, short usage, String value) throws MIRException {
        onMIRModelObject(mira, usage, value);
    }

    public static void onMIRAttribute(MIRAttribute mira, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRStructuralFeature(mira, usage, value);
                return;
        }
    }

    public static void onMIRAttributeMap(MIRAttributeMap miram, short usage, String value) throws MIRException {
        onMIRFeatureMap(miram, usage, value);
    }

    public static void onMIRBaseType(MIRBaseType mirbt, short usage, String value) throws MIRException {
        onMIRConcreteType(mirbt, usage, value);
    }

    public static void onMIRBranchingNode(MIRBranchingNode mirbn, short usage, String value) throws MIRException {
        onMIRParserNode(mirbn, usage, value);
    }

    public static void onMIRBusinessRule(MIRBusinessRule mirbr, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRModelObject(mirbr, usage, value);
                return;
        }
    }

    public static void onMIRCandidateKey(MIRCandidateKey mirck, short usage, String value) throws MIRException {
        switch(usage) {
            case 29:
                mirck.setUniqueKey(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRKey(mirck, usage, value);
                return;
        }
    }

    public static void onMIRClass(MIRClass mirc, short usage, String value) throws MIRException {
        switch(usage) {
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
                mirc.setCppSpace(Integer.parseInt(value));
                return;
            case 41:
                mirc.setDimensionalRole(Byte.parseByte(value));
                return;
            case 42:
                mirc.setDimensionalType(Byte.parseByte(value));
                return;
            default:
                onMIRClassifier(mirc, usage, value);
                return;
        }
    }

    public static void onMIRClassDiagram(MIRClassDiagram miracd, short usage, String value) throws MIRException {
        onMIRDiagram(miracd, usage, value);
    }

    public static void onMIRClassMap(MIRClassMap mirc, short usage, String value) throws MIRException {
        switch(usage) {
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
                mirc.setVolumetrics(Integer.parseInt(value));
                return;
            case 48:

                mirc.setWhereClause(value);
                return;
            default:
                onMIRClassifierMap(mirc, usage, value);
                return;
        }
    }

    public static void onMIRClassType(MIRClassType mirct, short usage, String value) throws MIRException {
        onMIRType(mirct, usage, value);
    }

    public static void onMIRClassifier(MIRClassifier mirc, short usage, String value) throws MIRException {
        onMIRModelElement(mirc, usage, value);
    }

    public static void onMIRClassifierMap(MIRClassifierMap mirc, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRMappingObject(mirc, usage, value);
                return;
        }
    }

    public static void onMIRComponent(MIRComponent mirc, short usage, String value) throws MIRException {
        onMIRRepositoryObject(mirc, usage, value);
    }

    public static void onMIRConcreteType(MIRConcreteType mirct, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRType(mirct, usage, value);
                return;
        }
    }

    public static void onMIRCondition(MIRCondition mirc, short usage, String value) throws MIRException {
        switch(usage) {
            case 53:
                mirc.setHide(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRStructuralFeature(mirc, usage, value);
                return;
        }
    }

    public static void onMIRConstantNode(MIRConstantNode mircn, short usage, String value) throws MIRException {
        onMIRExpressionNode(mircn, usage, value);
    }

    public static void onMIRCube(MIRCube miracq, short usage, String value) throws MIRException {
        onMIRClassifier(miracq, usage, value);
    }

    public static void onMIRCubeDimensionAssociation(MIRCubeDimensionAssociation miracq, short usage, String value) throws MIRException {
        onMIRModelObject(miracq, usage, value);
    }

    public static void onMIRDataAttribute(MIRDataAttribute mirda, short usage, String value) throws MIRException {
        onMIRStructuralFeature(mirda, usage, value);
    }

    public static void onMIRDataMovementFormat(MIRDataMovementFormat mirdmf, short usage, String value) throws MIRException {
        onMIRMappingFormat(mirdmf, usage, value);
    }

    public static void onMIRDataPackage(MIRDataPackage mirdp, short usage, String value) throws MIRException {
        switch(usage) {
            case 194:
                mirdp.setDirection(Byte.parseByte(value));
                return;
            default:
                onMIRPackage(mirdp, usage, value);
                return;
        }
    }

    public static void onMIRDataSet(MIRDataSet mirds, short usage, String value) throws MIRException {
        onMIRClassifier(mirds, usage, value);
    }

    public static void onMIRDatabaseCatalog(MIRDatabaseCatalog mirdc, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRDataPackage(mirdc, usage, value);
                return;
        }
    }

    public static void onMIRDatabaseSchema(MIRDatabaseSchema mirds, short usage, String value) throws MIRException {
        onMIRDataPackage(mirds, usage, value);
    }

    public static void onMIRDelimiterNode(MIRDelimiterNode mirdn, short usage, String value) throws MIRException {
        switch(usage) {
            case 179:
                mirdn.setDelimiter(value);
                return;
            default:
                onMIRParserNode(mirdn, usage, value);
                return;
        }
    }

    public static void onMIRDependency(MIRDependency mird, short usage, String value) throws MIRException {
        onMIRRelationship(mird, usage, value);
    }

    public static void onMIRDerivedType(MIRDerivedType mirdt, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRConcreteType(mirdt, usage, value);
                return;
        }
    }

    public static void onMIRDesignPackage(MIRDesignPackage mirdp, short usage, String value) throws MIRException {
        switch(usage) {
            case 121:
                mirdp.setUserDefined(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRPackage(mirdp, usage, value);
                return;
        }
    }

    public static void onMIRDiagram(MIRDiagram mird, short usage, String value) throws MIRException {
        onMIRModelObject(mird, usage, value);
    }

    public static void onMIRDimension(MIRDimension mird, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRClassifier(mird, usage, value);
                return;
        }
    }

    public static void onMIRDimensionAttribute(MIRDimensionAttribute mirda, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRStructuralFeature(mirda, usage, value);
                return;
        }
    }

    public static void onMIRDirectory(MIRDirectory mird, short usage, String value) throws MIRException {
        onMIRRepositoryObject(mird, usage, value);
    }

    public static void onMIRDrillPath(MIRDrillPath mirdp, short usage, String value) throws MIRException {
        onMIRModelElement(mirdp, usage, value);
    }

    public static void onMIRDrillPathLevelAssociation(MIRDrillPathLevelAssociation mirdl, short usage, String value) throws MIRException {
        switch(usage) {
            case 189:
                mirdl.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRModelObject(mirdl, usage, value);
                return;
        }
    }

    public static void onMIRElement(MIRElement mire, short usage, String value) throws MIRException {
        switch(usage) {
            case 65:
                mire.setDescription(value);
                return;
            default:
                onMIRObject(mire, usage, value);
                return;
        }
    }

    public static void onMIRElementNamePart(MIRElementNamePart mirenp, short usage, String value) throws MIRException {
        switch(usage) {
            case 180:
                mirenp.setSourceElementType(Short.parseShort(value));
                return;
            case 181:
                mirenp.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRObject(mirenp, usage, value);
                return;
        }
    }

    public static void onMIRElementNode(MIRElementNode miren, short usage, String value) throws MIRException {
        switch(usage) {
            case 192:
                miren.setKind(Byte.parseByte(value));
                return;
            case 193:
                miren.setDestinationElementType(Short.parseShort(value));
                return;
            default:
                onMIRExpressionNode(miren, usage, value);
                return;
        }
    }

    public static void onMIREnumeratedAttributeMap(MIREnumeratedAttributeMap mirna, short usage, String value) throws MIRException {
        onMIRFeatureMap(mirna, usage, value);
    }

    public static void onMIREnumeratedTypeMap(MIREnumeratedTypeMap mirna, short usage, String value) throws MIRException {
        onMIRClassifierMap(mirna, usage, value);
    }

    public static void onMIRExpression(MIRExpression mire, short usage, String value) throws MIRException {
        switch(usage) {
            case 202:
                mire.setStatus(Integer.parseInt(value));
                return;
            default:
                onMIRElement(mire, usage, value);
                return;
        }
    }

    public static void onMIRExpressionNode(MIRExpressionNode mire, short usage, String value) throws MIRException {
        switch (usage){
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
                onMIRElement(mire, usage, value);
                return;
        }
    }

    public static void onMIRFeature(MIRFeature mirf, short usage, String value) throws MIRException {
        switch(usage) {
            case 66:
                mirf.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRModelObject(mirf, usage, value);
                return;
        }
    }

    public static void onMIRFeatureMap(MIRFeatureMap mirfm, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRMappingObject(mirfm, usage, value);
                return;
        }
    }

    public static void onMIRFileFormat(MIRFileFormat mirff, short usage, String value) throws MIRException {
        switch(usage) {
            case 69:
                mirff.setLocation(value);
                return;
            default:
                onMIRFormat(mirff, usage, value);
                return;
        }
    }

    public static void onMIRFilter(MIRFilter mirf, short usage, String value) throws MIRException {
        switch(usage) {
            case 70:
                mirf.setHide(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRClassifier(mirf, usage, value);
                return;
        }
    }

    public static void onMIRForeignKey(MIRForeignKey mirfk, short usage, String value) throws MIRException {
        onMIRKey(mirfk, usage, value);
    }

    public static void onMIRFormat(MIRFormat mirf, short usage, String value) throws MIRException {
        switch(usage) {
            case 168:
                mirf.setFormatType(value);
                return;
            default:
                onMIRRepositoryObject(mirf, usage, value);
                return;
        }
    }

    public static void onMIRGeneralization(MIRGeneralization mirg, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRRelationship(mirg, usage, value);
                return;
        }
    }

    public static void onMIRGrouping(MIRGrouping mirg, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRModelObject(mirg, usage, value);
                return;
        }
    }

    public static void onMIRHierarchy(MIRHierarchy mirh, short usage, String value) throws MIRException {
        switch(usage) {
            case 191:
                mirh.setType(Byte.parseByte(value));
                return;
            default:
                onMIRModelObject(mirh, usage, value);
                return;
        }
    }

    public static void onMIRHierarchyLevelAssociation(MIRHierarchyLevelAssociation mirl, short usage, String value) throws MIRException {
        switch(usage) {
            case 78:
                mirl.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRModelObject(mirl, usage, value);
                return;
        }
    }

    public static void onMIRIndex(MIRIndex miri, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRModelObject(miri, usage, value);
                return;
        }
    }

    public static void onMIRIndexMember(MIRIndexMember miri, short usage, String value) throws MIRException {
        switch(usage) {
            case 82:
                miri.setPosition(Short.parseShort(value));
                return;
            case 83:
                miri.setSortOrder(Byte.parseByte(value));
                return;
            default:
                onMIRModelObject(miri, usage, value);
                return;
        }
    }

    public static void onMIRJoin(MIRJoin mirj, short usage, String value) throws MIRException {
        switch(usage) {
            case 84:
                mirj.setType(Byte.parseByte(value));
                return;
            case 85:
                mirj.setUserDefined(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRClassifier(mirj, usage, value);
                return;
        }
    }

    public static void onMIRJoinRole(MIRJoinRole mirj, short usage, String value) throws MIRException {
        switch(usage) {
            case 86:
                mirj.setLeft(Integer.parseInt(value) != 0);
                return;
            case 87:
                mirj.setMultiplicity(value);
                return;
            default:
                onMIRModelObject(mirj, usage, value);
                return;
        }
    }

    public static void onMIRKey(MIRKey mirk, short usage, String value) throws MIRException {
        onMIRModelObject(mirk, usage, value);
    }

    public static void onMIRKeyMap(MIRKeyMap mirkm, short usage, String value) throws MIRException {
        onMIRFeatureMap(mirkm, usage, value);
    }

    public static void onMIRLevel(MIRLevel mirl, short usage, String value) throws MIRException {
        onMIRClassifier(mirl, usage, value);
    }

    public static void onMIRLevelAssociation(MIRLevelAssociation mirl, short usage, String value) throws MIRException {
        onMIRModelObject(mirl, usage, value);
    }

    public static void onMIRLevelAttribute(MIRLevelAttribute mirl, short usage, String value) throws MIRException {
        onMIRStructuralFeature(mirl, usage, value);
    }

    public static void onMIRLevelKey(MIRLevelKey mirlk, short usage, String value) throws MIRException {
        onMIRModelObject(mirlk, usage, value);
    }

    public static void onMIRMappingFormat(MIRMappingFormat mirmf, short usage, String value) throws MIRException {
        onMIRMetadataFormat(mirmf, usage, value);
    }

    public static void onMIRMappingModel(MIRMappingModel mirmm, short usage, String value) throws MIRException {
        switch(usage) {
            case 157:
                try {
                    MIRDate mird = new MIRDate();
                    mird.setCppString(value);
                    mirmm.setCreationTime((Long) mird.get());
                } catch(Exception ex) {
                    // an unparsable date leaves the creation time unset
                }
                return;
            default:
                onMIRMappingObject(mirmm, usage, value);
                return;
        }
    }

    public static void onMIRMappingObject(MIRMappingObject mirmo, short usage, String value) throws MIRException {
        switch(usage) {
            case 88:
                mirmo.setPhysicalID(value);
                return;
            default:
                onMIRElement(mirmo, usage, value);
                return;
        }
    }

    public static void onMIRMeasure(MIRMeasure mirm, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRStructuralFeature(mirm, usage, value);
                return;
        }
    }

    public static void onMIRMetadataFormat(MIRMetadataFormat mirmf, short usage, String value) throws MIRException {
        onMIRFormat(mirmf, usage, value);
    }

    public static void onMIRMetadataOrigin(MIRMetadataOrigin mirmo, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRElement(mirmo, usage, value);
                return;
        }
    }

    public static void onMIRModel(MIRModel mirm, short usage, String value) throws MIRException {
        switch(usage) {
            case 102:
                try {
                    MIRDate mird = new MIRDate();
                    mird.setCppString(value);
                    mirm.setCreationTime((Long) mird.get());
                } catch(Exception ex) {
                    // an unparsable date leaves the creation time unset
                }
                break;
            default:
                onMIRPackage(mirm, usage, value);
                break;
        }
    }

    public static void onMIRModelElement(MIRModelElement mirme, short usage, String value) throws MIRException {
        onMIRModelObject(mirme, usage, value);
    }

    public static void onMIRModelFormat(MIRModelFormat mirmf, short usage, String value) throws MIRException {
        onMIRMetadataFormat(mirmf, usage, value);
    }

    public static void onMIRModelObject(MIRModelObject mirmo, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRElement(mirmo, usage, value);
                return;
        }
    }

    public static void onMIRNote(MIRNote mirn, short usage, String value)  throws MIRException {
        switch(usage) {
            case 109:
                mirn.setPosition(Short.parseShort(value));
                return;
            case 110:
                mirn.setValue(value);
                return;
            default:
                onMIRObject(mirn, usage, value);
                return;
        }
    }

    public static void onMIROlapSchema(MIROlapSchema miros, short usage, String value) throws MIRException {
        onMIRDataPackage(miros, usage, value);
    }

    public static void onMIROperation(MIROperation miro, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRModelObject(miro, usage, value);
                return;
        }
    }

    public static void onMIROperationNode(MIROperationNode miron, short usage, String value) throws MIRException {
        onMIRExpressionNode(miron, usage, value);
    }

    public static void onMIROperatorNode(MIROperatorNode mirop, short usage, String value) throws MIRException {
        onMIRParserNode(mirop, usage, value);
    }

    public static void onMIRPackage(MIRPackage mirp, short usage, String value) throws MIRException {
        onMIRModelObject(mirp, usage, value);
    }

    public static void onMIRParserNode(MIRParserNode mirpn, short usage, String value) throws MIRException {
        onMIRExpressionNode(mirpn, usage, value);
    }

    public static void onMIRPhysicalObject(MIRPhysicalObject mirp, short usage, String value) throws MIRException {
        switch(usage) {
            case 122:
                mirp.setObjectType(Byte.parseByte(value));
                return;
            default:
                onMIRModelObject(mirp, usage, value);
                return;
        }
    }

    public static void onMIRPhysicalRelationship(MIRPhysicalRelationship mirpr, short usage, String value) throws MIRException {
        onMIRObject(mirpr, usage, value);
    }

    public static void onMIRPhysicalTarget(MIRPhysicalTarget mirpt, short usage, String value) throws MIRException {
        switch(usage) {
            case 123:
                mirpt.setTargetType(Byte.parseByte(value));
                return;
            default:
                onMIRModelObject(mirpt, usage, value);
                return;
        }
    }

    public static void onMIRPredicate(MIRPredicate mirp, short usage, String value) throws MIRException {
        switch(usage) {
            case 184:
                mirp.setPosition(Short.parseShort(value));
                return;
            case 185:
                mirp.setPrefix(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRObject(mirp, usage, value);
                return;
        }
    }

    public static void onMIRPredicateNode(MIRPredicateNode mirpn, short usage, String value) throws MIRException {
        onMIRParserNode(mirpn, usage, value);
    }

    public static void onMIRPresentationElement(MIRPresentationElement mirpe, short usage, String value) throws MIRException {
        onMIRObject(mirpe, usage, value);
    }

    public static void onMIRProduct(MIRProduct mirp, short usage, String value) throws MIRException {
        switch(usage) {
            case 126:
                mirp.setState(Byte.parseByte(value));
                return;
            case 170:
                mirp.setProductType(Short.parseShort(value));
                return;
            default:
                onMIRComponent(mirp, usage, value);
                return;
        }
    }

    public static void onMIRProjection(MIRProjection mirp, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRPresentationElement(mirp, usage, value);
                return;
        }
    }

    public static void onMIRPropertyElementTypeScope(MIRPropertyElementTypeScope mirp, short usage, String value) throws MIRException {
        switch(usage) {
            case 140:
                mirp.setScope(Short.parseShort(value));
                return;
            default:
                onMIRObject(mirp, usage, value);
                return;
        }
    }

    public static void onMIRPropertyType(MIRPropertyType mirp, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRDerivedType(mirp, usage, value);
                return;
        }
    }

    public static void onMIRPropertyValue(MIRPropertyValue mirp, short usage, String value) throws MIRException {
        switch(usage) {
            case 144:
                mirp.setPosition(Short.parseShort(value));
                return;
            case 145:
                mirp.setValue(value);
                return;
            default:
                onMIRObject(mirp, usage, value);
                return;
        }
    }

    public static void onMIRRealization(MIRRealization mirr, short usage, String value) throws MIRException {
        onMIRRelationship(mirr, usage, value);
    }

    public static void onMIRRecordFileSchema(MIRRecordFileSchema mirfs, short usage, String value) throws MIRException {
        onMIRDataPackage(mirfs, usage, value);
    }

    public static void onMIRRelationship(MIRRelationship mirr, short usage, String value) throws MIRException {
        onMIRModelElement(mirr, usage, value);
    }

    public static void onMIRRelationshipProjection(MIRRelationshipProjection mirrp, short usage, String value) throws MIRException {
        switch(usage) {
            case 146:
                mirrp.setLinePoints(value);
                return;
            default:
                onMIRProjection(mirrp, usage, value);
                return;
        }
    }

    public static void onMIRReport(MIRReport mirr, short usage, String value) throws MIRException {
        onMIRModelElement(mirr, usage, value);
    }

    public static void onMIRReportAttribute(MIRReportAttribute mirrp, short usage, String value) throws MIRException {
        onMIRStructuralFeature(mirrp, usage, value);
    }

    public static void onMIRReportChart(MIRReportChart mirrp, short usage, String value) throws MIRException {
        onMIRReportItem(mirrp, usage, value);
    }

    public static void onMIRReportDataSet(MIRReportDataSet mirrp, short usage, String value) throws MIRException {
        onMIRClassifier(mirrp, usage, value);
    }

    public static void onMIRReportField(MIRReportField mirrp, short usage, String value) throws MIRException {
        onMIRReportItem(mirrp, usage, value);
    }

    public static void onMIRReportItem(MIRReportItem mirrp, short usage, String value) throws MIRException {
        switch(usage) {
            case 186:
                mirrp.setPosition(Short.parseShort(value));
                return;
            default:
                onMIRModelObject(mirrp, usage, value);
                return;
        }
    }

    public static void onMIRReportList(MIRReportList mirrp, short usage, String value) throws MIRException {
        onMIRReportItem(mirrp, usage, value);
    }

    public static void onMIRReportMatrix(MIRReportMatrix mirrp, short usage, String value) throws MIRException {
        onMIRReportItem(mirrp, usage, value);
    }

    public static void onMIRReportPage(MIRReportPage mirrp, short usage, String value) throws MIRException {
        onMIRReportItem(mirrp, usage, value);
    }

    public static void onMIRReportPageBody(MIRReportPageBody mirrp, short usage, String value) throws MIRException {
        onMIRReportItem(mirrp, usage, value);
    }

    public static void onMIRReportPageFooter(MIRReportPageFooter mirrp, short usage, String value) throws MIRException {
        onMIRReportItem(mirrp, usage, value);
    }

    public static void onMIRReportPageHeader(MIRReportPageHeader mirrp, short usage, String value) throws MIRException {
        onMIRReportItem(mirrp, usage, value);
    }

    public static void onMIRReportRectangle(MIRReportRectangle mirr, short usage, String value) throws MIRException {
        onMIRReportItem(mirr, usage, value);
    }

    public static void onMIRReportTable(MIRReportTable mirrp, short usage, String value) throws MIRException {
        onMIRReportItem(mirrp, usage, value);
    }

    public static void onMIRReportText(MIRReportText mirrp, short usage, String value) throws MIRException {
        switch(usage) {
            case 187:
                mirrp.setValue(value);
                break;
            default:
                onMIRReportItem(mirrp, usage, value);
                break;
        }
    }

    public static void onMIRRepositoryObject(MIRRepositoryObject mirro, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRElement(mirro, usage, value);
                return;
        }
    }

    public static void onMIRSQLViewAssociation(MIRSQLViewAssociation mirll, short usage, String value) throws MIRException {
        switch(usage) {
            case 148:
                mirll.setSQLTableSequence(Short.parseShort(value));
                return;
            default:
                onMIRRelationship(mirll, usage, value);
                return;
        }
    }

    public static void onMIRSQLViewAttribute(MIRSQLViewAttribute mirll, short usage, String value) throws MIRException {
        switch(usage) {
            case 149:
                mirll.setExpression(value);
                return;
            default:
                onMIRStructuralFeature(mirll, usage, value);
                return;
        }
    }

    public static void onMIRSQLViewEntity(MIRSQLViewEntity mirll, short usage, String value) throws MIRException {
        switch(usage) {
            case 150:
                mirll.setSQLTableWhereClause(value);
                break;
            case 190:
                mirll.setDimensionalRole(Byte.parseByte(value));
                break;
            default:
                onMIRClassifier(mirll, usage, value);
        }
    }

    public static void onMIRStatementNode(MIRStatementNode mirsn, short usage, String value) throws MIRException {
        switch(usage) {
            case 188:
                mirsn.setStatementType(Byte.parseByte(value));
                return;

            default:
                onMIRParserNode(mirsn, usage, value);
                return;
        }
    }

    public static void onMIRStepPrecedence(MIRStepPrecedence mirsp, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRMappingObject(mirsp, usage, value);
                return;
        }
    }

    public static void onMIRStoredProcedure(MIRStoredProcedure mirsp, short usage, String value) throws MIRException {
        onMIROperation(mirsp, usage, value);
    }

    public static void onMIRStructuralFeature(MIRStructuralFeature mirs, short usage, String value) throws MIRException {
        switch(usage) {
            case 151:
                mirs.setInitialValue(value);
                return;
            case 152:
                mirs.setOptional(Integer.parseInt(value) != 0);
                return;
            default:
                onMIRFeature(mirs, usage, value);
                return;
        }
    }

    public static void onMIRSynonym(MIRSynonym mirs, short usage, String value) throws MIRException {
        onMIRModelObject(mirs, usage, value);
    }

    public static void onMIRTransformation(MIRTransformation mirt, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIRMappingObject(mirt, usage, value);
                return;
        }
    }

    public static void onMIRTransformationActivity(MIRTransformationActivity mirta, short usage, String value) throws MIRException {
        onMIRMappingObject(mirta, usage, value);
    }

    public static void onMIRTransformationStep(MIRTransformationStep mirts, short usage, String value) throws MIRException {
        onMIRMappingObject(mirts, usage, value);
    }

    public static void onMIRTransformationTask(MIRTransformationTask mirtt, short usage, String value) throws MIRException {
        onMIRMappingObject(mirtt, usage, value);
    }

    public static void onMIRTrigger(MIRTrigger mirt, short usage, String value) throws MIRException {
        switch(usage) {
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
                onMIROperation(mirt, usage, value);
                return;
        }
    }

    public static void onMIRType(MIRType mirt, short usage, String value) throws MIRException {
        onMIRModelObject(mirt, usage, value);
    }

    public static void onMIRTypeValue(MIRTypeValue mirt, short usage, String value) throws MIRException {
        switch(usage) {
            case 162:
                mirt.setPosition(Short.parseShort(value));
                return;
            case 163:
                mirt.setValue(value);
                return;
            default:
                onMIRModelObject(mirt, usage, value);
                return;
        }
    }

    public static void onMIRTypeValueMap(MIRTypeValueMap mirt, short usage, String value) throws MIRException {
        onMIRFeatureMap(mirt, usage, value);
    }

    public static void onMIRVersion(MIRVersion mirv, short usage, String value) throws MIRException {
        onMIRComponent(mirv, usage, value);
    }

    public static void onMIRXmlSchema(MIRXmlSchema miraw, short usage, String value) throws MIRException {
        onMIRDataPackage(miraw, usage, value);
    }

    public static void onMIRObject(MIRObject mir, short usage, String value) throws MIRException {
        switch(usage) {
            case 174:
                if(mir.getElementType() != 71) {
                    mir.setName(value);
                }
                return;
            default :
                throw new MIRException("DB_CANNOT_SET_ATTRIBUTE");
        }
    }
}
