package MITI;

import MITI.util.Log;

public class MIRThreadGroup extends ThreadGroup {
  public MIRThreadGroup(Log log) {
    super("MIR Thread Group");
    // Creating the group also registers the log that the handler uses for its popups.
    UncaughtExceptionHandler.install(log);
  }

  /**
   * Passes uncaught exceptions of this group's threads to the UncaughtExceptionHandler.
   */
  public void uncaughtException(Thread thread, Throwable exception) {
    UncaughtExceptionHandler.handle(exception);
  }

}
