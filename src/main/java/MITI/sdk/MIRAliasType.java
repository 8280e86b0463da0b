package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Type that stands for another type. Its property getters follow the AliasOf chain to the first
 * type that is not an alias.
 */
public class MIRAliasType extends MIRType {

  public static final byte nbAttributes = 10;
  /**
   * Link index 18 is the last of the 19 link slots.
   */
  public static final byte nbLinks = 19;

  /**
   * default constructor.
   */
  public MIRAliasType() {
    this.init();
  }

  /**
   * copy constructor.
   * @param source The object from which the initialisation will be copied.
   */
  public MIRAliasType(MIRAliasType source) {
    this.init();
    this.setFrom(source);
  }

  /**
   * creates new MIRAliasType and copies the content of <object> into it.<br>
   * @return a copy of <object>
   */
  public Object clone() {
    return new MIRAliasType(this);
  }

  /**
   * Returns the type id of this class.<br>
   * @return The type ID.
   */
  public short getElementType() {
    return 6;
  }

  /**
   * returns true if <obj> "equals" this object.<br>
   * @param obj The source object
   * @return true if <obj> "equals" this object 
   */
  public boolean equals(Object obj) {
    try {
      return finalEquals((MIRAliasType) obj);
    } catch (ClassCastException e) {
      return false;
    }
  }

  /**
   * Return the data type of this object.<br>
   * This results from a call to getAliasOfType().getDataType()
   * or the first non alias-type-valued include type if applicable.
   * @return The value of "DataType".
   */
  public String getDataType() {
    // The chain is followed until a type whose element type is not 6, the id of this class. For
    // example, A aliasing B aliasing an integer type returns the integer type's value. There is no
    // null check here, so the chain must be complete and free of cycles: a missing link throws
    // NullPointerException, and a cycle never returns.
    MIRAliasType chase = this;
    MIRType actual;
    do {
      actual = chase.getAliasOfType();
      if (actual.getElementType() != 6)
        return actual.getDataType();
      chase = (MIRAliasType) actual;
    } while (true);

  }

  /**
     * Return the length of this alias object.<br>
     * This results from a call to getAliasOfType().getLength()
     * or the first non alias-type-valued include type if applicable.
     * @return The value of "Length".
     */
  public int getLength() {
    // This walks the chain the same way as getDataType, with the same precondition.
    MIRAliasType chase = this;
    MIRType actual;
    do {
      actual = chase.getAliasOfType();
      if (actual.getElementType() != 6)
        return actual.getLength();
      chase = (MIRAliasType) actual;
    } while (true);
  }

  /**
  * Return the scale of this alias object.<br>
  * This results from a call to getAliasOfType().getScale()
  * or the first non alias-type-valued include type if applicable.
  * @return The value of "Scale".
  */
  public int getScale() {
    // This walks the chain the same way as getDataType, with the same precondition.
    MIRAliasType chase = this;
    MIRType actual;
    do {
      actual = chase.getAliasOfType();
      if (actual.getElementType() != 6)
        return actual.getScale();
      chase = (MIRAliasType) actual;
    } while (true);
  }

  /**
   * Return the initial value of this object.<br>
   * This results from a call to getAliasOfType().getInitialValue()
   * or the first non alias-type-valued include type if applicable.
   * @return The value of "InitialValue".
   */
  public String getInitialValue() {
    // This walks the chain the same way as getDataType, with the same precondition.
    MIRAliasType chase = this;
    MIRType actual;
    do {
      actual = chase.getAliasOfType();
      if (actual.getElementType() != 6)
        return actual.getInitialValue();
      chase = (MIRAliasType) actual;
    } while (true);
  }

  /**
   * Return the lower bound of this object.<br>
   * This results from a call to getAliasOfType().getLowerBound()
   * or the first non alias-type-valued include type if applicable.
   * @return The value of "LowerBound".
   */
  public String getLowerBound() {
    // This walks the chain the same way as getDataType, with the same precondition.
    MIRAliasType chase = this;
    MIRType actual;
    do {
      actual = chase.getAliasOfType();
      if (actual.getElementType() != 6)
        return actual.getLowerBound();
      chase = (MIRAliasType) actual;
    } while (true);
  }

