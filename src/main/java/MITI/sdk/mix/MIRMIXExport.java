package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRMappingObject;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTypeWrapper;
import MITI.util.AbstractLog;
import MITI.util.Log;
import MITI.util.Message;
import MITI.util.Resource;

import com.bea.xml.stream.XMLOutputFactoryBase;
import com.bea.xml.stream.XMLWriterBase;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Exports a MIRObject tree to an XMI file.
 */
public class MIRMIXExport {

    /** The Meta Integration Extension Name */
    public static final String XMI_EXTENSION_NAME = "MetaIntegrationExtension";


    /** IDAssigner. */
    private IDAssigner assigner;

    /** The Root MIRObject. */
    private MIRObject rootObject;

    /** The default MIRObject Hashtable. */
    private Hashtable defaultMIRObjects;

    /** The cache of exported MetaAttribute names. */
    private Hashtable defaultMIRMetaAttributes;

    /** The MIR Version. */
    private String version;

    /** The MIR full version. */
    private String fullVersion;

    /** The XMI Version. */
    private String xmiVersion;

    /** The MIR XML namespace. */
    private String mirXMLNamespace;

    /** The XMI XML namespace. */
    private String xmiXMLNamespace;

    /** The XSI XML namespace. */
    private String xsiXMLNamespace;

    /** The XLINK XML namespace. */
    private String xlinkXMLNamespace;

    /** The XSI Schema Location */
    private String xsiSchemaLocation;

    /** The output encoding */
    private String encoding;

    /** The Template Filename  */
    private String templateFileName;

    /** The Collections of XMI Extensions */
    private HashMap xmiExtensions;

    /** The Collections of additional aggregation links */
    private HashMap additionalAggregationLinks;


    // Status variables

    /** Schema Location status */
    private boolean schemaLocationStatus;

    /** Default values status */
    private boolean defaultValuesStatus;

    /** Reverse link status */
    private boolean reverseLinkStatus;

    /** IDREF grouping status */
    private boolean idRefGroupingStatus;

    /** Optimize IDs status */
    private boolean optimizeIDStatus;

    /** Optimize Tag Names status */
    private boolean optimizeTagNamesStatus;

    /** Optimize Attribute IDs status*/
    private boolean optimizeAttributeIDStatus;

    // The level of content optimization
    public static final byte MAXIMUM_OPTIMIZATION = 0;
    public static final byte MINIMUM_OPTIMIZATION = 1;

    // Error messages
    protected static String IMX_E_UNABLE_TO_OPEN_OUTPUT_FILE = "Unable to open or create output stream ";
    protected static String IMX_E_INPUT_MODEL_PARAMETER_IS_NULL = "Input model is null";


    /** User data Slot for holding the unique ID. */
    private static short Slot = MIRObject.allocateUserDataSlot();


    /**
     *Constructor for MIRMIXExport
     */
    public MIRMIXExport() {
        // Same flags as the maximum optimization level.
        this(false, false, false, true, true, true, true);
    }

    /**
     * Constructor for MIRMIXExport
     * @param optLevel Optimization level
     */
    public MIRMIXExport(byte optLevel) {
    	// Same as the level constructor with no filter, template, extra aggregation links or
    	// extensions.
    	this(optLevel, null, null, null, null);
    }

    /**
     *Constructor for MIRMIXExport
     *
     * @param schemaLocationStatus
     * @param defaultValuesStatus
     * @param reverseLinkStatus
     * @param idRefGroupingStatus
     * @param optimizeIDStatus
     * @param optimizeTagNamesStatus
     * @param optimizeAttributeIDStatus
     */
    public MIRMIXExport(boolean schemaLocationStatus, boolean defaultValuesStatus, boolean reverseLinkStatus, boolean idRefGroupingStatus,
    		boolean optimizeIDStatus,  boolean optimizeTagNamesStatus, boolean optimizeAttributeIDStatus) {

    	// initialize default instance variables
    	init(schemaLocationStatus, defaultValuesStatus, reverseLinkStatus, idRefGroupingStatus, optimizeIDStatus,
        		optimizeTagNamesStatus, optimizeAttributeIDStatus,
        		null, null, null, null);
    }

    /**
     * Constructs a MIRMIXExport for a given optimization level.
     * @param optLevel the desired optimization level
     * @param filter
     * @param templateFileName
     * @param additionalAggregationLinks
     * @param xmiExtensions
     */
    public MIRMIXExport(byte optLevel, ObjectFilter filter, String templateFileName, HashMap additionalAggregationLinks, HashMap xmiExtensions) {

    	// initialize instance variables for a given optimization level
    	if (optLevel == MINIMUM_OPTIMIZATION)  {
            // Minimum optimization writes the schema location, every attribute and both link
            // directions, with readable names and no ID grouping. Any other byte takes the maximum
            // branch.
            init(true, true, true, false, false, false, false, filter, templateFileName, additionalAggregationLinks, xmiExtensions);
    	}
    	else {
            init(false, false, false, true, true, true, true, filter, templateFileName, additionalAggregationLinks, xmiExtensions);
    	}
    }

