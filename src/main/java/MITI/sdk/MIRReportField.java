/*
 * Extends a report item with an optional link to one MIRReportAttribute. The link is kept in slot
 * 14, just after the three link slots MIRReportItem uses, and mirrored on the attribute side by a
 * collection in its slot 16. addReportAttribute, removeReportAttribute and readObject all use that
 * pair of slots, and the static block registers the link under id 319. Serialization of this class
 * level writes only the end marker, and reading restores the link only from id 319.
 */
package MITI.sdk;

import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRReportField extends MIRReportItem {

	/** Number of attributes */
	public final static byte nbAttributes = 11;
	/** Number of links */
	public final static byte nbLinks = 15;

	public MIRReportField() {
		init();
	}
	
	/**
	 * The copy constructor used in {@link #clone}
	 *
	 * @param f model item to clone
	 */
	public MIRReportField(MIRReportField f) {
		init();
		setFrom(f);
	}

	public Object clone() {
		return new MIRReportField(this);
	}

	public short getElementType() {
		return 123;
	}
	public boolean equals(Object o) {
		try {
			// A failed cast gives false; a null argument passes the cast, and
			// MIRReportItem.finalEquals returns false for it; otherwise position is compared
			// before inherited state.
			return finalEquals((MIRReportField)o);
		} catch (ClassCastException e) {}
		return false;
	}

	static final byte LINK_REPORT_ATTRIBUTE_FACTORY_TYPE = -1;
	public static final short LINK_REPORT_ATTRIBUTE_ID = 319;
	public static final byte LINK_REPORT_ATTRIBUTE_INDEX = 14;
	public final boolean addReportAttribute(MIRReportAttribute aReportAttribute){
		return addUNLink(LINK_REPORT_ATTRIBUTE_INDEX, (byte)16, (byte)0, aReportAttribute);
	}
	public final MIRReportAttribute getReportAttribute(){
		return (MIRReportAttribute)links[LINK_REPORT_ATTRIBUTE_INDEX];
	}
	public final boolean removeReportAttribute(){
		// Takes this field out of the attribute's slot-16 collection first, then clears the local
		// slot; returns false when no attribute is linked.
		if (links[LINK_REPORT_ATTRIBUTE_INDEX] == null) return false;
		((MIRCollection)((MIRObject)links[LINK_REPORT_ATTRIBUTE_INDEX]).links[16]).remove(this);
		links[LINK_REPORT_ATTRIBUTE_INDEX] = null;
		return true;
	}

	/**
	 * Type 123 matches getElementType, and the final 0 and 1 match this class having one link and
	 * no attribute of its own.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRReportItem.metaClass, (short)123, false, 0, 1);
	static{
		new MIRMetaLink(metaClass, LINK_REPORT_ATTRIBUTE_INDEX, LINK_REPORT_ATTRIBUTE_ID, "", true, (byte)1, LINK_REPORT_ATTRIBUTE_FACTORY_TYPE, (short)120, (short)317);
		metaClass.init();
	}
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	private static final long serialVersionUID = 8911830864055010923L;
	public void resolvePlaceholder(MIRObject p){
		super.resolvePlaceholder(p);
	}
	private void writeObject(ObjectOutputStream out) throws IOException { 
	    out.writeShort(0xffff);
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		short id;
		byte valueType;
	
		// the field list ends with an id of -1
		for(id = in.readShort(); id != -1; id = in.readShort()){
			// Each entry is an id followed by a one-byte value type; only types 14 or 15 with id
			// 319 restore the attribute link, and every other pair goes to readVoid.
			valueType = in.readByte();
			try{
			switch(valueType){
			case 14:
			case 15:
			switch(id){
				case LINK_REPORT_ATTRIBUTE_ID:
				readUNLink(in, valueType, LINK_REPORT_ATTRIBUTE_INDEX, (byte)16, (byte)0);break;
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
