/*
 * Base class of a metadata object graph. Each object carries a runtime uuid, a name, a persistent
 * ID recorded in a static registry, an array of link slots laid out by its MIRMetaClass, and a
 * sparse array of user-data slots whose indexes are handed out globally. addLink and removeLink
 * pick a unary-unary, unary-many or many-many helper from the meta link and its reverse, so both
 * ends of a link are always updated together. Child links drive deletion, printing, depth
 * traversal and validation, while attributes are read and written through reflective methods held
 * by MIRMetaAttribute. Serialization writes tagged fields ended by SERIALIZER_END; on reading,
 * linked objects are found by ID in the registry or a per-file map, or stood in for by placeholder
 * objects, and init() must run before any link slot is touched.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;
import MITI.util.MIRSingletonIterator;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * Objects are written and read through the private writeObject/readObject pair below; all instance
 * fields are transient, so only what those methods write is stored.
 */
public abstract class MIRObject implements Cloneable, java.io.Serializable {

  static final int SDEBUG = 0;

  /**
   * IDs below this value are stored by setID but never registered; readResolve leaves objects with
   * an ID at or below it unmerged.
   */
  static public final long TEMPORARY_OBJECT = -1000;

  /* The uuid is an unique identifier valid only at run time */

  private static long UUID_COUNTER = 1;
  /**
   * Runtime-only identity: the constructor and readObject each give it the next counter value, so
   * the first object created gets 1.
   */
  private transient long uuid = 0;

  public long getUUID() {
    return uuid;
  }

  public MIRObject() {
    // Deserialized objects skip this constructor, which is why readObject draws its own uuid from
    // the same counter.
    uuid = UUID_COUNTER++;
  }

  public Object clone() {
    return null;
  }

  /**
   * isInstanceOf checks if the Java class of the element type provided is the Java 
   * class of the current object, or a superclass of the current object's class.
   *
   * @param elementType short the element type code whose type to check against
   * @return <CODE>true</CODE> if <CODE>this</CODE> is an instance if the type provided,
   * <CODE>false</CODE> otherwise
   */
  public final boolean isInstanceOf(short elementType) {
    // Because isInstance also accepts subclasses, an object of a derived element type matches the
    // code of any of its base types.
    return MIRElementType.getJavaClass(elementType).isInstance(this);
  }

  /**
   * setFrom copies the name of a similar object and resets the loaded and saved
   * states of the current object.
   *
   * @param o MIRObject a similar object (meaning same element type) whose name is copied.
   */
  public void setFrom(MIRObject o) {

    // setName may throw IllegalArgumentException when the parent's sibling collection refuses the
    // name; the loaded and saved states are then left unchanged.
    setName(o.getName());
    aLoaded = 0;
    aSaved = false;
  }

  /**
   * Cuts all the links of this object. Objects linked through child links have
   * their back link cleared and are deleted with recursiveDelete(), all other
   * links are removed on both sides.
   *
   * @param unregister boolean <CODE>true</CODE> if this object's ID must be unregistered.
   * @return <CODE>this</CODE> the current object with all links cut off.
   */
  public final MIRObject delete(boolean unregister) {

    // Unlike recursiveDelete, this runs without first checking for a remaining parent, so the
    // object itself is always stripped, while each child is still subject to recursiveDelete's
    // parent check.
    MIRMetaClass thisMetaClass = getMetaClass();

    for (byte i = 0; i < links.length; i++) {

      if (links[i] != null) {

        MIRMetaLink metaLink = thisMetaClass.getLink(i);
        
        // children: clear their back link and delete them
        
        if (metaLink.getType() == 3) {
          // The child's back-link slot is cleared before recursing; otherwise recursiveDelete
          // would see this object as a remaining parent and keep the child.
          byte aggregationIndex = metaLink.getReverse().getIndex();
          if (metaLink.isUnary()) {
            MIRObject ob = (MIRObject)links[i];
            ob.links[aggregationIndex] = null;
            ob.recursiveDelete(unregister); 
          }
          else {
            // iteratorEx walks the collection that is still stored in links[i]; the slot is only
            // dropped after every child has been handled.
            MIRIterator iter = ((MIRCollection)links[i]).iteratorEx();
            while (iter.hasNext()) {
              MIRObject ob = (MIRObject)iter.next();
              ob.links[aggregationIndex] = null;
              ob.recursiveDelete(unregister); 
            }
          }
          // The collection is dropped as a whole instead of through removeAllLink, because every
          // child's back link was already cleared above.
          links[i] = null;
        }
        
        // any other link is just cut
        else removeAllLink(metaLink);
      }
    }

    userData = null;

    // The registry is shared by all objects, so removal holds its lock; the key is the current ID,
    // and an ID of 0 matches no entry since registerObject never stores 0.
    if (unregister) synchronized (objects) {
      objects.remove(new Long(getID()));
    }
    return this;
  }

  /**
   * Deletes this object unless it is still linked to a parent. Objects linked
   * through child links are detached and deleted recursively, all other links
   * are cut.
   *
   * @param unregister boolean <CODE>true</CODE> if this object's ID must be unregistered.
   * @return <CODE>true</CODE> if the object was deleted, <CODE>false</CODE> if it
   * is still linked to a parent.
   */
  public final boolean recursiveDelete(boolean unregister) {

    // Works in two passes: the first only looks, so an object kept alive by a parent is returned
    // untouched.
    MIRMetaClass thisMetaClass = getMetaClass();

    // look for a remaining parent before deleting anything 
    
    for (byte i = 0; i < links.length; i++) {

      if (links[i] != null) {

        MIRMetaLink metaLink = thisMetaClass.getLink(i);

        // Any parent link still holding an object stops the deletion. For example, a child
        // reachable from two parents through two different parent slots loses only the slot
        // cleared by the deleting parent and survives through the other.
        if (metaLink.getType() == 2 && getLinkCount(metaLink) > 0)
        return false;
      }
    }
 
    // Same cascade as delete(): clear each child's back link, recurse, then cut every other link
    // on both ends.
    for (byte i = 0; i < links.length; i++) {

      if (links[i] != null) {

        MIRMetaLink metaLink = thisMetaClass.getLink(i);
        
        // children: clear their back link and delete them
        
        if (metaLink.getType() == 3) {
          byte aggregationIndex = metaLink.getReverse().getIndex();
          if (metaLink.isUnary()) {
            MIRObject ob = (MIRObject)links[i];
            ob.links[aggregationIndex] = null;
            ob.recursiveDelete(unregister); 
          }
          else {
            MIRIterator iter = ((MIRCollection)links[i]).iteratorEx();
            while (iter.hasNext()) {
              MIRObject ob = (MIRObject)iter.next();
              ob.links[aggregationIndex] = null;
              ob.recursiveDelete(unregister); 
            }
          }
          links[i] = null;
        }
        // any other link is just cut
        else {
          removeAllLink(metaLink);
        }
      }
    }

    userData = null;

    if (unregister) synchronized (objects) {
      objects.remove(new Long(getID()));
    }
    // Reached only when no parent was found, so the object is now fully detached and, if asked,
    // unregistered.
    return true;
  }

  /**
   * This method remove all links between <CODE>this</CODE> and the objects it is 
   * linked to. The objects <CODE>this</CODE> is linked to remain valid objects 
   * but will have lost all their links to <CODE>this</CODE> object.
   *
   * @return <CODE>this</CODE> the current object now isolated in the graph.
   */
  public final MIRObject isolate() {

    // Every set slot is cut, child links included, but nothing is deleted: children become
    // parentless objects rather than being removed.
    MIRMetaClass thisMetaClass = getMetaClass();

    for (byte i = 0; i < links.length; i++) {

      if (links[i] != null) {

        MIRMetaLink metaLink = thisMetaClass.getLink(i);
        removeAllLink(metaLink);
      }
    }
    return this;
  }

  /**
   * Compares the current object with another one by name only, whatever their
   * Java classes are.
   *
   * @param o the object to be tested for equality
   * @return <CODE>true</CODE> if both objects have the same name, <CODE>false</CODE>
   * otherwise or if <CODE>o</CODE> is null.
   */
  public final boolean finalEquals(MIRObject o) {

    if (o == null) return false;

    // Only the names are compared, so objects of unrelated classes with equal names are equal
    // here.
    return aName.equals(o.aName);
  }

  /**
   * getParent returns the first object linked to the current object through a
   * parent link.
   *
   * @return the parent object to this one
   * @see getParentCount
   */
  public MIRObject getParent() {
    
    // Slots are scanned in meta link order and the first parent slot that is set wins; the slot
    // content is cast to MIRObject, so parent slots are read as unary.
    for (byte i = 0; i < links.length; i++) {
      if (links[i] == null) continue;
      MIRMetaLink link = getMetaClass().getLink(i);
      if (link.getType() == 2) return (MIRObject)links[i];
    }

    return null;
  }

  /**
   * getParentCount counts the parent links set on the current object.
   *
   * @return the number of parents for the current object, 0 for a root object.
   * @see getParent
   */
  public int getParentCount() {
    
    // Counts parent slots that are set, not linked objects, so a root object returns 0.
    int count = 0;

    for (byte i = 0; i < links.length; i++) {
      if (links[i] == null) continue;
      MIRMetaLink link = getMetaClass().getLink(i);
      if (link.getType() == 2) ++count;
    }
    return count;
  }

