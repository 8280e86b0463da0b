/*
 * Checks a MIR object graph for consistency. Each type-specific validateMIRXxx method first calls
 * the validator for the type it extends, and every such chain ends in validateMIRObject, which
 * records the object in validatedObjects before any other work is done. Where a method tests an
 * element-type code, it then requires exactly one aggregation parent when getElementType() returns
 * that code, and logs a Consistency message if not. With the VALID_RECURSIVE bit set, a method
 * walks the object's owned children; with VALID_ALL_LINKS, it follows the object's references.
 * Both walks go through the inherited validate with parentOptional false, and the results are
 * combined with a non-short-circuit AND, so every reachable problem is logged even after the first
 * failure.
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
import MITI.sdk.MIRElementType;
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
import MITI.util.Log;
import MITI.util.Message;

import java.util.HashSet;
import java.util.Iterator;

/**
 * This class is intended to validate a MIR.
 * <p>
 * The validation is composed by two main parts:
 * </p>
 * <ul>
 * 	  <li><b>Structural validation:</b> checks that a model element has one and only one parent
 *            (aggregation assembly link). This check is not controlled by the options parameter.
 *        </li>
 *        <li><b>Other consistency:</b> validation of linked and owned model elements, enabled through the
 *            options parameter ({@link MIRValidation#VALID_ALL_LINKS}, {@link MIRValidation#VALID_RECURSIVE}).
 *        </li>
 * </ul>
 * @see MIRException
 */
class MIRValidate extends MIRValidateObject {
    /**
     * Holds the objects already visited by this instance. Only validateMIRObject adds to the set,
     * and because the field is private and nothing here removes entries, it only grows. Every
     * validator returns true at once for a member, which ends cycles such as an association
     * validating its roles while each role links back to the association. A reused instance
     * therefore reports anything seen in an earlier run as valid without logging it again.
     * Membership depends on the MIR objects' equals and hashCode, and the raw HashSet holds them
     * as plain Object.
     */
    private HashSet validatedObjects = new HashSet();

