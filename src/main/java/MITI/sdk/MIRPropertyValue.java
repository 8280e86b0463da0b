package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Comparator;

/**
 * The abstract MIR element that defines a property value.
 * Contains the value and position of a property, linked to its property type and element.
 */
public class	MIRPropertyValue
			extends MIRObject
{
	private static final long serialVersionUID = 8911830864055010871L;

	/**
	 * Attribute indices run up to ATTR_POSITION_INDEX 4, so the count is 4 + 1 = 5.
	 */
	public  static final byte	nbAttributes	= 5;
	/**
	 * Link indices are 0 and 1, so there are 2 links.
	 */
	public  static final byte	nbLinks			= 2;


	/**
	 * Creates a new empty MIRPropertyValue.
	 * <p>All attributes are set to default value. MIRLink are set to null.
	 */
	public	MIRPropertyValue()
	{
		super();
		init();
	}

	/**
	 * Creates and initialize a MIRPropertyValue.
	 * <p>Deep clone mechanism.
	 */
	public	MIRPropertyValue(MIRPropertyValue from)
	{
		super();
		init();
		setFrom(from);
	}

	/**
	 * Clone this MIRPropertyValue.
	 * <p>Deep clone mechanism.
	 */
	public Object	clone()
	{
		return new MIRPropertyValue(this);
	}

	/**
	 * Return the type of the MIRPropertyValue.
	 */
	public short	getElementType()
	{
		// Must match the metaclass type below and the (short)71 target in MIRPropertyType's
		// InstanciatedPropertyValue meta link.
		return 71;
	}

	/**
	 * Initialize this with the specified element (deep).
	 * <p>Both elements remain two different objects.
	 */
	public void	setFrom(MIRObject from)
	{
		super.setFrom(from);
		aValue			= ((MIRPropertyValue)from).aValue;
		aPosition		= ((MIRPropertyValue)from).aPosition;
	}

	/**
	 * Compares this specified MIRPropertyValue with this property value (deep).
	 * @param cmp the property value to compare.
	 * @return {@code true} if the element contents are the same
	 * {@code false} otherwise
	 */
	public final boolean	finalEquals(MIRPropertyValue cmp)
	{
		if (cmp == null) return false;
		// aValue is never null: setValue maps null to "", and readObject resets it.
		return aValue.equals(cmp.aValue)
			&& aPosition == cmp.aPosition
			&& super.finalEquals(cmp);
	}

	public boolean	equals(Object cmp)
	{
		try
		{
			return finalEquals((MIRPropertyValue)cmp);
		}
		catch(ClassCastException cmpcastx)
		{
			return false;
		}
	}


	// Attribute Value
	protected transient String		aValue = "";
	public static final short		ATTR_VALUE_ID	= 145;
	public static final byte		ATTR_VALUE_INDEX	= 3;
	/**This method sets the String field {@code Value}.*/
	public final void	setValue(String newVal){ if(newVal == null) aValue = ""; else aValue = newVal; }
	/**This method gets the String field {@code Value}.*/
	public final String	getValue(){ return aValue; }

	// Attribute Position
	protected transient short		aPosition = 0;
	public static final short		ATTR_POSITION_ID	= 144;
	public static final byte		ATTR_POSITION_INDEX	= 4;
	/**This method sets the Short field {@code Position}.*/
	public final void	setPosition(short newVal){ aPosition = newVal; }
	/**This method gets the Short field {@code Position}.*/
	public final short	getPosition(){ return aPosition; }

	// Link PropertyType
	static final byte					LINK_PROPERTY_TYPE_FACTORY_TYPE = -1;
	public static final short			LINK_PROPERTY_TYPE_ID = 222;
	public static final byte			LINK_PROPERTY_TYPE_INDEX = 0;
	/**This method establish a link from this MIRPropertyValue to the specified MIRPropertyType.*/
	public final boolean	addPropertyType(MIRPropertyType target)
	{
		// Same slot pair as MIRPropertyType.addInstanciatedPropertyValue, so linking from either
		// side gives the same result.
		return addUNLink(LINK_PROPERTY_TYPE_INDEX, MIRPropertyType.LINK_INSTANCIATED_PROPERTY_VALUE_INDEX, (byte)0, target);
	}
	/**This method gets the MIRPropertyType linked to this MIRPropertyValue.*/
	public final MIRPropertyType	getPropertyType()
	{
		return (MIRPropertyType)links[LINK_PROPERTY_TYPE_INDEX];
	}
	/**This method deletes the link between this MIRPropertyValue and the MIRPropertyType.*/
	public final boolean	removePropertyType()
	{
		if (links[LINK_PROPERTY_TYPE_INDEX] == null) return false;
		((MIRCollection)((MIRObject)links[LINK_PROPERTY_TYPE_INDEX]).links[MIRPropertyType.LINK_INSTANCIATED_PROPERTY_VALUE_INDEX]).remove(this);
		links[LINK_PROPERTY_TYPE_INDEX] = null;
		return true;
	}

	// Link Element
	static final byte LINK_ELEMENT_FACTORY_TYPE = -1;

	/**
	 * The short of the constants definition for the {@link Element Element} MIRLink.
	 *
	 */
	public static final short LINK_ELEMENT_ID = 223;

	/**
	 * The index of the constants definition for the {@link Element Element} MIRLink.
	 *
	 */
	public static final byte LINK_ELEMENT_INDEX = 1;

	/**This method establish a link from this MIRPropertyValue to the specified Element.*/
	public final boolean	addElement(MIRElement target)
	{
		// Slot 1 is the element's back collection, shared with removeElement and readObject.
		return addUNLink(LINK_ELEMENT_INDEX, (byte)1, (byte)0, target);
	}
	/**This method gets the Element linked to this MIRPropertyValue.*/
	public final MIRElement	getElement()
	{
		return (MIRElement)links[LINK_ELEMENT_INDEX];
	}
	/**This method deletes the link between this MIRPropertyValue and the Element.*/
	public final boolean removeElement()
	{
		if (links[LINK_ELEMENT_INDEX] == null) return false;
		((MIRCollection)((MIRObject)links[LINK_ELEMENT_INDEX]).links[1]).remove(this);
		links[LINK_ELEMENT_INDEX] = null;
		return true;
	}


	/**
	 * A value without a property type is an error. A value without an element is accepted. A
	 * linked element must be an instance of the class derived from the type's scope.
	 */
	boolean	validateClass(int flags, Log log)
	{
		boolean res = super.validateClass(flags, log);
		if(getPropertyType() != null)
		{
			// The property type must have a scope, because it is dereferenced without a null
			// check.
			Class theClass = MIRElementType.getJavaClass(getPropertyType().getPropertyElementTypeScope().getScope());
			MIRElement linkElem = getElement();
			if(linkElem != null && !theClass.isInstance(linkElem))
			{
				MIRValidation.addError(log, this, "valid.PROPERTY_VALUE_SCOPE_MISMATCH");
				res = false;
			}
		}
		else
		{
			MIRValidation.addError(log, this, "valid.PROPERTY_VALUE_TO_PROPERTY_TYPE");
			res = false;
		}
		return res;
	}

	// MetaClass declaration

	protected static MIRMetaClass metaClass; static { metaClass = new MIRMetaClass(MIRObject.metaClass, (short)71, false, 2, 2); }
	public static MIRMetaClass	staticGetMetaClass() { return metaClass; }
	public MIRMetaClass	getMetaClass() { return metaClass; }
	// MetaAttribute declaration

	static
	{
		new MIRMetaAttribute(metaClass, ATTR_VALUE_INDEX, ATTR_VALUE_ID, "Value", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position", true, "java.lang.Short", null);
	}

	// MetaLink declaration
	static
	{
		new MIRMetaLink(metaClass, LINK_PROPERTY_TYPE_INDEX, LINK_PROPERTY_TYPE_ID, "", true, (byte)0, LINK_PROPERTY_TYPE_FACTORY_TYPE, (short)70, MIRPropertyType.LINK_INSTANCIATED_PROPERTY_VALUE_ID);
		new MIRMetaLink(metaClass, LINK_ELEMENT_INDEX, LINK_ELEMENT_ID, "", true, (byte)2, LINK_ELEMENT_FACTORY_TYPE, (short)0, (short)103);
	}

	// Finalize the Meta Class
	static { metaClass.init(); }


	/**
	 * Internal absolute sort.
	 * <p>Sort comparison ordered on :
	 * <UL>
	 * <LI>Property Value Position.
	 * <LI>Property Value Name.
	 * <LI>Property Value UUID.
	 * </UL>
	 */
	public static class	ByPosition extends MIRTree
	{
		public ByPosition() { super(); }
		public ByPosition(ByPosition src) { super(src); }
		public ByPosition(Collection src)
		{
			this();
			for(java.util.Iterator iter = src.iterator(); iter.hasNext(); ) add(iter.next());
		}

		public Object	clone() { return new ByPosition(this); }

		public int	compare(Object o1,
							Object o2)
		{
			MIRPropertyValue pv1 = (MIRPropertyValue)o1;
			MIRPropertyValue pv2 = (MIRPropertyValue)o2;
			// Shorts widen to int, so the subtraction cannot overflow.
			int res = pv1.getPosition() - pv2.getPosition();
			if (res != 0) return res;
			res = pv1.getName().compareTo(pv2.getName());
			if (res != 0) return res;
			// An explicit three-way test keeps the sign correct for any ids and orders values that
			// tie on position and name.
			return (((MIRObject)o1).getUUID() < ((MIRObject)o2).getUUID() ? -1 : (((MIRObject)o1).getUUID() == ((MIRObject)o2).getUUID() ? 0 : 1));
		}

		public int	compareToKey(Object o1,
								 Object k2)
		{
			// The key is truncated by shortValue, so 65537 matches position 1. Only the position
			// is compared.
			return (int)(((MIRPropertyValue)o1).getPosition() - ((Number)k2).shortValue());
		}
	}

	/**
	 * Static class used for sorting property value list.
	 * <p>Sort comparison ordered on :
	 * <ul>
	 * <li>MIRPropertyType first.
	 * <li>Position.
	 * </ul>
	 */
	public static class	MIRPropertyValueComparator implements Comparator
	{
		public int	compare(Object o1, Object o2)
		{
			MIRPropertyValue pv1 = (MIRPropertyValue)o1;
			MIRPropertyValue pv2 = (MIRPropertyValue)o2;
			MIRPropertyType pt1 = pv1.getPropertyType(); //get the PropertyType to compare it
			MIRPropertyType pt2 = pv2.getPropertyType(); //get the PropertyType to compare it
			// When either value has no type, the type comparison is skipped and only positions
			// decide the order.
			if (pt1 != null && pt2 != null) //PropertyType is set?
			{
				MIRPropertyType.MIRPropertyTypeComparator ptcomp = new MIRPropertyType.MIRPropertyTypeComparator();
				int res = ptcomp.compare(pt1, pt2);
				if (res != 0) return res; // return the comparaison if there is a difference
			}
			return pv1.getPosition() - pv2.getPosition(); //they have the same PropertyType, compare by Position
		}
	}

	/**
	 * Returns the display name of this Property Type.
	 * <p>Call PropertyType.getDisplayName()
	 */
	public String	getDisplayName()
	{
		MIRPropertyType pt = getPropertyType();
		// A value with no type has an empty display name.
		if(pt == null) return "";

		return pt.getDisplayName();
	}

	/**
	 * Returns the name of this Property Type.
	 * <p>Call PropertyType.getName()
	 */
	public String	getName()
	{
		// The name is not stored on the value; it always comes from the linked type, and is ""
		// when there is none.
		MIRPropertyType pt = getPropertyType();
		if(pt == null) return "";

		return pt.getName();
	}

	/**
	 * Sets the name of this Property Type.
	 * <p>Not supported, the name comes from the PropertyType.
	 */
	public void	setName()
	{
		throw new UnsupportedOperationException();
	}


	/**
	 * Internal call for the unserialize process.
	 * <p><U>Do not call it</U>
	 */
	public void	resolvePlaceholder(MIRObject placeholder) { super.resolvePlaceholder(placeholder); MIRPropertyValue obj = (MIRPropertyValue)placeholder; }


	// Internal Serialization

	private void	writeObject(ObjectOutputStream out) throws IOException
	{
		writeString(out, ATTR_VALUE_ID, aValue);
		writeShort(out, ATTR_POSITION_ID, aPosition);
		// Of the two links, only the property type link is written from this side. readObject
		// still accepts both.
		writeURLink(out, LINK_PROPERTY_TYPE_ID, links[LINK_PROPERTY_TYPE_INDEX]);
		out.writeShort(-1);
	}

	private void	readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Transient fields come back uninitialized. This reset keeps aValue non-null if the stream
		// has no value entry.
		aValue = "";
		for(short id = in.readShort(); id != -1; id = in.readShort())
		{
			byte valueType = in.readByte();
			try
			{
				// tags 14 and 15 carry links, all others carry attributes
				if (valueType != 14 && valueType != 15)
				{
					switch(id)
					{
						// tag 2 leaves the position unchanged
						case ATTR_POSITION_ID : if (valueType != 2) aPosition = (short)(int)readInteger(in, valueType); break;
						// tag 12 stands for an empty string
						case ATTR_VALUE_ID : if (valueType == 12) aValue = ""; else aValue = readString(in, valueType); break;
						default : readVoid(in, valueType); break;
					}
				}
				else
				{
					switch(id)
					{
						// Same slot pair as addPropertyType, so a deserialized link matches one
						// built in code.
						case LINK_PROPERTY_TYPE_ID : readUNLink(in, valueType, LINK_PROPERTY_TYPE_INDEX, MIRPropertyType.LINK_INSTANCIATED_PROPERTY_VALUE_INDEX, (byte)0); break;
						case LINK_ELEMENT_ID : readUNLink(in, valueType, LINK_ELEMENT_INDEX, (byte)1, (byte)0); break;
						default : readVoid(in, valueType); break;
					}
				}
			}
			catch(ClassCastException castx) { }
		}
	}
}
