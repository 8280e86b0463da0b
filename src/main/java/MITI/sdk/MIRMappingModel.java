package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Mapping model: a creation time attribute, one-to-one links to a mapping format, a variable class
 * and a metadata origin, and collections of transformations, property element type scopes and
 * types.
 */
public class MIRMappingModel extends MIRMappingObject {
	
	public static final byte nbAttributes = 6;

	public static final byte nbLinks = 10;

	/**
	 * applies to accessor getCreationTime
	 */
	protected transient long aCreationTime = -1000;
	public static final short ATTR_CREATION_TIME_ID = 157;
	public static final byte ATTR_CREATION_TIME_INDEX = 5;
	/**
	 * applies to accessor getMappingFormat
	 */
	static final byte LINK_MAPPING_FORMAT_FACTORY_TYPE = -1;
	/**
	 * mapping format
	 *
	 */
	public static final short LINK_MAPPING_FORMAT_ID = 242;
	public static final byte LINK_MAPPING_FORMAT_INDEX = 4;
	/**
	 * applies to accessor getVariableClass
	 */
	static final byte LINK_VARIABLE_CLASS_FACTORY_TYPE = -1;
	/**
	 * variable
	 *
	 */
	public static final short LINK_VARIABLE_CLASS_ID = 244;
	public static final byte LINK_VARIABLE_CLASS_INDEX = 5;
	/**
	 * applies to accessor getMetadataOrigin
	 */
	static final byte LINK_METADATA_ORIGIN_FACTORY_TYPE = -1;
	/**
	 * origin
	 *
	 */
	public static final short LINK_METADATA_ORIGIN_ID = 247;
	public static final byte LINK_METADATA_ORIGIN_INDEX = 6;
	/**
	 * applies to accessor getTransformationIterator
	 */
	static final byte LINK_TRANSFORMATION_FACTORY_TYPE = 1;
	/**
	 * transformation
	 *
	 */
	public static final short LINK_TRANSFORMATION_ID = 243;
	public static final byte LINK_TRANSFORMATION_INDEX = 7;
	/**
	 * applies to accessor getPropertyElementTypeScopeIterator
	 */
	static final byte LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE = 1;
	/**
	 * property element type scope
	 *
	 */
	public static final short LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID = 245;
	public static final byte LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX = 8;
	/**
	 * applies to accessor getTypeIterator
	 */
	static final byte LINK_TYPE_FACTORY_TYPE = 0;
	/**
	 * type
	 *
	 */
	public static final short LINK_TYPE_ID = 246;
	public static final byte LINK_TYPE_INDEX = 9;

	public MIRMappingModel() {
		init();
	}

	/**
	 * Copy constructor.
	 * @param o object to copy from.
	 */
	public MIRMappingModel(MIRMappingModel o) {
		init();
		// MIRMappingObject.setFrom resets the physical id to "". A copy therefore keeps the
		// creation time but not the physical id, and equals a source only when the source's id is
		// empty.
		setFrom(o);
	}

	/**
     * Creates and returns a copy of this object.
	 * @exception OutOfMemoryError - if there is not enough memory.
     * @see java.lang.Cloneable
     */
    public Object clone() {
		return new MIRMappingModel(this);
    }

