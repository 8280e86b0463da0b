/*
 * Checks two ways of validating one small model: the facade of this package, which logs readable
 * texts prefixed "Consistency:", and MIRObject.validate with flags from MITI.sdk.MIRValidation,
 * which logs resource keys with arguments. Before each test buildModel creates a new model: one
 * package, one base type, and a class whose attribute is also the target of an index member. Each
 * test then breaks or adds one link and compares both the boolean results and the collected texts.
 * RecordingLog is shared by every call in a test, so texts from later calls are appended after
 * earlier ones and are asserted by position.
 */
package MITI.sdk.validation;

import static org.junit.Assert.*;

import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRModel;
import MITI.util.AbstractLog;
import MITI.util.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Validation of a model: the facade MIRValidation and the metamodel's own check MIRObject.validate. */
public class MIRValidationTest {

	/**
	 * Keeps only text: the text of each message, or the throwable's toString for exceptions (the
	 * message passed with an exception is dropped), so assertions compare plain strings in arrival
	 * order.
	 */
	static class RecordingLog extends AbstractLog {
		final List<String> texts = new ArrayList<String>();
		RecordingLog() { super(null); }
		public void addMessage(Message msg) { texts.add(msg.getText()); }
		public void addException(Throwable t, Message msg) { texts.add(t.toString()); }
	}

	/**
	 * Flag values of the SDK class, which shares its simple name with the facade of this package;
	 * the unqualified name MIRValidation below refers to the facade.
	 */
	private static final int SDK_DEFAULT = MITI.sdk.MIRValidation.VALID_DEFAULT;
	private static final int SDK_SEMANTIC = MITI.sdk.MIRValidation.VALID_SEMANTIC;

	private RecordingLog log;
	private MIRModel model;
	private MIRClass table;
	private MIRAttribute column;
	private MIRIndexMember member;

	// model M { type int; package P { class C { attribute a: int; index I { member IM on a } } } }
	@Before
	public void buildModel() {
		log = new RecordingLog();
		model = new MIRModel();
		model.setName("M");
		MIRDesignPackage pkg = new MIRDesignPackage();
		pkg.setName("P");
		model.addChildPackage(pkg);
		MIRBaseType type = new MIRBaseType();
		type.setName("int");
		model.addType(type);
		table = new MIRClass();
		table.setName("C");
		pkg.addModelElement(table);
		column = new MIRAttribute();
		column.setName("a");
		table.addFeature(column);
		column.addType(type);
		MIRIndex index = new MIRIndex();
		index.setName("I");
		table.addIndex(index);
		member = new MIRIndexMember();
		member.setName("IM");
		index.addIndexMember(member);
		// The member reaches the attribute through a link, so the class stays the attribute's one
		// parent and both checks accept the model as built.
		member.addAttribute(column);
	}

	@Test
	public void facadeAcceptsModelWhoseObjectsHaveOneParent() {
		// Both the default level and VALID_DEBUG must pass without writing anything to the log.
		assertTrue(MIRValidation.validate(model, log));
		assertTrue(MIRValidation.validate(model, MIRValidation.VALID_DEBUG, log));
		assertEquals(new ArrayList<String>(), log.texts);
	}

	@Test
	public void metamodelCheckAcceptsGoodModel() {
		assertTrue(model.validate(MITI.sdk.MIRValidation.VALID_DEBUG, log));
		assertTrue(table.validate(SDK_DEFAULT, log));
		assertEquals(new ArrayList<String>(), log.texts);
	}

	@Test
	public void objectWithTwoParentsIsReportedWhenRecursionReachesIt() {
		// The role belongs to no association and no model, yet taking column as qualifier gives
		// column a second aggregating parent beside class C.
		new MIRAssociationRole().addQualifierAttribute(column);

		// At the semantic level neither check looks at parents, so both still pass and log
		// nothing.
		assertTrue(MIRValidation.validate(model, MIRValidation.VALID_SEMANTIC, log));
		assertTrue(model.validate(SDK_SEMANTIC, log));
		assertEquals(new ArrayList<String>(), log.texts);

		// The default level finds the second parent; the facade quotes the qualified name "C.a",
		// while the metamodel check logs a key with the simple name "a".
		assertFalse(MIRValidation.validate(model, log));
		assertEquals("Consistency: Attribute: '\"C.a\"' cannot have more than one parent (aggregation assembly link)", log.texts.get(0));
		assertFalse(model.validate(SDK_DEFAULT, log));
		assertEquals("valid.TOO_MANY_AGGREGATION_ASSEMBLY name=\"a\"", log.texts.get(1));
		assertEquals(2, log.texts.size());
	}

