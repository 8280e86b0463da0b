package MITI.bridges.bridgelib;

import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRInStreamNoID;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMIXImport;
import MITI.util.AbstractLog;
import MITI.util.Log;
import MITI.util.MIRIterator;
import MITI.util.Message;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 *	This class provides a set of static helper methods for bridge implementors to make
 *	usage of the SDK easier.
 *
 */
public class MIRBridgeLib {

	/** constant used when a bridge is requested to browse a foreign data structure. */
	public static final String BRIDGE_MODE_BROWSE_REPOSITORY_STRUCTURE = "<Repository_Structure_Request>";

	/** constant used as a Property Type USAGE value to identify native repository objects */
	public final static String UDP_BRIDGE_REPOSITORY_USAGE = "Native Repository";

	/** constant used as a Property Type GROUP value to store native repository object types */
	public final static String UDP_BRIDGE_REPOSITORY_OBJECT_TYPE = "nativeType";

	/** constant used as a Property Type GROUP value to store native repository object addresses */
	public final static String UDP_BRIDGE_REPOSITORY_OBJECT_ADDRESS = "nativeAddress";

	/**
		Helper method to get or create a property elemnt type scope for a given scope value. The
		scopecan be add to a MIRModel or a MIRDirectory object.

		@param object       MIRModelObject  the object to search for the correct MIRPropertyElementTypeScope
		@param scopeValue   short           specific value to search for within the scopes
		@param create       boolean         if true, a new scope instance is creted and aded to the passed MIRModelObject

		@return             MIRPropertyElementTypeScope     the found or created PropertyElementTypeScope.
	*/
	private static MIRPropertyElementTypeScope fetchPropertyElementTypeScope(MIRObject object, short scopeValue, boolean create) {
		// Only MIRModel and MIRDirectory hold scopes; whichever the object is supplies the
		// iterator searched here.
		MIRIterator i = null;
		if(object instanceof MIRModel)
			i = ((MIRModel) object).getPropertyElementTypeScopeIterator();
		else if(object instanceof MIRDirectory)
			i = ((MIRDirectory) object).getPropertyElementTypeScopeIterator();

		// Returns the first scope whose value matches, so one scope per value is expected on each
		// owner.
		while (i.hasNext()) {
			MIRPropertyElementTypeScope ptes = (MIRPropertyElementTypeScope) i.next();
			if (ptes.getScope() == scopeValue) {
				return ptes;
			}
		}

		// The new scope is attached to the same owner, so a later call with the same value finds
		// it instead of creating another.
		if (create) {
			MIRPropertyElementTypeScope ptes = new MIRPropertyElementTypeScope();
			ptes.setScope(scopeValue);

			if(object instanceof MIRModel)
				((MIRModel) object).addPropertyElementTypeScope(ptes);
			else if(object instanceof MIRDirectory)
				((MIRDirectory) object).addPropertyElementTypeScope(ptes);
			return ptes;
		} else {
			return null;
		}
	} // fetchPropertyElementTypeScope


	/**
		Helper method to get or create a property type, based on a a Model instance.

		@param model        MIRModel    Model to find or create the PropertyType in
		@param scopeValue   short       value of the scope
		@param name         String      property type name to find or create
		@param designLevel  byte        design level of the PropertyType
		@param usage        String      usage value of the PropertyType
		@param group        String      group value of the PropertyType
		@param dataType     String      data type value of the PropertyType
		@param create       boolean     if true the property type is created if not found

		@return             MIRPropertyType     the searched property type
	*/
	public static MIRPropertyType fetchPropertyType(MIRModel model, short scopeValue, String name, byte designLevel,
		String usage, String group, String dataType, boolean create) {
		return _fetchPropertyType(model, scopeValue, name, designLevel, usage, group, dataType, create);
	}


	/**
		Helper method to get or create a property type, based on a a Directory instance.

		@param directory    MIRDirectory    Directory to find or create the PropertyType in
		@param scopeValue   short           value of the scope
		@param name         String          property type name to find or create
		@param designLevel  byte            design level of the PropertyType
		@param usage        String          usage value of the PropertyType
		@param group        String          group value of the PropertyType
		@param dataType     String          data type value of the PropertyType
		@param create       boolean         if true the property type is created if not found

		@return             MIRPropertyType     the searched property type
	*/
	public static MIRPropertyType fetchPropertyType(MIRDirectory directory, short scopeValue, String name, byte designLevel,
		String usage, String group, String dataType, boolean create) {
		return _fetchPropertyType(directory, scopeValue, name, designLevel, usage, group, dataType, create);
	}


