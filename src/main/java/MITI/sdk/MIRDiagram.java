package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

/*!
	\brief
		Abstract class for the diagrams of a design package.

	\par UML Definition:
		This abstract meta class is the base class of the diagrams. A MIRDiagram belongs to
		a MIRDesignPackage, of which it may be the default diagram. It displays a set of
		MIRModelElement objects and owns the MIRPresentationElement objects that describe
		how the model objects are drawn in it.<p>
*/
public abstract class MIRDiagram extends MIRModelObject {

	/* class management */
	private static final long serialVersionUID = 8911830864055010810L;
	/**
	 * This field must stay above the static block that registers links on it, because static
	 * initializers run in textual order. The 10 passed here matches getElementType().
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass, (short) 10, true, 0, 4);

	/**
	 * Every link index must stay below nbLinks. The highest index here is 14, one below 15.
	 */
	public static final byte nbLinks = 15;
	public static final byte nbAttributes = 10;

	// link identifiers and indexes
	static final byte LINK_DESIGN_PACKAGE_FACTORY_TYPE = -1;
	/**
	 * The ID is the key written to the stream and matched in readObject. The index is the slot in
	 * links. Changing either breaks reading data already written.
	 */
	public static final short LINK_DESIGN_PACKAGE_ID = 88;
	public static final byte LINK_DESIGN_PACKAGE_INDEX = 11;
	static final byte LINK_DEFAULT_OF_DESIGN_PACKAGE_FACTORY_TYPE = -1;
	public static final short LINK_DEFAULT_OF_DESIGN_PACKAGE_ID = 273;
	public static final byte LINK_DEFAULT_OF_DESIGN_PACKAGE_INDEX = 12;
	static final byte LINK_MODEL_ELEMENT_FACTORY_TYPE = 0;
	public static final short LINK_MODEL_ELEMENT_ID = 89;
	public static final byte LINK_MODEL_ELEMENT_INDEX = 13;
	static final byte LINK_PRESENTATION_ELEMENT_FACTORY_TYPE = 0;
	public static final short LINK_PRESENTATION_ELEMENT_ID = 90;
	public static final byte LINK_PRESENTATION_ELEMENT_INDEX = 14;

	/*	constructor */
	public MIRDiagram() {
		init();
	}

	/*! \brief Returns the element type */
	public short getElementType() {return 10; }

	/*! \brief Specifies the design package that contains this diagram. */
	public final boolean addDesignPackage(MIRDesignPackage link) {
		// The design package keeps its diagrams in a collection at
		// MIRDesignPackage.LINK_DIAGRAM_INDEX. removeDesignPackage takes this diagram back out of
		// that collection.
		return addUNLink(LINK_DESIGN_PACKAGE_INDEX, MIRDesignPackage.LINK_DIAGRAM_INDEX, MIRDesignPackage.LINK_DIAGRAM_FACTORY_TYPE, link);
	}
	public final MIRDesignPackage getDesignPackage() {
		// Returns null when no design package is set.
		return (MIRDesignPackage) links[LINK_DESIGN_PACKAGE_INDEX];
	}
	public final boolean removeDesignPackage() {
		// Returns false and changes nothing when no design package is set.
		if (links[LINK_DESIGN_PACKAGE_INDEX] == null)
			return false;
		((MIRCollection) ((MIRObject) links[LINK_DESIGN_PACKAGE_INDEX]).links[MIRDesignPackage.LINK_DIAGRAM_INDEX]).remove(this);
		// This slot is cleared only after the package's collection is updated, because that step
		// reads the slot.
		links[LINK_DESIGN_PACKAGE_INDEX] = null;
		return true;
	}

	/*! \brief Specifies the design package this diagram is the default diagram of. */
	public final boolean addDefaultOfDesignPackage(MIRDesignPackage link) {
		// One-to-one link. This class has no remove method for it.
		return addUULink(LINK_DEFAULT_OF_DESIGN_PACKAGE_INDEX, MIRDesignPackage.LINK_DEFAULT_DIAGRAM_INDEX, link);
	}
	public final MIRDesignPackage getDefaultOfDesignPackage() {
		return (MIRDesignPackage) links[LINK_DEFAULT_OF_DESIGN_PACKAGE_INDEX];
	}

	/*! \brief Specifies the model elements displayed in this diagram. */
	public final boolean addModelElement(MIRModelElement link) {
		// Many-to-many link: both this diagram and the model element hold a collection.
		return addNNLink(LINK_MODEL_ELEMENT_INDEX, LINK_MODEL_ELEMENT_FACTORY_TYPE, MIRModelElement.LINK_DIAGRAM_INDEX, MIRModelElement.LINK_DIAGRAM_FACTORY_TYPE, link);
	}
	public final MIRIterator getModelElementIterator() {
		// Returns an empty iterator instead of null when no collection was ever created, so
		// callers can loop without a null check.
		if (links[LINK_MODEL_ELEMENT_INDEX] == null)
			return new MIRNullIterator(null);
		else
			return ((MIRCollection) links[LINK_MODEL_ELEMENT_INDEX]).readOnlyIterator();
	}

