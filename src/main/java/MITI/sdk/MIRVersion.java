/*
 * Models a version, type 31, as a component linked to its product, to its formats and to other
 * versions through seven link slots, indices 6 to 12 of the 13 counted by nbLinks. Single links
 * are read straight from the links array, while collections are exposed through read-only
 * iterators that fall back to an empty MIRNullIterator while a slot is null. Predecessor and
 * successor are two ends of one relation, so adding or reading one side passes the index and
 * factory type of the other. The static block registers a MIRMetaLink per slot before
 * metaClass.init(), and writeObject and readObject exchange links as entries tagged with the ID
 * constants and closed by -1.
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
 * A version of a Product: it owns the Formats holding the content of the
 * version, and is chained to its predecessor and successor versions.
 *
 */
public class MIRVersion
extends MIRComponent {


	public static final byte nbAttributes = 6;
	public static final byte nbLinks = 13;

	/**
	 * Simple constructor.
	 */
	public MIRVersion()
	{
		super();
		init();
	}

	/**
	 * Copy constructor.
	 */
	public MIRVersion(MIRVersion original)
	{
		init();
		setFrom(original);
	}

	public Object clone()
	{
		return new MIRVersion(this);
	}

	public short getElementType()
	{
		return 31;
	}

	public boolean equals(Object o)
	{
		try {
			return finalEquals((MIRVersion)o);
		}
		catch (ClassCastException e) {
			return false;
		}
	}


	/**
	 *
	 * Link "Product" to the owning Product.
	 */
	public static final short LINK_PRODUCT_ID = 261;
	public static final byte LINK_PRODUCT_INDEX = 6;
	static final byte LINK_PRODUCT_FACTORY_TYPE = (byte)-1;


	/**
	 * Add a Product to this.
	 */
	public final boolean addProduct(MIRProduct p) {
		// Here this version calls addUNLink itself, passing the product's LINK_VERSION_INDEX and
		// factory type for the product's side; addFormat instead calls addUNLink on the format,
		// with this version's collection index.
		return addUNLink(LINK_PRODUCT_INDEX,
			MIRProduct.LINK_VERSION_INDEX,
			MIRProduct.LINK_VERSION_FACTORY_TYPE, p);
	}

	/**
	 * Get the associated Product.
	 */
	public final MIRProduct getProduct() {
		return (MIRProduct)links[LINK_PRODUCT_INDEX];
	}

	/**
	 * Remove the Product previously added.
	 */
	public final boolean removeProduct() {
		// With no product set there is nothing to undo, so false is returned and no collection is
		// touched.
		if (links[LINK_PRODUCT_INDEX] == null)
			return false;

		// The product is read from the slot before the slot is cleared, so that this version can
		// first be removed from the product's version collection and only then detached on its own
		// side.
		MIRCollection tmp = ((MIRCollection)((MIRObject)links[LINK_PRODUCT_INDEX]).links[MIRProduct.LINK_VERSION_INDEX]);
		tmp.remove(this);
		links[LINK_PRODUCT_INDEX] = null;

		return true;
	}


	/**
	 *
	 * Link "DefaultOf" to a Product.
	 */
	public static final short LINK_DEFAULT_OF_PRODUCT_ID = 263;
	public static final byte LINK_DEFAULT_OF_PRODUCT_INDEX = 7;
	static final byte LINK_DEFAULT_OF_PRODUCT_FACTORY_TYPE = (byte)-1;


	/**
	 * Add a DefaultOf Product to this.
	 * Fails if either side is already linked.
	 */
	public final boolean addDefaultOfProduct(MIRProduct p) {
		// Both ends are single slots: LINK_DEFAULT_OF_PRODUCT_INDEX here and
		// MIRProduct.LINK_DEFAULT_VERSION_INDEX on the product.
		return addUULink(LINK_DEFAULT_OF_PRODUCT_INDEX,
			MIRProduct.LINK_DEFAULT_VERSION_INDEX, p);
	}

	/**
	 * Get the associated Product.
	 */
	public final MIRProduct getDefaultOfProduct() {
		return (MIRProduct)links[LINK_DEFAULT_OF_PRODUCT_INDEX];
	}


	/**
	 *
	 * Link "Default" to a Format.
	 */
	public static final short LINK_DEFAULT_FORMAT_ID = 264;
	public static final byte LINK_DEFAULT_FORMAT_INDEX = 8;
	static final byte LINK_DEFAULT_FORMAT_FACTORY_TYPE = (byte)-1;

	/**
	 * Get the associated Default Format.
	 */
	public final MIRFormat getDefaultFormat() {
		// Within this class the Default and Original slots are assigned only by readObject,
		// through readUULink with MIRFormat's matching DefaultOf or OriginalOf index as the other
		// end.
		return (MIRFormat)links[LINK_DEFAULT_FORMAT_INDEX];
	}


	/**
	 *
	 * Link "Original" to a Format.
	 */
	public static final short LINK_ORIGINAL_FORMAT_ID = 265;
	public static final byte LINK_ORIGINAL_FORMAT_INDEX = 9;
	static final byte LINK_ORIGINAL_FORMAT_FACTORY_TYPE = (byte)-1;

	/**
	 * Get the associated Original Format.
	 */
	public final MIRFormat getOriginalFormat() {
		return (MIRFormat)links[LINK_ORIGINAL_FORMAT_INDEX];
	}


	/**
	 *
	 * Link "Format" to the owned Formats.
	 */
	public static final short LINK_FORMAT_ID = 262;
	public static final byte LINK_FORMAT_INDEX = 10;
	static final byte LINK_FORMAT_FACTORY_TYPE = (byte)9;


	/**
	 * Add a Format to this.
	 */
	public final boolean addFormat(MIRFormat f) {
		return f.addUNLink(MIRFormat.LINK_VERSION_INDEX,
			LINK_FORMAT_INDEX,
			LINK_FORMAT_FACTORY_TYPE, this);
	}

	/**
	 * Get a read only iterator on the Formats.
	 */
	public final MIRIterator getFormatIterator() {
		// A null slot means no collection exists yet, so an empty MIRNullIterator is returned
		// instead of casting null.
		if (links[LINK_FORMAT_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_FORMAT_INDEX]).readOnlyIterator();
	}


	/**
	 *
	 * Link "Predecessor" to the previous Versions.
	 */
	public static final short LINK_PREDECESSOR_VERSION_ID = 266;
	public static final byte LINK_PREDECESSOR_VERSION_INDEX = 11;
	static final byte LINK_PREDECESSOR_VERSION_FACTORY_TYPE = (byte)0;


	/**
	 * Add a Predecessor Version to this.
	 */
	public final boolean addPredecessorVersion(MIRVersion v) {
		// The other end given is the successor slot, so for a.addPredecessorVersion(b) the call is
		// made with slot 11 on a's side and slot 12 with factory type 0 for b's side.
		return addNNLink(LINK_PREDECESSOR_VERSION_INDEX,
			LINK_PREDECESSOR_VERSION_FACTORY_TYPE,
			LINK_SUCCESSOR_VERSION_INDEX,
			LINK_SUCCESSOR_VERSION_FACTORY_TYPE, v);
	}

	/**
	 * Get a read only iterator on the Predecessor Versions.
	 */
	public final MIRIterator getPredecessorVersionIterator() {
		if (links[LINK_PREDECESSOR_VERSION_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_PREDECESSOR_VERSION_INDEX]).readOnlyIterator();
	}


	/**
	 *
	 * Link "Successor" to the next Versions.
	 */
	public static final short LINK_SUCCESSOR_VERSION_ID = 267;
	public static final byte LINK_SUCCESSOR_VERSION_INDEX = 12;
	static final byte LINK_SUCCESSOR_VERSION_FACTORY_TYPE = (byte)0;

	/**
	 * Get a read only iterator on the Successor Versions.
	 */
	public final MIRIterator getSuccessorVersionIterator() {
		// This slot is only filled from the opposite direction: another version's
		// addPredecessorVersion, or a Successor entry in readObject, names slot 12 as the other
		// end.
		if (links[LINK_SUCCESSOR_VERSION_INDEX] == null)
			return new MIRNullIterator(null);
		return ((MIRCollection)links[LINK_SUCCESSOR_VERSION_INDEX]).readOnlyIterator();
	}


	/* Meta class definition. */
	/* ---------------------- */

    /* Local instance of the meta class. */
    protected static MIRMetaClass metaClass = new MIRMetaClass( MIRComponent.metaClass,
                                                                (short)31, false, 0, 7);
    static {
    /* meta link cache shortcuts initialization */
    new MIRMetaLink(metaClass,  LINK_PRODUCT_INDEX,
                               LINK_PRODUCT_ID, "", true, (byte)2,
                               LINK_PRODUCT_FACTORY_TYPE,(short)30,(short)213);
    // Each MIRMetaLink pairs a slot index with its serialized ID and factory type; the Predecessor
    // and Successor entries name each other's IDs, 267 and 266, as their last argument.
    new MIRMetaLink(metaClass,  LINK_DEFAULT_OF_PRODUCT_INDEX,
                               LINK_DEFAULT_OF_PRODUCT_ID, "DefaultOf", true, (byte)0,
                               LINK_DEFAULT_OF_PRODUCT_FACTORY_TYPE,(short)30,(short)214);
    new MIRMetaLink(metaClass,  LINK_DEFAULT_FORMAT_INDEX,
                               LINK_DEFAULT_FORMAT_ID, "Default", true, (byte)1,
                               LINK_DEFAULT_FORMAT_FACTORY_TYPE,(short)32,(short)126);
    new MIRMetaLink(metaClass,  LINK_ORIGINAL_FORMAT_INDEX,
                               LINK_ORIGINAL_FORMAT_ID, "Original", true, (byte)1,
                               LINK_ORIGINAL_FORMAT_FACTORY_TYPE,(short)32,(short)127);
    new MIRMetaLink(metaClass,  LINK_FORMAT_INDEX,
                               LINK_FORMAT_ID, "", false, (byte)3,
                               LINK_FORMAT_FACTORY_TYPE,(short)32,(short)125);
    new MIRMetaLink(metaClass,  LINK_PREDECESSOR_VERSION_INDEX,
                               LINK_PREDECESSOR_VERSION_ID, "Predecessor", false, (byte)0,
                               LINK_PREDECESSOR_VERSION_FACTORY_TYPE,(short)31,(short)267);
    new MIRMetaLink(metaClass,  LINK_SUCCESSOR_VERSION_INDEX,
                               LINK_SUCCESSOR_VERSION_ID, "Successor", false, (byte)1,
                               LINK_SUCCESSOR_VERSION_FACTORY_TYPE,(short)31,(short)266);

    // init() is called only after all seven MIRMetaLink objects have been created on metaClass.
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

    private static final long serialVersionUID=8911830864055010831l;

    public void resolvePlaceholder( MIRObject object ) {
        super.resolvePlaceholder(object);
    }


    private void writeObject(ObjectOutputStream out) throws IOException {
        // Each entry is tagged with its ID constant so readObject can route it back to its slot;
        // the single DefaultOf link goes through writeURLink and the two collections through
        // writeNRLink, and -1 closes the list.
        writeURLink(out, LINK_DEFAULT_OF_PRODUCT_ID,
                    links[LINK_DEFAULT_OF_PRODUCT_INDEX]);
        writeNRLink(out, LINK_FORMAT_ID,
                    (MIRCollection)links[LINK_FORMAT_INDEX]);
        writeNRLink(out, LINK_PREDECESSOR_VERSION_ID,
                    (MIRCollection)links[LINK_PREDECESSOR_VERSION_INDEX]);

        out.writeShort(-1);
    }

    private void readObject(ObjectInputStream in) throws IOException,
                                                         ClassNotFoundException {
        short id = in.readShort();
        while (id != -1) {
            byte valueType = in.readByte();
            try {
                // Value types 14 and 15 are handled as link entries: the id selects the link
                // reader and the slot index of each end, and an unknown id is consumed by
                // readVoid.
                if (valueType == 14 ||
                    valueType == 15) {
                    switch (id) {
                    case LINK_PRODUCT_ID:
                        readUNLink(in, valueType,
                                   LINK_PRODUCT_INDEX, MIRProduct.LINK_VERSION_INDEX,
                                   MIRProduct.LINK_VERSION_FACTORY_TYPE);
                        break;
                    case LINK_DEFAULT_OF_PRODUCT_ID:
                        readUULink(in, valueType,
                                   LINK_DEFAULT_OF_PRODUCT_INDEX, MIRProduct.LINK_DEFAULT_VERSION_INDEX);
                        break;
                    case LINK_DEFAULT_FORMAT_ID:
                        readUULink(in, valueType,
                                   LINK_DEFAULT_FORMAT_INDEX, MIRFormat.LINK_DEFAULT_OF_VERSION_INDEX);
                        break;
                    case LINK_ORIGINAL_FORMAT_ID:
                        readUULink(in, valueType,
                                   LINK_ORIGINAL_FORMAT_INDEX, MIRFormat.LINK_ORIGINAL_OF_VERSION_INDEX);
                        break;
                    case LINK_FORMAT_ID:
                        readNULink(in, valueType,
                                   LINK_FORMAT_INDEX, LINK_FORMAT_FACTORY_TYPE,
                                   MIRFormat.LINK_VERSION_INDEX);
                        break;
                    case LINK_PREDECESSOR_VERSION_ID:
                        readNNLink(in, valueType,
                                   LINK_PREDECESSOR_VERSION_INDEX, LINK_PREDECESSOR_VERSION_FACTORY_TYPE,
                                   LINK_SUCCESSOR_VERSION_INDEX, LINK_SUCCESSOR_VERSION_FACTORY_TYPE);
                        break;
                    case LINK_SUCCESSOR_VERSION_ID:
                        // The index pairs are swapped relative to the Predecessor case, so a
                        // Successor entry fills this version's slot 12 and names slot 11 as the
                        // other end.
                        readNNLink(in, valueType,
                                   LINK_SUCCESSOR_VERSION_INDEX, LINK_SUCCESSOR_VERSION_FACTORY_TYPE,
                                   LINK_PREDECESSOR_VERSION_INDEX, LINK_PREDECESSOR_VERSION_FACTORY_TYPE);
                        break;
                    default:
                        readVoid(in, valueType);
                        break;
                    }
                }
                else { /* Atomic types. */
                    // No attribute ids are read by this class, so every entry that is not a link
                    // is skipped with readVoid.
                    switch (id) {
                    default:
                        readVoid(in, valueType);
                        break;
                    }
                }
            }
            catch (ClassCastException e) {
                // Entries of an unexpected type are skipped.
            }
            id = in.readShort();
        }
    }

}
