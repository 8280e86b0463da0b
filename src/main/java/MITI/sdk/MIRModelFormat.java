package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIRModelFormat is an MIRMIMType.
 */
public class MIRModelFormat extends MIRMetadataFormat
{

	/**
	 * The number of attributes of the MIRModelFormat class
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */
	public final static byte nbAttributes = 7;

	/**
	 * The number of defined single links (source or destination) of the MIRModelFormat class
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */
	public final static byte nbLinks = 10;

	/**
	 * MIRModelFormat's link model factory type
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */

	static final byte LINK_MODEL_FACTORY_TYPE  = -1 ;

	/**
	 * Model composite link
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */

	public final static short LINK_MODEL_ID = 184;

	/**
	 * Model composite link index
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */

	public final static byte LINK_MODEL_INDEX = 7;

	/**
	 * MIRModelFormat's link sourceOfMappingFormat factory type
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */

	static final byte LINK_SOURCE_OF_MAPPING_FORMAT_FACTORY_TYPE  = 0 ;

	/**
	 * List of source mapping formats link
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */

	public final static short LINK_SOURCE_OF_MAPPING_FORMAT_ID = 182;

	/**
	 * List of source mapping formats link index
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */

	public final static byte LINK_SOURCE_OF_MAPPING_FORMAT_INDEX = 8;

	/**
	 * MIRModelFormat's link destinationOfMappingFormat factory type
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */

	static final byte LINK_DESTINATION_OF_MAPPING_FORMAT_FACTORY_TYPE  = 0 ;

	/**
	 * List of destination mapping formats link
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */

	public final static short LINK_DESTINATION_OF_MAPPING_FORMAT_ID = 183;

	/**
	 * List of destination mapping formats link index
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */

	public final static byte LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX = 9;


	/**
	 * MIRModelFormat constructor.
	 * 	<p>Creates an empty MIRModelFormat.</p>
	 *
	 */
	public MIRModelFormat() 
	{
		// init runs before the defaults below, so it cannot overwrite the name and format type.
		init() ;

		aName = MIRMimeType.toString("application/x-miti-mim") ;
		aFormatType = "application/x-miti-mim";
	}

	/**
	 * MIRModelFormat copy constructor.
	 * 	<p>Creates a new MIRModelFormat having the same state as the MIRModelFormat specified as parameter.</p>
	 *
	 * @param aSource	the original state source MIRModelFormat.
  	 */
	public MIRModelFormat(MIRModelFormat aSource) 
	{
		init() ;
		// init prepares the link slots before setFrom copies state from aSource.
		setFrom(aSource) ;
	}


	/**
	 * Clone operation
	 *
	 * @return a new MIRObject being a copy of 'this' (same state)
	 */
	public Object clone()  {
		// Builds the copy through the copy constructor rather than Object.clone.
		return new MIRModelFormat(this) ;
	}

	/**
	 * Returns the element type of this element.
	 *
	 * @return an identifier of type short
	 */

	@Override
	public short getElementType() {

		// Must equal the element type (short) 36 given to metaClass below.
		return 36;
	}

	@Override
	public boolean equals(Object aSource) 
	{
		try	{
			// A non-MIRModelFormat argument throws ClassCastException and yields false. A null
			// argument casts without error and reaches finalEquals.
			return finalEquals((MIRModelFormat) aSource) ;
		}
		catch (ClassCastException e) {
			return false ;
		}
	}

	/**
	 * Adds the MIRModel as the 'Model' of this MIRModelFormat.
	 *
	 * @param aModel the MIRModel to be connected to 'this' MIRModelFormat.
	 * @return true if the MIRModel has been connected successfully to 'this' MIRModelFormat; otherwise false.
	 * <ul>
	 * <li>If 'this' MIRModelFormat already has a 'Model' or the MIRModel already has a model format, then the method returns false</li>
	 * <li>Otherwise the method connects it as 'Model' to 'this' MIRModelFormat</li>
	 * </ul>
	 */
	public final boolean addModel(MIRModel aModel) 
	{
		// Both ends must be free: this format's Model slot and slot 13 of the model. The link is
		// one-to-one, so a model already tied to any format is refused rather than moved. A null
		// aModel throws NullPointerException here.
		if ((links[LINK_MODEL_INDEX] == null) && (aModel.links[13] == null)) {
			links[LINK_MODEL_INDEX] = aModel ;
			// Sets the back reference so both ends agree. Every path that clears one side must
			// clear the other too.
			aModel.links[13] = this ;
			return true ;
		}
		else {
			return false ;
		}
	}

	/**
	 * Gets the connected Model.
	 *
	 * @return an MIRModel being the 'Model' of this MIRModelFormat.
	 */
	public final MIRModel getModel() {
		return (MIRModel) links[LINK_MODEL_INDEX] ;
	}

