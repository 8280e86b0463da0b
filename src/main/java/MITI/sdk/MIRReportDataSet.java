/*
 * Adds to a classifier an optional link to one MIRReport. The link is held in slot 18 of the
 * inherited links array and mirrored on the report by a collection in the report's slot 14. The
 * static block registers the link under id 318 before any instance exists. During Java
 * serialization this class writes only an end marker for its own level; when reading, it restores
 * the report link from id 318 and hands every other id to readVoid.
 */
package MITI.sdk;

import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRReportDataSet extends MIRClassifier {

	/** Number of attributes */
	public final static byte nbAttributes = 10;
	/** Number of links */
	public final static byte nbLinks = 19;

	public MIRReportDataSet() {
		init();
	}
	
	/**
	 * The copy constructor used in {@link #clone}
	 *
	 * @param f model item to clone
	 */
	public MIRReportDataSet(MIRReportDataSet f) {
		init();
		setFrom(f);
	}

	public Object clone() {
		return new MIRReportDataSet(this);
	}

	public short getElementType() {
		return 122;
	}
	public boolean equals(Object o) {
		try {
			// Anything that is not an MIRReportDataSet makes the cast throw, which is caught and
			// turned into false.
			return finalEquals((MIRReportDataSet)o);
		} catch (ClassCastException e) {}
		return false;
	}

	static final byte LINK_REPORT_FACTORY_TYPE = -1;
	public static final short LINK_REPORT_ID = 318;
	public static final byte LINK_REPORT_INDEX = 18;
	public final boolean addReport(MIRReport aReport){
		return addUNLink(LINK_REPORT_INDEX, (byte)14, (byte)1, aReport);
	}
	public final MIRReport getReport(){
		return (MIRReport)links[LINK_REPORT_INDEX];
	}
	public final boolean removeReport(){
		// Removes this data set from the report's slot-14 collection before clearing the local
		// slot, so neither end keeps the other; returns false when no report is linked.
		if (links[LINK_REPORT_INDEX] == null) return false;
		((MIRCollection)((MIRObject)links[LINK_REPORT_INDEX]).links[14]).remove(this);
		links[LINK_REPORT_INDEX] = null;
		return true;
	}

	/**
	 * Type 122 must agree with getElementType, and the trailing 0 and 1 match the attributes and
	 * links this class declares itself.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRClassifier.metaClass, (short)122, false, 0, 1);
	static{
		new MIRMetaLink(metaClass, LINK_REPORT_INDEX, LINK_REPORT_ID, "", true, (byte)2, LINK_REPORT_FACTORY_TYPE, (short)119, (short)316);
		metaClass.init();
	}
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	private static final long serialVersionUID = 8911830864055010922L;
	public void resolvePlaceholder(MIRObject p){
		super.resolvePlaceholder(p);
	}
	private void writeObject(ObjectOutputStream out) throws IOException { 
	    // Writes the 16 bits of 0xffff, which readShort returns as -1, the marker that ends the
	    // readObject loop.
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
				readUNLink(in, valueType, LINK_REPORT_INDEX, (byte)14, (byte)1);break;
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
