/*
 * Models a file format element as a MIRFormat with one extra string attribute, Location. The
 * static block registers Location on the shared metaClass before calling metaClass.init(). The
 * copy constructor and clone go through setFrom, which copies the parent's state first and then
 * aLocation. writeObject emits tagged fields ended by -1, and readObject walks those tags, keeping
 * Location and skipping every other id.
 */
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRFileFormat
	extends MIRFormat
{
	public static final byte nbAttributes = 8;
	public static final byte nbLinks = 7;

	// attribute: Location
	public static final short ATTR_LOCATION_ID = 69;
	public static final byte ATTR_LOCATION_INDEX = 7;

	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRFormat.staticGetMetaClass(), (short) 34, false, 1, 0);

	public MIRFileFormat()
	{
		super();
		init();
	}

	public MIRFileFormat(MIRFileFormat src)
	{
		init();
		setFrom(src);
	}

	public static MIRMetaClass staticGetMetaClass()
	{
		return metaClass;
	}

	public MIRMetaClass getMetaClass()
	{
		return metaClass;
	}

	static
	{
		byte rank;

		rank = ATTR_LOCATION_INDEX;
		new MIRMetaAttribute(metaClass, rank, ATTR_LOCATION_ID, "Location", true, java.lang.String.class.getName(), null);
		metaClass.init();
	}

	public Object clone()
	{
		return new MIRFileFormat(this);
	}

	public short getElementType()
	{
		return 34;
	}

	public void setFrom(MIRObject src)
	{
		super.setFrom(src);
		// The cast requires src to be a MIRFileFormat; any other type throws ClassCastException
		// here.
		aLocation = ((MIRFileFormat)src).aLocation;
	}

	/**
	 * Marked transient so default serialization skips it; writeObject and readObject carry it
	 * under ATTR_LOCATION_ID instead.
	 */
	protected transient String aLocation = "";


	private static final long serialVersionUID = 8911830864055010834L;

	// access to attribute Location
	public final void setLocation(String value)
	{
		// Null is stored as "" so getLocation never returns null and finalEquals can call equals
		// on it directly.
		if (value==null)
		{
			aLocation = "";
		}
		else
			aLocation = value;
	}

	public final String getLocation()
	{
		return aLocation;
	}

	public void resolvePlaceholder(MIRObject placeholder)
	{
		super.resolvePlaceholder(placeholder);
	}

	private void writeObject(ObjectOutputStream out)
		throws IOException
	{

		// attribute Location
		writeString(out, ATTR_LOCATION_ID, aLocation);

		// -1 closes the tag list; readObject loops until it reads this value.
		out.writeShort(-1);
	}

	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		short id = 0;
		byte valueType = 0;

		// Reset first so a stream with no Location tag leaves the empty default.
		aLocation = "";

		id = in.readShort();
		while (id!=-1)
		{
			valueType = in.readByte();
			try
			{
				switch (valueType)
				{
					// No link ids belong to this class, so every link-typed entry is skipped.
					case 14: // placeholders link
					case 15: // duplicate link
					{
						switch (id)
						{
							default:
								readVoid(in, valueType); // Skip unknown attribute
						}
						break;
					}
					default:
					{
						switch (id)
						{
							case ATTR_LOCATION_ID:
							{
								// A value type of 12 yields "" without reading a string; any other
								// type is read with readString.
								if (valueType!=12)
								{
									aLocation = readString(in, valueType);
								}
								else
								{
									aLocation = "";
								}
								break;
							}
							default:
							{
								readVoid(in, valueType); // Skip unknown attribute
							}
						}
					}
				}
			}
			catch (ClassCastException ex)
			{
			}
			id = in.readShort();
		}
	}

	public boolean equals(Object value)
	{
		try
		{
			return finalEquals((MIRFileFormat)value);
		}
		catch (ClassCastException ex)
		{
			return false;
		}
	}

	public final boolean finalEquals(MIRFileFormat ref)
	{
		if (ref==null) return false;

		// Location is compared before the parent fields, so a mismatch returns early.
		return	 (aLocation.equals(ref.aLocation)) && super.finalEquals(ref);

	}
}
