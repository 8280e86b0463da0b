/*
 * Checks two things: that an option's value falls back to its default when unset or set to "", and
 * that getOptionValue finds an option's current value by name, or null for an unknown name or a
 * null list.
 */
package MITI.bridges;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class OptionInfoTest {

	@Test
	public void valueFallsBackToDefault() {
		OptionInfo o = new OptionInfo("Model", OptionInfo.STRING, null, "default.mim", "the model file");
		assertEquals("default.mim", o.getValue());
		o.setValue("");
		assertEquals("default.mim", o.getValue());
		o.setValue("mine.mim");
		assertEquals("mine.mim", o.getValue());
		// Here "" is one of the enumerated choices, and the test expects it kept as the value
		// rather than replaced by the default "fast".
		OptionInfo e = new OptionInfo("Mode", OptionInfo.ENUMERATED, new ArrayList(List.of("", "fast")), "fast", "");
		e.setValue("");
		assertEquals("", e.getValue());
	}

	@Test
	public void optionValueByName() {
		OptionInfo a = new OptionInfo("A", OptionInfo.STRING, null, "1", "");
		OptionInfo b = new OptionInfo("B", OptionInfo.STRING, null, "2", "");
		b.setValue("3");
		ArrayList options = new ArrayList(List.of(a, b));
		assertEquals("3", OptionInfo.getOptionValue(options, "B"));
		assertNull(OptionInfo.getOptionValue(options, "C"));
		assertNull(OptionInfo.getOptionValue(null, "A"));
	}
}