  /**
   * Return the upper bound of this object.<br>
   * This results from a call to getAliasOfType().getUpperBound()
   * or the first non alias-type-valued include type if applicable.
   * @return The value of "UpperBound".
   */
  public String getUpperBound() {
    // This walks the chain the same way as getDataType, with the same precondition.
    MIRAliasType chase = this;
    MIRType actual;
    do {
      actual = chase.getAliasOfType();
      if (actual.getElementType() != 6)
        return actual.getUpperBound();
      chase = (MIRAliasType) actual;
    } while (true);
  }

  /**
   * Return the value of userDefined.<br>
   * This results from a call to getAliasOfType().getUserDefined()
   * or the first non alias-type-valued include type if applicable.
   * @return The value of "UserDefined".
   */
  public boolean getUserDefined() {
    // This walks the chain the same way as getDataType, with the same precondition.
    MIRAliasType chase = this;
    MIRType actual;
    do {
      actual = chase.getAliasOfType();
      if (actual.getElementType() != 6)
        return actual.getUserDefined();
      chase = (MIRAliasType) actual;
    } while (true);
  }

  /**
   * Return the value of userDataType.<br>
   * This results from a call to getAliasOfType().getUserDataType()
   * or the first non alias-type-valued include type if applicable.
   * @return The value of "UserDataType".
   */
  public boolean getUserDataType() {
    // This walks the chain the same way as getDataType, with the same precondition.
    MIRAliasType chase = this;
    MIRType actual;
    do {
      actual = chase.getAliasOfType();
      if (actual.getElementType() != 6)
        return actual.getUserDataType();
      chase = (MIRAliasType) actual;
    } while (true);
  }

  /**
   * Return the value of nativeDataType.<br>
   * This results from a call to getAliasOfType().getNativeDataType()
   * or the first non alias-type-valued include type if applicable.
   * @return The value of "nativeDataType".
   */
  public String getNativeDataType() {
    // This walks the chain the same way as getDataType, with the same precondition.
    MIRAliasType chase = this;
    MIRType actual;
    do {
      actual = chase.getAliasOfType();
      if (actual.getElementType() != 6)
        return actual.getNativeDataType();
      chase = (MIRAliasType) actual;
    } while (true);
  }

  /**
   * Return the value of nativeLogicalDataType.<br>
   * This results from a call to getAliasOfType().getNativeLogicalDataType()
   * or the first non alias-type-valued include type if applicable.
   * @return The value of "nativeLogicalDataType".
   */
  public String getNativeLogicalDataType() {
    // This walks the chain the same way as getDataType, with the same precondition.
    MIRAliasType chase = this;
    MIRType actual;
    do {
      actual = chase.getAliasOfType();
      if (actual.getElementType() != 6)
        return actual.getNativeLogicalDataType();
      chase = (MIRAliasType) actual;
    } while (true);
  }

  ////////////////////////
  //  Links             //
  ////////////////////////

  static final byte LINK_ALIAS_OF_TYPE_FACTORY_TYPE = -1;
  public static final short LINK_ALIAS_OF_TYPE_ID = 2;
  public static final byte LINK_ALIAS_OF_TYPE_INDEX = 18;

  /**
   * add a link to the model object aliasOfType
   * @param aliasOfType The type for the alias.
   * @return false if aliasOfType is null or this operation would lead to illegal topology, otherwise returned true.
   */
  public final boolean addAliasOfType(MIRType aliasOfType) {
    // Slot 15 must match the reverse collection on the target that removeAliasOfType updates.
    return addUNLink(LINK_ALIAS_OF_TYPE_INDEX, (byte) 15, (byte) 4, aliasOfType);
  }

  /**
   * Instance of MIRType to which this Alias Type is related.
   * (AliasType).
   * @return First instance of MIRType.
   */
  public final MIRType getAliasOfType() {
    return (MIRType) links[LINK_ALIAS_OF_TYPE_INDEX];
  }

