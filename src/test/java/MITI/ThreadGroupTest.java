/*
 * Runs a thread inside a MIRThreadGroup built around a recording log, lets the thread die with an
 * uncaught exception, and then checks two things: that the popup got the exception, and that its
 * message names a saved file holding the error report.
 */
package MITI;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import MITI.util.AbstractLog;
import MITI.util.Message;

/** An uncaught exception in a MIRThreadGroup thread is written to the error log and popped up. */
public class ThreadGroupTest {

	/**
	 * Only popupException records anything, and it keeps the last throwable and message; the other
	 * two log methods do nothing.
	 */
	static class PopupLog extends AbstractLog {
		Throwable thrown;
		Message message;
		PopupLog() { super(null); }
		public void addMessage(Message msg) {}
		public void addException(Throwable t, Message msg) {}
		public void popupException(Throwable t, Message msg) { thrown = t; message = msg; }
	}

	@Test
	public void uncaughtExceptionIsLoggedToFile() throws Exception {
		PopupLog log = new PopupLog();
		Thread t = new Thread(new MIRThreadGroup(log), () -> { throw new IllegalStateException("lost"); });
		t.start();
		t.join();
		assertEquals("lost", log.thrown.getMessage());
		String text = log.message.getText();
		// The path is the text between the first blank line and "\n\nhas been saved"; for example
		// "x\n\n/tmp/e.log\n\nhas been saved" yields "/tmp/e.log".
		String path = text.substring(text.indexOf("\n\n") + 2, text.indexOf("\n\nhas been saved"));
		String file = Files.readString(Path.of(path));
		assertTrue(file.startsWith("Acme Error Log:"));
		assertTrue(file.contains("IllegalStateException: lost"));
		Files.delete(Path.of(path));
	}
}
