/*
 * Represents a class element with nine C++ and dimensional attributes on top of MIRClassifier. It
 * also uses link slots 18 to 33 of the inherited links array for candidate keys, groupings,
 * associations, operations, arguments, generalizations, roles, realizations, dependencies, indexes
 * and keys. Single-valued links are written into both objects' slots at once. Collection links are
 * added through addUNLink or addNNLink and read back through MIRCollection with null-safe
 * defaults. A static MIRMetaClass registers each attribute and link by index and numeric ID, and
 * writeObject and readObject stream the transient fields as records tagged with the same IDs,
 * ended by -1.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Attribute indices 10 to 18 and link indices 18 to 33 are separate numbering spaces, so index 18
 * is both the DimensionalRole attribute and the primary-candidate-key link slot.
 */
public class MIRClass extends MIRClassifier
{
    /**
     * Both totals are one past the highest index used here: attributes 10 to 18 give 19 and link
     * slots 18 to 33 give 34, so links must have at least 34 entries for links[33] to be valid.
     */
    public static final byte nbAttributes = 19;
    public static final byte nbLinks = 34;

    public MIRClass()
    {
        // Fields start from their initializers, so class type is 1 and multiplicity is "0" before
        // init runs.
        init();
    }

    /**
     * Used by clone: init prepares the fresh object first, then setFrom copies the inherited state
     * and the nine attributes from mirclass.
     */
    public MIRClass(MIRClass mirclass)
    {
        init();
        setFrom(mirclass);
    }

    public Object clone()
    {
        // The copy gets the source's attribute values through setFrom in the copy constructor.
        return new MIRClass(this);
    }

    public short getElementType()
    {
        // 13 is the same element type number passed to the MIRMetaClass constructor below.
        return 13;
    }

    /**
     * Precondition: mirobject must be a MIRClass, otherwise the casts below throw
     * ClassCastException after super.setFrom has already copied the inherited part. The
     * multiplicity string is shared by reference, which is harmless because String is immutable.
     */
    public void setFrom(MIRObject mirobject)
    {
        super.setFrom(mirobject);
        aCppClassType = ((MIRClass)mirobject).aCppClassType;
        aCppScope = ((MIRClass)mirobject).aCppScope;
        aCppConcurrency = ((MIRClass)mirobject).aCppConcurrency;
        aCppAbstract = ((MIRClass)mirobject).aCppAbstract;
        aCppPersistent = ((MIRClass)mirobject).aCppPersistent;
        aCppMultiplicity = ((MIRClass)mirobject).aCppMultiplicity;
        aCppSpace = ((MIRClass)mirobject).aCppSpace;
        aDimensionalType = ((MIRClass)mirobject).aDimensionalType;
        aDimensionalRole = ((MIRClass)mirobject).aDimensionalRole;
    }

    /**
     * Compares the nine attributes of this class and then defers to MIRClassifier.finalEquals; a
     * null argument gives false. aCppMultiplicity is compared with equals, which relies on the
     * field being non-null, and setCppMultiplicity keeps it non-null by mapping null to an empty
     * string.
     */
    public final boolean finalEquals(MIRClass mirclass)
    {
        if(mirclass == null)
            return false;
        else
            return aCppClassType == mirclass.aCppClassType && aCppScope == mirclass.aCppScope && aCppConcurrency == mirclass.aCppConcurrency && aCppAbstract == mirclass.aCppAbstract && aCppPersistent == mirclass.aCppPersistent && aCppMultiplicity.equals(mirclass.aCppMultiplicity) && aCppSpace == mirclass.aCppSpace && aDimensionalType == mirclass.aDimensionalType && aDimensionalRole == mirclass.aDimensionalRole && super.finalEquals(mirclass);
    }

    /**
     * Any argument that is not a MIRClass makes the cast fail and yields false; null passes the
     * cast, and finalEquals returns false for it.
     */
    public boolean equals(Object obj)
    {
        try
        {
            return finalEquals((MIRClass)obj);
        }
        catch(ClassCastException e)
        {
            return false;
        }
    }

    /**
     * Every attribute field is transient because writeObject and readObject stream the values
     * themselves, each tagged with its ATTR_*_ID. This default is 1, not 0, so readObject has to
     * restore it explicitly.
     */
    protected transient byte aCppClassType = 1;
    /**
     * The ID tags this value in the stream and in the metaclass, while the INDEX is its attribute
     * slot number.
     */
    public static final short ATTR_CPP_CLASS_TYPE_ID = 35;
    public static final byte ATTR_CPP_CLASS_TYPE_INDEX = 10;

    public final void setCppClassType(byte cppClassType)
    {
        aCppClassType = cppClassType;
    }

    public final byte getCppClassType()
    {
        return aCppClassType;
    }

    /**
     * Defaults to 0, and readObject leaves it at 0 when the record's kind is 2.
     */
    protected transient byte aCppScope;
    public static final short ATTR_CPP_SCOPE_ID = 39;
    public static final byte ATTR_CPP_SCOPE_INDEX = 11;

    public final void setCppScope(byte cppScope)
    {
        aCppScope = cppScope;
    }

    public final byte getCppScope()
    {
        return aCppScope;
    }

    protected transient byte aCppConcurrency;
    public static final short ATTR_CPP_CONCURRENCY_ID = 36;
    public static final byte ATTR_CPP_CONCURRENCY_INDEX = 12;

    public final void setCppConcurrency(byte cppConcurrency)
    {
        aCppConcurrency = cppConcurrency;
    }

    public final byte getCppConcurrency()
    {
        return aCppConcurrency;
    }