    /**
     * Hands the log to MIRValidateObject. The log, buildValidationName and validate used
     * throughout come from that superclass, so every Consistency message from this class ends up
     * in the log passed here.
     */
    MIRValidate(Log log) {
        super(log);
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAggregationRule(MIRAggregationRule execObj, int flags, boolean parentOptional)
            throws MIRException {
        // A hit means validateMIRObject already marked this object earlier in the same or an
        // earlier traversal. No checks run again, and true is returned; any failure from the first
        // visit was already folded into whichever result reached the object first.
        if (validatedObjects.contains(execObj))
            return true;

        // This call runs the MIRModelObject checks first and, at the bottom of the chain, marks
        // the object as visited. Any reference followed below that leads back to this rule
        // therefore stops at the visited check instead of recursing forever.
        boolean success = validateMIRModelObject(execObj, flags, parentOptional);

        // The parent count is tested only when the element-type code is exactly 83; an object
        // reporting any other code skips this block. Outcomes: 0 parents with parentOptional false
        // fails, 0 with true passes, 1 passes, and 2 or more fails even when parentOptional is
        // true.
        if (execObj.getElementType() == 83) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                // The message names the element type through MIRElementType.getName and the object
                // through the inherited buildValidationName. It uses the same two byte codes as
                // every other Consistency message in this class.
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 83) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 83) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        // The measure and the cube dimension association are each validated with parentOptional
        // false, so if this is the first path to reach one of them, a missing parent on it is
        // reported. Using &= instead of && means that once success is false, validate still runs
        // for the rest and logs their messages.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getMeasure() != null)
                success &= validate(execObj.getMeasure(), flags, false);
            if (execObj.getCubeDimensionAssociation() != null)
                success &= validate(execObj.getCubeDimensionAssociation(), flags, false);
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAliasClassifier(MIRAliasClassifier execObj, int flags, boolean parentOptional)
            throws MIRException {
        // The same early exit as every validator here: an object already visited counts as valid
        // and adds no messages.
        if (validatedObjects.contains(execObj))
            return true;

        // validateMIRClassifier walks features as owned children and classifier-map, SQL view
        // association and join role links, depending on the flags. This method adds only the
        // parent test.
        boolean success = validateMIRClassifier(execObj, flags, parentOptional);

        // The parentOptional flag only excuses a missing parent. With parentOptional true and two
        // parents, the second branch still sets success to false.
        if (execObj.getElementType() == 101) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 101) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 101) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        // Neither flag adds anything here: recursion and link following for an alias classifier
        // happen entirely inside validateMIRClassifier.
        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAliasFeature(MIRAliasFeature execObj, int flags, boolean parentOptional)
            throws MIRException {
        // Returns before touching the log if the object was reached before, so two references to
        // one alias feature produce at most one set of messages.
        if (validatedObjects.contains(execObj))
            return true;

        // validateMIRFeature follows the feature's type, classifier, feature maps and SQL view
        // attributes under VALID_ALL_LINKS. This method adds only the parent count test for code
        // 102.
        boolean success = validateMIRFeature(execObj, flags, parentOptional);

        // The parent check applies only when getElementType() returns 102. For any other code the
        // result is whatever the feature chain produced.
        if (execObj.getElementType() == 102) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 102) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 102) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        // Neither a missing parent nor an extra parent throws. Both only log a message and make
        // the result false.
        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAliasType(MIRAliasType execObj, int flags, boolean parentOptional)
            throws MIRException {
        // Early exit for an object that is already marked. This is the only place in this method
        // where the visited set is consulted.
        if (validatedObjects.contains(execObj))
            return true;

        // validateMIRType, under VALID_ALL_LINKS, walks this type's model, mapping model,
        // arguments, operations, alias types, features and expression nodes. Any of those that
        // lead back here stop at the visited check.
        boolean success = validateMIRType(execObj, flags, parentOptional);

        // The parent check is gated on code 6. A code-6 object at the top of a run with
        // parentOptional true may have no parent, but never two.
        if (execObj.getElementType() == 6) {
            int parentCount = execObj.getParentCount();
            
            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 6) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 6) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        // The aliased type is the one reference this method adds. When getAliasOfType() is null,
        // nothing is validated and success keeps its value.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getAliasOfType() != null)
                success &= validate(execObj.getAliasOfType(), flags, false);
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRArgument(MIRArgument execObj, int flags, boolean parentOptional)
            throws MIRException {
        // Skips objects that were already marked, so when an argument is reached both from its
        // operation and from its type, it is validated only the first time.
        if (validatedObjects.contains(execObj))
            return true;

	// validateMIRModelObject marks the argument first and then walks synonyms and model-object
	// links according to the flags.
	boolean success = validateMIRModelObject(execObj, flags, parentOptional);

        // Code 24 gates the exactly-one-parent rule. With parentOptional false, an argument that
        // has no owner is reported.
        if (execObj.getElementType() == 24) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 24) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 24) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        // Operation, type and parameterized class are checked separately. Each non-null one is
        // validated even if an earlier one failed, and the result is the AND of all three with the
        // parent check.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getOperation() != null)
                success &= validate(execObj.getOperation(), flags, false);
            if (execObj.getType() != null)
                success &= validate(execObj.getType(), flags, false);
            if (execObj.getParameterizedClass() != null)
                success &= validate(execObj.getParameterizedClass(), flags, false);
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRArtificialAttribute(MIRArtificialAttribute execObj, int flags, boolean parentOptional)
            throws MIRException {
        // The visited check comes before any delegation, so an artificial attribute that was
        // already seen costs a single set lookup.
        if (validatedObjects.contains(execObj))
            return true;

        // validateMIRAttribute runs the whole attribute chain and its link walks. Its own parent
        // check is gated on code 14, so for an object reporting 57 that check is skipped, and only
        // the check below can log a parent message for it.
        boolean success = validateMIRAttribute(execObj, flags, parentOptional);

        // Only code 57 reaches this test. Parent count 1 passes; 0 fails unless parentOptional is
        // true; 2 or more always fails.
        if (execObj.getElementType() == 57) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 57) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 57) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAssociation(MIRAssociation execObj, int flags, boolean parentOptional)
            throws MIRException {
        // Returns true for an association already visited, for example one reached again through a
        // role's getAssociation link.
        if (validatedObjects.contains(execObj))
            return true;

        // validateMIRRelationship adds nothing beyond validateMIRModelElement, so this gives the
        // model-element and model-object checks plus marking.
        boolean success = validateMIRRelationship(execObj, flags, parentOptional);

        // The parent rule applies only to objects whose code is 17.
        if (execObj.getElementType() == 17) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 17) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 17) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        // Roles are owned children here. Each one is validated with parentOptional false, so a
        // role without its aggregation parent is reported. When a role's link pass comes back to
        // this association, the association is already marked and returns true at once.
        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            for (Iterator iter = execObj.getAssociationRoleIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
        }

        // The associated class is a reference, not an owned child, so it is followed only under
        // VALID_ALL_LINKS. A null class is simply skipped.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getAssociatedClass() != null)
                success &= validate(execObj.getAssociatedClass(), flags, false);
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAssociationRole(MIRAssociationRole execObj, int flags, boolean parentOptional) 
            throws MIRException {
        // Skips a role that was already visited, which is what ends the
        // association-to-role-to-association loop.
        if (validatedObjects.contains(execObj))
            return true;

	// The role goes straight to validateMIRModelObject. No intermediate type's checks run for it.
	boolean success = validateMIRModelObject(execObj, flags, parentOptional);

        // The parent count test runs only for code 18.
        if (execObj.getElementType() == 18) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 18) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 18) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        // Qualifier attributes are treated as owned. Each is fully validated, including
        // validateMIRAttribute's own links, which point back here through
        // getQualifierOfAssociationRole and stop at the visited check.
        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            for (Iterator iter = execObj.getQualifierAttributeIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
        }

        // Four kinds of reference are followed: association, foreign key, associated class and
        // every grouping. An empty grouping iterator adds nothing, and a null single reference is
        // skipped rather than reported.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getAssociation() != null)
                success &= validate(execObj.getAssociation(), flags, false);
            if (execObj.getForeignKey() != null)
                success &= validate(execObj.getForeignKey(), flags, false);
            if (execObj.getAssociatedClass() != null)
                success &= validate(execObj.getAssociatedClass(), flags, false);
            for (Iterator iter = execObj.getGroupingIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAssociationRoleNameMap(MIRAssociationRoleNameMap execObj, int flags,
            boolean parentOptional) throws MIRException {
        // Early exit for an already-validated name map.
        if (validatedObjects.contains(execObj))
            return true;

	// Delegates to validateMIRModelObject for marking and the common synonym and link walks.
	boolean success = validateMIRModelObject(execObj, flags, parentOptional);

        // Code 19 enables the parent test. Other codes reach the link section with only the
        // model-object result.
        if (execObj.getElementType() == 19) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 19) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 19) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        // The foreign key and the source and destination attributes are each validated when
        // present. A map with all three null adds no link work at all.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getForeignKey() != null)
                success &= validate(execObj.getForeignKey(), flags, false);
            if (execObj.getDestinationAttribute() != null)
                success &= validate(execObj.getDestinationAttribute(), flags, false);
            if (execObj.getSourceAttribute() != null)
                success &= validate(execObj.getSourceAttribute(), flags, false);
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAttribute(MIRAttribute execObj, int flags, boolean parentOptional)
            throws MIRException {
        // An attribute can be reached from many directions (keys, index members, class maps,
        // groupings). This check makes sure it is validated once.
        if (validatedObjects.contains(execObj))
            return true;

	// validateMIRStructuralFeature simply forwards to validateMIRFeature, so this covers the
	// feature links, the model-object links and the element-level notes and property values.
	boolean success = validateMIRStructuralFeature(execObj, flags, parentOptional);

        // The code-14 parent test. A subtype whose code is not 14 skips it here and is checked by
        // its own method instead.
        if (execObj.getElementType() == 14) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 14) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 14) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        // One qualifier reference and eight inverse collections are followed. Each linked map,
        // index member, grouping, generalization, key and class map is validated in full with its
        // own links, so on a large model this attribute can pull in much of the graph, bounded
        // only by the visited set.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getQualifierOfAssociationRole() != null)
                success &= validate(execObj.getQualifierOfAssociationRole(), flags, false);
            for (Iterator iter = execObj.getDestinationOfAssociationRoleNameMapIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
            for (Iterator iter = execObj.getSourceOfAssociationRoleNameMapIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
            for (Iterator iter = execObj.getIndexMemberIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
            for (Iterator iter = execObj.getGroupingIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
            for (Iterator iter = execObj.getDiscriminatorOfGeneralizationIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
            for (Iterator iter = execObj.getKeyIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
            for (Iterator iter = execObj.getSourceOfClassMapIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
            for (Iterator iter = execObj.getDestinationOfClassMapIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAttributeMap(MIRAttributeMap execObj, int flags, boolean parentOptional)
            throws MIRException {
        // Early exit before the feature-map chain is repeated.
        if (validatedObjects.contains(execObj))
            return true;

        // validateMIRFeatureMap tests parents only for code 78, so for an object reporting 44 that
        // test is skipped. Its expression, classifier map and source and destination features are
        // still followed according to the flags.
        boolean success = validateMIRFeatureMap(execObj, flags, parentOptional);

        // Only code 44 reaches this parent test.
        if (execObj.getElementType() == 44) {
            int parentCount = execObj.getParentCount();
            
            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 44) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 44) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRBaseType(MIRBaseType execObj, int flags, boolean parentOptional)
            throws MIRException {
        // Returns true for an already-marked base type without further lookups.
        if (validatedObjects.contains(execObj))
            return true;

	// validateMIRConcreteType adds derived-type links on top of validateMIRType's links.
	boolean success = validateMIRConcreteType(execObj, flags, parentOptional);

        // The parent test for code 4. A base type with no parent passes only when parentOptional
        // is true.
        if (execObj.getElementType() == 4) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 4) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 4) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param flags The level of the desired validation.
     * @param parentOptional true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRBranchingNode(MIRBranchingNode execObj, int flags, boolean parentOptional)
            throws MIRException {
        // Expression trees can share nodes through next, previous and referenced links, so this
        // check keeps each branching node to a single visit.
        if (validatedObjects.contains(execObj))
            return true;

        // validateMIRParserNode adds nothing beyond validateMIRExpressionNode, which follows
        // twelve single node references under VALID_ALL_LINKS.
        boolean success = validateMIRParserNode(execObj, flags, parentOptional);

        // Parent rule for code 103.
        if (execObj.getElementType() == 103) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !parentOptional) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 103) +
                        ": '" + buildValidationName(execObj) +
                        "' must have a parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            } else if (parentCount > 1) {
                success = false;
                log.addMessage(new Message("Consistency: " +
                        MIRElementType.getName((short) 103) +
                        ": '" + buildValidationName(execObj) +
                        "' cannot have more than one parent (aggregation assembly link)",
                        (byte) 3,
                        (byte) 4));
            }
        }

        // The condition node and the list of expression nodes are owned children, validated with
        // parentOptional false. If a child's back reference leads here, the visited check ends it.
        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            if (execObj.getConditionExpressionNode() != null)
                success &= validate(execObj.getConditionExpressionNode(), flags, false);
            for (Iterator iter = execObj.getExpressionNodeIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), flags, false);
            }
        }

        return success;
    }


  /* -------------------------------------------------------------------------
   * MIRBusinessRule
   * ----------------------------------------------------------------------- */

  boolean validateMIRBusinessRule ( MIRBusinessRule object, int flags,
                                    boolean parentOptional )
      throws MIRException {

    // Holds the running result. It starts as the model-object result, is set to false by a parent
    // failure, and is then ANDed with each child and link result.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // This call marks the rule as visited before any child or link is followed.
    status = validateMIRModelObject( object, flags, parentOptional );


    // MIRBusinessRule-specific checks

    switch ( object.getElementType() ) {

      // A switch with a single case works like the if used elsewhere: for any other code no case
      // matches and no parent test is made.
      case 100 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = object.getParentCount();
        // With 0 parents this fails only when parentOptional is false, so a business rule passed
        // in as the root with parentOptional true may stand alone.
        if ( parentCount == 0 && ! parentOptional ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 100 )
              + ": '" + buildValidationName( object )
              + "' must have a parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        } else if ( parentCount > 1 ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 100 )
              + ": '" + buildValidationName( object )
              + "' cannot have more than one parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        }
        // Leaves the switch. There is no default branch, so unmatched codes do nothing here.
        break;

    }


    // Recursively validate owned elements
    // Aggregation, so owned elements should not have missing parents.
    if ( ( flags & MIRValidation.VALID_RECURSIVE ) != 0 ) {

      Iterator iter;
      // Holds each owned child as it is taken from the iterator, cast to MIRObject because the raw
      // Iterator yields Object.
      MIRObject subObject = null;

      // Type values are the rule's owned children. Each is validated with parentOptional false,
      // and validateMIRTypeValue links back to this rule through getBusinessRule, where the
      // visited check stops it.
      iter = object.getTypeValueIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      // The iterator is reused for the model-object links below; linkIn holds each one as it is
      // taken.
      Iterator iter;
      MIRObject linkIn = null;

      // Business rule -> Model
      if ( object.getModel() != null ) {
        // The model is validated as a link, not as an owner, and is skipped when getModel() is
        // null.
        status &= validate( object.getModel(), flags, false );
      }

      // Business rule -> Model objects
      iter = object.getModelObjectIterator();
      // Every model object attached to the rule is validated. An empty iterator leaves status
      // unchanged.
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    // True only if the model-object chain, the parent rule, every type value and every link all
    // passed.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRCandidateKey
   * ----------------------------------------------------------------------- */

  boolean validateMIRCandidateKey ( MIRCandidateKey object, int flags,
                                    boolean parentOptional )
      throws MIRException {

    // The running result, combined the same way as in the other validators.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRKey follows the key's index, associated class, destination key maps and
    // attributes under VALID_ALL_LINKS.
    status = validateMIRKey( object, flags, parentOptional );


    // MIRCandidateKey-specific checks

    switch ( object.getElementType() ) {

      // Matches only code 21; any other code skips the parent test.
      case 21 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = object.getParentCount();
        // Missing parent: reported only when parentOptional is false.
        if ( parentCount == 0 && ! parentOptional ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 21 )
              + ": '" + buildValidationName( object )
              + "' must have a parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        } else if ( parentCount > 1 ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 21 )
              + ": '" + buildValidationName( object )
              + "' cannot have more than one parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        }
        // Ends the single-case switch.
        break;

    }

    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      // Holds each foreign key taken from the iterator below.
      MIRObject linkIn = null;

      // Candidate key -> Primary of class
      if ( object.getPrimaryOfClass() != null ) {
        // The primary-of-class reference is validated only if present. A candidate key that is not
        // primary for any class skips it.
        status &= validate( object.getPrimaryOfClass(), flags, false );
      }

      // Candidate key -> Foreign keys
      iter = object.getForeignKeyIterator();
      // Foreign keys that point at this candidate key are walked. Each foreign key's own
      // getCandidateKey link leads back here and stops at the visited check.
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    // The AND of the key chain, the parent rule and every followed link.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClass
   * ----------------------------------------------------------------------- */

  boolean validateMIRClass ( MIRClass object, int flags,
                             boolean parentOptional )
      throws MIRException {

    // Running result for the class checks.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRClassifier validates every feature as an owned child under VALID_RECURSIVE,
    // before this method adds the class-specific children below.
    status = validateMIRClassifier( object, flags, parentOptional );


    // MIRClass-specific checks

    switch ( object.getElementType() ) {

      // The parent test runs only for code 13.
      case 13 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = object.getParentCount();
        // A class with no parent is reported only when parentOptional is false.
        if ( parentCount == 0 && ! parentOptional ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 13 )
              + ": '" + buildValidationName( object )
              + "' must have a parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        } else if ( parentCount > 1 ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 13 )
              + ": '" + buildValidationName( object )
              + "' cannot have more than one parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        }
        // Ends the switch; unmatched codes fall through with no parent test.
        break;

    }


    // Recursively validate owned elements
    // Aggregation, so owned elements should not have missing parents.
    if ( ( flags & MIRValidation.VALID_RECURSIVE ) != 0 ) {

      Iterator iter;
      // Reused for each owned child across the four collections below.
      MIRObject subObject = null;

      // Optional grouping
      if ( object.getGrouping() != null ) {
        // The optional grouping is owned, so it must itself have exactly one parent when reached
        // from here.
        status &= validate( object.getGrouping(), flags, false );
      }

      // Operations, arguments, indexes and keys are all owned. Each collection is walked
      // completely even after a failure, because status &= still calls validate.
      iter = object.getOperationIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

      iter = object.getArgumentIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

      iter = object.getIndexIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

      iter = object.getKeyIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      // Holds each referenced object across the seven collections walked below.
      MIRObject linkIn = null;

      // Class -> Primary candidate key
      if ( object.getPrimaryCandidateKey() != null ) {
        // Four single references come first (primary candidate key, association, class type,
        // mapping model), each skipped when null.
        status &= validate( object.getPrimaryCandidateKey(), flags, false );
      }

      // Class -> Association
      if ( object.getAssociation() != null ) {
        status &= validate( object.getAssociation(), flags, false );
      }

      // Class -> Class type
      if ( object.getClassType() != null ) {
        status &= validate( object.getClassType(), flags, false );
      }

      // Class -> Mapping model
      if ( object.getMappingModel() != null ) {
        status &= validate( object.getMappingModel(), flags, false );
      }

      // Class -> Supertype of generalizations
      iter = object.getSupertypeOfGeneralizationIterator();
      // Seven collections of references follow, each walked completely. A class with none of them
      // contributes only the single-reference results.
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Class -> Subtype of generalizations
      iter = object.getSubtypeOfGeneralizationIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Class -> Association roles
      iter = object.getAssociationRoleIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Class -> Realizations
      iter = object.getRealizationIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Class -> Dependencies
      iter = object.getDependencyIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Class -> Supplier of dependencies
      iter = object.getSupplierOfDependencyIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Class -> Specification of realizations
      iter = object.getSpecificationOfRealizationIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    // The AND of the classifier chain, the parent rule, all owned children and all references.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClassDiagram
   * ----------------------------------------------------------------------- */

  boolean validateMIRClassDiagram ( MIRClassDiagram object, int flags,
                                    boolean parentOptional )
      throws MIRException {

    // Running result for a class diagram.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRDiagram walks presentation elements under VALID_RECURSIVE and the design-package
    // and model-element links under VALID_ALL_LINKS.
    status = validateMIRDiagram( object, flags, parentOptional );


    // MIRClassDiagram-specific checks

    switch ( object.getElementType() ) {

      // Code 11 gates the only class-diagram-specific check.
      case 11 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = object.getParentCount();
        // A diagram with no parent fails unless parentOptional is true.
        if ( parentCount == 0 && ! parentOptional ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 11 )
              + ": '" + buildValidationName( object )
              + "' must have a parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        } else if ( parentCount > 1 ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 11 )
              + ": '" + buildValidationName( object )
              + "' cannot have more than one parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        }
        break;

    }

    // Nothing beyond the diagram chain and this parent rule is checked for a class diagram.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClassMap
   * ----------------------------------------------------------------------- */

  boolean validateMIRClassMap ( MIRClassMap object, int flags,
                                boolean parentOptional )
      throws MIRException {

    // Running result for a class map.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRClassifierMap tests parents only for code 76, so for an object reporting 42 that
    // test is skipped there, and at most one parent message can come from the check below.
    status = validateMIRClassifierMap( object, flags, parentOptional );


    // MIRClassMap-specific checks

    switch ( object.getElementType() ) {

      // Parent test for code 42.
      case 42 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = object.getParentCount();
        if ( parentCount == 0 && ! parentOptional ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 42 )
              + ": '" + buildValidationName( object )
              + "' must have a parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        } else if ( parentCount > 1 ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 42 )
              + ": '" + buildValidationName( object )
              + "' cannot have more than one parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        }
        break;

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      // Holds each attribute taken from the two iterators below.
      MIRObject linkIn = null;

      // Source attributes
      iter = object.getSourceAttributeIterator();
      // Source attributes are walked first, then destination attributes. Each attribute links back
      // to its class maps, and those links stop at the visited check.
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Destination attributes
      iter = object.getDestinationAttributeIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    // Combined result of the classifier-map chain, the parent rule and both attribute walks.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClassType
   * ----------------------------------------------------------------------- */

  boolean validateMIRClassType ( MIRClassType object, int flags,
                                 boolean parentOptional )
      throws MIRException {

    // Running result for a class type.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRType follows the type's model, mapping model and several inverse collections
    // under VALID_ALL_LINKS.
    status = validateMIRType( object, flags, parentOptional );


    // MIRClassType-specific checks

    switch ( object.getElementType() ) {

      // Parent test gated on code 66.
      case 66 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = object.getParentCount();
        if ( parentCount == 0 && ! parentOptional ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 66 )
              + ": '" + buildValidationName( object )
              + "' must have a parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        } else if ( parentCount > 1 ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 66 )
              + ": '" + buildValidationName( object )
              + "' cannot have more than one parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        }
        // Ends the switch.
        break;

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      // Optional associated class
      if ( object.getAssociatedClass() != null ) {
        // The associated class is the one extra reference. When it is null, nothing more is
        // validated.
        status &= validate( object.getAssociatedClass(), flags, false );
      }

    }

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClassifier
   * ----------------------------------------------------------------------- */

  boolean validateMIRClassifier ( MIRClassifier object, int flags,
                                  boolean parentOptional )
      throws MIRException {

    // Running result. The classifier itself has no parent rule here, so it only combines results.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRModelElement adds the design-package and diagram links to the model-object
    // checks.
    status = validateMIRModelElement( object, flags, parentOptional );


    // Recursively validate owned elements
    // Aggregation, so owned elements should not have missing parents.
    if ( ( flags & MIRValidation.VALID_RECURSIVE ) != 0 ) {

      // Features are the classifier's owned children. Each is validated with parentOptional false,
      // and each feature's getClassifier link leads back here and stops at the visited check.
      Iterator iter;
      MIRObject subObject = null;

      iter = object.getFeatureIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      // Holds each referenced object for the four collections below.
      MIRObject linkIn = null;

      // Source of classifier maps
      iter = object.getSourceOfClassifierMapIterator();
      // Classifier maps that use this classifier as source, then those that use it as destination,
      // then SQL view associations and join roles are walked in turn. An empty collection
      // contributes nothing.
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Destination of classifier maps
      iter = object.getDestinationOfClassifierMapIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Source of SQL view associations
      iter = object.getSourceOfSQLViewAssociationIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Associated join roles
      iter = object.getAssociatedJoinRoleIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    // The result for every classifier subtype includes this value, because each subtype validator
    // starts from it.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClassifierMap
   * ----------------------------------------------------------------------- */

  boolean validateMIRClassifierMap ( MIRClassifierMap object, int flags,
                                     boolean parentOptional )
      throws MIRException {

    // Running result for a classifier map.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRMappingObject is only the element chain, so this marks the map and handles notes,
    // property values and element links.
    status = validateMIRMappingObject( object, flags, parentOptional );


    // MIRClassifierMap-specific checks

    switch ( object.getElementType() ) {

      // Parent test for code 76. Subtypes reporting another code skip it here.
      case 76 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = object.getParentCount();
        if ( parentCount == 0 && ! parentOptional ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 76 )
              + ": '" + buildValidationName( object )
              + "' must have a parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        } else if ( parentCount > 1 ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 76 )
              + ": '" + buildValidationName( object )
              + "' cannot have more than one parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        }
        break;

    }


    // Recursively validate owned elements
    // Aggregation, so owned elements should not have missing parents.
    if ( ( flags & MIRValidation.VALID_RECURSIVE ) != 0 ) {

      // Holds each feature map taken from the iterator below.
      Iterator iter;
      MIRObject subObject = null;

      // Optional expression
      if ( object.getExpression() != null ) {
        // The expression is owned, so when it is reached from here it must have exactly one
        // parent. validateMIRExpression links back through getClassifierMap and stops at the
        // visited check.
        status &= validate( object.getExpression(), flags, false );
      }

      // Feature maps are owned children and are walked completely.
      iter = object.getFeatureMapIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      // Holds each source or destination classifier.
      MIRObject linkIn = null;

      // Optional transformation
      if ( object.getTransformation() != null ) {
        // The transformation is a reference and is skipped when null.
        status &= validate( object.getTransformation(), flags, false );
      }

      // Source classifiers
      iter = object.getSourceClassifierIterator();
      // Source and destination classifiers are walked in that order. Each classifier's map links
      // lead back here and end at the visited check.
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Destination classifiers
      iter = object.getDestinationClassifierIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    // The AND of the mapping-object chain, the parent rule, owned children and references.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRComponent
   * ----------------------------------------------------------------------- */

  boolean validateMIRComponent ( MIRComponent object, int flags,
                                 boolean parentOptional )
      throws MIRException {

    // Running result for a component.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRRepositoryObject is just the element chain, so a component gets marking, notes,
    // property values and element links.
    status = validateMIRRepositoryObject( object, flags, parentOptional );


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      // Holds each component reference taken from the two iterators below.
      MIRObject linkIn = null;

      // Referenced-by component
      iter = object.getReferencedByComponentIterator();
      // Components that reference this one, and components it references, are both walked. A
      // mutual reference between two components ends at the visited check on the second visit.
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Referenced component
      iter = object.getReferencedComponentIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    // Components have no parent rule at this level; product and version add their own.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRConcreteType
   * ----------------------------------------------------------------------- */

  boolean validateMIRConcreteType ( MIRConcreteType object, int flags,
                                    boolean parentOptional )
      throws MIRException {

    // Running result for a concrete type.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRType handles the common type references under VALID_ALL_LINKS.
    status = validateMIRType( object, flags, parentOptional );


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      // Holds each derived type taken from the iterator below.
      MIRObject linkIn = null;

      // Derived type
      iter = object.getDerivedTypeIterator();
      // Each derived type built on this concrete type is validated. validateMIRDerivedType links
      // back through getDerivedFromConcreteType, which ends at the visited check.
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    // The concrete-type level adds no parent rule.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRCondition
   * ----------------------------------------------------------------------- */

  boolean validateMIRCondition ( MIRCondition object, int flags,
                                 boolean parentOptional )
      throws MIRException {

    // Running result for a condition.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRStructuralFeature forwards to validateMIRFeature, so a condition gets the feature
    // links and nothing more of its own.
    status = validateMIRStructuralFeature( object, flags, parentOptional );


    // MIRCondition-specific checks

    switch ( object.getElementType() ) {

      // Parent test for code 84 only.
      case 84 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = object.getParentCount();
        // Fails with no parent unless parentOptional is true.
        if ( parentCount == 0 && ! parentOptional ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 84 )
              + ": '" + buildValidationName( object )
              + "' must have a parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        } else if ( parentCount > 1 ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 84 )
              + ": '" + buildValidationName( object )
              + "' cannot have more than one parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        }
        break;

    }

    // The structural-feature result combined with the parent rule.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRConstantNode
   * ----------------------------------------------------------------------- */

  boolean validateMIRConstantNode ( MIRConstantNode object, int flags,
                                    boolean parentOptional )
      throws MIRException {

    // Running result for a constant node.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRExpressionNode follows the node's type and up to eleven neighbouring nodes when
    // VALID_ALL_LINKS is set.
    status = validateMIRExpressionNode( object, flags, parentOptional );


    // MIRConstantNode-specific checks

    switch ( object.getElementType() ) {

      // Parent test for code 104.
      case 104 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = object.getParentCount();
        if ( parentCount == 0 && ! parentOptional ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 104 )
              + ": '" + buildValidationName( object )
              + "' must have a parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        } else if ( parentCount > 1 ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 104 )
              + ": '" + buildValidationName( object )
              + "' cannot have more than one parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        }
        break;

    }

    // A constant node has no children or references of its own beyond the expression-node chain.
    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRCube
   * ----------------------------------------------------------------------- */

  boolean validateMIRCube ( MIRCube object, int flags,
                            boolean parentOptional )
      throws MIRException {

    // Running result for a cube.
    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    // validateMIRClassifier first validates the cube's features and classifier-level links.
    status = validateMIRClassifier( object, flags, parentOptional );


    // MIRCube-specific checks

    switch ( object.getElementType() ) {

      // Parent test for code 85.
      case 85 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = object.getParentCount();
        if ( parentCount == 0 && ! parentOptional ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 85 )
              + ": '" + buildValidationName( object )
              + "' must have a parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        } else if ( parentCount > 1 ) {
          status = false;
          log.addMessage(
            new Message(
              "Consistency: "
              + MIRElementType.getName( (short) 85 )
              + ": '" + buildValidationName( object )
              + "' cannot have more than one parent (aggregation assembly link)",
              (byte) 3,
              (byte) 4 ) );
        }
        break;

    }


    // Recursively validate owned elements
    // Aggregation, so owned elements should not have missing parents.
    if ( ( flags & MIRValidation.VALID_RECURSIVE ) != 0 ) {

      Iterator iter;
      // Holds each cube dimension association taken from the iterator below.
      MIRObject subObject = null;

      // Cube dimension associations are owned. validateMIRCubeDimensionAssociation links back
      // through getCube, which stops at the visited check.
      iter = object.getCubeDimensionAssociationIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      // Holds each filter or join in the two reference walks below.
      MIRObject linkIn = null;

      // Filter
      iter = object.getFilterIterator();
      // Filters and joins are walked in turn; each filter's and join's getCubeIterator leads back
      // here.
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

      // Join
      iter = object.getJoinIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    // The AND of the classifier chain, the parent rule, the owned associations and the filter and
    // join links.
    return status;
  }


    /**
     * Validates a cube dimension association: marking and the model-object checks, the parent rule
     * for code 86, then under VALID_ALL_LINKS its cube, dimension and hierarchy references and
     * every aggregation rule, all with parentOptional false.
     */
    boolean validateMIRCubeDimensionAssociation(MIRCubeDimensionAssociation mircda, int flags, boolean parentOptional) throws MIRException {
        // Returns at once for an association already reached, for example from its cube and then
        // again from its dimension.
        if (validatedObjects.contains(mircda))
            return true;

        // Delegation marks the association before any link is followed.
        boolean ret_val = validateMIRModelObject(mircda, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mircda.getElementType() == 86) {
            // The number of aggregation parents; only the values 0, 1 and above 1 matter below.
            int assemblies = mircda.getParentCount();
            // With parentOptional true and 0 parents, neither branch fires and ret_val keeps the
            // model-object result.
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 86) + ": '" + buildValidationName(mircda) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                // Logged when there is more than one parent, whatever the value of parentOptional.
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 86) + ": '" + buildValidationName(mircda) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // Holds each single reference so that its getter is called only once per test and
            // validation.
            MIRObject mo               = null;
            // Declared before the loop below so it can serve as that loop's variable.
            Iterator agg_rule_iterator = null;

            // The assignment inside the condition both fetches and tests the cube; a null cube
            // skips validation.
            if ((mo = mircda.getCube()) != null)
                ret_val &= validate(mo, flags, false);

            if ((mo = mircda.getDimension()) != null)
                ret_val &= validate(mo, flags, false);

            if ((mo = mircda.getHierarchy()) != null)
                ret_val &= validate(mo, flags, false);

            // The loop body is empty; validation sits in the update clause, which runs after each
            // hasNext() that returns true. Each rule is therefore validated once, and the loop
            // ends when the iterator is exhausted; with no rules nothing runs.
            for (agg_rule_iterator = mircda.getAggregationRuleIterator(); agg_rule_iterator.hasNext(); ret_val &= validate((MIRObject) agg_rule_iterator.next(), flags, false));
        }

        // Combined result of marking, the parent rule and the four kinds of reference.
        return ret_val;
    }

    /**
     * Validates a data attribute: the structural-feature chain plus the exactly-one-parent rule
     * for code 105. It adds no children or references of its own.
     */
    boolean validateMIRDataAttribute(MIRDataAttribute mirda, int flags, boolean parentOptional) throws MIRException {
        // An attribute already visited returns true with no new messages.
        if (validatedObjects.contains(mirda))
            return true;

        // validateMIRStructuralFeature forwards to validateMIRFeature, which supplies all of this
        // attribute's link checks.
        boolean ret_val = validateMIRStructuralFeature(mirda, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mirda.getElementType() == 105) {
            // Only objects reporting 105 have their parent count tested here.
            int assemblies = mirda.getParentCount();
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 105) + ": '" + buildValidationName(mirda) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 105) + ": '" + buildValidationName(mirda) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        // The feature-chain result, made false by either parent error.
        return ret_val;
    }

    /**
     * Validates a data movement format: the mapping-format chain plus the parent rule for code 37.
     */
    boolean validateMIRDataMovementFormat(MIRDataMovementFormat mirdmf, int flags, boolean parentOptional) throws MIRException {
        // Early exit for a format already reached, for example through a version's format list.
        if (validatedObjects.contains(mirdmf))
            return true;

        // validateMIRMappingFormat tests parents only for code 81, so for an object reporting 37
        // the test below is the one that applies. Its mapping model and model-format links are
        // still followed.
        boolean ret_val = validateMIRMappingFormat(mirdmf, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mirdmf.getElementType() == 37) {
            // Parent count for code 37.
            int assemblies = mirdmf.getParentCount();
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 37) + ": '" + buildValidationName(mirdmf) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 37) + ": '" + buildValidationName(mirdmf) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        // No references beyond those the mapping-format chain already followed.
        return ret_val;
    }

    /**
     * Validates a data package: the package chain plus, under VALID_ALL_LINKS, every model object
     * in the package. It has no parent rule at this level; its subtypes each add one.
     */
    boolean validateMIRDataPackage(MIRDataPackage mirdp, int flags, boolean parentOptional) throws MIRException {
        // Skips packages that were already visited.
        if (validatedObjects.contains(mirdp))
            return true;

        // validateMIRPackage walks child packages and the parent-package link.
        boolean ret_val = validateMIRPackage(mirdp, flags, parentOptional);

        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // Declared before the loop because the loop keeps its validation in the update clause.
            Iterator model_element_iterator = null;

            // Each model object is validated with parentOptional false. validateMIRModelObject
            // links back through getDataPackage and stops at the visited check.
            for (model_element_iterator = mirdp.getModelObjectIterator(); model_element_iterator.hasNext(); ret_val &= validate((MIRObject) model_element_iterator.next(), flags, false));
        }

        // The package-chain result ANDed with every model-object result.
        return ret_val;
    }

    /**
     * Validates a data set: the classifier chain, the parent rule for code 106 and an optional
     * transformation link.
     */
    boolean validateMIRDataSet(MIRDataSet mirds, int flags, boolean parentOptional) throws MIRException {
        // Early exit for an already-marked data set.
        if (validatedObjects.contains(mirds))
            return true;

        // validateMIRClassifier supplies the feature children and the classifier-level links.
        boolean ret_val = validateMIRClassifier(mirds, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mirds.getElementType() == 106) {
            // Parent count, used only when the code is 106.
            int assemblies = mirds.getParentCount();
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 106) + ": '" + buildValidationName(mirds) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 106) + ": '" + buildValidationName(mirds) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        // The nested ifs need both the VALID_ALL_LINKS bit and a non-null transformation before
        // validate is called. validateMIRTransformation walks its data sets under VALID_RECURSIVE,
        // which leads back here.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
            if (mirds.getTransformation() != null)
                ret_val &= validate(mirds.getTransformation(), flags, false);

        // Combined data-set result.
        return ret_val;
    }

    /**
     * Validates a database catalog: the data-package chain plus the parent rule for code 74.
     */
    boolean validateMIRDatabaseCatalog(MIRDatabaseCatalog mirdc, int flags, boolean parentOptional) throws MIRException {
        // Returns true for a catalog already visited.
        if (validatedObjects.contains(mirdc))
            return true;

        // Through validateMIRDataPackage this also validates every model object in the catalog
        // when links are enabled.
        boolean ret_val = validateMIRDataPackage(mirdc, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mirdc.getElementType() == 74) {
            // Parent test for code 74.
            int assemblies = mirdc.getParentCount();
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 74) + ": '" + buildValidationName(mirdc) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 74) + ": '" + buildValidationName(mirdc) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        // The catalog adds nothing beyond the data-package checks and this parent rule.
        return ret_val;
    }

    /**
     * Validates a database schema: the data-package chain plus the parent rule for code 72.
     */
    boolean validateMIRDatabaseSchema(MIRDatabaseSchema mirds, int flags, boolean parentOptional) throws MIRException {
        // Early exit before the package chain is repeated.
        if (validatedObjects.contains(mirds))
            return true;

        // The data-package chain supplies child packages, the parent package and model-object
        // links.
        boolean ret_val = validateMIRDataPackage(mirds, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mirds.getElementType() == 72) {
            // Parent test for code 72.
            int assemblies = mirds.getParentCount();
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 72) + ": '" + buildValidationName(mirds) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 72) + ": '" + buildValidationName(mirds) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        // The schema result is the data-package result combined with its parent rule.
        return ret_val;
    }

    /**
     * Validates a delimiter node: the parser-node chain, the parent rule for code 107 and its
     * owned expression nodes.
     */
    boolean validateMIRDelimiterNode(MIRDelimiterNode mirdn, int flags, boolean parentOptional) throws MIRException {
        // Skips a node already reached through a neighbour's link.
        if (validatedObjects.contains(mirdn))
            return true;

        // validateMIRParserNode adds nothing to validateMIRExpressionNode, whose links include
        // getDelimiterNode from the other side.
        boolean ret_val = validateMIRParserNode(mirdn, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mirdn.getElementType() == 107) {
            // Parent count, tested only for code 107.
            int assemblies = mirdn.getParentCount();
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 107) + ": '" + buildValidationName(mirdn) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 107) + ": '" + buildValidationName(mirdn) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // Declared outside the loop so the for header can assign and test it.
            Iterator expression_iterator = null;

            // Each owned expression node is validated in the update clause, once per element and
            // in iterator order.
            for (expression_iterator = mirdn.getExpressionNodeIterator(); expression_iterator.hasNext(); ret_val &= validate((MIRObject) expression_iterator.next(), flags, false));
        }

        // The AND of the node chain, the parent rule and all owned expression nodes.
        return ret_val;
    }

    /**
     * Validates a dependency: the relationship chain, the parent rule for code 40, and its client
     * and supplier classes.
     */
    boolean validateMIRDependency(MIRDependency mird, int flags, boolean parentOptional) throws MIRException {
        // Early exit for a dependency already visited, for example through a class's dependency
        // list.
        if (validatedObjects.contains(mird))
            return true;

        // validateMIRRelationship contributes the model-element checks.
        boolean ret_val = validateMIRRelationship(mird, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mird.getElementType() == 40) {
            // Parent test for code 40.
            int assemblies = mird.getParentCount();
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 40) + ": '" + buildValidationName(mird) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 40) + ": '" + buildValidationName(mird) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // Reused for the client and then the supplier, each fetched once.
            MIRObject classifier_object = null;

            // The client class's dependency iterator leads back to this dependency and stops at
            // the visited check.
            if ((classifier_object = mird.getClientClass()) != null)
                ret_val &= validate(classifier_object, flags, false);

            // The supplier is validated separately, so a failing client does not stop the supplier
            // check.
            if ((classifier_object = mird.getSupplierClass()) != null)
                ret_val &= validate(classifier_object, flags, false);
        }

        // Combined result for the dependency and both ends.
        return ret_val;
    }

    /**
     * Validates a derived type: the concrete-type chain, the parent rule for code 5, owned type
     * values, and the references to the base concrete type and to enumerated type maps.
     */
    boolean validateMIRDerivedType(MIRDerivedType mirdt, int flags, boolean parentOptional) throws MIRException {
        // Skips a derived type already reached.
        if (validatedObjects.contains(mirdt))
            return true;

        // validateMIRConcreteType walks this type's own derived types as links, before the checks
        // below.
        boolean ret_val = validateMIRConcreteType(mirdt, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mirdt.getElementType() == 5) {
            // Parent count for code 5. Subtypes with another code skip this test here.
            int assemblies = mirdt.getParentCount();
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 5) + ": '" + buildValidationName(mirdt) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 5) + ": '" + buildValidationName(mirdt) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // The loop variable for the type-value walk below.
            Iterator type_value_iterator = null;

            // Type values are owned and validated in the update clause. Each type value links back
            // through getDerivedType, where the visited check stops it.
            for (type_value_iterator = mirdt.getTypeValueIterator(); type_value_iterator.hasNext(); ret_val &= validate((MIRObject) type_value_iterator.next(), flags, false));
        }

        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // Shared by the two enumerated-type-map walks below.
            Iterator temp_iterator   = null;

            // The concrete type this is derived from is validated when set.
            if (mirdt.getDerivedFromConcreteType() != null)
                ret_val &= validate(mirdt.getDerivedFromConcreteType(), flags, false);

            // Maps that use this type as source, then those that use it as destination, are
            // walked; those maps point back here through getSourceDerivedType and
            // getDestinationDerivedType.
            for (temp_iterator = mirdt.getSourceOfEnumeratedTypeMapIterator(); temp_iterator.hasNext();)
                ret_val &= validate((MIRObject) temp_iterator.next(), flags, false);

            for (temp_iterator = mirdt.getDestinationOfEnumeratedTypeMapIterator(); temp_iterator.hasNext();)
                ret_val &= validate((MIRObject) temp_iterator.next(), flags, false);
        }

        // The AND of every part above.
        return ret_val;
    }

    /**
     * Validates a design package: the package chain, the parent rule for code 9, five owned
     * collections, and the default diagram and imported model objects as references.
     */
    boolean validateMIRDesignPackage(MIRDesignPackage mirdp, int flags, boolean parentOptional) throws MIRException {
        // Returns true for a design package already visited.
        if (validatedObjects.contains(mirdp))
            return true;

        // validateMIRPackage first walks child packages and the parent package.
        boolean ret_val = validateMIRPackage(mirdp, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mirdp.getElementType() == 9) {
            // Parent test for code 9.
            int assemblies = mirdp.getParentCount();
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 9) + ": '" + buildValidationName(mirdp) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 9) + ": '" + buildValidationName(mirdp) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // One iterator variable is reused across the five owned collections below.
            Iterator object_iterator     = null;

            // Diagrams, model elements, stored procedures, transformation tasks and transformation
            // activities are each walked in full, in that order. Each of them links back through
            // its own getDesignPackage, which stops at the visited check.
            for (object_iterator = mirdp.getDiagramIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), flags, false));
            for (object_iterator = mirdp.getModelElementIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), flags, false));
            for (object_iterator = mirdp.getStoredProcedureIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), flags, false));
            for (object_iterator = mirdp.getTransformationTaskIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), flags, false));
            for (object_iterator = mirdp.getTransformationActivityIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), flags, false));
        }

        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The default diagram is a reference; it is validated here even if it was also visited
            // as an owned diagram, in which case it returns true at once.
            if (mirdp.getDefaultDiagram() != null)
                ret_val &= validate(mirdp.getDefaultDiagram(), flags, false);

            // Imported model objects are references, not children, so their parents belong
            // elsewhere. They are still validated with parentOptional false when this is the first
            // path to them.
            Iterator temp_iterator = mirdp.getImportedModelObjectIterator();
            while (temp_iterator.hasNext())
                ret_val &= validate((MIRObject) temp_iterator.next(), flags, false);
        }

        // Combined design-package result.
        return ret_val;
    }

    /**
     * Validates a diagram: the model-object chain, owned presentation elements, and links to the
     * design package, to the package it is default for, and to its model elements. There is no
     * parent rule at this level.
     */
    boolean validateMIRDiagram(MIRDiagram mird, int flags, boolean parentOptional) throws MIRException {
        // Early exit for a diagram already reached.
        if (validatedObjects.contains(mird))
            return true;

        // Marks the diagram before its presentation elements link back to it.
        boolean ret_val = validateMIRModelObject(mird, flags, parentOptional);

        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // The loop variable for the presentation-element walk.
            Iterator presentation_iterator = null;

            // Each presentation element is owned and validated in the update clause;
            // validateMIRPresentationElement links back through getDiagram.
            for (presentation_iterator = mird.getPresentationElementIterator(); presentation_iterator.hasNext(); ret_val &= validate((MIRObject) presentation_iterator.next(), flags, false));
        }

        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // Holds the default-of-design-package reference so that its getter is called once.
            MIRObject mmo           = null;
            // The loop variable for the model-element walk below.
            Iterator model_iterator = null;

            // The owning design package is followed as a link.
            if (mird.getDesignPackage() != null)
                ret_val &= validate(mird.getDesignPackage(), flags, false);

            // If this diagram is some package's default, that package is validated as well.
            if ((mmo = mird.getDefaultOfDesignPackage()) != null)
                ret_val &= validate(mmo, flags, false);

            // Model elements shown on the diagram are validated; their getDiagramIterator leads
            // back here.
            for (model_iterator = mird.getModelElementIterator(); model_iterator.hasNext(); ret_val &= validate((MIRObject) model_iterator.next(), flags, false));
        }

        // Combined diagram result.
        return ret_val;
    }

    /**
     * Validates a dimension: the classifier chain, the parent rule for code 87, owned hierarchies
     * and levels, and links to the default hierarchy, cube dimension associations and joins.
     */
    boolean validateMIRDimension(MIRDimension mird, int flags, boolean parentOptional) throws MIRException {
        // Returns true for a dimension already visited.
        if (validatedObjects.contains(mird))
            return true;

        // validateMIRClassifier validates the dimension's features first.
        boolean ret_val = validateMIRClassifier(mird, flags, parentOptional);

        // Check for an assembly collection constraint
        if (mird.getElementType() == 87) {
            // Parent test for code 87.
            int assemblies = mird.getParentCount();
            if (assemblies == 0 && !parentOptional) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 87) + ": '" + buildValidationName(mird) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 87) + ": '" + buildValidationName(mird) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // Reused across the hierarchy and level walks.
            Iterator object_iterator     = null;

            // Hierarchies are owned; each links back through getDimension and
            // getDefaultOfDimension.
            for (object_iterator = mird.getHierarchyIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), flags, false));
            // Levels are owned; each level's getDimension link leads back here.
            for (object_iterator = mird.getLevelIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), flags, false));
        }

        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // Reused across the two reference walks below.
            Iterator temp_iterator = null;

            // The default hierarchy is usually already visited as an owned hierarchy, in which
            // case this call returns true at once.
            if (mird.getDefaultHierarchy() != null)
                ret_val &= validate(mird.getDefaultHierarchy(), flags, false);

            // Cube dimension associations, then joins, are walked as references.
            for (temp_iterator = mird.getCubeDimensionAssociationIterator(); temp_iterator.hasNext(); ret_val &= validate((MIRObject) temp_iterator.next(), flags, false));
            for (temp_iterator = mird.getJoinIterator(); temp_iterator.hasNext(); ret_val &= validate((MIRObject) temp_iterator.next(), flags, false));
        }

        // Combined dimension result.
        return ret_val;
    }


