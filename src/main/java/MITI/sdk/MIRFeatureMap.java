package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

// ===========================================================================
// MIRFeatureMap :
/**
Mapping between several features.
 * <UL><LI> Concrete </LI> </UL>
<BR>
 * @see MITI.sdk.MIRMappingObject
*/
public class MIRFeatureMap extends MIRMappingObject
{
	private static final long serialVersionUID = 8911830864055010878L;

/**
* Number of attributes in MIRFeatureMap.
*/
public static final byte nbAttributes = 9;

/**
* Number of links in MIRFeatureMap.
*/
public static final byte nbLinks = 8;

/**
* Default constructor.
*/
public MIRFeatureMap()
{
	super();
	init();
}

/**
* Copy constructor.
*/
public MIRFeatureMap(MIRFeatureMap from)
{
	// The superclass no-arg constructor still runs implicitly; setFrom then copies the attributes.
	init();
	setFrom(from);
}

public Object clone()
{
	return new MIRFeatureMap(this);
}

// Operation

/**
* Operation, of type String; null is stored as an empty string.
*/
public final void setOperation(String aOperation)
{
	// Storing "" for null lets finalEquals call equals on this field without a null check.
	if(aOperation==null)
		this.aOperation = "";
	else
		this.aOperation = aOperation;
}
/**
* Operation
* @see #setOperation
*/
public final String getOperation()
{
	return aOperation;
}

/**
* Identifier of Operation.
*/
public static final short ATTR_OPERATION_ID = 67;

/**
* Index of Operation.
*/
public static final byte ATTR_OPERATION_INDEX = 5;

/**
* Data member :
Operation, of type String.
*/
protected transient String aOperation = "";


// Operation Description

/**
* Operation Description; null is stored as an empty string.
*/
public final void setOperationDescription(String aOperationDescription)
{
	if(aOperationDescription==null)
		this.aOperationDescription = "";
	else
		this.aOperationDescription = aOperationDescription;
}
/**
* Operation Description
* @see #setOperationDescription
*/
public final String getOperationDescription()
{
	return aOperationDescription;
}

/**
* Identifier of Operation Description.
*/
public static final short ATTR_OPERATION_DESCRIPTION_ID = 68;

/**
* Index of Operation Description.
*/
public static final byte ATTR_OPERATION_DESCRIPTION_INDEX = 6;

/**
* Data member :
Operation Description
*/
protected transient String aOperationDescription = "";


// Position

/**
* Position, of type short, can be used to order the Feature Map in a list.
*/
public final void setPosition(short aPosition)
{
	this.aPosition = aPosition;
}
/**
* Position
* @see #setPosition
*/
public final short getPosition()
{
	return aPosition;
}

/**
* Identifier of Position.
*/
public static final short ATTR_POSITION_ID = 175;

/**
* Index of Position.
*/
public static final byte ATTR_POSITION_INDEX = 7;

/**
* Data member :
Position, of type short, can be used to order the Feature Map in a list.
*/
protected transient short aPosition = 0;


// Mapping Type

/**
* Mapping Type, of type byte, a value of MIRMappingType.
*/
public final void setMappingType(byte aMappingType)
{
	// Any byte is stored unchecked.
	this.aMappingType = aMappingType;
}
/**
* Mapping Type
* @see #setMappingType
*/
public final byte getMappingType()
{
	return aMappingType;
}

/**
* Identifier of Mapping Type.
*/
public static final short ATTR_MAPPING_TYPE_ID = 200;

/**
* Index of Mapping Type.
*/
public static final byte ATTR_MAPPING_TYPE_INDEX = 8;

/**
* Data member :
Mapping Type, of type byte, a value of MIRMappingType.
*/
protected transient byte aMappingType = 0;


// Classifier Map

/**
* Classifier Map
*/
public final boolean addClassifierMap(MIRClassifierMap classifierMap)
{
	// 6 is the index of the link back to the feature maps in the classifier map
	return addUNLink(LINK_CLASSIFIER_MAP_INDEX,(byte)6,(byte)10,classifierMap);
}
/**
* Classifier Map
* @see #addClassifierMap
*/
public final MIRClassifierMap getClassifierMap()
{
	return (MIRClassifierMap)links[LINK_CLASSIFIER_MAP_INDEX];
}
/**
* Classifier Map
* @see #addClassifierMap
*/
public final boolean removeClassifierMap()
{
	// Without a classifier map, nothing changes and false is returned.
	if(links[LINK_CLASSIFIER_MAP_INDEX]==null) return false;
	((MIRCollection)((MIRObject)links[LINK_CLASSIFIER_MAP_INDEX]).links[MIRClassifierMap.LINK_FEATURE_MAP_INDEX]).remove(this);

	links[LINK_CLASSIFIER_MAP_INDEX] = null;
	return true;
}

/**
* Identifier of Classifier Map.
*/
public static final short LINK_CLASSIFIER_MAP_ID = 117;

/**
* Index of Classifier Map.
*/
public static final byte LINK_CLASSIFIER_MAP_INDEX = 4;

/**
* Factory type of Classifier Map.
*/
static final byte LINK_CLASSIFIER_MAP_FACTORY_TYPE = -1;


// Expression

/**
* Expression
*/
public final boolean addExpression(MIRExpression expression)
{
	// One-to-one: if either side is already linked, false is returned and neither is changed. A
	// null expression throws.
	if(links[LINK_EXPRESSION_INDEX]!=null || expression.links[MIRExpression.LINK_FEATURE_MAP_INDEX]!=null) return false;
	links[LINK_EXPRESSION_INDEX] = expression;
	expression.links[MIRExpression.LINK_FEATURE_MAP_INDEX] = this;
	return true;
}
/**
* Expression
* @see #addExpression
*/
public final MIRExpression getExpression()
{
	return (MIRExpression)links[LINK_EXPRESSION_INDEX];
}
/**
* Expression
* @see #addExpression
*/
public final boolean removeExpression()
{
	if(links[LINK_EXPRESSION_INDEX]==null) return false;
	((MIRObject)links[LINK_EXPRESSION_INDEX]).links[MIRExpression.LINK_FEATURE_MAP_INDEX] = null;

	links[LINK_EXPRESSION_INDEX] = null;
	return true;
}

/**
* Identifier of Expression.
*/
public static final short LINK_EXPRESSION_ID = 300;

/**
* Index of Expression.
*/
public static final byte LINK_EXPRESSION_INDEX = 5;

/**
* Factory type of Expression.
*/
static final byte LINK_EXPRESSION_FACTORY_TYPE = -1;


// Source Feature

/**
* Source Feature
*/
public final boolean addSourceFeature(MIRFeature feature)
{
	// The feature records the reverse side in its LINK_SOURCE_OF_FEATURE_MAP_INDEX slot.
	return addNNLink(LINK_SOURCE_FEATURE_INDEX,LINK_SOURCE_FEATURE_FACTORY_TYPE,MIRFeature.LINK_SOURCE_OF_FEATURE_MAP_INDEX,LINK_SOURCE_FEATURE_FACTORY_TYPE,feature);
}
/**
* Number of Source Features
* @see #addSourceFeature
*/
public final int getSourceFeatureCount()
{
	if(links[LINK_SOURCE_FEATURE_INDEX]==null) return 0;

	return ((MIRCollection)links[LINK_SOURCE_FEATURE_INDEX]).size();
}
/**
* Boolean to check if a feature is present.
* @see #addSourceFeature
*/
public final boolean containsSourceFeature(MIRFeature feature)
{
	if(links[LINK_SOURCE_FEATURE_INDEX]==null) return false;

	return ((MIRCollection)links[LINK_SOURCE_FEATURE_INDEX]).contains(feature);
}
/**
* Get a feature.
* @see #addSourceFeature
*/
public final MIRFeature getSourceFeature(String iuid)
{
	if(links[LINK_SOURCE_FEATURE_INDEX]==null) return null;

	return (MIRFeature)((MIRCollection)links[LINK_SOURCE_FEATURE_INDEX]).get(iuid);
}

/**
* Get a read-only MIRIterator on all the Source Feature.
* @see #addSourceFeature
*/
public final MIRIterator getSourceFeatureIterator()
{
	if(links[LINK_SOURCE_FEATURE_INDEX]==null) return new MIRNullIterator(null);
	return ((MIRCollection)links[LINK_SOURCE_FEATURE_INDEX]).readOnlyIterator();
}

/**
* Remove a Source Feature.
* @see #addSourceFeature
*/
public final boolean removeSourceFeature(MIRFeature feature)
{
	return removeNNLink(LINK_SOURCE_FEATURE_INDEX,MIRFeature.LINK_SOURCE_OF_FEATURE_MAP_INDEX,feature);
}
/**
* Remove all the Source Feature.
* @see #addSourceFeature
*/
public final void removeSourceFeatures()
{
	if(links[LINK_SOURCE_FEATURE_INDEX]!=null)
		removeAllNNLink(LINK_SOURCE_FEATURE_INDEX,MIRFeature.LINK_SOURCE_OF_FEATURE_MAP_INDEX);
}

/**
* Identifier of Source Feature.
*/
public static final short LINK_SOURCE_FEATURE_ID = 118;

/**
* Index of Source Feature.
*/
public static final byte LINK_SOURCE_FEATURE_INDEX = 6;

/**
* Factory type of Source Feature.
*/
static final byte LINK_SOURCE_FEATURE_FACTORY_TYPE = 0;

// Destination Feature

/**
* Destination Feature
*/
public final boolean addDestinationFeature(MIRFeature feature)
{
	return addNNLink(LINK_DESTINATION_FEATURE_INDEX,LINK_DESTINATION_FEATURE_FACTORY_TYPE,MIRFeature.LINK_DESTINATION_OF_FEATURE_MAP_INDEX,LINK_DESTINATION_FEATURE_FACTORY_TYPE,feature);
}
/**
* Number of Destination Features
* @see #addDestinationFeature
*/
public final int getDestinationFeatureCount()
{
	if(links[LINK_DESTINATION_FEATURE_INDEX]==null) return 0;

	return ((MIRCollection)links[LINK_DESTINATION_FEATURE_INDEX]).size();
}
/**
* Boolean to check if a feature is present.
* @see #addDestinationFeature
*/
public final boolean containsDestinationFeature(MIRFeature feature)
{
	if(links[LINK_DESTINATION_FEATURE_INDEX]==null) return false;

	return ((MIRCollection)links[LINK_DESTINATION_FEATURE_INDEX]).contains(feature);
}
/**
* Get a feature.
* @see #addDestinationFeature
*/
public final MIRFeature getDestinationFeature(String iuid)
{
	if(links[LINK_DESTINATION_FEATURE_INDEX]==null) return null;

	return (MIRFeature)((MIRCollection)links[LINK_DESTINATION_FEATURE_INDEX]).get(iuid);
}

/**
* Get a read-only MIRIterator on all the Destination Feature.
* @see #addDestinationFeature
*/
public final MIRIterator getDestinationFeatureIterator()
{
	if(links[LINK_DESTINATION_FEATURE_INDEX]==null) return new MIRNullIterator(null);
	return ((MIRCollection)links[LINK_DESTINATION_FEATURE_INDEX]).readOnlyIterator();
}

/**
* Remove a Destination Feature.
* @see #addDestinationFeature
*/
public final boolean removeDestinationFeature(MIRFeature feature)
{
	return removeNNLink(LINK_DESTINATION_FEATURE_INDEX,MIRFeature.LINK_DESTINATION_OF_FEATURE_MAP_INDEX,feature);
}
/**
* Remove all the Destination Feature.
* @see #addDestinationFeature
*/
public final void removeDestinationFeatures()
{
	if(links[LINK_DESTINATION_FEATURE_INDEX]!=null)
		removeAllNNLink(LINK_DESTINATION_FEATURE_INDEX,MIRFeature.LINK_DESTINATION_OF_FEATURE_MAP_INDEX);
}

/**
* Identifier of Destination Feature.
*/
public static final short LINK_DESTINATION_FEATURE_ID = 119;

/**
* Index of Destination Feature.
*/
public static final byte LINK_DESTINATION_FEATURE_INDEX = 7;

/**
* Factory type of Destination Feature.
*/
static final byte LINK_DESTINATION_FEATURE_FACTORY_TYPE = 0;


// factory
public short getElementType()
{
	return 78;
}

public void setFrom(MIRObject from)
{
	super.setFrom(from);
	// From must be a MIRFeatureMap, or the cast throws; only attributes are copied at this level.
	aOperation = ((MIRFeatureMap)from).aOperation;
	aOperationDescription = ((MIRFeatureMap)from).aOperationDescription;
	aPosition = ((MIRFeatureMap)from).aPosition;
	aMappingType = ((MIRFeatureMap)from).aMappingType;
}
/**
* Compares the attributes of this class and the inherited ones.
*/
public final boolean finalEquals(MIRFeatureMap o)
{
	if (o == null) { return false; }
	// Both strings are non-null: the setters and readObject store "" in place of null.
	return
		aOperation.equals(o.aOperation) &&
		aOperationDescription.equals(o.aOperationDescription) &&
		aPosition == o.aPosition &&
		aMappingType == o.aMappingType &&
		super.finalEquals(o);
}
/**
* False for objects that are not feature maps.
*/
public boolean equals(Object o)
{
	// A null argument gives false through finalEquals; a non-feature-map gives false through the
	// caught cast.
	try	{ return finalEquals((MIRFeatureMap)o); }
	catch(ClassCastException ex) {}
	return false;
}


// MIRFeatureMap::ByPosition
public static class ByPosition extends MIRTree
{
/**
* Empty collection.
*/
public ByPosition()
{
}
/**
* Copy constructor.
*/
public ByPosition(ByPosition o)
{
	super(o);
}
/**
* Build the ByPosition collection from a collection of elements.
*/
public ByPosition(Collection list)
{
	this();
	for(Object o : list)
		add(o);
}
/**
* Returns a copy of this collection.
*/
public Object clone()
{
	return new MIRFeatureMap.ByPosition(this);
}
/**
* @see MIRTree#compare
*/
public int compare(Object o1,Object o2)
{
	// Shorts widened to int cannot overflow; position is the first key.
	int res = ((MIRFeatureMap)o1).getPosition()-((MIRFeatureMap)o2).getPosition();
	if(res != 0)	return res;

	// Element type is the second key, and 43 always sorts last: for 43 against 78, res is -35, but
	// 1 is returned.
	res = ((MIRFeatureMap)o1).getElementType()-((MIRFeatureMap)o2).getElementType();
	if(res != 0)
	{
		// element type 43 sorts after the others
		if(((MIRFeatureMap)o1).getElementType()==43)
			return 1;
		if(((MIRFeatureMap)o2).getElementType()==43)
			return -1;
		return res;
	}
	
	// Name and then UUID break the remaining ties, so distinct maps are never equal.
	res = ((MIRFeatureMap)o1).getName().compareTo(((MIRFeatureMap)o2).getName());
	if(res != 0)	return res;

	return (((MIRObject)o1).getUUID() < ((MIRObject)o2).getUUID() ? -1 : (((MIRObject)o1).getUUID() == ((MIRObject)o2).getUUID() ? 0 : 1));
}
/**
* @see MIRTree#compareToKey
*/
public int compareToKey(Object o1,Object k2)
{
	// The key matches on position only, narrowed by shortValue.
	return ((MIRFeatureMap)o1).getPosition()-((Number)k2).shortValue();
}
}

// Static part

protected static MIRMetaClass metaClass =
	new MIRMetaClass(MIRMappingObject.metaClass,(short)78,false,4,4);

static
{
	new MIRMetaAttribute(metaClass,ATTR_OPERATION_INDEX,ATTR_OPERATION_ID,"Operation",true,"java.lang.String",null);
	new MIRMetaAttribute(metaClass,ATTR_OPERATION_DESCRIPTION_INDEX,ATTR_OPERATION_DESCRIPTION_ID,"OperationDescription",true,"java.lang.String",null);
	new MIRMetaAttribute(metaClass,ATTR_POSITION_INDEX,ATTR_POSITION_ID,"Position",true,"java.lang.Short",null);
	// Mapping type is the only attribute registered with a value class, MIRMappingType.
	new MIRMetaAttribute(metaClass,ATTR_MAPPING_TYPE_INDEX,ATTR_MAPPING_TYPE_ID,"MappingType",true,"java.lang.Byte","MITI.sdk.MIRMappingType");
	new MIRMetaLink(metaClass,LINK_CLASSIFIER_MAP_INDEX,LINK_CLASSIFIER_MAP_ID,"",true,(byte)2,LINK_CLASSIFIER_MAP_FACTORY_TYPE,(short)76,(short)68);
	new MIRMetaLink(metaClass,LINK_EXPRESSION_INDEX,LINK_EXPRESSION_ID,"",true,(byte)3,LINK_EXPRESSION_FACTORY_TYPE,(short)112,(short)288);
	new MIRMetaLink(metaClass,LINK_SOURCE_FEATURE_INDEX,LINK_SOURCE_FEATURE_ID,"Source",false,(byte)0,LINK_SOURCE_FEATURE_FACTORY_TYPE,(short)77,MIRFeature.LINK_SOURCE_OF_FEATURE_MAP_ID);
	new MIRMetaLink(metaClass,LINK_DESTINATION_FEATURE_INDEX,LINK_DESTINATION_FEATURE_ID,"Destination",false,(byte)0,LINK_DESTINATION_FEATURE_FACTORY_TYPE,(short)77,MIRFeature.LINK_DESTINATION_OF_FEATURE_MAP_ID);
	// init must follow all the registrations above.
	metaClass.init();
}

public static MIRMetaClass staticGetMetaClass()
{
	return metaClass;
}

public MIRMetaClass getMetaClass()
{
	return metaClass;
}

public String getDisplayName()
{
	// With at least one destination feature, the display name comes from a destination feature;
	// otherwise the map's own name is used.
	if(1<=getDestinationFeatureCount())
		return getDestinationFeature(null).getName();
	return getName();
}

public void resolvePlaceholder(MIRObject placeHolder)
{
	super.resolvePlaceholder(placeHolder);
}

// serialization
private void writeObject(ObjectOutputStream s) throws IOException
{
	// The classifier map link is not written here, though readObject accepts it.
	writeString (s,ATTR_OPERATION_ID			,aOperation			);
	writeString (s,ATTR_OPERATION_DESCRIPTION_ID,aOperationDescription);
	writeShort(s,ATTR_POSITION_ID,aPosition);
	writeByte   (s,ATTR_MAPPING_TYPE_ID			,aMappingType		);
	writeURLink(s,LINK_EXPRESSION_ID,links[LINK_EXPRESSION_INDEX]);
	writeNPLink(s,LINK_SOURCE_FEATURE_ID			,(MIRCollection)links[LINK_SOURCE_FEATURE_INDEX			]);
	writeNPLink(s,LINK_DESTINATION_FEATURE_ID		,(MIRCollection)links[LINK_DESTINATION_FEATURE_INDEX	]);
	// -1 ends the record; readObject stops on it.
	s.writeShort(-1);
}

private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
{
	// Deserialization does not run the field initializers, so without this the strings would be
	// null when absent from the stream.
	aOperation = "";
	aOperationDescription = "";

	short id = s.readShort();
	while(id != -1)
	{
		byte valueType = s.readByte();
		try
		{
			// types 14 and 15 carry links, the others attribute values
			if(valueType != 14 && valueType != 15)
			{
				switch(id)
				{
					// Value type 12 reads as "" without calling readString.
					case ATTR_OPERATION_ID:			aOperation = (valueType==12 ? "" : readString(s,valueType)); break;
					case ATTR_OPERATION_DESCRIPTION_ID:aOperationDescription = (valueType==12 ? "" : readString(s,valueType)); break;
					// A value type of 2 keeps the default of 0; other values are narrowed to
					// short.
					case ATTR_POSITION_ID:			if(valueType==2) break; aPosition = (short)(int)readInteger(s,valueType); break;
					// A value type of 2 keeps the default of 0; other values are narrowed to byte.
					case ATTR_MAPPING_TYPE_ID:		if(valueType==2) break; aMappingType	= (byte)(int)readInteger(s,valueType); break;
					default:						readVoid(s,valueType);
				}
			}
			else
			{
				switch(id)
				{
					case LINK_CLASSIFIER_MAP_ID:	readUNLink(s,valueType,LINK_CLASSIFIER_MAP_INDEX,(byte)6,(byte)10); break;
					case LINK_SOURCE_FEATURE_ID:	readNNLink(s,valueType,LINK_SOURCE_FEATURE_INDEX,LINK_SOURCE_FEATURE_FACTORY_TYPE,MIRFeature.LINK_SOURCE_OF_FEATURE_MAP_INDEX,LINK_SOURCE_FEATURE_FACTORY_TYPE); break;
					case LINK_DESTINATION_FEATURE_ID:
													readNNLink(s,valueType,LINK_DESTINATION_FEATURE_INDEX,LINK_DESTINATION_FEATURE_FACTORY_TYPE,MIRFeature.LINK_DESTINATION_OF_FEATURE_MAP_INDEX,LINK_DESTINATION_FEATURE_FACTORY_TYPE); break;
					// One-to-one: both this slot and the expression's back reference are set.
					case LINK_EXPRESSION_ID:		readUULink(s,valueType,LINK_EXPRESSION_INDEX,MIRExpression.LINK_FEATURE_MAP_INDEX); break;
					default:						readVoid(s,valueType);
				}
			}
		}
		catch(ClassCastException ex) {}	// ignore
		// After a ClassCastException, the entry is dropped and reading goes on with the next id.
		id = s.readShort();
	}
	
}


}
