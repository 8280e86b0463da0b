/*
 * Resolves localized strings from resource bundles loaded for the default locale, searched in list
 * order. Found text has each $key reference expanded recursively; uiString also fills %name
 * placeholders from name=value pairs after the key, and the int and boolean getters parse the text
 * or return the caller's default.
 */
package MITI.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Resource implements Resourceful
{
	public static String getLanguage() {
		return Locale.getDefault().getDisplayLanguage();
	}

	public Resource() {
		resources = new MIRArrayList();
	}

	public Resource(String s) throws MissingResourceException {
		ResourceBundle resourcebundle = ResourceBundle.getBundle(s, Locale.getDefault());
		resources = new MIRArrayList(2);
		resources.add(resourcebundle, true);
	}

	public void addResource(String s) throws MissingResourceException {
		ResourceBundle resourcebundle = ResourceBundle.getBundle(s, Locale.getDefault());
		resources.add(resourcebundle, true);
	}

	// "key name=value ..." looks up key and replaces each %name in it by value
	public final String uiString(String keyAndArgs) {
		try {
			String text;
			int i = keyAndArgs.indexOf(" ");
			if (i == -1) return getResourceString(keyAndArgs);
			String args = keyAndArgs.substring(i + 1);
			text = getResourceString(keyAndArgs.substring(0, i), null);
			if (text == null) return keyAndArgs;
			for (int k = args.indexOf("="); k != -1; k = args.indexOf("=")) {
				int l;
				// Each value ends at the last space before the next '=', so values may hold
				// spaces: in "name=Bob Smith n=3", k=4 and l=16 give i=14, value "Bob Smith" and
				// remaining args "n=3".
				if ((l = args.indexOf("=", k + 1)) == -1) {
					i = args.length();
				} else {
					i = args.lastIndexOf(" ", l);
				}
				if (i == -1)
					i = args.length();
				String name = args.substring(0, k);
				String value = args.substring(k + 1, i);
				if (args.length() > i)
					args = args.substring(i + 1);
				else args = "";
				// Only the first %name in the text is replaced; a name absent from the text is
				// skipped.
				if ((l = text.indexOf(new StringBuffer().append("%"
						).append(name).toString())) == -1) {
					continue;
				}
				l++; String before = text.substring(0, l - 1);
				String after = text.substring(l + name.length());
				text = new StringBuffer().append(before).append(value).append(after).toString();
			}
			return text;
		} catch (NullPointerException x) { return keyAndArgs; }
	}

	/**
	 * Bundles are tried from index zero; the first that holds the key wins, and if none does the
	 * last MissingResourceException is rethrown.
	 */
	private final String getString(String key) throws MissingResourceException {
		MissingResourceException x = null;
		for (int i = 0; i < resources.size(); i++) {
			try {
				return ((ResourceBundle) resources.get(i)).getString(key);
			} catch (MissingResourceException x1) {
				x = x1;
			}
		}
		throw x;
	}

	public final String getResourceString(String key) {
		return getResourceString(key, key);
	}

	// expands each $key in the found string by that key's resource string
	private final String getResourceString(String key, String defaultValue) {
		try {
			String text = getString(key);
			// A reference runs from after '$' to the next space or the end, minus one trailing
			// period: "see $help." looks up "help" and keeps the period.
			for (int i = text.indexOf("$"); i != -1; i = text.indexOf("$")) {
				int j = text.indexOf(" ", i + 1);
				if (j == -1)
					j = text.length();
				if (text.charAt(j - 1) == '.')
					j--;
				String reference = text.substring(i + 1, j);
				String expansion = getResourceString(reference, reference);
				String before = text.substring(0, i);
				String after = text.substring(j);
				text = new StringBuffer().append(before).append(expansion).append(after).toString();
			}
			return text;
		} catch (MissingResourceException x) {
			return defaultValue;
		}
	}

	/**
	 * Returns i when the key is missing; a found non-numeric value throws NumberFormatException.
	 */
	public final int getResourceInt(String key, int i) throws NumberFormatException {
		String value = getResourceString(key, null);
		if (value != null)
			i = Integer.parseInt(value);
		return i;
	}

	/**
	 * Found text is true only for "true" in any case or exactly "1"; any other found text is
	 * false.
	 */
	public final boolean getResourceBoolean(String key, boolean defaultValue) {
		String value = getResourceString(key, null);
		if (value != null)
			return value.toLowerCase().equals("true") || value.equals("1");
		else
			return defaultValue;
	}

	protected MIRArrayList resources;
}
