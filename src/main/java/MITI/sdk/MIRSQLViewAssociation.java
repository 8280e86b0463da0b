/*
 * Models a relationship from a source classifier to a destination SQL view entity, with a short
 * sequence attribute that starts at 1. Each end sits in the inherited links array at its own index
 * and is attached through addUNLink. Removing an end takes this association out of the collection
 * the other object keeps in its own links array, then clears the slot. validateClass reports an
 * error for each missing end, getDisplayName joins the two end names with an underscore, and
 * readObject restores both links and the sequence from id-tagged entries ended by -1.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;

public class MIRSQLViewAssociation extends MIRRelationship {
  public static final byte nbAttributes = 11;
  /**
   * 15 link slots cover indices 0 to 14, the last two being the destination and source links
   * declared below.
   */
  public static final byte nbLinks = 15;
  public static final short ATTR_SQL_TABLE_SEQUENCE_ID = 148;
  public static final byte ATTR_SQL_TABLE_SEQUENCE_INDEX = 10;
  public MIRSQLViewAssociation() {
    super();
    this.init();
  }
  public MIRSQLViewAssociation(MIRSQLViewAssociation from) {
    init();
    setFrom(from);
  }
  public Object clone() {
    return new MIRSQLViewAssociation(this);
  }
  public short getElementType() {
    return 27;
  }
  public void setFrom(MIRObject from) {
    super.setFrom(from);
    this.aSQLTableSequence = ((MIRSQLViewAssociation) from).aSQLTableSequence;
  }
  public final boolean finalEquals(MIRSQLViewAssociation other) {
    if (other == null) {
      return false;
    }
    return (this.aSQLTableSequence == other.aSQLTableSequence) && (super.finalEquals(other));
  }
  public boolean equals(Object other) {
    try {
      MIRSQLViewAssociation that = (MIRSQLViewAssociation) other;
      return finalEquals(that);
    } catch (ClassCastException e) {
      return false;
    }
  }
  protected transient short aSQLTableSequence = 1;
  static final byte LINK_DESTINATIONSQL_VIEW_ENTITY_FACTORY_TYPE = -1;
  public static final short LINK_DESTINATIONSQL_VIEW_ENTITY_ID = 226;
  public static final byte LINK_DESTINATIONSQL_VIEW_ENTITY_INDEX = 13;
  static final byte LINK_SOURCE_CLASSIFIER_FACTORY_TYPE = -1;
  public static final short LINK_SOURCE_CLASSIFIER_ID = 227;
  public static final byte LINK_SOURCE_CLASSIFIER_INDEX = 14;
  public final void setSQLTableSequence(short value) {
    this.aSQLTableSequence = value;
  }
  public final short getSQLTableSequence() {
    return this.aSQLTableSequence;
  }
  public final boolean addDestinationSQLViewEntity(MIRSQLViewEntity value) {
    // The 18 names the slot on the SQL view entity whose collection holds this association;
    // removeDestinationSQLViewEntity and readObject use the same slot.
    return addUNLink(LINK_DESTINATIONSQL_VIEW_ENTITY_INDEX, (byte)18, (byte)0, value);
  }
  public final MIRSQLViewEntity getDestinationSQLViewEntity() {
    return (MIRSQLViewEntity) links[LINK_DESTINATIONSQL_VIEW_ENTITY_INDEX];
  }
  public final boolean removeDestinationSQLViewEntity() {
    if (links[LINK_DESTINATIONSQL_VIEW_ENTITY_INDEX] == null) {
      return false;
    }
    ((MIRCollection)((MIRObject)links[LINK_DESTINATIONSQL_VIEW_ENTITY_INDEX]).links[18]).remove(this);
    // Cleared only after the association is removed from the entity's slot-18 collection above,
    // since the entity is reached through this slot.
    links[LINK_DESTINATIONSQL_VIEW_ENTITY_INDEX] = null;
    return true;
  }
  public final boolean addSourceClassifier(MIRClassifier value) {
    return addUNLink(LINK_SOURCE_CLASSIFIER_INDEX, (byte)16, (byte)0, value);
  }
  public final MIRClassifier getSourceClassifier() {
    return (MIRClassifier) links[LINK_SOURCE_CLASSIFIER_INDEX];
  }
  public final boolean removeSourceClassifier() {
    // Same steps as for the destination: the association leaves the classifier's slot-16
    // collection, then this slot is cleared.
    if (links[LINK_SOURCE_CLASSIFIER_INDEX] == null) {
      return false;
    }
    ((MIRCollection)((MIRObject)links[LINK_SOURCE_CLASSIFIER_INDEX]).links[16]).remove(this);
    links[LINK_SOURCE_CLASSIFIER_INDEX] = null;
    return true;
  }
  boolean validateClass(int flags, Log log) {
    boolean result = super.validateClass(flags, log);
    // Both ends are checked even after the first fails, so the log receives one error per missing
    // end and the result is false if either is absent.
    if (getSourceClassifier() == null) {
      MIRValidation.addError(log, this, "valid.SQL_ASSOC_TO_SOURCE");
      result = false;
    }
    if (getDestinationSQLViewEntity() == null) {
      MIRValidation.addError(log, this, "valid.SQL_ASSOC_TO_DESTINATION");
      result = false;
    }
    return result;
  }
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRRelationship.metaClass, (short) 27, false, 1, 2);
  static {
    new MIRMetaAttribute(metaClass, ATTR_SQL_TABLE_SEQUENCE_INDEX, ATTR_SQL_TABLE_SEQUENCE_ID, "SQLTableSequence", true, "java.lang.Short", null);
    new MIRMetaLink(metaClass, LINK_DESTINATIONSQL_VIEW_ENTITY_INDEX, LINK_DESTINATIONSQL_VIEW_ENTITY_ID, "Destination", true, (byte)1, LINK_DESTINATIONSQL_VIEW_ENTITY_FACTORY_TYPE, (short) 25, (short) 229);
    new MIRMetaLink(metaClass, LINK_SOURCE_CLASSIFIER_INDEX, LINK_SOURCE_CLASSIFIER_ID, "Source", true, (byte)1, LINK_SOURCE_CLASSIFIER_FACTORY_TYPE, (short) 75, (short) 66);
    metaClass.init();
  }
  public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
  }
  public MIRMetaClass getMetaClass() {
    return metaClass;
  }
  private static final long serialVersionUID = 8911830864055010827L;
  public String getDisplayName() {
        // A missing end contributes nothing, so a source named ORDERS with no destination gives
        // ORDERS_, and no ends at all gives _.
        StringBuffer sb = new StringBuffer(30);
        if (getSourceClassifier() != null) {
          sb.append(getSourceClassifier().getName());
        }
        sb.append("_");
        if (getDestinationSQLViewEntity() != null) {
          sb.append(getDestinationSQLViewEntity().getName());
        }
        return sb.toString();
  }
  public void resolvePlaceholder(MIRObject target) {
    super.resolvePlaceholder(target);
  }
  private void writeObject(ObjectOutputStream out) throws IOException {
    writeShort(out, ATTR_SQL_TABLE_SEQUENCE_ID, this.aSQLTableSequence);
    out.writeShort(-1);
  }
  private void readObject(ObjectInputStream in) throws IOException,
  ClassNotFoundException {
    // Reset to the default 1 so a stream without the sequence entry leaves it at 1, as a new
    // object starts.
    this.aSQLTableSequence = 1;
    short id;
    byte valueType;
    try {
      id = in.readShort();
      while (id != -1) {
        valueType = in.readByte();
        try {
          // value types 14 and 15 carry links, all others carry attributes
          if ((valueType == 14) || (valueType == 15)) {
            switch (id) {
            case LINK_DESTINATIONSQL_VIEW_ENTITY_ID:
              // Link entries are read through readUNLink with the same index and other-side slot
              // as the add methods.
              readUNLink(in, valueType, LINK_DESTINATIONSQL_VIEW_ENTITY_INDEX, (byte)18, (byte)0);
              break;
            case LINK_SOURCE_CLASSIFIER_ID:
              readUNLink(in, valueType, LINK_SOURCE_CLASSIFIER_INDEX, (byte)16, (byte)0);
              break;
            default:
              readVoid(in, valueType);
            }
          } else {
            switch (id) {
            case ATTR_SQL_TABLE_SEQUENCE_ID:
              if (valueType == 2){
                this.aSQLTableSequence = 0;
              }else{
                // The cast keeps the low 16 bits of the value read, so 70000 arrives as 4464; type
                // 2 instead sets 0 without reading.
                this.aSQLTableSequence = (short) readInteger(in, valueType);
                  }
              break;
            default:
              readVoid(in, valueType);
            }
          }
        } catch (ClassCastException e) {
        }
        id = in.readShort();
      }
    } catch (OptionalDataException e) {
      throw e;
    }
  }
}
