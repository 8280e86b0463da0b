package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;

/**
 * Model element describing one end (role) of an association. A role links an
 * association to the class playing that role.
 *
 * @see MIRAssociation
 */
public class MIRAssociationRole extends MIRModelObject{
/////////////////////////////////////////////////////////////////////////////////////
// CONSTANTS
/////////////////////////////////////////////////////////////////////////////////////

    /**
     * Total number of attribute slots of this metaclass, inherited ones included.
     */
    public static final byte nbAttributes = 23;


    /**
     * Total number of link slots of this metaclass, inherited ones included.
     */
    public static final byte nbLinks = 16;

////////////////////////////////////////////////////////////////////////////////////////
// Attributes Constants
////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Id of the Source attribute, of type Boolean.
     *
     * @see MIRAssociationRole#getSource
     * @see MIRAssociationRole#setSource
     */
    public static final short ATTR_SOURCE_ID = 19;
    /**
     * The _ID value tags the attribute in the serialized stream, and the _INDEX is its slot in the
     * metaclass. Changing an ID stops existing streams from mapping back to this attribute; they
     * fall through to readVoid instead.
     */
    public static final byte ATTR_SOURCE_INDEX = 10;



    /**
     * Id of the Multiplicity attribute, of type String.
     *
     * @see MIRAssociationRole#getMultiplicity
     * @see MIRAssociationRole#setMultiplicity
     */
    public static final short ATTR_MULTIPLICITY_ID = 12;
    public static final byte ATTR_MULTIPLICITY_INDEX = 11;



    /**
     * Id of the Navigable attribute, of type Boolean.
     *
     * @see MIRAssociationRole#getNavigable
     * @see MIRAssociationRole#setNavigable
     */
    public static final short ATTR_NAVIGABLE_ID = 13;
    public static final byte ATTR_NAVIGABLE_INDEX = 12;



    /**
     * Id of the Ordered attribute, of type Boolean.
     *
     * @see MIRAssociationRole#getOrdered
     * @see MIRAssociationRole#setOrdered
     */
    public static final short ATTR_ORDERED_ID = 17;
    public static final byte ATTR_ORDERED_INDEX = 13;



    /**
     * Id of the ExtraConstraint attribute, of type String.
     *
     * @see MIRAssociationRole#getExtraConstraint
     * @see MIRAssociationRole#setExtraConstraint
     */
    public static final short ATTR_EXTRA_CONSTRAINT_ID = 11;
    public static final byte ATTR_EXTRA_CONSTRAINT_INDEX = 14;



    /**
     * Id of the CppScope attribute, of type Byte.
     *
     * @see MIRAssociationRole#getCppScope
     * @see MIRAssociationRole#setCppScope
     */
    public static final short ATTR_CPP_SCOPE_ID = 9;
    public static final byte ATTR_CPP_SCOPE_INDEX = 15;



    /**
     * Id of the CppContainment attribute, of type Byte.
     *
     * @see MIRAssociationRole#getCppContainment
     * @see MIRAssociationRole#setCppContainment
     */
    public static final short ATTR_CPP_CONTAINMENT_ID = 7;
    public static final byte ATTR_CPP_CONTAINMENT_INDEX = 16;



    /**
     * Id of the CppStatic attribute, of type Boolean.
     *
     * @see MIRAssociationRole#getCppStatic
     * @see MIRAssociationRole#setCppStatic
     */
    public static final short ATTR_CPP_STATIC_ID = 10;
    public static final byte ATTR_CPP_STATIC_INDEX = 17;



    /**
     * Id of the CppFriend attribute, of type Boolean.
     *
     * @see MIRAssociationRole#getCppFriend
     * @see MIRAssociationRole#setCppFriend
     */
    public static final short ATTR_CPP_FRIEND_ID = 8;
    public static final byte ATTR_CPP_FRIEND_INDEX = 18;



    /**
     * Id of the Position attribute, of type Short.
     *
     * @see MIRAssociationRole#getPosition
     * @see MIRAssociationRole#setPosition
     */
    public static final short ATTR_POSITION_ID = 18;
    public static final byte ATTR_POSITION_INDEX = 19;



    /**
     * Id of the OnInsert referential action attribute, of type Byte.
     *
     * @see MIRAssociationRole#getOnInsert
     * @see MIRAssociationRole#setOnInsert
     */
    public static final short ATTR_ON_INSERT_ID = 15;
    public static final byte ATTR_ON_INSERT_INDEX = 20;



    /**
     * Id of the OnUpdate referential action attribute, of type Byte.
     *
     * @see MIRAssociationRole#getOnUpdate
     * @see MIRAssociationRole#setOnUpdate
     */
    public static final short ATTR_ON_UPDATE_ID = 16;
    public static final byte ATTR_ON_UPDATE_INDEX = 21;



