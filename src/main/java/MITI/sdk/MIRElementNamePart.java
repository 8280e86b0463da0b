/*
 * Models one part of an element name as a MIR object with a position and a source element type,
 * linked to one owning MIRElementNode in slot 0 and to a collection of MIRElement objects in slot
 * 1. The node link is two-sided: adding passes the node's name-part slot and factory type, and
 * removing also drops this part from the node's collection. A static MIRMetaClass registers both
 * attributes and both links under the IDs that tag the hand-written serialization entries, which
 * end with -1. The nested ByPosition tree orders parts by position, then name, then UUID.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;

/**
 * MIR Element NamePart class.
 */
public class 		MIRElementNamePart 
extends 			MIRObject
{
	// PUBLIC
	public static final byte	nbAttributes		=  5;
	public static final byte	nbLinks				=  2;
	// PUBLIC: constructors
	public 	MIRElementNamePart()
	{
		// Construct a MIRElementNamePart
		super();
		init();
	}
	/**
	 * Instance initializers have set both attributes to 0 before init runs; setFrom then copies
	 * the source's values over them.
	 */
	public 	MIRElementNamePart(MIRElementNamePart elementNamePart)
	{
		// Copy constructor
		init();
		setFrom(elementNamePart);
	}
	public Object clone()
	{
		// Return a duplicate of this object
		return new MIRElementNamePart(this);
	}
	public 	short getElementType()
	{
		// Return the type of this object
		return 110;
	}
	/**
	 * The argument must be a MIRElementNamePart: super.setFrom runs first, then the casts throw
	 * ClassCastException for any other MIRObject.
	 */
	public void setFrom(MIRObject object)
	{
		// Set this object from another MIRElementNamePart
		super.setFrom(object);
		aPosition			    = ((MIRElementNamePart) object).aPosition;
		aSourceElementType      = ((MIRElementNamePart) object).aSourceElementType;
	}
	public final boolean finalEquals(MIRElementNamePart elementNamePart)
	{
		// Return false if "object" is null
		if (elementNamePart == null)
			return false;
		// Otherwise compare the instances attribute by attribute
		return (
			aPosition == elementNamePart.aPosition &&
			aSourceElementType == elementNamePart.aSourceElementType &&
			super.finalEquals(elementNamePart));
	}
	/**
	 * A null argument casts without error and finalEquals returns false for it; any other class
	 * fails the cast and also yields false.
	 */
	public boolean equals(Object object) {
		try {
			return finalEquals((MIRElementNamePart) object);
		} catch (ClassCastException ex) {
			return false;
		}
	}
	// PUBLIC: short ATTR_POSITION - Position
	public static final short 		ATTR_POSITION_ID	= 181;
	public static final byte		ATTR_POSITION_INDEX	=  3;
	/**
	 * Transient, so default serialization skips it; writeObject and readObject carry it under
	 * ATTR_POSITION_ID instead.
	 */
	protected transient short aPosition;
	{
		aPosition = 0;
	}
	public final void setPosition(short value)
	{
		aPosition = value;
	}
	public final short getPosition()
	{
		return aPosition;
	}
	
	/* PUBLIC: short ATTR_SOURCE_ELEMENT_TYPE - 'SourceElementType'
	 *
	 * Indicate the element type of parts appearing in the source name.
	 */
	public static final short ATTR_SOURCE_ELEMENT_TYPE_ID = 180;
	public static final byte ATTR_SOURCE_ELEMENT_TYPE_INDEX = 4;
	protected transient short aSourceElementType;
	{
		aSourceElementType = 0;
	}
	public final void setSourceElementType(short value)
	{
		aSourceElementType = value;
	}
	public final short getSourceElementType()
	{
		return aSourceElementType;
	}


	
	// PUBLIC: MIRElementNode LINK_ELEMENT_NODE - ElementNode
	static final byte		LINK_ELEMENT_NODE_FACTORY_TYPE	= -1;
	public static final short 		LINK_ELEMENT_NODE_ID	= 282;
	public static final byte		LINK_ELEMENT_NODE_INDEX	= 0;
	/**
	 * Stores the node in slot 0 and passes the node's name-part slot and factory type for the
	 * inverse side; MIRElementNode.addElementNamePart makes this same call with the node as
	 * target.
	 */
	public final boolean 			addElementNode(MIRElementNode target)
	{
		return addUNLink(LINK_ELEMENT_NODE_INDEX, MIRElementNode.LINK_ELEMENT_NAME_PART_INDEX, MIRElementNode.LINK_ELEMENT_NAME_PART_FACTORY_TYPE, target);
	}
	public final MIRElementNode 	getElementNode()
	{
		return (MIRElementNode) links[LINK_ELEMENT_NODE_INDEX];
	}
	/**
	 * Drops this part from the node's name-part collection before clearing slot 0, so neither side
	 * keeps the other; returns false when no node is linked.
	 */
	public final boolean 		removeElementNode()
	{
		if (links[LINK_ELEMENT_NODE_INDEX] == null)
			return false;
		((MIRCollection) (((MIRObject) links[LINK_ELEMENT_NODE_INDEX]).links[MIRElementNode.LINK_ELEMENT_NAME_PART_INDEX])).remove(this);
		links[LINK_ELEMENT_NODE_INDEX] = null;
		return true;
	}

	// PUBLIC: MIRElement LINK_REFERENCED_ELEMENT - Referenced
	static final byte		LINK_REFERENCED_ELEMENT_FACTORY_TYPE	= 0;
	public static final short 		LINK_REFERENCED_ELEMENT_ID	= 283;
	public static final byte		LINK_REFERENCED_ELEMENT_INDEX	= 1;
	public final boolean 			addReferencedElement(MIRElement target)
	{
		return addNNLink(LINK_REFERENCED_ELEMENT_INDEX, LINK_REFERENCED_ELEMENT_FACTORY_TYPE, (byte) 2, (byte) 0, target);
	}
	/**
	 * A null slot 1 is read as empty here and in the methods below: count 0, contains false, get
	 * null, and a MIRNullIterator from the iterator method.
	 */
	public final int 			getReferencedElementCount()
	{
		if (links[LINK_REFERENCED_ELEMENT_INDEX] == null)
			return 0;
		return(((MIRCollection) (links[LINK_REFERENCED_ELEMENT_INDEX])).size());
	}
	public final boolean 			containsReferencedElement(MIRElement target)
	{
		if (links[LINK_REFERENCED_ELEMENT_INDEX] == null)
			return false;
		return (((MIRCollection) (links[LINK_REFERENCED_ELEMENT_INDEX])).contains(target));
	}
	public final MIRElement 	getReferencedElement(String id)
	{
		if (links[LINK_REFERENCED_ELEMENT_INDEX] == null)
			return null;
		return (MIRElement) ((MIRCollection) (links[LINK_REFERENCED_ELEMENT_INDEX])).get(id);
	}
	public final MIRIterator 	getReferencedElementIterator()
	{
		if (links[LINK_REFERENCED_ELEMENT_INDEX] == null)
			return new 	MIRNullIterator(null);
		return (((MIRCollection) (links[LINK_REFERENCED_ELEMENT_INDEX])).readOnlyIterator());
	}
	public final boolean 			removeReferencedElement(MIRElement target)
	{
		return removeNNLink(LINK_REFERENCED_ELEMENT_INDEX, (byte) 2, target);
	}
	public final void 				removeReferencedElements()
	{
		if (links[LINK_REFERENCED_ELEMENT_INDEX] == null)
			return;
		removeAllNNLink(LINK_REFERENCED_ELEMENT_INDEX, (byte) 2);
	}



	// PROTECTED
	protected static 	MIRMetaClass 		metaClass	= new MIRMetaClass(MIRObject.metaClass, (short) 110, false,  2, 2);
	/**
	 * Runs after metaClass is assigned, since static initializers execute in textual order;
	 * element type 110 matches getElementType, and init is called only after both attributes and
	 * both links are registered.
	 */
	static
	{
		new MIRMetaAttribute(metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position", true, "java.lang.Short", null);
		new MIRMetaAttribute(metaClass, ATTR_SOURCE_ELEMENT_TYPE_INDEX, ATTR_SOURCE_ELEMENT_TYPE_ID, "SourceElementType", true, "java.lang.Short", "MITI.sdk.MIRElementType");

		// Target type 111 is MIRElementNode's element type, and that class's name-part link ID is
		// given as the opposite, mirroring its own declaration of this link.
		new MIRMetaLink(metaClass, LINK_ELEMENT_NODE_INDEX, LINK_ELEMENT_NODE_ID, "", true,  (byte) 2, LINK_ELEMENT_NODE_FACTORY_TYPE, (short) 111, MIRElementNode.LINK_ELEMENT_NAME_PART_ID);
		new MIRMetaLink(metaClass, LINK_REFERENCED_ELEMENT_INDEX, LINK_REFERENCED_ELEMENT_ID, "Referenced", false,  (byte) 1, LINK_REFERENCED_ELEMENT_FACTORY_TYPE, (short) 0, (short) 281);
		metaClass.init();
	}
public static MIRMetaClass staticGetMetaClass() {return metaClass;}
public MIRMetaClass getMetaClass() {return metaClass;}

private static final long serialVersionUID = 8911830864055010910L;

// Class that contains structures derived from collection classes
// for collections containing MIRElementNamePart objects.
public static class 	ByPosition extends MIRTree {
public ByPosition()
{
    super();
}
public ByPosition(ByPosition container)
{
    super(container);
}
/**
 * Adds each element in turn so compare sorts them; every element must therefore be a
 * MIRElementNamePart.
 */
public ByPosition(Collection collection)
{
    this();
    java.util.Iterator iterator = collection.iterator();
    while (iterator.hasNext()) {
        add(iterator.next());
    }
}
public  	Object clone()
{
    return new ByPosition(this);
}

/**
 * Orders by position, then name, then UUID. Shorts are promoted to int, so the subtraction cannot
 * overflow: positions 2 and 5 give -3, placing the first part ahead. The UUID step compares
 * explicitly and yields only -1, 0 or 1.
 */
public int compare(Object key1, Object key2)
{
    int c;
    c = ((MIRElementNamePart) key1).getPosition() - ((MIRElementNamePart) key2).getPosition();
    if (c != 0)
        return c;
    c = ((MIRElementNamePart) key1).getName().compareTo(((MIRElementNamePart) key2).getName());
    if (c != 0)
        return c;
    return (((MIRObject) key1).getUUID() < ((MIRObject) key2).getUUID() ? -1 : (((MIRObject) key1).getUUID() == ((MIRObject) key2).getUUID() ? 0 : 1));
}

/**
 * Matches a part against a numeric position key: position 3 against an Integer 3 gives 0. The key
 * is narrowed by shortValue, so for wider numbers only the low 16 bits count.
 */
public int compareToKey(Object key1, Object key2)
{
    return ((MIRElementNamePart) key1).getPosition() - ((Number) key2).shortValue();
}
}

	public void resolvePlaceholder(MIRObject placeholder)
	{
		super.resolvePlaceholder(placeholder);
	}

	/**
	 * Writes both attributes as id-tagged entries, then -1 as the end marker that readObject stops
	 * on; no link entries are written from this side.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		writeShort(oos, ATTR_POSITION_ID, aPosition);
		writeShort(oos, ATTR_SOURCE_ELEMENT_TYPE_ID, aSourceElementType);
		oos.writeShort(-1);
	}

	/**
	 * Reads an id, a value type and a value until the -1 marker. Unknown ids are consumed by
	 * readVoid so later entries stay aligned, and a ClassCastException skips only the current
	 * entry.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		short id;
		byte valueType;

		id = ois.readShort();
		while (id != -1) {
			valueType = ois.readByte();
			try {
				// codes 14 and 15 mark links, anything else an attribute
				if (valueType != 14 && valueType != 15) {
					switch (id) {
					case ATTR_POSITION_ID:
						// For value type 2 nothing is read and the field stays 0, Java's default,
						// since deserialization does not run instance initializers.
						if (valueType == 2)
							break;
						aPosition = (short) (int) readInteger(ois, valueType);
						break;
					case ATTR_SOURCE_ELEMENT_TYPE_ID:
						if (valueType == 2)
							break;
						aSourceElementType = (short) (int) readInteger(ois, valueType);
						break;
					default:
						readVoid(ois, valueType);
					}
				}
				else {
					switch (id) {
					case LINK_ELEMENT_NODE_ID:
						readUNLink(ois, valueType, LINK_ELEMENT_NODE_INDEX, MIRElementNode.LINK_ELEMENT_NAME_PART_INDEX, MIRElementNode.LINK_ELEMENT_NAME_PART_FACTORY_TYPE);
						break;
					case LINK_REFERENCED_ELEMENT_ID:
						readNNLink(ois, valueType, LINK_REFERENCED_ELEMENT_INDEX, LINK_REFERENCED_ELEMENT_FACTORY_TYPE, (byte) 2, (byte) 0);
						break;
					default:
						readVoid(ois, valueType);
					}
				}
			}
			catch (ClassCastException ex) {
			}
			id = ois.readShort();
		}
	}
}