  /**
   * isReferenced returns whether the current object is still linked to any other
   * object.
   *
   * @return <code>true</code> if at least one link of the current object is set,
   * <code>false</code> otherwise.
   */
  public final boolean isReferenced() {

    MIRMetaClass thisMetaClass = getMetaClass();

    // getLinkCount is used rather than the null test alone because removeAllLink clears a
    // collection in place, leaving a non-null but empty slot that must not count as a reference.
    for (byte i = 0; i < links.length; i++) {

      if (links[i] != null) {

        MIRMetaLink metaLink = thisMetaClass.getLink(i);
        if (getLinkCount(metaLink) > 0) return true;
      }
    }
 
    return false;
  }

  /**
   * Prints a readable dump: a header with depth, meta class name, toString and name, then each
   * non-empty attribute value, then each non-empty link with its count and targets, then recurses
   * into child links until maxDepth.
   */
  public final void printOn(java.io.PrintStream stream, int depth, int maxDepth) {

    String name = getName();
    // A missing name is shown as two quote characters so the header keeps its shape.
    if (name == null) name = "\"\"";

    MIRMetaClass metaClass = getMetaClass();

    stream.println(depth + " --- " + 
                   metaClass.getName() + 
                   " --- (" + this + ") --- " + name);

    // Monovalued attributes are read at index 0 with wrapping; multivalued ones use the count from
    // the reflective count method, and null or empty values are skipped.
    byte count = metaClass.getAttributeCount();
    for (byte i = 0; i < count; i++) {

      MIRMetaAttribute metaAttribute = metaClass.getAttribute(i);

      if (metaAttribute.isMonovalued()) {
        Object o = getAttribute(metaAttribute, 0, true);
        if (o != null) {
          String attr = o.toString();
          if (attr.length() > 0) {
            stream.println(metaAttribute.getName() + " = " + attr);
          }
        }
      }
      else {

        int ncount = getAttributeCount(metaAttribute);
        for (int j = 0; j < ncount; j++) {
          Object o = getAttribute(metaAttribute, j, true);
          if (o != null) {
            String attr = o.toString();
            if (attr.length() > 0) {
              stream.println(metaAttribute.getName() + " (" + j + ") = " + attr);
            }
          }
        }
      }
    } // attributes

    // This local shadows the static nbLinks field; it is the real slot count of this object's
    // links array.
    byte nbLinks = (byte)links.length;
    for (byte i = 0; i < nbLinks; i++) {

      if (links[i] == null) continue;
      MIRMetaLink metaLink = metaClass.getLink(i);
      int linkCount = getLinkCount(metaLink);
      if (linkCount > 0)
        stream.println(metaLink.getName() + " (" + linkCount + ") -> " + linkToString(metaLink));
    }

    // A negative maxDepth disables the limit. With maxDepth 1, the root at depth 0 recurses and
    // its children at depth 1 stop after printing themselves.
    if (depth >= maxDepth && maxDepth >= 0) stream.println("");
    else {

      stream.println("");
      for (byte i = 0; i < nbLinks; i++) {

        if (links[i] == null) continue;
        MIRMetaLink metaLink = metaClass.getLink(i);
        // Only child links are followed, so parents and plain references are listed but not
        // printed in full.
        if (metaLink.getType() != 3) continue;

        if (metaLink.isUnary()) {
          MIRObject ob = (MIRObject)links[i];
          ob.printOn(stream, depth + 1, maxDepth);
        }
        else {

          MIRIterator iter = ((MIRCollection)links[i]).iteratorEx();
          while (iter.hasNext()) {
            MIRObject ob = (MIRObject)iter.next();
            ob.printOn(stream, depth + 1, maxDepth);
          }
        }
      }
    }

    stream.flush();
  }

  /**
   * Callback set for depthTraversal: traverse decides whether to descend into a node, pre_process
   * runs whether or not it descends and its result is passed as the parameter to each child, and
   * post_process runs only after the children were visited.
   */
  public interface MIRTraversalOperation {

    boolean traverse(MIRObject n, Object pre);
    Object pre_process(MIRObject n, Object pre, boolean cont);
    void post_process(MIRObject n, Object pre);
  }

  /**
   * Walks the child tree depth first in link-slot order. No visited set is kept, so an object
   * reached through two child links is visited once for each.
   */
  public void depthTraversal(MIRTraversalOperation op, Object parm) {

    // The decision is taken before pre_process so pre_process can see whether children will
    // follow.
    boolean cont = op.traverse(this, parm);
    Object pre = op.pre_process(this, parm, cont);

    if (cont) {

      MIRMetaClass thisMetaClass = getMetaClass();

      for (byte i = 0; i < links.length; i++) {

        if (links[i] == null) continue;

        MIRMetaLink metaLink = thisMetaClass.getLink(i);
        if (metaLink.getType() != 3) continue;

        if (metaLink.isUnary()) ((MIRObject)links[i]).depthTraversal(op, pre);
        else {

          MIRIterator iter = ((MIRCollection)links[i]).iteratorEx();
          while (iter.hasNext()) {

            MIRObject ob = (MIRObject)iter.next();
            ob.depthTraversal(op, pre);
          }
        }
      }
      // post_process is skipped for nodes where traverse returned false, so it pairs only with
      // nodes whose subtree was walked.
      op.post_process(this, pre);
    }
  }


  /********************************************************

    DOCUMENT VALIDATION INFRASTRUCTURE

  ********************************************************/

  static final Object VALIDATED = Boolean.TRUE;

  /**
   * Per-class check that validate ANDs into its result; here it always succeeds.
   */
  boolean validateClass(int flags, Log log) {

    return true;
  }

  /**
   * Recursive worker for validate(int, Log). The node is marked with VALIDATED before its links
   * are followed, so a cycle back to it stops at the user-data check below instead of recursing
   * forever.
   */
  boolean validate(int flags, short validationUserDataSlot, Log log) {

    boolean valid = validateClass(flags, log);

    if (validationUserDataSlot != -1)
      setUserData(validationUserDataSlot, VALIDATED);

    MIRMetaClass thisMetaClass = getMetaClass();
    byte linkNumber = thisMetaClass.getLinkCount();

    int aggregationCount = 0;

    for (int i = 0; i < linkNumber; i++) {

      // A link is followed only when bit 8 of flags is set (every link) or bit 4 is set and the
      // link is a child link; any other link is just checked for being a set parent link.
      MIRMetaLink metaLink = thisMetaClass.getLink((byte)i);

      // links that are not traversed only count toward the parents
      if ((flags & 8) == 0 &&
          ((flags & 4) == 0 || metaLink.getType() != 3)) {
        if (metaLink.getType() == 2 && getLinkCount(metaLink) > 0) ++aggregationCount;
        continue;
      }

      MIRIterator iter = getLinkIterator(metaLink);

      // A set parent link counts once, whatever the number of objects it holds.
      if (metaLink.getType() == 2 && iter.hasNext()) ++aggregationCount;

      for ( ; iter.hasNext(); ) {

        MIRObject linked = ((MIRObject)iter.next());

        // a link to this...makes a loop.
        if (linked == this) {
          // A link pointing back to its own owner is logged and skipped rather than followed.
          MIRValidation.addError(log, linked,
                                 "valid.LINK_TO_THIS", metaLink.getName());
          valid = false;
          continue;
        }

        // Objects already marked in this walk are not revalidated, but their earlier verdict is
        // not ANDed in again either.
        if (linked.getUserData(validationUserDataSlot) == null)
          valid &= linked.validate(flags, validationUserDataSlot, log);
      }
    }

    // Exactly one set parent link is required. A root with no parent gets NO_AGGREGATION_ASSEMBLY;
    // an object held by two parent links gets TOO_MANY_AGGREGATION_ASSEMBLY.
    if (aggregationCount == 0) {
      MIRValidation.addError(log, this, "valid.NO_AGGREGATION_ASSEMBLY");
      valid = false;
    }
    else if (aggregationCount > 1) {
      MIRValidation.addError(log, this, "valid.TOO_MANY_AGGREGATION_ASSEMBLY");
      valid = false;
    }

    return valid;
  }

  /**
   * Public entry point. Bit 8 is cleared here, so traversal depends on bit 4 alone: without it no
   * link is followed and only this object is checked.
   */
  public boolean validate(int flags, Log log) {

    if ((flags & 8) != 0)
      flags &=  ~8;

    // The slot stays -1 when bit 4 is clear; in that case no link is followed, so the user-data
    // check on linked objects is never reached.
    short validationUserDataSlot = -1;
    if ((flags & 4) != 0)
      validationUserDataSlot = allocateUserDataSlot();

    try {
      return validate(flags, validationUserDataSlot, log);
    }
    catch (MIRValidation.Error e) {
      // A MIRValidation.Error thrown during the walk ends validation with a false result instead
      // of propagating.
      return false;
    }
    finally {
      // Runs on every exit path, so the visit marks are removed from this object's child tree and
      // the arrays trimmed even after an error.
      if (validationUserDataSlot != -1)
        releaseUserDataSlot(validationUserDataSlot, this, true);
    }
  }