    /**
     * Id of the OnDelete referential action attribute, of type Byte.
     *
     * @see MIRAssociationRole#getOnDelete
     * @see MIRAssociationRole#setOnDelete
     */
    public static final short ATTR_ON_DELETE_ID = 14;
    public static final byte ATTR_ON_DELETE_INDEX = 22;


/**
 * Factory id for the LinkAssociation association UN link.
 *
 * @see MIRAssociationRole#getAssociation()
 * @see MIRAssociationRole#addAssociation( MIRAssociation )
 */
    static final byte LINK_ASSOCIATION_FACTORY_TYPE = -1;
/**
 * id for the LinkAssociation association UN link.
 */
    public static final short LINK_ASSOCIATION_ID = 8;
    /**
     * Link ids share numbers with attribute ids; 8 is both LINK_ASSOCIATION_ID and
     * ATTR_CPP_FRIEND_ID. The value-type test in readObject keeps the two apart, so ids only need
     * to be unique within each group.
     */
    public static final byte LINK_ASSOCIATION_INDEX = 11;


/**
 * Factory id for the LinkForeignKey dependency UU link.
 *
 * @see MIRAssociationRole#getForeignKey()
 * @see MIRAssociationRole#addForeignKey( MIRForeignKey )
 */
    static final byte LINK_FOREIGN_KEY_FACTORY_TYPE = -1;
/**
 * id for the LinkForeignKey dependency UU link.
 */
    public static final short LINK_FOREIGN_KEY_ID = 9;
    public static final byte LINK_FOREIGN_KEY_INDEX = 12;


/**
 * Factory id for the LinkAssociatedClass dependency UN link.
 * Link name is Associated.
 *
 * @see MIRAssociationRole#getAssociatedClass()
 * @see MIRAssociationRole#addAssociatedClass( MIRClass )
 */
    static final byte LINK_ASSOCIATED_CLASS_FACTORY_TYPE = -1;
/**
 * id for the LinkAssociatedClass dependency UN link.
 */
    public static final short LINK_ASSOCIATED_CLASS_ID = 10;
    public static final byte LINK_ASSOCIATED_CLASS_INDEX = 13;


/**
 * Factory id for the LinkQualifierAttr composition NU link.
 * Link name is Qualifier.
 *
 * @see MIRAssociationRole#addQualifierAttribute( MIRAttribute )
 * @see MIRAssociationRole#getQualifierAttributeCount()
 * @see MIRAssociationRole#containsQualifierAttribute( MIRAttribute )
 * @see MIRAssociationRole#getQualifierAttribute( String )
 * @see MIRAssociationRole#getQualifierAttributeIterator()
 * @see MIRAssociationRole#getQualifierAttributeByPosition()
 * @see MIRAssociationRole#removeQualifierAttribute( MIRAttribute )
 * @see MIRAssociationRole#removeQualifierAttributes()
 */
    static final byte LINK_QUALIFIER_ATTRIBUTE_FACTORY_TYPE = 1;
/**
 * id for the LinkQualifierAttr composition NU link.
 */
    public static final short LINK_QUALIFIER_ATTRIBUTE_ID = 11;
    public static final byte LINK_QUALIFIER_ATTRIBUTE_INDEX = 14;


/**
 * Factory id for the LinkGrouping aggregation NU link.
 *
 * @see MIRAssociationRole#addGrouping( MIRGrouping )
 * @see MIRAssociationRole#getGroupingCount()
 * @see MIRAssociationRole#containsGrouping( MIRGrouping )
 * @see MIRAssociationRole#getGrouping( String )
 * @see MIRAssociationRole#getGroupingIterator()
 * @see MIRAssociationRole#removeGrouping( MIRGrouping )
 * @see MIRAssociationRole#removeGroupings()
 */
    static final byte LINK_GROUPING_FACTORY_TYPE = 4;
/**
 * id for the LinkGrouping aggregation NU link.
 */
    public static final short LINK_GROUPING_ID = 12;
    public static final byte LINK_GROUPING_INDEX = 15;


/////////////////////////////////////////////////////////////////////////////////////
// Constructors
/////////////////////////////////////////////////////////////////////////////////////

    /**
     * Constructs an association role object and allocates memory for the links.
     * The only mandatory relationship is to specify MIRClass on which the user
     * wants to link to another class.
     */
    public MIRAssociationRole(){
        init();
    }


    /**
     * Copy constructor.
     *
     * @param rhs the source MIRAssociationRole to copy from
     */
    public MIRAssociationRole( MIRAssociationRole rhs ){
        // init() runs before setFrom, as in the default constructor, so the copy starts from the
        // same fresh state.
        init();
        setFrom( rhs );
    }


/////////////////////////////////////////////////////////////////////////////////////
// Methods
/////////////////////////////////////////////////////////////////////////////////////


    // inherited doc
    public Object clone(){
        // clone goes through the copy constructor, so it copies exactly what setFrom copies.
        return new MIRAssociationRole( this );
    }

    //===========================================================
    // <p>Returns the <i>MIRElement</i>'s type</p>.
    //
    // @return the model element type
    // @see MIRElement#getElementType
    //===========================================================
    public short getElementType()
    {
        // This must stay equal to the 18 passed to the MIRMetaClass constructor below.
        return 18;
    }

    // inherited doc
    public void setFrom( MIRObject obj ){
        // obj must be an MIRAssociationRole, and the cast comes only after super.setFrom has run.
        // This method copies attributes only.
        super.setFrom( obj );

        // attributes
    
        aSource = ((MIRAssociationRole)obj).aSource;
        aMultiplicity = ((MIRAssociationRole)obj).aMultiplicity;
        aNavigable = ((MIRAssociationRole)obj).aNavigable;
        aOrdered = ((MIRAssociationRole)obj).aOrdered;
        aExtraConstraint = ((MIRAssociationRole)obj).aExtraConstraint;
        aCppScope = ((MIRAssociationRole)obj).aCppScope;
        aCppContainment = ((MIRAssociationRole)obj).aCppContainment;
        aCppStatic = ((MIRAssociationRole)obj).aCppStatic;
        aCppFriend = ((MIRAssociationRole)obj).aCppFriend;
        aPosition = ((MIRAssociationRole)obj).aPosition;
        aOnInsert = ((MIRAssociationRole)obj).aOnInsert;
        aOnUpdate = ((MIRAssociationRole)obj).aOnUpdate;
        aOnDelete = ((MIRAssociationRole)obj).aOnDelete;

    }

    /**
     * Compares obj and this models for equality of their attributes and links.
     * MIRAssociationRole objects are equal if their links point to equal objects
     * and if they have the same values for their attributes.
     *
     * @param obj the MIRAssociationRole to compare against.
     * @return true if all the attributes and links are the same; false otherwise.
     */
    public final boolean finalEquals( MIRAssociationRole obj ){
        if( obj == null ) return false;
        // The setters never store null in the two String fields that equals is called on here.
        return
            aSource == obj.aSource &&
            aMultiplicity.equals( obj.aMultiplicity ) &&
            aNavigable == obj.aNavigable &&
            aOrdered == obj.aOrdered &&
            aExtraConstraint.equals( obj.aExtraConstraint ) &&
            aCppScope == obj.aCppScope &&
            aCppContainment == obj.aCppContainment &&
            aCppStatic == obj.aCppStatic &&
            aCppFriend == obj.aCppFriend &&
            aPosition == obj.aPosition &&
            aOnInsert == obj.aOnInsert &&
            aOnUpdate == obj.aOnUpdate &&
            aOnDelete == obj.aOnDelete &&
            super.finalEquals( obj );
    }


