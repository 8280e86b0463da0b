/*
 * Stores a short scope code, names the object after that code, and links it to property types plus
 * single owners: a model, a mapping model and a directory. Each single link is set through
 * addUNLink along with the slot number it uses in the owner, and is removed by taking this object
 * out of the owner's collection at that same slot. Property types are added from the property
 * type's side, which fills this object's collection at index 3. Serialization writes the scope and
 * that collection only, ending with -1, and reading restores any link or attribute id it finds.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRPropertyElementTypeScope extends MIRObject
{
	/**
	 * One attribute, Scope, at index 3, and four links at indices 0 to 3.
	 */
	public static final byte nbAttributes =	4;
	public static final byte nbLinks =	4;

	public MIRPropertyElementTypeScope()
	{ init(); }

	public MIRPropertyElementTypeScope(MIRPropertyElementTypeScope
		aPropertyElementTypeScope)
	{
		init();
		setFrom(aPropertyElementTypeScope);
	}

	public Object clone()
	{ return new MIRPropertyElementTypeScope(this); }

	public short getElementType()
	{ return 69; }

	public void setFrom(MIRObject aObject)
	{
		super.setFrom(aObject);

		// Only the scope is copied at this level, without recomputing the name the way setScope
		// does.
		aScope = ((MIRPropertyElementTypeScope)aObject).aScope;
	}

	public final boolean finalEquals(MIRPropertyElementTypeScope aObject)
	{
		if (aObject == null)
			return false;

		if (aScope != aObject.aScope)
			return false;

		return super.finalEquals(aObject);
	}

	public boolean equals(Object aObject)
	{
		try
		{ return finalEquals((MIRPropertyElementTypeScope)aObject); }
		catch (ClassCastException e)
		{ return false; }
	}

	//Scope

	protected transient short aScope = 0;
	public static final short ATTR_SCOPE_ID = 140;
	public static final byte ATTR_SCOPE_INDEX = 3;

	//Model

	static final byte LINK_MODEL_FACTORY_TYPE = -1;
	public static final short LINK_MODEL_ID = 217;
	public static final byte LINK_MODEL_INDEX = 0;

	/**
	 * Setting the scope replaces the name with MIRElementType.toString of the code; readObject and
	 * setFrom assign aScope directly and leave the name unchanged.
	 */
	public final void setScope(short aScope)
	{
		this.aScope = aScope;
		aName = MIRElementType.toString(aScope);
	}

	public final short getScope()
	{ return aScope; }

	/**
	 * The 16 is the slot in the model's links that holds this object; removeModel must clear the
	 * same slot 16.
	 */
	public final boolean addModel(MIRModel aModel)
	{
		return addUNLink(LINK_MODEL_INDEX, (byte) 16, (byte) 1, aModel);
	}

	public final MIRModel getModel()
	{ return (MIRModel)links[LINK_MODEL_INDEX]; }

	/**
	 * Returns false if no model is set; otherwise it removes this object from the model's
	 * collection before clearing its own reference.
	 */
	public final boolean removeModel()
	{
		if (links[LINK_MODEL_INDEX] == null)
			return false;

		else
		{
			((MIRCollection)((MIRObject)links[LINK_MODEL_INDEX]).
				links[16]).remove(this);
			links[LINK_MODEL_INDEX] = null;
		}

		return true;
	}

	//MappingModel

	static final byte LINK_MAPPING_MODEL_FACTORY_TYPE = -1;
	public static final short LINK_MAPPING_MODEL_ID = 219;
	public static final byte LINK_MAPPING_MODEL_INDEX = 1;

	/**
	 * Slot 8 in the mapping model pairs with removeMappingModel and with readObject.
	 */
	public final boolean addMappingModel(MIRMappingModel aMappingModel)
	{
		return addUNLink(LINK_MAPPING_MODEL_INDEX, (byte) 8, (byte) 1, aMappingModel);
	}

	public final MIRMappingModel getMappingModel()
	{ return (MIRMappingModel)links[LINK_MAPPING_MODEL_INDEX]; }

	public final boolean removeMappingModel()
	{
		if (links[LINK_MAPPING_MODEL_INDEX] == null)
			return false;

		else
		{
			((MIRCollection)((MIRObject)links[LINK_MAPPING_MODEL_INDEX]).
				links[8]).remove(this);
			links[LINK_MAPPING_MODEL_INDEX] = null;
		}

		return true;
	}

	//Directory

	static final byte LINK_DIRECTORY_FACTORY_TYPE = -1;
	public static final short LINK_DIRECTORY_ID = 364;
	public static final byte LINK_DIRECTORY_INDEX = 2;

	/**
	 * Slot 5 in the directory pairs with removeDirectory and with readObject.
	 */
	public final boolean addDirectory(MIRDirectory aDirectory)
	{
		return addUNLink(LINK_DIRECTORY_INDEX, (byte) 5, (byte) 1, aDirectory);
	}

	public final MIRDirectory getDirectory()
	{ return (MIRDirectory)links[LINK_DIRECTORY_INDEX]; }

	public final boolean removeDirectory()
	{
		if (links[LINK_DIRECTORY_INDEX] == null)
			return false;

		else
		{
			((MIRCollection)((MIRObject)links[LINK_DIRECTORY_INDEX]).
				links[5]).remove(this);
			links[LINK_DIRECTORY_INDEX] = null;
		}

		return true;
	}

	//PropertyType

	static final byte LINK_PROPERTY_TYPE_FACTORY_TYPE = 0;
	public static final short LINK_PROPERTY_TYPE_ID = 218;
	public static final byte LINK_PROPERTY_TYPE_INDEX = 3;

	/**
	 * Delegates to the property type, whose slot 23 points back here; removePropertyType and
	 * removePropertyTypes use the same 23.
	 */
	public final boolean addPropertyType(MIRPropertyType aPropertyType)
	{
		return aPropertyType.addUNLink((byte) 23, LINK_PROPERTY_TYPE_INDEX, (byte) 0, this);
	}

	/**
	 * The collection stays null until a first property type is added, so a null slot counts as 0.
	 */
	public final int getPropertyTypeCount()
	{
		if (links[LINK_PROPERTY_TYPE_INDEX] == null)
			return 0;
		else
			return ((MIRCollection)links[LINK_PROPERTY_TYPE_INDEX]).size();
	}

	public final boolean containsPropertyType(MIRPropertyType aPropertyType)
	{
		if (links[LINK_PROPERTY_TYPE_INDEX] == null)
			return false;
		else
			return ((MIRCollection)links[LINK_PROPERTY_TYPE_INDEX]).contains(aPropertyType);
	}

	/**
	 * Looks the property type up by name in the collection, returning null when none has been
	 * added.
	 */
	public final MIRPropertyType getPropertyType(String aName)
	{
		if (links[LINK_PROPERTY_TYPE_INDEX] == null)
			return null;

		return (MIRPropertyType)((MIRCollection)links[LINK_PROPERTY_TYPE_INDEX]).get(aName);
	}

	/**
	 * When nothing has been added this returns an empty iterator, never null.
	 */
	public final MIRIterator getPropertyTypeIterator()
	{
		if (links[LINK_PROPERTY_TYPE_INDEX] == null)
			return new MIRNullIterator(null);
		else
			return((MIRCollection)links[LINK_PROPERTY_TYPE_INDEX]).readOnlyIterator();
	}

	public final MIRPropertyType.ByPosition getPropertyTypeByPosition()
	{
		if (links[LINK_PROPERTY_TYPE_INDEX] == null)
			return new MIRPropertyType.ByPosition();
		else
			return new MIRPropertyType.ByPosition(((MIRCollection)links[LINK_PROPERTY_TYPE_INDEX]));
	}

	public final boolean removePropertyType(MIRPropertyType aPropertyType)
	{
		return removeNULink(LINK_PROPERTY_TYPE_INDEX, (byte) 23, aPropertyType);
	}

	public final void removePropertyTypes()
	{
		if (links[LINK_PROPERTY_TYPE_INDEX] != null)
			removeAllNULink(LINK_PROPERTY_TYPE_INDEX, (byte) 23);
	}

	/**
	 * The last two arguments, 1 and 4, equal the attributes and links registered in the static
	 * block below.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(
		MIRObject.metaClass,
		(short) 69,	false, 1, 4);

	static
	{
		new MIRMetaAttribute(
			metaClass,
			ATTR_SCOPE_INDEX,
			ATTR_SCOPE_ID,
			"Scope",
			true,
			"java.lang.Short",
			"MITI.sdk.MIRElementType");

		new MIRMetaLink(
			metaClass,
			LINK_MODEL_INDEX,
			LINK_MODEL_ID,
			"",
			true,
			(byte) 2,
			LINK_MODEL_FACTORY_TYPE,
			(short) 2,
			(short) 175);
		new MIRMetaLink(
			metaClass,
			LINK_MAPPING_MODEL_INDEX,
			LINK_MAPPING_MODEL_ID,
			"",
			true,
			(byte) 2,
			LINK_MAPPING_MODEL_FACTORY_TYPE,
			(short) 80,
			(short) 245);
		new MIRMetaLink(
			metaClass,
			LINK_DIRECTORY_INDEX,
			LINK_DIRECTORY_ID,
			"",
			true,
			(byte) 2,
			LINK_DIRECTORY_FACTORY_TYPE,
			(short) 28,
			(short) 363);
		new MIRMetaLink(
			metaClass,
			LINK_PROPERTY_TYPE_INDEX,
			LINK_PROPERTY_TYPE_ID,
			"",
			false,
			(byte) 3,
			LINK_PROPERTY_TYPE_FACTORY_TYPE,
			(short) 70,
			(short) 220);

		metaClass.init();
	}

	public static MIRMetaClass staticGetMetaClass()
	{ return metaClass; }

	public MIRMetaClass getMetaClass()
	{ return metaClass; }

	/**
	 * Gives the name, which setScope derives from the scope code.
	 */
	public String getDisplayName()
	{
		return getName();
	}

	public void resolvePlaceholder(MIRObject aPlaceholder)
	{
		super.resolvePlaceholder(aPlaceholder);
	}

	/**
	 * The model, mapping model and directory links are not written here, though readObject still
	 * accepts their ids.
	 */
	private void writeObject(ObjectOutputStream aStream) throws IOException
	{
		writeShort(aStream, ATTR_SCOPE_ID, aScope);

		writeNRLink(aStream, LINK_PROPERTY_TYPE_ID, (MIRCollection)links[LINK_PROPERTY_TYPE_INDEX]);
		aStream.writeShort(-1);
	}

	private void readObject(ObjectInputStream aStream) throws IOException, ClassNotFoundException
	{
		short id = aStream.readShort();
		while (id != -1)
		{
			byte valueType = aStream.readByte();
			try
			{
				// Types 14 and 15 are link records here, read with the same back-slot numbers the
				// add methods use.
				if (valueType == 14 || valueType == 15)
				{
					switch (id)
					{
					case LINK_MODEL_ID:
						readUNLink(aStream, valueType, LINK_MODEL_INDEX, (byte) 16, (byte) 1);
						break;
					case LINK_MAPPING_MODEL_ID:
						readUNLink(aStream, valueType, LINK_MAPPING_MODEL_INDEX, (byte) 8, (byte) 1);
						break;
					case LINK_DIRECTORY_ID:
						readUNLink(aStream, valueType, LINK_DIRECTORY_INDEX, (byte) 5, (byte) 1);
						break;
					case LINK_PROPERTY_TYPE_ID:
						readNULink(aStream, valueType, LINK_PROPERTY_TYPE_INDEX, (byte) 0, (byte) 23);
						break;
					default:
						readVoid(aStream, valueType);
					}
				}
				else
				{
					switch (id)
					{
					case ATTR_SCOPE_ID:
						// Type 2 leaves the scope at its current value; other values are cast to
						// short, so 70000 becomes 4464.
						if (valueType == 2)
							break;
						aScope = (short)readInteger(aStream, valueType);
						break;
					default:
						readVoid(aStream, valueType);
					}
				}
			}
			catch (ClassCastException e)
			{}
			// Reading continues until the -1 terminator written by writeObject.
			id = aStream.readShort();
		}
	}

	private static final long serialVersionUID = 8911830864055010869L;
}
