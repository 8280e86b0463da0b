package MITI.sdk.validation;

import MITI.MIRException;
import MITI.sdk.MIRElementType;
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
import MITI.sdk.MIRObject;
import MITI.util.Message;

import java.util.HashSet;
import java.util.Iterator;

/**
 * This class is used to control the validation of objects
 */
class MIRValidate extends MIRValidateObject
{
	/**
	 * This HashSet contains all objects which have been tested during the validation operation
	 */
	private HashSet validatedObjects = new HashSet();

    /**
     * Validates a MIRFeatureMap object
     * @param pFeatureMap the MIRFeatureMap object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRFeatureMap(MIRFeatureMap pFeatureMap, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pFeatureMap))
		{
			return true;
		}

		// check MIRMappingObject
		boolean ok = validateMIRMappingObject(pFeatureMap, pDepth, pLinkImplied);

		// consistency checking : parent feature map
		if (pFeatureMap.getElementType() == 78)
		{
			int count = pFeatureMap.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 78) + ": \'" +
					buildValidationName(pFeatureMap) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 78) + ": \'" +
					buildValidationName(pFeatureMap) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
            if(pFeatureMap.getExpression() != null)
    			ok &= validate(pFeatureMap.getExpression(), pDepth, false);
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			MIRObject eachObject=null;
			if(pFeatureMap.getClassifierMap() != null)
    			ok &= validate(pFeatureMap.getClassifierMap(), pDepth, false);

			//inverse objects
			for (Iterator i = pFeatureMap.getSourceFeatureIterator(); i.hasNext();)
			{
				eachObject = (MIRObject)i.next();
				ok &= validate(eachObject, pDepth, false);
			}

			for (Iterator i = pFeatureMap.getDestinationFeatureIterator(); i.hasNext();)
			{
				eachObject = (MIRObject)i.next();
				ok &= validate(eachObject, pDepth, false);
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRFileFormat object
     * @param pFileFormat the MIRFileFormat object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRFileFormat(MIRFileFormat pFileFormat, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pFileFormat))
		{
			return true;
		}

		// check MIRFormat
		boolean ok = validateMIRFormat(pFileFormat, pDepth, pLinkImplied);

		// consistency checking : parent file format
		if (pFileFormat.getElementType() == 34)
		{
			int count = pFileFormat.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 34) + ": \'" +
					buildValidationName(pFileFormat) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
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
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRFilter(MIRFilter pFilter, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pFilter))
		{
			return true;
		}

		// check MIRClassifier
		boolean ok = validateMIRClassifier(pFilter, pDepth, pLinkImplied);

		// consistency checking : parent filter
		if (pFilter.getElementType() == 89)
		{
			int count = pFilter.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 89) + ": \'" +
					buildValidationName(pFilter) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 89) + ": \'" +
					buildValidationName(pFilter) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//inverse objects
			MIRObject eachObject=null;
			for (Iterator i = pFilter.getCubeIterator(); i.hasNext();)
			{
				eachObject = (MIRObject)i.next();
				ok &= validate(eachObject, pDepth, false);
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRForeignKey object
     * @param pForeignKey the MIRForeignKey object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRForeignKey(MIRForeignKey pForeignKey, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pForeignKey))
		{
			return true;
		}

		// check MIRKey
		boolean ok = validateMIRKey(pForeignKey, pDepth, pLinkImplied);

		// consistency checking : parent key
		if (pForeignKey.getElementType() == 22)
		{
			int count = pForeignKey.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 22) + ": \'" +
					buildValidationName(pForeignKey) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 22) + ": \'" +
					buildValidationName(pForeignKey) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
			MIRObject eachMIRAssociationRoleNameMap = null;
			for (Iterator i = pForeignKey.getAssociationRoleNameMapIterator(); i.hasNext();)
			{
				eachMIRAssociationRoleNameMap = (MIRObject)i.next();
				ok &= validate(eachMIRAssociationRoleNameMap, pDepth, false);
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pForeignKey.getAssociationRole() != null)
    			ok &= validate(pForeignKey.getAssociationRole(), pDepth, false);
			if(pForeignKey.getCandidateKey() != null)
    			ok &= validate(pForeignKey.getCandidateKey(), pDepth, false);
			if(pForeignKey.getGeneralization() != null)
    			ok &= validate(pForeignKey.getGeneralization(), pDepth, false);
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRFormat object
     * @param pFormat the MIRFormat object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRFormat(MIRFormat pFormat, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pFormat))
		{
			return true;
		}

		// check MIRRepositoryObject
		boolean ok = validateMIRRepositoryObject(pFormat, pDepth, pLinkImplied);

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pFormat.getVersion() != null)
    			ok &= validate(pFormat.getVersion(), pDepth, false);
			if(pFormat.getDefaultOfVersion() != null)
    			ok &= validate(pFormat.getDefaultOfVersion(), pDepth, false);
			if(pFormat.getOriginalOfVersion() != null)
    			ok &= validate(pFormat.getOriginalOfVersion(), pDepth, false);
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRGeneralization object
     * @param pGeneralization the MIRGeneralization object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRGeneralization(MIRGeneralization pGeneralization, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pGeneralization))
		{
			return true;
		}

		// check MIRRelationship
		boolean ok = validateMIRRelationship(pGeneralization, pDepth, pLinkImplied);

		// consistency checking : parent generalization
		if (pGeneralization.getElementType() == 16)
		{
			int count = pGeneralization.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 16) + ": \'" +
					buildValidationName(pGeneralization) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 16) + ": \'" +
					buildValidationName(pGeneralization) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//inverse objects
			MIRObject eachForeignKey=null;
			for (Iterator i = pGeneralization.getForeignKeyIterator(); i.hasNext();)
			{
				eachForeignKey = (MIRObject)i.next();
				ok &= validate(eachForeignKey, pDepth, false);
			}

			MIRObject eachSupertypeClass=null;
			for (Iterator i = pGeneralization.getSupertypeClassIterator(); i.hasNext();)
			{
				eachSupertypeClass = (MIRObject)i.next();
				ok &= validate(eachSupertypeClass, pDepth, false);
			}

			MIRObject eachSubtypeClass=null;
			for (Iterator i = pGeneralization.getSubtypeClassIterator(); i.hasNext();)
			{
				eachSubtypeClass = (MIRObject)i.next();
				ok &= validate(eachSubtypeClass, pDepth, false);
			}

			MIRObject eachDiscriminatorAttribute=null;
			for (Iterator i = pGeneralization.getDiscriminatorAttributeIterator(); i.hasNext();)
			{
				eachDiscriminatorAttribute = (MIRObject)i.next();
				ok &= validate(eachDiscriminatorAttribute, pDepth, false);
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRGrouping object
     * @param pGrouping the MIRGrouping object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRGrouping(MIRGrouping pGrouping, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pGrouping))
		{
			return true;
		}

		// check MIRModelObject
		boolean ok = validateMIRModelObject(pGrouping, pDepth, pLinkImplied);

		// consistency checking : parent grouping
		if (pGrouping.getElementType() == 65)
		{
			int count = pGrouping.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 65) + ": \'" +
					buildValidationName(pGrouping) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 65) + ": \'" +
					buildValidationName(pGrouping) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
			MIRObject eachChildGrouping = null;
			for (Iterator i = pGrouping.getChildGroupingIterator(); i.hasNext();)
			{
				eachChildGrouping = (MIRObject)i.next();
				ok &= validate(eachChildGrouping, pDepth, false);
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pGrouping.getAssociatedClass() != null)
    			ok &= validate(pGrouping.getAssociatedClass(), pDepth, false);
			if(pGrouping.getParentGrouping() != null)
    			ok &= validate(pGrouping.getParentGrouping(), pDepth, false);
			if(pGrouping.getLeafAssociationRole() != null)
    			ok &= validate(pGrouping.getLeafAssociationRole(), pDepth, false);
			if(pGrouping.getLeafAttribute() != null)
    			ok &= validate(pGrouping.getLeafAttribute(), pDepth, false);
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRHierarchy object
     * @param pHierarchy the MIRHierarchy object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRHierarchy(MIRHierarchy pHierarchy, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pHierarchy))
		{
			return true;
		}

		// check MIRModelObject
		boolean ok = validateMIRModelObject(pHierarchy, pDepth, pLinkImplied);

		// consistency checking : parent hierarchy
		if (pHierarchy.getElementType() == 90)
		{
			int count = pHierarchy.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 90) + ": \'" +
					buildValidationName(pHierarchy) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 90) + ": \'" +
					buildValidationName(pHierarchy) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
			MIRObject eachHierarchyLevelAssociation = null;
			for (Iterator i = pHierarchy.getHierarchyLevelAssociationIterator(); i.hasNext();)
			{
				eachHierarchyLevelAssociation = (MIRObject)i.next();
				ok &= validate(eachHierarchyLevelAssociation, pDepth, false);
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pHierarchy.getDimension() != null)
    			ok &= validate(pHierarchy.getDimension(), pDepth, false);
			if(pHierarchy.getDefaultOfDimension() != null)
    			ok &= validate(pHierarchy.getDefaultOfDimension(), pDepth, false);
			if(pHierarchy.getTopHierarchyLevelAssociation() != null)
    			ok &= validate(pHierarchy.getTopHierarchyLevelAssociation(), pDepth, false);
			//inverse objects
			MIRObject eachCubeDimensionAssociation=null;
			for (Iterator i = pHierarchy.getCubeDimensionAssociationIterator(); i.hasNext();)
			{
				eachCubeDimensionAssociation = (MIRObject)i.next();
				ok &= validate(eachCubeDimensionAssociation, pDepth, false);
			}

			MIRObject eachBottomHierarchyLevelAssociation=null;
			for (Iterator i = pHierarchy.getBottomHierarchyLevelAssociationIterator(); i.hasNext();)
			{
				eachBottomHierarchyLevelAssociation = (MIRObject)i.next();
				ok &= validate(eachBottomHierarchyLevelAssociation, pDepth, false);
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRHierarchyLevelAssociation object
     * @param pHierarchyLevelAssociation the MIRHierarchyLevelAssociation object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRHierarchyLevelAssociation(MIRHierarchyLevelAssociation pHierarchyLevelAssociation, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pHierarchyLevelAssociation))
		{
			return true;
		}

		// check MIRModelObject
		boolean ok = validateMIRModelObject(pHierarchyLevelAssociation, pDepth, pLinkImplied);

		// consistency checking : parent hierarchy level association
		if (pHierarchyLevelAssociation.getElementType() == 91)
		{
			int count = pHierarchyLevelAssociation.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 91) + ": \'" +
					buildValidationName(pHierarchyLevelAssociation) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 91) + ": \'" +
					buildValidationName(pHierarchyLevelAssociation) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pHierarchyLevelAssociation.getHierarchy() != null)
    			ok &= validate(pHierarchyLevelAssociation.getHierarchy(), pDepth, false);
			if(pHierarchyLevelAssociation.getLevel() != null)
    			ok &= validate(pHierarchyLevelAssociation.getLevel(), pDepth, false);
			if(pHierarchyLevelAssociation.getTopOfHierarchy() != null)
    			ok &= validate(pHierarchyLevelAssociation.getTopOfHierarchy(), pDepth, false);
			if(pHierarchyLevelAssociation.getBottomOfHierarchy() != null)
    			ok &= validate(pHierarchyLevelAssociation.getBottomOfHierarchy(), pDepth, false);
			//inverse objects
			MIRObject eachLevelAssociation=null;
			for (Iterator i = pHierarchyLevelAssociation.getLevelAssociationIterator(); i.hasNext();)
			{
				eachLevelAssociation = (MIRObject)i.next();
				ok &= validate(eachLevelAssociation, pDepth, false);
			}
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRIndex object
     * @param pIndex the MIRIndex object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRIndex(MIRIndex pIndex, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pIndex))
		{
			return true;
		}

		// check MIRModelObject
		boolean ok = validateMIRModelObject(pIndex, pDepth, pLinkImplied);

		// consistency checking : parent index
		if (pIndex.getElementType() == 51)
		{
			int count = pIndex.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 51) + ": \'" +
					buildValidationName(pIndex) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 51) + ": \'" +
					buildValidationName(pIndex) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
			MIRObject eachIndexMember = null;
			for (Iterator i = pIndex.getIndexMemberIterator(); i.hasNext();)
			{
				eachIndexMember = (MIRObject)i.next();
				ok &= validate(eachIndexMember, pDepth, false);
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pIndex.getAssociatedClass() != null)
    			ok &= validate(pIndex.getAssociatedClass(), pDepth, false);
			if(pIndex.getKey() != null)
    			ok &= validate(pIndex.getKey(), pDepth, false);
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRIndexMember object
     * @param pIndexMember the MIRIndexMember object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRIndexMember(MIRIndexMember pIndexMember, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pIndexMember))
		{
			return true;
		}

		// check MIRModelObject
		boolean ok = validateMIRModelObject(pIndexMember, pDepth, pLinkImplied);

		// consistency checking : parent index member
		if (pIndexMember.getElementType() == 52)
		{
			int count = pIndexMember.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 52) + ": \'" +
					buildValidationName(pIndexMember) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 52) + ": \'" +
					buildValidationName(pIndexMember) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//pointer to objects
			if(pIndexMember.getAttribute() != null)
    			ok &= validate(pIndexMember.getAttribute(), pDepth, false);
			if(pIndexMember.getIndex() != null)
    			ok &= validate(pIndexMember.getIndex(), pDepth, false);
		}

		// done
		return ok;
	}

    /**
     * Validates a MIRJoin object
     * @param pJoin the MIRJoin object
     * @param pDepth validation flags (recursive and/or link validation)
     * @param pLinkImplied whether the object's link to a parent is implied
     * @return true if the object is valid and false if something in this object prevents it from being valid
     * @throws MIRException
     */
    boolean validateMIRJoin(MIRJoin pJoin, int pDepth, boolean pLinkImplied) throws MIRException
	{
		// don't retest if done earlier
		if (validatedObjects.contains(pJoin))
		{
			return true;
		}

		// check MIRClassifier
		boolean ok = validateMIRClassifier(pJoin, pDepth, pLinkImplied);

		// consistency checking : parent join
		if (pJoin.getElementType() == 92)
		{
			int count = pJoin.getParentCount();
			// error if count=0, provided its link to a parent is not implied
			if (count == 0 && !pLinkImplied)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 92) + ": \'" +
					buildValidationName(pJoin) + "\' must have a parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
			// error if count>1
			else if (count > 1)
			{
				ok = false;
				log.addMessage(new Message("Consistency: " + MIRElementType.getName((short) 92) + ": \'" +
					buildValidationName(pJoin) + "\' cannot have more than one parent (" + "aggregation assembly link)", (byte) 3, (byte) 4));
			}
		}

    	//
		// --- RECURSIVE VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_RECURSIVE) != 0)
		{
			//dependent objects
			MIRObject eachJoinRole = null;
			for (Iterator i = pJoin.getJoinRoleIterator(); i.hasNext();)
			{
				eachJoinRole = (MIRObject)i.next();
				ok &= validate(eachJoinRole, pDepth, false);
			}
		}

		//
		// --- LINK VALIDATION ---
		//
		if ((pDepth & MIRValidation.VALID_ALL_LINKS) != 0)
		{
			//inverse objects
			MIRObject eachObject=null;
			for (Iterator i = pJoin.getCubeIterator(); i.hasNext();)
			{
				eachObject = (MIRObject)i.next();
				ok &= validate(eachObject, pDepth, false);
			}

			for (Iterator i = pJoin.getDimensionIterator(); i.hasNext();)
			{
				eachObject = (MIRObject)i.next();
				ok &= validate(eachObject, pDepth, false);
			}
		}

		// done
		return ok;
	}

}
