package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Metadata format for mapping models: one mapping model at most, plus any number of source and
 * destination model formats, each stored in a slot of the links array.
 */
public class MIRMappingFormat extends MIRMetadataFormat {
	
	public static final byte nbAttributes = 7;

	public static final byte nbLinks = 10;

	/**
	 * applies to accessor getMappingModel
	 */
	static final byte LINK_MAPPING_MODEL_FACTORY_TYPE = -1;
	/**
	 * mapping model
	 *
	 */
	public static final short LINK_MAPPING_MODEL_ID = 241;
	/**
	 * Slot in links; with nbLinks = 10 the three links of this class use slots 7, 8 and 9. The
	 * add, remove, read and write methods and the static MIRMetaLink blocks all use these
	 * constants.
	 */
	public static final byte LINK_MAPPING_MODEL_INDEX = 7;
	/**
	 * applies to accessor getSourceModelFormatIterator
	 */
	static final byte LINK_SOURCE_MODEL_FORMAT_FACTORY_TYPE = 4;
	/**
	 * source model format
	 *
	 */
	public static final short LINK_SOURCE_MODEL_FORMAT_ID = 239;
	public static final byte LINK_SOURCE_MODEL_FORMAT_INDEX = 8;
	/**
	 * applies to accessor getDestinationModelFormatIterator
	 */
	static final byte LINK_DESTINATION_MODEL_FORMAT_FACTORY_TYPE = 4;
	/**
	 * destination model format
	 *
	 */
	public static final short LINK_DESTINATION_MODEL_FORMAT_ID = 240;
	public static final byte LINK_DESTINATION_MODEL_FORMAT_INDEX = 9;

	public MIRMappingFormat() {
		init();
		// The name and the format type both come from the same "application/x-miti-mit" string;
		// readObject restores the format type to the same value.
		aName = MIRMimeType.toString("application"+'/'+"x-miti-mit");
		aFormatType = "application"+'/'+"x-miti-mit";
	}

	/**
	 * Copy constructor.
	 * @param o object to copy from.
	 */
	public MIRMappingFormat(MIRMappingFormat o) {
		init();
		setFrom(o);
	}

	/**
     * Creates and returns a copy of this object.
	 * @exception OutOfMemoryError - if there is not enough memory.
     * @see java.lang.Cloneable
     */
    public Object clone() {
		return new MIRMappingFormat(this);
    }

	/**
	 * Returns the element type of this object.
	 */
	public short getElementType() {
		return (short)81;
	}

	/**
     * Indicates whether some other object is "equal to" this one.
     * The <tt>equals</tt> method implements an equivalence relation
     * on non-null object references:
	 * <ul>
     * <li>It is <i>symetric</i>: for any non-null object references
     *     <tt>x</tt> and <tt>y</tt>, <tt>x.equals(y)</tt>
     *     should return <tt>true</tt> if and only if
     *     <tt>y.equals(x)</tt> returns <tt>true</tt>.
	 * <li>A <tt>null</tt> object and a non-null object are not equal.
	 * </ul>
     */
	public boolean equals(Object o) {
		try {
			// A non-MIRMappingFormat argument raises ClassCastException, which is turned into
			// false.
			return finalEquals((MIRMappingFormat)o);
		} catch(ClassCastException e) {
			return false;
		}
	}

	// Mapping model link management 

	/**
	 * If the element is incompatible with this object,
	 *     the method returns false.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final boolean addMappingModel(MIRMappingModel o) {
		// One-to-one link kept on both ends: refused if either side is already linked. If this
		// side is empty, a null argument throws NullPointerException.
		if(links[LINK_MAPPING_MODEL_INDEX] != null || o.links[MIRMappingModel.LINK_MAPPING_FORMAT_INDEX] != null)
			return false;
		links[LINK_MAPPING_MODEL_INDEX] = o;
		o.links[MIRMappingModel.LINK_MAPPING_FORMAT_INDEX] = this;
		return true;
	}
	/**
	 * Returns the mapping model attribute value or <tt>null</tt> if no mapping model attribute is filled.
	 */
	public final MIRMappingModel getMappingModel() {
		return (MIRMappingModel)links[LINK_MAPPING_MODEL_INDEX];
	}
	public final boolean removeMappingModel() {
		// Clears the back-reference on the mapping model before clearing this side, so neither end
		// is left pointing at the other.
		if(links[LINK_MAPPING_MODEL_INDEX] == null)
			return false;
		((MIRObject)links[LINK_MAPPING_MODEL_INDEX]).links[MIRMappingModel.LINK_MAPPING_FORMAT_INDEX] = null;
		links[LINK_MAPPING_MODEL_INDEX] = null;
		return true;
	}

