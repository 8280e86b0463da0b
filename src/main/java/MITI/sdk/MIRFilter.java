/*
 * Models a filter as a MIRClassifier with a boolean Hide attribute and a many-to-many link to
 * MIRCube, both registered on the metaClass in the static block. The Cube methods pass this side's
 * slot and factory type together with MIRCube's filter slot, so the inherited NN helpers update
 * both ends at once. writeObject emits only Hide followed by the -1 terminator. readObject also
 * restores Cube links whenever link-typed entries with id 120 appear in the stream.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRFilter
	extends MIRClassifier
{
	public static final byte nbAttributes = 11;
	public static final byte nbLinks = 19;

	// attribute: Hide
	public static final short ATTR_HIDE_ID = 70;
	public static final byte ATTR_HIDE_INDEX = 10;

	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRClassifier.staticGetMetaClass(), (short) 89, false, 1, 1);

	public MIRFilter()
	{
		super();
		init();
	}

	public MIRFilter(MIRFilter src)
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

		rank = ATTR_HIDE_INDEX; // Hide
		new MIRMetaAttribute(metaClass, rank, ATTR_HIDE_ID, "Hide", true, java.lang.Boolean.class.getName(),	null);

		// Cube
		new MIRMetaLink(metaClass, 18, (short) 120, "", false, (byte) 1, (byte) 0, (short) 85, (short) 75);

		metaClass.init();
	}

	public Object clone()
	{
		return new MIRFilter(this);
	}

	public short getElementType()
	{
		return 89;
	}

	public void setFrom(MIRObject src)
	{
		super.setFrom(src);
		aHide = ((MIRFilter)src).aHide;
	}

	protected transient boolean aHide = false;

	static final byte LINK_CUBE_FACTORY_TYPE = 0;


    public static final short LINK_CUBE_ID = 120;
    public static final byte LINK_CUBE_INDEX = 18;

	private static final long serialVersionUID = 8911830864055010889L;

	// access to attribute Hide
	public final void setHide(boolean value)
	{
		aHide = value;
	}

	public final boolean getHide()
	{
		return aHide;
	}

	public final boolean addCube(MIRCube Cube)
	{
		return addNNLink(LINK_CUBE_INDEX, LINK_CUBE_FACTORY_TYPE, MIRCube.LINK_FILTER_INDEX, MIRCube.LINK_FILTER_FACTORY_TYPE, Cube);
	}

	public final int getCubeCount()
	{
		// The slot stays null until the first cube is added, so the count is 0 in that case and no
		// collection is created.
		return (links[LINK_CUBE_INDEX]==null) ? 0 : ((MIRCollection)links[LINK_CUBE_INDEX]).size();
	}

	public final boolean containsCube(MIRCube Cube)
	{
		return (links[LINK_CUBE_INDEX]==null) ? false : ((MIRCollection)links[LINK_CUBE_INDEX]).contains(Cube);
	}

	public final MIRCube getCube(String inst)
	{
		return (links[LINK_CUBE_INDEX]==null) ? null : (MIRCube)((MIRCollection)links[LINK_CUBE_INDEX]).get(inst);
	}

	public final MIRIterator getCubeIterator()
	{
		// A null slot gives an empty iterator instead of null, so callers can loop without
		// checking.
		return (links[LINK_CUBE_INDEX]==null) ? (MIRIterator)new MIRNullIterator(null) : ((MIRCollection)links[LINK_CUBE_INDEX]).readOnlyIterator();
	}

	public final boolean removeCube(MIRCube Cube)
	{
		// MIRCube.LINK_FILTER_INDEX is passed so that the filter is also removed from the cube's
		// side.
		return removeNNLink(LINK_CUBE_INDEX, MIRCube.LINK_FILTER_INDEX, Cube);
	}

	public final void removeCubes()
	{
		// The guard skips the helper when no cube was ever linked.
		if (links[LINK_CUBE_INDEX]!=null)
		{
			removeAllNNLink(LINK_CUBE_INDEX, MIRCube.LINK_FILTER_INDEX);
		}
	}

	public void resolvePlaceholder(MIRObject placeholder)
	{
		super.resolvePlaceholder(placeholder);
	}

	private void writeObject(ObjectOutputStream out)
		throws IOException
	{

		// attribute Hide
		out.writeShort(ATTR_HIDE_ID);
		// Hide is encoded in the value-type byte itself, with no separate payload. A hidden filter
		// writes short 70 followed by byte 1, and readObject reads that byte back as the value.
		out.writeByte(aHide ? 1 : 0);

		out.writeShort(-1);
	}

	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		short id = 0;
		byte valueType = 0;

		id = in.readShort();
		while (id!=-1)
		{
			valueType = in.readByte();
			try
			{
				switch (valueType)
				{
					case 14: // placeholders link
					case 15: // duplicate link
					{
						switch (id)
						{
							// Link entries with id 120 are rebuilt with both ends' slots and
							// factory types, as in addCube.
							case LINK_CUBE_ID : {readNNLink(in, valueType, LINK_CUBE_INDEX, LINK_CUBE_FACTORY_TYPE, MIRCube.LINK_FILTER_INDEX, MIRCube.LINK_FILTER_FACTORY_TYPE); break;}
							default:
								readVoid(in, valueType); // Skip unknown attribute
						}
						break;
					}
					default:
					{
						switch (id)
						{

							case ATTR_HIDE_ID:
							{
								// Only types 0 and 1 set Hide. Any other type is skipped with
								// readVoid and leaves aHide unchanged.
								if (valueType==0)
								{
									aHide = false;
								}
								else if (valueType==1)
								{
									aHide = true;
								}
								else
								{
									readVoid(in, valueType);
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
			return finalEquals((MIRFilter)value);
		}
		catch (ClassCastException ex)
		{
			return false;
		}
	}

	public final boolean finalEquals(MIRFilter ref)
	{
		if (ref==null) return false;

		// Hide is compared before the inherited fields.
		return	 (aHide==ref.aHide) && super.finalEquals(ref);

	}
}
