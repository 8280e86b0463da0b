/*
 * Defines the page-header report element, a MIRReportItem with no fields of its own. It reports
 * element type 130, registers a metaclass under the same id with nothing added, and provides copy,
 * equality and serialization hooks. Its serialized segment is just the -1 end marker.
 */
package MITI.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;

public class MIRReportPageHeader extends MIRReportItem {
  public static final byte nbAttributes = 11;
  public static final byte nbLinks = 14;
  public MIRReportPageHeader() {
    super();
    this.init();
  }
  /**
   * init runs before setFrom, so the values copied from the source are the last ones written.
   */
  public MIRReportPageHeader(MIRReportPageHeader from) {
    init();
    setFrom(from);
  }
  public Object clone() {
    return new MIRReportPageHeader(this);
  }
  public short getElementType() {
    return 130;
  }
  /**
   * Any object that is not a MIRReportPageHeader fails the cast and yields false; null casts
   * without error and reaches finalEquals.
   */
  public boolean equals(Object other) {
    try {
      MIRReportPageHeader that = (MIRReportPageHeader) other;
      return finalEquals(that);
    } catch (ClassCastException e) {
      return false;
    }
  }
  protected static MIRMetaClass metaClass = new MIRMetaClass(MIRReportItem.metaClass, (short) 130, false, 0, 0);
  static {
    metaClass.init();
  }
  public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
  }
  public MIRMetaClass getMetaClass() {
    return metaClass;
  }
  private static final long serialVersionUID = 8911830864055010930L;
  public void resolvePlaceholder(MIRObject target) {
    super.resolvePlaceholder(target);
  }
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeShort(-1);
  }
  private void readObject(ObjectInputStream in) throws IOException,
  ClassNotFoundException {
    short id;
    byte valueType;
    try {
      id = in.readShort();
      // Reads id-tagged entries until the -1 marker that writeObject emits; this class defines no
      // ids, so each entry is passed to readVoid.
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
