package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

/** 
  * Arguments of operations: Their name, type, and default value
  **/

public class MIRArgument extends MIRModelObject {

	/**
	 * @serial
	 **/

	private static final long serialVersionUID = 8911830864055010824L;

        /**
         * Orders arguments by position, then name, then UUID, so arguments sharing a position
         * still get a stable, distinct order.
         */
        public static class ByPosition extends MIRTree {

	  public ByPosition() {};
	  public ByPosition(ByPosition aTree) { super(aTree); }

          /**
           * Elements are inserted one by one, so the tree ends up ordered by compare() whatever
           * the order of the collection.
           */
          public ByPosition(Collection collection) {
            this();
            for (Object arg : collection)
              add(arg);
          } 

   	  /**
   	   * Copies through the copy constructor, so the clone is an independent ByPosition tree.
   	   */
   	  public Object clone() {
		  return new ByPosition(this);
	  }

    	  public int compare(Object elt1, Object elt2) {
	    // orders by position, then by name, then by UUID
	    MIRArgument arg1    = (MIRArgument)elt1;
	    MIRArgument arg2    = (MIRArgument)elt2;
	    // Both positions are shorts, so their difference always fits in an int and cannot
	    // overflow; position 1 against 3 gives -2.
	    int         posDiff = (arg1.getPosition() - arg2.getPosition());

            if (posDiff != 0) return posDiff;

	    // Reached only when positions are equal.
	    int nameDiff = arg1.getName().compareTo(arg2.getName());
            if (nameDiff != 0) return nameDiff;

	    // Uses relational tests rather than a difference, so the result is always -1, 0 or 1
	    // whatever the UUID values.
	    return ( ((MIRObject)elt1).getUUID() < ((MIRObject)elt2).getUUID() ? -1 : (((MIRObject)elt1).getUUID() == ((MIRObject)elt2).getUUID() ? 0 : 1));
     	  }

          public int compareToKey(Object elt, Object key) {
            // compares the position of the argument with a numeric key
	    MIRArgument arg = (MIRArgument)elt;

            // The key must be a Number. shortValue() keeps only the low 16 bits, so an int key of
            // 65539 compares like position 3.
            return (arg.getPosition() - ((Number)key).shortValue());
	  }
	}


	// Generated Constants

	/**
	  * Maximum number of attributes for a class
	  **/

	public static final byte nbAttributes = 13;

	/**
	  * Maximum number of navigable links for a class
	  **/

	public static final byte nbLinks = 14;

	/**
	 * These IDs are the keys written by writeObject and matched in readObject, so changing them
	 * breaks existing streams. They overlap the LINK_*_ID values (3 is both Position and
	 * Operation), and readObject tells them apart only by the value type.
	 */
	public static final short ATTR_POSITION_ID = 3;
	public static final short ATTR_DEFAULT_VALUE_ID = 1;
	public static final short ATTR_KIND_ID = 2;	

	// Generated attributes for Argument

	/**
	  * The position of the argument.
	  **/

	// Persistence attribute

	protected transient short aPosition = 0;
	/**
	  * The position of the argument.
	  **/

	public static final  byte ATTR_POSITION_INDEX = 10;

	/**
	  * Sets the value of attribute "Position" in the target object.
	  * 'aPos' contains the value to set.
	  **/

	public final void setPosition(short aPos) { aPosition = aPos; }


	/**
	  * Gets the value of attribute "Position" in the target object.
	  * Note : This is not a read accessor. user should give is own 
	  * synchronization if need to read and write on the same time.
	  **/

	public final short getPosition() { return aPosition; }


	// Generated attributes for Argument

	/**
	  * The default value of the argument.
	  **/

	// Persistence attribute

	protected transient String aDefaultValue = "";
	/**
	  * The default value of the argument.
	  **/

	public static final byte ATTR_DEFAULT_VALUE_INDEX = 11;

	/**
	  * Sets the value of attribute "Default Value" in the target object.
	  * 'aValue' contains the value to set.
	  **/

	public final void setDefaultValue(String aValue) { 
	  // Null is stored as "", so finalEquals and writeObject can use aDefaultValue without a null
	  // check.
	  if (aValue == null) aDefaultValue = "";
          else aDefaultValue = aValue;
	}



