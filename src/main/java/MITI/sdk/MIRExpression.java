/*
 * Holds an expression's integer status and its links to one classifier map or feature map, each a
 * one-to-one link whose far end is slot 5 of the map, plus an owned collection of statement nodes
 * whose back reference is slot 16 of each node. The static block registers the status attribute
 * and the three links on the shared meta class before calling init. writeObject emits the status
 * and the statement nodes as id-tagged entries ended by -1. readObject loops over such entries
 * until -1, routing link entries and attribute entries by id.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * MIRExpression holds the parsed statements of the operation of a classifier map or of a feature map.
 */
public class MIRExpression extends MIRElement {

	public final static byte nbAttributes = 5;
	public final static byte nbLinks = 7;

	// Constructors

	public MIRExpression() {
		super();
		init();
	}

	public MIRExpression(final MIRExpression from) {
		super();
		init();
		setFrom(from);
	}

	public Object clone() {
		return new MIRExpression(this);
	}

	public short getElementType() {
		return 112;
	}

	public void setFrom(final MIRObject from) {
		super.setFrom(from);
		// The cast requires from to be a MIRExpression, otherwise a ClassCastException escapes;
		// the inherited state is copied first, then the status.
		aStatus = ((MIRExpression) from).aStatus;
	}

	// Tests

	public final boolean finalEquals(final MIRExpression o) {
		if (o == null) return false;
		// The cheap status comparison runs before the inherited comparison; a null argument gives
		// false.
		return (aStatus == o.aStatus) && super.finalEquals(o);
	}

	public boolean equals(final Object o) {
		try {
			// A null argument passes the cast and finalEquals returns false; an object of another
			// class throws ClassCastException, which is turned into false.
			return finalEquals((MIRExpression) o);
		} catch (final ClassCastException ex) {
			return false;
		}
	}

	// Attributes

	// Status
	protected transient int aStatus = 0;

	public final static short ATTR_STATUS_ID = 0x00CA;
	public final static byte ATTR_STATUS_INDEX = 4;

	public final void setStatus(final int value) {
		aStatus = value;
	}

	public final int getStatus() {
		return aStatus;
	}

	// Link ClassifierMap

	/* package */final static byte LINK_CLASSIFIER_MAP_FACTORY_TYPE = -1;

	public final static short LINK_CLASSIFIER_MAP_ID = 0x011F;
	public final static byte LINK_CLASSIFIER_MAP_INDEX = 4;

	public final boolean addClassifierMap(final MIRClassifierMap newlink) {
		// Both ends must be free: if this expression already has a classifier map, or the map
		// already points at an expression, nothing changes and false is returned. Otherwise both
		// sides are set so the link can be followed from either end.
		if ((links[LINK_CLASSIFIER_MAP_INDEX] != null) || (newlink.links[5] != null)) return false;
		links[LINK_CLASSIFIER_MAP_INDEX] = newlink;
		newlink.links[5] = this;
		return true;
	}

	public final MIRClassifierMap getClassifierMap() {
		return (MIRClassifierMap) links[LINK_CLASSIFIER_MAP_INDEX];
	}

	public final boolean removeClassifierMap() {
		if (links[LINK_CLASSIFIER_MAP_INDEX] == null) return false;
		((MIRObject) links[LINK_CLASSIFIER_MAP_INDEX]).links[5] = null;
		links[LINK_CLASSIFIER_MAP_INDEX] = null;
		return true;
	}

	// Link FeatureMap

	/* package */final static byte LINK_FEATURE_MAP_FACTORY_TYPE = -1;

	public final static short LINK_FEATURE_MAP_ID = 0x0120;
	public final static byte LINK_FEATURE_MAP_INDEX = 5;

	public final boolean addFeatureMap(final MIRFeatureMap newlink) {
		// Same rule as the classifier map link: fails when either end is already taken.
		if ((links[LINK_FEATURE_MAP_INDEX] != null) || (newlink.links[5] != null)) return false;
		links[LINK_FEATURE_MAP_INDEX] = newlink;
		newlink.links[5] = this;
		return true;
	}

	public final MIRFeatureMap getFeatureMap() {
		return (MIRFeatureMap) links[LINK_FEATURE_MAP_INDEX];
	}

	public final boolean removeFeatureMap() {
		if (links[LINK_FEATURE_MAP_INDEX] == null) return false;
		((MIRObject) links[LINK_FEATURE_MAP_INDEX]).links[5] = null;
		links[LINK_FEATURE_MAP_INDEX] = null;
		return true;
	}

	// Link StatementNode

	/* package */final static byte LINK_STATEMENT_NODE_FACTORY_TYPE = 0;

