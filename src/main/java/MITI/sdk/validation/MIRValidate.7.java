package MITI.sdk.validation;

import MITI.MIRException;
import MITI.sdk.MIRElementType;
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
import MITI.util.Message;

import java.util.HashSet;
import java.util.Iterator;

class MIRValidate extends MIRValidateObject {

	// Objects that have already been validated; these are skipped so that
	// the same object is not validated more than once (possibly
	// causing an infinite loop).
	private HashSet validatedObjects = new HashSet();

	boolean validateMIRModel(MIRModel model, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(model))
			return true;
			
		boolean valid = validateMIRPackage(model, validationFlags, parentOptional);
		
		// 1 semantic constraints
		if(model.getElementType() == 2) {
			int parents = ((MIRPackage)model).getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 2) + ": '" + buildValidationName(model) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 2) + ": '" + buildValidationName(model) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}

		// 2 process child objects
		if ((validationFlags & MIRValidation.VALID_RECURSIVE) != 0) { 
			MIRObject child = null;

			if (model.getMetadataOrigin() != null) {
				child = model.getMetadataOrigin();
				valid &= this.validate(child, validationFlags, false);
			}
			Iterator typeIterator = model.getTypeIterator();
			while (typeIterator.hasNext()) {
				child = (MIRObject) typeIterator.next();
				valid &= this.validate(child, validationFlags, false);
			}
			Iterator eltypeScopeIterator = model.getPropertyElementTypeScopeIterator();
			while (eltypeScopeIterator.hasNext()) {
				child = (MIRObject) eltypeScopeIterator.next();
				valid &= this.validate(child, validationFlags, false);
			}
			Iterator physicalTargetIterator = model.getPhysicalTargetIterator();
			while (physicalTargetIterator.hasNext()) {
				child = (MIRObject) physicalTargetIterator.next();
				valid &= this.validate(child, validationFlags, false);
			}
			Iterator businessRuleIterator = model.getBusinessRuleIterator();
			while (businessRuleIterator.hasNext()) {
				child = (MIRObject) businessRuleIterator.next();
				valid &= this.validate(child, validationFlags, false);
			}
		}
		
		// 3 process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			if(model.getModelFormat() != null) {
				aggregateObject = model.getModelFormat();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
		}
		return valid;
	}

	boolean validateMIRModelElement(MIRModelElement modelElement, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(modelElement))
			return true;

		boolean valid = validateMIRModelObject(modelElement, validationFlags, parentOptional);

		// process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			if(modelElement.getDesignPackage() != null) {
				aggregateObject = modelElement.getDesignPackage();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			Iterator diagramIterator = modelElement.getDiagramIterator();
			while (diagramIterator.hasNext()) {
				aggregateObject = (MIRObject) diagramIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
		}
		return valid;
	}

	boolean validateMIRModelFormat(MIRModelFormat modelFormat, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(modelFormat))
			return true;

		boolean valid = validateMIRMetadataFormat(modelFormat, validationFlags, parentOptional);

		// 1 semantic constraints
		if(modelFormat.getElementType() == 36) {
			int parents = modelFormat.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 36) + ": '" + buildValidationName(modelFormat) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 36) + ": '" + buildValidationName(modelFormat) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		// 2 process child objects

		if ((validationFlags & MIRValidation.VALID_RECURSIVE) != 0
				&& modelFormat.getModel() != null) {
			MIRObject child = null;

			child = modelFormat.getModel();
			valid &= this.validate(child, validationFlags, false);
		}

		// 3 process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			Iterator sourceOfMappingIterator = modelFormat.getSourceOfMappingFormatIterator();
			while (sourceOfMappingIterator.hasNext()) {
				aggregateObject = (MIRObject) sourceOfMappingIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			Iterator destOfMappingIterator = modelFormat.getDestinationOfMappingFormatIterator();
			while (destOfMappingIterator.hasNext()) {
				aggregateObject = (MIRObject) destOfMappingIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
		}
		return valid;
	}

	boolean validateMIRModelObject(MIRModelObject modelObject, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(modelObject))
			return true;

		boolean valid = validateMIRElement(modelObject, validationFlags, parentOptional);
		
		// 1 process child objects
		if ((validationFlags & MIRValidation.VALID_RECURSIVE) != 0) { 
			MIRObject child = null;
			Iterator synonymIterator = modelObject.getSynonymIterator();
			while (synonymIterator.hasNext()) {
				child = (MIRObject) synonymIterator.next();
				valid &= this.validate(child, validationFlags, false);
			}
		}
		
		// 2 process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			if(modelObject.getDataPackage() != null) {
				aggregateObject = modelObject.getDataPackage();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			Iterator aggregateIterator = modelObject.getSourceOfKeyMapIterator();
			while (aggregateIterator.hasNext()) {
				aggregateObject = (MIRObject) aggregateIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			aggregateIterator = modelObject.getPresentationPresentationElementIterator();
			while (aggregateIterator.hasNext()) {
				aggregateObject = (MIRObject) aggregateIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			aggregateIterator = modelObject.getAssociatedPhysicalObjectIterator();
			while (aggregateIterator.hasNext()) {
				aggregateObject = (MIRObject) aggregateIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			aggregateIterator = modelObject.getAssociatedBusinessRuleIterator();
			while (aggregateIterator.hasNext()) {
				aggregateObject = (MIRObject) aggregateIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			aggregateIterator = modelObject.getImportedByDesignPackageIterator();
			while (aggregateIterator.hasNext()) {
				aggregateObject = (MIRObject) aggregateIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
		}
		return valid;
	}

	boolean validateMIRNote(MIRNote note, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(note))
			return true;

		boolean valid = validateMIRObject(note, validationFlags, parentOptional);
		
		// 1 semantic constraints
		if(note.getElementType() == 1) {
			int parents = note.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 1) + ": '" + buildValidationName(note) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 1) + ": '" + buildValidationName(note) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			if(note.getElement() != null) {
				aggregateObject = note.getElement();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
		}
		return valid;
	}

	boolean validateMIROlapSchema(MIROlapSchema olapSchema, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(olapSchema))
			return true;

		boolean valid = validateMIRDataPackage(olapSchema, validationFlags, parentOptional);
		
		// semantic constraints
		if(olapSchema.getElementType() == 140) {
			int parents = olapSchema.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 140) + ": '" + buildValidationName(olapSchema) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 140) + ": '" + buildValidationName(olapSchema) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		return valid;
	}

	boolean validateMIROperation(MIROperation operation, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(operation))
			return true;

		boolean valid = validateMIRModelObject(operation, validationFlags, parentOptional);
		
		// 1 semantic constraints
		if(operation.getElementType() == 23) {
			int parents = operation.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 23) + ": '" + buildValidationName(operation) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 23) + ": '" + buildValidationName(operation) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process child objects
		if ((validationFlags & MIRValidation.VALID_RECURSIVE) != 0) { 
			MIRObject child = null;

			Iterator argumentIterator = operation.getArgumentIterator();
			while (argumentIterator.hasNext()) {
				child = (MIRObject) argumentIterator.next();
				valid &= this.validate(child, validationFlags, false);
			}
		}

		// 3 process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) {
			MIRObject aggregateObject = null;
			if (operation.getReturnType() != null) {
				aggregateObject = operation.getReturnType();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			if (operation.getAssociatedClass() != null) {
				aggregateObject = operation.getAssociatedClass();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			if (operation.getAssociatedSQLViewEntity() != null) {
				aggregateObject = operation.getAssociatedSQLViewEntity();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			Iterator operationNodeIterator = operation.getOperationNodeIterator();
			while (operationNodeIterator.hasNext()) {
				aggregateObject = (MIRObject) operationNodeIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
		}
		return valid;
	}

	boolean validateMIROperationNode(MIROperationNode operationNode, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(operationNode))
			return true;

		boolean valid = validateMIRExpressionNode(operationNode, validationFlags, parentOptional);
		
		// 1 semantic constraints
		if(operationNode.getElementType() == 114) {
			int parents = operationNode.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 114) + ": '" + buildValidationName(operationNode) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 114) + ": '" + buildValidationName(operationNode) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process child objects
		if ((validationFlags & MIRValidation.VALID_RECURSIVE) != 0) { 
			MIRObject child = null;

			Iterator expressionNodeIterator = operationNode.getExpressionNodeIterator();
			while (expressionNodeIterator.hasNext()) {
				child = (MIRObject) expressionNodeIterator.next();
				valid &= this.validate(child, validationFlags, false);
			}		
		}

		// 3 process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			if(operationNode.getOperation() != null) {
				aggregateObject = operationNode.getOperation();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
		}
		return valid;
	}

	boolean validateMIROperatorNode(MIROperatorNode operatorNode, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(operatorNode))
			return true;

		boolean valid = validateMIRParserNode(operatorNode, validationFlags, parentOptional);
		
		// 1 semantic constraints
		if(operatorNode.getElementType() == 115) {
			int parents = operatorNode.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 115) + ": '" + buildValidationName(operatorNode) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 115) + ": '" + buildValidationName(operatorNode) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process child objects
		if ((validationFlags & MIRValidation.VALID_RECURSIVE) != 0) {
			if (operatorNode.getLeftExpressionNode() != null) {
				valid &= this.validate(operatorNode.getLeftExpressionNode(), validationFlags, false);
			}
			if(operatorNode.getRightExpressionNode() != null) {
				valid &= this.validate(operatorNode.getRightExpressionNode(), validationFlags, false);
			}
		}
		return valid;
	}

	boolean validateMIRPackage(MIRPackage mirp, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(mirp))
			return true;
			
		boolean valid = validateMIRModelObject(mirp, validationFlags, parentOptional);
		
		// 1 process child objects
		if ((validationFlags & MIRValidation.VALID_RECURSIVE) != 0) { 
			MIRObject child = null;

			Iterator childPackageIterator = mirp.getChildPackageIterator();
			while (childPackageIterator.hasNext()) {
				child = (MIRObject) childPackageIterator.next();
				valid &= this.validate(child, validationFlags, false);
			}		
		}
		
		// 2 process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			if(mirp.getParentPackage() != null) {
				aggregateObject = mirp.getParentPackage();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}		
		}
		return valid;
	}

	boolean validateMIRParserNode(MIRParserNode parserNode, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(parserNode))
			return true;
			
		boolean valid = validateMIRExpressionNode(parserNode, validationFlags, parentOptional);
		
		return valid;
	}

	boolean validateMIRPhysicalObject(MIRPhysicalObject physicalObject, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(physicalObject))
			return true;

		boolean valid = validateMIRModelObject(physicalObject, validationFlags, parentOptional);
		
		// 1 semantic constraints
		if(physicalObject.getElementType() == 54) {
			int parents = ((MIRPhysicalObject)physicalObject).getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 54) + ": '" + buildValidationName(physicalObject) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 54) + ": '" + buildValidationName(physicalObject) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process child objects
		if ((validationFlags & MIRValidation.VALID_RECURSIVE) != 0) { 
			MIRObject child = null;

			Iterator relationshipIterator = physicalObject.getSourceOfPhysicalRelationshipIterator();
			while (relationshipIterator.hasNext()) {
				child = (MIRObject) relationshipIterator.next();
				valid &= this.validate(child, validationFlags, false);
			}
		}

		// 3 process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			MIRObject aggregateObject = null;
			if(physicalObject.getPhysicalTarget() != null) {
				aggregateObject = physicalObject.getPhysicalTarget();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			Iterator relationshipIterator = physicalObject.getDestinationOfPhysicalRelationshipIterator();
			while (relationshipIterator.hasNext()) {
				aggregateObject = (MIRObject) relationshipIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
			Iterator modelObjectIterator = physicalObject.getModelObjectIterator();
			while (modelObjectIterator.hasNext()) {
				aggregateObject = (MIRObject) modelObjectIterator.next();
				valid &= this.validate(aggregateObject, validationFlags, false);
			}
		}
		return valid;
	}

	boolean validateMIRPhysicalRelationship(MIRPhysicalRelationship physicalRelationship, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(physicalRelationship))
			return true;

		boolean valid = validateMIRObject(physicalRelationship, validationFlags, parentOptional);
		
		// 1 semantic constraints
		if(physicalRelationship.getElementType() == 56) {
			int parents = ((MIRPhysicalRelationship)physicalRelationship).getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 56) + ": '" + buildValidationName(physicalRelationship) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 56) + ": '" + buildValidationName(physicalRelationship) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			if (physicalRelationship.getDestinationPhysicalObject() != null) {
				valid &= this.validate(physicalRelationship.getDestinationPhysicalObject(), validationFlags, false);
			}
			if (physicalRelationship.getSourcePhysicalObject() != null) {
				valid &= this.validate(physicalRelationship.getSourcePhysicalObject(), validationFlags, false);
			}		
		}
		return valid;
	}

	boolean validateMIRPhysicalTarget(MIRPhysicalTarget physicalTarget, int validationFlags, boolean parentOptional) throws MIRException {
		if(validatedObjects.contains(physicalTarget))
			return true;

		boolean valid = validateMIRModelObject(physicalTarget, validationFlags, parentOptional);
		
		// 1 semantic constraints
		if(physicalTarget.getElementType() == 53) {
			int parents = physicalTarget.getParentCount();
			// assembly link: exactly one parent, or none when the parent is optional
			if (parents == 0 && !parentOptional) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 53) + ": '" + buildValidationName(physicalTarget) + "' must have a parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			} else if (parents > 1) {
				valid = false;
				String message = "Consistency: "+ MIRElementType.getName((short) 53) + ": '" + buildValidationName(physicalTarget) + "' cannot have more than one parent (aggregation assembly link)";
				log.addMessage(new Message(message, (byte) 3, (byte) 4));
			}
		}
		
		// 2 process child objects
		if ((validationFlags & MIRValidation.VALID_RECURSIVE) != 0) { 
			Iterator physicalObjectIterator = physicalTarget.getPhysicalObjectIterator();
			while (physicalObjectIterator.hasNext()) {
				MIRObject child = (MIRObject) physicalObjectIterator.next();
				valid &= this.validate(child, validationFlags, false);
			}
		}
		
		// 3 process aggregate links
		if ((validationFlags & MIRValidation.VALID_ALL_LINKS) != 0) { 
			if(physicalTarget.getModel() !=  null) {
				MIRObject target = physicalTarget.getModel();
				valid &= this.validate(target, validationFlags, false);
			}
		}
		return valid;
	}

}
