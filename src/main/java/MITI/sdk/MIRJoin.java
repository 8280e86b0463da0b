package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <code>MIRJoin</code> is an SDK class that defines a meta model object
 * used to represent an instance of a <b>join</b>.
 * 
 * <p>A <code>MIRJoin</code> object represents a join that is used to
 * relate joined classifiers through its join roles.</p>
 * 
 * @see MITI.sdk.MIRJoinRole
 */
public class MIRJoin extends MIRClassifier {

  /**
   * Attribute indices in this class end at 11 and link indices at 20, so each count is one above
   * the highest index declared here. Keep them in step when an attribute or link is added.
   */
  public static final byte nbAttributes = 12;
  public static final byte nbLinks = 21;
  
  /**
   * Creates a join object.
   */
  public MIRJoin() {
    
    init();
  }

  /**
   * Creates a join object, and sets the join object to the object
   * passed in.
   * 
   * @param joinObject The join object that comprises the values to which
   * the new join object is set.
   */  
  public MIRJoin(MIRJoin joinObject) {
    
    init();
    // This runs after init(), so copying starts from an initialized object. This class copies only
    // aType and aUserDefined. Its role, cube and dimension links are copied only if the superclass
    // copies them.
    setFrom(joinObject);
  }

  /**
   * Returns a clone of this join object.
   * 
   * @return A clone of this join object as an object.
   */
  public Object clone() {
    
    // This goes through the copy constructor rather than Object.clone, so the clone holds exactly
    // what setFrom copies.
    return new MIRJoin(this);
  }  
  
  /**
   * Returns the unique number assigned to this class.
   * 
   * @return The unique number assigned to this class, utilized as the
   * element type of this object.
   */
  public short getElementType() {
    
    // Must equal the id given to metaClass below and the 92 that MIRJoinRole names as the target
    // of its join link.
    return 92;
  }  

