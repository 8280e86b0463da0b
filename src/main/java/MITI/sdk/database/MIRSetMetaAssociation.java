/*
 * Attaches one related object to an owner object under a numeric role code, choosing the add
 * method by the owner's declared type and the role. Each onMIRX method switches on metaRole and
 * handles the roles it knows by casting theObject and calling the matching add method on mirObj.
 * Any other role goes to the handler of a more general owner type, forming chains such as
 * onMIRClass, onMIRClassifier, onMIRModelElement, onMIRModelObject, onMIRElement, onMIRObject.
 * Every chain ends at onMIRObject, which throws MIRException. Some cases set load state 2 on the
 * attached object, and some map roles build a placeholder with load state 3 from theObjectType and
 * theID when theObject is null.
 */
package MITI.sdk.database;

import MITI.MIRException;
import MITI.sdk.MIRAggregationRule;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRAliasFeature;
import MITI.sdk.MIRAliasType;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRArtificialAttribute;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRAttributeMap;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBranchingNode;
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
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIREnumeratedAttributeMap;
import MITI.sdk.MIREnumeratedTypeMap;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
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

/**
 * Has no fields and only static members, so calls share no state and can be made in any order. The
 * caller picks the onMIRX method that matches the owner's type, and the method climbs to more
 * general handlers by itself when the role is not its own.
 */