  /***************************************************************************

   META CLASS BASED ACCESSORS

  /***************************************************************************/

  /**
   * getElementType returns an unique code that identifies the element type of
   * the current object.
   *
   * @return the element type.
   * @see MIRElementType
   */
  public abstract short getElementType();


  /***************************************************************************

   NAME ATTRIBUTE

  /***************************************************************************/

  protected transient String aName = "";

  /**
   * Renames the object while keeping its parent's sibling collection consistent; null is stored as
   * the empty string.
   */
  public void setName(String n) {

    // The identity test covers two nulls; an equal name is a no-op, so no sibling reinsertion
    // happens.
    if (n == aName || aName.equals(n))
      return;

    String newName;
    if (n == null) newName = "";
    else newName = n;

    MIRMetaLink parentMetaLink = null;
    MIRMetaClass thisMetaClass = getMetaClass();

    byte index;

    // Looks for the first set unary parent slot; index stays at links.length when there is none.
    for (index = 0; index < links.length; index++) {

      if (links[index] != null) {
        parentMetaLink = thisMetaClass.getLink(index);
        if (parentMetaLink.isUnary())
          if (parentMetaLink.getType() == 2) break; // found the parent link
      }
    }

    MIRCollection parentSiblings = null;

    // A loop that ran to the end leaves index at links.length, so parentMetaLink is only used when
    // the parent was actually found.
    if (index < links.length) {
      MIRMetaLink reverse = parentMetaLink.getReverse();

      // Only a many-valued reverse has a sibling collection; this object is taken out while aName
      // still holds the old value and put back after the change.
      if (!reverse.isUnary()) {
        parentSiblings = (MIRCollection)((MIRObject)links[index]).links[reverse.getIndex()];
        parentSiblings.remove(this);
      }
    }

    String oldName = aName;
    aName = newName;

    if (parentSiblings != null) {
      // If the collection refuses the new name, the old name is restored and the object reinserted
      // before throwing, so the parent's collection is left as it was.
      if (!parentSiblings.add(this)) {
        aName = oldName;
        parentSiblings.add(this);
        throw new IllegalArgumentException();
      }
    }
  }

  public String getName() {
    return aName;
  }

  public String getDisplayName() {
    return aName;
  }

  /**
   * Builds a separator-joined path from the topmost ancestor down to this object. For c under b
   * under a, with '/' as separator, withRoot gives "/a/b/c" and without it "a/b/c"; ancestors are
   * collected bottom-up and appended in reverse.
   */
  public String getPath(boolean withRoot) {

    ArrayList<String> pathEntries = new ArrayList<String>();

    MIRObject parent = getParent();
    while (parent != null) {
      pathEntries.add(parent.getName());
      parent = parent.getParent();
    }

    StringBuffer sb;
    if (withRoot) sb = new StringBuffer(java.io.File.separator);
    else sb = new StringBuffer();
    int sz = pathEntries.size();
    while (--sz >= 0) {
      sb.append(pathEntries.get(sz));
      sb.append(java.io.File.separator);
    }
    sb.append(getName());

    return sb.toString();
  }

  /**
   * Same walk, but it stops at the first ancestor whose exact class equals rootClass, excluding
   * it. For c under b under a with a of rootClass, the result is "b/c" or "/b/c"; without a match
   * it equals getPath(withRoot).
   */
  public String getPath(Class rootClass, boolean withRoot) {

    ArrayList<String> pathEntries = new ArrayList<String>();

    MIRObject parent = getParent();
    while (parent != null) {

      if (parent.getClass() == rootClass) break;

      pathEntries.add(parent.getName());
      parent = parent.getParent();
    }

    StringBuffer sb;
    if (withRoot) sb = new StringBuffer(java.io.File.separator);
    else sb = new StringBuffer();
    int sz = pathEntries.size();

    while (--sz >= 0) {
      sb.append(pathEntries.get(sz));
      sb.append(java.io.File.separator);
    }

    sb.append(getName());
    return sb.toString();
  }


  /***************************************************************************

    ID ATTRIBUTE

  /***************************************************************************/

  protected transient long aID = 0;

  /**
   * Changes the persistent ID and keeps the registry in step: the old entry is removed, and the
   * new ID is registered unless it lies below TEMPORARY_OBJECT.
   */
  public final void setID(long i) {

    if (aID == i) return;

    // Only IDs in the registrable range, nonzero and not below TEMPORARY_OBJECT, were ever
    // registered, so only those are removed.
    if (aID >= TEMPORARY_OBJECT && aID != 0) synchronized(objects) {
      objects.remove(new Long(aID));
    }

    // For example -1001 is stored but unregistered, while -1000 and any positive ID go to the
    // registry; registerObject keeps an existing entry for the same ID.
    if (i < TEMPORARY_OBJECT) aID = i;
    else synchronized(objects) {
      aID = i;
      registerObject();
    }
  }

  /**
   * Sets the ID without touching the registry, so the object is not findable by getByID under it.
   */
  public final void setCloneID(long i) {
    aID = i;
  }

  public final long getID() {
    return aID;
  }

  private static java.util.HashMap fileObjects = new java.util.HashMap();
  private static java.util.HashMap placeholders = new java.util.HashMap();

  /**
   * Both maps are static and outlive a read, so entries from an earlier read would otherwise be
   * matched against equal IDs in the next one.
   */
  public static void clearSerializationContainers() {
    fileObjects.clear();
    placeholders.clear();
  }

  private static MIRObject getFileObjectByID(long id) {
    synchronized(fileObjects) {
      return (MIRObject)fileObjects.get(new Long(id));
    }
  }

  private static void addFileObject(MIRObject n, long id) {
    synchronized(fileObjects) {
      fileObjects.put(new Long(id), n);
    }
  }

  private static MIRObject getPlaceHolderByID(long id) {
    synchronized(placeholders) {
      return (MIRObject)placeholders.get(new Long(id));
    }
  }

  private static void addPlaceHolder(MIRObject n, long id) {
    synchronized(placeholders) {
      placeholders.put(new Long(id), n);
    }
  }

  private static void removeFromPlaceholder(long id) {
    synchronized(placeholders) {
      placeholders.remove(new Long(id));
    }
  }


  /***************************************************************************

   OBJECT REGISTRATION MANAGEMENT

  /***************************************************************************/


  private static java.util.HashMap objects = new java.util.HashMap();

  protected transient short aLoaded;
  protected transient boolean aSaved;

  /**
   * ID 0 means no ID and is never registered; the first object registered under an ID keeps the
   * entry. The callers in setID hold the registry lock.
   */
  private final void registerObject() {
    if (aID == 0) return;

    Long id = new Long(aID);
    if (!objects.containsKey(id))
      objects.put(id, this);
  }

  /**
   * Returns null when nothing is registered under the ID.
   */
  public static MIRObject getByID(long id) {
    synchronized(objects) {
      return ((MIRObject)objects.get(new Long(id)));
    }
  }

  /**
   * Drops registry entries whose object has no link left; the iterator's remove is used so the map
   * is changed safely while it is walked.
   */
  public static void garbageCollect() {

    synchronized(objects) {
      java.util.Iterator it = objects.values().iterator();
      while (it.hasNext()) {
        MIRObject o = (MIRObject)it.next();
        if (!o.isReferenced())
          it.remove();
      }
    }
  }

  /**
   * The lock is held across the whole traversal because UnregisterTreeOperation removes entries
   * from the shared registry.
   */
  public static void unregisterTree(MIRObject aRoot) {

    synchronized(objects) {
      aRoot.depthTraversal(new UnregisterTreeOperation(), null);
    }
  }


  /**
   * Removes each visited node's ID from the registry, always descending; it keeps no state of its
   * own.
   */
  private static class UnregisterTreeOperation implements MIRTraversalOperation {

    public UnregisterTreeOperation() {
    }

    public boolean traverse(MIRObject n, Object pre) {
      return true;
    }

    public Object pre_process(MIRObject n, Object pre, boolean cont) {

      objects.remove(new Long(n.getID()));
      return null;
    }

    public void post_process(MIRObject n, Object pre) {

      
    }
  }


  public final void setLoaded(short newAttr) {
    aLoaded = newAttr;
  }

  public final short getLoaded() {
    return aLoaded;
  }

  public final void setSaved(boolean newAttr) {
    aSaved = newAttr;
  }

  public final boolean getSaved() {
    return aSaved;
  }

  /**************************************************************************

   MIRUSERDATA

  /**************************************************************************/

  private static transient BitSet userDataMap;
  /**
   * One past the highest allocated slot index; userDataMap holds which indexes below it are in
   * use.
   */
  private static transient short userDataMapSize;

  /**
   * Per-object slot array, created lazily and grown to the highest slot written; null when nothing
   * was ever stored.
   */
  private transient Object[] userData;

  static {

    userDataMap = new BitSet();
    userDataMapSize = 0;
  }

  /**
   * Stores the same value in one slot on every node of a child tree when passed to depthTraversal.
   */
  public static class SetUserDataOperation implements MIRObject.MIRTraversalOperation {