	public final static short LINK_STATEMENT_NODE_ID = 0x011E;
	public final static byte LINK_STATEMENT_NODE_INDEX = 6;

	public final boolean addStatementNode(final MIRStatementNode newlink) {
		// Delegates to the statement node, which records this expression in its slot 16 and joins
		// this expression's collection at slot 6.
		return newlink.addUNLink((byte) 16, LINK_STATEMENT_NODE_INDEX, MIRExpression.LINK_STATEMENT_NODE_FACTORY_TYPE, this);
	}

	public final MIRStatementNode getStatementNode(final String key) {
		if (links[LINK_STATEMENT_NODE_INDEX] == null) return null;
		// Returns null both when no node was ever added and when the key is absent.
		return (MIRStatementNode) ((MIRCollection) links[LINK_STATEMENT_NODE_INDEX]).get(key);
	}

	public final MIRIterator getStatementNodeIterator() {
		// With no collection yet, an empty iterator is returned so callers need no null check.
		if (links[LINK_STATEMENT_NODE_INDEX] == null) return new MIRNullIterator(null);
		return ((MIRCollection) links[LINK_STATEMENT_NODE_INDEX]).readOnlyIterator();
	}

	public final boolean removeStatementNode(final MIRStatementNode link) {
		return removeNULink(LINK_STATEMENT_NODE_INDEX, (byte) 16, link);
	}

	// Meta Object Description

	static protected MIRMetaClass metaClass = new MIRMetaClass(MIRElement.metaClass, (short) 112, false, 1, 3);

	// Attributes and relations

	static {
		new MIRMetaAttribute(metaClass, ATTR_STATUS_INDEX, ATTR_STATUS_ID, "Status", true, "java.lang.Integer", null);
		new MIRMetaLink(metaClass, LINK_CLASSIFIER_MAP_INDEX, LINK_CLASSIFIER_MAP_ID, "", true, (byte) 2, LINK_CLASSIFIER_MAP_FACTORY_TYPE, (short) 76, (short) 270);
		new MIRMetaLink(metaClass, LINK_FEATURE_MAP_INDEX, LINK_FEATURE_MAP_ID, "", true, (byte) 2, LINK_FEATURE_MAP_FACTORY_TYPE, (short) 78, (short) 300);
		new MIRMetaLink(metaClass, LINK_STATEMENT_NODE_INDEX, LINK_STATEMENT_NODE_ID, "", false, (byte) 3, LINK_STATEMENT_NODE_FACTORY_TYPE, (short) 134, (short) 324);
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

	private static final long serialVersionUID = 8911830864055010912L;

	private void writeObject(final ObjectOutputStream writer) throws IOException {
		writeInt(writer, ATTR_STATUS_ID, aStatus);
		writeNRLink(writer, LINK_STATEMENT_NODE_ID, (MIRCollection) links[LINK_STATEMENT_NODE_INDEX]);
		// The -1 terminator is what stops the loop in readObject.
		writer.writeShort(-1);
	}

	private void readObject(final ObjectInputStream reader) throws IOException, ClassNotFoundException {
		short id = reader.readShort();
		byte valueType;
		while (id != -1) {
			valueType = reader.readByte();
			try {
				// Value types 14 and 15 mark link references; any other value type is read as an
				// attribute value.
				if ((valueType == 14) || (valueType == 15)) {
					switch (id) {
					case LINK_CLASSIFIER_MAP_ID:
						readUULink(reader, valueType, LINK_CLASSIFIER_MAP_INDEX, (byte) 5);
						break;
					case LINK_FEATURE_MAP_ID:
						readUULink(reader, valueType, LINK_FEATURE_MAP_INDEX, (byte) 5);
						break;
					case LINK_STATEMENT_NODE_ID:
						readNULink(reader, valueType, LINK_STATEMENT_NODE_INDEX, LINK_STATEMENT_NODE_FACTORY_TYPE, (byte) 16);
						break;
					default:
						// Unknown ids are still consumed so the stream stays aligned on the next
						// entry.
						readVoid(reader, valueType);
						break;
					}
				} else {
					switch (id) {
					case ATTR_STATUS_ID:
						// A value type of 2 leaves aStatus at its current value.
						if (valueType != 2) aStatus = (int) readInteger(reader, valueType);
						break;
					default:
						readVoid(reader, valueType);
						break;
					}
				}
			} catch (final ClassCastException ex) {
				// continue
			}
			// Reached even after a ClassCastException is swallowed, so a mistyped entry is skipped
			// and reading moves on to the next id.
			id = reader.readShort();
		}
	}
}