    /**
     * Streamed with no payload: the byte after ID 34 is 1 for true or 0 for false, and readObject
     * takes it as the value kind.
     */
    protected transient boolean aCppAbstract;
    public static final short ATTR_CPP_ABSTRACT_ID = 34;
    public static final byte ATTR_CPP_ABSTRACT_INDEX = 13;

    public final void setCppAbstract(boolean cppAbstract)
    {
        aCppAbstract = cppAbstract;
    }

    public final boolean getCppAbstract()
    {
        return aCppAbstract;
    }

    /**
     * Same encoding as aCppAbstract, under ID 38.
     */
    protected transient boolean aCppPersistent;
    public static final short ATTR_CPP_PERSISTENT_ID = 38;
    public static final byte ATTR_CPP_PERSISTENT_INDEX = 14;

    public final void setCppPersistent(boolean cppPersistent)
    {
        aCppPersistent = cppPersistent;
    }

    public final boolean getCppPersistent()
    {
        return aCppPersistent;
    }

    /**
     * Defaults to "0", whereas setCppMultiplicity maps null to an empty string, so the two are
     * different values for finalEquals.
     */
    protected transient String aCppMultiplicity = "0";
    public static final short ATTR_CPP_MULTIPLICITY_ID = 37;
    public static final byte ATTR_CPP_MULTIPLICITY_INDEX = 15;

    public final void setCppMultiplicity(String cppMultiplicity)
    {
        // Null becomes "", never null, so finalEquals can call equals on the field without a null
        // check.
        if(cppMultiplicity == null)
            aCppMultiplicity = "";
        else
            aCppMultiplicity = cppMultiplicity;
    }

    public final String getCppMultiplicity()
    {
        return aCppMultiplicity;
    }

    /**
     * Streamed with writeInt and read back as an int without narrowing.
     */
    protected transient int aCppSpace;
    public static final short ATTR_CPP_SPACE_ID = 40;
    public static final byte ATTR_CPP_SPACE_INDEX = 16;

    public final void setCppSpace(int cppSpace)
    {
        aCppSpace = cppSpace;
    }

    public final int getCppSpace()
    {
        return aCppSpace;
    }

    /**
     * Like the other byte attributes, stays 0 when readObject meets kind 2 for ID 42.
     */
    protected transient byte aDimensionalType;
    public static final short ATTR_DIMENSIONAL_TYPE_ID = 42;
    public static final byte ATTR_DIMENSIONAL_TYPE_INDEX = 17;

    public final void setDimensionalType(byte dimensionalType)
    {
        aDimensionalType = dimensionalType;
    }

    public final byte getDimensionalType()
    {
        return aDimensionalType;
    }

    /**
     * Its attribute index 18 coincides with LINK_PRIMARY_CANDIDATE_KEY_INDEX, but attributes and
     * links are numbered apart.
     */
    protected transient byte aDimensionalRole;
    public static final short ATTR_DIMENSIONAL_ROLE_ID = 41;
    public static final byte ATTR_DIMENSIONAL_ROLE_INDEX = 18;

    public final void setDimensionalRole(byte dimensionalRole)
    {
        aDimensionalRole = dimensionalRole;
    }

    public final byte getDimensionalRole()
    {
        return aDimensionalRole;
    }

    /**
     * Factory type -1 marks a single-valued link, the same -1 passed to MIRMetaLink for slots 18
     * to 22. ID 43 is the tag readObject maps to readUULink on slot 18.
     */
    static final byte LINK_PRIMARY_CANDIDATE_KEY_FACTORY_TYPE = -1;
    public static final short LINK_PRIMARY_CANDIDATE_KEY_ID = 43;
    public static final byte LINK_PRIMARY_CANDIDATE_KEY_INDEX = 18;

    /**
     * Both ends must be free: this fails if this class already has a primary key or if the
     * candidate key's slot 15 already points to a class. On success both slots are set, so the
     * link can be walked from either side. A null argument throws NullPointerException, but only
     * when slot 18 is empty, because the first check returns false earlier.
     */
    public final boolean addPrimaryCandidateKey(MIRCandidateKey mircandidatekey)
    {
        if(links[18] != null)
            return false;
        if(mircandidatekey.links[15] != null)
            return false;
        links[18] = mircandidatekey;
        mircandidatekey.links[15] = this;
        return true;
    }

    /**
     * Null when no primary candidate key is linked.
     */
    public final MIRCandidateKey getPrimaryCandidateKey()
    {
        return (MIRCandidateKey)links[18];
    }

    /**
     * Clears the key's back slot 15 before its own slot, because the key is reached only through
     * links[18]. Reversing the order would lose the reference and leave slot 15 pointing here.
     */
    public final boolean removePrimaryCandidateKey()
    {
        if(links[18] == null)
            return false;
        ((MIRObject)links[18]).links[15] = null;
        links[18] = null;
        return true;
    }

    static final byte LINK_GROUPING_FACTORY_TYPE = -1;
    public static final short LINK_GROUPING_ID = 49;
    public static final byte LINK_GROUPING_INDEX = 19;

    /**
     * Same two-sided rule as addPrimaryCandidateKey, with the grouping's back slot at 11. Example:
     * if this class has no grouping but the grouping is tied to another class, its slot 11 is
     * non-null, so false is returned and neither object changes.
     */
    public final boolean addGrouping(MIRGrouping mirgrouping)
    {
        if(links[19] != null)
            return false;
        if(mirgrouping.links[11] != null)
            return false;
        links[19] = mirgrouping;
        mirgrouping.links[11] = this;
        return true;
    }

    public final MIRGrouping getGrouping()
    {
        return (MIRGrouping)links[19];
    }

