/*
 * Exports metamodel trees to XML with MIRMIXExport, imports the text back with MIRMIXImport and
 * compares the two trees through describe. Fixture builds a small model whose ids all derive from
 * one number, and mapping links two fixtures. describe flattens a tree into sorted lines of
 * attribute values, children by path and links to other objects by name and id. Imported and
 * fixture roots collect in roots and are unregistered after each test. Tests that need hrefs to
 * reach freshly imported objects unregister the originals first, so lookups by id find the
 * imported copies.
 */
package MITI.sdk.mix;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import MITI.MIRException;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRMappingFormat;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFormat;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRVersion;

/**
 * MIRMIXExport.run and MIRMIXImport.run, through the API. Objects register under their ids for
 * the whole run and hrefs are resolved through that register, so each test uses its own ids and
 * unregisters its trees.
 */
public class MIRMIXTest {

	private final List<MIRObject> roots = new ArrayList<>();

	@After
	public void unregister() {
		for (MIRObject root : roots)
			MIRObject.unregisterTree(root);
	}

	/** A model: package, two classes, an attribute typed by a base type, a generalization. */
	private static class Fixture {
		MIRModel model = new MIRModel();
		MIRClass c1 = new MIRClass(), c2 = new MIRClass();
		MIRAttribute a1 = new MIRAttribute(), a2 = new MIRAttribute();

		/**
		 * All ids derive from id. For 501 the model is 501, the package 5011, the classes 50111
		 * and 50112, the attributes 501111 and 501112, the type 50113 and the generalization
		 * 50114.
		 */
		Fixture(long id) {
			String n = "m" + id;
			MIRDesignPackage p = new MIRDesignPackage();
			MIRBaseType t = new MIRBaseType();
			MIRGeneralization g = new MIRGeneralization();
			set(model, n, id); set(p, n + "P", id * 10 + 1); set(c1, n + "C1", id * 100 + 11);
			set(c2, n + "C2", id * 100 + 12); set(a1, n + "A1", id * 1000 + 111);
			set(a2, n + "A2", id * 1000 + 112); set(t, "INTEGER", id * 100 + 13); set(g, n + "G", id * 100 + 14);
			// The line break makes the export escape it, which the first test checks as &#10;.
			a1.setDescription("two\nlines");
			// The type is linked from both sides, the model and each attribute, and attribute()
			// later walks back from the type to its features.
			model.addType(t); a1.addType(t); a2.addType(t);
			c1.addFeature(a1); c1.addFeature(a2);
			g.addSupertypeClass(c1); g.addSubtypeClass(c2);
			model.addChildPackage(p); p.addModelElement(c1); p.addModelElement(c2); p.addModelElement(g);
		}

		private static void set(MIRObject o, String name, long id) {
			o.setName(name);
			o.setID(id);
		}
	}

	/**
	 * Builds one transformation holding one classifier map from source.c1 to destination.c1, with
	 * one feature map from source.a1 to destination.a1.
	 */
	private static MIRMappingModel mapping(Fixture source, Fixture destination) {
		MIRMappingModel mm = new MIRMappingModel(); mm.setName("mapping");
		MIRTransformation t = new MIRTransformation(); t.setName("trans");
		MIRClassifierMap cm = new MIRClassifierMap(); cm.setName("cmap"); cm.setMappingType((byte) 5);
		MIRFeatureMap fm = new MIRFeatureMap(); fm.setName("fmap"); fm.setOperation("copy");
		cm.addSourceClassifier(source.c1); cm.addDestinationClassifier(destination.c1);
		fm.addSourceFeature(source.a1); fm.addDestinationFeature(destination.a1);
		cm.addFeatureMap(fm); t.addClassifierMap(cm); mm.addTransformation(t);
		return mm;
	}

