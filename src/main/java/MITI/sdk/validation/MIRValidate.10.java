package MITI.sdk.validation;

import MITI.MIRException;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;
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
import MITI.util.Message;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Validation class containing common functionality
 */
class MIRValidate extends MIRValidateObject {
  private HashSet validatedObjects = new HashSet();


  boolean validateMIRStoredProcedure(MIRStoredProcedure object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIROperation(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 67) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 67)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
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


    return valid;
  }


  boolean validateMIRStructuralFeature(MIRStructuralFeature object, int flags, boolean optional) throws MIRException {
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    return validateMIRFeature(object, flags, optional);

  }


  boolean validateMIRSynonym(MIRSynonym object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIRModelObject(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 49) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 49)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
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


    return valid;
  }


  boolean validateMIRTransformation(MIRTransformation object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIRMappingObject(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 79) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 79)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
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

      Iterator iterator = null;

      iterator = object.getClassifierMapIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      iterator = object.getDataSetIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components
    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getMappingModel() != null) valid &= validate(object.getMappingModel(), flags , false);
      if (object.getTransformationTask() != null) valid &= validate(object.getTransformationTask(), flags , false);
      if (object.getTransformationStep() != null) valid &= validate(object.getTransformationStep(), flags , false);
      if (object.getTransformationActivity() != null) valid &= validate(object.getTransformationActivity(), flags , false);
    } // Recursively validate all child components


    return valid;
  }


  boolean validateMIRTransformationActivity(MIRTransformationActivity object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIRMappingObject(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 135) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 135)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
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

      Iterator iterator = null;

      if (object.getTransformation() != null) valid &= validate(object.getTransformation(), flags , false);
      iterator = object.getTransformationStepIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      iterator = object.getStepPrecedenceIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components
    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getDesignPackage() != null) valid &= validate(object.getDesignPackage(), flags , false);
    } // Recursively validate all child components


    return valid;
  }


  boolean validateMIRTransformationStep(MIRTransformationStep object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIRMappingObject(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 136) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 136)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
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

      Iterator iterator = null;

      if (object.getTransformationTask() != null) valid &= validate(object.getTransformationTask(), flags , false);
      if (object.getTransformationActivity() != null) valid &= validate(object.getTransformationActivity(), flags , false);
      iterator = object.getSourceOfStepPrecedenceIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      iterator = object.getDestinationOfStepPrecedenceIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components


    return valid;
  }


  boolean validateMIRTransformationTask(MIRTransformationTask object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIRMappingObject(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 137) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 137)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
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

      Iterator iterator = null;

      iterator = object.getTransformationIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components
    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations


      // Handle many to many relationships
      MIRObject currentObject = null;

      Iterator iterator = null;

      if (object.getDesignPackage() != null) valid &= validate(object.getDesignPackage(), flags , false);
      iterator = object.getTransformationStepIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components


    return valid;
  }


  boolean validateMIRTrigger(MIRTrigger object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIROperation(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 68) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 68)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 68)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }


    return valid;
  }


  boolean validateMIRType(MIRType object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIRModelObject(object, flags, optional);

    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getModel() != null) valid &= validate(object.getModel(), flags , false);
      if (object.getMappingModel() != null) valid &= validate(object.getMappingModel(), flags , false);

      // Handle many to many relationships
      MIRObject currentObject = null;

      Iterator iterator = null;

      iterator = object.getArgumentIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      iterator = object.getOperationIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      iterator = object.getAliasTypeIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      iterator = object.getFeatureIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      iterator = object.getExpressionNodeIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components


    return valid;
  }


  boolean validateMIRTypeValue(MIRTypeValue object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIRModelObject(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 7) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 7)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 7)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getDerivedType() != null) valid &= validate(object.getDerivedType(), flags , false);
      if (object.getBusinessRule() != null) valid &= validate(object.getBusinessRule(), flags , false);

      // Handle many to many relationships
      MIRObject currentObject = null;

      Iterator iterator = null;

      iterator = object.getSourceOfTypeValueMapIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      iterator = object.getDestinationOfTypeValueMapIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components


    return valid;
  }


  boolean validateMIRTypeValueMap(MIRTypeValueMap object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIRFeatureMap(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 48) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 48)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 48)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }



    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getSourceTypeValue() != null) valid &= validate(object.getSourceTypeValue(), flags , false);
      if (object.getDestinationTypeValue() != null) valid &= validate(object.getDestinationTypeValue(), flags , false);
    } // Recursively validate all child components


    return valid;
  }


  boolean validateMIRVersion(MIRVersion object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIRComponent(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 31) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 31)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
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

      Iterator iterator = null;

      iterator = object.getFormatIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components
    // Recursively validate all child components
    if ((flags & MIRValidation.VALID_ALL_LINKS) != 0) {
      // First level associations
      if (object.getProduct() != null) valid &= validate(object.getProduct(), flags , false);
      if (object.getDefaultOfProduct() != null) valid &= validate(object.getDefaultOfProduct(), flags , false);
      if (object.getDefaultFormat() != null) valid &= validate(object.getDefaultFormat(), flags , false);
      if (object.getOriginalFormat() != null) valid &= validate(object.getOriginalFormat(), flags , false);

      // Handle many to many relationships
      MIRObject currentObject = null;

      Iterator iterator = null;

      iterator = object.getPredecessorVersionIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }

      iterator = object.getSuccessorVersionIterator();
      while (iterator.hasNext())
      {
        currentObject = (MIRObject)iterator.next();
        valid &= validate(currentObject, flags , false);
      }


    } // Recursively validate all child components


    return valid;
  }


  boolean validateMIRXmlSchema(MIRXmlSchema object, int flags, boolean optional) throws MIRException {
    // Check the optional flag so composite components can validate their nested components before the composite, yet still allow independant
    // component to validate before their children
    boolean valid;
    // Check if the object has already been validated
    if (validatedObjects.contains(object)) return true;

    valid = validateMIRDataPackage(object, flags, optional);

    // Consistency Checks

    // Optional test because this is a composite component and the optional flag
    // allows us to validate top-general components separated from specific sub-composite components
    if (object.getElementType() == 142) {
      int parents = object.getParentCount();

      // Make sure that the object has a parent
      if ((parents == 0) && !optional) {
        valid = false;
        // Log invalid consistency check
        log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 142)+ ": '"+buildValidationName(object)+"' must have a parent (aggregation assembly link)", (byte) 3, (byte) 4));
      } else {
        // Make sure that the object only has one parent
        if (parents > 1) {
          valid = false;
          log.addMessage(new Message("Consistency: "+MIRElementType.getName((short) 142)+ ": '"+buildValidationName(object)+"' cannot have more than one parent (aggregation assembly link)", (byte) 3, (byte) 4));

        }
      }
    }


    return valid;
  }


  boolean validateMIRObject(MIRObject object, int flags, boolean optional) throws MIRException {
    boolean valid = true;
    // Stores all objects for which validation has already been done
    validatedObjects.add(object);

    return valid;
  }


}