    /**
     * Two MIRAssociationRole objects are equal if their links point to equal objects
     * and if they have the same values for their attributes.
     *
     * @param obj the object to compare against.
     * @return true if all the attributes and links are the same; false otherwise.
     */
    public boolean equals( Object obj ){
        try{
            // A null obj passes the cast and reaches the null check in finalEquals. Any other type
            // ends in ClassCastException, which is reported as false.
            return finalEquals( (MIRAssociationRole)obj );
        }
        catch( ClassCastException e ){
            return false;
        }
    }

////////////////////////////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////////////////////////////


    // Attribute "Source"
    protected transient boolean aSource = false;


    /**
     * Sets the Source attribute value of the current object.
     *
     * @param value a boolean value .
     * @see    MIRAssociationRole#getSource
     */
    public final void setSource( boolean value ){
        aSource = value;
    }


    /**
     * Returns the Source attribute value of the current object.
     *
     * @see    MIRAssociationRole#setSource
     */
    public final boolean getSource(){
        return aSource;
    }


    // Attribute "Multiplicity"
    protected transient String aMultiplicity = "0";


    /**
     * Sets the Multiplicity attribute value of the current object;
     * <b>null</b> is stored as an empty string.
     *
     * @param value a String value .
     * @see    MIRAssociationRole#getMultiplicity
     */
    public final void setMultiplicity( String value ){
        if( value == null ) aMultiplicity = "";
        else aMultiplicity = value;
    }


    /**
     * Returns the Multiplicity attribute value of the current object.
     *
     * @see    MIRAssociationRole#setMultiplicity
     */
    public final String getMultiplicity(){
        return aMultiplicity;
    }


    // Attribute "Navigable"
    protected transient boolean aNavigable = true;


    /**
     * Sets the Navigable attribute value of the current object.
     *
     * @param value a boolean value .
     * @see    MIRAssociationRole#getNavigable
     */
    public final void setNavigable( boolean value ){
        aNavigable = value;
    }


    /**
     * Returns the Navigable attribute value of the current object.
     *
     * @see    MIRAssociationRole#setNavigable
     */
    public final boolean getNavigable(){
        return aNavigable;
    }


    // Attribute "Ordered"
    protected transient boolean aOrdered = false;


    /**
     * Sets the Ordered attribute value of the current object.
     *
     * @param value a boolean value .
     * @see    MIRAssociationRole#getOrdered
     */
    public final void setOrdered( boolean value ){
        aOrdered = value;
    }


    /**
     * Returns the Ordered attribute value of the current object.
     *
     * @see    MIRAssociationRole#setOrdered
     */
    public final boolean getOrdered(){
        return aOrdered;
    }


    // Attribute "ExtraConstraint"
    protected transient String aExtraConstraint = "";


    /**
     * Sets the ExtraConstraint attribute value of the current object;
     * <b>null</b> is stored as an empty string.
     *
     * @param value a String value .
     * @see    MIRAssociationRole#getExtraConstraint
     */
    public final void setExtraConstraint( String value ){
        if( value == null ) aExtraConstraint = "";
        else aExtraConstraint = value;
    }


    /**
     * Returns the ExtraConstraint attribute value of the current object.
     *
     * @see    MIRAssociationRole#setExtraConstraint
     */
    public final String getExtraConstraint(){
        return aExtraConstraint;
    }


    // Attribute "CppScope"
    protected transient byte aCppScope = 0;


    /**
     * Sets the CppScope attribute value of the current object.
     *
     * @param value a byte value .
     * @see    MIRAssociationRole#getCppScope
     */
    public final void setCppScope( byte value ){
        aCppScope = value;
    }


    /**
     * Returns the CppScope attribute value of the current object.
     *
     * @see    MIRAssociationRole#setCppScope
     */
    public final byte getCppScope(){
        return aCppScope;
    }


    // Attribute "CppContainment"
    protected transient byte aCppContainment = 2;


    /**
     * Sets the CppContainment attribute value of the current object.
     *
     * @param value a byte value .
     * @see    MIRAssociationRole#getCppContainment
     */
    public final void setCppContainment( byte value ){
        aCppContainment = value;
    }


    /**
     * Returns the CppContainment attribute value of the current object.
     *
     * @see    MIRAssociationRole#setCppContainment
     */
    public final byte getCppContainment(){
        return aCppContainment;
    }


    // Attribute "CppStatic"
    protected transient boolean aCppStatic = false;


    /**
     * Sets the CppStatic attribute value of the current object.
     *
     * @param value a boolean value .
     * @see    MIRAssociationRole#getCppStatic
     */
    public final void setCppStatic( boolean value ){
        aCppStatic = value;
    }


    /**
     * Returns the CppStatic attribute value of the current object.
     *
     * @see    MIRAssociationRole#setCppStatic
     */
    public final boolean getCppStatic(){
        return aCppStatic;
    }


    // Attribute "CppFriend"
    protected transient boolean aCppFriend = false;


    /**
     * Sets the CppFriend attribute value of the current object.
     *
     * @param value a boolean value .
     * @see    MIRAssociationRole#getCppFriend
     */
    public final void setCppFriend( boolean value ){
        aCppFriend = value;
    }


    /**
     * Returns the CppFriend attribute value of the current object.
     *
     * @see    MIRAssociationRole#setCppFriend
     */
    public final boolean getCppFriend(){
        return aCppFriend;
    }


    // Attribute "Position"
    protected transient short aPosition = 0;


    /**
     * Sets the Position attribute value of the current object.
     *
     * @param value a short value .
     * @see    MIRAssociationRole#getPosition
     */
    public final void setPosition( short value ){
        aPosition = value;
    }


    /**
     * Returns the Position attribute value of the current object.
     *
     * @see    MIRAssociationRole#setPosition
     */
    public final short getPosition(){
        return aPosition;
    }


    // Attribute "OnInsert"
    protected transient byte aOnInsert = 0;


    /**
     * Sets the OnInsert attribute value of the current object.
     *
     * @param value a byte value .
     * @see    MIRAssociationRole#getOnInsert
     */
    public final void setOnInsert( byte value ){
        aOnInsert = value;
    }


