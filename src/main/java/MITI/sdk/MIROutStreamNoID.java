package MITI.sdk;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * object output stream used for model saving (object IDs are not written).
 */
public class MIROutStreamNoID extends ObjectOutputStream {
  /** unique constructor */
  public MIROutStreamNoID(OutputStream stream) throws IOException {
    super(stream);
  }
}
