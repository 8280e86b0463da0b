package MITI.sdk.validation;

import MITI.MIRException;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;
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
    
    private HashSet validatedObjects = new HashSet();
    
    boolean validateMIRPredicate(MIRPredicate _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRObject(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 117) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 117) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 117) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((_options & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (_object.getPredicateNode() != null)
                isOk = isOk & validate(_object.getPredicateNode(), _options, false);
        }
        return isOk;
    }
    
    boolean validateMIRPredicateNode(MIRPredicateNode _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRParserNode(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 118) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 118) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 118) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((_options & MIRValidation.VALID_RECURSIVE) != 0) {
            MIRObject objectToValidate = null;
            if (_object.getExpressionNode() != null)
                isOk = isOk & validate(_object.getExpressionNode(), _options, false);
            for(Iterator it = _object.getPredicateIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, _options, false);
            }
        }
        return isOk;
    }
    
    boolean validateMIRPresentationElement(MIRPresentationElement _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRObject(_object, _options, _forceEvaluation);
        if((_options & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (_object.getDiagram() != null)
                isOk = isOk & validate(_object.getDiagram(), _options, false);
            if (_object.getSubjectModelObject() != null)
                isOk = isOk & validate(_object.getSubjectModelObject(), _options, false);
        }
        return isOk;
    }
    
    boolean validateMIRProduct(MIRProduct _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRComponent(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 30) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 30) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 30) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((_options & MIRValidation.VALID_RECURSIVE) != 0) {
            MIRObject objectToValidate = null;
            for(Iterator it = _object.getVersionIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, _options, false);
            }
            for(Iterator it = _object.getChildProductIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, _options, false);
            }
        }
        if((_options & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (_object.getDirectory() != null)
                isOk = isOk & validate(_object.getDirectory(), _options, false);
            if (_object.getParentProduct() != null)
                isOk = isOk & validate(_object.getParentProduct(), _options, false);
            if (_object.getDefaultVersion() != null)
                isOk = isOk & validate(_object.getDefaultVersion(), _options, false);
        }
        return isOk;
    }
    
    boolean validateMIRProjection(MIRProjection _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRPresentationElement(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 62) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 62) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 62) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        return isOk;
    }
    
    boolean validateMIRPropertyElementTypeScope(MIRPropertyElementTypeScope _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRObject(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 69) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 69) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 69) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((_options & MIRValidation.VALID_RECURSIVE) != 0) {
            MIRObject objectToValidate = null;
            for(Iterator it = _object.getPropertyTypeIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, _options, false);
            }
        }
        if((_options & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (_object.getModel() != null)
                isOk = isOk & validate(_object.getModel(), _options, false);
            if (_object.getMappingModel() != null)
                isOk = isOk & validate(_object.getMappingModel(), _options, false);
            if (_object.getDirectory() != null)
                isOk = isOk & validate(_object.getDirectory(), _options, false);
        }
        return isOk;
    }
    
    boolean validateMIRPropertyType(MIRPropertyType _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRDerivedType(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 70) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 70) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 70) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((_options & MIRValidation.VALID_ALL_LINKS) != 0) {
            MIRObject objectToValidate = null;
            if (_object.getPropertyElementTypeScope() != null)
                isOk = isOk & validate(_object.getPropertyElementTypeScope(), _options, false);
            for(Iterator it = _object.getInstanciatedPropertyValueIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, _options, false);
            }
        }
        return isOk;
    }
    
    boolean validateMIRPropertyValue(MIRPropertyValue _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRObject(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 71) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 71) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 71) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((_options & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (_object.getPropertyType() != null)
                isOk = isOk & validate(_object.getPropertyType(), _options, false);
            if (_object.getElement() != null)
                isOk = isOk & validate(_object.getElement(), _options, false);
        }
        return isOk;
    }
    
    boolean validateMIRRealization(MIRRealization _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRRelationship(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 41) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 41) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 41) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((_options & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (_object.getRealizationClass() != null)
                isOk = isOk & validate(_object.getRealizationClass(), _options, false);
            if (_object.getSpecificationClass() != null)
                isOk = isOk & validate(_object.getSpecificationClass(), _options, false);
        }
        return isOk;
    }
    
    boolean validateMIRRecordFileSchema(MIRRecordFileSchema _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRDataPackage(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 143) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 143) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 143) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        return isOk;
    }
    
    boolean validateMIRRelationship(MIRRelationship _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRModelElement(_object, _options, _forceEvaluation);
        return isOk;
    }
    
    boolean validateMIRRelationshipProjection(MIRRelationshipProjection _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRProjection(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 63) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 63) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 63) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        return isOk;
    }
    
    boolean validateMIRReport(MIRReport _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRModelElement(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 119) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 119) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 119) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((_options & MIRValidation.VALID_RECURSIVE) != 0) {
            MIRObject objectToValidate = null;
            for(Iterator it = _object.getReportItemIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, _options, false);
            }
            for(Iterator it = _object.getReportDataSetIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, _options, false);
            }
        }
        return isOk;
    }
    
    boolean validateMIRReportAttribute(MIRReportAttribute _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRStructuralFeature(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 120) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 120) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 120) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((_options & MIRValidation.VALID_ALL_LINKS) != 0) {
            MIRObject objectToValidate = null;
            for(Iterator it = _object.getReportFieldIterator(); it.hasNext(); ) {
                objectToValidate = (MIRObject)it.next();
                isOk = isOk & validate(objectToValidate, _options, false);
            }
        }
        return isOk;
    }
    
    boolean validateMIRReportChart(MIRReportChart _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRReportItem(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 121) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 121) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 121) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        return isOk;
    }
    
    boolean validateMIRReportDataSet(MIRReportDataSet _object, int _options, boolean _forceEvaluation) throws MIRException {
        if (validatedObjects.contains(_object)) {
            return true;
        }
        boolean isOk = validateMIRClassifier(_object, _options, _forceEvaluation);
        if(_object.getElementType() == 122) {
            int iParentCount = _object.getParentCount();
            if(iParentCount == 0 && !_forceEvaluation) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 122) + ": '" + buildValidationName(_object) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
            else if(iParentCount > 1) {
                isOk = false;
                log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 122) + ": '" + buildValidationName(_object) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
            }
        }
        if((_options & MIRValidation.VALID_ALL_LINKS) != 0) {
            if (_object.getReport() != null)
                isOk = isOk & validate(_object.getReport(), _options, false);
        }
        return isOk;
    }
    
}
