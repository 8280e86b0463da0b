package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

/*!
	\brief
		Abstract class for the hierarchical containers of a model.

	\par UML Definition:
		This abstract meta class is the base class of the packages of a model (models,
		design packages and data packages). A MIRPackage may contain other packages
		(its child packages) and is itself contained in at most one parent package.<p>
*/
public abstract class MIRPackage extends MIRModelObject {

	/* class management */
	private static final long serialVersionUID = 8911830864055010944L;
	/**
	 * Passed true, unlike the concrete classes in this package.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass, (short) 144, true, 0, 2);

	/**
	 * Link slots end at index 12 (LINK_CHILD_PACKAGE_INDEX), hence 13.
	 */
	public static final byte nbLinks = 13;
	public static final byte nbAttributes = 10;

	// link identifiers and indexes
	static final byte LINK_PARENT_PACKAGE_FACTORY_TYPE = -1;
	public static final short LINK_PARENT_PACKAGE_ID = 199;
	public static final byte LINK_PARENT_PACKAGE_INDEX = 11;
	static final byte LINK_CHILD_PACKAGE_FACTORY_TYPE = 11;
	public static final short LINK_CHILD_PACKAGE_ID = 198;
	public static final byte LINK_CHILD_PACKAGE_INDEX = 12;

	/*	constructor */
	public MIRPackage() {
		init();
	}

	/*! \brief Returns the element type */
	public short getElementType() {return 144; }

	/*! \brief Specifies the package that contains this package. */
	public final MIRPackage getParentPackage() {
		return (MIRPackage) links[LINK_PARENT_PACKAGE_INDEX];
	}

	/*! \brief Specifies the packages contained in this package. */
	public final boolean addChildPackage(MIRPackage link) {
		// Called on the child: its parent slot is set to this package, and it is entered into this
		// package's child collection.
		return link.addUNLink(LINK_PARENT_PACKAGE_INDEX, LINK_CHILD_PACKAGE_INDEX, LINK_CHILD_PACKAGE_FACTORY_TYPE, this);
	}
	public final MIRIterator getChildPackageIterator() {
		// A package without children returns a MIRNullIterator instead of null.
		if (links[LINK_CHILD_PACKAGE_INDEX] == null)
			return new MIRNullIterator(null);
		else
			return ((MIRCollection) links[LINK_CHILD_PACKAGE_INDEX]).readOnlyIterator();
	}

	static {
		// links
		new MIRMetaLink(metaClass, LINK_PARENT_PACKAGE_INDEX, LINK_PARENT_PACKAGE_ID, "Parent", true, (byte) 2,
			LINK_PARENT_PACKAGE_FACTORY_TYPE, (short) 144, LINK_CHILD_PACKAGE_ID);
		// Each link names the other's id as its reverse, 199 and 198; keep the pair consistent.
		new MIRMetaLink(metaClass, LINK_CHILD_PACKAGE_INDEX, LINK_CHILD_PACKAGE_ID, "Child", false, (byte) 3,
			LINK_CHILD_PACKAGE_FACTORY_TYPE, (short) 144, LINK_PARENT_PACKAGE_ID);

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
		// Only the child collection is written; the parent link is not written by this method.
		writeNRLink(out, LINK_CHILD_PACKAGE_ID, (MIRCollection) links[LINK_CHILD_PACKAGE_INDEX]);
		// mark end of attributes
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException,
			   ClassNotFoundException {
		short id;
		byte valueType;
		id = in.readShort();
		while (id != -1) {
			valueType = in.readByte();			// get the value type
			// A ClassCastException for one entry is swallowed, and reading continues with the next
			// id.
			try {
			if (valueType == 14 ||
				valueType == 15) {
				// link reference
				switch (id) {
				// Uses the same slot indexes and factory type as addChildPackage.
				case LINK_PARENT_PACKAGE_ID: readUNLink(in, valueType, LINK_PARENT_PACKAGE_INDEX, LINK_CHILD_PACKAGE_INDEX, LINK_CHILD_PACKAGE_FACTORY_TYPE); break;
				case LINK_CHILD_PACKAGE_ID: readNULink(in, valueType,
					LINK_CHILD_PACKAGE_INDEX, LINK_CHILD_PACKAGE_FACTORY_TYPE, LINK_PARENT_PACKAGE_INDEX); break;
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
			id = in.readShort();
		}
	} // end of readObject

} // end of class
