/*
 * Byte codes for message severity, with parallel items and labels arrays; each label is padded to
 * ten characters for aligned output, and NONE maps to an empty label.
 */
package MITI.util;

public interface MessageType
  {
  final static byte INFO          = 0; 
  final static byte STATUS        = 1; 
  final static byte WARNING       = 2; 
  final static byte ERROR         = 3; 
  final static byte FATAL         = 4; 
  final static byte DEBUG         = 5; 
  final static byte NONE          = 6;   
  
  final static int[] items = 
    {
    INFO, 
    STATUS, 
    WARNING, 
    ERROR, 
    FATAL, 
    DEBUG, 
    NONE
    };

  final static String[] labels = 
    {
    "<INFO>    ",
    "<STATUS>  ",
    "<WARNING> ",
    "<ERROR>   ",
    "<FATAL>   ",
    "<DEBUG>   ",
    ""
    };
  }
