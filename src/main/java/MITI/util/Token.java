package MITI.util;

/**
 * A token of a parsed stream.
 */
public class Token
{
	/** the kind of the token; 0 is the end of the stream. */
	public int kind;
	/** line and column of the first character of the token. */
	public int beginLine, beginColumn;
	/** the text of the token. */
	public String image;
	/** the next token. */
	public Token next;
}
