/*
 * Models a generalization between classes, with three C++ attributes and link sets to supertype
 * classes, subtype classes, discriminator attributes and foreign keys. Foreign keys are added from
 * the foreign key's side. Each link set sits in a MIRCollection slot, and every count, contains,
 * get and iterator method treats a null slot as empty, answering zero, false, null or a
 * MIRNullIterator. validateClass uses those accessors to require at least one supertype and one
 * subtype and, when asked, checks for cycles and diagram consistency. getDisplayName builds a name
 * from the linked classes, and writeObject and readObject move attributes and links as ID-tagged
 * entries ended by -1.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public  class MIRGeneralization
extends MIRRelationship {


	/**
	 * This class's three attributes take indices 10 to 12, the last of attribute slots 0 through
	 * 12.
	 */
	public static final byte nbAttributes = 13;

	/**
	 * Simple constructor.
	 */
	public MIRGeneralization()
	{
		init();
	}

	/** 
	 * Copy constructor.
	 */
	public MIRGeneralization(MIRGeneralization from)
	{
			// init runs before setFrom, so the copy starts from a fresh state and then takes the
			// source's values.
			init();
		setFrom(from);
	}

	/**
	 * Returns a copy of the object.
	 */
	public Object clone()
	{
		// Builds the copy through the copy constructor, so it is made by init and setFrom rather
		// than Object.clone.
		return new MIRGeneralization(this);
	}


	
	/**
	 * Returns 16, the type code also given to this class's MIRMetaClass.
	 */
	public short getElementType()
	{
		return 16;
	}

	/**
	 * Copies the superclass state, then the three C++ attributes; o must be a MIRGeneralization or
	 * the cast throws ClassCastException.
	 */
	public void setFrom(MIRObject o)
	{
		super.setFrom(o);
		MIRGeneralization from = (MIRGeneralization)o;
		aCppScope = from.aCppScope;
		aCppVirtual = from.aCppVirtual;
		aCppFriend = from.aCppFriend;
	}

	public final boolean finalEquals(MIRGeneralization o) {
		if (o == null)
			return false;
		// Compares the three C++ attributes with == before the superclass comparison.
		return 
				aCppScope == o.aCppScope &&
				aCppVirtual == o.aCppVirtual &&
				aCppFriend == o.aCppFriend &&
			super.finalEquals(o);
	}

	public boolean equals(Object obj) {
		// An argument of another type fails the cast and returns false; null passes the cast and
		// is rejected by finalEquals.
		try { return finalEquals((MIRGeneralization)obj); }
		catch (ClassCastException e) { return false; }
	}


/**
 *
 * Visibility in the context of C++ (a MIRVisibilityType value).
 *
 */
    protected transient  byte aCppScope=0;
	public static final short ATTR_CPP_SCOPE_ID = 73;
	public static final byte ATTR_CPP_SCOPE_INDEX = 10;

	/**
	 * Set the visibility in the context of C++.
	 */
	public final void setCppScope( byte f ) {
		// Stores the byte as given; no check against MIRVisibilityType values is made here.
		aCppScope = f;
	}

	/**
	 * Get the visibility in the context of C++.
	 */
	public final byte getCppScope() {
		return aCppScope;
	}

/**
 *
 * Virtual property in the context of C++.
 *
 */
    protected transient  boolean aCppVirtual=false;
	public static final short ATTR_CPP_VIRTUAL_ID = 74;
	public static final byte ATTR_CPP_VIRTUAL_INDEX = 11;

	/**
	 * Set the the value of the cpp virtual property.
	 */
	public final void setCppVirtual( boolean f ) {
		aCppVirtual = f;
	}

	/**
	 * Get the value of the cpp virtual property.
	 * 
	 */
	public final boolean getCppVirtual() {
		return aCppVirtual;
	}

