package MITI.sdk.validation;

import MITI.MIRException;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;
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
import MITI.util.Message;

import java.util.HashSet;
import java.util.Iterator;

class MIRValidate extends MIRValidateObject
{
 
	/***************************************************************/
	/*							 								   */
	/* Private variables 							 			   */
	/*							 								   */
	/***************************************************************/

	/**
	 * Used to record which objects have already been validated
	 */
	private HashSet validatedObjects = new HashSet();
	
	
	/***************************************************************/
	/*							 								   */
	/* Methods for consistency checking 	 	   	   			   */
	/*							 								   */
	/***************************************************************/

	
	boolean validateMIRReportField(MIRReportField aReportField, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportField))
			return true;
		
		boolean ok = validateMIRReportItem(aReportField, option, ignoreContainership);
		
		if(aReportField.getElementType() == 123)
		{
			int parentCount = aReportField.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 123) + ": '" + buildValidationName(aReportField) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 123) + ": '" + buildValidationName(aReportField) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		
		if(((option & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			if(aReportField.getReportAttribute() != null)
				ok &= validate(aReportField.getReportAttribute(), option, false);
		}
		return ok;
	}
	
	
	boolean validateMIRReportItem(MIRReportItem aReportItem, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportItem))
			return true;
		
		boolean ok = validateMIRModelObject(aReportItem, option, ignoreContainership);
			
		if((option & MIRValidation.VALID_RECURSIVE) != 0)
		{
			Iterator iter=null;
			iter = aReportItem.getChildReportItemIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), option, false);
		}
			
		if(((option & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			if(aReportItem.getReport() != null)
				ok &= validate(aReportItem.getReport(), option, false);
			if(aReportItem.getParentReportItem() != null)
				ok &= validate(aReportItem.getParentReportItem(), option, false);
		}
		return ok;
	}

	
	boolean validateMIRReportList(MIRReportList aReportList, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportList))
			return true;
		
		boolean ok = validateMIRReportItem(aReportList, option, ignoreContainership);
		
		if(aReportList.getElementType() == 125)
		{
			int parentCount = aReportList.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 125) + ": '" + buildValidationName(aReportList) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 125) + ": '" + buildValidationName(aReportList) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		return ok;
	}
	
	
	boolean validateMIRReportMatrix(MIRReportMatrix aReportMatrix, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportMatrix))
			return true;
		
		boolean ok = validateMIRReportItem(aReportMatrix, option, ignoreContainership);
		
		if(aReportMatrix.getElementType() == 126)
		{
			int parentCount = aReportMatrix.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 126) + ": '" + buildValidationName(aReportMatrix) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 126) + ": '" + buildValidationName(aReportMatrix) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		return ok;
	}
	
	
	boolean validateMIRReportPage(MIRReportPage aReportPage, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportPage))
			return true;
		
		boolean ok = validateMIRReportItem(aReportPage, option, ignoreContainership);
		
		if(aReportPage.getElementType() == 127)
		{
			int parentCount = aReportPage.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 127) + ": '" + buildValidationName(aReportPage) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 127) + ": '" + buildValidationName(aReportPage) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		return ok;
	}
	
	
	boolean validateMIRReportPageBody(MIRReportPageBody aReportPageBody, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportPageBody))
			return true;
		
		boolean ok = validateMIRReportItem(aReportPageBody, option, ignoreContainership);
		
		if(aReportPageBody.getElementType() == 128)
		{
			int parentCount = aReportPageBody.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 128) + ": '" + buildValidationName(aReportPageBody) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 128) + ": '" + buildValidationName(aReportPageBody) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		return ok;
	}
	
	
	boolean validateMIRReportPageFooter(MIRReportPageFooter aReportPageFooter, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportPageFooter))
			return true;
		
		boolean ok = validateMIRReportItem(aReportPageFooter, option, ignoreContainership);
		
		if(aReportPageFooter.getElementType() == 129)
		{
			int parentCount = aReportPageFooter.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 129) + ": '" + buildValidationName(aReportPageFooter) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 129) + ": '" + buildValidationName(aReportPageFooter) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		return ok;
	}
	
	
	boolean validateMIRReportPageHeader(MIRReportPageHeader aReportPageHeader, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportPageHeader))
			return true;
		
		boolean ok = validateMIRReportItem(aReportPageHeader, option, ignoreContainership);
		
		if(aReportPageHeader.getElementType() == 130)
		{
			int parentCount = aReportPageHeader.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 130) + ": '" + buildValidationName(aReportPageHeader) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 130) + ": '" + buildValidationName(aReportPageHeader) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		return ok;
	}
	
	
	boolean validateMIRReportRectangle(MIRReportRectangle aReportRectangle, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportRectangle))
			return true;
		
		boolean ok = validateMIRReportItem(aReportRectangle, option, ignoreContainership);
		
		if(aReportRectangle.getElementType() == 131)
		{
			int parentCount = aReportRectangle.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 131) + ": '" + buildValidationName(aReportRectangle) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 131) + ": '" + buildValidationName(aReportRectangle) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		return ok;
	}
	
	
	boolean validateMIRReportTable(MIRReportTable aReportTable, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportTable))
			return true;
		
		boolean ok = validateMIRReportItem(aReportTable, option, ignoreContainership);
		
		if(aReportTable.getElementType() == 132)
		{
			int parentCount = aReportTable.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 132) + ": '" + buildValidationName(aReportTable) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 132) + ": '" + buildValidationName(aReportTable) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		return ok;
	}
	
	
	boolean validateMIRReportText(MIRReportText aReportText, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aReportText))
			return true;
		
		boolean ok = validateMIRReportItem(aReportText, option, ignoreContainership);
		
		if(aReportText.getElementType() == 133)
		{
			int parentCount = aReportText.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 133) + ": '" + buildValidationName(aReportText) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 133) + ": '" + buildValidationName(aReportText) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		return ok;
	}
	
	
	boolean validateMIRRepositoryObject(MIRRepositoryObject aRepositoryObject, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aRepositoryObject))
			return true;
		
		boolean ok = validateMIRElement(aRepositoryObject, option, ignoreContainership);
		
		return ok;
	}
	
	
	boolean validateMIRSQLViewAssociation(MIRSQLViewAssociation aSQLViewAssociation, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aSQLViewAssociation))
			return true;
		
		boolean ok = validateMIRRelationship(aSQLViewAssociation, option, ignoreContainership);
		
		if(aSQLViewAssociation.getElementType() == 27)
		{
			int parentCount = aSQLViewAssociation.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 27) + ": '" + buildValidationName(aSQLViewAssociation) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 27) + ": '" + buildValidationName(aSQLViewAssociation) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		
		if(((option & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			if(aSQLViewAssociation.getDestinationSQLViewEntity() != null)
				ok &= validate(aSQLViewAssociation.getDestinationSQLViewEntity(), option, false);
			if(aSQLViewAssociation.getSourceClassifier() != null)
				ok &= validate(aSQLViewAssociation.getSourceClassifier(), option, false);
		}
		return ok;
	}
	
	
	boolean validateMIRSQLViewAttribute(MIRSQLViewAttribute aSQLViewAttribute, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aSQLViewAttribute))
			return true;
		
		boolean ok = validateMIRStructuralFeature(aSQLViewAttribute, option, ignoreContainership);
		
		if(aSQLViewAttribute.getElementType() == 26)
		{
			int parentCount = aSQLViewAttribute.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 26) + ": '" + buildValidationName(aSQLViewAttribute) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 26) + ": '" + buildValidationName(aSQLViewAttribute) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		
		if(((option & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			if(aSQLViewAttribute.getSourceFeature() != null)
				ok &= validate(aSQLViewAttribute.getSourceFeature(), option, false);
		}
		return ok;
	}
	
	
	boolean validateMIRSQLViewEntity(MIRSQLViewEntity aSQLViewEntity, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aSQLViewEntity))
			return true;
		
		boolean ok = validateMIRClassifier(aSQLViewEntity, option, ignoreContainership);
		
		if(aSQLViewEntity.getElementType() == 25)
		{
			int parentCount = aSQLViewEntity.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 25) + ": '" + buildValidationName(aSQLViewEntity) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 25) + ": '" + buildValidationName(aSQLViewEntity) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}


		if((option & MIRValidation.VALID_RECURSIVE) != 0)
		{
			Iterator iter=null;
			iter = aSQLViewEntity.getOperationIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), option, false);
		}

		
		if(((option & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			Iterator iter=null;
			iter = aSQLViewEntity.getDestinationOfSQLViewAssociationIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), option, false);
		}
		return ok;
	}

	
	boolean validateMIRStatementNode(MIRStatementNode aStatementNode, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aStatementNode))
			return true;
		
		boolean ok = validateMIRParserNode(aStatementNode, option, ignoreContainership);
		
		if(aStatementNode.getElementType() == 134)
		{
			int parentCount = aStatementNode.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 134) + ": '" + buildValidationName(aStatementNode) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 134) + ": '" + buildValidationName(aStatementNode) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}


		if((option & MIRValidation.VALID_RECURSIVE) != 0)
		{
			Iterator iter=null;
			iter = aStatementNode.getExpressionNodeIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), option, false);
		}

		
		if(((option & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			if(aStatementNode.getExpression() != null)
				ok &= validate(aStatementNode.getExpression(), option, false);
			if(aStatementNode.getReferencedExpressionNode() != null)
				ok &= validate(aStatementNode.getReferencedExpressionNode(), option, false);
		}
		return ok;
	}
	
	
	boolean validateMIRStepPrecedence(MIRStepPrecedence aStepPrecedence, int option, boolean ignoreContainership) throws MIRException
	{
		if(validatedObjects.contains(aStepPrecedence))
			return true;
		
		boolean ok = validateMIRMappingObject(aStepPrecedence, option, ignoreContainership);
		
		if(aStepPrecedence.getElementType() == 145)
		{
			int parentCount = aStepPrecedence.getParentCount();
			if((parentCount == 0) && (ignoreContainership == false))
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 145) + ": '" + buildValidationName(aStepPrecedence) + "' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
			else if(parentCount > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 145) + ": '" + buildValidationName(aStepPrecedence) + "' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		
		if(((option & MIRValidation.VALID_ALL_LINKS) != 0) )
		{
			Iterator iter=null;
			if(aStepPrecedence.getTransformationActivity() != null)
				ok &= validate(aStepPrecedence.getTransformationActivity(), option, false);
			iter = aStepPrecedence.getSourceTransformationStepIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), option, false);
			iter = aStepPrecedence.getDestinationTransformationStepIterator();
			while(iter.hasNext())
				ok &= validate(((MIRObject)iter.next()), option, false);
		}
		return ok;
	}

}
