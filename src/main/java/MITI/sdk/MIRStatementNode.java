/*
 * Describes a parsed statement: it holds a statement type byte, a single link to an expression, a
 * one-to-one link to a referenced expression node, and a collection of expression nodes. The
 * expression link goes through addUNLink with slot 6 on the expression side. The referenced node
 * is wired by hand on both sides using the node's slot 15. The expression-node collection is
 * filled by each node's addUNLink with slot 12. Serialization writes the type, the referenced node
 * and the node collection, ending with -1; the Expression link is not written by this method,
 * though readObject still accepts it.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRStatementNode extends MIRParserNode {

	/**
	 * Attribute index 8 is below 9, and link indices 16, 17 and 18 are below 19.
	 */
	public final static byte nbAttributes = 9;
	public final static byte nbLinks = 19;

	// Constructors

	public MIRStatementNode() {
		super();
		init();
	}

	public MIRStatementNode(final MIRStatementNode from) {
		super();
		init();
		setFrom(from);
	}

	public Object clone() {
		return new MIRStatementNode(this);
	}

	public short getElementType() {
		return 134;
	}

	public void setFrom(final MIRObject from) {
		super.setFrom(from);
		aStatementType = ((MIRStatementNode) from).aStatementType;
	}

	// Tests

	public final boolean finalEquals(final MIRStatementNode o) {
		if (o == null) return false;
		// Compares the statement type by value before the inherited parser-node fields.
		return (aStatementType == o.aStatementType) && super.finalEquals(o);
	}

	public boolean equals(final Object o) {
		try {
			return finalEquals((MIRStatementNode) o);
		} catch (final ClassCastException ex) {
			return false;
		}
	}

	// Attributes

	// StatementType
	protected transient byte aStatementType = 0;

	public final static short ATTR_STATEMENT_TYPE_ID = 0x00BC;
	public final static byte ATTR_STATEMENT_TYPE_INDEX = 8;

	/**
	 * Any byte is accepted; the meta description maps values through MIRStatementNodeType, where
	 * for example 1 is SELECT.
	 */
	public final void setStatementType(final byte value) {
		aStatementType = value;
	}

	public final byte getStatementType() {
		return aStatementType;
	}

	// Link Expression

	/* package */final static byte LINK_EXPRESSION_FACTORY_TYPE = -1;

	public final static short LINK_EXPRESSION_ID = 0x0144;
	public final static byte LINK_EXPRESSION_INDEX = 16;

	public final boolean addExpression(final MIRExpression newlink) {
		// Slot 6 on the expression's side is the collection that removeExpression later removes
		// this node from.
		return addUNLink(LINK_EXPRESSION_INDEX, (byte) 6, (byte) 0, newlink);
	}

	public final MIRExpression getExpression() {
		return (MIRExpression) links[LINK_EXPRESSION_INDEX];
	}

	/**
	 * Detaches this node from the expression's slot-6 collection first and then clears its own
	 * slot; it returns false when no expression is set.
	 */
	public final boolean removeExpression() {
		if (links[LINK_EXPRESSION_INDEX] == null) return false;
		((MIRCollection) (((MIRObject) links[LINK_EXPRESSION_INDEX]).links[6])).remove(this);
		links[LINK_EXPRESSION_INDEX] = null;
		return true;
	}

	// Link ReferencedExpressionNode

	/* package */final static byte LINK_REFERENCED_EXPRESSION_NODE_FACTORY_TYPE = -1;

	public final static short LINK_REFERENCED_EXPRESSION_NODE_ID = 0x0161;
	public final static byte LINK_REFERENCED_EXPRESSION_NODE_INDEX = 17;

	/**
	 * Keeps the link one-to-one. It refuses when this statement already has a referenced node or
	 * when the given node's slot 15 already points somewhere. For example, if node N is referenced
	 * by statement S1, calling S2.addReferencedExpressionNode(N) returns false and changes
	 * nothing. Otherwise it sets both sides.
	 */
	public final boolean addReferencedExpressionNode(final MIRExpressionNode newlink) {
		if ((links[LINK_REFERENCED_EXPRESSION_NODE_INDEX] != null) || (newlink.links[15] != null)) return false;
		links[LINK_REFERENCED_EXPRESSION_NODE_INDEX] = newlink;
		newlink.links[15] = this;
		return true;
	}

	public final MIRExpressionNode getReferencedExpressionNode() {
		return (MIRExpressionNode) links[LINK_REFERENCED_EXPRESSION_NODE_INDEX];
	}

	public final boolean removeReferencedExpressionNode() {
		// Clears the node's back pointer before this slot, so neither side keeps a half-removed
		// link.
		if (links[LINK_REFERENCED_EXPRESSION_NODE_INDEX] == null) return false;
		((MIRObject) links[LINK_REFERENCED_EXPRESSION_NODE_INDEX]).links[15] = null;
		links[LINK_REFERENCED_EXPRESSION_NODE_INDEX] = null;
		return true;
	}

	// Link ExpressionNode

	/* package */final static byte LINK_EXPRESSION_NODE_FACTORY_TYPE = 0;

	public final static short LINK_EXPRESSION_NODE_ID = 0x0143;
	public final static byte LINK_EXPRESSION_NODE_INDEX = 18;

	public final boolean addExpressionNode(final MIRExpressionNode newlink) {
		// The node records this statement at its slot 12 and joins this node's collection at index
		// 18.
		return newlink.addUNLink((byte) 12, LINK_EXPRESSION_NODE_INDEX, MIRStatementNode.LINK_EXPRESSION_NODE_FACTORY_TYPE, this);
	}

	public final int getExpressionNodeCount() {
		if (links[LINK_EXPRESSION_NODE_INDEX] == null) return 0;
		return ((MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]).size();
	}

	public final boolean containsExpressionNode(final MIRExpressionNode link) {
		if (links[LINK_EXPRESSION_NODE_INDEX] == null) return false;
		return ((MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]).contains(link);
	}

	public final MIRExpressionNode getExpressionNode(final String key) {
		if (links[LINK_EXPRESSION_NODE_INDEX] == null) return null;
		return (MIRExpressionNode) ((MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]).get(key);
	}

	public final MIRIterator getExpressionNodeIterator() {
		if (links[LINK_EXPRESSION_NODE_INDEX] == null) return new MIRNullIterator(null);
		return ((MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]).readOnlyIterator();
	}

	public final MIRExpressionNode.ByPosition getExpressionNodeByPosition() {
		// Returns an empty ByPosition when no expression node is linked.
		if (links[LINK_EXPRESSION_NODE_INDEX] == null) return new MIRExpressionNode.ByPosition();
		return new MIRExpressionNode.ByPosition((MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]);
	}

	public final boolean removeExpressionNode(final MIRExpressionNode link) {
		return removeNULink(LINK_EXPRESSION_NODE_INDEX, (byte) 12, link);
	}

	public final void removeExpressionNodes() {
		if (links[LINK_EXPRESSION_NODE_INDEX] == null) return;
		removeAllNULink(LINK_EXPRESSION_NODE_INDEX, (byte) 12);
	}

	// Meta Object Description

	static protected MIRMetaClass metaClass = new MIRMetaClass(MIRParserNode.metaClass, (short) 134, false, 1, 3);

	// Attributes and relations

	static {
		new MIRMetaAttribute(metaClass, ATTR_STATEMENT_TYPE_INDEX, ATTR_STATEMENT_TYPE_ID, "StatementType", true, "java.lang.Byte", "MITI.sdk.MIRStatementNodeType");
		// The Expression and ExpressionNode links both point at meta classes, with 112 and 113 as
		// the second-to-last arguments; Referenced also uses 113.
		new MIRMetaLink(metaClass, LINK_EXPRESSION_INDEX, LINK_EXPRESSION_ID, "", true, (byte) 2, LINK_EXPRESSION_FACTORY_TYPE, (short) 112, (short) 286);
		new MIRMetaLink(metaClass, LINK_REFERENCED_EXPRESSION_NODE_INDEX, LINK_REFERENCED_EXPRESSION_NODE_ID, "Referenced", true, (byte) 0, LINK_REFERENCED_EXPRESSION_NODE_FACTORY_TYPE, (short) 113, (short) 354);
		new MIRMetaLink(metaClass, LINK_EXPRESSION_NODE_INDEX, LINK_EXPRESSION_NODE_ID, "", false, (byte) 3, LINK_EXPRESSION_NODE_FACTORY_TYPE, (short) 113, (short) 297);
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

	private static final long serialVersionUID = 8911830864055010934L;

	/**
	 * Writes the statement type, the referenced node through writeURLink, and the node collection
	 * through writeNRLink, followed by -1.
	 */
	private void writeObject(final ObjectOutputStream writer) throws IOException {
		writeByte(writer, ATTR_STATEMENT_TYPE_ID, aStatementType);
		writeURLink(writer, LINK_REFERENCED_EXPRESSION_NODE_ID, links[LINK_REFERENCED_EXPRESSION_NODE_INDEX]);
		writeNRLink(writer, LINK_EXPRESSION_NODE_ID, (MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]);
		writer.writeShort(-1);
	}

	private void readObject(final ObjectInputStream reader) throws IOException, ClassNotFoundException {
		// No reset is needed before the loop: the only attribute is a transient byte, which is
		// restored as 0, the field's default.
		short id = reader.readShort();
		byte valueType;
		while (id != -1) {
			valueType = reader.readByte();
			try {
				if ((valueType == 14) || (valueType == 15)) {
					switch (id) {
					case LINK_EXPRESSION_ID:
						readUNLink(reader, valueType, LINK_EXPRESSION_INDEX, (byte) 6, (byte) 0);
						break;
					case LINK_REFERENCED_EXPRESSION_NODE_ID:
						// Reverse slot 15 matches the one addReferencedExpressionNode sets, so the
						// referenced node's back pointer is restored.
						readUULink(reader, valueType, LINK_REFERENCED_EXPRESSION_NODE_INDEX, (byte) 15);
						break;
					case LINK_EXPRESSION_NODE_ID:
						readNULink(reader, valueType, LINK_EXPRESSION_NODE_INDEX, LINK_EXPRESSION_NODE_FACTORY_TYPE, (byte) 12);
						break;
					default:
						readVoid(reader, valueType);
						break;
					}
				} else {
					switch (id) {
					case ATTR_STATEMENT_TYPE_ID:
						// Value type 2 keeps the current type; other values are read as integers
						// and narrowed to a byte.
						if (valueType != 2) aStatementType = (byte) (int) (readInteger(reader, valueType));
						break;
					default:
						readVoid(reader, valueType);
						break;
					}
				}
			} catch (final ClassCastException ex) {
				// continue
			}
			// A ClassCastException skips only the current entry before the next tag is read.
			id = reader.readShort();
		}
	}
}
