/*
 * Drives Stitcher, which pairs like-named classes and attributes of two models into a
 * MIRMappingModel, both through its command line entry point and through the stitchModels
 * overloads. The model helper builds test models from compact "Class:attr,attr" strings, maps
 * turns a mapping model back into one comparable line, and the shared stitcher writes its log into
 * logText so tests can search it. Each transformation is named after its source and destination
 * schemas, and a second one in the same mapping model gets a suffix, as in "Sales-Sales_1".
 */
package MITI.tools.stitcher;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFormat;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRInStreamNoID;
import MITI.sdk.MIRMappingFormat;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRVersion;
import MITI.sdk.mix.MIRMIXExport;
import MITI.util.StreamLog;

public class StitcherTest {

	private final ByteArrayOutputStream logText = new ByteArrayOutputStream();
	/**
	 * StreamLog with no resource bundle prints messages into logText, which tests read as one
	 * string.
	 */
	private final Stitcher stitcher = new Stitcher(new StreamLog(null, new PrintStream(logText, true)));

	/** a model with a design package holding the classes "Name:feature,feature" and a "Sales" schema listing them */
	private static MIRModel model(String name, String... classes) {
		MIRModel model = new MIRModel();
		model.setName(name);
		MIRDesignPackage design = new MIRDesignPackage();
		design.setName("Logical");
		model.addChildPackage(design);
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		schema.setName("Sales");
		model.addChildPackage(schema);
		for (String c : classes) {
			// "Customer:id,name" gives class Customer with attributes id and name; a string
			// without ":" would fail on parts[1]. Each class is owned by the design package and
			// also listed in the schema.
			String[] parts = c.split(":");
			MIRClass cls = new MIRClass();
			cls.setName(parts[0]);
			design.addModelElement(cls);
			schema.addModelObject(cls);
			for (String f : parts[1].split(",")) {
				MIRAttribute attribute = new MIRAttribute();
				attribute.setName(f);
				cls.addFeature(attribute);
			}
		}
		return model;
	}

	/** "source -> destination" for each classifier map, with its feature maps in brackets */
	private static String maps(MIRMappingModel mapping) {
		StringBuilder text = new StringBuilder();
		// Output is the transformation name and ":", then " m.Class->m.Class[src->dst,...]" for
		// each classifier map, with "; " between transformations.
		for (java.util.Iterator t = mapping.getTransformationIterator(); t.hasNext();) {
			MIRTransformation transformation = (MIRTransformation) t.next();
			text.append(transformation.getName()).append(":");
			for (java.util.Iterator c = transformation.getClassifierMapIterator(); c.hasNext();) {
				MIRClassifierMap map = (MIRClassifierMap) c.next();
				text.append(" ").append(map.getSourceClassifier(null).getParentModel().getName()).append(".").append(map.getSourceClassifier(null).getName())
					.append("->").append(map.getDestinationClassifier(null).getParentModel().getName()).append(".").append(map.getDestinationClassifier(null).getName()).append("[");
				for (java.util.Iterator f = map.getFeatureMapIterator(); f.hasNext();) {
					MIRFeatureMap featureMap = (MIRFeatureMap) f.next();
					text.append(featureMap.getSourceFeature(null).getName()).append("->").append(featureMap.getDestinationFeature(null).getName()).append(f.hasNext() ? "," : "");
				}
				text.append("]");
			}
			text.append(t.hasNext() ? "; " : "");
		}
		return text.toString();
	}

