package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRAssociation extends MIRRelationship {
public MIRAssociation() {
         init();
}

public MIRAssociation ( MIRAssociation        i ) {
    init();
    setFrom( i );
}

public Object clone() {
    return new MIRAssociation ( this );
 }

 /**
  * @InternalCode
  */
public short getElementType() { return 17; }

public void setFrom( MIRObject i ) {
    super.setFrom ( i );
    // Throws ClassCastException unless i is a MIRAssociation.
    aAggregation = ((MIRAssociation)i).aAggregation;
    aExtraConstraint = ((MIRAssociation)i).aExtraConstraint;
    aUserDefined = ((MIRAssociation)i).aUserDefined;
}
public final boolean finalEquals( MIRAssociation that ) {
    if (that == null) {
        return(false);
    }
    // aExtraConstraint is never null here: the setter, its initializer and readObject all map null
    // to "".
    return (this.aAggregation == that.aAggregation
        && this.aExtraConstraint.equals(that.aExtraConstraint)
        && this.aUserDefined == that.aUserDefined
        && super.finalEquals( that ));
}
/**
 * A null argument gives false through finalEquals. An object of another type gives false through
 * the caught cast.
 */
public boolean equals( Object that ) {
    try {
        return finalEquals((MIRAssociation) that);
    } catch (ClassCastException e) {
        return false;
    }
}


/**
 * @InternalCode
 */
public static final byte nbAttributes = 13;
    public static final short ATTR_AGGREGATION_ID = 4;
    public static final short ATTR_EXTRA_CONSTRAINT_ID = 5;
    public static final short ATTR_USER_DEFINED_ID = 6;
    /**
     * Attributes are numbered after the inherited ones. With nbAttributes = 13 the indices are 10,
     * 11 and 12. They must match the MIRMetaAttribute registrations in the static block below.
     */
    public static final byte ATTR_AGGREGATION_INDEX = (byte) nbAttributes - 3;
    public static final byte ATTR_EXTRA_CONSTRAINT_INDEX = (byte) nbAttributes - 2;
    public static final byte ATTR_USER_DEFINED_INDEX = (byte) nbAttributes - 1;
public static final short LINK_ASSOCIATED_CLASS_ID = 7;

/**
 * @InternalCode
 */

static final byte LINK_ASSOCIATED_CLASS_FACTORY_TYPE = -1;
public static final short LINK_ASSOCIATION_ROLE_ID = 6;

/**
 * @InternalCode
 */

static final byte LINK_ASSOCIATION_ROLE_FACTORY_TYPE = 4;
/**
 * @InternalCode
 */
public static final byte nbLinks = 15;
    /**
     * With nbLinks = 15 the two links take indices 13 and 14, the last two slots of links.
     */
    public static final byte LINK_ASSOCIATED_CLASS_INDEX = (byte) nbLinks - 2;
    public static final byte LINK_ASSOCIATION_ROLE_INDEX = (byte) nbLinks - 1;

/**
 * Sets the value of the "Aggregation" attribute.<p>
 * @param aAggregation The new value.
 */
public final void setAggregation(boolean aAggregation ) {
    this.aAggregation = aAggregation;
}

/**
 * Gets the value of the "Aggregation" attribute.<p>
 */
public final boolean getAggregation() { return aAggregation; }

protected transient boolean aAggregation = false;

/**
 * Sets the value of the "ExtraConstraint" attribute.<p>
 * @param aExtraConstraint The new value; null is stored as an empty string.
 */
public final void setExtraConstraint(String aExtraConstraint ) {
    if (aExtraConstraint == null) {
        this.aExtraConstraint = "";
    } else {
        this.aExtraConstraint = aExtraConstraint;
    }
}

/**
 * Gets the value of the "ExtraConstraint" attribute.<p>
 */
public final String getExtraConstraint() { return aExtraConstraint; }

protected transient String aExtraConstraint = "";

/**
 * Sets the value of the "UserDefined" attribute.<p>
 * @param aUserDefined The new value.
 */
public final void setUserDefined(boolean aUserDefined ) {
    this.aUserDefined = aUserDefined;
}

/**
 * Gets the value of the "UserDefined" attribute.<p>
 */
public final boolean getUserDefined() { return aUserDefined; }

protected transient boolean aUserDefined = true;

/**
 * Sets the class that is the implementation of this association.<p>
 * @param theClass The target element.
 * @return true if the element could be added.
 */
public final boolean addAssociatedClass( MIRClass theClass ) {
        // One-to-one link: it is set only when this association and the class both have an empty
        // slot. Both ends are written together, so each points back at the other. When no class is
        // attached yet, theClass must not be null.
        if( links[LINK_ASSOCIATED_CLASS_INDEX] == null && theClass.links[20] == null ) {
            links[LINK_ASSOCIATED_CLASS_INDEX] = theClass;
            theClass.links[20] = this;
            return (true);
        } else
            return(false);
}

/**
 * Gets the class that is the implementation of this association.<p>
 * @return The target element or null.
 */
public final MIRClass getAssociatedClass( ) {
        return ((MIRClass)links[LINK_ASSOCIATED_CLASS_INDEX]);
}

/**
 * Removes the class that is the implementation of this association.<p>
 * @return true if the element could be removed.
 */
public final boolean removeAssociatedClass( ) {
        // Clears the class's back reference (slot 20) through the stored object before dropping
        // this side, so neither end keeps a half link.
        if( links[LINK_ASSOCIATED_CLASS_INDEX] == null ) {
            return(false);
        } else {
            ((MIRObject)(links[LINK_ASSOCIATED_CLASS_INDEX])).links[20] = null;
            links[LINK_ASSOCIATED_CLASS_INDEX] = null;
            return (true);
        }
}

/**
 * Adds an "AssociationRoles" to this association.<p>
 * @param toAdd  The target element.
 * @return true if the element could be added.
 */
public final boolean addAssociationRole( MIRAssociationRole  toAdd ) {
        return (   toAdd . addUNLink ( (byte) 11,
                                           LINK_ASSOCIATION_ROLE_INDEX,
                                           LINK_ASSOCIATION_ROLE_FACTORY_TYPE,
                                           this ) );
}

/**
 * Gets the number of "AssociationRoles" of this association.<p>
 * @return the number of elements.
 */
public final int getAssociationRoleCount( ) {
        // An empty slot means no role has been added yet. The readers below treat it as an empty
        // collection instead of failing.
        if (links[LINK_ASSOCIATION_ROLE_INDEX] == null) return( 0 );
        else return( ((MIRCollection)(links[LINK_ASSOCIATION_ROLE_INDEX])).size() );
}

/**
 * Indicates whether an "AssociationRoles" belongs to this association.<p>
 * @param o   The target of the "AssociationRoles" relationship.
 * @return true if the target element belongs to this association.
 */
public final boolean containsAssociationRole( MIRAssociationRole  o ) {
    if (links[LINK_ASSOCIATION_ROLE_INDEX] == null) return(false);
    return( ((MIRCollection)(links[LINK_ASSOCIATION_ROLE_INDEX])).contains(o) );
}

/**
 * Retrieves an "AssociationRoles" from this association according to its name.<p>
 * @param name         The name of the key of the target of the relationship.
 * @return The target "AssociationRoles" of the relationship or null.
 */
public final MIRAssociationRole  getAssociationRole( String name ) {
    if (links[LINK_ASSOCIATION_ROLE_INDEX] == null) return( null );
    else return((MIRAssociationRole)((MIRCollection)(links[LINK_ASSOCIATION_ROLE_INDEX])).get(name));
}

/**
 * Retrieves a read_only iterator on the "AssociationRoles" ordered collection of this association.<p>
 * @return A read-only iterator over the "AssociationRoles" collection.
 */
public final MIRIterator  getAssociationRoleIterator( ) {
    // Returns an empty iterator rather than null, so callers can loop without checking.
    if (links[LINK_ASSOCIATION_ROLE_INDEX] == null) return(new MIRNullIterator(null));
    else return(((MIRCollection)(links[LINK_ASSOCIATION_ROLE_INDEX])).readOnlyIterator());
}

/**
 * Retrieves a position-ordered view of the "AssociationRoles" collection of this association.<p>
 * @return A position-ordered view of the "AssociationRoles" collection.
 */
public final  MIRAssociationRole.ByPosition  getAssociationRoleByPosition( ) {
    if (links[LINK_ASSOCIATION_ROLE_INDEX] == null) return(new  MIRAssociationRole.ByPosition());
    else return(new  MIRAssociationRole.ByPosition ((MIRCollection)(links[LINK_ASSOCIATION_ROLE_INDEX])));
}

/**
 * Removes an "AssociationRoles" from this association.<p>
 * @param toRemove     The target element.
 * @return true if the element could be removed.
 */
public final boolean removeAssociationRole( MIRAssociationRole  toRemove ) {
    return removeNULink(LINK_ASSOCIATION_ROLE_INDEX, (byte) 11, toRemove );
}

/**
 * Removes all the "AssociationRoles" from this association.<p>
 */
public final void removeAssociationRoles( ) {
    if (links[LINK_ASSOCIATION_ROLE_INDEX] != null)
        removeAllNULink(LINK_ASSOCIATION_ROLE_INDEX, (byte) 11);
}
boolean validateClass(int flags, Log log ) {
    boolean valid=true;
    valid = super.validateClass(flags, log);
    // An association needs at least two roles to be valid.
    if( getAssociationRoleCount() < 2 ) {
        MIRValidation.addError( log, this, "valid.ASSOCIATION_TO_ASSOC_ROLES" );
        valid = false;
    }
    // each associated class must appear in every diagram of this association
    if( (flags & 2) != 0 && getDiagramCount() > 0 ) {

        MIRIterator roles = getAssociationRoleIterator();
        while( roles.hasNext() ) {
            MIRClass associatedClass = ((MIRAssociationRole)roles.next()).getAssociatedClass();
            if( associatedClass == null )
                continue;
            MIRIterator diags = getDiagramIterator();
            while( diags.hasNext() ) {
                if( !associatedClass.containsDiagram((MIRDiagram)diags.next()) ) {
                    valid = false;
                    MIRValidation.addError( log, this, "valid.REL_DIAGRAMS", associatedClass );
                    // Reports at most one missing diagram per class.
                    break;
                }
            }

        }
    }

    return(valid);
}

/**
 * The 17 equals getElementType().
 */
protected static MIRMetaClass metaClass = new MIRMetaClass( MIRRelationship.metaClass, (short) 17, false, 3, 2);
    static {
        new MIRMetaAttribute ( metaClass, ATTR_AGGREGATION_INDEX, ATTR_AGGREGATION_ID, "Aggregation", true /*public*/,
                                       "java.lang.Boolean", null );

        new MIRMetaAttribute ( metaClass, ATTR_EXTRA_CONSTRAINT_INDEX, ATTR_EXTRA_CONSTRAINT_ID, "ExtraConstraint", true /*public*/,
                                       "java.lang.String", null );

        new MIRMetaAttribute ( metaClass, ATTR_USER_DEFINED_INDEX, ATTR_USER_DEFINED_ID, "UserDefined", true /*public*/,
                                       "java.lang.Boolean", null );

        new MIRMetaLink ( metaClass, MIRAssociation.LINK_ASSOCIATED_CLASS_INDEX,
                                        LINK_ASSOCIATED_CLASS_ID,
                                        "Associated",
                                        true /* public */,
                                        (byte) 0,
                                        LINK_ASSOCIATED_CLASS_FACTORY_TYPE,
                                        (short) 13,
                                        (short) 50);

        // The factory type passed here is the same constant given to addUNLink and readNULink.
        new MIRMetaLink ( metaClass, MIRAssociation.LINK_ASSOCIATION_ROLE_INDEX,
                                        LINK_ASSOCIATION_ROLE_ID,
                                        "",
                                        false /* public */,
                                        (byte) 3,
                                        LINK_ASSOCIATION_ROLE_FACTORY_TYPE,
                                        (short) 18,
                                        (short) 8);
        // Runs only after every attribute and link above is registered on metaClass.
        metaClass.init();
    }

public static MIRMetaClass staticGetMetaClass() { return metaClass; }
 /**
  * @InternalCode
  */
    public MIRMetaClass getMetaClass() { return metaClass; }

/**
 * Builds a displayable name for an association.
 */
    public String getDisplayName() {
        MIRIterator roleIt;
        roleIt = this.getAssociationRoleIterator();
        // For exactly two roles with classes, the name is built from the two ends instead of being
        // a list of class names.
        if (this.getAssociationRoleCount()==2) {

            MIRAssociationRole from = (MIRAssociationRole)roleIt.next();
            MIRAssociationRole to = (MIRAssociationRole)roleIt.next();

//         class must be an ordinary one
            if ( (from.getAssociatedClass() != null) && (to.getAssociatedClass() != null) ) {
                //Let's associate the roles with source and destination
                if ( ((from.getName().length()!=0) && (to.getName().length()==0)) ||
                        ((to.getSource()) &&
                        ((to.getName().length()!=0)==(from.getName().length()!=0)))
                        ) {
                    MIRAssociationRole temp;
                    temp=from;
                    from=to;
                    to=temp;
                }
                if (to.getName().length()!=0)
                    return (from.getAssociatedClass().getName() +
                            "_" + to.getName() +
                            "_" + to.getAssociatedClass().getName());
                else
                    return (from.getAssociatedClass().getName() +
                            "_" + to.getAssociatedClass().getName());
            }
        }

        // The fallback joins the names of the roles' classes with "_" in the collection's
        // iteration order. If no role has a class, the result is "".
        MIRCollection indexSet = new MIRLinkFactory.MIRObjectNameTree();

        while ( roleIt.hasNext()) {
            MIRAssociationRole currentRole  = (MIRAssociationRole) roleIt.next();
//         class must be an ordinary one
            if (currentRole.getAssociatedClass() == null)
                continue;
            else {
                indexSet.add ( currentRole.getAssociatedClass(), true );
            }
        }

        StringBuffer classname = new StringBuffer(30);
        MIRIterator indexIter = indexSet.iteratorEx();
        if ( indexIter.hasNext() ) {
            while(true) {
                MIRClass theClass = (MIRClass)indexIter.next();
                classname.append(theClass.getName());
                if (indexIter.hasNext()) {
                    classname.append("_");
                } else {
                    break;
                }
            }
        }
        return classname.toString();
    }

/**
 * Indicates that the object makes a forward reference on the given object placeholder.
 */
        public void resolvePlaceholder(MIRObject  previous ) {
                super.resolvePlaceholder(previous);
    }
/**
 * Writes id/value pairs ending with -1, which is the terminator readObject loops until. Booleans
 * go out as a bare type byte of 1 or 0.
 */
private  void writeObject(ObjectOutputStream out)
    throws IOException {
        out.writeShort(ATTR_AGGREGATION_ID);
        if (aAggregation) {
            out.writeByte(1);
        } else {
            out.writeByte(0);
        }

        writeString(out, ATTR_EXTRA_CONSTRAINT_ID, this.aExtraConstraint );

        out.writeShort(ATTR_USER_DEFINED_ID);
        if (aUserDefined) {
            out.writeByte(1);
        } else {
            out.writeByte(0);
        }

        writeURLink(out,LINK_ASSOCIATED_CLASS_ID,
                        links[MIRAssociation.LINK_ASSOCIATED_CLASS_INDEX]);

        writeNRLink(out, LINK_ASSOCIATION_ROLE_ID,
                         (MIRCollection)links[MIRAssociation.LINK_ASSOCIATION_ROLE_INDEX]);

        // end-of-object marker
        out.writeShort(-1);
        return;
    }
/**
 * Rebuilds the fields from the stream written by writeObject. Transient fields are not restored by
 * default serialization and field initializers do not run here, so the defaults are set by hand.
 * aAggregation is not reset because the JVM default of false already matches its initializer. An
 * entry that fails with ClassCastException is dropped, and reading goes on with the next entry.
 */
private void readObject( ObjectInputStream in )
    throws IOException, ClassNotFoundException {
        short id; byte valueType;
        /* initialize the transient fields */
        aExtraConstraint = "";
        aUserDefined = true;
        id = in.readShort();
        // -1 marks the end of the object
        while(id != -1) {
            // Each entry is an id followed by a type byte. For the boolean attributes the type
            // byte is the value itself (0 or 1) with no payload, matching writeObject. Any other
            // type is skipped with readVoid and leaves the default in place.
            valueType = in.readByte();
            try {
            // 14 and 15 are the link entry types
            if(valueType == 14 || valueType == 15)
                switch(id) {
                    case LINK_ASSOCIATED_CLASS_ID:
                        // The 20 must stay the same as the back-reference slot in MIRClass.links
                        // that addAssociatedClass and removeAssociatedClass use.
                        readUULink(in, valueType, LINK_ASSOCIATED_CLASS_INDEX,
                                              (byte) 20);
                        break;
                    case LINK_ASSOCIATION_ROLE_ID:
                        // The 11 must match the value passed in addAssociationRole,
                        // removeAssociationRole and removeAssociationRoles.
                        readNULink(in, valueType, LINK_ASSOCIATION_ROLE_INDEX,
                                              LINK_ASSOCIATION_ROLE_FACTORY_TYPE,
                                           (byte) 11 );
                        break;
                    default: {
                        readVoid(in, valueType); /* reads void */
                        break;
                        }
                }
            else
                switch(id) {
                    case ATTR_AGGREGATION_ID:
                        if(valueType==1) aAggregation = true;
                        else if(valueType!=0) /* not a Boolean */ readVoid(in, valueType);
                        break;
                    case ATTR_EXTRA_CONSTRAINT_ID:
                        // 12 is the null entry type
                        if(valueType==12) aExtraConstraint = "";
                        else {
                            aExtraConstraint =
                                readString(in, valueType );
                        }
                        break;
                    case ATTR_USER_DEFINED_ID:
                        if(valueType==0) aUserDefined = false;
                        else if(valueType!=1) /* not a Boolean */ readVoid(in, valueType);
                        break;
                    default: {
                        readVoid(in, valueType); /* reads void */
                        break;
                        }
                }
            } catch(ClassCastException _cce) {
                /* ignored; reading continues with the next entry */
            }
            id = in.readShort();
        }
    }


/**
 * Changing this value makes streams written with the current value unreadable.
 */
private static final long serialVersionUID = 8911830864055010817L;
}