	// Source model format link management 

	/**
	 * If the element is incompatible with this object,
	 *     the method returns false.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final boolean addSourceModelFormat(MIRModelFormat o) {
		// The opposite end is the MIRModelFormat slot LINK_SOURCE_OF_MAPPING_FORMAT_INDEX.
		// removeSourceModelFormat and readObject use the same pair of slots.
		return addNNLink(LINK_SOURCE_MODEL_FORMAT_INDEX, (byte)4, MIRModelFormat.LINK_SOURCE_OF_MAPPING_FORMAT_INDEX, (byte)0, o);
	}
	/**
	 * Returns the number of items in the source model format reference collection related to this object.
	 */
	public final int getSourceModelFormatCount() {
		// The collection is only present once a link exists; a null slot means no items, so every
		// reader checks for null first.
		if(links[LINK_SOURCE_MODEL_FORMAT_INDEX] == null)
			return 0;
		return ((MIRCollection)links[LINK_SOURCE_MODEL_FORMAT_INDEX]).size();
	}
	public final boolean containsSourceModelFormat(MIRModelFormat o) {
		if(links[LINK_SOURCE_MODEL_FORMAT_INDEX] == null)
			return false;
		return ((MIRCollection)links[LINK_SOURCE_MODEL_FORMAT_INDEX]).contains(o);
	}
	public final MIRModelFormat getSourceModelFormat(String name) {
		if(links[LINK_SOURCE_MODEL_FORMAT_INDEX] == null)
			return null;
		return (MIRModelFormat)((MIRCollection)links[LINK_SOURCE_MODEL_FORMAT_INDEX]).get(name);
	}
	/**
	 * Returns a read-only iterator over source model format items related to this object.
	 */
	public final MIRIterator getSourceModelFormatIterator() {
		// An empty iterator instead of null, so callers can loop without checking.
		if(links[LINK_SOURCE_MODEL_FORMAT_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_SOURCE_MODEL_FORMAT_INDEX]).readOnlyIterator();
	}
	public final boolean removeSourceModelFormat(MIRModelFormat o) {
		return removeNNLink(LINK_SOURCE_MODEL_FORMAT_INDEX, MIRModelFormat.LINK_SOURCE_OF_MAPPING_FORMAT_INDEX, o);
	}
	public final void removeSourceModelFormats() {
		if(links[LINK_SOURCE_MODEL_FORMAT_INDEX] != null)
			removeAllNNLink(LINK_SOURCE_MODEL_FORMAT_INDEX, MIRModelFormat.LINK_SOURCE_OF_MAPPING_FORMAT_INDEX);
	}

	// Destination model format link management 

	/**
	 * If the element is incompatible with this object,
	 *     the method returns false.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final boolean addDestinationModelFormat(MIRModelFormat o) {
		// Same as the source link, but paired with the MIRModelFormat slot
		// LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX.
		return addNNLink(LINK_DESTINATION_MODEL_FORMAT_INDEX, (byte)4, MIRModelFormat.LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX, (byte)0, o);
	}
	/**
	 * Returns the number of items in the destination model format reference collection related to this object.
	 */
	public final int getDestinationModelFormatCount() {
		if(links[LINK_DESTINATION_MODEL_FORMAT_INDEX] == null)
			return 0;
		return ((MIRCollection)links[LINK_DESTINATION_MODEL_FORMAT_INDEX]).size();
	}
	public final boolean containsDestinationModelFormat(MIRModelFormat o) {
		if(links[LINK_DESTINATION_MODEL_FORMAT_INDEX] == null)
			return false;
		return ((MIRCollection)links[LINK_DESTINATION_MODEL_FORMAT_INDEX]).contains(o);
	}
	public final MIRModelFormat getDestinationModelFormat(String name) {
		if(links[LINK_DESTINATION_MODEL_FORMAT_INDEX] == null)
			return null;
		return (MIRModelFormat)((MIRCollection)links[LINK_DESTINATION_MODEL_FORMAT_INDEX]).get(name);
	}
	/**
	 * Returns a read-only iterator over destination model format items related to this object.
	 */
	public final MIRIterator getDestinationModelFormatIterator() {
		if(links[LINK_DESTINATION_MODEL_FORMAT_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_DESTINATION_MODEL_FORMAT_INDEX]).readOnlyIterator();
	}
	public final boolean removeDestinationModelFormat(MIRModelFormat o) {
		return removeNNLink(LINK_DESTINATION_MODEL_FORMAT_INDEX, MIRModelFormat.LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX, o);
	}
	public final void removeDestinationModelFormats() {
		if(links[LINK_DESTINATION_MODEL_FORMAT_INDEX] != null)
			removeAllNNLink(LINK_DESTINATION_MODEL_FORMAT_INDEX, MIRModelFormat.LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX);
	}