/**
 * Validates a dimension attribute: the structural-feature chain, the parent rule for code 88, and
 * links to the attribute it describes, its level attributes and the attributes that describe it.
 */
boolean validateMIRDimensionAttribute(MIRDimensionAttribute	obj, int flags, boolean parentOptional) throws MIRException
{
// The initial true is the value returned for an already-visited attribute; otherwise it is
// overwritten by the chain result.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// Delegation marks the attribute before its links are followed.
	valid = validateMIRStructuralFeature(obj, flags, parentOptional);
	// Parent test for code 88.
	if (obj.getElementType() == 88)
	{
	// i is the parent count; the two branches below cover 0 and more than 1.
	int i = obj.getParentCount();
		if ((i == 0) && (!parentOptional))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)88) + ": '" + buildValidationName(obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)88) + ": '" + buildValidationName(obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	// References are followed only with VALID_ALL_LINKS; there are no owned children here.
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    // The attribute this one is descriptive of, when it is set.
	    if (obj.getDescriptiveOfDimensionAttribute() != null)
	    {
		    valid &= validate(obj.getDescriptiveOfDimensionAttribute(), flags, false);
	    }
	    // Level attributes linked to this dimension attribute; each level attribute's
	    // getDimensionAttribute leads back here.
	    for (Iterator it = obj.getLevelAttributeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	    // Attributes that are descriptive of this one; their getDescriptiveOfDimensionAttribute
	    // links point back here.
	    for (Iterator it = obj.getDescriptiveDimensionAttributeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	// Combined result.
	return valid;
}


/**
 * Validates a directory: the repository-object chain, the parent rule for code 28, and its owned
 * products and property element type scopes.
 */
boolean validateMIRDirectory(MIRDirectory	obj, int flags, boolean parentOptional) throws MIRException
{
// Returned unchanged if the directory was already visited.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// validateMIRRepositoryObject adds only the element checks and marking.
	valid = validateMIRRepositoryObject(obj, flags, parentOptional);
	// Parent test for code 28.
	if (obj.getElementType() == 28)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!parentOptional))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)28) + ": '" + buildValidationName(obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)28) + ": '" + buildValidationName(obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	// A directory's only walks are owned ones; it follows no references of its own.
	if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
	{
	    // Products are owned; each product's getDirectory link leads back here.
	    for (Iterator it = obj.getProductIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	    // Property element type scopes are owned; each links back through getDirectory.
	    for (Iterator it = obj.getPropertyElementTypeScopeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	// Combined directory result.
	return valid;
}


/**
 * Validates a drill path: the model-element chain, the parent rule for code 108, owned level
 * associations, and links to its top and bottom level associations.
 */
boolean validateMIRDrillPath(MIRDrillPath	obj, int flags, boolean parentOptional) throws MIRException
{
// The value returned for an already-visited path.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// Delegation marks the drill path before its associations link back to it.
	valid = validateMIRModelElement(obj, flags, parentOptional);
	// Parent test for code 108.
	if (obj.getElementType() == 108)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!parentOptional))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)108) + ": '" + buildValidationName(obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)108) + ": '" + buildValidationName(obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	// Owned drill path level associations are walked with parentOptional false.
	if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
	{
	    for (Iterator it = obj.getDrillPathLevelAssociationIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    // Top, then bottom, level associations are walked as references. These are usually among
	    // the owned ones already, so they return true at once.
	    for (Iterator it = obj.getTopDrillPathLevelAssociationIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	    for (Iterator it = obj.getBottomDrillPathLevelAssociationIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	// Combined drill-path result.
	return valid;
}


/**
 * Validates a drill path level association: the model-object chain, the parent rule for code 109,
 * and links to its drill path, level, top and bottom drill paths and level associations.
 */
boolean validateMIRDrillPathLevelAssociation(MIRDrillPathLevelAssociation	obj, int flags, boolean parentOptional) throws MIRException
{
// The result for an association that was already visited.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// Marks the association before its drill path is followed, so the drill path's own walk back
	// here ends immediately.
	valid = validateMIRModelObject(obj, flags, parentOptional);
	// Parent test for code 109.
	if (obj.getElementType() == 109)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!parentOptional))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)109) + ": '" + buildValidationName(obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)109) + ": '" + buildValidationName(obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	// Four single references and one collection are followed; each null reference is skipped.
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    if (obj.getDrillPath() != null)
	    {
		    valid &= validate(obj.getDrillPath(), flags, false);
	    }
	    if (obj.getLevel() != null)
	    {
		    valid &= validate(obj.getLevel(), flags, false);
	    }
	    if (obj.getTopOfDrillPath() != null)
	    {
		    valid &= validate(obj.getTopOfDrillPath(), flags, false);
	    }
	    if (obj.getBottomOfDrillPath() != null)
	    {
		    valid &= validate(obj.getBottomOfDrillPath(), flags, false);
	    }
	    // Level associations linked to this one are validated in turn.
	    for (Iterator it = obj.getLevelAssociationIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	// Combined result.
	return valid;
}


/**
 * Validates the element level shared by nearly every chain: marks the object via
 * validateMIRObject, walks owned notes and property values, and follows element name parts and
 * element nodes that reference it. It has no parent rule.
 */
boolean validateMIRElement(MIRElement	obj, int flags, boolean parentOptional) throws MIRException
{
// The result for an element that was already visited.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// This is the step that adds the object to validatedObjects; every check after it, here and in
	// the calling validators, runs with the object already marked.
	valid = validateMIRObject((MIRObject)obj, flags, parentOptional);
	// Notes and property values are owned, so when reached from here they must have exactly one
	// parent.
	if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
	{
	    // Each note links back through getElement, which stops at the visited check.
	    for (Iterator it = obj.getNoteIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	    // Each property value links back through its own getElement.
	    for (Iterator it = obj.getPropertyValueIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	// References into expression structures that name this element.
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    // Element name parts that reference this element.
	    for (Iterator it = obj.getReferencedByElementNamePartIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	    // Element nodes that point at this element; validateMIRElementNode links back through
	    // getElement.
	    for (Iterator it = obj.getElementNodeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	// The element-level result that every chain through here passes up.
	return valid;
}


/**
 * Validates an element name part: marking through validateMIRObject, the parent rule for code 110,
 * and links to its element node and referenced elements.
 */
boolean validateMIRElementNamePart(MIRElementNamePart	obj, int flags, boolean parentOptional) throws MIRException
{
// Returned if this name part was already visited.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// Goes straight to validateMIRObject, skipping the element-level walks, so this object's own
	// notes and property values are not examined.
	valid = validateMIRObject((MIRObject)obj, flags, parentOptional);
	// Parent test for code 110.
	if (obj.getElementType() == 110)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!parentOptional))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)110) + ": '" + buildValidationName(obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)110) + ": '" + buildValidationName(obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    // The owning element node is followed as a link when present.
	    if (obj.getElementNode() != null)
	    {
		    valid &= validate(obj.getElementNode(), flags, false);
	    }
	    // Each referenced element is validated; its referenced-by iterator leads back here.
	    for (Iterator it = obj.getReferencedElementIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	// Combined result.
	return valid;
}


/**
 * Validates an element node: the expression-node chain, the parent rule for code 111, owned
 * element name parts, and the element it refers to.
 */
boolean validateMIRElementNode(MIRElementNode	obj, int flags, boolean parentOptional) throws MIRException
{
// Returned for an element node that was already visited.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// validateMIRExpressionNode follows the neighbouring node references before the node-specific
	// checks.
	valid = validateMIRExpressionNode((MIRExpressionNode)obj, flags, parentOptional);
	// Parent test for code 111.
	if (obj.getElementType() == 111)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!parentOptional))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)111) + ": '" + buildValidationName(obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)111) + ": '" + buildValidationName(obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	// Name parts are owned; each links back through getElementNode.
	if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
	{
	    for (Iterator it = obj.getElementNamePartIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    // The referenced element is validated; its element-node iterator leads back here.
	    if (obj.getElement() != null)
	    {
		    valid &= validate(obj.getElement(), flags, false);
	    }
	}
	// Combined result.
	return valid;
}


/**
 * Validates an enumerated attribute map: the feature-map chain, the parent rule for code 46, and
 * the enumerated type map it belongs to.
 */
boolean validateMIREnumeratedAttributeMap(MIREnumeratedAttributeMap	obj, int flags, boolean parentOptional) throws MIRException
{
// Returned when the map was already visited.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// validateMIRFeatureMap tests parents only for code 78, so for an object reporting 46 only the
	// test below applies.
	valid = validateMIRFeatureMap(obj, flags, parentOptional);
	// Parent test for code 46.
	if (obj.getElementType() == 46)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!parentOptional))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)46) + ": '" + buildValidationName(obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)46) + ": '" + buildValidationName(obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    // The enumerated type map is followed as a link; its attribute-map iterator leads back
	    // here.
	    if (obj.getEnumeratedTypeMap() != null)
	    {
		    valid &= validate(obj.getEnumeratedTypeMap(), flags, false);
	    }
	}
	// Combined result.
	return valid;
}


/**
 * Validates an enumerated type map: the classifier-map chain, the parent rule for code 47, its
 * source and destination derived types, and its attribute maps.
 */