	/**
	 * Removes the 'Model' MIRModel of this MIRModelFormat.
	 *
	 * <ul>
	 * <li>If no MIRModel is currently connected to this MIRModelFormat, then the method returns false.</li>
	 * <li>If there is a 'Model' MIRModel of this MIRModelFormat, then the method disconnects it and returns true.</li>
	 * </ul>
	 *
	 * @return true if the 'Model' MIRModel of this MIRModelFormat has been successfully disconnected from it;
	 * otherwise false.
	 */
	public final boolean removeModel() 
	{
		if (links[LINK_MODEL_INDEX] == null) {
			return false ;
		}
		else {
			((MIRObject) links[LINK_MODEL_INDEX]).links[13] = null ;
			links[LINK_MODEL_INDEX] = null ;
			return true ;
		}
	}

	/**
	 * Adds the MIRMappingFormat as a 'SourceOfMappingFormat' of this MIRModelFormat.
	 *
	 * @param aMappingFormat the MIRMappingFormat to be connected to this MIRModelFormat.
	 * @return true if the MIRMappingFormat has been successfully connected to this MIRModelFormat; otherwise false.

     * <ul>
	 * <li> If the MIRMappingFormat is not already linked with 'this' MIRModelFormat,
     *  then the method connect it as 'SourceOfMappingFormat' to 'this' MIRModelFormat</li>
	 * </ul>
	 */

	public final boolean addSourceOfMappingFormat(MIRMappingFormat aMappingFormat) 
	{
		// Both mapping-format links share the factory type 0. Only the slot index and the literal
		// 8 or 9 tell them apart.
		return addNNLink(LINK_SOURCE_OF_MAPPING_FORMAT_INDEX,LINK_SOURCE_OF_MAPPING_FORMAT_FACTORY_TYPE,(byte) 8,(byte) 4, aMappingFormat );
	}

	/**
	 * Gets the number of MIRMappingFormat currently connected to 'this' MIRModelFormat.
	 *
	 * @return an integer being the number of MIRMappingFormat currently connected to this MIRModelFormat.
	 */
	public final int getSourceOfMappingFormatCount() {

		// A null slot means no collection exists yet for this link, so the count is 0 rather than
		// an exception.
		if (links[LINK_SOURCE_OF_MAPPING_FORMAT_INDEX] == null) {
			return 0 ;
		}
		else {
			return ((MIRCollection) links[LINK_SOURCE_OF_MAPPING_FORMAT_INDEX]).size() ;
		}
	}

	/**
	 * Tests if the MIRMappingFormat is connected to this MIRModelFormat.
	 *
	 * @param aMappingFormat the MIRMappingFormat to test.
	 * @return true if the MIRMappingFormat is currently connected to this MIRModelFormat;
	 * otherwise false.
	 */
	public final boolean containsSourceOfMappingFormat(MIRMappingFormat aMappingFormat) {

		if (links[LINK_SOURCE_OF_MAPPING_FORMAT_INDEX] == null) {
			return false ;
		}
		else {
			return ((MIRCollection) links[LINK_SOURCE_OF_MAPPING_FORMAT_INDEX]).contains(aMappingFormat) ;
		}
	}

	/**
	 * Gets a MIRMappingFormat.
	 *
	 * @param s an identifier of the MIRMappingFormat to get.
	 * @return a connected MIRMappingFormat having this identifier.
	 */
	public final MIRMappingFormat getSourceOfMappingFormat(String s) {

		if (links[LINK_SOURCE_OF_MAPPING_FORMAT_INDEX] == null) {
			// Returns null both when no collection exists and, per the collection, when no entry
			// matches s.
			return null ;
		}
		else {
			return (MIRMappingFormat) (((MIRCollection) links[LINK_SOURCE_OF_MAPPING_FORMAT_INDEX]).get(s)) ;
		}
	}

	/**
	 * Gets an iterator on the set of connected MIRMappingFormat to 'this' MIRModelFormat.
	 *
	 * @return an MIRIterator having for items the MIRMappingFormat connected to this MIRModelFormat.
	 */
	public final MIRIterator getSourceOfMappingFormatIterator() {

		if (links[LINK_SOURCE_OF_MAPPING_FORMAT_INDEX] == null) {
			// Returns an empty iterator instead of null, so callers can loop without a null check.
			return new MIRNullIterator(null) ;
		}
		else {
			return ((MIRCollection) links[LINK_SOURCE_OF_MAPPING_FORMAT_INDEX]).readOnlyIterator() ;
		}
	}

	/**
	 * Disconnects a MIRMappingFormat from this MIRModelFormat.
	 *
	 * @param aMappingFormat the MIRMappingFormat to be disconnected from this MIRModelFormat.
	 * @return true if the MIRMappingFormat has been successfully disconnected from this MIRModelFormat;
	 * otherwise false.
     * @effects If the MIRMappingFormat is currently connected to this MIRModelFormat then disconnects it.
	 */