    /**
     *Contructor for MIRMIXExport
     *
     * @param schemaLocationStatus
     * @param defaultValuesStatus
     * @param reverseLinkStatus
     * @param idRefGroupingStatus
     * @param optimizeIDStatus
     * @param optimizeTagNamesStatus
     * @param optimizeAttributeIDStatus
     * @param filter
     * @param templateFileName
     * @param additionalAggregationLinks
     * @param xmiExtensions
     */
    public MIRMIXExport(boolean schemaLocationStatus, boolean defaultValuesStatus, boolean reverseLinkStatus, boolean idRefGroupingStatus,
    		boolean optimizeIDStatus,  boolean optimizeTagNamesStatus, boolean optimizeAttributeIDStatus,
    		ObjectFilter filter, String templateFileName, HashMap additionalAggregationLinks, HashMap xmiExtensions) {

    	// initialize default instance variables
    	init(schemaLocationStatus, defaultValuesStatus, reverseLinkStatus, idRefGroupingStatus, optimizeIDStatus,
    		optimizeTagNamesStatus, optimizeAttributeIDStatus,
    		filter, templateFileName, additionalAggregationLinks, xmiExtensions);
    }

    /**
     *Initializes default instance variables
     *
     * @param schemaLocationStatus
     * @param defaultValuesStatus
     * @param reverseLinkStatus
     * @param idRefGroupingStatus
     * @param optimizeIDStatus
     * @param optimizeTagNamesStatus
     * @param optimizeAttributeIDStatus
     * @param filter
     * @param templateFileName
     * @param additionalAggregationLinks
     * @param xmiExtensions
     */
    private void init(boolean schemaLocationStatus, boolean defaultValuesStatus, boolean reverseLinkStatus, boolean idRefGroupingStatus,
    		          boolean optimizeIDStatus,  boolean optimizeTagNamesStatus, boolean optimizeAttributeIDStatus,
    		          ObjectFilter filter, String templateFileName, HashMap additionalAggregationLinks, HashMap xmiExtensions) {
    	// Status flags
    	this.schemaLocationStatus = schemaLocationStatus;
    	this.defaultValuesStatus = defaultValuesStatus;
    	this.reverseLinkStatus = reverseLinkStatus;
    	this.idRefGroupingStatus = idRefGroupingStatus;
    	this.optimizeIDStatus = optimizeIDStatus;
    	this.optimizeTagNamesStatus = optimizeTagNamesStatus;
    	this.optimizeAttributeIDStatus = optimizeAttributeIDStatus;

    	// Hashmap for storing default objects and attributes
    	defaultMIRObjects = new Hashtable();
    	// Neither cache is cleared between runs. An attribute name is cached under the
    	// optimizeAttributeIDStatus in force at first use, so changing that flag later does not
    	// rename attributes already cached.
    	defaultMIRMetaAttributes = new Hashtable();

    	// The field initializer runs before the constructor body, so this assignment is the value
    	// that stays.
    	this.filter = filter;
        this.templateFileName = templateFileName;
        this.xmiExtensions = xmiExtensions;
        this.additionalAggregationLinks = additionalAggregationLinks;
    }


    /**
     * Runs the MIR XMI export procedure.
     * @param target OutputStream to write to.
     * @param model the root MIRModel which the xmi file will be exported from
     * @param log the log object.
     * @exception MIRException if any error occur writing the file
     */
    public void run(OutputStream target, MIRObject model, Log log) throws MIRException {
        // rootObject is only still set here if an earlier run threw before its final reset, so
        // this clears the numbers that run left in Slot.
        initialize();
        rootObject = model;

        if (model != null) {
            // Numbers must exist before printing. Every element reads its own number for xmi:id,
            // and a target with no number is written as an external href.
            populateIDs();

            // get the MIR resources
            Resource res = new Resource("MIR");
            // initialize export data
            version = res.uiString("version");
            fullVersion = res.uiString("fullVersion");
            xmiVersion = res.uiString("xmiVersion");
            mirXMLNamespace = res.uiString("mirXMLNamespace");
            xmiXMLNamespace = res.uiString("xmiXMLNamespace");
            xsiXMLNamespace = res.uiString("xsiXMLNamespace");
            xlinkXMLNamespace = res.uiString("xlinkXMLNamespace");
            xsiSchemaLocation = res.uiString("xsiSchemaLocation");
            // Kept equal to the encoding named in the XML declaration.
            encoding = new String("UTF-8");

            // print the XML
            printXML(target, log);

            // reset all the variables
            initialize();
        } else {
            if (log != null) {
                // A null model only logs a warning. Nothing is written to target and no exception
                // is thrown.
                Message mm = new Message(IMX_E_INPUT_MODEL_PARAMETER_IS_NULL, Message.WARNING, Message.BRIDGE);
                log.addMessage(mm);
            }
        }
    }

    /**
     * Sets the flag of weather the schema location attribute shall be exported or not
     * @param status the desired status XSI schema location
     */
    public void setSchemaLocationStatus(boolean status) {
        schemaLocationStatus = status;
    }

