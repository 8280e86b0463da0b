/*
 * Models a relationship projection, element type 63, that adds one string attribute, LinePoints,
 * to what MIRProjection holds. The value is kept non-null: the setter and readObject both turn a
 * missing value into the empty string, which lets finalEquals call equals on it directly. Because
 * the field is transient, writeObject and readObject carry it themselves as an id-tagged entry
 * followed by the -1 end marker. The static block registers it on the class's MIRMetaClass before
 * metaClass.init() runs.
 */
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRRelationshipProjection extends MIRProjection
{
	public static final byte nbAttributes =	17;
	public static final byte nbLinks =	2;

	public MIRRelationshipProjection()
	{ init(); }

	public MIRRelationshipProjection(MIRRelationshipProjection aRelationshipProjection)
	{
		init();
		setFrom(aRelationshipProjection);
	}

	public Object clone()
	{ return new MIRRelationshipProjection(this); }

	public short getElementType()
	{ return 63; }

	/**
	 * The argument must be a MIRRelationshipProjection; any other MIRObject makes the cast throw
	 * ClassCastException after super.setFrom has already copied the inherited state.
	 */
	public void setFrom(MIRObject aObject)
	{
		super.setFrom(aObject);

		aLinePoints = ((MIRRelationshipProjection)aObject).aLinePoints;
	}

	public final boolean finalEquals(MIRRelationshipProjection aObject)
	{
		if (aObject == null)
			return false;

		// aLinePoints is not null here, since the field starts as the empty string and the setter,
		// setFrom and readObject only ever store non-null values.
		if (!aLinePoints.equals(aObject.aLinePoints))
			return false;

		return super.finalEquals(aObject);
	}

	public boolean equals(Object aObject)
	{
		try
		{ return finalEquals((MIRRelationshipProjection)aObject); }
		catch (ClassCastException e)
		{ return false; }
	}

	//LinePoints

	protected transient String aLinePoints = "";
	public static final short ATTR_LINE_POINTS_ID = 146;
	/**
	 * Index 16 is the last of the 17 attribute slots counted by nbAttributes.
	 */
	public static final byte ATTR_LINE_POINTS_INDEX = 16;

	public final void setLinePoints(String aLinePoints)
	{
		if (aLinePoints == null)
			this.aLinePoints = "";
		else
			this.aLinePoints = aLinePoints;
	}

	public final String getLinePoints()
	{ return aLinePoints; }


	//Classe ----------------------------------------------------------------

	protected static MIRMetaClass metaClass = new MIRMetaClass(
		MIRProjection.metaClass,
		(short) 63,	false, 1, 0);

	static
	{
		new MIRMetaAttribute(
			metaClass,
			ATTR_LINE_POINTS_INDEX,
			ATTR_LINE_POINTS_ID,
			"LinePoints",
			true,
			"java.lang.String",
			null);

		metaClass.init();
	}

	public static MIRMetaClass staticGetMetaClass()
	{ return metaClass; }

	public MIRMetaClass getMetaClass()
	{ return metaClass; }


	//Serialisation ---------------------------------------------------------

	public void resolvePlaceholder(MIRObject aPlaceholder)
	{
		super.resolvePlaceholder(aPlaceholder);
	}

	private void writeObject(ObjectOutputStream aStream) throws IOException
	{
		writeString(aStream, ATTR_LINE_POINTS_ID, aLinePoints);

		aStream.writeShort(-1);
	}

	private void readObject(ObjectInputStream aStream) throws IOException, ClassNotFoundException
	{
		// Reset first so that a stream without a LinePoints entry yields the empty string rather
		// than a leftover value.
		aLinePoints = "";
		short id = aStream.readShort();
		while (id != -1)
		{
			byte valueType = aStream.readByte();
			try
			{
				if (valueType == 14 || valueType == 15)
				{
					switch (id)
					{
					default:
						readVoid(aStream, valueType);
					}
				}
				else
				{
					switch (id)
					{
					case ATTR_LINE_POINTS_ID:
						// Value type 12 is taken as empty and nothing more is read for it; any
						// other value type goes through readString.
						if (valueType == 12)
						{
							aLinePoints = "";
						}
						else
							aLinePoints = readString(aStream, valueType);
						break;
					default:
						readVoid(aStream, valueType);
					}
				}
			}
			catch (ClassCastException e)
			{}
			id = aStream.readShort();
		}
	}

	private static final long serialVersionUID = 8911830864055010863L;
}