	private static String export(MIRMIXExport export, MIRObject root) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		export.run(out, root, null);
		// The bytes are decoded as UTF-8, the same charset importXML encodes with.
		return out.toString("UTF-8");
	}

	private MIRObject importXML(String xml) throws Exception {
		MIRObject root = new MIRMIXImport(true).run(new ByteArrayInputStream(xml.getBytes("UTF-8")), null);
		// Kept so the tree is unregistered after the test and its ids are free for later imports.
		roots.add(root);
		return root;
	}

	/** Every object under root by aggregation: its attribute values and the objects it links to. */
	private static String describe(MIRObject root) {
		List<String> lines = new ArrayList<>();
		describe(root, name(root), lines);
		// Sorting frees the comparison from the order of link iteration, so two trees describe
		// alike when they hold the same values and links.
		Collections.sort(lines);
		return String.join("\n", lines);
	}

	private static String name(MIRObject o) {
		return o.getMetaClass().getName() + ":" + o.getName();
	}

	private static void describe(MIRObject o, String path, List<String> lines) {
		MIRMetaClass mc = o.getMetaClass();
		StringBuilder line = new StringBuilder(path);
		for (byte i = 0; i < mc.getAttributeCount(); i++) {
			MIRMetaAttribute ma = mc.getAttribute(i);
			// Every attribute the metaclass lists is printed through its toString, including the
			// id where it is one of them.
			line.append(' ').append(ma.getName()).append('=').append(o.getAttribute(ma, 0, false));
		}
		lines.add(line.toString());
		for (byte i = 0; i < mc.getLinkCount(); i++) {
			MIRMetaLink ml = mc.getLink(i);
			for (Iterator it = o.getLinkIterator(ml); it.hasNext();) {
				MIRObject d = (MIRObject) it.next();
				// Links of type 3 are followed as children with a growing path, such as
				// Model:m508/ChildPackage/DesignPackage:m508P. Every other link is one line naming
				// its target and the target's id, so a reference resolved to the wrong object
				// shows up.
				if (ml.getType() == 3)
					describe(d, path + "/" + ml.getName() + "/" + name(d), lines);
				else
					lines.add(path + " -" + ml.getName() + "-> " + name(d) + "#" + d.getID());
			}
		}
	}

	private static MIRFeatureMap featureMap(MIRMappingModel mm) {
		// Takes the first item at each level, and the mappings built here hold one of each.
		MIRTransformation t = (MIRTransformation) mm.getTransformationIterator().next();
		MIRClassifierMap cm = (MIRClassifierMap) t.getClassifierMapIterator().next();
		return (MIRFeatureMap) cm.getFeatureMapIterator().next();
	}

	/** The attribute of the model named so, found through the model's type. */
	private static MIRAttribute attribute(MIRObject model, String name) {
		// Walks back from the model's first type to the attributes typed by it, so only those
		// attributes are found, and returns null when none has the name.
		MIRBaseType type = (MIRBaseType) ((MIRModel) model).getTypeIterator().next();
		for (Iterator it = type.getFeatureIterator(); it.hasNext();) {
			MIRAttribute a = (MIRAttribute) it.next();
			if (a.getName().equals(name))
				return a;
		}
		return null;
	}

	@Test
	public void modelRoundTripKeepsNamesValuesAndIdrefs() throws Exception {
		Fixture f = new Fixture(501);
		roots.add(f.model);
		String xml = export(new MIRMIXExport(MIRMIXExport.MINIMUM_OPTIMIZATION), f.model);
		assertTrue(xml, xml.contains("<modelElement xsi:type=\"mir:Class\"") && xml.contains("description=\"two&#10;lines\""));

		MIRObject read = importXML(xml);
		assertEquals(describe(f.model), describe(read));
		// the idref points at the object of the same file
		MIRAttribute a1 = attribute(read, "m501A1");
		assertSame(((MIRModel) read).getTypeIterator().next(), a1.getType());
	}

	@Test
	public void exportOfAPartAfterTheWholeWritesHrefsForWhatItLeavesOut() throws Exception {
		Fixture f = new Fixture(511);
		roots.add(f.model);
		// The whole model is exported once before its package is exported alone.
		export(new MIRMIXExport(MIRMIXExport.MINIMUM_OPTIMIZATION), f.model);
		MIRDesignPackage p = (MIRDesignPackage) f.model.getChildPackageIterator().next();
		String xml = export(new MIRMIXExport(MIRMIXExport.MINIMUM_OPTIMIZATION), p);
		assertTrue(xml, xml.contains("<type xsi:type=\"mir:BaseType\" xlink:href=") && !xml.contains("<type xmi:idref="));
		// 51113 is the fixture's type id, 511 * 100 + 13. The imported attribute's type keeps that
		// id from the href even though the original tree is no longer registered.
		MIRObject.unregisterTree(f.model);
		MIRClass c1 = (MIRClass) ((MIRDesignPackage) importXML(xml)).getModelElementIterator().next();
		assertEquals(51113, ((MIRAttribute) c1.getFeature("m511A1")).getType().getID());
	}

	@Test
	public void eachOptionWritesWhatItsNameSaysAndIsReadBack() throws Exception {
		Fixture f = new Fixture(503);
		roots.add(f.model);
		// Each mark is the text written by one of the seven constructor flags, listed in the same
		// order as the flags.
		String[] marks = { "xsi:schemaLocation=\"urn:MIR MIR.xsd\"", "status=\"DEVELOPMENTAL\"", "<supertypeClass xmi:idref=",
				"<feature xmi:idref=\"_4,_5\">", "xsi:type=\"_13\"", "<_197 ", "_174=\"m503C1\"" };
		for (int option = 0; option < marks.length; option++) {
			// One flag is on at a time. The export must show its mark and import back to the same
			// description, and the mark must disappear once the flag is off again.
			boolean[] on = new boolean[7];
			on[option] = true;
			// idref grouping shows on the reverse links from the type to its two attributes
			on[2] |= option == 3;
			String xml = export(new MIRMIXExport(on[0], on[1], on[2], on[3], on[4], on[5], on[6]), f.model);
			assertTrue(marks[option] + " in " + xml, xml.contains(marks[option]));
			assertEquals(marks[option], describe(f.model), describe(importXML(xml)));
			on[option] = false;
			assertFalse(xml, export(new MIRMIXExport(on[0], on[1], on[2], on[3], on[4], on[5], on[6]), f.model).contains(marks[option]));
		}

		HashMap extensions = new HashMap();
		extensions.put("ext1", "label1");
		// After the seven flags, this constructor takes null, a stylesheet href, null and a map
		// from extender id to label. These come out as the xml-stylesheet instruction and an
		// xmi:Extension element.
		String xml = export(new MIRMIXExport(false, false, false, false, false, false, false, null, "style.xsl", null, extensions), f.model);
		assertTrue(xml, xml.contains("<?xml-stylesheet type=\"text/xsl\" href=\"style.xsl\"?>")
				&& xml.contains("<xmi:Extension extender=\"MetaIntegrationExtension\" extenderID=\"ext1\" xmi:label=\"label1\">"));
		assertEquals(describe(f.model), describe(importXML(xml)));
	}

	@Test
	public void mappingModelRoundTripResolvesHrefsToTheImportedModels() throws Exception {
		Fixture f1 = new Fixture(504), f2 = new Fixture(505);
		MIRMappingModel mm = mapping(f1, f2);
		String x1 = export(new MIRMIXExport(), f1.model), x2 = export(new MIRMIXExport(), f2.model);
		String xm = export(new MIRMIXExport(), mm);
		// Hrefs name the target's file and id: 504.xml#_504111 is attribute a1 of fixture 504, and
		// 505.xml#_50511 is class c1 of fixture 505.
		assertTrue(xm, xm.contains("xlink:href=\"504.xml#_504111\"") && xm.contains("xlink:href=\"505.xml#_50511\""));
		MIRObject.unregisterTree(f1.model);
		// With both originals unregistered, the mapping's hrefs can resolve only to the models
		// imported next, and those models are imported first so the register holds them when the
		// mapping is read.
		MIRObject.unregisterTree(f2.model);

		MIRObject r1 = importXML(x1);
		importXML(x2);
		MIRMappingModel read = (MIRMappingModel) importXML(xm);
		assertEquals(describe(mm), describe(read));
		// Identity shows that the href reached the attribute of the imported model r1.
		assertSame(attribute(r1, "m504A1"), featureMap(read).getSourceFeatureIterator().next());
	}

	@Test
	public void versionRoundTripWithModelAndMappingFormats() throws Exception {
		Fixture f1 = new Fixture(506), f2 = new Fixture(507);
		MIRMappingModel mm = mapping(f1, f2);
		MIRVersion v = new MIRVersion(); v.setName("v1");
		MIRModelFormat mf1 = new MIRModelFormat(); mf1.setName("mf1"); mf1.addModel(f1.model);
		MIRModelFormat mf2 = new MIRModelFormat(); mf2.setName("mf2"); mf2.addModel(f2.model);
		MIRMappingFormat mpf = new MIRMappingFormat(); mpf.setName("mpf"); mpf.addMappingModel(mm);
		mpf.addSourceModelFormat(mf1); mpf.addDestinationModelFormat(mf2);
		// mf1 becomes the default format of v, which getDefaultFormat reads back after the import.
		v.addFormat(mf1); v.addFormat(mf2); v.addFormat(mpf); mf1.addDefaultOfVersion(v);
		// reverse links also write hrefs from the classes to the maps, which have no id: the import skips them
		String xml = export(new MIRMIXExport(MIRMIXExport.MINIMUM_OPTIMIZATION), v);
		assertTrue(xml, xml.contains("<sourceOfClassifierMap xsi:type=\"mir:ClassifierMap\" xlink:href=\"mapping.xml#cmap\""));
		// The whole version leaves the register before the import, so the mapping's links can
		// resolve only within the imported version.
		MIRObject.unregisterTree(v);

		MIRVersion read = (MIRVersion) importXML(xml);
		assertEquals(describe(v), describe(read));
		MIRModel m1 = ((MIRModelFormat) read.getDefaultFormat()).getModel();
		MIRMappingModel readMapping = null;
		// The mapping format is found by its type, so nothing depends on the order of the formats.
		for (Iterator it = read.getFormatIterator(); it.hasNext();) {
			Object format = it.next();
			if (format instanceof MIRMappingFormat)
				readMapping = ((MIRMappingFormat) format).getMappingModel();
		}
		assertSame(attribute(m1, "m506A1"), featureMap(readMapping).getSourceFeatureIterator().next());
	}

	@Test
	public void reportSetObjectFilterKeepsTheSelectedClassAndItsParents() throws Exception {
		Fixture f = new Fixture(508);
		roots.add(f.model);
		// Only c1 is selected, and the export keeps it together with the objects above it.
		ObjectFilter filter = new ReportSetObjectFilter(Collections.singleton(f.c1), null);
		String xml = export(new MIRMIXExport(false, false, true, false, false, false, false, filter, null, null, null), f.model);

		String read = describe(importXML(xml));
		assertTrue(read, read.contains("Model:m508/ChildPackage/DesignPackage:m508P/ModelElement/Class:m508C1 "));
		// Each excluded name is checked in both the text and the import, so an excluded object is
		// neither written nor brought back.
		for (String excluded : new String[] { "m508C2", "m508G", "m508A1", "INTEGER" })
			assertFalse(excluded, xml.contains(excluded) || read.contains(excluded));

		// a classifier map between two selected classes comes with its transformation
		Fixture f2 = new Fixture(509);
		roots.add(f2.model);
		MIRMappingModel mm = mapping(f, f2);
		// Both class ends of the classifier map are selected.
		filter = new ReportSetObjectFilter(List.of(f.c1, f2.c1), null);
		xml = export(new MIRMIXExport(false, false, true, false, false, false, false, filter, null, null, null), mm);
		assertTrue(xml, xml.contains("name=\"trans\"") && xml.contains("name=\"cmap\""));
	}

	@Test
	public void importSkipsAnUnknownRoleWithItsInnerElements() throws Exception {
		Fixture f = new Fixture(509);
		roots.add(f.model);
		// An unknown _9999 element is placed before the first _198. It wraps a package element and
		// a nested element with a known tag, and the import must leave it out with everything
		// inside it.
		String xml = export(new MIRMIXExport(), f.model)
				.replace("<_198 ", "<_9999><_198 xsi:type=\"_9\" xmi:id=\"_900\"></_198><inner><_197></_197></inner></_9999><_198 ");
		assertEquals(describe(f.model), describe(importXML(xml)));
	}

	@Test
	public void importRejectsAnotherMetamodelVersion() throws Exception {
		Fixture f = new Fixture(510);
		roots.add(f.model);
		// Only the metamodel version in the header changes, so any failure comes from the check of
		// that version.
		String xml = export(new MIRMIXExport(), f.model).replace("<version>1.0</version>", "<version>2.0</version>");
		try {
			importXML(xml);
			fail();
		} catch (MIRException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Version mismatch"));
		}
	}
}
