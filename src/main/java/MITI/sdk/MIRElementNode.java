/*
 * Models an expression node for one element, holding a kind byte and a destination element type, a
 * single link to a MIRElement in slot 16 and a collection of MIRElementNamePart objects in slot
 * 17. Name parts are attached from the part's side: addElementNamePart calls the part's addUNLink,
 * and removal goes through removeNULink with the part's node slot. getElementNamePartByPosition
 * returns those parts sorted by position. Custom serialization writes the two attributes and the
 * name-part collection as id-tagged entries ended by -1, and reading restores the default kind
 * first.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIR Element Node class.
 */
public class 		MIRElementNode 
extends 			MIRExpressionNode
{
	// PUBLIC
	public static final byte	nbAttributes		= 10;
	public static final byte	nbLinks				= 18;
	// PUBLIC: constructors
	public 	MIRElementNode()
	{
		// Construct a MIRElementNode
		super();
		init();
	}
	/**
	 * Instance initializers first set aKind to 1 and aDestinationElementType to 0; setFrom then
	 * copies the source's values over them.
	 */
	public 	MIRElementNode(MIRElementNode elementNode)
	{
		// Copy constructor
		init();
		setFrom(elementNode);
	}
	public Object clone()
	{
		// Return a duplicate of this object
		return new MIRElementNode(this);
	}
	public 	short getElementType()
	{
		// Return the type of this object
		return 111;
	}
	/**
	 * Needs a MIRElementNode: super.setFrom runs first, then the casts throw ClassCastException
	 * for any other type.
	 */
	public void setFrom(MIRObject object)
	{
		// Set this object from another MIRElementNode
		super.setFrom(object);
		aKind			        	= ((MIRElementNode) object).aKind;
		aDestinationElementType     = ((MIRElementNode) object).aDestinationElementType;
	}
	public final boolean finalEquals(MIRElementNode elementNode)
	{
		// Return false if "object" is null
		if (elementNode == null)
			return false;
		// Otherwise compare the instances attribute by attribute
		return (
			aKind == elementNode.aKind &&
			aDestinationElementType == elementNode.aDestinationElementType &&
			super.finalEquals(elementNode));
	}
	public boolean equals(Object object) {
		try {
			return finalEquals((MIRElementNode) object);
		} catch (ClassCastException ex) {
			return false;
		}
	}
	// PUBLIC: byte ATTR_KIND - Kind
	public static final short 			ATTR_KIND_ID	= 192;
	public static final byte		ATTR_KIND_INDEX	=   8;
	/**
	 * Defaults to 1, not 0: the initializer block sets it for new objects, and readObject assigns
	 * it explicitly for deserialized ones.
	 */
	protected transient byte aKind;
	{
		aKind = 1;
	}
	public final void setKind(byte value)
	{
		aKind = value;
	}
	public final byte getKind()
	{
		return aKind;
	}
	
	/* PUBLIC: short ATTR_DESTINATION_ELEMENT_TYPE - 'DestinationElementType'
	 *
	 * Indicate the element type of parts appearing in the destination name.
	 */
	public static final short ATTR_DESTINATION_ELEMENT_TYPE_ID = 193;
	public static final byte ATTR_DESTINATION_ELEMENT_TYPE_INDEX = 9;
	protected transient short aDestinationElementType;
	{
		aDestinationElementType = 0;
	}
	public final void setDestinationElementType(short value)
	{
		aDestinationElementType = value;
	}
	public final short getDestinationElementType()
	{
		return aDestinationElementType;
	}


	// PUBLIC: MIRElement LINK_ELEMENT - Element
	static final byte		LINK_ELEMENT_FACTORY_TYPE	= -1;
	public static final short 		LINK_ELEMENT_ID	= 284;
	public static final byte		LINK_ELEMENT_INDEX	= 16;
	/**
	 * Sets the element in slot 16, with the MIRElement's slot 3 collection as the inverse side and
	 * factory type 0; removeElement undoes both sides.
	 */
	public final boolean 			addElement(MIRElement target)
	{
		return addUNLink(LINK_ELEMENT_INDEX, (byte) 3, (byte) 0, target);
	}
	public final MIRElement 	getElement()
	{
		return (MIRElement) links[LINK_ELEMENT_INDEX];
	}
	/**
	 * Takes this node out of the element's slot 3 collection before clearing slot 16; returns
	 * false when nothing is linked.
	 */
	public final boolean 		removeElement()
	{
		if (links[LINK_ELEMENT_INDEX] == null)
			return false;
		((MIRCollection) (((MIRObject) links[LINK_ELEMENT_INDEX]).links[3])).remove(this);
		links[LINK_ELEMENT_INDEX] = null;
		return true;
	}

	// PUBLIC: MIRElementNamePart LINK_ELEMENT_NAME_PART - Element name parts
	static final byte		LINK_ELEMENT_NAME_PART_FACTORY_TYPE	= 4;
	public static final short 		LINK_ELEMENT_NAME_PART_ID	= 285;
	public static final byte		LINK_ELEMENT_NAME_PART_INDEX	= 17;
	/**
	 * Delegates to the part, storing the link through the part's slot 0 with this class's slot 17
	 * and factory type 4 as the inverse, exactly as MIRElementNamePart.addElementNode(this) would.
	 */
	public final boolean 			addElementNamePart(MIRElementNamePart target)
	{
		return target.addUNLink(MIRElementNamePart.LINK_ELEMENT_NODE_INDEX, LINK_ELEMENT_NAME_PART_INDEX, LINK_ELEMENT_NAME_PART_FACTORY_TYPE, this);
	}
	/**
	 * A null slot 17 means no parts here and in the methods below: count 0, contains false, get
	 * null, a MIRNullIterator and an empty ByPosition.
	 */
	public final int 			getElementNamePartCount()
	{
		if (links[LINK_ELEMENT_NAME_PART_INDEX] == null)
			return 0;
		return(((MIRCollection) (links[LINK_ELEMENT_NAME_PART_INDEX])).size());
	}
	public final boolean 			containsElementNamePart(MIRElementNamePart target)
	{
		if (links[LINK_ELEMENT_NAME_PART_INDEX] == null)
			return false;
		return (((MIRCollection) (links[LINK_ELEMENT_NAME_PART_INDEX])).contains(target));
	}
	public final MIRElementNamePart 	getElementNamePart(String id)
	{
		if (links[LINK_ELEMENT_NAME_PART_INDEX] == null)
			return null;
		return (MIRElementNamePart) ((MIRCollection) (links[LINK_ELEMENT_NAME_PART_INDEX])).get(id);
	}
	public final MIRIterator 	getElementNamePartIterator()
	{
		if (links[LINK_ELEMENT_NAME_PART_INDEX] == null)
			return new 	MIRNullIterator(null);
		return (((MIRCollection) (links[LINK_ELEMENT_NAME_PART_INDEX])).readOnlyIterator());
	}
	/**
	 * Builds a new ByPosition tree on every call; parts at positions 2, 0 and 1 come back ordered
	 * 0, 1, 2.
	 */
	public final MIRElementNamePart.ByPosition getElementNamePartByPosition()
	{
		if (links[LINK_ELEMENT_NAME_PART_INDEX] == null)
			return new 	MIRElementNamePart.ByPosition();
		return (new MIRElementNamePart.ByPosition((MIRCollection) (links[LINK_ELEMENT_NAME_PART_INDEX])));
	}
	public final boolean 			removeElementNamePart(MIRElementNamePart target)
	{
		return removeNULink(LINK_ELEMENT_NAME_PART_INDEX, MIRElementNamePart.LINK_ELEMENT_NODE_INDEX, target);
	}
	public final void 				removeElementNameParts()
	{
		if (links[LINK_ELEMENT_NAME_PART_INDEX] == null)
			return;
		removeAllNULink(LINK_ELEMENT_NAME_PART_INDEX, MIRElementNamePart.LINK_ELEMENT_NODE_INDEX);
	}



	// PROTECTED
	protected static 	MIRMetaClass 		metaClass	= new MIRMetaClass(MIRExpressionNode.metaClass, (short) 111, false,  2, 2);
	/**
	 * Element type 111 matches getElementType; init runs only after both attributes and both links
	 * are registered.
	 */
	static
	{
		new MIRMetaAttribute(metaClass, ATTR_KIND_INDEX, ATTR_KIND_ID, "Kind", true, "java.lang.Byte", "MITI.sdk.MIRArgumentType");
		new MIRMetaAttribute(metaClass, ATTR_DESTINATION_ELEMENT_TYPE_INDEX, ATTR_DESTINATION_ELEMENT_TYPE_ID, "DestinationElementType", true, "java.lang.Short", "MITI.sdk.MIRElementType");

		new MIRMetaLink(metaClass, LINK_ELEMENT_INDEX, LINK_ELEMENT_ID, "", true,  (byte) 1, LINK_ELEMENT_FACTORY_TYPE, (short) 0, (short) 303);
		// Target type 110 is MIRElementNamePart's element type, and that class's node link ID is
		// the opposite, mirroring its own declaration.
		new MIRMetaLink(metaClass, LINK_ELEMENT_NAME_PART_INDEX, LINK_ELEMENT_NAME_PART_ID, "", false,  (byte) 3, LINK_ELEMENT_NAME_PART_FACTORY_TYPE, (short) 110, MIRElementNamePart.LINK_ELEMENT_NODE_ID);
		metaClass.init();
	}
public static MIRMetaClass staticGetMetaClass() {return metaClass;}
public MIRMetaClass getMetaClass() {return metaClass;}

private static final long serialVersionUID = 8911830864055010911L;

	public void resolvePlaceholder(MIRObject placeholder)
	{
		super.resolvePlaceholder(placeholder);
	}

	/**
	 * Writes kind, destination type and the name-part collection as id-tagged entries, then -1;
	 * the element link is not written from this side.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		writeByte(oos, ATTR_KIND_ID, aKind);
		writeShort(oos, ATTR_DESTINATION_ELEMENT_TYPE_ID, aDestinationElementType);
		writeNRLink(oos, LINK_ELEMENT_NAME_PART_ID, (MIRCollection) links[LINK_ELEMENT_NAME_PART_INDEX]);
		oos.writeShort(-1);
	}

	/**
	 * Deserialization skips instance initializers, so aKind would start at 0; it is set to 1
	 * before reading, and only an entry for kind replaces that value.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		short id;
		byte valueType;

		// default kind when the stream does not carry one
		aKind = 1;

		id = ois.readShort();
		while (id != -1) {
			valueType = ois.readByte();
			try {
				// codes 14 and 15 mark links, anything else an attribute
				if (valueType != 14 && valueType != 15) {
					switch (id) {
					case ATTR_KIND_ID:
						// Value type 2 sets kind to 0 explicitly instead of leaving 1, whereas for
						// the destination type below it just leaves 0.
						if (valueType == 2) {
							aKind = 0;
							break;
						}
						aKind = (byte) (int) readInteger(ois, valueType);
						break;
					case ATTR_DESTINATION_ELEMENT_TYPE_ID:
						if (valueType == 2)
							break;
						aDestinationElementType = (short) (int) readInteger(ois, valueType);
						break;
					default:
						// Unknown attribute ids are consumed by readVoid so later entries stay
						// aligned.
						readVoid(ois, valueType);
					}
				}
				else {
					switch (id) {
					case LINK_ELEMENT_ID:
						readUNLink(ois, valueType, LINK_ELEMENT_INDEX, (byte) 3, (byte) 0);
						break;
					case LINK_ELEMENT_NAME_PART_ID:
						// Uses the same slot 17, factory type 4 and part-side slot that
						// addElementNamePart passes.
						readNULink(ois, valueType, LINK_ELEMENT_NAME_PART_INDEX, LINK_ELEMENT_NAME_PART_FACTORY_TYPE, MIRElementNamePart.LINK_ELEMENT_NODE_INDEX);
						break;
					default:
						readVoid(ois, valueType);
					}
				}
			}
			catch (ClassCastException ex) {
			}
			// A ClassCastException above drops only the current entry; reading resumes with the
			// next id.
			id = ois.readShort();
		}
	}
}
