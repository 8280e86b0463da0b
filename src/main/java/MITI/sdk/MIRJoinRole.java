package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <code>MIRJoinRole</code> is an SDK class that defines a meta model object
 * used to represent an instance of a <b>join role</b>.
 * 
 * <p>A <code>MIRJoinRole</code> object represents a join role that is used to
 * relate a <code>MIRClassifier</code> to a <code>MIRJoin</code>.</p>
 *  
 * @see MITI.sdk.MIRJoin
 */
public class MIRJoinRole extends MIRModelObject {

  /**
   * Attribute indices here end at 11 and link indices at 12, one below these counts.
   */
  public static final byte nbAttributes = 12;
  public static final byte nbLinks = 13;
  
  /**
   * Creates a join role object.
   */
  public MIRJoinRole() {
    
    init();
  }

  /**
   * Creates a join role object, and sets the join role object to the object
   * passed in.
   * 
   * @param joinRoleObject The join role object that comprises the values to which
   * the new join role object is set.
   */  
  public MIRJoinRole(MIRJoinRole joinRoleObject) {
    
    init();
    setFrom(joinRoleObject);
  }

  /**
   * Returns a clone of this join role object.
   * 
   * @return A clone of this join role object as an object.
   */
  public Object clone() {
    
    return new MIRJoinRole(this);
  }  
  
  /**
   * Returns the unique number assigned to this class.
   * 
   * @return The unique number assigned to this class, utilized as the
   * element type of this object.
   */
  public short getElementType() {
    
    // Must match the metaClass id below and the 93 that MIRJoin names as the target of its join
    // role link.
    return 93;
  }  

  /**
   * Sets this object equal to the join role object passed in.
   * 
   * @param joinRoleObject The join role object that comprises the values to which
   * this object is set.
   */
  public void setFrom(MIRObject joinRoleObject) {

    super.setFrom(joinRoleObject);

    // Only multiplicity and side are copied here, not the join and classifier links.
    aMultiplicity = ((MIRJoinRole)joinRoleObject).aMultiplicity;
    aLeft = ((MIRJoinRole)joinRoleObject).aLeft;
  }
  /**
   * Determines whether this object and the object passed in are
   * equal. It is an internal method utilized by the <code>equals</code>
   * method.
   * 
   * @return A value of <b>true</b> if the objects are equal; 
   * <b>false</b> if they are not.
   */  
  public final boolean finalEquals(MIRJoinRole joinRoleObject) {

    if (joinRoleObject == null)
      return false;

    // setMultiplicity stores an empty string for null, which keeps this receiver non-null for
    // values set through it.
    return (      aMultiplicity.equals(joinRoleObject.aMultiplicity)
             &&   aLeft      == joinRoleObject.aLeft
             &&   super.finalEquals(joinRoleObject));
                 
  } 


  /**
   * Determines whether this object and the object passed in are
   * equal. 
   * 
   * @return A value of <b>true</b> if the objects are equal; 
   * <b>false</b> if they are not.
   */  
  public boolean equals(Object o) {
 
    try {

      return finalEquals((MIRJoinRole)o);
    }
    catch (ClassCastException e) {
      return false;
    }
  }     

  /**
   * Indicates the multiplicity of this join role
   */
  protected transient String aMultiplicity = "0";
  
  /**
   * @hidden  
   */
  public static final short ATTR_MULTIPLICITY_ID = 87;

  /**
   * @hidden  
   */
  public static final byte ATTR_MULTIPLICITY_INDEX = 10;

  /**
   * Sets the multiplicity of the join role.
   * 
   * @param aMultiplicity A string representing the multiplicity of the join role.
   */
  public final void setMultiplicity(String aMultiplicity) {
    
    // Null is stored as an empty string. A role set to null and one set to "" then compare equal,
    // and getMultiplicity returns "" rather than null.
    if ( aMultiplicity == null )
      (this).aMultiplicity = "";
    else
      (this).aMultiplicity = aMultiplicity;
  }