    /**
     * Gets the flag of weather the schema location attribute shall be exported or not
     * @return boolean flag of the schema location status
     */
    public boolean getSchemaLocationStatus() {
        return schemaLocationStatus;
    }

    /**
     * Sets the flag of weather all the attributes shall be exported or not
     * @param status the desired status of default values
     */
    public void setDefaultValuesStatus(boolean status) {
        defaultValuesStatus = status;
    }

    /**
     * Gets the flag of weather all the attributes shall be exported or not
     * @return boolean flag of default values
     */
    public boolean getDefaultValuesStatus() {
        return defaultValuesStatus;
    }

    /**
     * Sets the flag of weather the relationships/association shall be exported in
     * both directions or not
     * @param status the desired status of reverse link
     */
    public void setReverseLinkStatus(boolean status) {
        reverseLinkStatus = status;
    }

    /**
     * Gets the flag of weather the relationships/association shall be exported in
     * both directions or not
     * @return boolean flag of the reverse link status
     */
    public boolean getReverseLinkStatus() {
        return reverseLinkStatus;
    }

    /**
     * Sets the flag of weather the relationships/association shall use ID grouping
     * or not
     * @param status the desired status of grouping IDREF
     */
    public void setIDRefGroupingStatus(boolean status) {
        idRefGroupingStatus = status;
    }


    /**
     * Gets the flag of weather the relationships/association shall use ID grouping
     * or not
     * @return boolean flag of id ref grouping status
     */
    public boolean getIDRefGroupingStatus() {
        return idRefGroupingStatus;
    }

    /**
     * Sets the flag of weather the type IDs of objects are optimized or not.
     * @param status the desired status of the optimize ID's.
     */
    public void setOptimizeIDStatus(boolean status) {
        optimizeIDStatus = status;
    }

    /**
     * Gets the flag of weather the type IDs of objects are optimized or not.
     * @return boolean the boolean status of the optimize ID's.
     */
    public boolean getOptimizeIDStatus() {
        return optimizeIDStatus;
    }

    /**
     * Sets optimize tag names flag.
     * @param status the desired status of optimize tag names
     */
    public void setOptimizeTagNameStatus(boolean status) {
        optimizeTagNamesStatus = status;
    }

    /**
     * Gets optimize tag names flag
     * @return boolean the boolean status of the optimize tag names
     */
    public boolean getOptimizeTagNameStatus() {
        return optimizeTagNamesStatus;
    }

    /**
     * Sets optimize attribute IDs flag
     * @param status the desired status of optimize attribute Ids
     */
    public void optimizeAttributeIDStatus(boolean status) {
        optimizeAttributeIDStatus = status;
    }

    /**
     * Gets optimize attribute IDs flag
     * @return boolean the boolean status of the optimize attribute IDs
     */
    public boolean getoptimizeAttributeIDStatus() {
        return optimizeAttributeIDStatus;
    }

    /** reset the state of the MIRMIXExport to be ready to export another file. */
     private void initialize() {
        // the numbers of the last export do not outlive it
        if (rootObject != null) {
            // Objects held in additionalAggregationLinks are numbered by IDAssigner as well, so
            // they must be cleared here too, not only the tree under rootObject.
            MIRObject.ResetUserDataOperation reset = new MIRObject.ResetUserDataOperation(Slot, false);
            rootObject.depthTraversal(reset, null);
            if (additionalAggregationLinks != null)
                for (Iterator it = additionalAggregationLinks.values().iterator(); it.hasNext(); )
                    ((MIRObject) it.next()).depthTraversal(reset, null);
        }
        rootObject = null;

        // release the ID assigner
        assigner = null;
    }


