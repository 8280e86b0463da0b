package MITI.sdk.validation;

import MITI.MIRException;
import MITI.sdk.MIRElementType;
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
import MITI.util.Message;

import java.util.HashSet;
import java.util.Iterator;

class MIRValidate extends MIRValidateObject {

    private HashSet validatedObjects = new HashSet();

    boolean validateMIRJoinRole(MIRJoinRole joinRole, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(joinRole)) {
            return true;
        }
        boolean isValid = validateMIRModelObject(joinRole, recursionLevel, ignoreErrors);
        if (joinRole.getElementType() == 93) {
            int owningRoleCount = joinRole.getParentCount();
            if (owningRoleCount == 0 && (!ignoreErrors)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 93) + ": \'"+
                    buildValidationName(joinRole) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                if (owningRoleCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 93) + ": \'"+
                        buildValidationName(joinRole) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((recursionLevel & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (joinRole.getJoin() != null) {
                isValid &= validate(joinRole.getJoin(), recursionLevel, false);
            }
            if (joinRole.getClassifier() != null) {
                isValid &= validate(joinRole.getClassifier(), recursionLevel, false);
            }
        }
        return isValid;
    }

    boolean validateMIRKey(MIRKey key, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(key)) {
            return true;
        }
        boolean isValid = validateMIRModelObject(key, recursionLevel, ignoreErrors);
        if ((recursionLevel & MIRValidation.VALID_ALL_LINKS) != 0) {
            MITI.sdk.MIRObject associatedObject = null;
            if (key.getIndex() != null) {
                isValid &= validate(key.getIndex(), recursionLevel, false);
            }
            if (key.getAssociatedClass() != null) {
                isValid &= validate(key.getAssociatedClass(), recursionLevel, false);
            }
            Iterator keyMapIterator = key.getDestinationOfKeyMapIterator();
            while (keyMapIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)keyMapIterator.next(), recursionLevel, false);
            }

