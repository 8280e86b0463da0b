package MITI.util;

/**
 * Base of the logs: decodes a message through its resource, if any.
 */
public abstract class AbstractLog
	implements Log
{
	public AbstractLog(Resource r) {
		resource = r;
	}

	/** the text of the message, expanded through the resource, followed by the throwable's message. */
	protected String decodeMessage(Throwable t, Message msg) {
		StringBuffer text = new StringBuffer();
		if (msg != null && msg.getText() != null)
			text.append(resource == null ? msg.getText() : resource.uiString(msg.getText()));
		if (t != null && t.getMessage() != null) {
			if (text.length() > 0)
				text.append(": ");
			text.append(t.getMessage());
		}
		return text.toString();
	}

	/** logs the exception; the logs that have a user interface show it. */
	public void popupException(Throwable t, Message msg) {
		addException(t, msg);
	}

	protected Resource resource;
}