    /**
     * Prints the XML for the MIR file.
     * @param target OutputStream to write to
     * @param log the log object
     * @exception MIRException if any error occur writing the file
     */
    private void printXML(OutputStream target, Log log) throws MIRException {
        try {
            XMLOutputFactoryBase factory = new XMLOutputFactoryBase();
            XMLWriterBase writer = null;

            writer = (XMLWriterBase) factory.createXMLStreamWriter(target, encoding);

            // print the XML header
            writer.writeStartDocument("UTF-8", "1.0");

            // Add the xml-stylesheet header line if a template was provided
            if (templateFileName != null) {
                // The name is written raw inside a double-quoted href, so it must already be valid
                // there.
                String XLSHeaderString = new StringBuffer().append("<?xml-stylesheet type=\"text/xsl\" href=\"").append(templateFileName).append("\"?>").toString();
                writer.writeRaw(XLSHeaderString);
            }

            // add the XMI header comment
            writer.writeComment(" This file was generated by Model Bridge from Meta Integration Technology, Inc. (MITI) ");

            // add the header
            writer.setPrefix("xmi", "xmi");
            writer.writeStartElement("xmi", "XMI");
            writer.writeAttribute("xmi", "xmi", "version", xmiVersion);

            writer.writeNamespace("mir", mirXMLNamespace);
            writer.writeNamespace("xmi", xmiXMLNamespace);
            writer.writeNamespace("xsi", xsiXMLNamespace);
            writer.writeNamespace("xlink", xlinkXMLNamespace);

            // Print the Schema location information
            if(schemaLocationStatus)
                writer.writeAttribute("xsi", "XMI", "schemaLocation", xsiSchemaLocation);

            // print the Meta Integration Extension information
            if (xmiExtensions != null) {
            	// There is one xmi:Extension per key, and its value must be a String. HashMap
            	// order decides the order of the extensions in the file.
            	for(Iterator keys = xmiExtensions.keySet().iterator(); keys.hasNext(); ) {

            		// start the extension element
                	writer.writeStartElement("xmi", "Extension");
            		String extenderID = (String) keys.next();
            		String label = (String) xmiExtensions.get(extenderID);

            		writer.writeAttribute("extender", XMI_EXTENSION_NAME);
                	writer.writeAttribute("extenderID", extenderID);
                	writer.writeAttribute("xmi:label", label);

                	// end the extension element
                	writer.writeEndElement();
            	}
            }

            // add the Documentation information
            writer.writeStartElement("xmi", "Documentation");

            // add the exporter information
            writer.writeStartElement("exporter");
            writer.writeCharacters("Meta Integration Model Bridge");
            writer.writeEndElement();

           // add the export version
            writer.writeStartElement("exporterVersion");
            writer.writeCharacters(fullVersion);
            writer.writeEndElement();
            writer.writeEndElement();


            // add the MetaModel information
            writer.writeStartElement("xmi", "MetaModel");

            // add the name of the metamodel
            writer.writeStartElement("name");
            writer.writeCharacters("MIR");
            writer.writeEndElement();

           // add the version of the metamodel
            writer.writeStartElement("version");
            writer.writeCharacters(version);
            writer.writeEndElement();
            writer.writeEndElement();

            // print all the elements recurrsively
            printXMI(writer, rootObject, MIRElementType.getName(rootObject.getElementType()), "mir");

            // add the closing part of the root node
            writer.writeEndElement();
            writer.writeEndDocument();
            writer.flush();
            writer.close();
        } catch (XMLStreamException se) {
            if (log != null) {
                // Any stream error while writing is logged with this message and then rethrown
                // wrapped in MIRException.
                Message mm = new Message(IMX_E_UNABLE_TO_OPEN_OUTPUT_FILE, Message.WARNING, Message.BRIDGE);
                log.addMessage(mm);
            }

            throw new MIRException(se.getMessage(), se);
        }
    }


    /**
     * Executes the logic for exporting MIRObject instances to XMI
     * @param writer the XMLStreamWriter of the premitive XML file
     * @param myModel the MIRObject to write
     * @param name the name of the object
     * @param mirString the namespace prefix of the element
     * @exception MIRException if any error occur writing the file
     */
    private void printXMI(XMLStreamWriter writer, MIRObject myModel, String name, String mirString) throws XMLStreamException, MIRException {
        // check the filter if the current object should be exported
        if ((filter != null) && (!filter.isObjectIncluded(myModel)))
        	return;

        MIRMetaClass tempMRC = myModel.getMetaClass();
        String newName = name;
        MIRObject defMIRObj = null;
        MIRMetaClass defMetaClass = null;

        // get the default Object
        if(!defaultValuesStatus) {
            defMIRObj = getDefaultObject(myModel);
            defMetaClass = defMIRObj.getMetaClass();
        }

        // Optimize Tag Names. Do not check Tag names starting with '_'.
        if(name.charAt(0) != '_') {
            if(mirString == "")
                newName = name;
            if(optimizeTagNamesStatus) {
                short index = MIRElementType.getByName(name);
                // -1 means the name is no element type and stays as it is. Otherwise an index of
                // 12 gives the tag "_12".
                if(index != -1)
                    newName = new StringBuffer().append("_").append(index).toString();
            }
        }

        // Add the element node
        StringBuffer temp = null;
        String mirType = getMIRElementName(myModel);

        writer.setPrefix(mirString, mirString);
        writer.writeStartElement(mirString, newName);

        if(optimizeIDStatus) {
            // With optimizeIDStatus the type is "_" plus the element type number. Otherwise it is
            // "mir:" plus the meta class name.
            temp = new StringBuffer().append("_").append(((new Short(getMIRElementValue(myModel))).toString()));
            writer.writeAttribute("xsi", newName, "type", temp.toString());
        } else
            writer.writeAttribute("xsi", newName, "type", new StringBuffer().append("mir:").append(mirType).toString());

            // Write the unique ID for the object.
            writer.writeAttribute("xmi", newName, "id",
                new StringBuffer().append("_").append(((Integer) myModel.getUserData(Slot)).intValue()).toString());

            // write the attributes of the element
            for(byte i = 0; i < tempMRC.getAttributeCount(); i++) {
                MIRMetaAttribute myAttribute = tempMRC.getAttribute(i);

                if(!defaultValuesStatus) {
                    compareAndWriteAttributes(writer, defMIRObj, defMetaClass, myModel, myAttribute);
                }else {
                    String name1 = getAttributeName(myAttribute);
                    String value = getAttributeValue(myModel, myAttribute);
                    // An empty name marks an attribute that is never exported. An empty value is
                    // also left out when all values are written.
                    if(name1 != "" && value != "")
                        writer.writeAttribute(name1, value);
                }
            }

            // write the links of the element
            printXMILinks(writer, myModel, tempMRC);
            writer.writeEndElement();
    }

