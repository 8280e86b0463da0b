/*
 * Models a report attribute, type 120, a structural feature that owns a collection of report
 * fields at link index 16, the last of its 17 link slots. addReportField calls the field's
 * addUNLink with the field's LINK_REPORT_ATTRIBUTE_INDEX, this collection's index and this
 * attribute. getReportFieldIterator returns a read-only view of that collection, or an empty
 * iterator when the slot is null. Serialization writes the collection under id 317 and ends with
 * the -1 marker; readObject rebuilds it by id and skips all other entries.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRReportAttribute extends MIRStructuralFeature {

	/** Number of attributes */
	public final static byte nbAttributes = 13;
	/** Number of links */
	public final static byte nbLinks = 17;

	public MIRReportAttribute() {
		init();
	}

	/**
	 * The copy constructor used in {@link #clone}
	 *
	 * @param f model item to clone
	 */
	public MIRReportAttribute(MIRReportAttribute f) {
		init();
		setFrom(f);
	}

	public Object clone() {
		return new MIRReportAttribute(this);
	}

	public short getElementType() {
		return 120;
	}
	public boolean equals(Object o) {
		try {
			return finalEquals((MIRReportAttribute)o);
		} catch (ClassCastException e) {}
		return false;
	}

	static final byte LINK_REPORT_FIELD_FACTORY_TYPE = 0;
	public static final short LINK_REPORT_FIELD_ID = 317;
	public static final byte LINK_REPORT_FIELD_INDEX = 16;
	public final boolean addReportField(MIRReportField aReportField){
		return aReportField.addUNLink(MIRReportField.LINK_REPORT_ATTRIBUTE_INDEX, LINK_REPORT_FIELD_INDEX, LINK_REPORT_FIELD_FACTORY_TYPE, this);
	}
	public final MIRIterator getReportFieldIterator(){
		// A null slot means no collection exists yet, so an empty MIRNullIterator is returned
		// instead of casting null.
		if (links[LINK_REPORT_FIELD_INDEX] == null) return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_REPORT_FIELD_INDEX]).readOnlyIterator();
	}

	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRStructuralFeature.metaClass, (short)120, false, 0, 1);
	static{
		new MIRMetaLink(metaClass, LINK_REPORT_FIELD_INDEX, LINK_REPORT_FIELD_ID, "", false, (byte)0, LINK_REPORT_FIELD_FACTORY_TYPE, (short)123, (short)319);
		metaClass.init();
	}
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	private static final long serialVersionUID = 8911830864055010920L;
	public void resolvePlaceholder(MIRObject p){
		super.resolvePlaceholder(p);
	}
	private void writeObject(ObjectOutputStream out) throws IOException {
		writeNRLink(out, LINK_REPORT_FIELD_ID, (MIRCollection)links[LINK_REPORT_FIELD_INDEX]);
	    // 0xffff written as a short reads back as -1, the value that ends the loop in readObject.
	    out.writeShort(0xffff);
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		short id;
		byte valueType;
	
		// the field list ends with an id of -1
		for(id = in.readShort(); id != -1; id = in.readShort()){
			valueType = in.readByte();
			try{
			// Link entries with id 317 go to readNULink with the field's
			// LINK_REPORT_ATTRIBUTE_INDEX as the other end; every other entry, link or attribute,
			// is consumed by readVoid so the next readShort lands on an id.
			switch(valueType){
			case 14:
			case 15:
			switch(id){
				case LINK_REPORT_FIELD_ID:
				readNULink(in, valueType, LINK_REPORT_FIELD_INDEX, LINK_REPORT_FIELD_FACTORY_TYPE, MIRReportField.LINK_REPORT_ATTRIBUTE_INDEX);break;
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
