/*
 * Writes each log message as one line to a print stream: System.err by default, a caller's stream,
 * or a file opened for appending, with System.err used if the file cannot be opened. Lines begin
 * with a bracketed date when timestamps are on, then the message's type label and the decoded
 * text.
 */
package MITI.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;

public class StreamLog
 extends AbstractLog
{
	public StreamLog(Resource r) {
		this(r, System.err);
	}

	public StreamLog(Resource r, PrintStream out) {
		super(r);
		ps = out;
	}

	public StreamLog(Resource r, String s) {
		super(r);
		try {
			ps = new PrintStream(new FileOutputStream(s, true));
		} catch (IOException x) {
			ps = System.err;
		}
	}
	
	public final boolean getLogTimestamp() {
		return logTimestamp;
	}

	public final void setTimestamp(boolean timestamp) {
		logTimestamp = timestamp;
	}

	public void addMessage(Message msg) {
		StringBuffer logEntry = new StringBuffer(80);
		if (logTimestamp) {
			logEntry.append("[");
			logEntry.append((new Date()).toString());
			logEntry.append("] ");

		}
		if (msg != null)
			logEntry.append(msg.getTypeLabel());
		logEntry.append(decodeMessage(null, msg));
		ps.println(logEntry.toString());
		if (debug) {}
	}

	public void addException(Throwable t, Message msg) {
		StringBuffer logEntry = new StringBuffer(80);
		if (logTimestamp) {
			logEntry.append("[");
			logEntry.append((new Date()).toString());
			logEntry.append("] ");
		}
		if (msg != null)
			logEntry.append(msg.getTypeLabel());
		logEntry.append(decodeMessage(t, msg));
		ps.println(logEntry.toString());
		// && binds tighter than ||: a stack trace prints whenever the DEBUG property is set,
		// otherwise only for a RuntimeException logged as ERROR, FATAL or DEBUG; in debug mode a
		// null t becomes a fresh Throwable to show the calling stack.
		if (debug || (t instanceof RuntimeException) && msg != null
		   && (msg.getType() == Message.ERROR
		   || msg.getType() == Message.FATAL
		   || msg.getType() == Message.DEBUG)) {
			if (t == null && debug)
				t = new Throwable();
			if (t != null)
				t.printStackTrace(ps);
		}
	}

	private boolean logTimestamp = true;
	private PrintStream ps;

	private static final boolean debug = SystemProperties.get("DEBUG") != null;
}
