/*
 * Models a level key that belongs to at most one level and groups any number of level attributes.
 * The level side is a one-to-one link kept by hand: both objects store each other in a slot, and
 * both slots are set or cleared together. The attribute side is one-to-many, with its collection
 * in slot 12 here while each attribute holds this key in its slot 16; adds go through the
 * attribute, removals through the removeNULink helpers. writeObject writes the attribute
 * collection, and readObject restores both the level and the attribute links.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRLevelKey extends MIRModelObject {

	public final static byte nbAttributes = 10;
	public final static byte nbLinks = 13;




	static final byte LINK_LEVEL_FACTORY_TYPE = -1;
    /**
 	* The <MIRLevel> that owns the LevelKey.
 	*/
	public final static short LINK_LEVEL_ID = 166;
	public final static byte LINK_LEVEL_INDEX = 11;

	static final byte LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE = 0;
    /**
 	* The <MIRLevelAttribute>s of the <MIRLevelKey>.
 	*/
	public final static short LINK_LEVEL_ATTRIBUTE_ID = 167;
	public final static byte LINK_LEVEL_ATTRIBUTE_INDEX = 12;


	public MIRLevelKey () {
		super();
		init();
		}

	public MIRLevelKey(MIRLevelKey proto) {
		super();
		init();
		setFrom(proto);
		}

	public Object clone() { return new MIRLevelKey(this); }

	public short getElementType() { return 96; }

	public boolean equals(Object other) {
		try { return finalEquals((MIRLevelKey)other); }
		catch (ClassCastException e) { return false; }
		}

    /**
 	* The <MIRLevel> that owns the LevelKey.
 	*/
	public final boolean addLevel(MIRLevel level) {
		// Both slots must be empty: a key that already has a level, or a level that already has a
		// key, leaves everything unchanged and returns false; a null level throws
		// NullPointerException only when this key has no level yet.
		if ((links[LINK_LEVEL_INDEX] == null) &&
			(level.links[MIRLevel.LINK_LEVEL_KEY_INDEX] == null)) {
			links[LINK_LEVEL_INDEX] = level;
			level.links[MIRLevel.LINK_LEVEL_KEY_INDEX] = this;
			return true;
		}
		return false;
	}

	public final MIRLevel getLevel() { return (MIRLevel)links[LINK_LEVEL_INDEX]; }

	public final boolean removeLevel() {
		if (links[LINK_LEVEL_INDEX] == null) return false;
		((MIRObject)links[LINK_LEVEL_INDEX]).links[MIRLevel.LINK_LEVEL_KEY_INDEX] = null;
		// The level's back slot is cleared first, while the level can still be reached through
		// this slot.
		links[LINK_LEVEL_INDEX] = null;
		return true;
	}

    /**
 	* The <MIRLevelAttribute>s of the <MIRLevelKey>.
 	*/
	public final boolean addLevelAttribute(MIRLevelAttribute levelAttribute) {
		// Called on the attribute with slot 16 as the attribute-side index and 12 as the
		// collection index here, the same arguments MIRLevelAttribute.addLevelKey passes, so
		// either entry point builds the same link.
		return levelAttribute.addUNLink(MIRLevelAttribute.LINK_LEVEL_KEY_INDEX,
			MIRLevelKey.LINK_LEVEL_ATTRIBUTE_INDEX,
			LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE, this);
	}

	public final int getLevelAttributeCount() {
		// The collection stays null until an attribute is linked, so a key with no attributes
		// reports 0.
		if (links[LINK_LEVEL_ATTRIBUTE_INDEX] == null) return 0;
		return ((MIRCollection)(links[LINK_LEVEL_ATTRIBUTE_INDEX])).size();
	}

	public final boolean containsLevelAttribute(MIRLevelAttribute levelAttribute) {
		if (links[LINK_LEVEL_ATTRIBUTE_INDEX] == null) return false;
		return ((MIRCollection)(links[LINK_LEVEL_ATTRIBUTE_INDEX])).contains(levelAttribute);
	}

	public final MIRLevelAttribute getLevelAttribute(String name) {
		if (links[LINK_LEVEL_ATTRIBUTE_INDEX] == null)
			return null;
		return (MIRLevelAttribute)((MIRCollection)(links[LINK_LEVEL_ATTRIBUTE_INDEX])).get(name);
	}

	public final MIRIterator getLevelAttributeIterator() {
		if (links[LINK_LEVEL_ATTRIBUTE_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)(links[LINK_LEVEL_ATTRIBUTE_INDEX])).readOnlyIterator();
	}

	public final boolean removeLevelAttribute(MIRLevelAttribute levelAttribute) {
		return removeNULink(LINK_LEVEL_ATTRIBUTE_INDEX,
			MIRLevelAttribute.LINK_LEVEL_KEY_INDEX, levelAttribute);
	}

	public final void removeLevelAttributes() {
		if (links[LINK_LEVEL_ATTRIBUTE_INDEX] != null)
			removeAllNULink(LINK_LEVEL_ATTRIBUTE_INDEX,
				MIRLevelAttribute.LINK_LEVEL_KEY_INDEX);
	}


	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass, (short)96, false, 0, 2);
	static {


		new MIRMetaLink(metaClass, LINK_LEVEL_INDEX, LINK_LEVEL_ID, "", true, (byte)2, LINK_LEVEL_FACTORY_TYPE, (short)94, (short)162);
		new MIRMetaLink(metaClass, LINK_LEVEL_ATTRIBUTE_INDEX, LINK_LEVEL_ATTRIBUTE_ID, "", false, (byte)0, LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE, (short)95, (short)164);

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
	}

private static final long serialVersionUID = 8911830864055010896L;

private void writeObject(ObjectOutputStream ostream) throws IOException {
	// Only the attribute collection is written here; the level link has no entry of its own in
	// this stream.
	writeNRLink(ostream, LINK_LEVEL_ATTRIBUTE_ID, (MIRCollection)links[LINK_LEVEL_ATTRIBUTE_INDEX]);
	// The (byte)-1 widens to the short -1, the end marker readObject stops on.
	ostream.writeShort((byte)-1);
	}

private void readObject(ObjectInputStream istream) throws IOException, ClassNotFoundException {
	short id = istream.readShort();
	while (id != -1) {
		byte valueType = istream.readByte();
		try {
			// only link entries (types 14 and 15) are dispatched by id
			switch ((valueType == 14 || valueType == 15)?(int)id:0) {
				case LINK_LEVEL_ID:
					// readUULink gets the same level-side slot that addLevel and removeLevel
					// write.
					readUULink(istream, valueType, LINK_LEVEL_INDEX, MIRLevel.LINK_LEVEL_KEY_INDEX);
					break;
				case LINK_LEVEL_ATTRIBUTE_ID:
					readNULink(istream, valueType, LINK_LEVEL_ATTRIBUTE_INDEX, LINK_LEVEL_ATTRIBUTE_FACTORY_TYPE, MIRLevelAttribute.LINK_LEVEL_KEY_INDEX);
					break;
			default: readVoid(istream, valueType); break;
				}
		}
		catch (ClassCastException e) {}
		id = istream.readShort();
		}
	}

}