  /**
   * remove from the link AliasOfType
   * @return false if the removal would lead into creating an illegal topology, otherwise returned true.
   */
  public final boolean removeAliasOfType() {
    // This returns false only when no target is set. Otherwise it first removes this alias from
    // the target's slot-15 collection, then clears the forward slot.
    if (links[LINK_ALIAS_OF_TYPE_INDEX] == null)
      return false;
    ((MIRCollection) ((MIRObject) links[LINK_ALIAS_OF_TYPE_INDEX]).links[15]).remove(this);
    links[LINK_ALIAS_OF_TYPE_INDEX] = null;
    return true;
  }

  /**
   * Redirects the call to the actual type
   * @return valueCount of getActualType
   */
  public int getTypeValueCount() {
    // getActualType returns null on a broken chain, so these redirects throw NullPointerException
    // in that case.
    return getActualType().getTypeValueCount();
  }

  /**
   * Redirects the call to the actual type
   * @param value
   * @return true if the container contains the specified value  
   */
  public boolean containsTypeValue(MIRTypeValue value) {
    return getActualType().containsTypeValue(value);
  }

  /**
   * Redirects the call to the actual type
   * @param value The name of the searched Value.
   * @return The specified value or null if not found.
   */
  public MIRTypeValue getTypeValue(String value) {
    return getActualType().getTypeValue(value);
  }

  /**
  * Redirects the call to the actual type
  * @return MIRIterator : an iterator for the type value container.
  */
  public MIRIterator getTypeValueIterator() {
    return getActualType().getTypeValueIterator();
  }

  /**
   * Redirects the call to the actual type
   * @return MIRTypeValue.ByPosition : an iterator for the type value container.<br>
   */
  public MIRTypeValue.ByPosition getTypeValueByPosition() {
    return getActualType().getTypeValueByPosition();
  }

  /**
   * Follows the alias chain to the first type that is not an alias.
   * @return that type, or null if the chain is broken.
   */
  public final MIRType getActualType() {
    MIRType chase = this, actual;

    do {
      // The cast relies on chase being either this or a type whose element type was 6.
      actual = ((MIRAliasType) chase).getAliasOfType();
      // A missing link ends the walk with null, but a cycle still loops forever.
      if (actual == null)
        return null;
      if (actual.getElementType() != 6)
        return actual;
      chase = actual;
    } while (true);
  }

  ////////////////////////
  //  Validation        //
  ////////////////////////

  /**
   * Validate this object : 
   * checks, in addition to the inherited validation, that the alias refers to a type.
   * @param flags The validation flags.
   * @param log The log to fill with the output.
   * @return true if the validation is OK according to the target level.
   */
  boolean validateClass(int flags, Log log) {
    // Only the direct AliasOf link is checked here, not the rest of the chain.
    boolean res = super.validateClass(flags, log);

    // Validation de la Reference
    if (getAliasOfType() == null) {
      MIRValidation.addError(log, this, "valid.ALIAS_OF_TYPE");
      res = false;
    }

    return res;
  }

  ////////////////////////
  //  MetaClass         //
  ////////////////////////

  /**
   * Meta information for this class.
   */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRType.metaClass, (short) 6, false, 0, 1);

  private static final long serialVersionUID = 8911830864055010806L;

  static {
    // the MetaLink "AliasOfType" meta information for this class.
    new MIRMetaLink(metaClass, LINK_ALIAS_OF_TYPE_INDEX, LINK_ALIAS_OF_TYPE_ID,
        "AliasOf", true, (byte) 1, LINK_ALIAS_OF_TYPE_FACTORY_TYPE,
        (short) 3, (short) 250);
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
    // Only the -1 terminator is written, although readObject accepts the AliasOf link under id 2.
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
    while (id != -1) {
      byte valueType = stream.readByte();
      try {
        // Value types 15 and 14 mark link entries, and only id 2 is read into a slot. Everything
        // else is skipped through readVoid.
        if (valueType == 15 || valueType == 14) {
          switch (id) {
            case LINK_ALIAS_OF_TYPE_ID:
              // The slot 18 and reverse slot 15 match those used by addAliasOfType.
              readUNLink(stream, valueType, LINK_ALIAS_OF_TYPE_INDEX, (byte) 15, (byte) 4);
              break;
            default:
              readVoid(stream, valueType);
          }
        } else {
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
