/*
 * Describes one column of an SQL view: it stores an expression string and at most one source
 * feature, and checks that source against the view that owns the column. The expression lives in a
 * field, while links live in the inherited links array at fixed indices. The source link's reverse
 * side is the collection at slot 15 of the linked feature. Serialization writes tagged entries (an
 * id, then a value) and ends with a -1 marker. Reading loops over the tags, dispatches by id and
 * value type, and skips ids it does not know, so the order of entries in the stream does not
 * matter.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRSQLViewAttribute extends MIRStructuralFeature {

	/**
	 * Both counts bound the index constants below: ATTR_EXPRESSION_INDEX 13 is under 14 and
	 * LINK_SOURCE_FEATURE_INDEX 16 is under 17, so any new attribute or link needs these raised.
	 */
	public final static byte nbAttributes = 14;
	public final static byte nbLinks = 17;

	// Constructors

	public MIRSQLViewAttribute() {
		super();
		init();
	}

	/**
	 * init() runs before setFrom, so the copy starts from an initialized object and then takes the
	 * source's values.
	 */
	public MIRSQLViewAttribute(final MIRSQLViewAttribute from) {
		super();
		init();
		setFrom(from);
	}

	public Object clone() {
		return new MIRSQLViewAttribute(this);
	}

	public short getElementType() {
		return 26;
	}

	/**
	 * Casts the argument after super.setFrom has already run, so passing another MIRObject type
	 * throws ClassCastException with the inherited part already copied.
	 */
	public void setFrom(final MIRObject from) {
		super.setFrom(from);
		aExpression = ((MIRSQLViewAttribute) from).aExpression;
	}

	// Tests

	public final boolean finalEquals(final MIRSQLViewAttribute o) {
		if (o == null) return false;
		// aExpression is never null, because the setter and readObject both map a missing value to
		// "", so this call cannot fail on the field itself.
		return aExpression.equals(o.aExpression) && super.finalEquals(o);
	}

	/**
	 * A null argument casts fine and finalEquals returns false; an object of an unrelated class
	 * fails the cast and also gives false.
	 */
	public boolean equals(final Object o) {
		try {
			return finalEquals((MIRSQLViewAttribute) o);
		} catch (final ClassCastException ex) {
			return false;
		}
	}

	// Attributes

	// Expression
	protected transient String aExpression = "";

	/**
	 * The ID is the tag written into and read from the serialized stream, while the INDEX is the
	 * slot used in the meta description.
	 */
	public final static short ATTR_EXPRESSION_ID = 0x0095;
	public final static byte ATTR_EXPRESSION_INDEX = 13;

	/**
	 * Null is stored as "", so getExpression never returns null.
	 */
	public final void setExpression(final String value) {
		if (value == null) aExpression = "";
		else aExpression = value;
	}

	public final String getExpression() {
		return aExpression;
	}

	// Link Source

	/* package */final static byte LINK_SOURCE_FEATURE_FACTORY_TYPE = -1;

	public final static short LINK_SOURCE_FEATURE_ID = 0x00E4;
	public final static byte LINK_SOURCE_FEATURE_INDEX = 16;

	public final boolean addSourceFeature(final MIRFeature newlink) {
		// Passes 15 as the slot on the feature's side, the same slot that removeSourceFeature
		// detaches from.
		return addUNLink(LINK_SOURCE_FEATURE_INDEX, (byte) 15, (byte) 0, newlink);
	}

	public final MIRFeature getSourceFeature() {
		return (MIRFeature) links[LINK_SOURCE_FEATURE_INDEX];
	}

	/**
	 * Removes this attribute from the reverse collection at slot 15 of the current source before
	 * clearing its own slot, which keeps both sides in step; it returns false when no source is
	 * set.
	 */
	public final boolean removeSourceFeature() {
		if (links[LINK_SOURCE_FEATURE_INDEX] == null) return false;
		((MIRCollection) (((MIRObject) links[LINK_SOURCE_FEATURE_INDEX]).links[15])).remove(this);
		links[LINK_SOURCE_FEATURE_INDEX] = null;
		return true;
	}

	// Validation

	boolean validateClass(int flags, final Log log) {
		// Starts from the superclass result and only adds checks when bit 2 of flags is set and
		// the attribute has a view classifier. A source whose element type is 14 must belong to a
		// class that is the source classifier of one of the view's incoming SQL view associations.
		// A source of type 26 must belong to a view that meets the same rule. Any other source
		// type is not checked. Each failure logs an error keyed by the context plus a suffix and
		// makes the result false.
		String context;
		// Identifier validator in super class
		boolean result = super.validateClass(flags, log);

		final MIRSQLViewEntity sqlview = (MIRSQLViewEntity) getClassifier();
		if ((flags & 2) != 0) {
			if (sqlview != null) {
				context = "valid.SQL_ATTRIBUTE";
				// l'attribut decode doit etre un attribut ou un attribut_view d une classe ayant une herite SQLViewAssociation avec la sqlview
				final MIRFeature sourceFeature = getSourceFeature();
				if (sourceFeature != null) {
					// With element type 14 the classifier is cast to MIRClass and compared by
					// identity; for example, if the view's associations come from classes A and B
					// and the source belongs to C, found stays false and _INVALID_ATTRIBUTE is
					// logged.
					if (sourceFeature.getElementType() == 14) {
						final MIRClass sourceClass = (MIRClass) sourceFeature.getClassifier();
						boolean found = false;
						for (final MIRIterator itInherit = sqlview.getDestinationOfSQLViewAssociationIterator(); itInherit.hasNext();) {
							if (sourceClass == ((MIRSQLViewAssociation) (itInherit.next())).getSourceClassifier()) {
								found = true;
								break;
							}
						}
						if (!found) {
							result = false;
							MIRValidation.addError(log, this, context + "_INVALID_ATTRIBUTE");
						}
					} else if (sourceFeature.getElementType() == 26) {
						final MIRSQLViewEntity sourcesqlview = (MIRSQLViewEntity) sourceFeature.getClassifier();
						boolean found = false;
						for (final MIRIterator itInherit = sqlview.getDestinationOfSQLViewAssociationIterator(); itInherit.hasNext();) {
							if (sourcesqlview == ((MIRSQLViewAssociation) (itInherit.next())).getSourceClassifier()) {
								found = true;
								break;
							}
						}
						if (!found) {
							result = false;
							MIRValidation.addError(log, this, context + "_INVALID_SQL_ATTRIBUTE");
						}
					}
				}
			}
		}

		return result;
	}

	// Meta Object Description

	static protected MIRMetaClass metaClass = new MIRMetaClass(MIRStructuralFeature.metaClass, (short) 26,
			false, 1, 1);

	// Attributes and relations

	static {
		new MIRMetaAttribute(metaClass, ATTR_EXPRESSION_INDEX, ATTR_EXPRESSION_ID, "Expression", true, "java.lang.String", null);
		new MIRMetaLink(metaClass, LINK_SOURCE_FEATURE_INDEX, LINK_SOURCE_FEATURE_ID, "Source", true, (byte) 0, LINK_SOURCE_FEATURE_FACTORY_TYPE, (short) 77, (short) 116);
		// init is called after every attribute and link is registered on the meta class.
		metaClass.init();
	}

	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}

	public MIRMetaClass getMetaClass() {
		return metaClass;
	}

	// Resolving Links

	public void resolvePlaceholder(final MIRObject from) {
		super.resolvePlaceholder(from);
	}

	// Serialization

	private static final long serialVersionUID = 8911830864055010826L;

	/**
	 * The fields are transient and so are not written by default serialization; this method writes
	 * the expression, then the source link, then the -1 terminator that readObject stops on.
	 */
	private void writeObject(final ObjectOutputStream writer) throws IOException {
		writeString(writer, ATTR_EXPRESSION_ID, aExpression);
		writeURLink(writer, LINK_SOURCE_FEATURE_ID, links[LINK_SOURCE_FEATURE_INDEX]);
		writer.writeShort(-1);
	}

	private void readObject(final ObjectInputStream reader) throws IOException, ClassNotFoundException {
		// Deserialization does not run field initializers, so the transient string would stay null
		// without this reset whenever the stream has no expression entry.
		aExpression = "";
		short id = reader.readShort();
		byte valueType;
		while (id != -1) {
			valueType = reader.readByte();
			try {
				// Value types 14 and 15 mark link entries and are routed to the link switch; every
				// other value type is treated as an attribute value.
				if ((valueType == 14) || (valueType == 15)) {
					switch (id) {
					case LINK_SOURCE_FEATURE_ID:
						readUNLink(reader, valueType, LINK_SOURCE_FEATURE_INDEX, (byte) 15, (byte) 0);
						break;
					default:
						// readVoid consumes an entry with an unknown id, so the next readShort
						// lands on the following tag.
						readVoid(reader, valueType);
						break;
					}
				} else {
					switch (id) {
					case ATTR_EXPRESSION_ID:
						// Value type 12 yields an empty expression without calling readString.
						if (valueType == 12) aExpression = "";
						else aExpression = readString(reader, valueType);
						break;
					default:
						readVoid(reader, valueType);
						break;
					}
				}
			} catch (final ClassCastException ex) {
				// continue
			}
			// A ClassCastException drops only the current entry; the loop then continues with the
			// next tag until it reads -1.
			id = reader.readShort();
		}
	}
}
