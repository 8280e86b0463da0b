package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.util.AbstractLog;
import MITI.util.Log;
import MITI.util.Message;
import MITI.util.Resource;

import com.bea.xml.stream.MXParserFactory;
import com.bea.xml.stream.events.StartElementEvent;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.Characters;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
* @class MIRMIXImport
*
* This class is responsible for importing XMI files into MIR
*
*/
public class MIRMIXImport
{

	/**
	 * Gets one CONTEXT_NONE entry for every object pushed on objectStack, so pop() can keep both
	 * stacks in step.
	 */
	private Stack contextStack = new Stack();	//!< The stack to store the current XML context
  private Stack objectStack = new Stack();	//!< In the starting of the splits this stack will store the current MIRObject.
                                            //!< In the end it must be empty  
  private XMLEventReader eventReader; //!< The XML parser instance

  private MIRObject model;  //!< The MIRObject that corresponds to the MIRModel
  private Hashtable id2Objects;	//!< A hashtable to match the ID of the XML elements and the resulting MIRObject. Function: Objects with an explicit ID and their associated references foor example the links 
  /**
   * Counts open elements named skipUntil, so a nested element with the same name does not end the
   * skip early. For example, skipping <a><a/></a> counts 1, 2, 1, 0.
   */
  private int skipCount;  //!< A counter that indicates the current value of the elements to be skipped when the counter is greater than zero
  private String skipUntil;  //!< A string comprising the name of the XML element until the import will currently skip over
  private MIRObject rootObject; //!< The root object of the model structure

  /**
   * Resolved only after the whole document has been read, so an idref may point to an element that
   * appears later.
   */
  private Vector deferredLinks = new Vector();	//!< Hold references to unresolved links to process later since they are probably forward references

  private String encoding;  //!< The encoding of the XML file
  private String sdkVersion;  //!< The version of the used SDK/API
  private String toolVersion; //!< The full version of the tool

  private boolean optimizeID; //!< Flag for import of optimized XMIs (xsi:type optimizing)
  private boolean attributeCalledID;  //!< True if XML attributes named id are read as the ID attribute

  private boolean header; //!< This variable indicates if we currently import the file header or the body

  protected static final String CONTEXT_NONE = "0";
  protected static final String CONTEXT_XMI = "1";
  protected static final String CONTEXT_DOCUMENTATION = "2";
  protected static final String CONTEXT_METAMODEL = "3";
  protected static final String CONTEXT_VERSION = "4";

  //Error messages
  protected static String MIX_I_INPUT_MODEL_PARAMETER_IS_NULL= "Input model parameter is null";
  protected static String MIX_I_PARENT_MISSING = "Parent object is missing for element ";
  protected static String MIX_I_ROOT_MISSING = "Root object is missing while processing element ";
  protected static String MIX_I_ELEMENT_NULL = "Could not create object to represent XML element ";
  protected static String MIX_I_UNKNOWN_CHILD_CLASS_TYPE = "XML uses unknown MIR class type (xsi:type) ";
  protected static String MIX_I_UNKNOWN_META_LINK = "XML uses unknown MIR role name ";
  protected static String MIX_I_PARENT_META_MISSING = "Could not find meta class of parent ";
  protected static String MIX_I_UNKNOWN_ATTR_NAME = "XML uses unknown MIR attribute ";
  protected static String MIX_I_UNKNOWN_OBJECT = "XML uses unknown MIR Object ";
  
  /**
   * Allocated once per class load; the slot holds each object's numeric XMI id.
   */
  protected static short Slot = MIRObject.allocateUserDataSlot();

  static Class stringClass;

  /**
   * The constructor of the instance of the class
   */
  public MIRMIXImport()
  {
    this(false);
  }
  /**
   * The constructor of the instance of the class
   * @param attrID true to read XML attributes named id as the ID attribute
   */
  public MIRMIXImport(boolean attrID)
  {
    id2Objects = new Hashtable();
    encoding = new String("UTF-8");
    skipUntil = null;
    optimizeID = false;

    attributeCalledID = attrID;
  }