    /**
     * Executes the logic for exporting MIRObject instances Links to XMI
     * @param writer the XMLStreamWriter of the premitive XML file
     * @param myModel the MIRObject to write
     * @param metaClass the meta class of the object
     * @exception MIRException if any error occur writing the file
     */
    private void printXMILinks(XMLStreamWriter writer, MIRObject myModel, MIRMetaClass metaClass) throws XMLStreamException, MIRException {
        // write the links of the element
        for(byte i = 0; i < metaClass.getLinkCount(); i++) {
            MIRMetaLink metaLink = metaClass.getLink(i);
            String linkRoleName = getLinkRoleName(metaLink);
            Iterator LinkElements = myModel.getLinkIterator(metaLink);

            // links of type 2 are not exported
            if(metaLink.getType() == 3) {
                // Write all the Aggregation Elements
                while(LinkElements.hasNext()) {
                    MIRObject element = (MIRObject)LinkElements.next();
                    // Null entries in an aggregation link are skipped.
                    if (element != null)
                        // recurrsively print the aggregation element
                        printXMI(writer, element, linkRoleName, "");
                }
            }
            else if((metaLink.getType() != 2) && (metaLink.getType() == 0 || reverseLinkStatus)) {
                // Write children as IDREFs
            	 if(idRefGroupingStatus)
            		 writeIDRef(writer, myModel, LinkElements, linkRoleName);
            	 else
            		 writeNewIDRef(writer, myModel, LinkElements, linkRoleName);
            }

        }
        // Print the additional aggregated object of the element, if any
     	if(additionalAggregationLinks != null) {
         // Only objects of type 32 get their entry from additionalAggregationLinks. It is printed
         // nested after their links and keyed by the owning object.
         if (myModel.isInstanceOf((short) 32)) {
             Object parentObj = additionalAggregationLinks.get(myModel);
             if (parentObj != null)
             	printXMI(writer, (MIRObject)parentObj, MIRElementType.getName(((MIRObject)parentObj).getElementType()), "");
         }
     	}
    }

    /**
     * Extracts the role name that has been exported for a given link
     * @param metaLink the desired MetaLink
     * @return the role name of the link
     */
    private String getLinkRoleName(MIRMetaLink metaLink) {
        String LinkElementRoleName = new String("");
        if (optimizeTagNamesStatus) {
            short index = metaLink.getID();
            if (index != -1) {
                // With optimized tag names the role is "_" plus the link ID. An ID of -1 leaves it
                // as "".
                LinkElementRoleName = new StringBuffer().append("_").append(index).toString();
            }
        } else {
            // The link name gets a lowercase first letter, so "Feature" becomes "feature".
            // Appending to "" turns a null name into "null".
            LinkElementRoleName = getFirstLetterLowerCaseString(new StringBuffer().append("").append(metaLink.getName()).toString());
        }

        return LinkElementRoleName;
    }

    /**
     * Converts the first letter of a string to a lower case string
     * @param temp the desired string
     * @return the lower first letter string
     */
    private String getFirstLetterLowerCaseString(String temp) {
        // null and "" come back unchanged. substring(1) also handles one-character strings.
        if (temp == null || temp == "") {
            return temp;
        }
        return new String(new StringBuffer().append(Character.toLowerCase(temp.charAt(0))).append(temp.substring(1, temp.length())).toString());
    }

    /**
     * Extracts the exported value of an attribute of an object
     * @param obj the object owning the attribute
     * @param myMRA the desired MetaAttribute
     * @return the value of the attribute as a string
     * @exception MIRException if any error occur extracting the value
     */
    private String getAttributeValue(MIRObject obj, MIRMetaAttribute myMRA) throws MIRException {
        String attValue = new String("");
        try {
            // The wrapper class is loaded by name first, so a missing class surfaces as a
            // MIRException. The value is then taken as a wrapper and rendered with toCppString.
            if(myMRA.getWrapperType() != null) {
                Class.forName(myMRA.getWrapperType());
                MIRTypeWrapper mirobj = (MIRTypeWrapper)((obj.getAttribute(myMRA,0,true)));
                attValue = mirobj.toCppString();
            }
            else {
                // Attributes without a wrapper type are exported through toString of the raw
                // value.
                attValue = (obj.getAttribute(myMRA,0,false)).toString();
            }
        } catch (ClassNotFoundException e) {
            throw new MIRException(e.getMessage(), e);
        }
        return attValue;
    }