/**
 *
 * Friend property in the context of C++.
 *
 */
    protected transient  boolean aCppFriend=false;
	public static final short ATTR_CPP_FRIEND_ID = 72;
	public static final byte ATTR_CPP_FRIEND_INDEX = 12;

	/**
	 * Sets the friend property.
	 * 
	 */
	public final void setCppFriend( boolean f ) {
		aCppFriend = f;
	}

	/**
	 * Returns the friend property.
	 */
	public final boolean getCppFriend() {
		return aCppFriend;
	}

	/**
	 * The four link sets of this class take indices 13 to 16.
	 */
	public static final byte nbLinks = 17;

	/**
	 *
	 * Foreign keys of the relationship.
	 */
	public static final short LINK_FOREIGN_KEY_ID = 128;
	public static final byte LINK_FOREIGN_KEY_INDEX = 13;
	static final byte LINK_FOREIGN_KEY_FACTORY_TYPE = (byte)0;


	/**
	 * Add a foreign key to this.
	 */
	public final boolean addForeignKey(MIRForeignKey f) {
		// The link is added by calling addUNLink on f with this as the target, so f must not be
		// null. The byte 17 recurs in removeForeignKey, removeForeignKeys and readObject and must
		// stay in step with them.
		return f.addUNLink(
			(byte)17, LINK_FOREIGN_KEY_INDEX, LINK_FOREIGN_KEY_FACTORY_TYPE, this);


	}

	public final int getForeignKeyCount() {
		if (links[LINK_FOREIGN_KEY_INDEX] == null)
			return 0;
		return ((MIRCollection)links[LINK_FOREIGN_KEY_INDEX]).size();
	}

	public final boolean containsForeignKey(MIRForeignKey v) {
		if (links[LINK_FOREIGN_KEY_INDEX] == null)
			return false;
		return ((MIRCollection)links[LINK_FOREIGN_KEY_INDEX]).contains(v);
	}

	/**
	 * Get a associated foreignkey.
	 */
    public final MIRForeignKey getForeignKey(String key) {
        // Returns null when no foreign key is linked, otherwise whatever the collection's get
        // returns for key.
        if (links[LINK_FOREIGN_KEY_INDEX] == null)
            return null;

        return (MIRForeignKey)((MIRCollection)links[LINK_FOREIGN_KEY_INDEX])
            .get(key);
    }


	/**
	 * Get an iterator to traverse readonly the foreignkeys associated.
	 */
	public final MIRIterator getForeignKeyIterator() {
		// A MIRNullIterator stands in for an empty set, so callers can loop without a null check.
		if (links[LINK_FOREIGN_KEY_INDEX] == null)
			return new MIRNullIterator(null);

		return ((MIRCollection)links[LINK_FOREIGN_KEY_INDEX]).readOnlyIterator();
	}

	/**
	 * Remove the previously added foreignkey.
	 */
	public final boolean removeForeignKey(MIRForeignKey f) {
		// Uses this side's slot 13 and the same byte 17 as addForeignKey.
		return removeNULink(LINK_FOREIGN_KEY_INDEX,
			(byte)17, f);
	}

	/**
	 * Remove all the previously added foreignkeys.
	 */
	public final void removeForeignKeys() {
		if (links[LINK_FOREIGN_KEY_INDEX] != null)
			removeAllNULink(LINK_FOREIGN_KEY_INDEX,
				(byte)17);
	}


	/**
	 *
	 * Supertype classes of the generalization.
	 */
	public static final short LINK_SUPERTYPE_CLASS_ID = 129;
	public static final byte LINK_SUPERTYPE_CLASS_INDEX = 14;
	static final byte LINK_SUPERTYPE_CLASS_FACTORY_TYPE = (byte)4;
	

	/**
	 * Add a supertype class to this.
	 */
	public final boolean addSupertypeClass(MIRClass c) {
		// The byte 25 recurs in removeSupertypeClass, removeSupertypeClasss and readObject, and 4
		// is passed again in readObject; all must stay in step.
		return addNNLink(LINK_SUPERTYPE_CLASS_INDEX, 
			LINK_SUPERTYPE_CLASS_FACTORY_TYPE, (byte)25, 
					(byte)4, c);
	}

	public final int getSupertypeClassCount() {
		if (links[LINK_SUPERTYPE_CLASS_INDEX] == null)
			return 0;
		return ((MIRCollection)links[LINK_SUPERTYPE_CLASS_INDEX]).size();
	}

	public final boolean containsSupertypeClass(MIRClass v) {
		if (links[LINK_SUPERTYPE_CLASS_INDEX] == null)
			return false;
		return ((MIRCollection)links[LINK_SUPERTYPE_CLASS_INDEX]).contains(v);
	}

	/**
	 * Get a associated class.
	 */
    public final MIRClass getSupertypeClass(String key) {
        if (links[LINK_SUPERTYPE_CLASS_INDEX] == null)
            return null;

        return (MIRClass)((MIRCollection)links[LINK_SUPERTYPE_CLASS_INDEX])
            .get(key);
    }


	/**
	 * Get an iterator to traverse readonly the classs associated.
	 */
	public final MIRIterator getSupertypeClassIterator() {
		if (links[LINK_SUPERTYPE_CLASS_INDEX] == null)
			return new MIRNullIterator(null);

		return ((MIRCollection)links[LINK_SUPERTYPE_CLASS_INDEX]).readOnlyIterator();
	}

	/**
	 * Remove the previously added class.
	 */
	public final boolean removeSupertypeClass(MIRClass c) {
		return removeNNLink(LINK_SUPERTYPE_CLASS_INDEX, 
				(byte)25, c);
	}

	/**
	 * Remove all the previously added classs.
	 */
	public final void removeSupertypeClasss() {
		if (links[LINK_SUPERTYPE_CLASS_INDEX] != null)
			removeAllNNLink(LINK_SUPERTYPE_CLASS_INDEX, 
					(byte)25);
	}


	/**
	 *
	 * Subtype classes of the generalization.
	 */
	public static final short LINK_SUBTYPE_CLASS_ID = 130;
	public static final byte LINK_SUBTYPE_CLASS_INDEX = 15;
	static final byte LINK_SUBTYPE_CLASS_FACTORY_TYPE = (byte)4;
	

	/**
	 * Add a subtype class to this.
	 */
	public final boolean addSubtypeClass(MIRClass c) {
		// Same pattern as the supertype set, but with byte 26 in place of 25.
		return addNNLink(LINK_SUBTYPE_CLASS_INDEX, 
			LINK_SUBTYPE_CLASS_FACTORY_TYPE, (byte)26, 
					(byte)4, c);
	}

	public final int getSubtypeClassCount() {
		if (links[LINK_SUBTYPE_CLASS_INDEX] == null)
			return 0;
		return ((MIRCollection)links[LINK_SUBTYPE_CLASS_INDEX]).size();
	}

	public final boolean containsSubtypeClass(MIRClass v) {
		if (links[LINK_SUBTYPE_CLASS_INDEX] == null)
			return false;
		return ((MIRCollection)links[LINK_SUBTYPE_CLASS_INDEX]).contains(v);
	}

	/**
	 * Get a associated class.
	 */
    public final MIRClass getSubtypeClass(String key) {
        if (links[LINK_SUBTYPE_CLASS_INDEX] == null)
            return null;

        return (MIRClass)((MIRCollection)links[LINK_SUBTYPE_CLASS_INDEX])
            .get(key);
    }


	/**
	 * Get an iterator to traverse readonly the classs associated.
	 */
	public final MIRIterator getSubtypeClassIterator() {
		if (links[LINK_SUBTYPE_CLASS_INDEX] == null)
			return new MIRNullIterator(null);

		return ((MIRCollection)links[LINK_SUBTYPE_CLASS_INDEX]).readOnlyIterator();
	}

	/**
	 * Remove the previously added class.
	 */
	public final boolean removeSubtypeClass(MIRClass c) {
		return removeNNLink(LINK_SUBTYPE_CLASS_INDEX, 
				(byte)26, c);
	}

	/**
	 * Remove all the previously added classs.
	 */
	public final void removeSubtypeClasss() {
		if (links[LINK_SUBTYPE_CLASS_INDEX] != null)
			removeAllNNLink(LINK_SUBTYPE_CLASS_INDEX, 
					(byte)26);
	}


	/**
	 *
	 * Discriminator attributes of the generalization.
	 */
	public static final short LINK_DISCRIMINATOR_ATTRIBUTE_ID = 131;
	public static final byte LINK_DISCRIMINATOR_ATTRIBUTE_INDEX = 16;
	static final byte LINK_DISCRIMINATOR_ATTRIBUTE_FACTORY_TYPE = (byte)0;


	/**
	 * Add a discriminator attribute to this.
	 */
	public final boolean addDiscriminatorAttribute(MIRAttribute f) {
		// Uses byte 21 and factory type 0, where the class sets use 4; the same values are passed
		// in readObject.
		return addNNLink(LINK_DISCRIMINATOR_ATTRIBUTE_INDEX, 
			LINK_DISCRIMINATOR_ATTRIBUTE_FACTORY_TYPE, (byte)21, 
					(byte)4, f);
	}

	public final int getDiscriminatorAttributeCount() {
		if (links[LINK_DISCRIMINATOR_ATTRIBUTE_INDEX] == null)
			return 0;
		return ((MIRCollection)links[LINK_DISCRIMINATOR_ATTRIBUTE_INDEX]).size();
	}

	public final boolean containsDiscriminatorAttribute(MIRAttribute v) {
		if (links[LINK_DISCRIMINATOR_ATTRIBUTE_INDEX] == null)
			return false;
		return ((MIRCollection)links[LINK_DISCRIMINATOR_ATTRIBUTE_INDEX]).contains(v);
	}

	/**
	 * Get a associated attribute.
	 */
    public final MIRAttribute getDiscriminatorAttribute(String key) {
        if (links[LINK_DISCRIMINATOR_ATTRIBUTE_INDEX] == null)
            return null;

        return (MIRAttribute)((MIRCollection)links[LINK_DISCRIMINATOR_ATTRIBUTE_INDEX])
            .get(key);
    }


	/**
	 * Get an iterator to traverse readonly the attributes associated.
	 */
	public final MIRIterator getDiscriminatorAttributeIterator() {
		if (links[LINK_DISCRIMINATOR_ATTRIBUTE_INDEX] == null)
			return new MIRNullIterator(null);

		return ((MIRCollection)links[LINK_DISCRIMINATOR_ATTRIBUTE_INDEX]).readOnlyIterator();
	}

	/**
	 * Remove the previously added attribute.
	 */
	public final boolean removeDiscriminatorAttribute(MIRAttribute f) {
		return removeNNLink(LINK_DISCRIMINATOR_ATTRIBUTE_INDEX, 
				(byte)21, f);
	}

	/**
	 * Remove all the previously added attributes.
	 */
	public final void removeDiscriminatorAttributes() {
		if (links[LINK_DISCRIMINATOR_ATTRIBUTE_INDEX] != null)
			removeAllNNLink(LINK_DISCRIMINATOR_ATTRIBUTE_INDEX, 
					(byte)21);
	}

	/**
	 * Starts from the superclass result and keeps checking after a failure, so the log collects
	 * every error in one pass. Each failure calls MIRValidation.addError with a message key and
	 * sets status to false.
	 */
	boolean validateClass(int flags, Log log) {
    boolean status = true;
    
		status = super.validateClass(flags, log);

		// At least one supertype and one subtype are required; for example, two supertypes and no
		// subtype log only GENER_TO_SUBTYPE.
		if ( getSupertypeClassCount() < 1) {
			MIRValidation.addError(log, this, "valid.GENER_TO_SUPERTYPE");
			status =  false;
		}

		if ( getSubtypeClassCount() < 1) {
			MIRValidation.addError(log, this, "valid.GENER_TO_SUBTYPE");
			status =  false;
		}
		
    // Consistency checks
    if ( (flags & 2) != 0 ) {
      
      // Check for cycles
      MIRIterator it = getSupertypeClassIterator();
      // These checks run only when bit 2 of flags is set. A class that is in both the supertype
      // and the subtype set is reported as a cycle, once for each such class.
      while (it.hasNext()) {
        MIRClass c = (MIRClass)it.next();
        if (containsSubtypeClass(c)) { 
          MIRValidation.addError(log, this, "valid.GENER_CYCLE", c);
          status =  false;
        }
      }

      // Check for coherence with diagrams elements
      if ( getDiagramCount() > 0 ) {
        // For each diagram of this generalization, at least one supertype and at least one subtype
        // must also be in that diagram. For example, with supertypes A and B where only B is in
        // diagram D, the walk reaches B and D passes the supertype check.
        MIRIterator dIt = getDiagramIterator();
        while (dIt.hasNext()) {
          MIRDiagram d = (MIRDiagram)dIt.next();
          boolean found = false;
          
          // moveTo is called on the supertype iterator that the cycle check above already walked,
          // before it is walked again for this diagram.
          it.moveTo(null, null, true);
          while (it.hasNext()) {
            MIRClass c = (MIRClass)it.next();
            if ( c.containsDiagram(d) ) {
              found = true;
              break;
            }  
            // Check for cycles in diagrams
            if (containsSubtypeClass(c)) {
              // Supertypes visited before a diagram match are checked for cycles again here, so
              // the same class can be logged once per diagram as well as in the first check.
              MIRValidation.addError(log, this, "valid.GENER_CYCLE", c);
              status =  false;
            }
          } 
          if (!found) {
            MIRValidation.addError(log, this, "valid.SUPERTYPE_DIAGRAMS", d);
            status =  false;
          }    
          
          // search diagrams in subtype
          found = false;
          // Subtypes get a fresh iterator for each diagram.
          MIRIterator subIt = getSubtypeClassIterator();
          while (subIt.hasNext()) {
            MIRClass c = (MIRClass)subIt.next();
            if ( c.containsDiagram(d) ) {
              found = true;
              break;
            }   
          }
          if (!found) {
            MIRValidation.addError(log, this, "valid.SUBTYPE_DIAGRAMS", d);
            status =  false;
          }
        }
      }
      
    }  
		return status;
	}

    /* Meta class definition. */
    /* ---------------------- */

    /* Local instance of the meta class. */
    protected static MIRMetaClass metaClass = new MIRMetaClass( MIRRelationship.metaClass,
                                                                (short)16, false, 3, 4);
    static {
           /* meta attribute cache shortcuts initialization  */
    new MIRMetaAttribute(metaClass,ATTR_CPP_SCOPE_INDEX, ATTR_CPP_SCOPE_ID, "CppScope", true, "java.lang.Byte", "MITI.sdk.MIRVisibilityType");
    new MIRMetaAttribute(metaClass,ATTR_CPP_VIRTUAL_INDEX, ATTR_CPP_VIRTUAL_ID, "CppVirtual", true, "java.lang.Boolean", null);
    new MIRMetaAttribute(metaClass,ATTR_CPP_FRIEND_INDEX, ATTR_CPP_FRIEND_ID, "CppFriend", true, "java.lang.Boolean", null);

    /* meta link cache shortcuts initialization */
    new MIRMetaLink(metaClass,  LINK_FOREIGN_KEY_INDEX,
                               LINK_FOREIGN_KEY_ID, "", false, (byte)0,
                               LINK_FOREIGN_KEY_FACTORY_TYPE,(short)22,(short)123);
    new MIRMetaLink(metaClass,  LINK_SUPERTYPE_CLASS_INDEX,
                               LINK_SUPERTYPE_CLASS_ID, "Supertype", false, (byte)1,
                               LINK_SUPERTYPE_CLASS_FACTORY_TYPE,(short)13,(short)40);
    new MIRMetaLink(metaClass,  LINK_SUBTYPE_CLASS_INDEX,
                               LINK_SUBTYPE_CLASS_ID, "Subtype", false, (byte)0,
                               LINK_SUBTYPE_CLASS_FACTORY_TYPE,(short)13,(short)41);
    new MIRMetaLink(metaClass,  LINK_DISCRIMINATOR_ATTRIBUTE_INDEX,
                               LINK_DISCRIMINATOR_ATTRIBUTE_ID, "Discriminator", false, (byte)0,
                               LINK_DISCRIMINATOR_ATTRIBUTE_FACTORY_TYPE,(short)14,(short)23);

    // Runs after the three attributes and four links are registered on metaClass.
    metaClass.init();
    }

    public static MIRMetaClass staticGetMetaClass() {
           return metaClass;
    }
    
    public MIRMetaClass getMetaClass() {
           return metaClass;
    }

    public String getDisplayName() {
      // Joins supertype names with underscores and, only when there is exactly one supertype and
      // one subtype, appends _subtypedto_ and the subtype's name. For example, supertypes A and B
      // give A_B, and supertype A with subtype C gives A_subtypedto_C. With no supertype the
      // result is empty.
      StringBuffer buf = new StringBuffer(30);
      MIRIterator it = getSupertypeClassIterator();
      if (it.hasNext()) {
        while (true) {
          buf.append(((MIRClass)it.next()).getName());
          // The separator is added only when another name follows, so the result has no trailing
          // underscore.
          if ( it.hasNext() )
            buf.append("_");
          else 
            break;
        }
      }
      
      if ( getSupertypeClassCount() == 1 && getSubtypeClassCount() == 1) {
        buf.append("_subtypedto_");
        // The single subtype is fetched from its collection with a null key.
        buf.append(getSubtypeClass(null).getName());
      }
      return buf.toString();
    }

    /* Serialisation access. */
    /* --------------------- */

    private static final long serialVersionUID=8911830864055010816l;

    public void resolvePlaceholder( MIRObject object ) {
        super.resolvePlaceholder(object);
    }


    /**
     * Writes the attributes first, then the link sets, then -1.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        writeByte(out, ATTR_CPP_SCOPE_ID, aCppScope);
        // Each boolean is written as its ID followed by 1 or 0, and readObject reads that byte
        // back as the value type, so no separate value follows.
        out.writeShort(ATTR_CPP_VIRTUAL_ID);
        out.writeByte(aCppVirtual ? 1 : 0);
        out.writeShort(ATTR_CPP_FRIEND_ID);
        out.writeByte(aCppFriend ? 1 : 0);
        
        // The slot is passed even when it is null, the case the accessors above treat as an empty
        // set.
        writeNRLink(out, LINK_FOREIGN_KEY_ID,
                    ((MIRCollection)links[LINK_FOREIGN_KEY_INDEX]));
        writeNRLink(out, LINK_SUBTYPE_CLASS_ID,
                    ((MIRCollection)links[LINK_SUBTYPE_CLASS_INDEX]));
        writeNRLink(out, LINK_DISCRIMINATOR_ATTRIBUTE_ID,
                    ((MIRCollection)links[LINK_DISCRIMINATOR_ATTRIBUTE_INDEX]));
        
        out.writeShort(-1);
    }

    private void readObject(ObjectInputStream in) throws IOException,
                                                         ClassNotFoundException {
        // The transient byte and booleans deserialize as 0 and false, which matches their
        // initializers, so unlike the string field in MIRFormat they need no reset before the
        // loop.
        short id = in.readShort();
        while (id != -1) {
            byte valueType = in.readByte();
            try {
                if (valueType == 14 ||
                    valueType == 15) {
                    switch (id) {
                    case LINK_FOREIGN_KEY_ID:
                        // Each link case passes the same bytes as the matching add method: 17 for
                        // foreign keys, and 25, 26 or 21 with 4 for the many-to-many sets.
                        readNULink(in, valueType,
                                   LINK_FOREIGN_KEY_INDEX, LINK_FOREIGN_KEY_FACTORY_TYPE,
                                   (byte)17);
                        break;
                    case LINK_SUPERTYPE_CLASS_ID:
                        readNNLink(in, valueType,
                                   LINK_SUPERTYPE_CLASS_INDEX, LINK_SUPERTYPE_CLASS_FACTORY_TYPE,
                                   (byte)25, (byte)4);
                        break;
                    case LINK_SUBTYPE_CLASS_ID:
                        readNNLink(in, valueType,
                                   LINK_SUBTYPE_CLASS_INDEX, LINK_SUBTYPE_CLASS_FACTORY_TYPE,
                                   (byte)26, (byte)4);
                        break;
                    case LINK_DISCRIMINATOR_ATTRIBUTE_ID:
                        readNNLink(in, valueType,
                                   LINK_DISCRIMINATOR_ATTRIBUTE_INDEX, LINK_DISCRIMINATOR_ATTRIBUTE_FACTORY_TYPE,
                                   (byte)21, (byte)4);
                        break;
                    default:
                        readVoid(in, valueType);
                        break;
                    }
                }
                else { /* Atomic types. */
                    switch (id) {
                    case ATTR_CPP_SCOPE_ID:
                        // A value type of 2 leaves the scope at its default. Otherwise the integer
                        // read is narrowed to a byte, keeping only its low 8 bits, so 200 would
                        // become -56.
                        if (valueType == 2)
                            break;
                        aCppScope = (byte)(int)readInteger(in, valueType);
                        break;
                    case ATTR_CPP_VIRTUAL_ID:
                        // Value type 0 keeps the default false and 1 sets true with nothing more
                        // to read; any other type goes to readVoid.
                        if (valueType == 0)
                            break;
                        if (valueType == 1)
                            aCppVirtual=true;
                        else
                            readVoid(in, valueType);
                        break;
                    case ATTR_CPP_FRIEND_ID:
                        // Same encoding as CppVirtual.
                        if (valueType == 0)
                            break;
                        if (valueType == 1)
                            aCppFriend=true;
                        else
                            readVoid(in, valueType);
                        break;

                    default:
                        readVoid(in, valueType);
                        break;
                    }
                }
            }
            catch (ClassCastException e) {
                // Entries of an unexpected type are skipped.
            }
            // Reads the next entry's ID, or the -1 terminator that ends the loop.
            id = in.readShort();
        }
    }
    
}