boolean validateMIREnumeratedTypeMap(MIREnumeratedTypeMap	obj, int flags, boolean parentOptional) throws MIRException
{
// Returned for a map already visited.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// validateMIRClassifierMap tests parents for code 76 only, so an object reporting 47 gets just
	// the test below.
	valid = validateMIRClassifierMap(obj, flags, parentOptional);
	// Parent test for code 47.
	if (obj.getElementType() == 47)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!parentOptional))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)47) + ": '" + buildValidationName(obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)47) + ": '" + buildValidationName(obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    // Source and destination derived types are each validated when set.
	    if (obj.getSourceDerivedType() != null)
	    {
		    valid &= validate(obj.getSourceDerivedType(), flags, false);
	    }
	    if (obj.getDestinationDerivedType() != null)
	    {
		    valid &= validate(obj.getDestinationDerivedType(), flags, false);
	    }
	    // Attribute maps are walked as references here, not as owned children.
	    for (Iterator it = obj.getEnumeratedAttributeMapIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	// Combined result.
	return valid;
}


/**
 * Validates an expression: the element chain, the parent rule for code 112, owned statement nodes,
 * and links to the classifier map or feature map that uses it.
 */
boolean validateMIRExpression(MIRExpression	obj, int flags, boolean parentOptional) throws MIRException
{
// Returned for an expression already visited.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// The element chain marks the expression before statement nodes link back to it.
	valid = validateMIRElement((MIRElement)obj, flags, parentOptional);
	// Parent test for code 112.
	if (obj.getElementType() == 112)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!parentOptional))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)112) + ": '" + buildValidationName(obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)112) + ": '" + buildValidationName(obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	// Statement nodes are owned; each links back through getExpression.
	if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
	{
	    for (Iterator it = obj.getStatementNodeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    // The classifier map and the feature map are both followed when set; each owns its
	    // expression in its own walk, which stops at the visited check.
	    if (obj.getClassifierMap() != null)
	    {
		    valid &= validate(obj.getClassifierMap(), flags, false);
	    }
	    if (obj.getFeatureMap() != null)
	    {
		    valid &= validate(obj.getFeatureMap(), flags, false);
	    }
	}
	// Combined result.
	return valid;
}


/**
 * Validates the expression-node level: the element chain plus, under VALID_ALL_LINKS, the node's
 * type and up to eleven neighbouring or owning nodes. It has no parent rule and no owned children
 * of its own.
 */
boolean validateMIRExpressionNode(MIRExpressionNode	obj, int flags, boolean parentOptional) throws MIRException
{
// Returned for a node already visited.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// Marks the node so that the many bidirectional node references below end at the visited
	// check.
	valid = validateMIRElement((MIRElement)obj, flags, parentOptional);
	// Every reference below is independent and skipped when null; with VALID_ALL_LINKS clear, only
	// the element chain runs.
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    // The node's type; validateMIRType walks expression nodes back to here.
	    if (obj.getType() != null)
	    {
		    valid &= validate(obj.getType(), flags, false);
	    }
	    if (obj.getOperationNode() != null)
	    {
		    valid &= validate(obj.getOperationNode(), flags, false);
	    }
	    if (obj.getPredicateNode() != null)
	    {
		    valid &= validate(obj.getPredicateNode(), flags, false);
	    }
	    // Left-of and right-of operator references pair with validateMIROperatorNode's owned left
	    // and right children.
	    if (obj.getLeftOfOperatorNode() != null)
	    {
		    valid &= validate(obj.getLeftOfOperatorNode(), flags, false);
	    }
	    if (obj.getRightOfOperatorNode() != null)
	    {
		    valid &= validate(obj.getRightOfOperatorNode(), flags, false);
	    }
	    // Condition-of and plain branching references pair with validateMIRBranchingNode's owned
	    // condition and expression nodes.
	    if (obj.getConditionOfBranchingNode() != null)
	    {
		    valid &= validate(obj.getConditionOfBranchingNode(), flags, false);
	    }
	    if (obj.getBranchingNode() != null)
	    {
		    valid &= validate(obj.getBranchingNode(), flags, false);
	    }
	    if (obj.getDelimiterNode() != null)
	    {
		    valid &= validate(obj.getDelimiterNode(), flags, false);
	    }
	    if (obj.getStatementNode() != null)
	    {
		    valid &= validate(obj.getStatementNode(), flags, false);
	    }
	    // The previous and next links form a chain; the visited set keeps a long chain from being
	    // walked twice.
	    if (obj.getPreviousExpressionNode() != null)
	    {
		    valid &= validate(obj.getPreviousExpressionNode(), flags, false);
	    }
	    if (obj.getNextExpressionNode() != null)
	    {
		    valid &= validate(obj.getNextExpressionNode(), flags, false);
	    }
	    if (obj.getReferencedByStatementNode() != null)
	    {
		    valid &= validate(obj.getReferencedByStatementNode(), flags, false);
	    }
	}
	// Combined result.
	return valid;
}


/**
 * Validates the feature level: the model-object chain plus, under VALID_ALL_LINKS, the feature's
 * type and classifier and the feature maps and SQL view attributes that refer to it. It has no
 * parent rule.
 */
