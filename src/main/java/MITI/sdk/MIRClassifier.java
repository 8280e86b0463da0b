package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

/*!
	\brief
		Abstract class for the model elements that own features.

	\par UML Definition:
		This abstract meta class is the base class of the model elements that are described
		by a set of features (MIRFeature), such as classes, SQL view entities, dimensions,
		levels, cubes and data sets. A MIRClassifier may be the source or the destination of
		classifier maps, the source of SQL view associations and associated to join roles.<p>
*/
public abstract class MIRClassifier extends MIRModelElement {

	/* class management */
	private static final long serialVersionUID = 8911830864055010875L;
	/**
	 * The meta class id 75 must stay equal to getElementType. The last argument, 5, equals the
	 * number of meta links registered in the static block below.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelElement.metaClass, (short) 75, true, 0, 5);

	/**
	 * nbLinks is 18 because the highest link index used here is 17
	 * (LINK_ASSOCIATED_JOIN_ROLE_INDEX), and 17 + 1 = 18.
	 */
	public static final byte nbLinks = 18;
	public static final byte nbAttributes = 10;

	// link identifiers and indexes
	static final byte LINK_SOURCE_OF_CLASSIFIER_MAP_FACTORY_TYPE = 0;
	/**
	 * Each link has three constants. *_ID is the key written to and matched in the stream, *_INDEX
	 * is the slot in links, and *_FACTORY_TYPE is passed to the link helpers. IDs must not change,
	 * or existing streams stop restoring the link.
	 */
	public static final short LINK_SOURCE_OF_CLASSIFIER_MAP_ID = 63;
	public static final byte LINK_SOURCE_OF_CLASSIFIER_MAP_INDEX = 13;
	static final byte LINK_DESTINATION_OF_CLASSIFIER_MAP_FACTORY_TYPE = 0;
	public static final short LINK_DESTINATION_OF_CLASSIFIER_MAP_ID = 64;
	public static final byte LINK_DESTINATION_OF_CLASSIFIER_MAP_INDEX = 14;
	static final byte LINK_FEATURE_FACTORY_TYPE = 1;
	public static final short LINK_FEATURE_ID = 65;
	public static final byte LINK_FEATURE_INDEX = 15;
	static final byte LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_FACTORY_TYPE = 0;
	public static final short LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_ID = 66;
	public static final byte LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_INDEX = 16;
	static final byte LINK_ASSOCIATED_JOIN_ROLE_FACTORY_TYPE = 0;
	public static final short LINK_ASSOCIATED_JOIN_ROLE_ID = 67;
	public static final byte LINK_ASSOCIATED_JOIN_ROLE_INDEX = 17;

	/*	constructor */
	public MIRClassifier() {
		init();
	}

	/*! \brief Returns the element type */
	public short getElementType() {return 75; }

	/*! \brief Specifies the classifier maps this classifier is a source of. */
	public final boolean addSourceOfClassifierMap(MIRClassifierMap link) {
		// Many-to-many link. The partner side is given the map's source-classifier slot, so both
		// ends stay in step.
		return addNNLink(LINK_SOURCE_OF_CLASSIFIER_MAP_INDEX, LINK_SOURCE_OF_CLASSIFIER_MAP_FACTORY_TYPE, MIRClassifierMap.LINK_SOURCE_CLASSIFIER_INDEX, MIRClassifierMap.LINK_SOURCE_CLASSIFIER_FACTORY_TYPE, link);
	}
	public final int getSourceOfClassifierMapCount() {
		// A link slot stays null until its first link is added, so a null slot counts as 0. The
		// same null check guards every accessor below.
		if (links[LINK_SOURCE_OF_CLASSIFIER_MAP_INDEX] == null)
			return 0;
		else
			return ((MIRCollection) links[LINK_SOURCE_OF_CLASSIFIER_MAP_INDEX]).size();
	}
	public final MIRIterator getSourceOfClassifierMapIterator() {
		// The iterator is read-only, so links are changed only through the add and remove methods.
		// A null slot yields an empty iterator.
		if (links[LINK_SOURCE_OF_CLASSIFIER_MAP_INDEX] == null)
			return new MIRNullIterator(null);
		else
			return ((MIRCollection) links[LINK_SOURCE_OF_CLASSIFIER_MAP_INDEX]).readOnlyIterator();
	}
	public final boolean removeSourceOfClassifierMap(MIRClassifierMap link) {
		return removeNNLink(LINK_SOURCE_OF_CLASSIFIER_MAP_INDEX, MIRClassifierMap.LINK_SOURCE_CLASSIFIER_INDEX, link);
	}