    /**
     * Extracts the attirubute name that has been exported for a given MIRAttribute
     * @param attribute the desired MetaAttribute
     * @return the exported name of the attribute, empty if it is not exported
     */
    private String getAttributeName(MIRMetaAttribute attribute) {
        // Cached per meta attribute. With optimizeAttributeIDStatus an ID of 5 gives "_5".
        // Otherwise the name gets a lowercase first letter, and "ID" maps to "id".
        String cachedName = null;
        String AttributeName = null;
        cachedName = (String)defaultMIRMetaAttributes.get(attribute);
        if(cachedName == null) {
            if(optimizeAttributeIDStatus) {
                AttributeName = new StringBuffer().append("_").append(Short.toString(attribute.getID())).toString();
                defaultMIRMetaAttributes.put(attribute, AttributeName);
            }else {
                AttributeName = getFirstLetterLowerCaseString(attribute.getName());
                if(attribute.getName().compareTo("ID") == 0) {
                    AttributeName = "id";
                }
                defaultMIRMetaAttributes.put(attribute, AttributeName);
            }
            // ElementType is stored as "" whichever naming rule applied. The empty name is the
            // marker callers check to leave the attribute out.
            if(attribute.getName().equals("ElementType")) {
                defaultMIRMetaAttributes.put(attribute, "");
                AttributeName = "";
            }
        }else {
            AttributeName = cachedName;
        }
        return AttributeName;
    }


    /**
     * Gets the Meta Class name of the MIRObject
     * @param object the desired MIRObject
     * @return the meta class name
     */
    private String getMIRElementName(MIRObject object) {
          return object.getMetaClass().getName();
    }

    /**
     * Gets the Meta Class type of the MIRObject
     * @param object the desired MIRObject
     * @return the element type of the meta class
     */
    private short getMIRElementValue(MIRObject object) {
        return MIRElementType.getByName(object.getMetaClass().getName());
    }

    /**
     * Write the attributes that are not same as default values
     * @param comwriter the XMLStreamWriter XML writer
     * @param defMIRObj the default MIRObject
     * @param defMetaCls1 the meta class of the default object
     * @param myModel the myModel MIRObject
     * @param myAttribute MIRMetaAttribute object
     * @exception MIRException if any error occur accessing MIRMetAttribute value
     * @exception XMLStreamException if any error occur writing attributes
     */
    private void compareAndWriteAttributes(XMLStreamWriter comwriter, MIRObject defMIRObj, MIRMetaClass defMetaCls1, MIRObject myModel, MIRMetaAttribute myAttribute) throws MIRException, XMLStreamException {
        // if the attribute is not of default case then write
        for(byte z = 0; z < defMetaCls1.getAttributeCount(); z++) {
            MIRMetaAttribute defMetaAt = defMetaCls1.getAttribute(z);
            String defAttributeName = getAttributeName(defMetaAt);
            String attributeName= getAttributeName(myAttribute);
            if(defAttributeName != "" && attributeName != "" && defAttributeName.equals(attributeName)) {
                String defAtrValue = getAttributeValue(defMIRObj, defMetaAt);
                String myModelAtrValue = getAttributeValue(myModel, myAttribute);
                if(!defAtrValue.equals(myModelAtrValue)) {
                    comwriter.writeAttribute(attributeName, myModelAtrValue);
                }
            }
        }
    }

    /**
     * Populates the Unique IDs for each MIRObject
     */
    private void populateIDs() {
        // The extra aggregation links are handed over so their objects receive numbers as well.
        assigner = new IDAssigner(Slot, additionalAggregationLinks);

        // create a unique id for each MIRObject from the rootObject.
        assigner.populateID(rootObject);
    }



    /**
     * Gets the cached default instance of the object's meta class
     * @param obj the desired MIRObject
     * @return MIRObject the default object
     */
    private MIRObject getDefaultObject(MIRObject obj) {
        String className = null;
        Object defaultObject = null;
        className = getMIRElementName(obj);
        defaultObject = defaultMIRObjects.get(className);
        if(defaultObject == null) {
            // One default instance per meta class name is created on first use and reused for
            // every object of that class, across runs.
            MIRObject defObject = MIRAllClasses.createMIRObject(MIRElementType.getByName(className));
            defaultMIRObjects.put(className, defObject);
            defaultObject = defObject;
        }
        return (MIRObject)defaultObject;
    }

    /**
     * Gets the parent model of the MIRObject
     * @param mRO the desired MIRObject
     * @return MIRObject the parent model
     */
    private MIRObject getObjectParentModel(MIRObject mRO) {
        MIRObject parentModel = null;
        // Only model objects and mapping objects report a parent model. Any other object gives
        // null and never counts as being in a different file.
        if(mRO instanceof MIRModelObject) {
            parentModel = ((MIRModelObject)mRO).getParentModel();
        }else if(mRO instanceof MIRMappingObject) {
            parentModel = ((MIRMappingObject)mRO).getParentModel();
        }
        return parentModel;
    }

