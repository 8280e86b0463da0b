/*
 * Provides the abstract base for report items. Each item carries a short position, an optional
 * report link, an optional parent item and a collection of child items. Both add methods for the
 * parent relation call addUNLink on the child, so the child's parent slot 12 and the parent's
 * child collection in slot 13 change together whichever side starts. ByPosition sorts items into a
 * tree by position, name and UUID. Serialization of this level writes the position and child
 * collection, then an end marker, and readObject rebuilds position, report, parent and children
 * from their ids.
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

public abstract class MIRReportItem extends MIRModelObject {

	/** Number of attributes */
	public final static byte nbAttributes = 11;
	/** Number of links */
	public final static byte nbLinks = 14;

	public MIRReportItem() {
		init();
	}
	
	public short getElementType() {
		return 124;
	}

	public void setFrom(MIRObject o) {
		super.setFrom(o);
		// The cast throws ClassCastException when o is not a report item, so setFrom only works
		// between report items.
		aPosition = ((MIRReportItem)o).aPosition;
	}
	public final boolean finalEquals(MIRReportItem o) {
		if(o == null) return false;
		return	aPosition == o.aPosition && super.finalEquals(o);
	}

	public static final short ATTR_POSITION_ID = 186;
	public static final byte ATTR_POSITION_INDEX = 10;
	/**
	 * Transient, so default serialization skips it; writeObject and readObject carry it under id
	 * 186 instead, and new items start at position 0.
	 */
	protected transient short aPosition = 0;
	public final void setPosition(short a){
		aPosition = a;
	}
	public final short getPosition(){
		return aPosition;
	}

	static final byte LINK_REPORT_FACTORY_TYPE = -1;
	public static final short LINK_REPORT_ID = 320;
	public static final byte LINK_REPORT_INDEX = 11;
	public final boolean addReport(MIRReport aReport){
		return addUNLink(LINK_REPORT_INDEX, (byte)13, (byte)0, aReport);
	}
	public final MIRReport getReport(){
		return (MIRReport)links[LINK_REPORT_INDEX];
	}
	public final boolean removeReport(){
		// Leaves the report's slot-13 collection before clearing the local slot; returns false
		// when no report is linked.
		if (links[LINK_REPORT_INDEX] == null) return false;
		((MIRCollection)((MIRObject)links[LINK_REPORT_INDEX]).links[13]).remove(this);
		links[LINK_REPORT_INDEX] = null;
		return true;
	}

	static final byte LINK_PARENT_REPORT_ITEM_FACTORY_TYPE = -1;
	public static final short LINK_PARENT_REPORT_ITEM_ID = 321;
	public static final byte LINK_PARENT_REPORT_ITEM_INDEX = 12;
	public final boolean addParentReportItem(MIRReportItem aParentReportItem){
		// The reverse end is the new parent's child collection, which makes this the same
		// operation as aParentReportItem.addChildReportItem(this).
		return addUNLink(LINK_PARENT_REPORT_ITEM_INDEX, MIRReportItem.LINK_CHILD_REPORT_ITEM_INDEX, (byte)0, aParentReportItem);
	}
	public final MIRReportItem getParentReportItem(){
		return (MIRReportItem)links[LINK_PARENT_REPORT_ITEM_INDEX];
	}
	public final boolean removeParentReportItem(){
		if (links[LINK_PARENT_REPORT_ITEM_INDEX] == null) return false;
		((MIRCollection)((MIRObject)links[LINK_PARENT_REPORT_ITEM_INDEX]).links[MIRReportItem.LINK_CHILD_REPORT_ITEM_INDEX]).remove(this);
		links[LINK_PARENT_REPORT_ITEM_INDEX] = null;
		return true;
	}

	static final byte LINK_CHILD_REPORT_ITEM_FACTORY_TYPE = 0;
	public static final short LINK_CHILD_REPORT_ITEM_ID = 322;
	public static final byte LINK_CHILD_REPORT_ITEM_INDEX = 13;
	public final boolean addChildReportItem(MIRReportItem aChildReportItem){
		// Runs on the child rather than on this item: the child's parent slot gets this item, and
		// this item's child collection gets the reverse entry.
		return aChildReportItem.addUNLink(MIRReportItem.LINK_PARENT_REPORT_ITEM_INDEX, LINK_CHILD_REPORT_ITEM_INDEX, LINK_CHILD_REPORT_ITEM_FACTORY_TYPE, this);
	}
	public final int getChildReportItemCount(){
		// The child slot can be null, and each accessor here treats null as empty, giving 0,
		// false, null, a null iterator or an empty tree.
		if (links[LINK_CHILD_REPORT_ITEM_INDEX] == null) return 0;
		return ((MIRCollection)links[LINK_CHILD_REPORT_ITEM_INDEX]).size();
	}
	public final boolean containsChildReportItem(MIRReportItem someChildReportItem){
		if (links[LINK_CHILD_REPORT_ITEM_INDEX] == null) return false;
		return ((MIRCollection)links[LINK_CHILD_REPORT_ITEM_INDEX]).contains(someChildReportItem);
	}
	public final MIRReportItem getChildReportItem(String aKey){
		if (links[LINK_CHILD_REPORT_ITEM_INDEX] == null) return null;
		return (MIRReportItem)((MIRCollection)links[LINK_CHILD_REPORT_ITEM_INDEX]).get(aKey);
	}
	public final MIRIterator getChildReportItemIterator(){
		if (links[LINK_CHILD_REPORT_ITEM_INDEX] == null) return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_CHILD_REPORT_ITEM_INDEX]).readOnlyIterator();
	}
	public final ByPosition getChildReportItemByPosition(){
		// Builds a new ByPosition on every call, so the caller gets a sorted copy rather than the
		// stored collection.
		if (links[LINK_CHILD_REPORT_ITEM_INDEX] == null) return new ByPosition();
		return new ByPosition((MIRCollection)links[LINK_CHILD_REPORT_ITEM_INDEX]);
	}
	public final boolean removeChildReportItem(MIRReportItem aChildReportItem){
		return removeNULink(LINK_CHILD_REPORT_ITEM_INDEX, MIRReportItem.LINK_PARENT_REPORT_ITEM_INDEX, aChildReportItem);
	}
	public final void removeChildReportItems(){
		if(links[13] != null) removeAllNULink(LINK_CHILD_REPORT_ITEM_INDEX, MIRReportItem.LINK_PARENT_REPORT_ITEM_INDEX);
	}

	/**
	 * Type 124 matches getElementType, true agrees with the class being abstract, and 1 and 3
	 * match the one attribute and three links registered below.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass, (short)124, true, 1, 3);
	static{
		new MIRMetaAttribute(metaClass, ATTR_POSITION_INDEX, ATTR_POSITION_ID, "Position", true, "java.lang.Short", null);
		new MIRMetaLink(metaClass, LINK_REPORT_INDEX, LINK_REPORT_ID, "", true, (byte)2, LINK_REPORT_FACTORY_TYPE, (short)119, (short)315);
		// The last value of each link is the id of its reverse link: Parent names 322 and Child
		// names 321, so each points at the other.
		new MIRMetaLink(metaClass, LINK_PARENT_REPORT_ITEM_INDEX, LINK_PARENT_REPORT_ITEM_ID, "Parent", true, (byte)2, LINK_PARENT_REPORT_ITEM_FACTORY_TYPE, (short)124, (short)322);
		new MIRMetaLink(metaClass, LINK_CHILD_REPORT_ITEM_INDEX, LINK_CHILD_REPORT_ITEM_ID, "Child", false, (byte)3, LINK_CHILD_REPORT_ITEM_FACTORY_TYPE, (short)124, (short)321);
		metaClass.init();
	}
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	private static final long serialVersionUID = 8911830864055010924L;
	/**
	 * compare orders items by position, then by name, then by UUID, so two distinct items tie only
	 * when all three match; compareToKey matches a Number key against position alone.
	 */
	public static class ByPosition extends MIRTree {
			public ByPosition() {}
			public ByPosition(ByPosition c) {super(c);}
			public ByPosition(Collection c) {
				this();
				for(java.util.Iterator i = c.iterator(); i.hasNext(); ) add(i.next());
			}
			public Object clone() {
				return new ByPosition(this);
			}
			public int compare(Object o1, Object o2){
				MIRReportItem i1 = (MIRReportItem)o1;
				MIRReportItem i2 = (MIRReportItem)o2;
				// Positions widen to int before subtracting, so the difference cannot overflow:
				// -32768 minus 32767 gives -65535, and positions 2 and 5 give -3.
				int i = (int)i1.getPosition() - (int)i2.getPosition();
				if(i != 0) return i;
				i = i1.getName().compareTo(i2.getName());
				if(i != 0) return i;
				return ((MIRObject)o1).getUUID() < ((MIRObject)o2).getUUID() ? -1 : (((MIRObject)o1).getUUID() == ((MIRObject)o2).getUUID() ? 0 : 1);
			}
			public int compareToKey(Object o, Object k){
				MIRReportItem i = (MIRReportItem)o;
				// shortValue narrows the key first, so an Integer key of 70000 is compared as
				// 4464.
				return (int)i.getPosition() - (int)((Number)k).shortValue();
			}
	}
	public void resolvePlaceholder(MIRObject p){
		super.resolvePlaceholder(p);
	}
	private void writeObject(ObjectOutputStream out) throws IOException { 
		writeShort(out, (short)186, aPosition);
		// Only the child collection is written from this level; the report and parent links are
		// read back only when a stream carries id 320 or 321.
		writeNRLink(out, LINK_CHILD_REPORT_ITEM_ID, (MIRCollection)links[LINK_CHILD_REPORT_ITEM_INDEX]);
	    out.writeShort(0xffff);
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		short id;
		byte valueType;
	
		// the field list ends with an id of -1
		for(id = in.readShort(); id != -1; id = in.readShort()){
			valueType = in.readByte();
			try{
			switch(valueType){
			case 14:
			case 15:
			switch(id){
				case LINK_REPORT_ID:
				readUNLink(in, valueType, LINK_REPORT_INDEX, (byte)13, (byte)0);break;
				case LINK_PARENT_REPORT_ITEM_ID:
				readUNLink(in, valueType, LINK_PARENT_REPORT_ITEM_INDEX, MIRReportItem.LINK_CHILD_REPORT_ITEM_INDEX, (byte)0);break;
				case LINK_CHILD_REPORT_ITEM_ID:
				readNULink(in, valueType, LINK_CHILD_REPORT_ITEM_INDEX, LINK_CHILD_REPORT_ITEM_FACTORY_TYPE, MIRReportItem.LINK_PARENT_REPORT_ITEM_INDEX);break;
default: readVoid(in, valueType);break;
			}break;
default:
switch(id){
				case ATTR_POSITION_ID:
				// For value type 2 nothing more is read, and the position keeps its current value.
				if(valueType == 2) break;
				// The cast to short keeps the low 16 bits, so a stored 70000 would load as 4464.
				aPosition = (short)(int)readInteger(in, valueType);break;
default: readVoid(in, valueType);break;
			}break;
			}
			}catch(ClassCastException e){}
		}
	}
}