    public final boolean removeGrouping()
    {
        // Clears the grouping's slot 11 first, while links[19] still reaches it.
        if(links[19] == null)
            return false;
        ((MIRObject)links[19]).links[11] = null;
        links[19] = null;
        return true;
    }

    static final byte LINK_ASSOCIATION_FACTORY_TYPE = -1;
    public static final short LINK_ASSOCIATION_ID = 50;
    public static final byte LINK_ASSOCIATION_INDEX = 20;

    /**
     * Same two-sided rule, with the association's back slot at 13.
     */
    public final boolean addAssociation(MIRAssociation mirassociation)
    {
        if(links[20] != null)
            return false;
        if(mirassociation.links[13] != null)
            return false;
        links[20] = mirassociation;
        mirassociation.links[13] = this;
        return true;
    }

    public final MIRAssociation getAssociation()
    {
        return (MIRAssociation)links[20];
    }

    public final boolean removeAssociation()
    {
        if(links[20] == null)
            return false;
        ((MIRObject)links[20]).links[13] = null;
        links[20] = null;
        return true;
    }

    static final byte LINK_CLASS_TYPE_FACTORY_TYPE = -1;
    public static final short LINK_CLASS_TYPE_ID = 51;
    public static final byte LINK_CLASS_TYPE_INDEX = 21;

    /**
     * Same two-sided rule, with the class type's back slot at 18.
     */
    public final boolean addClassType(MIRClassType mirclasstype)
    {
        if(links[21] != null)
            return false;
        if(mirclasstype.links[18] != null)
            return false;
        links[21] = mirclasstype;
        mirclasstype.links[18] = this;
        return true;
    }

    public final MIRClassType getClassType()
    {
        return (MIRClassType)links[21];
    }

    public final boolean removeClassType()
    {
        if(links[21] == null)
            return false;
        ((MIRObject)links[21]).links[18] = null;
        links[21] = null;
        return true;
    }

    static final byte LINK_MAPPING_MODEL_FACTORY_TYPE = -1;
    public static final short LINK_MAPPING_MODEL_ID = 52;
    public static final byte LINK_MAPPING_MODEL_INDEX = 22;

    /**
     * Same two-sided rule, with the mapping model's back slot at 5.
     */
    public final boolean addMappingModel(MIRMappingModel mirmappingmodel)
    {
        if(links[22] != null)
            return false;
        if(mirmappingmodel.links[5] != null)
            return false;
        links[22] = mirmappingmodel;
        mirmappingmodel.links[5] = this;
        return true;
    }

    public final MIRMappingModel getMappingModel()
    {
        return (MIRMappingModel)links[22];
    }

    public final boolean removeMappingModel()
    {
        if(links[22] == null)
            return false;
        ((MIRObject)links[22]).links[5] = null;
        links[22] = null;
        return true;
    }

    /**
     * Factory type 0 is passed to addUNLink and readNULink and registered with MIRMetaLink for
     * slot 23.
     */
    static final byte LINK_OPERATION_FACTORY_TYPE = 0;
    public static final short LINK_OPERATION_ID = 38;
    public static final byte LINK_OPERATION_INDEX = 23;

    /**
     * The operation drives the addition: addUNLink runs on it with its own slot 12, this class's
     * collection slot 23 and factory type 0, and its boolean result is returned unchanged.
     */
    public final boolean addOperation(MIROperation miroperation)
    {
        return miroperation.addUNLink((byte)12, (byte)23, (byte)0, this);
    }

    public final int getOperationCount()
    {
        // A null slot means no collection exists yet, which counts as zero operations.
        if(links[23] == null)
            return 0;
        else
            return ((MIRCollection)links[23]).size();
    }

    public final boolean containsOperation(MIROperation miroperation)
    {
        if(links[23] == null)
            return false;
        else
            return ((MIRCollection)links[23]).contains(miroperation);
    }

    /**
     * Looks up the element under key s in the collection; null when there is no collection.
     */
    public final MIROperation getOperation(String s)
    {
        if(links[23] == null)
            return null;
        else
            return (MIROperation)((MIRCollection)links[23]).get(s);
    }

    /**
     * Returns a MIRNullIterator instead of null when there is no collection, so callers can loop
     * without a null check; otherwise returns the collection's read-only iterator.
     */
    public final MIRIterator getOperationIterator()
    {
        if(links[23] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[23]).readOnlyIterator();
    }

    /**
     * Without a collection, the no-argument ByPosition constructor is used instead of passing
     * null.
     */
    public final MIROperation.ByPosition getOperationByPosition()
    {
        if(links[23] == null)
            return new MIROperation.ByPosition();
        else
            return new MIROperation.ByPosition((MIRCollection)links[23]);
    }

    /**
     * Removal runs from this side: removeNULink gets this class's slot 23 and then the operation's
     * slot 12, the reverse of the order given to addUNLink.
     */
    public final boolean removeOperation(MIROperation miroperation)
    {
        return removeNULink((byte)23, (byte)12, miroperation);
    }

    /**
     * Guarded so removeAllNULink runs only when a collection exists.
     */
    public final void removeOperations()
    {
        if(links[23] != null)
            removeAllNULink((byte)23, (byte)12);
    }

    /**
     * Factory type 2 differs from the 0 used by most collection links here; the same 2 goes to
     * addUNLink, readNULink and MIRMetaLink for slot 24.
     */
    static final byte LINK_ARGUMENT_FACTORY_TYPE = 2;
    public static final short LINK_ARGUMENT_ID = 39;
    public static final byte LINK_ARGUMENT_INDEX = 24;

    public final boolean addArgument(MIRArgument mirargument)
    {
        // The argument holds the single back-reference in its slot 13, and this class holds the
        // collection in slot 24.
        return mirargument.addUNLink((byte)13, (byte)24, (byte)2, this);
    }