	/**
		Utility method to get or create a property type, based on a genaralized MIRObject instance.

		@param object       MIRObject       Object to find or create the PropertyType in
		@param scopeValue   short           value of the scope
		@param name         String          property type name to find or create
		@param designLevel  byte            design level of the PropertyType
		@param usage        String          usage value of the PropertyType
		@param group        String          group value of the PropertyType
		@param dataType     String          data type value of the PropertyType
		@param create       boolean         if true the property type is created if not found

		@return             MIRPropertyType     the searched property type
	*/
	private static MIRPropertyType _fetchPropertyType(MIRObject object, short scopeValue, String name, byte designLevel,
													 String usage, String group, String dataType, boolean create) {
		// first we need to find the PropertyElementTypeScope, resuing the already existing code
		MIRPropertyElementTypeScope ptes = fetchPropertyElementTypeScope(object, scopeValue, create);


		// ptes is null only when no matching scope exists and create is false.
		if (ptes == null) {
			// PropertyElementTypeScope cannot be found or created.
			// May have failed because create=false.
			return null;
		}

		MIRPropertyType result = null;

		MIRIterator i = ptes.getPropertyTypeIterator();
		while (i.hasNext()) {
			MIRPropertyType tmp = (MIRPropertyType) i.next();

			// Name, usage and group must all match exactly and case-sensitively; dataType is not
			// part of the lookup, so an existing type with another data type is returned
			// unchanged.
			if ((tmp.getName().compareTo(name) == 0) &&
				(tmp.getUsage().compareTo(usage) == 0) &&
				(tmp.getGroup().compareTo(group) == 0)) {
				// before we exit/set result, compare design levels.
				// A property type with design level 0 or the requested level is an exact match.
				if (tmp.getDesignLevel() == (byte) 0 || tmp.getDesignLevel() == designLevel) {
					// we found an exact match.
					return tmp;
				} else {
					// if we are looking for a level 0 property type then we may return any
					// one we find.
					if (designLevel == (byte) 0) {
						// A level-0 request accepts any level as a fallback; each later candidate
						// overwrites this one, so if no exact match turns up the last one wins.
						// E.g. requesting 0 and finding levels 2 then 3 returns the level-3 type.
						result = tmp;
					}
				}
			}
		}
		// if result is unequal null then we may have found a useable property type only having
		// another DesignLevel than requested.
		if (result != null) {
			// Only level-0 requests ever set result, so a request for a nonzero level never
			// returns a type of another level.
			return result;
		}

		if (create) {
			MIRPropertyType propertyType = new MIRPropertyType();
			propertyType.setName(name);
			propertyType.setDesignLevel(designLevel);
			propertyType.setUsage(usage);
			propertyType.setGroup(group);
			propertyType.setDataType(dataType);
			// The new type is reachable through this scope link, so a later lookup with the same
			// name, usage and group finds it instead of creating a second one.
			propertyType.addPropertyElementTypeScope(ptes);
			return propertyType;
		}

		return null;
	}


	/**
		Sets a property value for a given property type and a MIRElement.

		@param pt       MIRPropertyType     Type to use for the property value
		@param value    String              String representation of the property value
		@param element  MIRElement          MIRElement to set the property value to

		@return         MIRPropertyValue    Resulting MIRPropertyValue instance
	*/
	public static MIRPropertyValue setPropertyValue(MIRPropertyType pt, String value, MIRElement element) {
		// Always builds a new value; no existing value for pt on the element is looked up or
		// replaced here.
		MIRPropertyValue propertyValue = new MIRPropertyValue();
		propertyValue.setValue(value);
		propertyValue.addPropertyType(pt);
		propertyValue.addElement(element);
		return propertyValue;
	}


	/**
		Retrieves the string representation of a property value for a given property type and a MIRElement.

		@param pt      MIRPropertyType             Type to search for the property value
		@param element MIRElement                  MIRElement to get the property value from

		@return        String                      The property value as string representation
	*/
	public static String getPropertyValueValue(MIRPropertyType pt, MIRElement element) {
		MIRPropertyValue pv = getPropertyValue(pt, element);
		if (pv != null) {
			return pv.getValue();
		}
		// A missing property value reads as an empty string, so callers cannot tell it from a
		// stored "".
		return new String("");
	}


