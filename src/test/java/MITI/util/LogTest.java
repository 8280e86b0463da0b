/*
 * Each test drives one utility with hand-built input and compares the exact text or characters it
 * produces.
 */
package MITI.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ListResourceBundle;

import org.junit.Test;

/** StreamLog, the character stream and the parse exception. */
public class LogTest {

	/**
	 * A bundle with one key whose text holds the placeholder %type, filled from the message
	 * argument "type=Class".
	 */
	public static class Texts extends ListResourceBundle {
		protected Object[][] getContents() {
			return new Object[][] { { "valid.NO_NAME", "The %type has no name" } };
		}
	}

	@Test
	public void streamLogDecodesThroughResource() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamLog log = new StreamLog(new Resource(Texts.class.getName()), new PrintStream(out, true));
		// Without timestamps each line starts with the level tag, so lines can be compared
		// exactly.
		log.setTimestamp(false);
		log.addMessage(new Message("valid.NO_NAME type=Class", MessageType.ERROR, (byte) 0));
		log.addException(new IllegalStateException("broken"), new Message("plain", MessageType.WARNING, (byte) 0));
		// Splits on any line break sequence, so the check does not depend on the platform's
		// separator.
		String[] lines = out.toString().split("\\R");
		assertEquals("<ERROR>   The Class has no name", lines[0]);
		assertEquals("<WARNING> plain: broken", lines[1]);
	}

	@Test
	public void stringCharStreamReadsBacksUpAndGivesImage() throws Exception {
		StringCharStream s = new StringCharStream();
		s.ReInit("ab\ncd");
		assertEquals('a', s.BeginToken());
		assertEquals('b', s.readChar());
		assertEquals("ab", s.GetImage());
		s.readChar();
		assertEquals('c', s.readChar());
		assertEquals(2, s.getEndLine());
		s.backup(3);
		assertEquals(1, s.getEndLine());
		assertEquals('b', s.BeginToken());
		s.readChar();
		s.readChar();
		assertEquals("b\nc", s.GetImage());
	}

	@Test
	public void parseExceptionNamesTokenAndExpected() {
		Token current = new Token();
		Token next = new Token();
		current.next = next;
		next.kind = 3;
		next.image = "x\ty";
		next.beginLine = 2;
		next.beginColumn = 5;
		next.next = new Token();
		// The expected sequence {1} selects "\"(\"" from the token image table, listed as "\"(\"
		// ..."; the tab in the encountered token's image is shown escaped as \t.
		ParseException e = new ParseException(current, new int[][] { { 1 } }, new String[] { "<EOF>", "\"(\"" });
		String m = e.getMessage();
		assertTrue(m, m.startsWith("Encountered \"x\\ty\" at line 2, column 5."));
		assertTrue(m, m.contains("Was expecting:"));
		assertTrue(m, m.contains("\"(\" ..."));
	}
}