    public final int getArgumentCount()
    {
        if(links[24] == null)
            return 0;
        else
            return ((MIRCollection)links[24]).size();
    }

    public final boolean containsArgument(MIRArgument mirargument)
    {
        if(links[24] == null)
            return false;
        else
            return ((MIRCollection)links[24]).contains(mirargument);
    }

    public final MIRArgument getArgument(String s)
    {
        if(links[24] == null)
            return null;
        else
            return (MIRArgument)((MIRCollection)links[24]).get(s);
    }

    public final MIRIterator getArgumentIterator()
    {
        if(links[24] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[24]).readOnlyIterator();
    }

    public final MIRArgument.ByPosition getArgumentByPosition()
    {
        if(links[24] == null)
            return new MIRArgument.ByPosition();
        else
            return new MIRArgument.ByPosition((MIRCollection)links[24]);
    }

    public final boolean removeArgument(MIRArgument mirargument)
    {
        return removeNULink((byte)24, (byte)13, mirargument);
    }

    public final void removeArguments()
    {
        if(links[24] != null)
            removeAllNULink((byte)24, (byte)13);
    }

    /**
     * Generalization links use factory type 4 on both ends, and they use the many-to-many helpers
     * addNNLink, removeNNLink and readNNLink.
     */
    static final byte LINK_SUPERTYPE_OF_GENERALIZATION_FACTORY_TYPE = 4;
    public static final short LINK_SUPERTYPE_OF_GENERALIZATION_ID = 40;
    public static final byte LINK_SUPERTYPE_OF_GENERALIZATION_INDEX = 25;

    /**
     * Unlike the one-to-many adds, this runs on the class: addNNLink gets this slot 25 and factory
     * type 4, then the generalization's slot 14 and its factory type 4.
     */
    public final boolean addSupertypeOfGeneralization(MIRGeneralization mirgeneralization)
    {
        return addNNLink((byte)25, (byte)4, (byte)14, (byte)4, mirgeneralization);
    }

    public final int getSupertypeOfGeneralizationCount()
    {
        if(links[25] == null)
            return 0;
        else
            return ((MIRCollection)links[25]).size();
    }

    public final boolean containsSupertypeOfGeneralization(MIRGeneralization mirgeneralization)
    {
        if(links[25] == null)
            return false;
        else
            return ((MIRCollection)links[25]).contains(mirgeneralization);
    }

    public final MIRGeneralization getSupertypeOfGeneralization(String s)
    {
        if(links[25] == null)
            return null;
        else
            return (MIRGeneralization)((MIRCollection)links[25]).get(s);
    }

    public final MIRIterator getSupertypeOfGeneralizationIterator()
    {
        if(links[25] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[25]).readOnlyIterator();
    }

    public final boolean removeSupertypeOfGeneralization(MIRGeneralization mirgeneralization)
    {
        // removeNNLink takes this slot 25 and the generalization's slot 14.
        return removeNNLink((byte)25, (byte)14, mirgeneralization);
    }

    public final void removeSupertypeOfGeneralizations()
    {
        if(links[25] != null)
            removeAllNNLink((byte)25, (byte)14);
    }

    /**
     * Subtype links mirror the supertype ones, with slot 26 here and slot 15 on the
     * generalization.
     */
    static final byte LINK_SUBTYPE_OF_GENERALIZATION_FACTORY_TYPE = 4;
    public static final short LINK_SUBTYPE_OF_GENERALIZATION_ID = 41;
    public static final byte LINK_SUBTYPE_OF_GENERALIZATION_INDEX = 26;

    public final boolean addSubtypeOfGeneralization(MIRGeneralization mirgeneralization)
    {
        // Same as addSupertypeOfGeneralization except for the slots: 26 here and 15 on the
        // generalization.
        return addNNLink((byte)26, (byte)4, (byte)15, (byte)4, mirgeneralization);
    }

    public final int getSubtypeOfGeneralizationCount()
    {
        if(links[26] == null)
            return 0;
        else
            return ((MIRCollection)links[26]).size();
    }

    public final boolean containsSubtypeOfGeneralization(MIRGeneralization mirgeneralization)
    {
        if(links[26] == null)
            return false;
        else
            return ((MIRCollection)links[26]).contains(mirgeneralization);
    }

    public final MIRGeneralization getSubtypeOfGeneralization(String s)
    {
        if(links[26] == null)
            return null;
        else
            return (MIRGeneralization)((MIRCollection)links[26]).get(s);
    }

    public final MIRIterator getSubtypeOfGeneralizationIterator()
    {
        if(links[26] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[26]).readOnlyIterator();
    }

    public final boolean removeSubtypeOfGeneralization(MIRGeneralization mirgeneralization)
    {
        return removeNNLink((byte)26, (byte)15, mirgeneralization);
    }

    public final void removeSubtypeOfGeneralizations()
    {
        if(links[26] != null)
            removeAllNNLink((byte)26, (byte)15);
    }

    static final byte LINK_ASSOCIATION_ROLE_FACTORY_TYPE = 0;
    public static final short LINK_ASSOCIATION_ROLE_ID = 42;
    public static final byte LINK_ASSOCIATION_ROLE_INDEX = 27;

    public final boolean addAssociationRole(MIRAssociationRole mirassociationrole)
    {
        // The association role keeps its back-reference in slot 13.
        return mirassociationrole.addUNLink((byte)13, (byte)27, (byte)0, this);
    }

    public final int getAssociationRoleCount()
    {
        if(links[27] == null)
            return 0;
        else
            return ((MIRCollection)links[27]).size();
    }

