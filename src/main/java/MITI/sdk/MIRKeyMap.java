package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;

/**
* MIRKeyMap <BR>
* Represents a mapping of a list of MIRModelObject into a MIRKey object.
* The objects in the source list are either MIRAttribute or MIRKey.
* Typically, they represent a list of MIRAttribute or a list of MIRForeignKey.
*/

public class MIRKeyMap extends MIRFeatureMap
{
  /**
  * The number of fields in this class, including inherited fields.
  */
  public final static byte nbAttributes = 9;

  /**
  * The number of links in this class, including inherited links.
  */
  public final static byte nbLinks = 12;

  /**
  * Constructs a new instance of MIRKeyMap.
  */
  public MIRKeyMap() {
    super();
    init();
  }

  /**
  * Constructs a new instance copying the <I>master</I> object.
  */
  public MIRKeyMap(MIRKeyMap master) {
    // init must run before setFrom so the links array exists when the master's values are copied.
    super();
    init();
    setFrom(master);
  }

  /**
  * Clones the object.
  */
  public Object clone() {
    return new MIRKeyMap(this);
  }

  /**
  * Returns the base type of this class.
  */
  public short getElementType() {
    // 43 is the same type code the metaclass is built with and that the child and parent links
    // point to.
    return 43;
  }

  /**
  * Compares this key map with another object. <BR>
  * Objects that are not key maps are never equal.
  */
  public boolean equals(Object master) {
    // A non-key-map argument throws ClassCastException on the cast, which is answered with false.
    try {
      return finalEquals((MIRKeyMap)master);
    } catch (ClassCastException e) {
      return false;
    }
  }

  //----- Destination key ----------------------------------------------------

  /**
  * Adds a destination key to the key map. <BR>
  * @return true if the key was successfully attached, false otherwise.
  */
  public final boolean addDestinationKey(MIRKey key) {
    // Reverse index 13 and factory type 4 belong to the key side. They must stay the same as in
    // removeDestinationKey and readObject.
    return addUNLink(LINK_DESTINATION_KEY_INDEX, (byte)13,
          (byte)4, key);
  }

  /**
  * Returns the destination key of the map. <BR>
  * @return the destination key.
  */
  public final MIRKey getDestinationKey() {
    return (MIRKey)(links[LINK_DESTINATION_KEY_INDEX]);
  }

  /**
  * Removes the destination key of the map, if one was attached. <BR>
  * @return true if the operation was successful.
  */
  public final boolean removeDestinationKey() {
    // Clears this map from the key's reverse collection at index 13 before dropping the forward
    // link. That keeps both sides consistent.
    if (links[LINK_DESTINATION_KEY_INDEX] == null) return false;
    ((MIRCollection)((MIRObject)links[LINK_DESTINATION_KEY_INDEX]).
          links[13]).remove(this);
    links[LINK_DESTINATION_KEY_INDEX] = null;
    return true;
  }
  
  /**
  * The id of the link to the destination key of the key map.
  */
  public final static short LINK_DESTINATION_KEY_ID = (short)157;

  /**
  * The index of the link to the destination key of the key map.
  */
  public static final byte LINK_DESTINATION_KEY_INDEX = 8;

  /**
  * The factory type of the destination key of the key map.
  */
  static final byte LINK_DESTINATION_KEY_FACTORY_TYPE = -1;

  //----- Children key maps --------------------------------------------------

  /**
  * Adds a child key map to this key map. <BR>
  * @return true if the key map was successfully attached.
  */
  public final boolean addChildKeyMap(MIRKeyMap keyMap) {
    // Child and parent links are two sides of one pair. Adding a child also records this map as
    // that child's parent.
    return addNNLink(LINK_CHILD_KEY_MAP_INDEX, LINK_CHILD_KEY_MAP_FACTORY_TYPE,
          MIRKeyMap.LINK_PARENT_KEY_MAP_INDEX,
          MIRKeyMap.LINK_PARENT_KEY_MAP_FACTORY_TYPE, keyMap);
  }

  /**
  * Returns the number of child key maps controlled by this mapping. <BR>
  * @return the number of child key maps controlled by this mapping.
  */
  public final int getChildKeyMapCount() {
    // The link collection stays null until the first link is added, so the accessors treat null as
    // empty.
    if (links[LINK_CHILD_KEY_MAP_INDEX] == null) return 0;
    return ((MIRCollection)links[LINK_CHILD_KEY_MAP_INDEX]).size();
  }

  /**
  * Checks if the key map is attached to the supplied child key map. <BR>
  * @return true if the key map contains the child in its list of children.
  * @see MIRKeyMap#getChildKeyMapCount
  */
  public final boolean containsChildKeyMap(MIRKeyMap keyMap) {
    if (links[LINK_CHILD_KEY_MAP_INDEX] == null) return false;
    return ((MIRCollection)links[LINK_CHILD_KEY_MAP_INDEX]).contains(keyMap);
  }