  /**
   * Returns the multiplicity of this join role.
   * 
   * @return A string containing the multiplicity of this role.
   */
  public final String getMultiplicity() {
    
    return aMultiplicity;
  }

  /**
   * Indicates the side in the Join (True for left, False for Right)
   */
  protected transient boolean aLeft = true;
  
  /**
   * @hidden  
   */
  public static final short ATTR_LEFT_ID = 86;

  /**
   * @hidden  
   */
  public static final byte ATTR_LEFT_INDEX = 11;

  /**
   * Specifies whether this join role is on the left hand side for the join.
   * 
   * @param aLeft A Boolean indicating whether this join role is on the
   * left hand side for the join.
   */
  public final void setLeft(boolean aLeft) {
    
    (this).aLeft = aLeft;
  }

  /**
   * Returns whether this join role is on the left hand side for the join.
   * 
   * @return A Boolean indicating whether this join role is on the left
   * hand side for the join.
   */
  public final boolean getLeft() {
    
    return aLeft;
  }

  static final byte LINK_JOIN_FACTORY_TYPE = -1;

  /**
   * @hidden  
   */
  public static final short LINK_JOIN_ID = 151;

  /**
   * @hidden  
   */
  public static final byte LINK_JOIN_INDEX = 11;

  /**
   * Creates or sets a one-to-many relationship between this join
   * role and the join to which it belongs.
   * 
   * @param aJoin Reference to the join (<code>MIRJoin</code>) to which
   * <code>MIRJoinRole</code> will have a one-to-many relationship (<code>MIRUNLink</code>).
   * @return A value of <b>true</b> if the relationship was set; <b>false</b> 
   * if it was not set.
   */
  public final boolean addJoin(MIRJoin aJoin) {
    
    // This mirrors MIRJoin.addJoinRole. This role's slot 11 points at the join, and the join's
    // slot 18 collects roles, with factory type 4.
    return this.addUNLink(this.LINK_JOIN_INDEX, (byte) 18, (byte) 4, aJoin);
  }

  /**
   * Returns a reference to the join that this join role is part of.
   * 
   * @return Reference to the join (<code>MIRJoin</code>) to which
   * <code>MIRJoinRole</code> will have a one-to-many relationship (<code>MIRUNLink</code>).
   */
  public final MIRJoin getJoin() {

    // Holds at most one join, and is null when the role belongs to none.
    return (MIRJoin) MIRJoinRole.this.links[LINK_JOIN_INDEX];
  }
  
  /**
   * Removes the relationship between this join role and the
   * join.
   * 
   * @return A value of <b>true</b> if the relationship was removed; <b>false</b> 
   * if it was not removed.
   */
  public final boolean removeJoin() {

    // Both sides are cleared: the role leaves the join's slot 18 collection, then this slot is
    // nulled. Returns false when there is no join.
    if (links[11] == null)
      return false;
           
    ((MIRCollection)((MIRObject)links[11]).links[18]).remove(this);
    links[11] = null;
    return true;
  }

  static final byte LINK_CLASSIFIER_FACTORY_TYPE = -1;

  /**
   * @hidden  
   */
  public static final short LINK_CLASSIFIER_ID = 152;

  /**
   * @hidden  
   */
  public static final byte LINK_CLASSIFIER_INDEX = 12;
  
  /**
   * Creates or sets a one-to-many relationship between this join role
   * and the classifier.
   * 
   * @param aClassifier Reference to the join classifier (<code>MIRClassifier</code>) to which
   * <code>MIRJoinRole</code> will have a one-to-many relationship (<code>MIRUNLInk</code>).
   * @return A value of <b>true</b> if the relationship was set; <b>false</b> 
   * if it was not set.
   */
  public final boolean addClassifier(MIRClassifier aClassifier) {
    
    // The classifier keeps its roles in slot 17, with factory type 0. readObject uses the same
    // pair.
    return this.addUNLink(this.LINK_CLASSIFIER_INDEX, (byte) 17, (byte) 0, aClassifier);
  }