	@Test
	public void metamodelCheckReportsIndexMemberWithoutAttribute() {
		// The member now has no attribute: the semantic level still passes, the default level
		// fails with one INDEX_MEMBER_TO_ATTRIBUTE message.
		member.removeAttribute();

		assertTrue(model.validate(SDK_SEMANTIC, log));
		assertFalse(model.validate(SDK_DEFAULT, log));
		assertEquals("valid.INDEX_MEMBER_TO_ATTRIBUTE name=\"IM\"", log.texts.get(0));
		assertEquals(1, log.texts.size());
	}

	@Test
	public void objectWithoutParentIsReportedWhenReachedThroughLinks() {
		MIRBaseType lone = new MIRBaseType();
		lone.setName("lone");
		// The new type is never added to the model, so it has no parent; it is reachable only
		// through the attribute's type link, which the default level does not follow.
		column.removeType();
		column.addType(lone);

		assertTrue(MIRValidation.validate(model, log));
		assertTrue(model.validate(SDK_DEFAULT, log));
		assertEquals(new ArrayList<String>(), log.texts);

		// Adding VALID_ALL_LINKS makes both checks follow links to objects outside the containment
		// tree, so the parentless type is now reported.
		assertFalse(MIRValidation.validate(model, MIRValidation.VALID_DEFAULT | MIRValidation.VALID_ALL_LINKS, log));
		assertEquals("Consistency: BaseType: '\"lone\"' must have a parent (aggregation assembly link)", log.texts.get(0));
		assertFalse(model.validate(SDK_DEFAULT | MITI.sdk.MIRValidation.VALID_ALL_LINKS, log));
		// Only the start is compared because the message goes on after "(Base Type:".
		assertTrue(log.texts.get(1), log.texts.get(1).startsWith("valid.NO_AGGREGATION_ASSEMBLY name=\"lone\" (Base Type:"));
		assertEquals(2, log.texts.size());
	}

	/** an association of the class C with itself, whose source role is the given one */
	private MIRAssociation association(MIRAssociationRole source) {
		// Adds association R to the package of C with two roles both bound to C, marking the given
		// role as the source; the other role is created here and not returned.
		MIRAssociation association = new MIRAssociation();
		association.setName("R");
		table.getDesignPackage().addModelElement(association);
		MIRAssociationRole destination = new MIRAssociationRole();
		destination.addAssociatedClass(table);
		source.setSource(true);
		source.addAssociatedClass(table);
		association.addAssociationRole(source);
		association.addAssociationRole(destination);
		return association;
	}

	@Test
	public void withoutALogAWarningLeavesTheModelValid() {
		MIRAssociationRole source = new MIRAssociationRole();
		// A foreign key on C whose key role is the association's source role, referring to primary
		// key PK over the same column.
		association(source);
		MIRCandidateKey primary = new MIRCandidateKey();
		primary.setName("PK");
		table.addKey(primary);
		table.addPrimaryCandidateKey(primary);
		primary.setUniqueKey(true);
		primary.addAttribute(column);
		MIRForeignKey key = new MIRForeignKey();
		key.setName("FK");
		table.addKey(key);
		key.addAttribute(column);
		key.addCandidateKey(primary);
		key.addAssociationRole(source);

		// The problem is only a warning: with a null log validate still returns true, and with a
		// log it returns true as well while recording one message that names the role as <from_C>.
		assertTrue(model.validate(SDK_DEFAULT, null));
		assertTrue(model.validate(SDK_DEFAULT, log));
		assertEquals(List.of("valid.FOREIGN_KEY_SOURCE_ASSOCIATION_ROLE name=\"FK\" argument1=<from_C>"), log.texts);
	}

	@Test
	public void roleWithoutClassInAnAssociationOnADiagramIsReported() {
		MIRAssociationRole source = new MIRAssociationRole();
		MIRAssociation association = association(source);
		// Diagram D is owned by the package and shows both C and the association, so the
		// association's roles are checked in a diagram context.
		MIRClassDiagram diagram = new MIRClassDiagram();
		diagram.setName("D");
		table.getDesignPackage().addDiagram(diagram);
		table.addDiagram(diagram);
		association.addDiagram(diagram);
		// Unbinding the source role's class leaves a role with no class; default validation fails
		// and logs one ASSOC_ROLE_TO_CLASS message naming the role.
		source.removeAssociatedClass();

		assertFalse(model.validate(SDK_DEFAULT, log));
		assertEquals(List.of("valid.ASSOC_ROLE_TO_CLASS name=<from_C>"), log.texts);
	}
}
