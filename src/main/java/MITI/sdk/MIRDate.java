/*
 * Holds an optional date and time as a Calendar, where the millisecond value NONE stands for no
 * date. get and set exchange it as a Long of epoch milliseconds, and toString gives locale
 * date-time text. toCppString and setCppString map it to and from slash-separated text, whose
 * pattern is chosen by the value or by the length of the text.
 */
package MITI.sdk;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * JavaClass representing the class MITI.sdk.MIRDate of the Normative Metamodel.
 *
 *  The Date class allows the setting of a date/time and has several utility
 *  methods such as <code>toString()</code>.
 *
 */
public class MIRDate implements MIRTypeWrapper
{
  /**
   * A timestamp equal to this sentinel leaves the date unset, so that exact instant cannot be
   * stored.
   */
  public static final long NONE = -1000;
  private Calendar timestamp;

    //*************************************************************************
    // Konstruktoren
    //*************************************************************************

  public MIRDate(MIRMetaAttribute metaAttr, Object value)
  {
    // value must be a Number, or a ClassCastException is thrown.
    long tstamp = ((Number)value).longValue();
    if (tstamp != NONE) {
      timestamp = Calendar.getInstance();
      timestamp.setTimeInMillis(tstamp);
    }
  }

  public MIRDate()
  {
  }

  public Object get()
  {
    if (timestamp == null)
      return(new Long(NONE));
    return(new Long(timestamp.getTimeInMillis()));
  }

  public boolean set(Object value)
  {
    long tstamp = ((Number)value).longValue();
    if (tstamp != NONE) {
      timestamp = Calendar.getInstance();
      timestamp.setTimeInMillis(tstamp);
      return(true);
    } else {
      // Rejecting NONE keeps any existing timestamp rather than clearing it.
      return(false);
    }
  }

  public String toString()
  {
    if (timestamp == null)
      return("");
    return(DateFormat.getDateTimeInstance().format(timestamp.getTime()));
  }

  /**
   * Sets the value from a string.
   * @param value The value to set
   * @return success or not
   */
  public boolean set(String value)
  {
    // Nothing is parsed: this succeeds only when the text equals the current toString output, and
    // a null value throws.
    if (value.equals(toString()))
      return(true);
    else
      return(false);
  }

  public String toCppString()
  {
    String pattern;
    SimpleDateFormat formatter;

    if (timestamp == null)
      return("");
    // Time-only text parses to 1 January 1970, so "12:30:00" comes back as a 1970 timestamp and is
    // printed as time only.
    if (timestamp.get(Calendar.YEAR) == 1970) {
      pattern = "HH:mm:ss";
    } else if ((timestamp.get(Calendar.HOUR_OF_DAY) == 0) &&
               (timestamp.get(Calendar.MINUTE) == 0) &&
               (timestamp.get(Calendar.SECOND) == 0)) {
      pattern = "yyyy/MM/dd";
    } else {
      pattern = "yyyy/MM/dd HH:mm:ss";
    }
    formatter = new SimpleDateFormat(pattern);
    return(formatter.format(timestamp.getTime(), new StringBuffer(""), new FieldPosition(0)).toString());
  }

  public boolean setCppString(String value)
  {
    String pattern = null;
    SimpleDateFormat formatter;

    if (value != null) {
      // The text length picks the pattern: 8 for time, 10 for date, 19 for both; any other length
      // returns false.
      switch (value.length()) {
        case 8:
          pattern = "HH:mm:ss";
          break;
        case 10:
          pattern = "yyyy/MM/dd";
          break;
        case 19:
          pattern = "yyyy/MM/dd HH:mm:ss";
          break;
      }
      if (pattern != null) {
        formatter = new SimpleDateFormat(pattern);
        Date date = formatter.parse(value, new ParsePosition(0));
        if (date == null)
          return(false);
        timestamp = Calendar.getInstance();
        timestamp.setTimeInMillis(date.getTime());
        return(true);
      }
    }
    return(false);
  }
}
