package MITI.util;

import java.io.IOException;

/**
 * A stream of characters read by a token manager.
 */
public interface CharStream
{
	char readChar() throws IOException;
	char BeginToken() throws IOException;
	/**
	 * Pushes back the last amount characters so they are read again.
	 */
	void backup(int amount);
	String GetImage();
	char[] GetSuffix(int len);
	void Done();
	int getBeginColumn();
	int getBeginLine();
	int getEndColumn();
	int getEndLine();
}
