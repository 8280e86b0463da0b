/*
 * Models a repository product that has a byte State, a short ProductType and five links: the
 * owning Directory, a parent Product, a default Version, the Versions it owns and its child
 * Products. Each add, remove and read call passes the inherited link helpers both this object's
 * slot index and the slot index on the other end. The static block registers the two attributes
 * and five links with the meta class before calling init(). writeObject emits tagged entries ended
 * by -1, and readObject consumes entries until that -1, dispatching on the tag and skipping
 * unknown tags with readVoid.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 *
 * A product of the repository: it belongs to a Directory or to a parent
 * Product, and owns its Versions and its child Products.
 *
 */
public class MIRProduct
extends MIRComponent {

	/**
	 * The counts are one past the highest slot index used here: attributes use indexes 6 and 7,
	 * giving 8, and links use indexes 6 through 10, giving 11.
	 */
	public static final byte nbAttributes = 8;
	public static final byte nbLinks = 11;

	/**
	 * Simple constructor.
	 */
	public MIRProduct()
	{
		super();
		init();
	}

	/**
	 * Copy constructor.
	 */
	public MIRProduct(MIRProduct original)
	{
		// No super call is written, so the implicit super() runs before init(); setFrom then
		// copies the inherited fields and both attributes of original.
		init();
		setFrom(original);
	}

	public Object clone()
	{
		return new MIRProduct(this);
	}

	public short getElementType()
	{
		return 30;
	}

	public void setFrom(MIRObject o)
	{
		super.setFrom(o);
		// o must be a MIRProduct; any other MIRObject makes this cast throw ClassCastException
		// after super.setFrom has already copied the inherited fields.
		MIRProduct from = (MIRProduct)o;
		aState = from.aState;
		aProductType = from.aProductType;
	}

	public final boolean finalEquals(MIRProduct o) {
		if (o == null)
			return false;
		// With &&, super.finalEquals is only called when both State and ProductType match.
		return aState == o.aState && aProductType == o.aProductType && super.finalEquals(o);
	}

	public boolean equals(Object o)
	{
		try {
			// A null argument casts without error and finalEquals returns false for it; any object
			// of another class fails the cast and lands in the catch.
			return finalEquals((MIRProduct)o);
		}
		catch (ClassCastException e) {
			return false;
		}
	}


/**
 *
 * State of the product.
 *
 */
	protected transient byte aState = 0;
	/**
	 * The ID is the tag written to and matched in the stream, and the INDEX is the attribute's
	 * slot in the meta class.
	 */
	public static final short ATTR_STATE_ID = 126;
	public static final byte ATTR_STATE_INDEX = 6;

	/**
	 * Set the State.
	 */
	public final void setState( byte s ) {
		aState = s;
	}

	/**
	 * Get the State.
	 */
	public final byte getState() {
		return aState;
	}


/**
 *
 * Type of the product.
 *
 */
	protected transient short aProductType = 0;
	public static final short ATTR_PRODUCT_TYPE_ID = 170;
	public static final byte ATTR_PRODUCT_TYPE_INDEX = 7;

	/**
	 * Set the Product type.
	 */
	public final void setProductType( short t ) {
		aProductType = t;
	}

	/**
	 * Get the Product type.
	 */
	public final short getProductType() {
		return aProductType;
	}


	/**
	 *
	 * Link "Directory" to the owning Directory.
	 */
	public static final short LINK_DIRECTORY_ID = 212;
	public static final byte LINK_DIRECTORY_INDEX = 6;
	static final byte LINK_DIRECTORY_FACTORY_TYPE = (byte)-1;


	/**
	 * Add a Directory to this.
	 */
	public final boolean addDirectory(MIRDirectory d) {
		// This product keeps d in its single Directory slot (6), and the product is placed in the
		// directory's collection at MIRDirectory.LINK_PRODUCT_INDEX.
		return addUNLink(LINK_DIRECTORY_INDEX,
			MIRDirectory.LINK_PRODUCT_INDEX,
			MIRDirectory.LINK_PRODUCT_FACTORY_TYPE, d);
	}

	/**
	 * Get the associated Directory.
	 */
	public final MIRDirectory getDirectory() {
		return (MIRDirectory)links[LINK_DIRECTORY_INDEX];
	}

	/**
	 * Remove the Directory previously added.
	 */
	public final boolean removeDirectory() {
		if (links[LINK_DIRECTORY_INDEX] == null)
			return false;

		// Both ends are unlinked: this product is taken out of the directory's product collection,
		// then its own slot is cleared. When no directory is set, the method returns false and
		// changes nothing.
		MIRCollection tmp = ((MIRCollection)((MIRObject)links[LINK_DIRECTORY_INDEX]).links[MIRDirectory.LINK_PRODUCT_INDEX]);
		tmp.remove(this);
		links[LINK_DIRECTORY_INDEX] = null;

		return true;
	}


	/**
	 *
	 * Link "Parent" to the owning Product.
	 */
	public static final short LINK_PARENT_PRODUCT_ID = 216;
	public static final byte LINK_PARENT_PRODUCT_INDEX = 7;
	static final byte LINK_PARENT_PRODUCT_FACTORY_TYPE = (byte)-1;

	/**
	 * Get the associated Parent Product.
	 */
	public final MIRProduct getParentProduct() {
		return (MIRProduct)links[LINK_PARENT_PRODUCT_INDEX];
	}


	/**
	 *
	 * Link "Default" to a Version.
	 */
	public static final short LINK_DEFAULT_VERSION_ID = 214;
	public static final byte LINK_DEFAULT_VERSION_INDEX = 8;
	static final byte LINK_DEFAULT_VERSION_FACTORY_TYPE = (byte)-1;

	/**
	 * Get the associated Default Version.
	 */
	public final MIRVersion getDefaultVersion() {
		return (MIRVersion)links[LINK_DEFAULT_VERSION_INDEX];
	}


	/**
	 *
	 * Link "Version" to the owned Versions.
	 */
	public static final short LINK_VERSION_ID = 213;
	public static final byte LINK_VERSION_INDEX = 9;
	static final byte LINK_VERSION_FACTORY_TYPE = (byte)1;


	/**
	 * Add a Version to this.
	 */
	public final boolean addVersion(MIRVersion v) {
		// The call is made on the version, not on this product: v stores this product in its
		// single Product slot, and this product's Version collection at index 9 receives v.
		return v.addUNLink(MIRVersion.LINK_PRODUCT_INDEX,
			LINK_VERSION_INDEX,
			LINK_VERSION_FACTORY_TYPE, this);
	}

	/**
	 * Get a Version by name.
	 */
	public final MIRVersion getVersion(String name) {
		if (links[LINK_VERSION_INDEX] == null)
			return null;
		return (MIRVersion)((MIRCollection)links[LINK_VERSION_INDEX]).get(name);
	}

	/**
	 * Get a read only iterator on the Versions.
	 */
	public final MIRIterator getVersionIterator() {
		if (links[LINK_VERSION_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_VERSION_INDEX]).readOnlyIterator();
	}

	/**
	 * Remove a Version from this.
	 */
	public final boolean removeVersion(MIRVersion v) {
		// Unlinks v from the Version collection at index 9, passing v's Product slot index for the
		// other end.
		return removeNULink(LINK_VERSION_INDEX,
			MIRVersion.LINK_PRODUCT_INDEX, v);
	}


	/**
	 *
	 * Link "Child" to the owned Products.
	 */
	public static final short LINK_CHILD_PRODUCT_ID = 215;
	public static final byte LINK_CHILD_PRODUCT_INDEX = 10;
	static final byte LINK_CHILD_PRODUCT_FACTORY_TYPE = (byte)1;


	/**
	 * Add a Child Product to this.
	 */
	public final boolean addChildProduct(MIRProduct p) {
		// Parent and Child are the two ends of one relation: p stores this product in its Parent
		// slot (7), and this product's Child collection (10) receives p.
		return p.addUNLink(LINK_PARENT_PRODUCT_INDEX,
			LINK_CHILD_PRODUCT_INDEX,
			LINK_CHILD_PRODUCT_FACTORY_TYPE, this);
	}

	/**
	 * Get a read only iterator on the Child Products.
	 */
	public final MIRIterator getChildProductIterator() {
		if (links[LINK_CHILD_PRODUCT_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_CHILD_PRODUCT_INDEX]).readOnlyIterator();
	}


	/* Meta class definition. */
	/* ---------------------- */

    /* Local instance of the meta class. */
    protected static MIRMetaClass metaClass = new MIRMetaClass( MIRComponent.metaClass,
                                                                (short)30, false, 2, 5);
    static {
           /* meta attribute cache shortcuts initialization  */
    new MIRMetaAttribute(metaClass, ATTR_STATE_INDEX, ATTR_STATE_ID, "State", true, "java.lang.Byte", null);
    new MIRMetaAttribute(metaClass, ATTR_PRODUCT_TYPE_INDEX, ATTR_PRODUCT_TYPE_ID, "ProductType", true, "java.lang.Short", null);

    /* meta link cache shortcuts initialization */
    new MIRMetaLink(metaClass,  LINK_DIRECTORY_INDEX,
                               LINK_DIRECTORY_ID, "", true, (byte)2,
                               LINK_DIRECTORY_FACTORY_TYPE,(short)28,(short)99);
    // The last argument is the ID of the opposite link: Parent (216) names 215, and Child (215)
    // names 216, so the pair points at each other.
    new MIRMetaLink(metaClass,  LINK_PARENT_PRODUCT_INDEX,
                               LINK_PARENT_PRODUCT_ID, "Parent", true, (byte)2,
                               LINK_PARENT_PRODUCT_FACTORY_TYPE,(short)30,(short)215);
    new MIRMetaLink(metaClass,  LINK_DEFAULT_VERSION_INDEX,
                               LINK_DEFAULT_VERSION_ID, "Default", true, (byte)1,
                               LINK_DEFAULT_VERSION_FACTORY_TYPE,(short)31,(short)263);
    new MIRMetaLink(metaClass,  LINK_VERSION_INDEX,
                               LINK_VERSION_ID, "", false, (byte)3,
                               LINK_VERSION_FACTORY_TYPE,(short)31,(short)261);
    new MIRMetaLink(metaClass,  LINK_CHILD_PRODUCT_INDEX,
                               LINK_CHILD_PRODUCT_ID, "Child", false, (byte)3,
                               LINK_CHILD_PRODUCT_FACTORY_TYPE,(short)30,(short)216);

    // init() runs only after all attributes and links are registered, which matches the counts 2
    // and 5 passed to the MIRMetaClass constructor.
    metaClass.init();
    }

    public static MIRMetaClass staticGetMetaClass() {
           return metaClass;
    }

    public MIRMetaClass getMetaClass() {
           return metaClass;
    }


    /* Serialisation access. */
    /* --------------------- */

    private static final long serialVersionUID=8911830864055010830l;

    public void resolvePlaceholder( MIRObject object ) {
        super.resolvePlaceholder(object);
    }


    /**
     * Only the two attributes and the two owned collections (Versions, Child Products) are
     * written. The single-valued Directory, Parent and Default links are not written here, yet
     * readObject still accepts them.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        writeByte(out, ATTR_STATE_ID, aState);
        writeShort(out, ATTR_PRODUCT_TYPE_ID, aProductType);

        writeNRLink(out, LINK_VERSION_ID,
                    (MIRCollection)links[LINK_VERSION_INDEX]);
        writeNRLink(out, LINK_CHILD_PRODUCT_ID,
                    (MIRCollection)links[LINK_CHILD_PRODUCT_INDEX]);

        out.writeShort(-1);
    }

    private void readObject(ObjectInputStream in) throws IOException,
                                                         ClassNotFoundException {
        // Each entry is a short tag followed by a byte value type; value types 14 and 15 mark link
        // entries, and any other value type is an attribute value.
        short id = in.readShort();
        while (id != -1) {
            byte valueType = in.readByte();
            try {
                if (valueType == 14 ||
                    valueType == 15) {
                    switch (id) {
                    case LINK_DIRECTORY_ID:
                        // For the Directory slot, the other end is the directory's product
                        // collection, so its index and factory type are passed along.
                        readUNLink(in, valueType,
                                   LINK_DIRECTORY_INDEX, MIRDirectory.LINK_PRODUCT_INDEX,
                                   MIRDirectory.LINK_PRODUCT_FACTORY_TYPE);
                        break;
                    case LINK_PARENT_PRODUCT_ID:
                        readUNLink(in, valueType,
                                   LINK_PARENT_PRODUCT_INDEX, LINK_CHILD_PRODUCT_INDEX,
                                   LINK_CHILD_PRODUCT_FACTORY_TYPE);
                        break;
                    case LINK_DEFAULT_VERSION_ID:
                        // The default version is a one-to-one link, and the other end is the
                        // version's DefaultOf slot.
                        readUULink(in, valueType,
                                   LINK_DEFAULT_VERSION_INDEX, MIRVersion.LINK_DEFAULT_OF_PRODUCT_INDEX);
                        break;
                    case LINK_VERSION_ID:
                        readNULink(in, valueType,
                                   LINK_VERSION_INDEX, LINK_VERSION_FACTORY_TYPE,
                                   MIRVersion.LINK_PRODUCT_INDEX);
                        break;
                    case LINK_CHILD_PRODUCT_ID:
                        readNULink(in, valueType,
                                   LINK_CHILD_PRODUCT_INDEX, LINK_CHILD_PRODUCT_FACTORY_TYPE,
                                   LINK_PARENT_PRODUCT_INDEX);
                        break;
                    default:
                        readVoid(in, valueType);
                        break;
                    }
                }
                else { /* Atomic types. */
                    switch (id) {
                    case ATTR_STATE_ID:
                        // For value type 2 nothing is read and aState keeps its current value. For
                        // any other value type, the value read is narrowed to a byte.
                        if (valueType != 2)
                            aState = (byte)readInteger(in, valueType);
                        break;
                    case ATTR_PRODUCT_TYPE_ID:
                        if (valueType != 2)
                            aProductType = (short)readInteger(in, valueType);
                        break;

                    default:
                        readVoid(in, valueType);
                        break;
                    }
                }
            }
            catch (ClassCastException e) {
                // Entries of an unexpected type are skipped.
            }
            // The next tag is read after the try/catch, so an entry that raised ClassCastException
            // does not stop the loop.
            id = in.readShort();
        }
    }

}