  /**
   * The main function that runs the import from the input stream of a XML file.
   * The chosen parser is the StAX parser of BEA.
   * @param xmlStream The XML data stream
   * @param log the log for errors
   * @return The root object of the imported model
   * @throws MIRException
   */
  public MIRObject run(InputStream xmlStream, Log log) throws MITI.MIRException
  {
    try
    {
      // Initialisation of different variables
      initialize();

      //Save versions
      String resourceName = "MIR";
      Resource mirResource = new Resource(resourceName);
      sdkVersion = mirResource.uiString("version");
      toolVersion = mirResource.uiString("fullVersion");

      //Create parser
      MXParserFactory parseFactory = new MXParserFactory();
      eventReader = parseFactory.createXMLEventReader(xmlStream, encoding);

      // Start parsing
      process(log);

      MIRObject returnedObject = (MIRObject) rootObject.clone();
      MIRObject obj = (MIRObject) rootObject;

      // Clears all state again after the parse, so the id map and stacks keep no objects; the root
      // was already saved in obj.
      initialize();

      return obj;
    }
    catch (XMLStreamException e)
    {
      // Parser errors are wrapped with an empty message; the cause carries the detail.
      throw new MIRException("", e);
    }
    catch (MITI.MIRException e)
    {
      throw new MIRException(e.getMessage(), e);
    }
  }

  /**
   * This function initialises/deletes all used local variables
   */
  private void initialize()
  {
    contextStack.clear();
    objectStack.clear();
    id2Objects.clear();
    deferredLinks.clear();
    skipCount = 0;
    eventReader = null;
    model = null;
    rootObject = null;

    //By default are in the file header
    header = true;
  }

  /**
   * This function loops through the input XML stream, calling the associated
   * handler functions depending on the type of the XML element
   * @param log Log for messages
   * @throws MIRException
   */
  private void process(Log log) throws MITI.MIRException
  {
    XMLEvent event = null;
    EndElement endElement = null;
    Characters chars = null;

    try
    {
      while (eventReader.hasNext())
      {
        event = (XMLEvent) eventReader.nextEvent();

        switch (event.getEventType())
        {
          case XMLEvent.START_ELEMENT:
            processStartElement(event, log);
            break;
          case XMLEvent.END_ELEMENT:
            endElement = event.asEndElement();
            // Only the end of an element with the skipped name lowers the count. The element that
            // started the skip was never pushed, so `continue` avoids a pop.
            if (skipCount > 0 && skipUntil.compareTo(endElement.getName().getLocalPart()) == 0)
            {
              skipCount--;
              continue;
            }
            // Ends inside a skipped region are ignored, because their starts pushed nothing.
            if (skipCount == 0) pop();
            break;
          case XMLEvent.CHARACTERS:
            chars = event.asCharacters();
            String context = null;
            context = (String) contextPeek();
            // Characters are checked even while skipping, because the version element is skipped
            // as soon as its context is pushed.
            if (context != null && context.compareTo(this.CONTEXT_VERSION) == 0)
            {
              // The context is popped first, so only the first text chunk inside the version
              // element is checked.
              contextPop();
              
              //Check version
              if (chars.getData().substring(0, 3).compareTo(this.sdkVersion.substring(0, 3)) < 0 ||
                  chars.getData().substring(0, 3).compareTo(this.toolVersion.substring(0, 3))> 0)
              {
                throw new MIRException( "Version mismatch, MITI XMI version:"+this.sdkVersion+"  XMI file version:"+chars.getData());
              }
            }
            break;
          case XMLEvent.END_DOCUMENT:
            // Closing the reader ends the hasNext() loop.
            eventReader.close();

            break;
        }
      }

      // Now treat the deferred fixups
      processDeferredLinks(log);
    }
    catch (Exception e)
    {
      // Every failure, including MIRException, leaves here rewrapped as a MIRException.
      throw new MIRException(e.getMessage(), e);
    }
  }

