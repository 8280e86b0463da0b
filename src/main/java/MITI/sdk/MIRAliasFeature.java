package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Feature with no attributes or links of its own, identified by type id 102.
 */
public class MIRAliasFeature extends MIRFeature {

  /**
   * nbAttributes and nbLinks count every slot, since this class declares none of its own.
   */
  public static final byte nbAttributes = 11;
  public static final byte nbLinks = 16;

  /**
   * default constructor.
   */
  public MIRAliasFeature() {
    this.init();
  }

  /**
   * copy constructor.
   * @param source The object from which the initialisation will be copied.
   */
  public MIRAliasFeature(MIRAliasFeature source) {
    this.init();
    this.setFrom(source);
  }

  /**
   * creates new MIRAliasFeature and copies the content of <object> into it.<br>
   * @return a copy of <object>
   */
  public Object clone() {
    return new MIRAliasFeature(this);
  }

  /**
   * Returns the type id of this class.<br>
   * @return The type ID.
   */
  public short getElementType() {
    // This must equal the type id 102 given to metaClass below.
    return 102;
  }

  /**
   * returns true if <obj> "equals" this object.<br>
   * @param obj The source object
   * @return true if <obj> "equals" this object 
   */
  public boolean equals(Object obj) {
    try {
      // Objects of other classes are mapped to false through the ClassCastException, while
      // subclass instances pass the cast.
      return finalEquals((MIRAliasFeature) obj);
    } catch (ClassCastException e) {
      return false;
    }
  }

  ////////////////////////
  //  MetaClass         //
  ////////////////////////

  /**
   * Meta information for this class.
   */
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRFeature.metaClass, (short) 102, false, 0, 0);

  private static final long serialVersionUID = 8911830864055010902L;

  static {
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
    // Only the -1 terminator is written, since this class adds no fields.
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
    // Every entry, link or attribute, goes through readVoid. It must still be consumed up to the
    // -1 terminator so that reading ends in the right place.
    short id = stream.readShort();
    while (id != -1) {
      byte valueType = stream.readByte();
      try {
        if (valueType == 15 || valueType == 14) {
          switch (id) {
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