  /**
   * Returns a reference to the classifier of this join role.
   * 
   * @return Reference to the classifier (<code>MIRClassifier</code>) to which
   * <code>MIRJoinRole</code> will have a one-to-many relationship (<code>MIRUNLInk</code>).
   */
  public final MIRClassifier getClassifier() {

    return (MIRClassifier) MIRJoinRole.this.links[LINK_CLASSIFIER_INDEX];
  }
  
  /**
   * Removes the relationship between this join role and the
   * classifier.
   * 
   * @return A value of <b>true</b> if the relationship was removed; <b>false</b> 
   * if it was not removed.
   */
  public final boolean removeClassifier() {

    // This is the same two-sided removal as removeJoin, using the classifier's slot 17.
    if (links[12] == null)
      return false;
           
    ((MIRCollection)((MIRObject)links[12]).links[17]).remove(this);
    links[12] = null;
    return true;
  }

  /**
   * The parent is MIRModelObject's metaclass, and 93 matches getElementType. The last two numbers
   * match the 2 attributes and 2 links registered below.
   */
  protected static MIRMetaClass metaClass = new MIRMetaClass(
    MIRModelObject.metaClass,
    (short) 93,
    false,
    (byte) 2, 
    (byte) 2
  );

  /**
   * Changing this makes join roles serialized with the current value unreadable.
   */
  private static final long serialVersionUID = 8911830864055010893L;
  
  static {
    // defining attributes
    new MIRMetaAttribute(metaClass, ATTR_MULTIPLICITY_INDEX, ATTR_MULTIPLICITY_ID, "Multiplicity", true, "java.lang.String", null);
    new MIRMetaAttribute(metaClass, ATTR_LEFT_INDEX, ATTR_LEFT_ID, "Left", true, "java.lang.Boolean", null);

    // defining links
    new MIRMetaLink(metaClass, LINK_JOIN_INDEX, LINK_JOIN_ID, "", true, (byte) 2, LINK_JOIN_FACTORY_TYPE, (short) 92, MIRJoin.LINK_JOIN_ROLE_ID);
    // The join link above names 92 and MIRJoin.LINK_JOIN_ROLE_ID, the counterpart of MIRJoin's
    // declaration back to this class.
    new MIRMetaLink(metaClass, LINK_CLASSIFIER_INDEX, LINK_CLASSIFIER_ID, "", true, (byte) 1, LINK_CLASSIFIER_FACTORY_TYPE, (short) 75, (short) 67);

    metaClass.init();
  }

  /**
   * Returns the metaclass for this join role object.  
   * 
   * @return A reference to the metaclass for this join role object.
   * 
   * @see MITI.sdk.MIRMetaClass
   */  
  public static MIRMetaClass staticGetMetaClass() {

    return metaClass;
  }

  /**
   * Returns the metaclass for this join role object.  
   * 
   * @return A reference to the metaclass for this join role object.
   * 
   * @see MITI.sdk.MIRMetaClass
   */
  public MIRMetaClass getMetaClass() {

    return metaClass;
  }