    public final boolean containsAssociationRole(MIRAssociationRole mirassociationrole)
    {
        if(links[27] == null)
            return false;
        else
            return ((MIRCollection)links[27]).contains(mirassociationrole);
    }

    public final MIRAssociationRole getAssociationRole(String s)
    {
        if(links[27] == null)
            return null;
        else
            return (MIRAssociationRole)((MIRCollection)links[27]).get(s);
    }

    public final MIRIterator getAssociationRoleIterator()
    {
        if(links[27] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[27]).readOnlyIterator();
    }

    public final boolean removeAssociationRole(MIRAssociationRole mirassociationrole)
    {
        return removeNULink((byte)27, (byte)13, mirassociationrole);
    }

    public final void removeAssociationRoles()
    {
        if(links[27] != null)
            removeAllNULink((byte)27, (byte)13);
    }

    static final byte LINK_REALIZATION_FACTORY_TYPE = 0;
    public static final short LINK_REALIZATION_ID = 44;
    public static final byte LINK_REALIZATION_INDEX = 28;

    public final boolean addRealization(MIRRealization mirrealization)
    {
        // The realization keeps this back-reference in slot 13, separate from its slot 14 used by
        // SpecificationOf.
        return mirrealization.addUNLink((byte)13, (byte)28, (byte)0, this);
    }

    public final int getRealizationCount()
    {
        if(links[28] == null)
            return 0;
        else
            return ((MIRCollection)links[28]).size();
    }

    public final boolean containsRealization(MIRRealization mirrealization)
    {
        if(links[28] == null)
            return false;
        else
            return ((MIRCollection)links[28]).contains(mirrealization);
    }

    public final MIRRealization getRealization(String s)
    {
        if(links[28] == null)
            return null;
        else
            return (MIRRealization)((MIRCollection)links[28]).get(s);
    }

    public final MIRIterator getRealizationIterator()
    {
        if(links[28] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[28]).readOnlyIterator();
    }

    public final boolean removeRealization(MIRRealization mirrealization)
    {
        return removeNULink((byte)28, (byte)13, mirrealization);
    }

    public final void removeRealizations()
    {
        if(links[28] != null)
            removeAllNULink((byte)28, (byte)13);
    }

    static final byte LINK_DEPENDENCY_FACTORY_TYPE = 0;
    public static final short LINK_DEPENDENCY_ID = 45;
    public static final byte LINK_DEPENDENCY_INDEX = 29;

    public final boolean addDependency(MIRDependency mirdependency)
    {
        // A dependency has two class slots: slot 13 pairs with links[29] here and slot 14 with
        // links[30].
        return mirdependency.addUNLink((byte)13, (byte)29, (byte)0, this);
    }

    public final int getDependencyCount()
    {
        if(links[29] == null)
            return 0;
        else
            return ((MIRCollection)links[29]).size();
    }

    public final boolean containsDependency(MIRDependency mirdependency)
    {
        if(links[29] == null)
            return false;
        else
            return ((MIRCollection)links[29]).contains(mirdependency);
    }

    public final MIRDependency getDependency(String s)
    {
        if(links[29] == null)
            return null;
        else
            return (MIRDependency)((MIRCollection)links[29]).get(s);
    }

    public final MIRIterator getDependencyIterator()
    {
        if(links[29] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[29]).readOnlyIterator();
    }

    public final boolean removeDependency(MIRDependency mirdependency)
    {
        return removeNULink((byte)29, (byte)13, mirdependency);
    }

    public final void removeDependencys()
    {
        if(links[29] != null)
            removeAllNULink((byte)29, (byte)13);
    }

    static final byte LINK_SUPPLIER_OF_DEPENDENCY_FACTORY_TYPE = 0;
    public static final short LINK_SUPPLIER_OF_DEPENDENCY_ID = 46;
    public static final byte LINK_SUPPLIER_OF_DEPENDENCY_INDEX = 30;

    public final boolean addSupplierOfDependency(MIRDependency mirdependency)
    {
        // Same dependency type as addDependency, but it uses the dependency's slot 14 and this
        // class's slot 30.
        return mirdependency.addUNLink((byte)14, (byte)30, (byte)0, this);
    }

    public final int getSupplierOfDependencyCount()
    {
        if(links[30] == null)
            return 0;
        else
            return ((MIRCollection)links[30]).size();
    }

    public final boolean containsSupplierOfDependency(MIRDependency mirdependency)
    {
        if(links[30] == null)
            return false;
        else
            return ((MIRCollection)links[30]).contains(mirdependency);
    }

    public final MIRDependency getSupplierOfDependency(String s)
    {
        if(links[30] == null)
            return null;
        else
            return (MIRDependency)((MIRCollection)links[30]).get(s);
    }

    public final MIRIterator getSupplierOfDependencyIterator()
    {
        if(links[30] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[30]).readOnlyIterator();
    }

    public final boolean removeSupplierOfDependency(MIRDependency mirdependency)
    {
        return removeNULink((byte)30, (byte)14, mirdependency);
    }

    public final void removeSupplierOfDependencys()
    {
        if(links[30] != null)
            removeAllNULink((byte)30, (byte)14);
    }

    static final byte LINK_SPECIFICATION_OF_REALIZATION_FACTORY_TYPE = 0;
    public static final short LINK_SPECIFICATION_OF_REALIZATION_ID = 47;
    public static final byte LINK_SPECIFICATION_OF_REALIZATION_INDEX = 31;

    public final boolean addSpecificationOfRealization(MIRRealization mirrealization)
    {
        // Uses the realization's slot 14 with this class's slot 31, so one realization can point
        // to two classes through its slots 13 and 14.
        return mirrealization.addUNLink((byte)14, (byte)31, (byte)0, this);
    }