  /**
   * This function is called when we have to process a XML start element. Mainly it
   * - Reads the corresponding MIR meta class of the XML element
   * - Initialises the attributes of this MIR class
   * - Adds the element to the XMI data
   * - Handles special elements
   *
   * @param event
   * @param log
   * @throws MITI.MIRException
   */
  private void processStartElement(XMLEvent event, Log log) throws MITI.MIRException
  {
    StartElement startElement = null;
    MIRObject obj = null;
    MIRObject parent = null;
    MIRMetaClass metaObj = null;
    MIRMetaLink metaRole = null;

    event.getSchemaType();

    // The event is copied into a StartElementEvent, and its attributes are read several times
    // below.
    startElement = new StartElementEvent(event.asStartElement());

    // While skipping, nothing is created or pushed; only nested starts with the same name are
    // counted.
    if (skipCount > 0)
    {
      if (skipUntil.compareTo(startElement.getName().getLocalPart()) == 0)
      {
        skipCount++;
      }
      return;
    }

    Iterator attributes;
    String attrName;
    String attrValue;
    Attribute attribute;
    String elementName;

    elementName = startElement.getName().getLocalPart();

    if (header == false)
    {
      // The parent is whatever object is on top of the stack; a body element with no parent aborts
      // the import.
      parent = (MIRObject) peek();
      if (parent == null)
      {
        if (log != null)
        {
          log.addMessage(new Message(MIX_I_PARENT_MISSING + elementName,
              Message.WARNING, Message.BRIDGE));
        }
        throw new MIRException(MIX_I_PARENT_MISSING + elementName);
      }

      MIRMetaClass tempMeta = parent.getMetaClass();
      if (tempMeta == null)
      {
        if (log != null)
        {
          log.addMessage(new Message(MIX_I_PARENT_META_MISSING + parent.getName(),
              Message.WARNING, Message.BRIDGE));
        }
        throw new MIRException(MIX_I_PARENT_META_MISSING + parent.getName());
      }

      // Check if meta link for this object exists
      String roleName = new String("");
      Character char1= new Character(elementName.charAt(0));
      Character char2= new Character('_');

      //Optimized XMI
      if (char1.equals(char2))
      {
        String tempo = startElement.getName().getLocalPart();
        tempo = tempo.replaceAll("_", "");
        short mirID = Short.parseShort(tempo);
        metaRole = tempMeta.getLinkByID(mirID);
      }
      //Standard XMI
      else
      {
        // Standard XMI names the role with a lower-case first letter, so "ownedElement" looks up
        // "OwnedElement".
        roleName = new StringBuffer().append(Character.toUpperCase(elementName.charAt(0))).
          append(elementName.substring(1, elementName.length())).toString();
          metaRole = tempMeta.getLinkByName(roleName);
      }

      // An unknown role skips the whole subtree with a warning; in the optimized case roleName is
      // still empty in the message.
      if (metaRole == null)
      {
        this.skipCount = 1;
        this.skipUntil = elementName;

        if (log != null)
        {
          log.addMessage(new Message(MIX_I_UNKNOWN_META_LINK + roleName + " for link from " +
              elementName + " of MIR class " + parent.getName(),
              Message.WARNING, Message.BRIDGE));
        }
        return;
      }

      // Treat "idref" fixups
      String idref = null;
      idref = getXMLAttributeValue(startElement, "xmi", "idref");

      // "href"
      String href = null;
      href = getXMLAttributeValue(startElement, "xlink", "href");

      // "id"
      String id = null;
      id = getXMLAttributeValue(startElement, "xmi", "id");

      // Now process the element according to the case:
      //  - "id": the object is created
      //  - "idref": the links are deferred and the element is skipped
      //  - "href": the object is looked up by its ID or created
      // (just to not have 3 identical blocks of code, we pass the object
      // to the rest of the struc through the pointer variables (obj, metaObj).
      if (id != null)
      {
        // Must be read before optimizeID is tested, since reading xsi:type is what sets optimizeID
        // for this element.
        String strType = getXMLAttributeValue(startElement, "xsi", "type");

        if (optimizeID)
          obj = MIRAllClasses.createMIRObject(Short.parseShort(strType));
        else
          obj = MIRAllClasses.createMIRObject(MIRElementType.getByName(strType));

        if (obj == null)
        {
          this.skipCount = 1;
          this.skipUntil = elementName;

          if (log != null)
          {
            log.addMessage(new Message(MIX_I_UNKNOWN_CHILD_CLASS_TYPE + strType +
                " for element " + elementName + " under " + parent.getName(),
                Message.WARNING, Message.BRIDGE));
          }
          return;
        }
        metaObj = obj.getMetaClass();
  
        // Only the first model is taken over, though there might be more than one model in one XMI file!!
        if (obj.getElementType() == 2 && model == null)
        {
          model = (MIRModel) obj;
        }

        // The id has had its underscores removed and must parse as an int: "_42" gives 42. A
        // repeated id replaces the earlier map entry.
        Integer xmiID= new Integer(id);

        obj.setUserData(Slot, xmiID);
        id2Objects.put(xmiID, obj);
      }
      else if (idref != null)
      {
        // An idref may list several ids separated by commas, for example "_3,_7" giving [3, 7].
        // Each becomes a deferred link, and the element's content is skipped without a push.
        Vector ids = getIdRefVector(idref);
        for (int i = 0; i < ids.size(); i++)
        {
          XMIDeferredLink link = new XMIDeferredLink(parent, metaRole, (Integer) ids.elementAt(i));
          deferredLinks.add(link);
        }

        this.skipCount = 1;
        this.skipUntil = elementName;

        return;
      }
      else if (href != null)
      {
        String strXmiID = null;

        // The id follows '#' and must start with '_': "f.xml#_15" gives 15. Without '#', indexOf
        // returns -1 and the check starts at position 0. Any other form leaves obj null.
        int index = href.indexOf('#');
        index++;
        if (href.charAt(index) == '_')
        {
          strXmiID = href.substring(index + 1);

          // An object that already exists with this MIR ID is reused; otherwise one is created and
          // given that ID.
          obj = MIRObject.getByID(Long.parseLong(strXmiID));
          String strType = new String();
          if (obj == null)
          {
            // No so we do create the object
            strType = getXMLAttributeValue(startElement, "xsi", "type");

            if (optimizeID)
              obj = MIRAllClasses.createMIRObject(Short.parseShort(strType));
            else
              obj = MIRAllClasses.createMIRObject(MIRElementType.getByName(strType));

            if (obj != null)
            {
              obj.setID(Long.parseLong(strXmiID));
            }
          }
          
          if (obj == null)
          {
            this.skipCount = 1;
            this.skipUntil = elementName;
            if (log != null)
            {
              log.addMessage(new Message(MIX_I_UNKNOWN_CHILD_CLASS_TYPE + strType +
                  " for element " + elementName + " under " + parent.getName(),
                  Message.WARNING, Message.BRIDGE));
            }
            return;
          }
          metaObj = obj.getMetaClass();

          // Parsed as an int here but as a long for getByID, so ids beyond int range throw here.
          id2Objects.put(new Integer(strXmiID), obj);

          XMIDeferredLink link = new XMIDeferredLink(parent, metaRole,
              new Integer(strXmiID));
          deferredLinks.add(link);
        }
      }
    }
    else
    {
      // XMI, Documentation and MetaModel only open a context; header stays true.
      if (elementName.compareTo("XMI") == 0)
      {
        contextPush(CONTEXT_XMI);
        return;
      }
      if (elementName.compareTo("Documentation") == 0)
      {
        contextPush(CONTEXT_DOCUMENTATION);
        return;
      }
      if (elementName.compareTo("MetaModel") == 0)
      {
        contextPush(CONTEXT_METAMODEL);
        return;
      }
      if (elementName.compareTo("version") == 0)
      {
        // A version element opens the version context only directly inside MetaModel. It is then
        // skipped, so its text reaches the check in process().
        String tempo = (String)contextPeek();
        if (tempo.compareTo(this.CONTEXT_METAMODEL) == 0 )
        {
          contextPush(CONTEXT_VERSION);
          this.skipCount = 1;
          this.skipUntil = startElement.getName().getLocalPart();
          return;
        }
      }
      else if (elementName.compareTo("Extension") == 0 ||
               elementName.compareTo("exporter") == 0 || 
               elementName.compareTo("exporterVersion") == 0 ||
               elementName.compareTo("name") == 0)
      {
        this.skipCount = 1;
        this.skipUntil = elementName;
        return;
      }
      else
      {
        // The first other header element becomes the root and ends the header. It needs an
        // xsi:type, and its xmi:id must parse as an int.
        if (rootObject == null)
        {
          // At this point we have to create the root object; the very first
          // object in the document.
          String elementType = getXMLAttributeValue(startElement, "xsi", "type");
          if (elementType == null)
          {
            if (log != null)
            {
              log.addMessage(new Message(MIX_I_ROOT_MISSING + elementName,
                  Message.WARNING, Message.BRIDGE));
            }
            throw new MIRException(MIX_I_ROOT_MISSING + elementName);
          }

          // "id"
          String id = null;
          id = getXMLAttributeValue(startElement, "xmi", "id");
  
          if (optimizeID)
            obj = MIRAllClasses.createMIRObject(Short.parseShort(elementType));
          else
            obj = MIRAllClasses.createMIRObject(MIRElementType.getByName(elementType));

          metaObj = obj.getMetaClass();

          if (model == null)
          {
            model = obj;

            // The root is registered in id2Objects like any body object, so idrefs can point at
            // it.
            if (model != null)
            {
              Integer xmiID= new Integer(id);

              obj.setUserData(Slot, xmiID);
              id2Objects.put(xmiID, obj);
              rootObject = obj;
            }
            else
            {
              if (log != null)
              {
                log.addMessage(new Message(MIX_I_INPUT_MODEL_PARAMETER_IS_NULL,
                    Message.WARNING, Message.BRIDGE));
              }
              throw new MIRException(MIX_I_INPUT_MODEL_PARAMETER_IS_NULL);
            }
          }
        }
      }
      header = false;
    }

    // Process it
    if (metaObj != null && obj != null)
    {
      // Import attributes
      attributes = startElement.getAttributes();
      while (attributes.hasNext())
      {
        attribute = (Attribute) attributes.next();

        attrName = attribute.getName().getLocalPart();

        // Stuff that's not an attribute: xsi:type, xmi:id, xlink:href,
        // xlink:type, idref (note that one doesn't have prefix)
        if ((attrName.compareTo("type") == 0 && attribute.getName().getPrefix().compareTo("xsi") == 0) ||
           (attrName.compareTo("id") == 0 && attribute.getName().getPrefix().compareTo("xmi") == 0) ||
           (attrName.compareTo("href") == 0 && attribute.getName().getPrefix().compareTo("xlink") == 0) ||
           (attrName.compareTo("type") == 0 && attribute.getName().getPrefix().compareTo("xlink") == 0) ||
            attrName.compareTo("idref") == 0)
        {
          continue;
        }

        MIRMetaAttribute metaAttr = null;

        //Optimized XMI
        if (new Character(attrName.charAt(0)).equals(new Character('_')))
        {
          String tempo = null;
          tempo = attrName.replaceAll("_", "");
          short mirID = Short.parseShort(tempo);
          metaAttr = metaObj.getAttributeByID(mirID);
        }
        //Standard XMI
        else
        {
          // An unprefixed "id" maps to the ID attribute only when attributeCalledID is set.
          // Otherwise it becomes "Id", and the warning for it is suppressed below.
          if (attrName.equals("id") && attribute.getName().getPrefix().equals("") && attributeCalledID)
            attrName = "ID";
            
          metaAttr = metaObj.getAttributeByName(getFisrtLetterUpperCaseString(attrName));
        }

        if (metaAttr != null)
        {
          // Init the attribute
          attrValue = attribute.getValue();
          setAttributeValue(obj, metaAttr, attrValue);
        }
        else
        {
          if (log != null &&
             !(attrName.equals("id") && attribute.getName().getPrefix().equals("") && !attributeCalledID))
          {
            log.addMessage(new Message(MIX_I_UNKNOWN_ATTR_NAME + attrName +
              " in XML element " + elementName, Message.WARNING,
              Message.BRIDGE));
          }
        }
      }
    }
    else
    {
      // This should only be the case for non-reference attributes => issue
      // a warning. Question: does this situation also appear for the class
      // level?
      if (log != null)
      {
        log.addMessage(new Message(MIX_I_ELEMENT_NULL + elementName,
            Message.WARNING, Message.BRIDGE));
      }
      this.skipCount = 1;
      this.skipUntil = elementName;
    }

    // The root has no parent, so it gets no link.
    if (parent != null && obj != null && metaRole != null)
    {
      parent.addLink(metaRole, obj);
    }

    // In anyway, push the object to the stack
    push(obj);
  }

