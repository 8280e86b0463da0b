/*
 * Builds two models, a mapping between them and a version through the typed add methods. It then
 * checks the reflective attribute and link API, that every metaclass is registered with links
 * whose reverses match, the unary and ordered n-ary link rules, and delete and isolate. Objects
 * are looked up globally by ID, so each Sample takes its own block of IDs from a static counter to
 * keep tests from clashing.
 */
package MITI.sdk;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/** A model built in code, the reflective API over the metaclasses and the link rules they rest on. */
public class MetamodelTest {

	/**
	 * Each Sample advances this by 1000, so blocks stay apart while a Sample names fewer than 1000
	 * objects.
	 */
	private static long nextBase = 7_000_000L;

	/** Two models, a mapping between them and a version holding their formats, built as MIRMIXExport.main does. */
	static class Sample {
		MIRModel m1, m2;
		MIRDesignPackage p1, p2;
		MIRClass customer, order, vip, client;
		MIRAttribute id, name, clientName;
		MIRDerivedType nameType;
		MIRAssociation places;
		MIRAssociationRole customerRole, ordersRole;
		MIRGeneralization gen;
		MIRMappingModel mapping;
		MIRClassifierMap classMap;
		MIRFeatureMap featureMap;
		MIRVersion version;
		MIRModelFormat f1, f2;
		MIRMappingFormat f3;
		long base;

		Sample() {
			// The first Sample gets base 7,001,000, and its first named object gets ID 7,001,001.
			base = nextBase += 1000;
			m1 = named(new MIRModel(), "model1");
			p1 = named(new MIRDesignPackage(), "P1");
			p1.setUserDefined(true);
			m1.addChildPackage(p1);
			customer = named(new MIRClass(), "Customer");
			customer.setCppSpace(7);
			order = named(new MIRClass(), "Order");
			vip = named(new MIRClass(), "Vip");
			p1.addModelElement(customer);
			p1.addModelElement(order);
			p1.addModelElement(vip);
			id = named(new MIRAttribute(), "id");
			name = named(new MIRAttribute(), "name");
			name.setPosition((short) 1);
			name.setOptional(true);
			// The link is added from the attribute side, and the customer's feature list then
			// reads id, name in the order added.
			id.addClassifier(customer);
			name.addClassifier(customer);
			nameType = named(new MIRDerivedType(), "NAME_T");
			nameType.setNativeDataType("VARCHAR(40)");
			nameType.setUpperBound("40");
			m1.addType(nameType);
			name.addType(nameType);
			places = named(new MIRAssociation(), "places");
			p1.addModelElement(places);
			customerRole = named(new MIRAssociationRole(), "customer");
			ordersRole = named(new MIRAssociationRole(), "orders");
			ordersRole.setMultiplicity("0..*");
			ordersRole.setPosition((short) 1);
			customerRole.addAssociation(places);
			ordersRole.addAssociation(places);
			customerRole.addAssociatedClass(customer);
			ordersRole.addAssociatedClass(order);
			gen = named(new MIRGeneralization(), "gen");
			p1.addModelElement(gen);
			gen.addSupertypeClass(customer);
			gen.addSubtypeClass(vip);

			m2 = named(new MIRModel(), "model2");
			p2 = named(new MIRDesignPackage(), "P2");
			m2.addChildPackage(p2);
			client = named(new MIRClass(), "Client");
			p2.addModelElement(client);
			clientName = named(new MIRAttribute(), "clientName");
			clientName.addClassifier(client);

			mapping = named(new MIRMappingModel(), "mapping");
			MIRTransformation trans = named(new MIRTransformation(), "trans");
			mapping.addTransformation(trans);
			classMap = named(new MIRClassifierMap(), "ClassMap");
			classMap.setMappingType((byte) 5);
			trans.addClassifierMap(classMap);
			classMap.addSourceClassifier(customer);
			classMap.addDestinationClassifier(client);
			featureMap = named(new MIRFeatureMap(), "featureMap");
			classMap.addFeatureMap(featureMap);
			featureMap.addSourceFeature(name);
			featureMap.addDestinationFeature(clientName);

			version = named(new MIRVersion(), "v1");
			f1 = named(new MIRModelFormat(), "f1");
			f1.addModel(m1);
			f2 = named(new MIRModelFormat(), "f2");
			f2.addModel(m2);
			f3 = named(new MIRMappingFormat(), "f3");
			f3.addMappingModel(mapping);
			f3.addSourceModelFormat(f1);
			f3.addDestinationModelFormat(f2);
			version.addFormat(f1);
			version.addFormat(f2);
			version.addFormat(f3);
			f1.addDefaultOfVersion(version);
		}