    // meta class

	/**
	 * Instance of the class meta data.
	 */
	protected static MIRMetaClass metaClass =
		new MIRMetaClass(MIRMetadataFormat.metaClass, (short)81, false, 0, 3);
	private static final long serialVersionUID = 8911830864055010881L;

	// Mapping model link management 

	static {
		// Target element type 80 is MIRMappingModel and reverse link id 242 is
		// MIRMappingModel.LINK_MAPPING_FORMAT_ID; both must stay in step with that class.
		new MIRMetaLink(metaClass, LINK_MAPPING_MODEL_INDEX, LINK_MAPPING_MODEL_ID, "", true, (byte)3, LINK_MAPPING_MODEL_FACTORY_TYPE, (short)80, (short)242);
	}
	// Source model format link management 

	static {
		new MIRMetaLink(metaClass, LINK_SOURCE_MODEL_FORMAT_INDEX, LINK_SOURCE_MODEL_FORMAT_ID, "Source", false, (byte)0, LINK_SOURCE_MODEL_FORMAT_FACTORY_TYPE, (short)36, (short)182);
	}
	// Destination model format link management 

	static {
		new MIRMetaLink(metaClass, LINK_DESTINATION_MODEL_FORMAT_INDEX, LINK_DESTINATION_MODEL_FORMAT_ID, "Destination", false, (byte)0, LINK_DESTINATION_MODEL_FORMAT_FACTORY_TYPE, (short)36, (short)183);
	}
	static {
		// Static blocks run in textual order, so this must stay after every MIRMetaLink
		// registration.
		metaClass.init();
	}

	/**
	 * Returns the instance of the class meta data.
     * @return The meta data of the class.
	 */
    public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}

	/**
	 * Returns the instance of the class meta data.
     * @return The meta data of the class.
	 */
    public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	public void resolvePlaceholder(MIRObject p) {
		super.resolvePlaceholder(p);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Each record is an id followed by its value. The -1 at the end is the terminator that
		// readObject loops until.
		writeURLink(out, LINK_MAPPING_MODEL_ID, links[LINK_MAPPING_MODEL_INDEX]);
		writeNRLink(out, LINK_SOURCE_MODEL_FORMAT_ID, (MIRCollection)links[LINK_SOURCE_MODEL_FORMAT_INDEX]);
		writeNRLink(out, LINK_DESTINATION_MODEL_FORMAT_ID, (MIRCollection)links[LINK_DESTINATION_MODEL_FORMAT_INDEX]);
		out.writeShort(-1);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// No record of this class carries the format type, so it is set back to the fixed value.
		aFormatType = "application"+'/'+"x-miti-mit";
		short id = in.readShort();
		byte valueType;
		while(id != -1) {
			valueType = in.readByte();
			try {
				// Value types 14 and 15 mark link records; any other value type is taken as an
				// attribute record. Ids this class does not know are handed to readVoid rather
				// than rejected.
				if(valueType == 14 || valueType == 15) {
					switch(id) {
					case LINK_SOURCE_MODEL_FORMAT_ID: {
						readNNLink(in, valueType, LINK_SOURCE_MODEL_FORMAT_INDEX, LINK_SOURCE_MODEL_FORMAT_FACTORY_TYPE, MIRModelFormat.LINK_SOURCE_OF_MAPPING_FORMAT_INDEX, (byte)0);
						break;
					}
					case LINK_DESTINATION_MODEL_FORMAT_ID: {
						readNNLink(in, valueType, LINK_DESTINATION_MODEL_FORMAT_INDEX, LINK_DESTINATION_MODEL_FORMAT_FACTORY_TYPE, MIRModelFormat.LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX, (byte)0);
						break;
					}
					case LINK_MAPPING_MODEL_ID: {
						readUULink(in, valueType, LINK_MAPPING_MODEL_INDEX, MIRMappingModel.LINK_MAPPING_FORMAT_INDEX);
						break;
					}
					default: {
						readVoid(in, valueType);
					}
					}
				}
				else {
					switch(id) {
					default: {
						readVoid(in, valueType);
					}
					}
				}
			} catch(ClassCastException e) {
			}
			id = in.readShort();
		}
	}
}