  /**
   * This function retrieves the value of a given XML attribute name in its
   * associated prefix name. Additionally, it handles:
   * - the interpretation of an optimized/not optimized XMI
   * - the format of the id attribute
   *    
   * @param element
   * @param prefix
   * @param localName
   * @return The value of the given attribute name
   */
  private String getXMLAttributeValue(StartElement element, String prefix, String localName)
  {
    String ret = null;
    Iterator attributes = element.getAttributes();

    // The first attribute that matches both prefix and local name wins.
    while (attributes.hasNext() && ret == null)
    {
      Attribute attr = (Attribute) attributes.next();
      if (prefix.compareTo(attr.getName().getPrefix()) == 0 &&
          localName.compareTo(attr.getName().getLocalPart()) == 0)
      {
        ret = attr.getValue();

        if (prefix.equals("xsi") && localName.equals("type"))
        {
          //Optimized XMI
          if (ret.charAt(0) == '_')
          {
            optimizeID = true;
            ret = ret.replaceFirst("_", "");
          }
          //Standard XMI
          else
          {
            optimizeID = false;
            ret = ret.replaceFirst("mir:", "");
          }
        }

        // This applies to any "id" or "idref", whatever the prefix, and removes every underscore:
        // "_1_2" becomes "12".
        if (localName.equals("idref") || localName.equals("id"))
        {
          ret = ret.replaceAll("_", "");
        }
      }
    }

    return ret;
  }

