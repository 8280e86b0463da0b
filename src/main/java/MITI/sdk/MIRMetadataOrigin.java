package MITI.sdk;

/*!
	\brief
		Container for information about the origin of the contents of the MIR.

	\par UML Definition:
		This concrete meta class defines information about the origin of the contents
		of the MIR, i.e., the vendor, tool, etc.
*/
public class MIRMetadataOrigin extends MIRElement {
	/* class management */
	private static final long serialVersionUID = 8911830864055010898L;

	/**
	 * Totals include inherited entries: own attribute indexes run from 4 to 13, so there are 14
	 * slots, and own link indexes 4 and 5 give 6.
	 */
	public static final byte nbLinks = 6;
	public static final byte nbAttributes = 14;

	// attribute identifiers and indexes
	public static final short ATTR_ENCODING_ID = 94;
	/**
	 * An INDEX is the slot in the attribute or link table. An ID is the key written to the
	 * serialized stream, so changing an ID stops older streams from filling that attribute.
	 */
	public static final byte ATTR_ENCODING_INDEX = 4;
	
	public static final short ATTR_VENDOR_NAME_ID = 101;
	public static final byte ATTR_VENDOR_NAME_INDEX = 5;
	
	public static final short ATTR_TOOL_NAME_ID = 99;
	public static final byte ATTR_TOOL_NAME_INDEX = 6;
	
	public static final short ATTR_TOOL_VERSION_ID = 100;
	public static final byte ATTR_TOOL_VERSION_INDEX = 7;
	
	public static final short ATTR_FORMAT_NAME_ID = 95;
	public static final byte ATTR_FORMAT_NAME_INDEX = 8;
	
	public static final short ATTR_FORMAT_VERSION_ID = 96;
	public static final byte ATTR_FORMAT_VERSION_INDEX = 9;
	
	public static final short ATTR_BRIDGE_NAME_ID = 92;
	public static final byte ATTR_BRIDGE_NAME_INDEX = 10;
	
	public static final short ATTR_BRIDGE_VERSION_ID = 93;
	public static final byte ATTR_BRIDGE_VERSION_INDEX = 11;
	
	public static final short ATTR_SOURCE_ID = 98;
	public static final byte ATTR_SOURCE_INDEX = 12;
	
	public static final short ATTR_RESOURCE_TYPE_ID = 97;
	public static final byte ATTR_RESOURCE_TYPE_INDEX = 13;
	

	// link identifiers and indexes
	static final byte LINK_MODEL_FACTORY_TYPE = -1;
	/**
	 * The model link uses slot 4 here, and the model keeps its back reference in its own slot 14.
	 */
	public static final short LINK_MODEL_ID = 169;
	public static final byte LINK_MODEL_INDEX = 4;
	
	static final byte LINK_MAPPING_MODEL_FACTORY_TYPE = -1;
	public static final short LINK_MAPPING_MODEL_ID = 170;
	public static final byte LINK_MAPPING_MODEL_INDEX = 5;

	/* constructors */
	public MIRMetadataOrigin() {
		init();
	}

	public MIRMetadataOrigin(MIRMetadataOrigin that) {
		init();
		// At this level only the string attributes are copied; the model and mapping model links
		// are not copied.
		setFrom(that);
	}

	public Object clone() {
		return new MIRMetadataOrigin(this);
	}

	/**
	 * Must match the type code 98 given to the meta class in initAllAndCreate.
	 */
	public short getElementType() {return 98;}
	
	/**
		Get static MetaClass object of this MIRObject.
		@return MIRMetaClass object.
	*/
	public static MIRMetaClass staticGetMetaClass() { return metaClass; }
	
	/**
		Get MetaClass object of this MIRObject.
		@return MIRMetaClass object.
	*/
	public MIRMetaClass getMetaClass() { return metaClass; }

	/*! \brief Copies the content of the given MIRObject to this MIRObject */
	public void setFrom(MIRObject from) {
		// from must be a MIRMetadataOrigin. Any other type throws ClassCastException at the first
		// cast, after the inherited part has already been copied.
		super.setFrom(from);
		aEncoding = ((MIRMetadataOrigin)from).aEncoding;
		aVendorName = ((MIRMetadataOrigin)from).aVendorName;
		aToolName = ((MIRMetadataOrigin)from).aToolName;
		aToolVersion = ((MIRMetadataOrigin)from).aToolVersion;
		aFormatName = ((MIRMetadataOrigin)from).aFormatName;
		aFormatVersion = ((MIRMetadataOrigin)from).aFormatVersion;
		aBridgeName = ((MIRMetadataOrigin)from).aBridgeName;
		aBridgeVersion = ((MIRMetadataOrigin)from).aBridgeVersion;
		aSource = ((MIRMetadataOrigin)from).aSource;
		aResourceType = ((MIRMetadataOrigin)from).aResourceType;
	}

