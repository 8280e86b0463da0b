package MITI.sdk;

import MITI.util.MIRCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Model object that applies one aggregation operator to a measure, optionally along one cube
 * dimension association.
 */
public class MIRAggregationRule extends MIRModelObject {

  /**
   * Attribute index 10 is the last of the 11 attribute slots, and link indices 11 and 12 are the
   * last of the 13 link slots. The counts must grow with any new slot.
   */
  public static final byte nbAttributes = 11;
  public static final byte nbLinks = 13;
  /**
   * The ID constants are keys in the serialized stream, and the INDEX constants are in-memory
   * slots. ID 0 is used by both the Rule attribute and the Measure link. readObject tells them
   * apart by valueType.
   */
  public static final short ATTR_RULE_ID = 0;
  public static final byte ATTR_RULE_INDEX = 10;

  /**
   * default constructor.
   */
  public MIRAggregationRule() {
    this.init();
  }

  /**
   * copy constructor.
   * @param source The object from which the initialisation will be copied.
   */
  public MIRAggregationRule(MIRAggregationRule source) {
    this.init();
    this.setFrom(source);
  }

  /**
   * creates new MIRAggregationRule and copies the content of <object> into
   * it.<br>
   * @return a copy of <object>
   */
  public Object clone() {
    return new MIRAggregationRule(this);
  }

  /**
   * Returns the type id of this class.<br>
   * @return The type ID.
   */
  public short getElementType() {
    // This must equal the type id 83 given to metaClass below.
    return 83;
  }

  /**
   * copy the content of <source> into this object.<br>
   * @param source The object from which the initialisation will be copied.
   */
  public void setFrom(MIRObject source) {
    super.setFrom(source);
    // The cast throws ClassCastException when source is not a MIRAggregationRule.
    aRule = ((MIRAggregationRule) source).aRule;
  }

  /**
   * returns true if <rule> "equals" this object.<br>
   * The difference with equals is that this method won't check 
   * that rule is instance of the same class.<br>
   * @param rule The source object
   * @return true if <rule> "equals" this object 
   */
  public final boolean finalEquals(MIRAggregationRule rule) {
    if (rule == null)
      return false;

    return aRule == rule.aRule && super.finalEquals(rule);
  }

  /**
   * returns true if <obj> "equals" this object.<br>
   * @param obj The source object
   * @return true if <obj> "equals" this object 
   */
  public boolean equals(Object obj) {
    try {
      // A null obj reaches finalEquals and yields false, and objects of other classes are mapped
      // to false. Subclass instances pass the cast.
      return finalEquals((MIRAggregationRule) obj);
    } catch (ClassCastException e) {
      return false;
    }
  }

  ////////////////////////
  //  Attributes        //
  ////////////////////////

  /**
   * The value of Rule attribute.
   */
  protected transient byte aRule = MIRAggregationOperatorType.SUM;

  /**
   * Value (as defined in MIRAggregationOperatorType) of the aggregation rule.
   * @param rule The new value.
   */
  public final void setRule(byte rule) {
    aRule = rule;
  }

  /**
   * Value (as defined in MIRAggregationOperatorType) of the aggregation rule.
   * @return The value of "Rule".
   */
  public final byte getRule() {
    return aRule;
  }

  ////////////////////////
  //  Links             //
  ////////////////////////

  static final byte LINK_MEASURE_FACTORY_TYPE = -1;
  public static final short LINK_MEASURE_ID = 0;
  public static final byte LINK_MEASURE_INDEX = 11;

  /**
   * Measure to which is applied aggregation.
   * @param measure The measure to be applied.
   * @return false if measure is null or this operation would lead to illegal topology, otherwise returned true.
   */
  public final boolean addMeasure(MIRMeasure measure) {
    // Slot 16 must match the reverse collection on MIRMeasure that removeMeasure updates.
    return addUNLink(LINK_MEASURE_INDEX, (byte) 16, (byte) 4, measure);
  }

  /**
   * Measure to which is applied aggregation.
   * @return First instance of MIRMeasure.
   */
  public final MIRMeasure getMeasure() {
    return (MIRMeasure) links[LINK_MEASURE_INDEX];
  }

  /**
   * remove from the link Measure
   * @return false if the removal would lead into creating an illegal topology, otherwise returned true.
   */
  public final boolean removeMeasure() {
    // This returns false only when no measure is set. Otherwise it first removes this rule from
    // the measure's slot-16 collection, then clears the forward slot, so both ends stay in step.
    if (links[LINK_MEASURE_INDEX] == null)
      return false;
    ((MIRCollection) ((MIRObject) links[LINK_MEASURE_INDEX]).links[16]).remove(this);
    links[LINK_MEASURE_INDEX] = null;
    return true;
  }

  static final byte LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE = -1;
  public static final short LINK_CUBE_DIMENSION_ASSOCIATION_ID = 1;
  public static final byte LINK_CUBE_DIMENSION_ASSOCIATION_INDEX = 12;

  /**
   * Link used to determine on which dimension the aggregation is applied.  Might be <null>.
   * @param cubeDimensionAssociation The cubeDimensionAssociation to be applied.
   * @return false if cubeDimensionAssociation is null or this operation would lead to illegal topology, otherwise returned true.
   */
  public final boolean addCubeDimensionAssociation(MIRCubeDimensionAssociation cubeDimensionAssociation) {
    // Slot 14 must match the reverse collection that removeCubeDimensionAssociation updates.
    return addUNLink(LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, (byte) 14,
        (byte) 0, cubeDimensionAssociation);
  }

