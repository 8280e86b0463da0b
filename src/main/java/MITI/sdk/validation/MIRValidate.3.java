package MITI.sdk.validation;

import MITI.MIRException;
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
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;
import MITI.util.Message;

import java.util.HashSet;
import java.util.Iterator;

class MIRValidate extends MIRValidateObject {

    private HashSet validatedObjects = new HashSet();

    boolean validateMIRCubeDimensionAssociation(MIRCubeDimensionAssociation mircda, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mircda))
            return true;

        boolean ret_val = validateMIRModelObject(mircda, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mircda.getElementType() == 86) {
            int assemblies = mircda.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 86) + ": '" + buildValidationName(mircda) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 86) + ": '" + buildValidationName(mircda) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((validate_types & MIRValidation.VALID_ALL_LINKS) != 0) {
            MIRObject mo               = null;
            Iterator agg_rule_iterator = null;

            if ((mo = mircda.getCube()) != null)
                ret_val &= validate(mo, validate_types, false);

            if ((mo = mircda.getDimension()) != null)
                ret_val &= validate(mo, validate_types, false);

            if ((mo = mircda.getHierarchy()) != null)
                ret_val &= validate(mo, validate_types, false);

            for (agg_rule_iterator = mircda.getAggregationRuleIterator(); agg_rule_iterator.hasNext(); ret_val &= validate((MIRObject) agg_rule_iterator.next(), validate_types, false));
        }

        return ret_val;
    }

    boolean validateMIRDataAttribute(MIRDataAttribute mirda, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mirda))
            return true;

        boolean ret_val = validateMIRStructuralFeature(mirda, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mirda.getElementType() == 105) {
            int assemblies = mirda.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 105) + ": '" + buildValidationName(mirda) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 105) + ": '" + buildValidationName(mirda) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        return ret_val;
    }

    boolean validateMIRDataMovementFormat(MIRDataMovementFormat mirdmf, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mirdmf))
            return true;

        boolean ret_val = validateMIRMappingFormat(mirdmf, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mirdmf.getElementType() == 37) {
            int assemblies = mirdmf.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 37) + ": '" + buildValidationName(mirdmf) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 37) + ": '" + buildValidationName(mirdmf) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        return ret_val;
    }

    boolean validateMIRDataPackage(MIRDataPackage mirdp, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mirdp))
            return true;

        boolean ret_val = validateMIRPackage(mirdp, validate_types, use_derived_info);

        if ((validate_types & MIRValidation.VALID_ALL_LINKS) != 0) {
            Iterator model_element_iterator = null;

            for (model_element_iterator = mirdp.getModelObjectIterator(); model_element_iterator.hasNext(); ret_val &= validate((MIRObject) model_element_iterator.next(), validate_types, false));
        }

        return ret_val;
    }

    boolean validateMIRDataSet(MIRDataSet mirds, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mirds))
            return true;

        boolean ret_val = validateMIRClassifier(mirds, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mirds.getElementType() == 106) {
            int assemblies = mirds.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 106) + ": '" + buildValidationName(mirds) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 106) + ": '" + buildValidationName(mirds) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((validate_types & MIRValidation.VALID_ALL_LINKS) != 0)
            if (mirds.getTransformation() != null)
                ret_val &= validate(mirds.getTransformation(), validate_types, false);

        return ret_val;
    }

    boolean validateMIRDatabaseCatalog(MIRDatabaseCatalog mirdc, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mirdc))
            return true;

        boolean ret_val = validateMIRDataPackage(mirdc, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mirdc.getElementType() == 74) {
            int assemblies = mirdc.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 74) + ": '" + buildValidationName(mirdc) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 74) + ": '" + buildValidationName(mirdc) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        return ret_val;
    }

    boolean validateMIRDatabaseSchema(MIRDatabaseSchema mirds, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mirds))
            return true;

        boolean ret_val = validateMIRDataPackage(mirds, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mirds.getElementType() == 72) {
            int assemblies = mirds.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 72) + ": '" + buildValidationName(mirds) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 72) + ": '" + buildValidationName(mirds) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        return ret_val;
    }

    boolean validateMIRDelimiterNode(MIRDelimiterNode mirdn, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mirdn))
            return true;

        boolean ret_val = validateMIRParserNode(mirdn, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mirdn.getElementType() == 107) {
            int assemblies = mirdn.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 107) + ": '" + buildValidationName(mirdn) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 107) + ": '" + buildValidationName(mirdn) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((validate_types & MIRValidation.VALID_RECURSIVE) != 0) {
            Iterator expression_iterator = null;

            for (expression_iterator = mirdn.getExpressionNodeIterator(); expression_iterator.hasNext(); ret_val &= validate((MIRObject) expression_iterator.next(), validate_types, false));
        }

        return ret_val;
    }

    boolean validateMIRDependency(MIRDependency mird, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mird))
            return true;

        boolean ret_val = validateMIRRelationship(mird, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mird.getElementType() == 40) {
            int assemblies = mird.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 40) + ": '" + buildValidationName(mird) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 40) + ": '" + buildValidationName(mird) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((validate_types & MIRValidation.VALID_ALL_LINKS) != 0) {
            MIRObject classifier_object = null;

            if ((classifier_object = mird.getClientClass()) != null)
                ret_val &= validate(classifier_object, validate_types, false);

            if ((classifier_object = mird.getSupplierClass()) != null)
                ret_val &= validate(classifier_object, validate_types, false);
        }

        return ret_val;
    }

    boolean validateMIRDerivedType(MIRDerivedType mirdt, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mirdt))
            return true;

        boolean ret_val = validateMIRConcreteType(mirdt, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mirdt.getElementType() == 5) {
            int assemblies = mirdt.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 5) + ": '" + buildValidationName(mirdt) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 5) + ": '" + buildValidationName(mirdt) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((validate_types & MIRValidation.VALID_RECURSIVE) != 0) {
            Iterator type_value_iterator = null;

            for (type_value_iterator = mirdt.getTypeValueIterator(); type_value_iterator.hasNext(); ret_val &= validate((MIRObject) type_value_iterator.next(), validate_types, false));
        }

        if ((validate_types & MIRValidation.VALID_ALL_LINKS) != 0) {
            Iterator temp_iterator   = null;

            if (mirdt.getDerivedFromConcreteType() != null)
                ret_val &= validate(mirdt.getDerivedFromConcreteType(), validate_types, false);

            for (temp_iterator = mirdt.getSourceOfEnumeratedTypeMapIterator(); temp_iterator.hasNext();)
                ret_val &= validate((MIRObject) temp_iterator.next(), validate_types, false);

            for (temp_iterator = mirdt.getDestinationOfEnumeratedTypeMapIterator(); temp_iterator.hasNext();)
                ret_val &= validate((MIRObject) temp_iterator.next(), validate_types, false);
        }

        return ret_val;
    }

    boolean validateMIRDesignPackage(MIRDesignPackage mirdp, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mirdp))
            return true;

        boolean ret_val = validateMIRPackage(mirdp, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mirdp.getElementType() == 9) {
            int assemblies = mirdp.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 9) + ": '" + buildValidationName(mirdp) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 9) + ": '" + buildValidationName(mirdp) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((validate_types & MIRValidation.VALID_RECURSIVE) != 0) {
            Iterator object_iterator     = null;

            for (object_iterator = mirdp.getDiagramIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), validate_types, false));
            for (object_iterator = mirdp.getModelElementIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), validate_types, false));
            for (object_iterator = mirdp.getStoredProcedureIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), validate_types, false));
            for (object_iterator = mirdp.getTransformationTaskIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), validate_types, false));
            for (object_iterator = mirdp.getTransformationActivityIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), validate_types, false));
        }

        if ((validate_types & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (mirdp.getDefaultDiagram() != null)
                ret_val &= validate(mirdp.getDefaultDiagram(), validate_types, false);

            Iterator temp_iterator = mirdp.getImportedModelObjectIterator();
            while (temp_iterator.hasNext())
                ret_val &= validate((MIRObject) temp_iterator.next(), validate_types, false);
        }

        return ret_val;
    }

    boolean validateMIRDiagram(MIRDiagram mird, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mird))
            return true;

        boolean ret_val = validateMIRModelObject(mird, validate_types, use_derived_info);

        if ((validate_types & MIRValidation.VALID_RECURSIVE) != 0) {
            Iterator presentation_iterator = null;

            for (presentation_iterator = mird.getPresentationElementIterator(); presentation_iterator.hasNext(); ret_val &= validate((MIRObject) presentation_iterator.next(), validate_types, false));
        }

        if ((validate_types & MIRValidation.VALID_ALL_LINKS) != 0) {
            MIRObject mmo           = null;
            Iterator model_iterator = null;

            if (mird.getDesignPackage() != null)
                ret_val &= validate(mird.getDesignPackage(), validate_types, false);

            if ((mmo = mird.getDefaultOfDesignPackage()) != null)
                ret_val &= validate(mmo, validate_types, false);

            for (model_iterator = mird.getModelElementIterator(); model_iterator.hasNext(); ret_val &= validate((MIRObject) model_iterator.next(), validate_types, false));
        }

        return ret_val;
    }

    boolean validateMIRDimension(MIRDimension mird, int validate_types, boolean use_derived_info) throws MIRException {
        if (validatedObjects.contains(mird))
            return true;

        boolean ret_val = validateMIRClassifier(mird, validate_types, use_derived_info);

        // Check for an assembly collection constraint
        if (mird.getElementType() == 87) {
            int assemblies = mird.getParentCount();
            if (assemblies == 0 && !use_derived_info) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 87) + ": '" + buildValidationName(mird) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else if (assemblies > 1) {
                ret_val = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 87) + ": '" + buildValidationName(mird) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }

        if ((validate_types & MIRValidation.VALID_RECURSIVE) != 0) {
            Iterator object_iterator     = null;

            for (object_iterator = mird.getHierarchyIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), validate_types, false));
            for (object_iterator = mird.getLevelIterator(); object_iterator.hasNext(); ret_val &= validate((MIRObject) object_iterator.next(), validate_types, false));
        }

        if ((validate_types & MIRValidation.VALID_ALL_LINKS) != 0) {
            Iterator temp_iterator = null;

            if (mird.getDefaultHierarchy() != null)
                ret_val &= validate(mird.getDefaultHierarchy(), validate_types, false);

            for (temp_iterator = mird.getCubeDimensionAssociationIterator(); temp_iterator.hasNext(); ret_val &= validate((MIRObject) temp_iterator.next(), validate_types, false));
            for (temp_iterator = mird.getJoinIterator(); temp_iterator.hasNext(); ret_val &= validate((MIRObject) temp_iterator.next(), validate_types, false));
        }

        return ret_val;
    }

}