	public final boolean removeSourceOfMappingFormat(MIRMappingFormat aMappingFormat) {
		return removeNNLink(LINK_SOURCE_OF_MAPPING_FORMAT_INDEX,(byte) 8, aMappingFormat );
    }

	/**
	 * Disconnects all connected MIRMappingFormat from this MIRModelFormat.
	 */

     	public final void removeSourceOfMappingFormats() {
		// Skips removeAllNNLink when the collection was never created.
		if (links[LINK_SOURCE_OF_MAPPING_FORMAT_INDEX] != null) {
			removeAllNNLink(LINK_SOURCE_OF_MAPPING_FORMAT_INDEX,(byte) 8);
		}
	}

	/**
	 * Adds the MIRMappingFormat as a 'DestinationOfMappingFormat' of this MIRModelFormat.
	 *
	 * @param aMappingFormat the MIRMappingFormat to be connected to this MIRModelFormat.
	 * @return true if the MIRMappingFormat has been successfully connected to this MIRModelFormat; otherwise false.

     * <ul>
	 * <li> If the MIRMappingFormat is not already linked with 'this' MIRModelFormat,
     *  then the method connect it as 'DestinationOfMappingFormat' to 'this' MIRModelFormat</li>
	 * </ul>
	 */

	public final boolean addDestinationOfMappingFormat(MIRMappingFormat aMappingFormat) 
	{
		return addNNLink(LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX,LINK_DESTINATION_OF_MAPPING_FORMAT_FACTORY_TYPE,(byte) 9,(byte) 4, aMappingFormat );
	}

	/**
	 * Gets the number of MIRMappingFormat currently connected to 'this' MIRModelFormat.
	 *
	 * @return an integer being the number of MIRMappingFormat currently connected to this MIRModelFormat.
	 */
	public final int getDestinationOfMappingFormatCount() {

		if (links[LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX] == null) {
			return 0 ;
		}
		else {
			return ((MIRCollection) links[LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX]).size() ;
		}
	}

	/**
	 * Tests if the MIRMappingFormat is connected to this MIRModelFormat.
	 *
	 * @param aMappingFormat the MIRMappingFormat to test.
	 * @return true if the MIRMappingFormat is currently connected to this MIRModelFormat;
	 * otherwise false.
	 */
	public final boolean containsDestinationOfMappingFormat(MIRMappingFormat aMappingFormat) {

		if (links[LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX] == null) {
			return false ;
		}
		else {
			return ((MIRCollection) links[LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX]).contains(aMappingFormat) ;
		}
	}

	/**
	 * Gets a MIRMappingFormat.
	 *
	 * @param s an identifier of the MIRMappingFormat to get.
	 * @return a connected MIRMappingFormat having this identifier.
	 */
	public final MIRMappingFormat getDestinationOfMappingFormat(String s) {

		if (links[LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX] == null) {
			return null ;
		}
		else {
			return (MIRMappingFormat) (((MIRCollection) links[LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX]).get(s)) ;
		}
	}

	/**
	 * Gets an iterator on the set of connected MIRMappingFormat to 'this' MIRModelFormat.
	 *
	 * @return an MIRIterator having for items the MIRMappingFormat connected to this MIRModelFormat.
	 */
	public final MIRIterator getDestinationOfMappingFormatIterator() {

		if (links[LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX] == null) {
			return new MIRNullIterator(null) ;
		}
		else {
			return ((MIRCollection) links[LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX]).readOnlyIterator() ;
		}
	}

	/**
	 * Disconnects a MIRMappingFormat from this MIRModelFormat.
	 *
	 * @param aMappingFormat the MIRMappingFormat to be disconnected from this MIRModelFormat.
	 * @return true if the MIRMappingFormat has been successfully disconnected from this MIRModelFormat;
	 * otherwise false.
     * @effects If the MIRMappingFormat is currently connected to this MIRModelFormat then disconnects it.
	 */

	public final boolean removeDestinationOfMappingFormat(MIRMappingFormat aMappingFormat) {
		return removeNNLink(LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX,(byte) 9, aMappingFormat );
    }

	/**
	 * Disconnects all connected MIRMappingFormat from this MIRModelFormat.
	 */

     	public final void removeDestinationOfMappingFormats() {
		// Skips removeAllNNLink when the collection was never created.
		if (links[LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX] != null) {
			removeAllNNLink(LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX,(byte) 9);
		}
	}

	// META-ELEMENT SUPPORT

	protected static MIRMetaClass metaClass = new MIRMetaClass(
			MIRMetadataFormat.metaClass,
			(short) 36,
			false, 
			0,
			3);