	/**
	  * Gets the value of attribute "Default Value" in the target object.
	  * Note : This is not a read accessor. user should give is own 
	  * synchronization if need to read and write on the same time.
	  **/

	public final String getDefaultValue() { return aDefaultValue; }


	// Generated attributes for Argument

	/**
	  * Specifies if the parameter is in, out, return or inout. 
	  **/

	// Persistence attribute

	protected transient byte aKind = MIRArgumentType.UNSPECIFIED_MODE;
	/**
	  * Specifies if the parameter is in, out, return or inout. 
	  **/

	public static final byte ATTR_KIND_INDEX = 12;

	/**
	  * Sets the value of attribute "Kind" in the target object.
	  * 'aValue' contains the value to set.
	  **/

	public final void setKind(byte aValue) { aKind = aValue; }


	/**
	  * Gets the value of attribute "Kind" in the target object.
	  * Note : This is not a read accessor. user should give is own 
	  * synchronization if need to read and write on the same time.
	  **/

	public final byte getKind() { return aKind; }


	// Generated links for Argument

	public static final short LINK_OPERATION_ID = 3;

	// Persitency attribute

	static final byte LINK_OPERATION_FACTORY_TYPE = -1;

	/**
	  * Index of the links operation
	  **/

	public static final byte LINK_OPERATION_INDEX = 11;

	/**
	  * Adds a link from the argument to the operation.
	  **/

	public final boolean addOperation(MIROperation aTarget) {
		// The 14 is the slot in the operation's links that removeOperation clears, and the value
		// readObject passes to readUNLink. All three must stay equal.
		return addUNLink(LINK_OPERATION_INDEX, (byte) 14, (byte) 2, aTarget);
	}


	/**
	  * Returns the target object of a unique navigable link.
	  **/

	public final MIROperation getOperation() { return (MIROperation) links[LINK_OPERATION_INDEX]; }


	/**
	  * Removes the link from the argument to the operation.
	  **/

	public final boolean removeOperation() {
		// Returns false when no operation is linked, leaving both sides unchanged.
		if (links[LINK_OPERATION_INDEX] == null) return false;

		((MIRCollection) ((MIRObject) links[LINK_OPERATION_INDEX]).links[14]).remove(this);
		// Cleared only after the operation's collection is updated, because the target is reached
		// through this slot.
		links[LINK_OPERATION_INDEX] = null;

		return true;
	}

	public final static short LINK_TYPE_ID = 4;

	// Persitency attribute

	static final byte LINK_TYPE_FACTORY_TYPE = -1;

	/**
	  * Index for the link type
	  **/

	public static final byte LINK_TYPE_INDEX = 12;

	/**
	  * Adds a link from the argument to the type.
	  **/

	public final boolean addType(MIRType aTarget) {
		// The 13 must match the slot removeType clears on the type and the value used in
		// readObject.
		return addUNLink(LINK_TYPE_INDEX, (byte) 13, (byte) 4, aTarget);
	}


	/**
	  * Returns the target object of a unique navigable link.
	  **/

	public final MIRType getType() { return (MIRType) links[LINK_TYPE_INDEX]; }


	/**
	  * Removes the link from the argument to the type.
	  **/

	public final boolean removeType() {
		if (links[LINK_TYPE_INDEX] == null) return false;

		((MIRCollection) ((MIRObject) links[LINK_TYPE_INDEX]).links[13]).remove(this);
		links[LINK_TYPE_INDEX] = null;

		return true;
	}

	public final static short LINK_PARAMETERIZED_CLASS_ID = 5;

	// Persitency attribute

	static final byte LINK_PARAMETERIZED_CLASS_FACTORY_TYPE = -1;

	/**
	  * Index for the Parameterized class link
	  **/

	public static final byte LINK_PARAMETERIZED_CLASS_INDEX = 13;

	/**
	  * Adds a link from the argument to the parameterized class.
	  **/

	public final boolean addParameterizedClass(MIRClass aTarget) {
		// The 24 must match the slot removeParameterizedClass clears on the class and the value
		// used in readObject.
		return addUNLink(LINK_PARAMETERIZED_CLASS_INDEX, (byte) 24, (byte) 2, aTarget);
	}


	/**
	  * Returns the target object of a unique navigable link.
	  **/

	public final MIRClass getParameterizedClass() { return (MIRClass) links[LINK_PARAMETERIZED_CLASS_INDEX]; }


