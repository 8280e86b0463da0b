package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;

/**
   Represents a note attached to an element.
 */
public class MIRNote extends MIRObject
{
/**
This is a default constructor.
*/
	public MIRNote()
	{
		init();
	}

/**
This is an internal copy constructor.
*/
	public MIRNote(MIRNote theObject)
	{
		// init runs first so that setFrom overwrites its defaults with the copied values.
		init();
		setFrom(theObject);
	}

/**
This method creates a new MIRObject that is an exact copy of this object.
@return 
	A MIRObject whose data content is equal to this object.
*/
	public Object clone()
	{
		return (Object)new MIRNote(this);
	}


	/**
	 * Returns the type of MIRElement this class represents.
	 * @return the short constant value representing the type of element.
	 */
	public short getElementType()
	{
		// Matches the id of 1 given to metaClass below.
		return  1;
	}


/**
This method copies an object to this.
@param theObject 
	Object to copy in this object.
*/
	public void setFrom(MIRObject theObject)
	{
		super.setFrom(theObject);
		// Throws ClassCastException if theObject is not a MIRNote.
		aValue = ((MIRNote)theObject).aValue;
		aPosition = ((MIRNote)theObject).aPosition;
	}

/**
This method tests the equality of this object with another object.
@param theOther 
	Object to test equality with.
@return 
	True if the two objects have the same content.	False otherwise.
*/
	public final boolean finalEquals(MIRNote theOther)
	{
		if(theOther == null)
			return false;
		// aValue is never null, because setValue, readObject and the initializer all store an
		// empty string in place of null.
		return (aValue.equals(theOther.aValue) && aPosition == theOther.aPosition  && super.finalEquals(theOther));
	}

/**
This method tests the equality of this object with another object.
@param theOther 
	Object to test equality with.
@return 
	True if the two objects have the same type and content.	False otherwise.
*/
	public boolean equals(Object theOther)
	{
		try
		{
			return finalEquals((MIRNote)theOther);
		}
		catch(ClassCastException e)
		{
		}
		return false;
	}

/**
Contains the number of meta_attributes in class MIRNote.
*/
	public final static byte nbAttributes = 5;

/**
Contains the number of links in class MIRNote.
*/
public final static byte nbLinks = 1;

/**
Special values meta_attribute value identifier "Value".
*/
	public final static short ATTR_VALUE_ID = 110; 

/**
Special values meta_attribute value index "Value".
*/
	public final static byte ATTR_VALUE_INDEX = 3; 

/** Variable that stores the value of the meta_attribute Value. */
	protected transient String aValue = "";

/**
This method sets the value of the Value meta_attribute.
@param theValue 
	New value of the meta_attribute.
*/
	public final void setValue (String theValue)
	{
		// Null is stored as an empty string so that getValue never returns null and finalEquals
		// can call equals on it directly.
		if(theValue == null)
			aValue = "";
		else
			aValue = theValue;
	}

/**
This method returns the value of the Value meta_attribute.
@return 
	The value of the meta_attribute.
*/
	public final String getValue()
	{
		return aValue;
	}

	/** Special values meta_attribute value identifier "Position". */
	public final static short ATTR_POSITION_ID = 109; 

	/** Special values meta_attribute value index "Position". */
	public final static byte ATTR_POSITION_INDEX = 4; 

	/** Variable that stores the value of the meta_attribute Position. */
	protected transient short  aPosition = 0;

	/**
	 * This method sets the value of the Position meta_attribute.
	 * @param theValue New value of the meta_attribute.
	 */
	public final void  setPosition (short  theValue){
		aPosition = theValue;
	}

	/**
	 * This method returns the value of the Position meta_attribute.
	 * @return The value of the meta_attribute.
	 */
	public final  short  getPosition(){
		return aPosition;
	}


	/** aElement link factory type. */
	final static byte LINK_ELEMENT_FACTORY_TYPE = -1;

	/** aElement link id. */
	final public static short LINK_ELEMENT_ID = 191;  

	/** aElement link index. */
	final public static byte LINK_ELEMENT_INDEX = 0;  