	  /* comparison tools */
	public final boolean finalEquals(MIRMetadataOrigin that) {
		// The attribute fields are never null, because the setters and readObject map null to "".
		// So equals on them cannot throw. Links are not compared at this level.
		if (that == null) return false;
		if (!this.aEncoding.equals(that.aEncoding)) return false;
		if (!this.aVendorName.equals(that.aVendorName)) return false;
		if (!this.aToolName.equals(that.aToolName)) return false;
		if (!this.aToolVersion.equals(that.aToolVersion)) return false;
		if (!this.aFormatName.equals(that.aFormatName)) return false;
		if (!this.aFormatVersion.equals(that.aFormatVersion)) return false;
		if (!this.aBridgeName.equals(that.aBridgeName)) return false;
		if (!this.aBridgeVersion.equals(that.aBridgeVersion)) return false;
		if (!this.aSource.equals(that.aSource)) return false;
		if (!this.aResourceType.equals(that.aResourceType)) return false;
		return super.finalEquals(that);
	}
	/**
	 * A null argument reaches finalEquals and yields false. An argument of another class is caught
	 * as ClassCastException and also yields false.
	 */
	public boolean equals(Object that) {
		try {
			return finalEquals((MIRMetadataOrigin) that);
		} catch (ClassCastException e) {
		}
		return false;
	}

	/**
		The name of the character encoding for the file content.
	*/
	protected transient String aEncoding = "";
	/**
	 * Storing "" for null keeps every attribute non-null, which finalEquals and getDisplayName
	 * depend on.
	 */
	public final void setEncoding(String aVal) {
		if (aVal == null) {
			aEncoding = "";	// should not allow a null
		} else {
			aEncoding = aVal;
		}
	}
	public final String getEncoding() { return aEncoding; }

	/**
		The vendor's name.
	*/
	protected transient String aVendorName = "";
	public final void setVendorName(String aVal) {
		if (aVal == null) {
			aVendorName = "";	// should not allow a null
		} else {
			aVendorName = aVal;
		}
	}
	public final String getVendorName() { return aVendorName; }

	/**
		Tool name.
	*/
	protected transient String aToolName = "";
	public final void setToolName(String aVal) {
		if (aVal == null) {
			aToolName = "";	// should not allow a null
		} else {
			aToolName = aVal;
		}
	}
	public final String getToolName() { return aToolName; }

	/**
		Tool Version.
	*/
	protected transient String aToolVersion = "";
	public final void setToolVersion(String aVal) {
		if (aVal == null) {
			aToolVersion = "";	// should not allow a null
		} else {
			aToolVersion = aVal;
		}
	}
	public final String getToolVersion() { return aToolVersion; }

	/**
		Format Name.
	*/
	protected transient String aFormatName = "";
	public final void setFormatName(String aVal) {
		if (aVal == null) {
			aFormatName = "";	// should not allow a null
		} else {
			aFormatName = aVal;
		}
	}
	public final String getFormatName() { return aFormatName; }

	/**
		Format Version.
	*/
	protected transient String aFormatVersion = "";
	public final void setFormatVersion(String aVal) {
		if (aVal == null) {
			aFormatVersion = "";	// should not allow a null
		} else {
			aFormatVersion = aVal;
		}
	}
	public final String getFormatVersion() { return aFormatVersion; }

	/**
		Bridge Name.
	*/
	protected transient String aBridgeName = "";
	public final void setBridgeName(String aVal) {
		if (aVal == null) {
			aBridgeName = "";	// should not allow a null
		} else {
			aBridgeName = aVal;
		}
	}
	public final String getBridgeName() { return aBridgeName; }

	/**
		Bridge Version.
	*/
	protected transient String aBridgeVersion = "";
	public final void setBridgeVersion(String aVal) {
		if (aVal == null) {
			aBridgeVersion = "";	// should not allow a null
		} else {
			aBridgeVersion = aVal;
		}
	}
	public final String getBridgeVersion() { return aBridgeVersion; }

	/**
		Source (a.k.a. the full path (with last directory and file name).
	*/
	protected transient String aSource = "";
	public final void setSource(String aVal) {
		if (aVal == null) {
			aSource = "";	// should not allow a null
		} else {
			aSource = aVal;
		}
	}
	public final String getSource() { return aSource; }

	/**
		Resource type (MRO,MIE,MIT,custom,etc.).
	*/
	protected transient String aResourceType = "";
	public final void setResourceType(String aVal) {
		if (aVal == null) {
			aResourceType = "";	// should not allow a null
		} else {
			aResourceType = aVal;
		}
	}
	public final String getResourceType() { return aResourceType; }

