/*
 * Keeps a key's links to an index, an associated class, the key maps that target it and its
 * attributes in slots of the inherited links array. Each add or remove call updates the far
 * object's slot in the same step, so both ends agree. The one-to-one index link is set directly on
 * both objects; the other links go through addUNLink, addNNLink and their remove counterparts,
 * given the far object's slot number. validateClass checks the key against its attributes, class
 * and index, and the static block describes the links to the metamodel. readObject and writeObject
 * exchange the links as id-tagged entries ended by -1.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
* To model a simple key of a class or an index.
*
*/
public abstract class MIRKey extends MIRModelObject {

	public final static byte nbAttributes = 10;
	/**
	 * The link slots this class adds, 11 through 14, all lie below this count.
	 */
	public final static byte nbLinks = 15;



	/**
	 * The two single-valued links use factory type -1; the two collection links below use 4 and 0.
	 */
	static final byte LINK_INDEX_FACTORY_TYPE = -1;
    /**
 	* The <MIRIndex> of the key if the key starts an index.
 	*/
	public final static short LINK_INDEX_ID = 153;
	/**
	 * Each link has two numbers: the ID tags it in the serialized stream and in readObject's
	 * switch, and the INDEX is its slot in links.
	 */
	public final static byte LINK_INDEX_INDEX = 11;

	static final byte LINK_ASSOCIATED_CLASS_FACTORY_TYPE = -1;
    /**
 	* The <MIRClass> associated to the key.
 	*/
	public final static short LINK_ASSOCIATED_CLASS_ID = 155;
	public final static byte LINK_ASSOCIATED_CLASS_INDEX = 12;

	static final byte LINK_DESTINATION_OF_KEY_MAP_FACTORY_TYPE = 4;
    /**
 	* The <MIRKeyMap>s on which this key is the destination key.
 	*/
	public final static short LINK_DESTINATION_OF_KEY_MAP_ID = 154;
	public final static byte LINK_DESTINATION_OF_KEY_MAP_INDEX = 13;

	static final byte LINK_ATTRIBUTE_FACTORY_TYPE = 0;
    /**
 	* The <MIRAttribute>s of the key.
 	*/
	public final static short LINK_ATTRIBUTE_ID = 156;
	public final static byte LINK_ATTRIBUTE_INDEX = 14;


    /**
	* Creates a MIRKey object.
	*/
public MIRKey() {
	init();
	}

	/**
	 * Matches the type number 20 given to this class's MIRMetaClass below; a subclass may return
	 * another value, which validateClass tests.
	 */
	public short getElementType() { return 20; }

	/**
	 * One-to-one link: succeeds only when this key has no index and the index's slot 12 is free,
	 * then fills both slots. Otherwise it returns false and changes nothing, so an existing link
	 * must be removed first.
	 */
	public final boolean addIndex(MIRIndex index) {
		if ((links[LINK_INDEX_INDEX] == null) &&
			(index.links[12] == null)) {
			links[LINK_INDEX_INDEX] = index;
			index.links[12] = this;
			return true;
		}
		return false;
	}

    /**
 	* The <MIRIndex> of the key if the key starts an index.
 	*/
	public final MIRIndex getIndex() { 	return (MIRIndex)links[LINK_INDEX_INDEX]; }

	/**
	 * Clears the index's back slot 12 first, while this key's slot is still the path to the index.
	 */
	public final boolean removeIndex() {
		if (links[LINK_INDEX_INDEX] == null) return false;
		((MIRObject)links[LINK_INDEX_INDEX]).links[12] = null;
		links[LINK_INDEX_INDEX] = null;
		return true;
	}

    /**
 	* The <MIRClass> associated to the key.
 	*/
	public final MIRClass getAssociatedClass() { return (MIRClass)links[LINK_ASSOCIATED_CLASS_INDEX]; }

	/**
	 * The class keeps its keys in a collection at its slot 33, as removeAssociatedClass shows, so
	 * this key joins that collection and fills slot 12.
	 */
	public final boolean addAssociatedClass(MIRClass associatedClass) {
		return addUNLink(LINK_ASSOCIATED_CLASS_INDEX,
			(byte)33,
			(byte)0, associatedClass);
	}

	/**
	 * Returns false when no class is linked; otherwise removes this key from the class's slot-33
	 * collection before clearing the forward slot.
	 */
	public final boolean removeAssociatedClass() {
		if (links[LINK_ASSOCIATED_CLASS_INDEX] == null) return false;
		((MIRCollection)(((MIRObject)links[LINK_ASSOCIATED_CLASS_INDEX]).links[33])).remove(this);
		links[LINK_ASSOCIATED_CLASS_INDEX] = null;
		return true;
	}

    /**
 	* The <MIRKeyMap>s on which this key is the destination key.
 	*/
	public final boolean addDestinationOfKeyMap(MIRKeyMap keyMap) {
		// The link is made from the key-map side: slot 8 of the key map points at this key, and
		// this key's slot-13 collection gains the map.
		return keyMap.addUNLink((byte)8,
			MIRKey.LINK_DESTINATION_OF_KEY_MAP_INDEX,
			LINK_DESTINATION_OF_KEY_MAP_FACTORY_TYPE, this);
	}