class MIRSetMetaAssociation {
    /**
     * Knows no roles of its own, so every metaRole goes to onMIRModelObject. For example, role 190
     * adds a synonym and sets its load state to 2, while a role unknown to the chain ends at
     * onMIRObject and throws.
     */
    public static void onMIRAggregationRule(MIRAggregationRule mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Delegates every role to onMIRClassifier, so an alias classifier accepts exactly the
     * classifier roles. For example, role 65 attaches a feature with load state 2.
     */
    public static void onMIRAliasClassifier(MIRAliasClassifier mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRClassifier(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Passes each role to onMIRFeature, so role 114 adds a type without changing its load state.
     * Roles outside the feature, model object and element handlers end in the MIRException from
     * onMIRObject.
     */
    public static void onMIRAliasFeature(MIRAliasFeature mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRFeature(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Shares the MIRType role set by delegating to onMIRType, so roles 250 and 280 are accepted
     * here as they are for any type.
     */
    public static void onMIRAliasType(MIRAliasType mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRType(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Path for unknown roles: onMIRModelObject, then onMIRElement, then the throwing onMIRObject.
     */
    public static void onMIRArgument(MIRArgument mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        // The cast to MIRType raises ClassCastException for an object of another type before
        // addType runs. theObject's load state is left as it was.
        case 4: // type
            mirObj.addType((MIRType) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    public static void onMIRArtificialAttribute(MIRArtificialAttribute mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRAttribute(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Roles 6 and 7 are handled here. Every other role goes to onMIRRelationship, which adds
     * nothing and forwards through onMIRModelElement to onMIRModelObject.
     */
    public static void onMIRAssociation(MIRAssociation mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case  6: // associationRole
            mirObj.addAssociationRole((MIRAssociationRole) theObject);
            // setLoaded is called on theObject after the add, so role 6 needs a non-null theObject
            // or a NullPointerException follows. Role 7 below leaves the load state alone.
            theObject.setLoaded((short) 2);
            break;
        case  7: // associatedClass
            mirObj.addAssociatedClass((MIRClass) theObject);
            break;
        default:
            onMIRRelationship(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 11 casts to MIRAttribute and sets load state 2. Role 9 attaches a MIRForeignKey without
     * touching its state. Other roles skip the relationship and element-specific handlers and go
     * to onMIRModelObject.
     */
    public static void onMIRAssociationRole(MIRAssociationRole mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case  9: // foreignKey
            mirObj.addForeignKey((MIRForeignKey) theObject);
            break;
        case 11: // qualifierAttribute
            mirObj.addQualifierAttribute((MIRAttribute) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Destination and source attributes arrive under roles 14 and 15. These cases have no
     * placeholder step like the one in the map handlers, so a null theObject reaches the add
     * method as null.
     */
    public static void onMIRAssociationRoleNameMap(MIRAssociationRoleNameMap mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 14: // destinationAttribute
            mirObj.addDestinationAttribute((MIRAttribute) theObject);
            break;
        case 15: // sourceAttribute
            mirObj.addSourceAttribute((MIRAttribute) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Adds nothing at this level. A role is tried by onMIRStructuralFeature, then onMIRFeature
     * (role 114), then onMIRModelObject, then onMIRElement, and finally onMIRObject throws.
     */
    public static void onMIRAttribute(MIRAttribute mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRStructuralFeature(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Relies on onMIRFeatureMap, so roles 118 and 119 get the placeholder-on-null treatment there,
     * with the result cast to MIRFeature.
     */
    public static void onMIRAttributeMap(MIRAttributeMap mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRFeatureMap(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Goes straight to onMIRConcreteType. Role 74 attaches a derived type there, and other roles
     * continue to onMIRType.
     */
    public static void onMIRBaseType(MIRBaseType mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRConcreteType(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Unknown roles pass through onMIRParserNode, which adds nothing, then onMIRExpressionNode
     * (role 298) and onMIRElement before the throwing base.
     */
    public static void onMIRBranchingNode(MIRBranchingNode mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        // Roles 268 and 269 both take a MIRExpressionNode, differ only in the add method called,
        // and both set load state 2, so theObject must be non-null.
        case 268: // conditionExpressionNode
            mirObj.addConditionExpressionNode((MIRExpressionNode) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 269: // expressionNode
            mirObj.addExpressionNode((MIRExpressionNode) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRParserNode(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 31 sets load state 2 on the type value. Role 32 attaches a model object and leaves its
     * load state untouched.
     */
    public static void onMIRBusinessRule(MIRBusinessRule mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 31: // typeValue
            mirObj.addTypeValue((MIRTypeValue) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 32: // modelObject
            mirObj.addModelObject((MIRModelObject) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 35 casts to MIRClass and calls addPrimaryOfClass. Other roles go to onMIRKey, so role
     * 156 still attaches a key attribute for a candidate key.
     */
    public static void onMIRCandidateKey(MIRCandidateKey mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 35: // primaryOfClass
            mirObj.addPrimaryOfClass((MIRClass) theObject);
            break;
        default:
            onMIRKey(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Handles eleven roles directly, more than any other method here, before falling back to
     * onMIRClassifier and, through it, onMIRModelElement and onMIRModelObject. Roles 38, 39, 48,
     * 49 and 54 set load state 2 on theObject after adding it. Roles 40, 42, 44, 45, 46 and 47
     * only add.
     */
    public static void onMIRClass(MIRClass mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 38: // operation
            mirObj.addOperation((MIROperation) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 39: // argument
            mirObj.addArgument((MIRArgument) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 40: // supertypeOfGeneralization
            mirObj.addSupertypeOfGeneralization((MIRGeneralization) theObject);
            break;
        // Unlike role 6 in onMIRAssociation, which also takes a MIRAssociationRole, this case does
        // not change the role's load state.
        case 42: // associationRole
            mirObj.addAssociationRole((MIRAssociationRole) theObject);
            break;
        case 44: // realization
            mirObj.addRealization((MIRRealization) theObject);
            break;
        case 45: // dependency
            mirObj.addDependency((MIRDependency) theObject);
            break;
        // Roles 45 and 46 both cast to MIRDependency and differ only in which add method receives
        // the object.
        case 46: // supplierOfDependency
            mirObj.addSupplierOfDependency((MIRDependency) theObject);
            break;
        case 47: // specificationOfRealization
            mirObj.addSpecificationOfRealization((MIRRealization) theObject);
            break;
        case 48: // index
            mirObj.addIndex((MIRIndex) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 49: // grouping
            mirObj.addGrouping((MIRGrouping) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 54: // key
            mirObj.addKey((MIRKey) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRClassifier(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Adds no roles beyond onMIRDiagram. For example, role 90 attaches a presentation element and
     * sets its load state to 2.
     */
    public static void onMIRClassDiagram(MIRClassDiagram mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRDiagram(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * The chain for other roles is onMIRClassifierMap, onMIRMappingObject, onMIRElement,
     * onMIRObject. The two cases here accept a null theObject by building a placeholder.
     */
    public static void onMIRClassMap(MIRClassMap mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 59: // sourceAttribute
            // When theObject is null, a new object of theObjectType is created, given theID and
            // load state 3, then attached. For example, null with ID 17 yields a new object whose
            // ID is 17. theObjectType must create a MIRAttribute or the cast below fails.
            // Reassigning the parameter does not change the caller's variable.
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addSourceAttribute((MIRAttribute) theObject);
            break;
        case 60: // destinationAttribute
            // Same placeholder step as role 59, feeding addDestinationAttribute instead.
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addDestinationAttribute((MIRAttribute) theObject);
            break;
        default:
            onMIRClassifierMap(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Only role 62 is specific to class types. Other roles go to onMIRType, so role 280 attaches
     * an expression node and role 190 continues to onMIRModelObject.
     */
    public static void onMIRClassType(MIRClassType mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 62: // associatedClass
            mirObj.addAssociatedClass((MIRClass) theObject);
            break;
        default:
            onMIRType(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Fallback for the alias classifier, class, cube, data set, dimension, filter, join, level,
     * report data set and SQL view entity handlers. Role 65 sets load state 2 on the feature,
     * while 66 and 67 only add. Other roles go to onMIRModelElement, which adds nothing and
     * forwards to onMIRModelObject.
     */
    public static void onMIRClassifier(MIRClassifier mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 65: // feature
            mirObj.addFeature((MIRFeature) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 66: // sourceOfSQLViewAssociation
            mirObj.addSourceOfSQLViewAssociation((MIRSQLViewAssociation) theObject);
            break;
        case 67: // associatedJoinRole
            mirObj.addAssociatedJoinRole((MIRJoinRole) theObject);
            break;
        default:
            onMIRModelElement(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Base for the class map and enumerated type map handlers. Roles 70 and 71 accept a null
     * theObject. Roles 68 and 270 call setLoaded on theObject and so need it non-null. Unknown
     * roles go to onMIRMappingObject and then onMIRElement.
     */
    public static void onMIRClassifierMap(MIRClassifierMap mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 68: // featureMap
            mirObj.addFeatureMap((MIRFeatureMap) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 70: // sourceClassifier
            // Placeholder path: createMIRObject builds an instance from theObjectType, setID
            // stores theID, and setLoaded records 3. The cast to MIRClassifier must then hold for
            // that type. A non-null theObject skips this block and is attached unchanged.
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addSourceClassifier((MIRClassifier) theObject);
            break;
        case 71: // destinationClassifier
            // Mirror of role 70 for the destination side, using the same three placeholder steps
            // before addDestinationClassifier.
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addDestinationClassifier((MIRClassifier) theObject);
            break;
        // Role 270 is matched here before the fallback, so an expression under this role never
        // reaches onMIRMappingObject. It gets load state 2 after being added.
        case 270: // expression
            mirObj.addExpression((MIRExpression) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRMappingObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 73 attaches another component. The product and version handlers reach this method after
     * their own roles, and from here unknown roles pass through onMIRRepositoryObject to
     * onMIRElement.
     */
    public static void onMIRComponent(MIRComponent mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 73: // referencedComponent
            mirObj.addReferencedComponent((MIRComponent) theObject);
            break;
        default:
            onMIRRepositoryObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Base, derived and property type handlers all reach this method, so each of them accepts role
     * 74. Other roles continue to onMIRType.
     */
    public static void onMIRConcreteType(MIRConcreteType mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 74: // derivedType
            mirObj.addDerivedType((MIRDerivedType) theObject);
            break;
        default:
            onMIRType(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Takes the structural feature path, so only role 114 from onMIRFeature and the model object
     * and element roles are accepted.
     */
    public static void onMIRCondition(MIRCondition mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRStructuralFeature(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Adds no roles. Role 298 is handled by onMIRExpressionNode and the element roles by
     * onMIRElement. Model object roles such as 190 are not on this path and throw.
     */
    public static void onMIRConstantNode(MIRConstantNode mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRExpressionNode(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Roles 75, 76 and 77 are specific to cubes, and only 77 also sets load state 2. Other roles
     * follow the classifier chain.
     */
    public static void onMIRCube(MIRCube mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 75: // filter
            mirObj.addFilter((MIRFilter) theObject);
            break;
        case 76: // join
            mirObj.addJoin((MIRJoin) theObject);
            break;
        case 77: // cubeDimensionAssociation
            mirObj.addCubeDimensionAssociation((MIRCubeDimensionAssociation) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRClassifier(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 81 attaches an aggregation rule without touching its load state, whereas onMIRMeasure
     * sets load state 2 on the aggregation rule it gets under role 168.
     */
    public static void onMIRCubeDimensionAssociation(MIRCubeDimensionAssociation mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 81: // aggregationRule
            mirObj.addAggregationRule((MIRAggregationRule) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Same route as onMIRAttribute: structural feature, feature, model object, element, then the
     * throwing base.
     */
    public static void onMIRDataAttribute(MIRDataAttribute mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRStructuralFeature(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Inherits the mapping format roles, so 239 and 240 attach model formats and 241 is accepted
     * and dropped.
     */
    public static void onMIRDataMovementFormat(MIRDataMovementFormat mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRMappingFormat(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 232 attaches a model object without changing its state. Other roles continue to
     * onMIRPackage, so role 198 adds a child package. The catalog, schema, OLAP schema, record
     * file schema and XML schema handlers all come here.
     */
    public static void onMIRDataPackage(MIRDataPackage mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 232: // modelObject
            mirObj.addModelObject((MIRModelObject) theObject);
            break;
        default:
            onMIRPackage(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Treated exactly as a classifier: the same roles are accepted and the same load states are
     * set.
     */
    public static void onMIRDataSet(MIRDataSet mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRClassifier(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Example: role 198 passes onMIRDataPackage, which does not handle it, and lands in
     * onMIRPackage, which adds a child package and sets its load state to 2.
     */
    public static void onMIRDatabaseCatalog(MIRDatabaseCatalog mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRDataPackage(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Accepts the same roles as onMIRDatabaseCatalog, since both only forward to onMIRDataPackage.
     */
    public static void onMIRDatabaseSchema(MIRDatabaseSchema mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRDataPackage(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 272 attaches an expression node with load state 2. Other roles take the parser node
     * path up to onMIRElement.
     */
    public static void onMIRDelimiterNode(MIRDelimiterNode mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 272: // expressionNode
            mirObj.addExpressionNode((MIRExpressionNode) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRParserNode(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Forwards to onMIRRelationship, which forwards to onMIRModelElement, so only model object and
     * element roles are accepted.
     */
    public static void onMIRDependency(MIRDependency mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRRelationship(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 85 attaches a type value with load state 2. Role 74 is still accepted through
     * onMIRConcreteType.
     */
    public static void onMIRDerivedType(MIRDerivedType mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 85: // typeValue
            mirObj.addTypeValue((MIRTypeValue) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRConcreteType(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Handles six roles. Each case except 341 calls setLoaded(2) on theObject and so needs it
     * non-null. Remaining roles go to onMIRPackage and then onMIRModelObject.
     */
    public static void onMIRDesignPackage(MIRDesignPackage mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 196: // diagram
            mirObj.addDiagram((MIRDiagram) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 197: // modelElement
            mirObj.addModelElement((MIRModelElement) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 201: // storedProcedure
            mirObj.addStoredProcedure((MIRStoredProcedure) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 310: // transformationTask
            mirObj.addTransformationTask((MIRTransformationTask) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 311: // transformationActivity
            mirObj.addTransformationActivity((MIRTransformationActivity) theObject);
            theObject.setLoaded((short) 2);
            break;
        // Unlike role 197, role 341 casts to MIRModelObject rather than MIRModelElement and leaves
        // the attached object's load state unchanged.
        case 341: // importedModelObject
            mirObj.addImportedModelObject((MIRModelObject) theObject);
            break;
        default:
            onMIRPackage(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 90 sets load state 2 on the presentation element. Roles 89 and 273 only add. Other
     * roles go to onMIRModelObject.
     */
    public static void onMIRDiagram(MIRDiagram mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 89: // modelElement
            mirObj.addModelElement((MIRModelElement) theObject);
            break;
        case 90: // presentationElement
            mirObj.addPresentationElement((MIRPresentationElement) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 273: // defaultOfDesignPackage
            mirObj.addDefaultOfDesignPackage((MIRDesignPackage) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Roles 91 and 93 set load state 2 on the hierarchy or level. Roles 94 and 95 only add.
     * Everything else follows the classifier chain.
     */
    public static void onMIRDimension(MIRDimension mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 91: // hierarchy
            mirObj.addHierarchy((MIRHierarchy) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 93: // level
            mirObj.addLevel((MIRLevel) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 94: // cubeDimensionAssociation
            mirObj.addCubeDimensionAssociation((MIRCubeDimensionAssociation) theObject);
            break;
        case 95: // join
            mirObj.addJoin((MIRJoin) theObject);
            break;
        default:
            onMIRClassifier(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 98 casts theObject to MIRDimensionAttribute, the same type as the owner. Other roles
     * take the structural feature path.
     */
    public static void onMIRDimensionAttribute(MIRDimensionAttribute mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 96: // levelAttribute
            mirObj.addLevelAttribute((MIRLevelAttribute) theObject);
            break;
        case 98: // descriptiveDimensionAttribute
            mirObj.addDescriptiveDimensionAttribute((MIRDimensionAttribute) theObject);
            break;
        default:
            onMIRStructuralFeature(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Roles 99 and 363 both set load state 2. Other roles go through onMIRRepositoryObject to
     * onMIRElement, skipping the model object roles.
     */
    public static void onMIRDirectory(MIRDirectory mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 99: // product
            mirObj.addProduct((MIRProduct) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 363: // propertyElementTypeScope
            mirObj.addPropertyElementTypeScope((MIRPropertyElementTypeScope) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRRepositoryObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Three roles take a MIRDrillPathLevelAssociation: 274 sets load state 2, while 359 and 361
     * only add. Other roles go through onMIRModelElement.
     */
    public static void onMIRDrillPath(MIRDrillPath mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 274: // drillPathLevelAssociation
            mirObj.addDrillPathLevelAssociation((MIRDrillPathLevelAssociation) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 359: // topDrillPathLevelAssociation
            mirObj.addTopDrillPathLevelAssociation((MIRDrillPathLevelAssociation) theObject);
            break;
        case 361: // bottomDrillPathLevelAssociation
            mirObj.addBottomDrillPathLevelAssociation((MIRDrillPathLevelAssociation) theObject);
            break;
        default:
            onMIRModelElement(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 332 links a level association. onMIRHierarchyLevelAssociation uses role 334 to call an
     * add method of the same name.
     */
    public static void onMIRDrillPathLevelAssociation(MIRDrillPathLevelAssociation mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 332: // levelAssociation
            mirObj.addLevelAssociation((MIRLevelAssociation) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Every chain that reaches onMIRObject passes through here first, except those of the note,
     * element name part, physical relationship, predicate, presentation element (with its
     * projection handlers), property element type scope and property value handlers. Roles 102 and
     * 103 set load state 2, while 281 and 303 only add.
     */
    public static void onMIRElement(MIRElement mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 102: // note
            mirObj.addNote((MIRNote) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 103: // propertyValue
            mirObj.addPropertyValue((MIRPropertyValue) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 281: // referencedByElementNamePart
            mirObj.addReferencedByElementNamePart((MIRElementNamePart) theObject);
            break;
        case 303: // elementNode
            mirObj.addElementNode((MIRElementNode) theObject);
            break;
        default:
            onMIRObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts no role: any call reaches onMIRObject and throws MIRException.
     */
    public static void onMIRElementNamePart(MIRElementNamePart mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRObject(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 285 attaches a name part with load state 2. Role 298 and the element roles are handled
     * further up.
     */
    public static void onMIRElementNode(MIRElementNode mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 285: // elementNamePart
            mirObj.addElementNamePart((MIRElementNamePart) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRExpressionNode(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 106 attaches an enumerated type map. Other roles go to onMIRFeatureMap, where roles 118
     * and 119 create placeholders for a null theObject.
     */
    public static void onMIREnumeratedAttributeMap(MIREnumeratedAttributeMap mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 106: // enumeratedTypeMap
            mirObj.addEnumeratedTypeMap((MIREnumeratedTypeMap) theObject);
            break;
        default:
            onMIRFeatureMap(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Both roles here build a placeholder for a null theObject and cast it to MIRDerivedType.
     * Other roles fall back to onMIRClassifierMap, whose roles 70 and 71 do the same with a
     * MIRClassifier cast.
     */
    public static void onMIREnumeratedTypeMap(MIREnumeratedTypeMap mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 107: // sourceDerivedType
            // theObjectType must create a MIRDerivedType, or the cast after this block fails with
            // ClassCastException.
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addSourceDerivedType((MIRDerivedType) theObject);
            break;
        case 110: // destinationDerivedType
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addDestinationDerivedType((MIRDerivedType) theObject);
            break;
        default:
            onMIRClassifierMap(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 286 attaches a statement node with load state 2. Anything else goes straight to
     * onMIRElement, skipping the model object handler, so role 190 throws for an expression.
     */
    public static void onMIRExpression(MIRExpression mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 286: // statementNode
            mirObj.addStatementNode((MIRStatementNode) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRElement(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Shared fallback for the constant, element, operation and parser node handlers, and through
     * onMIRParserNode for the branching, delimiter, operator, predicate and statement node
     * handlers. Role 298 attaches the node without a state change.
     */
    public static void onMIRExpressionNode(MIRExpressionNode mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 298: // previousExpressionNode
            mirObj.addPreviousExpressionNode((MIRExpressionNode) theObject);
            break;
        default:
            onMIRElement(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Reached from the alias feature handler and from the whole structural feature path, so
     * attributes, measures and similar features all accept role 114.
     */
    public static void onMIRFeature(MIRFeature mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 114: // type
            mirObj.addType((MIRType) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Base for the attribute, enumerated attribute, key and type value map handlers. Roles 118 and
     * 119 build a placeholder when theObject is null. Role 300 calls setLoaded on the expression,
     * so it needs a non-null theObject.
     */
    public static void onMIRFeatureMap(MIRFeatureMap mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 118: // sourceFeature
            // Example: theObject null, theObjectType naming a feature type, theID 5. The new
            // object gets ID 5 and load state 3 and is then added as the source feature. The
            // caller's own variable is not changed by this reassignment.
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addSourceFeature((MIRFeature) theObject);
            break;
        case 119: // destinationFeature
            // Same steps as role 118, ending in addDestinationFeature. The created object must
            // also pass the MIRFeature cast.
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addDestinationFeature((MIRFeature) theObject);
            break;
        case 300: // expression
            mirObj.addExpression((MIRExpression) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRMappingObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Uses onMIRFormat directly, so roles 126 and 127 apply but the mapping and model format roles
     * 239, 240, 241 and 184 do not.
     */
    public static void onMIRFileFormat(MIRFileFormat mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRFormat(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Accepts the classifier roles and nothing more.
     */
    public static void onMIRFilter(MIRFilter mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRClassifier(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 124 sets load state 2 on the name map, while role 122 only adds. Other roles go to
     * onMIRKey, which adds key attributes under role 156.
     */
    public static void onMIRForeignKey(MIRForeignKey mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 122: // candidateKey
            mirObj.addCandidateKey((MIRCandidateKey) theObject);
            break;
        case 124: // associationRoleNameMap
            mirObj.addAssociationRoleNameMap((MIRAssociationRoleNameMap) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRKey(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Roles 126 and 127 both take a MIRVersion. The file, metadata, model, mapping and data
     * movement format handlers all reach this method.
     */
    public static void onMIRFormat(MIRFormat mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 126: // defaultOfVersion
            mirObj.addDefaultOfVersion((MIRVersion) theObject);
            break;
        case 127: // originalOfVersion
            mirObj.addOriginalOfVersion((MIRVersion) theObject);
            break;
        default:
            onMIRRepositoryObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * All three roles only add and leave the load state unchanged. Other roles follow the
     * relationship chain.
     */
    public static void onMIRGeneralization(MIRGeneralization mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 128: // foreignKey
            mirObj.addForeignKey((MIRForeignKey) theObject);
            break;
        case 130: // subtypeClass
            mirObj.addSubtypeClass((MIRClass) theObject);
            break;
        case 131: // discriminatorAttribute
            mirObj.addDiscriminatorAttribute((MIRAttribute) theObject);
            break;
        default:
            onMIRRelationship(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 133 nests another grouping and sets its load state to 2. Roles 135 and 136 only add.
     */
    public static void onMIRGrouping(MIRGrouping mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 133: // childGrouping
            mirObj.addChildGrouping((MIRGrouping) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 135: // leafAssociationRole
            mirObj.addLeafAssociationRole((MIRAssociationRole) theObject);
            break;
        case 136: // leafAttribute
            mirObj.addLeafAttribute((MIRAttribute) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Only role 139 sets load state 2. Roles 138, 140 and 357 just add.
     */
    public static void onMIRHierarchy(MIRHierarchy mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 138: // defaultOfDimension
            mirObj.addDefaultOfDimension((MIRDimension) theObject);
            break;
        case 139: // hierarchyLevelAssociation
            mirObj.addHierarchyLevelAssociation((MIRHierarchyLevelAssociation) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 140: // cubeDimensionAssociation
            mirObj.addCubeDimensionAssociation((MIRCubeDimensionAssociation) theObject);
            break;
        case 357: // bottomHierarchyLevelAssociation
            mirObj.addBottomHierarchyLevelAssociation((MIRHierarchyLevelAssociation) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Roles 334 and 356 only add. Other roles go to onMIRModelObject.
     */
    public static void onMIRHierarchyLevelAssociation(MIRHierarchyLevelAssociation mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 334: // levelAssociation
            mirObj.addLevelAssociation((MIRLevelAssociation) theObject);
            break;
        case 356: // topOfHierarchy
            mirObj.addTopOfHierarchy((MIRHierarchy) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 144 sets load state 2 on the member. Role 145 attaches a key unchanged.
     */
    public static void onMIRIndex(MIRIndex mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 144: // indexMember
            mirObj.addIndexMember((MIRIndexMember) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 145: // key
            mirObj.addKey((MIRKey) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 146 adds an attribute. onMIRKey uses role 156 to call a method of the same name on
     * keys.
     */
    public static void onMIRIndexMember(MIRIndexMember mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 146: // attribute
            mirObj.addAttribute((MIRAttribute) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 148 attaches a join role with load state 2. Otherwise a join accepts the classifier
     * roles.
     */
    public static void onMIRJoin(MIRJoin mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 148: // joinRole
            mirObj.addJoinRole((MIRJoinRole) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRClassifier(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts only the model object and element roles.
     */
    public static void onMIRJoinRole(MIRJoinRole mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 156 attaches an attribute. The candidate key and foreign key handlers reach this method
     * after their own roles.
     */
    public static void onMIRKey(MIRKey mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 156: // attribute
            mirObj.addAttribute((MIRAttribute) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Roles 157 and 160 build placeholders for a null theObject, with casts to MIRKey and
     * MIRModelObject. Role 159 has no such step, so a null parent key map reaches addParentKeyMap
     * as null. Other roles go to onMIRFeatureMap.
     */
    public static void onMIRKeyMap(MIRKeyMap mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 157: // destinationKey
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addDestinationKey((MIRKey) theObject);
            break;
        case 159: // parentKeyMap
            mirObj.addParentKeyMap((MIRKeyMap) theObject);
            break;
        case 160: // sourceModelObject
            // Same placeholder steps as role 157, but the created object must pass a
            // MIRModelObject cast.
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addSourceModelObject((MIRModelObject) theObject);
            break;
        default:
            onMIRFeatureMap(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Roles 162 and 335 set load state 2. Roles 163, 301 and 336 only add. Other roles follow the
     * classifier chain.
     */
    public static void onMIRLevel(MIRLevel mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 162: // levelKey
            mirObj.addLevelKey((MIRLevelKey) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 163: // hierarchyLevelAssociation
            mirObj.addHierarchyLevelAssociation((MIRHierarchyLevelAssociation) theObject);
            break;
        case 301: // drillPathLevelAssociation
            mirObj.addDrillPathLevelAssociation((MIRDrillPathLevelAssociation) theObject);
            break;
        // The two sides of a level association use separate roles, 335 and 336, and only role 335
        // sets load state 2 on the association.
        case 335: // parentOfLevelAssociation
            mirObj.addParentOfLevelAssociation((MIRLevelAssociation) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 336: // childOfLevelAssociation
            mirObj.addChildOfLevelAssociation((MIRLevelAssociation) theObject);
            break;
        default:
            onMIRClassifier(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts only the model object and element roles.
     */
    public static void onMIRLevelAssociation(MIRLevelAssociation mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Takes the structural feature path, the same route as onMIRAttribute.
     */
    public static void onMIRLevelAttribute(MIRLevelAttribute mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRStructuralFeature(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 167 attaches a level attribute without a state change. Other roles go to
     * onMIRModelObject.
     */
    public static void onMIRLevelKey(MIRLevelKey mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 167: // levelAttribute
            mirObj.addLevelAttribute((MIRLevelAttribute) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Roles 239 and 240 attach model formats. Other roles go to onMIRMetadataFormat and
     * onMIRFormat.
     */
    public static void onMIRMappingFormat(MIRMappingFormat mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 239: // sourceModelFormat
            mirObj.addSourceModelFormat((MIRModelFormat) theObject);
            break;
        case 240: // destinationModelFormat
            mirObj.addDestinationModelFormat((MIRModelFormat) theObject);
            break;
        // theObject, theObjectType and theID are not read for this role, so any values, including
        // null, are accepted without reaching onMIRObject.
        case 241: // role is ignored
            break;
        default:
            onMIRMetadataFormat(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Every role handled here sets load state 2 after adding, so none of them accepts a null
     * theObject. Other roles go to onMIRMappingObject.
     */
    public static void onMIRMappingModel(MIRMappingModel mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 243: // transformation
            mirObj.addTransformation((MIRTransformation) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 244: // variableClass
            mirObj.addVariableClass((MIRClass) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 245: // propertyElementTypeScope
            mirObj.addPropertyElementTypeScope((MIRPropertyElementTypeScope) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 246: // type
            mirObj.addType((MIRType) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 247: // metadataOrigin
            mirObj.addMetadataOrigin((MIRMetadataOrigin) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRMappingObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Adds no roles and goes to onMIRElement, so model object roles 186, 187 and 190 are not
     * accepted on this path. It is the fallback for the classifier map, feature map, mapping
     * model, transformation, step precedence and transformation activity, step and task handlers.
     */
    public static void onMIRMappingObject(MIRMappingObject mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRElement(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 168 attaches an aggregation rule and sets its load state to 2. Other roles take the
     * structural feature path.
     */
    public static void onMIRMeasure(MIRMeasure mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 168: // aggregationRule
            mirObj.addAggregationRule((MIRAggregationRule) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRStructuralFeature(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Sits between the mapping and model format handlers and onMIRFormat, and adds no roles.
     */
    public static void onMIRMetadataFormat(MIRMetadataFormat mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRFormat(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Accepts only the element roles, since it forwards straight to onMIRElement.
     */
    public static void onMIRMetadataOrigin(MIRMetadataOrigin mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRElement(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * All five roles here set load state 2. Role 198 is not matched here and reaches onMIRPackage,
     * which adds a child package.
     */
    public static void onMIRModel(MIRModel mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 171: // type
            mirObj.addType((MIRType) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 174: // physicalTarget
            mirObj.addPhysicalTarget((MIRPhysicalTarget) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 175: // propertyElementTypeScope
            mirObj.addPropertyElementTypeScope((MIRPropertyElementTypeScope) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 177: // metadataOrigin
            mirObj.addMetadataOrigin((MIRMetadataOrigin) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 178: // businessRule
            mirObj.addBusinessRule((MIRBusinessRule) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRPackage(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Adds no roles. The classifier, relationship, drill path and report handlers go through here
     * to onMIRModelObject.
     */
    public static void onMIRModelElement(MIRModelElement mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 184 is accepted and dropped. Other roles go to onMIRMetadataFormat and onMIRFormat.
     */
    public static void onMIRModelFormat(MIRModelFormat mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 184: // role is ignored
            break;
        default:
            onMIRMetadataFormat(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 190 sets load state 2 on the synonym. Roles 186 and 187 only add. Unknown roles go to
     * onMIRElement.
     */
    public static void onMIRModelObject(MIRModelObject mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 186: // presentationPresentationElement
            mirObj.addPresentationPresentationElement((MIRPresentationElement) theObject);
            break;
        case 187: // associatedPhysicalObject
            mirObj.addAssociatedPhysicalObject((MIRPhysicalObject) theObject);
            break;
        case 190: // synonym
            mirObj.addSynonym((MIRSynonym) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRElement(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts no role: every call reaches onMIRObject and throws.
     */
    public static void onMIRNote(MIRNote mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRObject(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Accepts the data package and package roles, such as 232 and 198.
     */
    public static void onMIROlapSchema(MIROlapSchema mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRDataPackage(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 192 sets load state 2 on the argument. Roles 193 and 304 only add. The stored procedure
     * and trigger handlers reuse this method.
     */
    public static void onMIROperation(MIROperation mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 192: // argument
            mirObj.addArgument((MIRArgument) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 193: // returnType
            mirObj.addReturnType((MIRType) theObject);
            break;
        case 304: // operationNode
            mirObj.addOperationNode((MIROperationNode) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 306 attaches an expression node with load state 2. Other roles go to
     * onMIRExpressionNode.
     */
    public static void onMIROperationNode(MIROperationNode mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 306: // expressionNode
            mirObj.addExpressionNode((MIRExpressionNode) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRExpressionNode(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Left and right nodes use roles 307 and 308, and both set load state 2, so theObject must be
     * non-null.
     */
    public static void onMIROperatorNode(MIROperatorNode mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 307: // leftExpressionNode
            mirObj.addLeftExpressionNode((MIRExpressionNode) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 308: // rightExpressionNode
            mirObj.addRightExpressionNode((MIRExpressionNode) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRParserNode(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 198 nests a child package with load state 2. The model, data package and design package
     * handlers reach this method.
     */
    public static void onMIRPackage(MIRPackage mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 198: // childPackage
            mirObj.addChildPackage((MIRPackage) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Adds nothing. The branching, delimiter, operator, predicate and statement node handlers
     * reach onMIRExpressionNode through here.
     */
    public static void onMIRParserNode(MIRParserNode mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRExpressionNode(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 203 attaches a physical relationship with load state 2. Other roles go to
     * onMIRModelObject.
     */
    public static void onMIRPhysicalObject(MIRPhysicalObject mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 203: // sourceOfPhysicalRelationship
            mirObj.addSourceOfPhysicalRelationship((MIRPhysicalRelationship) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * After role 207, calls go straight to onMIRObject, so element roles such as 102 throw for a
     * physical relationship.
     */
    public static void onMIRPhysicalRelationship(MIRPhysicalRelationship mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 207: // destinationPhysicalObject
            mirObj.addDestinationPhysicalObject((MIRPhysicalObject) theObject);
            break;
        default:
            onMIRObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 208 attaches a physical object with load state 2. Other roles go to onMIRModelObject.
     */
    public static void onMIRPhysicalTarget(MIRPhysicalTarget mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 208: // physicalObject
            mirObj.addPhysicalObject((MIRPhysicalObject) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts no role: every call reaches onMIRObject and throws.
     */
    public static void onMIRPredicate(MIRPredicate mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRObject(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Roles 313 and 314 both set load state 2. Other roles take the parser node path.
     */
    public static void onMIRPredicateNode(MIRPredicateNode mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 313: // expressionNode
            mirObj.addExpressionNode((MIRExpressionNode) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 314: // predicate
            mirObj.addPredicate((MIRPredicate) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRParserNode(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts no role: every call reaches onMIRObject and throws, as do the projection handlers
     * that forward here.
     */
    public static void onMIRPresentationElement(MIRPresentationElement mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRObject(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Roles 213 and 215 set load state 2. Role 73 is still accepted through onMIRComponent.
     */
    public static void onMIRProduct(MIRProduct mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 213: // version
            mirObj.addVersion((MIRVersion) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 215: // childProduct
            mirObj.addChildProduct((MIRProduct) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRComponent(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Forwards to onMIRPresentationElement and therefore always throws.
     */
    public static void onMIRProjection(MIRProjection mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRPresentationElement(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Only role 218 is accepted. Any other role goes directly to onMIRObject and throws.
     */
    public static void onMIRPropertyElementTypeScope(MIRPropertyElementTypeScope mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 218: // propertyType
            mirObj.addPropertyType((MIRPropertyType) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Example: role 74 is not handled by onMIRDerivedType and reaches onMIRConcreteType, which
     * adds a derived type. Role 85 is handled one level up.
     */
    public static void onMIRPropertyType(MIRPropertyType mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRDerivedType(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Only role 222 is accepted. Unlike role 218 in onMIRPropertyElementTypeScope, it leaves the
     * property type's load state unchanged.
     */
    public static void onMIRPropertyValue(MIRPropertyValue mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 222: // propertyType
            mirObj.addPropertyType((MIRPropertyType) theObject);
            break;
        default:
            onMIRObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts only the model object and element roles, through the relationship chain.
     */
    public static void onMIRRealization(MIRRealization mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRRelationship(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Accepts the data package and package roles.
     */
    public static void onMIRRecordFileSchema(MIRRecordFileSchema mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRDataPackage(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Adds nothing. The association, dependency, generalization, realization and SQL view
     * association handlers pass through here.
     */
    public static void onMIRRelationship(MIRRelationship mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRModelElement(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Two forwards, to onMIRProjection and onMIRPresentationElement, end at onMIRObject, so every
     * role throws.
     */
    public static void onMIRRelationshipProjection(MIRRelationshipProjection mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRProjection(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Roles 315 and 316 both set load state 2. Other roles go through onMIRModelElement.
     */
    public static void onMIRReport(MIRReport mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 315: // reportItem
            mirObj.addReportItem((MIRReportItem) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 316: // reportDataSet
            mirObj.addReportDataSet((MIRReportDataSet) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRModelElement(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 317 attaches a report field without a state change. Other roles take the structural
     * feature path.
     */
    public static void onMIRReportAttribute(MIRReportAttribute mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 317: // reportField
            mirObj.addReportField((MIRReportField) theObject);
            break;
        default:
            onMIRStructuralFeature(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts the report item roles, such as 322.
     */
    public static void onMIRReportChart(MIRReportChart mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Treated as a classifier.
     */
    public static void onMIRReportDataSet(MIRReportDataSet mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRClassifier(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Accepts the report item roles. onMIRReportAttribute attaches objects of this type under role
     * 317.
     */
    public static void onMIRReportField(MIRReportField mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 322 nests a report item with load state 2. The chart, field, list, matrix, page, page
     * body, footer, header, rectangle, table and text handlers all forward here.
     */
    public static void onMIRReportItem(MIRReportItem mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 322: // childReportItem
            mirObj.addChildReportItem((MIRReportItem) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts the report item roles and nothing more.
     */
    public static void onMIRReportList(MIRReportList mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    public static void onMIRReportMatrix(MIRReportMatrix mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Accepts the report item roles. For example, role 186 reaches onMIRModelObject after
     * onMIRReportItem.
     */
    public static void onMIRReportPage(MIRReportPage mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    public static void onMIRReportPageBody(MIRReportPageBody mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    public static void onMIRReportPageFooter(MIRReportPageFooter mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    public static void onMIRReportPageHeader(MIRReportPageHeader mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    public static void onMIRReportRectangle(MIRReportRectangle mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    public static void onMIRReportTable(MIRReportTable mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Accepts the report item roles and nothing more.
     */
    public static void onMIRReportText(MIRReportText mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRReportItem(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Adds no roles and goes to onMIRElement. The component, directory and format handlers use it.
     */
    public static void onMIRRepositoryObject(MIRRepositoryObject mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRElement(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Takes the relationship chain. onMIRClassifier and onMIRSQLViewEntity attach objects of this
     * type under roles 66 and 229.
     */
    public static void onMIRSQLViewAssociation(MIRSQLViewAssociation mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRRelationship(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Role 228 attaches a source feature without the placeholder step that onMIRFeatureMap uses
     * for its role 118.
     */
    public static void onMIRSQLViewAttribute(MIRSQLViewAttribute mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 228: // sourceFeature
            mirObj.addSourceFeature((MIRFeature) theObject);
            break;
        default:
            onMIRStructuralFeature(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 230 sets load state 2 on the operation, while role 229 only adds. Other roles follow
     * the classifier chain.
     */
    public static void onMIRSQLViewEntity(MIRSQLViewEntity mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 229: // destinationOfSQLViewAssociation
            mirObj.addDestinationOfSQLViewAssociation((MIRSQLViewAssociation) theObject);
            break;
        case 230: // operation
            mirObj.addOperation((MIROperation) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRClassifier(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 323 sets load state 2. Role 353 only adds a referenced node.
     */
    public static void onMIRStatementNode(MIRStatementNode mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 323: // expressionNode
            mirObj.addExpressionNode((MIRExpressionNode) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 353: // referencedExpressionNode
            mirObj.addReferencedExpressionNode((MIRExpressionNode) theObject);
            break;
        default:
            onMIRParserNode(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Roles 343 and 344 both take a MIRTransformationStep and only add. Other roles go to
     * onMIRMappingObject.
     */
    public static void onMIRStepPrecedence(MIRStepPrecedence mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 343: // sourceTransformationStep
            mirObj.addSourceTransformationStep((MIRTransformationStep) theObject);
            break;
        case 344: // destinationTransformationStep
            mirObj.addDestinationTransformationStep((MIRTransformationStep) theObject);
            break;
        default:
            onMIRMappingObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Example: role 192 reaches onMIROperation, which adds an argument and sets its load state to
     * 2.
     */
    public static void onMIRStoredProcedure(MIRStoredProcedure mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIROperation(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Adds no roles. The attribute, condition, data attribute, dimension attribute, level
     * attribute, measure, report attribute and SQL view attribute handlers reach onMIRFeature
     * through here.
     */
    public static void onMIRStructuralFeature(MIRStructuralFeature mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRFeature(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Accepts only the model object and element roles.
     */
    public static void onMIRSynonym(MIRSynonym mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Roles 236 and 326 both set load state 2. Other roles go to onMIRMappingObject.
     */
    public static void onMIRTransformation(MIRTransformation mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 236: // classifierMap
            mirObj.addClassifierMap((MIRClassifierMap) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 326: // dataSet
            mirObj.addDataSet((MIRDataSet) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRMappingObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * All three roles set load state 2 after adding. Other roles go to onMIRMappingObject.
     */
    public static void onMIRTransformationActivity(MIRTransformationActivity mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 328: // transformationStep
            mirObj.addTransformationStep((MIRTransformationStep) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 349: // stepPrecedence
            mirObj.addStepPrecedence((MIRStepPrecedence) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 352: // transformation
            mirObj.addTransformation((MIRTransformation) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRMappingObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 350 sets load state 2 on the transformation. Other roles go to onMIRMappingObject.
     */
    public static void onMIRTransformationStep(MIRTransformationStep mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 350: // transformation
            mirObj.addTransformation((MIRTransformation) theObject);
            theObject.setLoaded((short) 2);
            break;
        default:
            onMIRMappingObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 279 sets load state 2, while role 302 only adds the step.
     */
    public static void onMIRTransformationTask(MIRTransformationTask mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 279: // transformation
            mirObj.addTransformation((MIRTransformation) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 302: // transformationStep
            mirObj.addTransformationStep((MIRTransformationStep) theObject);
            break;
        default:
            onMIRMappingObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Shares the operation roles through onMIROperation.
     */
    public static void onMIRTrigger(MIRTrigger mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIROperation(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Roles 250 and 280 only add. The alias type, class type and concrete type handlers fall back
     * to this method.
     */
    public static void onMIRType(MIRType mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 250: // aliasType
            mirObj.addAliasType((MIRAliasType) theObject);
            break;
        case 280: // expressionNode
            mirObj.addExpressionNode((MIRExpressionNode) theObject);
            break;
        default:
            onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts only the model object and element roles.
     */
    public static void onMIRTypeValue(MIRTypeValue mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRModelObject(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * Both roles build a placeholder for a null theObject and cast it to MIRTypeValue. Other roles
     * go to onMIRFeatureMap.
     */
    public static void onMIRTypeValueMap(MIRTypeValueMap mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 258: // sourceTypeValue
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addSourceTypeValue((MIRTypeValue) theObject);
            break;
        case 259: // destinationTypeValue
            if (theObject == null) {
                theObject = MIRAllClasses.createMIRObject(theObjectType);
                theObject.setID(theID);
                theObject.setLoaded((short) 3);
            }
            mirObj.addDestinationTypeValue((MIRTypeValue) theObject);
            break;
        default:
            onMIRFeatureMap(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Role 262 sets load state 2, while roles 263 and 266 only add. Other roles continue to
     * onMIRComponent.
     */
    public static void onMIRVersion(MIRVersion mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        switch (metaRole) {
        case 262: // format
            mirObj.addFormat((MIRFormat) theObject);
            theObject.setLoaded((short) 2);
            break;
        case 263: // defaultOfProduct
            mirObj.addDefaultOfProduct((MIRProduct) theObject);
            break;
        case 266: // predecessorVersion
            mirObj.addPredecessorVersion((MIRVersion) theObject);
            break;
        default:
            onMIRComponent(mirObj, metaRole, theObject, theObjectType, theID);
        }
    }

    /**
     * Accepts the data package and package roles.
     */
    public static void onMIRXmlSchema(MIRXmlSchema mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        onMIRDataPackage(mirObj, metaRole, theObject, theObjectType, theID);
    }

    /**
     * End handler for every chain. It ignores all arguments and throws MIRException with the code
     * DB_CANNOT_SET_ASSOCIATION, so a role no handler knows is never silently dropped. Example:
     * onMIRNote throws at once for any role, while onMIRClass with role 999 reaches here after
     * five forwards.
     */
    public static void onMIRObject(MIRObject mirObj, short metaRole, MIRObject theObject, short theObjectType, long theID)
    throws MIRException {
        throw new MIRException("DB_CANNOT_SET_ASSOCIATION");
    }
}