	/**
		Specifies the Model describing the content of the information this MetadataOrigin describes.
	*/
	public final boolean addModel(MIRModel link) {
		// This is a one-to-one link, so both sides must be free. If this origin already has a
		// model, or the model already holds an origin in slot 14, nothing changes and false is
		// returned. A null link throws NullPointerException.
		if (links[LINK_MODEL_INDEX] == null &&
		    link.links[14] == null) {
			links[LINK_MODEL_INDEX] = link;
			link.links[14] = this;
			return true;
		}
		return false;
	}
	public final MIRModel getModel() {
		return (MIRModel) links[LINK_MODEL_INDEX];
	}
	/**
	 * Both the model's back reference and this side are cleared, so neither object keeps pointing
	 * at the other.
	 */
	public final boolean removeModel() {
		if (links[LINK_MODEL_INDEX] == null)
			return false;
		((MIRObject) links[LINK_MODEL_INDEX]).links[14] = null;
		links[LINK_MODEL_INDEX] = null;
		return true;
	}
	 
	/**
		Specifies the Mapping Model describing the connection of source and target content
		inside the data movement metadata described by this metadata.
	*/
	public final boolean addMappingModel(MIRMappingModel link) {
		// Same one-to-one rule as addModel, with the back reference in the mapping model's slot 6.
		if (links[LINK_MAPPING_MODEL_INDEX] == null &&
		    link.links[6] == null) {
			links[LINK_MAPPING_MODEL_INDEX] = link;
			link.links[6] = this;
			return true;
		}
		return false;
	}
	public final MIRMappingModel getMappingModel() {
		return (MIRMappingModel) links[LINK_MAPPING_MODEL_INDEX];
	}
	public final boolean removeMappingModel() {
		if (links[LINK_MAPPING_MODEL_INDEX] == null)
			return false;
		((MIRObject) links[LINK_MAPPING_MODEL_INDEX]).links[6] = null;
		links[LINK_MAPPING_MODEL_INDEX] = null;
		return true;
	}

	private static MIRMetaClass initAllAndCreate() {
		// The 10 and 2 match the ten attributes and two links registered below, and 98 is the type
		// code returned by getElementType.
		metaClass = new MIRMetaClass(MIRElement.staticGetMetaClass(), (short) 98, false, (byte) 10, (byte) 2);
		new MIRMetaAttribute(metaClass, ATTR_ENCODING_INDEX, ATTR_ENCODING_ID,
		                     "Encoding", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_VENDOR_NAME_INDEX, ATTR_VENDOR_NAME_ID,
		                     "VendorName", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_TOOL_NAME_INDEX, ATTR_TOOL_NAME_ID,
		                     "ToolName", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_TOOL_VERSION_INDEX, ATTR_TOOL_VERSION_ID,
		                     "ToolVersion", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_FORMAT_NAME_INDEX, ATTR_FORMAT_NAME_ID,
		                     "FormatName", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_FORMAT_VERSION_INDEX, ATTR_FORMAT_VERSION_ID,
		                     "FormatVersion", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_BRIDGE_NAME_INDEX, ATTR_BRIDGE_NAME_ID,
		                     "BridgeName", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_BRIDGE_VERSION_INDEX, ATTR_BRIDGE_VERSION_ID,
		                     "BridgeVersion", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_SOURCE_INDEX, ATTR_SOURCE_ID,
		                     "Source", true, "java.lang.String", null);
		new MIRMetaAttribute(metaClass, ATTR_RESOURCE_TYPE_INDEX, ATTR_RESOURCE_TYPE_ID,
		                     "ResourceType", true, "java.lang.String", null);
		new MIRMetaLink(metaClass, LINK_MODEL_INDEX, LINK_MODEL_ID,
		                "", true, (byte) 2, (byte) -1,
		                (short) 2, (short) 177);
		new MIRMetaLink(metaClass, LINK_MAPPING_MODEL_INDEX, LINK_MAPPING_MODEL_ID,
		                "", true, (byte) 2, (byte) -1,
		                (short) 80, (short) 247);
		// init() runs only after every attribute and link has been registered.
		metaClass.init();
		return metaClass;
	}
	/**
	 * The meta class is built once, when the class is loaded.
	 */
	protected static MIRMetaClass metaClass = initAllAndCreate();

	/*! \brief Returns the proper display name for this element */
	public String getDisplayName() {
		// Vendor, tool and version are joined by single spaces, so "V", "T" and "2" give "V T 2".
		// Empty parts still leave their separator, so an unset origin gives two spaces.
		StringBuffer toReturn = new StringBuffer(50);
		String toolName = this.getVendorName();
		toolName = toolName + " " + this.getToolName();
		toolName = toolName + " " + this.getToolVersion();
		toReturn.append(toolName);
		return toReturn.toString();
	}