  /**
   * This function splits the XML idref value to return the vector of the referenced value
   * @param idref
   * @return The vector of the referenced ids
  */
  private Vector getIdRefVector(String idref)
  {
    Vector vect = new Vector();
    // Each part must be an integer; an empty part or one with spaces throws NumberFormatException.
    String strings[] = idref.split(",");

    for (int i=0;i<strings.length;i++)
    {
      vect.addElement(new Integer(strings[i]));
    }

    return vect;
  }

  /**
   * Returen the string input with case upper case first letter
   * @param input
   * @return String with upper case first letter
   */
  private String getFisrtLetterUpperCaseString(String input)
  {
    // The input must not be empty.
    return new String(new StringBuffer().append(Character.toUpperCase(input.charAt(0))).
      append(input.substring(1, input.length())).toString());
  }

  /**
   * Pushes the given object into the given stack
   * @param obj The specified object to be pushed into the stack
   * @return Object which was pushed into the stack or null
   */
  private Object push(Object obj)
  {
    if (obj != null)
    {
      // The context entry goes in with the object, so each pop removes one from both stacks.
      contextPush(CONTEXT_NONE);
      return objectStack.push(obj);
    }

    return null;
  }

  /**
   * Pops the top based on the given stack
   * @return The object which was popped from the stack
   */
  private Object pop()
  {
    Object obj = null;

    contextPop();
    if (objectStack.size() > 0)
    {
      obj = objectStack.pop();
    }

    return obj;
  }

