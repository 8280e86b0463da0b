package MITI.util;

/**
 * This exception is thrown when parse errors are encountered.
 */
public class ParseException extends Exception {
  /**
   * Creates a parse exception with the fields "currentToken",
   * "expectedTokenSequences", and "tokenImage" set; its message is
   * then built from them.
   */
  public ParseException(Token currentTokenVal, 
			int[][] expectedTokenSequencesVal, 
			String[] tokenImageVal
			)
  {
    // The message is built in getMessage from the fields below, so this string is never shown.
    super("");
    specialConstructor = true;
    currentToken = currentTokenVal;
    expectedTokenSequences = expectedTokenSequencesVal;
    tokenImage = tokenImageVal;
  }

  /**
   * Constructing the exception in this manner makes the exception
   * behave in the normal way - i.e., as documented in the class
   * "Throwable".  The fields "currentToken", "expectedTokenSequences",
   * and "tokenImage" do not contain relevant information.
   */

  public ParseException() {
    super();
    specialConstructor = false;
  }

  public ParseException(String message) {
    super(message);
    specialConstructor = false;
  }

  /**
   * This variable determines which constructor was used to create 
   * this object and thereby affects the semantics of the 
   * "getMessage" method (see below).
   */
  protected boolean specialConstructor;

  /**
   * This is the last token that has been consumed successfully.  If
   * this object has been created due to a parse error, the token
   * following this token will (therefore) be the first error token.
   */
  public Token currentToken;

  /**
   * Each entry in this array is an array of integers.  Each array
   * of integers represents a sequence of tokens (by their ordinal
   * values) that is expected at this point of the parse.
   */
  public int[][] expectedTokenSequences;

  /**
   * This is a reference to the "tokenImage" array of the parser
   * within which the parse error occurred.
   */
  public String[] tokenImage;

  /**
   * It uses "currentToken" and "expectedTokenSequences" to generate a parse 
   * error message and returns it.
   */
  public String getMessage() {
    if (!specialConstructor) {
      return super.getMessage();
    }
    // Each expected sequence goes on its own indented line.
    String expected = "";
    int maxSize = 0;
    int i, j;
    for (i = 0; i < expectedTokenSequences.length; i++) {
      if (maxSize < expectedTokenSequences[i].length) {
        maxSize = expectedTokenSequences[i].length;
      }
      for (j = 0; j < expectedTokenSequences[i].length; j++) {
        expected += tokenImage[expectedTokenSequences[i][j]] + " ";
      }
      // Kind 0 is end of input; a sequence not ending there may go on, so "..." marks it as only a
      // prefix.
      if (expectedTokenSequences[i][expectedTokenSequences[i].length - 1] != 0) {
        expected += "...";
      }
      expected += eol + "    ";
    }
    String encountered = "Encountered \"";
    // currentToken and its next token must be non-null; the error position reported is the first
    // token after the last one consumed.
    Token next = currentToken.next;
    // Shows as many upcoming tokens as the longest expected sequence, stopping at kind 0 so it
    // never walks past end of input.
    for (i = 0; i < maxSize; i++) {
      if (i != 0) encountered += " ";
      if (next.kind == 0) {
        encountered += tokenImage[0];
        break;
      }
      encountered += add_escapes(next.image);
      next = next.next;
    }
    encountered += "\" at line " + currentToken.next.beginLine + ", column " + currentToken.next.beginColumn + "." + eol;
    if (expectedTokenSequences.length == 1) {
      encountered = encountered + "Was expecting:" + eol + "    ";
    } else {
      encountered = encountered + "Was expecting one of:" + eol + "    ";
    }
    return encountered + expected;
  }

  /**
   * The end of line string for this machine.
   */
  protected String eol = System.getProperty("line.separator", "\n");
 
  /**
   * Used to convert raw characters to their escaped version
   * when these raw version cannot be used as part of an ASCII
   * string literal.
   */
  protected String add_escapes(String str) {
      StringBuffer retval = new StringBuffer();
      char ch;
      for (int i = 0; i < str.length(); i++) {
        switch (str.charAt(i)){
           // NUL characters are dropped entirely.
           case 0 :
              continue;
           case '\b':
              retval.append("\\b");
              continue;
           case '\t':
              retval.append("\\t");
              continue;
           case '\n':
              retval.append("\\n");
              continue;
           case '\f':
              retval.append("\\f");
              continue;
           case '\r':
              retval.append("\\r");
              continue;
           case '\"':
              retval.append("\\\"");
              continue;
           case '\'':
              retval.append("\\\'");
              continue;
           case '\\':
              retval.append("\\\\");
              continue;
           default:
              if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
                 String s = "0000" + Integer.toString(ch, 16);
                 retval.append("\\u" + s.substring(s.length() - 4, s.length()));
              } else {
                 retval.append(ch);
              }
              continue;
        }
      }
      return retval.toString();
   }

}