	/*! \brief Specifies the presentation elements owned by this diagram. */
	public final boolean addPresentationElement(MIRPresentationElement link) {
		// This is called on the presentation element, which holds the single diagram reference.
		// This diagram's collection at LINK_PRESENTATION_ELEMENT_INDEX is the many side.
		return link.addUNLink(MIRPresentationElement.LINK_DIAGRAM_INDEX, LINK_PRESENTATION_ELEMENT_INDEX, LINK_PRESENTATION_ELEMENT_FACTORY_TYPE, this);
	}
	public final MIRIterator getPresentationElementIterator() {
		if (links[LINK_PRESENTATION_ELEMENT_INDEX] == null)
			return new MIRNullIterator(null);
		else
			return ((MIRCollection) links[LINK_PRESENTATION_ELEMENT_INDEX]).readOnlyIterator();
	}

	static {
		// links
		new MIRMetaLink(metaClass, LINK_DESIGN_PACKAGE_INDEX, LINK_DESIGN_PACKAGE_ID, "", true, (byte) 2,
			LINK_DESIGN_PACKAGE_FACTORY_TYPE, (short) 9, (short) 196);
		// The "DefaultOf" role name tells this link apart from the plain design package link
		// registered just above.
		new MIRMetaLink(metaClass, LINK_DEFAULT_OF_DESIGN_PACKAGE_INDEX, LINK_DEFAULT_OF_DESIGN_PACKAGE_ID, "DefaultOf", true, (byte) 0,
			LINK_DEFAULT_OF_DESIGN_PACKAGE_FACTORY_TYPE, (short) 9, (short) 309);
		new MIRMetaLink(metaClass, LINK_MODEL_ELEMENT_INDEX, LINK_MODEL_ELEMENT_ID, "", false, (byte) 0,
			LINK_MODEL_ELEMENT_FACTORY_TYPE, (short) 12, (short) 181);
		new MIRMetaLink(metaClass, LINK_PRESENTATION_ELEMENT_INDEX, LINK_PRESENTATION_ELEMENT_ID, "", false, (byte) 3,
			LINK_PRESENTATION_ELEMENT_FACTORY_TYPE, (short) 61, (short) 210);

		// This must run after every link has been registered on metaClass.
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
		// The design package link is not written by this method, yet readObject still accepts an
		// entry for it.
		writeURLink(out, LINK_DEFAULT_OF_DESIGN_PACKAGE_ID, links[LINK_DEFAULT_OF_DESIGN_PACKAGE_INDEX]);
		writeNRLink(out, LINK_MODEL_ELEMENT_ID, (MIRCollection) links[LINK_MODEL_ELEMENT_INDEX]);
		writeNRLink(out, LINK_PRESENTATION_ELEMENT_ID, (MIRCollection) links[LINK_PRESENTATION_ELEMENT_INDEX]);
		// mark end of attributes
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException,
			   ClassNotFoundException {
		short id;
		byte valueType;
		// The stream is a sequence of (short id, byte value type, value) entries ended by -1, the
		// same marker writeObject writes.
		id = in.readShort();
		while (id != -1) {
			valueType = in.readByte();			// get the value type
			try {
			// Value types 14 and 15 carry link references. Any other value type is read as an
			// attribute value.
			if (valueType == 14 ||
				valueType == 15) {
				// link reference
				switch (id) {
				case LINK_DESIGN_PACKAGE_ID: readUNLink(in, valueType, LINK_DESIGN_PACKAGE_INDEX, MIRDesignPackage.LINK_DIAGRAM_INDEX, MIRDesignPackage.LINK_DIAGRAM_FACTORY_TYPE); break;
				case LINK_DEFAULT_OF_DESIGN_PACKAGE_ID: readUULink(in, valueType, LINK_DEFAULT_OF_DESIGN_PACKAGE_INDEX, MIRDesignPackage.LINK_DEFAULT_DIAGRAM_INDEX); break;
				case LINK_MODEL_ELEMENT_ID: readNNLink(in, valueType,
					LINK_MODEL_ELEMENT_INDEX, LINK_MODEL_ELEMENT_FACTORY_TYPE,
					MIRModelElement.LINK_DIAGRAM_INDEX, MIRModelElement.LINK_DIAGRAM_FACTORY_TYPE); break;
				case LINK_PRESENTATION_ELEMENT_ID: readNULink(in, valueType,
					LINK_PRESENTATION_ELEMENT_INDEX, LINK_PRESENTATION_ELEMENT_FACTORY_TYPE, MIRPresentationElement.LINK_DIAGRAM_INDEX); break;
				// Unknown IDs are skipped with readVoid, so entries this class does not handle do
				// not stop the read.
				default:
					readVoid(in, valueType);
				}
			} else {
				// attribute value
				switch (id) {
				// This class reads no attributes, so every attribute entry is skipped.
				default:
					readVoid(in, valueType);
				}
			}
			} catch (ClassCastException e) { } // skip entries of an unexpected type
			id = in.readShort();
		}
	} // end of readObject

} // end of class
