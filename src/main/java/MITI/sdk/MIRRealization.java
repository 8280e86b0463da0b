package MITI.sdk;


import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Definition for class 'Realization'
 * 
 */
public class MIRRealization extends MIRRelationship
{
	public static final byte nbAttributes = 10;
	public static final byte nbLinks = 15;

	/**
	 * Default constructor
	 */
	public MIRRealization()
	{
		super();
		init();
	}

	/**
	 * Copy constructor. Used by the clone method
	 * 
	 * @param aMIRRealization
	 *            a MIRRealization instance whose attributes and links are copied
	 */
	public MIRRealization(MIRRealization aMIRRealization)
	{
		init();
		setFrom(aMIRRealization);
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	public Object clone()
	{
		return new MIRRealization(this);
	}

	public short getElementType()
	{
		return 41;
	}

	public boolean equals(Object anObject)
	{
		try
		{
			// Any object that is not a MIRRealization makes this cast throw, which yields false
			// below.
			return finalEquals((MIRRealization) anObject);
		} catch (ClassCastException e)
		{}
		return false;
	}

	public final static short LINK_REALIZATION_CLASS_ID = 224;
	/**
	 * Both indexes are derived from nbLinks, giving 15 - 2 = 13 and 15 - 1 = 14, the last two
	 * slots. Changing nbLinks moves them, so it must stay the full link count.
	 */
	public final static byte LINK_REALIZATION_CLASS_INDEX = nbLinks - 2;
	static final byte LINK_REALIZATION_CLASS_FACTORY_TYPE = -1;

	/**
	 * Gets the MIRClass playing the role of RealizationClass for this MIRRealization instance.
	 * 
	 * @return : a MIRClass or null if the realization class is not set.
	 */
	public final MIRClass getRealizationClass()
	{
		return (MIRClass) links[LINK_REALIZATION_CLASS_INDEX];
	}

	public final static short LINK_SPECIFICATION_CLASS_ID = 225;
	public final static byte LINK_SPECIFICATION_CLASS_INDEX = nbLinks - 1;
	static final byte LINK_SPECIFICATION_CLASS_FACTORY_TYPE = -1;

	/**
	 * Gets the MIRClass playing the role of SpecificationClass for this MIRRealization instance.
	 * 
	 * @return : a MIRClass or null if the specification class is not set.
	 */
	public final MIRClass getSpecificationClass()
	{
		return (MIRClass) links[LINK_SPECIFICATION_CLASS_INDEX];
	}

	/**
	 * The MIRMetaClass describes an Realization model element in the MIR model.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRRelationship.metaClass, (short) 41, false, 0, 2);
	private static final long serialVersionUID = 8911830864055010841L;

	static
	{

		// The index and ID passed here are the same constants readObject matches, so they must
		// change together.
		new MIRMetaLink(metaClass, LINK_REALIZATION_CLASS_INDEX, LINK_REALIZATION_CLASS_ID, "Realization", true, (byte) 1,
				MIRRealization.LINK_REALIZATION_CLASS_FACTORY_TYPE, (short) 13, (short) 44);
		new MIRMetaLink(metaClass, LINK_SPECIFICATION_CLASS_INDEX, LINK_SPECIFICATION_CLASS_ID, "Specification", true, (byte) 1,
				MIRRealization.LINK_SPECIFICATION_CLASS_FACTORY_TYPE, (short) 13, (short) 47);

		// init runs only after both meta links are registered.
		metaClass.init();
	}

	/**
	 * This method will be called to obtain the MIRMetaClass instance describing the Realization element.
	 * <p>
	 * 
	 * @return MIRMetaClass instance
	 */
	public static MIRMetaClass staticGetMetaClass()
	{
		return metaClass;
	}

	/**
	 * This method will be called to obtain the MIRMetaClass instance describing the instance.
	 * <p>
	 * 
	 * @return MIRMetaClass instance
	 */
	public MIRMetaClass getMetaClass()
	{
		return metaClass;
	}

	public void resolvePlaceholder(MIRObject placeholder)
	{
		super.resolvePlaceholder(placeholder);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// Only the terminator is written. readObject still accepts both class links if a stream
		// carries them.
		oos.writeShort(-1);
	}

	/**
	 * Private deserialization method to loader class.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		// Entries repeat as a short ID, a value type byte and a value until ID -1.
		short id = ois.readShort();
		while (id != -1)
		{
			byte valueType = ois.readByte();

			try
			{
				// value types 14 and 15 carry links, all others attributes
				if (valueType == 14 || valueType == 15)
					switch (id)
					{
						case LINK_REALIZATION_CLASS_ID:
							// The back reference on the MIRClass side goes to
							// MIRClass.LINK_REALIZATION_INDEX, and for the specification link to
							// LINK_SPECIFICATION_OF_REALIZATION_INDEX.
							readUNLink(ois, valueType, LINK_REALIZATION_CLASS_INDEX, MIRClass.LINK_REALIZATION_INDEX,
									MIRClass.LINK_REALIZATION_FACTORY_TYPE);
						break;
						case LINK_SPECIFICATION_CLASS_ID:
							readUNLink(ois, valueType, LINK_SPECIFICATION_CLASS_INDEX, MIRClass.LINK_SPECIFICATION_OF_REALIZATION_INDEX,
									MIRClass.LINK_SPECIFICATION_OF_REALIZATION_FACTORY_TYPE);
						break;
						default:
							// readVoid consumes entries with unknown IDs so the next readShort
							// lands on an ID.
							readVoid(ois, valueType);
						break;
					}
				else
					switch (id)
					{
						default:
							readVoid(ois, valueType);
						break;
					}
			} catch (ClassCastException e)
			{}

			// Reading continues after a ClassCastException swallowed above.
			id = ois.readShort();
		}
	}
}
