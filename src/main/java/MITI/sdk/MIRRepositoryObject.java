/*
 * Holds the creation time and author shared by repository objects; the class is abstract, so only
 * subclasses are created. Creation time is a long that starts at -1000, with T-suffixed accessors
 * that convert by a factor of 1000. Author is a string kept non-null by its setter. Both fields
 * are transient and move through setFrom, finalEquals and the id-tagged writeObject/readObject
 * pair, which writes creation time, then author, then -1.
 */
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;

public abstract class MIRRepositoryObject extends MIRElement {
  public static final byte nbAttributes = 6;
  public static final byte nbLinks = 4;
  public static final short ATTR_CREATION_TIME_ID = 147;
  public static final byte ATTR_CREATION_TIME_INDEX = 4;
  public MIRRepositoryObject() {
    super();
    this.init();
  }
  public short getElementType() {
    return 58;
  }
  public void setFrom(MIRObject from) {
    super.setFrom(from);
    this.aAuthor = ((MIRRepositoryObject) from).aAuthor;
    this.aCreationTime = ((MIRRepositoryObject) from).aCreationTime;
  }
  public final boolean finalEquals(MIRRepositoryObject other) {
    if (other == null) {
      return false;
    }
    return (aCreationTime == other.aCreationTime) && aAuthor.equals(other.aAuthor) && (super.finalEquals(other));
  }
  protected transient long aCreationTime = -1000;
  public static final short ATTR_AUTHOR_ID = 205;
  public static final byte ATTR_AUTHOR_INDEX = 5;
  public final void setCreationTime(long value) {
    this.aCreationTime = value;
  }
  /**
   * Widens to long before multiplying so large inputs cannot overflow int: 3,000,000 gives
   * 3,000,000,000, which exceeds the int maximum.
   */
  public final void setCreationTimeT(int value) {
    this.aCreationTime = ((long)value)*1000L;
  }
  public final long getCreationTime() {
    return this.aCreationTime;
  }
  public final int getCreationTimeT() {
    // Integer division truncates toward zero and the result is narrowed to int: 1999 gives 1, and
    // the default -1000 gives -1.
    return (int)(this.aCreationTime/1000);		
  }
  protected transient String aAuthor = "";
  public final void setAuthor(String value) {
    if (value == null){
        this.aAuthor = "";
    } else {
        this.aAuthor = value;
    }
    }
  public final String getAuthor() {
    return this.aAuthor;
    }
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRElement.metaClass, (short) 58, true, 2, 0);
  static {
    // Registers CreationTime at index 4 and Author at index 5 with the ids used by the
    // serialization code; nbAttributes 6 covers indices 0 to 5.
    new MIRMetaAttribute(metaClass, ATTR_CREATION_TIME_INDEX, ATTR_CREATION_TIME_ID, "CreationTime", true, "java.lang.Long", "MITI.sdk.MIRDate");
    new MIRMetaAttribute(metaClass, ATTR_AUTHOR_INDEX, ATTR_AUTHOR_ID, "Author", true, "java.lang.String", null);
    metaClass.init();
  }
  public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
  }
  public MIRMetaClass getMetaClass() {
    return metaClass;
  }
  private static final long serialVersionUID = 8911830864055010858L;
  public void resolvePlaceholder(MIRObject target) {
    super.resolvePlaceholder(target);
  }
  private void writeObject(ObjectOutputStream out) throws IOException {
    writeLong(out, ATTR_CREATION_TIME_ID, this.aCreationTime);
    writeString(out, ATTR_AUTHOR_ID, this.aAuthor);
    out.writeShort(-1);
  }
  private void readObject(ObjectInputStream in) throws IOException,
  ClassNotFoundException {
    // Defaults are restored first, so a stream lacking either entry leaves that field at -1000 or
    // the empty string.
    this.aCreationTime = -1000;
    this.aAuthor = "";
    short id;
    byte valueType;
    try {
      id = in.readShort();
      while (id != -1) {
        valueType = in.readByte();
        try {
          if ((valueType == 14) || (valueType == 15)) {
            switch (id) {
            default:
              readVoid(in, valueType);
            }
          } else {
            switch (id) {
            case ATTR_CREATION_TIME_ID:
              // Type 2 sets the time to 0 without reading a payload; other types go through
              // readInteger.
              if (valueType == 2){
                this.aCreationTime = 0;
              }else{
                this.aCreationTime = readInteger(in, valueType);
            }
              break;
            case ATTR_AUTHOR_ID:
              if (valueType == 12){
                this.aAuthor = "";
              }else{
                this.aAuthor = readString(in, valueType);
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