	@Test
	public void programStitchesTwoModelFilesIntoAVersionAndReloadsIt() throws Exception {
		// The two inputs use different formats: m1 is a Java-serialized MIRModel, m2 is written by
		// the MIX exporter as XML.
		File dir = Files.createTempDirectory("stitcher").toFile();
		File m1 = new File(dir, "m1.mim"), m2 = new File(dir, "m2.xml");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(m1))) {
			out.writeObject(model("m1", "Customer:id,name"));
		}
		try (FileOutputStream out = new FileOutputStream(m2)) {
			new MIRMIXExport().run(out, model("m2", "Customer:id,name,email"), null);
		}
		// Files the program is expected to write the stitched version to; they are read back and
		// then deleted below.
		File mim = new File("F:\\Dev\\Test\\Lineage\\Demo\\stitchedVersion.mim"), xml = new File("F:\\Dev\\Test\\Lineage\\Demo\\stitchedVersion.xml");
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// The first call stitches both files; the second, with one path, is expected to print
			// text starting "Stitch three MIR models" right after the first call's "Done." line.
			Stitcher.main(new String[] { m1.getPath(), m2.getPath() });
			Stitcher.main(new String[] { m1.getPath() });
		} finally {
			System.setOut(stdout);
		}
		try (FileInputStream in = new FileInputStream(mim)) {
			assertTrue(printed.toString(), printed.toString().contains("Done." + System.lineSeparator() + "Stitch three MIR models"));
			assertTrue(xml.length() > 0);
			// The version holds one format per input model plus "_Stitching", whose mapping pairs
			// only id and name because email exists only in m2.
			MIRVersion version = (MIRVersion) new MIRInStreamNoID(in).readObject();
			java.util.Map<String, MIRFormat> formats = new java.util.HashMap<>();
			for (java.util.Iterator it = version.getFormatIterator(); it.hasNext();) {
				MIRFormat format = (MIRFormat) it.next();
				formats.put(format.getName(), format);
			}
			assertEquals(java.util.Set.of("model1", "model2", "_Stitching"), formats.keySet());
			assertEquals("Sales-Sales: m1.Customer->m2.Customer[id->id,name->name]", maps(((MIRMappingFormat) formats.get("_Stitching")).getMappingModel()));
		} finally {
			// Cleanup runs even when an assertion fails, deleting the outputs first so the
			// temporary folder is empty when it is deleted last.
			mim.delete();
			xml.delete();
			m1.delete();
			m2.delete();
			dir.delete();
		}
	}

	@Test
	public void stitchModelsPairsLikeNamedClassifiersAndFeatures() {
		// Classes and attributes are listed in other orders in m2; the maps follow m1's order, and
		// total and email, which have no partner, are left out.
		MIRModel m1 = model("m1", "Customer:id,name", "Order:id"), m2 = model("m2", "Order:id,total", "Customer:email,name,id");
		assertEquals("Sales-Sales: m1.Customer->m2.Customer[id->id,name->name] m1.Order->m2.Order[id->id]", maps(stitcher.stitchModels(m1, m2)));
	}

	@Test
	public void reverseStitchingStartsFromTheDestinationAndAddsToTheMaster() {
		MIRModel m1 = model("m1", "Customer:id,name,email"), m2 = model("m2", "Customer:id,name"), m3 = model("m3", "Customer:email,id");
		// Both calls return the master passed in and append their transformation to it, so the
		// second one is named Sales-Sales_1.
		MIRMappingModel master = new MIRMappingModel();
		assertSame(master, stitcher.stitchModels(m1, m2, true, master));
		assertSame(master, stitcher.stitchModels(m2, m3, false, master));
		assertEquals("Sales-Sales: m1.Customer->m2.Customer[id->id,name->name]; Sales-Sales_1: m2.Customer->m3.Customer[id->id]", maps(master));
		// No message mentions email: starting from destination m2 never looks at m1's email, and
		// starting from source m2 never looks at m3's email.
		assertFalse(logText.toString(), logText.toString().contains("email"));
	}

	@Test
	public void stitchingIsReplayedOnTheLikeNamedPackagesOfOtherModels() {
		MIRModel m1 = model("m1", "Customer:id", "Order:id"), m2 = model("m2", "Customer:id", "Order:id");
		MIRMappingModel stitching = stitcher.stitchModels(m1, m2);
		// a map left with a source classifier only is not a one to one stitch
		MIRClassifierMap oneSided = new MIRClassifierMap();
		// The first class of m1's first child package, which is the design package, so Customer
		// becomes the only source of the one-sided map.
		oneSided.addSourceClassifier((MIRClass) ((MIRDesignPackage) m1.getChildPackageIterator().next()).getModelElementIterator().next());
		((MIRTransformation) stitching.getTransformation(null)).addClassifierMap(oneSided);

		MIRModel n1 = model("n1", "Customer:id,name"), n2 = model("n2", "Customer:name,id");
		// Replaying on n1 and n2 yields name->name although the template maps only id, so
		// attributes are paired by name in the new models; n1 has no Order, so only Customer is
		// mapped.
		assertEquals("Sales-Sales: n1.Customer->n2.Customer[id->id,name->name]", maps(stitcher.stitchModels(n1, n2, stitching, false, null)));
	}

	@Test
	public void classifierOrFeaturesWithoutPartnerAreLoggedAndNotMapped() {
		// Order has no partner in m2 and Customer's only attribute id has none in m2's Customer,
		// so nothing is mapped and null is returned.
		MIRModel m1 = model("m1", "Customer:id", "Order:id"), m2 = model("m2", "Customer:key", "Invoice:id");
		assertNull(stitcher.stitchModels(m1, m2));
		String log = logText.toString();
		assertTrue(log, log.contains("Could not find match for   source  Class '(Model)m1/(DesignPackage)Logical/(Class)Order'"));
		assertTrue(log, log.contains("Could not find match for source Class '(Model)m1/(DesignPackage)Logical/(Class)Customer'"));
		assertTrue(log, log.contains("No stitching"));
	}
}
