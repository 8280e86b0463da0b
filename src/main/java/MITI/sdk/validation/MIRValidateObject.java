/*
 * Checks a metadata model element by reading its numeric element type and passing it to the
 * matching per-type validateMIR method, which receives the same flags and parentOptional values
 * and returns whether the element is valid. Each branch casts the element to the concrete MITI.sdk
 * class for its code, so the code and the runtime class must agree. A code with no branch raises
 * MIRException instead of returning false. buildValidationName is a separate helper that formats
 * an element's name for use in messages. The Log given at construction is kept in a field that
 * subclasses can reach.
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
import MITI.util.Log;
import MITI.util.Message;

/**
 * Abstract base whose validate method routes one element to a per-type check; a concrete subclass
 * must be created with a Log.
 */
abstract class MIRValidateObject extends MIRValidateXxx
{
	/**
	 * Set once by the constructor and never reassigned here; it is a package-private field, so
	 * subclasses in this package read it directly.
	 */
	Log log;

	/**
	 * Stores the given Log reference as is, without checking it for null.
	 */
	MIRValidateObject(Log log)
	{
		this.log = log;
	}

	/**
	 * Builds a label in one of three forms. With parent "CUSTOMER" and name "ID" it returns
	 * "CUSTOMER.ID" wrapped in double quotes. If the parent's name is empty, or there is no
	 * parent, it returns "ID" in quotes. An element with an empty name gets its display name in
	 * angle brackets, and a null element gives <null>.
	 */
	String buildValidationName(MIRObject element)
	{
		String name;

		// Tested first so that getName is never called on a null reference.
		if (element == null)
		{
			name = "<null>";
		}
		else if (element.getName().length() != 0)
		{
			// The opening quote marks names taken from the element itself, which sets them apart
			// from the angle-bracket forms.
			name = "\"";

			// Adds only the direct parent's name, not a full path. A grandparent "DB" above parent
			// "CUSTOMER" still gives CUSTOMER.ID in quotes. An unnamed parent is skipped, so no
			// leading dot appears.
			if (element.getParent() != null && element.getParent().getName().length() != 0)
			{
				name = name + element.getParent().getName();
				name = name + ".";
			}

			name = name + element.getName();
			// Closes the quote opened above, so that spaces inside a name stay readable in
			// messages.
			name = name + "\"";
		}
		else
		{
			// Used when the element has no name of its own, so the label shows getDisplayName
			// instead of an empty pair of quotes.
			name = "<" + element.getDisplayName() + ">";
		}

		// Exactly one of the three branches has set name by this point.
		return name;
	}

