package MITI.sdk;

import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A type that stands for a class. It reports no data type, length, scale, bounds or type values,
 * and links to at most one MIRClass.
 */
public class MIRClassType extends MIRType {

  public static final byte nbAttributes = 10;
  /**
   * nbLinks is 19 because the highest link index used here is 18 (LINK_ASSOCIATED_CLASS_INDEX),
   * and 18 + 1 = 19.
   */
  public static final byte nbLinks = 19;

  /**
   * default constructor.
   */
  public MIRClassType() {
    this.init();
  }

  /**
   * copy constructor.
   * @param source The object from which the initialisation will be copied.
   */
  public MIRClassType(MIRClassType source) {
    this.init();
    this.setFrom(source);
  }

  /**
   * creates new MIRClassType and copies the content of <object> into it.<br>
   * @return a copy of <object>
   */
  public Object clone() {
    return new MIRClassType(this);
  }

  /**
   * Returns the type id of this class.<br>
   * @return The type ID.
   */
  public short getElementType() {
    // Type id 66 also appears in the meta class below, and the two must stay equal.
    return 66;
  }

  /**
   * returns true if <obj> "equals" this object.<br>
   * @param obj The source object
   * @return true if <obj> "equals" this object 
   */
  public boolean equals(Object obj) {
    try {
      // An argument of any other class raises ClassCastException, which is answered as false.
      return finalEquals((MIRClassType) obj);
    } catch (ClassCastException e) {
      return false;
    }
  }

  /**
   * A class type has no data type.
   * @return The value of "DataType".
   */
  public String getDataType() {
    // This getter and the ones below return fixed empty values ("" for text, 0 for numbers, false
    // for flags). They never reflect stored state.
    return "";
  }

  /**
   * A class type has no length.
   * @return The value of "Length".
   */
  public int getLength() {
    return 0;
  }

  /**
   * A class type has no scale.
   * @return The value of "Scale".
   */
  public int getScale() {
    return 0;
  }

  /**
   * A class type has no initial value.
   * @return The value of "InitialValue".
   */
  public String getInitialValue() {
    return "";
  }

  /**
   * A class type has no lower bound.
   * @return The value of "LowerBound".
   */
  public String getLowerBound() {
    return "";
  }

  /**
   * A class type has no upper bound.
   * @return The value of "UpperBound".
   */
  public String getUpperBound() {
    return "";
  }

  /**
   * A class type is not a user defined data type.
   * @return The value of "UserDefined".
   */
  public boolean getUserDefined() {
    return false;
  }

  /**
   * A class type has no user data type.
   * @return The value of "UserDataType".
   */
  public boolean getUserDataType() {
    return false;
  }

  /**
   * A class type has no native data type.
   * @return The value of "nativeDataType".
   */
  public String getNativeDataType() {
    return "";
  }

  /**
   * A class type has no native logical data type.
   * @return The value of "nativeLogicalDataType".
   */
  public String getNativeLogicalDataType() {
    return "";
  }

  ////////////////////////
  //  Links             //
  ////////////////////////

  static final byte LINK_ASSOCIATED_CLASS_FACTORY_TYPE = -1;
  /**
   * The ID (62) is the key under which this link is written to and matched in the stream. The
   * index (18) is its slot in links. Changing the ID stops existing streams from restoring the
   * link.
   */
  public static final short LINK_ASSOCIATED_CLASS_ID = 62;
  public static final byte LINK_ASSOCIATED_CLASS_INDEX = 18;

  /**
   * add a link to the class associatedClass
   * @param associatedClass The class this type stands for.
   * @return false if associatedClass is null or this operation would lead to illegal topology, otherwise returned true.
   */
  public final boolean addAssociatedClass(MIRClass associatedClass) {
    // The link is one-to-one. It is refused when this type already has a class, or when the
    // class's slot 21 already points to a type.
    if (links[LINK_ASSOCIATED_CLASS_INDEX] != null || associatedClass.links[21] != null)
      return false;
    // Both ends are set, so slot 18 here and slot 21 in the class always refer to each other.
    links[LINK_ASSOCIATED_CLASS_INDEX] = associatedClass;
    associatedClass.links[21] = this;
    return true;
  }

