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
// MIRFeature :
/**
Feature
 * <UL><LI> Abstract </LI> </UL>
<BR>
 * @see MITI.sdk.MIRModelObject
*/
public abstract class MIRFeature extends MIRModelObject
{
	private static final long serialVersionUID = 8911830864055010877L;

/**
* Number of attributes in MIRFeature.
*/
public static final byte nbAttributes = 11;

/**
* Number of links in MIRFeature.
*/
public static final byte nbLinks = 16;


// Position

/**
* Position, of type short, can be used to order the Feature in a list.
*/
public final void setPosition(short aPosition)
{
	// Any short is accepted unchecked, negatives included; ByPosition sorts by this value.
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
public static final short ATTR_POSITION_ID = 66;

/**
* Index of Position.
*/
public static final byte ATTR_POSITION_INDEX = 10;

/**
* Data member :
Position, of type short, can be used to order the Feature in a list.
*/
protected transient short aPosition = 0;


// Type

/**
* Type
*/
public final boolean addType(MIRType type)
{
	// 16 is the index of the link back to the features in the type
	return addUNLink(LINK_TYPE_INDEX,(byte)16,(byte)0,type);
}
/**
* Type
* @see #addType
*/
public final MIRType getType()
{
	// Null when no type is linked.
	return (MIRType)links[LINK_TYPE_INDEX];
}
/**
* Type
* @see #addType
*/
public final boolean removeType()
{
	// With no type linked, nothing changes and false is returned.
	if(links[LINK_TYPE_INDEX]==null)
		return false;
	((MIRCollection)((MIRObject)links[LINK_TYPE_INDEX]).links[MIRType.LINK_FEATURE_INDEX]).remove(this);

	// This feature is taken out of the type's feature collection before its own slot is cleared,
	// so both sides stay in step.
	links[LINK_TYPE_INDEX] = null;
	return true;
}

/**
* Identifier of Type.
*/
public static final short LINK_TYPE_ID = 114;

/**
* Index of Type.
*/
public static final byte LINK_TYPE_INDEX = 11;

/**
* Factory type of Type.
*/
static final byte LINK_TYPE_FACTORY_TYPE = -1;


// Classifier

/**
* Classifier
*/
public final boolean addClassifier(MIRClassifier classifier)
{
	// 15 is the index of the link back to the features in the classifier
	return addUNLink(LINK_CLASSIFIER_INDEX,(byte)15,(byte)1,classifier);
}
/**
* Classifier
* @see #addClassifier
*/
public final MIRClassifier getClassifier()
{
	return (MIRClassifier)links[LINK_CLASSIFIER_INDEX];
}
/**
* Classifier
* @see #addClassifier
*/
public final boolean removeClassifier()
{
	// 15 must match the back-link index that addClassifier passes, or the classifier keeps a stale
	// entry.
	if(links[LINK_CLASSIFIER_INDEX]==null)
		return false;
	((MIRCollection)((MIRObject)links[LINK_CLASSIFIER_INDEX]).links[15]).remove(this);

	links[LINK_CLASSIFIER_INDEX] = null;
	return true;
}

/**
* Identifier of Classifier.
*/
public static final short LINK_CLASSIFIER_ID = 115;

/**
* Index of Classifier.
*/
public static final byte LINK_CLASSIFIER_INDEX = 12;

/**
* Factory type of Classifier.
*/
static final byte LINK_CLASSIFIER_FACTORY_TYPE = -1;


// Source Of

/**
* Source Of
*/
public final boolean addSourceOfFeatureMap(MIRFeatureMap featureMap)
{
	// Many-to-many: the feature map records the reverse side in its LINK_SOURCE_FEATURE_INDEX
	// slot, and both sides use the same factory type.
	return addNNLink(LINK_SOURCE_OF_FEATURE_MAP_INDEX,LINK_SOURCE_OF_FEATURE_MAP_FACTORY_TYPE,MIRFeatureMap.LINK_SOURCE_FEATURE_INDEX,LINK_SOURCE_OF_FEATURE_MAP_FACTORY_TYPE,featureMap);
}
/**
* Number of Source Of
* @see #addSourceOfFeatureMap
*/
public final int getSourceOfFeatureMapCount()
{
	// The collection slot stays null until the first link is added, so null means zero links.
	if(links[LINK_SOURCE_OF_FEATURE_MAP_INDEX]==null)
		return 0;

	return ((MIRCollection)links[LINK_SOURCE_OF_FEATURE_MAP_INDEX]).size();
}
/**
* Boolean to check if a Source Of is present.
* @see #addSourceOfFeatureMap
*/
public final boolean containsSourceOfFeatureMap(MIRFeatureMap featureMap)
{
	if(links[LINK_SOURCE_OF_FEATURE_MAP_INDEX]==null)
		return false;

	return ((MIRCollection)links[LINK_SOURCE_OF_FEATURE_MAP_INDEX]).contains(featureMap);
}
/**
* Get a Source Of.
* @see #addSourceOfFeatureMap
*/
public final MIRFeatureMap getSourceOfFeatureMap(String iuid)
{
	if(links[LINK_SOURCE_OF_FEATURE_MAP_INDEX]==null)
		return null;

	return (MIRFeatureMap)((MIRCollection)links[LINK_SOURCE_OF_FEATURE_MAP_INDEX]).get(iuid);
}

/**
* Get a read-only MIRIterator on all the Source Of.
* @see #addSourceOfFeatureMap
*/
public final MIRIterator getSourceOfFeatureMapIterator()
{
	// An empty iterator stands in for the missing collection, so callers can loop without a null
	// check.
	if(links[LINK_SOURCE_OF_FEATURE_MAP_INDEX]==null)
		return new MIRNullIterator(null);
	return ((MIRCollection)links[LINK_SOURCE_OF_FEATURE_MAP_INDEX]).readOnlyIterator();
}

/**
* Remove a Source Of.
* @see #addSourceOfFeatureMap
*/
public final boolean removeSourceOfFeatureMap(MIRFeatureMap featureMap)
{
	return removeNNLink(LINK_SOURCE_OF_FEATURE_MAP_INDEX,MIRFeatureMap.LINK_SOURCE_FEATURE_INDEX,featureMap);
}
/**
* Remove all the Source Of.
* @see #addSourceOfFeatureMap
*/
public final void removeSourceOfFeatureMaps()
{
	if(links[LINK_SOURCE_OF_FEATURE_MAP_INDEX]!=null)
		removeAllNNLink(LINK_SOURCE_OF_FEATURE_MAP_INDEX,MIRFeatureMap.LINK_SOURCE_FEATURE_INDEX);
}

/**
* Identifier of Source Of.
*/
public static final short LINK_SOURCE_OF_FEATURE_MAP_ID = 112;

/**
* Index of Source Of.
*/
public static final byte LINK_SOURCE_OF_FEATURE_MAP_INDEX = 13;

/**
* Factory type of Source Of.
*/
static final byte LINK_SOURCE_OF_FEATURE_MAP_FACTORY_TYPE = 0;

// Destination Of

/**
* Destination Of
*/
public final boolean addDestinationOfFeatureMap(MIRFeatureMap featureMap)
{
	// Many-to-many: the feature map records the reverse side in its LINK_DESTINATION_FEATURE_INDEX
	// slot.
	return addNNLink(LINK_DESTINATION_OF_FEATURE_MAP_INDEX,LINK_DESTINATION_OF_FEATURE_MAP_FACTORY_TYPE,MIRFeatureMap.LINK_DESTINATION_FEATURE_INDEX,LINK_DESTINATION_OF_FEATURE_MAP_FACTORY_TYPE,featureMap);
}
/**
* Number of Destination Of
* @see #addDestinationOfFeatureMap
*/
public final int getDestinationOfFeatureMapCount()
{
	if(links[LINK_DESTINATION_OF_FEATURE_MAP_INDEX]==null)
		return 0;

	return ((MIRCollection)links[LINK_DESTINATION_OF_FEATURE_MAP_INDEX]).size();
}
/**
* Boolean to check if a Destination Of is present.
* @see #addDestinationOfFeatureMap
*/
public final boolean containsDestinationOfFeatureMap(MIRFeatureMap featureMap)
{
	if(links[LINK_DESTINATION_OF_FEATURE_MAP_INDEX]==null)
		return false;

	return ((MIRCollection)links[LINK_DESTINATION_OF_FEATURE_MAP_INDEX]).contains(featureMap);
}
/**
* Get a Destination Of.
* @see #addDestinationOfFeatureMap
*/
public final MIRFeatureMap getDestinationOfFeatureMap(String iuid)
{
	if(links[LINK_DESTINATION_OF_FEATURE_MAP_INDEX]==null)
		return null;

	return (MIRFeatureMap)((MIRCollection)links[LINK_DESTINATION_OF_FEATURE_MAP_INDEX]).get(iuid);
}

/**
* Get a read-only MIRIterator on all the Destination Of.
* @see #addDestinationOfFeatureMap
*/
public final MIRIterator getDestinationOfFeatureMapIterator()
{
	if(links[LINK_DESTINATION_OF_FEATURE_MAP_INDEX]==null)
		return new MIRNullIterator(null);
	return ((MIRCollection)links[LINK_DESTINATION_OF_FEATURE_MAP_INDEX]).readOnlyIterator();
}

/**
* Remove a Destination Of.
* @see #addDestinationOfFeatureMap
*/
public final boolean removeDestinationOfFeatureMap(MIRFeatureMap featureMap)
{
	return removeNNLink(LINK_DESTINATION_OF_FEATURE_MAP_INDEX,MIRFeatureMap.LINK_DESTINATION_FEATURE_INDEX,featureMap);
}
/**
* Remove all the Destination Of.
* @see #addDestinationOfFeatureMap
*/
public final void removeDestinationOfFeatureMaps()
{
	if(links[LINK_DESTINATION_OF_FEATURE_MAP_INDEX]!=null)
		removeAllNNLink(LINK_DESTINATION_OF_FEATURE_MAP_INDEX,MIRFeatureMap.LINK_DESTINATION_FEATURE_INDEX);
}

/**
* Identifier of Destination Of.
*/
public static final short LINK_DESTINATION_OF_FEATURE_MAP_ID = 113;

/**
* Index of Destination Of.
*/
public static final byte LINK_DESTINATION_OF_FEATURE_MAP_INDEX = 14;

/**
* Factory type of Destination Of.
*/
static final byte LINK_DESTINATION_OF_FEATURE_MAP_FACTORY_TYPE = 0;

// Source Of

/**
* Source Of
*/
public final boolean addSourceOfSQLViewAttribute(MIRSQLViewAttribute sqlViewAttribute)
{
	// the link is held by the SQL view attribute (its link 16)
	return sqlViewAttribute.addUNLink((byte)16,LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX,(byte)0,this);
}
/**
* Number of Source Of
* @see #addSourceOfSQLViewAttribute
*/
public final int getSourceOfSQLViewAttributeCount()
{
	if(links[LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX]==null)
		return 0;

	return ((MIRCollection)links[LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX]).size();
}
/**
* Boolean to check if a Source Of is present.
* @see #addSourceOfSQLViewAttribute
*/
public final boolean containsSourceOfSQLViewAttribute(MIRSQLViewAttribute sqlViewAttribute)
{
	if(links[LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX]==null)
		return false;

	return ((MIRCollection)links[LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX]).contains(sqlViewAttribute);
}
/**
* Get a Source Of.
* @see #addSourceOfSQLViewAttribute
*/
public final MIRSQLViewAttribute getSourceOfSQLViewAttribute(String iuid)
{
	if(links[LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX]==null)
		return null;

	return (MIRSQLViewAttribute)((MIRCollection)links[LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX]).get(iuid);
}

/**
* Get a read-only MIRIterator on all the Source Of.
* @see #addSourceOfSQLViewAttribute
*/
public final MIRIterator getSourceOfSQLViewAttributeIterator()
{
	if(links[LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX]==null)
		return new MIRNullIterator(null);
	return ((MIRCollection)links[LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX]).readOnlyIterator();
}

/**
* Remove a Source Of.
* @see #addSourceOfSQLViewAttribute
*/
public final boolean removeSourceOfSQLViewAttribute(MIRSQLViewAttribute sqlViewAttribute)
{
	// 16 is the SQL view attribute's link index that addSourceOfSQLViewAttribute uses; the two
	// must stay equal.
	return removeNULink(LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX,(byte)16,sqlViewAttribute);
}
/**
* Remove all the Source Of.
* @see #addSourceOfSQLViewAttribute
*/
public final void removeSourceOfSQLViewAttributes()
{
	if(links[LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX]!=null)
		removeAllNULink(LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX,(byte)16);
}

/**
* Identifier of Source Of.
*/
public static final short LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_ID = 116;

/**
* Index of Source Of.
*/
public static final byte LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX = 15;

/**
* Factory type of Source Of.
*/
static final byte LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_FACTORY_TYPE = 0;


// constructor
public MIRFeature()
{
	super();
	// init runs after the superclass constructor, so it sees the inherited state already set up.
	init();
}
/**
* Compares Position and the inherited attributes.
*/
public final boolean finalEquals(MIRFeature o)
{
	// Only the position and the inherited attributes are compared; links play no part in equality.
	if (o == null) { return false; }
	return
		aPosition == o.aPosition &&
		super.finalEquals(o);
}

// factory
public short getElementType()
{
	// 77 is the same element type given to the meta class below and named as the link target in
	// MIRFeatureMap.
	return 77;
}

public void setFrom(MIRObject from)
{
	super.setFrom(from);
	// From must be a MIRFeature, or the cast throws ClassCastException; only the position is
	// copied at this level.
	aPosition = ((MIRFeature)from).aPosition;
}


// MIRFeature::ByPosition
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
	// Input order does not matter; the tree orders elements as they are added.
	this();
	for(Object o : list)
		add(o);
}
/**
* Returns a copy of this collection.
*/
public Object clone()
{
	return new MIRFeature.ByPosition(this);
}
/**
* @see MIRTree#compare
*/
public int compare(Object o1,Object o2)
{
	// Shorts widened to int cannot overflow here; positions 3 and 5 give -2.
	int res = ((MIRFeature)o1).getPosition()-((MIRFeature)o2).getPosition();
	if(res != 0)	return res;

	// Name and then UUID break ties, so distinct features with the same position are still kept
	// apart.
	res = ((MIRFeature)o1).getName().compareTo(((MIRFeature)o2).getName());
	if(res != 0)	return res;

	// UUIDs are compared rather than subtracted, so the result cannot overflow.
	return (((MIRObject)o1).getUUID() < ((MIRObject)o2).getUUID() ? -1 : (((MIRObject)o1).getUUID() == ((MIRObject)o2).getUUID() ? 0 : 1));
}
/**
* @see MIRTree#compareToKey
*/
public int compareToKey(Object o1,Object k2)
{
	// The key matches on position only; shortValue narrows it, so an Integer 70000 compares as
	// 4464.
	return ((MIRFeature)o1).getPosition()-((Number)k2).shortValue();
}
}

