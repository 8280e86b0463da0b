/*
 * Points MIRXmlModelBridge at bridge list files and a stub server executable through system
 * properties, then checks three cases. GetBridgeList, bare or wrapped in a Request element, is
 * answered with the matching list file verbatim. Any other request is written to TempRequest.xml
 * in the working directory and handed to the stub. Malformed XML yields "" and no temp file.
 */
package MITI.bridges.mimb;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class MIRXmlModelBridgeTest {

	@BeforeClass
	public static void pointAtThisMachine() throws Exception {
		System.setProperty("MITI.mimb.importBridgeList", new File(MIRXmlModelBridge.class.getResource("importbridgeList.xml").toURI()).getPath());
		System.setProperty("MITI.mimb.exportBridgeList", new File(MIRXmlModelBridge.class.getResource("exportbridgeList.xml").toURI()).getPath());
		// The stub path is resolved against the working directory. The second test relies on the
		// stub replying with a RunBridge reply that echoes the request's option.
		System.setProperty("MITI.mimb.mimbd", new File("stubs/mimbd").getAbsolutePath());
	}

	private static String file(String name) throws Exception {
		return new String(MIRXmlModelBridge.class.getResourceAsStream(name).readAllBytes());
	}

	@Test
	public void bridgeListIsAnsweredFromTheListFile() throws Exception {
		MIRXmlModelBridge bridge = new MIRXmlModelBridge();
		assertEquals(file("importbridgeList.xml"), bridge.request("<GetBridgeList direction=\"IMPORT\"/>"));
		assertEquals(file("exportbridgeList.xml"), bridge.request("<Request><GetBridgeList direction=\"EXPORT\"/></Request>"));
	}

	@Test
	public void otherRequestGoesToTheBridgeServer() throws Exception {
		String request = "<?xml version=\"1.0\"?><RunBridge id=\"MIRXmlImport\"><Option name=\"File\" value=\"a.xml\"/></RunBridge>";
		String answer = new MIRXmlModelBridge().request(request);
		File temp = new File("TempRequest.xml");
		assertEquals(request, new String(Files.readAllBytes(temp.toPath())));
		temp.delete();
		assertTrue(answer, answer.contains("<Reply request=\"RunBridge\">"));
		assertTrue(answer, answer.contains("<Option name=\"File\" value=\"a.xml\"/>"));
	}

	@Test
	public void malformedRequestAnswersNothing() {
		new File("TempRequest.xml").delete();
		assertEquals("", new MIRXmlModelBridge().request("<GetBridgeList direction=\"IMPORT\">"));
		assertFalse(new File("TempRequest.xml").exists());
	}
}