	/*! \brief Specifies the classifier maps this classifier is a destination of. */
	public final boolean addDestinationOfClassifierMap(MIRClassifierMap link) {
		// Same as the source link, but paired with the map's destination-classifier slot.
		return addNNLink(LINK_DESTINATION_OF_CLASSIFIER_MAP_INDEX, LINK_DESTINATION_OF_CLASSIFIER_MAP_FACTORY_TYPE, MIRClassifierMap.LINK_DESTINATION_CLASSIFIER_INDEX, MIRClassifierMap.LINK_DESTINATION_CLASSIFIER_FACTORY_TYPE, link);
	}
	public final int getDestinationOfClassifierMapCount() {
		if (links[LINK_DESTINATION_OF_CLASSIFIER_MAP_INDEX] == null)
			return 0;
		else
			return ((MIRCollection) links[LINK_DESTINATION_OF_CLASSIFIER_MAP_INDEX]).size();
	}
	public final MIRIterator getDestinationOfClassifierMapIterator() {
		if (links[LINK_DESTINATION_OF_CLASSIFIER_MAP_INDEX] == null)
			return new MIRNullIterator(null);
		else
			return ((MIRCollection) links[LINK_DESTINATION_OF_CLASSIFIER_MAP_INDEX]).readOnlyIterator();
	}
	public final boolean removeDestinationOfClassifierMap(MIRClassifierMap link) {
		return removeNNLink(LINK_DESTINATION_OF_CLASSIFIER_MAP_INDEX, MIRClassifierMap.LINK_DESTINATION_CLASSIFIER_INDEX, link);
	}

	/*! \brief Specifies the features (attributes, operations...) owned by this classifier. */
	public final boolean addFeature(MIRFeature link) {
		// Ownership is recorded from the feature's side. The feature's classifier slot is set,
		// together with this classifier's feature collection.
		return link.addUNLink(MIRFeature.LINK_CLASSIFIER_INDEX, LINK_FEATURE_INDEX, LINK_FEATURE_FACTORY_TYPE, this);
	}
	public final int getFeatureCount() {
		if (links[LINK_FEATURE_INDEX] == null)
			return 0;
		else
			return ((MIRCollection) links[LINK_FEATURE_INDEX]).size();
	}
	public final boolean containsFeature(MIRFeature link) {
		if (links[LINK_FEATURE_INDEX] == null)
			return false;
		return ((MIRCollection) links[LINK_FEATURE_INDEX]).contains(link);
	}
	public final MIRFeature getFeature(String name) {
		if (links[LINK_FEATURE_INDEX] == null)
			return null;
		// Lookup by name. The answer is null when no feature has ever been added.
		return (MIRFeature) ((MIRCollection) links[LINK_FEATURE_INDEX]).get(name);
	}
	public final MIRIterator getFeatureIterator() {
		if (links[LINK_FEATURE_INDEX] == null)
			return new MIRNullIterator(null);
		else
			return ((MIRCollection) links[LINK_FEATURE_INDEX]).readOnlyIterator();
	}
	public final boolean removeFeature(MIRFeature link) {
		// Removal goes through the feature's classifier slot, the same one addFeature uses.
		return removeNULink(LINK_FEATURE_INDEX, MIRFeature.LINK_CLASSIFIER_INDEX, link);
	}
	public final void removeFeatures() {
		// Returns early when no feature has ever been added, so removeAllNULink only sees a
		// collection.
		if (links[LINK_FEATURE_INDEX] == null)
			return;
		removeAllNULink(LINK_FEATURE_INDEX, MIRFeature.LINK_CLASSIFIER_INDEX);
	}

	/*! \brief Specifies the SQL view associations this classifier is the source of. */
	public final boolean addSourceOfSQLViewAssociation(MIRSQLViewAssociation link) {
		// Recorded from the association's side through its source-classifier slot.
		return link.addUNLink(MIRSQLViewAssociation.LINK_SOURCE_CLASSIFIER_INDEX, LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_INDEX, LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_FACTORY_TYPE, this);
	}
	public final MIRIterator getSourceOfSQLViewAssociationIterator() {
		if (links[LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_INDEX] == null)
			return new MIRNullIterator(null);
		else
			return ((MIRCollection) links[LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_INDEX]).readOnlyIterator();
	}

	/*! \brief Specifies the join roles associated to this classifier. */
	public final boolean addAssociatedJoinRole(MIRJoinRole link) {
		// Recorded from the join role's side through its classifier slot.
		return link.addUNLink(MIRJoinRole.LINK_CLASSIFIER_INDEX, LINK_ASSOCIATED_JOIN_ROLE_INDEX, LINK_ASSOCIATED_JOIN_ROLE_FACTORY_TYPE, this);
	}
	public final MIRIterator getAssociatedJoinRoleIterator() {
		if (links[LINK_ASSOCIATED_JOIN_ROLE_INDEX] == null)
			return new MIRNullIterator(null);
		else
			return ((MIRCollection) links[LINK_ASSOCIATED_JOIN_ROLE_INDEX]).readOnlyIterator();
	}

