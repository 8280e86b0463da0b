/*
 * Round-trips metamodel objects through Java serialization and checks what comes back. save writes
 * one object to bytes with either a plain ObjectOutputStream or MIROutStreamNoID, and load reads
 * it back with the matching input stream kind. The tests mix the two kinds to show how ids and
 * links across files are restored. The Sample from MetamodelTest supplies the graph, and
 * assertSample checks a loaded version against it. Objects register globally under their ids, so
 * the tests unregister the trees they build before lookups by id are checked.
 */
package MITI.sdk;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Saving models as .mim files through ObjectOutputStream / MIROutStreamNoID and loading them back. */
public class SerializationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * noID picks MIROutStreamNoID over the plain stream.
	 */
	static byte[] save(Object o, boolean noID) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = noID ? new MIROutStreamNoID(bytes) : new ObjectOutputStream(bytes);
		out.writeObject(o);
		// Closing before toByteArray flushes the object stream's buffered block data, so the
		// returned bytes hold the whole object.
		out.close();
		return bytes.toByteArray();
	}

	static Object load(InputStream stream, boolean noID) throws Exception {
		// Called before each read, so every load starts from empty serialization containers
		// whatever an earlier load left in them.
		MIRObject.clearSerializationContainers();
		ObjectInputStream in = noID ? new MIRInStreamNoID(stream) : new ObjectInputStream(stream);
		// The finally closes the stream even when readObject throws, and closing it also closes
		// the caller's stream.
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}

	/** the loaded version holds the sample: names, attribute values, links and the links across models. */
	static void assertSample(MIRVersion v) {
		assertEquals("v1", v.getName());
		// find looks an element up by name in an iterator, and f3 is found the same way but typed
		// as a mapping format.
		MIRModelFormat f1 = MetamodelTest.find(v.getFormatIterator(), "f1"), f2 = MetamodelTest.find(v.getFormatIterator(), "f2");
		MIRMappingFormat f3 = MetamodelTest.find(v.getFormatIterator(), "f3");
		assertSame(f1, v.getDefaultFormat());
		// Identity rather than equality shows that the link from the mapping format to f2 was
		// rebuilt to the loaded object.
		assertSame(f2, f3.getDestinationModelFormat("f2"));
		MIRModel m1 = f1.getModel();
		MIRDesignPackage p1 = MetamodelTest.find(m1.getChildPackageIterator(), "P1");
		MIRClass customer = MetamodelTest.find(p1.getModelElementIterator(), "Customer");
		assertEquals(7, customer.getCppSpace());
		MIRAttribute name = (MIRAttribute) customer.getFeature("name");
		assertTrue(name.getOptional());
		assertEquals(1, name.getPosition());
		MIRDerivedType type = (MIRDerivedType) m1.getType("NAME_T");
		assertEquals("VARCHAR(40)", type.getNativeDataType());
		assertSame(type, name.getType());
		MIRAssociation places = MetamodelTest.find(p1.getModelElementIterator(), "places");
		// The list comparison uses equals, so the roles must come back in the order customer,
		// orders.
		assertEquals(java.util.List.of("customer", "orders"), MetamodelTest.names(places.getAssociationRoleIterator()));
		MIRAssociationRole orders = places.getAssociationRole("orders");
		assertEquals("0..*", orders.getMultiplicity());
		assertSame(MetamodelTest.find(p1.getModelElementIterator(), "Order"), orders.getAssociatedClass());
		MIRGeneralization gen = MetamodelTest.find(p1.getModelElementIterator(), "gen");
		assertSame(MetamodelTest.find(p1.getModelElementIterator(), "Vip"), gen.getSubtypeClass("Vip"));
		MIRDesignPackage p2 = MetamodelTest.find(f2.getModel().getChildPackageIterator(), "P2");
		MIRClass client = MetamodelTest.find(p2.getModelElementIterator(), "Client");
		// The classifier map lives in f3's mapping model while its ends point into the models of
		// f1 and f2, so these checks cover links across models.
		MIRClassifierMap classMap = f3.getMappingModel().getTransformation("trans").getClassifierMap("ClassMap");
		assertEquals(5, classMap.getMappingType());
		assertSame(customer, classMap.getSourceClassifier("Customer"));
		// This is the reverse side of the same link, and the destination class must list the map.
		assertSame(classMap, client.getDestinationOfClassifierMapIterator().next());
		assertSame(name, classMap.getFeatureMap("featureMap").getSourceFeature("name"));
	}

	@Test
	public void savedModelLoadsBackThroughBothStreamKinds() throws Exception {
		MetamodelTest.Sample s = new MetamodelTest.Sample();
		File file = folder.newFile("sample.mim");
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		out.writeObject(s.version);
		out.close();
		// The whole Sample tree is dropped from the register after writing, so the two loads below
		// show exactly what each stream kind registers.
		MIRObject.unregisterTree(s.version);

		// The NoID read gives id 0 and registers nothing under the old ids, so the customer's old
		// id finds nothing.
		MIRVersion noID = (MIRVersion) load(new FileInputStream(file), true);
		assertSample(noID);
		assertEquals(0, noID.getID());
		assertNull(MIRObject.getByID(s.customer.getID()));

		// The plain read restores the stored ids and registers the new objects under them, so
		// getByID gives the loaded copy and not the Sample object.
		MIRVersion withID = (MIRVersion) load(new FileInputStream(file), false);
		assertSample(withID);
		assertNotSame(s.version, withID);
		assertSame(withID, MIRObject.getByID(s.version.getID()));
		// f2's model was saved inside the version too, and its old id now resolves to the loaded
		// copy.
		assertSame(((MIRModelFormat) MetamodelTest.find(withID.getFormatIterator(), "f2")).getModel(), MIRObject.getByID(s.m2.getID()));
		MIRObject.unregisterTree(withID);
	}

	@Test
	public void noIdStreamKeepsPlaceholderLinksByID() throws Exception {
		MetamodelTest.Sample s = new MetamodelTest.Sample();
		// Only the mapping is saved, and the Sample's models stay registered under their ids.
		byte[] mapping = save(s.mapping, true);

		// In a plain read, links to objects outside the bytes resolve by id to the registered
		// Sample objects, while the mapping itself has id 0 because it was written without ids.
		MIRMappingModel loaded = (MIRMappingModel) load(new ByteArrayInputStream(mapping), false);
		assertNotSame(s.mapping, loaded);
		assertEquals(0, loaded.getID());
		MIRClassifierMap classMap = loaded.getTransformation("trans").getClassifierMap("ClassMap");
		assertSame(s.customer, classMap.getSourceClassifier("Customer"));
		// The reverse link appears on the live Sample client, so this read changes objects already
		// in memory.
		assertTrue(s.client.containsLink(MIRClassifier.LINK_DESTINATION_OF_CLASSIFIER_MAP_ID, classMap));
		assertSame(s.clientName, classMap.getFeatureMap("featureMap").getDestinationFeature("clientName"));

		// MIRInStreamNoID looks only among the objects of the file: the others come back as placeholders of their element type
		MIRMappingModel apart = (MIRMappingModel) load(new ByteArrayInputStream(mapping), true);
		// The source classifier is a fresh object of the link's element type, not the registered
		// customer.
		MIRObject placeholder = (MIRObject) apart.getTransformation("trans").getClassifierMap("ClassMap").getSourceClassifierIterator().next();
		assertEquals(MIRClass.class, placeholder.getClass());
		assertNotSame(s.customer, placeholder);
		assertEquals("", placeholder.getName());
	}

	@Test
	public void everyLinkAndAttributeOfEveryClassSurvivesRoundTrip() throws Exception {
		// getJavaClass is called here only for its effect, for each named code, before the
		// metaclasses are looked up below.
		for (short code = 0; code < 146; code++)
			if (MIRElementType.getName(code) != null) MIRElementType.getJavaClass(code);
		// Ids start at 8,000,001 and grow by one per object, so no two objects made in this test
		// share an id.
		long id = 8_000_000L;
		for (short code = 0; code < 146; code++) {
			MIRMetaClass mc = MIRMetaClass.getByElementType(code);
			// Unused codes and abstract metaclasses give nothing to instantiate.
			if (mc == null || mc.isAbstract()) continue;
			MIRObject x = MIRAllClasses.createMIRObject(code);
			for (byte i = 0; i < mc.getAttributeCount(); i++) {
				MIRMetaAttribute a = mc.getAttribute(i);
				// Read-only attributes, the id and attributes wrapped as MIRMimeType keep their
				// defaults. Every other attribute gets a value unlike its current one, and
				// setAttribute must accept it.
				if (!a.isReadOnly() && a.getID() != MIRObject.ATTR_ID_ID && !"MITI.sdk.MIRMimeType".equals(a.getWrapperType()))
					assertTrue(x.setAttribute(a, 0, otherValue(a, x.getAttribute(a, 0, false))));
			}
			// Written with ids but read through the NoID stream, so the copy is compared by value
			// alone.
			MIRObject x2 = (MIRObject) load(new ByteArrayInputStream(save(x, false)), true);
			for (byte i = 0; i < mc.getAttributeCount(); i++) {
				MIRMetaAttribute a = mc.getAttribute(i);
				// The id is skipped because the NoID read gives 0. The message names the class and
				// attribute, so a failure shows which one.
				if (a.getID() != MIRObject.ATTR_ID_ID) assertEquals(mc.getName() + "." + a.getName(), x.getAttribute(a, 0, false), x2.getAttribute(a, 0, false));
			}
			for (byte i = 0; i < mc.getLinkCount(); i++) {
				MIRMetaLink link = mc.getLink(i);
				// kept collects the result of both orders, so the assertion after the loop fails
				// if either order loses the link.
				boolean kept = true;
				// a target read after the link is first a placeholder, then resolved: both orders keep the link
				for (int order = 0; order < 2; order++) {
					// A fresh pair is built for each order, and the target is the first concrete
					// class assignable to the link's destination.
					MIRObject o = MIRAllClasses.createMIRObject(code), d = concrete(link.getDestinationMetaClass());
					o.setID(++id);
					d.setID(++id);
					assertTrue(mc.getName() + "." + link.getName(), o.addLink(link, d));
					// Order 0 writes the owner first and order 1 the target first, and back[order]
					// is always the owner.
					Object[] back = (Object[]) load(new ByteArrayInputStream(save(order == 0 ? new Object[] { o, d } : new Object[] { d, o }, false)), true);
					MIRObject o2 = (MIRObject) back[order], d2 = (MIRObject) back[1 - order];
					// The forward link from the owner and its reverse from the target must both
					// survive.
					kept &= o2.containsLink(link, d2) && d2.containsLink(link.getReverse(), o2);
					// Both originals leave the register before the next pair is built.
					MIRObject.unregisterTree(o);
					MIRObject.unregisterTree(d);
				}
				assertTrue(mc.getName() + "." + link.getName() + " lost", kept);
			}
		}
	}

	/**
	 * Scans the codes upward and returns a new object of the first non-abstract metaclass whose
	 * Java class is mc's class or a subclass of it, or null if none is.
	 */
	static MIRObject concrete(MIRMetaClass mc) {
		for (short code = 0; code < 146; code++) {
			MIRMetaClass k = MIRMetaClass.getByElementType(code);
			if (k != null && !k.isAbstract() && mc.getJavaClass().isAssignableFrom(k.getJavaClass()))
				return MIRAllClasses.createMIRObject(code);
		}
		return null;
	}

	/** a value other than the attribute's default, so that a dropped write shows */
	static Object otherValue(MIRMetaAttribute a, Object value) {
		// Numbers go up by one and booleans flip, so an Integer 0 gives 1 and a Byte 127 wraps to
		// -128, still a different value. Any other physical type gets a string such as "v12" for
		// attribute id 12.
		switch (a.getPhysicalType()) {
			case "java.lang.Boolean": return !(Boolean) value;
			case "java.lang.Byte": return (byte) ((Byte) value + 1);
			case "java.lang.Short": return (short) ((Short) value + 1);
			case "java.lang.Integer": return (Integer) value + 1;
			case "java.lang.Long": return (Long) value + 1;
			default: return "v" + a.getID();
		}
	}
}
