/*
 * Answers an XML bridge request either from a local bridge-list file or by handing it to an
 * external mimbd process. request parses the text with external entities and DTD loading turned
 * off. A GetBridgeList element whose direction is IMPORT or EXPORT selects a list file, named by a
 * system property, and its contents are returned as is. Any other request is written to
 * TempRequest.xml and passed to mimbd with -r. Two InputStreamHandler threads collect the
 * process's output and error while the caller waits, and the output becomes the answer.
 */
package MITI.bridges.mimb;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MIRXmlModelBridge {

  public MIRXmlModelBridge() {
  }

  /**
   * Process a request from a bridge
   * @param request String
   * @return String
   */
  public String request(String request) {
    // Stays empty if any step throws, since the catch only prints the stack trace and falls
    // through to the final return.
    String answer = new String("");
    try {
      DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
      // the request is external input: never resolve external entities or DTDs
      documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Document document = documentBuilderFactory.newDocumentBuilder().parse(new ByteArrayInputStream(request.getBytes()));
      // get the type of request
      Element element = (Element) document.getElementsByTagName("GetBridgeList").item(0);
      File xmlFileToRead = null;
      if (element != null) {
        String direction = element.getAttribute("direction");
        // the bridge list is answered from a local file
        if (direction.equals("IMPORT"))
          xmlFileToRead = new File(System.getProperty("MITI.mimb.importBridgeList", "C:\\User\\MITI\\_Install\\Documentation\\OEM\\importbridgeList.xml"));
        else if (direction.equals("EXPORT"))
          xmlFileToRead = new File(System.getProperty("MITI.mimb.exportBridgeList", "c:\\User\\MITI\\_Install\\Documentation\\OEM\\exportbridgeList.xml"));
        // A direction other than IMPORT or EXPORT, including a missing attribute that getAttribute
        // reports as an empty string, leaves this null and falls through to mimbd.
        if (xmlFileToRead != null) {
          FileInputStream fileInputStream = new FileInputStream(xmlFileToRead);
          InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
          // The buffer is sized from the file's length in bytes, and read fills it once.
          char[] buffer = new char[(int)xmlFileToRead.length()];
          inputStreamReader.read(buffer, 0, buffer.length);
          inputStreamReader.close();
          answer = new String(buffer);
          return answer;
        }

      }

      FileOutputStream fileOutputStream = null;
      File xmlFileRequest = new File("TempRequest.xml");

      fileOutputStream = new FileOutputStream(xmlFileRequest);
      fileOutputStream.write(request.getBytes());
      fileOutputStream.close();
      // MITI.mimb.mimbd overrides the executable path; TempRequest.xml is relative, so it resolves
      // against the working directory that mimbd inherits.
      Process process = Runtime.getRuntime().exec(System.getProperty("MITI.mimb.mimbd", "\\\\buildhost.example\\c\\User\\MITI\\_Debug\\bin\\mimbd") + " -r TempRequest.xml");
      StringBuffer inputData = new StringBuffer();
      // Each stream is drained on its own thread so that a full pipe cannot stall mimbd before
      // waitFor returns.
      InputStreamHandler inputStreamHandler = new InputStreamHandler(inputData, process.getInputStream());
      StringBuffer errorData = new StringBuffer();
      InputStreamHandler errorStreamHandler = new InputStreamHandler(errorData, process.getErrorStream());
      process.waitFor();
      // let the readers drain the pipes before closing them
      inputStreamHandler.join();
      errorStreamHandler.join();
      process.getInputStream().close();
      process.getErrorStream().close();
      process.getOutputStream().close();
      errorData.toString();
      answer = inputData.toString();

    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return answer;
  }

  /**
   * Starts itself in its constructor and appends everything read from one stream to the shared
   * StringBuffer.
   */
  class InputStreamHandler extends Thread {

    private InputStream inputStream;
    private StringBuffer data;

    public InputStreamHandler(StringBuffer data, InputStream inputStream) {
      this.inputStream = inputStream;
      this.data = data;
      start();
    }

    public void run() {
      try {
        int bytesRead;
        byte[] bytes = new byte[1024];
        // The loop ends when read returns -1 at end of stream; a zero-length read also stops it.
        while ((bytesRead = inputStream.read(bytes, 0, 1024)) > 0) {
          data.append(new String(bytes, 0, bytesRead));
        }
      }
      catch (IOException ioe) {}
    }

  }
}