	/**
		Retrieves a property value for a given property type and a MIRElement.

		@param pt      MIRPropertyType             Type to search for the property value
		@param element MIRElement                  MIRElement to get the property value from

		@return        MIRPropertyValue            The searched MIRPropertyValue instance
	*/
	public static MIRPropertyValue getPropertyValue(MIRPropertyType pt, MIRElement element) {
		Iterator i = element.getPropertyValueIterator();
		while (i.hasNext()) {
			MIRPropertyValue pv = (MIRPropertyValue) i.next();

			// Matches the property type by identity, not by name, so pt must be the very instance
			// held in the model, e.g. one returned by fetchPropertyType.
			if (pv.getPropertyType() == pt) {
				return pv;
			}
		}
		return null;
	}


	/**
		Helper method to easily access the physical name of an MIRModelObject. If the other object's physical name is empty
		then the object's name is returned as substitute. If the passed object is null, null is returned.

		@param mir  MIRModelObject which physical name or name should be retrieved

		@return     String      the physical name or the name or null if the passed object is null
	*/
	public static String getPhysicalName(MIRModelObject mir) {
		String physicalName = null;
		if (mir != null) {
			physicalName = mir.getPhysicalName();
			// Both a null and an empty physical name fall back to the logical name.
			if (physicalName == null || physicalName.length() == 0) {
				physicalName = mir.getName();
			}
		}
		return physicalName;
	}


	/**
		Returns the MIRDerivedType object this MIRFeature is of from it's type container.
		Returns null, if the MIRFeature is not of a user defined MIRDerivedType.

		@param feature  MIRFeature object of which the domain must be found

		@return         MIRDerivedType which is a domain of the specified MIRFeature, if any, null otherwise
	*/
	public static MIRDerivedType getDomain(MIRFeature feature) {
		// A feature without a type has no domain.
		MIRType expectedDerivedType = feature.getType();

		if (expectedDerivedType == null) {
			// we cannot do anything...
			// If the feature has no type, we have no domain object...
			return null;
		}

		// Iterate through the type hierarchy (type container) to find
		// the first user defined domain (element type 5 is a derived type).
		expectedDerivedType = expectedDerivedType.getActualType();
		// Walks down the derivation chain while the type is a derived type (element type 5) not
		// marked user-defined; e.g. a feature typed by a non-user derived type D1 derived from a
		// user-defined D2 yields D2.
		while (expectedDerivedType != null && expectedDerivedType.getElementType() == 5
				&& !(((MIRDerivedType) expectedDerivedType).getUserDefined())) {
			expectedDerivedType = ((MIRDerivedType) expectedDerivedType).getDerivedFromConcreteType();
		}

		// after the loop expectedDerivedType is either a user defined derived type,
		// a type that is not a derived type, or null.

		if (expectedDerivedType != null && expectedDerivedType.getElementType() == 5) {
			// Reached only for a user-defined derived type; a chain ending in a non-derived type
			// or in null yields null.
			return (MIRDerivedType) expectedDerivedType;
		} else {
			return null;
		}
	}


	/** cardinality marking an unspecified cardinality */
	public static int CARD_UNSPECIFIED = Integer.MAX_VALUE;

	/** cardinality marking unknown cardinality assigment */
	public static int CARD_UNKNOWN = CARD_UNSPECIFIED - 1;

	/** cardinality marking an N-cardinality assignment */
	public static int CARD_N = CARD_UNSPECIFIED - 2;