    /**
     * Returns the OnInsert attribute value of the current object.
     *
     * @see    MIRAssociationRole#setOnInsert
     */
    public final byte getOnInsert(){
        return aOnInsert;
    }


    // Attribute "OnUpdate"
    protected transient byte aOnUpdate = 0;


    /**
     * Sets the OnUpdate attribute value of the current object.
     *
     * @param value a byte value .
     * @see    MIRAssociationRole#getOnUpdate
     */
    public final void setOnUpdate( byte value ){
        aOnUpdate = value;
    }


    /**
     * Returns the OnUpdate attribute value of the current object.
     *
     * @see    MIRAssociationRole#setOnUpdate
     */
    public final byte getOnUpdate(){
        return aOnUpdate;
    }


    // Attribute "OnDelete"
    protected transient byte aOnDelete = 0;


    /**
     * Sets the OnDelete attribute value of the current object.
     *
     * @param value a byte value .
     * @see    MIRAssociationRole#getOnDelete
     */
    public final void setOnDelete( byte value ){
        aOnDelete = value;
    }


    /**
     * Returns the OnDelete attribute value of the current object.
     *
     * @see    MIRAssociationRole#setOnDelete
     */
    public final byte getOnDelete(){
        return aOnDelete;
    }



//////////////////////////////////////////////////////////////////////////
// Links
//////////////////////////////////////////////////////////////////////////


    /**
     * Adds the link association between a MIRAssociationRole and an MIRAssociation objects.
     *
     * @param obj an MIRAssociation.
     * @return    <b>true</b> if the link has been created, <b>false</b> otherwise
     *            (if MIRAssociationRole is already linked to MIRAssociation).
     */
    public final boolean addAssociation( MIRAssociation obj ){
        // 14 is the slot in MIRAssociation's links holding its role collection, the same slot
        // removeAssociation edits. readObject passes the same 14 and 4 when it rebuilds this link.
        return addUNLink( LINK_ASSOCIATION_INDEX, (byte) 14, (byte) 4, obj );
    }


    /**
     * Gets the association link related to the current Object.
     *
     * @return    an MIRAssociation objects if exists or <b>null</b> if not.
     */
    public final MIRAssociation getAssociation(){
        return (MIRAssociation)links[ LINK_ASSOCIATION_INDEX ];
    }


    /**
     * Removes the link association between the current object and the MIRAssociation object
     * if exists.
     *
     * @return    <b>true</b> if the link exists and has been deleted, <b>false</b> otherwise.
     */
    public final boolean removeAssociation(){
    // The association's back-reference is removed before this side is cleared. When no association
    // is linked, nothing changes and false is returned.
    if( links[ LINK_ASSOCIATION_INDEX ] == null ) return false;
        ((MIRCollection)((MIRObject)links[ LINK_ASSOCIATION_INDEX ]).links[ 14 ]).remove( this );
        links[ LINK_ASSOCIATION_INDEX ] = null;
        return true;
    }



    /**
     * Adds the link dependency between a MIRAssociationRole and an MIRForeignKey objects.
     *
     * @param obj an MIRForeignKey.
     * @return    <b>true</b> if the link has been created, <b>false</b> otherwise
     *            (if MIRAssociationRole is already linked to MIRForeignKey).
     */
    public final boolean addForeignKey( MIRForeignKey obj ){
    // This is a one-to-one link: it succeeds only when neither this role nor the foreign key is
    // linked yet, and then both sides point at each other. Slot 15 on the foreign key holds the
    // back-pointer that removeForeignKey clears and readObject restores. A null obj throws
    // NullPointerException once this side's slot is empty.
    if( ((links[ LINK_FOREIGN_KEY_INDEX ] == null)) &&
        (obj.links[ 15 ] == null) ) {
            links[ LINK_FOREIGN_KEY_INDEX ] = obj;

            obj.links[ 15 ] = this;
        return true;
    }
    return false;    
    }


    /**
     * Gets the dependency link related to the current Object.
     *
     * @return    an MIRForeignKey objects if exists or <b>null</b> if not.
     */
    public final MIRForeignKey getForeignKey(){
        return (MIRForeignKey)links[ LINK_FOREIGN_KEY_INDEX ];
    }


    /**
     * Removes the link dependency between the current object and the MIRForeignKey object
     * if exists.
     *
     * @return    <b>true</b> if the link exists and has been deleted, <b>false</b> otherwise.
     */
    public final boolean removeForeignKey(){
    if( links[ LINK_FOREIGN_KEY_INDEX ] == null ) return false;
        ((MIRObject)links[ LINK_FOREIGN_KEY_INDEX ]).links[ 15 ] = null;
        links[ LINK_FOREIGN_KEY_INDEX ] = null;
        return true;
    }



    /**
     * Adds the link dependency between a MIRAssociationRole and an MIRClass objects.
     *
     * @param obj an MIRClass.
     * @return    <b>true</b> if the link has been created, <b>false</b> otherwise
     *            (if MIRAssociationRole is already linked to MIRClass).
     */
    public final boolean addAssociatedClass( MIRClass obj ){
        // 27 is the slot in MIRClass's links holding the role collection, the one
        // removeAssociatedClass edits. readObject uses the same 27 and 0.
        return addUNLink( LINK_ASSOCIATED_CLASS_INDEX, (byte) 27, (byte) 0, obj );
    }


    /**
     * Gets the dependency link related to the current Object.
     *
     * @return    an MIRClass objects if exists or <b>null</b> if not.
     */
    public final MIRClass getAssociatedClass(){
        return (MIRClass)links[ LINK_ASSOCIATED_CLASS_INDEX ];
    }


    /**
     * Removes the link dependency between the current object and the MIRClass object
     * if exists.
     *
     * @return    <b>true</b> if the link exists and has been deleted, <b>false</b> otherwise.
     */
    public final boolean removeAssociatedClass(){
    if( links[ LINK_ASSOCIATED_CLASS_INDEX ] == null ) return false;
        ((MIRCollection)((MIRObject)links[ LINK_ASSOCIATED_CLASS_INDEX ]).links[ 27 ]).remove( this );
        links[ LINK_ASSOCIATED_CLASS_INDEX ] = null;
        return true;
    }