    short slot;
    Object data;

    public SetUserDataOperation(short s, Object o) {

      slot = s;
      data = o;
    }

    public boolean traverse(MIRObject n, Object pre) {

      return true;
    }

    public Object pre_process(MIRObject n, Object pre, boolean cont) {

      n.setUserData(slot, data);
      return null;
    }

    public void post_process(MIRObject n, Object pre) {

      
    }
  }

  /**
   * Clears one slot on every node of a child tree, optionally trimming each node's array.
   */
  public static class ResetUserDataOperation implements MIRObject.MIRTraversalOperation {

    short slot;
    boolean trim;

    public ResetUserDataOperation(short s, boolean trim) {
      this.slot = s;
      this.trim = trim;
    }

    public boolean traverse(MIRObject n, Object pre) {
      return true;
    }

    public Object pre_process(MIRObject n, Object pre, boolean cont) {

      if (n.userData != null) {

        if (trim) {

          // Elements at or beyond userDataMapSize are treated as unused. For example, with a map
          // size of 3, an array of length 5 and slot 1, element 1 is cleared, elements 2 down to 0
          // are scanned, and if only element 0 is set the array becomes length 1.
          int size = userDataMapSize < n.userData.length ? userDataMapSize : n.userData.length;

          // clear the released slot for this node

          if (slot != -1 && slot < size)
            n.userData[slot] = null;

          // find the last used slot in the node's user data
          for (size--; size >= 0; size--) {
            if (n.userData[size] != null) {
              break;
            }
          }

          // no slot used any more: drop the array
          if (size < 0)
            n.userData = null;

          // otherwise shrink the array down to the last used slot
          else {

            // The copy keeps elements up to the last used one and discards everything after it.
            Object[] newUserData = new Object[size + 1];
            System.arraycopy(n.userData, 0, newUserData, 0, size + 1);
            n.userData = newUserData;
          }
        }
        else {

          // just clear the slot of this node and keep the array as is

          if (slot != -1 && slot < n.userData.length)
            n.userData[slot] = null;
        }
      }

      return null;
    }

    public void post_process(MIRObject n, Object pre) {

      
    }
  }

  /**
   * Allocate a slot for the user data. Each slot is identified by a short
   * which represents an index into an array of Object.
   *
   * @return a short identifying the allocated slot
   */
  public static synchronized short allocateUserDataSlot() {

    // Reuses the lowest free index first: with slots 0 and 2 taken and size 3, slot 1 is returned.
    // When none is free, the next index is taken and the size grows by one.
    short i;
    for (i = 0; i < userDataMapSize; i++)
      if (!userDataMap.get(i)) {
        userDataMap.set(i);
        return i;
      }

    userDataMap.set(userDataMapSize);
    return userDataMapSize++;
  }

  /**
   * Release a slot allocated by allocateUserDataSlot. Starting from node n,
   * the algorithm inspect the complete n's child tree and sets to null the
   * element at position "slot" in each node's userData array. When trim is set,
   * the arrays are also shrunk down to their last used element.
   *
   * @return <code>true</code> if the operation succedded
   * @param slot the position that must be released
   * @param n the node from where we want to erase the user data element
   * @param trim whether the user data arrays must be shrunk
   */
  public static synchronized boolean releaseUserDataSlot(short slot, MIRObject n, boolean trim) {

    // Refuses a slot that was never allocated or was already released.
    if (slot >= userDataMapSize || !userDataMap.get(slot))
      return false;

    // With a null node only the index is freed; nodes keep whatever they stored in it.
    if (n != null) {
    n.depthTraversal(new ResetUserDataOperation(slot, trim), null);
    }

    userDataMap.clear(slot);
    // Shrinks the size past trailing free indexes: with slots 0 and 3 allocated and size 4,
    // releasing 3 brings the size down to 1.
    for ( ; userDataMapSize > 0; userDataMapSize--)
      if (userDataMap.get(userDataMapSize - 1))
        break;

    return true;
  }

  /**
   * The array grows to exactly slot + 1 on demand. Storing null where no element exists yet is a
   * no-op, so clearing never allocates.
   */
  public void setUserData(short slot, Object userData) {

    if (this.userData != null) {

      if (slot >= this.userData.length) {

        if (userData == null)
          return;

        Object[] newUserData = new Object[slot + 1];
        System.arraycopy(this.userData, 0, newUserData, 0, this.userData.length);
        this.userData = newUserData;
      }

      this.userData[slot] = userData;
    }
    else {

      if (userData == null)
        return;

      this.userData = new Object[slot + 1];
      this.userData[slot] = userData;
    }
  }

  /**
   * Returns null for a slot beyond the array or when no array exists.
   */
  public Object getUserData(short index) {

    if (userData != null && index < userData.length)
      return userData[index];
    else
      return null;
  }

  /***************************************************************************

   META CLASS AND META LINK ACCESSORS

  /***************************************************************************/


  transient Object[] links;

  /**
   * This base meta class declares three attributes and no links.
   */
  public static final byte nbAttributes = 3;
  public static final byte nbLinks = 0;

  public static MIRMetaClass staticGetMetaClass() {

    return metaClass;
  }

  /**
   * init sizes the links array from this method's meta class, not from the static field directly.
   */
  public MIRMetaClass getMetaClass() {

    return metaClass;
  }


  /******************************************************************************

   INITIALIZATION

  /******************************************************************************/

  protected static MIRMetaClass metaClass =
    new MIRMetaClass(null, (short) 33, true, nbAttributes, nbLinks);

  static {

    // The ATTR_ constants used here are compile-time constants, so they can be read even though
    // they are declared further down; init() on the meta class runs after all three attributes are
    // created.
    new MIRMetaAttribute(metaClass,
                         MIRObject.ATTR_ELEMENT_TYPE_INDEX,
                         MIRObject.ATTR_ELEMENT_TYPE_ID,
                         "ElementType",
                         true,
                         "java.lang.Short",
                         "MITI.sdk.MIRElementType");
    new MIRMetaAttribute(metaClass,
                         MIRObject.ATTR_NAME_INDEX,
                         MIRObject.ATTR_NAME_ID,
                         "Name",
                         true,
                         "java.lang.String",
                         null);
    new MIRMetaAttribute(metaClass,
                         MIRObject.ATTR_ID_INDEX,
                         MIRObject.ATTR_ID_ID,
                         "ID",
                         true,
                         "java.lang.Long",
                         null);
    metaClass.init();
  }

  /**
   * Must run before any link call; readObject calls it because the constructor is bypassed on
   * deserialization. registerObject does nothing while aID is still 0.
   */
  protected void init() {

    links = new Object[getMetaClass().getLinkCount()];
    registerObject();
  }


  /***************************************************************************

    ELEMENT TYPE ATTRIBUTE

  /***************************************************************************/

  public static final short ATTR_ELEMENT_TYPE_ID = 172;
  public static final byte ATTR_ELEMENT_TYPE_INDEX = 0;
  public static final short ATTR_NAME_ID = 174;
  public static final byte ATTR_NAME_INDEX = 1;
  public static final short ATTR_ID_ID = 173;
  public static final byte ATTR_ID_INDEX = 2;


  private static final long serialVersionUID = 8911830864055040133L;

  /*************************************************************
  ****
  ****
  ****  FILE SERIALIZATION INTERNALS
  ****
  ****
  *************************************************************/

  static final short SERIALIZER_END = -1;

  /**
   * Consecutive codes 0 to 15 written as the type byte after each field ID; their order is the
   * stream format, so reordering or inserting entries changes how existing streams are read.
   */
  static final byte SERTYPE_FALSE = 0;
  static final byte SERTYPE_TRUE = SERTYPE_FALSE + 1;
  static final byte SERTYPE_ZERO = SERTYPE_TRUE + 1;
  static final byte SERTYPE_BYTE = SERTYPE_ZERO + 1;
  static final byte SERTYPE_SHORT = SERTYPE_BYTE + 1;
  static final byte SERTYPE_CHAR = SERTYPE_SHORT + 1;
  static final byte SERTYPE_INT = SERTYPE_CHAR + 1;
  static final byte SERTYPE_LONG = SERTYPE_INT + 1;
  static final byte SERTYPE_FLOAT = SERTYPE_LONG + 1;
  static final byte SERTYPE_DOUBLE = SERTYPE_FLOAT + 1;
  static final byte SERTYPE_NULL = SERTYPE_DOUBLE + 1;
  static final byte SERTYPE_OBJECT = SERTYPE_NULL + 1;
  static final byte SERTYPE_EMPTY_STRING = SERTYPE_OBJECT + 1;
  static final byte SERTYPE_STRING = SERTYPE_EMPTY_STRING + 1;
  static final byte SERTYPE_REGULAR_LINK = SERTYPE_STRING + 1;
  static final byte SERTYPE_PLACEHOLDER_LINK = SERTYPE_REGULAR_LINK + 1;


  /**
   * Both ends must be empty; otherwise nothing changes and false is returned.
   */
  final boolean addUULink(byte index, byte rindex, MIRObject mobject) {

    if (this.links[index] != null || mobject.links[rindex] != null)
      return false;

    mobject.links[rindex] = this;
    this.links[index] = mobject;

    return true;
  }