		private long n;

		<T extends MIRObject> T named(T o, String s) {
			o.setName(s);
			o.setID(base + ++n);
			return o;
		}
	}

	/** the object of that name among those of the iterator */
	static <T> T find(Iterator it, String name) {
		while (it.hasNext()) {
			MIRObject o = (MIRObject) it.next();
			if (o.getName().equals(name)) return (T) o;
		}
		return null;
	}

	static List<String> names(Iterator it) {
		List<String> l = new ArrayList<String>();
		while (it.hasNext()) l.add(((MIRObject) it.next()).getName());
		return l;
	}

	@Test
	public void reflectiveApiSetsWrappedAttributesAndLinks() {
		Sample s = new Sample();
		// Attribute access goes by attribute ID at index 0 and writes through to the typed getter.
		// Passing true to getAttribute returns a wrapper object; passing false returns the plain
		// value.
		assertTrue(s.nameType.setAttribute(MIRDerivedType.ATTR_NATIVE_DATA_TYPE_ID, 0, "CHAR(2)"));
		assertEquals("CHAR(2)", s.nameType.getNativeDataType());
		assertEquals("CHAR(2)", s.nameType.getAttribute(MIRDerivedType.ATTR_NATIVE_DATA_TYPE_ID, 0, false));
		assertEquals("Model", s.m1.getAttribute(MIRObject.ATTR_ELEMENT_TYPE_ID, 0, true).toString());
		MIRTypeWrapper mappingType = (MIRTypeWrapper) s.classMap.getAttribute(MIRClassifierMap.ATTR_MAPPING_TYPE_ID, 0, true);
		assertEquals("STITCHING", mappingType.toCppString());
		// After the wrapper is set to LINEAGE and written back, the stored mapping type reads as
		// 0.
		assertTrue(mappingType.setCppString("LINEAGE"));
		assertTrue(s.classMap.setAttribute(MIRClassifierMap.ATTR_MAPPING_TYPE_ID, 0, mappingType));
		assertEquals(0, s.classMap.getMappingType());

		// The features link lists id, then name, and its reverse from name leads back to customer.
		MIRMetaLink features = s.customer.getMetaClass().getLinkByID(MIRClassifier.LINK_FEATURE_ID);
		assertEquals(List.of("id", "name"), names(s.customer.getLinkIterator(features)));
		assertSame(s.customer, s.name.getLinkIterator(features.getReverse()).next());
		MIRAttribute extra = new MIRAttribute();
		// addLink through the metalink also sets the reverse side, raising the count to 3;
		// removeLink clears both sides again.
		assertTrue(s.customer.addLink(features, extra));
		assertSame(s.customer, extra.getClassifier());
		assertEquals(3, s.customer.getLinkCount(features));
		assertTrue(s.customer.removeLink(features, extra));
		assertNull(extra.getClassifier());
	}