    /**
     * Adds a link between an MIRAssociationRole object and an MIRAttribute object
     * used as a qualifier of the role.
     *
     * @param obj an MIRAttribute to associate to the current MIRAssociationRole.
     * @return    <b>true</b> if the link has been created. <b>false</b> otherwise.
     */
    public final boolean addQualifierAttribute( MIRAttribute obj ){
        // The link is made from the attribute's side: the attribute's slot 16 holds this role, and
        // this role's slot 14 gains the attribute in a collection. removeQualifierAttribute and
        // readObject use the same 16.
        return obj.addUNLink( (byte) 16, LINK_QUALIFIER_ATTRIBUTE_INDEX, LINK_QUALIFIER_ATTRIBUTE_FACTORY_TYPE, this );
    }


    /**
     * Gets the number of qualifierAttributes object(s) linked to the current object.
     *
     * @return    the number of MIRAttribute objects linked, 0 if none are linked.
     */
    public final int getQualifierAttributeCount()
    {
        // The collection slot stays null until the first link is added. Each accessor treats null
        // as empty: a count of 0, contains false, a lookup of null and an empty iterator.
        if( links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ] == null ) return 0;
        return ((MIRCollection)links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ]).size();
    }



    /**
     * Checks if the 'obj' MIRAttribute object is one of the QualifierAttribute
     * link between the current MIRAssociationRole and MIRAttribute objects.
     *
     * @param obj an MIRAttribute to find into the qualifierAttributes collection.
     * @return    <b>true</b> if one element is found. <b>false</b> otherwise.
     */
    public final boolean containsQualifierAttribute( MIRAttribute obj )
    {
        if( links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ] == null ) return false;
        return( ((MIRCollection)links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ]).contains( obj ) );
    }


    /**
     * Finds the QualifierAttribute MIRAttribute of MIRAssociationRole objects linked to the current MIRAssociationRole.
     * The find is done on the name's MIRAttribute object.
     *
     * @param  wantedName a String to search into the MIRAttributes.
     * @return an MIRAttribute object if found.<b>null</b> otherwise.
     */
    public final MIRAttribute getQualifierAttribute( String wantedName )
    {
        if( links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ] == null ) return null;
        return (MIRAttribute)((MIRCollection)links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ]).get( wantedName );
    }


    /**
     * Gets a read-only iterator over the MIRAttribute objects linked to the current MIRAssociationRole.
     *
     * @return an MIRIterator iterator from qualifierAttributes.
     */
    public final MIRIterator getQualifierAttributeIterator()
    {
        if( links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ] == null ) return (MIRIterator)(new MIRNullIterator(null));
        return ((MIRCollection)links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ]).readOnlyIterator();
    }


    /**
     * Gets the qualifier attributes linked to the current MIRAssociationRole,
     * sorted by position.
     *
     * @return a MIRFeature.ByPosition object.
     */
    public final MIRFeature.ByPosition getQualifierAttributeByPosition()
    {
        // A new ByPosition is built on each call.
        if( links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ] == null ) return new MIRFeature.ByPosition();
        return new MIRFeature.ByPosition( (MIRCollection)links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ] );
    }


    /**
     * Removes the link between MIRAssociationRole and the qualifier MIRAttribute obj.
     *
     * @param obj an MIRAttribute object to remove from current MIRAssociationRole.
     * @return    <b>true</b> if the link has been removed.
     *            <b>false</b> otherwise.
     */
    public final boolean removeQualifierAttribute( MIRAttribute obj ){
        return removeNULink( LINK_QUALIFIER_ATTRIBUTE_INDEX, (byte) 16, obj );
    }


    /**
     * Removes all the QualifierAttribute link to all the MIRAttribute objects to current MIRAssociationRole.
     * Then all the inverse pointers on current are set to <b>null</b> into connected MIRAttribute objects.
     */
    public final void removeQualifierAttributes()
    {
        // A slot that was never allocated has nothing to detach.
        if( links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ] != null ) removeAllNULink( LINK_QUALIFIER_ATTRIBUTE_INDEX, (byte) 16 );
    }



    /**
     * Adds a link between an MIRAssociationRole object and an MIRGrouping object.
     *
     * @param obj an MIRGrouping to associate to the current MIRAssociationRole.
     * @return    <b>true</b> if the link has been created. <b>false</b> otherwise.
     */
    public final boolean addGrouping( MIRGrouping obj ){
        // As with qualifiers, the grouping's slot 13 holds this role and this role's slot 15
        // collects the groupings. removeGrouping and readObject use the same 13.
        return obj.addUNLink( (byte) 13, LINK_GROUPING_INDEX, LINK_GROUPING_FACTORY_TYPE, this );
    }


    /**
     * Gets the number of grouping object(s) linked to the current object.
     *
     * @return    the number of MIRGrouping objects linked, 0 if none are linked.
     */
    public final int getGroupingCount()
    {
        if( links[ LINK_GROUPING_INDEX ] == null ) return 0;
        return ((MIRCollection)links[ LINK_GROUPING_INDEX ]).size();
    }



    /**
     * Checks if the 'obj' MIRGrouping object is one of the Grouping
     * link between the current MIRAssociationRole and MIRGrouping objects.
     *
     * @param obj an MIRGrouping to find into the groupings collection.
     * @return    <b>true</b> if one element is found. <b>false</b> otherwise.
     */
    public final boolean containsGrouping( MIRGrouping obj )
    {
        if( links[ LINK_GROUPING_INDEX ] == null ) return false;
        return( ((MIRCollection)links[ LINK_GROUPING_INDEX ]).contains( obj ) );
    }


    /**
     * Finds the Grouping MIRGrouping of MIRAssociationRole objects linked to the current MIRAssociationRole.
     * The find is done on the name's MIRGrouping object.
     *
     * @param  wantedName a String to search into the MIRGroupings.
     * @return an MIRGrouping object if found.<b>null</b> otherwise.
     */
    public final MIRGrouping getGrouping( String wantedName )
    {
        if( links[ LINK_GROUPING_INDEX ] == null ) return null;
        return (MIRGrouping)((MIRCollection)links[ LINK_GROUPING_INDEX ]).get( wantedName );
    }


    /**
     * Gets a read-only iterator over the MIRGrouping objects linked to the current MIRAssociationRole.
     *
     * @return an MIRIterator iterator from groupings.
     */
    public final MIRIterator getGroupingIterator()
    {
        if( links[ LINK_GROUPING_INDEX ] == null ) return (MIRIterator)(new MIRNullIterator(null));
        return ((MIRCollection)links[ LINK_GROUPING_INDEX ]).readOnlyIterator();
    }


    /**
     * Removes the link between MIRAssociationRole and the MIRGrouping obj.
     *
     * @param obj an MIRGrouping object to remove from current MIRAssociationRole.
     * @return    <b>true</b> if the link has been removed.
     *            <b>false</b> otherwise.
     */
    public final boolean removeGrouping( MIRGrouping obj ){
        return removeNULink( LINK_GROUPING_INDEX, (byte) 13, obj );
    }


    /**
     * Removes all the Grouping link to all the MIRGrouping objects to current MIRAssociationRole.
     * Then all the inverse pointers on current are set to <b>null</b> into connected MIRGrouping objects.
     */
    public final void removeGroupings()
    {
        if( links[ LINK_GROUPING_INDEX ] != null ) removeAllNULink( LINK_GROUPING_INDEX, (byte) 13 );
    }


    //===========================================================
    // <p>Checks that the instance state and values (both attributes and links) comply with the
    // consistency rules. Return true if the instance is valid, else false.</p>
    // <p>A role must have an associated class, and a source role must have
    // a multiplicity of at most one.</p>
    //
    // @param log a structure containing the list of errors
    // @return <b>Boolean</b> true if and only if the state is valid
    //===========================================================
    boolean validateClass(int flags, Log log)
    {
        // Base checks run first, and each failure below is logged without stopping, so one call
        // reports every error.
        boolean valid = super.validateClass( flags, log );
        if (getAssociatedClass() == null)
        {
            MIRValidation.addError(log, this, "valid.ASSOC_ROLE_TO_CLASS");
            valid = false;
        }
        if (getSource())
        {
            // This is an exact string match: a source role passes only with "0", "1", "1..1" or
            // "0..1". Values such as "0..*" or " 1" fail, and so does the empty string that
            // setMultiplicity stores for null. The default "0" passes.
            if ( !getMultiplicity().equals("0") && !getMultiplicity().equals("1") && !getMultiplicity().equals("1..1") && !getMultiplicity().equals("0..1"))
            {
                MIRValidation.addError(log, this, "valid.ASSOC_ROLE_SOURCE");
                valid = false;
            }
        }
        return valid;
    }
