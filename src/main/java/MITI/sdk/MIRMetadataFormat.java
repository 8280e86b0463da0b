/*
 * An abstract format element of type 0x23 with no attributes or links of its own. Its metaclass is
 * built with 0 and 0 and initialized statically, and writeObject emits only the -1 terminator.
 */
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class MIRMetadataFormat
	extends MIRFormat
{
	public final static byte nbAttributes = 0x7;
	public final static byte nbLinks = 0x7;
	// Constructor
	public MIRMetadataFormat()
	{
		init();
	}
	// MIRObject methods
	public short getElementType()
	{
		return 0x23;
	}
	// Properties
	// Property FormatType
	public void setFormatType(final String aFormatType)
	{
		// An equal value does nothing, and a value may be set only while the current one is empty.
		// So "" then "XML" is accepted, "XML" again does nothing, and "CSV" afterwards throws
		// IllegalArgumentException.
		if (!this.aFormatType.equals(aFormatType))
		{
			if (this.aFormatType.length() != 0)
			{
				throw new IllegalArgumentException();
			}
			this.aFormatType = aFormatType;
		}
	}
	// Metaclass
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRFormat.metaClass, (short)0x23, true, 0, 0);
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
	// Placeholders
	public void resolvePlaceholder(final MIRObject proto)
	{
		super.resolvePlaceholder(proto);
	}
	// Serialization
	private final static long serialVersionUID = 8911830864055010835L;
	private void writeObject(final ObjectOutputStream out) throws IOException
	{
		out.writeShort(-1);
	}
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// No ids belong to this class, so every record read before -1 goes to readVoid.
		for (short id = in.readShort(); id != -1; id = in.readShort())
		{
			final byte valueType = in.readByte();
			try
			{
				switch (id)
				{
					default:
						readVoid(in, valueType);
				}
			}
			catch (final ClassCastException e)
			{
			}
		}
	}
}