	/**
	 * Changing this value makes streams written with the current value unreadable by standard Java
	 * serialization.
	 */
	private static final long serialVersionUID = 8911830864055010836L;

	static {
		new MIRMetaLink(
				metaClass,
				LINK_MODEL_INDEX, 
				LINK_MODEL_ID,
				"", 
				true,
				(byte) 3,
				LINK_MODEL_FACTORY_TYPE,
				(short) 2,
				(short) 173);

		new MIRMetaLink(
				metaClass,
				LINK_SOURCE_OF_MAPPING_FORMAT_INDEX, 
				LINK_SOURCE_OF_MAPPING_FORMAT_ID,
				"SourceOf", 
				false,
				(byte) 1,
				LINK_SOURCE_OF_MAPPING_FORMAT_FACTORY_TYPE,
				(short) 81,
				(short) 239);

		new MIRMetaLink(
				metaClass,
				LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX, 
				LINK_DESTINATION_OF_MAPPING_FORMAT_ID,
				"DestinationOf", 
				false,
				(byte) 1,
				LINK_DESTINATION_OF_MAPPING_FORMAT_FACTORY_TYPE,
				(short) 81,
				(short) 240);

		// Called only after all three links above are registered on metaClass.
		metaClass.init() ;
	}

	/**
	 * Returns the meta-class of any MIRModelFormat object instance.
	 *
	 * @return an MIRMetaClass object.
	 */
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass ;
	}

	/**
	 * Returns the meta-class of an MIRModelFormat object.
	 *
	 * @return an MIRMetaClass object.
	 */
	public MIRMetaClass getMetaClass() {
		return metaClass ;
	}

	/**
	 * Resolves place holders encountered during deserialization of this MIRModelFormat object.
	 *
	 * @param anObject the MIRModelFormat object resolving the place holders.
	 */
	public void resolvePlaceholder(MIRObject anObject) {
		// This class adds no placeholder handling of its own.
		super.resolvePlaceholder(anObject) ;


	}

	/**
	 * Writes the outbound links of this class.
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */

	private void writeObject(ObjectOutputStream pers) throws IOException 
    {
		// Only the Model link is written here. The Model entry must come before the trailer, since
		// the reader stops at -1.
		writeURLink(pers, LINK_MODEL_ID, links[7]) ;

		// Link section trailer
		pers.writeShort(-1) ;
	}


	/**
	 * Reads the outbound links of this class.
	 *
	 * PRIVATE API: Internal (not meant to be used/overridden by user code).
	 */
	private void readObject(ObjectInputStream pers) throws IOException, ClassNotFoundException {

		// Deserialization does not run this class's constructor, so the format type it sets is
		// restored here.
		aFormatType = "application/x-miti-mim";

		// Each entry is a short id followed by a value-type byte. The id -1 written by writeObject
		// ends the section, so reading stops there and nothing after it is consumed.
		for (short id = pers.readShort(); id != -1 ; id = pers.readShort()) {
		    byte valueType = pers.readByte() ;

		// A wrongly typed value leaves that link null. Reading then goes on with the next id
		// instead of failing the whole object.
		try {
		switch (valueType) {
		// Link types carrying this class's links
		case 14 :
		case 15 :
			switch (id) {
			case LINK_SOURCE_OF_MAPPING_FORMAT_ID :
				// The literals 8 and 4 must stay identical to those passed in
				// addSourceOfMappingFormat and removeSourceOfMappingFormat, or a read link would
				// differ from one added at run time.
				readNNLink(pers, valueType, LINK_SOURCE_OF_MAPPING_FORMAT_INDEX, LINK_SOURCE_OF_MAPPING_FORMAT_FACTORY_TYPE, (byte) 8, (byte) 4) ;
				break ;
			case LINK_DESTINATION_OF_MAPPING_FORMAT_ID :
				// The literals 9 and 4 must match those in addDestinationOfMappingFormat and
				// removeDestinationOfMappingFormat.
				readNNLink(pers, valueType, LINK_DESTINATION_OF_MAPPING_FORMAT_INDEX, LINK_DESTINATION_OF_MAPPING_FORMAT_FACTORY_TYPE, (byte) 9, (byte) 4) ;
				break ;
			case LINK_MODEL_ID :
				// Reads into the same slots that addModel fills: our index 7 and slot 13 on the
				// model side.
				readUULink(pers, valueType, LINK_MODEL_INDEX, (byte) 13) ;
				break ;
			default :
				// Found no type matching deserialized file type
				readVoid(pers, valueType) ;
				break ;
			}
			break ;
		default :
			// Entries whose value type is not 14 or 15 are still consumed by readVoid. This keeps
			// the stream aligned for the next id.
			readVoid(pers, valueType) ;
			break ;
		}
		}
		catch (ClassCastException e) {
			/*
			 * Don't do anything : keep link to null
			 **/
		}
		}
	}

}
