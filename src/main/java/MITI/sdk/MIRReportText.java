/*
 * Defines the text report element, a MIRReportItem that adds one string attribute, Value. The
 * field is kept non-null by setValue, which maps null to an empty string, and readObject resets it
 * to empty before reading. setFrom, finalEquals, writeObject and readObject each handle Value
 * alongside the inherited state. The static block registers Value in the metaclass at index 11
 * with id 187, the same pair the serialization code uses.
 */
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;

public class MIRReportText extends MIRReportItem {
  /**
   * 12 slots cover indices 0 to 11, the last being ATTR_VALUE_INDEX.
   */
  public static final byte nbAttributes = 12;
  public static final byte nbLinks = 14;
  public static final short ATTR_VALUE_ID = 187;
  public static final byte ATTR_VALUE_INDEX = 11;
  public MIRReportText() {
    super();
    this.init();
  }
  public MIRReportText(MIRReportText from) {
    init();
    setFrom(from);
  }
  public Object clone() {
    return new MIRReportText(this);
  }
  public short getElementType() {
    return 133;
  }
  /**
   * The cast throws ClassCastException for a source that is not a MIRReportText, after
   * super.setFrom has already copied the inherited state.
   */
  public void setFrom(MIRObject from) {
    super.setFrom(from);
    this.aValue = ((MIRReportText) from).aValue;
  }
  public final boolean finalEquals(MIRReportText other) {
    if (other == null) {
      return false;
    }
    return aValue.equals(other.aValue) && (super.finalEquals(other));
  }
  public boolean equals(Object other) {
    try {
      MIRReportText that = (MIRReportText) other;
      return finalEquals(that);
    } catch (ClassCastException e) {
      return false;
    }
  }
  protected transient String aValue = "";
  public final void setValue(String value) {
    if (value == null){
        this.aValue = "";
    } else {
        this.aValue = value;
    }
    }
  public final String getValue() {
    return this.aValue;
    }
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRReportItem.metaClass, (short) 133, false, 1, 0);
  static {
    new MIRMetaAttribute(metaClass, ATTR_VALUE_INDEX, ATTR_VALUE_ID, "Value", true, "java.lang.String", null);
    metaClass.init();
  }
  public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
  }
  public MIRMetaClass getMetaClass() {
    return metaClass;
  }
  private static final long serialVersionUID = 8911830864055010933L;
  public void resolvePlaceholder(MIRObject target) {
    super.resolvePlaceholder(target);
  }
  private void writeObject(ObjectOutputStream out) throws IOException {
    writeString(out, ATTR_VALUE_ID, this.aValue);
    out.writeShort(-1);
  }
  private void readObject(ObjectInputStream in) throws IOException,
  ClassNotFoundException {
    this.aValue = "";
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
            case ATTR_VALUE_ID:
              // An entry of type 12 sets Value to empty without reading a payload; any other type
              // is read as a string.
              if (valueType == 12){
                this.aValue = "";
              }else{
                this.aValue = readString(in, valueType);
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