////////////////////////////////
// Metaclass declaration
////////////////////////////////

    static protected MIRMetaClass metaClass = new MIRMetaClass( MIRModelObject.metaClass, (short) 18, false, 13, 5 );
    /**
     * Attribute slots 10 to 22 and link slots 11 to 15 follow the inherited ones. That is why
     * nbAttributes is 23 (22 + 1) and nbLinks is 16 (15 + 1). The 13 and 5 given to the metaclass
     * constructor equal the numbers of attributes and links registered here, and init() runs only
     * after all of them are registered.
     */
    static
    {
        new MIRMetaAttribute( metaClass, ATTR_SOURCE_INDEX, ATTR_SOURCE_ID, "Source", true, "java.lang.Boolean", null );
        new MIRMetaAttribute( metaClass, ATTR_MULTIPLICITY_INDEX, ATTR_MULTIPLICITY_ID, "Multiplicity", true, "java.lang.String", null );
        new MIRMetaAttribute( metaClass, ATTR_NAVIGABLE_INDEX, ATTR_NAVIGABLE_ID, "Navigable", true, "java.lang.Boolean", null );
        new MIRMetaAttribute( metaClass, ATTR_ORDERED_INDEX, ATTR_ORDERED_ID, "Ordered", true, "java.lang.Boolean", null );
        new MIRMetaAttribute( metaClass, ATTR_EXTRA_CONSTRAINT_INDEX, ATTR_EXTRA_CONSTRAINT_ID, "ExtraConstraint", true, "java.lang.String", null );
        new MIRMetaAttribute( metaClass, ATTR_CPP_SCOPE_INDEX, ATTR_CPP_SCOPE_ID, "CppScope", true, "java.lang.Byte", "MITI.sdk.MIRVisibilityType" );
        new MIRMetaAttribute( metaClass, ATTR_CPP_CONTAINMENT_INDEX, ATTR_CPP_CONTAINMENT_ID, "CppContainment", true, "java.lang.Byte", "MITI.sdk.MIRContainmentType" );
        new MIRMetaAttribute( metaClass, ATTR_CPP_STATIC_INDEX, ATTR_CPP_STATIC_ID, "CppStatic", true, "java.lang.Boolean", null );
        new MIRMetaAttribute( metaClass, ATTR_CPP_FRIEND_INDEX, ATTR_CPP_FRIEND_ID, "CppFriend", true, "java.lang.Boolean", null );
        new MIRMetaAttribute( metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position", true, "java.lang.Short", null );
        new MIRMetaAttribute( metaClass, ATTR_ON_INSERT_INDEX, ATTR_ON_INSERT_ID, "OnInsert", true, "java.lang.Byte", "MITI.sdk.MIRReferentialActionType" );
        new MIRMetaAttribute( metaClass, ATTR_ON_UPDATE_INDEX, ATTR_ON_UPDATE_ID, "OnUpdate", true, "java.lang.Byte", "MITI.sdk.MIRReferentialActionType" );
        new MIRMetaAttribute( metaClass, ATTR_ON_DELETE_INDEX, ATTR_ON_DELETE_ID, "OnDelete", true, "java.lang.Byte", "MITI.sdk.MIRReferentialActionType" );
        new MIRMetaLink( metaClass, LINK_ASSOCIATION_INDEX, LINK_ASSOCIATION_ID, "", true, (byte) 2, LINK_ASSOCIATION_FACTORY_TYPE, (short) 17, (short) 6 );
        new MIRMetaLink( metaClass, LINK_FOREIGN_KEY_INDEX, LINK_FOREIGN_KEY_ID, "", true, (byte) 0, LINK_FOREIGN_KEY_FACTORY_TYPE, (short) 22, (short) 121 );
        new MIRMetaLink( metaClass, LINK_ASSOCIATED_CLASS_INDEX, LINK_ASSOCIATED_CLASS_ID, "Associated", true, (byte) 1, LINK_ASSOCIATED_CLASS_FACTORY_TYPE, (short) 13, (short) 42 );
        new MIRMetaLink( metaClass, LINK_QUALIFIER_ATTRIBUTE_INDEX, LINK_QUALIFIER_ATTRIBUTE_ID, "Qualifier", false, (byte) 3, LINK_QUALIFIER_ATTRIBUTE_FACTORY_TYPE, (short) 14, (short) 19 );
        new MIRMetaLink( metaClass, LINK_GROUPING_INDEX, LINK_GROUPING_ID, "", false, (byte) 1, LINK_GROUPING_FACTORY_TYPE, (short) 65, (short) 135 );

        // Initialize the metaclass
        metaClass.init();
    }

    //===========================================================
    // The getMetaClass function returns the generic meta class of the receiving model object. It allows to
    // static_query implicitly the meta-attributes and the meta-links defined for the meta class of the object.
    //
    // @return the requested meta class
    //===========================================================
    public static MIRMetaClass staticGetMetaClass()
    {
        return metaClass;
    }


    public MIRMetaClass getMetaClass()
    {
        return metaClass;
    }


    public static class ByPosition extends MIRTree {
        public ByPosition(){
        }

        public ByPosition( MIRAssociationRole.ByPosition hc ){
            super( hc );
        }

        /**
         * Each element goes through add and thus through compare, so every element must be an
         * MIRAssociationRole or the cast in compare fails. An empty collection gives an empty
         * tree.
         */
        public ByPosition( Collection hc ){
            this();
            for(
                java.util.Iterator it = hc.iterator();
                it.hasNext();
                add( it.next() )
            );

        }

        public Object clone() {
            return new MIRAssociationRole.ByPosition( this );
        }

        /**
         * Roles are ordered by position, then name, then UUID, so two roles compare as 0 only when
         * all three match. Subtracting two shorts cannot overflow an int: the widest gap, 32767 -
         * (-32768), is 65535.
         */
        public int compare(Object obj1, Object obj2) {

            // position, then name
            int val = ((MIRAssociationRole)obj1).getPosition() - ((MIRAssociationRole)obj2).getPosition();
            if( val != 0 ) return val;
            val = ((MIRAssociationRole)obj1).getName().compareTo( ((MIRAssociationRole)obj2).getName() );
            if( val != 0 ) return val;
            
            // uuid
            return( ((MIRObject)obj1).getUUID() < ((MIRObject)obj2).getUUID() ? -1 : ((MIRObject)obj1).getUUID() == ((MIRObject)obj2).getUUID()  ?  0 : 1 );
        }

        /**
         * The key may be any Number. shortValue narrows it, so a key of 70000 is compared as 4464.
         */
        public int compareToKey(Object obj1, Object obj2) {
            return( ((MIRAssociationRole)obj1).getPosition() - ((java.lang.Number)obj2).shortValue());
        }

    }
    
    //-----------------------------------------------------------------------------
    // getDisplayName
    //-----------------------------------------------------------------------------
    public String getDisplayName()
    {
    // Outside an association the display name is the associated class's name, or "" when no class
    // is linked.
    if( getAssociation() == null )
    {
        MIRClass mirc = getAssociatedClass();
        if ( mirc != null )
            return mirc.getName();
        return "";
    }
    
    // Collect the classes of the other roles, sorted by name
    MIRIterator it_role = getAssociation().getAssociationRoleIterator();
    MIRCollection cl_class = new MIRLinkFactory.MIRObjectNameTree();
    while( it_role.hasNext() )
    {
        MIRAssociationRole role = (MIRAssociationRole) it_role.next();
        // This is an identity test, so only this role is skipped. Another role on the same class
        // still contributes that class.
        if( role == this )
        continue;
        if( role.getAssociatedClass() != null )
        cl_class.add(role.getAssociatedClass(),true);
    }
    StringBuffer classes = new StringBuffer("from_");
    MIRIterator it_class = cl_class.iteratorEx();
    // Names are joined with "_" and no trailing separator. Other roles on classes named Customer
    // and Address give "from_Address_Customer". With no other role linked to a class, the result
    // is "from_".
    if( it_class.hasNext() )
        while( true )
        {
        MIRClass cls = (MIRClass) it_class.next();
        classes.append( cls.getName() );
        if( !it_class.hasNext() )
            break;
        classes.append("_");
        }

    return classes.toString();
    }
    public void resolvePlaceholder(MIRObject newPh)
    {
        super.resolvePlaceholder(newPh);
    }//end of function resolvePlaceholder



////////////////////////////////////////////////////////////////////////////////////////
// Streaming
////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Serial version id.
     */
    private static final long serialVersionUID = 8911830864055010818L;

    /**
     * Writes the attributes and the serialized links as id-tagged entries,
     * terminated by -1.
     */
    private void writeObject( ObjectOutputStream out ) throws IOException{
        // write attributes
out.writeShort( ATTR_SOURCE_ID );
// The byte after each id is what readObject takes as the value type. Writing 0 or 1 therefore
// encodes false or true with no further payload.
out.writeByte( aSource ? 1 : 0 );
// writeString, writeByte and writeShort take the id and write the whole tagged entry themselves.
writeString( out, ATTR_MULTIPLICITY_ID, aMultiplicity );
out.writeShort( ATTR_NAVIGABLE_ID );
out.writeByte( aNavigable ? 1 : 0 );
out.writeShort( ATTR_ORDERED_ID );
out.writeByte( aOrdered ? 1 : 0 );
writeString( out, ATTR_EXTRA_CONSTRAINT_ID, aExtraConstraint );
writeByte( out, ATTR_CPP_SCOPE_ID, aCppScope );
writeByte( out, ATTR_CPP_CONTAINMENT_ID, aCppContainment );
out.writeShort( ATTR_CPP_STATIC_ID );
out.writeByte( aCppStatic ? 1 : 0 );
out.writeShort( ATTR_CPP_FRIEND_ID );
out.writeByte( aCppFriend ? 1 : 0 );
writeShort( out, ATTR_POSITION_ID, aPosition );
writeByte( out, ATTR_ON_INSERT_ID, aOnInsert );
writeByte( out, ATTR_ON_UPDATE_ID, aOnUpdate );
writeByte( out, ATTR_ON_DELETE_ID, aOnDelete );

// write links
            writeURLink( out, LINK_FOREIGN_KEY_ID, links[ LINK_FOREIGN_KEY_INDEX ] );
            // Only the ForeignKey and Qualifier links are written here, while readObject still
            // accepts entries for all five links.
            writeNRLink( out, LINK_QUALIFIER_ATTRIBUTE_ID, (MIRCollection)links[ LINK_QUALIFIER_ATTRIBUTE_INDEX ] );

        // end of serialization
        out.writeShort( -1 );
    }


    /**
     * Reads the id-tagged entries written by writeObject until the -1 marker;
     * unknown entries are skipped.
     */
    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException{
        // Transient fields skip their initializers during deserialization and start as false, 0 or
        // null. The four fields whose defaults differ are therefore reset here, before any entry
        // is read. Source, Ordered, CppScope and the other false or zero fields already hold their
        // defaults.
        aMultiplicity = "0";
        aNavigable = true;
        aExtraConstraint = "";
        aCppContainment = 2;
        // Each entry is a short id followed by a one-byte value type. The id -1 ends the stream,
        // matching the terminator written by writeObject, so no attribute or link may use -1 as
        // its id.
        for( short id = in.readShort(); id != -1; id = in.readShort() ){
            byte valueType = in.readByte();
            // A ClassCastException raised while handling one entry is swallowed, and the loop goes
            // on with the next id.
            try
            {
                // type 14 or 15 tags a link entry, anything else an attribute value
                if( valueType == 14 || valueType == 15 )
                    switch( id )
                    {
                        // The byte pairs passed here must match the ones used by addAssociation,
                        // addForeignKey, addAssociatedClass, addQualifierAttribute and addGrouping
                        // for the same link. Unknown link ids fall through to readVoid.
                        case LINK_ASSOCIATION_ID: readUNLink( in, valueType, LINK_ASSOCIATION_INDEX, (byte) 14, (byte) 4 ); break;
                        case LINK_FOREIGN_KEY_ID: readUULink( in, valueType, LINK_FOREIGN_KEY_INDEX, (byte) 15 ); break;
                        case LINK_ASSOCIATED_CLASS_ID: readUNLink( in, valueType, LINK_ASSOCIATED_CLASS_INDEX, (byte) 27, (byte) 0 ); break;
                        case LINK_QUALIFIER_ATTRIBUTE_ID: readNULink( in, valueType, LINK_QUALIFIER_ATTRIBUTE_INDEX, (byte) 1, (byte) 16 ); break;
                        case LINK_GROUPING_ID: readNULink( in, valueType, LINK_GROUPING_INDEX, (byte) 4, (byte) 13 ); break;
                        default: readVoid( in, valueType ); break;
                    }
                else
                    switch( id )
                    {
// For booleans the value type is itself the value: 0 is false and 1 is true, with no payload after
// it. Only the branch that differs from the reset default assigns anything, and any other type is
// consumed by readVoid.
case ATTR_SOURCE_ID: if( valueType == 0 ); else if( valueType == 1 ) aSource = true; else readVoid(in,valueType); break;
// Type 12 yields an empty string; every other type is handed to readString.
case ATTR_MULTIPLICITY_ID: if( valueType == 12 ) aMultiplicity = ""; else aMultiplicity = readString( in, valueType ); break;
case ATTR_NAVIGABLE_ID: if( valueType == 0 ) aNavigable = false; else if( valueType == 1 ); else readVoid(in,valueType); break;
case ATTR_ORDERED_ID: if( valueType == 0 ); else if( valueType == 1 ) aOrdered = true; else readVoid(in,valueType); break;
case ATTR_EXTRA_CONSTRAINT_ID: if( valueType == 12 ) aExtraConstraint = ""; else aExtraConstraint = readString( in, valueType ); break;
// Type 2 yields zero, which the integer fields already hold after the reset, so it leaves them
// unchanged.
case ATTR_CPP_SCOPE_ID: if( valueType == 2 ); else  aCppScope = (byte)readInteger( in, valueType ); break;
// CppContainment is reset to 2, not 0, so type 2 has to store 0 explicitly here.
case ATTR_CPP_CONTAINMENT_ID: if( valueType == 2 ) aCppContainment = 0; else  aCppContainment = (byte)readInteger( in, valueType ); break;
case ATTR_CPP_STATIC_ID: if( valueType == 0 ); else if( valueType == 1 ) aCppStatic = true; else readVoid(in,valueType); break;
case ATTR_CPP_FRIEND_ID: if( valueType == 0 ); else if( valueType == 1 ) aCppFriend = true; else readVoid(in,valueType); break;
// The cast keeps only the low 16 bits of readInteger's result, so a stored 70000 reads back as
// 4464.
case ATTR_POSITION_ID: if( valueType == 2 ); else  aPosition = (short)readInteger( in, valueType ); break;
// The byte casts keep only the low 8 bits, so a stored 300 reads back as 44.
case ATTR_ON_INSERT_ID: if( valueType == 2 ); else  aOnInsert = (byte)readInteger( in, valueType ); break;
case ATTR_ON_UPDATE_ID: if( valueType == 2 ); else  aOnUpdate = (byte)readInteger( in, valueType ); break;
case ATTR_ON_DELETE_ID: if( valueType == 2 ); else  aOnDelete = (byte)readInteger( in, valueType ); break;
                        // Attribute ids not listed here are consumed and dropped, so a stream can
                        // carry attributes this class does not declare and still load.
                        default: readVoid( in, valueType ); break;
                    }
            }
            catch( ClassCastException e ){
            }
        }
    }
}