	/**
	 * This method decodes a multiplicity value, like '0..1', '0..*' and so on, into lower
	 * and upper bounds. To signal on field these values can have, some constants exist that
	 * have an specific meaning:
	 *
	 * CARD_UNSPECIFIED:    cardinality is not specified
	 * CARD_UNKNOWN:        cardinality is unknown, i.e. something unexpected was there
	 * CARD_N:              cardinality is *, which has to be assumed to be equal infinity
	 *
	 * The decoded bounds are not passed back to the caller; the passed Integer
	 * objects are left unchanged.
	 * If none of the decoded values is equal to CARD_UNKNOWN then the method returns "true", "false"
	 * otherwise.
	 *
	 * @param cardinal  card-String given for decoding, i.e. '0..1'
	 * @param lower     Integer object for the lower cardinality bound
	 * @param upper     Integer object for the upper cardinality bound
	 *
	 */
	public static boolean decodeMultiplicity(String cardinal, Integer lower, Integer upper) {
		// Null, empty and "0" all count as unspecified and report success.
		if (cardinal == null || cardinal.length() == 0 || cardinal.compareTo("0") == 0) {
			// taking the reset default, i.e. unspecified
			lower = new Integer(CARD_UNSPECIFIED);
			return true;
		}

		// An interval splits at the first ".."; e.g. "1..*" gives "1" and "*".
		int dPos = cardinal.indexOf("..");
		if (dPos != -1) {
			// found cardinality interval, so decode both, low and high
			String l_low = cardinal.substring(0, dPos);
			String l_up = cardinal.substring(dPos + 2, cardinal.length());
			int i_low = decodeCardinality(l_low);
			int i_up = decodeCardinality(l_up);
			// The result only says whether both bounds decoded; e.g. "1..*" returns true and
			// "1..x" returns false.
			if (i_low == CARD_UNKNOWN || i_up == CARD_UNKNOWN) {
				lower = new Integer(CARD_UNKNOWN);
				return false;
			} else {
				return true;
			}
		} else {
			int iCard = decodeCardinality(cardinal);
			if (iCard == CARD_UNKNOWN) {
				lower = new Integer(CARD_UNKNOWN);
				return false;
			} else {
				return true;
			}
		}
	}


	/**
	 * Private helper for decoding a single cardinality value. Supportet are values like
	 * numbers, '1', '99', and so on, as well as '*' and 'n'. Numbers are returned parsed
	 * into int's, the N symbols above parsed into CARD_N, and others simply interpreted as unknown.
	 *
	 * @param cardinality cardinality value (String) to be decoedd
	 *
	 * @return int value of cardinality == CARD_UNKNOWN if the cardinal could not be decoded
	 *
	 */
	private static int decodeCardinality(String cardinality) {
		// check for N then
		if (cardinality.compareTo("*") == 0 || cardinality.compareTo("n") == 0) {
			// Only "*" and lowercase "n" map to CARD_N; "N" fails the number parse and becomes
			// CARD_UNKNOWN.
			return CARD_N;
		}

		// decode manifest number
		try {
			// parseInt accepts a leading sign but no surrounding spaces, so "-1" decodes while "
			// 1" is unknown.
			return Integer.parseInt(cardinality);
		} catch (NumberFormatException nfe) {
			// this should mean the cardinal value is invalid
		}

		// don't know what happened...
		return CARD_UNKNOWN;
	}


   /**
	 * Util to determine the second role of an association (assuming
	 * always only two roles). Will return null if no other role
	 * is found.
	 *
	 * @param   role passed MIRAssociationRole instance
	 * @return  the second MIRAssociationRole of an association as passed in
	 */
	public static MIRAssociationRole findReverseRole(MIRAssociationRole role) {
		// Returns the first role of the association that is not this same instance; with two roles
		// that is the opposite end.
		MIRIterator roleIterator = role.getAssociation().getAssociationRoleIterator();

		while (roleIterator.hasNext()) {
			MIRAssociationRole otherRole = (MIRAssociationRole) roleIterator.next();
			if (otherRole != role) {
				return otherRole;
			}
		}
		return null;
	}


 	/**
 	   Method to determine whether a role allows for multiple instances (objects)
 	   based on the multiplicity string it has.

 	   Valid values are: 0, 0..1, 1, 1..1 & 0..*, 0..n, 1..*, 1..n, x..*, x..n

 	   @param assocRole MIRAssociationRole to be checked for multi objects

 	   @return boolean true if sourceRole allows multiple objects, false otherwise
	 */
   public static boolean isMany(MIRAssociationRole assocRole) {
		// Check if multiplicity is describe in one of the required syntaxes
		if ((assocRole.getMultiplicity().compareTo("1") != 0) &&
			(assocRole.getMultiplicity().compareTo("0") != 0) &&
			(assocRole.getMultiplicity().compareTo("1..1") != 0) &&
			(assocRole.getMultiplicity().compareTo("0..1") != 0)
		) {
			// Any multiplicity other than "1", "0", "1..1" or "0..1" counts as many, including
			// "0..*", "2", "1..2" and the empty string.
			return true;
		}
		return false;
   }


