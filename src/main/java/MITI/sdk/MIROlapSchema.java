package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
   Represents an OLAP schema.
 */
public class MIROlapSchema extends MIRDataPackage
{
/**
This is a default constructor.
*/
	public MIROlapSchema()
	{
		init();
	}

/**
This is an internal copy constructor.
*/
	public MIROlapSchema(MIROlapSchema theObject)
	{
		// init runs before setFrom so the copied values replace the defaults.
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
		return (Object)new MIROlapSchema(this);
	}


	/**
	 * Returns the type of MIRElement this class represents.
	 * @return the short constant value representing the type of element.
	 */
	public short getElementType()
	{
		// Matches the id of 140 given to metaClass below.
		return  140;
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
			// Relies on the inherited finalEquals. A null argument passes the cast, so the result
			// for null depends on that method. Any other type returns false.
			return finalEquals((MIROlapSchema)theOther);
		}
		catch(ClassCastException e)
		{
		}
		return false;
	}

/**
Contains the number of meta_attributes in class MIROlapSchema.
*/
	public final static byte nbAttributes = 11;

/**
Contains the number of links in class MIROlapSchema.
*/
public final static byte nbLinks = 14;


/** Specific meta_attribute for this class. */ 
	static protected MIRMetaClass metaClass = new MIRMetaClass( 
		MIRDataPackage.metaClass, 
			(short)140, 
			false, 
			0, 
			0);

	/**
	 * No meta-attributes or meta-links are registered here, so init runs on a meta class with only
	 * inherited members.
	 */
	static 
	{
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
   This method resolve all internal references of the object from the given object.
	@param theObject object containing the references to resolve.
*/
	public void resolvePlaceholder(MIRObject theObject)
	{
		super.resolvePlaceholder(theObject);
	}

/** Serialized object version identifier */
	private static final long serialVersionUID = 8911830864055010940L;

	/**
   This method writes the class to an objectOutputStream.
	@param theStream output stream to use for serialisation.
	@exception IOException raised by the used I/O methods.
*/
	private void writeObject(ObjectOutputStream theStream) throws IOException
	{
		
		// Only the terminator is written, because this class adds no attributes or links of its
		// own. readObject still requires it to end its loop.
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
		

  	// Every entry, reference or not, goes to readVoid, so a stream carrying ids this class does
  	// not know is still read through to the -1 terminator.
  	short id=theStream.readShort();
		while (id != -1) // end identifier
		{
			byte valueType = theStream.readByte();
			try
			{
				// types 14 and 15 are references
				if(valueType == 14 || valueType == 15)
				{
					switch(id)
					{
					
					default:
						readVoid(theStream, valueType); 
					}
				}
				else
				{
					switch(id)
					{
						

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
