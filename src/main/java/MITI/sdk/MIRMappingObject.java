package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Base class of the mapping elements.
 * <br>Carries the physical id attribute.
 */
public abstract class MIRMappingObject extends MIRElement {
	
	public static final byte nbAttributes = 5;

	public static final byte nbLinks = 4;

	/**
	 * applies to accessor getPhysicalID
	 */
	public static final short ATTR_PHYSICALID_ID = 88;
	protected transient String aPhysicalID = "";
	public static final byte ATTR_PHYSICALID_INDEX = 4;

	{
		// Runs before the body of any subclass constructor; MIRMappingModel's constructors call
		// init() again.
		init();
	}

	public MIRMappingObject() {
	}

	/**
	 * Returns the element type of this object.
	 */
	public short getElementType() {
		return (short)60;
	}
	/**
	 * Initializes the attributes of this object with the values of the given <tt>object</tt>.
	 * <br>The physical id is reset to an empty string.
	 * @exception OutOfMemoryError - if there is not enough memory.
     * @param p object to copy from.
	 */
	public void setFrom(MIRObject p) {
     	super.setFrom(p);
		// The physical id is deliberately not copied, so copies start with an empty id.
		aPhysicalID = "";
	}
	public final boolean finalEquals(MIRMappingObject o) {
		if(o == null)
			return false;
		// The setter, the field initializer and readObject keep aPhysicalID non-null, so this call
		// never sees null.
		boolean v = aPhysicalID.equals(o.aPhysicalID);
		if(v == false)
			return false;
		return super.finalEquals(o);
	}

	// physical id management

	/**
	 * Sets the physical id attribute value. If <tt>null</tt> is given, it is replaced by an empty string.
	 * @exception OutOfMemoryError - if there is not enough memory.
	 */
	public final void setPhysicalID(String physicalID) {
		if(physicalID == null)
			aPhysicalID = "";
		else
			aPhysicalID = physicalID;
	}

	/**
	 * Gets the physical id attribute value.
	 */
	public final String getPhysicalID() {
		return aPhysicalID;
	}

	/**
	 * Find the parent model of this element.<br>
	 * The model can be a model or a mapping model.
	 * @return model instance or null if none is defined.
	 */
	public final MIRObject getParentModel() {
		// Starts at this element itself, so a MIRMappingModel (type 80) returns itself. It stops
		// at type 2 or 80 and returns null once getParent runs out.
		MIRObject theMIRObject = this;
		while(theMIRObject.getElementType() != 2
			&&  theMIRObject.getElementType() != 80)
		{
			theMIRObject = theMIRObject.getParent();
			if(theMIRObject == null)
				return null;
		}
		return theMIRObject;
	}

    // meta class

	/**
	 * Instance of the class meta data.
	 */
	protected static MIRMetaClass metaClass =
		new MIRMetaClass(MIRElement.metaClass, (short)60, true, 1, 0);
	private static final long serialVersionUID = 8911830864055010860L;
	static {
		new MIRMetaAttribute(metaClass, ATTR_PHYSICALID_INDEX, ATTR_PHYSICALID_ID, "PhysicalID", true, "java.lang.String", null);
	}
	static {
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
		writeString(out, ATTR_PHYSICALID_ID, aPhysicalID);
		out.writeShort(-1);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Deserialization skips field initializers; without this line the field could stay null
		// and break finalEquals.
		aPhysicalID = "";
		short id = in.readShort();
		byte valueType;
		while(id != -1) {
			valueType = in.readByte();
			try {
				if(valueType == 14 || valueType == 15) {
					switch(id) {
					default: {
						readVoid(in, valueType);
					}
					}
				}
				else {
					switch(id) {
					case ATTR_PHYSICALID_ID: {
						// Value type 12 sets "" without calling readString.
						if(valueType == 12)
							aPhysicalID = "";
						else
							aPhysicalID = readString(in, valueType);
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
