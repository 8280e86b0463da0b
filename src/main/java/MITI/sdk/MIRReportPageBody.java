/*
 * Defines the report item kind with element type 128, adding no attributes or links to those
 * MIRReportItem provides for position, report, parent and children. Java serialization invokes
 * each class's private writeObject and readObject for that class's own level, so this level writes
 * only the -1 marker and reads nothing it keeps.
 */
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRReportPageBody extends MIRReportItem {

	/** Number of attributes */
	public final static byte nbAttributes = 11;
	/** Number of links */
	public final static byte nbLinks = 14;

	public MIRReportPageBody() {
		init();
	}
	
	/**
	 * The copy constructor used in {@link #clone}
	 *
	 * @param f model item to clone
	 */
	public MIRReportPageBody(MIRReportPageBody f) {
		init();
		setFrom(f);
	}

	public Object clone() {
		return new MIRReportPageBody(this);
	}

	public short getElementType() {
		return 128;
	}
	public boolean equals(Object o) {
		try {
			// A value of any other type makes the cast throw and gives false; null reaches
			// MIRReportItem.finalEquals and is rejected there.
			return finalEquals((MIRReportPageBody)o);
		} catch (ClassCastException e) {}
		return false;
	}

	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRReportItem.metaClass, (short)128, false, 0, 0);
	static{
		// init completes the metadata for type 128, which must match getElementType, with no
		// attributes or links of its own.
		metaClass.init();
	}
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	private static final long serialVersionUID = 8911830864055010928L;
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
			// With no ids of its own, both branches send every entry to readVoid until the -1
			// marker is read.
			valueType = in.readByte();
			try{
			switch(valueType){
			case 14:
			case 15:
			switch(id){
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
