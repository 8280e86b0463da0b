/*
 * Builds a fresh model object for a numeric element-type code by switching on the code and calling
 * the no-argument constructor of the matching class. Many codes are listed with an explicit null
 * result. Codes with no case also return null, because they fall to the default branch: gaps such
 * as 8, 38, 39, 45, 55, 64, 73, 82 and 139, every negative code, and everything above 145. The
 * codes agree with each class's own getElementType, so creating an object and then asking for its
 * type returns the code that was passed in. Callers must check the result for null before they use
 * it.
 */
package MITI.sdk;

/**
  * Factory creating MIR objects from their element type
  **/
public class MIRAllClasses {

/**
  * Returns an instance of the MIR class corresponding to the provided element type,
  * or null when the type has no concrete class
  **/
    public static final MIRObject createMIRObject(short type) {
	// The variable starts as null, and every branch, default included, assigns it again, so the
	// result is decided entirely by the switch.
	MIRObject r = null;
	// The switch tests the short code directly against constants, with no range check first. Each
	// call that matches a class runs its constructor, so two calls with the same code always give
	// two separate objects and never a shared instance.
	switch (type) {
		// An explicit null case such as 0 returns the same result as an unlisted code, so the
		// return value alone cannot tell a listed code from an unknown one.
		case 0:
			r = null;
			break;
		case 1:
			r = new MIRNote();
			break;
		case 2:
			r = new MIRModel();
			break;
		case 3:
			r = null;
			break;
		case 4:
			r = new MIRBaseType();
			break;
		case 5:
			r = new MIRDerivedType();
			break;
		case 6:
			r = new MIRAliasType();
			break;
		case 7:
			r = new MIRTypeValue();
			break;
		// No case exists for 8, so it goes to default and yields null. The next listed code after
		// 7 is 9.
		case 9:
			r = new MIRDesignPackage();
			break;
		case 10:
			r = null;
			break;
		case 11:
			r = new MIRClassDiagram();
			break;
		case 12:
			r = null;
			break;
		case 13:
			r = new MIRClass();
			break;
		case 14:
			r = new MIRAttribute();
			break;
		case 15:
			r = null;
			break;
		case 16:
			r = new MIRGeneralization();
			break;
		case 17:
			r = new MIRAssociation();
			break;
		case 18:
			r = new MIRAssociationRole();
			break;
		case 19:
			r = new MIRAssociationRoleNameMap();
			break;
		case 20:
			r = null;
			break;
		case 21:
			r = new MIRCandidateKey();
			break;
		case 22:
			r = new MIRForeignKey();
			break;
		case 23:
			r = new MIROperation();
			break;
		// Code 24 builds MIRArgument, whose getElementType also returns 24, so
		// createMIRObject(24).getElementType() == 24. A new class needs a case here whose code
		// matches its getElementType, or objects of that type cannot be created from their code.
		case 24:
			r = new MIRArgument();
			break;
		case 25:
			r = new MIRSQLViewEntity();
			break;
		case 26:
			r = new MIRSQLViewAttribute();
			break;
		case 27:
			r = new MIRSQLViewAssociation();
			break;
		case 28:
			r = new MIRDirectory();
			break;
		case 29:
			r = null;
			break;
		case 30:
			r = new MIRProduct();
			break;
		case 31:
			r = new MIRVersion();
			break;
		case 32:
			r = null;
			break;
		case 33:
			r = null;
			break;
		case 34:
			r = new MIRFileFormat();
			break;
		case 35:
			r = null;
			break;
		case 36:
			r = new MIRModelFormat();
			break;
		case 37:
			r = new MIRDataMovementFormat();
			break;
		case 40:
			r = new MIRDependency();
			break;
		case 41:
			r = new MIRRealization();
			break;
		case 42:
			r = new MIRClassMap();
			break;
		case 43:
			r = new MIRKeyMap();
			break;
		case 44:
			r = new MIRAttributeMap();
			break;
		case 46:
			r = new MIREnumeratedAttributeMap();
			break;
		case 47:
			r = new MIREnumeratedTypeMap();
			break;
		case 48:
			r = new MIRTypeValueMap();
			break;
		case 49:
			r = new MIRSynonym();
			break;
		case 50:
			r = null;
			break;
		case 51:
			r = new MIRIndex();
			break;
		case 52:
			r = new MIRIndexMember();
			break;
		case 53:
			r = new MIRPhysicalTarget();
			break;
		case 54:
			r = new MIRPhysicalObject();
			break;
		case 56:
			r = new MIRPhysicalRelationship();
			break;
		// In the same way, 57 builds MIRArtificialAttribute, whose getElementType returns 57. That
		// class gets its attributes and links from MIRAttribute and only adds its own element
		// type.
		case 57:
			r = new MIRArtificialAttribute();
			break;
		case 58:
			r = null;
			break;
		case 59:
			r = null;
			break;
		case 60:
			r = null;
			break;
		case 61:
			r = null;
			break;
		case 62:
			r = new MIRProjection();
			break;
		case 63:
			r = new MIRRelationshipProjection();
			break;
		case 65:
			r = new MIRGrouping();
			break;
		case 66:
			r = new MIRClassType();
			break;
		case 67:
			r = new MIRStoredProcedure();
			break;
		case 68:
			r = new MIRTrigger();
			break;
		case 69:
			r = new MIRPropertyElementTypeScope();
			break;
		case 70:
			r = new MIRPropertyType();
			break;
		case 71:
			r = new MIRPropertyValue();
			break;
		case 72:
			r = new MIRDatabaseSchema();
			break;
		case 74:
			r = new MIRDatabaseCatalog();
			break;
		case 75:
			r = null;
			break;
		case 76:
			r = new MIRClassifierMap();
			break;
		case 77:
			r = null;
			break;
		case 78:
			r = new MIRFeatureMap();
			break;
		case 79:
			r = new MIRTransformation();
			break;
		case 80:
			r = new MIRMappingModel();
			break;
		case 81:
			r = new MIRMappingFormat();
			break;
		case 83:
			r = new MIRAggregationRule();
			break;
		case 84:
			r = new MIRCondition();
			break;
		case 85:
			r = new MIRCube();
			break;
		case 86:
			r = new MIRCubeDimensionAssociation();
			break;
		case 87:
			r = new MIRDimension();
			break;
		case 88:
			r = new MIRDimensionAttribute();
			break;
		case 89:
			r = new MIRFilter();
			break;
		case 90:
			r = new MIRHierarchy();
			break;
		case 91:
			r = new MIRHierarchyLevelAssociation();
			break;
		case 92:
			r = new MIRJoin();
			break;
		case 93:
			r = new MIRJoinRole();
			break;
		case 94:
			r = new MIRLevel();
			break;
		case 95:
			r = new MIRLevelAttribute();
			break;
		case 96:
			r = new MIRLevelKey();
			break;
		case 97:
			r = new MIRMeasure();
			break;
		case 98:
			r = new MIRMetadataOrigin();
			break;
		case 99:
			r = null;
			break;
		case 100:
			r = new MIRBusinessRule();
			break;
		case 101:
			r = new MIRAliasClassifier();
			break;
		case 102:
			r = new MIRAliasFeature();
			break;
		case 103:
			r = new MIRBranchingNode();
			break;
		case 104:
			r = new MIRConstantNode();
			break;
		case 105:
			r = new MIRDataAttribute();
			break;
		case 106:
			r = new MIRDataSet();
			break;
		case 107:
			r = new MIRDelimiterNode();
			break;
		case 108:
			r = new MIRDrillPath();
			break;
		case 109:
			r = new MIRDrillPathLevelAssociation();
			break;
		case 110:
			r = new MIRElementNamePart();
			break;
		case 111:
			r = new MIRElementNode();
			break;
		case 112:
			r = new MIRExpression();
			break;
		case 113:
			r = null;
			break;
		case 114:
			r = new MIROperationNode();
			break;
		case 115:
			r = new MIROperatorNode();
			break;
		case 116:
			r = null;
			break;
		case 117:
			r = new MIRPredicate();
			break;
		case 118:
			r = new MIRPredicateNode();
			break;
		case 119:
			r = new MIRReport();
			break;
		case 120:
			r = new MIRReportAttribute();
			break;
		case 121:
			r = new MIRReportChart();
			break;
		case 122:
			r = new MIRReportDataSet();
			break;
		case 123:
			r = new MIRReportField();
			break;
		case 124:
			r = null;
			break;
		case 125:
			r = new MIRReportList();
			break;
		case 126:
			r = new MIRReportMatrix();
			break;
		case 127:
			r = new MIRReportPage();
			break;
		case 128:
			r = new MIRReportPageBody();
			break;
		case 129:
			r = new MIRReportPageFooter();
			break;
		case 130:
			r = new MIRReportPageHeader();
			break;
		case 131:
			r = new MIRReportRectangle();
			break;
		case 132:
			r = new MIRReportTable();
			break;
		case 133:
			r = new MIRReportText();
			break;
		case 134:
			r = new MIRStatementNode();
			break;
		case 135:
			r = new MIRTransformationActivity();
			break;
		case 136:
			r = new MIRTransformationStep();
			break;
		case 137:
			r = new MIRTransformationTask();
			break;
		case 138:
			r = new MIRLevelAssociation();
			break;
		case 140:
			r = new MIROlapSchema();
			break;
		case 141:
			r = null;
			break;
		case 142:
			r = new MIRXmlSchema();
			break;
		case 143:
			r = new MIRRecordFileSchema();
			break;
		case 144:
			r = null;
			break;
		case 145:
			r = new MIRStepPrecedence();
			break;

		// Everything not listed ends here. For example, createMIRObject((short) 146) and
		// createMIRObject((short) -1) both return null without an error.
		default: r = null;
	}

	// The method has a single exit, so a null from an explicit case and a null from default reach
	// the caller in the same way.
	return r;

    }

}