	/**
	 * This method sets the data required to identify the aElement data member.
	 * @param aElement The value of the link.
	 * @return True if the relationship was successfully established
	 */
	public final boolean addElement(MIRElement  aElement){
		return addUNLink(LINK_ELEMENT_INDEX, (byte)0, (byte)4, aElement);
	}

	/**
	 * This method returns the aElement value.
	 * @return The link aElement.
	 */
	public final  MIRElement  getElement(){
		return (MIRElement)links[LINK_ELEMENT_INDEX];
	}

	/**
	 * This method removes the  aElement link.
	 * @return	True if the unlink was successfully performed.
	 */
	public final boolean removeElement(){
		if(links[LINK_ELEMENT_INDEX] == null)
			return false;
		((MIRCollection)((MIRObject)links[LINK_ELEMENT_INDEX]).links[0]).remove(this);
		links[LINK_ELEMENT_INDEX] = null;
		return true;
	}


/** Specific meta_attribute for this class. */ 
	static protected MIRMetaClass metaClass = new MIRMetaClass( 
		MIRObject.metaClass, 
			(short)1, 
			false, 
			2, 
			1);

	static 
	{
		new MIRMetaAttribute(
				metaClass,
				MIRNote.ATTR_VALUE_INDEX,
				MIRNote.ATTR_VALUE_ID,
				"Value", //name
				true, 
				"java.lang.String", 
				null);
				
		new MIRMetaAttribute(
				metaClass,
				MIRNote.ATTR_POSITION_INDEX,
				MIRNote.ATTR_POSITION_ID,
				"Position", //name
				true, 
				"java.lang.Short", 
				null);
				

		new MIRMetaLink(
				metaClass,
				LINK_ELEMENT_INDEX,
				LINK_ELEMENT_ID,
				"", // name
				true, //aggregation
				(byte)2, //direction
				LINK_ELEMENT_FACTORY_TYPE, // type or MIR_VOID
				(short)0, // Index of the attribute used as the name of the linked object (-1 for no name)
				(short)102); // Inverse link identifier or NO_INVERSE
		
		// Runs after both attributes and the link have been registered against metaClass.
		metaClass.init();
	}

/**
This method gets the meta_class of the object.
@return 
	The object's meta_class.
*/
	public static MIRMetaClass staticGetMetaClass()
	{
		return metaClass;
	}

/**
This method gets the meta_class of the object.
@see #staticGetMetaClass.
@return 
	The object's meta_class.
*/
	public MIRMetaClass getMetaClass()
	{
		return metaClass;
	}


/**
   This inner class creates a collection of MIRNote ordered by position + name + uuid.
   This is the normal order for notes of an element.
*/
	public static class ByPosition extends MIRTree
	{
		/**
		   Void constructor of the inner class. Creates an empty collection.
		*/
		public ByPosition()
		{}

		/**
		   Constructor of the inner class. It creates a first level copy of another inner collection. Should be called by clone.
		   @param theByPosition Collection to duplicate.
		   @see MIRNote.ByPosition#clone()
		*/
		public ByPosition(ByPosition theByPosition)
		{
			super(theByPosition);
		}

		/**
		   Constructor for creating an inner collection from another collection of contained objects. 
		   Can be called by passing a complete MIRCollection.
		   @param theCollection Collection of contained objects to copy in this collection.
		*/
		public ByPosition(Collection theCollection)
		{
			// Every element must be a MIRNote, otherwise compare throws ClassCastException. The
			// resulting order comes from compare, not from the source collection.
			this();
			java.util.Iterator i = theCollection.iterator();
			while(i.hasNext())
				this.add(i.next());
		}

		/**
		   This method clones this inner collection.
		   Objects are not duplicated.
		   @return Clone of this inner collection.
		*/
		  public Object clone()
		{
			// Shallow copy: the clone holds the same MIRNote instances.
			return (Object)new ByPosition(this);
		}