    /**
     * Prints out the xlink:href of the following form
     * href = "file-name.xml#idref"
     * @param writer the XMLStreamWriter XML writer
     * @param myModel the sub element
     * @param myParent the parent model of the sub element
     * @param linkRoleName the role name of the link
     * @exception MIRException if any error occur accessing MIRObject values
     * @exception XMLStreamException if any error occur accessing XML Components
     */
    private void printXlinkHref(XMLStreamWriter writer, MIRObject myModel, MIRObject myParent, String linkRoleName) throws XMLStreamException, MIRException {
        // check the filter if the current object should be exported
        if ((filter != null) && (!filter.isObjectIncluded(myModel) || !filter.isObjectIncluded(myParent)))
            return;

        StringBuffer temp = null;
        String fName = myParent == null ? "" : myParent.getName();
        if(myParent != null && myParent.getID() != 0 ) {
        fName = Long.toString(myParent.getID());
        }
        String refName = myModel.getName();
        if(myModel.getID() != 0 ) {
        refName = new StringBuffer().append("_").append(Long.toString(myModel.getID())).toString();
        }
        writer.writeStartElement(linkRoleName);
        if(optimizeIDStatus) {
            temp = new StringBuffer().append("_").append(((new Short(getMIRElementValue(myModel))).toString()));
            // An empty local name is passed because the owning element was just started.
            writer.writeAttribute("xsi", "", "type", temp.toString());
        } else
        writer.writeAttribute("xsi", "", "type", new StringBuffer().append("mir:").append(getMIRElementName(myModel)).toString());
        temp = new StringBuffer().append(fName).append(".xml").append("#").append(refName);
        writer.writeAttribute("xlink", "", "href", temp.toString());
        writer.writeAttribute("xlink", "", "type", "simple");
        writer.writeEndElement();
    }


    /**
     * Prints the IDRef for the XMI Objects
     * @param writer the XMLStreamWriter XML writer
     * @param myModel the sub element
     * @param comp Iterator of the sub elements
     * @param linkRoleName the role name of the link
     * @exception MIRException if any error occur accessing MIRObject values
     * @exception XMLStreamException if any error occur accessing XML Components
     */
    private void writeNewIDRef(XMLStreamWriter writer, MIRObject myModel, Iterator comp, String linkRoleName) throws XMLStreamException, MIRException {
        // Write children as IDREFs
        while(comp.hasNext()) {
            MIRObject compObj = (MIRObject)comp.next();
            if (compObj != null && (filter == null || filter.isObjectIncluded(compObj))) {
                MIRObject thisParent = getObjectParentModel(myModel);
                MIRObject compObjParent = getObjectParentModel(compObj);
                // && binds tighter than ||, so a reference becomes an xlink:href when both parent
                // models are known and differ, or when the target has no number in Slot because it
                // was not numbered in this run. Every other target becomes a local idref.
                if((compObjParent != null) && (thisParent != null) && (compObjParent != thisParent) || compObj.getUserData(Slot) == null) {
                    // print xlink:href
                    printXlinkHref(writer, compObj, compObjParent, linkRoleName);
                }
                else {
                    // start the idref element
                    writer.writeStartElement(linkRoleName);
                    // Number 42 is written as idref "_42".
                    writer.writeAttribute("xmi", linkRoleName, "idref",
                                          new StringBuffer().append("_").append(((Integer) compObj.getUserData(Slot)).intValue()).toString());
                    writer.writeEndElement();
                }
            }
        }
    }

    /**
     * Prints the IDRef Grouped for the XMI Objects
     * @param writer the XMLStreamWriter XML writer
     * @param myModel the sub element
     * @param comp Iterator of the sub elements
     * @param linkRoleName the role name of the link
     * @exception MIRException if any error occur accessing MIRObject values
     * @exception XMLStreamException if any error occur accessing XML Components
     */
    private void writeIDRef(XMLStreamWriter writer, MIRObject myModel, Iterator comp, String linkRoleName) throws XMLStreamException, MIRException {
        // Write Grouped IDREFs
        long compSlot = 0;
        String idStr = new String("");
        while(comp.hasNext()) {
            MIRObject compObj = (MIRObject)comp.next();
            if (compObj != null && (filter == null || filter.isObjectIncluded(compObj))) {
                MIRObject thisParent = getObjectParentModel(myModel);
                MIRObject compObjParent = getObjectParentModel(compObj);
                // Same routing as in writeNewIDRef. Hrefs are written as soon as they are met, so
                // they come before the single grouped idref element.
                if((compObjParent != null) && (thisParent != null) && (compObjParent != thisParent) || compObj.getUserData(Slot) == null) {
                    // print xlink:href
                    printXlinkHref(writer, compObj, compObjParent, linkRoleName);
                }
                else {

                	compSlot = ((Integer)compObj.getUserData(Slot)).intValue();

                	if (!idStr.equals(""))
                		idStr = new StringBuffer().append(idStr).append(",_").append(compSlot).toString();
                	else
                		idStr = new StringBuffer().append(idStr).append("_").append(compSlot).toString();
                }
            }
        }

        // write the grouped idref element
        if(!idStr.equals("")) {
            writer.writeStartElement(linkRoleName);
            writer.writeAttribute("xmi", linkRoleName, "idref", idStr);
            writer.writeEndElement();
        }
    }


