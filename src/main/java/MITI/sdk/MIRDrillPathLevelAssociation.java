/*
 * Models an association that places a level on a drill path at a numbered position, with one short
 * attribute and five link slots kept in the inherited links array. The drill path, level, top and
 * bottom links each hold one object. They are set through addUNLink and undone by removing this
 * object from the matching collection on the far object and then clearing its own slot. The
 * level-association link holds a many-valued collection that is created on first add, and every
 * reader treats a null slot as empty. A static block registers the attribute and link metadata on
 * the shared metaclass, and writeObject/readObject encode the object as tagged id/type/value
 * records ended by -1.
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

public class MIRDrillPathLevelAssociation extends MIRModelObject {

	// nb attributes
	public final static byte nbAttributes = 11;
	// nb links
	public final static byte nbLinks = 16;

    
// Attribute Constants

	public final static short ATTR_POSITION_ID     = 189;
	/**
	 * Index 10 is the highest attribute slot, which is why nbAttributes is 11; the id 189 is the
	 * tag that writeObject emits and readObject matches for this attribute.
	 */
	public final static byte  ATTR_POSITION_INDEX  = 10;


// Factory methods

	public MIRDrillPathLevelAssociation() {
		super();
		
        this.init();
	}

	// Full copy constructor.
	public MIRDrillPathLevelAssociation(MIRDrillPathLevelAssociation obj) {
		super();
		
        // setFrom runs only after init, so the copied values overwrite freshly initialized state;
        // only what setFrom and its superclass copy reaches the new object.
        this.init();

        // read object attributes
        setFrom(obj);
	}

	// Returns a copy of the MIRDrillPathLevelAssociation instance.
	public Object clone() {
		// Cloning goes through the copy constructor, so the clone carries exactly the fields
		// setFrom copies.
		return new MIRDrillPathLevelAssociation(this);
	}
    	
	public short getElementType() {
		// 109 is the same type code passed to this class's MIRMetaClass constructor below.
		return 109;
	}

	// Sets attributes from the MIRDrillPathLevelAssociation instance.
	public void setFrom(MIRObject obj) {
		super.setFrom(obj);
		// The cast makes obj's runtime type a precondition: any other MIRObject throws
		// ClassCastException after super.setFrom has already copied the inherited fields.
		aPosition = ((MIRDrillPathLevelAssociation) obj).aPosition;
	}

	public final boolean finalEquals(MIRDrillPathLevelAssociation obj) {
		if (obj == null)
			return false;
			
		// Position must match exactly and the superclass must also report equality; && stops at
		// the first mismatch.
		return
				(aPosition == obj.aPosition) &&
				super.finalEquals(obj);
	}
		

	public boolean equals(Object obj) {
		try {
			// A null obj casts without error and finalEquals returns false for it; any object of
			// another class fails the cast and yields false through the catch.
			return finalEquals((MIRDrillPathLevelAssociation) obj);
		} catch (ClassCastException cce) {
			return false;
		}

	}		
// Attributes declaration

	// Position
    protected transient short aPosition=0; 

// Links declaration
	// DrillPath
	final static byte LINK_DRILL_PATH_FACTORY_TYPE = -1;
	/**
	 * Each link has an ID, used as its tag in the serialized stream, and an INDEX into links;
	 * indexes 11 to 15 are the top five of the 16 slots counted by nbLinks.
	 */
	public final static short LINK_DRILL_PATH_ID    = 278;
	public final static byte  LINK_DRILL_PATH_INDEX  = 11;
	// Level
	final static byte LINK_LEVEL_FACTORY_TYPE = -1;
	public final static short LINK_LEVEL_ID    = 333;
	public final static byte  LINK_LEVEL_INDEX  = 12;
	// TopOfDrillPath
	final static byte LINK_TOP_OF_DRILL_PATH_FACTORY_TYPE = -1;
	public final static short LINK_TOP_OF_DRILL_PATH_ID    = 360;
	public final static byte  LINK_TOP_OF_DRILL_PATH_INDEX  = 13;
	// BottomOfDrillPath
	final static byte LINK_BOTTOM_OF_DRILL_PATH_FACTORY_TYPE = -1;
	public final static short LINK_BOTTOM_OF_DRILL_PATH_ID    = 362;
	public final static byte  LINK_BOTTOM_OF_DRILL_PATH_INDEX  = 14;
	// LevelAssociation
	final static byte LINK_LEVEL_ASSOCIATION_FACTORY_TYPE = (byte) 0;
	public final static short LINK_LEVEL_ASSOCIATION_ID    = 332;
	/**
	 * Only this link has a non-negative factory type, and it is the one handed to addNNLink and
	 * readNNLink for the many-valued collection.
	 */
	public final static byte  LINK_LEVEL_ASSOCIATION_INDEX  = 15;