  /**
   * This object holds the unary end at index and mobject the many end at rindex. The collection is
   * created on first use with the given factory type.
   */
  final boolean addUNLink(byte index, byte rindex, byte linkFactoryType, MIRObject mobject) {

    if (this.links[index] != null)
      return false;

    if (mobject.links[rindex] == null) {
      mobject.links[rindex] = MIRLinkFactory.create(linkFactoryType);
      ((MIRCollection)mobject.links[rindex]).add(this);
    }
    else {

      // A null iterator means the collection refused this object, and the unary end is left unset.
      MIRIterator iter = ((MIRCollection)mobject.links[rindex]).add(this, true);
      if (iter == null)
        return false;
    }

    // The unary end is set only after the collection side succeeded, so a refusal leaves both
    // sides unchanged.
    this.links[index] = mobject;
    return true;
  }

  /**
   * Both ends are many-valued; each collection is created lazily with its own factory type.
   */
  final boolean addNNLink(byte index, byte linkFactoryType, byte rindex, byte rlinkFactoryType, MIRObject mobject) {

    if (this.links[index] == null) {

      // When this end is empty the reverse is added first, so a refusal there returns before
      // anything is created on this side.
      if (mobject.links[rindex] == null) {
        mobject.links[rindex] = MIRLinkFactory.create(rlinkFactoryType);
        ((MIRCollection)mobject.links[rindex]).add(this);
      }
      else {

        MIRIterator iter = ((MIRCollection)mobject.links[rindex]).add(this, true);
        if (iter == null)
          return false;
      }

      this.links[index] = MIRLinkFactory.create(linkFactoryType);
      ((MIRCollection)this.links[index]).add(mobject);
    }
    else {

      // When this end already holds a collection it is added to first; a refusal on the reverse
      // side then removes the entry again through the returned iterator, keeping both ends in
      // step.
      MIRIterator iter = ((MIRCollection)this.links[index]).add(mobject, true);
      if (iter == null)
        return false;

      if (mobject.links[rindex] == null) {
        mobject.links[rindex] = MIRLinkFactory.create(rlinkFactoryType);
        ((MIRCollection)mobject.links[rindex]).add(this);
      }
      else {

        MIRIterator riter = ((MIRCollection)mobject.links[rindex]).add(this, true);
        if (riter == null) {
          ((MIRCollection)this.links[index]).remove(iter);
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Nothing is removed unless this object's slot holds exactly mObject.
   */
  final boolean removeUULink(byte index, byte rIndex, MIRObject mObject) {

    if (this.links[index] != mObject)
      return false;

    mObject.links[rIndex] = null;
    this.links[index] = null;

    return true;
  }

  /**
   * This object holds the many end at index and mObject the unary end at rIndex, which must point
   * back here.
   */
  final boolean removeNULink(byte index, byte rIndex, MIRObject mObject) {

    if (mObject.links[rIndex] != this)
      return false;

    mObject.links[rIndex] = null;
    return ((MIRCollection)this.links[index]).remove(mObject);
  }

  /**
   * The reverse collection is removed from first; when mObject is not found there, false is
   * returned and this side is left as it was.
   */
  final boolean removeNNLink(byte index, byte rIndex, MIRObject mObject) {

    if ((this.links[index] == null) ||
        !((MIRCollection)mObject.links[rIndex]).remove(this))
      return false;

    return ((MIRCollection)this.links[index]).remove(mObject);
  }

  /**
   * Clears the unary back link of every member, then drops this object's collection entirely.
   */
  final void removeAllNULink(byte index, byte rIndex) {

    MIRIterator iter = ((MIRCollection)this.links[index]).iteratorEx();
    while (iter.hasNext())
      ((MIRObject)iter.next()).links[rIndex] = null;

    this.links[index] = null;
  }

  /**
   * Removes this object from every member's collection, then drops its own collection.
   */
  final void removeAllNNLink(byte index, byte rIndex) {

    MIRIterator iter = ((MIRCollection)this.links[index]).iteratorEx();
    while (iter.hasNext()) {

      MIRObject mObject = (MIRObject)iter.next();
      ((MIRCollection)mObject.links[rIndex]).remove(this);
    }

    this.links[index] = null;
  }

  /**
   * Creates an instance through the class's no-argument constructor; null is returned when that
   * reflective call fails, and init() is not called here.
   */
  public static MIRObject newInstance(MIRMetaClass metaClass) {

    MIRObject mObject;
    try {
      mObject = (MIRObject)metaClass.javaClass.newInstance();
    }
    catch (java.lang.InstantiationException e) {
      return null;
    }
    catch (java.lang.IllegalAccessException e) {
      return null;
    }
    return mObject;
  }

  /**
   * Monovalued attributes always count 1; others ask the reflective count method. Exceptions from
   * that method are rethrown unwrapped, and an access failure gives -1.
   */
  public final int getAttributeCount(MIRMetaAttribute metaAttribute) {

    if (metaAttribute.isMonovalued())
      return 1;

    try {
      return ((Integer)metaAttribute.getCountMethod.invoke(this, null)).intValue();
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      throw (RuntimeException)e.getTargetException();
    }
    catch (java.lang.IllegalAccessException e) {
      return -1;
    }
  }

  /**
   * Each short-ID overload here and below resolves the meta attribute or meta link through the
   * meta class and defers to the meta-based method.
   */
  public final int getAttributeCount(short id) {
    return getAttributeCount(getMetaClass().getAttributeByID(id));
  }

  /**
   * Invokes the attribute's add method with the index and value; false when the attribute has no
   * add method.
   */
  public final boolean addAttribute(MIRMetaAttribute metaAttribute, int index,
                                    Object arg) {

    if (metaAttribute.isMonovalued())
      throw new UnsupportedOperationException("addAttribute is not supported on monovalued attributes");

    if (metaAttribute.addMethod == null)
      return false;

    try {

      // unwrap attr args

      if (arg instanceof MIRTypeWrapper)
        arg = ((MIRTypeWrapper)arg).get();

      Object[] args = new Object[2];
      args[0] = new Integer(index);
      args[1] = arg;

      return ((Boolean)metaAttribute.addMethod.invoke(this, args)).booleanValue();
    }
    catch (java.lang.reflect.InvocationTargetException e) {

      throw (RuntimeException)e.getTargetException();
    }
    catch (java.lang.IllegalAccessException e) {
      return false;
    }
  }

  public final boolean addAttribute(short id, int index, Object arg) {

    return addAttribute(getMetaClass().getAttributeByID(id), index, arg);
  }

  public final boolean setAttribute(MIRMetaAttribute metaAttribute, int index,
                                    Object arg) {

    if (metaAttribute.setMethod == null)
      return false;

    try {

      // unwrap attr args

      if (arg instanceof MIRTypeWrapper)
        arg = ((MIRTypeWrapper)arg).get();

      // Monovalued setters take the value alone and success is assumed; multivalued setters take
      // index and value and report their own result.
      if (metaAttribute.isMonovalued()) {

        if (index != 0)
          throw new java.lang.IndexOutOfBoundsException();

        Object[] args = new Object[1];
        args[0] = arg;
        metaAttribute.setMethod.invoke(this, args);

        return true;
      }
      else {

        Object[] args = new Object[2];
        args[0] = new Integer(index);
        args[1] = arg;

        return ((Boolean)metaAttribute.setMethod.invoke(this, args)).booleanValue();
      }
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      throw (RuntimeException)e.getTargetException();
    }
    catch (java.lang.IllegalAccessException e) {
      return false;
    }
  }

  public final boolean setAttribute(short id, int index, Object arg) {

    return setAttribute(getMetaClass().getAttributeByID(id), index, arg);
  }

  /**
   * Reads a value reflectively; with wrap set and a wrapper constructor defined, a non-null result
   * is wrapped as new wrapper(metaAttribute, value). Null results are never wrapped.
   */
  public final Object getAttribute(MIRMetaAttribute metaAttribute, int index,
                                   boolean wrap) {

    try {

      Object[] args;
      if (metaAttribute.isMonovalued()) {

        if (index != 0)
          throw new java.lang.IndexOutOfBoundsException();
        // A null argument array invokes the no-argument getter.
        args = null;
      }
      else {
        args = new Object[1];
        args[0] = new Integer(index);
      }

      Object o = metaAttribute.getMethod.invoke(this, args);

      // wrap attr args

      if (wrap && metaAttribute.wrapperTypeConstructor != null && o != null) {

        Object[] cargs = new Object[2];
        cargs[0] = metaAttribute;
        cargs[1] = o;
        o = metaAttribute.wrapperTypeConstructor.newInstance(cargs);
      }
      return o;
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      throw (RuntimeException)e.getTargetException();
    }
    catch (java.lang.IllegalAccessException e) {
      return null;
    }
    catch (java.lang.InstantiationException e) {
      return null;
    }
  }

  public final Object getAttribute(short id, int index, boolean wrap) {

    return getAttribute(getMetaClass().getAttributeByID(id), index, wrap);
  }

  /**
   * Invokes the remove method at the index and returns the removed value, wrapped under the same
   * rule as getAttribute.
   */
  public final Object removeAttribute(MIRMetaAttribute metaAttribute, int index,
                                      boolean wrap) {

    if (metaAttribute.isMonovalued())
      throw new UnsupportedOperationException("addAttribute is not supported on monovalued attributes");

    try {

      Object[] args = new Object[1]; args[0] = new Integer(index);
      Object o = metaAttribute.removeMethod.invoke(this, args);

      if (wrap && metaAttribute.wrapperTypeConstructor != null && o != null) {

        Object[] cargs = new Object[2];
        cargs[0] = metaAttribute; cargs[1] = o;
        o = metaAttribute.wrapperTypeConstructor.newInstance(cargs);

      }
      return o;
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      throw (RuntimeException)e.getTargetException();
    }
    catch (java.lang.IllegalAccessException e) {
      return null;
    }
    catch (java.lang.InstantiationException e) {
      return null;
    }
  }

  public final Object removeAttribute(short id, int index, boolean wrap) {

    return removeAttribute(getMetaClass().getAttributeByID(id), index, wrap);
  }

  /**
   * Gives a uniform iterator: a monovalued value is wrapped in a singleton iterator, a multivalued
   * attribute uses its own iterator method.
   */
  public final MIRIterator getAttributeIterator(MIRMetaAttribute metaAttribute) {

    try {

      if (metaAttribute.isMonovalued()) {
        Object ob = metaAttribute.getMethod.invoke(this, null);
        return new MIRSingletonIterator(ob, true);
      }

      return (MIRIterator)metaAttribute.getIteratorMethod.invoke(this, null);
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      throw (RuntimeException)e.getTargetException();
    }
    catch (java.lang.IllegalAccessException e) {
      return null;
    }
  }

  public final MIRIterator getAttributeIterator(short id) {
    return getAttributeIterator(getMetaClass().getAttributeByID(id));
  }

  public final Object getAttributeCollection(MIRMetaAttribute metaAttribute) {

    if (metaAttribute.isMonovalued())
      throw new UnsupportedOperationException("getAttributeCollection is not supported on monovalued attributes");

    try {
      return (MIRCollection)metaAttribute.getCollectionMethod.invoke(this, null);
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      throw (RuntimeException)e.getTargetException();
    }
    catch (java.lang.IllegalAccessException e) {
      return null;
    }
  }

  public final Object getAttributeCollection(short id) {
    return getAttributeCollection(getMetaClass().getAttributeByID(id));
  }

  /**
   * Keeps both ends of a link in step by choosing the helper from the arity of the link and of its
   * reverse.
   */
  public final boolean addLink(MIRMetaLink metaLink, MIRObject mObject) {

    byte index = metaLink.getIndex();
    MIRMetaLink reverse = metaLink.getReverse();
    byte rIndex = reverse.getIndex();

    // When this end is many and the reverse unary, the call is turned around so the unary end is
    // the receiver: mObject.addUNLink sets mObject's slot and adds mObject to this object's
    // collection.
    if (metaLink.isUnary()) {

      if (reverse.isUnary())
        return addUULink(index, rIndex, mObject);
      else
        return addUNLink(index, rIndex, reverse.getLinkFactoryType(), mObject);
    }
    else if (reverse.isUnary())
      return mObject.addUNLink(rIndex, index, metaLink.getLinkFactoryType(), this);
    else
      return addNNLink(index, metaLink.getLinkFactoryType(), rIndex, reverse.getLinkFactoryType(), mObject);
  }

  public final boolean addLink(short id, MIRObject mObject) {

    return addLink(getMetaClass().getLinkByID(id), mObject);
  }

  /**
   * An empty slot counts 0, a set unary slot 1, and a collection its size, which may be 0 after
   * removeAllLink.
   */
  public final int getLinkCount(MIRMetaLink metaLink) {

    byte index = metaLink.getIndex();
    if (links[index] == null)
      return 0;
    else if (metaLink.isUnary())
      return 1;
    else
      return ((MIRCollection)links[index]).size();
  }

  public final int getLinkCount(short id) {
    return getLinkCount(getMetaClass().getLinkByID(id));
  }

  /**
   * Unary links compare by identity; collections use their own contains.
   */
  public final boolean containsLink(MIRMetaLink metaLink, MIRObject mObject) {

    byte index = metaLink.getIndex();

    if (links[index] == null)
      return false;
    else if (metaLink.isUnary())
      return links[index] == mObject;
    else
      return ((MIRCollection)links[index]).contains(mObject);
  }

  public final boolean containsLink(short id, MIRObject mObject) {
    return containsLink(getMetaClass().getLinkByID(id), mObject);
  }

  /**
   * Never returns null: empty slots give an empty iterator, collections a read-only one.
   */
  public final MIRIterator getLinkIterator(MIRMetaLink metaLink) {

    byte index = metaLink.getIndex();

    if (links[index] == null)
      return new MIRNullIterator(null);
    else if (metaLink.isUnary())
      return new MIRSingletonIterator(links[index], true);
    else
      return ((MIRCollection)links[index]).readOnlyIterator();
  }

  public final MIRIterator getLinkIterator(short id) {
    return getLinkIterator(getMetaClass().getLinkByID(id));
  }

  /**
   * Mirror of addLink: a unary end pointing to a many end is removed from the many side's
   * perspective, so mObject.removeNULink checks that this object's slot points to mObject.
   */
  public final boolean removeLink(MIRMetaLink metaLink, MIRObject mObject) {

    byte index = metaLink.getIndex();
    MIRMetaLink reverse = metaLink.getReverse();
    byte rIndex = reverse.getIndex();

    if (metaLink.isUnary()) {

      if (reverse.isUnary())
        return removeUULink(index, rIndex, mObject);
      else
        return mObject.removeNULink(rIndex, index, this);
    }
    else if (reverse.isUnary())
      return removeNULink(index, rIndex, mObject);
    else
      return removeNNLink(index, rIndex, mObject);
  }

  public final boolean removeLink(short id, MIRObject mObject) {
    return removeLink(getMetaClass().getLinkByID(id), mObject);
  }

  /**
   * Removes every target of one link on both ends; an empty slot is a no-op.
   */
  public final void removeAllLink(MIRMetaLink metaLink) {

    byte index = metaLink.getIndex();

    if (links[index] == null)
      return;

    MIRMetaLink reverse = metaLink.getReverse();
    byte rIndex = reverse.getIndex();

    // A unary end clears the target's back reference, or removes this object from the target's
    // collection when the reverse is many, then empties its own slot.
    if (metaLink.isUnary()) {

      MIRObject mObject = (MIRObject)links[index];
      if (reverse.isUnary())
        mObject.links[rIndex] = null;
      else
        ((MIRCollection)mObject.links[rIndex]).remove(this);

      links[index] = null;
    }
    else {

      // For a many end the collection is cleared in place rather than dropped, so the slot stays
      // non-null and empty afterwards.
      MIRIterator iter = ((MIRCollection)links[index]).iteratorEx();

      if (reverse.isUnary()) {
        while (iter.hasNext())
          ((MIRObject)iter.next()).links[rIndex] = null;
      }
      else {
        while (iter.hasNext())
          ((MIRCollection)((MIRObject)iter.next()).links[rIndex]).remove(this);
      }

      ((MIRCollection)links[index]).clear();
    }
  }

  public final void removeAllLink(short id) {

    removeAllLink(getMetaClass().getLinkByID(id));
  }

  /**
   * Formats targets as (toString) - "name", joined by commas; an empty slot or collection gives
   * the empty string.
   */
  protected String linkToString(MIRMetaLink metaLink) {

    byte index = metaLink.getIndex();
    String name;

    if (metaLink.isUnary()) {

      if (links[index] != null) {
        name = ((MIRObject)links[index]).getName();
        if (name == null) name = "";
        return "(" + links[index] + ") - \"" + name + "\"";
      }
      else return "";
    }
    else {

      if (links[index] != null && ((MIRCollection)links[index]).size() > 0) {

        StringBuffer s = new StringBuffer(160);
        MIRIterator iter = ((MIRCollection)links[index]).iteratorEx();
        boolean first = true;

        while (iter.hasNext()) {

          MIRObject o = (MIRObject)iter.next();


          if (first) first = false;
          else s.append(", ");

          name = o.getName();
          if (name == null) name = "";

          s.append("(").append(o).append(") - \"").append(name).append("\"");

        }

        return s.toString();
      }
      else return "";
    }
  }


  /***************************************************************************

    UTILITIES


  /***************************************************************************/

  /**
   * getUniqueName returns a name that isn't already used by another element given
   * by the specified iterator. The given name itself is tried first, then the name
   * followed by the optional separator, a counter starting at 1 and the optional
   * extension, increasing the counter until the name is free.
   * @param name String the name if none exist yet
   * @param iter MIRIterator an iterator to all elements whose name is to be tested.
   * @param sep String an optional separator to be automatically added between
   * the name and the index number
   * @param ext String an optional file extension to be automatically added at
   * the end of the name.
   * @return a String naming not already used by other objects as defined by the given
   * iterator.
   */
  public static String getUniqueName(String name, MIRIterator iter, String sep, String ext) {

    // Null separator and extension become empty strings, so they simply vanish from the generated
    // names.
    if (sep == null) sep = "";
    if (ext == null) ext = "";

    int cnt = 1;
    String test = name;
    // setKey positions the iterator on elements with the candidate name, and hasNext means the
    // name is taken. The bare name is tried first without extension: with "T" and "T_1.txt" in
    // use, sep "_" and ext ".txt", the result is "T_2.txt".
    iter.setKey(test, true);
    while (iter.hasNext()) {
      test = name + sep + cnt++ + ext;
      iter.setKey(test, true);
    }
    
    return test;
  }


  /***************************************************************************

    TO/FROM FILE SERIALIZATION MECHANISM

  /***************************************************************************/

  static void writeByte(java.io.ObjectOutputStream out, short field, byte b)
    throws java.io.IOException {

    // Each field is a short field ID, a type byte and a payload; a zero value is written as
    // SERTYPE_ZERO with no payload, so writeByte(out, f, 0) writes only the ID and the type byte.
    out.writeShort(field);
    if (b != 0) {
      out.writeByte(SERTYPE_BYTE);
      out.writeByte(b);
    }
    else
      out.writeByte(SERTYPE_ZERO);
  }

  static void writeShort(java.io.ObjectOutputStream out, short field, short s)
    throws java.io.IOException {

    out.writeShort(field);
    if (s != 0) {
      out.writeByte(SERTYPE_SHORT);
      out.writeShort(s);
    }
    else
      out.writeByte(SERTYPE_ZERO);
  }

  static void writeInt(java.io.ObjectOutputStream out, short field, int i)
    throws java.io.IOException {

    out.writeShort(field);
    if (i != 0) {
      out.writeByte(SERTYPE_INT);
      out.writeInt(i);
    }
    else
      out.writeByte(SERTYPE_ZERO);
  }

  static void writeLong(java.io.ObjectOutputStream out, short field, long l)
    throws java.io.IOException {

    out.writeShort(field);
    if (l != 0) {
      out.writeByte(SERTYPE_LONG);
      out.writeLong(l);
    }
    else
      out.writeByte(SERTYPE_ZERO);
  }

  static void writeString(java.io.ObjectOutputStream out, short field, String s)
    throws java.io.IOException {

    out.writeShort(field);
    // Null and empty strings are both written as SERTYPE_EMPTY_STRING, so a null comes back as the
    // empty string.
    if (s == null || s.length() == 0)
      out.writeByte(SERTYPE_EMPTY_STRING);
    else {
      out.writeByte(SERTYPE_STRING);
      out.writeObject(s);
    }
  }

  final void writeURLink(java.io.ObjectOutputStream out, short field, Object obj)
    throws java.io.IOException {

    // An unset link writes nothing at all, not even its field ID.
    if (obj == null) return;

    out.writeShort(field);
    out.writeByte(SERTYPE_REGULAR_LINK);
    out.writeInt(1); // nb links
    // The target goes through writeObject, so it is serialized in full or written as a back
    // reference to an object already in the stream.
    out.writeObject(obj);
  }

  final void writeUPLink(java.io.ObjectOutputStream out, short field, MIRObject obj)
    throws java.io.IOException {

    // Writes the target's element type and ID instead of the object, so the target is not
    // serialized here and is looked up by ID when read.
    if (obj == null) return;

    out.writeShort(field);
    out.writeByte(SERTYPE_PLACEHOLDER_LINK);
    out.writeInt(1); // nb links
    out.writeShort(obj.getElementType());
    out.writeLong(obj.aID);
  }

  final void writeNRLink(java.io.ObjectOutputStream out, short field, MIRCollection col)
    throws java.io.IOException {

    if (col == null) return;
    int sz = col.size();
    // Empty collections write nothing, like an unset unary link.
    if (sz <= 0) return;

    out.writeShort(field);
    out.writeByte(SERTYPE_REGULAR_LINK);
    out.writeInt(sz); // nb links

    MIRIterator iter = col.iteratorEx();
    while (iter.hasNext()) {
      out.writeObject(iter.next());
    }
  }

  final void writeNPLink(java.io.ObjectOutputStream out, short field, MIRCollection col)
    throws java.io.IOException {

    if (col == null) return;
    int sz = col.size();
    if (sz <= 0) return;

    out.writeShort(field);
    out.writeByte(SERTYPE_PLACEHOLDER_LINK);
    out.writeInt(sz); // nb links

    MIRIterator iter = col.iteratorEx();
    while (iter.hasNext()) {

      MIRObject o = (MIRObject)iter.next();
      out.writeShort(o.getElementType());
      out.writeLong(o.aID);
    }
  }

  /**
   * Widens any numeric type to long; float and double are truncated toward zero. Any other type
   * has its payload consumed by readVoid before ClassCastException is thrown, so the stream stays
   * aligned for the caller to skip the field.
   */
  static long readInteger(java.io.ObjectInputStream in, byte type)
    throws java.io.IOException, ClassNotFoundException {

    switch (type) {

      case SERTYPE_ZERO:
        return 0;

      case SERTYPE_BYTE:
        return in.readByte();

      case SERTYPE_SHORT:
        return in.readShort();

      case SERTYPE_CHAR:
        return in.readChar();

      case SERTYPE_INT:
        return in.readInt();

      case SERTYPE_LONG:
        return in.readLong();

      case SERTYPE_FLOAT:
        return (long)in.readFloat();

      case SERTYPE_DOUBLE:
        return (long)in.readDouble();

      default:
        readVoid(in, type);
        throw new ClassCastException("The current MIR field type is incompatible with that of the serialized file.");
    }
  }

  /**
   * Same rule as readInteger, widening to double.
   */
  static double readReal(java.io.ObjectInputStream in, byte type)
    throws java.io.IOException, ClassNotFoundException {

    switch (type) {

      case SERTYPE_ZERO:
        return 0;

      case SERTYPE_BYTE:
        return in.readByte();

      case SERTYPE_SHORT:
        return in.readShort();

      case SERTYPE_CHAR:
        return in.readChar();

      case SERTYPE_INT:
        return in.readInt();

      case SERTYPE_LONG:
        return (double)in.readLong();

      case SERTYPE_FLOAT:
        return (double)in.readFloat();

      case SERTYPE_DOUBLE:
        return in.readDouble();

      default:
        readVoid(in, type);
        throw new ClassCastException("The current MIR field type is incompatible with that of the serialized file.");
    }
  }

  static String readString(java.io.ObjectInputStream in, byte type)
    throws java.io.IOException, ClassNotFoundException {

    switch (type) {

      case SERTYPE_NULL:
        return null;

      case SERTYPE_EMPTY_STRING:
        return "";

      case SERTYPE_STRING:
        return (String)in.readObject();

      // SERTYPE_OBJECT is accepted as a string field too; a non-String object there ends in
      // ClassCastException after it has been read.
      case SERTYPE_OBJECT:
        return (String)in.readObject();

      default:
        readVoid(in, type);
        throw new ClassCastException("The current MIR field type is incompatible with that of the serialized file.");
    }
  }


  /**
   * Reads one unary-unary link field. For a regular link only the first object is linked and the
   * rest are read and dropped; the result of addUULink is not checked, so an already-set slot
   * keeps its old target.
   */
  final void readUULink(java.io.ObjectInputStream in, byte type, byte index, byte rIndex)
    throws java.io.IOException, ClassNotFoundException {

    int cnt;
    MIRObject mObject;

    switch (type) {

      case SERTYPE_REGULAR_LINK:

        cnt = in.readInt(); // nb links

        mObject = (MIRObject)in.readObject();
        addUULink(index, rIndex, mObject);

        // only the first link is kept
        for (int i = 1; i < cnt; i++) {

          in.readObject();
        }
        break;

      case SERTYPE_PLACEHOLDER_LINK:

        cnt = in.readInt(); // nb links
        short elementType = in.readShort();
        long id = in.readLong();
        // Lookup order: the per-file map for MIRInStreamNoID streams or the registry otherwise,
        // then the placeholder map, then a new placeholder of the recorded element type, stored
        // under the ID so later links to the same ID share it.
        if (in instanceof MIRInStreamNoID) mObject = getFileObjectByID(id);
        else mObject = getByID(id);
        if (mObject == null) {

          mObject = getPlaceHolderByID(id);
          if (mObject == null) {
            mObject = MIRAllClasses.createMIRObject(elementType);
            addPlaceHolder(mObject, id);
          }
        }

        if (mObject != null)
          addUULink(index, rIndex, mObject);
        else
          throw new java.io.IOException("Could not find a MIR object for this placeholder");

        // Remaining placeholder entries are read only to keep the stream aligned.
        for (int i = 1; i < cnt; i++) {

          in.readShort();
          id = in.readLong();
        }
        break;

      // A type byte that is not a link has its payload skipped and the field ignored.
      default:
        readVoid(in, type);
        break;
    }
  }

  /**
   * Same as readUULink, with this object holding the unary end and the target a many end built
   * with rTypeFactory.
   */
  final void readUNLink(java.io.ObjectInputStream in, byte type, byte index, byte rIndex, byte rTypeFactory)
    throws java.io.IOException, ClassNotFoundException {

    int cnt;
    MIRObject mObject;

    switch (type) {

      case SERTYPE_REGULAR_LINK:

        cnt = in.readInt(); // nb links

        mObject = (MIRObject)in.readObject();
        addUNLink(index, rIndex, rTypeFactory, mObject);

        // only the first link is kept
        for (int i = 1; i < cnt; i++) {

          in.readObject();
        }
        break;

      case SERTYPE_PLACEHOLDER_LINK:

        cnt = in.readInt(); // nb links
        short elementType = in.readShort();
        long id = in.readLong();
        if (in instanceof MIRInStreamNoID) mObject = getFileObjectByID(id);
        else mObject = getByID(id);
        if (mObject == null) {

          mObject = getPlaceHolderByID(id);
          if (mObject == null) {
            mObject = MIRAllClasses.createMIRObject(elementType);
            addPlaceHolder(mObject, id);
          }
        }

        if (mObject != null)
          addUNLink(index, rIndex, rTypeFactory, mObject);
        else
          throw new java.io.IOException("Could not find a MIR object for this placeholder");

        for (int i = 1; i < cnt; i++) {

          in.readShort();
          id = in.readLong();
        }
        break;

      default:
        readVoid(in, type);
        break;
    }
  }

  /**
   * This object holds the many end: the slot named rIndex is this object's collection and index is
   * each target's unary slot. Every entry is linked, unlike the unary readers, by calling
   * addUNLink on the target.
   */
  final void readNULink(java.io.ObjectInputStream in, byte type, byte rIndex, byte typeFactory, byte index)
    throws java.io.IOException, ClassNotFoundException {

    int cnt;
    MIRObject mObject;

    switch (type) {

      case SERTYPE_REGULAR_LINK:

        cnt = in.readInt(); // nb links
        for (int i = 0; i < cnt; i++) {

          mObject = (MIRObject)in.readObject();
          mObject.addUNLink(index, rIndex, typeFactory, this);
        }
        break;

      case SERTYPE_PLACEHOLDER_LINK:

        cnt = in.readInt(); // nb links
        for (int i = 0; i < cnt; i++) {

          short elementType = in.readShort();
          long id = in.readLong();
          if (in instanceof MIRInStreamNoID) mObject = getFileObjectByID(id);
          else mObject = getByID(id);
          if (mObject == null) {

            mObject = getPlaceHolderByID(id);
            if (mObject == null) {
              mObject = MIRAllClasses.createMIRObject(elementType);
              addPlaceHolder(mObject, id);
            }
          }

          if (mObject != null)
            mObject.addUNLink(index, rIndex, typeFactory, this);
          else
            throw new java.io.IOException("Could not find a MIR object for this placeholder");
        }
        break;

      default:
        readVoid(in, type);
        break;
    }
  }

  /**
   * Reads a many-many link field, linking every entry through addNNLink; entries the collections
   * refuse are silently left out.
   */
  final void readNNLink(java.io.ObjectInputStream in, byte type, byte index, byte typeFactory, byte rIndex, byte rTypeFactory)
    throws java.io.IOException, ClassNotFoundException {

    int cnt;
    MIRObject mObject;

    switch (type) {

      case SERTYPE_REGULAR_LINK:

        cnt = in.readInt(); // nb links
        for (int i = 0; i < cnt; i++) {

          mObject = (MIRObject)in.readObject();
          addNNLink(index, typeFactory, rIndex, rTypeFactory, mObject);
        }
        break;

      case SERTYPE_PLACEHOLDER_LINK:

        cnt = in.readInt(); // nb links
        for (int i = 0; i < cnt; i++) {

          short elementType = in.readShort();
          long id = in.readLong();
          if (in instanceof MIRInStreamNoID) mObject = getFileObjectByID(id);
          else mObject = getByID(id);
          if (mObject == null) {

            mObject = getPlaceHolderByID(id);
            if (mObject == null) {
              mObject = MIRAllClasses.createMIRObject(elementType);
              addPlaceHolder(mObject, id);
            }
          }

          if (mObject != null)
            addNNLink(index, typeFactory, rIndex, rTypeFactory, mObject);
          else
            throw new java.io.IOException("Could not find a MIR object for this placeholder");
        }
        break;

      default:
        readVoid(in, type);
        break;
    }
  }

  /**
   * Consumes the payload of any known type without using it, so unknown fields can be skipped. An
   * unknown type byte throws IOException, because its payload size cannot be known.
   */
  static void readVoid(java.io.ObjectInputStream in, byte type)
    throws java.io.IOException, ClassNotFoundException {

    int cnt;
    switch (type) {

      case SERTYPE_FALSE:
      case SERTYPE_TRUE:
      case SERTYPE_ZERO:
      case SERTYPE_NULL:
      case SERTYPE_EMPTY_STRING:
        break;
      case SERTYPE_BYTE:
        in.readByte();
        break;
      case SERTYPE_SHORT:
        in.readShort();
        break;
      case SERTYPE_CHAR:
        in.readChar();
        break;
      case SERTYPE_INT:
        in.readInt();
        break;
      case SERTYPE_LONG:
        in.readLong();
        break;
      case SERTYPE_FLOAT:
        in.readFloat();
        break;
      case SERTYPE_DOUBLE:
        in.readDouble();
        break;
      case SERTYPE_OBJECT:
      case SERTYPE_STRING:
        in.readObject();
        break;
      case SERTYPE_REGULAR_LINK:
        cnt = in.readInt(); // nb links
        for (int i = 0; i < cnt; i++) {
          in.readObject();
        }
        break;
      case SERTYPE_PLACEHOLDER_LINK:
        cnt = in.readInt(); // nb links
        for (int i = 0; i < cnt; i++) {
          in.readShort();
          in.readLong();
        }
        break;

      default:
        throw new java.io.IOException("Unknown type of MIR field found (" + type + ")");
    }
  }

  /**
   * Stores only the name and, when nonzero and the stream is not a MIROutStreamNoID, the ID,
   * followed by SERIALIZER_END; links are not written here.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {

    writeString(out, MIRObject.ATTR_NAME_ID, getName());

    if (aID != 0 && !(out instanceof MIROutStreamNoID))
      writeLong(out, MIRObject.ATTR_ID_ID, aID);

    // this keyword denotes the end of the serialization for us
    out.writeShort(SERIALIZER_END);
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {

    byte valueType;
    // Transient fields come back as Java defaults, so the name is reset from null before any field
    // is read.
    aName="";

    // init() allocates the link slots before any field or link is read; aID is still 0, so nothing
    // is registered yet.
    init();

    uuid = UUID_COUNTER++;

    // this keyword denotes the end of the serialization for us
    short id = in.readShort();
    // Fields are read as ID and type pairs until SERIALIZER_END; unknown field IDs have their
    // payload skipped, so streams with extra fields still load.
    while (id != SERIALIZER_END) {

      valueType = in.readByte();

      try {

        switch (id) {


          case MIRObject.ATTR_NAME_ID:
            // An empty-string field leaves aName at the empty string set above.
            if (valueType == SERTYPE_EMPTY_STRING)
              break;
            aName = readString(in, valueType);

            break;

          case MIRObject.ATTR_ID_ID:
            // A zero ID is written as SERTYPE_ZERO without payload, and the object is left without
            // an ID.
            if (valueType == SERTYPE_ZERO)
              break;
            try {
              long l = readInteger(in, valueType);
              // A placeholder created earlier for this ID, by a link read before this object, is
              // handed to resolvePlaceholder.
              MIRObject ghost = getPlaceHolderByID(l);
              if (ghost != null) resolvePlaceholder(ghost);

              // Normal streams register the ID and replace the placeholder entry with this object
              // so later links find the real one; MIRInStreamNoID streams record it only in the
              // per-file map and leave aID at 0.
              if (!(in instanceof MIRInStreamNoID)) {
                setID(l); // this update the aID and register the object
                addPlaceHolder(this, l);
              }
              else addFileObject(this, l);
            }
            catch (RuntimeException ex) {
              // A ClassCastException from readInteger lands here; its payload is already consumed,
              // so the ID field is just skipped.
              break;
            }
            break;

          default:
            readVoid(in, valueType);
            break;
        }
      }
      catch (java.lang.ClassCastException cex) {
        // fields of an incompatible type are skipped
      }

      // read the next field id
      id = in.readShort();

    } // while
  }

  /**
   * Serialization hook that can replace the freshly read object. When the registry already holds a
   * different object under the same ID, that object is returned, so the object registered first is
   * the one callers get.
   */
  final MIRObject readResolve()
    throws java.io.ObjectStreamException {

    // Objects without an ID, or with one at or below TEMPORARY_OBJECT, are kept as read.
    if (getID() == 0 || getID() <= TEMPORARY_OBJECT)
      return this;

    if ((MIRObject)objects.get(new Long(getID())) != this)
      return (MIRObject)objects.get(new Long(getID()));

    return this;
  }

  /**
   * Called by readObject with the placeholder built for this object's ID; does nothing here.
   */
  public void resolvePlaceholder(MIRObject resolving) {
  }

}
