/*
 * Checked exception whose text lives in a Message object, with an optional nested Throwable kept
 * in detail. getMessage reads the Message, and both printStackTrace overloads print the nested
 * trace after this one's.
 */
package MITI;

import MITI.util.Message;

import java.io.PrintStream;

public class MIRException extends Exception {
  public Message   message = null;
  public Throwable detail  = null;

  public MIRException(String message) {
    // Wraps plain text in a Message with the FATAL and UNDEFINED constants, so the text is read
    // back through getText.
    this(new Message(message, Message.FATAL, Message.UNDEFINED));
  }

  public MIRException(String message, Throwable detail) {
    this(message);
    this.detail = detail;
  }

  public MIRException(Message message) {
    this.message = message;
  }

  public MIRException(Message message, Throwable detail) {
    this(message);
    this.detail = detail;
  }

  public String getMessage() {
    // Returns null when the exception was built with a null Message, since Throwable's own message
    // is never set.
    if (message != null) return message.getText();
    return null;
  }

  public String getLocalizedMessage() {
    return this.getMessage();
  }

  public Message getMessageObject() {
    return this.message;
  }

  public void printStackTrace() {
    super.printStackTrace();
    // The nested exception is printed by hand because it is held in detail, not registered as the
    // Throwable cause.
    if (detail != null) {
      System.err.println("Nested exception is: ");
      detail.printStackTrace();
    }
  }

  public void printStackTrace(PrintStream stream) {
    super.printStackTrace(stream);
    if (detail != null) {
      stream.println("Nested exception is: ");
      detail.printStackTrace(stream);
    }
  }
}