// Attribute methods

	// Position
	    
	public final void setPosition(short value) {
		// No range check: any short, including negatives, is accepted.
		aPosition = value;
	}
	public final short getPosition() {
		return aPosition;
	}



// Link methods
	// DrillPath

	public final boolean addDrillPath(MIRDrillPath obj) {
		// The second argument 13 is the slot on the drill path that holds the collection this
		// object joins; removeDrillPath edits that same links[13] to undo it.
		return addUNLink(LINK_DRILL_PATH_INDEX, (byte) 13, (byte) 4, obj);
	}

	public final MIRDrillPath getDrillPath() {
		return (MIRDrillPath) links[LINK_DRILL_PATH_INDEX];
	}

	
	
	public final boolean removeDrillPath() {
		// With no drill path linked there is nothing to undo, so the method reports false.
		if (links[LINK_DRILL_PATH_INDEX] == null)
			return false;
		((MIRCollection) ((MIRObject) links[LINK_DRILL_PATH_INDEX]).links[13]).remove(this);
		// The slot is cleared only after the far-side removal, because the drill path is reached
		// through this slot.
		links[LINK_DRILL_PATH_INDEX] = null;
		return true;
	}
	// Level

	public final boolean addLevel(MIRLevel obj) {
		// Slot 23 on the level is the collection that removeLevel later edits, so the two numbers
		// have to stay equal.
		return addUNLink(LINK_LEVEL_INDEX, (byte) 23, (byte) 0, obj);
	}

	public final MIRLevel getLevel() {
		return (MIRLevel) links[LINK_LEVEL_INDEX];
	}

	
	
	public final boolean removeLevel() {
		if (links[LINK_LEVEL_INDEX] == null)
			return false;
		((MIRCollection) ((MIRObject) links[LINK_LEVEL_INDEX]).links[23]).remove(this);
		links[LINK_LEVEL_INDEX] = null;
		return true;
	}
	// TopOfDrillPath

	public final boolean addTopOfDrillPath(MIRDrillPath obj) {
		// Top and bottom links use the MIRDrillPath type but slots 14 and 15 on it, so one drill
		// path can be top, bottom and ordinary owner through separate collections.
		return addUNLink(LINK_TOP_OF_DRILL_PATH_INDEX, (byte) 14, (byte) 0, obj);
	}

	public final MIRDrillPath getTopOfDrillPath() {
		return (MIRDrillPath) links[LINK_TOP_OF_DRILL_PATH_INDEX];
	}

	
	
	public final boolean removeTopOfDrillPath() {
		if (links[LINK_TOP_OF_DRILL_PATH_INDEX] == null)
			return false;
		((MIRCollection) ((MIRObject) links[LINK_TOP_OF_DRILL_PATH_INDEX]).links[14]).remove(this);
		links[LINK_TOP_OF_DRILL_PATH_INDEX] = null;
		return true;
	}
	// BottomOfDrillPath

	public final boolean addBottomOfDrillPath(MIRDrillPath obj) {
		return addUNLink(LINK_BOTTOM_OF_DRILL_PATH_INDEX, (byte) 15, (byte) 0, obj);
	}

	public final MIRDrillPath getBottomOfDrillPath() {
		return (MIRDrillPath) links[LINK_BOTTOM_OF_DRILL_PATH_INDEX];
	}

	
	
	public final boolean removeBottomOfDrillPath() {
		if (links[LINK_BOTTOM_OF_DRILL_PATH_INDEX] == null)
			return false;
		((MIRCollection) ((MIRObject) links[LINK_BOTTOM_OF_DRILL_PATH_INDEX]).links[15]).remove(this);
		links[LINK_BOTTOM_OF_DRILL_PATH_INDEX] = null;
		return true;
	}
	// LevelAssociation

	public final boolean addLevelAssociation(MIRLevelAssociation obj) {
		// Many-to-many link: 14 is the slot on the level association, the same number
		// removeLevelAssociation and removeLevelAssociations pass.
		return addNNLink(LINK_LEVEL_ASSOCIATION_INDEX, LINK_LEVEL_ASSOCIATION_FACTORY_TYPE, (byte) 14, (byte) 0, obj);
	}

	public final int getLevelAssociationCount() {
		// A null slot means nothing was ever added, so count, contains, get and the iterator all
		// report empty instead of failing.
		if (links[LINK_LEVEL_ASSOCIATION_INDEX] == null)
			return 0;
		return ((MIRCollection) links[LINK_LEVEL_ASSOCIATION_INDEX]).size();
	}

	public final boolean containsLevelAssociation(MIRLevelAssociation obj) {
		if (links[LINK_LEVEL_ASSOCIATION_INDEX] == null)
			return false;
		return ((MIRCollection) links[LINK_LEVEL_ASSOCIATION_INDEX]).contains(obj);
	}

	public final MIRLevelAssociation getLevelAssociation(String uuid) {
		if (links[LINK_LEVEL_ASSOCIATION_INDEX] == null)
			return null;
		return (MIRLevelAssociation) ((MIRCollection) links[LINK_LEVEL_ASSOCIATION_INDEX]).get(uuid);
	}

	public final MIRIterator getLevelAssociationIterator() {
		if (links[LINK_LEVEL_ASSOCIATION_INDEX] == null)
			return new MIRNullIterator(null);
		// The iterator is read-only; edits go through addLevelAssociation and
		// removeLevelAssociation.
		return ((MIRCollection) links[LINK_LEVEL_ASSOCIATION_INDEX]).readOnlyIterator();
	}

	public final boolean removeLevelAssociation(MIRLevelAssociation obj) {
		return removeNNLink(LINK_LEVEL_ASSOCIATION_INDEX, (byte) 14, obj);
	}

	public final void removeLevelAssociations() {
		if (links[LINK_LEVEL_ASSOCIATION_INDEX] != null)
			removeAllNNLink(LINK_LEVEL_ASSOCIATION_INDEX, (byte) 14);
	}




	// Static metaclass
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass,
					(short) 109, false, 1, 5);
	
	private final static long serialVersionUID = 8911830864055010909L;

    // Initialization on class load - Static blocks
	static {
				
		// Attribute Position
		new MIRMetaAttribute(
				metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position", 
				true, "java.lang.Short", null);

// Link DrillPath

		new MIRMetaLink(
				metaClass, LINK_DRILL_PATH_INDEX, LINK_DRILL_PATH_ID, "", 
				true, (byte) 2, (byte)-1, (short) 108, (short) 274);

// Link Level

		new MIRMetaLink(
				metaClass, LINK_LEVEL_INDEX, LINK_LEVEL_ID, "", 
				true, (byte) 1, (byte)-1, (short) 94, (short) 301);

// Link TopOfDrillPath

		new MIRMetaLink(
				metaClass, LINK_TOP_OF_DRILL_PATH_INDEX, LINK_TOP_OF_DRILL_PATH_ID, "TopOf", 
				true, (byte) 1, (byte)-1, (short) 108, (short) 359);

// Link BottomOfDrillPath

		new MIRMetaLink(
				metaClass, LINK_BOTTOM_OF_DRILL_PATH_INDEX, LINK_BOTTOM_OF_DRILL_PATH_ID, "BottomOf", 
				true, (byte) 1, (byte)-1, (short) 108, (short) 361);

// Link LevelAssociation

		new MIRMetaLink(
				metaClass, LINK_LEVEL_ASSOCIATION_INDEX, LINK_LEVEL_ASSOCIATION_ID, "", 
				false, (byte) 0, (byte)0, (short) 138, (short) 340);
		// init runs last, once the attribute and all five links have registered themselves against
		// metaClass.
		metaClass.init();
	}

	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}

	// Actual Metaclass of this Object
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	// IMPLICIT INNER SORTING CLASSES
	
	public static class ByPosition  extends MIRTree {

	    public ByPosition() { 
			super(); 
	    }

		// Copy constructor.
		public ByPosition(ByPosition sc) {
			super(sc);
		}
		
		// Full constructor. Initializes and loads items from the collection provided.   
		public ByPosition(Collection items) {
			this();
			// Items are added one at a time, so the tree orders them with compare as they arrive.
			for (java.util.Iterator iter = items.iterator(); iter.hasNext(); ) {
				add(iter.next());
			}
		}
		
		// Concrete implementation of Clone()
		public Object clone() {
			return new ByPosition(this);
		}
		
	    public int compare(Object obj1, Object obj2) {
			int result;
			// Subtracting two shorts in int arithmetic cannot overflow: positions 3 and 7 give -4,
			// placing the first one earlier.
			result = ((MIRDrillPathLevelAssociation) obj1).getPosition() - ((MIRDrillPathLevelAssociation) obj2).getPosition();
			if (result != 0)
				return result;
			// Equal positions fall back to name order, and equal names to UUID order, so distinct
			// objects sharing position and name still get a definite order.
			result = ((MIRDrillPathLevelAssociation) obj1).getName().compareTo(((MIRDrillPathLevelAssociation) obj2).getName());
			if (result != 0)
				return result;
			// UUIDs are compared with < and == rather than by subtraction, giving -1, 0 or 1.
			return (((MIRObject) obj1).getUUID() < ((MIRObject) obj2).getUUID()) ? -1 : (((MIRObject) obj1).getUUID() == ((MIRObject) obj2).getUUID()) ? 0 : 1;
	    }

	    public int compareToKey(Object obj, Object key) {
	    	// Lets the tree be searched by position alone; the key may be any Number and is
	    	// narrowed with shortValue, so key Integer 5 against position 2 gives -3.
	    	return ((MIRDrillPathLevelAssociation) obj).getPosition() - ((Number) key).shortValue();
	    }	    
	    
	
	}
			  	
	public String getDisplayName() {
		// Path "P" and level "L" give "P_L"; with no drill path the result is "L", with no level
		// "P_", and with neither an empty string.
		StringBuffer bufferName = new StringBuffer(50);
		if (getDrillPath() != null) {
			bufferName.append(getDrillPath().getName());
			bufferName.append("_");
		}
		if (getLevel() != null)
			bufferName.append(getLevel().getName());
		return bufferName.toString();
	}
	
	

	public void resolvePlaceholder(MIRObject placeholder) {
		super.resolvePlaceholder(placeholder);
	}
	
	