		/**
		   This method compares two objects using their key.
		   @param o1 Compared object.
		   @param o2 Compared object.
		   @return a negative value if o1 < o2; 0 if o1 = o2; a positive value if o1 > o2.
		*/
		  public int compare(Object o1, Object o2)
		{
			MIRNote  t1 = (MIRNote )o1;
			MIRNote  t2 = (MIRNote )o2;
			// Both shorts are widened to int before subtracting, so the difference cannot
			// overflow: 32767 - (-32768) gives 65535.
			int tmpInt = ((t1.getPosition()) - (t2.getPosition()));
			if(tmpInt != 0)
				return tmpInt;	
			tmpInt = t1.getName().compareTo(t2.getName());
			if(tmpInt != 0)
				return tmpInt;	
			// When position and name tie, the UUID decides, so two notes compare equal only if
			// their UUIDs are equal too. The result is always -1, 0 or +1.
			return (((MIRObject)o1).getUUID() < ((MIRObject)o2).getUUID() ? -1 : (((MIRObject)o1).getUUID() == ((MIRObject)o2).getUUID() ? 0 : +1) );
		}

	/**
		   This method compares an object with an object key.
		   @param o First object used for the comparison.
		   @param key Second object used as a key.
		   @return o.getPosition() - key.
		*/
		  public int compareToKey(Object o,Object key)
		{
		MIRNote  t = (MIRNote )o;
			// The key must be a Number and is narrowed to short first, so a key of 40000 is
			// compared as -25536.
			return ((Number)t.getPosition()).shortValue() - ((Number)key).shortValue();
		}
	}

	/**
   This method resolve all internal references of the object from the given object.
	@param theObject object containing the references to resolve.
*/
	public void resolvePlaceholder(MIRObject theObject)
	{
		super.resolvePlaceholder(theObject);
	}

/** Serialized object version identifier */
	private static final long serialVersionUID = 8911830864055010801L;

	/**
   This method writes the class to an objectOutputStream.
	@param theStream output stream to use for serialisation.
	@exception IOException raised by the used I/O methods.
*/
	private void writeObject(ObjectOutputStream theStream) throws IOException
	{
		// Each attribute is written as a tagged entry keyed by its id. The -1 terminator is what
		// stops the read loop in readObject.
		writeString(theStream, MIRNote.ATTR_VALUE_ID, aValue);		
		writeShort(theStream, MIRNote.ATTR_POSITION_ID, aPosition);
		theStream.writeShort(-1); // end identifier
	}

	/**
   This method reads the class from an objectInputStream.
	@param theStream input stream to use for serialisation.
	@exception IOException raised by the used I/O methods.
	@exception ClassNotFoundException raised by the used I/O methods.
*/
	private void readObject(ObjectInputStream theStream) throws IOException, ClassNotFoundException
	{
		// Transient fields start out null during deserialization because field initializers do not
		// run, so this restores the rule that aValue is never null when the stream has no Value
		// entry.
		aValue = ""; // default object value 


  	short id=theStream.readShort();
		while (id != -1) // end identifier
		{
			// Each entry is an id, a type byte and a payload. Unknown ids are consumed by readVoid
			// so that the next readShort lands on the next id.
			byte valueType = theStream.readByte();
			// If a ClassCastException is thrown, only this entry is dropped and reading continues
			// with the next id.
			try
			{
				// types 14 and 15 are references
				if(valueType == 14 || valueType == 15)
				{
					switch(id)
					{
						case MIRNote.LINK_ELEMENT_ID : 
							readUNLink(theStream, valueType, MIRNote.LINK_ELEMENT_INDEX, (byte)0, (byte)4);							
							break;
					
					default:
						readVoid(theStream, valueType); 
					}
				}
				else
				{
					switch(id)
					{
						case MIRNote.ATTR_VALUE_ID : 

								// Value type 12 leaves the empty default in place.
								if(valueType == 12)
									aValue = ""; // Default value
								else
									aValue = readString(theStream, valueType);
								break;
	
						case MIRNote.ATTR_POSITION_ID : 

								// Value type 2 leaves the position at its current value. Any other
								// type is read as an integer and narrowed to short.
								if(valueType != 2)
									aPosition= (short)readInteger(theStream, valueType);
								break;
	

							default:
								readVoid(theStream, valueType); 
					}
				}
			}
			catch(ClassCastException e)
			{}
			// read next key
			id=theStream.readShort();
		}
	}
}
