package MITI.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * object input stream used for model loading.
 */
public class MIRInStreamNoID extends ObjectInputStream {
  /** unique constructor */
  public MIRInStreamNoID(InputStream stream) throws IOException {
    // This reads the stream header, so a stream without one fails here.
    super(stream);
  }
}