// Static part

protected static MIRMetaClass metaClass =
	new MIRMetaClass(MIRModelObject.metaClass,(short)77,true,1,5);

/**
 * The metaClass field is declared above this block, so it is already built when this runs.
 */
static
{
	new MIRMetaAttribute(metaClass,ATTR_POSITION_INDEX,ATTR_POSITION_ID,"Position",true,"java.lang.Short",null);
	new MIRMetaLink(metaClass,LINK_TYPE_INDEX,LINK_TYPE_ID,"",true,(byte)0,LINK_TYPE_FACTORY_TYPE,(short)3,(short)252);
	new MIRMetaLink(metaClass,LINK_CLASSIFIER_INDEX,LINK_CLASSIFIER_ID,"",true,(byte)2,LINK_CLASSIFIER_FACTORY_TYPE,(short)75,(short)65);
	// The reverse id MIRFeatureMap.LINK_SOURCE_FEATURE_ID ties this link to its other side.
	new MIRMetaLink(metaClass,LINK_SOURCE_OF_FEATURE_MAP_INDEX,LINK_SOURCE_OF_FEATURE_MAP_ID,"SourceOf",false,(byte)1,LINK_SOURCE_OF_FEATURE_MAP_FACTORY_TYPE,(short)78,MIRFeatureMap.LINK_SOURCE_FEATURE_ID);
	new MIRMetaLink(metaClass,LINK_DESTINATION_OF_FEATURE_MAP_INDEX,LINK_DESTINATION_OF_FEATURE_MAP_ID,"DestinationOf",false,(byte)1,LINK_DESTINATION_OF_FEATURE_MAP_FACTORY_TYPE,(short)78,MIRFeatureMap.LINK_DESTINATION_FEATURE_ID);
	new MIRMetaLink(metaClass,LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX,LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_ID,"SourceOf",false,(byte)1,LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_FACTORY_TYPE,(short)26,(short)228);
	// init must follow all the attribute and link registrations above.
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

public void resolvePlaceholder(MIRObject placeHolder)
{
	super.resolvePlaceholder(placeHolder);
	
	// The placeholder must be a MIRFeature, or the cast throws.
	MIRFeature placeholderFeature = (MIRFeature)placeHolder;
	
	// move the feature maps of the placeholder onto this feature
	while(placeholderFeature.getSourceOfFeatureMapCount()!=0)
	{
		// A fresh iterator is taken on each pass because the removal below changes the collection;
		// the loop stops once the count is zero.
		MIRFeatureMap featureMap = (MIRFeatureMap)placeholderFeature.getSourceOfFeatureMapIterator().next();
		// The map leaves the placeholder before it joins this feature. Only feature maps move
		// here; type, classifier and SQL view links do not.
		placeholderFeature.removeSourceOfFeatureMap(featureMap);
		addSourceOfFeatureMap(featureMap);
	}
	while(placeholderFeature.getDestinationOfFeatureMapCount()!=0)
	{
		MIRFeatureMap featureMap = (MIRFeatureMap)placeholderFeature.getDestinationOfFeatureMapIterator().next();
		placeholderFeature.removeDestinationOfFeatureMap(featureMap);
		addDestinationOfFeatureMap(featureMap);
	}
}

// serialization
private void writeObject(ObjectOutputStream s) throws IOException
{
	// Only the position and the type link are written; readObject also accepts other ids.
	writeShort(s,ATTR_POSITION_ID,aPosition);
	writeURLink(s,LINK_TYPE_ID,links[LINK_TYPE_INDEX]);
	// -1 ends the record; readObject stops on it.
	s.writeShort(-1);
}

private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
{
	// The record is a list of id and value-type pairs ending with -1; unknown ids are skipped
	// through readVoid.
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
					// A value type of 2 leaves the position at its default of 0; other values are
					// narrowed to short.
					case ATTR_POSITION_ID:			if(valueType==2) break; aPosition = (short)(int)readInteger(s,valueType); break;
					default:						readVoid(s,valueType);
				}
			}
			else
			{
				switch(id)
				{
					// These indices match addType, so a read link is wired like one made in code.
					case LINK_TYPE_ID:				readUNLink(s,valueType,LINK_TYPE_INDEX,(byte)16,(byte)0); break;
					case LINK_CLASSIFIER_ID:		readUNLink(s,valueType,LINK_CLASSIFIER_INDEX,(byte)15,(byte)1); break;
					case LINK_SOURCE_OF_FEATURE_MAP_ID:
													readNNLink(s,valueType,LINK_SOURCE_OF_FEATURE_MAP_INDEX,LINK_SOURCE_OF_FEATURE_MAP_FACTORY_TYPE,MIRFeatureMap.LINK_SOURCE_FEATURE_INDEX,LINK_SOURCE_OF_FEATURE_MAP_FACTORY_TYPE); break;
					case LINK_DESTINATION_OF_FEATURE_MAP_ID:
													readNNLink(s,valueType,LINK_DESTINATION_OF_FEATURE_MAP_INDEX,LINK_DESTINATION_OF_FEATURE_MAP_FACTORY_TYPE,MIRFeatureMap.LINK_DESTINATION_FEATURE_INDEX,LINK_DESTINATION_OF_FEATURE_MAP_FACTORY_TYPE); break;
					case LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_ID:
													readNULink(s,valueType,LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_INDEX,LINK_SOURCE_OFSQL_VIEW_ATTRIBUTE_FACTORY_TYPE,(byte)16); break;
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