  /**
   * Instance of MIRClass to which this Class Type is related.
   * @return First instance of MIRClass.
   */
  public final MIRClass getAssociatedClass() {
    return (MIRClass) links[LINK_ASSOCIATED_CLASS_INDEX];
  }

  /**
   * remove from the link AssociatedClass
   * @return false if the removal would lead into creating an illegal topology, otherwise returned true.
   */
  public final boolean removeAssociatedClass() {
    // Returns false when no class is linked. Otherwise the back reference in the class is cleared
    // first, then this slot.
    if (links[LINK_ASSOCIATED_CLASS_INDEX] == null)
      return false;
    ((MIRObject) links[LINK_ASSOCIATED_CLASS_INDEX]).links[21] = null;
    links[LINK_ASSOCIATED_CLASS_INDEX] = null;
    return true;
  }

  /**
   * A class type has no type value.
   * @return 0
   */
  public int getTypeValueCount() {
    // A class type owns no type values. These methods always answer empty: count 0, contains
    // false, lookup null, and a new empty iterator or collection on each call.
    return 0;
  }

  /**
   * A class type has no type value.
   * @param value
   * @return false
   */
  public boolean containsTypeValue(MIRTypeValue value) {
    return false;
  }

  /**
   * A class type has no type value.
   * @param value The name of the searched Value.
   * @return null
   */
  public MIRTypeValue getTypeValue(String value) {
    return null;
  }

  /**
  * A class type has no type value.
  * @return MIRIterator : an empty iterator.
  */
  public MIRIterator getTypeValueIterator() {
    return new MIRNullIterator(null);
  }

  /**
   * A class type has no type value.
   * @return MIRTypeValue.ByPosition : an empty collection.<br>
   */
  public MIRTypeValue.ByPosition getTypeValueByPosition() {
    return new MIRTypeValue.ByPosition();
  }

  ////////////////////////
  //  MetaClass         //
  ////////////////////////

  /**
   * Meta information for this class.
   */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRType.metaClass, (short) 66, false, 0, 1);

  /**
   * This value is fixed. Changing it stops Java serialization from reading streams written with
   * the current value.
   */
  private static final long serialVersionUID = 8911830864055010866L;

  static {
    // the MetaLink "AssociatedClass" meta information for this class.
    new MIRMetaLink(metaClass, LINK_ASSOCIATED_CLASS_INDEX, LINK_ASSOCIATED_CLASS_ID,
        "Associated", true, (byte) 0, LINK_ASSOCIATED_CLASS_FACTORY_TYPE,
        (short) 13, (short) 51);
    // init runs after the AssociatedClass meta link has been built against metaClass.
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
    // Only the associated-class link is written, under id 62. The -1 that follows is the end
    // marker readObject stops on.
    writeURLink(stream, LINK_ASSOCIATED_CLASS_ID, links[LINK_ASSOCIATED_CLASS_INDEX]);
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
    short id = stream.readShort();
    // Reads (id, value type, value) entries until the -1 end marker. Unknown ids are skipped
    // through readVoid.
    while (id != -1) {
      byte valueType = stream.readByte();
      // A ClassCastException drops the current entry only, and reading goes on with the next id.
      try {
        if (valueType == 15 || valueType == 14) {
          switch (id) {
            // A link entry with id 62 restores slot 18 here and slot 21 on the class side.
            case LINK_ASSOCIATED_CLASS_ID:
              readUULink(stream, valueType, LINK_ASSOCIATED_CLASS_INDEX, (byte) 21);
              break;
            default:
              readVoid(stream, valueType);
          }
        } else {
          // A class type has no attribute values of its own, so every attribute entry is skipped.
          switch (id) {
            default:
              readVoid(stream, valueType);
          }
        }
      } catch (ClassCastException e) {
      }

      id = stream.readShort();
    }
  }

}
