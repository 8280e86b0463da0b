package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

/*!
	\brief
		Abstract class for main MIR element types with a hierarchical structure for visualization. 

	\par UML Definition:
		This abstract meta class is the base class for most Objects in a MIRModel, with
		a hierarchical structure for visualization. It follows the composite
		 design pattern, where both branches and leafs derive from the same base class,
		  in this case a MIRModelElement.
		A MIRModelElement may link to one or more MIRDiagram objects to refine
		what part of itself or its contained structural hierarchy is displayed in the context of
		the diagram.<p>
*/
public abstract class MIRModelElement extends MIRModelObject {

	/* class management */
	private static final long serialVersionUID = 8911830864055010812L;
	/**
	 * Type code 12. The 0 and 2 match the own attributes and links registered below: none and two.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass, (short) 12, true, 0, 2);

	/**
	 * Totals include inherited entries: the own links sit at indexes 11 and 12, giving 13 slots,
	 * and all 10 attributes are inherited.
	 */
	public static final byte nbLinks = 13;
	public static final byte nbAttributes = 10;

	// link identifiers and indexes
	static final byte LINK_DESIGN_PACKAGE_FACTORY_TYPE = -1;
	public static final short LINK_DESIGN_PACKAGE_ID = 180;
	public static final byte LINK_DESIGN_PACKAGE_INDEX = 11;
	static final byte LINK_DIAGRAM_FACTORY_TYPE = 0;
	public static final short LINK_DIAGRAM_ID = 181;
	public static final byte LINK_DIAGRAM_INDEX = 12;

	/*	constructor */
	public MIRModelElement() {
		init();
	}

	/*! \brief Returns the element type */
	public short getElementType() {return 12; }

	/*! \brief Specifies all hierarchical containment links. */
	public final boolean addDesignPackage(MIRDesignPackage link) {
		// One-to-many link: the design package holds this element in the collection at its slot
		// 15.
		return addUNLink(LINK_DESIGN_PACKAGE_INDEX, (byte) 15, (byte) 3, link);
	}
	public final MIRDesignPackage getDesignPackage() {
		return (MIRDesignPackage) links[LINK_DESIGN_PACKAGE_INDEX];
	}
	public final boolean removeDesignPackage() {
		if (links[LINK_DESIGN_PACKAGE_INDEX] == null)
			return false;
		((MIRCollection) ((MIRObject) links[LINK_DESIGN_PACKAGE_INDEX]).links[15]).remove(this);
		links[LINK_DESIGN_PACKAGE_INDEX] = null;
		return true;
	}

	/*! \brief Specifies all visualisation container/display links. */
	public final boolean addDiagram(MIRDiagram link) {
		// Many-to-many link: each diagram keeps its elements in a collection at its slot 13.
		return addNNLink(LINK_DIAGRAM_INDEX, LINK_DIAGRAM_FACTORY_TYPE, (byte) 13, MIRDiagram.LINK_MODEL_ELEMENT_FACTORY_TYPE, link);
	}
	/**
	 * The diagram slot can be null when there are no diagrams, so each reader checks it and
	 * reports an empty result.
	 */
	public final int getDiagramCount() {
		if (links[LINK_DIAGRAM_INDEX] == null)
			return 0;
		else
			return ((MIRCollection) links[LINK_DIAGRAM_INDEX]).size();
	}
	public final boolean containsDiagram(MIRDiagram link) {
		if (links[LINK_DIAGRAM_INDEX] == null)
			return false;
		return ((MIRCollection) links[LINK_DIAGRAM_INDEX]).contains(link);
	}
	public final MIRDiagram getDiagram(String name) {
		if (links[LINK_DIAGRAM_INDEX] == null)
			return null;
		return (MIRDiagram) ((MIRCollection) links[LINK_DIAGRAM_INDEX]).get(name);
	}
	/**
	 * The returned iterator is read-only; use removeDiagram or removeDiagrams to change the set.
	 */
	public final MIRIterator getDiagramIterator() {
		if (links[LINK_DIAGRAM_INDEX] == null)
			return new MIRNullIterator(null);
		else
			return ((MIRCollection) links[LINK_DIAGRAM_INDEX]).readOnlyIterator();
	}
	public final boolean removeDiagram(MIRDiagram link) {
		return removeNNLink(LINK_DIAGRAM_INDEX, (byte) 13, link);
	}
	public final void removeDiagrams() {
		if (links[LINK_DIAGRAM_INDEX] == null)
			return;
		removeAllNNLink(LINK_DIAGRAM_INDEX, (byte) 13);
	}

	static {
		// links
		new MIRMetaLink(metaClass, LINK_DESIGN_PACKAGE_INDEX, LINK_DESIGN_PACKAGE_ID, "", true, (byte) 2,
			LINK_DESIGN_PACKAGE_FACTORY_TYPE, (short) 9, (short) 197);
		new MIRMetaLink(metaClass, LINK_DIAGRAM_INDEX, LINK_DIAGRAM_ID, "", false, (byte) 1,
			LINK_DIAGRAM_FACTORY_TYPE, (short) 10, (short) 89);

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
	 * Link entries are accepted here even though writeObject at this level writes only the -1
	 * marker.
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
			// Value types 14 and 15 carry link references. With no own attributes, every other
			// entry goes to readVoid.
			if (valueType == 14 ||
				valueType == 15) {
				// link reference
				switch (id) {
				// 15 and 13 are the back-reference slots also used by addDesignPackage and
				// addDiagram.
				case LINK_DESIGN_PACKAGE_ID: readUNLink(in, valueType, LINK_DESIGN_PACKAGE_INDEX, (byte) 15, (byte) 3); break;
				case LINK_DIAGRAM_ID: readNNLink(in, valueType,
					LINK_DIAGRAM_INDEX, LINK_DIAGRAM_FACTORY_TYPE,
					(byte) 13, MIRDiagram.LINK_MODEL_ELEMENT_FACTORY_TYPE); break;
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
			// A ClassCastException drops only the current entry before the next ID is read.
			id = in.readShort();
		}
	} // end of readObject

} // end of class