  /**
   * Link used to determine on which dimension the aggregation is applied.  Might be <null>.
   * @return First instance of MIRCubeDimensionAssociation.
   */
  public final MIRCubeDimensionAssociation getCubeDimensionAssociation() {
    return (MIRCubeDimensionAssociation) links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX];
  }

  /**
   * remove from the link CubeDimensionAssociation
   * @return false if the removal would lead into creating an illegal topology, otherwise returned true.
   */
  public final boolean removeCubeDimensionAssociation() {
    if (links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] == null)
      return false;
    ((MIRCollection) ((MIRObject) links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX]).links[14])
        .remove(this);
    links[LINK_CUBE_DIMENSION_ASSOCIATION_INDEX] = null;
    return true;
  }

  ////////////////////////
  //  MetaClass         //
  ////////////////////////

  /**
   * Meta information for this class.
   */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRModelObject.metaClass, (short) 83, false, 1, 2);

  private static final long serialVersionUID = 8911830864055010883L;

  static {
    // the MetaAttribute "Rule" meta information for this class.
    new MIRMetaAttribute(metaClass, ATTR_RULE_INDEX, ATTR_RULE_ID,
        "Rule", true, "java.lang.Byte", "MITI.sdk.MIRAggregationOperatorType");
    // the MetaLink "Measure" meta information for this class.
    new MIRMetaLink(metaClass, LINK_MEASURE_INDEX, LINK_MEASURE_ID, "",
        true, (byte) 2, LINK_MEASURE_FACTORY_TYPE, (short) 97, (short) 168);
    // the MetaLink "CubeDimensionAssociation" meta information for this class.
    new MIRMetaLink(metaClass, LINK_CUBE_DIMENSION_ASSOCIATION_INDEX,
        LINK_CUBE_DIMENSION_ASSOCIATION_ID, "", true, (byte) 1,
        LINK_CUBE_DIMENSION_ASSOCIATION_FACTORY_TYPE, (short) 86, (short) 81);
    // init is called last, after every meta attribute and link of this class has been created.
    metaClass.init();
  }

  /**
   * Return the meta information for this class.
   * @return meta information for this class.
   */
  public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
  }

  /**
   * Return the meta information for this class.
   * @return meta information for this class.
   */
  public MIRMetaClass getMetaClass() {
    return metaClass;
  }

  public String getDisplayName() {
    MIRCubeDimensionAssociation association = this.getCubeDimensionAssociation();
    MIRMeasure measure = this.getMeasure();
    StringBuffer buff = new StringBuffer(50);
    // For example, SUM with measure "Sales" and association "Store" gives "Sum(Sales)_by_Store".
    // Without a measure the result is "Sum()", and without an association there is no suffix.
    buff.append(MIRAggregationOperatorType.toString(this.getRule()));
    buff.append("(" + (measure != null ? measure.getDisplayName() : "") + ")");
    if (association != null) {
      buff.append("_by_" + association.getFullName());
    }
    return buff.toString();
  }

  /**
   * Update this object's links with the objects from the source.
   * @param source The object partner from which the data is taken.
   */
  public void resolvePlaceholder(MIRObject source) {
    super.resolvePlaceholder(source);
  }

  ////////////////////////
  //  Serializing       //
  ////////////////////////

  /**
   * Write the object in an <code>ObjectOutputStream</code>.<br>
   * Methods <i>writeObject</i> and <i>readObject</i> are used to specify some serialization methods
   * @param stream The stream in which the object will be written.
   * @exception IOException raised by  ObjectOutputStream.
   */
  private void writeObject(ObjectOutputStream stream) throws IOException {
    // The stream is a sequence of (short id, byte valueType, value) entries ended by -1. Only the
    // Rule attribute is written here.
    writeByte(stream, ATTR_RULE_ID, aRule);
    stream.writeShort(-1);
  }

  /**
   * Read the object from an <code>ObjectInputStream</code>.<br>
   * Methods <i>writeObject</i> and <i>readObject</i> are used to specify some serialization methods
   * @param stream The stream from which the object will be read.
   * @exception IOException raised by  ObjectInputStream.
   * @exception ClassNotFoundException raised by	ObjectInputStream.
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    // Entries are read until the -1 terminator. Unknown ids go through readVoid, so extra entries
    // are skipped rather than rejected.
    short id = stream.readShort();
    while (id != -1) {
      byte valueType = stream.readByte();
      try {
        // Value types 15 and 14 mark link entries. Because ID 0 is shared, this test decides
        // between the Measure link and the Rule attribute.
        if (valueType == 15 || valueType == 14) {
          switch (id) {
            case LINK_MEASURE_ID:
              readUNLink(stream, valueType, LINK_MEASURE_INDEX, (byte) 16, (byte) 4);
              break;
            case LINK_CUBE_DIMENSION_ASSOCIATION_ID:
              readUNLink(stream, valueType, LINK_CUBE_DIMENSION_ASSOCIATION_INDEX, (byte) 14,
                  (byte) 0);
              break;
            default:
              readVoid(stream, valueType);
          }
        } else {
          switch (id) {
            case ATTR_RULE_ID:
              // A valueType of 2 leaves aRule at its current value.
              if (valueType == 2)
                break;
              // The value goes through int and is then narrowed to byte.
              aRule = (byte) (int) readInteger(stream, valueType);
              break;
            default:
              readVoid(stream, valueType);
          }
        }
      } catch (ClassCastException e) {
      }

      // A ClassCastException within one entry is swallowed, and reading goes on with the next id.
      id = stream.readShort();
    }
  }

}