            Iterator attributeIterator = key.getAttributeIterator();
            while (attributeIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)attributeIterator.next(), recursionLevel, false);
            }
        }
        return isValid;
    }

    boolean validateMIRKeyMap(MIRKeyMap keyMap, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(keyMap)) {
            return true;
        }
        boolean isValid = validateMIRFeatureMap(keyMap, recursionLevel, ignoreErrors);
        if (keyMap.getElementType() == 43) {
            int owningMapCount = keyMap.getParentCount();
            if (owningMapCount == 0 && (!ignoreErrors)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 43) + ": \'"+
                    buildValidationName(keyMap) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                if (owningMapCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 43) + ": \'"+
                        buildValidationName(keyMap) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((recursionLevel & MIRValidation.VALID_ALL_LINKS) != 0) {
            MITI.sdk.MIRObject associatedObject = null;
            if (keyMap.getDestinationKey() != null) {
                isValid &= validate(keyMap.getDestinationKey(), recursionLevel, false);
            }
            Iterator keyMapIterator = keyMap.getChildKeyMapIterator();
            while (keyMapIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)keyMapIterator.next(), recursionLevel, false);
            }
            keyMapIterator = keyMap.getParentKeyMapIterator();
            while (keyMapIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)keyMapIterator.next(), recursionLevel, false);
            }
            keyMapIterator = keyMap.getSourceModelObjectIterator();
            while (keyMapIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)keyMapIterator.next(), recursionLevel, false);
            }
        }
        return isValid;
    }

    boolean validateMIRLevel(MIRLevel level, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(level)) {
            return true;
        }
        boolean isValid = validateMIRClassifier(level, recursionLevel, ignoreErrors);
        if (level.getElementType() == 94) {
            int owningLevelCount = level.getParentCount();
            if (owningLevelCount == 0 && (!ignoreErrors)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 94) + ": \'"+
                    buildValidationName(level) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                if (owningLevelCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 94) + ": \'"+
                        buildValidationName(level) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((recursionLevel & MIRValidation.VALID_RECURSIVE) != 0) {
            java.util.Iterator o = null;
            if (level.getLevelKey() != null) {
                isValid &= validate(level.getLevelKey(), recursionLevel, false);
            }
            o = level.getParentOfLevelAssociationIterator();
            while (o.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)o.next(), recursionLevel, false);
            }
        }
        if ((recursionLevel & MIRValidation.VALID_ALL_LINKS) != 0) {
            MITI.sdk.MIRObject associatedObject = null;
            if (level.getDimension() != null) {
                isValid &= validate(level.getDimension(), recursionLevel, false);
            }
            Iterator laIterator = level.getHierarchyLevelAssociationIterator();
            while (laIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)laIterator.next(), recursionLevel, false);
            }
            laIterator = level.getChildOfLevelAssociationIterator();
            while (laIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)laIterator.next(), recursionLevel, false);
            }
            laIterator = level.getDrillPathLevelAssociationIterator();
            while (laIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)laIterator.next(), recursionLevel, false);
            }
        }
        return isValid;
    }

    boolean validateMIRLevelAssociation(MIRLevelAssociation levelAssoc, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(levelAssoc)) {
            return true;
        }
        boolean isValid = validateMIRModelObject(levelAssoc, recursionLevel, ignoreErrors);
        if (levelAssoc.getElementType() == 138) {
            int owningLevelAssocCount = levelAssoc.getParentCount();
            if (owningLevelAssocCount == 0 && (!ignoreErrors)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 138) + ": \'"+
                    buildValidationName(levelAssoc) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                if (owningLevelAssocCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 138) + ": \'"+
                        buildValidationName(levelAssoc) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((recursionLevel & MIRValidation.VALID_ALL_LINKS) != 0) {
            MITI.sdk.MIRObject associatedObject = null;
            if (levelAssoc.getParentLevel() != null) {
                isValid &= validate(levelAssoc.getParentLevel(), recursionLevel, false);
            }
            if (levelAssoc.getChildLevel() != null) {
                isValid &= validate(levelAssoc.getChildLevel(), recursionLevel, false);
            }
            Iterator associationIterator = levelAssoc.getHierarchyLevelAssociationIterator();
            while (associationIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)associationIterator.next(), recursionLevel, false);
            }
            associationIterator = levelAssoc.getDrillPathLevelAssociationIterator();
            while (associationIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)associationIterator.next(), recursionLevel, false);
            }
        }
        return isValid;
    }

    boolean validateMIRLevelAttribute(MIRLevelAttribute levelAttribute, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(levelAttribute)) {
            return true;
        }
        boolean isValid = validateMIRStructuralFeature(levelAttribute, recursionLevel, ignoreErrors);
        if (levelAttribute.getElementType() == 95) {
            int owningLevelAttCount = levelAttribute.getParentCount();
            if (owningLevelAttCount == 0 && (!ignoreErrors)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 95) + ": \'"+
                    buildValidationName(levelAttribute) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                if (owningLevelAttCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 95) + ": \'"+
                        buildValidationName(levelAttribute) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((recursionLevel & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (levelAttribute.getLevelKey() != null) {
                isValid &= validate(levelAttribute.getLevelKey(), recursionLevel, false);
            }
            if (levelAttribute.getDimensionAttribute() != null) {
                isValid &= validate(levelAttribute.getDimensionAttribute(), recursionLevel, false);
            }
        }
        return isValid;
    }

    boolean validateMIRLevelKey(MIRLevelKey levelKey, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(levelKey)) {
            return true;
        }
        boolean isValid = validateMIRModelObject(levelKey, recursionLevel, ignoreErrors);
        if (levelKey.getElementType() == 96) {
            int owningLevelKeyCount = levelKey.getParentCount();
            if (owningLevelKeyCount == 0 && (!ignoreErrors)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 96) + ": \'"+
                    buildValidationName(levelKey) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                if (owningLevelKeyCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 96) + ": \'"+
                        buildValidationName(levelKey) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((recursionLevel & MIRValidation.VALID_ALL_LINKS) != 0) {
            MITI.sdk.MIRObject associatedObject = null;
            if (levelKey.getLevel() != null) {
                isValid &= validate(levelKey.getLevel(), recursionLevel, false);
            }
            Iterator laIterator = levelKey.getLevelAttributeIterator();
            while (laIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)laIterator.next(), recursionLevel, false);
            }
        }
        return isValid;
    }

    boolean validateMIRMappingFormat(MIRMappingFormat mappingFormat, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(mappingFormat)) {
            return true;
        }
        boolean isValid = validateMIRMetadataFormat(mappingFormat, recursionLevel, ignoreErrors);
        if (mappingFormat.getElementType() == 81) {
            int owningMapFormatCount = mappingFormat.getParentCount();
            if (owningMapFormatCount == 0 && (!ignoreErrors)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 81) + ": \'"+
                    buildValidationName(mappingFormat) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                if (owningMapFormatCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 81) + ": \'"+
                        buildValidationName(mappingFormat) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((recursionLevel & MIRValidation.VALID_RECURSIVE) != 0) {
            if (mappingFormat.getMappingModel() != null) {
                isValid &= validate(mappingFormat.getMappingModel(), recursionLevel, false);
            }

        }
        if ((recursionLevel & MIRValidation.VALID_ALL_LINKS) != 0) {
            Iterator modelFormatIterator = null;
            modelFormatIterator = mappingFormat.getSourceModelFormatIterator();
            while (modelFormatIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)modelFormatIterator.next(), recursionLevel, false);
            }

            modelFormatIterator = mappingFormat.getDestinationModelFormatIterator();
            while (modelFormatIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)modelFormatIterator.next(), recursionLevel, false);
            }
        }
        return isValid;
    }

    boolean validateMIRMappingModel(MIRMappingModel mappingModel, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(mappingModel)) {
            return true;
        }
        boolean isValid = validateMIRMappingObject(mappingModel, recursionLevel, ignoreErrors);
        if (mappingModel.getElementType() == 80) {
            int owningMapModelCount = mappingModel.getParentCount();
            if (owningMapModelCount == 0 && (!ignoreErrors)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 80) + ": \'"+
                    buildValidationName(mappingModel) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                if (owningMapModelCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 80) + ": \'"+
                        buildValidationName(mappingModel) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((recursionLevel & MIRValidation.VALID_RECURSIVE) != 0) {
            Iterator omIterator = null;
            MITI.sdk.MIRObject o = null;
            if (mappingModel.getVariableClass() != null) {
                isValid &= validate(mappingModel.getVariableClass(), recursionLevel, false);
            }
            if (mappingModel.getMetadataOrigin() != null) {
                isValid &= validate(mappingModel.getMetadataOrigin(), recursionLevel, false);
            }
            omIterator = mappingModel.getTransformationIterator();
            while (omIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)omIterator.next(), recursionLevel, false);
            }
            omIterator = mappingModel.getPropertyElementTypeScopeIterator();
            while (omIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)omIterator.next(), recursionLevel, false);
            }
            omIterator = mappingModel.getTypeIterator();
            while (omIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)omIterator.next(), recursionLevel, false);
            }
        }
        if ((recursionLevel & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (mappingModel.getMappingFormat() != null) {
                isValid &= validate(mappingModel.getMappingFormat(), recursionLevel, false);
            }
        }
        return isValid;
    }

    boolean validateMIRMappingObject(MIRMappingObject mappingObject, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(mappingObject)) {
            return true;
        }
        return validateMIRElement(mappingObject, recursionLevel, ignoreErrors);
    }

    boolean validateMIRMeasure(MIRMeasure measure, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(measure)) {
            return true;
        }
        boolean isValid = validateMIRStructuralFeature(measure, recursionLevel, ignoreErrors);
        if (measure.getElementType() == 97) {
            int owningMeasCount = measure.getParentCount();
            if (owningMeasCount == 0 && (!ignoreErrors)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 97) + ": \'"+
                    buildValidationName(measure) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                if (owningMeasCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 97) + ": \'"+
                        buildValidationName(measure) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((recursionLevel & MIRValidation.VALID_RECURSIVE) != 0) {
            Iterator amIterator = null;
            MITI.sdk.MIRObject o = null;
            amIterator = measure.getAggregationRuleIterator();
            while (amIterator.hasNext()) {
                isValid &= validate((MITI.sdk.MIRObject)amIterator.next(), recursionLevel, false);
            }
        }
        return isValid;
    }

    boolean validateMIRMetadataFormat(MIRMetadataFormat metadataFormat, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(metadataFormat)) {
            return true;
        }
        return validateMIRFormat(metadataFormat, recursionLevel, ignoreErrors);
    }

    boolean validateMIRMetadataOrigin(MIRMetadataOrigin metadataOrigin, int recursionLevel, boolean ignoreErrors)
        throws MIRException {
        if (validatedObjects.contains(metadataOrigin)) {
            return true;
        }
        boolean isValid = validateMIRElement(metadataOrigin, recursionLevel, ignoreErrors);
        if (metadataOrigin.getElementType() == 98) {
            int owningMetaCount = metadataOrigin.getParentCount();
            if (owningMetaCount == 0 && (!ignoreErrors)) {
                isValid = false;
                log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 98) + ": \'"+
                    buildValidationName(metadataOrigin) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            } else {
                if (owningMetaCount > 1) {
                    isValid = false;
                    log.addMessage(new Message("Consistency: "+ MIRElementType.getName((short) 98) + ": \'"+
                        buildValidationName(metadataOrigin) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
                }
            }
        }
        if ((recursionLevel & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (metadataOrigin.getModel() != null) {
                isValid &= validate(metadataOrigin.getModel(), recursionLevel, false);
            }
            if (metadataOrigin.getMappingModel() != null) {
                isValid &= validate(metadataOrigin.getMappingModel(), recursionLevel, false);
            }
        }
        return isValid;
    }
}
