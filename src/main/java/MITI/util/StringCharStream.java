/*
 * Feeds a string to a token manager one character at a time, keeping the token start and the read
 * head as indexes into a char array. lineIndex records where each line begins as reading crosses
 * line ends, so indexes convert to 1-based lines and columns and back. ReInit must run before
 * reading; BeginToken opens a token, readChar and backup move the head, and GetImage returns the
 * text from start to head inclusive.
 */
package MITI.util;

import java.io.EOFException;
import java.io.IOException;

/**
 * An implementation of interface CharStream, where the stream is a string.
 */

public final class StringCharStream
	implements CharStream
{
	final public char[] getChars(){
        return str;
    }

	final public void ReInit(String s) {
		len = s.length();
		str = new char[len];
		s.getChars(0, len, str, 0);
		startIndex = 0;
		startLine = 0;
		endIndex = -1;
		endLine = 0;
		lineIndex = new int[HEADROOM];
		lineIndex[0] = 0;
	}

	final public void Done() {
		str = null;
		startIndex = -1;
		endIndex = -1;
	}

	final public int getBeginColumn() {
		return startIndex - lineIndex[startLine] + 1;
	}

	final public int getBeginLine() {
		return startLine + 1;
	}

	final public int getEndColumn() {
		return endIndex - lineIndex[endLine] + 1;
	}

	final public int getEndLine() {
		return endLine + 1;
	}

	final public char BeginToken() throws IOException {
		char c = readChar();
        startIndex = endIndex;
        startLine = endLine;
		return c;
	}

	final public char readChar() throws IOException {

        // advance
		endIndex++;
        // At the end the head steps back to the last character, so every further read throws
        // EOFException again and the image stays valid.
        if (endIndex == len) { // EOS
            endIndex--;
            throw new EOFException();
        }

        // has EOL been encountered?
        if (endIndex > 0
            && str[endIndex] != '\r'
            && str[endIndex] != '\n'
            && (str[endIndex - 1] == '\r'
                || str[endIndex - 1] == '\n')) {

            // update line index
			endLine++;
			// In "ab\ncd", reading 'c' records lineIndex[1]=3, giving it column 1; the table grows
			// by HEADROOM entries whenever it fills.
			if (endLine == lineIndex.length) { // overflow => expand
                int[] newlineIndex = new int[endLine + HEADROOM];
                System.arraycopy(lineIndex, 0, newlineIndex, 0, lineIndex.length);
                lineIndex = newlineIndex;
            }
			lineIndex[endLine] = endIndex;
        }
		return str[endIndex];
	}

    final public void backup(int amount) {
        endIndex -= amount;
        // Stepping back past a recorded line start also moves endLine back.
        while (endLine > 0 && endIndex < lineIndex[endLine]) {
            endLine -= 1;
        }
    }

	final public char[] GetSuffix(int len) {
		char[] suffix = new char[len];
		System.arraycopy(str, endIndex - len + 1, suffix, 0, len);
		return suffix;
	}

	final public String GetImage() {
		return new String(str, startIndex, endIndex - startIndex + 1);
	}

	final public int getColumn(int index) {
		for (int i = 0; i <= endLine; i++) {
			// Index 1 in "ab\ncd" stops at line start 3 and measures from the previous start 0,
			// giving column 2.
			if (index < lineIndex[i]) {
				return index - lineIndex[i - 1] + 1;
			}
		}
		if (index > endIndex) throw new IllegalArgumentException();
		return index - lineIndex[endLine] + 1;
	}

	final public int getLine(int index) {
		for (int i = 0; i <= endLine; i++) {
			if (index < lineIndex[i]) return i;
		}
		if (index > endIndex) throw new IllegalArgumentException();
		return endLine + 1;
	}

	final public int getIndex(int line, int column) {
		if (line == BEGIN_LINE)  return 0;
		return lineIndex[line - 1] + column - BEGIN_COLUMN;
	}

    final static private int HEADROOM = 5;
    final static private int BEGIN_LINE = 0;
    final static private int BEGIN_COLUMN = 1;

    char[] str;		// token string stream
    int len;

    int startIndex;		// marks beginning of token
    int startLine;

    int endIndex;		// read head from stream
    int endLine;

    int[] lineIndex; // lineIndex[i] = index of first character on line i
}
