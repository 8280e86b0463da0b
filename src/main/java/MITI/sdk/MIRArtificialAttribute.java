package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** 
  * An artificially created attribute
  **/

public class MIRArtificialAttribute extends MIRAttribute {

	/**
	 * @serial
	 **/

	private static final long serialVersionUID = 8911830864055010857L;


	// Generated Constants

	/**
	  * Maximum number of attributes for a class
	  **/

	public static final byte nbAttributes = 18;

	/**
	  * Maximum number of navigable links for a class
	  **/

	public static final byte nbLinks = 25;


	// Constructors

	/**
	  * Initializes and sets all the attributes and links of the object.
	  **/

	public MIRArtificialAttribute () { init(); }

	/**
	  * Initializes and sets all the attributes and links of the object
	   * to the same values as those in aSource object.
	   **/

	public MIRArtificialAttribute (MIRArtificialAttribute aSource) { init(); setFrom(aSource); }

	/**
	 * Shares no state with the source; the copy constructor runs init() and then setFrom().
	 */
	public Object clone() { return new MIRArtificialAttribute(this); }

	/**
	  * Returns the element type
	  **/

	public short getElementType () { return 57; }


	/**
	 * The cast keeps equality within MIRArtificialAttribute, so a plain MIRAttribute with the same
	 * values is never equal to one.
	 */
	public boolean equals(Object o) {
		try {
			return finalEquals((MIRArtificialAttribute)o);
		} catch (ClassCastException e) {
			return false;
		}
	}


	/**
	  * Meta data description of class MIRArtificialAttribute
	  **/

	protected static MIRMetaClass metaClass =
		new MIRMetaClass(MIRAttribute.metaClass, (short) 57, false, 0, 0);


	static {  metaClass.init(); }

	/**
	  * Access to the MetaClass object
	  **/

	static public MIRMetaClass staticGetMetaClass() { return metaClass; }
	
	 /**
	  * Access to the MetaClass object
	  **/

	public MIRMetaClass getMetaClass() { return metaClass; }


        /**
         * Adds nothing to the inherited behaviour.
         */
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
		// The class declares no attributes or links of its own (its meta class is built with 0 and
		// 0), so only the end marker is written.
		aStream.writeShort(-1);
	}
	
	/**
	 * @serial 
	 * Internal state de-serialization method
	 * Requires parsing a sequence of {attributeId, attributeValue} tuples until the end marker -1 is met
	**/
	
	private void readObject(ObjectInputStream aStream) throws IOException, ClassNotFoundException {
		
		// Every entry is skipped, but each must still be consumed up to the -1 marker to keep the
		// stream aligned.
		short id = aStream.readShort();
		
		while (id != -1) {
			
			byte valueType = aStream.readByte();
			try {
			
			// IO types 14 and 15 denote links
			if (valueType == 14 || valueType == 15) {
				switch (id) {
					
			  	default :
			  		// skip unknown entries
			  		readVoid(aStream, valueType);
				break;	  	
				}
			}		  	
			else {
				switch (id) {
					
			  	default :
			  		// skip unknown entries
			  		readVoid(aStream, valueType);
				break;		
				}
			}
			} catch (ClassCastException e) {
			}
			id = aStream.readShort();
		}
	}
}
