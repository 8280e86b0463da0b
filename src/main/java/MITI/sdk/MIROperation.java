/*
 * Represents one operation in the model as a set of scalar attributes (a position, two enum-coded
 * bytes, four flags and three strings) plus five links: single links to a return type, an
 * associated class and an associated SQL view entity, and collection links to arguments and
 * operation nodes. The attributes live in transient fields, and each is tied by an id and an index
 * to a MIRMetaAttribute registered in the static block and to a tagged record written by
 * writeObject and parsed by readObject. The links live in the inherited links array, where a
 * single-valued slot holds the target object and a collection slot holds a MIRCollection that
 * stays null until the first link is added. Every add or remove also updates the matching slot on
 * the other object. ByPosition sorts operations by position, then name, then UUID, and
 * validateClass checks that the kind of operation fits what it is attached to.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;
import MITI.util.MIRTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;

/**
 *<p>Operation element of the MIR model.</p>
 */

public class MIROperation
        extends MIRModelObject
{
  /**
   * The number of attributes of this class, including
   * the inherited attributes.
   */
  public static final byte nbAttributes = 20;

  /**
   * The number of links of this class, including
   * the inherited links.
   */
  public static final byte nbLinks = 16;

  /////////////////////////////////////////////////////////
  // Constructors
  /////////////////////////////////////////////////////////
  
  /**
   * Creates a new MIROperation initialised to default values.
   */
  
  public MIROperation()
  {
    init();
  }

  /**
   * Creates a new MIROperation initialised to the values of <code>operation</code>.
   */
  
  public MIROperation(MIROperation operation)
  {
    // init runs before setFrom, so setFrom overwrites the defaults; setFrom copies only this
    // class's attribute fields and none of its link slots.
    init();
    setFrom(operation);
  }

  /**
   *  Implementation of the <code>clone()</code> method for class MIROperation.
   *  Uses the MIROperation copy constructor.
   */
  
  public Object clone()
  {
    // The clone goes through the copy constructor, so it takes the attribute values but none of
    // this class's link slots.
    return new MIROperation(this);
  }

  /**
   *  Implementation of the <code>getElementType()</code> method for class MIROperation.
   */

  public short getElementType()
  {
    // The value 23 is also the element type registered for this class in metaClass and the value
    // validateClass tests against, so a subclass that overrides this method switches to the other
    // branch of that check.
    return (short) 23;
  }

  /**
   * Sets values of this object to those of the specified object.
   *
   * @param  object      The object containing the values to copy.
   */

  public void setFrom(MIRObject object)
  {
    // The superclass part is copied first, and the cast then throws ClassCastException if object
    // is not a MIROperation; by then the inherited fields have already been overwritten.
    super.setFrom(object);
    aPosition        = ((MIROperation)object).aPosition;           
    aCppScope        = ((MIROperation)object).aCppScope;           
    aCppConcurrency  = ((MIROperation)object).aCppConcurrency;      
    aCppAbstract     = ((MIROperation)object).aCppAbstract;         
    aCppFriend       = ((MIROperation)object).aCppFriend;          
    aCppStatic       = ((MIROperation)object).aCppStatic;           
    aCppVirtual      = ((MIROperation)object).aCppVirtual;           
    aSemantics       = ((MIROperation)object).aSemantics;           
    aPrecondition    = ((MIROperation)object).aPrecondition;         
    aPostcondition   = ((MIROperation)object).aPostcondition;         

    // we do not set the links
  }
  
  /**
   * Primitive attributes are compared with == and the three strings with equals, which relies on
   * the strings never being null, since the setters and readObject replace null with an empty
   * string. The inherited comparison runs last, so a differing attribute here stops the evaluation
   * before it runs. A null argument yields false.
   */
  public final boolean finalEquals(MIROperation operation)
  {
    if (operation==null) return false;
    return (
            aPosition        == operation.aPosition         &&
            aCppScope        == operation.aCppScope         &&
            aCppConcurrency  == operation.aCppConcurrency   &&
            aCppAbstract     == operation.aCppAbstract      &&
            aCppFriend       == operation.aCppFriend        &&
            aCppStatic       == operation.aCppStatic        &&
            aCppVirtual      == operation.aCppVirtual       &&
            aSemantics.equals(operation.aSemantics)         &&
            aPrecondition.equals(operation.aPrecondition)   && 
            aPostcondition.equals(operation.aPostcondition) &&
            super.finalEquals(operation)) ;
  }

  /**
   * Casting a null reference succeeds, so equals(null) reaches finalEquals and returns false
   * there, while any non-MIROperation argument throws ClassCastException and returns false here. A
   * subclass instance also casts, so its equality is decided only by the fields compared in
   * finalEquals.
   */
  public boolean equals(Object o)
  {
    try {
      return finalEquals((MIROperation)o);
    }
    catch (ClassCastException e) {
      return false;
    }
  }


  /////////////////////////////////////////////////////////
  // The attributes of this class (access + UUIDs + indexes)
  /////////////////////////////////////////////////////////

  protected transient short aPosition = 0;

  /**
   * Each attribute has a stream id, which is its tag in writeObject and readObject, and an index,
   * which is its position in the metaclass. The indexes here run from 10 through 19 and end just
   * below nbAttributes, 20, leaving 0 to 9 for the inherited attributes counted in that total.
   */
  public static final short 
    ATTR_POSITION_ID = 
    (short) 117;
  public static final byte
    ATTR_POSITION_INDEX = 
    (byte) 10;

  /**
   * aPosition.
   * @param aIn short
   */

  public final void setPosition(short aIn)
  {
    // No range check is made, so any short is stored, including negatives, and this value is the
    // first sort key in ByPosition.
    aPosition = aIn;
  }

  /**
   * aPosition.
   * @return aPosition
   */

  public final short getPosition()
  {
    return aPosition;
  }


  /**
   * Meant to hold one of the MIRVisibilityType constants, but the setter checks nothing, and
   * readObject narrows whatever integer it reads with a byte cast.
   */
  protected transient byte aCppScope = 0;

  public static final short 
    ATTR_CPP_SCOPE_ID = 
    (short) 114;
  public static final byte
    ATTR_CPP_SCOPE_INDEX = 
    (byte) 11;

  /**
   * aCppScope.
   * Be careful with enums: do not assign a random value
   * to this variable. You should only use static fields
   * of this enum.
   *
   * @param aIn byte
   * @see MIRVisibilityType
   */

  public final void setCppScope(byte aIn)
  {
    aCppScope = aIn;
  }

  /**
   * aCppScope.
   * @return aCppScope
   */

  public final byte getCppScope()
  {
    return aCppScope;
  }


  /**
   * Uses the same byte encoding as aCppScope, with the MIRConcurrencyType constants named for it
   * in the static block.
   */
  protected transient byte aCppConcurrency = 0;

  public static final short 
    ATTR_CPP_CONCURRENCY_ID = 
    (short) 112;
  public static final byte
    ATTR_CPP_CONCURRENCY_INDEX = 
    (byte) 12;

  /**
   * aCppConcurrency.
   * Be careful with enums: do not assign a random value
   * to this variable. You should only use static fields
   * of this enum.
   *
   * @param aIn byte
   * @see MIRConcurrencyType
   */

  public final void setCppConcurrency(byte aIn)
  {
    aCppConcurrency = aIn;
  }

  /**
   * aCppConcurrency.
   * @return aCppConcurrency
   */

  public final byte getCppConcurrency()
  {
    return aCppConcurrency;
  }


  /**
   * The four flags share one stream encoding: writeObject emits the id followed by a single byte
   * of 1 or 0, and readObject reads that byte back as the value type.
   */
  protected transient boolean aCppAbstract = false;

  public static final short 
    ATTR_CPP_ABSTRACT_ID = 
    (short) 111;
  public static final byte
    ATTR_CPP_ABSTRACT_INDEX = 
    (byte) 13;

  /**
   * aCppAbstract.
   * @param aIn boolean
   */

  public final void setCppAbstract(boolean aIn)
  {
    aCppAbstract = aIn;
  }

  /**
   * aCppAbstract.
   * @return aCppAbstract
   */

  public final boolean getCppAbstract()
  {
    return aCppAbstract;
  }


  protected transient boolean aCppFriend = false;

  public static final short 
    ATTR_CPP_FRIEND_ID = 
    (short) 113;
  public static final byte
    ATTR_CPP_FRIEND_INDEX = 
    (byte) 14;

  /**
   * aCppFriend.
   * @param aIn boolean
   */

  public final void setCppFriend(boolean aIn)
  {
    aCppFriend = aIn;
  }

  /**
   * aCppFriend.
   * @return aCppFriend
   */

  public final boolean getCppFriend()
  {
    return aCppFriend;
  }


  protected transient boolean aCppStatic = false;

  public static final short 
    ATTR_CPP_STATIC_ID = 
    (short) 115;
  public static final byte
    ATTR_CPP_STATIC_INDEX = 
    (byte) 15;

  /**
   * aCppStatic.
   * @param aIn boolean
   */

  public final void setCppStatic(boolean aIn)
  {
    aCppStatic = aIn;
  }

  /**
   * aCppStatic.
   * @return aCppStatic
   */

  public final boolean getCppStatic()
  {
    return aCppStatic;
  }


  protected transient boolean aCppVirtual = false;

  public static final short 
    ATTR_CPP_VIRTUAL_ID = 
    (short) 116;
  public static final byte
    ATTR_CPP_VIRTUAL_INDEX = 
    (byte) 16;

  /**
   * aCppVirtual.
   * @param aIn boolean
   */

  public final void setCppVirtual(boolean aIn)
  {
    aCppVirtual = aIn;
  }

  /**
   * aCppVirtual.
   * @return aCppVirtual
   */

  public final boolean getCppVirtual()
  {
    return aCppVirtual;
  }


  /**
   * This field is never null, because the setter maps null to "" and readObject resets it before
   * parsing, so finalEquals can call equals on it directly.
   */
  protected transient String aSemantics = "";

  public static final short 
    ATTR_SEMANTICS_ID = 
    (short) 120;
  public static final byte
    ATTR_SEMANTICS_INDEX = 
    (byte) 17;

  /**
   * aSemantics.
   * @param aIn String
   */

  public final void setSemantics(String aIn)
  {
    // Storing "" for null keeps the non-null rule that finalEquals depends on, and the
    // precondition and postcondition setters apply the same mapping.
    if(aIn==null) {
      aSemantics = "";
    }
    else {
      aSemantics = aIn;
    }
  }

  /**
   * aSemantics.
   * @return aSemantics
   */

  public final String getSemantics()
  {
    return aSemantics;
  }


  protected transient String aPrecondition = "";

  public static final short 
    ATTR_PRECONDITION_ID = 
    (short) 119;
  public static final byte
    ATTR_PRECONDITION_INDEX = 
    (byte) 18;

  /**
   * aPrecondition.
   * @param aIn String
   */

  public final void setPrecondition(String aIn)
  {
    if(aIn==null) {
      aPrecondition = "";
    }
    else {
      aPrecondition = aIn;
    }
  }

  /**
   * aPrecondition.
   * @return aPrecondition
   */

  public final String getPrecondition()
  {
    return aPrecondition;
  }


  protected transient String aPostcondition = "";

  public static final short 
    ATTR_POSTCONDITION_ID = 
    (short) 118;
  public static final byte
    ATTR_POSTCONDITION_INDEX = 
    (byte) 19;

  /**
   * aPostcondition.
   * @param aIn String
   */

  public final void setPostcondition(String aIn)
  {
    if(aIn==null) {
      aPostcondition = "";
    }
    else {
      aPostcondition = aIn;
    }
  }

  /**
   * aPostcondition.
   * @return aPostcondition
   */

  public final String getPostcondition()
  {
    return aPostcondition;
  }


  /////////////////////////////////////////////////////////
  // The links of this class: UUIDs
  /////////////////////////////////////////////////////////

  static final byte LINK_RETURN_TYPE_FACTORY_TYPE = 
    -1;

  /**
   * Link ids are the stream tags used by readObject, writeObject and the metalinks, and link
   * indexes select the slot in the inherited links array. The five link indexes, 11 to 15, end
   * just below nbLinks, 16.
   */
  public static final short
    LINK_RETURN_TYPE_ID = 
    (short) 193;
  public static final byte
    LINK_RETURN_TYPE_INDEX = 
    (byte) 11;

  /**
   * lReturnType.
   */

  public final boolean addReturnType(MIRType the)
  {
    // Connects this operation to the type through addUNLink. The 14 is the slot in the type's
    // links array that holds its collection of operations, the same slot that removeReturnType
    // edits and that readObject passes when it restores this link.
    return addUNLink
      (
       LINK_RETURN_TYPE_INDEX,
       (byte) 14,
       (byte) 4,
       the);
  }
  
  /**
   * lReturnType.
   */

  public final MIRType getReturnType()
  {
    return (MIRType)links[LINK_RETURN_TYPE_INDEX];
  }

  /**
   * lReturnType.
   */

  public final boolean removeReturnType()
  {
    // Returns false without any change when no type is linked. Otherwise this operation is first
    // removed from the type's collection at slot 14, and only then is its own slot cleared,
    // because the target is read from that slot.
    if (links[LINK_RETURN_TYPE_INDEX] == null) return false;
    ((MIRCollection)
     ((MIRObject)links[LINK_RETURN_TYPE_INDEX]).links[14])
      .remove(this);
    links[LINK_RETURN_TYPE_INDEX] = null;
    return true;
  }

  /**
   * Factory type constants are passed to addUNLink, to readNULink and to the metalinks; the three
   * single-valued links use -1, while the argument and operation node collections use 2 and 0.
   */
  static final byte LINK_ASSOCIATED_CLASS_FACTORY_TYPE = 
    -1;

  public static final short
    LINK_ASSOCIATED_CLASS_ID = 
    (short) 194;
  public static final byte
    LINK_ASSOCIATED_CLASS_INDEX = 
    (byte) 12;

  /**
   * lAssociatedClass.
   */

  public final boolean addAssociatedClass(MIRClass the)
  {
    // Follows the same pattern as addReturnType, with the reverse collection kept in slot 23 of
    // the MIRClass, the slot that removeAssociatedClass edits.
    return addUNLink
      (
       LINK_ASSOCIATED_CLASS_INDEX,
       (byte) 23,
       (byte) 0,
       the);
  }
  
  /**
   * lAssociatedClass.
   */

  public final MIRClass getAssociatedClass()
  {
    return (MIRClass)links[LINK_ASSOCIATED_CLASS_INDEX];
  }

  /**
   * lAssociatedClass.
   */

  public final boolean removeAssociatedClass()
  {
    if (links[LINK_ASSOCIATED_CLASS_INDEX] == null) return false;
    ((MIRCollection)
     ((MIRObject)links[LINK_ASSOCIATED_CLASS_INDEX]).links[23])
      .remove(this);
    links[LINK_ASSOCIATED_CLASS_INDEX] = null;
    return true;
  }

  static final byte LINK_ASSOCIATEDSQL_VIEW_ENTITY_FACTORY_TYPE = 
    -1;

  public static final short
    LINK_ASSOCIATEDSQL_VIEW_ENTITY_ID = 
    (short) 195;
  public static final byte
    LINK_ASSOCIATEDSQL_VIEW_ENTITY_INDEX = 
    (byte) 13;

  /**
   * lAssociatedSQLViewEntity.
   */

  public final boolean addAssociatedSQLViewEntity(MIRSQLViewEntity the)
  {
    // The view entity's reverse collection is in its slot 19, the slot that
    // removeAssociatedSQLViewEntity and readObject use.
    return addUNLink
      (
       LINK_ASSOCIATEDSQL_VIEW_ENTITY_INDEX,
       (byte) 19,
       (byte) 0,
       the);
  }
  
  /**
   * lAssociatedSQLViewEntity.
   */

  public final MIRSQLViewEntity getAssociatedSQLViewEntity()
  {
    return (MIRSQLViewEntity)links[LINK_ASSOCIATEDSQL_VIEW_ENTITY_INDEX];
  }

  /**
   * lAssociatedSQLViewEntity.
   */

  public final boolean removeAssociatedSQLViewEntity()
  {
    if (links[LINK_ASSOCIATEDSQL_VIEW_ENTITY_INDEX] == null) return false;
    ((MIRCollection)
     ((MIRObject)links[LINK_ASSOCIATEDSQL_VIEW_ENTITY_INDEX]).links[19])
      .remove(this);
    links[LINK_ASSOCIATEDSQL_VIEW_ENTITY_INDEX] = null;
    return true;
  }

  /**
   * The argument link is built from the argument's side, so this object only holds the resulting
   * collection in slot 14.
   */
  static final byte LINK_ARGUMENT_FACTORY_TYPE = 
    2;

  public static final short
    LINK_ARGUMENT_ID = 
    (short) 192;
  public static final byte
    LINK_ARGUMENT_INDEX = 
    (byte) 14;

  /**
   * lArgument.
   */

  public final boolean addArgument(MIRArgument the)
  {
    // The argument, not this operation, runs the link logic, storing this operation in its slot 11
    // and this operation's slot 14 as the collection; the result is whatever its addUNLink
    // reports, and a null argument throws NullPointerException.
    return the.addUNLink
      (
       (byte) 11,
       LINK_ARGUMENT_INDEX,
       LINK_ARGUMENT_FACTORY_TYPE,
       this);
  }
  
  /**
   * lArgument.
   * @return int
   */

  public final int getArgumentCount()
  {
    // The collection slot stays null until the first argument is linked, so this accessor and the
    // others check for null and return 0, false, null, a MIRNullIterator or an empty ByPosition
    // instead.
    if(links[LINK_ARGUMENT_INDEX]==null) return 0;
    return ((MIRCollection)links[LINK_ARGUMENT_INDEX]).size();
  }
  
  /**
   * lArgument.
   * @param the MIRArgument
   */

  public final boolean containsArgument(MIRArgument the)
  {
    if(links[LINK_ARGUMENT_INDEX]==null) return false;
    return ((MIRCollection)links[LINK_ARGUMENT_INDEX]).contains(the);
  }
  
  /**
   * lArgument.
   * @param key String
   */

  public final MIRArgument getArgument(String key)
  {
    if(links[LINK_ARGUMENT_INDEX]==null) return null;
    return (MIRArgument)((MIRCollection)links[LINK_ARGUMENT_INDEX]).get(key);
  }

  /**
   * lArgument.
   * @return MIRIterator
   */

  public final MIRIterator getArgumentIterator()
  {
    if(links[LINK_ARGUMENT_INDEX]==null) return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_ARGUMENT_INDEX]).readOnlyIterator();
  }
  
  /**
   * lArgument.
   * @return ByPosition
   */

  public final MIRArgument.ByPosition getArgumentByPosition()
  {
    // Builds a new MIRArgument.ByPosition on each call from the argument collection, or an empty
    // one when no collection exists yet.
    if(links[LINK_ARGUMENT_INDEX]==null) return new MIRArgument.ByPosition();
    return new MIRArgument.ByPosition((MIRCollection)links[LINK_ARGUMENT_INDEX]);
  }

  /**
   * lArgument.
   * @param the MIRArgument
   */

  public final boolean removeArgument(MIRArgument the)
  {
    // Passing the argument's slot 11 lets removeNULink clear the back reference held there as
    // well.
    return removeNULink
      (
       LINK_ARGUMENT_INDEX,
       (byte) 11,
       the);
  }

  /**
   * lArgument.
   */

  public final void removeArguments()
  {
    // The early return skips removeAllNULink when no argument was ever linked.
    if (links[LINK_ARGUMENT_INDEX] == null) return;
    removeAllNULink
      (LINK_ARGUMENT_INDEX,
       (byte) 11);
  }

  /**
   * For operation nodes, the node's side is given by MIROperationNode.LINK_OPERATION_INDEX, which
   * is 16, rather than by a literal.
   */
  static final byte LINK_OPERATION_NODE_FACTORY_TYPE = 
    0;

  public static final short
    LINK_OPERATION_NODE_ID = 
    (short) 304;
  public static final byte
    LINK_OPERATION_NODE_INDEX = 
    (byte) 15;

  /**
   * lOperationNode.
   */

  public final boolean addOperationNode(MIROperationNode the)
  {
    // Mirrors addArgument, with the node storing this operation in its slot 16 and this
    // operation's slot 15 holding the collection. MIROperationNode.addOperation passes the same
    // two indexes and factory type 0 to addUNLink, so both entry points build the same link.
    return the.addUNLink
      (
       MIROperationNode.LINK_OPERATION_INDEX,
       LINK_OPERATION_NODE_INDEX,
       LINK_OPERATION_NODE_FACTORY_TYPE,
       this);
  }
  
  /**
   * lOperationNode.
   * @return int
   */

  public final int getOperationNodeCount()
  {
    if(links[LINK_OPERATION_NODE_INDEX]==null) return 0;
    return ((MIRCollection)links[LINK_OPERATION_NODE_INDEX]).size();
  }
  
  /**
   * lOperationNode.
   * @param the MIROperationNode
   */

  public final boolean containsOperationNode(MIROperationNode the)
  {
    if(links[LINK_OPERATION_NODE_INDEX]==null) return false;
    return ((MIRCollection)links[LINK_OPERATION_NODE_INDEX]).contains(the);
  }
  
  /**
   * lOperationNode.
   * @param key String
   */

  public final MIROperationNode getOperationNode(String key)
  {
    if(links[LINK_OPERATION_NODE_INDEX]==null) return null;
    return (MIROperationNode)((MIRCollection)links[LINK_OPERATION_NODE_INDEX]).get(key);
  }

  /**
   * lOperationNode.
   * @return MIRIterator
   */

  public final MIRIterator getOperationNodeIterator()
  {
    if(links[LINK_OPERATION_NODE_INDEX]==null) return new MIRNullIterator(null);
    return ((MIRCollection)links[LINK_OPERATION_NODE_INDEX]).readOnlyIterator();
  }

  /**
   * lOperationNode.
   * @param the MIROperationNode
   */

  public final boolean removeOperationNode(MIROperationNode the)
  {
    // Uses the node's own index constant for the back reference, matching the one that
    // addOperationNode set.
    return removeNULink
      (
       LINK_OPERATION_NODE_INDEX,
       MIROperationNode.LINK_OPERATION_INDEX,
       the);
  }

  /**
   * lOperationNode.
   */

  public final void removeOperationNodes()
  {
    if (links[LINK_OPERATION_NODE_INDEX] == null) return;
    removeAllNULink
      (LINK_OPERATION_NODE_INDEX,
       MIROperationNode.LINK_OPERATION_INDEX);
  }

  
  /**
   * Starts from the inherited result, so an earlier error stays reported, and this check can only
   * turn the result to false.
   */
  boolean validateClass(int flags, Log log) {
    
    boolean result = super.validateClass(flags,log);
    
    // The check runs only when the bit with value 2 is set in flags. With an element type of 23,
    // as here, an error is logged when the associated class has CppClassType 0 or when a SQL view
    // entity is attached, while a subclass with another element type fails only when its class has
    // a nonzero CppClassType. For example, a plain MIROperation on a class whose getCppClassType()
    // returns 0 fails.
    MIRClass aClass = getAssociatedClass();

    // the kind of operation has to fit its associated class or view entity
    if (((flags & 2) != 0) &&
       (
        ((aClass != null) &&
        (
          ((this.getElementType() == 23) && (aClass.getCppClassType() == 0)) ||
          ((this.getElementType() != 23) && (aClass.getCppClassType() != 0))
        )) ||
        ((getAssociatedSQLViewEntity() != null) &&
        (this.getElementType() == 23)))
       )
      {
        // The error names the class when one is linked and otherwise the view entity, which is the
        // only other way to reach this line.
        MIRValidation.addError(log,this,"valid.OPERATION_INCOMPATIBLE_CLASS", (aClass != null) ? aClass : getAssociatedSQLViewEntity());
        result = false;
      }
      
      return result;

  }
  
  
  /**
   * Registers this class's metadata under MIRModelObject's metaclass with element type 23, and the
   * 10 and 5 equal the numbers of attributes and links registered in the static block below.
   */
  protected static MIRMetaClass metaClass = new MIRMetaClass 
                           (MIRModelObject.metaClass,
                            (short) 23, 
                            false,// isAbstract
                            10,
                            5);


  static { 
    // Each attribute's position argument equals its ATTR_..._INDEX constant and its id equals the
    // ATTR_..._ID used in the stream. The type string names the boxed type of the field, and only
    // CppScope and CppConcurrency name an enum class in the last argument.
    new MIRMetaAttribute(metaClass, 
                         (byte) 10,
                         ATTR_POSITION_ID, 
                         "Position", 
                         true, 
                         "java.lang.Short", 
                         null);
    new MIRMetaAttribute(metaClass, 
                         (byte) 11,
                         ATTR_CPP_SCOPE_ID, 
                         "CppScope", 
                         true, 
                         "java.lang.Byte", 
                         "MITI.sdk.MIRVisibilityType");
    new MIRMetaAttribute(metaClass, 
                         (byte) 12,
                         ATTR_CPP_CONCURRENCY_ID, 
                         "CppConcurrency", 
                         true, 
                         "java.lang.Byte", 
                         "MITI.sdk.MIRConcurrencyType");
    new MIRMetaAttribute(metaClass, 
                         (byte) 13,
                         ATTR_CPP_ABSTRACT_ID, 
                         "CppAbstract", 
                         true, 
                         "java.lang.Boolean", 
                         null);
    new MIRMetaAttribute(metaClass, 
                         (byte) 14,
                         ATTR_CPP_FRIEND_ID, 
                         "CppFriend", 
                         true, 
                         "java.lang.Boolean", 
                         null);
    new MIRMetaAttribute(metaClass, 
                         (byte) 15,
                         ATTR_CPP_STATIC_ID, 
                         "CppStatic", 
                         true, 
                         "java.lang.Boolean", 
                         null);
    new MIRMetaAttribute(metaClass, 
                         (byte) 16,
                         ATTR_CPP_VIRTUAL_ID, 
                         "CppVirtual", 
                         true, 
                         "java.lang.Boolean", 
                         null);
    new MIRMetaAttribute(metaClass, 
                         (byte) 17,
                         ATTR_SEMANTICS_ID, 
                         "Semantics", 
                         true, 
                         "java.lang.String", 
                         null);
    new MIRMetaAttribute(metaClass, 
                         (byte) 18,
                         ATTR_PRECONDITION_ID, 
                         "Precondition", 
                         true, 
                         "java.lang.String", 
                         null);
    new MIRMetaAttribute(metaClass, 
                         (byte) 19,
                         ATTR_POSTCONDITION_ID, 
                         "Postcondition", 
                         true, 
                         "java.lang.String", 
                         null);

    // Positions 11 to 15 match the LINK_..._INDEX constants, and the factory type argument reuses
    // the constants that addUNLink and readNULink receive.
    new MIRMetaLink (metaClass, //owner
                     (byte) 11, // pos
                     LINK_RETURN_TYPE_ID, // id
                     "Return", // name
                     true,
                     (byte) 0,// link type
                     LINK_RETURN_TYPE_FACTORY_TYPE,  // factory Type
                     (short) 3, // element type
                     (short) 249
                     ); // related link id
    new MIRMetaLink (metaClass, //owner
                     (byte) 12, // pos
                     LINK_ASSOCIATED_CLASS_ID, // id
                     "Associated", // name
                     true,
                     (byte) 2,// link type
                     LINK_ASSOCIATED_CLASS_FACTORY_TYPE,  // factory Type
                     (short) 13, // element type
                     (short) 38
                     ); // related link id
    new MIRMetaLink (metaClass, //owner
                     (byte) 13, // pos
                     LINK_ASSOCIATEDSQL_VIEW_ENTITY_ID, // id
                     "Associated", // name
                     true,
                     (byte) 2,// link type
                     LINK_ASSOCIATEDSQL_VIEW_ENTITY_FACTORY_TYPE,  // factory Type
                     (short) 25, // element type
                     (short) 230
                     ); // related link id
    new MIRMetaLink (metaClass, //owner
                     (byte) 14, // pos
                     LINK_ARGUMENT_ID, // id
                     "", // name
                     false,
                     (byte) 3,// link type
                     LINK_ARGUMENT_FACTORY_TYPE,  // factory Type
                     (short) 24, // element type
                     (short) 3
                     ); // related link id
    // Element type 114 is what MIROperationNode.getElementType returns, and related link id 305 is
    // MIROperationNode.LINK_OPERATION_ID, whose own metalink names 304, this link's id, as its
    // related link.
    new MIRMetaLink (metaClass, //owner
                     (byte) 15, // pos
                     LINK_OPERATION_NODE_ID, // id
                     "", // name
                     false,
                     (byte) 0,// link type
                     LINK_OPERATION_NODE_FACTORY_TYPE,  // factory Type
                     (short) 114, // element type
                     (short) 305
                     ); // related link id

    // init is called only after all ten attributes and five links have been attached to metaClass.
    metaClass.init();
  }
  
  /////////////////////////////////////////////////////////
  // Serialization
  /////////////////////////////////////////////////////////

  private static final long serialVersionUID = 8911830864055010823L;
  
  public static MIRMetaClass staticGetMetaClass() {
    return metaClass;
  }
  
  public MIRMetaClass getMetaClass() {
    return metaClass;
  }

  /**
   * Orders operations in a MIRTree by position, with ties broken by name and then by UUID, so two
   * operations compare equal only when all three keys match.
   */
  public static class ByPosition
    extends MIRTree
  {
    public ByPosition()
    {
      super();
    }
    public ByPosition(ByPosition other)
    {
      super(other);
    }
    /**
     * compare casts its arguments to MIROperation, so c is expected to hold only operations.
     */
    public ByPosition(Collection c)
    {
      this();
      java.util.Iterator i = c.iterator();
      while(i.hasNext()) add(i.next());
    }
    public Object clone()
    {
      return new ByPosition(this);
    }
    public int compare(Object one, Object two)
    {
      MIROperation first = (MIROperation)one;
      MIROperation second = (MIROperation)two;
      int result;
      // Both positions widen to int before the subtraction, so the difference stays between −65535
      // and 65535 and cannot overflow. For positions 3 and 5 the result is −2, and the first
      // operation sorts earlier.
      result = (int) first.getPosition() 
        - (int) second.getPosition();
      if (result != 0) return result;
      // This line is reached only for equal positions, and String.compareTo orders the names by
      // character code, so the order is case-sensitive.
      result = first.getName().compareTo(second.getName());
      if (result != 0) return result;
      // UUIDs are compared with < and == rather than subtracted, which gives exactly −1, 0 or 1.
      result = (((MIRObject)one).getUUID() < ((MIRObject)two).getUUID() ? -1 : 
                (((MIRObject)one).getUUID() == ((MIRObject)two).getUUID() ? 0 : 1));
      return result;
    }
    /**
     * Compares an operation with a bare position key, ignoring name and UUID, so every operation
     * at that position matches. The key may be any Number and is narrowed with shortValue, so an
     * Integer of 7 matches position 7, while a key outside the short range wraps.
     */
    public int compareToKey(Object one, Object two)
    {
      MIROperation operation = (MIROperation)one;
      short        key = ((Number)two).shortValue();
      int result;
      result = (int) operation.getPosition() 
        - (int) key; 
      return result;
    }

  }

  public void resolvePlaceholder(MIRObject ph) {
    super.resolvePlaceholder(ph);
  }
  
  /**
   * Writes the fields as tagged records, each a short id followed by a value from the inherited
   * helpers, and ends the list with a short of -1 that stops the loop in readObject. The record
   * order is free, because readObject dispatches on the id.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    writeShort(out,
               ATTR_POSITION_ID,
               aPosition);
    writeByte(out,
              ATTR_CPP_SCOPE_ID,
              aCppScope);
    writeByte(out,
              ATTR_CPP_CONCURRENCY_ID,
              aCppConcurrency);
    // Flags use no helper: the 1 or 0 byte written after the id is read back by readObject as the
    // value type, where 1 means true and 0 leaves the default of false.
    out.writeShort(ATTR_CPP_ABSTRACT_ID);
    out.writeByte(aCppAbstract ? (byte) 1 : (byte) 0);
    out.writeShort(ATTR_CPP_FRIEND_ID);
    out.writeByte(aCppFriend ? (byte) 1 : (byte) 0);
    out.writeShort(ATTR_CPP_STATIC_ID);
    out.writeByte(aCppStatic ? (byte) 1 : (byte) 0);
    out.writeShort(ATTR_CPP_VIRTUAL_ID);
    out.writeByte(aCppVirtual ? (byte) 1 : (byte) 0);
    writeString(out,
                ATTR_SEMANTICS_ID,
                aSemantics);
    writeString(out,
                ATTR_PRECONDITION_ID,
                aPrecondition);
    writeString(out,
                ATTR_POSTCONDITION_ID,
                aPostcondition);
    // Only the return type, argument and operation node links are written, while readObject also
    // accepts the ids of the associated class and view entity links.
    writeURLink
      (out,
       LINK_RETURN_TYPE_ID,
       links[LINK_RETURN_TYPE_INDEX]);
    writeNRLink
      (out,
       LINK_ARGUMENT_ID,
       (MIRCollection)links[LINK_ARGUMENT_INDEX]);
    writeNRLink
      (out,
       LINK_OPERATION_NODE_ID,
       (MIRCollection)links[LINK_OPERATION_NODE_INDEX]);
    
    // terminate the field list
    out.writeShort(-1);
    
  }
  
  /**
   * Transient fields are not restored by default serialization, and field initialisers do not run
   * on deserialization, so the strings are set to "" first to keep them non-null. Numbers and
   * booleans start at Java's defaults of 0 and false, which is why a flag record with value type 0
   * needs no assignment.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    aSemantics                     = "";    
    aPrecondition                  = "";    
    aPostcondition                 = "";    

    boolean unknownField = true;
    
    short id = in.readShort();
    byte valueType;
    
    // Loops over records until the -1 terminator; a stream that ends before the terminator makes
    // readShort throw EOFException.
    while (id != -1) {
      valueType = in.readByte();

      try {
        // Reset for each record, so that an id missing from both switches, or a link id paired
        // with an attribute value type, is skipped through readVoid.
        unknownField = true;
        // Value types 14 and 15 mark link records and send them to the second switch, and every
        // other value type is treated as an attribute value.
        if (valueType != 14 && 
            valueType != 15) {
          switch (id) {
              
            case ATTR_POSITION_ID :
              // A value type of 2 leaves aPosition unchanged without calling readInteger. Any
              // other type is read as an integer and narrowed by the short cast, so a value that
              // does not fit wraps, and the byte casts below behave the same way.
              if (valueType != 2) {
                aPosition = (short)readInteger(in, valueType);
              }
              
              unknownField = false;
              break;
            case ATTR_CPP_SCOPE_ID :
              if (valueType != 2) {
                aCppScope = (byte)readInteger(in, valueType);
              }
              
              unknownField = false;
              break;
            case ATTR_CPP_CONCURRENCY_ID :
              if (valueType != 2) {
                aCppConcurrency = (byte)readInteger(in, valueType);
              }
              
              unknownField = false;
              break;
            case ATTR_CPP_ABSTRACT_ID :
              // When aCppAbstract is true, writeObject emits id 111 and the byte 1, which arrives
              // here as value type 1. Any value type other than 0 or 1 is consumed by readVoid and
              // leaves the flag false.
              if (valueType == 1) {
                aCppAbstract = true;
              }
              else if (valueType != 0) {
                // skip
                readVoid(in,valueType);
              }
              
              unknownField = false;
              break;
            case ATTR_CPP_FRIEND_ID :
              if (valueType == 1) {
                aCppFriend = true;
              }
              else if (valueType != 0) {
                readVoid(in,valueType);
              }
              
              unknownField = false;
              break;
            case ATTR_CPP_STATIC_ID :
              if (valueType == 1) {
                aCppStatic = true;
              }
              else if (valueType != 0) {
                readVoid(in,valueType);
              }
              
              unknownField = false;
              break;
            case ATTR_CPP_VIRTUAL_ID :
              if (valueType == 1) {
                aCppVirtual = true;
              }
              else if (valueType != 0) {
                readVoid(in,valueType);
              }
              
              unknownField = false;
              break;
            case ATTR_SEMANTICS_ID :
              // Value type 12 gives an empty string without calling readString, and any other type
              // is decoded by readString.
              if (valueType == 12) {
                aSemantics = "";
              }
              else {
                aSemantics = readString(in,valueType);
              }
              
              unknownField = false;
              break;
            case ATTR_PRECONDITION_ID :
              if (valueType == 12) {
                aPrecondition = "";
              }
              else {
                aPrecondition = readString(in,valueType);
              }
              
              unknownField = false;
              break;
            case ATTR_POSTCONDITION_ID :
              if (valueType == 12) {
                aPostcondition = "";
              }
              else {
                aPostcondition = readString(in,valueType);
              }
              
              unknownField = false;
              break;
          }
        }
        else {
          switch (id) {

            // Passes the same reverse slot 14 and value 4 as addReturnType, so a restored link has
            // the same shape as one made through the add method.
            case LINK_RETURN_TYPE_ID :
              readUNLink
                (in,
                 valueType,
                 LINK_RETURN_TYPE_INDEX,
                 (byte) 14,
                 (byte) 4);
              unknownField = false;
              break;
            case LINK_ASSOCIATED_CLASS_ID :
              readUNLink
                (in,
                 valueType,
                 LINK_ASSOCIATED_CLASS_INDEX,
                 (byte) 23,
                 (byte) 0);
              unknownField = false;
              break;
            case LINK_ASSOCIATEDSQL_VIEW_ENTITY_ID :
              readUNLink
                (in,
                 valueType,
                 LINK_ASSOCIATEDSQL_VIEW_ENTITY_INDEX,
                 (byte) 19,
                 (byte) 0);
              unknownField = false;
              break;
            // For collection links the last two arguments are the factory type and then the
            // back-reference slot in each element, which is 11 for arguments.
            case LINK_ARGUMENT_ID :
              readNULink
                (in,
                 valueType,
                 LINK_ARGUMENT_INDEX,
                 LINK_ARGUMENT_FACTORY_TYPE,
                 (byte) 11);
              unknownField = false;
              break;
            case LINK_OPERATION_NODE_ID :
              readNULink
                (in,
                 valueType,
                 LINK_OPERATION_NODE_INDEX,
                 LINK_OPERATION_NODE_FACTORY_TYPE,
                 MIROperationNode.LINK_OPERATION_INDEX);
              unknownField = false;
              break;
          }
        }
        
        // readVoid consumes the value, so the next readShort lands on the id of the following
        // record.
        if (unknownField) {
          // unidentified field, just skip over it
          readVoid(in,valueType);
        }
      }
      catch (ClassCastException cce) {
        // a field whose stored type does not match is ignored
      }

      // get the next field for the next loop
      id = in.readShort();
    }
  }
  
}
