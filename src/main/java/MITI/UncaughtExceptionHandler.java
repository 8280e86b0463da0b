/*
 * Writes a report for an uncaught exception to a new temporary file: date, user, system, JVM,
 * memory and paths, then the stack trace. On success the file path is copied to the system
 * clipboard and shown in a popup through the Log passed to install. If the file cannot be written,
 * both traces go to standard error and a shorter popup is shown. install must run before handle
 * for any popup to appear, because log starts null.
 */
package MITI;

import MITI.util.Log;
import MITI.util.Message;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class UncaughtExceptionHandler {
  /**
   * Static and shared by all callers: install sets it, handle reads it, and a later install
   * replaces it.
   */
  private static Log log = null;

  public static void install(Log log) {
    UncaughtExceptionHandler.log = log;
    // Names this class in the property that older AWT event-dispatch threads read to find a
    // handler for their uncaught exceptions.
    System.setProperty("sun.awt.exception.handler", UncaughtExceptionHandler.class.getName());
  }

  public static void handle(Throwable t) {
    File file = null;
    try {
      // createTempFile inserts a unique part between the prefix and the ".log" suffix, so each
      // error gets its own file in the system temporary directory.
      file = File.createTempFile("_Error_", ".log");
      FileOutputStream output = new FileOutputStream(file);
      // Locale.US keeps the date text the same whatever the machine's default locale is.
      DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.US);
      String dateTimeString = dateFormat.format(new Date());
      output.write(("Acme Error Log:   " + file.getName()).getBytes());
      output.write(("\r\nDate:             " + dateTimeString).getBytes());
      output.write(("\r\nUser Name:        " + System.getProperty("user.name")).getBytes());
      output.write(("\r\nUser Directory:   " + System.getProperty("user.dir")).getBytes());
      output.write(("\r\nOperating System: " + System.getProperty("os.name") + " - " + System.getProperty("os.arch") + " - "
          + System.getProperty("os.version")).getBytes());
      output.write(("\r\nJava Version:     " + System.getProperty("java.vendor") + " - " + System.getProperty("java.version")).getBytes());
      output.write(("\r\nJava VM:          " + System.getProperty("java.vm.vendor") + " - " + System.getProperty("java.vm.version") + " - "
          + System.getProperty("java.vm.name")).getBytes());
      output.write(("\r\nClass Version:    " + System.getProperty("java.class.version")).getBytes());
      // Figures are whole kilobytes; for example, 65536 total and 12288 free prints a used value
      // of 53,248, grouped in the default locale's style.
      long free = Runtime.getRuntime().freeMemory() / 1024;
      long total = Runtime.getRuntime().totalMemory() / 1024;
      NumberFormat numberFormat = NumberFormat.getIntegerInstance();
      output.write(("\r\nMemory Usage:     " + numberFormat.format(total) + " total - " + numberFormat.format(free) + " free = "
          + numberFormat.format(total - free) + " (Kb)").getBytes());
      output.write(("\r\n\r\nJava Class Path: " + System.getProperty("java.class.path")).getBytes());
      output.write(("\r\n\r\nJava Library Path: " + System.getProperty("java.library.path")).getBytes());
      output.write(("\r\n----------\r\n").getBytes());
      PrintStream printStream = new PrintStream(output);
      // The trace goes through a PrintStream on the same output, so it follows the header block
      // after the dashed separator.
      t.printStackTrace(printStream);
      printStream.close();
      output.close();
    } catch (Throwable failure) {
      failure.printStackTrace();
      System.err.println("Caused by:");
      t.printStackTrace();
      // A failing popup is ignored so it cannot replace the exception being reported.
      try {
        if (log != null) log.popupException(t, new Message(
            "An unexpected error has occurred.\nHowever, no log file could be saved.", Message.ERROR, Message.UNDEFINED));
      } catch (Throwable ignored) {
      }
      return;
    }
    // The same StringSelection serves as contents and owner, so it is notified when another
    // program takes over the clipboard.
    StringSelection sselection = new StringSelection(file.getPath());
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(sselection, sselection);
    try {
      if (log != null) log.popupException(t, new Message("An unexpected error has occurred.  The error log file\n\n" + file.getPath()
          + "\n\nhas been saved, and the file name has been inserted to your clipboard. "
          + "Please send an error report to Acme technical support (support@acme.example) including this log file.", Message.ERROR, Message.UNDEFINED));
    } catch (Throwable ignored) {
    }
    return;
  }

}