    public final int getSpecificationOfRealizationCount()
    {
        if(links[31] == null)
            return 0;
        else
            return ((MIRCollection)links[31]).size();
    }

    public final boolean containsSpecificationOfRealization(MIRRealization mirrealization)
    {
        if(links[31] == null)
            return false;
        else
            return ((MIRCollection)links[31]).contains(mirrealization);
    }

    public final MIRRealization getSpecificationOfRealization(String s)
    {
        if(links[31] == null)
            return null;
        else
            return (MIRRealization)((MIRCollection)links[31]).get(s);
    }

    public final MIRIterator getSpecificationOfRealizationIterator()
    {
        if(links[31] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[31]).readOnlyIterator();
    }

    public final boolean removeSpecificationOfRealization(MIRRealization mirrealization)
    {
        return removeNULink((byte)31, (byte)14, mirrealization);
    }

    public final void removeSpecificationOfRealizations()
    {
        if(links[31] != null)
            removeAllNULink((byte)31, (byte)14);
    }

    static final byte LINK_INDEX_FACTORY_TYPE = 0;
    public static final short LINK_INDEX_ID = 48;
    public static final byte LINK_INDEX_INDEX = 32;

    public final boolean addIndex(MIRIndex miridx)
    {
        // The index keeps its back-reference in slot 11.
        return miridx.addUNLink((byte)11, (byte)32, (byte)0, this);
    }

    public final int getIndexCount()
    {
        if(links[32] == null)
            return 0;
        else
            return ((MIRCollection)links[32]).size();
    }

    public final boolean containsIndex(MIRIndex miridx)
    {
        if(links[32] == null)
            return false;
        else
            return ((MIRCollection)links[32]).contains(miridx);
    }

    public final MIRIndex getIndex(String s)
    {
        if(links[32] == null)
            return null;
        else
            return (MIRIndex)((MIRCollection)links[32]).get(s);
    }

    public final MIRIterator getIndexIterator()
    {
        if(links[32] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[32]).readOnlyIterator();
    }

    public final boolean removeIndex(MIRIndex miridx)
    {
        return removeNULink((byte)32, (byte)11, miridx);
    }

    public final void removeIndexs()
    {
        if(links[32] != null)
            removeAllNULink((byte)32, (byte)11);
    }

    static final byte LINK_KEY_FACTORY_TYPE = 0;
    /**
     * Tagged with ID 54, which readObject maps to readNULink on slot 33 with back slot 12.
     */
    public static final short LINK_KEY_ID = 54;
    public static final byte LINK_KEY_INDEX = 33;

    public final boolean addKey(MIRKey mirkey)
    {
        // The key keeps its back-reference in slot 12.
        return mirkey.addUNLink((byte)12, (byte)33, (byte)0, this);
    }

    public final int getKeyCount()
    {
        if(links[33] == null)
            return 0;
        else
            return ((MIRCollection)links[33]).size();
    }

    public final boolean containsKey(MIRKey mirkey)
    {
        if(links[33] == null)
            return false;
        else
            return ((MIRCollection)links[33]).contains(mirkey);
    }

    public final MIRKey getKey(String s)
    {
        if(links[33] == null)
            return null;
        else
            return (MIRKey)((MIRCollection)links[33]).get(s);
    }

    public final MIRIterator getKeyIterator()
    {
        if(links[33] == null)
            return new MIRNullIterator(null);
        else
            return ((MIRCollection)links[33]).readOnlyIterator();
    }

    public final boolean removeKey(MIRKey mirkey)
    {
        return removeNULink((byte)33, (byte)12, mirkey);
    }

    public final void removeKeys()
    {
        if(links[33] != null)
            removeAllNULink((byte)33, (byte)12);
    }

    /**
     * Metaclass for element type 13, whose parent is MIRClassifier's metaclass. The values 9 and
     * 16 match the number of attributes (indices 10 to 18) and links (indices 18 to 33) that this
     * class declares.
     */
    protected static MIRMetaClass metaClass = new MIRMetaClass(MIRClassifier.metaClass, (short)13, false, 9, 16);