// serialization support

	private void writeObject(ObjectOutputStream stream) throws IOException {
		// Serialize attributes and links
        writeShort(stream,ATTR_POSITION_ID, aPosition);
		// Only the position and the level-association collection are written, and the stream ends
		// with the -1 id that readObject's loop stops on.
		writeNRLink(stream,LINK_LEVEL_ASSOCIATION_ID, (MIRCollection) links[LINK_LEVEL_ASSOCIATION_INDEX]);
		stream.writeShort(-1);
	}

    private void readObject(ObjectInputStream stream) throws IOException,  ClassNotFoundException {
    	short id;
    	byte valueType;
    	
		// De-serialize attributes and links
		for (id = stream.readShort(); id != (short) -1; id = stream.readShort()) {
			// Each record is an id followed by a value-type byte, and the type byte is passed on
			// to whichever reader handles the id.
			valueType = stream.readByte();
			try { 
				// value types 14 and 15 carry links, all other types carry attributes
				if (valueType != 14 && valueType != 15) {
					switch (id) {
							// Attribute
			case ATTR_POSITION_ID:
					// Value type 2 reads nothing further and leaves aPosition at its deserialized
					// default of 0.
					if (valueType == 2)
						break;
					// The value is narrowed to short, so out-of-range input wraps: 40000 becomes
					// -25536.
					aPosition = (short) (int) readInteger(stream, valueType);
					break;
				default:
					// Unknown attribute ids are consumed with readVoid so that the next record
					// starts where the loop expects it.
					readVoid(stream, valueType);
					}
				} else {
					switch (id) {
							// Link
			case LINK_DRILL_PATH_ID:
					// Link records are matched by serialized id and stored in the slot given by
					// the INDEX constant, with the same far-side slot numbers the add methods use.
					readUNLink(stream, valueType, LINK_DRILL_PATH_INDEX, (byte) 13,
								(byte) 4);
					break;
							// Link
			case LINK_LEVEL_ASSOCIATION_ID:
					readNNLink(stream, valueType, LINK_LEVEL_ASSOCIATION_INDEX,
								LINK_LEVEL_ASSOCIATION_FACTORY_TYPE,
								(byte) 14, (byte) 0);
					break;
							// Link
			case LINK_LEVEL_ID:
					readUNLink(stream, valueType, LINK_LEVEL_INDEX,
								(byte) 23,
								(byte) 0);
					break;
							// Link
			case LINK_TOP_OF_DRILL_PATH_ID:
					readUNLink(stream, valueType, LINK_TOP_OF_DRILL_PATH_INDEX, (byte) 14,
								(byte) 0);
					break;
							// Link
			case LINK_BOTTOM_OF_DRILL_PATH_ID:
					readUNLink(stream, valueType, LINK_BOTTOM_OF_DRILL_PATH_INDEX,
								(byte) 15, (byte) 0);
					break;
				default:
					// Unknown link ids are consumed and dropped in the same way.
					readVoid(stream, valueType);
					}
				}
			} catch (ClassCastException cce) {
				// values of an unexpected type are ignored
			}
		}
    }
}
