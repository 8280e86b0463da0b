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
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;
import MITI.util.Log;
import MITI.util.Message;

import java.util.HashSet;
import java.util.Iterator;

class MIRValidate extends MIRValidateObject {
    private HashSet validatedObjects = new HashSet();

    MIRValidate(Log log) {
        super(log);
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAggregationRule(MIRAggregationRule execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

        boolean success = validateMIRModelObject(execObj, level, processChildren);

        if (execObj.getElementType() == 83) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
                success = false;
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

        if ((level & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getMeasure() != null)
                success &= validate(execObj.getMeasure(), level, false);
            if (execObj.getCubeDimensionAssociation() != null)
                success &= validate(execObj.getCubeDimensionAssociation(), level, false);
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAliasClassifier(MIRAliasClassifier execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

        boolean success = validateMIRClassifier(execObj, level, processChildren);

        if (execObj.getElementType() == 101) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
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

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAliasFeature(MIRAliasFeature execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

        boolean success = validateMIRFeature(execObj, level, processChildren);

        if (execObj.getElementType() == 102) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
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

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAliasType(MIRAliasType execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

        boolean success = validateMIRType(execObj, level, processChildren);

        if (execObj.getElementType() == 6) {
            int parentCount = execObj.getParentCount();
            
            if (parentCount == 0 && !processChildren) {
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

        if ((level & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getAliasOfType() != null)
                success &= validate(execObj.getAliasOfType(), level, false);
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRArgument(MIRArgument execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

	boolean success = validateMIRModelObject(execObj, level, processChildren);

        if (execObj.getElementType() == 24) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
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

        if ((level & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getOperation() != null)
                success &= validate(execObj.getOperation(), level, false);
            if (execObj.getType() != null)
                success &= validate(execObj.getType(), level, false);
            if (execObj.getParameterizedClass() != null)
                success &= validate(execObj.getParameterizedClass(), level, false);
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRArtificialAttribute(MIRArtificialAttribute execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

        boolean success = validateMIRAttribute(execObj, level, processChildren);

        if (execObj.getElementType() == 57) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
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
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAssociation(MIRAssociation execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

        boolean success = validateMIRRelationship(execObj, level, processChildren);

        if (execObj.getElementType() == 17) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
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

        if ((level & MIRValidation.VALID_RECURSIVE) != 0) {
            for (Iterator iter = execObj.getAssociationRoleIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
        }

        if ((level & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getAssociatedClass() != null)
                success &= validate(execObj.getAssociatedClass(), level, false);
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAssociationRole(MIRAssociationRole execObj, int level, boolean processChildren) 
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

	boolean success = validateMIRModelObject(execObj, level, processChildren);

        if (execObj.getElementType() == 18) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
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

        if ((level & MIRValidation.VALID_RECURSIVE) != 0) {
            for (Iterator iter = execObj.getQualifierAttributeIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
        }

        if ((level & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getAssociation() != null)
                success &= validate(execObj.getAssociation(), level, false);
            if (execObj.getForeignKey() != null)
                success &= validate(execObj.getForeignKey(), level, false);
            if (execObj.getAssociatedClass() != null)
                success &= validate(execObj.getAssociatedClass(), level, false);
            for (Iterator iter = execObj.getGroupingIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAssociationRoleNameMap(MIRAssociationRoleNameMap execObj, int level,
            boolean processChildren) throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

	boolean success = validateMIRModelObject(execObj, level, processChildren);

        if (execObj.getElementType() == 19) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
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

        if ((level & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getForeignKey() != null)
                success &= validate(execObj.getForeignKey(), level, false);
            if (execObj.getDestinationAttribute() != null)
                success &= validate(execObj.getDestinationAttribute(), level, false);
            if (execObj.getSourceAttribute() != null)
                success &= validate(execObj.getSourceAttribute(), level, false);
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAttribute(MIRAttribute execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

	boolean success = validateMIRStructuralFeature(execObj, level, processChildren);

        if (execObj.getElementType() == 14) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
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

        if ((level & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (execObj.getQualifierOfAssociationRole() != null)
                success &= validate(execObj.getQualifierOfAssociationRole(), level, false);
            for (Iterator iter = execObj.getDestinationOfAssociationRoleNameMapIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
            for (Iterator iter = execObj.getSourceOfAssociationRoleNameMapIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
            for (Iterator iter = execObj.getIndexMemberIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
            for (Iterator iter = execObj.getGroupingIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
            for (Iterator iter = execObj.getDiscriminatorOfGeneralizationIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
            for (Iterator iter = execObj.getKeyIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
            for (Iterator iter = execObj.getSourceOfClassMapIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
            for (Iterator iter = execObj.getDestinationOfClassMapIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
        }

        return success;
    }

    /**
     * Validates the artifact(s) represented by execObj.  This is a type specific
     * validate method, but is not public.
     *
     * @param execObj Object to be validated
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRAttributeMap(MIRAttributeMap execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

        boolean success = validateMIRFeatureMap(execObj, level, processChildren);

        if (execObj.getElementType() == 44) {
            int parentCount = execObj.getParentCount();
            
            if (parentCount == 0 && !processChildren) {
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
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRBaseType(MIRBaseType execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

	boolean success = validateMIRConcreteType(execObj, level, processChildren);

        if (execObj.getElementType() == 4) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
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
     * @param level The level of the desired validation.
     * @param processChildren true = a missing parent is not reported, false otherwise
     *
     * @return true (no errors were found), false (errors were found)
     * @throws MIRException contains error message(s)
     */
    boolean validateMIRBranchingNode(MIRBranchingNode execObj, int level, boolean processChildren)
            throws MIRException {
        if (validatedObjects.contains(execObj))
            return true;

        boolean success = validateMIRParserNode(execObj, level, processChildren);

        if (execObj.getElementType() == 103) {
            int parentCount = execObj.getParentCount();

            if (parentCount == 0 && !processChildren) {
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

        if ((level & MIRValidation.VALID_RECURSIVE) != 0) {
            if (execObj.getConditionExpressionNode() != null)
                success &= validate(execObj.getConditionExpressionNode(), level, false);
            for (Iterator iter = execObj.getExpressionNodeIterator(); iter.hasNext();) {
                success &= validate((MIRObject)iter.next(), level, false);
            }
        }

        return success;
    }

}
