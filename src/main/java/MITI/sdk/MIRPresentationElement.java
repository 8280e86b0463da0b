package MITI.sdk;

import MITI.util.MIRCollection;

/*!
	\brief
		Abstract class for the graphical elements of a diagram.

	\par UML Definition:
		This abstract meta class is the base class of the graphical elements owned by a
		MIRDiagram. A MIRPresentationElement describes how its subject MIRModelObject is
		drawn in the diagram.<p>
*/
public abstract class MIRPresentationElement extends MIRObject {

	/* class management */
	private static final long serialVersionUID = 8911830864055010861L;
	/**
	 * Element type 61 here must match getElementType.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRObject.metaClass, (short) 61, true, 0, 2);

	public static final byte nbLinks = 2;
	public static final byte nbAttributes = 3;

	// link identifiers and indexes
	static final byte LINK_DIAGRAM_FACTORY_TYPE = -1;
	/**
	 * The _ID constants are the keys written to and read from the stream. The _INDEX constants are
	 * slots in links. Changing an ID stops older streams from resolving that link.
	 */
	public static final short LINK_DIAGRAM_ID = 210;
	public static final byte LINK_DIAGRAM_INDEX = 0;
	static final byte LINK_SUBJECT_MODEL_OBJECT_FACTORY_TYPE = -1;
	public static final short LINK_SUBJECT_MODEL_OBJECT_ID = 211;
	public static final byte LINK_SUBJECT_MODEL_OBJECT_INDEX = 1;

	/*	constructor */
	public MIRPresentationElement() {
		init();
	}

	/*! \brief Returns the element type */
	public short getElementType() {return 61; }

	/*! \brief Specifies the diagram that owns this presentation element. */
	public final boolean addDiagram(MIRDiagram link) {
		// The diagram's index is passed along with this side's index. removeDiagram later removes
		// this element from the diagram's collection at that index.
		return addUNLink(LINK_DIAGRAM_INDEX, MIRDiagram.LINK_PRESENTATION_ELEMENT_INDEX, MIRDiagram.LINK_PRESENTATION_ELEMENT_FACTORY_TYPE, link);
	}
	public final MIRDiagram getDiagram() {
		return (MIRDiagram) links[LINK_DIAGRAM_INDEX];
	}
	public final boolean removeDiagram() {
		// With no diagram set, nothing changes and false is returned.
		if (links[LINK_DIAGRAM_INDEX] == null)
			return false;
		((MIRCollection) ((MIRObject) links[LINK_DIAGRAM_INDEX]).links[MIRDiagram.LINK_PRESENTATION_ELEMENT_INDEX]).remove(this);
		// The diagram's collection drops this element before this side's slot is cleared, so both
		// ends lose the link together.
		links[LINK_DIAGRAM_INDEX] = null;
		return true;
	}

	/*! \brief Specifies the model object displayed by this presentation element. */
	public final MIRModelObject getSubjectModelObject() {
		return (MIRModelObject) links[LINK_SUBJECT_MODEL_OBJECT_INDEX];
	}

	static {
		// links
		new MIRMetaLink(metaClass, LINK_DIAGRAM_INDEX, LINK_DIAGRAM_ID, "", true, (byte) 2,
			LINK_DIAGRAM_FACTORY_TYPE, (short) 10, (short) 90);
		// The index and ID given here are the same constants readObject dispatches on, so they
		// must stay in step.
		new MIRMetaLink(metaClass, LINK_SUBJECT_MODEL_OBJECT_INDEX, LINK_SUBJECT_MODEL_OBJECT_ID, "Subject", true, (byte) 1,
			LINK_SUBJECT_MODEL_OBJECT_FACTORY_TYPE, (short) 59, (short) 186);

		// init runs only after both meta links exist in this static block.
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
	 * The stream is a run of entries, each a short ID, a value type byte and a value, ended by ID
	 * -1. writeObject writes only that terminator. Value types 14 and 15 are links and all others
	 * are attributes. Unknown IDs go through readVoid so the next readShort still lands on an ID.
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
			if (valueType == 14 ||
				valueType == 15) {
				// link reference
				switch (id) {
				case LINK_DIAGRAM_ID: readUNLink(in, valueType, LINK_DIAGRAM_INDEX, MIRDiagram.LINK_PRESENTATION_ELEMENT_INDEX, MIRDiagram.LINK_PRESENTATION_ELEMENT_FACTORY_TYPE); break;
				case LINK_SUBJECT_MODEL_OBJECT_ID: readUNLink(in, valueType, LINK_SUBJECT_MODEL_OBJECT_INDEX, MIRModelObject.LINK_PRESENTATION_PRESENTATION_ELEMENT_INDEX, MIRModelObject.LINK_PRESENTATION_PRESENTATION_ELEMENT_FACTORY_TYPE); break;
				default:
					readVoid(in, valueType);
				}
			} else {
				// attribute value
				switch (id) {
				default:
					readVoid(in, valueType);
				}
			}
			} catch (ClassCastException e) { } // skip entries of an unexpected type
			// A ClassCastException only skips the current entry. Reading continues with the next
			// ID.
			id = in.readShort();
		}
	} // end of readObject

} // end of class