	public final int getDestinationOfKeyMapCount() {
		// A null slot means no collection exists and counts as zero maps; the getters below read
		// it the same way, as false, null or an empty MIRNullIterator.
		if (links[LINK_DESTINATION_OF_KEY_MAP_INDEX] == null) return 0;
		return ((MIRCollection)(links[LINK_DESTINATION_OF_KEY_MAP_INDEX])).size();
	}

	public final boolean containsDestinationOfKeyMap(MIRKeyMap keyMap) {
		if (links[LINK_DESTINATION_OF_KEY_MAP_INDEX] == null) return false;
		return ((MIRCollection)(links[LINK_DESTINATION_OF_KEY_MAP_INDEX])).contains(keyMap);
	}

	public final MIRKeyMap getDestinationOfKeyMap(String name) {
		if (links[LINK_DESTINATION_OF_KEY_MAP_INDEX] == null)
			return null;
		return (MIRKeyMap)((MIRCollection)(links[LINK_DESTINATION_OF_KEY_MAP_INDEX])).get(name);
	}

	public final MIRIterator getDestinationOfKeyMapIterator() {
		if (links[LINK_DESTINATION_OF_KEY_MAP_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)(links[LINK_DESTINATION_OF_KEY_MAP_INDEX])).readOnlyIterator();
	}

	public final boolean removeDestinationOfKeyMap(MIRKeyMap keyMap) {
		// Undoes addDestinationOfKeyMap on both sides, using slot 8 on the key map.
		return removeNULink(LINK_DESTINATION_OF_KEY_MAP_INDEX,
			(byte)8, keyMap);
	}

	public final void removeDestinationOfKeyMaps() {
		if (links[LINK_DESTINATION_OF_KEY_MAP_INDEX] != null)
			removeAllNULink(LINK_DESTINATION_OF_KEY_MAP_INDEX, (byte)8);
	}


    /**
 	* The <MIRAttribute>s of the key.
 	*/

	public final boolean addAttribute(MIRAttribute attribute) {
		// Many-to-many link: the attribute's slot 22 holds the keys that use it, and
		// removeAttribute and removeAttributes name the same slot.
		return addNNLink(LINK_ATTRIBUTE_INDEX,
			LINK_ATTRIBUTE_FACTORY_TYPE,
			(byte)22, (byte)4, attribute);
	}

	public final int getAttributeCount() {
		if (links[LINK_ATTRIBUTE_INDEX] == null) return 0;
		return ((MIRCollection)(links[LINK_ATTRIBUTE_INDEX])).size();
	}

	public final boolean containsAttribute(MIRAttribute attribute) {
		if (links[LINK_ATTRIBUTE_INDEX] == null) return false;
		return ((MIRCollection)(links[LINK_ATTRIBUTE_INDEX])).contains(attribute);
	}

	public final MIRAttribute getAttribute(String name) {
		if (links[LINK_ATTRIBUTE_INDEX] == null)
			return null;
		return (MIRAttribute)((MIRCollection)(links[LINK_ATTRIBUTE_INDEX])).get(name);
	}

	public final MIRIterator getAttributeIterator() {
		if (links[LINK_ATTRIBUTE_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)(links[LINK_ATTRIBUTE_INDEX])).readOnlyIterator();
	}

	public final boolean removeAttribute(MIRAttribute attribute) {
		return removeNNLink(LINK_ATTRIBUTE_INDEX,
			(byte)22, attribute);
	}

	public final void removeAttributes() {
		if (links[LINK_ATTRIBUTE_INDEX] != null)
			removeAllNNLink(LINK_ATTRIBUTE_INDEX,
				(byte)22);
	}


	boolean validateClass(int flags, Log log)
	{
		// Starts from the inherited checks and only ever lowers res, so any error found here makes
		// the result false.
		boolean res = super.validateClass(flags,log);

		// A key with no attributes is an error whatever the flags are.
		if ( getAttributeCount() == 0 )
		{
			MIRValidation.addError(log,this,"valid.KEY_TO_ATTRIBUTE");
			res=false;
		}

		// Flag bit 2 turns on the class checks, which need an associated class to compare against.
		if ( ((flags & 2) != 0) && ( getAssociatedClass() != null) )
		{
			MIRIterator it = getAttributeIterator();
			while ( it.hasNext() )
			{
				MIRAttribute attribute = (MIRAttribute)it.next();
				// Stops at the first attribute whose classifier is not the key's class, so this
				// error is logged at most once.
				if ( attribute.getClassifier() != getAssociatedClass() )
				{
					MIRValidation.addError(log,this,"valid.ATTRIBUTES_IN_KEY");
					res=false;
					break;
				}
				else if ( getElementType() == 22 )
				{
					MIRType type = attribute.getType();
					if ( (type !=null) && (type.getDataType().equals("AUTOINCREMENT")))
					{
					MIRValidation.addError(log,this,"valid.AUTOINCREMENT_IN_KEY");
					res=false;
					}
				}
			}

			MIRIndex index = getIndex();
			// The index must belong to the same class as the key; the index is passed to the error
			// as an extra argument.
			if( (index != null) && (index.getAssociatedClass() != getAssociatedClass()))
                        	{		
				MIRValidation.addError(log,this,"valid.KEY_INVALID_INDEX",index);		
                        	res=false;		
                        	} 		
		}

		return res;
	}

