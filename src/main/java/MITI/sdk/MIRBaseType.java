package MITI.sdk;

import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

/**
 * Base type whose attribute getters return fixed defaults and whose typeValue collection is always
 * empty.
 */
public class MIRBaseType extends MIRConcreteType
{
	public static final byte nbAttributes = 13;
	public static final byte nbLinks = 19;

	// Constructors
	public MIRBaseType()
	{
		super();
		init();
	}

	public MIRBaseType(MIRBaseType otherBaseType)
	{
		super();
		init();
		setFrom(otherBaseType);
	}

	public Object clone()
	{
		return new MIRBaseType(this);
	}

	public short getElementType()
	{
		return 4;
	}

	public boolean equals(Object otherObject)
	{
		try
		{
			// Arguments of any other class fail the cast and compare unequal.
			return finalEquals((MIRBaseType) otherObject);
		}
		catch (ClassCastException e)
		{
			return false;
		}
	}

	/**
	 * Getter for attribute 'initialValue'.
	 */
	public String getInitialValue()
	{
		// Always empty here, like the other string attributes of this type.
		return "";
	}

	/**
	 * Getter for attribute 'lowerBound'.
	 */
	public String getLowerBound()
	{
		return "";
	}

	/**
	 * Getter for attribute 'upperBound'.
	 */
	public String getUpperBound()
	{
		return "";
	}

	/**
	 * Getter for attribute 'userDefined'.
	 */
	public boolean getUserDefined()
	{
		// Always false, as is getUserDataType.
		return false;
	}

	/**
	 * Getter for attribute 'userDataType'.
	 */
	public boolean getUserDataType()
	{
		return false;
	}

	/**
	 * Getter for attribute 'nativeDataType'.
	 */
	public String getNativeDataType()
	{
		return "";
	}

	/**
	 * Getter for attribute 'nativeLogicalDataType'.
	 */
	public String getNativeLogicalDataType()
	{
		return "";
	}

	/**
	 * Returns the number of typeValue objects contained in the typeValue collection.
	 */
	public int getTypeValueCount()
	{
		// The typeValue collection is always empty: count 0, contains false, lookup null.
		return 0;
	}

	/**
	 * Tests whether the typeValue collection contains the specified object.
	 */
	public boolean containsTypeValue(MIRTypeValue otherObject)
	{
		return false;
	}

	/**
	 * Returns the object from the typeValue collection based on the value of its name attribute.
	 */
	public MIRTypeValue getTypeValue(String name)
	{
		return null;
	}

	/**
	 * Return an iterator on the typeValue collection.
	 */
	public MIRIterator getTypeValueIterator()
	{
		// Yields no elements, so callers can loop without a null check.
		return new MIRNullIterator(null);
	}

	/**
	 * Return a ByPosition object for the typeValue collection.
	 */
	public MIRTypeValue.ByPosition getTypeValueByPosition()
	{
		// A new ByPosition object is returned on every call.
		return new MIRTypeValue.ByPosition();
	}

	//--------------------------------------------------------------------------------
	// Meta-data for this class
	//--------------------------------------------------------------------------------
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRConcreteType.metaClass, (short) 4, false, 0, 0);

	static
	{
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

	public void resolvePlaceholder(MIRObject otherObject)
	{
		super.resolvePlaceholder(otherObject);
	}

	//--------------------------------------------------------------------------------
	// Java Serializable stuff
	//--------------------------------------------------------------------------------
	private static final long serialVersionUID = 8911830864055010804L;

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		// Only the -1 end marker is written; this class serializes no fields of its own.
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		short id = in.readShort();
		// Entries are consumed until -1, and every value is discarded through readVoid.
		while ((id) != -1)
		{
			byte valueType = in.readByte();
			try
			{
				switch (valueType)
				{
					case 14 :
					case 15 :
						switch (id)
						{
							default :
								readVoid(in, valueType);
						}
						break;
					default :
						switch (id)
						{
							default :
								readVoid(in, valueType);
						}
						break;
				}
			}
			catch (ClassCastException e)
			{
				// values of an unexpected type are skipped
			}
			id = in.readShort();
		}
	}
}