	/**
	 * Returns the element type of this object.
	 */
	public short getElementType() {
		return (short)80;
	}
	/**
	 * Initializes the attributes of this object with the values of the given <tt>object</tt>.
	 * @exception OutOfMemoryError - if there is not enough memory.
     * @param p object to copy from.
	 */
	public void setFrom(MIRObject p) {
     	super.setFrom(p);
		// Throws ClassCastException if p is not a MIRMappingModel; super.setFrom has already run
		// by then.
		MIRMappingModel o = (MIRMappingModel)p;
		aCreationTime = o.aCreationTime;
	}
	public final boolean finalEquals(MIRMappingModel o) {
		if(o == null)
			return false;
		// The cheap creation time check runs first; the inherited fields are compared only if it
		// matches.
		if(aCreationTime != o.aCreationTime)
			return false;
		return super.finalEquals(o);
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
			return finalEquals((MIRMappingModel)o);
		} catch(ClassCastException e) {
			return false;
		}
	}

	// creation time management

	/**
	 * Sets the creation time attribute value.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final void setCreationTime(long creationTime) {
		aCreationTime = creationTime;
	}
	/**
	 * Sets the creation time value in seconds.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final void setCreationTimeT(int creationTime) {
		// Widening to long before multiplying prevents int overflow; for example 3,000,000 s *
		// 1000 is beyond int range but fits in a long.
		aCreationTime = (long)creationTime * 1000L;
	}
	/**
	 * Returns the creation time value.
	 */
	public final long getCreationTime() {
		return aCreationTime;
	}
	/**
	 * Returns the creation time value in seconds.
	 */
	public final int getCreationTimeT() {
		// Division truncates toward zero, so 1999 gives 1 and -1500 gives -1. The int cast wraps
		// for times beyond the int range of seconds.
		return (int)(aCreationTime / 1000L);
	}

	// Mapping format link management 

	/**
	 * If the element is incompatible with this object,
	 *     the method returns false.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final boolean addMappingFormat(MIRMappingFormat o) {
		// Mirror of MIRMappingFormat.addMappingModel; both methods write the same pair of slots.
		if(links[LINK_MAPPING_FORMAT_INDEX] != null || o.links[MIRMappingFormat.LINK_MAPPING_MODEL_INDEX] != null)
			return false;
		links[LINK_MAPPING_FORMAT_INDEX] = o;
		o.links[MIRMappingFormat.LINK_MAPPING_MODEL_INDEX] = this;
		return true;
	}
	/**
	 * Returns the mapping format attribute value or <tt>null</tt> if no mapping format attribute is filled.
	 */
	public final MIRMappingFormat getMappingFormat() {
		return (MIRMappingFormat)links[LINK_MAPPING_FORMAT_INDEX];
	}
	public final boolean removeMappingFormat() {
		if(links[LINK_MAPPING_FORMAT_INDEX] == null)
			return false;
		((MIRObject)links[LINK_MAPPING_FORMAT_INDEX]).links[MIRMappingFormat.LINK_MAPPING_MODEL_INDEX] = null;
		links[LINK_MAPPING_FORMAT_INDEX] = null;
		return true;
	}

	// Variable link management 

	/**
	 * If the element is incompatible with this object,
	 *     the method returns false.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final boolean addVariableClass(MIRClass o) {
		// Slot 22 on the MIRClass side holds the back-reference. The same 22 appears in
		// removeVariableClass and readObject and must change together.
		if(links[LINK_VARIABLE_CLASS_INDEX] != null || o.links[22] != null)
			return false;
		links[LINK_VARIABLE_CLASS_INDEX] = o;
		o.links[22] = this;
		return true;
	}
	/**
	 * Returns the variable link or <tt>null</tt> if no variable link is filled.
	 */
	public final MIRClass getVariableClass() {
		return (MIRClass)links[LINK_VARIABLE_CLASS_INDEX];
	}
	public final boolean removeVariableClass() {
		if(links[LINK_VARIABLE_CLASS_INDEX] == null)
			return false;
		((MIRObject)links[LINK_VARIABLE_CLASS_INDEX]).links[22] = null;
		links[LINK_VARIABLE_CLASS_INDEX] = null;
		return true;
	}

	// Origin link management 

	/**
	 * If the element is incompatible with this object,
	 *     the method returns false.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final boolean addMetadataOrigin(MIRMetadataOrigin o) {
		// Slot 5 on the MIRMetadataOrigin side holds the back-reference, also used in
		// removeMetadataOrigin and readObject.
		if(links[LINK_METADATA_ORIGIN_INDEX] != null || o.links[5] != null)
			return false;
		links[LINK_METADATA_ORIGIN_INDEX] = o;
		o.links[5] = this;
		return true;
	}
	/**
	 * Returns the origin attribute value or <tt>null</tt> if no origin attribute is filled.
	 */
	public final MIRMetadataOrigin getMetadataOrigin() {
		return (MIRMetadataOrigin)links[LINK_METADATA_ORIGIN_INDEX];
	}
	public final boolean removeMetadataOrigin() {
		if(links[LINK_METADATA_ORIGIN_INDEX] == null)
			return false;
		((MIRObject)links[LINK_METADATA_ORIGIN_INDEX]).links[5] = null;
		links[LINK_METADATA_ORIGIN_INDEX] = null;
		return true;
	}

	// Transformation link management 

	/**
	 * If the element is incompatible with this object,
	 *     the method returns false.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final boolean addTransformation(MIRTransformation o) {
		// The link is made from the transformation's side. Slot 4 is its back-reference slot, and
		// the same 4 appears in removeTransformation and readObject.
		return o.addUNLink((byte)4, LINK_TRANSFORMATION_INDEX, LINK_TRANSFORMATION_FACTORY_TYPE, this);
	}
	/**
	 * Returns the number of items in the transformation reference collection related to this object.
	 */
	public final int getTransformationCount() {
		if(links[LINK_TRANSFORMATION_INDEX] == null)
			return 0;
		return ((MIRCollection)links[LINK_TRANSFORMATION_INDEX]).size();
	}
	public final boolean containsTransformation(MIRTransformation o) {
		if(links[LINK_TRANSFORMATION_INDEX] == null)
			return false;
		return ((MIRCollection)links[LINK_TRANSFORMATION_INDEX]).contains(o);
	}
	public final MIRTransformation getTransformation(String name) {
		if(links[LINK_TRANSFORMATION_INDEX] == null)
			return null;
		return (MIRTransformation)((MIRCollection)links[LINK_TRANSFORMATION_INDEX]).get(name);
	}
	/**
	 * Returns a read-only iterator over transformation items related to this object.
	 */
	public final MIRIterator getTransformationIterator() {
		if(links[LINK_TRANSFORMATION_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_TRANSFORMATION_INDEX]).readOnlyIterator();
	}
	public final boolean removeTransformation(MIRTransformation o) {
		return removeNULink(LINK_TRANSFORMATION_INDEX, (byte)4, o);
	}
	public final void removeTransformations() {
		if(links[LINK_TRANSFORMATION_INDEX] != null)
			removeAllNULink(LINK_TRANSFORMATION_INDEX, (byte)4);
	}

	// Property element type scope link management 

	/**
	 * If the element is incompatible with this object,
	 *     the method returns false.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final boolean addPropertyElementTypeScope(MIRPropertyElementTypeScope o) {
		// Back-reference slot 1 on the scope side; the same value appears in the remove methods
		// and readObject.
		return o.addUNLink((byte)1, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE, this);
	}
	/**
	 * Returns the number of items in the property element type scope reference collection related to this object.
	 */
	public final int getPropertyElementTypeScopeCount() {
		if(links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null)
			return 0;
		return ((MIRCollection)links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).size();
	}
	public final boolean containsPropertyElementTypeScope(MIRPropertyElementTypeScope o) {
		if(links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null)
			return false;
		return ((MIRCollection)links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).contains(o);
	}
	public final MIRPropertyElementTypeScope getPropertyElementTypeScope(String name) {
		if(links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null)
			return null;
		return (MIRPropertyElementTypeScope)((MIRCollection)links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).get(name);
	}
	/**
	 * Returns a read-only iterator over property element type scope items related to this object.
	 */
	public final MIRIterator getPropertyElementTypeScopeIterator() {
		if(links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).readOnlyIterator();
	}
	public final boolean removePropertyElementTypeScope(MIRPropertyElementTypeScope o) {
		return removeNULink(LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, (byte)1, o);
	}
	public final void removePropertyElementTypeScopes() {
		if(links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] != null)
			removeAllNULink(LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, (byte)1);
	}

	// Type link management 

	/**
	 * If the element is incompatible with this object,
	 *     the method returns false.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final boolean addType(MIRType o) {
		// Back-reference slot 12 on the type side; the same value appears in the remove methods
		// and readObject.
		return o.addUNLink((byte)12, LINK_TYPE_INDEX, LINK_TYPE_FACTORY_TYPE, this);
	}
	/**
	 * Returns the number of items in the type reference collection related to this object.
	 */
	public final int getTypeCount() {
		if(links[LINK_TYPE_INDEX] == null)
			return 0;
		return ((MIRCollection)links[LINK_TYPE_INDEX]).size();
	}
	public final boolean containsType(MIRType o) {
		if(links[LINK_TYPE_INDEX] == null)
			return false;
		return ((MIRCollection)links[LINK_TYPE_INDEX]).contains(o);
	}
	public final MIRType getType(String name) {
		if(links[LINK_TYPE_INDEX] == null)
			return null;
		return (MIRType)((MIRCollection)links[LINK_TYPE_INDEX]).get(name);
	}
	/**
	 * Returns a read-only iterator over type items related to this object.
	 */
	public final MIRIterator getTypeIterator() {
		if(links[LINK_TYPE_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_TYPE_INDEX]).readOnlyIterator();
	}
	public final boolean removeType(MIRType o) {
		return removeNULink(LINK_TYPE_INDEX, (byte)12, o);
	}
	public final void removeTypes() {
		if(links[LINK_TYPE_INDEX] != null)
			removeAllNULink(LINK_TYPE_INDEX, (byte)12);
	}

    // meta class

	/**
	 * Instance of the class meta data.
	 */
	protected static MIRMetaClass metaClass =
		new MIRMetaClass(MIRMappingObject.metaClass, (short)80, false, 1, 6);
	private static final long serialVersionUID = 8911830864055010880L;
	static {
		new MIRMetaAttribute(metaClass, ATTR_CREATION_TIME_INDEX, ATTR_CREATION_TIME_ID, "CreationTime", true, "java.lang.Long", "MITI.sdk.MIRDate");
	}

	// Mapping format link management 

	static {
		// Target element type 81 is MIRMappingFormat and reverse link id 241 is
		// MIRMappingFormat.LINK_MAPPING_MODEL_ID.
		new MIRMetaLink(metaClass, LINK_MAPPING_FORMAT_INDEX, LINK_MAPPING_FORMAT_ID, "", true, (byte)2, LINK_MAPPING_FORMAT_FACTORY_TYPE, (short)81, (short)241);
	}
	// Variable link management 

	static {
		new MIRMetaLink(metaClass, LINK_VARIABLE_CLASS_INDEX, LINK_VARIABLE_CLASS_ID, "Variable", true, (byte)3, LINK_VARIABLE_CLASS_FACTORY_TYPE, (short)13, (short)52);
	}
	// Origin link management 

	static {
		new MIRMetaLink(metaClass, LINK_METADATA_ORIGIN_INDEX, LINK_METADATA_ORIGIN_ID, "", true, (byte)3, LINK_METADATA_ORIGIN_FACTORY_TYPE, (short)98, (short)170);
	}
	// Transformation link management 

	static {
		new MIRMetaLink(metaClass, LINK_TRANSFORMATION_INDEX, LINK_TRANSFORMATION_ID, "", false, (byte)3, LINK_TRANSFORMATION_FACTORY_TYPE, (short)79, (short)235);
	}
	// Property element type scope link management 

	static {
		new MIRMetaLink(metaClass, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID, "", false, (byte)3, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE, (short)69, (short)219);
	}
	// Type link management 

	static {
		new MIRMetaLink(metaClass, LINK_TYPE_INDEX, LINK_TYPE_ID, "", false, (byte)3, LINK_TYPE_FACTORY_TYPE, (short)3, (short)253);
	}
	static {
		// Must stay after the attribute and link registrations above, because static blocks run in
		// textual order.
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

	/**
	 * The mapping format link is not written from this side; MIRMappingFormat writes that pairing.
	 * The LINK_MAPPING_FORMAT_ID case in readObject still accepts it.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		writeLong(out, ATTR_CREATION_TIME_ID, aCreationTime);
		writeURLink(out, LINK_VARIABLE_CLASS_ID, links[LINK_VARIABLE_CLASS_INDEX]);
		writeURLink(out, LINK_METADATA_ORIGIN_ID, links[LINK_METADATA_ORIGIN_INDEX]);
		writeNRLink(out, LINK_TRANSFORMATION_ID, (MIRCollection)links[LINK_TRANSFORMATION_INDEX]);
		writeNRLink(out, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID, (MIRCollection)links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]);
		writeNRLink(out, LINK_TYPE_ID, (MIRCollection)links[LINK_TYPE_INDEX]);
		out.writeShort(-1);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Deserialization skips field initializers, so without this line a stream lacking the
		// attribute would leave the transient field at 0 instead of -1000.
		aCreationTime = -1000;
		short id = in.readShort();
		byte valueType;
		while(id != -1) {
			valueType = in.readByte();
			try {
				if(valueType == 14 || valueType == 15) {
					switch(id) {
					case LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID: {
						readNULink(in, valueType, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE, (byte)1);
						break;
					}
					case LINK_TYPE_ID: {
						readNULink(in, valueType, LINK_TYPE_INDEX, LINK_TYPE_FACTORY_TYPE, (byte)12);
						break;
					}
					case LINK_TRANSFORMATION_ID: {
						readNULink(in, valueType, LINK_TRANSFORMATION_INDEX, LINK_TRANSFORMATION_FACTORY_TYPE, (byte)4);
						break;
					}
					case LINK_METADATA_ORIGIN_ID: {
						readUULink(in, valueType, LINK_METADATA_ORIGIN_INDEX, (byte)5);
						break;
					}
					case LINK_VARIABLE_CLASS_ID: {
						readUULink(in, valueType, LINK_VARIABLE_CLASS_INDEX, (byte)22);
						break;
					}
					case LINK_MAPPING_FORMAT_ID: {
						readUULink(in, valueType, LINK_MAPPING_FORMAT_INDEX, MIRMappingFormat.LINK_MAPPING_MODEL_INDEX);
						break;
					}
					default: {
						readVoid(in, valueType);
					}
					}
				}
				else {
					switch(id) {
					case ATTR_CREATION_TIME_ID: {
						// Value type 2 sets 0 without calling readInteger; any other type goes
						// through readInteger.
						if(valueType == 2)
							aCreationTime = 0;
						else
							aCreationTime = readInteger(in, valueType);
						break;
					}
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