	/**
	 * The element must be non-null, because getElementType is called on it with no check. The
	 * result is whatever the chosen per-type method returns. A code that matches no case throws,
	 * so the caller never gets false for an unknown type. If the code and the object's class
	 * disagree, the cast in that branch throws ClassCastException.
	 */
	boolean validate(MIRObject element, int flags, boolean parentOptional) throws MIRException
	{
		// Left unset at declaration. Every case branch assigns it, and the default branch throws,
		// so it is definitely assigned at the return.
		boolean valid;

		// The type code is read once for the switch and read again only to build the error text in
		// the default branch.
		switch (element.getElementType())
		{
			// Cases go in ascending order of code. Codes without a case, for example 3, 8, 10, 12,
			// 15 and 20, reach the default branch and throw.
			case 1:
				valid = validateMIRNote((MIRNote) element, flags, parentOptional);
				break;
			// Like every branch, this one passes flags and parentOptional through unchanged, so
			// any meaning they carry is decided inside the per-type method.
			case 2:
				valid = validateMIRModel((MIRModel) element, flags, parentOptional);
				break;
			case 4:
				valid = validateMIRBaseType((MIRBaseType) element, flags, parentOptional);
				break;
			case 5:
				valid = validateMIRDerivedType((MIRDerivedType) element, flags, parentOptional);
				break;
			case 6:
				valid = validateMIRAliasType((MIRAliasType) element, flags, parentOptional);
				break;
			case 7:
				valid = validateMIRTypeValue((MIRTypeValue) element, flags, parentOptional);
				break;
			case 9:
				valid = validateMIRDesignPackage((MIRDesignPackage) element, flags, parentOptional);
				break;
			case 11:
				valid = validateMIRClassDiagram((MIRClassDiagram) element, flags, parentOptional);
				break;
			case 13:
				valid = validateMIRClass((MIRClass) element, flags, parentOptional);
				break;
			case 14:
				valid = validateMIRAttribute((MIRAttribute) element, flags, parentOptional);
				break;
			case 16:
				valid = validateMIRGeneralization((MIRGeneralization) element, flags, parentOptional);
				break;
			case 17:
				valid = validateMIRAssociation((MIRAssociation) element, flags, parentOptional);
				break;
			case 18:
				valid = validateMIRAssociationRole((MIRAssociationRole) element, flags, parentOptional);
				break;
			case 19:
				valid = validateMIRAssociationRoleNameMap((MIRAssociationRoleNameMap) element, flags, parentOptional);
				break;
			case 21:
				valid = validateMIRCandidateKey((MIRCandidateKey) element, flags, parentOptional);
				break;
			case 22:
				valid = validateMIRForeignKey((MIRForeignKey) element, flags, parentOptional);
				break;
			case 23:
	          valid = validateMIROperation((MIROperation) element, flags, parentOptional);
	          break;
			case 24:
	          valid = validateMIRArgument((MIRArgument) element, flags, parentOptional);
	          break;
			case 25:
				valid = validateMIRSQLViewEntity((MIRSQLViewEntity) element, flags, parentOptional);
				break;
			case 26:
				valid = validateMIRSQLViewAttribute((MIRSQLViewAttribute) element, flags, parentOptional);
				break;
			case 27:
				valid = validateMIRSQLViewAssociation((MIRSQLViewAssociation) element, flags, parentOptional);
				break;
			case 28:
				valid = validateMIRDirectory((MIRDirectory) element, flags, parentOptional);
				break;
			case 30:
				valid = validateMIRProduct((MIRProduct) element, flags, parentOptional);
				break;
			case 31:
				valid = validateMIRVersion((MIRVersion) element, flags, parentOptional);
				break;
			// Code 35 has no case and throws, even though 34 and 36 are handled on either side of
			// it.
			case 34:
				valid = validateMIRFileFormat((MIRFileFormat) element, flags, parentOptional);
				break;
			case 36:
				valid = validateMIRModelFormat((MIRModelFormat) element, flags, parentOptional);
				break;
			case 37:
				valid = validateMIRDataMovementFormat((MIRDataMovementFormat) element, flags, parentOptional);
				break;
			// Codes 40 through 44 are contiguous, 45 is absent, and 46 to 49 resume with the
			// enumerated and type-value maps.
			case 40:
				valid = validateMIRDependency((MIRDependency) element, flags, parentOptional);
				break;
			case 41:
				valid = validateMIRRealization((MIRRealization) element, flags, parentOptional);
				break;
			case 42:
				valid = validateMIRClassMap((MIRClassMap) element, flags, parentOptional);
				break;
			case 43:
				valid = validateMIRKeyMap((MIRKeyMap) element, flags, parentOptional);
				break;
			case 44:
				valid = validateMIRAttributeMap((MIRAttributeMap) element, flags, parentOptional);
				break;
			case 46:
				valid = validateMIREnumeratedAttributeMap((MIREnumeratedAttributeMap) element, flags, parentOptional);
				break;
			case 47:
				valid = validateMIREnumeratedTypeMap((MIREnumeratedTypeMap) element, flags, parentOptional);
				break;
			case 48:
				valid = validateMIRTypeValueMap((MIRTypeValueMap) element, flags, parentOptional);
				break;
			case 49:
				valid = validateMIRSynonym((MIRSynonym) element, flags, parentOptional);
				break;
			case 51:
				valid = validateMIRIndex((MIRIndex) element, flags, parentOptional);
				break;
			case 52:
				valid = validateMIRIndexMember((MIRIndexMember) element, flags, parentOptional);
				break;
			case 53:
				valid = validateMIRPhysicalTarget((MIRPhysicalTarget) element, flags, parentOptional);
				break;
			case 54:
				valid = validateMIRPhysicalObject((MIRPhysicalObject) element, flags, parentOptional);
				break;
			case 56:
				valid = validateMIRPhysicalRelationship((MIRPhysicalRelationship) element, flags, parentOptional);
				break;
			case 57:
				valid = validateMIRArtificialAttribute((MIRArtificialAttribute) element, flags, parentOptional);
				break;
				// Codes 58 to 61 have no case between the artificial attribute and the projection,
				// so they fall through to the exception.
				case 62:
				valid = validateMIRProjection((MIRProjection) element, flags, parentOptional);
				break;
			case 63:
				valid = validateMIRRelationshipProjection((MIRRelationshipProjection) element, flags, parentOptional);
				break;
			case 65:
				valid = validateMIRGrouping((MIRGrouping) element, flags, parentOptional);
				break;
			case 66:
				valid = validateMIRClassType((MIRClassType) element, flags, parentOptional);
				break;
			case 67:
				valid = validateMIRStoredProcedure((MIRStoredProcedure) element, flags, parentOptional);
				break;
			case 68:
				valid = validateMIRTrigger((MIRTrigger) element, flags, parentOptional);
				break;
			case 69:
				valid = validateMIRPropertyElementTypeScope((MIRPropertyElementTypeScope) element, flags, parentOptional);
				break;
			case 70:
				valid = validateMIRPropertyType((MIRPropertyType) element, flags, parentOptional);
				break;
			case 71:
				valid = validateMIRPropertyValue((MIRPropertyValue) element, flags, parentOptional);
				break;
			case 72:
			 	valid =validateMIRDatabaseSchema((MIRDatabaseSchema) element, flags, parentOptional);
				break;
			case 74:
				valid =validateMIRDatabaseCatalog((MIRDatabaseCatalog) element, flags, parentOptional);
				break;
			case 76:
				valid= validateMIRClassifierMap((MIRClassifierMap) element, flags, parentOptional);
				break;
			case 78:
				valid= validateMIRFeatureMap((MIRFeatureMap) element, flags, parentOptional);
				break;
			case 79:
			   valid =validateMIRTransformation((MIRTransformation) element, flags, parentOptional);
				break;

			// Codes 80 and 81 are handled but 82 is not, so 82 reaches the default branch and
			// throws.
			case 80:
				valid = validateMIRMappingModel((MIRMappingModel) element, flags, parentOptional);
				break;
			case 81:
				valid = validateMIRMappingFormat((MIRMappingFormat) element, flags, parentOptional);
				break;

			// Codes 83 through 98 form an unbroken run covering cube, dimension, hierarchy, join,
			// level and measure types. Code 99 has no case and throws.
			case 83:
				valid =validateMIRAggregationRule((MIRAggregationRule) element, flags, parentOptional);
				break;
			case 84:
				valid =validateMIRCondition((MIRCondition) element, flags, parentOptional);
				break;
			case 85:
				valid =validateMIRCube((MIRCube) element, flags, parentOptional);
				break;
			case 86:
				valid =validateMIRCubeDimensionAssociation((MIRCubeDimensionAssociation) element, flags, parentOptional);
				break;
			case 87:
				valid =validateMIRDimension((MIRDimension) element, flags, parentOptional);
				break;
			case 88:
				valid =validateMIRDimensionAttribute((MIRDimensionAttribute) element, flags, parentOptional);
				break;
			case 89:
				valid =validateMIRFilter((MIRFilter) element, flags, parentOptional);
				break;
			case 90:
				valid =validateMIRHierarchy((MIRHierarchy) element, flags, parentOptional);
				break;
			case 91:
				valid =validateMIRHierarchyLevelAssociation((MIRHierarchyLevelAssociation) element, flags, parentOptional);
				break;
			case 92:
				valid =validateMIRJoin((MIRJoin) element, flags, parentOptional);
				break;
			case 93:
				valid =validateMIRJoinRole((MIRJoinRole) element, flags, parentOptional);
				break;
			case 94:
				valid =validateMIRLevel((MIRLevel) element, flags, parentOptional);
				break;
			case 95:
				valid =validateMIRLevelAttribute((MIRLevelAttribute) element, flags, parentOptional);
				break;
			case 96:
				valid =validateMIRLevelKey((MIRLevelKey) element, flags, parentOptional);
				break;
			case 97:
				valid =validateMIRMeasure((MIRMeasure) element, flags, parentOptional);
				break;
			case 98:
				valid =validateMIRMetadataOrigin((MIRMetadataOrigin) element, flags, parentOptional);
				break;
			case 100:
				valid =validateMIRBusinessRule((MIRBusinessRule) element, flags, parentOptional);
				break;
			case 101:
				valid =validateMIRAliasClassifier((MIRAliasClassifier) element, flags, parentOptional);
				break;
			case 102:
				valid =validateMIRAliasFeature((MIRAliasFeature) element, flags, parentOptional);
				break;
			// Codes 100 to 112 are contiguous. 113 and 116 are absent, so they throw, while 114,
			// 115, 117 and 118 are handled.
			case 103:
				valid =validateMIRBranchingNode((MIRBranchingNode) element, flags, parentOptional);
				break;
			case 104:
				valid =validateMIRConstantNode((MIRConstantNode) element, flags, parentOptional);
				break;
			case 105:
				valid =validateMIRDataAttribute((MIRDataAttribute) element, flags, parentOptional);
				break;
			case 106:
				valid =validateMIRDataSet((MIRDataSet) element, flags, parentOptional);
				break;
			case 107:
				valid =validateMIRDelimiterNode((MIRDelimiterNode) element, flags, parentOptional);
				break;
			case 108:
				valid =validateMIRDrillPath((MIRDrillPath) element, flags, parentOptional);
				break;
			case 109:
				valid =validateMIRDrillPathLevelAssociation((MIRDrillPathLevelAssociation) element, flags, parentOptional);
				break;
			case 110:
				valid =validateMIRElementNamePart((MIRElementNamePart) element, flags, parentOptional);
				break;
			case 111:
				valid =validateMIRElementNode((MIRElementNode) element, flags, parentOptional);
				break;
			case 112:
				valid =validateMIRExpression((MIRExpression) element, flags, parentOptional);
				break;
			case 114:
				valid =validateMIROperationNode((MIROperationNode) element, flags, parentOptional);
				break;
			case 115:
				valid =validateMIROperatorNode((MIROperatorNode) element, flags, parentOptional);
				break;
			case 117:
				valid =validateMIRPredicate((MIRPredicate) element, flags, parentOptional);
				break;
			case 118:
				valid =validateMIRPredicateNode((MIRPredicateNode) element, flags, parentOptional);
				break;
			// Report element types use codes 119 to 133 except 124, which has no case.
			case 119:
				valid =validateMIRReport((MIRReport) element, flags, parentOptional);
				break;
			case 120:
				valid =validateMIRReportAttribute((MIRReportAttribute) element, flags, parentOptional);
				break;
			case 121:
				valid =validateMIRReportChart((MIRReportChart) element, flags, parentOptional);
				break;
			case 122:
				valid =validateMIRReportDataSet((MIRReportDataSet) element, flags, parentOptional);
				break;
			case 123:
				valid =validateMIRReportField((MIRReportField) element, flags, parentOptional);
				break;
			case 125:
				valid =validateMIRReportList((MIRReportList) element, flags, parentOptional);
				break;
			case 126:
				valid =validateMIRReportMatrix((MIRReportMatrix) element, flags, parentOptional);
				break;
			case 127:
				valid =validateMIRReportPage((MIRReportPage) element, flags, parentOptional);
				break;
			case 128:
				valid =validateMIRReportPageBody((MIRReportPageBody) element, flags, parentOptional);
				break;
			case 129:
				valid =validateMIRReportPageFooter((MIRReportPageFooter) element, flags, parentOptional);
				break;
			case 130:
				valid =validateMIRReportPageHeader((MIRReportPageHeader) element, flags, parentOptional);
				break;
			case 131:
				valid =validateMIRReportRectangle((MIRReportRectangle) element, flags, parentOptional);
				break;
			case 132:
				valid =validateMIRReportTable((MIRReportTable) element, flags, parentOptional);
				break;
			case 133:
				valid =validateMIRReportText((MIRReportText) element, flags, parentOptional);
				break;
			// Codes 134 to 138 are all handled, but 139, 141 and 144 are not.
			case 134:
				valid =validateMIRStatementNode((MIRStatementNode) element, flags, parentOptional);
				break;
			case 135:
				valid =validateMIRTransformationActivity((MIRTransformationActivity) element, flags, parentOptional);
				break;
			case 136:
				valid =validateMIRTransformationStep((MIRTransformationStep) element, flags, parentOptional);
				break;
			case 137:
				valid =validateMIRTransformationTask((MIRTransformationTask) element, flags, parentOptional);
				break;
			// Code 138 goes to MIRLevelAssociation, which is distinct from the codes for
			// MIRHierarchyLevelAssociation (91) and MIRDrillPathLevelAssociation (109). Each has
			// its own cast and its own validator.
			case 138:
				valid =validateMIRLevelAssociation((MIRLevelAssociation) element, flags, parentOptional);
				break;
			case 140:
				valid =validateMIROlapSchema((MIROlapSchema) element, flags, parentOptional);
				break;
			case 142:
				valid =validateMIRXmlSchema((MIRXmlSchema) element, flags, parentOptional);
				break;
			case 143:
				valid =validateMIRRecordFileSchema((MIRRecordFileSchema) element, flags, parentOptional);
				break;
			// 145 is the highest supported code. Any larger value, including a negative one, falls
			// to the default branch.
			case 145:
				valid =validateMIRStepPrecedence((MIRStepPrecedence) element, flags, parentOptional);
				break;
	               
			// Reports the numeric code in the message, so element type 3 gives "Unsupported
			// element type: 3". The two byte arguments are passed to Message as they stand. The
			// exception leaves validate, and no boolean is returned for that element.
			default:
				throw new MIRException(new Message(
					"Unsupported element type: " + element.getElementType(), (byte) 4, (byte) 4));
		}
		// Returns the per-type method's result unchanged; this method never combines or adjusts
		// it.
		return(valid);
	}
}
