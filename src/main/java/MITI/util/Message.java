package MITI.util;

import java.io.Serializable;

/**
 * Serializable, so context must be serializable too, or writing a Message throws
 * NotSerializableException. Implementing both interfaces puts their constants in scope.
 */
public class Message  
  implements Serializable, MessageSource, MessageType
  {
  private byte type;
  private byte source;
  private Object context;
  private String text;
    
  /***** CONSTRUCTORS ********************************************************/
  /**
   * Constructs a Message by assigning the text, message type and source.
   * 
   * @param s - a string containing the text of the message
   * @param type_ - the type of the message
   * @param source_ - the source of the message
   */
  public Message(String s,byte type_,byte source_)
    {
    type    = type_;
    source  = source_;
    context = null;
    text    = s;
    }

  /**
   * Constructs a Message by assigning context, text, message type and source.
   * 
   * @param context_ - context sensitive object (may be null)
   * @param s - a string containing the text of the message
   * @param type_ - the type of the message
   * @param source_ - the source of the message
   */
  public Message(Object context_,String s,byte type_,byte source_)
    {
    type    = type_;
    source  = source_;
    context = context_;
    text    = s;
    }
  
  /***** SETTERS/GETTERS AND DELEGATORS **************************************/
  /**
   * Returns the type of the message
   * 
   * @return type
   */
  public byte getType()    
    {
    return type;
    }

  /**
   * Returns the source of the message
   * 
   * @return source
   */
  public byte getSource()  
    {
    return source;
    }

  /**
   * Returns the message's context
   * 
   * @return context object passed to this object on construction
   */
  public Object getContext()  
    {
    return context;
    }

  /**
   * Returns the text of the message
   * 
   * @return message text
   */
  public String getText()  
    {
    return text;
    }

  /**
   * Returns the source of the message in a printable format
   * 
   * @return the string representation of the source
   */
  public final String getSourceLabel() 
    {
    // Linear lookup in the parallel items and labels arrays. Returns null for a source with no
    // entry.
    for (short s = 0; s < MessageSource.labels.length; s++)
      if (MessageSource.items[s] == source)
        return MessageSource.labels[s];
    return null;
    }
  
  /**
   * Returns the type of the message in a printable format
   * 
   * @return the string representation of the type
   */
  public final String getTypeLabel() 
    {
    // Returns null for an unknown type. Labels keep MessageType's padding.
    for (short s = 0; s < MessageType.labels.length; s++)
      if (MessageType.items[s] == type)
        return MessageType.labels[s];
    return null;
    }

  /**
   * Ensures that the text of the message appears when this Message is 
   * printed.
   * 
   * @return the text of the message
   */
  public final String toString()  
    {
    // Null when constructed with null text.
    return text;
    }

  }