	/**
	 * The type number 20 matches getElementType, and MIRModelObject.metaClass is passed as the
	 * parent.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass, (short)20, true, 0, 4);
	static {


		new MIRMetaLink(metaClass, LINK_INDEX_INDEX, LINK_INDEX_ID, "", true, (byte)1, LINK_INDEX_FACTORY_TYPE, (short)51, (short)145);
		new MIRMetaLink(metaClass, LINK_ASSOCIATED_CLASS_INDEX, LINK_ASSOCIATED_CLASS_ID, "Associated", true, (byte)2, LINK_ASSOCIATED_CLASS_FACTORY_TYPE, (short)13, (short)54);
		new MIRMetaLink(metaClass, LINK_DESTINATION_OF_KEY_MAP_INDEX, LINK_DESTINATION_OF_KEY_MAP_ID, "DestinationOf", false, (byte)1, LINK_DESTINATION_OF_KEY_MAP_FACTORY_TYPE, (short)43, (short)157);
		new MIRMetaLink(metaClass, LINK_ATTRIBUTE_INDEX, LINK_ATTRIBUTE_ID, "", false, (byte)0, LINK_ATTRIBUTE_FACTORY_TYPE, (short)14, (short)24);

		// Runs only after all four link descriptions exist; metaClass is already set because its
		// initializer comes before this static block.
		metaClass.init();
	}

static public MIRMetaClass staticGetMetaClass() {
	return metaClass;
	}

public MIRMetaClass getMetaClass() {
	return metaClass;
	}

public void resolvePlaceholder(MIRObject placeholder) {
	super.resolvePlaceholder(placeholder);
	MIRKey base = (MIRKey)placeholder;
	// Moves every destination key map from the placeholder to this key, one per pass. A fresh
	// iterator is taken each time because the removal changes the collection, and the loop ends
	// when the placeholder's count reaches zero.
	while (base.getDestinationOfKeyMapCount() != 0) {
		MIRIterator listElt = base.getDestinationOfKeyMapIterator();
		MIRKeyMap elt = (MIRKeyMap)listElt.next();
		base.removeDestinationOfKeyMap(elt);
		addDestinationOfKeyMap(elt);
		}
	}

private static final long serialVersionUID = 8911830864055010820L;

private void writeObject(ObjectOutputStream ostream) throws IOException {
	// Only the attribute collection is written, tagged with its ID, and the -1 that follows ends
	// the entry list.
	writeNRLink(ostream, LINK_ATTRIBUTE_ID, (MIRCollection)links[LINK_ATTRIBUTE_INDEX]);
	ostream.writeShort((byte)-1);
	}

private void readObject(ObjectInputStream istream) throws IOException, ClassNotFoundException {
	short id = istream.readShort();
	// Each entry is a short id followed by a value-type byte; an id of -1 ends the list.
	while (id != -1) {
		byte valueType = istream.readByte();
		try {
			// only link entries (types 14 and 15) are dispatched by id
			switch ((valueType == 14 || valueType == 15)?(int)id:0) {
				case LINK_INDEX_ID:
					// Each case restores a link with the same slot numbers its add method uses,
					// here slot 11 and the index's slot 12.
					readUULink(istream, valueType, LINK_INDEX_INDEX, (byte)12);
					break;
				case LINK_ASSOCIATED_CLASS_ID:
					readUNLink(istream, valueType, LINK_ASSOCIATED_CLASS_INDEX,
						(byte)33, (byte)0);
					break;
				case LINK_DESTINATION_OF_KEY_MAP_ID:
					readNULink(istream, valueType, LINK_DESTINATION_OF_KEY_MAP_INDEX,
						LINK_DESTINATION_OF_KEY_MAP_FACTORY_TYPE, (byte)8);
					break;
				case LINK_ATTRIBUTE_ID:
					readNNLink(istream, valueType, LINK_ATTRIBUTE_INDEX, LINK_ATTRIBUTE_FACTORY_TYPE,
						(byte)22, (byte)4);
					break;
			// Unknown ids, and any non-link entry, which the guard maps to 0, go to readVoid with
			// their value type.
			default: readVoid(istream, valueType); break;
				}
		}
		catch (ClassCastException e) {}
		// Also reached after a swallowed ClassCastException, so one entry that fails its cast does
		// not stop the rest of the read.
		id = istream.readShort();
		}
	}

}
