package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Comparator;

/**
 * The abstract MIR element that defines a property.
 * Contains the definition of the properties name, its usage, the scope, etc.
 */
public class	MIRPropertyType
			extends MIRDerivedType
{
	private static final long serialVersionUID = 8911830864055010870L;

	/**
	 * Attribute indices run up to ATTR_GROUP_INDEX 22, so the count is 22 + 1 = 23.
	 */
	public  static final byte	nbAttributes	= 23;
	/**
	 * Link indices run up to LINK_INSTANCIATED_PROPERTY_VALUE_INDEX 24, so the count is 24 + 1 =
	 * 25.
	 */
	public  static final byte	nbLinks			= 25;

	// Property usage
	public static final String PROPERTY_USAGE_USER				= "USER";
	public static final String PROPERTY_USAGE_ALL				= "ALL";

	// Property value defined for property usage all.
	public static final String PROPERTY_NAME_ALL_CONSTRAINT		= "constraint";
	public static final String PROPERTY_NAME_ALL_SOURCE_FILE	= "source_file";

	public static final String PROPERTY_USAGE_NCR				= "NCR";

	// Property value defined for property usage NCR.
	public static final String PROPERTY_TYPE_NCR_COMPRESS		= "compress";
	public static final String PROPERTY_NAME_NCR_FORMAT			= "format";
	public static final String PROPERTY_NAME_NCR_CASE			= "case";

	public static final String PROPERTY_USAGE_XML			= "XML";

	public static final String PROPERTY_USAGE_HL7			= "HL7";

	public static final String PROPERTY_USAGE_DB2				= "DB2";

	// Property value defined for property usage DB2.
	public static final String PROPERTY_NAME_DB2_ROSHARE		= "roshare";
	public static final String PROPERTY_NAME_DB2_SEGSIZE		= "segsize";
	public static final String PROPERTY_NAME_DB2_COMPRESS		= "compress";
	public static final String PROPERTY_NAME_DB2_VCAT			= "vcat";
	public static final String PROPERTY_NAME_DB2_PASSWORD		= "password";
	public static final String PROPERTY_NAME_DB2_CLOSERULE		= "closerule";
	public static final String PROPERTY_NAME_DB2_DEFAULT		= "default";
	public static final String PROPERTY_NAME_DB2_LOCKSIZE		= "locksize";
	public static final String PROPERTY_NAME_DB2_INDEX_TYPE		= "indextype";

	// Property value defined for property usage DB2.
	public static final String PROPERTY_VALUE_NONE				= "None";
	public static final String PROPERTY_VALUE_OWNER				= "Owner";
	public static final String PROPERTY_VALUE_READ				= "Read";
	public static final String PROPERTY_VALUE_YES				= "Yes";
	public static final String PROPERTY_VALUE_NO				= "No";
	public static final String PROPERTY_VALUE_SYSTEM_GENERATED	= "System Generated";
	public static final String PROPERTY_VALUE_NULL				= "Null";
	public static final String PROPERTY_VALUE_USER				= "User";
	public static final String PROPERTY_VALUE_CURRENT_SQLID		= "Current SQLID";
	public static final String PROPERTY_VALUE_ANY				= "Any";
	public static final String PROPERTY_VALUE_PAGE				= "Page";
	public static final String PROPERTY_VALUE_TABLESPACE		= "TableSpace";
	public static final String PROPERTY_VALUE_TABLE				= "Table";
	public static final String PROPERTY_VALUE_ROW				= "Row";
	public static final String PROPERTY_VALUE_TYPE1				= "Type 1";
	public static final String PROPERTY_VALUE_TYPE2				= "Type 2";

	public static final String PROPERTY_VALUE_UPPERCASE			= "U";
	public static final String PROPERTY_VALUE_CASESPECIFIC		= "C";


	/**
	 * Creates a new empty MIRPropertyType.
	 * <p>All attributes are set to default value. MIRLink are set to null.
	 */
	public	MIRPropertyType()
	{
		super();
		init();
	}

	/**
	 * Creates and initialize a MIRPropertyType.
	 * <p>Deep clone mechanism.
	 */
	public	MIRPropertyType(MIRPropertyType from)
	{
		super();
		init();
		setFrom(from);
	}

	/**
	 * Clone this MIRPropertyType.
	 * <p>Deep clone mechanism.
	 */
	public Object	clone()
	{
		return new MIRPropertyType(this);
	}

	/**
	 * Return the type of the MIRPropertyType.
	 */
	public short	getElementType()
	{
		// Must stay equal to the element type given to the metaclass below and to the (short)70
		// target in MIRPropertyValue's property type meta link.
		return 70;
	}

	/**
	 * Initialize this with the specified element (deep).
	 * <p>Both elements remain two different objects.
	 */
	public void	setFrom(MIRObject from)
	{
		super.setFrom(from);
		// Only the three attributes declared here are copied at this level. Strings are immutable,
		// so sharing them does not tie the two objects together.
		aPosition		= ((MIRPropertyType)from).aPosition;
		aUsage			= ((MIRPropertyType)from).aUsage;
		aGroup			= ((MIRPropertyType)from).aGroup;
	}

	/**
	 * Compares this specified MIRPropertyType with this PropertyType (deep).
	 * @param cmp the PropertyType to compare.
	 * @return {@code true} if the element contents are the same
	 * {@code false} otherwise
	 */
	public final boolean	finalEquals(MIRPropertyType cmp)
	{
		if (cmp == null) return false;
		// aUsage and aGroup are never null: the setters turn null into "", and readObject resets
		// both to "". That lets equals be called on them directly.
		return aPosition == cmp.aPosition
			&& aUsage.equals(cmp.aUsage)
			&& aGroup.equals(cmp.aGroup)
			&& super.finalEquals(cmp);
	}

	/**
	 * A null argument passes the cast and finalEquals returns false. Any other class fails the
	 * cast and also gives false.
	 */
	public boolean	equals(Object cmp)
	{
		try
		{
			return finalEquals((MIRPropertyType)cmp);
		}
		catch(ClassCastException cmpcastx)
		{
			return false;
		}
	}


	// Attribute Position
	protected transient short		aPosition = 0;
	public static final short		ATTR_POSITION_ID	= 142;
	public static final byte		ATTR_POSITION_INDEX	= 20;
	/**This method sets the Short field {@code Position}.*/
	public final void	setPosition(short newVal){ aPosition = newVal; }
	/**This method gets the Short field {@code Position}.*/
	public final short	getPosition(){ return aPosition; }

	// Attribute Usage
	protected transient String		aUsage = "";
	public static final short		ATTR_USAGE_ID	= 143;
	public static final byte		ATTR_USAGE_INDEX	= 21;
	/**This method sets the String field {@code Usage}.*/
	public final void	setUsage(String newVal){ if(newVal == null) aUsage = ""; else aUsage = newVal; }
	/**This method gets the String field {@code Usage}.*/
	public final String	getUsage(){ return aUsage; }

	// Attribute Group
	protected transient String		aGroup = "";
	public static final short		ATTR_GROUP_ID	= 141;
	public static final byte		ATTR_GROUP_INDEX	= 22;
	/**This method sets the String field {@code Group}.*/
	public final void	setGroup(String newVal){ if(newVal == null) aGroup = ""; else aGroup = newVal; }
	/**This method gets the String field {@code Group}.*/
	public final String	getGroup(){ return aGroup; }

	// Link PropertyElementTypeScope
	static final byte					LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE = -1;
	public static final short			LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID = 220;
	public static final byte			LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX = 23;
	/**This method establish a link from this MIRPropertyType to the specified MIRPropertyElementTypeScope.*/
	public final boolean	addPropertyElementTypeScope(MIRPropertyElementTypeScope target)
	{
		// Slot 3 is where the scope keeps its back collection. removePropertyElementTypeScope and
		// readObject use the same slot, so all three must change together.
		return addUNLink(LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, (byte)3, (byte)0, target);
	}
	/**This method gets the MIRPropertyElementTypeScope linked to this MIRPropertyType.*/
	public final MIRPropertyElementTypeScope	getPropertyElementTypeScope()
	{
		return (MIRPropertyElementTypeScope)links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX];
	}
	/**This method deletes the link between this MIRPropertyType and the MIRPropertyElementTypeScope.*/
	public final boolean	removePropertyElementTypeScope()
	{
		if (links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null) return false;
		((MIRCollection)((MIRObject)links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).links[3]).remove(this);
		links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] = null;
		return true;
	}

	// Link InstanciatedPropertyValue
	static final byte					LINK_INSTANCIATED_PROPERTY_VALUE_FACTORY_TYPE = 0;
	public static final short			LINK_INSTANCIATED_PROPERTY_VALUE_ID = 221;
	public static final byte			LINK_INSTANCIATED_PROPERTY_VALUE_INDEX = 24;
	/**This method establish a link from this MIRPropertyType to the specified MIRPropertyValue.*/
	public final boolean	addInstanciatedPropertyValue(MIRPropertyValue target)
	{
		// The link is built from the value's side, with the same slot pair as
		// MIRPropertyValue.addPropertyType. Either call produces the same link.
		return target.addUNLink(MIRPropertyValue.LINK_PROPERTY_TYPE_INDEX, LINK_INSTANCIATED_PROPERTY_VALUE_INDEX, (byte)0, this);
	}
	/**This method returns the size of the InstanciatedPropertyValue collection.*/
	public final int	getInstanciatedPropertyValueCount()
	{
		// The collection exists only once a value has been linked. Null means none, so the
		// accessors return 0, false, null or an empty iterator.
		if (links[LINK_INSTANCIATED_PROPERTY_VALUE_INDEX] == null) return 0;
		return ((MIRCollection)links[LINK_INSTANCIATED_PROPERTY_VALUE_INDEX]).size();
	}
	/**This method verifies if a specified MIRPropertyValue is linked to the collection of InstanciatedPropertyValue.*/
	public final boolean	containsInstanciatedPropertyValue(MIRPropertyValue target)
	{
		if (links[LINK_INSTANCIATED_PROPERTY_VALUE_INDEX] == null) return false;
		return ((MIRCollection)links[LINK_INSTANCIATED_PROPERTY_VALUE_INDEX]).contains(target);
	}
	/**This method gets the specified MIRPropertyValue linked to the collection of InstanciatedPropertyValue.*/
	public final MIRPropertyValue getInstanciatedPropertyValue(String targetName)
	{
		if (links[LINK_INSTANCIATED_PROPERTY_VALUE_INDEX] == null) return null;
		return (MIRPropertyValue)((MIRCollection)links[LINK_INSTANCIATED_PROPERTY_VALUE_INDEX]).get(targetName);
	}
	/**This method returns an MIRIterator on the collection of InstanciatedPropertyValue.*/
	public final MIRIterator getInstanciatedPropertyValueIterator()
	{
		if (links[LINK_INSTANCIATED_PROPERTY_VALUE_INDEX] == null) return new MIRNullIterator(null);
		// The iterator is read-only. Unlink values through removeInstanciatedPropertyValue
		// instead.
		return ((MIRCollection)links[LINK_INSTANCIATED_PROPERTY_VALUE_INDEX]).readOnlyIterator();
	}
	/**This method deletes the link between this MIRPropertyType and the InstanciatedPropertyValue.*/
	public final boolean	removeInstanciatedPropertyValue(MIRPropertyValue target)
	{
		return removeNULink(LINK_INSTANCIATED_PROPERTY_VALUE_INDEX, (byte)0, target);
	}
	/**This method deletes the link between this MIRPropertyType and the InstanciatedPropertyValue.*/
	public final void	removeInstanciatedPropertyValues()
	{
		if (links[LINK_INSTANCIATED_PROPERTY_VALUE_INDEX] != null) removeAllNULink(LINK_INSTANCIATED_PROPERTY_VALUE_INDEX, (byte)0);
	}

	// MetaClass declaration

	protected static MIRMetaClass metaClass; static { metaClass = new MIRMetaClass(MIRDerivedType.metaClass, (short)70, false, 3, 2); }
	public static MIRMetaClass	staticGetMetaClass() { return metaClass; }
	public MIRMetaClass	getMetaClass() { return metaClass; }
	// MetaAttribute declaration

	static
	{
		// Static blocks run in textual order. These registrations come after the metaclass is
		// created and before metaClass.init() finalizes it.
		new MIRMetaAttribute(metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position", true, "java.lang.Short", null);
		new MIRMetaAttribute(metaClass, ATTR_USAGE_INDEX, ATTR_USAGE_ID, "Usage", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_GROUP_INDEX, ATTR_GROUP_ID, "Group", true, "java.lang.String", null);
	}

	// MetaLink declaration
	static
	{
		new MIRMetaLink(metaClass, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID, "", true, (byte)2, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE, (short)69, (short)218);
		// Target type 71 is MIRPropertyValue.getElementType(), and the reverse id is that class's
		// LINK_PROPERTY_TYPE_ID.
		new MIRMetaLink(metaClass, LINK_INSTANCIATED_PROPERTY_VALUE_INDEX, LINK_INSTANCIATED_PROPERTY_VALUE_ID, "Instanciated", false, (byte)1, LINK_INSTANCIATED_PROPERTY_VALUE_FACTORY_TYPE, (short)71, MIRPropertyValue.LINK_PROPERTY_TYPE_ID);
	}

	// Finalize the Meta Class
	static { metaClass.init(); }


	/**
	 * Internal absolute sort.
	 * <p>Sort comparison ordered on :
	 * <UL>
	 * <LI>Property Type Position.
	 * <LI>Property Type Name.
	 * <LI>Property Type UUID.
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
			MIRPropertyType pt1 = (MIRPropertyType)o1;
			MIRPropertyType pt2 = (MIRPropertyType)o2;
			// Shorts widen to int before subtracting, so the difference cannot overflow. For
			// example, -32768 - 32767 = -65535.
			int res = pt1.getPosition() - pt2.getPosition();
			if (res != 0) return res;
			res = pt1.getName().compareTo(pt2.getName());
			if (res != 0) return res;
			// An explicit three-way test instead of subtraction keeps the sign correct for any id
			// values. Elements with equal position and name still get a definite order.
			return (((MIRObject)o1).getUUID() < ((MIRObject)o2).getUUID() ? -1 : (((MIRObject)o1).getUUID() == ((MIRObject)o2).getUUID() ? 0 : 1));
		}

		public int	compareToKey(Object o1,
								 Object k2)
		{
			// Only the position is matched, so several elements can match one key. The key must be
			// a Number; shortValue truncates it, so 65537 matches position 1.
			return (int)(((MIRPropertyType)o1).getPosition() - ((Number)k2).shortValue());
		}
	}

	/**
	 * Static class used for sorting property type list.
	 * <p>Sort comparison ordered on :
	 * <ul>
	 * <li>Usage
	 * <li>Scope
	 * <li>Group
	 * <li>Position
	 * <li>Name
	 * </ul>
	 */
	public static class	MIRPropertyTypeComparator implements Comparator
	{
		public int	compare(Object o1, Object o2)
		{
			MIRPropertyType pt1 = (MIRPropertyType)o1;
			MIRPropertyType pt2 = (MIRPropertyType)o2;
			// String.compareTo is case-sensitive, so "DB2" sorts before "NCR" and "USER".
			int res = pt1.getUsage().compareTo(pt2.getUsage());
			if (res != 0)
				return res;
			// Both types must have a scope linked, because the scope is dereferenced without a
			// null check.
			res = pt1.getPropertyElementTypeScope().getScope() - pt2.getPropertyElementTypeScope().getScope();
			if (res != 0)
				return res;
			res = pt1.getGroup().compareTo(pt2.getGroup());
			if (res != 0)
				return res;
			res = pt1.getPosition() - pt2.getPosition();
			if (res != 0)
				return res;
			return pt1.getName().compareTo(pt2.getName());
		}
	}

	/**
	 * Returns the display name of this Property Type.
	 * <p>For PROPERTY_USAGE_USER, return "group.name"
	 * <p>Other cases : return "usage.group.name"
	 */
	public String	getDisplayName()
	{
		// The display name is the full name.
		return getFullName();
	}

	/**
	 * Returns the full name of this Property Type.
	 * <p>For PROPERTY_USAGE_USER, return "group.name"
	 * <p>Other cases : return "usage.group.name"
	 */
	public String	getFullName()
	{
		String res = "";
		// With USER usage, the usage itself is left out: group "g" and name "n" give "g.n". With
		// usage "DB2", no group and name "segsize", the result is "DB2.segsize". Empty parts add
		// no dot.
		if(aUsage.equals(PROPERTY_USAGE_USER))
		{
			if (aGroup.length() != 0)
			{
				res += aGroup;
				res += ".";
			}
		}
		else
		{
			if (aUsage.length() != 0)
			{
				res += aUsage;
				res += ".";
			}
			if (aGroup.length() != 0)
			{
				res += aGroup;
				res += ".";
			}
		}
		res += aName;
		return res;
	}


	/**
	 * Internal call for the unserialize process.
	 * <p><U>Do not call it</U>
	 */
	public void	resolvePlaceholder(MIRObject placeholder) { super.resolvePlaceholder(placeholder); MIRPropertyType obj = (MIRPropertyType)placeholder; }


	// Internal Serialization

	private void	writeObject(ObjectOutputStream out) throws IOException
	{
		// Entries are written as id/value pairs and ended by -1. The reader dispatches on the id,
		// so the order here is free.
		writeShort(out, ATTR_POSITION_ID, aPosition);
		writeString(out, ATTR_USAGE_ID, aUsage);
		writeString(out, ATTR_GROUP_ID, aGroup);
		out.writeShort(-1);
	}

	private void	readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Transient fields are not restored and their initializers do not run during
		// deserialization. Resetting keeps the non-null rule when a tag is absent from the stream.
		// aPosition stays 0 as a primitive.
		aUsage = "";
		aGroup = "";
		for(short id = in.readShort(); id != -1; id = in.readShort())
		{
			// Every entry is an id, a type tag and then a payload. Unknown ids are consumed
			// through readVoid, so streams with extra entries still parse.
			byte valueType = in.readByte();
			// A ClassCastException raised by one entry is swallowed, and reading goes on with the
			// next id.
			try
			{
				// tags 14 and 15 carry links, all others carry attributes
				if (valueType != 14 && valueType != 15)
				{
					switch(id)
					{
						// tag 12 stands for an empty string
						case ATTR_GROUP_ID : if (valueType == 12) aGroup = ""; else aGroup = readString(in, valueType); break;
						// tag 2 leaves the position unchanged
						case ATTR_POSITION_ID : if (valueType != 2) aPosition = (short)(int)readInteger(in, valueType); break;
						case ATTR_USAGE_ID : if (valueType == 12) aUsage = ""; else aUsage = readString(in, valueType); break;
						default : readVoid(in, valueType); break;
					}
				}
				else
				{
					switch(id)
					{
						// Slot 3 matches addPropertyElementTypeScope.
						case LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID : readUNLink(in, valueType, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, (byte)3, (byte)0); break;
						case LINK_INSTANCIATED_PROPERTY_VALUE_ID : readNULink(in, valueType, LINK_INSTANCIATED_PROPERTY_VALUE_INDEX, (byte)0, (byte)0); break;
						default : readVoid(in, valueType); break;
					}
				}
			}
			catch(ClassCastException castx) { }
		}
	}
}