	/**
	 * get business rules associated with model object with given type.
	 *
	 * @param obtype  object type to search for
	 * @param mirobj  MIR model object to search for the rule
	 * @return        found business rule if any is found
	 */
	public static MIRBusinessRule findAssociatedBusinessRule(MIRModelObject mirobj, byte obtype) {
		MIRIterator associatedBusinessRuleIterator = mirobj.getAssociatedBusinessRuleIterator();
		while (associatedBusinessRuleIterator.hasNext()) {
			MIRBusinessRule mirBR = (MIRBusinessRule) associatedBusinessRuleIterator.next();
			// Returns the first rule of the requested type; any further rules of that type are
			// ignored.
			if (mirBR.getType() == obtype) {
				return mirBR;
			}
		}
		return null;
	}


	/**
	* Helper routine gets parent attribute from weak entity.
	* NOTE: FOR ASSOCIATIONS LINKING WEAK ENTITIES
	*
	* Given a MIRAttribute (childAttribute) and a MIRForeignKey (foreignKey)
	* find the parent attribute (parentAttribute),
	* using the following logic:
	* a)	Check that the child attribute belongs to the MIRForeignKey.
	* b)	Look for an association role name map of the child attribute
	*	that belongs to the MIRForeignKey and take its source attribute;
	*	it must be part of the parent's MIRCandidateKey.
	* c)	Otherwise, take the attribute of the parent's MIRCandidateKey
	*	with the same name as childAttribute.
	* 
	* @param	childAttribute	MIRAttribute
	* @param	foreignKey	MIRForeignKey
	* @return	MIRAttribute
	*/
	public static MIRAttribute findParentAttribute(MIRAttribute childAttribute, MIRForeignKey foreignKey) {
		MIRCandidateKey	parentPK	= null;
		MIRAttribute parentAttribute = null;

		/** Short circuit **/
		if (childAttribute == null || foreignKey == null) {
			return null;
		}

		// Without a referenced candidate key there is no parent key to search.
		parentPK = foreignKey.getCandidateKey();
		if (parentPK == null) {
			return null;
		}

		/** STEP 1 CHECK CHILD ATTRIBUTE IS IN FK **/
		if (!foreignKey.containsAttribute(childAttribute)) {
			return null;
		}

		/** STEP 2.: TAKE A LOOK AND SEE IF WE CAN FIND THE ATTRIBUTE **/
		MIRIterator roleNameMapIterator = childAttribute.getDestinationOfAssociationRoleNameMapIterator();
		while (roleNameMapIterator.hasNext()) {
			MIRAssociationRoleNameMap nextAssocRoleNameMap = (MIRAssociationRoleNameMap) roleNameMapIterator.next();
			// Only a role name map belonging to this foreign key counts, and the first one found
			// is used.
			if (nextAssocRoleNameMap.getForeignKey() == foreignKey) {
				parentAttribute = nextAssocRoleNameMap.getSourceAttribute();
				break;
			}
		}

		// The name fallback runs only when no role name map supplied an attribute.
		if (parentAttribute == null) {
			/** Step 2 Alternate: Find a parent attribute in the parent key, with the same name **/
			MIRIterator parentKeyAttributesIterator = parentPK.getAttributeIterator();
			while (parentKeyAttributesIterator.hasNext()) {
				MIRAttribute nextParentKeyAttribute = (MIRAttribute) parentKeyAttributesIterator.next();
				// The name comparison is exact and case-sensitive.
				if (nextParentKeyAttribute.getName().compareTo(childAttribute.getName()) == 0) {
					parentAttribute = nextParentKeyAttribute;
					break;
				}
			}
		} else {
			// A mapped source attribute outside the parent key gives null; the name fallback is
			// not tried in that case.
			if (!parentPK.containsAttribute(parentAttribute)) {
				return null;
			}
		}
		return parentAttribute;
	}


	/**
	 * This method retrieves a model from a mir file. Files with extension "MIM" or "XML" are
	 * accepted, to reflect differnet serialization formats, these files may contain.
	 *
	 * @param    name      name of the file to load
	 * @param    log       instance of the log class to be used for logging
	 *
	 * @return   MIRObject object retrived from the read file
	 *
	 * @throws Exception  in case of an error/exception
	 */
	public static MIRObject readMirFile(String name, Log log) throws Exception {
		MIRObject mirobject = null;
		FileInputStream is = null;

		// The extension check ignores case, so ".MIM" and ".mim" both load as a binary MIR stream,
		// while ".xml" goes through the MIX importer.
		if (name.toLowerCase().endsWith(".mim")) {
			is = new FileInputStream(name);
			MIRInStreamNoID in = new MIRInStreamNoID(is);
			mirobject = (MIRObject) in.readObject();

		} else if (name.toLowerCase().endsWith(".xml")) {
			is = new FileInputStream(name);
			MIRMIXImport fileimporter = new MIRMIXImport(true);
			mirobject = fileimporter.run(is, log);

		} else {
			// report error
			log.addMessage(new Message("Unknown MIR file extension in file '" + name
									   + "'. Use .MIM and .XML extentions.", Message.ERROR, Message.BRIDGE));
		}

		// is stays null for an unknown extension, in which case null is returned after the error
		// is logged.
		if (is != null) {
			is.close();
		}

		return mirobject;
	}


