/*
 * Models a report element, type 119, that owns two collections, report items and report data sets,
 * in link slots 13 and 14. Adding a child calls the child's addUNLink with the child's
 * LINK_REPORT_INDEX, this class's collection index and factory type, and this report. The getters
 * return read-only iterators over those collections, or an empty MIRNullIterator when a slot holds
 * no collection. writeObject writes both collections as id-tagged entries closed by the end
 * marker, and readObject rebuilds them by id and skips every entry it does not recognize.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRReport extends MIRModelElement {

	/** Number of attributes */
	public final static byte nbAttributes = 10;
	/** Number of links */
	public final static byte nbLinks = 15;

	public MIRReport() {
		init();
	}

	/**
	 * The copy constructor used in {@link #clone}
	 *
	 * @param f model item to clone
	 */
	public MIRReport(MIRReport f) {
		init();
		setFrom(f);
	}

	public Object clone() {
		return new MIRReport(this);
	}

	public short getElementType() {
		return 119;
	}
	public boolean equals(Object o) {
		try {
			return finalEquals((MIRReport)o);
		} catch (ClassCastException e) {}
		return false;
	}

	static final byte LINK_REPORT_ITEM_FACTORY_TYPE = 0;
	public static final short LINK_REPORT_ITEM_ID = 315;
	/**
	 * Indices 13 and 14 are the last two of the 15 link slots counted by nbLinks.
	 */
	public static final byte LINK_REPORT_ITEM_INDEX = 13;
	public final boolean addReportItem(MIRReportItem aReportItem){
		return aReportItem.addUNLink(MIRReportItem.LINK_REPORT_INDEX, LINK_REPORT_ITEM_INDEX, LINK_REPORT_ITEM_FACTORY_TYPE, this);
	}
	public final MIRIterator getReportItemIterator(){
		// A null slot means no collection exists yet, so an empty MIRNullIterator is returned
		// instead of casting null.
		if (links[LINK_REPORT_ITEM_INDEX] == null) return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_REPORT_ITEM_INDEX]).readOnlyIterator();
	}

	static final byte LINK_REPORT_DATA_SET_FACTORY_TYPE = 1;
	public static final short LINK_REPORT_DATA_SET_ID = 316;
	public static final byte LINK_REPORT_DATA_SET_INDEX = 14;
	public final boolean addReportDataSet(MIRReportDataSet aReportDataSet){
		return aReportDataSet.addUNLink(MIRReportDataSet.LINK_REPORT_INDEX, LINK_REPORT_DATA_SET_INDEX, LINK_REPORT_DATA_SET_FACTORY_TYPE, this);
	}
	public final MIRIterator getReportDataSetIterator(){
		if (links[LINK_REPORT_DATA_SET_INDEX] == null) return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_REPORT_DATA_SET_INDEX]).readOnlyIterator();
	}

	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelElement.metaClass, (short)119, false, 0, 2);
	static{
		new MIRMetaLink(metaClass, LINK_REPORT_ITEM_INDEX, LINK_REPORT_ITEM_ID, "", false, (byte)3, LINK_REPORT_ITEM_FACTORY_TYPE, (short)124, (short)320);
		new MIRMetaLink(metaClass, LINK_REPORT_DATA_SET_INDEX, LINK_REPORT_DATA_SET_ID, "", false, (byte)3, LINK_REPORT_DATA_SET_FACTORY_TYPE, (short)122, (short)318);
		metaClass.init();
	}
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	private static final long serialVersionUID = 8911830864055010919L;
	public void resolvePlaceholder(MIRObject p){
		super.resolvePlaceholder(p);
	}
	private void writeObject(ObjectOutputStream out) throws IOException {
		writeNRLink(out, LINK_REPORT_ITEM_ID, (MIRCollection)links[LINK_REPORT_ITEM_INDEX]);
		writeNRLink(out, LINK_REPORT_DATA_SET_ID, (MIRCollection)links[LINK_REPORT_DATA_SET_INDEX]);
	    // writeShort keeps only the low 16 bits, so 0xffff is read back by readShort as -1, the
	    // end marker readObject stops at.
	    out.writeShort(0xffff);
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		short id;
		byte valueType;
	
		// the field list ends with an id of -1
		for(id = in.readShort(); id != -1; id = in.readShort()){
			valueType = in.readByte();
			try{
			// Entries with value type 14 or 15 are routed by id to readNULink, which rebuilds the
			// matching collection; any other value type, and any unknown id, is consumed by
			// readVoid so the stream stays aligned for the next id.
			switch(valueType){
			case 14:
			case 15:
			switch(id){
				case LINK_REPORT_ITEM_ID:
				readNULink(in, valueType, LINK_REPORT_ITEM_INDEX, LINK_REPORT_ITEM_FACTORY_TYPE, MIRReportItem.LINK_REPORT_INDEX);break;
				case LINK_REPORT_DATA_SET_ID:
				readNULink(in, valueType, LINK_REPORT_DATA_SET_INDEX, LINK_REPORT_DATA_SET_FACTORY_TYPE, MIRReportDataSet.LINK_REPORT_INDEX);break;
default: readVoid(in, valueType);break;
			}break;
default:
switch(id){
default: readVoid(in, valueType);break;
			}break;
			}
			}catch(ClassCastException e){}
		}
	}
}