    // Registers the attribute and link descriptors of this class.
    static
    {
        // Each entry gives the attribute index, stream ID, name and boxed Java type. Each byte
        // attribute also names a companion MITI.sdk type, while the boolean, string and int
        // attributes pass null there.
        new MIRMetaAttribute(metaClass, 10, (short)35, "CppClassType", true, "java.lang.Byte", "MITI.sdk.MIRClassCategoryType");
        new MIRMetaAttribute(metaClass, 11, (short)39, "CppScope", true, "java.lang.Byte", "MITI.sdk.MIRVisibilityType");
        new MIRMetaAttribute(metaClass, 12, (short)36, "CppConcurrency", true, "java.lang.Byte", "MITI.sdk.MIRConcurrencyType");
        new MIRMetaAttribute(metaClass, 13, (short)34, "CppAbstract", true, "java.lang.Boolean", null);
        new MIRMetaAttribute(metaClass, 14, (short)38, "CppPersistent", true, "java.lang.Boolean", null);
        new MIRMetaAttribute(metaClass, 15, (short)37, "CppMultiplicity", true, "java.lang.String", null);
        new MIRMetaAttribute(metaClass, 16, (short)40, "CppSpace", true, "java.lang.Integer", null);
        new MIRMetaAttribute(metaClass, 17, (short)42, "DimensionalType", true, "java.lang.Byte", "MITI.sdk.MIRDimensionalType");
        new MIRMetaAttribute(metaClass, 18, (short)41, "DimensionalRole", true, "java.lang.Byte", "MITI.sdk.MIRDimensionalRoleType");
        // Link entries give slot index, stream ID and role name. The fifth argument is true only
        // for the single-valued slots 18 to 22, and the second byte repeats each slot's
        // LINK_*_FACTORY_TYPE constant.
        new MIRMetaLink(metaClass, 18, (short)43, "Primary", true, (byte)1, (byte)-1, (short)21, (short)35);
        new MIRMetaLink(metaClass, 19, (short)49, "", true, (byte)3, (byte)-1, (short)65, (short)132);
        new MIRMetaLink(metaClass, 20, (short)50, "", true, (byte)1, (byte)-1, (short)17, (short)7);
        new MIRMetaLink(metaClass, 21, (short)51, "", true, (byte)1, (byte)-1, (short)66, (short)62);
        new MIRMetaLink(metaClass, 22, (short)52, "", true, (byte)2, (byte)-1, (short)80, (short)244);
        new MIRMetaLink(metaClass, 23, (short)38, "", false, (byte)3, (byte)0, (short)23, (short)194);
        new MIRMetaLink(metaClass, 24, (short)39, "", false, (byte)3, (byte)2, (short)24, (short)5);
        new MIRMetaLink(metaClass, 25, (short)40, "SupertypeOf", false, (byte)0, (byte)4, (short)16, (short)129);
        new MIRMetaLink(metaClass, 26, (short)41, "SubtypeOf", false, (byte)1, (byte)4, (short)16, (short)130);
        new MIRMetaLink(metaClass, 27, (short)42, "", false, (byte)0, (byte)0, (short)18, (short)10);
        new MIRMetaLink(metaClass, 28, (short)44, "", false, (byte)0, (byte)0, (short)41, (short)224);
        new MIRMetaLink(metaClass, 29, (short)45, "", false, (byte)0, (byte)0, (short)40, (short)82);
        new MIRMetaLink(metaClass, 30, (short)46, "SupplierOf", false, (byte)0, (byte)0, (short)40, (short)83);
        new MIRMetaLink(metaClass, 31, (short)47, "SpecificationOf", false, (byte)0, (byte)0, (short)41, (short)225);
        new MIRMetaLink(metaClass, 32, (short)48, "", false, (byte)3, (byte)0, (short)51, (short)143);
        new MIRMetaLink(metaClass, 33, (short)54, "", false, (byte)3, (byte)0, (short)20, (short)155);
        // Called only after every descriptor above has been registered on metaClass.
        metaClass.init();
    }

    /**
     * Static and instance access both return the one shared metaClass.
     */
    public static MIRMetaClass staticGetMetaClass()
    {
        return metaClass;
    }

    public MIRMetaClass getMetaClass()
    {
        return metaClass;
    }

    public void resolvePlaceholder(MIRObject mirobject)
    {
        // Adds nothing of its own; all resolution is left to MIRClassifier.
        super.resolvePlaceholder(mirobject);
    }

    /**
     * Fixed so that the serial version does not change when Java would otherwise recompute it from
     * the class's members.
     */
    private static final long serialVersionUID = 8911830864055010813L;

    /**
     * Java calls this for the MIRClass part of the object, and since every field here is
     * transient, only what this method writes is stored. The output is a series of records, each a
     * short ID followed by a value, closed by -1. Booleans are written by hand as the ID and one
     * byte, 1 or 0.
     */
    private void writeObject(ObjectOutputStream objectoutputstream)
        throws IOException
    {
        writeByte(objectoutputstream, (short)35, aCppClassType);
        writeByte(objectoutputstream, (short)39, aCppScope);
        writeByte(objectoutputstream, (short)36, aCppConcurrency);
        // Example: an abstract class yields the short 34 followed by the byte 1.
        objectoutputstream.writeShort(34);
        objectoutputstream.writeByte(aCppAbstract ? 1 : 0);
        objectoutputstream.writeShort(38);
        objectoutputstream.writeByte(aCppPersistent ? 1 : 0);
        writeString(objectoutputstream, (short)37, aCppMultiplicity);
        writeInt(objectoutputstream, (short)40, aCppSpace);
        writeByte(objectoutputstream, (short)42, aDimensionalType);
        writeByte(objectoutputstream, (short)41, aDimensionalRole);
        // The links written are the grouping slot 19 and the collection slots 23 to 25 and 27 to
        // 33, each under its LINK_*_ID.
        writeURLink(objectoutputstream, (short)49, links[19]);
        writeNRLink(objectoutputstream, (short)38, (MIRCollection)links[23]);
        writeNRLink(objectoutputstream, (short)39, (MIRCollection)links[24]);
        writeNRLink(objectoutputstream, (short)40, (MIRCollection)links[25]);
        writeNRLink(objectoutputstream, (short)42, (MIRCollection)links[27]);
        writeNRLink(objectoutputstream, (short)44, (MIRCollection)links[28]);
        writeNRLink(objectoutputstream, (short)45, (MIRCollection)links[29]);
        writeNRLink(objectoutputstream, (short)46, (MIRCollection)links[30]);
        writeNRLink(objectoutputstream, (short)47, (MIRCollection)links[31]);
        writeNRLink(objectoutputstream, (short)48, (MIRCollection)links[32]);
        writeNRLink(objectoutputstream, (short)54, (MIRCollection)links[33]);
        // -1 ends the records, and readObject's loop stops when it reads it.
        objectoutputstream.writeShort(-1);
    }