    /** Console logging implementation */
    private static class MIMBLog extends AbstractLog {
        private String logText;

        public MIMBLog ( ) {
            super(null);
        }

        public void addMessage(Message message) {
            String outStr = this.decodeMessage(null, message);
            System.out.println(outStr);
        }

        public void addException(Throwable th, Message message) {
            String outStr = this.decodeMessage(th, message);
            System.out.println(outStr);
        }

        public String getLogText() {
        	return logText;
        }
    }

    /**
     * Builds two small models with a mapping between them, exports the mapping to XMI,
     * serializes it, imports the XMI back and exports the imported object again.
     * @param args not used
     */
    public static void main(String[] args) {
        try {
            // first model
            MIRModel sourceModel = new MIRModel();
            sourceModel.setName("model1");
            sourceModel.setID(1L);
            MIRDesignPackage sourcePackage = new MIRDesignPackage();
            sourcePackage.setName("m1P1");
            sourcePackage.setID(11L);
            MIRClass sourceClass = new MIRClass();
            sourceClass.setName("m1C1");
            sourceClass.setID(111L);
            MIRAttribute sourceAttribute = new MIRAttribute();
            sourceAttribute.setName("m1A1");
            sourceAttribute.setID(1111L);
            sourceAttribute.addClassifier(sourceClass);
            sourceModel.addChildPackage(sourcePackage);
            sourcePackage.addModelElement(sourceClass);

            // second model
            MIRModel destinationModel = new MIRModel();
            destinationModel.setName("model1");
            destinationModel.setID(2L);
            MIRDesignPackage destinationPackage = new MIRDesignPackage();
            destinationPackage.setName("m2P1");
            destinationPackage.setID(21L);
            MIRClass destinationClass = new MIRClass();
            destinationClass.setName("m2C1");
            destinationClass.setID(211L);
            MIRAttribute destinationAttribute = new MIRAttribute();
            destinationAttribute.setName("m2A2");
            destinationAttribute.setID(2111L);
            destinationAttribute.addClassifier(destinationClass);
            destinationModel.addChildPackage(destinationPackage);
            destinationPackage.addModelElement(destinationClass);

            // mapping between the two models
            MIRMappingModel mappingModel = new MIRMappingModel();
            mappingModel.setName("mappingModel");
            MIRTransformation transformation = new MIRTransformation();
            transformation.setName("trans");
            MIRClassifierMap classifierMap = new MIRClassifierMap();
            classifierMap.setMappingType((byte) 5);
            classifierMap.setName("ClassMap");
            classifierMap.addSourceClassifier(sourceClass);
            classifierMap.addDestinationClassifier(destinationClass);
            MIRFeatureMap featureMap = new MIRFeatureMap();
            featureMap.setName("featureMap");
            featureMap.addClassifierMap(classifierMap);
            featureMap.addSourceFeature(sourceAttribute);
            featureMap.addDestinationFeature(destinationAttribute);
            transformation.addClassifierMap(classifierMap);
            mappingModel.addTransformation(transformation);
            classifierMap.addFeatureMap(featureMap);

            String fileName = "c:\\test\\mappingXMI.xml";
            MIMBLog log = new MIMBLog();
            System.out.println("Exporting XMI");
            // The setters below override every flag the level chose.
            MIRMIXExport export = new MIRMIXExport(MINIMUM_OPTIMIZATION);
            export.setSchemaLocationStatus(false);
            export.setIDRefGroupingStatus(false);
            export.setReverseLinkStatus(true);
            export.setDefaultValuesStatus(false);
            export.optimizeAttributeIDStatus(false);
            export.setOptimizeIDStatus(false);
            export.setOptimizeTagNameStatus(false);
            FileOutputStream xmiStream = new FileOutputStream(fileName);
            // Objects of the two models reached from the mapping are not in its aggregation tree,
            // so they get no number and are written as xlink hrefs built from their IDs.
            export.run(xmiStream, mappingModel, log);
            xmiStream.close();

            // serialize the mapping model
            ObjectOutputStream objectStream = new ObjectOutputStream(new FileOutputStream("C:\\test\\outputexp.mim"));
            objectStream.writeObject(mappingModel);
            objectStream.close();

            System.out.println("Importing XMI");
            MIRMIXImport importer = new MIRMIXImport(false);
            FileInputStream inputStream = new FileInputStream("c:\\test\\mappingXMI.xml");
            MIRObject importedObject = importer.run(inputStream, log);
            inputStream.close();

            // Same flags as the maximum optimization level.
            MIRMIXExport reexport = new MIRMIXExport(false, false, false, true, true, true, true);
            System.out.println("Exporting XMI");
            reexport.run(new FileOutputStream("C:\\test\\output.xml"), importedObject, log);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("Done");
    }

    private ObjectFilter filter = null;

}