	/**
	  * Removes the link from the argument to the parameterized class.
	  **/

	public final boolean removeParameterizedClass() {
		if (links[LINK_PARAMETERIZED_CLASS_INDEX] == null) return false;

		((MIRCollection) ((MIRObject) links[LINK_PARAMETERIZED_CLASS_INDEX]).links[24]).remove(this);
		links[LINK_PARAMETERIZED_CLASS_INDEX] = null;

		return true;
	}

	// Constructors

	/**
	  * Initializes and sets all the attributes and links of the object.
	  **/

	public MIRArgument () { init(); }

	/**
	  * Initializes and sets all the attributes and links of the object
	   * to the same values as those in aSource object.
	   **/

	public MIRArgument (MIRArgument aSource) { init(); setFrom(aSource); }

	/**
	 * Copies the attributes through setFrom in the copy constructor.
	 */
	public Object clone() { return new MIRArgument(this); }

	/**
	  * Returns the element type
	  **/

	public short getElementType () { return 24; }

	/**
	  * Sets the attribute values and links of the object to the
	  * same value as those of the object passed in as parameter
	  **/

	public void setFrom(MIRObject aFromRef) {
		// Inherited state is copied first. The cast below throws ClassCastException if aFromRef is
		// not a MIRArgument.
		super.setFrom(aFromRef);
		MIRArgument aFrom = (MIRArgument)aFromRef;

		aPosition = aFrom.aPosition;
		aDefaultValue = aFrom.aDefaultValue;
		aKind = aFrom.aKind;
	}


	/**
	  * Attribute-based (shallow) equality test with 'aRef'.
	  **/
	final public boolean finalEquals(MIRArgument aRef) {
		// Null is never equal.
		if (aRef == null) return false;

		// equals() on aDefaultValue relies on it never being null, which setDefaultValue and
		// readObject both ensure.
		return aPosition == aRef.aPosition && 
			aDefaultValue.equals(aRef.aDefaultValue) && 
			aKind == aRef.aKind && 
			super.finalEquals(aRef);
	}

	/**
	 * A non-MIRArgument gives false through the caught ClassCastException. A null casts without
	 * error and is rejected by finalEquals.
	 */
	public boolean equals(Object o) {
		try {
			return finalEquals((MIRArgument)o);
		} catch (ClassCastException e) {
			return false;
		}
	}


	/**
	  * Validation of class specific consistency rules
	  **/

	boolean validateClass(int flags, Log log) {
		boolean aResult = super.validateClass(flags, log);

		// The type link is mandatory, while the operation and parameterized class links are
		// optional for validation.
		if (getType() == null) {
			MIRValidation.addError(log, this, "valid.ARGUMENT_TO_TYPE");
			aResult = false;
		}

		return aResult;
	}

	/**
	  * Meta data description of class MIRArgument
	  **/

	protected static MIRMetaClass metaClass =
		new MIRMetaClass(MIRModelObject.metaClass, (short) 24, false, 3, 3);

