/*
 * Describes an SQL view as a classifier that holds a WHERE clause string, a dimensional role byte,
 * and two multi-valued links: the incoming SQL view associations and the operations. Adding to
 * either link is delegated to the linked object's addUNLink, which gets slot 13 for its own side
 * and this entity's index for this side. Removal goes through removeNULink or removeAllNULink with
 * the same slot 13. Every accessor treats a null link slot as an empty collection. Serialization
 * uses the same tagged layout as the other model classes, closed by -1.
 */
package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MIRSQLViewEntity extends MIRClassifier {

	/**
	 * Attribute indices 10 and 11 stay below 12, and link indices 18 and 19 stay below 20.
	 */
	public final static byte nbAttributes = 12;
	public final static byte nbLinks = 20;

	// Constructors

	public MIRSQLViewEntity() {
		super();
		init();
	}

	public MIRSQLViewEntity(final MIRSQLViewEntity from) {
		super();
		init();
		setFrom(from);
	}

	public Object clone() {
		return new MIRSQLViewEntity(this);
	}

	public short getElementType() {
		return 25;
	}

	public void setFrom(final MIRObject from) {
		super.setFrom(from);
		// Copies both entity attributes after the classifier part; a non-MIRSQLViewEntity argument
		// throws ClassCastException at this cast.
		aSQLTableWhereClause = ((MIRSQLViewEntity) from).aSQLTableWhereClause;
		aDimensionalRole = ((MIRSQLViewEntity) from).aDimensionalRole;
	}

	// Tests

	public final boolean finalEquals(final MIRSQLViewEntity o) {
		if (o == null) return false;
		// The WHERE clause is compared by content and can't be null here; the role is compared as
		// a plain byte value.
		return aSQLTableWhereClause.equals(o.aSQLTableWhereClause) && (aDimensionalRole == o.aDimensionalRole) && super.finalEquals(o);
	}

	public boolean equals(final Object o) {
		try {
			return finalEquals((MIRSQLViewEntity) o);
		} catch (final ClassCastException ex) {
			return false;
		}
	}

	// Attributes

	// SQLTableWhereClause
	protected transient String aSQLTableWhereClause = "";

	public final static short ATTR_SQL_TABLE_WHERE_CLAUSE_ID = 0x0096;
	public final static byte ATTR_SQL_TABLE_WHERE_CLAUSE_INDEX = 10;

	/**
	 * Null is stored as "", so callers and finalEquals never see a null clause.
	 */
	public final void setSQLTableWhereClause(final String value) {
		if (value == null) aSQLTableWhereClause = "";
		else aSQLTableWhereClause = value;
	}

	public final String getSQLTableWhereClause() {
		return aSQLTableWhereClause;
	}

	// DimensionalRole
	protected transient byte aDimensionalRole = 0;

	public final static short ATTR_DIMENSIONAL_ROLE_ID = 0x00BE;
	public final static byte ATTR_DIMENSIONAL_ROLE_INDEX = 11;

	/**
	 * No range check is made: any byte is stored, and the meta description ties its labels to
	 * MIRDimensionalRoleType.
	 */
	public final void setDimensionalRole(byte value) {
		this.aDimensionalRole = value;
	}

	public final byte getDimensionalRole() {
		return aDimensionalRole;
	}

	// Link DestinationOfSQLViewAssociation

	/* package */final static byte LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_FACTORY_TYPE = 0;

	public final static short LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_ID = 0x00E5;
	public final static byte LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX = 18;

	/**
	 * The association does the linking: it records this entity on its own side at slot 13 and adds
	 * itself to this entity's collection at index 18; the boolean comes back from addUNLink.
	 */
	public final boolean addDestinationOfSQLViewAssociation(final MIRSQLViewAssociation newlink) {
		return newlink.addUNLink((byte) 13, LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX, MIRSQLViewEntity.LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_FACTORY_TYPE, this);
	}

	/**
	 * A null slot reads as a count of zero, so no collection needs to be created just to ask.
	 */
	public final int getDestinationOfSQLViewAssociationCount() {
		if (links[LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX] == null) return 0;
		return ((MIRCollection) links[LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX]).size();
	}

	public final boolean containsDestinationOfSQLViewAssociation(final MIRSQLViewAssociation link) {
		if (links[LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX] == null) return false;
		return ((MIRCollection) links[LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX]).contains(link);
	}

	/**
	 * Looks the association up by key in the collection and returns null when the slot is empty.
	 */
	public final MIRSQLViewAssociation getDestinationOfSQLViewAssociation(final String key) {
		if (links[LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX] == null) return null;
		return (MIRSQLViewAssociation) ((MIRCollection) links[LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX]).get(key);
	}

	/**
	 * An empty slot gives a MIRNullIterator, so callers such as MIRSQLViewAttribute.validateClass
	 * can loop without a null check.
	 */
	public final MIRIterator getDestinationOfSQLViewAssociationIterator() {
		if (links[LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX] == null) return new MIRNullIterator(null);
		return ((MIRCollection) links[LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX]).readOnlyIterator();
	}

	/**
	 * Slot 13 is the association-side slot that removeNULink clears, matching the one used when
	 * adding.
	 */
	public final boolean removeDestinationOfSQLViewAssociation(final MIRSQLViewAssociation link) {
		return removeNULink(LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX, (byte) 13, link);
	}

	/**
	 * Returns early when nothing is linked, so removeAllNULink is only called on an existing
	 * collection.
	 */
	public final void removeDestinationOfSQLViewAssociations() {
		if (links[LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX] == null) return;
		removeAllNULink(LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX, (byte) 13);
	}

	// Link Operation

	/* package */final static byte LINK_OPERATION_FACTORY_TYPE = 0;

	public final static short LINK_OPERATION_ID = 0x00E6;
	public final static byte LINK_OPERATION_INDEX = 19;

	/**
	 * Uses the same pattern as associations: the operation's addUNLink gets slot 13 and index 19.
	 */
	public final boolean addOperation(final MIROperation newlink) {
		return newlink.addUNLink((byte) 13, LINK_OPERATION_INDEX, MIRSQLViewEntity.LINK_OPERATION_FACTORY_TYPE, this);
	}

	public final int getOperationCount() {
		if (links[LINK_OPERATION_INDEX] == null) return 0;
		return ((MIRCollection) links[LINK_OPERATION_INDEX]).size();
	}

	public final boolean containsOperation(final MIROperation link) {
		if (links[LINK_OPERATION_INDEX] == null) return false;
		return ((MIRCollection) links[LINK_OPERATION_INDEX]).contains(link);
	}

	public final MIROperation getOperation(final String key) {
		if (links[LINK_OPERATION_INDEX] == null) return null;
		return (MIROperation) ((MIRCollection) links[LINK_OPERATION_INDEX]).get(key);
	}

	public final MIRIterator getOperationIterator() {
		if (links[LINK_OPERATION_INDEX] == null) return new MIRNullIterator(null);
		return ((MIRCollection) links[LINK_OPERATION_INDEX]).readOnlyIterator();
	}

	/**
	 * Returns an empty ByPosition when no operation is linked, rather than null.
	 */
	public final MIROperation.ByPosition getOperationByPosition() {
		if (links[LINK_OPERATION_INDEX] == null) return new MIROperation.ByPosition();
		return new MIROperation.ByPosition((MIRCollection) links[LINK_OPERATION_INDEX]);
	}

	public final boolean removeOperation(final MIROperation link) {
		return removeNULink(LINK_OPERATION_INDEX, (byte) 13, link);
	}

	public final void removeOperations() {
		if (links[LINK_OPERATION_INDEX] == null) return;
		removeAllNULink(LINK_OPERATION_INDEX, (byte) 13);
	}

	// Meta Object Description

	static protected MIRMetaClass metaClass = new MIRMetaClass(MIRClassifier.metaClass, (short) 25, false, 2, 2);

	// Attributes and relations

	static {
		new MIRMetaAttribute(metaClass, ATTR_SQL_TABLE_WHERE_CLAUSE_INDEX, ATTR_SQL_TABLE_WHERE_CLAUSE_ID, "SQLTableWhereClause", true, "java.lang.String", null);
		// Registers DimensionalRole as a byte whose labels come from the MIRDimensionalRoleType
		// enumeration.
		new MIRMetaAttribute(metaClass, ATTR_DIMENSIONAL_ROLE_INDEX, ATTR_DIMENSIONAL_ROLE_ID, "DimensionalRole", true, "java.lang.Byte", "MITI.sdk.MIRDimensionalRoleType");
		// Both collection links are registered with false where the single-valued links in the
		// other classes pass true.
		new MIRMetaLink(metaClass, LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX, LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_ID, "DestinationOf", false, (byte) 0, LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_FACTORY_TYPE, (short) 27, (short) 226);
		new MIRMetaLink(metaClass, LINK_OPERATION_INDEX, LINK_OPERATION_ID, "", false, (byte) 3, LINK_OPERATION_FACTORY_TYPE, (short) 23, (short) 195);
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

	private static final long serialVersionUID = 8911830864055010825L;

	/**
	 * Writes the transient WHERE clause and role, then both link collections through writeNRLink,
	 * then the -1 terminator.
	 */
	private void writeObject(final ObjectOutputStream writer) throws IOException {
		writeString(writer, ATTR_SQL_TABLE_WHERE_CLAUSE_ID, aSQLTableWhereClause);
		writeByte(writer, ATTR_DIMENSIONAL_ROLE_ID, aDimensionalRole);
		writeNRLink(writer, LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_ID, (MIRCollection) links[LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX]);
		writeNRLink(writer, LINK_OPERATION_ID, (MIRCollection) links[LINK_OPERATION_INDEX]);
		writer.writeShort(-1);
	}

	private void readObject(final ObjectInputStream reader) throws IOException, ClassNotFoundException {
		// Only the string is reset: a transient byte is restored as 0, which already matches the
		// field's declared default.
		aSQLTableWhereClause = "";
		short id = reader.readShort();
		byte valueType;
		while (id != -1) {
			valueType = reader.readByte();
			try {
				// Entries with value type 14 or 15 go to the link cases, and the others go to the
				// attribute cases.
				if ((valueType == 14) || (valueType == 15)) {
					switch (id) {
					case LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_ID:
						readNULink(reader, valueType, LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_INDEX, LINK_DESTINATION_OFSQL_VIEW_ASSOCIATION_FACTORY_TYPE, (byte) 13);
						break;
					case LINK_OPERATION_ID:
						readNULink(reader, valueType, LINK_OPERATION_INDEX, LINK_OPERATION_FACTORY_TYPE, (byte) 13);
						break;
					default:
						readVoid(reader, valueType);
						break;
					}
				} else {
					switch (id) {
					case ATTR_SQL_TABLE_WHERE_CLAUSE_ID:
						if (valueType == 12) aSQLTableWhereClause = "";
						else aSQLTableWhereClause = readString(reader, valueType);
						break;
					case ATTR_DIMENSIONAL_ROLE_ID:
						// Value type 2 leaves the role unchanged. Otherwise the integer read is
						// narrowed to a byte, so for example 300 would be stored as 44.
						if (valueType != 2) aDimensionalRole = (byte) (int) (readInteger(reader, valueType));
						break;
					default:
						readVoid(reader, valueType);
						break;
					}
				}
			} catch (final ClassCastException ex) {
				// continue
			}
			// A ClassCastException only drops the current entry; reading resumes at the next tag.
			id = reader.readShort();
		}
	}
}