  /**
   * Sets this object equal to the join object passed in.
   * 
   * @param joinObject The join object that comprises the values to which
   * this object is set.
   */
  public void setFrom(MIRObject joinObject) {

    super.setFrom(joinObject);

    // These casts throw ClassCastException when the argument is not a MIRJoin. By then the
    // superclass part has already been copied.
    aType = ((MIRJoin)joinObject).aType;
    aUserDefined = ((MIRJoin)joinObject).aUserDefined;
  }
  /**
   * Determines whether this object and the object passed in are
   * equal. It is an internal method utilized by the <code>equals</code>
   * method.
   * 
   * @return A value of <b>true</b> if the objects are equal; 
   * <b>false</b> if they are not.
   */  
  public final boolean finalEquals(MIRJoin joinObject) {

    if (joinObject == null)
      return false;

    // Only these two attributes are compared at this level. Everything else is left to the
    // superclass check, which runs last.
    return (      aType             == joinObject.aType
             &&   aUserDefined      == joinObject.aUserDefined
             &&   super.finalEquals(joinObject));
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

      // A null argument passes the cast and gets false from finalEquals. Any object that is not a
      // MIRJoin gets false through the caught exception.
      return finalEquals((MIRJoin)o);
    }
    catch (ClassCastException e) {
      return false;
    }
  }     

  /**
   * The type of the join
   */
  protected transient byte aType = MIRJoinType.INNER;
  
  /**
   * @hidden  
   */
  public static final short ATTR_TYPE_ID = 84;

  /**
   * @hidden  
   */
  public static final byte ATTR_TYPE_INDEX = 10;

  /**
   * Sets the type of join.
   * 
   * @param aType The type of join
   */
  public final void setType(byte aType) {
    
    (this).aType = aType;
  }

  /**
   * Retrieves the type of join.
   * 
   * @return The byte value representing the type of join. The set of 
   * join types is defined by the <b>enumeration</b>, <code>MIRJoinType</code>.
   * 
   * @see MITI.sdk.MIRJoinType
   */
  public final byte getType() {
    
    return aType;
  }

  /**
   * Indicates whether this is a user defined join
   */
  protected transient boolean aUserDefined = true;
  
  /**
   * @hidden  
   */
  public static final short ATTR_USER_DEFINED_ID = 85;

  /**
   * @hidden  
   */
  public static final byte ATTR_USER_DEFINED_INDEX = 11;

  /**
   * Specifies whether or not this is a user-defined join.
   * 
   * @param aUserDefined A Boolean indicating whether or not this is a user-defined join.
   */
  public final void setUserDefined(boolean aUserDefined) {
    
    (this).aUserDefined = aUserDefined;
  }

  /**
   * Determines whether this is a user-defined join.
   * 
   * @return A Boolean indicating whether this is a user-defined join.
   */
  public final boolean getUserDefined() {
    
    return aUserDefined;
  }

  /**
   * Also used as the literal (byte) 4 in addJoinRole, readObject, and MIRJoinRole's addJoin and
   * readObject. All of them must change together.
   */
  static final byte LINK_JOIN_ROLE_FACTORY_TYPE = 4;

  /**
   * @hidden  
   */
  public static final short LINK_JOIN_ROLE_ID = 148;

  /**
   * @hidden  
   */
  public static final byte LINK_JOIN_ROLE_INDEX = 18;
  
  /**
   * Adds a join role to the join.
   * 
   * @param aRole Reference to the join role <code>MIRJoinRole</code> that 
   * will have a one-to-many relationship (<code>MIRUNLink</code>) with 
   * <code>MIRJoin</code>.
   * @return A value of <b>true</b> if the join role is added; <b>false</b> 
   * if it is not added.
   */
  public final boolean addJoinRole(MIRJoinRole aRole) {
  
    // The link is set from the role's side. The role's slot LINK_JOIN_INDEX (11) points here, and
    // this join's slot 18 holds the roles, with factory type 4. MIRJoinRole.addJoin makes the same
    // call. A null role throws NullPointerException.
    return aRole.addUNLink(MIRJoinRole.LINK_JOIN_INDEX, (byte) 18, (byte) 4, this);
  }

  /**
   * Returns the number of join roles added to this join.
   * 
   * @return The number of join roles added to this join.
   */
  public final int getJoinRoleCount() {
  
    // A null slot means no members. Here and in the other queries on slots 18, 19 and 20, that
    // reads as zero, false, null or an empty iterator.
    if (links[18] == null)
      return 0;
      
    return ((MIRCollection)links[18]).size();
  }
 
  /**
   * Returns an indication of whether this join contains a 
   * specific join role.
   * 
   * @param aRole Reference to the join role <code>MIRJoinRole</code> that 
   * will have a one-to-many relationship (<code>MIRUNLink</code>) with 
   * <code>MIRJoin</code>.
   * @return A value of <b>true</b> if the join contains the specific join 
   * role; <b>false</b> if it does not.
   */
  public final boolean containsJoinRole(MIRJoinRole aRole) {

    if (links[18] == null)
      return false;
      
    return (((MIRCollection)links[18]).contains(aRole));
  }   
  
  /**
   * Returns a role by name, from the roles for this object.
   * 
   * @param name A string containing the name of a join role for this join.
   * @return A reference to the join role (<code>MIRJoinRole</code> object) 
   * or a <b>null</b> value if the role was not found.
   */ 
  public final MIRJoinRole getJoinRole(String name) {

    if (links[18] == null)
      return null;
      
    return (MIRJoinRole) ((MIRCollection)links[18]).get(name);
  }

  /**
   * Returns the iterator for the collection containing
   * the join roles specified for this join.
   * 
   * @return A reference to the join role iterator (<code>MIRIterator</code> object).
   * If the join role collection is <b>null</b>, we return a <code>MIRNullIterator</code>.
   * 
   * @see MITI.util.MIRIterator
   * @see MITI.util.MIRNullIterator
   */
  public final MIRIterator getJoinRoleIterator() {

    // Callers can always loop over the result, because an empty join gives an iterator with no
    // elements instead of null.
    if (links[18] == null)
      return new MIRNullIterator(null);
      
    return ((MIRCollection)links[18]).readOnlyIterator();
  }
  
  /**
   * Removes the join role from this join. The role must exist before it 
   * is removed.
   * 
   * @param aRole Reference to the join role <code>MIRJoinRole</code> that 
   * will have a one-to-many relationship (<code>MIRUNLink</code>) with 
   * <code>MIRJoin</code>.
   * @return A value of <b>true</b> if the join role is removed; <b>false</b> 
   * if it is not removed.
   */
  public final boolean removeJoinRole(MIRJoinRole aRole) {

    // The slot numbers run in the opposite order from addJoinRole: this join's slot 18 first, then
    // the role's slot 11.
    return removeNULink((byte) 18, (byte) 11, aRole);
  }

  /**
   * Removes all join roles from this join.
   */
  public final void removeJoinRoles() {

    // Skipped when the slot is null, so clearing a join that never had roles does nothing.
    if (links[18] != null)
      removeAllNULink((byte) 18, (byte) 11);
  }

  static final byte LINK_CUBE_FACTORY_TYPE = 0;

  /**
   * @hidden  
   */
  public static final short LINK_CUBE_ID = 149;

  /**
   * @hidden  
   */
  public static final byte LINK_CUBE_INDEX = 19;
  
  /**
   * Adds a cube to this join.
   * 
   * @param cube Reference to the cube <code>MIRCube</code>.
   * @return A value of <b>true</b> if the cube is added; <b>false</b> 
   * if it is not added.
   */
  public final boolean addCube(MIRCube cube) {
  
    // This is a many-to-many link between this join's slot 19 and the cube's slot 19, both with
    // factory type 0. removeCube and readObject use the same pair.
    return addNNLink(LINK_CUBE_INDEX, LINK_CUBE_FACTORY_TYPE, (byte) 19, (byte) 0, cube);
  }

  /**
   * Returns the number of cubes added to this join.
   * 
   * @return The number of cubes added to this join.
   */
  public final int getCubeCount() {
  
    if (links[19] == null)
      return 0;
      
    return ((MIRCollection)links[19]).size();
  }
 
  /**
   * Returns an indication of whether this join contains a 
   * specific cube.
   * 
   * @param cube Reference to the cube <code>MIRCube</code>.
   * @return A value of <b>true</b> if the join contains the specific cube; <b>false</b> if it does not.
   */
  public final boolean containsCube(MIRCube cube) {

    if (links[19] == null)
      return false;
      
    return (((MIRCollection)links[19]).contains(cube));
  }   
  
  /**
   * Returns a cube by name, from the cubes for this object.
   * 
   * @param name A string containing the name of a cube for this join.
   * @return A reference to the cube (<code>MIRCube</code> object) 
   * or a <b>null</b> value if the cube was not found.
   */ 
  public final MIRCube getCube(String name) {

    if (links[19] == null)
      return null;
      
    return (MIRCube) ((MIRCollection)links[19]).get(name);
  }

  /**
   * Returns the iterator for the collection containing
   * the cube specified for this join.
   * 
   * @return A reference to the cube iterator (<code>MIRIterator</code> object).
   * If the <code>Cube</code> collection is <b>null</b>, we return a <code>MIRNullIterator</code>.
   * 
   * @see MITI.util.MIRIterator
   * @see MITI.util.MIRNullIterator
   */
  public final MIRIterator getCubeIterator() {

    if (links[19] == null)
      return new MIRNullIterator(null);
      
    return ((MIRCollection)links[19]).readOnlyIterator();
  }
  
  /**
   * Removes the cube from this join. The cube must exist before it 
   * is removed.
   * 
   * @param aCube Reference to the cube <code>MIRCube</code>.
   * @return A value of <b>true</b> if the cube is removed; <b>false</b> 
   * if it is not removed.
   */
  public final boolean removeCube(MIRCube aCube) {

    return removeNNLink((byte) 19, (byte) 19, aCube);
  }

  /**
   * Removes all cubes from this join.
   */
  public final void removeCubes() {

    if (links[19] != null)
      removeAllNNLink((byte) 19, (byte) 19);
  }

  static final byte LINK_DIMENSION_FACTORY_TYPE = 0;

  /**
   * @hidden  
   */
  public static final short LINK_DIMENSION_ID = 150;

  /**
   * @hidden  
   */
  public static final byte LINK_DIMENSION_INDEX = 20;
  
  /**
   * Adds a dimension to this join.
   * 
   * @param dimension Reference to the dimension <code>MIRDimension</code>.
   * @return A value of <b>true</b> if the dimension is added; <b>false</b> 
   * if it is not added.
   */
  public final boolean addDimension(MIRDimension dimension) {
  
    // The dimension side uses slot 22, not 20. removeDimension and readObject repeat this pair.
    return addNNLink(LINK_DIMENSION_INDEX, LINK_DIMENSION_FACTORY_TYPE, (byte) 22, (byte) 0, dimension);
  }

  /**
   * Returns the number of dimensions added to this join.
   * 
   * @return The number of dimensions added to this join.
   */
  public final int getDimensionCount() {
  
    if (links[20] == null)
      return 0;
      
    return ((MIRCollection)links[20]).size();
  }
 
  /**
   * Returns an indication of whether this join contains a 
   * specific dimension.
   * 
   * @param dimension Reference to the dimension <code>MIRDimension</code>.
   * @return A value of <b>true</b> if the join contains the specific dimension; <b>false</b> if it does not.
   */
  public final boolean containsDimension(MIRDimension dimension) {

    if (links[20] == null)
      return false;
      
    return (((MIRCollection)links[20]).contains(dimension));
  }   
  
  /**
   * Returns a dimension by name, from the dimensions for this object.
   * 
   * @param name A string containing the name of a dimension for this join.
   * @return A reference to the dimension (<code>MIRDimension</code> object) 
   * or a <b>null</b> value if the dimension was not found.
   */ 
  public final MIRDimension getDimension(String name) {

    if (links[20] == null)
      return null;
      
    return (MIRDimension) ((MIRCollection)links[20]).get(name);
  }

  /**
   * Returns the iterator for the collection containing
   * the dimension specified for this join.
   * 
   * @return A reference to the dimension iterator (<code>MIRIterator</code> object).
   * If the <code>dimension</code> collection is <b>null</b>, we return a <code>MIRNullIterator</code>.
   * 
   * @see MITI.util.MIRIterator
   * @see MITI.util.MIRNullIterator
   */
  public final MIRIterator getDimensionIterator() {

    if (links[20] == null)
      return new MIRNullIterator(null);
      
    return ((MIRCollection)links[20]).readOnlyIterator();
  }
  
  /**
   * Removes the dimension from this join. The dimension must exist before it 
   * is removed.
   * 
   * @param dimension Reference to the dimension <code>MIRDimension</code>.
   * @return A value of <b>true</b> if the dimension is removed; <b>false</b> 
   * if it is not removed.
   */
  public final boolean removeDimension(MIRDimension dimension) {

    return removeNNLink((byte) 20, (byte) 22, dimension);
  }

  /**
   * Removes all dimensions from this join.
   */
  public final void removeDimensions() {

    if (links[20] != null)
      removeAllNNLink((byte) 20, (byte) 22);
  }

  /**
   * The parent is MIRClassifier's metaclass, and 92 matches getElementType. The last two numbers
   * match the 2 attributes and 3 links registered below.
   */
  protected static MIRMetaClass metaClass = new MIRMetaClass(
    MIRClassifier.metaClass,
    (short) 92,
    false,
    (byte) 2, 
    (byte) 3
  );

  /**
   * Changing this makes joins serialized with the current value unreadable.
   */
  private static final long serialVersionUID = 8911830864055010892L;
  
  static {
    // defining attributes
    new MIRMetaAttribute(metaClass, ATTR_TYPE_INDEX, ATTR_TYPE_ID, "Type", true, "java.lang.Byte", "MITI.sdk.MIRJoinType");
    new MIRMetaAttribute(metaClass, ATTR_USER_DEFINED_INDEX, ATTR_USER_DEFINED_ID, "UserDefined", true, "java.lang.Boolean", null);

    // defining links
    new MIRMetaLink(metaClass, LINK_JOIN_ROLE_INDEX, LINK_JOIN_ROLE_ID, "", false, (byte) 3, LINK_JOIN_ROLE_FACTORY_TYPE, (short) 93, MIRJoinRole.LINK_JOIN_ID);
    // The role link above names MIRJoinRole's element type 93 and its LINK_JOIN_ID. MIRJoinRole
    // declares the link back with 92 and LINK_JOIN_ROLE_ID, so the two declarations must stay
    // paired.
    new MIRMetaLink(metaClass, LINK_CUBE_INDEX, LINK_CUBE_ID, "", false, (byte) 1, LINK_CUBE_FACTORY_TYPE, (short) 85, (short) 76);
    new MIRMetaLink(metaClass, LINK_DIMENSION_INDEX, LINK_DIMENSION_ID, "", false, (byte) 1, LINK_DIMENSION_FACTORY_TYPE, (short) 87, (short) 95);

    // This runs after every attribute and link has been registered.
    metaClass.init();
  }

  /**
   * Returns the meta class for <code>MIRJoin</code>.
   * 
   * @return A reference to the meta class for <code>MIRJoin</code>.
   * 
   * @see MITI.sdk.MIRMetaClass
   */
  public static MIRMetaClass staticGetMetaClass() {

    return metaClass;
  }

  /**
   * Returns the meta class for this join object.  
   * 
   * @return A reference to the meta class for this join object.
   * 
   * @see MITI.sdk.MIRMetaClass
   */  
  public MIRMetaClass getMetaClass() {

    return metaClass;
  }

  /**
   * Returns a name to be displayed for this join object.
   * 
   * @return The name to be displayed, as a string.
   */
  public String getDisplayName() {

    // If this is a join with exactly 2 roles, we will construct a name
    // in form LeftRole_RightRole
    MIRIterator joinRoles = getJoinRoleIterator();
    // Only the first role's flag is read. If it is true the first role is left, otherwise the
    // second is. For example, full names "Order_as_o" and "Customer" give "Order_as_o_Customer".
    // An empty left name gives just the right name, with no separator.
    if (getJoinRoleCount() == 2) {
        MIRJoinRole firstRole = (MIRJoinRole)joinRoles.next();
        MIRJoinRole secondRole = (MIRJoinRole)joinRoles.next();
        
        MIRJoinRole left = 
            firstRole.getLeft() ? firstRole : 
                                  secondRole;
        MIRJoinRole right = 
            firstRole.getLeft() ? secondRole : 
                                  firstRole;
        StringBuffer buff = new StringBuffer(50);
        if(left != null)
        	buff.append(left.getFullName());
        // Add '_' if the left name is not empty
        if(buff.length() > 0)
            buff.append("_");
        if(right != null)
        	buff.append(right.getFullName());
        return buff.toString();
    }
    else {
        // Otherwise we collect all classifiers from all roles to build the long name
        // of the form N1_N2.._NN
        MIRCollection classifiers = new MIRLinkFactory.MIRObjectNameTree();
        while (joinRoles.hasNext()) {
          MIRJoinRole role = (MIRJoinRole) joinRoles.next();
          if (role.getClassifier() != null)
            classifiers.add(role.getClassifier(), true);
        }


        StringBuffer buff = new StringBuffer(50);
        MIRIterator iter = classifiers.iteratorEx();
	    while(iter.hasNext()) {
			MIRClassifier c = (MIRClassifier)iter.next();
			buff.append(c.getName());
			// Do not add '_' at the end
			if(iter.hasNext())
				buff.append("_");
	    }
        return buff.toString();
    }
  }

  /**
   * @hidden  
   */
  public void resolvePlaceholder(MIRObject targetObject) {

    super.resolvePlaceholder(targetObject);
  }

  /**
   * Each field is written as its id followed by a value type and value, and the stream ends with
   * -1.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {

    writeByte(out, ATTR_TYPE_ID, aType);
    // The boolean has no payload. Its value-type byte is 1 or 0, which readObject reads back as
    // true or false.
    out.writeShort(ATTR_USER_DEFINED_ID);
    out.writeByte((aUserDefined ? 1 : 0));
    // Only the join role link is written by this class. readObject also accepts cube and dimension
    // links.
    writeNRLink(out, LINK_JOIN_ROLE_ID, (MIRCollection) links[LINK_JOIN_ROLE_INDEX]);
    
    out.writeShort(-1);
  }

  /**
   * Field initializers do not run during deserialization, so the default of true for aUserDefined
   * is restored first. aType needs no reset because its zero default is INNER.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

    // Default values for fields missing from the stream
    aUserDefined = true;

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
              case ATTR_TYPE_ID:
                  // Value type 2 reads nothing and keeps the current type. Other values are
                  // narrowed to a byte, so 258 would become 2.
                  if (valueType != (byte) 2) {
                      aType = (byte)(int)readInteger(in, valueType);
                  }
                  break;
              case ATTR_USER_DEFINED_ID:
                  // This matches writeObject, where the value type itself is the boolean. Any
                  // other type is skipped with readVoid and leaves the default of true.
                  if (valueType == (byte) 0) {
                      aUserDefined = false;
                  }
                  else if (valueType == (byte) 1) {
                      aUserDefined = true;
                  } else {
                      readVoid(in, valueType);
                  }
                  break;
              default:
                  // Unknown ids are skipped, so streams with extra fields still load.
                  readVoid(in, valueType);
                  break;
          }
        }
        else {
          switch (id) {
            case LINK_JOIN_ROLE_ID:
                // This uses the same slots and factory type as addJoinRole and removeJoinRole:
                // slot 18 here, factory type 4, and slot 11 on the role.
                readNULink(in, valueType, (byte) 18, (byte) 4, (byte) 11);
				break;
            case LINK_CUBE_ID:
                readNNLink(in, valueType, (byte) 19, (byte) 0, (byte) 19, (byte) 0);
				break;
            case LINK_DIMENSION_ID:
                readNNLink(in, valueType, (byte) 20, (byte) 0, (byte) 22, (byte) 0);
				break;
            default:
              readVoid(in, valueType);
              break;
          }
        }
      } catch (java.lang.ClassCastException e) 
      {}

      // Also reached after a caught ClassCastException, so one bad field is dropped and reading
      // continues with the next id.
      id = in.readShort();
    }
  }
}