  /**
   * Peek the top based on the given stack
   * @return The object from the top of the stack
   */
  private Object peek()
  {
    Object obj = null;
    contextPop();
    if (objectStack.size() > 0)
    {
      obj = objectStack.peek();
    }

    return obj;
  }

  /**
   * Pushes the given object into the given stack
   * @param obj The specified object to be pushed into the stack
   * @return Object which was pushed into the stack or null
   */
  private Object contextPush(Object obj)
  {
    if (obj != null)
    {
      return contextStack.push(obj);
    }

    return null;
  }

  /**
   * Pops the top based on the given stack
   * @return The object which was popped from the stack
   */
  private Object contextPop()
  {
    Object obj = null;

    if (contextStack.size() > 0)
    {
      obj = contextStack.pop();
    }

    return obj;
  }

  /**
   * Peek the top based on the given stack
   * @return The object from the top of the stack
   */
  private Object contextPeek()
  {
    Object obj = null;

    if (contextStack.size() > 0)
    {
      obj = contextStack.peek();
    }

    return obj;
  }

  /**
   * Returns the root MIRObject element of the imported model
   * @return The root MIRObject element of the imported model
   */
  private MIRObject getRootObject()
  {
    return rootObject;
  }

  /**
   * Sets the XML read value into the associated MIR attribute of the MIR object
   * @param obj
   * @param metaAttr
   * @param attrValue
   */
  private void setAttributeValue(MIRObject obj, MITI.sdk.MIRMetaAttribute metaAttr,
      String attrValue) throws MITI.MIRException
  {
    Class tempClass = null;
    Method tempMethod = null;

    try
    {
      Object value;

      // Normalize all line breaks to \n
      attrValue = attrValue.replaceAll("\r\n|[\r\n\u2028\u2029\u0085]", "\n");
      value = attrValue;

      // This is not a wrapper type
      if (metaAttr.getWrapperType() == null)
      {
        // A plain type is built from the string through its String constructor, for example
        // Integer("5"). A bad value surfaces as InvocationTargetException.
        tempClass = Class.forName(metaAttr.getPhysicalType());

        if (tempClass.isInstance(value) == false)
        {
          // The String class is looked up once and cached in stringClass.
          value = tempClass.getConstructor(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass).newInstance(new Object[]
          {
            value
          });
        }

        // Value is back, now set it
        obj.setAttribute(metaAttr, 0, value);
      }
      else    // This is a wrapper type
      {
        // Get the actual java class for this wrapper type
        tempClass = metaAttr.getWrapperTypeJavaClass();

        // The wrapper class needs a public no-argument constructor and a setCppString(String)
        // method.
        Object wrapper = tempClass.newInstance();

        // Set the value to the wrapper
        tempMethod = tempClass.getMethod("setCppString", new Class[]
        {
          (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)
        });
        tempMethod.invoke(wrapper, new Object[]
        {
          value
        });

        // If this object can have different values at different indexes,
        // then we have to call the index() method to
        // know the right position where to add this object
        int index = 0;
        // Multi-valued attributes take their position from the wrapper's index(); single-valued
        // ones always use 0.
        if (metaAttr.isMonovalued() == false)
        {
          // Get index
          tempMethod = tempClass.getMethod("index", null);
          Object retMethValue = tempMethod.invoke(wrapper, null);

          // Convert the java integer into an int
          index = Integer.parseInt(((Integer) retMethValue).toString());
        }

        // Now set it
        obj.setAttribute(metaAttr, index, wrapper);
      }
    }
    catch (ClassNotFoundException e)
    {
      throw new MITI.MIRException(e.getMessage(), e);
    }
    catch (NullPointerException e)
    {
      throw new MITI.MIRException(e.getMessage(), e);
    }
    catch (NoSuchMethodException e)
    {
      throw new MITI.MIRException(e.getMessage(), e);
    }
    catch (InstantiationException e)
    {
      throw new MITI.MIRException(e.getMessage(), e);
    }
    catch (IllegalAccessException e)
    {
      throw new MITI.MIRException(e.getMessage(), e);
    }
    catch (InvocationTargetException e)
    {
      throw new MITI.MIRException(e.getMessage(), e);
    }
  }