	/*! \brief After the remote loading step, resolve placeholders in all references of the input object
	\param toReplace - The object that has to replace all the placeholder in this object
	*/
	public void resolvePlaceholder(MIRObject toReplace) {
		super.resolvePlaceholder(toReplace);
	}

	/* serialization */
	  private void writeObject(java.io.ObjectOutputStream out)
		throws java.io.IOException {
		// write attributes
		writeString(out, ATTR_ENCODING_ID, aEncoding);
		// Each attribute, starting with the encoding above, is written with its ID. readObject
		// dispatches on the ID, so the order is free. No links are written at this level, and the
		// -1 after the attributes ends the reader's loop.
		writeString(out, ATTR_VENDOR_NAME_ID, aVendorName);
		writeString(out, ATTR_TOOL_NAME_ID, aToolName);
		writeString(out, ATTR_TOOL_VERSION_ID, aToolVersion);
		writeString(out, ATTR_FORMAT_NAME_ID, aFormatName);
		writeString(out, ATTR_FORMAT_VERSION_ID, aFormatVersion);
		writeString(out, ATTR_BRIDGE_NAME_ID, aBridgeName);
		writeString(out, ATTR_BRIDGE_VERSION_ID, aBridgeVersion);
		writeString(out, ATTR_SOURCE_ID, aSource);
		writeString(out, ATTR_RESOURCE_TYPE_ID, aResourceType);
		// mark end of attributes
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException,
			   ClassNotFoundException {
		// Transient fields are not restored by default serialization, and field initializers do
		// not run on deserialization, so these fields would start null. Resetting them to "" keeps
		// attributes that are absent from the stream non-null.
		aEncoding = "";
		aVendorName = "";
		aToolName = "";
		aToolVersion = "";
		aFormatName = "";
		aFormatVersion = "";
		aBridgeName = "";
		aBridgeVersion = "";
		aSource = "";
		aResourceType = "";
		short id = in.readShort();
		// Entries are read until the -1 marker that writeObject puts after the last one.
		while (id != -1) {
			byte valueType = in.readByte();			// get the value type
			try {
			// Value types 14 and 15 carry link references; every other type is an attribute value.
			if (valueType == 14 ||
				valueType == 15) {
				// link reference
				switch (id) {
				// The 14 and 6 are the back-reference slots on the other side, the same ones used
				// by addModel and addMappingModel.
				case LINK_MODEL_ID: readUULink(in, valueType, LINK_MODEL_INDEX, (byte) 14); break;
				case LINK_MAPPING_MODEL_ID: readUULink(in, valueType, LINK_MAPPING_MODEL_INDEX, (byte) 6); break;
				default:
					readVoid(in, valueType);
				}
			} else {
				// attribute value
				switch (id) {
				// Value type 12 yields "" without calling readString.
				case ATTR_ENCODING_ID: if (valueType == 12) {
					aEncoding = ""; } else {
					aEncoding = readString(in, valueType); }
					break;
				case ATTR_VENDOR_NAME_ID: if (valueType == 12) {
					aVendorName = ""; } else {
					aVendorName = readString(in, valueType); }
					break;
				case ATTR_TOOL_NAME_ID: if (valueType == 12) {
					aToolName = ""; } else {
					aToolName = readString(in, valueType); }
					break;
				case ATTR_TOOL_VERSION_ID: if (valueType == 12) {
					aToolVersion = ""; } else {
					aToolVersion = readString(in, valueType); }
					break;
				case ATTR_FORMAT_NAME_ID: if (valueType == 12) {
					aFormatName = ""; } else {
					aFormatName = readString(in, valueType); }
					break;
				case ATTR_FORMAT_VERSION_ID: if (valueType == 12) {
					aFormatVersion = ""; } else {
					aFormatVersion = readString(in, valueType); }
					break;
				case ATTR_BRIDGE_NAME_ID: if (valueType == 12) {
					aBridgeName = ""; } else {
					aBridgeName = readString(in, valueType); }
					break;
				case ATTR_BRIDGE_VERSION_ID: if (valueType == 12) {
					aBridgeVersion = ""; } else {
					aBridgeVersion = readString(in, valueType); }
					break;
				case ATTR_SOURCE_ID: if (valueType == 12) {
					aSource = ""; } else {
					aSource = readString(in, valueType); }
					break;
				case ATTR_RESOURCE_TYPE_ID: if (valueType == 12) {
					aResourceType = ""; } else {
					aResourceType = readString(in, valueType); }
					break;
				// Unknown IDs are handed to readVoid instead of failing the whole read.
				default:
					readVoid(in, valueType);
				}
			}
			} catch (ClassCastException e) {
				// skip entries of an unexpected type
			}
			// A ClassCastException skips only the current entry, and the loop goes on with the
			// next ID.
			id = in.readShort();
		}
	} // end of readObject

} // end of class
