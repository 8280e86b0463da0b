package MITI.sdk.validation;

import MITI.MIRException;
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
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;
import MITI.util.Message;

import java.util.HashSet;
import java.util.Iterator;

class MIRValidate extends MIRValidateObject {

  private HashSet validatedObjects = new HashSet();

  /* -------------------------------------------------------------------------
   * MIRBusinessRule
   * ----------------------------------------------------------------------- */

  boolean validateMIRBusinessRule ( MIRBusinessRule object, int flags,
                                    boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRModelObject( object, flags, missingParent );


    // MIRBusinessRule-specific checks

    switch ( object.getElementType() ) {

      case 100 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = ((MIRBusinessRule)object).getParentCount();
        if ( parentCount == 0 && ! missingParent ) {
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
        break;

    }


    // Recursively validate owned elements
    // Aggregation, so owned elements should not have missing parents.
    if ( ( flags & MIRValidation.VALID_RECURSIVE ) != 0 ) {

      Iterator iter;
      MIRObject subObject = null;

      iter = object.getTypeValueIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      MIRObject linkIn = null;

      // Business rule -> Model
      if ( object.getModel() != null ) {
        status &= validate( object.getModel(), flags, false );
      }

      // Business rule -> Model objects
      iter = object.getModelObjectIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRCandidateKey
   * ----------------------------------------------------------------------- */

  boolean validateMIRCandidateKey ( MIRCandidateKey object, int flags,
                                    boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRKey( object, flags, missingParent );


    // MIRCandidateKey-specific checks

    switch ( object.getElementType() ) {

      case 21 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = ((MIRCandidateKey)object).getParentCount();
        if ( parentCount == 0 && ! missingParent ) {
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
        break;

    }

    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      MIRObject linkIn = null;

      // Candidate key -> Primary of class
      if ( object.getPrimaryOfClass() != null ) {
        status &= validate( object.getPrimaryOfClass(), flags, false );
      }

      // Candidate key -> Foreign keys
      iter = object.getForeignKeyIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClass
   * ----------------------------------------------------------------------- */

  boolean validateMIRClass ( MIRClass object, int flags,
                             boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRClassifier( object, flags, missingParent );


    // MIRClass-specific checks

    switch ( object.getElementType() ) {

      case 13 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = ((MIRClass)object).getParentCount();
        if ( parentCount == 0 && ! missingParent ) {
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
        break;

    }


    // Recursively validate owned elements
    // Aggregation, so owned elements should not have missing parents.
    if ( ( flags & MIRValidation.VALID_RECURSIVE ) != 0 ) {

      Iterator iter;
      MIRObject subObject = null;

      // Optional grouping
      if ( object.getGrouping() != null ) {
        status &= validate( object.getGrouping(), flags, false );
      }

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
      MIRObject linkIn = null;

      // Class -> Primary candidate key
      if ( object.getPrimaryCandidateKey() != null ) {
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

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClassDiagram
   * ----------------------------------------------------------------------- */

  boolean validateMIRClassDiagram ( MIRClassDiagram object, int flags,
                                    boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRDiagram( object, flags, missingParent );


    // MIRClassDiagram-specific checks

    switch ( object.getElementType() ) {

      case 11 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = ((MIRClassDiagram)object).getParentCount();
        if ( parentCount == 0 && ! missingParent ) {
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

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClassMap
   * ----------------------------------------------------------------------- */

  boolean validateMIRClassMap ( MIRClassMap object, int flags,
                                boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRClassifierMap( object, flags, missingParent );


    // MIRClassMap-specific checks

    switch ( object.getElementType() ) {

      case 42 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = ((MIRClassMap)object).getParentCount();
        if ( parentCount == 0 && ! missingParent ) {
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
      MIRObject linkIn = null;

      // Source attributes
      iter = object.getSourceAttributeIterator();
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

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClassType
   * ----------------------------------------------------------------------- */

  boolean validateMIRClassType ( MIRClassType object, int flags,
                                 boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRType( object, flags, missingParent );


    // MIRClassType-specific checks

    switch ( object.getElementType() ) {

      case 66 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = ((MIRClassType)object).getParentCount();
        if ( parentCount == 0 && ! missingParent ) {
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
        break;

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      // Optional associated class
      if ( object.getAssociatedClass() != null ) {
        status &= validate( object.getAssociatedClass(), flags, false );
      }

    }

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClassifier
   * ----------------------------------------------------------------------- */

  boolean validateMIRClassifier ( MIRClassifier object, int flags,
                                  boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRModelElement( object, flags, missingParent );


    // Recursively validate owned elements
    // Aggregation, so owned elements should not have missing parents.
    if ( ( flags & MIRValidation.VALID_RECURSIVE ) != 0 ) {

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
      MIRObject linkIn = null;

      // Source of classifier maps
      iter = object.getSourceOfClassifierMapIterator();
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

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRClassifierMap
   * ----------------------------------------------------------------------- */

  boolean validateMIRClassifierMap ( MIRClassifierMap object, int flags,
                                     boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRMappingObject( object, flags, missingParent );


    // MIRClassifierMap-specific checks

    switch ( object.getElementType() ) {

      case 76 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = ((MIRClassifierMap)object).getParentCount();
        if ( parentCount == 0 && ! missingParent ) {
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

      Iterator iter;
      MIRObject subObject = null;

      // Optional expression
      if ( object.getExpression() != null ) {
        status &= validate( object.getExpression(), flags, false );
      }

      iter = object.getFeatureMapIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      MIRObject linkIn = null;

      // Optional transformation
      if ( object.getTransformation() != null ) {
        status &= validate( object.getTransformation(), flags, false );
      }

      // Source classifiers
      iter = object.getSourceClassifierIterator();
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

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRComponent
   * ----------------------------------------------------------------------- */

  boolean validateMIRComponent ( MIRComponent object, int flags,
                                 boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRRepositoryObject( object, flags, missingParent );


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      MIRObject linkIn = null;

      // Referenced-by component
      iter = object.getReferencedByComponentIterator();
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

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRConcreteType
   * ----------------------------------------------------------------------- */

  boolean validateMIRConcreteType ( MIRConcreteType object, int flags,
                                    boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRType( object, flags, missingParent );


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      MIRObject linkIn = null;

      // Derived type
      iter = object.getDerivedTypeIterator();
      while ( iter.hasNext() ) {
        linkIn = ( MIRObject )iter.next();
        status &= validate( linkIn, flags, false );
      }

    }

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRCondition
   * ----------------------------------------------------------------------- */

  boolean validateMIRCondition ( MIRCondition object, int flags,
                                 boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRStructuralFeature( object, flags, missingParent );


    // MIRCondition-specific checks

    switch ( object.getElementType() ) {

      case 84 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = ((MIRCondition)object).getParentCount();
        if ( parentCount == 0 && ! missingParent ) {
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

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRConstantNode
   * ----------------------------------------------------------------------- */

  boolean validateMIRConstantNode ( MIRConstantNode object, int flags,
                                    boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRExpressionNode( object, flags, missingParent );


    // MIRConstantNode-specific checks

    switch ( object.getElementType() ) {

      case 104 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = ((MIRConstantNode)object).getParentCount();
        if ( parentCount == 0 && ! missingParent ) {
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

    return status;
  }

  /* -------------------------------------------------------------------------
   * MIRCube
   * ----------------------------------------------------------------------- */

  boolean validateMIRCube ( MIRCube object, int flags,
                            boolean missingParent )
      throws MIRException {

    boolean status;

    // Don't repeat validation
    if ( validatedObjects.contains( object ) )
      return true;

    status = validateMIRClassifier( object, flags, missingParent );


    // MIRCube-specific checks

    switch ( object.getElementType() ) {

      case 85 :

        // Specific parent link checks
        //
        // Exactly one parent (assembly-aggregation) is required
        int parentCount = ((MIRCube)object).getParentCount();
        if ( parentCount == 0 && ! missingParent ) {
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
      MIRObject subObject = null;

      iter = object.getCubeDimensionAssociationIterator();
      while ( iter.hasNext() ) {
        subObject = ( MIRObject )iter.next();
        status &= validate( subObject, flags, false );
      }

    }


    // Validate linked objects
    if ( ( flags & MIRValidation.VALID_ALL_LINKS ) != 0 ) {

      Iterator iter;
      MIRObject linkIn = null;

      // Filter
      iter = object.getFilterIterator();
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

    return status;
  }

}
