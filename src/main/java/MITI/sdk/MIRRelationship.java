package MITI.sdk;

/*!
	\brief
		Abstract class for the relationships between model elements.

	\par UML Definition:
		This abstract meta class is the base class of the model elements that relate
		other model elements to each other: associations, generalizations, dependencies,
		realizations and SQL view associations.<p>
*/
public abstract class MIRRelationship extends MIRModelElement {

	/* class management */
	private static final long serialVersionUID = 8911830864055010815L;
	/**
	 * Element type 15 here must stay equal to the value getElementType returns.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelElement.metaClass, (short) 15, true, 0, 0);

	public static final byte nbLinks = 13;
	public static final byte nbAttributes = 10;

	/*	constructor */
	public MIRRelationship() {
		init();
	}

	/*! \brief Returns the element type */
	public short getElementType() {return 15; }

	static {
		// Runs after metaClass is assigned, because the field initializer above comes first in
		// textual order.
		metaClass.init();
	}

	/** Get static MetaClass object of this MIRObject.
		@return MIRMetaClass object. */
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	/** Get MetaClass object of this MIRObject.
		@return MIRMetaClass object. */
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	/*! \brief After the remote loading step, resolve placeholders in all references of the input object
	\param toReplace - The object that has to replace all the placeholder in this object
	*/
	public void resolvePlaceholder(MIRObject toReplace) {
		super.resolvePlaceholder(toReplace);
	}

	// serialization
	  private void writeObject(java.io.ObjectOutputStream out)
		throws java.io.IOException {
		// mark end of attributes
		out.writeShort(-1);
	}

	/**
	 * This class keeps no fields of its own, so every (id, value type, value) entry up to the -1
	 * terminator goes to readVoid and is dropped. A ClassCastException drops only that entry.
	 */
	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException,
			   ClassNotFoundException {
		short id;
		byte valueType;
		id = in.readShort();
		while (id != -1) {
			valueType = in.readByte();			// get the value type
			try {
				readVoid(in, valueType);
			} catch (ClassCastException e) { } // skip entries of an unexpected type
			id = in.readShort();
		}
	} // end of readObject

} // end of class