  /**
   * Implementation of the deferred element processing: Connect deferred elements
   * with their parents
   */
  private void processDeferredLinks(Log log)
  {
    XMIDeferredLink currentElement = null;
    // Links are resolved in document order. An id not found is logged and dropped, and the import
    // does not fail.
    for (int i = 0; i < deferredLinks.size(); i++)
    {
      currentElement = (XMIDeferredLink) deferredLinks.elementAt(i);
      MITI.sdk.MIRObject obj = (MITI.sdk.MIRObject) id2Objects.
          get(currentElement.getID());

      if (obj != null)
      {
        currentElement.getParentObject().addLink(currentElement.getMetaLink(), obj);
      }
      else
      {
        // Otherwise we have an unresolved reference (should not happen)
        if (log != null)
        {
          log.addMessage(new Message(MIX_I_UNKNOWN_OBJECT +
              currentElement.getMetaLink().getName() + "\tidref = " +
              currentElement.getID(), Message.WARNING,
              Message.BRIDGE));
        }      
      }
    }

    // Finally, clear the processed deferred links
    deferredLinks.clear();
  }

  /**
   * @param args
   */
  public static void main(String[] args) throws java.io.FileNotFoundException, XMLStreamException
  {
    // Reads the XMI file named by args[0], writes it back as XMI and as a serialized object, and
    // prints the time for each step in milliseconds.
    try
    {
      MIMBLog log = new MIMBLog();

      java.io.FileInputStream is = new java.io.FileInputStream(args[0]);

      java.io.ObjectOutputStream os = null;

      System.out.println("Importing XMI");
      MIRMIXImport s = new MIRMIXImport(false);
      long start = System.currentTimeMillis();
      MIRObject obj = s.run(is, log);
      long end = System.currentTimeMillis();

      is.close();

      long testImport = end-start;

      MIRMIXExport export = new MIRMIXExport(false, true, false, true, false, false, false);
      System.out.println("Exporting XMI");
      start = System.currentTimeMillis();
      export.run(new java.io.FileOutputStream("C:\\test\\output.xml"), obj, log);
      end = System.currentTimeMillis();

      long testExportXMI = end-start;

      os = new java.io.ObjectOutputStream(new java.io.FileOutputStream("C:\\test\\output.mim"));
      MIRObject outObj = (MIRObject) obj;
      System.out.println("Exporting MIM");
      start = System.currentTimeMillis();
      os.writeObject(outObj);
      end = System.currentTimeMillis();
      os.close();

      long testExportMIM = end-start;

      System.out.println("import:" + testImport);
      System.out.println("export XMI:" + testExportXMI);
      System.out.println("export MIM:" + testExportMIM);

      System.out.println("\nDone");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * An inner class that defines a link element whose parent has not yet been
   * processed. This particular XML "idref" associated object will be processed at the end
  */
  class XMIDeferredLink
  {
    /**
     * Holds a parent, role and target id until every id in the document has been seen.
     */
    private MIRObject parentObject;
    private MIRMetaLink metaLink;
    private Integer objID;

    /**
     * Creates a deferred link
     */
    XMIDeferredLink(MIRObject pobj, MIRMetaLink mlink, Integer id)
    {
      parentObject = pobj;
      metaLink = mlink;
      objID = id;
    }

    /**
     * Returns the Id of the MIR Object
     * @return The id of the MIR Object
     */
    public Integer getID()
    {
      return objID;
    }

    /**
     * Returns the MIR parentObject
     * @return The MIR parentObject
     */
    public MIRObject getParentObject()
    {
      return parentObject;
    }

    /**
     * Returns the meta link of the MIR superclass
     * @return metaLink The meta link of the MIR superclass
     */
    public MIRMetaLink getMetaLink()
    {
      return metaLink;
    }
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // A missing core class is turned into an Error, since no caller is expected to recover from
      // it.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  /**
   * Prints every message and exception to standard output.
   */
  private static class MIMBLog extends AbstractLog
  {
  	private String logText;
    
    public MIMBLog()
    {
      super(null);
    }
    
  	public void addMessage(Message msg) 
  	{
      String str = decodeMessage(null, msg);
  		System.out.println(str);
  	}

    public void addException(Throwable exception, Message msg)
    {
      String str = decodeMessage(exception, msg);
      System.out.println(str);
  	}
    
    public String getLogText()
    {
      return logText;
    }
  }
}