	static {
		// links
		new MIRMetaLink(metaClass, LINK_SOURCE_OF_CLASSIFIER_MAP_INDEX, LINK_SOURCE_OF_CLASSIFIER_MAP_ID, "SourceOf", false, (byte) 1,
			LINK_SOURCE_OF_CLASSIFIER_MAP_FACTORY_TYPE, (short) 76, (short) 70);
		new MIRMetaLink(metaClass, LINK_DESTINATION_OF_CLASSIFIER_MAP_INDEX, LINK_DESTINATION_OF_CLASSIFIER_MAP_ID, "DestinationOf", false, (byte) 1,
			LINK_DESTINATION_OF_CLASSIFIER_MAP_FACTORY_TYPE, (short) 76, (short) 71);
		new MIRMetaLink(metaClass, LINK_FEATURE_INDEX, LINK_FEATURE_ID, "", false, (byte) 3,
			LINK_FEATURE_FACTORY_TYPE, (short) 77, (short) 115);
		new MIRMetaLink(metaClass, LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_INDEX, LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_ID, "SourceOf", false, (byte) 0,
			LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_FACTORY_TYPE, (short) 27, (short) 227);
		new MIRMetaLink(metaClass, LINK_ASSOCIATED_JOIN_ROLE_INDEX, LINK_ASSOCIATED_JOIN_ROLE_ID, "Associated", false, (byte) 0,
			LINK_ASSOCIATED_JOIN_ROLE_FACTORY_TYPE, (short) 93, (short) 152);

		// init runs after all five meta links above are built against metaClass.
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
		// The argument must be a MIRClassifier, or the cast throws ClassCastException.
		MIRClassifier toResolve = (MIRClassifier) toReplace;
		MIRClassifierMap map;
		// Moves every classifier map from the placeholder onto this object. The count and a new
		// iterator are read again on each pass because the removal changes the placeholder's
		// collection.
		while (toResolve.getSourceOfClassifierMapCount() != 0) {
			map = (MIRClassifierMap) toResolve.getSourceOfClassifierMapIterator().next();
			toResolve.removeSourceOfClassifierMap(map);
			addSourceOfClassifierMap(map);
		}
		while (toResolve.getDestinationOfClassifierMapCount() != 0) {
			map = (MIRClassifierMap) toResolve.getDestinationOfClassifierMapIterator().next();
			toResolve.removeDestinationOfClassifierMap(map);
			addDestinationOfClassifierMap(map);
		}
	}

	// serialization
	  private void writeObject(java.io.ObjectOutputStream out)
		throws java.io.IOException {
		// Only feature, SQL view association and join role links are written. readObject still
		// accepts the classifier map ids 63 and 64.
		writeNRLink(out, LINK_FEATURE_ID, (MIRCollection) links[LINK_FEATURE_INDEX]);
		writeNRLink(out, LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_ID, (MIRCollection) links[LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_INDEX]);
		writeNRLink(out, LINK_ASSOCIATED_JOIN_ROLE_ID, (MIRCollection) links[LINK_ASSOCIATED_JOIN_ROLE_INDEX]);
		// mark end of attributes
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException,
			   ClassNotFoundException {
		short id;
		byte valueType;
		id = in.readShort();
		// Reads (id, value type, value) entries until the -1 end marker.
		while (id != -1) {
			valueType = in.readByte();			// get the value type
			try {
			if (valueType == 14 ||
				valueType == 15) {
				// link reference
				switch (id) {
				case LINK_SOURCE_OF_CLASSIFIER_MAP_ID: readNNLink(in, valueType,
					LINK_SOURCE_OF_CLASSIFIER_MAP_INDEX, LINK_SOURCE_OF_CLASSIFIER_MAP_FACTORY_TYPE,
					MIRClassifierMap.LINK_SOURCE_CLASSIFIER_INDEX, MIRClassifierMap.LINK_SOURCE_CLASSIFIER_FACTORY_TYPE); break;
				case LINK_DESTINATION_OF_CLASSIFIER_MAP_ID: readNNLink(in, valueType,
					LINK_DESTINATION_OF_CLASSIFIER_MAP_INDEX, LINK_DESTINATION_OF_CLASSIFIER_MAP_FACTORY_TYPE,
					MIRClassifierMap.LINK_DESTINATION_CLASSIFIER_INDEX, MIRClassifierMap.LINK_DESTINATION_CLASSIFIER_FACTORY_TYPE); break;
				case LINK_FEATURE_ID: readNULink(in, valueType,
					LINK_FEATURE_INDEX, LINK_FEATURE_FACTORY_TYPE, MIRFeature.LINK_CLASSIFIER_INDEX); break;
				case LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_ID: readNULink(in, valueType,
					LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_INDEX, LINK_SOURCE_OF_SQL_VIEW_ASSOCIATION_FACTORY_TYPE, MIRSQLViewAssociation.LINK_SOURCE_CLASSIFIER_INDEX); break;
				case LINK_ASSOCIATED_JOIN_ROLE_ID: readNULink(in, valueType,
					LINK_ASSOCIATED_JOIN_ROLE_INDEX, LINK_ASSOCIATED_JOIN_ROLE_FACTORY_TYPE, MIRJoinRole.LINK_CLASSIFIER_INDEX); break;
				// Unknown link ids are skipped through readVoid, so streams carrying extra entries
				// still load.
				default:
					readVoid(in, valueType);
				}
			} else {
				// attribute value
				switch (id) {
				// A classifier has no attribute values of its own, so every attribute entry is
				// skipped.
				default:
					readVoid(in, valueType);
				}
			}
			} catch (ClassCastException e) { } // skip entries of an unexpected type
			id = in.readShort();
		}
	} // end of readObject

} // end of class