	static {
		// Attributes of class MIRArgument

		new MIRMetaAttribute(metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position", true, "java.lang.Short", null);
		// Kind names MIRArgumentType as its enumeration class, so its values must stay within that
		// type's items.
		new MIRMetaAttribute(metaClass, ATTR_DEFAULT_VALUE_INDEX, ATTR_DEFAULT_VALUE_ID, "DefaultValue", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_KIND_INDEX, ATTR_KIND_ID, "Kind", true, "java.lang.Byte", "MITI.sdk.MIRArgumentType");

		// Outgoing links of class MIRArgument

		new MIRMetaLink(metaClass, LINK_OPERATION_INDEX, LINK_OPERATION_ID, "" /* Route name */, true,
			(byte) 2, (byte) -1, (short) 23, 
			(short) 192);
		new MIRMetaLink(metaClass, LINK_TYPE_INDEX, LINK_TYPE_ID, "" /* Route name */, true,
			(byte) 0, (byte) -1, (short) 3, 
			(short) 248);
		new MIRMetaLink(metaClass, LINK_PARAMETERIZED_CLASS_INDEX, LINK_PARAMETERIZED_CLASS_ID, "Parameterized" /* Route name */, true,
			(byte) 2, (byte) -1, (short) 13, 
			(short) 39);

		// Runs after every attribute and link is registered. The metaClass field is declared above
		// this block, so it is initialized before the block runs.
		metaClass.init();
	}

	/**
	  * Access to the MetaClass object
	  **/

	static public MIRMetaClass staticGetMetaClass() { return metaClass; }
	
	 /**
	  * Access to the MetaClass object
	  **/

	public MIRMetaClass getMetaClass() { return metaClass; }

	/**
	  * Returns the displayed name of the element ("arg" followed by the position)
	  **/

	 public String getDisplayName() {
		 // Built from the position only, so an argument at position 2 shows as "arg2" whatever its
		 // name.
		 StringBuffer display = new StringBuffer(); 
		 display.append("arg");
		 display.append(this.getPosition());
		 return display.toString();
	}
	 
        public void resolvePlaceholder(MIRObject anObject) {
 	       super.resolvePlaceholder(anObject);
        }

	// -------------------------------------
	// Serialization I/O
	// -------------------------------------
        
	/**
	 * @serial Internal state serialization method - used by various Java IO
	 * Note that this class uses the standard Java writeObject method for serialization
	 **/
	
	private void writeObject(ObjectOutputStream aStream) throws IOException {
		// Each value is written with its ID so readObject can match it. Of the three links, only
		// the type link is written here.
		writeShort(aStream,ATTR_POSITION_ID, aPosition);
		writeString(aStream, ATTR_DEFAULT_VALUE_ID, aDefaultValue);
		writeByte(aStream, ATTR_KIND_ID, aKind);
		writeURLink(aStream, LINK_TYPE_ID, links[LINK_TYPE_INDEX]);
		// The -1 end marker must come last, because readObject loops until it reads -1.
		aStream.writeShort(-1);
	}
	
	/**
	 * @serial 
	 * Internal state de-serialization method
	 * Requires parsing a sequence of {attributeId, attributeValue} tuples until the end marker -1 is met
	**/
	
	private void readObject(ObjectInputStream aStream) throws IOException, ClassNotFoundException {
		// Field initializers do not run on deserialization, so a transient String would stay null
		// when no entry supplies it. aPosition and aKind fall back to 0, which is
		// UNSPECIFIED_MODE.
		aDefaultValue = "";
		
		short id = aStream.readShort();
		
		while (id != -1) {
			
			// The value type decides both how the value is read and whether the ID names a link or
			// an attribute.
			byte valueType = aStream.readByte();
			try {
			
			// IO types 14 and 15 denote links
			if (valueType == 14 || valueType == 15) {
				switch (id) {
					
					case LINK_OPERATION_ID :
						readUNLink(aStream, valueType, LINK_OPERATION_INDEX, (byte) 14, (byte) 2);	
			  			break;			
			  			
					case LINK_TYPE_ID :
						readUNLink(aStream, valueType, LINK_TYPE_INDEX, (byte) 13, (byte) 4);	
			  			break;			
			  			
					case LINK_PARAMETERIZED_CLASS_ID :
						readUNLink(aStream, valueType, LINK_PARAMETERIZED_CLASS_INDEX, (byte) 24, (byte) 2);	
			  			break;			
			  			
			  		default :
			  			// Unknown links are still consumed so the stream stays aligned on the next
			  			// ID.
			  			readVoid(aStream, valueType);
					break;							
				}
			}		  	
			else {
				switch (id) {
				
				case ATTR_POSITION_ID :
					// IO type 2 carries no value
					if (valueType != 2) aPosition = (short)readInteger(aStream, valueType);
					break;			
	
				case ATTR_DEFAULT_VALUE_ID :
					// IO type 12 carries no value
		  			if (valueType == 12) aDefaultValue = "";
		  			else aDefaultValue = readString(aStream, valueType);
			  		break;			
				  			
				case ATTR_KIND_ID :
					// Narrowed to byte, and not checked against MIRArgumentType's items.
					if (valueType != 2) aKind = (byte)readInteger(aStream, valueType);
					break;			
					
			  	default :
			  		// skip unknown entries
			  		readVoid(aStream, valueType);
				break;		
				}
			}
			} catch (ClassCastException e) {
			}
			// Also reached after a ClassCastException in an entry, which is ignored, and reading
			// goes on with the next ID.
			id = aStream.readShort();
		}
	}
}