boolean validateMIRFeature(MIRFeature	obj, int flags, boolean parentOptional) throws MIRException
{
// Returned for a feature already visited.
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	// Marks the feature before its classifier, whose own walk owns this feature, is followed.
	valid = validateMIRModelObject(obj, flags, parentOptional);
	// Only references here; nothing is walked as owned.
	if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    // The type is validated when set; validateMIRType walks features back to here.
	    if (obj.getType() != null)
	    {
		    valid &= validate(obj.getType(), flags, false);
	    }
	    // The owning classifier is followed as a link, so a feature validated on its own still
	    // pulls in its classifier.
	    if (obj.getClassifier() != null)
	    {
		    valid &= validate(obj.getClassifier(), flags, false);
	    }
	    // Feature maps with this feature as source, then as destination, then SQL view attributes
	    // sourced from it.
	    for (Iterator it = obj.getSourceOfFeatureMapIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	    for (Iterator it = obj.getDestinationOfFeatureMapIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	    for (Iterator it = obj.getSourceOfSQLViewAttributeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), flags, false);
	    }
	}
	// Combined feature result.
	return valid;
}


    /**
     * Validates a MIRFeatureMap object
     * @param pFeatureMap the MIRFeatureMap object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRFeatureMap(MIRFeatureMap pFeatureMap, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pFeatureMap))
		{
			// True for an already-visited map, so it adds nothing new.
			return true;
		}

		// check MIRMappingObject
		boolean ok = validateMIRMappingObject(pFeatureMap, flags, parentOptional);

		// consistency checking : parent feature map
		if (pFeatureMap.getElementType() == 78)
		{
			// Number of aggregation parents; only code 78 reaches here.
			int count = pFeatureMap.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Missing parent with parentOptional false.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 78) + ": \'" +
					buildValidationName(pFeatureMap) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// More than one parent, reported regardless of parentOptional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 78) + ": \'" +
					buildValidationName(pFeatureMap) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
            if(pFeatureMap.getExpression() != null)
    			ok &= validate(pFeatureMap.getExpression(), flags, false);
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			MIRObject eachObject=null;
			// The owning classifier map is a reference here; its feature-map walk owns this map
			// and returns at the visited check.
			if(pFeatureMap.getClassifierMap() != null)
    			ok &= validate(pFeatureMap.getClassifierMap(), flags, false);

			//inverse objects
			for (Iterator i = pFeatureMap.getSourceFeatureIterator(); i.hasNext();)
			{
				// Each source feature is validated; validateMIRFeature links back through
				// getSourceOfFeatureMapIterator.
				eachObject = (MIRObject)i.next();
				ok &= validate(eachObject, flags, false);
			}

			for (Iterator i = pFeatureMap.getDestinationFeatureIterator(); i.hasNext();)
			{
				// Destination features are walked after the sources, with the same variable.
				eachObject = (MIRObject)i.next();
				ok &= validate(eachObject, flags, false);
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRFileFormat object
     * @param pFileFormat the MIRFileFormat object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRFileFormat(MIRFileFormat pFileFormat, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pFileFormat))
		{
			// True for a file format that was already visited.
			return true;
		}

		// check MIRFormat
		boolean ok = validateMIRFormat(pFileFormat, flags, parentOptional);

		// consistency checking : parent file format
		if (pFileFormat.getElementType() == 34)
		{
			// Parent count for code 34 only.
			int count = pFileFormat.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Fails when the file format has no parent and the caller did not make the parent
				// optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 34) + ": \'" +
					buildValidationName(pFileFormat) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// Two or more parents always fail.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 34) + ": \'" +
					buildValidationName(pFileFormat) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRFilter object
     * @param pFilter the MIRFilter object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRFilter(MIRFilter pFilter, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pFilter))
		{
			// True for a filter already visited.
			return true;
		}

		// check MIRClassifier
		boolean ok = validateMIRClassifier(pFilter, flags, parentOptional);

		// consistency checking : parent filter
		if (pFilter.getElementType() == 89)
		{
			// Parent count for code 89.
			int count = pFilter.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Missing parent with parentOptional false.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 89) + ": \'" +
					buildValidationName(pFilter) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// Too many parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 89) + ": \'" +
					buildValidationName(pFilter) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//inverse objects
			MIRObject eachObject=null;
			// Cubes using this filter are followed; each cube's filter iterator leads back here.
			for (Iterator i = pFilter.getCubeIterator(); i.hasNext();)
			{
				eachObject = (MIRObject)i.next();
				ok &= validate(eachObject, flags, false);
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRForeignKey object
     * @param pForeignKey the MIRForeignKey object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRForeignKey(MIRForeignKey pForeignKey, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pForeignKey))
		{
			// True for a foreign key already visited.
			return true;
		}

		// check MIRKey
		boolean ok = validateMIRKey(pForeignKey, flags, parentOptional);

		// consistency checking : parent key
		if (pForeignKey.getElementType() == 22)
		{
			// Parent count for code 22; validateMIRKey has no parent rule of its own.
			int count = pForeignKey.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Missing parent, reported only when parentOptional is false.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 22) + ": \'" +
					buildValidationName(pForeignKey) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// More than one parent, reported in all cases.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 22) + ": \'" +
					buildValidationName(pForeignKey) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
			MIRObject eachMIRAssociationRoleNameMap = null;
			// Association role name maps are owned by the foreign key; each links back through
			// getForeignKey.
			for (Iterator i = pForeignKey.getAssociationRoleNameMapIterator(); i.hasNext();)
			{
				// Each map is validated with parentOptional false, so an orphaned map shows up
				// here.
				eachMIRAssociationRoleNameMap = (MIRObject)i.next();
				ok &= validate(eachMIRAssociationRoleNameMap, flags, false);
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pForeignKey.getAssociationRole() != null)
    			ok &= validate(pForeignKey.getAssociationRole(), flags, false);
			// The candidate key this foreign key refers to; its foreign-key iterator leads back
			// here.
			if(pForeignKey.getCandidateKey() != null)
    			ok &= validate(pForeignKey.getCandidateKey(), flags, false);
			// The generalization, when set; its foreign-key iterator also leads back here.
			if(pForeignKey.getGeneralization() != null)
    			ok &= validate(pForeignKey.getGeneralization(), flags, false);
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRFormat object
     * @param pFormat the MIRFormat object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRFormat(MIRFormat pFormat, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pFormat))
		{
			// True for a format already visited.
			return true;
		}

		// check MIRRepositoryObject
		boolean ok = validateMIRRepositoryObject(pFormat, flags, parentOptional);

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pFormat.getVersion() != null)
    			ok &= validate(pFormat.getVersion(), flags, false);
			// The version that has this format as its default, and the version that has it as its
			// original, are validated besides the version reached through getVersion. All three
			// may be the same object, in which case the later calls return true at once.
			if(pFormat.getDefaultOfVersion() != null)
    			ok &= validate(pFormat.getDefaultOfVersion(), flags, false);
			// When there is no original-of version, nothing is validated for it.
			if(pFormat.getOriginalOfVersion() != null)
    			ok &= validate(pFormat.getOriginalOfVersion(), flags, false);
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRGeneralization object
     * @param pGeneralization the MIRGeneralization object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRGeneralization(MIRGeneralization pGeneralization, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pGeneralization))
		{
			// True for a generalization already visited.
			return true;
		}

		// check MIRRelationship
		boolean ok = validateMIRRelationship(pGeneralization, flags, parentOptional);

		// consistency checking : parent generalization
		if (pGeneralization.getElementType() == 16)
		{
			// Parent count for code 16.
			int count = pGeneralization.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 16) + ": \'" +
					buildValidationName(pGeneralization) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 16) + ": \'" +
					buildValidationName(pGeneralization) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//inverse objects
			MIRObject eachForeignKey=null;
			// Foreign keys linked to this generalization are validated first.
			for (Iterator i = pGeneralization.getForeignKeyIterator(); i.hasNext();)
			{
				// Each foreign key's getGeneralization leads back here.
				eachForeignKey = (MIRObject)i.next();
				ok &= validate(eachForeignKey, flags, false);
			}

			MIRObject eachSupertypeClass=null;
			// Supertype classes; each class's supertype-of-generalization iterator points back
			// here.
			for (Iterator i = pGeneralization.getSupertypeClassIterator(); i.hasNext();)
			{
				eachSupertypeClass = (MIRObject)i.next();
				ok &= validate(eachSupertypeClass, flags, false);
			}

			MIRObject eachSubtypeClass=null;
			// Subtype classes, walked the same way.
			for (Iterator i = pGeneralization.getSubtypeClassIterator(); i.hasNext();)
			{
				eachSubtypeClass = (MIRObject)i.next();
				ok &= validate(eachSubtypeClass, flags, false);
			}

			MIRObject eachDiscriminatorAttribute=null;
			// Discriminator attributes; validateMIRAttribute walks generalizations back to here.
			for (Iterator i = pGeneralization.getDiscriminatorAttributeIterator(); i.hasNext();)
			{
				eachDiscriminatorAttribute = (MIRObject)i.next();
				ok &= validate(eachDiscriminatorAttribute, flags, false);
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRGrouping object
     * @param pGrouping the MIRGrouping object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRGrouping(MIRGrouping pGrouping, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pGrouping))
		{
			// True for a grouping already visited.
			return true;
		}

		// check MIRModelObject
		boolean ok = validateMIRModelObject(pGrouping, flags, parentOptional);

		// consistency checking : parent grouping
		if (pGrouping.getElementType() == 65)
		{
			// Parent count for code 65.
			int count = pGrouping.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 65) + ": \'" +
					buildValidationName(pGrouping) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 65) + ": \'" +
					buildValidationName(pGrouping) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
			MIRObject eachChildGrouping = null;
			// Child groupings are owned; each links back through getParentGrouping. Nested
			// groupings are validated depth first.
			for (Iterator i = pGrouping.getChildGroupingIterator(); i.hasNext();)
			{
				// Each child is cast from the raw iterator before validation.
				eachChildGrouping = (MIRObject)i.next();
				ok &= validate(eachChildGrouping, flags, false);
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pGrouping.getAssociatedClass() != null)
    			ok &= validate(pGrouping.getAssociatedClass(), flags, false);
			// The parent grouping, when present; if it was reached first, this returns at the
			// visited check.
			if(pGrouping.getParentGrouping() != null)
    			ok &= validate(pGrouping.getParentGrouping(), flags, false);
			// The leaf association role, and then the leaf attribute, are each validated when set.
			if(pGrouping.getLeafAssociationRole() != null)
    			ok &= validate(pGrouping.getLeafAssociationRole(), flags, false);
			if(pGrouping.getLeafAttribute() != null)
    			ok &= validate(pGrouping.getLeafAttribute(), flags, false);
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRHierarchy object
     * @param pHierarchy the MIRHierarchy object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRHierarchy(MIRHierarchy pHierarchy, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pHierarchy))
		{
			// True for a hierarchy already visited.
			return true;
		}

		// check MIRModelObject
		boolean ok = validateMIRModelObject(pHierarchy, flags, parentOptional);

		// consistency checking : parent hierarchy
		if (pHierarchy.getElementType() == 90)
		{
			// Parent count for code 90.
			int count = pHierarchy.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 90) + ": \'" +
					buildValidationName(pHierarchy) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 90) + ": \'" +
					buildValidationName(pHierarchy) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
			MIRObject eachHierarchyLevelAssociation = null;
			// Hierarchy level associations are owned; each links back through getHierarchy.
			for (Iterator i = pHierarchy.getHierarchyLevelAssociationIterator(); i.hasNext();)
			{
				// Each association is validated with parentOptional false.
				eachHierarchyLevelAssociation = (MIRObject)i.next();
				ok &= validate(eachHierarchyLevelAssociation, flags, false);
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pHierarchy.getDimension() != null)
    			ok &= validate(pHierarchy.getDimension(), flags, false);
			// The dimension this hierarchy is default for, besides the one it belongs to; both may
			// be the same object.
			if(pHierarchy.getDefaultOfDimension() != null)
    			ok &= validate(pHierarchy.getDefaultOfDimension(), flags, false);
			// The top level association is usually among the owned ones and then returns at once.
			if(pHierarchy.getTopHierarchyLevelAssociation() != null)
    			ok &= validate(pHierarchy.getTopHierarchyLevelAssociation(), flags, false);
			//inverse objects
			MIRObject eachCubeDimensionAssociation=null;
			// Cube dimension associations naming this hierarchy.
			for (Iterator i = pHierarchy.getCubeDimensionAssociationIterator(); i.hasNext();)
			{
				eachCubeDimensionAssociation = (MIRObject)i.next();
				ok &= validate(eachCubeDimensionAssociation, flags, false);
			}

			MIRObject eachBottomHierarchyLevelAssociation=null;
			// Bottom level associations, walked as references.
			for (Iterator i = pHierarchy.getBottomHierarchyLevelAssociationIterator(); i.hasNext();)
			{
				eachBottomHierarchyLevelAssociation = (MIRObject)i.next();
				ok &= validate(eachBottomHierarchyLevelAssociation, flags, false);
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRHierarchyLevelAssociation object
     * @param pHierarchyLevelAssociation the MIRHierarchyLevelAssociation object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRHierarchyLevelAssociation(MIRHierarchyLevelAssociation pHierarchyLevelAssociation, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pHierarchyLevelAssociation))
		{
			// True for an association already visited.
			return true;
		}

		// check MIRModelObject
		boolean ok = validateMIRModelObject(pHierarchyLevelAssociation, flags, parentOptional);

		// consistency checking : parent hierarchy level association
		if (pHierarchyLevelAssociation.getElementType() == 91)
		{
			// Parent count for code 91.
			int count = pHierarchyLevelAssociation.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 91) + ": \'" +
					buildValidationName(pHierarchyLevelAssociation) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 91) + ": \'" +
					buildValidationName(pHierarchyLevelAssociation) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pHierarchyLevelAssociation.getHierarchy() != null)
    			ok &= validate(pHierarchyLevelAssociation.getHierarchy(), flags, false);
			// The level, when set; its hierarchy-level-association iterator leads back here.
			if(pHierarchyLevelAssociation.getLevel() != null)
    			ok &= validate(pHierarchyLevelAssociation.getLevel(), flags, false);
			// The hierarchies this association is top or bottom of are validated when set.
			if(pHierarchyLevelAssociation.getTopOfHierarchy() != null)
    			ok &= validate(pHierarchyLevelAssociation.getTopOfHierarchy(), flags, false);
			if(pHierarchyLevelAssociation.getBottomOfHierarchy() != null)
    			ok &= validate(pHierarchyLevelAssociation.getBottomOfHierarchy(), flags, false);
			//inverse objects
			MIRObject eachLevelAssociation=null;
			// Level associations linked to this one are walked last.
			for (Iterator i = pHierarchyLevelAssociation.getLevelAssociationIterator(); i.hasNext();)
			{
				eachLevelAssociation = (MIRObject)i.next();
				ok &= validate(eachLevelAssociation, flags, false);
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRIndex object
     * @param pIndex the MIRIndex object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRIndex(MIRIndex pIndex, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pIndex))
		{
			// True for an index already visited.
			return true;
		}

		// check MIRModelObject
		boolean ok = validateMIRModelObject(pIndex, flags, parentOptional);

		// consistency checking : parent index
		if (pIndex.getElementType() == 51)
		{
			// Parent count for code 51.
			int count = pIndex.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 51) + ": \'" +
					buildValidationName(pIndex) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 51) + ": \'" +
					buildValidationName(pIndex) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
			MIRObject eachIndexMember = null;
			// Index members are owned; each links back through getIndex.
			for (Iterator i = pIndex.getIndexMemberIterator(); i.hasNext();)
			{
				// Each member is validated with parentOptional false.
				eachIndexMember = (MIRObject)i.next();
				ok &= validate(eachIndexMember, flags, false);
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pIndex.getAssociatedClass() != null)
    			ok &= validate(pIndex.getAssociatedClass(), flags, false);
			// The key backing the index, when set; validateMIRKey links back through getIndex.
			if(pIndex.getKey() != null)
    			ok &= validate(pIndex.getKey(), flags, false);
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRIndexMember object
     * @param pIndexMember the MIRIndexMember object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRIndexMember(MIRIndexMember pIndexMember, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pIndexMember))
		{
			// True for an index member already visited.
			return true;
		}

		// check MIRModelObject
		boolean ok = validateMIRModelObject(pIndexMember, flags, parentOptional);

		// consistency checking : parent index member
		if (pIndexMember.getElementType() == 52)
		{
			// Parent count for code 52.
			int count = pIndexMember.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 52) + ": \'" +
					buildValidationName(pIndexMember) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 52) + ": \'" +
					buildValidationName(pIndexMember) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pIndexMember.getAttribute() != null)
    			ok &= validate(pIndexMember.getAttribute(), flags, false);
			// The index is validated as a reference too; it is normally the owner and already
			// marked.
			if(pIndexMember.getIndex() != null)
    			ok &= validate(pIndexMember.getIndex(), flags, false);
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRJoin object
     * @param pJoin the MIRJoin object
     * @param flags validation flags (recursive and/or link validation)
     * @param parentOptional whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRJoin(MIRJoin pJoin, int flags, boolean parentOptional) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pJoin))
		{
			// True for a join already visited.
			return true;
		}

		// check MIRClassifier
		boolean ok = validateMIRClassifier(pJoin, flags, parentOptional);

		// consistency checking : parent join
		if (pJoin.getElementType() == 92)
		{
			// Parent count for code 92.
			int count = pJoin.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !parentOptional)
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 92) + ": \'" +
					buildValidationName(pJoin) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 92) + ": \'" +
					buildValidationName(pJoin) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
			MIRObject eachJoinRole = null;
			// Join roles are owned; each links back through getJoin.
			for (Iterator i = pJoin.getJoinRoleIterator(); i.hasNext();)
			{
				// Each role is validated with parentOptional false.
				eachJoinRole = (MIRObject)i.next();
				ok &= validate(eachJoinRole, flags, false);
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//inverse objects
			MIRObject eachObject=null;
			// Cubes using this join are validated, then dimensions using it; the one variable
			// serves both walks.
			for (Iterator i = pJoin.getCubeIterator(); i.hasNext();)
			{
				eachObject = (MIRObject)i.next();
				ok &= validate(eachObject, flags, false);
			}

			// Dimensions whose join iterator leads back here.
			for (Iterator i = pJoin.getDimensionIterator(); i.hasNext();)
			{
				eachObject = (MIRObject)i.next();
				ok &= validate(eachObject, flags, false);
			}
		}

		// done
		return ok;
	}


    /**
     * Validates a join role: the model-object chain, the parent rule for code 93, and its join and
     * classifier.
     */
    boolean validateMIRJoinRole(MIRJoinRole joinRole, int flags, boolean parentOptional)
        throws MIRException {
        // True for a role already visited.
        if (validatedObjects.contains(joinRole)) {
            return true;
        }
        // Delegation marks the role before its join is followed.
        boolean isValid = validateMIRModelObject(joinRole, flags, parentOptional);
        // Parent test for code 93.
        if (joinRole.getElementType() == 93) {
            int owningRoleCount = joinRole.getParentCount();
            // Missing parent unless optional.
            if (owningRoleCount == 0 && (!parentOptional)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 93) + ": \'"+
                    buildValidationName(joinRole) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                // The nested else-if behaves exactly like an else if: more than one parent always
                // fails.
                if (owningRoleCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 93) + ": \'"+
                        buildValidationName(joinRole) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        // The join and the classifier are each validated when set.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (joinRole.getJoin() != null) {
                isValid &= validate(joinRole.getJoin(), flags, false);
            }
            if (joinRole.getClassifier() != null) {
                isValid &= validate(joinRole.getClassifier(), flags, false);
            }
        }
        // Combined result.
        return isValid;
    }

    /**
     * Validates the key level: the model-object chain plus, under VALID_ALL_LINKS, its index,
     * associated class, destination key maps and attributes. It has no parent rule; candidate and
     * foreign keys add one.
     */
    boolean validateMIRKey(MIRKey key, int flags, boolean parentOptional)
        throws MIRException {
        // True for a key already visited.
        if (validatedObjects.contains(key)) {
            return true;
        }
        // Marks the key before any of its links are followed.
        boolean isValid = validateMIRModelObject(key, flags, parentOptional);
        // Only references at this level; a key owns no children here.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (key.getIndex() != null) {
                isValid &= validate(key.getIndex(), flags, false);
            }
            if (key.getAssociatedClass() != null) {
                isValid &= validate(key.getAssociatedClass(), flags, false);
            }
            // Key maps that have this key as their destination; validateMIRKeyMap links back
            // through getDestinationKey.
            Iterator keyMapIterator = key.getDestinationOfKeyMapIterator();
            while (keyMapIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)keyMapIterator.next(), flags, false);
            }

            // Attributes forming the key; each attribute's key iterator leads back here.
            Iterator attributeIterator = key.getAttributeIterator();
            while (attributeIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)attributeIterator.next(), flags, false);
            }
        }
        // Combined key-level result.
        return isValid;
    }

    /**
     * Validates a key map: the feature-map chain, the parent rule for code 43, and links to its
     * destination key, child and parent key maps, and source model objects.
     */
    boolean validateMIRKeyMap(MIRKeyMap keyMap, int flags, boolean parentOptional)
        throws MIRException {
        // True for a key map already visited.
        if (validatedObjects.contains(keyMap)) {
            return true;
        }
        // validateMIRFeatureMap tests parents for code 78 only, so an object reporting 43 gets
        // just the test below.
        boolean isValid = validateMIRFeatureMap(keyMap, flags, parentOptional);
        // Parent test for code 43.
        if (keyMap.getElementType() == 43) {
            int owningMapCount = keyMap.getParentCount();
            // Missing parent unless optional.
            if (owningMapCount == 0 && (!parentOptional)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 43) + ": \'"+
                    buildValidationName(keyMap) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                // Two or more parents.
                if (owningMapCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 43) + ": \'"+
                        buildValidationName(keyMap) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        // Four kinds of reference, each walked completely.
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (keyMap.getDestinationKey() != null) {
                isValid &= validate(keyMap.getDestinationKey(), flags, false);
            }
            // Child key maps, then parent key maps; a map that lists the other in both directions
            // ends at the visited check.
            Iterator keyMapIterator = keyMap.getChildKeyMapIterator();
            while (keyMapIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)keyMapIterator.next(), flags, false);
            }
            keyMapIterator = keyMap.getParentKeyMapIterator();
            while (keyMapIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)keyMapIterator.next(), flags, false);
            }
            // Source model objects; validateMIRModelObject links back through
            // getSourceOfKeyMapIterator.
            keyMapIterator = keyMap.getSourceModelObjectIterator();
            while (keyMapIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)keyMapIterator.next(), flags, false);
            }
        }
        // Combined result.
        return isValid;
    }

    /**
     * Validates a level: the classifier chain, the parent rule for code 94, the owned level key
     * and parent-of-level associations, and links to the dimension and to three kinds of level
     * association.
     */
    boolean validateMIRLevel(MIRLevel level, int flags, boolean parentOptional)
        throws MIRException {
        // True for a level already visited.
        if (validatedObjects.contains(level)) {
            return true;
        }
        // validateMIRClassifier validates the level's features first.
        boolean isValid = validateMIRClassifier(level, flags, parentOptional);
        // Parent test for code 94.
        if (level.getElementType() == 94) {
            int owningLevelCount = level.getParentCount();
            // Missing parent unless optional.
            if (owningLevelCount == 0 && (!parentOptional)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 94) + ": \'"+
                    buildValidationName(level) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                // Two or more parents.
                if (owningLevelCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 94) + ": \'"+
                        buildValidationName(level) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // The fully qualified type is the same Iterator imported at the top.
            java.util.Iterator o = null;
            // The level key is owned; validateMIRLevelKey links back through getLevel.
            if (level.getLevelKey() != null) {
                isValid &= validate(level.getLevelKey(), flags, false);
            }
            // Level associations in which this level is the parent are owned here; each links back
            // through getParentLevel.
            o = level.getParentOfLevelAssociationIterator();
            while (o.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)o.next(), flags, false);
            }
        }
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The dimension is followed as a link; its level walk owns this level.
            if (level.getDimension() != null) {
                isValid &= validate(level.getDimension(), flags, false);
            }
            // Hierarchy level associations, then associations where this level is the child, then
            // drill path level associations.
            Iterator laIterator = level.getHierarchyLevelAssociationIterator();
            while (laIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)laIterator.next(), flags, false);
            }
            laIterator = level.getChildOfLevelAssociationIterator();
            while (laIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)laIterator.next(), flags, false);
            }
            laIterator = level.getDrillPathLevelAssociationIterator();
            while (laIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)laIterator.next(), flags, false);
            }
        }
        // Combined level result.
        return isValid;
    }

    /**
     * Validates a level association: the model-object chain, the parent rule for code 138, and
     * links to its parent and child levels and related hierarchy and drill path associations.
     */
    boolean validateMIRLevelAssociation(MIRLevelAssociation levelAssoc, int flags, boolean parentOptional)
        throws MIRException {
        // True for an association already visited.
        if (validatedObjects.contains(levelAssoc)) {
            return true;
        }
        // Marks the association before its levels link back to it.
        boolean isValid = validateMIRModelObject(levelAssoc, flags, parentOptional);
        // Parent test for code 138.
        if (levelAssoc.getElementType() == 138) {
            int owningLevelAssocCount = levelAssoc.getParentCount();
            // Missing parent unless optional.
            if (owningLevelAssocCount == 0 && (!parentOptional)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 138) + ": \'"+
                    buildValidationName(levelAssoc) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                // Two or more parents.
                if (owningLevelAssocCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 138) + ": \'"+
                        buildValidationName(levelAssoc) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // Parent level, then child level, each validated when set.
            if (levelAssoc.getParentLevel() != null) {
                isValid &= validate(levelAssoc.getParentLevel(), flags, false);
            }
            if (levelAssoc.getChildLevel() != null) {
                isValid &= validate(levelAssoc.getChildLevel(), flags, false);
            }
            // Hierarchy level associations, then drill path level associations, that refer to this
            // one.
            Iterator associationIterator = levelAssoc.getHierarchyLevelAssociationIterator();
            while (associationIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)associationIterator.next(), flags, false);
            }
            associationIterator = levelAssoc.getDrillPathLevelAssociationIterator();
            while (associationIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)associationIterator.next(), flags, false);
            }
        }
        // Combined result.
        return isValid;
    }

    /**
     * Validates a level attribute: the structural-feature chain, the parent rule for code 95, and
     * its level key and dimension attribute.
     */
    boolean validateMIRLevelAttribute(MIRLevelAttribute levelAttribute, int flags, boolean parentOptional)
        throws MIRException {
        // True for a level attribute already visited.
        if (validatedObjects.contains(levelAttribute)) {
            return true;
        }
        // validateMIRStructuralFeature forwards to validateMIRFeature for type, classifier and map
        // links.
        boolean isValid = validateMIRStructuralFeature(levelAttribute, flags, parentOptional);
        // Parent test for code 95.
        if (levelAttribute.getElementType() == 95) {
            int owningLevelAttCount = levelAttribute.getParentCount();
            // Missing parent unless optional.
            if (owningLevelAttCount == 0 && (!parentOptional)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 95) + ": \'"+
                    buildValidationName(levelAttribute) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                // Two or more parents.
                if (owningLevelAttCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 95) + ": \'"+
                        buildValidationName(levelAttribute) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The level key, then the dimension attribute, each validated when set; both link back
            // to this attribute.
            if (levelAttribute.getLevelKey() != null) {
                isValid &= validate(levelAttribute.getLevelKey(), flags, false);
            }
            if (levelAttribute.getDimensionAttribute() != null) {
                isValid &= validate(levelAttribute.getDimensionAttribute(), flags, false);
            }
        }
        // Combined result.
        return isValid;
    }

    /**
     * Validates a level key: the model-object chain, the parent rule for code 96, and its level
     * and level attributes.
     */
    boolean validateMIRLevelKey(MIRLevelKey levelKey, int flags, boolean parentOptional)
        throws MIRException {
        // True for a level key already visited.
        if (validatedObjects.contains(levelKey)) {
            return true;
        }
        // Marks the key before its level, which owns it, is followed.
        boolean isValid = validateMIRModelObject(levelKey, flags, parentOptional);
        // Parent test for code 96.
        if (levelKey.getElementType() == 96) {
            int owningLevelKeyCount = levelKey.getParentCount();
            // Missing parent unless optional.
            if (owningLevelKeyCount == 0 && (!parentOptional)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 96) + ": \'"+
                    buildValidationName(levelKey) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                // Two or more parents.
                if (owningLevelKeyCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 96) + ": \'"+
                        buildValidationName(levelKey) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The level, normally already marked as this key's owner.
            if (levelKey.getLevel() != null) {
                isValid &= validate(levelKey.getLevel(), flags, false);
            }
            // Level attributes in the key; each links back through getLevelKey.
            Iterator laIterator = levelKey.getLevelAttributeIterator();
            while (laIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)laIterator.next(), flags, false);
            }
        }
        // Combined result.
        return isValid;
    }

    /**
     * Validates a mapping format: the metadata-format chain, the parent rule for code 81, the
     * owned mapping model, and its source and destination model formats.
     */
    boolean validateMIRMappingFormat(MIRMappingFormat mappingFormat, int flags, boolean parentOptional)
        throws MIRException {
        // True for a format already visited.
        if (validatedObjects.contains(mappingFormat)) {
            return true;
        }
        // validateMIRMetadataFormat forwards to validateMIRFormat for version links.
        boolean isValid = validateMIRMetadataFormat(mappingFormat, flags, parentOptional);
        // Parent test for code 81; subtypes reporting another code are tested in their own
        // methods.
        if (mappingFormat.getElementType() == 81) {
            int owningMapFormatCount = mappingFormat.getParentCount();
            // Missing parent unless optional.
            if (owningMapFormatCount == 0 && (!parentOptional)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 81) + ": \'"+
                    buildValidationName(mappingFormat) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                // Two or more parents.
                if (owningMapFormatCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 81) + ": \'"+
                        buildValidationName(mappingFormat) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // The mapping model is owned by the format; validateMIRMappingModel links back through
            // getMappingFormat.
            if (mappingFormat.getMappingModel() != null) {
                isValid &= validate(mappingFormat.getMappingModel(), flags, false);
            }

        }
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // Reused for the source and destination walks below.
            Iterator modelFormatIterator = null;
            // Source model formats; validateMIRModelFormat links back through
            // getSourceOfMappingFormatIterator.
            modelFormatIterator = mappingFormat.getSourceModelFormatIterator();
            while (modelFormatIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)modelFormatIterator.next(), flags, false);
            }

            // Destination model formats, walked the same way.
            modelFormatIterator = mappingFormat.getDestinationModelFormatIterator();
            while (modelFormatIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)modelFormatIterator.next(), flags, false);
            }
        }
        // Combined result.
        return isValid;
    }

    /**
     * Validates a mapping model: the mapping-object chain, the parent rule for code 80, five owned
     * parts, and its mapping format.
     */
    boolean validateMIRMappingModel(MIRMappingModel mappingModel, int flags, boolean parentOptional)
        throws MIRException {
        // True for a mapping model already visited.
        if (validatedObjects.contains(mappingModel)) {
            return true;
        }
        // validateMIRMappingObject is the element chain, which marks the model.
        boolean isValid = validateMIRMappingObject(mappingModel, flags, parentOptional);
        // Parent test for code 80.
        if (mappingModel.getElementType() == 80) {
            int owningMapModelCount = mappingModel.getParentCount();
            // Missing parent unless optional.
            if (owningMapModelCount == 0 && (!parentOptional)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 80) + ": \'"+
                    buildValidationName(mappingModel) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                // Two or more parents.
                if (owningMapModelCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 80) + ": \'"+
                        buildValidationName(mappingModel) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // Reused for the three owned collections below.
            Iterator omIterator = null;
            // The variable class and the metadata origin are owned single children, each validated
            // when set.
            if (mappingModel.getVariableClass() != null) {
                isValid &= validate(mappingModel.getVariableClass(), flags, false);
            }
            if (mappingModel.getMetadataOrigin() != null) {
                isValid &= validate(mappingModel.getMetadataOrigin(), flags, false);
            }
            // Transformations, property element type scopes and types are owned collections,
            // walked in that order.
            omIterator = mappingModel.getTransformationIterator();
            while (omIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)omIterator.next(), flags, false);
            }
            omIterator = mappingModel.getPropertyElementTypeScopeIterator();
            while (omIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)omIterator.next(), flags, false);
            }
            omIterator = mappingModel.getTypeIterator();
            while (omIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)omIterator.next(), flags, false);
            }
        }
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The mapping format is followed as a link; it normally owns this model and is already
            // marked.
            if (mappingModel.getMappingFormat() != null) {
                isValid &= validate(mappingModel.getMappingFormat(), flags, false);
            }
        }
        // Combined mapping-model result.
        return isValid;
    }

    /**
     * Validates the mapping-object level, which adds nothing beyond the element chain; every
     * mapping subtype starts here.
     */
    boolean validateMIRMappingObject(MIRMappingObject mappingObject, int flags, boolean parentOptional)
        throws MIRException {
        // True for an object already visited.
        if (validatedObjects.contains(mappingObject)) {
            return true;
        }
        // Returns the element-level result directly, with no parent rule.
        return validateMIRElement(mappingObject, flags, parentOptional);
    }

    /**
     * Validates a measure: the structural-feature chain, the parent rule for code 97, and its
     * owned aggregation rules.
     */
    boolean validateMIRMeasure(MIRMeasure measure, int flags, boolean parentOptional)
        throws MIRException {
        // True for a measure already visited.
        if (validatedObjects.contains(measure)) {
            return true;
        }
        // The structural-feature chain supplies type, classifier and map links.
        boolean isValid = validateMIRStructuralFeature(measure, flags, parentOptional);
        // Parent test for code 97.
        if (measure.getElementType() == 97) {
            int owningMeasCount = measure.getParentCount();
            // Missing parent unless optional.
            if (owningMeasCount == 0 && (!parentOptional)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 97) + ": \'"+
                    buildValidationName(measure) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                // Two or more parents.
                if (owningMeasCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 97) + ": \'"+
                        buildValidationName(measure) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // The loop variable for the aggregation-rule walk.
            Iterator amIterator = null;
            // Aggregation rules are owned; each links back through getMeasure.
            amIterator = measure.getAggregationRuleIterator();
            while (amIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)amIterator.next(), flags, false);
            }
        }
        // Combined result.
        return isValid;
    }

    /**
     * Validates the metadata-format level, which adds nothing beyond the format chain.
     */
    boolean validateMIRMetadataFormat(MIRMetadataFormat metadataFormat, int flags, boolean parentOptional)
        throws MIRException {
        // True for a format already visited.
        if (validatedObjects.contains(metadataFormat)) {
            return true;
        }
        // Returns the format-level result directly.
        return validateMIRFormat(metadataFormat, flags, parentOptional);
    }

    /**
     * Validates a metadata origin: the element chain, the parent rule for code 98, and links to
     * its model and mapping model.
     */
    boolean validateMIRMetadataOrigin(MIRMetadataOrigin metadataOrigin, int flags, boolean parentOptional)
        throws MIRException {
        // True for an origin already visited.
        if (validatedObjects.contains(metadataOrigin)) {
            return true;
        }
        // The element chain marks the origin before its model and mapping model, which own it, are
        // followed.
        boolean isValid = validateMIRElement(metadataOrigin, flags, parentOptional);
        // Parent test for code 98.
        if (metadataOrigin.getElementType() == 98) {
            int owningMetaCount = metadataOrigin.getParentCount();
            // Missing parent unless optional.
            if (owningMetaCount == 0 && (!parentOptional)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 98) + ": \'"+
                    buildValidationName(metadataOrigin) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                // Two or more parents.
                if (owningMetaCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 98) + ": \'"+
                        buildValidationName(metadataOrigin) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The model and the mapping model are each validated when set; either may already be
            // marked as the owner.
            if (metadataOrigin.getModel() != null) {
                isValid &= validate(metadataOrigin.getModel(), flags, false);
            }
            if (metadataOrigin.getMappingModel() != null) {
                isValid &= validate(metadataOrigin.getMappingModel(), flags, false);
            }
        }
        // Combined result.
        return isValid;
    }


	/**
	 * Validates a model: the package chain, the parent rule for code 2, five owned parts (metadata
	 * origin, types, property element type scopes, physical targets, business rules), and its
	 * model format.
	 */
	boolean validateMIRModel(MIRModel model, int flags, boolean parentOptional) throws MIRException {
		// True for a model already visited.
		if(validatedObjects.contains(model))
			return true;
			
		// validateMIRPackage first walks child packages and the parent package.
		boolean valid = validateMIRPackage(model, flags, parentOptional);
		
		// 1 semantic constraints
		if(model.getElementType() == 2) {
			// Parent count, tested only for code 2. With parentOptional true, a model with no
			// parent passes.
			int parents = model.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				// Missing parent unless optional.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 2) + ": '" + buildValidationName(model) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				// Two or more parents.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 2) + ": '" + buildValidationName(model) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}

		// 2 process child objects
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0) { 
			// Holds each owned child across the walks below.
			MIRObject child = null;

			// The metadata origin is owned; it links back through getModel.
			if (model.getMetadataOrigin() != null) {
				child = model.getMetadataOrigin();
				valid &= this.validate(child, flags, false);
			}
			// Types, property element type scopes, physical targets and business rules are walked
			// in turn, each with parentOptional false.
			Iterator typeIterator = model.getTypeIterator();
			while (typeIterator.hasNext()) {
				child = (MIRObject) typeIterator.next();
				valid &= this.validate(child, flags, false);
			}
			Iterator eltypeScopeIterator = model.getPropertyElementTypeScopeIterator();
			while (eltypeScopeIterator.hasNext()) {
				child = (MIRObject) eltypeScopeIterator.next();
				valid &= this.validate(child, flags, false);
			}
			Iterator physicalTargetIterator = model.getPhysicalTargetIterator();
			while (physicalTargetIterator.hasNext()) {
				child = (MIRObject) physicalTargetIterator.next();
				valid &= this.validate(child, flags, false);
			}
			Iterator businessRuleIterator = model.getBusinessRuleIterator();
			while (businessRuleIterator.hasNext()) {
				child = (MIRObject) businessRuleIterator.next();
				valid &= this.validate(child, flags, false);
			}
		}
		
		// 3 process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			// The model format is a reference; its recursive walk owns this model and stops at the
			// visited check.
			if(model.getModelFormat() != null) {
				aggregateObject = model.getModelFormat();
				valid &= this.validate(aggregateObject, flags, false);
			}
		}
		// Combined model result.
		return valid;
	}

	/**
	 * Validates the model-element level: the model-object chain plus links to its design package
	 * and diagrams. It has no parent rule.
	 */
	boolean validateMIRModelElement(MIRModelElement modelElement, int flags, boolean parentOptional) throws MIRException {
		// True for an element already visited.
		if(validatedObjects.contains(modelElement))
			return true;

		// Marks the element and applies model-object walks.
		boolean valid = validateMIRModelObject(modelElement, flags, parentOptional);

		// process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			// The design package, when set; its model-element walk owns this element.
			if(modelElement.getDesignPackage() != null) {
				aggregateObject = modelElement.getDesignPackage();
				valid &= this.validate(aggregateObject, flags, false);
			}
			// Diagrams showing this element; each diagram's model-element iterator leads back
			// here.
			Iterator diagramIterator = modelElement.getDiagramIterator();
			while (diagramIterator.hasNext()) {
				aggregateObject = (MIRObject) diagramIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
		}
		// Result shared by classifiers, relationships, drill paths and reports.
		return valid;
	}

	/**
	 * Validates a model format: the metadata-format chain, the parent rule for code 36, the owned
	 * model, and the mapping formats it is source or destination of.
	 */
	boolean validateMIRModelFormat(MIRModelFormat modelFormat, int flags, boolean parentOptional) throws MIRException {
		// True for a format already visited.
		if(validatedObjects.contains(modelFormat))
			return true;

		// The metadata-format chain supplies version links.
		boolean valid = validateMIRMetadataFormat(modelFormat, flags, parentOptional);

		// 1 semantic constraints
		if(modelFormat.getElementType() == 36) {
			// Parent count for code 36.
			int parents = modelFormat.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				// Missing parent unless optional.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 36) + ": '" + buildValidationName(modelFormat) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				// Two or more parents.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 36) + ": '" + buildValidationName(modelFormat) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		// 2 process child objects

		if ((flags & MIRValidation.VALID_RECURSIVE) != 0
				&& modelFormat.getModel() != null) {
			// Holds the model for the single validation below.
			MIRObject child = null;

			// Both conditions of the if must hold: the recursive bit and a non-null model. The
			// model links back here through getModelFormat.
			child = modelFormat.getModel();
			valid &= this.validate(child, flags, false);
		}

		// 3 process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			// Holds each mapping format across the two walks below.
			MIRObject aggregateObject = null;
			// Mapping formats with this as a source model format.
			Iterator sourceOfMappingIterator = modelFormat.getSourceOfMappingFormatIterator();
			while (sourceOfMappingIterator.hasNext()) {
				aggregateObject = (MIRObject) sourceOfMappingIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
			// Then mapping formats with this as a destination.
			Iterator destOfMappingIterator = modelFormat.getDestinationOfMappingFormatIterator();
			while (destOfMappingIterator.hasNext()) {
				aggregateObject = (MIRObject) destOfMappingIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
		}
		// Combined result.
		return valid;
	}

	/**
	 * Validates the model-object level used by most subtypes: the element chain, owned synonyms,
	 * and links to the data package, source key maps, presentation elements, physical objects,
	 * business rules and importing design packages. It has no parent rule.
	 */
	boolean validateMIRModelObject(MIRModelObject modelObject, int flags, boolean parentOptional) throws MIRException {
		// True for an object already visited.
		if(validatedObjects.contains(modelObject))
			return true;

		// The element chain marks the object and walks notes and property values.
		boolean valid = validateMIRElement(modelObject, flags, parentOptional);
		
		// 1 process child objects
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0) { 
			// Holds each synonym taken from the iterator below.
			MIRObject child = null;
			// Synonyms are owned; each links back through getModelObject.
			Iterator synonymIterator = modelObject.getSynonymIterator();
			while (synonymIterator.hasNext()) {
				child = (MIRObject) synonymIterator.next();
				valid &= this.validate(child, flags, false);
			}
		}
		
		// 2 process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			// The data package, when set; its model-object walk leads back here.
			if(modelObject.getDataPackage() != null) {
				aggregateObject = modelObject.getDataPackage();
				valid &= this.validate(aggregateObject, flags, false);
			}
			// Key maps that use this object as a source.
			Iterator aggregateIterator = modelObject.getSourceOfKeyMapIterator();
			while (aggregateIterator.hasNext()) {
				aggregateObject = (MIRObject) aggregateIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
			// Presentation elements presenting this object; their getSubjectModelObject leads back
			// here.
			aggregateIterator = modelObject.getPresentationPresentationElementIterator();
			while (aggregateIterator.hasNext()) {
				aggregateObject = (MIRObject) aggregateIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
			// Physical objects associated with it, then business rules, then design packages that
			// import it.
			aggregateIterator = modelObject.getAssociatedPhysicalObjectIterator();
			while (aggregateIterator.hasNext()) {
				aggregateObject = (MIRObject) aggregateIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
			aggregateIterator = modelObject.getAssociatedBusinessRuleIterator();
			while (aggregateIterator.hasNext()) {
				aggregateObject = (MIRObject) aggregateIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
			aggregateIterator = modelObject.getImportedByDesignPackageIterator();
			while (aggregateIterator.hasNext()) {
				aggregateObject = (MIRObject) aggregateIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
		}
		// The model-object result passed up to every subtype validator.
		return valid;
	}

	/**
	 * Validates a note: marking through validateMIRObject, the parent rule for code 1, and its
	 * element.
	 */
	boolean validateMIRNote(MIRNote note, int flags, boolean parentOptional) throws MIRException {
		// True for a note already visited.
		if(validatedObjects.contains(note))
			return true;

		// Goes straight to validateMIRObject, so the note's own notes and property values are not
		// walked.
		boolean valid = validateMIRObject(note, flags, parentOptional);
		
		// 1 semantic constraints
		if(note.getElementType() == 1) {
			// Parent count for code 1.
			int parents = note.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				// Missing parent unless optional.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 1) + ": '" + buildValidationName(note) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				// Two or more parents.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 1) + ": '" + buildValidationName(note) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			// The annotated element is followed as a link; its note walk owns this note.
			if(note.getElement() != null) {
				aggregateObject = note.getElement();
				valid &= this.validate(aggregateObject, flags, false);
			}
		}
		// Combined result.
		return valid;
	}

	/**
	 * Validates an OLAP schema: the data-package chain plus the parent rule for code 140.
	 */
	boolean validateMIROlapSchema(MIROlapSchema olapSchema, int flags, boolean parentOptional) throws MIRException {
		// True for a schema already visited.
		if(validatedObjects.contains(olapSchema))
			return true;

		// The data-package chain supplies child packages and model-object links.
		boolean valid = validateMIRDataPackage(olapSchema, flags, parentOptional);
		
		// semantic constraints
		if(olapSchema.getElementType() == 140) {
			// Parent count for code 140.
			int parents = olapSchema.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				// Missing parent unless optional.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 140) + ": '" + buildValidationName(olapSchema) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				// Two or more parents.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 140) + ": '" + buildValidationName(olapSchema) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// No schema-specific children or references.
		return valid;
	}

	/**
	 * Validates an operation: the model-object chain, the parent rule for code 23, owned
	 * arguments, and links to its return type, associated class, SQL view entity and operation
	 * nodes.
	 */
	boolean validateMIROperation(MIROperation operation, int flags, boolean parentOptional) throws MIRException {
		// True for an operation already visited.
		if(validatedObjects.contains(operation))
			return true;

		// Marks the operation before its arguments link back to it.
		boolean valid = validateMIRModelObject(operation, flags, parentOptional);
		
		// 1 semantic constraints
		if(operation.getElementType() == 23) {
			// Parent count for code 23. Stored procedures and triggers report other codes here and
			// are tested in their own methods.
			int parents = operation.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				// Missing parent unless optional.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 23) + ": '" + buildValidationName(operation) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				// Two or more parents.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 23) + ": '" + buildValidationName(operation) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process child objects
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0) { 
			// Holds each argument taken from the iterator below.
			MIRObject child = null;

			// Arguments are owned; each links back through getOperation.
			Iterator argumentIterator = operation.getArgumentIterator();
			while (argumentIterator.hasNext()) {
				child = (MIRObject) argumentIterator.next();
				valid &= this.validate(child, flags, false);
			}
		}

		// 3 process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
			// Reused for each single reference and for the operation-node walk.
			MIRObject aggregateObject = null;
			// The return type, associated class and SQL view entity are each validated when set.
			if (operation.getReturnType() != null) {
				aggregateObject = operation.getReturnType();
				valid &= this.validate(aggregateObject, flags, false);
			}
			if (operation.getAssociatedClass() != null) {
				aggregateObject = operation.getAssociatedClass();
				valid &= this.validate(aggregateObject, flags, false);
			}
			if (operation.getAssociatedSQLViewEntity() != null) {
				aggregateObject = operation.getAssociatedSQLViewEntity();
				valid &= this.validate(aggregateObject, flags, false);
			}
			// Operation nodes that call this operation; each links back through getOperation.
			Iterator operationNodeIterator = operation.getOperationNodeIterator();
			while (operationNodeIterator.hasNext()) {
				aggregateObject = (MIRObject) operationNodeIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
		}
		// Combined operation result.
		return valid;
	}

	/**
	 * Validates an operation node: the expression-node chain, the parent rule for code 114, owned
	 * expression nodes, and the operation it calls.
	 */
	boolean validateMIROperationNode(MIROperationNode operationNode, int flags, boolean parentOptional) throws MIRException {
		// True for a node already visited.
		if(validatedObjects.contains(operationNode))
			return true;

		// The expression-node chain follows neighbouring node references first.
		boolean valid = validateMIRExpressionNode(operationNode, flags, parentOptional);
		
		// 1 semantic constraints
		if(operationNode.getElementType() == 114) {
			// Parent count for code 114.
			int parents = operationNode.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				// Missing parent unless optional.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 114) + ": '" + buildValidationName(operationNode) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				// Two or more parents.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 114) + ": '" + buildValidationName(operationNode) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process child objects
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0) { 
			// Holds each argument node taken from the iterator below.
			MIRObject child = null;

			// Owned expression nodes; each links back through getOperationNode.
			Iterator expressionNodeIterator = operationNode.getExpressionNodeIterator();
			while (expressionNodeIterator.hasNext()) {
				child = (MIRObject) expressionNodeIterator.next();
				valid &= this.validate(child, flags, false);
			}		
		}

		// 3 process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			// Holds the called operation.
			MIRObject aggregateObject = null;
			// The operation is validated when set; its operation-node iterator leads back here.
			if(operationNode.getOperation() != null) {
				aggregateObject = operationNode.getOperation();
				valid &= this.validate(aggregateObject, flags, false);
			}
		}
		// Combined result.
		return valid;
	}

	/**
	 * Validates an operator node: the parser-node chain, the parent rule for code 115, and its
	 * owned left and right operands.
	 */
	boolean validateMIROperatorNode(MIROperatorNode operatorNode, int flags, boolean parentOptional) throws MIRException {
		// True for a node already visited.
		if(validatedObjects.contains(operatorNode))
			return true;

		// validateMIRParserNode forwards to validateMIRExpressionNode.
		boolean valid = validateMIRParserNode(operatorNode, flags, parentOptional);
		
		// 1 semantic constraints
		if(operatorNode.getElementType() == 115) {
			// Parent count for code 115.
			int parents = operatorNode.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				// Missing parent unless optional.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 115) + ": '" + buildValidationName(operatorNode) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				// Two or more parents.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 115) + ": '" + buildValidationName(operatorNode) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process child objects
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
			// The left operand is owned; its getLeftOfOperatorNode leads back here.
			if (operatorNode.getLeftExpressionNode() != null) {
				valid &= this.validate(operatorNode.getLeftExpressionNode(), flags, false);
			}
			// The right operand is owned and links back through getRightOfOperatorNode.
			if(operatorNode.getRightExpressionNode() != null) {
				valid &= this.validate(operatorNode.getRightExpressionNode(), flags, false);
			}
		}
		// Combined result.
		return valid;
	}

	/**
	 * Validates the package level: the model-object chain, owned child packages, and the parent
	 * package. It has no parent rule; subtypes add one.
	 */
	boolean validateMIRPackage(MIRPackage mirp, int flags, boolean parentOptional) throws MIRException {
		// True for a package already visited.
		if(validatedObjects.contains(mirp))
			return true;
			
		// Marks the package before child packages link back to it.
		boolean valid = validateMIRModelObject(mirp, flags, parentOptional);
		
		// 1 process child objects
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0) { 
			// Holds each child package taken from the iterator below.
			MIRObject child = null;

			// Child packages are owned and validated depth first; each links back through
			// getParentPackage.
			Iterator childPackageIterator = mirp.getChildPackageIterator();
			while (childPackageIterator.hasNext()) {
				child = (MIRObject) childPackageIterator.next();
				valid &= this.validate(child, flags, false);
			}		
		}
		
		// 2 process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			// Holds the parent package.
			MIRObject aggregateObject = null;
			// The parent package is normally already marked, because it owns this one.
			if(mirp.getParentPackage() != null) {
				aggregateObject = mirp.getParentPackage();
				valid &= this.validate(aggregateObject, flags, false);
			}		
		}
		// The package-level result passed up to every package subtype.
		return valid;
	}

	/**
	 * Validates the parser-node level, which adds nothing beyond the expression-node chain.
	 */
	boolean validateMIRParserNode(MIRParserNode parserNode, int flags, boolean parentOptional) throws MIRException {
		// True for a node already visited.
		if(validatedObjects.contains(parserNode))
			return true;
			
		// Runs the expression-node checks and links.
		boolean valid = validateMIRExpressionNode(parserNode, flags, parentOptional);
		
		// Returned as is; parser-node subtypes add their own parent rules and children.
		return valid;
	}

	/**
	 * Validates a physical object: the model-object chain, the parent rule for code 54, owned
	 * outgoing physical relationships, and links to its physical target, incoming relationships
	 * and model objects.
	 */
	boolean validateMIRPhysicalObject(MIRPhysicalObject physicalObject, int flags, boolean parentOptional) throws MIRException {
		// True for an object already visited.
		if(validatedObjects.contains(physicalObject))
			return true;

		// Marks the physical object before its relationships link back to it.
		boolean valid = validateMIRModelObject(physicalObject, flags, parentOptional);
		
		// 1 semantic constraints
		if(physicalObject.getElementType() == 54) {
			// Parent count for code 54.
			int parents = physicalObject.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				// Missing parent unless optional.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 54) + ": '" + buildValidationName(physicalObject) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				// Two or more parents.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 54) + ": '" + buildValidationName(physicalObject) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process child objects
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0) { 
			// Holds each relationship taken from the iterator below.
			MIRObject child = null;

			// Relationships sourced from this object are owned here; each links back through
			// getSourcePhysicalObject.
			Iterator relationshipIterator = physicalObject.getSourceOfPhysicalRelationshipIterator();
			while (relationshipIterator.hasNext()) {
				child = (MIRObject) relationshipIterator.next();
				valid &= this.validate(child, flags, false);
			}
		}

		// 3 process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			// Reused for the target and both walks below.
			MIRObject aggregateObject = null;
			// The physical target is validated when set; its physical-object walk owns this
			// object.
			if(physicalObject.getPhysicalTarget() != null) {
				aggregateObject = physicalObject.getPhysicalTarget();
				valid &= this.validate(aggregateObject, flags, false);
			}
			// Relationships ending at this object are references, not owned.
			Iterator relationshipIterator = physicalObject.getDestinationOfPhysicalRelationshipIterator();
			while (relationshipIterator.hasNext()) {
				aggregateObject = (MIRObject) relationshipIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
			// Model objects associated with this physical object.
			Iterator modelObjectIterator = physicalObject.getModelObjectIterator();
			while (modelObjectIterator.hasNext()) {
				aggregateObject = (MIRObject) modelObjectIterator.next();
				valid &= this.validate(aggregateObject, flags, false);
			}
		}
		// Combined result.
		return valid;
	}

	/**
	 * Validates a physical relationship: marking through validateMIRObject, the parent rule for
	 * code 56, and its source and destination physical objects.
	 */
	boolean validateMIRPhysicalRelationship(MIRPhysicalRelationship physicalRelationship, int flags, boolean parentOptional) throws MIRException {
		// True for a relationship already visited.
		if(validatedObjects.contains(physicalRelationship))
			return true;

		// Goes straight to validateMIRObject with no element-level walks.
		boolean valid = validateMIRObject(physicalRelationship, flags, parentOptional);
		
		// 1 semantic constraints
		if(physicalRelationship.getElementType() == 56) {
			// Parent count for code 56.
			int parents = physicalRelationship.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				// Missing parent unless optional.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 56) + ": '" + buildValidationName(physicalRelationship) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				// Two or more parents.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 56) + ": '" + buildValidationName(physicalRelationship) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			// The destination and source objects are each validated when set.
			if (physicalRelationship.getDestinationPhysicalObject() != null) {
				valid &= this.validate(physicalRelationship.getDestinationPhysicalObject(), flags, false);
			}
			if (physicalRelationship.getSourcePhysicalObject() != null) {
				valid &= this.validate(physicalRelationship.getSourcePhysicalObject(), flags, false);
			}		
		}
		// Combined result.
		return valid;
	}

	/**
	 * Validates a physical target: the model-object chain, the parent rule for code 53, owned
	 * physical objects, and its model.
	 */
	boolean validateMIRPhysicalTarget(MIRPhysicalTarget physicalTarget, int flags, boolean parentOptional) throws MIRException {
		// True for a target already visited.
		if(validatedObjects.contains(physicalTarget))
			return true;

		// Marks the target before its physical objects link back to it.
		boolean valid = validateMIRModelObject(physicalTarget, flags, parentOptional);
		
		// 1 semantic constraints
		if(physicalTarget.getElementType() == 53) {
			// Parent count for code 53.
			int parents = physicalTarget.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				// Missing parent unless optional.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 53) + ": '" + buildValidationName(physicalTarget) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				// Two or more parents.
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 53) + ": '" + buildValidationName(physicalTarget) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process child objects
		if ((flags & MIRValidation.VALID_RECURSIVE) != 0) { 
			// Physical objects are owned; each links back through getPhysicalTarget.
			Iterator physicalObjectIterator = physicalTarget.getPhysicalObjectIterator();
			while (physicalObjectIterator.hasNext()) {
				MIRObject child = (MIRObject) physicalObjectIterator.next();
				valid &= this.validate(child, flags, false);
			}
		}
		
		// 3 process aggregate links
		if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			// The model is a reference; its recursive walk owns this target.
			if(physicalTarget.getModel() !=  null) {
				MIRObject target = physicalTarget.getModel();
				valid &= this.validate(target, flags, false);
			}
		}
		// Combined result.
		return valid;
	}

    
    /**
     * Validates a predicate: marking through validateMIRObject, the parent rule for code 117, and
     * its predicate node.
     */
    boolean validateMIRPredicate(MIRPredicate _object, int flags, boolean parentOptional) throws MIRException {
        // True for a predicate already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // Goes straight to validateMIRObject.
        boolean isOk = validateMIRObject(_object, flags, parentOptional);
        // Parent count for code 117.
        if(_object.getElementType() == 117) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 117) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 117) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // isOk & validate(...) always calls validate, just like &= elsewhere; the predicate
            // node links back through its predicate iterator.
            if (_object.getPredicateNode() != null)
                isOk = isOk & validate(_object.getPredicateNode(), flags, false);
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a predicate node: the parser-node chain, the parent rule for code 118, its owned
     * expression node and predicates.
     */
    boolean validateMIRPredicateNode(MIRPredicateNode _object, int flags, boolean parentOptional) throws MIRException {
        // True for a node already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // The parser-node chain handles neighbouring node references.
        boolean isOk = validateMIRParserNode(_object, flags, parentOptional);
        // Parent count for code 118.
        if(_object.getElementType() == 118) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 118) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 118) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // Holds each predicate taken from the iterator below.
            MIRObject objectToValidate = null;
            // The expression node is owned and links back through getPredicateNode.
            if (_object.getExpressionNode() != null)
                isOk = isOk & validate(_object.getExpressionNode(), flags, false);
            // Predicates are owned; each links back through its own getPredicateNode.
            for(Iterator it = _object.getPredicateIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, flags, false);
            }
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates the presentation-element level: marking through validateMIRObject plus links to
     * its diagram and subject model object. It has no parent rule.
     */
    boolean validateMIRPresentationElement(MIRPresentationElement _object, int flags, boolean parentOptional) throws MIRException {
        // True for an element already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // Goes straight to validateMIRObject.
        boolean isOk = validateMIRObject(_object, flags, parentOptional);
        if((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The diagram, which owns the element, is followed as a link and is normally already
            // marked.
            if (_object.getDiagram() != null)
                isOk = isOk & validate(_object.getDiagram(), flags, false);
            // The presented model object; its presentation-element iterator leads back here.
            if (_object.getSubjectModelObject() != null)
                isOk = isOk & validate(_object.getSubjectModelObject(), flags, false);
        }
        // The result passed up to projection validators.
        return isOk;
    }
    
    /**
     * Validates a product: the component chain, the parent rule for code 30, owned versions and
     * child products, and links to its directory, parent product and default version.
     */
    boolean validateMIRProduct(MIRProduct _object, int flags, boolean parentOptional) throws MIRException {
        // True for a product already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // validateMIRComponent walks referenced and referencing components first.
        boolean isOk = validateMIRComponent(_object, flags, parentOptional);
        // Parent count for code 30.
        if(_object.getElementType() == 30) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 30) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 30) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // Holds each owned version or child product.
            MIRObject objectToValidate = null;
            // Versions are owned; each links back through getProduct.
            for(Iterator it = _object.getVersionIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, flags, false);
            }
            // Child products are owned and validated depth first; each links back through
            // getParentProduct.
            for(Iterator it = _object.getChildProductIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, flags, false);
            }
        }
        if((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The directory, parent product and default version are each validated when set; the
            // default version is normally among the owned versions already.
            if (_object.getDirectory() != null)
                isOk = isOk & validate(_object.getDirectory(), flags, false);
            if (_object.getParentProduct() != null)
                isOk = isOk & validate(_object.getParentProduct(), flags, false);
            if (_object.getDefaultVersion() != null)
                isOk = isOk & validate(_object.getDefaultVersion(), flags, false);
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a projection: the presentation-element chain plus the parent rule for code 62.
     */
    boolean validateMIRProjection(MIRProjection _object, int flags, boolean parentOptional) throws MIRException {
        // True for a projection already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // The presentation-element chain follows the diagram and the subject.
        boolean isOk = validateMIRPresentationElement(_object, flags, parentOptional);
        // Parent count for code 62; relationship projections reporting another code are tested in
        // their own method.
        if(_object.getElementType() == 62) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 62) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 62) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a property element type scope: marking through validateMIRObject, the parent rule
     * for code 69, owned property types, and links to its model, mapping model and directory.
     */
    boolean validateMIRPropertyElementTypeScope(MIRPropertyElementTypeScope _object, int flags, boolean parentOptional) throws MIRException {
        // True for a scope already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // Goes straight to validateMIRObject.
        boolean isOk = validateMIRObject(_object, flags, parentOptional);
        // Parent count for code 69.
        if(_object.getElementType() == 69) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 69) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 69) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // Holds each property type taken from the iterator below.
            MIRObject objectToValidate = null;
            // Property types are owned; each links back through getPropertyElementTypeScope.
            for(Iterator it = _object.getPropertyTypeIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, flags, false);
            }
        }
        if((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The model, mapping model and directory are each validated when set; any one of them
            // may be the owner already marked.
            if (_object.getModel() != null)
                isOk = isOk & validate(_object.getModel(), flags, false);
            if (_object.getMappingModel() != null)
                isOk = isOk & validate(_object.getMappingModel(), flags, false);
            if (_object.getDirectory() != null)
                isOk = isOk & validate(_object.getDirectory(), flags, false);
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a property type: the derived-type chain, the parent rule for code 70, and links to
     * its scope and to the property values built from it.
     */
    boolean validateMIRPropertyType(MIRPropertyType _object, int flags, boolean parentOptional) throws MIRException {
        // True for a property type already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // validateMIRDerivedType tests parents for code 5 only, so an object reporting 70 gets
        // just the test below, while its type values and derived-type links are still walked.
        boolean isOk = validateMIRDerivedType(_object, flags, parentOptional);
        // Parent count for code 70.
        if(_object.getElementType() == 70) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 70) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 70) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // Holds each property value taken from the iterator below.
            MIRObject objectToValidate = null;
            // The owning scope is followed as a link.
            if (_object.getPropertyElementTypeScope() != null)
                isOk = isOk & validate(_object.getPropertyElementTypeScope(), flags, false);
            // Property values of this type; each links back through getPropertyType.
            for(Iterator it = _object.getInstanciatedPropertyValueIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, flags, false);
            }
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a property value: marking through validateMIRObject, the parent rule for code 71,
     * and its property type and element.
     */
    boolean validateMIRPropertyValue(MIRPropertyValue _object, int flags, boolean parentOptional) throws MIRException {
        // True for a value already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // Goes straight to validateMIRObject.
        boolean isOk = validateMIRObject(_object, flags, parentOptional);
        // Parent count for code 71.
        if(_object.getElementType() == 71) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 71) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 71) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The property type and the owning element are each validated when set.
            if (_object.getPropertyType() != null)
                isOk = isOk & validate(_object.getPropertyType(), flags, false);
            if (_object.getElement() != null)
                isOk = isOk & validate(_object.getElement(), flags, false);
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a realization: the relationship chain, the parent rule for code 41, and its
     * realization and specification classes.
     */
    boolean validateMIRRealization(MIRRealization _object, int flags, boolean parentOptional) throws MIRException {
        // True for a realization already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // The relationship chain supplies the model-element checks.
        boolean isOk = validateMIRRelationship(_object, flags, parentOptional);
        // Parent count for code 41.
        if(_object.getElementType() == 41) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 41) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 41) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The realizing class and the specification class are each validated when set; both
            // link back through their realization iterators.
            if (_object.getRealizationClass() != null)
                isOk = isOk & validate(_object.getRealizationClass(), flags, false);
            if (_object.getSpecificationClass() != null)
                isOk = isOk & validate(_object.getSpecificationClass(), flags, false);
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a record file schema: the data-package chain plus the parent rule for code 143.
     */
    boolean validateMIRRecordFileSchema(MIRRecordFileSchema _object, int flags, boolean parentOptional) throws MIRException {
        // True for a schema already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // The data-package chain supplies child packages and model-object links.
        boolean isOk = validateMIRDataPackage(_object, flags, parentOptional);
        // Parent count for code 143.
        if(_object.getElementType() == 143) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 143) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 143) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        // No schema-specific children or references.
        return isOk;
    }
    
    /**
     * Validates the relationship level, which adds nothing beyond the model-element chain.
     */
    boolean validateMIRRelationship(MIRRelationship _object, int flags, boolean parentOptional) throws MIRException {
        // True for a relationship already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // The model-element result is returned unchanged.
        boolean isOk = validateMIRModelElement(_object, flags, parentOptional);
        return isOk;
    }
    
    /**
     * Validates a relationship projection: the projection chain plus the parent rule for code 63.
     */
    boolean validateMIRRelationshipProjection(MIRRelationshipProjection _object, int flags, boolean parentOptional) throws MIRException {
        // True for a projection already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // validateMIRProjection tests parents only for code 62, so an object reporting 63 gets
        // only the test below.
        boolean isOk = validateMIRProjection(_object, flags, parentOptional);
        // Parent count for code 63.
        if(_object.getElementType() == 63) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 63) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 63) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a report: the model-element chain, the parent rule for code 119, and its owned
     * report items and report data sets.
     */
    boolean validateMIRReport(MIRReport _object, int flags, boolean parentOptional) throws MIRException {
        // True for a report already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // The model-element chain marks the report before its items link back to it.
        boolean isOk = validateMIRModelElement(_object, flags, parentOptional);
        // Parent count for code 119.
        if(_object.getElementType() == 119) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 119) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 119) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((flags & MIRValidation.VALID_RECURSIVE) != 0) {
            // Holds each owned item or data set.
            MIRObject objectToValidate = null;
            // Report items are owned; each links back through getReport and walks its own child
            // items.
            for(Iterator it = _object.getReportItemIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, flags, false);
            }
            // Report data sets are owned; each links back through getReport.
            for(Iterator it = _object.getReportDataSetIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, flags, false);
            }
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a report attribute: the structural-feature chain, the parent rule for code 120,
     * and the report fields that use it.
     */
    boolean validateMIRReportAttribute(MIRReportAttribute _object, int flags, boolean parentOptional) throws MIRException {
        // True for an attribute already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // The structural-feature chain supplies type, classifier and map links.
        boolean isOk = validateMIRStructuralFeature(_object, flags, parentOptional);
        // Parent count for code 120.
        if(_object.getElementType() == 120) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 120) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 120) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // Holds each report field taken from the iterator below.
            MIRObject objectToValidate = null;
            // Report fields using this attribute; each links back through getReportAttribute.
            for(Iterator it = _object.getReportFieldIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, flags, false);
            }
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a report chart: the report-item chain plus the parent rule for code 121.
     */
    boolean validateMIRReportChart(MIRReportChart _object, int flags, boolean parentOptional) throws MIRException {
        // True for a chart already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // validateMIRReportItem walks child items and the report and parent-item links.
        boolean isOk = validateMIRReportItem(_object, flags, parentOptional);
        // Parent count for code 121.
        if(_object.getElementType() == 121) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 121) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 121) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        // Combined result.
        return isOk;
    }
    
    /**
     * Validates a report data set: the classifier chain, the parent rule for code 122, and its
     * report.
     */
    boolean validateMIRReportDataSet(MIRReportDataSet _object, int flags, boolean parentOptional) throws MIRException {
        // True for a data set already visited.
        if (validatedObjects.contains(_object)) {
            return true;
        }
        // The classifier chain validates features and classifier-level links.
        boolean isOk = validateMIRClassifier(_object, flags, parentOptional);
        // Parent count for code 122.
        if(_object.getElementType() == 122) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !parentOptional) {
                // Missing parent unless optional.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 122) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                // Two or more parents.
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 122) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
            // The report is followed as a link; its data-set walk owns this data set.
            if (_object.getReport() != null)
                isOk = isOk & validate(_object.getReport(), flags, false);
        }
        // Combined result.
        return isOk;
    }

	
	
	/***************************************************************/
	/*							 								   */
	/* Methods for consistency checking 	 	   	   			   */
	/*							 								   */
	/***************************************************************/

	
	boolean validateMIRReportField(MIRReportField aReportField, int flags, boolean parentOptional) throws MIRException
	{
		// True for a report field already visited.
		if(validatedObjects.contains(aReportField))
			return true;
		
		// The report-item chain walks child items and the report and parent-item links.
		boolean ok = validateMIRReportItem(aReportField, flags, parentOptional);
		
		// Parent count, tested only for code 123.
		if(aReportField.getElementType() == 123)
		{
			// The number of aggregation parents.
			int parentCount = aReportField.getParentCount();
			// parentOptional == false has the same effect as !parentOptional elsewhere.
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 123) + ": '" + buildValidationName(aReportField) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 123) + ": '" + buildValidationName(aReportField) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		
		// The report attribute is the one extra reference; its field iterator leads back here.
		if(((flags & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			if(aReportField.getReportAttribute() != null)
				ok &= validate(aReportField.getReportAttribute(), flags, false);
		}
		// Combined result.
		return ok;
	}
	
	
	/**
	 * Validates the report-item level: the model-object chain, owned child items, and links to the
	 * report and parent item. It has no parent rule; each item subtype adds its own.
	 */
	boolean validateMIRReportItem(MIRReportItem aReportItem, int flags, boolean parentOptional) throws MIRException
	{
		// True for an item already visited.
		if(validatedObjects.contains(aReportItem))
			return true;
		
		// Marks the item before its children link back through getParentReportItem.
		boolean ok = validateMIRModelObject(aReportItem, flags, parentOptional);
			
		// Child items are owned and validated depth first.
		if((flags & MIRValidation.VALID_RECURSIVE) != 0)
		{
			// Holds the child-item iterator.
			Iterator iter=null;
			// The while loop's single statement validates each child with parentOptional false.
			iter = aReportItem.getChildReportItemIterator();
			// Stops when the iterator is exhausted; with no children, ok keeps its value.
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), flags, false);
		}
			
		// The report and the parent item are each validated when set; both are normally already
		// marked as owners.
		if(((flags & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			if(aReportItem.getReport() != null)
				ok &= validate(aReportItem.getReport(), flags, false);
			if(aReportItem.getParentReportItem() != null)
				ok &= validate(aReportItem.getParentReportItem(), flags, false);
		}
		// The result passed up to every report-item subtype.
		return ok;
	}

	
	boolean validateMIRReportList(MIRReportList aReportList, int flags, boolean parentOptional) throws MIRException
	{
		// True for a list already visited.
		if(validatedObjects.contains(aReportList))
			return true;
		
		// The report-item chain supplies the child items and links.
		boolean ok = validateMIRReportItem(aReportList, flags, parentOptional);
		
		// Parent test for code 125.
		if(aReportList.getElementType() == 125)
		{
			// The number of aggregation parents.
			int parentCount = aReportList.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 125) + ": '" + buildValidationName(aReportList) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 125) + ": '" + buildValidationName(aReportList) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRReportMatrix(MIRReportMatrix aReportMatrix, int flags, boolean parentOptional) throws MIRException
	{
		// True for a matrix already visited.
		if(validatedObjects.contains(aReportMatrix))
			return true;
		
		// The report-item chain supplies the child items and links.
		boolean ok = validateMIRReportItem(aReportMatrix, flags, parentOptional);
		
		// Parent test for code 126.
		if(aReportMatrix.getElementType() == 126)
		{
			// The number of aggregation parents.
			int parentCount = aReportMatrix.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 126) + ": '" + buildValidationName(aReportMatrix) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 126) + ": '" + buildValidationName(aReportMatrix) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRReportPage(MIRReportPage aReportPage, int flags, boolean parentOptional) throws MIRException
	{
		// True for a page already visited.
		if(validatedObjects.contains(aReportPage))
			return true;
		
		// The report-item chain supplies the child items and links.
		boolean ok = validateMIRReportItem(aReportPage, flags, parentOptional);
		
		// Parent test for code 127.
		if(aReportPage.getElementType() == 127)
		{
			// The number of aggregation parents.
			int parentCount = aReportPage.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 127) + ": '" + buildValidationName(aReportPage) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 127) + ": '" + buildValidationName(aReportPage) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRReportPageBody(MIRReportPageBody aReportPageBody, int flags, boolean parentOptional) throws MIRException
	{
		// True for a page body already visited.
		if(validatedObjects.contains(aReportPageBody))
			return true;
		
		// The report-item chain supplies the child items and links.
		boolean ok = validateMIRReportItem(aReportPageBody, flags, parentOptional);
		
		// Parent test for code 128.
		if(aReportPageBody.getElementType() == 128)
		{
			// The number of aggregation parents.
			int parentCount = aReportPageBody.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 128) + ": '" + buildValidationName(aReportPageBody) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 128) + ": '" + buildValidationName(aReportPageBody) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRReportPageFooter(MIRReportPageFooter aReportPageFooter, int flags, boolean parentOptional) throws MIRException
	{
		// True for a page footer already visited.
		if(validatedObjects.contains(aReportPageFooter))
			return true;
		
		// The report-item chain supplies the child items and links.
		boolean ok = validateMIRReportItem(aReportPageFooter, flags, parentOptional);
		
		// Parent test for code 129.
		if(aReportPageFooter.getElementType() == 129)
		{
			// The number of aggregation parents.
			int parentCount = aReportPageFooter.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 129) + ": '" + buildValidationName(aReportPageFooter) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 129) + ": '" + buildValidationName(aReportPageFooter) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRReportPageHeader(MIRReportPageHeader aReportPageHeader, int flags, boolean parentOptional) throws MIRException
	{
		// True for a page header already visited.
		if(validatedObjects.contains(aReportPageHeader))
			return true;
		
		// The report-item chain supplies the child items and links.
		boolean ok = validateMIRReportItem(aReportPageHeader, flags, parentOptional);
		
		// Parent test for code 130.
		if(aReportPageHeader.getElementType() == 130)
		{
			// The number of aggregation parents.
			int parentCount = aReportPageHeader.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 130) + ": '" + buildValidationName(aReportPageHeader) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 130) + ": '" + buildValidationName(aReportPageHeader) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRReportRectangle(MIRReportRectangle aReportRectangle, int flags, boolean parentOptional) throws MIRException
	{
		// True for a rectangle already visited.
		if(validatedObjects.contains(aReportRectangle))
			return true;
		
		// The report-item chain supplies the child items and links.
		boolean ok = validateMIRReportItem(aReportRectangle, flags, parentOptional);
		
		// Parent test for code 131.
		if(aReportRectangle.getElementType() == 131)
		{
			// The number of aggregation parents.
			int parentCount = aReportRectangle.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 131) + ": '" + buildValidationName(aReportRectangle) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 131) + ": '" + buildValidationName(aReportRectangle) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRReportTable(MIRReportTable aReportTable, int flags, boolean parentOptional) throws MIRException
	{
		// True for a table already visited.
		if(validatedObjects.contains(aReportTable))
			return true;
		
		// The report-item chain supplies the child items and links.
		boolean ok = validateMIRReportItem(aReportTable, flags, parentOptional);
		
		// Parent test for code 132.
		if(aReportTable.getElementType() == 132)
		{
			// The number of aggregation parents.
			int parentCount = aReportTable.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 132) + ": '" + buildValidationName(aReportTable) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 132) + ": '" + buildValidationName(aReportTable) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRReportText(MIRReportText aReportText, int flags, boolean parentOptional) throws MIRException
	{
		// True for a text item already visited.
		if(validatedObjects.contains(aReportText))
			return true;
		
		// The report-item chain supplies the child items and links.
		boolean ok = validateMIRReportItem(aReportText, flags, parentOptional);
		
		// Parent test for code 133.
		if(aReportText.getElementType() == 133)
		{
			// The number of aggregation parents.
			int parentCount = aReportText.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 133) + ": '" + buildValidationName(aReportText) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 133) + ": '" + buildValidationName(aReportText) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRRepositoryObject(MIRRepositoryObject aRepositoryObject, int flags, boolean parentOptional) throws MIRException
	{
		// True for a repository object already visited.
		if(validatedObjects.contains(aRepositoryObject))
			return true;
		
		// Only the element chain runs; repository objects have no checks of their own at this
		// level.
		boolean ok = validateMIRElement(aRepositoryObject, flags, parentOptional);
		
		// The result passed up to format, component and directory validators.
		return ok;
	}
	
	
	boolean validateMIRSQLViewAssociation(MIRSQLViewAssociation aSQLViewAssociation, int flags, boolean parentOptional) throws MIRException
	{
		// True for an association already visited.
		if(validatedObjects.contains(aSQLViewAssociation))
			return true;
		
		// The relationship chain supplies the model-element checks.
		boolean ok = validateMIRRelationship(aSQLViewAssociation, flags, parentOptional);
		
		// Parent test for code 27.
		if(aSQLViewAssociation.getElementType() == 27)
		{
			// The number of aggregation parents.
			int parentCount = aSQLViewAssociation.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 27) + ": '" + buildValidationName(aSQLViewAssociation) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 27) + ": '" + buildValidationName(aSQLViewAssociation) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		
		// The destination SQL view entity and the source classifier are each validated when set;
		// both link back through their SQL view association iterators.
		if(((flags & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			if(aSQLViewAssociation.getDestinationSQLViewEntity() != null)
				ok &= validate(aSQLViewAssociation.getDestinationSQLViewEntity(), flags, false);
			if(aSQLViewAssociation.getSourceClassifier() != null)
				ok &= validate(aSQLViewAssociation.getSourceClassifier(), flags, false);
		}
		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRSQLViewAttribute(MIRSQLViewAttribute aSQLViewAttribute, int flags, boolean parentOptional) throws MIRException
	{
		// True for an attribute already visited.
		if(validatedObjects.contains(aSQLViewAttribute))
			return true;
		
		// The structural-feature chain supplies type, classifier and map links.
		boolean ok = validateMIRStructuralFeature(aSQLViewAttribute, flags, parentOptional);
		
		// Parent test for code 26.
		if(aSQLViewAttribute.getElementType() == 26)
		{
			// The number of aggregation parents.
			int parentCount = aSQLViewAttribute.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 26) + ": '" + buildValidationName(aSQLViewAttribute) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 26) + ": '" + buildValidationName(aSQLViewAttribute) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		
		// The source feature, when set; validateMIRFeature links back through
		// getSourceOfSQLViewAttributeIterator.
		if(((flags & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			if(aSQLViewAttribute.getSourceFeature() != null)
				ok &= validate(aSQLViewAttribute.getSourceFeature(), flags, false);
		}
		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRSQLViewEntity(MIRSQLViewEntity aSQLViewEntity, int flags, boolean parentOptional) throws MIRException
	{
		// True for an entity already visited.
		if(validatedObjects.contains(aSQLViewEntity))
			return true;
		
		// The classifier chain validates features and classifier-level links.
		boolean ok = validateMIRClassifier(aSQLViewEntity, flags, parentOptional);
		
		// Parent test for code 25.
		if(aSQLViewEntity.getElementType() == 25)
		{
			// The number of aggregation parents.
			int parentCount = aSQLViewEntity.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 25) + ": '" + buildValidationName(aSQLViewEntity) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 25) + ": '" + buildValidationName(aSQLViewEntity) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}


		// Operations are owned by the entity; each links back through getAssociatedSQLViewEntity.
		if((flags & MIRValidation.VALID_RECURSIVE) != 0)
		{
			// Holds the operation iterator.
			Iterator iter=null;
			// The loop validates each operation with parentOptional false.
			iter = aSQLViewEntity.getOperationIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), flags, false);
		}

		
		// SQL view associations ending at this entity are walked as references.
		if(((flags & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			// Holds the association iterator.
			Iterator iter=null;
			// Each association links back through getDestinationSQLViewEntity.
			iter = aSQLViewEntity.getDestinationOfSQLViewAssociationIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), flags, false);
		}
		// Combined result.
		return ok;
	}

	
	boolean validateMIRStatementNode(MIRStatementNode aStatementNode, int flags, boolean parentOptional) throws MIRException
	{
		// True for a statement node already visited.
		if(validatedObjects.contains(aStatementNode))
			return true;
		
		// The parser-node chain follows neighbouring node references.
		boolean ok = validateMIRParserNode(aStatementNode, flags, parentOptional);
		
		// Parent test for code 134.
		if(aStatementNode.getElementType() == 134)
		{
			// The number of aggregation parents.
			int parentCount = aStatementNode.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 134) + ": '" + buildValidationName(aStatementNode) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 134) + ": '" + buildValidationName(aStatementNode) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}


		// Expression nodes are owned; each links back through getStatementNode.
		if((flags & MIRValidation.VALID_RECURSIVE) != 0)
		{
			// Holds the expression-node iterator.
			Iterator iter=null;
			// The loop validates each node with parentOptional false.
			iter = aStatementNode.getExpressionNodeIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), flags, false);
		}

		
		// The owning expression and the referenced expression node are each validated when set.
		if(((flags & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			if(aStatementNode.getExpression() != null)
				ok &= validate(aStatementNode.getExpression(), flags, false);
			if(aStatementNode.getReferencedExpressionNode() != null)
				ok &= validate(aStatementNode.getReferencedExpressionNode(), flags, false);
		}
		// Combined result.
		return ok;
	}
	
	
	boolean validateMIRStepPrecedence(MIRStepPrecedence aStepPrecedence, int flags, boolean parentOptional) throws MIRException
	{
		// True for a step precedence already visited.
		if(validatedObjects.contains(aStepPrecedence))
			return true;
		
		// The mapping-object chain marks the precedence.
		boolean ok = validateMIRMappingObject(aStepPrecedence, flags, parentOptional);
		
		// Parent test for code 145.
		if(aStepPrecedence.getElementType() == 145)
		{
			// The number of aggregation parents.
			int parentCount = aStepPrecedence.getParentCount();
			if((parentCount == 0) && (parentOptional == false))
			{
				// Missing parent unless optional.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 145) + ": '" + buildValidationName(aStepPrecedence) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				// Two or more parents.
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 145) + ": '" + buildValidationName(aStepPrecedence) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		
		// The transformation activity, then source steps, then destination steps.
		if(((flags & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			// Reused for the two step walks below.
			Iterator iter=null;
			if(aStepPrecedence.getTransformationActivity() != null)
				ok &= validate(aStepPrecedence.getTransformationActivity(), flags, false);
			// Source steps; each links back through getSourceOfStepPrecedenceIterator.
			iter = aStepPrecedence.getSourceTransformationStepIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), flags, false);
			// Destination steps, walked the same way.
			iter = aStepPrecedence.getDestinationTransformationStepIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), flags, false);
		}
		// Combined result.
		return ok;
	}



  /**
   * Validates a stored procedure: the operation chain, the parent rule for code 67, and its design
   * package. validateMIROperation tests parents for code 23 only, so an object reporting 67 gets
   * just the test here.
   */
  boolean validateMIRStoredProcedure(MIRStoredProcedure object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // The operation chain walks arguments and the return-type, class, entity and operation-node
    // links.
    valid = validateMIROperation(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 67) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 67)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 67)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getDesignPackage() != null) valid &= validate(object.getDesignPackage(), flags , false);
    } // Recursively validate all child components


    // Combined result.
    return valid;
  }


  /**
   * Validates the structural-feature level, which forwards to validateMIRFeature with no checks of
   * its own; every structural-feature subtype starts here.
   */
  boolean validateMIRStructuralFeature(MIRStructuralFeature object, int flags, boolean parentOptional) throws MIRException {
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // The feature-level result is returned unchanged.
    return validateMIRFeature(object, flags, parentOptional);

  }


  /**
   * Validates a synonym: the model-object chain, the parent rule for code 49, and the model object
   * it names.
   */
  boolean validateMIRSynonym(MIRSynonym object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // Marks the synonym before its model object, which owns it, is followed.
    valid = validateMIRModelObject(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 49) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 49)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 49)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getModelObject() != null) valid &= validate(object.getModelObject(), flags , false);
    } // Recursively validate all child components


    // Combined result.
    return valid;
  }


  /**
   * Validates a transformation: the mapping-object chain, the parent rule for code 79, owned
   * classifier maps and data sets, and links to its mapping model, task, step and activity.
   */
  boolean validateMIRTransformation(MIRTransformation object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // The mapping-object chain marks the transformation.
    valid = validateMIRMappingObject(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 79) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 79)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 79)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
      // Second level associations

      // Handle many to many relationships
      MIRObject currentObject = null;

      // Reused for the two owned walks below.
      Iterator iterator = null;

      // Classifier maps are owned; each links back through getTransformation.
      iterator = object.getClassifierMapIterator();
      while (iterator.hasNext())
      {
        // Each map is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      // Data sets are owned; each links back through getTransformation.
      iterator = object.getDataSetIterator();
      while (iterator.hasNext())
      {
        // Each data set is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components
    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getMappingModel() != null) valid &= validate(object.getMappingModel(), flags , false);
      // The task, step and activity, like the mapping model before them, are each validated when
      // set.
      if (object.getTransformationTask() != null) valid &= validate(object.getTransformationTask(), flags , false);
      if (object.getTransformationStep() != null) valid &= validate(object.getTransformationStep(), flags , false);
      if (object.getTransformationActivity() != null) valid &= validate(object.getTransformationActivity(), flags , false);
    } // Recursively validate all child components


    // Combined result.
    return valid;
  }


  /**
   * Validates a transformation activity: the mapping-object chain, the parent rule for code 135,
   * its transformation, owned steps and step precedences, and its design package.
   */
  boolean validateMIRTransformationActivity(MIRTransformationActivity object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // The mapping-object chain marks the activity.
    valid = validateMIRMappingObject(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 135) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 135)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 135)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
      // Second level associations

      // Handle many to many relationships
      MIRObject currentObject = null;

      // Reused for the step and precedence walks below.
      Iterator iterator = null;

      // The transformation is validated under the recursive bit here; validateMIRTransformation
      // links back through getTransformationActivity.
      if (object.getTransformation() != null) valid &= validate(object.getTransformation(), flags , false);
      // Steps are owned; each links back through getTransformationActivity.
      iterator = object.getTransformationStepIterator();
      while (iterator.hasNext())
      {
        // Each step is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      // Step precedences are owned; each links back through getTransformationActivity.
      iterator = object.getStepPrecedenceIterator();
      while (iterator.hasNext())
      {
        // Each precedence is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components
    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getDesignPackage() != null) valid &= validate(object.getDesignPackage(), flags , false);
    } // Recursively validate all child components


    // Combined result.
    return valid;
  }


  /**
   * Validates a transformation step: the mapping-object chain, the parent rule for code 136, its
   * transformation, and links to its task, activity and step precedences.
   */
  boolean validateMIRTransformationStep(MIRTransformationStep object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // The mapping-object chain marks the step.
    valid = validateMIRMappingObject(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 136) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 136)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 136)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
      // Second level associations
      if (object.getTransformation() != null) valid &= validate(object.getTransformation(), flags , false);

    } // Recursively validate all child components
    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations


      // Handle many to many relationships
      MIRObject currentObject = null;

      // Reused for the two precedence walks below.
      Iterator iterator = null;

      // The task and the activity are each validated when set.
      if (object.getTransformationTask() != null) valid &= validate(object.getTransformationTask(), flags , false);
      if (object.getTransformationActivity() != null) valid &= validate(object.getTransformationActivity(), flags , false);
      // Precedences where this step is a source, then those where it is a destination.
      iterator = object.getSourceOfStepPrecedenceIterator();
      while (iterator.hasNext())
      {
        // Each precedence is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      // Destination-side precedences, walked the same way.
      iterator = object.getDestinationOfStepPrecedenceIterator();
      while (iterator.hasNext())
      {
        // Each precedence is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components


    // Combined result.
    return valid;
  }


  /**
   * Validates a transformation task: the mapping-object chain, the parent rule for code 137, owned
   * transformations, and links to its design package and steps.
   */
  boolean validateMIRTransformationTask(MIRTransformationTask object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // The mapping-object chain marks the task.
    valid = validateMIRMappingObject(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 137) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 137)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 137)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
      // Second level associations

      // Handle many to many relationships
      MIRObject currentObject = null;

      // Holds the transformation iterator.
      Iterator iterator = null;

      // Transformations are owned; each links back through getTransformationTask.
      iterator = object.getTransformationIterator();
      while (iterator.hasNext())
      {
        // Each transformation is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components
    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations


      // Handle many to many relationships
      MIRObject currentObject = null;

      // Holds the step iterator.
      Iterator iterator = null;

      // The design package, when set; its task walk owns this task.
      if (object.getDesignPackage() != null) valid &= validate(object.getDesignPackage(), flags , false);
      // Steps linked to this task; each links back through getTransformationTask.
      iterator = object.getTransformationStepIterator();
      while (iterator.hasNext())
      {
        // Each step is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components


    // Combined result.
    return valid;
  }


  /**
   * Validates a trigger: the operation chain plus the parent rule for code 68.
   * validateMIROperation tests parents for code 23 only, so an object reporting 68 gets just this
   * test.
   */
  boolean validateMIRTrigger(MIRTrigger object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // The operation chain walks arguments and the operation-level links.
    valid = validateMIROperation(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 68) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 68)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 68)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }


    // Combined result.
    return valid;
  }


  /**
   * Validates the type level: the model-object chain plus, under VALID_ALL_LINKS, its model,
   * mapping model, and the arguments, operations, alias types, features and expression nodes that
   * use it. It has no parent rule.
   */
  boolean validateMIRType(MIRType object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // Marks the type before those users link back to it.
    valid = validateMIRModelObject(object, flags, parentOptional);

    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getModel() != null) valid &= validate(object.getModel(), flags , false);
      // The mapping model, like the model before it, is validated when set; either may be the
      // owner already marked.
      if (object.getMappingModel() != null) valid &= validate(object.getMappingModel(), flags , false);

      // Handle many to many relationships
      MIRObject currentObject = null;

      // Reused across the five collections below.
      Iterator iterator = null;

      // Arguments typed by this type; each links back through getType.
      iterator = object.getArgumentIterator();
      while (iterator.hasNext())
      {
        // Each argument is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      // Operations returning this type.
      iterator = object.getOperationIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      // Alias types of this type; each links back through getAliasOfType.
      iterator = object.getAliasTypeIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      // Features typed by this type.
      iterator = object.getFeatureIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      // Expression nodes typed by this type.
      iterator = object.getExpressionNodeIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components


    // The type-level result passed up to every type subtype.
    return valid;
  }


  /**
   * Validates a type value: the model-object chain, the parent rule for code 7, and links to its
   * derived type, business rule and type value maps.
   */
  boolean validateMIRTypeValue(MIRTypeValue object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // Marks the value before its derived type, which owns it, is followed.
    valid = validateMIRModelObject(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 7) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 7)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 7)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getDerivedType() != null) valid &= validate(object.getDerivedType(), flags , false);
      // The business rule, when set; its type-value walk owns this value.
      if (object.getBusinessRule() != null) valid &= validate(object.getBusinessRule(), flags , false);

      // Handle many to many relationships
      MIRObject currentObject = null;

      // Reused for the two map walks below.
      Iterator iterator = null;

      // Type value maps sourced from this value, then those targeting it.
      iterator = object.getSourceOfTypeValueMapIterator();
      while (iterator.hasNext())
      {
        // Each map is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      // Maps targeting this value, walked the same way.
      iterator = object.getDestinationOfTypeValueMapIterator();
      while (iterator.hasNext())
      {
        // Each map is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components


    // Combined result.
    return valid;
  }


  /**
   * Validates a type value map: the feature-map chain, the parent rule for code 48, and its source
   * and destination type values. validateMIRFeatureMap tests parents for code 78 only, so an
   * object reporting 48 gets just the test here.
   */
  boolean validateMIRTypeValueMap(MIRTypeValueMap object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // The feature-map chain follows its expression, classifier map and features.
    valid = validateMIRFeatureMap(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 48) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 48)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 48)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getSourceTypeValue() != null) valid &= validate(object.getSourceTypeValue(), flags , false);
      // The destination value, like the source value before it, is validated when set; both link
      // back through their map iterators.
      if (object.getDestinationTypeValue() != null) valid &= validate(object.getDestinationTypeValue(), flags , false);
    } // Recursively validate all child components


    // Combined result.
    return valid;
  }


  /**
   * Validates a version: the component chain, the parent rule for code 31, owned formats, and
   * links to its product, default and original formats, and predecessor and successor versions.
   */
  boolean validateMIRVersion(MIRVersion object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // The component chain walks component references first.
    valid = validateMIRComponent(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 31) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 31)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 31)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_RECURSIVE) != 0) {
      // Second level associations

      // Handle many to many relationships
      MIRObject currentObject = null;

      // Holds the format iterator.
      Iterator iterator = null;

      // Formats are owned; each links back through getVersion.
      iterator = object.getFormatIterator();
      while (iterator.hasNext())
      {
        // Each format is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components
    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getProduct() != null) valid &= validate(object.getProduct(), flags , false);
      // The product this version is default for, besides its owning product; both may be the same
      // object.
      if (object.getDefaultOfProduct() != null) valid &= validate(object.getDefaultOfProduct(), flags , false);
      // The default and original formats are normally among the owned formats and then return at
      // once.
      if (object.getDefaultFormat() != null) valid &= validate(object.getDefaultFormat(), flags , false);
      if (object.getOriginalFormat() != null) valid &= validate(object.getOriginalFormat(), flags , false);

      // Handle many to many relationships
      MIRObject currentObject = null;

      // Reused for the two version walks below.
      Iterator iterator = null;

      // Predecessor versions, then successors; a pair that lists each other ends at the visited
      // check.
      iterator = object.getPredecessorVersionIterator();
      while (iterator.hasNext())
      {
        // Each predecessor is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      // Successor versions, walked the same way.
      iterator = object.getSuccessorVersionIterator();
      while (iterator.hasNext())
      {
        // Each successor is validated with parentOptional false.
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components


    // Combined result.
    return valid;
  }


  /**
   * Validates an XML schema: the data-package chain plus the parent rule for code 142.
   */
  boolean validateMIRXmlSchema(MIRXmlSchema object, int flags, boolean parentOptional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    // The data-package chain supplies child packages and model-object links.
    valid = validateMIRDataPackage(object, flags, parentOptional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 142) {
      // The number of aggregation parents.
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !parentOptional) {
        // Missing parent unless optional.
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 142)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          // Two or more parents.
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 142)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }


    // Combined result.
    return valid;
  }


  /**
   * The base of every chain: it records the object as visited and reports it as valid. Because
   * every type-specific validator checks validatedObjects on entry and reaches this method before
   * following any link, an object is marked before anything it refers to is examined.
   */
  boolean validateMIRObject(MIRObject object, int flags, boolean parentOptional) throws MIRException {
    // Always true; this level performs no checks, so any false result comes from the callers'
    // parent rules or walks.
    boolean valid = true;
    // Stores all objects for which validation has already been done
    validatedObjects.add(object);

    // Returns true even when the object was already in the set, since HashSet.add simply leaves an
    // existing entry in place.
    return valid;
  }
}
