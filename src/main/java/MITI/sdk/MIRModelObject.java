package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This is the abstract base for model objects. Its six attributes take indices 4 to 9 and its
 * seven links take 4 to 10, so nbAttributes is 4 + 6 = 10 and nbLinks is 4 + 7 = 11.
 */
public abstract class MIRModelObject
extends MIRElement
{
    /**
    * The number of attributes a concrete MIRModelObject has.
    */
    public static final byte 
        nbAttributes = 10;

    /**
    * The number of links a concrete MIRModelObject has.
    */
    public static final byte 
        nbLinks = 11;
public MIRModelObject() 
{
   super();
   init();
}

    public short
    getElementType()
    {
    // The value 59 must match the type given to the MIRMetaClass below; getParentModel compares
    // these codes, where 2 marks a model.
    return 59;
        }

        public void
        setFrom(final MIRObject from)
        {
        // The superclass copy runs first; from must be a MIRModelObject or the casts below throw
        // ClassCastException.
        super.setFrom(from);

        // The physical ID is cleared, not copied, so the copy starts with an empty ID while the
        // other five attributes are taken from from.
        aPhysicalID = "";

        aPhysicalName = ((MIRModelObject)from).aPhysicalName;

        aStatus = ((MIRModelObject)from).aStatus;

        aComment = ((MIRModelObject)from).aComment;

        aDesignLevel = ((MIRModelObject)from).aDesignLevel;

        aStereotype = ((MIRModelObject)from).aStereotype;

        }

        /**
        * Compares the attribute values with those of another model object.
        * @param objCasted object to compare with.
        */
        public final boolean 
        finalEquals(MIRModelObject objCasted)
        {
        if(objCasted == null)
        {
        return false;
        }

        // The setters never store null, so equals can be called directly; super.finalEquals is
        // checked last and only when these attributes match.
        return
            (aPhysicalID.equals(objCasted.aPhysicalID)) &&
            (aPhysicalName.equals(objCasted.aPhysicalName)) &&
            (aStatus == objCasted.aStatus) &&
            (aComment.equals(objCasted.aComment)) &&
            (aDesignLevel == objCasted.aDesignLevel) &&
            (aStereotype.equals(objCasted.aStereotype)) &&
            super.finalEquals(objCasted);
        }

        
        /*** Attributes ***/

        /*** PhysicalID ***/
        public
        static
        final
        short ATTR_PHYSICALID_ID = 105;
        public
        static
        final
        byte ATTR_PHYSICALID_INDEX = 4;
    /**
     * The field is transient: writeObject and readObject below carry it under ATTR_PHYSICALID_ID.
     */
    protected transient String aPhysicalID = "";

    public final void
    setPhysicalID(String value)
    {
        // A null argument is stored as the empty string, so this setter never leaves the field
        // null for finalEquals.
        if(null == value)
        {
        value = "";
        }

        aPhysicalID = value;

            }

    public final String
    getPhysicalID()
    {
    return aPhysicalID;
    }


        /*** PhysicalName ***/
        public
        static
        final
        short ATTR_PHYSICAL_NAME_ID = 106;
        public
        static
        final
        byte ATTR_PHYSICAL_NAME_INDEX = 5;
    protected transient String aPhysicalName = "";

    public final void
    setPhysicalName(String value)
    {
        // The same null-to-empty rule as setPhysicalID applies.
        if(null == value)
        {
        value = "";
        }

        aPhysicalName = value;

            }

    public final String
    getPhysicalName()
    {
    return aPhysicalName;
    }


        /*** Status ***/
        public
        static
        final
        short ATTR_STATUS_ID = 107;
        public
        static
        final
        byte ATTR_STATUS_INDEX = 6;
    /**
     * The default is 2, and readObject resets the field to the same value, so change both
     * together.
     */
    protected transient byte aStatus = 2;

    public final void
    setStatus(byte value)
    {
        // Any byte is stored; the value is not checked against MIRApprovalStatusType.
        aStatus = value;

            }

    public final byte
    getStatus()
    {
    return aStatus;
    }


        /*** Comment ***/
        public
        static
        final
        short ATTR_COMMENT_ID = 103;
        public
        static
        final
        byte ATTR_COMMENT_INDEX = 7;
    protected transient String aComment = "";

    public final void
    setComment(String value)
    {
        // The same null-to-empty rule as setPhysicalID applies.
        if(null == value)
        {
        value = "";
        }

        aComment = value;

            }

    public final String
    getComment()
    {
    return aComment;
    }


        /*** DesignLevel ***/
        public
        static
        final
        short ATTR_DESIGN_LEVEL_ID = 104;
        public
        static
        final
        byte ATTR_DESIGN_LEVEL_INDEX = 8;
    /**
     * Deserialization leaves transient fields at their zero values instead of running these
     * initializers, which is why readObject resets the other defaults; 0 already matches this one,
     * so it needs no reset.
     */
    protected transient byte aDesignLevel = 0;

    public final void
    setDesignLevel(byte value)
    {
        aDesignLevel = value;

            }

    public final byte
    getDesignLevel()
    {
    return aDesignLevel;
    }


        /*** Stereotype ***/
        public
        static
        final
        short ATTR_STEREOTYPE_ID = 108;
        public
        static
        final
        byte ATTR_STEREOTYPE_INDEX = 9;
    protected transient String aStereotype = "";

    public final void
    setStereotype(String value)
    {
        // The same null-to-empty rule as setPhysicalID applies.
        if(null == value)
        {
        value = "";
        }

        aStereotype = value;

            }

    public final String
    getStereotype()
    {
    return aStereotype;
    }

        /*** Links ***/

    /*** LinkAttributePackage ***/

    // Factory type of the link's container.
    static final byte
    LINK_DATA_PACKAGE_FACTORY_TYPE = -1;
    public
    static
    final
    short LINK_DATA_PACKAGE_ID = 188;
    public
    static
    final
    byte LINK_DATA_PACKAGE_INDEX = 4;

public final boolean
addDataPackage(final MIRDataPackage toAdd)
{
    // The value 13 is the slot on the MIRDataPackage side that holds this object;
    // removeDataPackage and readObject use the same 13, so change them together.
    return addUNLink(
        
        LINK_DATA_PACKAGE_INDEX,
    
    (byte) 13,
     (byte) 4,
    toAdd);
}

public final MIRDataPackage
getDataPackage()
{
    return (MIRDataPackage)links[LINK_DATA_PACKAGE_INDEX];
}

public final boolean 
removeDataPackage()
{
    // If nothing is linked, the method reports false and leaves both sides unchanged.
    if(links[LINK_DATA_PACKAGE_INDEX] == null)
    {
    return false;
    }

    
    ((MIRCollection)
    (((MIRObject)links[LINK_DATA_PACKAGE_INDEX]).
            links[13])
        ).remove(this);

    
// The slot is cleared only after this object has been removed from the package's collection, which
// is reached through this slot.
links[LINK_DATA_PACKAGE_INDEX] = null;

    
    return true;
}
    /*** LinkSourceOfKeyMap ***/

    // Factory type of the link's container.
    static final byte
    LINK_SOURCE_OF_KEY_MAP_FACTORY_TYPE = 4;
    public
    static
    final
    short LINK_SOURCE_OF_KEY_MAP_ID = 185;
    public
    static
    final
    byte LINK_SOURCE_OF_KEY_MAP_INDEX = 5;

public final boolean
addSourceOfKeyMap(final MIRKeyMap toAdd)
{
    // The value 11 is the reverse slot on the key map side; removeSourceOfKeyMap,
    // removeSourceOfKeyMaps and readObject pass the same value.
    return addNNLink(
        
        LINK_SOURCE_OF_KEY_MAP_INDEX,
    
    LINK_SOURCE_OF_KEY_MAP_FACTORY_TYPE,
     (byte) 11,
    (byte) 4,
    toAdd);
}

public final int
getSourceOfKeyMapCount()
{
    // An empty slot means no collection has been created yet, which counts as zero.
    return
        links[LINK_SOURCE_OF_KEY_MAP_INDEX] == null ? 0 :
        ((MIRCollection)links[LINK_SOURCE_OF_KEY_MAP_INDEX]).size();
}

public final boolean
containsSourceOfKeyMap(final MIRKeyMap toFind)
{
    if(links[LINK_SOURCE_OF_KEY_MAP_INDEX] == null)
    {
    return false;
    }

    return
        ((MIRCollection)links[LINK_SOURCE_OF_KEY_MAP_INDEX]).contains(toFind);
}

public final MIRKeyMap
getSourceOfKeyMap(final String toGet)
{
    if(links[LINK_SOURCE_OF_KEY_MAP_INDEX] == null)
    {
    return null;
    }

    // This returns null while no collection exists yet; otherwise the lookup is by string key.
    return (MIRKeyMap)((MIRCollection)links[LINK_SOURCE_OF_KEY_MAP_INDEX]).
        get(toGet);
}

public final MIRIterator
getSourceOfKeyMapIterator()
{
    if(links[LINK_SOURCE_OF_KEY_MAP_INDEX] == null)
    {
    // return empty iterator
    return new MIRNullIterator(null);
    }

    // The iterator is read-only, so remove entries through removeSourceOfKeyMap rather than
    // through it.
    return ((MIRCollection)links[LINK_SOURCE_OF_KEY_MAP_INDEX]).readOnlyIterator();
}

public final boolean
removeSourceOfKeyMap(final MIRKeyMap toRemove)
{
    return removeNNLink(
        
        LINK_SOURCE_OF_KEY_MAP_INDEX,
    
     (byte) 11,
    toRemove);
}

public final void
removeSourceOfKeyMaps()
{
    if(links[LINK_SOURCE_OF_KEY_MAP_INDEX] == null)
    {
    return;
    }

    removeAllNNLink(
            LINK_SOURCE_OF_KEY_MAP_INDEX,
        (byte) 11
    );
}
    /*** LinkPresentation ***/

    // Factory type of the link's container.
    static final byte
    LINK_PRESENTATION_PRESENTATION_ELEMENT_FACTORY_TYPE = 0;
    public
    static
    final
    short LINK_PRESENTATION_PRESENTATION_ELEMENT_ID = 186;
    public
    static
    final
    byte LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX = 6;

public final boolean
addPresentationPresentationElement(final MIRPresentationElement toAdd)
{
    // The link is added from the presentation element's side at its slot 1, with this object as
    // the target, so toAdd must not be null; the removal methods use slot 1 as well.
    return toAdd.addUNLink(
        
        (byte) 1,
    
    LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX,
     LINK_PRESENTATION_PRESENTATION_ELEMENT_FACTORY_TYPE,
    this);
}

public final int
getPresentationPresentationElementCount()
{
    return
        links[LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX] == null ? 0 :
        ((MIRCollection)links[LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX]).size();
}

public final boolean
containsPresentationPresentationElement(final MIRPresentationElement toFind)
{
    if(links[LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX] == null)
    {
    return false;
    }

    return
        ((MIRCollection)links[LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX]).contains(toFind);
}

public final MIRPresentationElement
getPresentationPresentationElement(final String toGet)
{
    if(links[LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX] == null)
    {
    return null;
    }

    return (MIRPresentationElement)((MIRCollection)links[LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX]).
        get(toGet);
}

public final MIRIterator
getPresentationPresentationElementIterator()
{
    if(links[LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX] == null)
    {
    // return empty iterator
    return new MIRNullIterator(null);
    }

    return ((MIRCollection)links[LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX]).readOnlyIterator();
}

public final boolean
removePresentationPresentationElement(final MIRPresentationElement toRemove)
{
    return removeNULink(
        
        LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX,
    
     (byte) 1,
    toRemove);
}

public final void
removePresentationPresentationElements()
{
    if(links[LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX] == null)
    {
    return;
    }

    removeAllNULink(
            LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX,
        (byte) 1
    );
}
    /*** LinkAssociated_1 ***/

    // Factory type of the link's container.
    static final byte
    LINK_ASSOCIATED_PHYSICAL_OBJECT_FACTORY_TYPE = 4;
    public
    static
    final
    short LINK_ASSOCIATED_PHYSICAL_OBJECT_ID = 187;
    public
    static
    final
    byte LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX = 7;

public final boolean
addAssociatedPhysicalObject(final MIRPhysicalObject toAdd)
{
    // The value 13 is the reverse slot on the physical object side; business rules also use 13,
    // and design packages use 17.
    return addNNLink(
        
        LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX,
    
    LINK_ASSOCIATED_PHYSICAL_OBJECT_FACTORY_TYPE,
     (byte) 13,
    (byte) 4,
    toAdd);
}

public final int
getAssociatedPhysicalObjectCount()
{
    return
        links[LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX] == null ? 0 :
        ((MIRCollection)links[LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX]).size();
}

public final boolean
containsAssociatedPhysicalObject(final MIRPhysicalObject toFind)
{
    if(links[LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX] == null)
    {
    return false;
    }

    return
        ((MIRCollection)links[LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX]).contains(toFind);
}

public final MIRPhysicalObject
getAssociatedPhysicalObject(final String toGet)
{
    if(links[LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX] == null)
    {
    return null;
    }

    return (MIRPhysicalObject)((MIRCollection)links[LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX]).
        get(toGet);
}

public final MIRIterator
getAssociatedPhysicalObjectIterator()
{
    if(links[LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX] == null)
    {
    // return empty iterator
    return new MIRNullIterator(null);
    }

    return ((MIRCollection)links[LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX]).readOnlyIterator();
}

public final boolean
removeAssociatedPhysicalObject(final MIRPhysicalObject toRemove)
{
    return removeNNLink(
        
        LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX,
    
     (byte) 13,
    toRemove);
}

public final void
removeAssociatedPhysicalObjects()
{
    if(links[LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX] == null)
    {
    return;
    }

    removeAllNNLink(
            LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX,
        (byte) 13
    );
}
    /*** LinkAssociated_0 ***/

    // Factory type of the link's container.
    static final byte
    LINK_ASSOCIATED_BUSINESS_RULE_FACTORY_TYPE = 0;
    public
    static
    final
    short LINK_ASSOCIATED_BUSINESS_RULE_ID = 189;
    public
    static
    final
    byte LINK_ASSOCIATED_BUSINESS_RULE_INDEX = 8;

public final boolean
addAssociatedBusinessRule(final MIRBusinessRule toAdd)
{
    return addNNLink(
        
        LINK_ASSOCIATED_BUSINESS_RULE_INDEX,
    
    LINK_ASSOCIATED_BUSINESS_RULE_FACTORY_TYPE,
     (byte) 13,
    (byte) 4,
    toAdd);
}

public final int
getAssociatedBusinessRuleCount()
{
    return
        links[LINK_ASSOCIATED_BUSINESS_RULE_INDEX] == null ? 0 :
        ((MIRCollection)links[LINK_ASSOCIATED_BUSINESS_RULE_INDEX]).size();
}

public final boolean
containsAssociatedBusinessRule(final MIRBusinessRule toFind)
{
    if(links[LINK_ASSOCIATED_BUSINESS_RULE_INDEX] == null)
    {
    return false;
    }

    return
        ((MIRCollection)links[LINK_ASSOCIATED_BUSINESS_RULE_INDEX]).contains(toFind);
}

public final MIRBusinessRule
getAssociatedBusinessRule(final String toGet)
{
    if(links[LINK_ASSOCIATED_BUSINESS_RULE_INDEX] == null)
    {
    return null;
    }

    return (MIRBusinessRule)((MIRCollection)links[LINK_ASSOCIATED_BUSINESS_RULE_INDEX]).
        get(toGet);
}

public final MIRIterator
getAssociatedBusinessRuleIterator()
{
    if(links[LINK_ASSOCIATED_BUSINESS_RULE_INDEX] == null)
    {
    // return empty iterator
    return new MIRNullIterator(null);
    }

    return ((MIRCollection)links[LINK_ASSOCIATED_BUSINESS_RULE_INDEX]).readOnlyIterator();
}

public final boolean
removeAssociatedBusinessRule(final MIRBusinessRule toRemove)
{
    return removeNNLink(
        
        LINK_ASSOCIATED_BUSINESS_RULE_INDEX,
    
     (byte) 13,
    toRemove);
}

public final void
removeAssociatedBusinessRules()
{
    if(links[LINK_ASSOCIATED_BUSINESS_RULE_INDEX] == null)
    {
    return;
    }

    removeAllNNLink(
            LINK_ASSOCIATED_BUSINESS_RULE_INDEX,
        (byte) 13
    );
}
    /*** LinkSynonym ***/

    // Factory type of the link's container.
    static final byte
    LINK_SYNONYM_FACTORY_TYPE = 4;
    public
    static
    final
    short LINK_SYNONYM_ID = 190;
    public
    static
    final
    byte LINK_SYNONYM_INDEX = 9;

public final boolean
addSynonym(final MIRSynonym toAdd)
{
    // As with presentation elements, the link is added from the synonym's side, here at its slot
    // 11.
    return toAdd.addUNLink(
        
        (byte) 11,
    
    LINK_SYNONYM_INDEX,
     LINK_SYNONYM_FACTORY_TYPE,
    this);
}

public final int
getSynonymCount()
{
    return
        links[LINK_SYNONYM_INDEX] == null ? 0 :
        ((MIRCollection)links[LINK_SYNONYM_INDEX]).size();
}

public final boolean
containsSynonym(final MIRSynonym toFind)
{
    if(links[LINK_SYNONYM_INDEX] == null)
    {
    return false;
    }

    return
        ((MIRCollection)links[LINK_SYNONYM_INDEX]).contains(toFind);
}

public final MIRSynonym
getSynonym(final String toGet)
{
    if(links[LINK_SYNONYM_INDEX] == null)
    {
    return null;
    }

    return (MIRSynonym)((MIRCollection)links[LINK_SYNONYM_INDEX]).
        get(toGet);
}

public final MIRIterator
getSynonymIterator()
{
    if(links[LINK_SYNONYM_INDEX] == null)
    {
    // return empty iterator
    return new MIRNullIterator(null);
    }

    return ((MIRCollection)links[LINK_SYNONYM_INDEX]).readOnlyIterator();
}

public final boolean
removeSynonym(final MIRSynonym toRemove)
{
    return removeNULink(
        
        LINK_SYNONYM_INDEX,
    
     (byte) 11,
    toRemove);
}

public final void
removeSynonyms()
{
    if(links[LINK_SYNONYM_INDEX] == null)
    {
    return;
    }

    removeAllNULink(
            LINK_SYNONYM_INDEX,
        (byte) 11
    );
}
    /*** LinkImportedBy ***/

    // Factory type of the link's container.
    static final byte
    LINK_IMPORTED_BY_DESIGN_PACKAGE_FACTORY_TYPE = 0;
    public
    static
    final
    short LINK_IMPORTED_BY_DESIGN_PACKAGE_ID = 342;
    public
    static
    final
    byte LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX = 10;

public final boolean
addImportedByDesignPackage(final MIRDesignPackage toAdd)
{
    // The value 17 is the reverse slot on the design package side and matches the removal methods
    // and readObject.
    return addNNLink(
        
        LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX,
    
    LINK_IMPORTED_BY_DESIGN_PACKAGE_FACTORY_TYPE,
     (byte) 17,
    (byte) 4,
    toAdd);
}

public final int
getImportedByDesignPackageCount()
{
    return
        links[LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX] == null ? 0 :
        ((MIRCollection)links[LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX]).size();
}

public final boolean
containsImportedByDesignPackage(final MIRDesignPackage toFind)
{
    if(links[LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX] == null)
    {
    return false;
    }

    return
        ((MIRCollection)links[LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX]).contains(toFind);
}

public final MIRDesignPackage
getImportedByDesignPackage(final String toGet)
{
    if(links[LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX] == null)
    {
    return null;
    }

    return (MIRDesignPackage)((MIRCollection)links[LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX]).
        get(toGet);
}

public final MIRIterator
getImportedByDesignPackageIterator()
{
    if(links[LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX] == null)
    {
    // return empty iterator
    return new MIRNullIterator(null);
    }

    return ((MIRCollection)links[LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX]).readOnlyIterator();
}

public final boolean
removeImportedByDesignPackage(final MIRDesignPackage toRemove)
{
    return removeNNLink(
        
        LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX,
    
     (byte) 17,
    toRemove);
}

public final void
removeImportedByDesignPackages()
{
    if(links[LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX] == null)
    {
    return;
    }

    removeAllNNLink(
            LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX,
        (byte) 17
    );
}

    public final MIRModel getParentModel()
    {
        // The search starts at this object itself, then climbs through getParent until it finds a
        // model or reaches a null parent.
        MIRObject currentObj = this;

        do
        {
            // element type 2 is a model
            if(currentObj.getElementType() == 2)
            {
                return (MIRModel)currentObj;
            }
            currentObj = currentObj.getParent();
        }
        while (currentObj != null);

        // None of the ancestors is a model.
        return null;
    }

    /*** reflectivity ***/

    protected static MIRMetaClass metaClass =
        new MIRMetaClass(MIRElement.metaClass, (short) 59, true, 6, 7);
    static{

        /*** Attributes ***/
        new MIRMetaAttribute(
        metaClass,
    

            ATTR_PHYSICALID_INDEX,
        
        ATTR_PHYSICALID_ID,
        "PhysicalID",
        true,
        "java.lang.String",
        null);

        new MIRMetaAttribute(
        metaClass,
    

            ATTR_PHYSICAL_NAME_INDEX,
        
        ATTR_PHYSICAL_NAME_ID,
        "PhysicalName",
        true,
        "java.lang.String",
        null);

        // Status is described by MIRApprovalStatusType, while the stored value is a byte.
        new MIRMetaAttribute(
        metaClass,
    

            ATTR_STATUS_INDEX,
        
        ATTR_STATUS_ID,
        "Status",
        true,
        "java.lang.Byte",
        "MITI.sdk.MIRApprovalStatusType");

        new MIRMetaAttribute(
        metaClass,
    

            ATTR_COMMENT_INDEX,
        
        ATTR_COMMENT_ID,
        "Comment",
        true,
        "java.lang.String",
        null);

        new MIRMetaAttribute(
        metaClass,
    

            ATTR_DESIGN_LEVEL_INDEX,
        
        ATTR_DESIGN_LEVEL_ID,
        "DesignLevel",
        true,
        "java.lang.Byte",
        "MITI.sdk.MIRDesignLevelType");

        new MIRMetaAttribute(
        metaClass,
    

            ATTR_STEREOTYPE_INDEX,
        
        ATTR_STEREOTYPE_ID,
        "Stereotype",
        true,
        "java.lang.String",
        null);

        /*** Links ***/


        new MIRMetaLink(
            metaClass,

            LINK_DATA_PACKAGE_INDEX,
        
            LINK_DATA_PACKAGE_ID,  // ID of the link from the role association point of view
            "",   // Name of the assoc. as oriented the link that instanciates this role (forward orientation)
            true,                       // True if compositional link
            (byte) 1,  // cardinality of lower bound  (forward orientation)
            LINK_DATA_PACKAGE_FACTORY_TYPE,  // ID of type of low bound containers (forward orientation)
            (short) 141,  // ID of the class_or_package instance connected to that side of the link.
            (short) 232);  // ID of the role on the other side of the assoc. that instanciates this one.
        new MIRMetaLink(
            metaClass,

            LINK_SOURCE_OF_KEY_MAP_INDEX,
        
            LINK_SOURCE_OF_KEY_MAP_ID,  // ID of the link from the role association point of view
            "SourceOf",   // Name of the assoc. as oriented the link that instanciates this role (forward orientation)
            false,                       // True if compositional link
            (byte) 1,  // cardinality of lower bound  (forward orientation)
            LINK_SOURCE_OF_KEY_MAP_FACTORY_TYPE,  // ID of type of low bound containers (forward orientation)
            (short) 43,  // ID of the class_or_package instance connected to that side of the link.
            (short) 160);  // ID of the role on the other side of the assoc. that instanciates this one.
        new MIRMetaLink(
            metaClass,

            LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX,
        
            LINK_PRESENTATION_PRESENTATION_ELEMENT_ID,  // ID of the link from the role association point of view
            "Presentation",   // Name of the assoc. as oriented the link that instanciates this role (forward orientation)
            false,                       // True if compositional link
            (byte) 0,  // cardinality of lower bound  (forward orientation)
            LINK_PRESENTATION_PRESENTATION_ELEMENT_FACTORY_TYPE,  // ID of type of low bound containers (forward orientation)
            (short) 61,  // ID of the class_or_package instance connected to that side of the link.
            (short) 211);  // ID of the role on the other side of the assoc. that instanciates this one.
        new MIRMetaLink(
            metaClass,

            LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX,
        
            LINK_ASSOCIATED_PHYSICAL_OBJECT_ID,  // ID of the link from the role association point of view
            "Associated",   // Name of the assoc. as oriented the link that instanciates this role (forward orientation)
            false,                       // True if compositional link
            (byte) 0,  // cardinality of lower bound  (forward orientation)
            LINK_ASSOCIATED_PHYSICAL_OBJECT_FACTORY_TYPE,  // ID of type of low bound containers (forward orientation)
            (short) 54,  // ID of the class_or_package instance connected to that side of the link.
            (short) 205);  // ID of the role on the other side of the assoc. that instanciates this one.
        new MIRMetaLink(
            metaClass,

            LINK_ASSOCIATED_BUSINESS_RULE_INDEX,
        
            LINK_ASSOCIATED_BUSINESS_RULE_ID,  // ID of the link from the role association point of view
            "Associated",   // Name of the assoc. as oriented the link that instanciates this role (forward orientation)
            false,                       // True if compositional link
            (byte) 1,  // cardinality of lower bound  (forward orientation)
            LINK_ASSOCIATED_BUSINESS_RULE_FACTORY_TYPE,  // ID of type of low bound containers (forward orientation)
            (short) 100,  // ID of the class_or_package instance connected to that side of the link.
            (short) 32);  // ID of the role on the other side of the assoc. that instanciates this one.
        new MIRMetaLink(
            metaClass,

            LINK_SYNONYM_INDEX,
        
            LINK_SYNONYM_ID,  // ID of the link from the role association point of view
            "",   // Name of the assoc. as oriented the link that instanciates this role (forward orientation)
            false,                       // True if compositional link
            (byte) 3,  // cardinality of lower bound  (forward orientation)
            LINK_SYNONYM_FACTORY_TYPE,  // ID of type of low bound containers (forward orientation)
            (short) 49,  // ID of the class_or_package instance connected to that side of the link.
            (short) 234);  // ID of the role on the other side of the assoc. that instanciates this one.
new MIRMetaLink(
    metaClass,

    LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX,

    LINK_IMPORTED_BY_DESIGN_PACKAGE_ID,
    "ImportedBy",
    false,
    (byte) 1,
    LINK_IMPORTED_BY_DESIGN_PACKAGE_FACTORY_TYPE,
    (short) 9,
    (short) 341);

        // This runs only after all six attributes and seven links have been registered against
        // metaClass.
        metaClass.init();
    }

    public static MIRMetaClass staticGetMetaClass()
    {
        return metaClass;
    }

    public MIRMetaClass getMetaClass()
    {
        return metaClass;
    }

    public void
    resolvePlaceholder(final MIRObject source)
    {
        super.resolvePlaceholder(source);

        // The source must be a MIRModelObject, or this cast throws.
        final MIRModelObject sourceModelObject = (MIRModelObject) source;

        // move the key maps of the placeholder over to this object
        while (sourceModelObject.getSourceOfKeyMapCount() != 0)
        {
            // A fresh iterator is taken each round because the collection changed in the previous
            // one; the loop ends when the placeholder has no key maps left.
            final MIRKeyMap keyMap = (MIRKeyMap) sourceModelObject.getSourceOfKeyMapIterator().next();

            // The key map is removed from the placeholder before it is added here.
            sourceModelObject.removeSourceOfKeyMap(keyMap);
            this.addSourceOfKeyMap(keyMap);
        }
    }

    /**
     * Changing this value makes streams written earlier unreadable.
     */
    private static final long serialVersionUID = 8911830864055010859L;

    private void writeObject(ObjectOutputStream out)
    throws IOException
        {
        
        // Each record is a short ID followed by a type byte and its value, as readObject expects;
        // ATTR_ and LINK_ IDs share one numbering so the reader can dispatch on the ID alone.
        writeString(out, ATTR_PHYSICALID_ID, aPhysicalID);

        writeString(out, ATTR_PHYSICAL_NAME_ID, aPhysicalName);

        writeByte(out, ATTR_STATUS_ID, aStatus);

        writeString(out, ATTR_COMMENT_ID, aComment);

        writeByte(out, ATTR_DESIGN_LEVEL_ID, aDesignLevel);

        writeString(out, ATTR_STEREOTYPE_ID, aStereotype);

        writeNRLink(
            out,
        LINK_PRESENTATION_PRESENTATION_ELEMENT_ID,
        (MIRCollection)links[LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX]
        );

        writeNRLink(
            out,
        LINK_ASSOCIATED_PHYSICAL_OBJECT_ID,
        (MIRCollection)links[LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX]
        );

        writeNRLink(
            out,
        LINK_SYNONYM_ID,
        (MIRCollection)links[LINK_SYNONYM_INDEX]
        );

        // The ID -1 ends the record list, and no attribute or link ID may take that value.
        out.writeShort(-1);
        }

    private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
        {
    // must initialize to default values because 
    // attributes will not be read if they have default value.
            
        aPhysicalID = "";

        aPhysicalName = "";

        aStatus = 2;

        aComment = "";

        aStereotype = "";

        // IDs may come in any order and any may be missing; missing attributes keep the defaults
        // set above.
        short id = in.readShort();
    
        while(id != -1)
        {
        byte valueType = in.readByte();

        try{
        // Type bytes 14 and 15 mark link records; every other type byte carries an attribute
        // value.
        if((valueType == 14) ||(valueType == 15))
        {
            switch(id)
            {
            case LINK_DATA_PACKAGE_ID :
                 // The reader passes the same 13 and 4 as addDataPackage.
                 readUNLink(
            in,
            valueType,
             LINK_DATA_PACKAGE_INDEX,
            (byte) 13,
            (byte) 4);
            break;

    case LINK_SOURCE_OF_KEY_MAP_ID :
        readNNLink(
            in,
            valueType,

            LINK_SOURCE_OF_KEY_MAP_INDEX,

            LINK_SOURCE_OF_KEY_MAP_FACTORY_TYPE,
             (byte) 11,

            (byte) 4);
        
        break;


    case LINK_PRESENTATION_PRESENTATION_ELEMENT_ID :
        // This link is read from this side although it is added through the presentation element;
        // the slot 1 matches addPresentationPresentationElement.
        readNULink(
            in,
            valueType,

             LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX,

          LINK_PRESENTATION_PRESENTATION_ELEMENT_FACTORY_TYPE,
            (byte) 1);
        
        break;


    case LINK_ASSOCIATED_PHYSICAL_OBJECT_ID :
        readNNLink(
            in,
            valueType,

            LINK_ASSOCIATED_PHYSICAL_OBJECT_INDEX,

            LINK_ASSOCIATED_PHYSICAL_OBJECT_FACTORY_TYPE,
             (byte) 13,

            (byte) 4);
        
        break;


    case LINK_ASSOCIATED_BUSINESS_RULE_ID :
        readNNLink(
            in,
            valueType,

            LINK_ASSOCIATED_BUSINESS_RULE_INDEX,

            LINK_ASSOCIATED_BUSINESS_RULE_FACTORY_TYPE,
             (byte) 13,

            (byte) 4);
        
        break;


    case LINK_SYNONYM_ID :
        readNULink(
            in,
            valueType,

             LINK_SYNONYM_INDEX,

          LINK_SYNONYM_FACTORY_TYPE,
            (byte) 11);
        
        break;



            case LINK_IMPORTED_BY_DESIGN_PACKAGE_ID:
                readNNLink(
                    in,
                    valueType,
                    LINK_IMPORTED_BY_DESIGN_PACKAGE_INDEX,
                    LINK_IMPORTED_BY_DESIGN_PACKAGE_FACTORY_TYPE,
                     (byte) 17,
                    (byte) 4);

                    break;



            default :
            // Unknown link IDs still pass through readVoid, which consumes the value so the next
            // readShort lands on an ID.
            readVoid(in, valueType);
            break;
            }
        }
        else
        {
            switch(id)
            {
            
        case ATTR_PHYSICALID_ID :
            // Type 12 reads nothing from the stream and gives the empty string.
            if (valueType == 12)
            {
                aPhysicalID = "";
        
            }
            else
            {
                aPhysicalID =
                    readString(in, valueType);
            }
            
            break;


        case ATTR_PHYSICAL_NAME_ID :
            if (valueType == 12)
            {
                aPhysicalName = "";
        
            }
            else
            {
                aPhysicalName =
                    readString(in, valueType);
            }
            
            break;


        case ATTR_STATUS_ID :
            // Type 2 stores 0 without reading a value, unlike the default of 2 that applies when
            // Status is absent from the stream.
            if (valueType == 2)
            {
                aStatus = 0;
        
            }
            else
            {
                // The byte cast keeps only the low 8 bits, so 300 becomes 44.
                aStatus =
                    (byte) (int) readInteger(in, valueType);
            }
            
            break;


        case ATTR_COMMENT_ID :
            if (valueType == 12)
            {
                aComment = "";
        
            }
            else
            {
                aComment =
                    readString(in, valueType);
            }
            
            break;


        case ATTR_DESIGN_LEVEL_ID :
            // Type 2 stands for 0, which aDesignLevel already holds here, so nothing needs to be
            // read or stored.
            if (valueType != 2)
            {
                aDesignLevel =
                    (byte) (int) readInteger(in, valueType);
            }
            
            break;


        case ATTR_STEREOTYPE_ID :
            if (valueType == 12)
            {
                aStereotype = "";
        
            }
            else
            {
                aStereotype =
                    readString(in, valueType);
            }
            
            break;



            default :
            readVoid(in, valueType);
            break;
            } // End of switch statement
        }        
            }	
            catch (ClassCastException excep)
            {
            // a value of an unexpected type is ignored
            }

        // This is also reached after a ClassCastException, so reading goes on with the next
        // record.
        id = in.readShort();
    }
            
        }
    
}
