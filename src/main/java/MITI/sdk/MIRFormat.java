/*
 * Describes the format of a binary media object with a format-type string, and links it to Version
 * objects. There is one owning Version, handled by a shared link helper, plus one-to-one DefaultOf
 * and OriginalOf links whose two ends are set and cleared directly in both objects' links arrays.
 * Each attribute and link has a persistent ID used in the stream and a slot index, and the static
 * block registers both on this class's MIRMetaClass. writeObject emits ID-tagged entries ended by
 * a -1 short, and readObject loops over such entries, dispatching on the ID and passing unknown
 * ones to readVoid.
 */
package MITI.sdk;

import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** 
 *
 * Format of a binary media object, such as a bitmap or a gif type.
 *
 */
public abstract class MIRFormat
extends MIRRepositoryObject {


	/**
	 * The format type takes index 6, so this count covers attribute slots 0 through 6.
	 */
	public static final byte nbAttributes = 7;

	/**
	 * Simple constructor.
	 */
	public MIRFormat()
	{
		init();
	}

	/**
	 * Returns 32, the same type code given to this class's MIRMetaClass constructor in the static
	 * block.
	 */
	public short getElementType()
	{
		return 32;
	}

	/**
	 * Copies the superclass state first, then the format type; o must be a MIRFormat or the cast
	 * throws ClassCastException.
	 */
	public void setFrom(MIRObject o)
	{
		super.setFrom(o);
		MIRFormat from = (MIRFormat)o;
		aFormatType = from.aFormatType;
	}

	/**
	 * A null argument yields false; otherwise equals is called on aFormatType, so that field must
	 * be non-null, which setFormatType keeps by storing "" for null.
	 */
	public final boolean finalEquals(MIRFormat o) {
		if (o == null)
			return false;
		return aFormatType.equals(o.aFormatType) && super.finalEquals(o);
	}


/**
 *
 * Describe Format type of the item in string,
 * usually a MIME type.
 *
 */
    protected transient  String aFormatType="";
	/**
	 * ID 168 tags this attribute in the serialized stream, while index 6 is its slot in the meta
	 * class.
	 */
	public static final short ATTR_FORMAT_TYPE_ID = 168;
	public static final byte ATTR_FORMAT_TYPE_INDEX = 6;

	/**
	 * Set the Format type.
	 */
	public void setFormatType( String f ) {
		// Null is stored as an empty string, so getFormatType never returns null after this
		// setter.
		if (f == null)
			aFormatType = "";
		else
			aFormatType = f;
	}

	/**
	 * Get the Format type.
	 */
	public final String getFormatType() {
		return aFormatType;
	}

	/**
	 * The three Version links take indices 4, 5 and 6, the last of link slots 0 through 6.
	 */
	public static final byte nbLinks = 7;

	/**
	 *
	 * Link "Version" to the owning Version.
	 */
	public static final short LINK_VERSION_ID = 125;
	public static final byte LINK_VERSION_INDEX = 4;
	static final byte LINK_VERSION_FACTORY_TYPE = (byte)-1;


	/**
	 * Add a Version to this.
	 */
	public final boolean addVersion(MIRVersion v) {
		// Uses this object's slot 4 with the bytes 10 and 9; readObject passes the same pair, and
		// removeVersion shows that slot 10 of the Version is the MIRCollection this format is
		// removed from.
		return addUNLink(LINK_VERSION_INDEX,
			(byte)10,
			(byte)9, v);
	}

	/**
	 * Get the associated Version.
	 */
	public final MIRVersion getVersion() {
		// Returns null when no owning Version is linked.
		return (MIRVersion)links[LINK_VERSION_INDEX];
	}

	/**
	 * Remove the Version previously added.
	 */
	public final boolean removeVersion() {
		// Removes this from the Version's slot-10 collection before clearing the local slot, so
		// neither side keeps a reference to the other.
		if (links[LINK_VERSION_INDEX] == null)
			return false;

		MIRCollection tmp = ((MIRCollection)((MIRObject)links[LINK_VERSION_INDEX]).links[10]);
		tmp.remove(this);
		links[LINK_VERSION_INDEX] = null;

		return true;
	}


	/**
	 *
	 * Link "DefaultOf" to a Version.
	 */
	public static final short LINK_DEFAULT_OF_VERSION_ID = 126;
	public static final byte LINK_DEFAULT_OF_VERSION_INDEX = 5;
	static final byte LINK_DEFAULT_OF_VERSION_FACTORY_TYPE = (byte)-1;


	/**
	 * Add a DefaultOf Version to this.
	 * Fails if either side is already linked.
	 */
	public final boolean addDefaultOfVersion(MIRVersion v) {
		// The link is one-to-one: it fails when this format already has a DefaultOf Version or
		// when v's slot 8 already holds a format. v must not be null, since its links array is
		// read.
		if (links[LINK_DEFAULT_OF_VERSION_INDEX] != null || v.links[8] != null)
			return false;

		// Both ends are set so either side can navigate the link, and removeDefaultOfVersion
		// clears the same pair.
		links[LINK_DEFAULT_OF_VERSION_INDEX] = v;
		v.links[8] = this;

		return true;
	}

	/**
	 * Get the associated Version.
	 */
	public final MIRVersion getDefaultOfVersion() {
		return (MIRVersion)links[LINK_DEFAULT_OF_VERSION_INDEX];
	}

	/**
	 * Remove the Version previously added.
	 */
	public final boolean removeDefaultOfVersion() {
		// Returns false when nothing is linked; the Version's slot 8 is cleared before the local
		// slot, because the Version is reached only through that slot.
		if (links[LINK_DEFAULT_OF_VERSION_INDEX] == null)
			return false;

		((MIRObject)links[LINK_DEFAULT_OF_VERSION_INDEX]).links[8] = null;
		links[LINK_DEFAULT_OF_VERSION_INDEX] = null;

		return true;
	}


	/**
	 *
	 * Link "OriginalOf" to a Version.
	 */
	public static final short LINK_ORIGINAL_OF_VERSION_ID = 127;
	public static final byte LINK_ORIGINAL_OF_VERSION_INDEX = 6;
	static final byte LINK_ORIGINAL_OF_VERSION_FACTORY_TYPE = (byte)-1;


	/**
	 * Add a OriginalOf Version to this.
	 * Fails if either side is already linked.
	 */
	public final boolean addOriginalOfVersion(MIRVersion v) {
		// Same one-to-one rule as DefaultOf, but using slot 9 on the Version side.
		if (links[LINK_ORIGINAL_OF_VERSION_INDEX] != null || v.links[9] != null)
			return false;

		links[LINK_ORIGINAL_OF_VERSION_INDEX] = v;
		v.links[9] = this;

		return true;
	}

	/**
	 * Get the associated Version.
	 */
	public final MIRVersion getOriginalOfVersion() {
		return (MIRVersion)links[LINK_ORIGINAL_OF_VERSION_INDEX];
	}

	/**
	 * Remove the Version previously added.
	 */
	public final boolean removeOriginalOfVersion() {
		// The Version's slot 9 is cleared first, while the reference to it is still held here.
		if (links[LINK_ORIGINAL_OF_VERSION_INDEX] == null)
			return false;

		((MIRObject)links[LINK_ORIGINAL_OF_VERSION_INDEX]).links[9] = null;
		links[LINK_ORIGINAL_OF_VERSION_INDEX] = null;

		return true;
	}


	/* Meta class definition. */
	/* ---------------------- */

    /* Local instance of the meta class. */
    protected static MIRMetaClass metaClass = new MIRMetaClass( MIRRepositoryObject.metaClass,
                                                                (short)32, true, 1, 3);
    static {
           /* meta attribute cache shortcuts initialization  */
    new MIRMetaAttribute(metaClass,ATTR_FORMAT_TYPE_INDEX, ATTR_FORMAT_TYPE_ID, "FormatType", true, "java.lang.String", "MITI.sdk.MIRMimeType");

    /* meta link cache shortcuts initialization */
    new MIRMetaLink(metaClass,  LINK_VERSION_INDEX,
                               LINK_VERSION_ID, "", true, (byte)2,
                               LINK_VERSION_FACTORY_TYPE,(short)31,(short)262);
    new MIRMetaLink(metaClass,  LINK_DEFAULT_OF_VERSION_INDEX,
                               LINK_DEFAULT_OF_VERSION_ID, "DefaultOf", true, (byte)0,
                               LINK_DEFAULT_OF_VERSION_FACTORY_TYPE,(short)31,(short)264);
    new MIRMetaLink(metaClass,  LINK_ORIGINAL_OF_VERSION_INDEX,
                               LINK_ORIGINAL_OF_VERSION_ID, "OriginalOf", true, (byte)0,
                               LINK_ORIGINAL_OF_VERSION_FACTORY_TYPE,(short)31,(short)265);

    // Runs after every attribute and link of this class has been registered on metaClass in this
    // static block.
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

    private static final long serialVersionUID=8911830864055010832l;

    public void resolvePlaceholder( MIRObject object ) {
        super.resolvePlaceholder(object);
    }


    /**
     * Writes the format type and the DefaultOf and OriginalOf links as ID-tagged entries, then -1
     * to end the list that readObject loops over.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        writeString(out, ATTR_FORMAT_TYPE_ID, aFormatType);
        
        writeURLink(out, LINK_DEFAULT_OF_VERSION_ID,
                    links[LINK_DEFAULT_OF_VERSION_INDEX]);
        writeURLink(out, LINK_ORIGINAL_OF_VERSION_ID,
                    links[LINK_ORIGINAL_OF_VERSION_INDEX]);
        
        out.writeShort(-1);
    }

    private void readObject(ObjectInputStream in) throws IOException,
                                                         ClassNotFoundException {
        // Transient fields are not restored, and their initializers do not run during
        // deserialization. Without this reset, the format type would stay null when the stream has
        // no entry for it, and finalEquals would then throw.
        aFormatType = "";

        // Each entry is an ID short followed by a value-type byte; reading stops at the -1
        // terminator.
        short id = in.readShort();
        while (id != -1) {
            byte valueType = in.readByte();
            try {
                // Value types 14 and 15 mark link entries; any other type is handled as an
                // attribute value.
                if (valueType == 14 ||
                    valueType == 15) {
                    switch (id) {
                    case LINK_VERSION_ID:
                        // Restores the owning Version link with the same 10 and 9 bytes that
                        // addVersion uses.
                        readUNLink(in, valueType,
                                   LINK_VERSION_INDEX, (byte)10,
                                   (byte)9);
                        break;
                    case LINK_DEFAULT_OF_VERSION_ID:
                        // The one-to-one links pass the Version-side slot, 8 here and 9 below,
                        // matching the add methods.
                        readUULink(in, valueType,
                                   LINK_DEFAULT_OF_VERSION_INDEX, (byte)8);
                        break;
                    case LINK_ORIGINAL_OF_VERSION_ID:
                        readUULink(in, valueType,
                                   LINK_ORIGINAL_OF_VERSION_INDEX, (byte)9);
                        break;
                    default:
                        readVoid(in, valueType);
                        break;
                    }
                }
                else { /* Atomic types. */
                    switch (id) {
                    case ATTR_FORMAT_TYPE_ID:
                        // A value type of 12 resets the format type to empty instead of reading a
                        // string.
                        if (valueType == 12)
                            aFormatType = "";
                        else
                            aFormatType = readString(in, valueType);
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
            id = in.readShort();
        }
    }
    
}
