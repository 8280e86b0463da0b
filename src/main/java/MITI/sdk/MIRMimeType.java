/*
 * Converts between MIME type strings and readable labels through two parallel arrays, pairing
 * entries by index. An instance holds one value in MIME form: toString gives its label,
 * set(String) turns a label back into MIME form, and a string with no match passes through
 * unchanged.
 */
package MITI.sdk;

public class MIRMimeType implements MIRTypeWrapper {
	public static final String MITI_MIM = "application/x-miti-mim";
	public static final String MITI_MIE = "application/x-miti-mie";
	public static final String MITI_MIT = "application/x-miti-mit";
	private static final String[] mimeTypes = {
		"application/vnd.ms-excel", "application/vnd.ms-powerpoint",
		"application/vnd.msword", MITI_MIM, MITI_MIE, MITI_MIT
	};
	/**
	 * Must match mimeTypes in length and order; for example, index 3 pairs MITI_MIM with "Model
	 * Metadata".
	 */
	private static final String[] mimeLabels = {
		"Microsoft Excel",
		"Microsoft Powerpoint",
		"Microsoft Word",
		"Model Metadata",
		"Data Movement Metadata",
		"Mapping Metadata"
	};

	String value;

	/* constructor */
	public MIRMimeType(MIRMetaAttribute attr, Object value) {
		// The argument's static type is Object, so set(Object) runs and stores the value without
		// any label mapping.
		if (!set(value))
			throw new IllegalArgumentException();
	}
	public MIRMimeType() {
	}

	public Object get() {
		return value;
	}
	public boolean set(Object newValue) {
		value = (String) newValue;
		return true;
	}

	public String toString() {
		for (int ii=0; ii<mimeTypes.length; ii++) {
			if (value.equals(mimeTypes[ii])) {
				return mimeLabels[ii];
			}
		}
		return value;
	}
	/**
	 * Chosen over set(Object) when the argument's static type is String; passing "Microsoft Word"
	 * stores "application/vnd.msword".
	 */
	public boolean set(String newValue) {
		for (int ii=0; ii<mimeTypes.length; ii++) {
			if (newValue.equals(mimeLabels[ii])) {
				value = mimeTypes[ii];
				return true;
			}
		}
		value = newValue;
		return true;
	}

	public String toCppString() {
		return value;
	}
	public boolean setCppString(String newValue) {
		value = newValue;
		return true;
	}
	public static final String toString(String mime) {
		for (int ii=0; ii<mimeTypes.length; ii++) {
			if (mime.equals(mimeTypes[ii])) {
				return mimeLabels[ii];
			}
		}
		return mime;
	}
	public static final String parseString(String label) {
		for (int ii=0; ii<mimeTypes.length; ii++) {
			if (label.equals(mimeLabels[ii])) {
				return mimeTypes[ii];
			}
		}
		return label;
	}
}
