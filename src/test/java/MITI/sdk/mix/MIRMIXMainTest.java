/*
 * Runs the export and import main programs as separate java processes and checks their console
 * output and the files they leave behind. run starts the process in the temporary folder with this
 * JVM's class path, and read loads a file from that folder as text. The export main needs no
 * input. The import test first writes mapping.xml with MIRMIXExport.run in this JVM and passes its
 * name to the import main.
 */
package MITI.sdk.mix;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRTransformation;

/**
 * The main programs of MIRMIXExport and MIRMIXImport, each in its own JVM as the README runs them.
 * They write their files to the working directory under Windows names ("C:\test\output.xml"),
 * so they run in a temporary directory.
 */
public class MIRMIXMainTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/** Runs the main of the class in a new JVM in the temporary directory, gives its output. */
	private String run(Class main, String... args) throws Exception {
		// The first four entries are fixed: the java launcher of the running JVM, -cp, the current
		// class path and the main class name. The arguments follow them.
		String[] command = new String[4 + args.length];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		command[3] = main.getName();
		System.arraycopy(args, 0, command, 4, args.length);
		// stderr is merged into stdout, so a stack trace shows up in the output checked below.
		Process process = new ProcessBuilder(command).directory(dir.getRoot()).redirectErrorStream(true).start();
		// All output is read before waitFor, so the child never blocks on a full pipe.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The output is used as the failure message, so a non-zero exit shows what the program
		// printed.
		assertEquals(output, 0, process.waitFor());
		assertFalse(output, output.contains("Exception"));
		return output;
	}

	private String read(String name) throws Exception {
		// ISO-8859-1 maps each byte to one char, so any file decodes without error for the
		// contains checks.
		return new String(Files.readAllBytes(new File(dir.getRoot(), name).toPath()), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void exportMainWritesTheMappingReadsItBackAndWritesItAgain() throws Exception {
		String output = run(MIRMIXExport.class);
		// "\r" is removed, so the expected lines match whatever line separator the platform uses.
		assertEquals("Exporting XMI\nImporting XMI\nExporting XMI\nDone\n", output.replace("\r", ""));
		assertTrue(read("c:\\test\\mappingXMI.xml"), read("c:\\test\\mappingXMI.xml").contains(
				"<featureMap xsi:type=\"mir:FeatureMap\" xmi:id=\"_4\" name=\"featureMap\"><sourceFeature xsi:type=\"mir:Attribute\" xlink:href=\"1.xml#_1111\""));
		assertTrue(read("C:\\test\\outputexp.mim").contains("MITI.sdk.MIRMappingModel"));
		// The same feature map appears again, written with numbered tags and attributes in place
		// of readable names.
		assertTrue(read("C:\\test\\output.xml"), read("C:\\test\\output.xml").contains(
				"<_68 xsi:type=\"_78\" xmi:id=\"_4\" _174=\"featureMap\"><_118 xsi:type=\"_14\" xlink:href=\"1.xml#_1111\""));
	}

	@Test
	public void importMainReadsAnExportedMappingAndWritesItBack() throws Exception {
		MIRClass c1 = new MIRClass(), c2 = new MIRClass();
		MIRAttribute a1 = new MIRAttribute(), a2 = new MIRAttribute();
		// Model ids come from class id / 100 with integer division: 52011 / 100 and 52021 / 100
		// both give 520, so the hrefs name 520.xml.
		c1.setID(52011); c2.setID(52021); a1.setID(520111); a2.setID(520211);
		c1.addFeature(a1); c2.addFeature(a2);
		for (MIRClass c : new MIRClass[] { c1, c2 }) {
			MIRModel model = new MIRModel();
			MIRDesignPackage p = new MIRDesignPackage();
			model.setID(c.getID() / 100);
			model.addChildPackage(p);
			p.addModelElement(c);
		}
		MIRMappingModel mm = new MIRMappingModel(); mm.setName("mapping");
		MIRTransformation t = new MIRTransformation(); t.setName("trans");
		MIRClassifierMap cm = new MIRClassifierMap(); cm.setName("cmap");
		MIRFeatureMap fm = new MIRFeatureMap(); fm.setName("fmap");
		cm.addSourceClassifier(c1); cm.addDestinationClassifier(c2);
		fm.addSourceFeature(a1); fm.addDestinationFeature(a2);
		cm.addFeatureMap(fm); t.addClassifierMap(cm); mm.addTransformation(t);
		try (OutputStream out = new FileOutputStream(new File(dir.getRoot(), "mapping.xml"))) {
			// The file is written in this JVM, so it exists before the child process reads it.
			new MIRMIXExport().run(out, mm, null);
		}
		assertTrue(read("mapping.xml").contains("<_118 xsi:type=\"_14\" xlink:href=\"520.xml#_520111\""));

		// the models are not loaded: the hrefs give placeholders, written back as hrefs
		String output = run(MIRMIXImport.class, "mapping.xml");
		// The timing lines carry numbers, so the match accepts any digits and any whitespace
		// between lines.
		assertTrue(output, output.matches("(?s)Importing XMI\\s+Exporting XMI\\s+Exporting MIM\\s+import:\\d+\\s+export XMI:\\d+\\s+export MIM:\\d+\\s+Done\\s*"));
		String xml = read("C:\\test\\output.xml");
		// The re-exported href keeps the attribute id _520111, but no file name comes before .xml.
		assertTrue(xml, xml.contains("<featureMap xsi:type=\"mir:FeatureMap\" xmi:id=\"_4\" name=\"fmap\" id=\"0\" position=\"0\" mappingType=\"LINEAGE\">"
				+ "<sourceFeature xsi:type=\"mir:Attribute\" xlink:href=\".xml#_520111\" xlink:type=\"simple\">"));
		assertTrue(read("C:\\test\\output.mim").contains("MITI.sdk.MIRMappingModel"));
	}
}
