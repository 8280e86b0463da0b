/*
 * Holds the display properties of a presentation element (three colors, a font name and size,
 * position, size and four text-style flags) as plain fields with getters and setters. Copying runs
 * through setFrom, which both the copy constructor and clone use, and equality compares every
 * field here before deferring to the superclass. A static block registers each property with one
 * shared metaclass under its index and numeric id. Serialization writes each field as an id-tagged
 * record ending in -1, and reading loops over those ids, skipping any it does not handle.
 */
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRProjection extends MIRPresentationElement
{
	/**
	 * Attribute indices in this class run from 3 to 15, so 16 covers slots 0 through 15.
	 */
	public static final byte nbAttributes =	16;
	public static final byte nbLinks =	2;

	/**
	 * Colors are plain ints: white has the low 24 bits set and black is zero, so the black default
	 * equals Java's default int value.
	 */
	public static final int MIR_COLOR_WHITE = 0x00FFFFFF;
	public static final int MIR_COLOR_BLACK = 0x00000000;
	
	public MIRProjection()
	{ init(); }

	public MIRProjection(MIRProjection aProjection)
	{
		init();
		setFrom(aProjection);
	}

	public Object clone()
	{ return new MIRProjection(this); }

	public short getElementType()
	{ return 62; }

	/**
	 * The argument is cast to MIRProjection, so any other MIRObject type throws ClassCastException
	 * here after super.setFrom has already run.
	 */
	public void setFrom(MIRObject aObject)
	{
		super.setFrom(aObject);

		aBackgroundColor = ((MIRProjection)aObject).aBackgroundColor;
		aLineColor = ((MIRProjection)aObject).aLineColor;
		aFontColor = ((MIRProjection)aObject).aFontColor;
		aFontName = ((MIRProjection)aObject).aFontName;
		aFontSize = ((MIRProjection)aObject).aFontSize;
		aX = ((MIRProjection)aObject).aX;
		aY = ((MIRProjection)aObject).aY;
		aWidth = ((MIRProjection)aObject).aWidth;
		aHeight = ((MIRProjection)aObject).aHeight;
		aItalic = ((MIRProjection)aObject).aItalic;
		aBold = ((MIRProjection)aObject).aBold;
		aUnderline = ((MIRProjection)aObject).aUnderline;
		aStrike = ((MIRProjection)aObject).aStrike;
	}

	/**
	 * Fields are compared one by one and the first difference returns false; aFontName is kept
	 * non-null by its initializer, setter and readObject, so calling equals on it needs no null
	 * guard.
	 */
	public final boolean finalEquals(MIRProjection aObject)
	{
		if (aObject == null)
			return false;

		if (aBackgroundColor != aObject.aBackgroundColor)
			return false;

		if (aLineColor != aObject.aLineColor)
			return false;

		if (aFontColor != aObject.aFontColor)
			return false;

		if (!aFontName.equals(aObject.aFontName))
			return false;

		if (aFontSize != aObject.aFontSize)
			return false;

		if (aX != aObject.aX)
			return false;

		if (aY != aObject.aY)
			return false;

		if (aWidth != aObject.aWidth)
			return false;

		if (aHeight != aObject.aHeight)
			return false;

		if (aItalic != aObject.aItalic)
			return false;

		if (aBold != aObject.aBold)
			return false;

		if (aUnderline != aObject.aUnderline)
			return false;

		if (aStrike != aObject.aStrike)
			return false;

		return super.finalEquals(aObject);
	}

	/**
	 * A null argument casts without error and finalEquals returns false; a non-projection throws
	 * ClassCastException, which is turned into false.
	 */
	public boolean equals(Object aObject)
	{
		try
		{ return finalEquals((MIRProjection)aObject); }
		catch (ClassCastException e)
		{ return false; }
	}

	//BackgroundColor

	protected transient int aBackgroundColor = MIR_COLOR_WHITE;
	/**
	 * The ID tags this field in the serialized stream and in the metaclass, while the INDEX is its
	 * slot in the metaclass; IDs here are not in index order.
	 */
	public static final short ATTR_BACKGROUND_COLOR_ID = 127;
	public static final byte ATTR_BACKGROUND_COLOR_INDEX = 3;

	public final void setBackgroundColor(int aBackgroundColor)
	{
		this.aBackgroundColor = aBackgroundColor;
	}

	public final int getBackgroundColor()
	{ return aBackgroundColor; }

	//LineColor

	protected transient int aLineColor = MIR_COLOR_BLACK;
	public static final short ATTR_LINE_COLOR_ID = 134;
	public static final byte ATTR_LINE_COLOR_INDEX = 4;

	public final void setLineColor(int aLineColor)
	{
		this.aLineColor = aLineColor;
	}

	public final int getLineColor()
	{ return aLineColor; }

	//FontColor

	protected transient int aFontColor = MIR_COLOR_BLACK;
	public static final short ATTR_FONT_COLOR_ID = 129;
	public static final byte ATTR_FONT_COLOR_INDEX = 5;

	public final void setFontColor(int aFontColor)
	{
		this.aFontColor = aFontColor;
	}

	public final int getFontColor()
	{ return aFontColor; }

	//FontName

	protected transient String aFontName = "";
	public static final short ATTR_FONT_NAME_ID = 130;
	public static final byte ATTR_FONT_NAME_INDEX = 6;

	/**
	 * Null is stored as the empty string, so getFontName never returns null.
	 */
	public final void setFontName(String aFontName)
	{
		if (aFontName == null)
			this.aFontName = "";
		else
			this.aFontName = aFontName;
	}

	public final String getFontName()
	{ return aFontName; }

	//FontSize

	protected transient int aFontSize = 0;
	public static final short ATTR_FONT_SIZE_ID = 131;
	public static final byte ATTR_FONT_SIZE_INDEX = 7;

	public final void setFontSize(int aFontSize)
	{
		this.aFontSize = aFontSize;
	}

	public final int getFontSize()
	{ return aFontSize; }

	//X

	protected transient int aX = 0;
	public static final short ATTR_X_ID = 138;
	public static final byte ATTR_X_INDEX = 8;

	public final void setX(int aX)
	{
		this.aX = aX;
	}

	public final int getX()
	{ return aX; }

	//Y

	protected transient int aY = 0;
	public static final short ATTR_Y_ID = 139;
	public static final byte ATTR_Y_INDEX = 9;

	public final void setY(int aY)
	{
		this.aY = aY;
	}

	public final int getY()
	{ return aY; }

	//Width

	protected transient int aWidth = 0;
	public static final short ATTR_WIDTH_ID = 137;
	public static final byte ATTR_WIDTH_INDEX = 10;

	public final void setWidth(int aWidth)
	{
		this.aWidth = aWidth;
	}

	public final int getWidth()
	{ return aWidth; }

	//Height

	protected transient int aHeight = 0;
	public static final short ATTR_HEIGHT_ID = 132;
	public static final byte ATTR_HEIGHT_INDEX = 11;

	public final void setHeight(int aHeight)
	{
		this.aHeight = aHeight;
	}

	public final int getHeight()
	{ return aHeight; }

	//Italic

	protected transient boolean aItalic = false;
	public static final short ATTR_ITALIC_ID = 133;
	public static final byte ATTR_ITALIC_INDEX = 12;

	public final void setItalic(boolean aItalic)
	{
		this.aItalic = aItalic;
	}

	public final boolean getItalic()
	{ return aItalic; }

	//Bold

	protected transient boolean aBold = false;
	public static final short ATTR_BOLD_ID = 128;
	public static final byte ATTR_BOLD_INDEX = 13;

	public final void setBold(boolean aBold)
	{
		this.aBold = aBold;
	}

	public final boolean getBold()
	{ return aBold; }

	//Underline

	protected transient boolean aUnderline = false;
	public static final short ATTR_UNDERLINE_ID = 136;
	public static final byte ATTR_UNDERLINE_INDEX = 14;

	public final void setUnderline(boolean aUnderline)
	{
		this.aUnderline = aUnderline;
	}

	public final boolean getUnderline()
	{ return aUnderline; }

	//Strike

	protected transient boolean aStrike = false;
	public static final short ATTR_STRIKE_ID = 135;
	public static final byte ATTR_STRIKE_INDEX = 15;

	public final void setStrike(boolean aStrike)
	{
		this.aStrike = aStrike;
	}

	public final boolean getStrike()
	{ return aStrike; }


	//Classe ----------------------------------------------------------------

	protected static MIRMetaClass metaClass = new MIRMetaClass(
		MIRPresentationElement.metaClass,
		(short) 62,	false, 13, 0);

	/**
	 * Runs at class load after metaClass is initialised, since that field's declaration comes
	 * first; its last two constructor arguments, 13 and 0, equal the attributes registered here
	 * and the links (none).
	 */
	static
	{
		// Each attribute object is discarded after construction; its only effect comes from being
		// given metaClass.
		new MIRMetaAttribute(
			metaClass,
			ATTR_BACKGROUND_COLOR_INDEX,
			ATTR_BACKGROUND_COLOR_ID,
			"BackgroundColor",
			true,
			"java.lang.Integer",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_LINE_COLOR_INDEX,
			ATTR_LINE_COLOR_ID,
			"LineColor",
			true,
			"java.lang.Integer",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_FONT_COLOR_INDEX,
			ATTR_FONT_COLOR_ID,
			"FontColor",
			true,
			"java.lang.Integer",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_FONT_NAME_INDEX,
			ATTR_FONT_NAME_ID,
			"FontName",
			true,
			"java.lang.String",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_FONT_SIZE_INDEX,
			ATTR_FONT_SIZE_ID,
			"FontSize",
			true,
			"java.lang.Integer",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_X_INDEX,
			ATTR_X_ID,
			"X",
			true,
			"java.lang.Integer",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_Y_INDEX,
			ATTR_Y_ID,
			"Y",
			true,
			"java.lang.Integer",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_WIDTH_INDEX,
			ATTR_WIDTH_ID,
			"Width",
			true,
			"java.lang.Integer",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_HEIGHT_INDEX,
			ATTR_HEIGHT_ID,
			"Height",
			true,
			"java.lang.Integer",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_ITALIC_INDEX,
			ATTR_ITALIC_ID,
			"Italic",
			true,
			"java.lang.Boolean",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_BOLD_INDEX,
			ATTR_BOLD_ID,
			"Bold",
			true,
			"java.lang.Boolean",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_UNDERLINE_INDEX,
			ATTR_UNDERLINE_ID,
			"Underline",
			true,
			"java.lang.Boolean",
			null);
		new MIRMetaAttribute(
			metaClass,
			ATTR_STRIKE_INDEX,
			ATTR_STRIKE_ID,
			"Strike",
			true,
			"java.lang.Boolean",
			null);

		// Called once, after all thirteen attributes have been attached.
		metaClass.init();
	}

	/**
	 * Gives callers the metaclass without an instance; getMetaClass returns the same object.
	 */
	public static MIRMetaClass staticGetMetaClass()
	{ return metaClass; }

	public MIRMetaClass getMetaClass()
	{ return metaClass; }


	//Serialisation ---------------------------------------------------------

	public void resolvePlaceholder(MIRObject aPlaceholder)
	{
		super.resolvePlaceholder(aPlaceholder);
	}

	/**
	 * Fields are written as id then value, in attribute order; the four flags write their short id
	 * followed by one byte, 1 or 0.
	 */
	private void writeObject(ObjectOutputStream aStream) throws IOException
	{
		writeInt(aStream, ATTR_BACKGROUND_COLOR_ID, aBackgroundColor);
		writeInt(aStream, ATTR_LINE_COLOR_ID, aLineColor);
		writeInt(aStream, ATTR_FONT_COLOR_ID, aFontColor);
		writeString(aStream, ATTR_FONT_NAME_ID, aFontName);
		writeInt(aStream, ATTR_FONT_SIZE_ID, aFontSize);
		writeInt(aStream, ATTR_X_ID, aX);
		writeInt(aStream, ATTR_Y_ID, aY);
		writeInt(aStream, ATTR_WIDTH_ID, aWidth);
		writeInt(aStream, ATTR_HEIGHT_ID, aHeight);
		// The byte after a flag's id is read back as valueType, where 0 means false and 1 means
		// true with no further payload.
		aStream.writeShort(ATTR_ITALIC_ID);
		aStream.writeByte(aItalic ? 1 : 0);
		aStream.writeShort(ATTR_BOLD_ID);
		aStream.writeByte(aBold ? 1 : 0);
		aStream.writeShort(ATTR_UNDERLINE_ID);
		aStream.writeByte(aUnderline ? 1 : 0);
		aStream.writeShort(ATTR_STRIKE_ID);
		aStream.writeByte(aStrike ? 1 : 0);

		// The -1 id marks the end of this class's records and stops the loop in readObject.
		aStream.writeShort(-1);
	}

	private void readObject(ObjectInputStream aStream) throws IOException, ClassNotFoundException
	{
		// Deserialization does not run this class's field initializers, so the two fields whose
		// intended defaults differ from Java's (0 and null) are reset by hand; the rest already
		// match at 0 or false.
		aBackgroundColor = MIR_COLOR_WHITE;
		aFontName = "";
		short id = aStream.readShort();
		while (id != -1)
		{
			byte valueType = aStream.readByte();
			// A ClassCastException in one record is swallowed and reading continues with the next
			// id.
			try
			{
				// Value types 14 and 15 go to a switch that has only a default here, so every such
				// record is skipped.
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
					case ATTR_BACKGROUND_COLOR_ID:
						// Type 2 behaves differently by field: for BackgroundColor it stores 0
						// instead of white, while for the other int fields it leaves the current
						// value.
						if (valueType == 2)
{
aBackgroundColor = 0;
						}
						else
							aBackgroundColor = (int)readInteger(aStream,
								valueType);
						break;
					case ATTR_LINE_COLOR_ID:
						if (valueType == 2)
							break;
						aLineColor = (int)readInteger(aStream, valueType);
						break;
					case ATTR_FONT_COLOR_ID:
						if (valueType == 2)
							break;
						aFontColor = (int)readInteger(aStream, valueType);
						break;
					case ATTR_FONT_NAME_ID:
						// Type 12 maps to the empty string, keeping aFontName non-null.
						if (valueType == 12)
{
							aFontName = "";
						}
						else
							aFontName = readString(aStream, valueType);
						break;
					case ATTR_FONT_SIZE_ID:
						if (valueType == 2)
							break;
						aFontSize = (int)readInteger(aStream, valueType);
						break;
					case ATTR_X_ID:
						if (valueType == 2)
							break;
						aX = (int)readInteger(aStream, valueType);
						break;
					case ATTR_Y_ID:
						if (valueType == 2)
							break;
						aY = (int)readInteger(aStream, valueType);
						break;
					case ATTR_WIDTH_ID:
						if (valueType == 2)
							break;
						aWidth = (int)readInteger(aStream, valueType);
						break;
					case ATTR_HEIGHT_ID:
						if (valueType == 2)
							break;
						aHeight = (int)readInteger(aStream, valueType);
						break;
					// Type 0 leaves the flag false as it stands, type 1 sets it true, and any
					// other type is skipped with readVoid.
					case ATTR_ITALIC_ID:
						if (valueType == 0)
							break;
						if (valueType == 1)
						{
							aItalic = true;
}
						else
							readVoid(aStream, valueType);
						break;
					case ATTR_BOLD_ID:
						if (valueType == 0)
							break;
						if (valueType == 1)
						{
							aBold = true;
}
						else
							readVoid(aStream, valueType);
						break;
					case ATTR_UNDERLINE_ID:
						if (valueType == 0)
							break;
						if (valueType == 1)
						{
							aUnderline = true;
}
						else
							readVoid(aStream, valueType);
						break;
					case ATTR_STRIKE_ID:
						if (valueType == 0)
							break;
						if (valueType == 1)
						{
							aStrike = true;
}
						else
							readVoid(aStream, valueType);
						break;
					// Ids not handled here are skipped, so records from other layouts do not break
					// the loop.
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

	private static final long serialVersionUID = 8911830864055010862L;
}