  /**
  * Gets a child key map by name. <BR>
  * @return the child key map or null.
  */
  public final MIRKeyMap getChildKeyMap(String keyMapName) {
    if (links[LINK_CHILD_KEY_MAP_INDEX] == null) return null;
    return ((MIRKeyMap)((MIRCollection)links[LINK_CHILD_KEY_MAP_INDEX]).
          get(keyMapName));
  }

  /**
  * Returns an iterator on the child key maps of the key map. <BR>
  * The iterator is read only.
  * @return an iterator on the child key maps of the key map.
  */
  public final MIRIterator getChildKeyMapIterator() {
    // Returns an empty iterator rather than null when there are no children.
    if (links[LINK_CHILD_KEY_MAP_INDEX] == null) return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_CHILD_KEY_MAP_INDEX]).readOnlyIterator();
  }

  /**
  * Removes the key map from the list of children key maps. <BR>
  * @return true if the key map was removed.
  * @see MIRKeyMap#getChildKeyMapIterator()
  */
  public final boolean removeChildKeyMap(MIRKeyMap keyMap) {
    return removeNNLink(LINK_CHILD_KEY_MAP_INDEX,
          MIRKeyMap.LINK_PARENT_KEY_MAP_INDEX, keyMap);
  }

  /**
  * Removes all child key maps of this key map. <BR>
  * @see MIRKeyMap#removeChildKeyMap
  */
  public final void removeChildKeyMaps() {
    if (links[LINK_CHILD_KEY_MAP_INDEX] == null) return;
    removeAllNNLink(LINK_CHILD_KEY_MAP_INDEX,
          MIRKeyMap.LINK_PARENT_KEY_MAP_INDEX);
  }
  
  /**
  * The id of the link to the child key maps of the MIRKeyMap.
  */
  public final static short LINK_CHILD_KEY_MAP_ID = (short)158;

  /**
  * The index of the link to the child key maps of the MIRKeyMap.
  */
  public static final byte LINK_CHILD_KEY_MAP_INDEX = 9;

  /**
  * The factory type of the link to the child key maps of the MIRKeyMap.
  */
  static final byte LINK_CHILD_KEY_MAP_FACTORY_TYPE = 4;
  
  //----- Parent key map -----------------------------------------------------

  /**
  * Adds a parent key map. <BR>
  * @return true if the parent key map was attached.
  */
  public final boolean addParentKeyMap(MIRKeyMap parentKeyMap) {
    // Mirror of addChildKeyMap: the parent gets this map as a child.
    return addNNLink(LINK_PARENT_KEY_MAP_INDEX, LINK_PARENT_KEY_MAP_FACTORY_TYPE,
          MIRKeyMap.LINK_CHILD_KEY_MAP_INDEX,
          MIRKeyMap.LINK_CHILD_KEY_MAP_FACTORY_TYPE, parentKeyMap);
  }

  /**
  * Returns the number of parent key map assigned to this key map. <BR>
  * @see MIRKeyMap#addParentKeyMap
  * @return the number of parent key map assigned to this key map.
  */
  public final int getParentKeyMapCount() {
    if (links[LINK_PARENT_KEY_MAP_INDEX] == null) return 0;
    return ((MIRCollection)links[LINK_PARENT_KEY_MAP_INDEX]).size();
  }

  /**
  * Checks if the supplied key map is listed as a parent key map. <BR>
  * @return true if the key map contains the parent key map in its list of key maps.
  * @see MIRKeyMap#getParentKeyMapCount
  */
  public final boolean containsParentKeyMap(MIRKeyMap keyMap) {
    if (links[LINK_PARENT_KEY_MAP_INDEX] == null) return false;
    return ((MIRCollection)links[LINK_PARENT_KEY_MAP_INDEX]).contains(keyMap);
  }

  /**
  * Gets a parent key map by name. <BR>
  * @return the parent key map or null.
  */
  public final MIRKeyMap getParentKeyMap(String keyMapName) {
    if (links[LINK_PARENT_KEY_MAP_INDEX] == null) return null;
    return ((MIRKeyMap)((MIRCollection)links[LINK_PARENT_KEY_MAP_INDEX]).
          get(keyMapName));
  }

  /**
  * Returns an iterator on the parent key maps of the key map. <BR>
  * The iterator is read only.
  * @return an iterator on the parent key map of the key map.
  */
  public final MIRIterator getParentKeyMapIterator() {
    if (links[LINK_PARENT_KEY_MAP_INDEX] == null) return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_PARENT_KEY_MAP_INDEX]).readOnlyIterator();
  }

  /**
  * Removes the key map from the list of parent key maps. <BR>
  * @see MIRKeyMap#getParentKeyMapIterator
  * @return true if the key map was removed.
  */
  public final boolean removeParentKeyMap(MIRKeyMap keyMap) {
    return removeNNLink(LINK_PARENT_KEY_MAP_INDEX,
          MIRKeyMap.LINK_CHILD_KEY_MAP_INDEX, keyMap);
  }

  /**
  * Removes all parent key maps of this key map. <BR>
  * @see MIRKeyMap#removeParentKeyMap
  */
  public final void removeParentKeyMaps() {
    if (links[LINK_PARENT_KEY_MAP_INDEX] == null) return;
    removeAllNNLink(LINK_PARENT_KEY_MAP_INDEX,
          MIRKeyMap.LINK_CHILD_KEY_MAP_INDEX);
  }
  
  /**
  * The id of the link to the parent key map.
  */
  public final static short LINK_PARENT_KEY_MAP_ID = (short)159;

  /**
  * The index of the link to the parent key map.
  */
  public static final byte LINK_PARENT_KEY_MAP_INDEX = 10;

  /**
  * The factory type of the link to the parent key map.
  */
  static final byte LINK_PARENT_KEY_MAP_FACTORY_TYPE = 4;
  
  //------ Source objects

  /**
  * Adds a source object to this mapping. <BR>
  * @return true if the object was successfully attached.
  */
  public final boolean addSourceModelObject(MIRModelObject modelObject) {
    // Reverse index 5 on the source object must stay the same in the remove methods and in
    // readObject.
    return addNNLink(LINK_SOURCE_MODEL_OBJECT_INDEX, LINK_SOURCE_MODEL_OBJECT_FACTORY_TYPE,
          (byte)5,
          (byte)4, modelObject);
  }

  /**
  * Returns the number of source objects assigned to this mapping. <BR>
  * @return the number of source objects assigned to this mapping.
  */
  public final int getSourceModelObjectCount() {
    if (links[LINK_SOURCE_MODEL_OBJECT_INDEX] == null) return 0;
    return ((MIRCollection)links[LINK_SOURCE_MODEL_OBJECT_INDEX]).size();
  }

  /**
  * Checks if the supplied object is a source object of the mapping. <BR>
  * @return true if the object is listed among the source objects of the mapping.
  * @see MIRKeyMap#getSourceModelObjectCount
  */
  public final boolean containsSourceModelObject(MIRModelObject modelObject) {
    if (links[LINK_SOURCE_MODEL_OBJECT_INDEX] == null) return false;
    return ((MIRCollection)links[LINK_SOURCE_MODEL_OBJECT_INDEX]).
          contains(modelObject);
  }

  /**
  * Gets a source object by name. <BR>
  * @return the source object or null.
  */
  public final MIRModelObject getSourceModelObject(String objectName) {
    if (links[LINK_SOURCE_MODEL_OBJECT_INDEX] == null) return null;
    return ((MIRModelObject)((MIRCollection)links[LINK_SOURCE_MODEL_OBJECT_INDEX]).
          get(objectName));
  }

  /**
  * Returns an iterator on the source objects involved in the mapping. <BR>
  * The iterator is read only.
  * @return an iterator on the source objects involved in the mapping.
  */
  public final MIRIterator getSourceModelObjectIterator() {
    if (links[LINK_SOURCE_MODEL_OBJECT_INDEX] == null) return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_SOURCE_MODEL_OBJECT_INDEX]).readOnlyIterator();
  }

  /**
  * Removes the source object from the mapping. <BR>
  * @see MIRKeyMap#getSourceModelObjectIterator
  * @return true if the object was removed.
  */
  public final boolean removeSourceModelObject(MIRModelObject modelObject) {
    return removeNNLink(LINK_SOURCE_MODEL_OBJECT_INDEX,
          (byte)5, modelObject);
  }

  /**
  * Removes all source objects of this mapping. <BR>
  * @see MIRKeyMap#removeSourceModelObject
  */
  public final void removeSourceModelObjects() {
    if (links[LINK_SOURCE_MODEL_OBJECT_INDEX] == null) return;
    removeAllNNLink(LINK_SOURCE_MODEL_OBJECT_INDEX,
          (byte)5);
  }
  
  /**
  * The id of the link to the source objects involved in the mapping.
  */
  public final static short LINK_SOURCE_MODEL_OBJECT_ID = (short)160;

  /**
  * The index of the link to the source objects involved in the mapping.
  */
  public static final byte LINK_SOURCE_MODEL_OBJECT_INDEX = 11;

  /**
  * The factory type of the link to the source objects involved in the mapping.
  */
  static final byte LINK_SOURCE_MODEL_OBJECT_FACTORY_TYPE = 4;

  //------ Validation

  boolean validateClass(int flags, Log log) {
    // Inherited checks run first, and their result is kept in noError.
    boolean noError = super.validateClass(flags, log);
    
    // Both missing-source and missing-destination errors are reported before returning, so one run
    // lists both.
    if (getSourceModelObjectCount() == 0) {
      MIRValidation.addError(log, this, "valid.KM_MISSING_SOURCE_MODEL_OBJECT");
      noError = false;
    }
    
    MIRKey destKey = getDestinationKey();
    if (destKey == null) {
      MIRValidation.addError(log, this, "valid.KM_MISSING_DESTINATION_KEY");
      noError = false;
    }
    
    // Deep checks run only with flag bit 2 set and after the basic checks pass. That guarantees
    // destKey is non-null below.
    if (((flags & 2) != 0) && noError) {
      MIRClassMap clsMap = (MIRClassMap)getClassifierMap();
      MIRClass destCls = (clsMap != null) ? 
            (MIRClass)clsMap.getDestinationClassifier(null) : null;
            
      // Source checks need a destination class and at least one source classifier. Without them,
      // validation fails without a specific error.
      if ((destCls != null) && (clsMap.getSourceClassifierCount() > 0)) {
        // The destination key must belong to the class map's destination class.
        if (destKey.getAssociatedClass() != destCls) {
          MIRValidation.addError(log,
                new MIRDefaultLink(this, LINK_DESTINATION_KEY_ID, destKey),
                "valid.CM_INVALID_DESTINATION_KEY", destKey);
          noError = false;
        } else {
          MIRIterator it = destKey.getAttributeIterator();
          while (it.hasNext()) {
            MIRAttribute att = (MIRAttribute)it.next();
            if (att.getType().getDataType().equals("undefined")) {
              MIRValidation.addError(log, 
                    new MIRDefaultLink(this, LINK_DESTINATION_KEY_ID, destKey),
                    "valid.KM_INVALID_DESTINATION_KEY_TYPE", destKey, att);
              noError = false;
            }
          }
        }
        
        // attributes maps the names of directly listed source attributes to the attribute.
        // previous maps every source attribute, including those reached through a source key, to
        // the object it first came through.
        HashMap attributes = new HashMap();
        HashMap previous = new HashMap();
        for (MIRIterator it = getSourceModelObjectIterator(); it.hasNext(); ) {
          Object obj = it.next();
          if (obj instanceof MIRKey) {
            MIRKey key = (MIRKey)obj;
            MIRClass cls = key.getAssociatedClass();
            // A source key must belong to one of the class map's source classifiers.
            if ((cls == null) || (!clsMap.containsSourceClassifier(cls))) {
              MIRValidation.addError(log, 
                    new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, (MIRObject)obj),
                    "valid.CM_INVALID_SOURCE_KEY", obj);
              noError = false;
            } else {
              MIRIterator keyIt = key.getAttributeIterator();
              while (keyIt.hasNext()) {
                MIRAttribute att = (MIRAttribute)keyIt.next();
                if (att.getType().getDataType().equals("undefined")) {
                  MIRValidation.addError(log, 
                        new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, key),
                        "valid.KM_INVALID_SOURCE_KEY_TYPE", key, att);
                  noError = false;
                } else if (previous.containsKey(att)) {
                  MIRValidation.addError(log, 
                        new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, key),
                        "valid.KM_DUPLICATE_SOURCE_KEY_ATTRIBUTE", att, key);
                  MIRObject via = (MIRObject)previous.get(att);
                  MIRValidation.addError(log, 
                        new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, via),
                        "valid.KM_PREVIOUS_SOURCE_ATTRIBUTE_VIA", via);
                  noError = false;
                } else {
                  previous.put(att, key);
                }
              }
            }
          } else if (obj instanceof MIRAttribute) {
            MIRAttribute att = (MIRAttribute)obj;
            MIRClass cls = (MIRClass)att.getClassifier();
            if ((cls == null) || (!clsMap.containsSourceClassifier(cls))) {
              MIRValidation.addError(log, 
                    new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, att),
                    "valid.CM_INVALID_SOURCE_ATTRIBUTE", att);
              noError = false;
            } else if (att.getType().getDataType().equals("undefined")) {
              MIRValidation.addError(log, 
                    new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, att),
                    "valid.KM_INVALID_SOURCE_ATTRIBUTE_TYPE", att);
              noError = false;
            } else if (previous.containsKey(att)) {
              MIRValidation.addError(log, 
                    new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, att),
                    "valid.KM_DUPLICATE_SOURCE_ATTRIBUTE", att);
              MIRObject via = (MIRObject)previous.get(att);
              MIRValidation.addError(log, 
                    new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, via),
                    "valid.KM_PREVIOUS_SOURCE_ATTRIBUTE_VIA", via);
              noError = false;
            } else {
              // A name clash is checked only among directly listed attributes. Attributes reached
              // through keys are not registered by name.
              previous.put(att, att);
              if (attributes.containsKey(att.getName())) {
                MIRValidation.addError(log, 
                      new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, att),
                      "valid.KM_DUPLICATE_SOURCE_ATTRIBUTE_NAME", att);
                // Switches to the earlier attribute with this name, so the second error points at
                // it.
                att = (MIRAttribute)attributes.get(att.getName());
                MIRValidation.addError(log, 
                      new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, att),
                      "valid.KM_PREVIOUS_SOURCE_ATTRIBUTE_NAME");
                noError = false;
              } else {
                attributes.put(att.getName(), att);
              }
            }
          } else {
            // Sources other than keys and attributes are always errors.
            MIRValidation.addError(log, 
                  new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, (MIRObject)obj),
                  "valid.KM_INVALID_SOURCE_MODEL_OBJECT", obj);
            noError = false;
          }
        }
      } else {
        noError = false;
      }

      // With a foreign key as destination, every parent must map a primary key. Its destination
      // key must match destKey directly, through the candidate key, or through a chain of foreign
      // keys.
      if (destKey instanceof MIRForeignKey) {
        // The destination key is a foreign key,
        // The parent key map must be a primary key map.

        MIRKeyMap primary = null;
        MIRIterator parentIt = getParentKeyMapIterator();
        // A foreign-key destination requires at least one parent key map.
        if (!parentIt.hasNext()) {
          MIRValidation.addError(log, this, "valid.KM_MISSING_PRIMARY_KEY_MAP");
          noError = false;
        }
        
        while (parentIt.hasNext()) {
          primary = (MIRKeyMap)parentIt.next();
          MIRObject errorContext = primary;
          MIRKey parentDestinationKey = primary.getDestinationKey();
          if (parentDestinationKey instanceof MIRForeignKey) {
            errorContext = updateContextMessage(log, errorContext, 
                  "valid.KM_PKM_INCONSISTENCY");
            MIRValidation.addError(log, 
                  new MIRDefaultLink(this, LINK_PARENT_KEY_MAP_ID, primary),
                  "valid.KM_PKM_NOT_PRIMARY");
            noError = false;
          } else if (validateKeyMatch(destKey, primary, false) == null) {
            errorContext = updateContextMessage(log, errorContext, 
                  "valid.KM_PKM_INCONSISTENCY");
            MIRValidation.addError(log, 
                  new MIRDefaultLink(this, LINK_DESTINATION_KEY_ID, parentDestinationKey),
                  "valid.KM_PKM_DESTINATION_KEY_MISMATCH", destKey, parentDestinationKey);
            noError = false;
          } else {
            // Maps each matched parent-side object to the source of this map that matched it. A
            // second source matching the same parent object is reported with both sources.
            HashMap sources = new HashMap();
            for (MIRIterator it = getSourceModelObjectIterator(); 
                  it.hasNext(); ) {
              MIRModelObject mObj = (MIRModelObject)it.next();
              MIRObject mapped = null;
              if (mObj instanceof MIRAttribute) {
                // The destination key is a foreign key,
                // the source model objects are attributes, and 
                // there is a parent key map.
                
                MIRIterator pit = primary.getSourceModelObjectIterator();
                // After setKey with the attribute's name, the first attribute the iterator yields
                // is taken as its counterpart in the parent. Keys yielded under that name are
                // skipped.
                pit.setKey(mObj.getName(), true);
                while (pit.hasNext()) {
                  Object tObj = pit.next();
                  if (tObj instanceof MIRAttribute) {
                    mapped = (MIRAttribute)tObj;
                    break;
                  }
                }
                if (mapped == null) {
                  errorContext = updateContextMessage(log, errorContext, 
                        "valid.KM_PKM_INCONSISTENCY");
                  MIRValidation.addError(log, 
                        new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, mObj),
                        "valid.KM_PKM_SOURCE_ATTRIBUTE_MISMATCH", mObj);
                  noError = false;
                } else {
                  MIRAttribute att1 = (MIRAttribute)mObj;
                  MIRType type1 = att1.getType();
                  MIRAttribute att2 = (MIRAttribute)mapped;
                  MIRType type2 = att2.getType();
                  // && binds tighter than ||. So a pair is a mismatch when the data types differ,
                  // unless the parent attribute is AUTOINCREMENT and this one is SQL_INTEGER. It
                  // is also a mismatch whenever length or scale differ. For example, an
                  // AUTOINCREMENT parent with length 10 and scale 0 matches an SQL_INTEGER
                  // attribute with length 10 and scale 0, but not one with length 9.
                  if ((type2.getDataType() != type1.getDataType()) &&
                        (!type2.getDataType().equals("AUTOINCREMENT") ||
                        (!type1.getDataType().equals("SQL_INTEGER"))) ||
                        (type2.getLength() != type1.getLength()) ||
                        (type2.getScale() != type1.getScale())) {
                    errorContext = updateContextMessage(log, errorContext, 
                          "valid.KM_PKM_INCONSISTENCY");
                    MIRValidation.addError(log, 
                          new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, att1),
                          "valid.KM_PKM_SOURCE_ATTRIBUTE_TYPE_MISMATCH", att1);
                    MIRValidation.addError(log, 
                          new MIRDefaultLink(primary, LINK_SOURCE_MODEL_OBJECT_ID, att2),
                          "valid.KM_PKM_PARENT_SOURCE_ATTRIBUTE_TYPE_MISMATCH", att2);
                    noError = false;
                  }
                }
              } else if (mObj instanceof MIRForeignKey) {
                // The destination key is a foreign key,
                // the source model objects are foreign keys, and 
                // there is a parent key map.

                mapped = validateKeyMatch((MIRKey)mObj, primary, true);
                if (mapped == null) {
                  errorContext = updateContextMessage(log, errorContext, 
                        "valid.KM_PKM_INCONSISTENCY");
                  MIRValidation.addError(log, 
                        new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, mObj),
                        "valid.KM_PKM_SOURCE_FOREIGN_KEY_MISMATCH", mObj);
                  noError = false;
                }
              } else if (!primary.containsSourceModelObject(mObj)) {
                errorContext = updateContextMessage(log, errorContext, 
                      "valid.KM_PKM_INCONSISTENCY");
                MIRValidation.addError(log, 
                      new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, mObj),
                      "valid.KM_PKM_SOURCE_KEY_MISMATCH", mObj);
                noError = false;
              } else {
                mapped = mObj;
              }
              if (mapped != null) {
                if (sources.containsKey(mapped)) {
                  errorContext = updateContextMessage(log, errorContext, 
                        "valid.KM_PKM_INCONSISTENCY");
                  MIRValidation.addError(log, 
                        new MIRDefaultLink(primary, LINK_SOURCE_MODEL_OBJECT_ID, mapped),
                        "valid.KM_PKM_DUPLICATE_MATCH", mapped);
                  MIRValidation.addError(log, 
                        new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, mObj),
                        "valid.KM_PKM_MATCH_VIA", mObj);
                  mObj = (MIRModelObject)sources.get(mapped);
                  MIRValidation.addError(log, 
                        new MIRDefaultLink(this, LINK_SOURCE_MODEL_OBJECT_ID, mObj),
                        "valid.KM_PKM_MATCH_VIA", mObj);
                  noError = false;
                } else {
                  sources.put(mapped, mObj);
                }
              }
            }
            // Every parent source must be matched exactly once. For example, if the parent has 3
            // sources and only 2 were matched, the one left over is reported as missing.
            if (sources.size() != primary.getSourceModelObjectCount()) {
              // Report a missing source.
              errorContext = updateContextMessage(log, errorContext, 
                    "valid.KM_PKM_INCONSISTENCY");
              for (MIRIterator it = primary.getSourceModelObjectIterator(); 
                    it.hasNext(); ) {
                Object mObj = it.next();
                if (!sources.containsKey(mObj)) {
                  MIRValidation.addError(log, 
                        new MIRDefaultLink(primary, LINK_SOURCE_MODEL_OBJECT_ID, 
                        (MIRObject)mObj),
                        "valid.KM_PKM_MISSING_SOURCE_FOR", mObj);
                }
              }
              noError = false;
            }
          }
          
          // This is checked only while noError is still true. Any earlier error, from this parent
          // or from an earlier check, suppresses the ordering report. The parent's class map must
          // have a lower position than this one's, unless both key maps share the same class map.
          MIRClassMap primaryClassMap = 
              (MIRClassMap)primary.getClassifierMap();
          // The class map of the primary key map must come
          // before the class map of this key map.
          if ((noError) && (primaryClassMap != null) &&
                (primaryClassMap != clsMap) &&
                (primaryClassMap.getPosition() >= clsMap.getPosition())) {
            errorContext = updateContextMessage(log, errorContext, 
                  "valid.KM_PKM_INCONSISTENCY");
            MIRValidation.addError(log, 
                  new MIRDefaultLink(this, LINK_PARENT_KEY_MAP_ID, primary),
                  "valid.CM_AFTER_CM", primary, clsMap);
            MIRValidation.addError(log, primaryClassMap, "valid.CM_BEFORE_CM");
            noError = false;
          }
        }
      } else {
        // The destination key is not a foreign key.

        if ((getPosition() != 0) && 
              (clsMap.getMovementType() == 0)) {
          MIRValidation.addMessage(log, this, 
                (byte)2, "valid.KM_PKM_POSITION_IGNORED");
        }
        
        // More than one parent key map is accepted only when the class map's movement type is 1 or
        // 2.
        if ((getParentKeyMapCount() > 1)
              && (((MIRClassMap)getClassifierMap()).getMovementType() 
              != 2)
              && (((MIRClassMap)getClassifierMap()).getMovementType()
              != 1)) {
          MIRValidation.addError(log, this, "valid.KM_TOO_MANY_PRIMARY_KEY_MAP");
          noError = false;
        }

        MIRKeyMap primary = null;
        MIRIterator parentIt = getParentKeyMapIterator();
        while (parentIt.hasNext()) {
          primary = (MIRKeyMap)parentIt.next();
          MIRObject errorContext = primary;
          
          MIRKey parentDestinationKey = primary.getDestinationKey();
          if (parentDestinationKey instanceof MIRForeignKey) {
            errorContext = updateContextMessage(log, errorContext, 
                  "valid.KM_PKM_INCONSISTENCY");
            MIRValidation.addError(log, 
                  new MIRDefaultLink(this, LINK_PARENT_KEY_MAP_ID, primary),
                  "valid.KM_PKM_NOT_PRIMARY");
            noError = false;
          } else if (destKey != parentDestinationKey) {
            errorContext = updateContextMessage(log, errorContext, 
                  "valid.KM_PKM_INCONSISTENCY");
            MIRValidation.addError(log, 
                  new MIRDefaultLink(this, LINK_DESTINATION_KEY_ID, parentDestinationKey),
                  "valid.KM_PKM_DESTINATION_KEY_MISMATCH", destKey, parentDestinationKey);
            noError = false;
          } else {
            // Collects the sources that the parent also lists, so parent sources not covered by
            // this map can be found below.
            HashSet sources = new HashSet();
            for (MIRIterator it = getSourceModelObjectIterator(); it.hasNext(); ) {
              MIRModelObject sourceObj = (MIRModelObject)it.next();
              if (!primary.containsSourceModelObject(sourceObj)) {
                errorContext = updateContextMessage(log, errorContext, 
                      "valid.KM_PKM_INCONSISTENCY");
                MIRValidation.addError(log, 
                      new MIRDefaultLink(this, LINK_DESTINATION_KEY_ID, sourceObj),
                      (sourceObj instanceof MIRAttribute) ?
                      "valid.KM_PKM_SOURCE_ATTRIBUTE_MISMATCH" :
                      "valid.KM_PKM_SOURCE_KEY_MISMATCH", sourceObj);
                noError = false;
              } else {
                sources.add(sourceObj);
              }
            }
            // A size difference means some parent sources are not among this map's sources, and
            // each of them is reported.
            if (sources.size() != primary.getSourceModelObjectCount()) {
              // Report a missing source.
              errorContext = updateContextMessage(log, errorContext, 
                    "valid.KM_PKM_INCONSISTENCY");
              for (MIRIterator it = primary.getSourceModelObjectIterator(); 
                    it.hasNext(); ) {
                Object mObj = it.next();
                if (!sources.contains(mObj)) {
                  MIRValidation.addError(log, 
                        new MIRDefaultLink(primary, LINK_SOURCE_MODEL_OBJECT_ID, 
                        (MIRObject)mObj),
                        "valid.KM_PKM_MISSING_SOURCE_FOR", mObj);
                }
              }
              noError = false;
            }
          }
          
          MIRClassMap primaryClassMap = 
              (MIRClassMap)primary.getClassifierMap();
          // The class map of the primary key map must come
          // before the class map of this key map.
          if ((noError) && (primaryClassMap != null) &&
                (primaryClassMap != clsMap) &&
                (primaryClassMap.getPosition() >= clsMap.getPosition())) {
            errorContext = updateContextMessage(log, errorContext, 
                  "valid.KM_PKM_INCONSISTENCY");
            MIRValidation.addError(log, 
                  new MIRDefaultLink(this, LINK_PARENT_KEY_MAP_ID, primary),
                  "valid.CM_AFTER_CM", primary, clsMap);
            MIRValidation.addError(log, primaryClassMap, "valid.CM_BEFORE_CM");
            noError = false;
          }
        }
      }
    }
    return noError;
  }
  
  /**
  * Checks if an identifier associated with the source objects or destination object
  * of the key map matches the given identifier. Handles identifier chains
  * if they exist. <BR>
  */
  private MIRKey validateKeyMatch(MIRKey key, MIRKeyMap keyMap, 
        boolean sourceIdentifier) {
    // Tries the key itself first: as one of the map's source objects when sourceIdentifier is
    // true, otherwise as its destination key.
    if (sourceIdentifier) {
      if (keyMap.containsSourceModelObject(key)) return key;
    } else {
      if (key == keyMap.getDestinationKey()) return key;
    }
    MIRKey mappedKey = null;
    MIRKey tKey;
    // A foreign key is next tried through its candidate key. Every other key is searched as it is.
    if (key instanceof MIRForeignKey) {
      tKey = ((MIRForeignKey)key).getCandidateKey();
      if (sourceIdentifier) {
        if (keyMap.containsSourceModelObject(tKey)) return tKey;
      } else {
        if (tKey == keyMap.getDestinationKey()) return tKey;
      }
    } else {
      tKey = key;
    }
    
    // Looks for foreign keys reachable from tKey's attribute that have the same attribute count
    // and contain all of tKey's attributes. Each one is tried recursively, and the first match
    // found is returned. For example, with tKey on (a, b), a foreign key on (a, b) is followed,
    // but one on (a, b, c) or on (a) is skipped.
    for (MIRIterator it = tKey.getAttribute(null).getKeyIterator(); 
          it.hasNext(); ) {
      MIRKey otherKey = (MIRKey)it.next();
      if ((otherKey instanceof MIRForeignKey) 
            && (otherKey.getAttributeCount() == tKey.getAttributeCount())) {
        boolean match = true;
        for (MIRIterator kit = tKey.getAttributeIterator(); 
              kit.hasNext(); ) {
          if (!otherKey.containsAttribute(
                (MIRAttribute)kit.next())) {
            match = false;
            break;
          }
        }
        if (match) {
          mappedKey = validateKeyMatch(otherKey, keyMap, sourceIdentifier);
          if (mappedKey != null) return mappedKey;
        }
      }
    }
    // null means no direct, candidate or chained key matched. Callers report a mismatch on null.
    return null;
  }
  
  /**
  * Reports the error context, if any. <BR>
  * Always returns null, so that later calls with the result report nothing.
  */
  private MIRObject updateContextMessage(Log results, 
        MIRObject errorContext, String message) {
    if (errorContext != null) {
      MIRValidation.addError(results, 
            new MIRDefaultLink(this, LINK_PARENT_KEY_MAP_ID, 
            errorContext),
            message, errorContext);
    }
    // Callers store the result back into their error context, so the parent key map is reported
    // once, before its first error. Each parent loop resets the context to the parent, so each
    // parent gets its own single header.
    return null;
  }

  //------ Class data

  protected static MIRMetaClass metaClass = new MIRMetaClass(
        MIRFeatureMap.metaClass,
        (short)43, false, 0, 4);

  static {
    // The four links use indexes 8 to 11, so nbLinks of 12 leaves indexes 0 to 7 for inherited
    // links.
    new MIRMetaLink(metaClass, LINK_DESTINATION_KEY_INDEX, 
          LINK_DESTINATION_KEY_ID, "Destination", true,
          (byte)0,
          LINK_DESTINATION_KEY_FACTORY_TYPE,
          (short)20, (short)154);
    new MIRMetaLink(metaClass, LINK_CHILD_KEY_MAP_INDEX, 
          LINK_CHILD_KEY_MAP_ID, "Child", false,
          (byte)1,
          LINK_CHILD_KEY_MAP_FACTORY_TYPE,
          (short)43, LINK_PARENT_KEY_MAP_ID);
    new MIRMetaLink(metaClass, LINK_PARENT_KEY_MAP_INDEX, 
          LINK_PARENT_KEY_MAP_ID, "Parent", false,
          (byte)0,
          LINK_PARENT_KEY_MAP_FACTORY_TYPE,
          (short)43, LINK_CHILD_KEY_MAP_ID);
    new MIRMetaLink(metaClass, LINK_SOURCE_MODEL_OBJECT_INDEX, 
          LINK_SOURCE_MODEL_OBJECT_ID, "Source", false,
          (byte)0,
          LINK_SOURCE_MODEL_OBJECT_FACTORY_TYPE,
          (short)59, (short)185);
    // Runs after all four links are registered on the metaclass.
    metaClass.init();
  }

  /**
  * Obtains the metaclass of this class.
  */
  public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
  }

  /**
  * Obtains the metaclass of the object.
  */
  public MIRMetaClass getMetaClass() {
    return metaClass;
  }

  //------ Reserved

  /**
  * For internal use only.
  */
  public void resolvePlaceholder(MIRObject placeholder) {
    super.resolvePlaceholder(placeholder);
  }
  
  /**
   * Changing this value makes streams written with the current value unreadable.
   */
  private static final long serialVersionUID = 8911830864055010843L;
  
  /**
   * Writes the destination, parent and source links, then -1 as the end marker that readObject
   * stops on. Child key maps are not written here; readObject still accepts their id when it is
   * present.
   */
  private void writeObject(ObjectOutputStream out) 
        throws IOException {
    writeUPLink(out, LINK_DESTINATION_KEY_ID, (MIRKey)links[LINK_DESTINATION_KEY_INDEX]);
    writeNRLink(out, LINK_PARENT_KEY_MAP_ID, (MIRCollection)links[LINK_PARENT_KEY_MAP_INDEX]);
    writeNPLink(out, LINK_SOURCE_MODEL_OBJECT_ID, (MIRCollection)links[LINK_SOURCE_MODEL_OBJECT_INDEX]);
    out.writeShort(-1);
  }

  /**
   * Reads (link id, value type) pairs until the id -1 that writeObject puts at the end. Only value
   * types 14 and 15 are read as links. Unknown ids and any other value type go to readVoid, so the
   * loop can go on to the next id.
   */
  private void readObject(ObjectInputStream in) 
        throws IOException, ClassNotFoundException {
    short id = in.readShort();
    byte valueType;
    while (id != -1) {
      valueType = in.readByte();
      // A link whose object has an unexpected class is dropped, and reading goes on with the next
      // id.
      try {
        if ((valueType == 14) || (valueType == 15)) {
          switch (id) {
          case LINK_DESTINATION_KEY_ID:
            // The reverse index 13 and factory type 4 must stay the same as in addDestinationKey
            // and removeDestinationKey.
            readUNLink(in, valueType, LINK_DESTINATION_KEY_INDEX, (byte)13,
                  (byte)4);
            break;
          case LINK_CHILD_KEY_MAP_ID:
            readNNLink(in, valueType, LINK_CHILD_KEY_MAP_INDEX, 
                  LINK_CHILD_KEY_MAP_FACTORY_TYPE, 
                  LINK_PARENT_KEY_MAP_INDEX, LINK_PARENT_KEY_MAP_FACTORY_TYPE);
            break;
          case LINK_PARENT_KEY_MAP_ID:
            readNNLink(in, valueType, LINK_PARENT_KEY_MAP_INDEX, 
                  LINK_PARENT_KEY_MAP_FACTORY_TYPE, 
                  LINK_CHILD_KEY_MAP_INDEX, LINK_CHILD_KEY_MAP_FACTORY_TYPE);
            break;
          case LINK_SOURCE_MODEL_OBJECT_ID:
            readNNLink(in, valueType, LINK_SOURCE_MODEL_OBJECT_INDEX, 
                  LINK_SOURCE_MODEL_OBJECT_FACTORY_TYPE, 
                  (byte)5, (byte)4);
            break;
          default:
            readVoid(in, valueType);
          }
        } else {
          readVoid(in, valueType);
        }
      } catch (ClassCastException e) {
        // A link of an unexpected type is skipped.
      }
      id = in.readShort();
    }
  }
}
