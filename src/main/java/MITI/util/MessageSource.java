/*
 * Byte codes naming where a message comes from; items and labels are parallel arrays that
 * Message.getSourceLabel searches by position.
 */
package MITI.util;

public interface MessageSource
  {
  // These labels must have corresponding type (+ first character uppercase).

  final static byte UNDEFINED           = 0;
   
  final static byte BRIDGE              = 1;
  final static byte TRANSACTION         = 2;
  final static byte SECURITY            = 3;
  final static byte VALIDATION          = 4;
  final static byte DATA_BRIDGE_BUILDER = 5;

  /**
   * Each code needs a label at the same index in labels.
   */
  final static int[] items = 
    {
    UNDEFINED,
    
    BRIDGE,
    TRANSACTION,
    SECURITY,
    VALIDATION,
    DATA_BRIDGE_BUILDER
 
    };

  final static String[] labels = 
    {
    "Undefined",
    
    "Bridge",
    "Transaction",
    "Security",
    "Validation",
    "Data Bridge Builder"

    };
  }
