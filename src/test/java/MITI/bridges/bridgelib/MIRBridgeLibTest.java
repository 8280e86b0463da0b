/*
 * Exercises the MIRBridgeLib helpers on small objects built in memory. It covers reading .mim and
 * XML files, finding or creating property types and their values, physical names, domains,
 * multiplicities, association roles and foreign-key parent attributes, line-point encoding and the
 * standard-out log. A shared log collects each reported message into a list so tests can assert on
 * it. Files are made in a JUnit temporary folder that is removed after each test.
 */
package MITI.bridges.bridgelib;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.mix.MIRMIXExport;
import MITI.util.AbstractLog;
import MITI.util.Log;
import MITI.util.Message;
import MITI.util.MessageType;

public class MIRBridgeLibTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final List<Message> messages = new ArrayList<Message>();
	/**
	 * addException drops the throwable and keeps only the message. popupException is inherited
	 * from AbstractLog, which forwards to addException, so popups land in the same list.
	 */
	private final Log log = new AbstractLog(null) {
		public void addMessage(Message msg) { messages.add(msg); }
		public void addException(Throwable t, Message msg) { messages.add(msg); }
	};

	/**
	 * The model holds one base type, so each reading test can check that both the name and the
	 * first type survive the round trip.
	 */
	private static MIRModel model() {
		MIRModel model = new MIRModel();
		model.setName("Movies");
		MIRBaseType type = new MIRBaseType();
		type.setName("INTEGER");
		model.addType(type);
		return model;
	}

	// readMirFile

	@Test
	public void readsMimFile() throws Exception {
		File file = folder.newFile("movies.mim");
		// Standard Java serialization; the test expects readMirFile to read a file with this
		// extension back as a serialized model.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		out.writeObject(model());
		out.close();
		MIRModel read = (MIRModel) MIRBridgeLib.readMirFile(file.getPath(), log);
		assertEquals("Movies", read.getName());
		assertEquals("INTEGER", ((MIRObject) read.getTypeIterator().next()).getName());
	}

	@Test
	public void readsXmlFile() throws Exception {
		// The extension is upper case here while the .mim test uses lower case, so together the
		// two tests expect readMirFile to accept either case.
		File file = folder.newFile("movies.XML");
		FileOutputStream out = new FileOutputStream(file);
		// MIRMIXExport writes the model as XML, the form readMirFile is expected to parse for this
		// extension.
		new MIRMIXExport().run(out, model(), log);
		out.close();
		MIRModel read = (MIRModel) MIRBridgeLib.readMirFile(file.getPath(), log);
		assertEquals("Movies", read.getName());
		assertEquals("INTEGER", ((MIRObject) read.getTypeIterator().next()).getName());
	}

	@Test
	public void otherExtensionIsReported() throws Exception {
		// No such file exists. readMirFile is expected to return null on the extension alone and
		// to report exactly one ERROR message, whose text is compared exactly.
		assertNull(MIRBridgeLib.readMirFile("movies.txt", log));
		assertEquals(1, messages.size());
		assertEquals("Unknown MIR file extension in file 'movies.txt'. Use .MIM and .XML extentions.", messages.get(0).getText());
		assertEquals(MessageType.ERROR, messages.get(0).getType());
	}

	// property types and values

	@Test
	public void fetchPropertyTypeFindsCreatesOrRefuses() {
		MIRModel model = new MIRModel();
		// With the create flag false and nothing stored, the lookup gives null and leaves the
		// model with no scope.
		assertNull(MIRBridgeLib.fetchPropertyType(model, (short) 1, "format", (byte) 0, "NCR", "", "STRING", false));
		assertEquals(0, model.getPropertyElementTypeScopeCount());
		// With the flag true, a type is made with the given name and data type, under a scope that
		// belongs to this model.
		MIRPropertyType created = MIRBridgeLib.fetchPropertyType(model, (short) 1, "format", (byte) 0, "NCR", "", "STRING", true);
		assertEquals("format", created.getName());
		assertEquals("STRING", created.getDataType());
		assertSame(model, created.getPropertyElementTypeScope().getModel());
		// The same arguments find the same object again. Changing the tag ("DB2" instead of "NCR")
		// or the element type (2 instead of 1) finds nothing, so both take part in the match.
		assertSame(created, MIRBridgeLib.fetchPropertyType(model, (short) 1, "format", (byte) 0, "NCR", "", "STRING", false));
		assertNull(MIRBridgeLib.fetchPropertyType(model, (short) 1, "format", (byte) 0, "DB2", "", "STRING", false));
		assertNull(MIRBridgeLib.fetchPropertyType(model, (short) 2, "format", (byte) 0, "NCR", "", "STRING", false));

		// A directory serves as a container under the same find-or-create rules, and creation adds
		// one scope to it.
		MIRDirectory directory = new MIRDirectory();
		assertNull(MIRBridgeLib.fetchPropertyType(directory, (short) 1, "owner", (byte) 0, "USER", "", "STRING", false));
		MIRPropertyType inDirectory = MIRBridgeLib.fetchPropertyType(directory, (short) 1, "owner", (byte) 0, "USER", "", "STRING", true);
		assertEquals(1, directory.getPropertyElementTypeScopeCount());
		assertSame(inDirectory, MIRBridgeLib.fetchPropertyType(directory, (short) 1, "owner", (byte) 0, "USER", "", "STRING", false));
	}

	@Test
	public void fetchPropertyTypeMatchesDesignLevel() {
		MIRModel model = new MIRModel();
		// A type made at level 1 is expected to be found when asking with level 0, but not with
		// level 2. Creating at level 2 gives a separate type, which is then found at level 2.
		MIRPropertyType logical = MIRBridgeLib.fetchPropertyType(model, (short) 1, "size", (byte) 1, "USER", "", "", true);
		assertSame(logical, MIRBridgeLib.fetchPropertyType(model, (short) 1, "size", (byte) 0, "USER", "", "", false));
		assertNull(MIRBridgeLib.fetchPropertyType(model, (short) 1, "size", (byte) 2, "USER", "", "", false));
		MIRPropertyType physical = MIRBridgeLib.fetchPropertyType(model, (short) 1, "size", (byte) 2, "USER", "", "", true);
		assertNotSame(logical, physical);
		assertSame(physical, MIRBridgeLib.fetchPropertyType(model, (short) 1, "size", (byte) 2, "USER", "", "", false));
	}

	@Test
	public void propertyValueIsSetAndRead() {
		MIRModel model = new MIRModel();
		MIRPropertyType format = MIRBridgeLib.fetchPropertyType(model, (short) 1, "format", (byte) 0, "NCR", "", "", true);
		MIRPropertyType owner = MIRBridgeLib.fetchPropertyType(model, (short) 1, "owner", (byte) 0, "NCR", "", "", true);
		MIRAttribute attribute = new MIRAttribute();
		// setPropertyValue returns the value object that getPropertyValue later finds for the same
		// type and element.
		MIRPropertyValue value = MIRBridgeLib.setPropertyValue(format, "fixed", attribute);
		assertSame(value, MIRBridgeLib.getPropertyValue(format, attribute));
		assertEquals("fixed", MIRBridgeLib.getPropertyValueValue(format, attribute));
		// For a type with no value on the element, getPropertyValue gives null, while
		// getPropertyValueValue gives "" instead.
		assertNull(MIRBridgeLib.getPropertyValue(owner, attribute));
		assertEquals("", MIRBridgeLib.getPropertyValueValue(owner, attribute));
	}

	// names and types

	@Test
	public void physicalNameFallsBackToName() {
		MIRAttribute attribute = new MIRAttribute();
		attribute.setName("Title");
		// With no physical name set, the plain name is returned; once a physical name is set it is
		// used instead. A null element gives null.
		assertEquals("Title", MIRBridgeLib.getPhysicalName(attribute));
		attribute.setPhysicalName("TITLE_TXT");
		assertEquals("TITLE_TXT", MIRBridgeLib.getPhysicalName(attribute));
		assertNull(MIRBridgeLib.getPhysicalName(null));
	}

	@Test
	public void domainIsFirstUserDefinedDerivedType() {
		// The chain is base, then domain (user-defined), then local. An attribute typed by local
		// is expected to reach domain. Once domain is no longer user-defined, the result is null,
		// and an attribute typed directly by the base type also has none.
		MIRBaseType base = new MIRBaseType();
		MIRDerivedType domain = new MIRDerivedType();
		domain.setUserDefined(true);
		base.addDerivedType(domain);
		MIRDerivedType local = new MIRDerivedType();
		domain.addDerivedType(local);
		MIRAttribute attribute = new MIRAttribute();
		assertNull(MIRBridgeLib.getDomain(attribute));
		attribute.addType(local);
		assertSame(domain, MIRBridgeLib.getDomain(attribute));
		domain.setUserDefined(false);
		assertNull(MIRBridgeLib.getDomain(attribute));
		MIRAttribute plain = new MIRAttribute();
		plain.addType(base);
		assertNull(MIRBridgeLib.getDomain(plain));
	}

	// associations

	private static MIRAssociationRole role(String multiplicity) {
		MIRAssociationRole role = new MIRAssociationRole();
		role.setMultiplicity(multiplicity);
		return role;
	}

	@Test
	public void multiplicityIsDecoded() {
		// Null is passed for the two other arguments. "0..1", "1" and "0..*" decode to true, while
		// "1..m" and "one" give false. Of the roles shown, only "0..*" counts as many.
		assertTrue(MIRBridgeLib.decodeMultiplicity("0..1", null, null));
		assertTrue(MIRBridgeLib.decodeMultiplicity("1", null, null));
		assertTrue(MIRBridgeLib.decodeMultiplicity("0..*", null, null));
		assertFalse(MIRBridgeLib.decodeMultiplicity("1..m", null, null));
		assertFalse(MIRBridgeLib.decodeMultiplicity("one", null, null));
		assertFalse(MIRBridgeLib.isMany(role("0..1")));
		assertFalse(MIRBridgeLib.isMany(role("1..1")));
		assertTrue(MIRBridgeLib.isMany(role("0..*")));
	}

	@Test
	public void reverseRoleIsTheOtherRole() {
		MIRAssociation association = new MIRAssociation();
		// While the association holds one role, there is no reverse; once it holds two, each
		// role's reverse is the other one.
		MIRAssociationRole movie = role("1"), copies = role("0..*");
		association.addAssociationRole(movie);
		assertNull(MIRBridgeLib.findReverseRole(movie));
		association.addAssociationRole(copies);
		assertSame(copies, MIRBridgeLib.findReverseRole(movie));
		assertSame(movie, MIRBridgeLib.findReverseRole(copies));
	}

	@Test
	public void associatedBusinessRuleIsFoundByType() {
		MIRAttribute attribute = new MIRAttribute();
		MIRBusinessRule range = new MIRBusinessRule(), list = new MIRBusinessRule();
		range.setType((byte) 1);
		list.setType((byte) 2);
		attribute.addAssociatedBusinessRule(range);
		attribute.addAssociatedBusinessRule(list);
		// Rules are matched on their type byte; no rule of type 3 exists, so that lookup gives
		// null.
		assertSame(list, MIRBridgeLib.findAssociatedBusinessRule(attribute, (byte) 2));
		assertNull(MIRBridgeLib.findAssociatedBusinessRule(attribute, (byte) 3));
	}

	private static MIRAttribute attribute(String name) {
		MIRAttribute attribute = new MIRAttribute();
		attribute.setName(name);
		return attribute;
	}

	@Test
	public void parentAttributeIsFoundThroughForeignKey() {
		// The parent key is (MovieId, Studio) and the foreign key is (CopyMovie, Studio). The role
		// name map pairs only movieId with copyMovie. copyStudio is not in the map, yet it is
		// expected to resolve to studio, which matches it both by name and by key position.
		MIRAttribute movieId = attribute("MovieId"), studio = attribute("Studio");
		MIRCandidateKey primaryKey = new MIRCandidateKey();
		primaryKey.addAttribute(movieId);
		primaryKey.addAttribute(studio);
		MIRAttribute copyMovie = attribute("CopyMovie"), copyStudio = attribute("Studio"), copyNo = attribute("CopyNo");
		MIRForeignKey foreignKey = new MIRForeignKey();
		foreignKey.addCandidateKey(primaryKey);
		foreignKey.addAttribute(copyMovie);
		foreignKey.addAttribute(copyStudio);
		MIRAssociationRoleNameMap roleNameMap = new MIRAssociationRoleNameMap();
		roleNameMap.addForeignKey(foreignKey);
		roleNameMap.addSourceAttribute(movieId);
		roleNameMap.addDestinationAttribute(copyMovie);

		assertSame(movieId, MIRBridgeLib.findParentAttribute(copyMovie, foreignKey));
		assertSame(studio, MIRBridgeLib.findParentAttribute(copyStudio, foreignKey));
		// copyNo is outside the foreign key, and an empty foreign key resolves nothing; both give
		// null.
		assertNull(MIRBridgeLib.findParentAttribute(copyNo, foreignKey));
		assertNull(MIRBridgeLib.findParentAttribute(copyMovie, new MIRForeignKey()));
	}

	// diagrams and logs

	@Test
	public void linePointsRoundTrip() {
		ArrayList points = new ArrayList();
		points.add(new MIRBridgeLib.Point2D(10, 20));
		points.add(new MIRBridgeLib.Point2D(-5, 300));
		// Each point becomes "(x,y)", and points are joined by CR LF with no trailing separator.
		// On decoding, the malformed "(x,1)" line is skipped, leaving 2 points that re-encode to
		// the same text.
		String encoded = MIRBridgeLib.encodeMIRLinePoints(points);
		assertEquals("(10,20)\r\n(-5,300)", encoded);
		ArrayList decoded = MIRBridgeLib.decodeMIRLinePoints(encoded + "\r\n(x,1)");
		assertEquals(2, decoded.size());
		assertEquals(-5, ((MIRBridgeLib.Point2D) decoded.get(1)).x);
		assertEquals(300, ((MIRBridgeLib.Point2D) decoded.get(1)).y);
		assertEquals(encoded, MIRBridgeLib.encodeMIRLinePoints(decoded));
	}

	@Test
	public void standardOutLogPrintsMessages() {
		// System.out is swapped for a buffer and restored in finally, so a failure cannot leave
		// later tests printing into it.
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			Log stdLog = new MIRBridgeLib.StandardOutLog();
			stdLog.addMessage(new Message("Model read", MessageType.INFO, (byte) 1));
			stdLog.addException(new IllegalStateException("no model"), new Message("Import failed", MessageType.ERROR, (byte) 1));
		} finally {
			System.setOut(stdout);
		}
		// Splitting on \R accepts any line ending the platform writes.
		String[] lines = out.toString().split("\\R");
		assertEquals("<INFO>    Model read", lines[0]);
		// This matches the "text: throwable message" form that AbstractLog.decodeMessage builds
		// when there is no resource.
		assertEquals("Import failed: no model", lines[1]);
	}
}
