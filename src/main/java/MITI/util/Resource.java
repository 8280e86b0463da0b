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
	public final String uiString(String s) {
		try {
			String s3;
			int i = s.indexOf(" ");
			if (i == -1) return getResourceString(s);
			String s1 = s;
			String s2 = s.substring(i + 1);
			s3 = getResourceString(s.substring(0, i), null);
			if (s3 == null) return s1;
			for (int k = s2.indexOf("="); k != -1; k = s2.indexOf("=")) {
				int l;
				if ((l = s2.indexOf("=", k + 1)) == -1) {
					i = s2.length();
				} else {
					i = s2.lastIndexOf(" ", l);
				}
				if (i == -1)
					i = s2.length();
				String s4 = s2.substring(0, k);
				String s5 = s2.substring(k + 1, i);
				if (s2.length() > i)
					s2 = s2.substring(i + 1);
				else s2 = "";
				if ((l = s3.indexOf(new StringBuffer().append("%"
						).append(s4).toString())) == -1) {
					continue;
				}
				l++; String s6 = s3.substring(0, l - 1);
				String s7 = s3.substring(l + s4.length());
				s3 = new StringBuffer().append(s6).append(s5).append(s7).toString();
			}
			return s3;
		} catch (NullPointerException x) { return s; }
	}

	private final String getString(String s) throws MissingResourceException {
		MissingResourceException x = null;
		Object o = null;
		for (int i = 0; i < resources.size(); i++) {
			try {
				String s1 = ((ResourceBundle) resources.get(i)).getString(s);
				return s1;
			} catch (MissingResourceException x1) {
				x = x1;
			}
		}
		throw x;
	}

	public final String getResourceString(String s) {
		return getResourceString(s, s);
	}

	// expands each $key in the found string by that key's resource string
	private final String getResourceString(String s, String s1) {
		try {
			String s2 = getString(s);
			for (int i = s2.indexOf("$"); i != -1; i = s2.indexOf("$")) {
				int j = s2.indexOf(" ", i + 1);
				if (j == -1)
					j = s2.length();
				if (s2.charAt(j - 1) == '.')
					j--;
				String s3 = s2.substring(i + 1, j);
				String s4 = getResourceString(s3, s3);
				String s5 = s2.substring(0, i);
				String s6 = s2.substring(j);
				s2 = new StringBuffer().append(s5).append(s4).append(s6).toString();
			}
			return s2;
		} catch (MissingResourceException x) {
			return s1;
		}
	}

	public final int getResourceInt(String s, int i) throws NumberFormatException {
		String s1 = getResourceString(s, null);
		if (s1 != null)
			i = Integer.parseInt(s1);
		return i;
	}

	public final boolean getResourceBoolean(String s, boolean flag) {
		String s1 = getResourceString(s, null);
		if (s1 != null)
			return s1.toLowerCase().equals("true") || s1.equals("1");
		else
			return flag;
	}

	protected MIRArrayList resources;
}