  /**
   * Returns a name to be displayed for this join role object.
   * 
   * @return The name to be displayed, as a string.
   */
  public String getDisplayName() {

    MIRJoinRole from = null;
    MIRJoinRole to = null;
    // Without a join, the name is "to_" plus the full name, for example "to_Customer_as_buyer".
    MIRJoin join = getJoin();

   // If the join is not defined display to_rolename
    if (join == null) {
        StringBuffer localBuff = new StringBuffer("to_");
   	 	localBuff.append(getFullName());
   	 	return localBuff.toString();
    }

    // Get the other role to obtain the from role
    MIRIterator localIter = join.getJoinRoleIterator();
   	// Looks for the first role of the join other than this one. to is null throughout, so the last
   	// line clears from when it is this role. With more than two roles, the first other one in
   	// iteration order wins.
   	while (localIter.hasNext()) {
		from =  (MIRJoinRole)localIter.next();
		if (from != this)
			break;
		from = to;
    }

    // Reached when this role is the only member of its join.
    if (from == null) {
        StringBuffer localBuff = new StringBuffer("to_");
   	 	localBuff.append(getFullName());
   	 	return localBuff.toString();
    }

   	// If the other role is found, display from_rolename
	StringBuffer localBuff = new StringBuffer("from_");
   	// For example, another role whose full name is Order_as_o gives "from_Order_as_o". This role's
   	// own name is not used.
   	localBuff.append(from.getFullName());
	return localBuff.toString();
  }


  /**
   * Returns the full name of this join role, of the form
   * Classifier(name)_as_RoleName.
   * 
   * @return The full name of this join role, of the form
   * Classifier(name)_as_RoleName.
   */
  public String getFullName() {

    // "_as_" is added only when both parts exist. Classifier Customer and name buyer give
    // "Customer_as_buyer", only one part gives just that part, and neither gives "".
    StringBuffer buff = new StringBuffer(50);
    MIRClassifier classifier = getClassifier();

    if (classifier != null)
		buff.append(classifier.getName());

    if (classifier != null && getName().length() > 0)
  		buff.append("_as_");

    if (getName().length() > 0)
  	buff.append(getName());
  
    return buff.toString();
  }



  /**
   * @hidden  
   */
  public void resolvePlaceholder(MIRObject targetObject) {

    super.resolvePlaceholder(targetObject);
  }

  private void writeObject(ObjectOutputStream out) throws IOException {

    writeString(out, ATTR_MULTIPLICITY_ID, aMultiplicity);
    // The boolean travels in the value-type byte as 1 or 0 with no payload, as readObject expects.
    out.writeShort(ATTR_LEFT_ID);
    out.writeByte((aLeft ? 1 : 0));
    
    out.writeShort(-1);
  }

  /**
   * Field initializers do not run during deserialization, so both defaults are restored before any
   * field is read.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

    // Default values for fields missing from the stream
    aMultiplicity = "0";
    aLeft = true;
 
    // Restoring attributes and links
    short id = in.readShort();
    while (id != (short) -1) {
      // Get the value type
      byte valueType = in.readByte();

      // A ClassCastException skips the field
      try {
        // Value types 14 and 15 mark links, any other marks an attribute
        if (valueType != (byte) 14 && valueType != (byte) 15)
        {
          switch (id) {
              case ATTR_LEFT_ID:
                  if (valueType == (byte) 0) {
                      aLeft = false;
                  }
                  else if (valueType == (byte) 1) {
                      aLeft = true;
                  } else {
                      readVoid(in, valueType);
                  }
                  break;
              case ATTR_MULTIPLICITY_ID:
                  // Value type 12 carries no payload and restores an empty multiplicity.
                  if (valueType == (byte) 12) {
                 	  aMultiplicity = "";
                  } else {
                      aMultiplicity = readString(in, valueType);
                  }
                  break;
              default:
                  readVoid(in, valueType);
                  break;
          }
        }
        else {
          switch (id) {
            case LINK_JOIN_ID:
              // These use the same slots and factory types as addJoin and addClassifier.
              readUNLink(in, valueType, LINK_JOIN_INDEX, (byte) 18, (byte) 4);
				break;
 			case LINK_CLASSIFIER_ID:
				readUNLink(in, valueType, LINK_CLASSIFIER_INDEX, (byte) 17, (byte) 0);
				break;
            default:
              readVoid(in, valueType);
              break;
          }
        }
      } catch (java.lang.ClassCastException e) 
      {}

      // Also reached after a caught ClassCastException, so the bad field is dropped and reading
      // goes on.
      id = in.readShort();
    }
  }
}