	/**
	 * This log implementation simply outputs all messages sent to the standard out
	 */
	public static class StandardOutLog extends AbstractLog {
		public StandardOutLog() { super(null); }

        public void addMessage(Message msg) {
            String msgtxt= decodeMessage(null, msg);
			// Ordinary messages are prefixed with their type label; addException prints only the
			// decoded text.
			System.out.println(msg.getTypeLabel() + msgtxt);
        }

        public void addException(Throwable e, Message msg) {
            String msgtxt= decodeMessage(e, msg);
            System.out.println( msgtxt);
        }
    }


	/**
	 * Bridge lib Point2D helper class
	 */
	public static class Point2D {
		public int x;
		public int y;


		public Point2D(int x, int y) {
			this.x = x;
			this.y = y;
		}


		/**
		 * A null or non-projection presentation element gives the point (0,0).
		 */
		public Point2D(MIRPresentationElement mirPE) {
			if (mirPE != null && mirPE instanceof MIRProjection) {
				x = ((MIRProjection) mirPE).getX();
				y = ((MIRProjection) mirPE).getY();
			} else {
				x = 0;
				y = 0;
			}
		}


		/**
		 * Parses a point of the form "(x,y)"; returns null if a coordinate is not a number.
		 */
		public static Point2D decodeMIRString(String point) {
			int x, y;
			// find comma separator
			int comma = point.indexOf(',');

			// The first character is skipped as the opening bracket and the last as the closing
			// one; e.g. "(12,-3)" gives "12" and "-3".
			String sX = point.substring(1, comma);
			String sY = point.substring(comma+1, point.length()-1);

			// parseInt does not trim, so "(1, 2)" yields null because of the space.
			try
			{
				x = Integer.parseInt(sX);
				y = Integer.parseInt(sY);
			}
			catch (NumberFormatException nfe)
			{
				return null;
			}

			return new Point2D(x, y);

		} // decodeMIRString


		public String encodeMIRString() {
			return "(" + x + "," + y + ")";
		}

	} // Point2D class


	/**
	 * Parses a MIR-encoded point list into Point2D points.
	 *
	 * @param str  the MIR-encoded point list
	 */
	public static ArrayList decodeMIRLinePoints(String str) {

		ArrayList pointList = new ArrayList();
		int openBracket = str.indexOf('(');
		int closeBracket = str.indexOf(')');

		// Each pass parses one bracketed point and then cuts it off; an unparsable point is
		// skipped and does not end the list.
		while (openBracket != -1 && closeBracket != -1) {
			Point2D p2D = Point2D.decodeMIRString(str.substring(openBracket, closeBracket+1));
			if (p2D != null) {
				pointList.add(p2D);
			}

			// Drops everything through the closing bracket so the next search starts after this
			// point.
			str = str.substring(closeBracket+1, str.length());
			openBracket = str.indexOf('(');
			closeBracket = str.indexOf(')');
		}
		return pointList;
	}


	/**
	 * Encodes a point list into MIR form, one point per line.
	 *
	 * @param pointList  ArrayList of Point2D points
	 */
	public static String encodeMIRLinePoints(ArrayList pointList) {
		String retStr = "";

		for (Iterator i = pointList.iterator(); i.hasNext(); ) {
			Point2D p2D = (MIRBridgeLib.Point2D) i.next();

			// Points are separated by CRLF with no trailing separator; e.g. [(1,2),(3,4)] gives
			// "(1,2)\r\n(3,4)", and an empty list gives "". decodeMIRLinePoints reads this back
			// because it only looks at the brackets.
			if (retStr.length() != 0) {
				retStr = retStr.concat("\r\n");
			}
			retStr = retStr.concat(p2D.encodeMIRString());
		}
		return retStr;
	}

} // class MIRBridgeLib
