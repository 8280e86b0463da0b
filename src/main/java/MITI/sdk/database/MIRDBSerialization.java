package MITI.sdk.database;

import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.sql.Connection;

/**
 * Main Serialization API for the MIR database. Note: For maximum performance, these methods do NOT check if what is
 * being loaded is already in memory or has the proper contained objects.
 */
public class MIRDBSerialization {

	final static public short OBJECT_NOT_LOADED = 0;
	// object exist in memory but only the most basic data has been loaded
	final static public short OBJECT_PARTIALLY_LOADED = 1;
	final static public short OBJECT_LOADED = 2;
	// no data from this object is loaded at all in memory
	final static public short OBJECT_PLACEHOLDER = 3;

	/**
	 * Used as given; this class never opens or closes it.
	 */
	private Connection db;

	public MIRDBSerialization(Connection db) {
		this.db = db;
	}

	public MIRDirectory loadDirectory() {
		// fetch the Directory
		long id = -1;
		// The directory is always fetched under ID -1.
		MIRLoadMetaClassesFromDatabase.run(db, id, false);
		MIRLoadMetaAttributesFromDatabase.run(db, id, false);
		MIRLoadMetaAssociationsFromDatabase.run(db, id);

		MIRObject o = MIRObject.getByID(id);
		// 28 is the element type of a directory
		if (o != null && o.getElementType() == 28) {
			// Only a matching element type is marked loaded; an object of another type keeps its
			// state and the method returns null.
			o.setLoaded(OBJECT_LOADED);
			return (MIRDirectory) o;
		}
		return null;
	}

	public MIRModel loadModel(long modelID) {

		// fetch the Model
		MIRLoadMetaClassesFromDatabase.run(db, modelID, false);
		MIRLoadMetaAttributesFromDatabase.run(db, modelID, false);
		MIRLoadMetaAssociationsFromDatabase.run(db, modelID);

		// return the Model as a result.
		MIRObject o = MIRObject.getByID(modelID);
		// 2 is the element type of a model
		if (o != null && o.getElementType() == 2) {
			o.setLoaded(OBJECT_LOADED);
			return (MIRModel) o;
		}
		return null;
	}

	public MIRMappingModel loadMappingModel(long modelID) {
		// fetch the MappingModel
		MIRLoadMetaClassesFromDatabase.run(db, modelID, false);
		MIRLoadMetaAttributesFromDatabase.run(db, modelID, false);
		MIRLoadMetaAssociationsFromDatabase.run(db, modelID);

		// return the Model as a result.
		MIRObject o = MIRObject.getByID(modelID);
		// 80 is the element type of a mapping model
		if (o != null && o.getElementType() == 80) {
			o.setLoaded(OBJECT_LOADED);
			return (MIRMappingModel) o;
		}
		return null;
	}

	/**
	 * Unlike the other loaders, this passes true, skips associations, and neither checks the
	 * element type nor marks the object loaded. It returns whatever is found by ID, possibly null.
	 */
	public MIRObject loadObject(long objectID) {
		// fetch the object data
		MIRLoadMetaClassesFromDatabase.run(db, objectID, true);
		MIRLoadMetaAttributesFromDatabase.run(db, objectID, true);
		return MIRObject.getByID(objectID);
	}
}
