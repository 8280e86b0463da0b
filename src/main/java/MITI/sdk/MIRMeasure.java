/*
 * Models a measure as a structural feature with three attributes of its own (default aggregation,
 * sort and hide) and a multi-valued link to aggregation rules. Both constructors call init()
 * first, and the copy constructor and clone then copy state through setFrom. A static block
 * registers the attributes and the link on a shared metaclass and then calls metaClass.init().
 * Serialization writes tagged records of id and value ended by -1, and reading them back restores
 * the transient fields.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRMeasure
	extends MIRStructuralFeature
{
	/**
	 * Each count is one past the highest index declared below: attributes end at 0xF (15), and the
	 * only link sits at 0x10 (16).
	 */
	public final static byte nbAttributes = 0x10;
	public final static byte nbLinks = 0x11;
	// Constructor
	public MIRMeasure()
	{
		init();
	}
	public MIRMeasure(final MIRMeasure proto)
	{
		// init() runs before setFrom, so setFrom overwrites an initialized object.
		init();
		setFrom(proto);
	}
	// Clone
	public Object clone()
	{
		return new MIRMeasure(this);
	}
	// MIRObject methods
	public short getElementType()
	{
		// Must equal the (short)0x61 given to the MIRMetaClass constructor below.
		return 0x61;
	}
	// MIRElement methods
	public void setFrom(final MIRObject proto)
	{
		super.setFrom(proto);
		// proto must be a MIRMeasure; otherwise the cast throws ClassCastException after
		// super.setFrom has already run.
		this.aDefaultAggregation = ((MIRMeasure)proto).aDefaultAggregation;
		this.aSort = ((MIRMeasure)proto).aSort;
		this.aHide = ((MIRMeasure)proto).aHide;
	}
	public final boolean finalEquals(final MIRMeasure object)
	{
		// A null argument gives false. The three local fields are compared before the inherited
		// state.
		return
		(
			object != null &&
			this.aDefaultAggregation == object.aDefaultAggregation &&
			this.aSort == object.aSort &&
			this.aHide == object.aHide &&
			super.finalEquals(object)
		);
	}
	public boolean equals(final Object object)
	{
		try
		{
			// Any argument that is not a MIRMeasure makes the cast throw, which is caught and
			// turned into false; null passes the cast and finalEquals returns false.
			return finalEquals((MIRMeasure)object);
		}
		catch (final ClassCastException e)
		{
			return false;
		}
	}
	// Properties
	// Property DefaultAggregation
	public final static short ATTR_DEFAULT_AGGREGATION_ID = 0x59;
	/**
	 * The INDEX is the slot in the metaclass attribute array; the ID is the tag written before the
	 * value in the serialized stream.
	 */
	public final static byte ATTR_DEFAULT_AGGREGATION_INDEX = 0xD;
	/**
	 * transient, so default serialization skips it; writeObject and readObject carry it by hand.
	 */
	protected transient byte aDefaultAggregation = 0x0;
	public final void setDefaultAggregation(final byte value)
	{
		aDefaultAggregation = value;
	}
	public final byte getDefaultAggregation()
	{
		return aDefaultAggregation;
	}
	// Property Sort
	public final static short ATTR_SORT_ID = 0x5B;
	public final static byte ATTR_SORT_INDEX = 0xE;
	/**
	 * Defaults to true; readObject restores this default before reading any records.
	 */
	protected transient boolean aSort = true;
	public final void setSort(final boolean value)
	{
		aSort = value;
	}
	public final boolean getSort()
	{
		return aSort;
	}
	// Property Hide
	public final static short ATTR_HIDE_ID = 0x5A;
	public final static byte ATTR_HIDE_INDEX = 0xF;
	protected transient boolean aHide = false;
	public final void setHide(final boolean value)
	{
		aHide = value;
	}
	public final boolean getHide()
	{
		return aHide;
	}
	// Links
	// Link AggregationRules
	final static byte LINK_AGGREGATION_RULE_FACTORY_TYPE = 0x4;
	public final static short LINK_AGGREGATION_RULE_ID = 0xA8;
	public final static byte LINK_AGGREGATION_RULE_INDEX = 0x10;
	/**
	 * The rule side creates the link, passing its own link index 11, this class's index 16 and
	 * factory type 4. A null rule throws NullPointerException.
	 */
	public final boolean addAggregationRule(final MIRAggregationRule aAggregationRule)
	{
		return aAggregationRule.addUNLink((byte)11, MIRMeasure.LINK_AGGREGATION_RULE_INDEX, MIRMeasure.LINK_AGGREGATION_RULE_FACTORY_TYPE, this);
	}
	public final int getAggregationRuleCount()
	{
		// The link slot stays null until a first rule is linked, so an empty measure reports 0.
		if (links[LINK_AGGREGATION_RULE_INDEX] == null)
		{
			return 0;
		}
		return ((MIRCollection)links[LINK_AGGREGATION_RULE_INDEX]).size();
	}
	public final boolean containsAggregationRule(final MIRAggregationRule aAggregationRule)
	{
		if (links[LINK_AGGREGATION_RULE_INDEX] == null)
		{
			return false;
		}
		return ((MIRCollection)links[LINK_AGGREGATION_RULE_INDEX]).contains(aAggregationRule);
	}
	public final MIRAggregationRule getAggregationRule(String aAggregationRuleName)
	{
		if (links[LINK_AGGREGATION_RULE_INDEX] == null)
		{
			return null;
		}
		return (MIRAggregationRule)((MIRCollection)links[LINK_AGGREGATION_RULE_INDEX]).get(aAggregationRuleName);
	}
	public final MIRIterator getAggregationRuleIterator()
	{
		if (links[LINK_AGGREGATION_RULE_INDEX] == null)
		{
			// Returns an empty iterator rather than null, so callers can loop without a check.
			return new MIRNullIterator(null);
		}
		return ((MIRCollection)links[LINK_AGGREGATION_RULE_INDEX]).readOnlyIterator();
	}
	public final boolean removeAggregationRule(final MIRAggregationRule aAggregationRule)
	{
		// This mirrors addAggregationRule with the two indices in the opposite order: this side
		// 16, rule side 11.
		return removeNULink(MIRMeasure.LINK_AGGREGATION_RULE_INDEX, (byte)11, aAggregationRule);
	}
	public final void removeAggregationRules()
	{
		if (links[LINK_AGGREGATION_RULE_INDEX] != null)
		{
			removeAllNULink(MIRMeasure.LINK_AGGREGATION_RULE_INDEX, (byte)11);
		}
	}
	// Metaclass
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRStructuralFeature.metaClass, (short)0x61, false, 3, 1);
	/**
	 * The MIRMetaClass above was sized for 3 attributes and 1 link, one for each registration
	 * here. Each registration stores itself at its index, and init() must come last because it
	 * scans the finished links array for qualifier links.
	 */
	static
	{
		new MIRMetaAttribute(metaClass, ATTR_DEFAULT_AGGREGATION_INDEX, ATTR_DEFAULT_AGGREGATION_ID, "DefaultAggregation", true, "java.lang.Byte", "MITI.sdk.MIRAggregationOperatorType");
		new MIRMetaAttribute(metaClass, ATTR_SORT_INDEX, ATTR_SORT_ID, "Sort", true, "java.lang.Boolean", null);
		new MIRMetaAttribute(metaClass, ATTR_HIDE_INDEX, ATTR_HIDE_ID, "Hide", true, "java.lang.Boolean", null);
		// The link is not unary and has type 3, one of the qualifier types that init() matches.
		// Its destination element type is 83 and its reverse id is 0; the MIRMetaLink constructor
		// pairs the reverse only if that metaclass is already registered.
		new MIRMetaLink(metaClass, LINK_AGGREGATION_RULE_INDEX, LINK_AGGREGATION_RULE_ID, "", false, (byte)3, LINK_AGGREGATION_RULE_FACTORY_TYPE, (short)83, (short)0);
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
	// Placeholders
	public void resolvePlaceholder(final MIRObject proto)
	{
		super.resolvePlaceholder(proto);
	}
	// Serialization
	private final static long serialVersionUID = 8911830864055010897L;
	/**
	 * Default aggregation goes through the writeByte helper. Sort and hide are written as the id
	 * followed by a single byte, 1 or 0. That byte is read back as the value type, so false Sort
	 * writes 0x5B then 0.
	 */
	private void writeObject(final ObjectOutputStream out) throws IOException
	{
		writeByte(out, ATTR_DEFAULT_AGGREGATION_ID, aDefaultAggregation);
		out.writeShort(ATTR_SORT_ID);
		out.writeByte(aSort ? 1 : 0);
		out.writeShort(ATTR_HIDE_ID);
		out.writeByte(aHide ? 1 : 0);
		writeNRLink(out, LINK_AGGREGATION_RULE_ID, (MIRCollection)links[LINK_AGGREGATION_RULE_INDEX]);
		// Ends the record list; readObject's loop stops at this -1.
		out.writeShort(-1);
	}
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Deserialization does not run field initializers on this class, so the transient aSort
		// would otherwise read false when the stream has no Sort record.
		aSort = true;
		for (short id = in.readShort(); id != -1; id = in.readShort())
		{
			final byte valueType = in.readByte();
			// A ClassCastException from any record is swallowed, and the loop goes on to the next
			// id.
			try
			{
				// Types 14 and 15 carry link values, all others attribute values
				if (valueType != 14 && valueType != 15)
				{
					switch (id)
					{
						// Attributes
						case ATTR_DEFAULT_AGGREGATION_ID:
							// A value type of 2 reads nothing further and keeps the default of 0.
							// Any other type is decoded by readInteger and narrowed to a byte, so
							// 300 becomes 44.
							if (valueType == 2)
							{
								break;
							}
							aDefaultAggregation = (byte)readInteger(in, valueType);
							break;
						case ATTR_SORT_ID:
							// The boolean is carried in the type byte itself: 0 means false, 1
							// keeps the default true. Other types go to readVoid and leave true.
							if (valueType == 0)
							{
								aSort = false;
								break;
							}
							else if (valueType == 1)
							{
								break;
							}
							readVoid(in, valueType);
							break;
						// Mirrors Sort with a false default: only a type byte of 1 sets it.
						case ATTR_HIDE_ID:
							if (valueType == 0)
							{
								break;
							}
							else if (valueType == 1)
							{
								aHide = true;
								break;
							}
							readVoid(in, valueType);
							break;
						default:
							// Unknown attribute ids are passed with their type to readVoid, and
							// the loop then reads the next id.
							readVoid(in, valueType);
					}
				}
				else
				{
					switch (id)
					{
						// Links
						case LINK_AGGREGATION_RULE_ID:
							// Uses the same index 16, factory type 4 and reverse index 11 as
							// addAggregationRule.
							readNULink(in, valueType, LINK_AGGREGATION_RULE_INDEX, LINK_AGGREGATION_RULE_FACTORY_TYPE, (byte)11);
							break;
						default:
							readVoid(in, valueType);
					}
				}
			}
			catch (final ClassCastException e)
			{
			}
		}
	}
}