    /**
     * Reads records until ID -1. The kind byte after each ID chooses between the attribute switch
     * and the link switch, because IDs 38 to 42 serve both. Example: ID 38 with kind 1 sets
     * CppPersistent, while ID 38 with kind 14 or 15 fills the operation collection.
     */
    private void readObject(ObjectInputStream objectinputstream)
        throws IOException, ClassNotFoundException
    {
        // Transient fields come back as 0 or null rather than their initializer values, so the two
        // non-zero defaults are restored before any record is read, and a matching record then
        // overrides them.
        aCppClassType = 1;
        aCppMultiplicity = "0";
        for(short id = objectinputstream.readShort(); id != -1; id = objectinputstream.readShort())
        {
            byte valueType = objectinputstream.readByte();
            // A ClassCastException from one record is caught below and ignored, and the loop goes
            // on with the next ID.
            try
            {
                // kinds 14 and 15 carry links, all other kinds carry attribute values
                if(valueType != 14 && valueType != 15)
                {
                    switch(id)
                    {
                    // For the booleans the kind itself is the value: 1 sets true, 0 leaves the
                    // default false, and any other kind goes to readVoid with no field changed.
                    case 34:
                        if(valueType == 1)
                            aCppAbstract = true;
                        else
                        if(valueType != 0)
                            readVoid(objectinputstream, valueType);
                        break;

                    case 38:
                        if(valueType == 1)
                            aCppPersistent = true;
                        else
                        if(valueType != 0)
                            readVoid(objectinputstream, valueType);
                        break;

                    // Kind 2 reads nothing more and leaves the field at its zero default; other
                    // kinds are read by readInteger and narrowed to a byte.
                    case 41:
                        if(valueType != 2)
                            aDimensionalRole = (byte)(int)readInteger(objectinputstream, valueType);
                        break;

                    case 42:
                        if(valueType != 2)
                            aDimensionalType = (byte)(int)readInteger(objectinputstream, valueType);
                        break;

                    // Unlike the other byte attributes, kind 2 must set 0 explicitly because
                    // aCppClassType was preset to 1. Example: a record with ID 35 and kind 2
                    // yields 0, not 1.
                    case 35:
                        if(valueType == 2)
                            aCppClassType = 0;
                        else
                            aCppClassType = (byte)(int)readInteger(objectinputstream, valueType);
                        break;

                    case 39:
                        if(valueType != 2)
                            aCppScope = (byte)(int)readInteger(objectinputstream, valueType);
                        break;

                    case 36:
                        if(valueType != 2)
                            aCppConcurrency = (byte)(int)readInteger(objectinputstream, valueType);
                        break;

                    // Kind 12 sets the empty string and reads nothing more; any other kind is
                    // decoded by readString, replacing the "0" preset.
                    case 37:
                        if(valueType == 12)
                            aCppMultiplicity = "";
                        else
                            aCppMultiplicity = readString(objectinputstream, valueType);
                        break;

                    // Same kind-2 rule as the byte attributes, but the value stays an int.
                    case 40:
                        if(valueType != 2)
                            aCppSpace = (int)readInteger(objectinputstream, valueType);
                        break;

                    // Attribute records with an unknown ID are passed to readVoid with their kind
                    // and not stored.
                    default:
                        readVoid(objectinputstream, valueType);
                        break;
                    }
                }
                else
                {
                    switch(id)
                    {
                    // Each link case passes this class's slot, the factory type and the far
                    // object's slot, matching the add methods: ID 38 fills slot 23 with factory
                    // type 0 and back slot 12, as addOperation does.
                    case 38:
                        readNULink(objectinputstream, valueType, (byte)23, (byte)0, (byte)12);
                        break;

                    case 39:
                        readNULink(objectinputstream, valueType, (byte)24, (byte)2, (byte)13);
                        break;

                    // Many-to-many cases also pass the far side's factory type 4, as addNNLink
                    // does.
                    case 40:
                        readNNLink(objectinputstream, valueType, (byte)25, (byte)4, (byte)14, (byte)4);
                        break;

                    case 41:
                        readNNLink(objectinputstream, valueType, (byte)26, (byte)4, (byte)15, (byte)4);
                        break;

                    case 42:
                        readNULink(objectinputstream, valueType, (byte)27, (byte)0, (byte)13);
                        break;

                    case 44:
                        readNULink(objectinputstream, valueType, (byte)28, (byte)0, (byte)13);
                        break;

                    case 45:
                        readNULink(objectinputstream, valueType, (byte)29, (byte)0, (byte)13);
                        break;

                    case 46:
                        readNULink(objectinputstream, valueType, (byte)30, (byte)0, (byte)14);
                        break;

                    case 47:
                        readNULink(objectinputstream, valueType, (byte)31, (byte)0, (byte)14);
                        break;

                    case 48:
                        readNULink(objectinputstream, valueType, (byte)32, (byte)0, (byte)11);
                        break;

                    // Single-valued links take only this slot and the far slot, here slot 19 and
                    // the grouping's slot 11. IDs 43 and 50 to 52 likewise fill slots 18 and 20 to
                    // 22.
                    case 49:
                        readUULink(objectinputstream, valueType, (byte)19, (byte)11);
                        break;

                    case 43:
                        readUULink(objectinputstream, valueType, (byte)18, (byte)15);
                        break;

                    case 50:
                        readUULink(objectinputstream, valueType, (byte)20, (byte)13);
                        break;

                    case 51:
                        readUULink(objectinputstream, valueType, (byte)21, (byte)18);
                        break;

                    case 52:
                        readUULink(objectinputstream, valueType, (byte)22, (byte)5);
                        break;

                    case 54:
                        readNULink(objectinputstream, valueType, (byte)33, (byte)0, (byte)12);
                        break;

                    // Link records with an unknown ID go to readVoid, like unknown attributes.
                    default:
                        readVoid(objectinputstream, valueType);
                        break;
                    }
                }
            }
            catch(ClassCastException e)
            {
            }
        }

    }

}
