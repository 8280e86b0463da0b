package MITI.util;

/**
 * A log receives the messages and exceptions of the MIR tools.
 */
public interface Log
{
	/** logs a message. */
	public void addMessage(Message msg);

	/** logs an exception with the message that explains it. */
	public void addException(Throwable t, Message msg);

	/** shows an exception to the user with the message that explains it. */
	public void popupException(Throwable t, Message msg);
}
