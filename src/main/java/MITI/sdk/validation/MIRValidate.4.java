package MITI.sdk.validation;

import MITI.MIRException;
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
import MITI.sdk.MIRObject;
import MITI.util.Message;

import java.util.HashSet;
import java.util.Iterator;

/**
*  This class contains the model validation code.
*/
class MIRValidate extends MIRValidateObject 
{
	private HashSet validatedObjects = new HashSet();	

boolean validateMIRDimensionAttribute(MIRDimensionAttribute	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRStructuralFeature(obj, validation, skipIfChecked);
	if (obj.getElementType() == 88)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!skipIfChecked))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)88) + ": '" + buildValidationName((MIRObject)obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)88) + ": '" + buildValidationName((MIRObject)obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    MIRObject linkedObject = null;
	    if (obj.getDescriptiveOfDimensionAttribute() != null)
	    {
		    valid &= validate(obj.getDescriptiveOfDimensionAttribute(), validation, false);
	    }
	    for (Iterator it = obj.getLevelAttributeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	    for (Iterator it = obj.getDescriptiveDimensionAttributeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIRDirectory(MIRDirectory	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRRepositoryObject(obj, validation, skipIfChecked);
	if (obj.getElementType() == 28)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!skipIfChecked))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)28) + ": '" + buildValidationName((MIRObject)obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)28) + ": '" + buildValidationName((MIRObject)obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((validation & MIRValidation.VALID_RECURSIVE) != 0)
	{
	    MIRObject linkedObject = null;
	    for (Iterator it = obj.getProductIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	    for (Iterator it = obj.getPropertyElementTypeScopeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIRDrillPath(MIRDrillPath	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRModelElement(obj, validation, skipIfChecked);
	if (obj.getElementType() == 108)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!skipIfChecked))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)108) + ": '" + buildValidationName((MIRObject)obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)108) + ": '" + buildValidationName((MIRObject)obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((validation & MIRValidation.VALID_RECURSIVE) != 0)
	{
	    MIRObject linkedObject = null;
	    for (Iterator it = obj.getDrillPathLevelAssociationIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    MIRObject linkedObject = null;
	    for (Iterator it = obj.getTopDrillPathLevelAssociationIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	    for (Iterator it = obj.getBottomDrillPathLevelAssociationIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIRDrillPathLevelAssociation(MIRDrillPathLevelAssociation	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRModelObject(obj, validation, skipIfChecked);
	if (obj.getElementType() == 109)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!skipIfChecked))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)109) + ": '" + buildValidationName((MIRObject)obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)109) + ": '" + buildValidationName((MIRObject)obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    MIRObject linkedObject = null;
	    if (obj.getDrillPath() != null)
	    {
		    valid &= validate(obj.getDrillPath(), validation, false);
	    }
	    if (obj.getLevel() != null)
	    {
		    valid &= validate(obj.getLevel(), validation, false);
	    }
	    if (obj.getTopOfDrillPath() != null)
	    {
		    valid &= validate(obj.getTopOfDrillPath(), validation, false);
	    }
	    if (obj.getBottomOfDrillPath() != null)
	    {
		    valid &= validate(obj.getBottomOfDrillPath(), validation, false);
	    }
	    for (Iterator it = obj.getLevelAssociationIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIRElement(MIRElement	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRObject((MIRObject)obj, validation, skipIfChecked);
	if ((validation & MIRValidation.VALID_RECURSIVE) != 0)
	{
	    MIRObject linkedObject = null;
	    for (Iterator it = obj.getNoteIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	    for (Iterator it = obj.getPropertyValueIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    MIRObject linkedObject = null;
	    for (Iterator it = obj.getReferencedByElementNamePartIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	    for (Iterator it = obj.getElementNodeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIRElementNamePart(MIRElementNamePart	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRObject((MIRObject)obj, validation, skipIfChecked);
	if (obj.getElementType() == 110)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!skipIfChecked))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)110) + ": '" + buildValidationName((MIRObject)obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)110) + ": '" + buildValidationName((MIRObject)obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    MIRObject linkedObject = null;
	    if (obj.getElementNode() != null)
	    {
		    valid &= validate(obj.getElementNode(), validation, false);
	    }
	    for (Iterator it = obj.getReferencedElementIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIRElementNode(MIRElementNode	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRExpressionNode((MIRExpressionNode)obj, validation, skipIfChecked);
	if (obj.getElementType() == 111)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!skipIfChecked))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)111) + ": '" + buildValidationName((MIRObject)obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)111) + ": '" + buildValidationName((MIRObject)obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((validation & MIRValidation.VALID_RECURSIVE) != 0)
	{
	    MIRObject linkedObject = null;
	    for (Iterator it = obj.getElementNamePartIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    if (obj.getElement() != null)
	    {
		    valid &= validate(obj.getElement(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIREnumeratedAttributeMap(MIREnumeratedAttributeMap	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRFeatureMap(obj, validation, skipIfChecked);
	if (obj.getElementType() == 46)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!skipIfChecked))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)46) + ": '" + buildValidationName((MIRObject)obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)46) + ": '" + buildValidationName((MIRObject)obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    if (obj.getEnumeratedTypeMap() != null)
	    {
		    valid &= validate(obj.getEnumeratedTypeMap(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIREnumeratedTypeMap(MIREnumeratedTypeMap	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRClassifierMap(obj, validation, skipIfChecked);
	if (obj.getElementType() == 47)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!skipIfChecked))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)47) + ": '" + buildValidationName((MIRObject)obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)47) + ": '" + buildValidationName((MIRObject)obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    MIRObject linkedObject = null;
	    if (obj.getSourceDerivedType() != null)
	    {
		    valid &= validate(obj.getSourceDerivedType(), validation, false);
	    }
	    if (obj.getDestinationDerivedType() != null)
	    {
		    valid &= validate(obj.getDestinationDerivedType(), validation, false);
	    }
	    for (Iterator it = obj.getEnumeratedAttributeMapIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIRExpression(MIRExpression	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRElement((MIRElement)obj, validation, skipIfChecked);
	if (obj.getElementType() == 112)
	{
	int i = obj.getParentCount();
		if ((i == 0) && (!skipIfChecked))
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)112) + ": '" + buildValidationName((MIRObject)obj) +"' must have a parent (aggregation assembly link)", (byte)3, (byte)4));
		}
		else if (i > 1)
		{
			valid = false;
			log.addMessage(new Message("Consistency: " + MIRElementType.getName((short)112) + ": '" + buildValidationName((MIRObject)obj) +"' cannot have more than one parent (aggregation assembly link)", (byte)3, (byte)4));
		}
	}
	if ((validation & MIRValidation.VALID_RECURSIVE) != 0)
	{
	    MIRObject linkedObject = null;
	    for (Iterator it = obj.getStatementNodeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    if (obj.getClassifierMap() != null)
	    {
		    valid &= validate(obj.getClassifierMap(), validation, false);
	    }
	    if (obj.getFeatureMap() != null)
	    {
		    valid &= validate(obj.getFeatureMap(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIRExpressionNode(MIRExpressionNode	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRElement((MIRElement)obj, validation, skipIfChecked);
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    if (obj.getType() != null)
	    {
		    valid &= validate(obj.getType(), validation, false);
	    }
	    if (obj.getOperationNode() != null)
	    {
		    valid &= validate(obj.getOperationNode(), validation, false);
	    }
	    if (obj.getPredicateNode() != null)
	    {
		    valid &= validate(obj.getPredicateNode(), validation, false);
	    }
	    if (obj.getLeftOfOperatorNode() != null)
	    {
		    valid &= validate(obj.getLeftOfOperatorNode(), validation, false);
	    }
	    if (obj.getRightOfOperatorNode() != null)
	    {
		    valid &= validate(obj.getRightOfOperatorNode(), validation, false);
	    }
	    if (obj.getConditionOfBranchingNode() != null)
	    {
		    valid &= validate(obj.getConditionOfBranchingNode(), validation, false);
	    }
	    if (obj.getBranchingNode() != null)
	    {
		    valid &= validate(obj.getBranchingNode(), validation, false);
	    }
	    if (obj.getDelimiterNode() != null)
	    {
		    valid &= validate(obj.getDelimiterNode(), validation, false);
	    }
	    if (obj.getStatementNode() != null)
	    {
		    valid &= validate(obj.getStatementNode(), validation, false);
	    }
	    if (obj.getPreviousExpressionNode() != null)
	    {
		    valid &= validate(obj.getPreviousExpressionNode(), validation, false);
	    }
	    if (obj.getNextExpressionNode() != null)
	    {
		    valid &= validate(obj.getNextExpressionNode(), validation, false);
	    }
	    if (obj.getReferencedByStatementNode() != null)
	    {
		    valid &= validate(obj.getReferencedByStatementNode(), validation, false);
	    }
	}
	return valid;
}


boolean validateMIRFeature(MIRFeature	obj, int validation, boolean skipIfChecked) throws MIRException
{
boolean valid = true;
	if (validatedObjects.contains(obj))
		return valid;
	valid = validateMIRModelObject(obj, validation, skipIfChecked);
	if ((validation & MIRValidation.VALID_ALL_LINKS) != 0)
	{
	    MIRObject linkedObject = null;
	    if (obj.getType() != null)
	    {
		    valid &= validate(obj.getType(), validation, false);
	    }
	    if (obj.getClassifier() != null)
	    {
		    valid &= validate(obj.getClassifier(), validation, false);
	    }
	    for (Iterator it = obj.getSourceOfFeatureMapIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	    for (Iterator it = obj.getDestinationOfFeatureMapIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	    for (Iterator it = obj.getSourceOfSQLViewAttributeIterator(); it.hasNext(); )
	    {
		    valid &= validate((MIRObject)it.next(), validation, false);
	    }
	}
	return valid;
}

}