	@Test
	public void everyElementTypeIsRegisteredWithItsReverseLinks() {
		// Codes 0 to 145 are probed, and those without a name are skipped. This first pass loads
		// each Java class before any metaclass is looked up in the second pass.
		for (short code = 0; code < 146; code++)
			if (MIRElementType.getName(code) != null) MIRElementType.getJavaClass(code);
		for (short code = 0; code < 146; code++) {
			String name = MIRElementType.getName(code);
			if (name == null) continue;
			MIRMetaClass mc = MIRMetaClass.getByElementType(code);
			assertNotNull(name, mc);
			assertEquals(name, mc.getName());
			assertEquals(code, MIRElementType.getByName(name));
			Class javaClass = mc.getJavaClass();
			assertEquals("MIR" + name, javaClass.getSimpleName());
			if (mc.getParent() != null) assertSame(name, mc.getParent().getJavaClass(), javaClass.getSuperclass());
			MIRObject instance = MIRAllClasses.createMIRObject(code);
			// Abstract metaclasses are expected to give null from createMIRObject, and concrete
			// ones an instance.
			assertEquals(name, mc.isAbstract(), instance == null);
			for (byte i = 0; i < mc.getLinkCount(); i++) {
				MIRMetaLink link = mc.getLink(i);
				assertNotNull(name + " link " + i, link);
				String where = name + "." + link.getName();
				assertEquals(where, i, link.getIndex());
				MIRMetaLink reverse = link.getReverse();
				assertNotNull(where, reverse);
				assertSame(where, link, reverse.getReverse());
				assertEquals(where, link.reverseID, reverse.getID());
				assertEquals(where, link.destinationElementType, link.getDestinationMetaClass().getElementType());
				assertSame(where, link.getDestinationMetaClass(), reverse.getOwner());
				assertSame(where, link.getOwner(), reverse.getDestinationMetaClass());
				// Type 3 on one side must pair with type 2 on the reverse, and the other way
				// round.
				assertEquals(where, link.getType() == 3, reverse.getType() == 2);
				assertEquals(where, link.getType() == 2, reverse.getType() == 3);
			}
			for (byte i = 0; i < mc.getAttributeCount(); i++) {
				MIRMetaAttribute attribute = mc.getAttribute(i);
				String where = name + "." + attribute.getName();
				assertSame(where, attribute, MIRMetaAttribute.getByAttributeType(attribute.getID()));
				// Only the element type attribute is expected to be read-only.
				assertEquals(where, attribute.getID() == MIRObject.ATTR_ELEMENT_TYPE_ID, attribute.isReadOnly());
				assertEquals(where, attribute.getWrapperType() != null, attribute.getWrapperTypeJavaClass() != null);
				// Reading each attribute of a fresh instance as a wrapper checks that no attribute
				// throws.
				if (instance != null) instance.getAttribute(attribute, 0, true);
			}
		}
	}

	@Test
	public void unaryLinkRefusesSecondTarget() {
		Sample s = new Sample();
		// name already has customer as its classifier, so the second add returns false, keeps
		// customer and gives order no feature; m1 likewise keeps f1.
		assertFalse(s.name.addClassifier(s.order));
		assertSame(s.customer, s.name.getClassifier());
		assertEquals(0, s.order.getFeatureCount());
		assertFalse(new MIRModelFormat().addModel(s.m1));
		assertSame(s.f1, s.m1.getModelFormat());
	}

	@Test
	public void naryLinksStayOrderedByPosition() {
		MIRDerivedType type = new MIRDerivedType();
		// Values are added as c, a, b with positions 2, 0, 1, and are read back by position as a,
		// b, c.
		for (String v : new String[] { "c:2", "a:0", "b:1" }) {
			MIRTypeValue value = new MIRTypeValue();
			value.setName(v.substring(0, 1));
			value.setPosition(Short.parseShort(v.substring(2)));
			assertTrue(type.addTypeValue(value));
		}
		assertEquals(List.of("a", "b", "c"), names(type.getTypeValueByPosition().iterator()));
	}

	@Test
	public void deleteCascadesToChildrenButSparesOnesWithAnotherParent() {
		Sample s = new Sample();
		MIRMappingModel holder = new MIRMappingModel();
		// order now also belongs to a mapping model, which gives it a second parent outside p1.
		assertTrue(holder.addVariableClass(s.order));
		// Deleting p1 with true removes p1 from m1 and removes its contents from the ID registry.
		// Links from outside objects such as nameType and classMap are dropped, while order
		// survives because of holder, losing only its package.
		s.p1.delete(true);
		assertFalse(s.m1.getChildPackageIterator().hasNext());
		assertNull(MIRObject.getByID(s.customer.getID()));
		assertNull(MIRObject.getByID(s.id.getID()));
		assertNull(MIRObject.getByID(s.customerRole.getID()));
		assertEquals(0, s.nameType.getFeatureCount());
		assertEquals(0, s.classMap.getSourceClassifierCount());
		assertSame(s.order, MIRObject.getByID(s.order.getID()));
		assertNull(s.order.getDesignPackage());
		assertSame(holder, s.order.getMappingModel());
		// Deleting m2 with false keeps client registered but leaves it with no features.
		s.m2.delete(false);
		assertSame(s.client, MIRObject.getByID(s.client.getID()));
		assertEquals(0, s.client.getFeatureCount());

		// isolate cuts every link but keeps the object registered
		Sample t = new Sample();
		// isolate cuts each link on both sides but leaves the object findable by ID.
		t.client.isolate();
		assertFalse(t.p2.getModelElementIterator().hasNext());
		assertNull(t.clientName.getClassifier());
		assertEquals(0, t.classMap.getDestinationClassifierCount());
		assertSame(t.client, MIRObject.getByID(t.client.getID()));
	}
}
