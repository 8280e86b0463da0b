package MITI.sdk;

import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Definition for class 'Dependency'
 * 
 */
public class MIRDependency extends MIRRelationship
{
	/**
	 * Own links take the last two slots: client at 13 and supplier at 14.
	 */
	public static final byte nbAttributes = 10;
	public static final byte nbLinks = 15;

	/**
	 * Default constructor
	 */
	public MIRDependency()
	{
		super();
		init();
	}

	/**
	 * Copy constructor. Used by the clone method
	 * 
	 * @param aMIRDependency
	 *            a MIRDependency instance whose attributes and links are copied
	 */
	public MIRDependency(MIRDependency aMIRDependency)
	{
		init();
		setFrom(aMIRDependency);
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	public Object clone()
	{
		return new MIRDependency(this);
	}

	public short getElementType()
	{
		// Matches the element type given to the metaclass below.
		return 40;
	}

	public boolean equals(Object anObject)
	{
		try
		{
			// This class declares no finalEquals, so the inherited comparison decides equality.
			return finalEquals((MIRDependency) anObject);
		} catch (ClassCastException e)
		{}
		return false;
	}

	public final static short LINK_CLIENT_CLASS_ID = 82;
	public final static byte LINK_CLIENT_CLASS_INDEX = nbLinks - 2;
	static final byte LINK_CLIENT_CLASS_FACTORY_TYPE = -1;
	/**
	 * Call this method to assign a MIRClass instance (parameter) as the ClientClass of this MIRDependency instance.
	 * <p>
	 * Bi-directional link between this MIRDependency instance and parameter 'anClass' is updated.
	 * 
	 * @param anClass
	 *            an MIRClass instance serving the role of ClientClass
	 */
	public final boolean addClientClass(final MIRClass anClass)
	{
		// 29 is the index of the client dependency link on MIRClass
		return addUNLink(LINK_CLIENT_CLASS_INDEX, (byte) 29, (byte) 0, anClass);
	}

	/**
	 * Gets the MIRClass playing the role of ClientClass for this MIRDependency instance.
	 * 
	 * @return : a MIRClass or null if the client class is not set.
	 */
	public final MIRClass getClientClass()
	{
		return (MIRClass) links[LINK_CLIENT_CLASS_INDEX];
	}

	/**
	 * Remove the MIRClass ClientClass belonging to this MIRDependency instance. Bi-directional link between this MIRDependency instance and ClientClass
	 * (MIRClass instance) is removed.
	 * 
	 * @return true if ClientClass was removed
	 */
	public final boolean removeClientClass()
	{
		// An unset client gives false. Otherwise this dependency is taken out of the client
		// class's slot 29 before the forward slot is cleared, keeping both ends consistent.
		if (links[LINK_CLIENT_CLASS_INDEX] == null)
			return false;

		((MIRCollection) ((MIRObject) links[LINK_CLIENT_CLASS_INDEX]).links[29]).remove(this);
		links[LINK_CLIENT_CLASS_INDEX] = null;
		return true;
	}

	public final static short LINK_SUPPLIER_CLASS_ID = 83;
	public final static byte LINK_SUPPLIER_CLASS_INDEX = nbLinks - 1;
	static final byte LINK_SUPPLIER_CLASS_FACTORY_TYPE = -1;
	/**
	 * Call this method to assign a MIRClass instance (parameter) as the SupplierClass of this MIRDependency instance.
	 * <p>
	 * Bi-directional link between this MIRDependency instance and parameter 'anClass' is updated.
	 * 
	 * @param anClass
	 *            an MIRClass instance serving the role of SupplierClass
	 */
	public final boolean addSupplierClass(final MIRClass anClass)
	{
		// 30 is the index of the supplier dependency link on MIRClass
		return addUNLink(LINK_SUPPLIER_CLASS_INDEX, (byte) 30, (byte) 0, anClass);
	}

	/**
	 * Gets the MIRClass playing the role of SupplierClass for this MIRDependency instance.
	 * 
	 * @return : a MIRClass or null if the supplier class is not set.
	 */
	public final MIRClass getSupplierClass()
	{
		return (MIRClass) links[LINK_SUPPLIER_CLASS_INDEX];
	}

	/**
	 * Remove the MIRClass SupplierClass belonging to this MIRDependency instance. Bi-directional link between this MIRDependency instance and
	 * SupplierClass (MIRClass instance) is removed.
	 * 
	 * @return true if SupplierClass was removed
	 */
	public final boolean removeSupplierClass()
	{
		// Same as removeClientClass, using the supplier class's slot 30.
		if (links[LINK_SUPPLIER_CLASS_INDEX] == null)
			return false;

		((MIRCollection) ((MIRObject) links[LINK_SUPPLIER_CLASS_INDEX]).links[30]).remove(this);
		links[LINK_SUPPLIER_CLASS_INDEX] = null;
		return true;
	}

	/**
	 * The MIRMetaClass describes an Dependency model element in the MIR model.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRRelationship.metaClass, (short) 40, false, 0, 2);
	private static final long serialVersionUID = 8911830864055010840L;

	static
	{

		new MIRMetaLink(metaClass, LINK_CLIENT_CLASS_INDEX, LINK_CLIENT_CLASS_ID, "Client", true, (byte) 1,
				MIRDependency.LINK_CLIENT_CLASS_FACTORY_TYPE, (short) 13, (short) 45);
		new MIRMetaLink(metaClass, LINK_SUPPLIER_CLASS_INDEX, LINK_SUPPLIER_CLASS_ID, "Supplier", true, (byte) 1,
				MIRDependency.LINK_SUPPLIER_CLASS_FACTORY_TYPE, (short) 13, (short) 46);

		// Runs after both links are registered so init() sees them.
		metaClass.init();
	}

	/**
	 * This method will be called to obtain the MIRMetaClass instance describing the Dependency element.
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

	/**
	 * Builds the display name as the supplier class name and the client class name joined by an underscore.
	 */
	public String getDisplayName()
	{
		// 30 is only the starting capacity; longer names make the buffer grow.
		StringBuffer buffer = new StringBuffer(30);
		if (getSupplierClass() != null)
			buffer.append(getSupplierClass().getName());
		// The underscore is always written. For example, supplier "Order" and client "Invoice"
		// give "Order_Invoice", no supplier gives "_Invoice", and neither gives "_".
		buffer.append("_");
		if (getClientClass() != null)
			buffer.append(getClientClass().getName());
		return buffer.toString();
	}

	public void resolvePlaceholder(MIRObject placeholder)
	{
		super.resolvePlaceholder(placeholder);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// Only the end marker is written, so reading data written here ends the loop at once.
		oos.writeShort(-1);
	}

	/**
	 * Private deserialization method to loader class.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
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
						case LINK_CLIENT_CLASS_ID:
							// Reverse indexes 29 and 30 match those used by addClientClass and
							// addSupplierClass.
							readUNLink(ois, valueType, LINK_CLIENT_CLASS_INDEX, (byte) 29,
									(byte) 0);
						break;
						case LINK_SUPPLIER_CLASS_ID:
							readUNLink(ois, valueType, LINK_SUPPLIER_CLASS_INDEX, (byte) 30,
									(byte) 0);
						break;
						default:
							readVoid(ois, valueType);
						break;
					}
				else
					switch (id)
					{
						// This class has no attributes of its own, so every attribute record is
						// skipped.
						default:
							readVoid(ois, valueType);
						break;
					}
			} catch (ClassCastException e)
			{}

			// Records dropped through the empty catch leave the loop on the next id.
			id = ois.readShort();
		}
	}
}
