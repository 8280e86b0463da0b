/*
 * Keeps elements in a red-black tree ordered by compare, which by default compares hashCode
 * values, and allows equal elements when they are added without the uniqueness check. Every leaf
 * is one shared black null node, stored as the left child of the leftmost node first, so
 * getNullNode() depends on addNode, removeNode and clear keeping first current. Insertion and
 * removal hang a temporary node above the root while rebalancing, so _rotate can replace the root;
 * afterwards the root's parent and the null node's parent are set back to null, which nextNode and
 * previousNode rely on to stop climbing. The nested Iterator walks in order with nextNode and
 * previousNode, or only over elements matching a key with findFirstNode and findNextNode; it
 * resolves neighbours lazily and checks its modCount against the tree's. Serialization writes the
 * size and then the elements in order, and reading rebuilds the tree by reinserting them.
 */
package MITI.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Null elements are never stored: addNode returns null for them, so add reports false.
 */
public abstract class MIRTree extends AbstractSet implements MIRCollection
{
  // Red-Black tree implementation.
  static final int SDEBUG = 0;
  /**
   * isRed defaults to false, so every new Node is black until set, including the shared null node
   * and the iterator markers.
   */
  protected static class Node implements Cloneable
    {
    boolean isRed   = false;
    Node    parent  = null;
    Node    left    = null;
    Node    right   = null;
    Object  data    = null;

    // Deep-copy the subtree, mapping nullNode onto nullCopy.
    public Node clone(Node nullNode, Node nullCopy)
      {
      if (this == nullNode)
        return nullCopy; // We only want a single instance of nullNode!
      Node copy       = new Node();
      copy.isRed      = isRed;
      // A child equal to nullNode comes back as nullCopy, so all leaves in the copy share one null
      // node; data references are shared with the original rather than copied.
      copy.left       = left.clone(nullNode, nullCopy);
      copy.left.parent= copy;
      copy.right      = right.clone(nullNode, nullCopy);
      copy.right.parent=copy;
      copy.data       = data;
      return copy;
      }
    
    protected final void checkInvariant(MIRTree tree)
      {
      }

    private static StringBuffer _dumpPrefix = new StringBuffer(80);
    private final void _dump(PrintStream stream, MIRTree tree)
      {
      }
    private final void _dump(PrintStream stream,String prefix, MIRTree tree)
      {
      _dumpPrefix.setLength(0);
      _dumpPrefix.append(prefix);
      _dump(stream,tree);
      }
    }

  protected final void checkInvariant()
    {
    }
  protected final void _dump(PrintStream stream)
    {
    }


  /**
   * An empty tree is a single node acting as the null node: first and root point to it, and its
   * own left and right point back to it, so getNullNode(), which reads first.left, returns it.
   */
  public MIRTree()
    {
    first = root = new Node();
    first.left = first;
    first.right= first;
    }

  public MIRTree (Collection c)
    {
    this ();
    addAll (c);
    }
  /**
   * The structure is copied directly only when c is an instance of this object's runtime class;
   * otherwise the elements are reinserted one by one through addAll.
   */
  public MIRTree (final MIRTree c)
    {
    this ();
    if (! getClass().isInstance(c))
      {
      addAll (c);
      return;
      }
    // A fresh null node replaces the one made by this(), and c's null node is mapped onto it
    // during cloning, so the copy shares no nodes with c.
    Node    nullNode      = new Node();
    first                 = nullNode;
    first.left            = first;
    first.right           = first;
    size                  = c.size;
    // If c is empty, its root is its null node, which clone maps to nullNode, so root and first
    // both stay on nullNode and the loop below does not run.
    root                  = c.root.clone(c.getNullNode(), nullNode);
    
    // Need to set up 'first', so walk to the left-most node in the tree.
    for ( Node node=root; node != nullNode;  node=node.left)
      first = node;
    }

  /**
   * Uniqueness is enforced here, so the result is false for null data or when an element comparing
   * equal is already present.
   */
  public boolean add(Object data)
    {
    return addNode(data,true) != null;
    }
    
  public void clear()
    {
    modCount++;
    size        = 0;
    // The current null node is reused, so getNullNode() still returns it once first is reset to
    // it.
    root        = first = getNullNode();
    }
  
  public boolean contains(Object data)
    {
    return getNode(data) != null;
    }

  public java.util.Iterator iterator()
    {
    return new Iterator(this);
    }

  public MIRIterator iteratorEx()
    {
    return new Iterator(this);
    }

  public MIRIterator readOnlyIterator()
    {
    return new ReadOnlyIterator(this);
    }

  /**
   * Removes the first element in order that compares equal to data, and returns false if there is
   * none.
   */
  public boolean remove(Object data)
    {
    Node temp = getNode(data);
    if (temp == null) return false;
    return removeNode(temp) != null;
    }

  public int size()
    {
    return size;
    }

  // MIRCollection
  public MIRIterator add(Object data,boolean unique)
    {
    // Returns null for null data or a clash; otherwise it returns an iterator whose current
    // element is the new node, with both neighbours resolved on demand.
    Node added = addNode(data, unique);
    if (added == null) return null;
    return new Iterator(this,added);
    }
  /**
   * A null key returns the smallest element, or null when the tree is empty; any other key returns
   * the first element in order whose compareToKey against key is zero.
   */
  public Object get(Object key)
    {
    if (key == null)
       return size == 0 ? null :
                               first.data;
    Node node = findFirstNode(key);
    if (node == null) return null;
    return node.data;
    }
  /**
   * The returned iterator visits only the run of elements matching key, starting at findFirstNode.
   */
  public MIRIterator iterator(Object key,boolean empty)
    {
    return new Iterator(this,key);
    }
  public Object remove(MIRIterator ii)
    {
    // Remove the current item of the iterator.  Return the old value
    // of the item removed or null if nothing to be removed.
    if (ii == null || !(((Iterator)ii).tree == this))
      return null;
    // getNode throws IllegalStateException when the iterator is before the start, after the end,
    // or on an element it has already removed.
    Node lastNode = ((Iterator)ii).getNode();
    if (modCount != ((Iterator)ii).modCount)    throw new ConcurrentModificationException();
    return removeNode(lastNode);
    }
  /**
   * The order is by hashCode alone: elements with hashes 3 and 7 give -1, so the one with hash 3
   * sorts first, and distinct objects with equal hashes compare as 0.
   */
  public int compare(Object item1, Object item2)
    {
    return item1.hashCode() < item2.hashCode() ? -1 :
           item1.hashCode() == item2.hashCode() ? 0 : 1;
    }
  /**
   * The same ordering, between an element and a lookup key; key may be any object, since only its
   * hashCode is read.
   */
  public int compareToKey(Object item,Object key)
    {
    return item.hashCode() < key.hashCode()  ? -1 :
           item.hashCode() == key.hashCode() ? 0  : 1;
    }
  
  /**
   * The cursor rests on an element (current) and caches its neighbours; FIRST and LAST mark
   * positions before the first element and after the last.
   */
  protected static class Iterator implements MIRIterator
    {
    // Maintain distinction between unknown iterator state and end-of-list.
    protected static final   Node  UNKNOWN;
    protected static final   Node  NONE;
    protected static final   Node  FIRST;
    protected static final   Node  LAST;
    static
      {
      // The markers are compared only by identity.
      UNKNOWN = new Node();
      NONE    = null;
      FIRST   = new Node();
      LAST    = new Node();
      }
  
    protected MIRTree tree;
    /**
     * A snapshot of tree.modCount; any mismatch makes the next checked access throw
     * ConcurrentModificationException.
     */
    protected int     modCount;
    protected Object  key;
    
    protected Node     previous;
    protected Node     current;
    protected Node     next;
  
    /**
     * Starts before the first element with next unresolved, so the first hasNext() picks
     * tree.first.
     */
    protected Iterator(MIRTree tree) 
      {this.tree=tree
      ;modCount=tree.modCount
      ;key=null
      ;previous=NONE
      ;current=FIRST
      ;next=UNKNOWN;}
    protected Iterator(MIRTree tree,Object key) 
      {this.tree=tree
      ;this.modCount=tree.modCount
      ;this.key=key
      ;previous=NONE
      ;current=FIRST
      ;next=UNKNOWN;}
    /**
     * Places the cursor on node itself, so get() works at once and both neighbours are found on
     * demand.
     */
    protected Iterator(MIRTree tree,Node node) 
      {this.tree=tree
      ;this.modCount=tree.modCount
      ;key=null
      ;previous=UNKNOWN
      ;current=node
      ;next=UNKNOWN;}
    public Iterator(Iterator iterator)
      {
      tree = iterator.tree;       modCount = iterator.modCount;
      key = iterator.key;         
      current = iterator.current; next     = iterator.next;     
      previous= iterator.previous;
      }
    public Object             clone()
      {return new Iterator(this);}
    protected void  checkInvariant()
      {
      }
    public boolean hasNext()
      {
      // next is computed once and then cached until the cursor moves.
      if (next == UNKNOWN)
        {
        if (modCount != tree.modCount) 
          throw new ConcurrentModificationException();
   
        // Before the start, the next element is the first element, or the first one matching key.
        if (current == FIRST) 
          {
          if (tree.size > 0) 
            next = key!=null?
                   tree.findFirstNode(key) :
                   tree.first;
          else
            next = NONE;
          }
        else if (current == LAST) 
          next = NONE;
        else
          next = key != null ?
                 tree.findNextNode(current,key) :
                 tree.nextNode(current);
        }
      return next != NONE;
      }
    public Object             next()
      {
      if (modCount != tree.modCount) 
        throw new ConcurrentModificationException();
      if (next == UNKNOWN && !hasNext()) 
        throw new NoSuchElementException();
      // previous is reset rather than set to the old current, so the cursor sits on elements, not
      // between them: with A, B, C, the calls next, next, previous return A, B, A.
      previous  = UNKNOWN;
      current = next;
      next    = UNKNOWN;
      return current.data;
      }
    public void               remove()
      { 
      // Only an element can be removed; after a removal current is NONE, so a second remove()
      // throws.
      if (current == NONE || current == FIRST || current == LAST) 
        throw new IllegalStateException();
      if (modCount != tree.modCount) 
        throw new ConcurrentModificationException();
      else
        {
        // Both neighbours are resolved and cached while current's links still describe its place
        // in the tree, and the iteration then continues from these cached nodes.
        hasNext();
        hasPrevious();
        tree.removeNode(current);
        // removeNode raised the tree's modCount by one; matching it keeps this iterator valid,
        // while other open iterators will throw.
        this     .modCount++;
        current = NONE;
        }
      }
    public void               add(Object data)
      {throw new UnsupportedOperationException();}  
    public boolean            hasPrevious()
      {
      if (previous == UNKNOWN) 
        {
        if (modCount != tree.modCount) 
          throw new ConcurrentModificationException();
          
        // After the end, the previous element is the last element, or the last one matching key.
        if (current == LAST) 
          {
          if (tree.size > 0) 
            previous = key!=null ? tree.findLastNode(key) : 
                                   tree.lastNode();
          else
            previous = NONE;
          }
        else if (current == FIRST) 
           previous = NONE;
        else
          previous = key != null ?
                   tree.findPreviousNode(current,key) :
                   tree.previousNode(current);
        }
      return previous != NONE;
      }
    public int                nextIndex()
      {
      // nextIndex and previousIndex each cost a linear walk through getNodeIndex.
      if (next == UNKNOWN && !hasNext()) 
        throw new NoSuchElementException();
      return tree.getNodeIndex(next);
      }
    public Object             previous()
      {
      if (modCount != tree.modCount) 
        throw new ConcurrentModificationException();
      if (previous == UNKNOWN && !hasPrevious()) 
        throw new NoSuchElementException();
      // Mirror of next(): the old current becomes the cached next.
      next = current;
      current = previous;
      previous = UNKNOWN;
      return current.data;
      }
    public int                previousIndex()
      {
      if (previous == UNKNOWN && !hasPrevious()) 
        throw new NoSuchElementException();
      return tree.getNodeIndex(previous);
      }
    public void               set(Object data)
      {throw new UnsupportedOperationException();}
    public Object             get()
      {
      if (modCount != tree.modCount) 
        throw new ConcurrentModificationException();
      if (current == FIRST || current == NONE || current == LAST)
        throw new IllegalStateException();
      return current.data; 
      }
    /**
     * Repoints at clt, or keeps the current tree when clt is null, and restarts; fromStart places
     * the cursor before the first element, otherwise after the last, with next fixed at NONE so
     * only backward steps return elements.
     */
    public void               moveTo(MIRCollection clt,Object key,
                                     boolean fromStart)
      {
      if (clt != null) 
        tree = (MIRTree)clt;
      this.modCount=tree.modCount;
      this.key     =key;
      if (fromStart)
        {previous=NONE  ;current=FIRST;next=UNKNOWN;}
      else
        {previous=UNKNOWN;current=LAST ;next=NONE   ;}
      }
    public final Object       getKey()
      {return key;}
    /**
     * Changes the filter key and restarts from the beginning with a fresh modCount snapshot.
     */
    public void               setKey(Object key,boolean asc)
      {
      this.key     = key;
      previous=NONE  ;current=FIRST;next=UNKNOWN;
      modCount = tree.modCount;
      }
    protected Node     getNode()
      {
      if (current == FIRST || current == NONE || current == LAST)
        throw new IllegalStateException();
      return current; 
      }
    }
    
  /**
   * Traverses like Iterator, but add and remove through the iterator throw
   * UnsupportedOperationException.
   */
  protected static class ReadOnlyIterator extends Iterator
    {
    protected ReadOnlyIterator(MIRTree tree) 
      {super(tree);}
    protected ReadOnlyIterator(MIRTree tree,Object key) 
      {super(tree,key);}
    protected ReadOnlyIterator(MIRTree tree,Node node) 
      {super(tree,node);}
    public ReadOnlyIterator(Iterator iterator)
      {super(iterator);}
    public Object             clone()
      {return new ReadOnlyIterator(this);}
    public void               add(Object data)
      {throw new UnsupportedOperationException();}  
    public void               remove()
      {throw new UnsupportedOperationException();}  
    }
    
  /**
   * size and modCount are transient; readObject rebuilds them by reinserting the elements.
   */
  protected transient int  size   = 0;
  /**
   * Incremented by every addNode, removeNode and clear call; iterators compare their snapshot
   * against it.
   */
  protected transient int  modCount  = 0;
  /**
   * The leftmost element, or the null node when the tree is empty; its left child is the shared
   * null node.
   */
  protected transient Node   first;
  /**
   * The top node, or the null node when the tree is empty; its parent is kept null between
   * operations.
   */
  protected transient Node   root;
  private static final long serialVersionUID = 2631240379311989602L;

  // The shared null (leaf) node is kept as the left child of the first node.
  protected final Node getNullNode()
    {return first.left;}

  /**
   * Requires node to be from's parent and to to be a child of from. Example: if from is node's
   * left child and to is from's left child, to's right subtree becomes from's left, from becomes
   * to's right child, and to takes from's slot under node. node must not be null, so callers hang
   * a temporary node above the root, and the parent writes here can reach the shared null node.
   */
  private final Node _rotate(Node node,Node from,Node to)
    {
    // Rotate 'to' node into 'from' node's position as a child of node.
    if (from.left == to)  { from.left = to.right;   to.right.parent =from;
                            to.right  = from;                            }
    else                  { from.right= to.left;    to.left .parent =from;
                            to.left   = from;                            }
    from.parent  = to;
    if (node.left == from) node.left  = to;
    else                   node.right = to;
      to.parent  = node;
    return  to;
    }
  /**
   * Rebalances after a red node is placed under a red parent; grand exists because a red parent is
   * never the black root.
   */
  private final void _addFixup      (Node node,Node parent)
    {
    RBADCheck: while (node != root && parent.isRed)
      {
      Node  grand  = parent.parent,
            uncle,
            greatGrand;
      // The null node is black, so a missing uncle takes the rotation branch.
      if (grand.left == parent)   uncle = grand.right;
      else                        uncle = grand.left ;
      if (uncle.isRed)
        {
        // Uncle is red - recolor parent, uncle and grandparent instead of rotation
        parent.isRed  = false;
        uncle .isRed  = false;
        grand .isRed  = true;
        node   = grand;
        parent = node.parent;
        continue RBADCheck;
        }
      // Uncle is black - do single or double rotation
      greatGrand = grand.parent;
      // Zig-zag case, for example grand.left is parent but node is parent.right: one rotation
      // first turns node into the parent of a straight line.
      if ((grand.left == parent) != (parent.left == node))
        {
        _rotate(grand,parent,node);
        parent = node;
        }
      parent.isRed  = false;
      grand .isRed  = true;
      // greatGrand may be the temporary node above the root, which lets parent become the new
      // root.
      _rotate(greatGrand,grand,parent);
      return;
      }
    }
  /**
   * Restores the black count after a black node was spliced out, starting at child, which may be
   * the null node whose parent removeNode has just set.
   */
  private final void _removeFixup      (Node sentinel,Node child)
    {
    // 'sentinel' sits above the root; stop once child is the root.
    RBDRCheck: while (child != sentinel.right && (!child.isRed))
      {
      Node parent = child.parent,
           sibling;
      if (child == parent.left)
        {
        sibling = parent.right;
        // Red sibling: rotate it above parent so the new sibling is black
        if (sibling.isRed)
            { 
            sibling .isRed  = false; 
            parent  .isRed  = true;
            _rotate(parent.parent, parent, sibling);
            sibling = parent.right;
            }
        // Both children of sibling black: recolor and move up
        if ((!sibling.left .isRed) &&
            (!sibling.right.isRed))
          {
          sibling .isRed  = true;
          child   = parent;
          continue RBDRCheck;
          }
        // Far child black: rotate the near child above sibling
        if (!sibling.right.isRed)
          { 
          sibling .left.isRed  = false; 
          sibling       .isRed = true;
          _rotate(parent,sibling,sibling.left);
          sibling = parent.right;
          }
        // Rotate sibling into parent's place
        sibling       .isRed = parent.isRed;
        parent        .isRed = false;
        sibling.right .isRed = false;
        _rotate(parent.parent,parent,sibling);
        break RBDRCheck;
        }
      else
        {
        // Mirror image of the above
        sibling = parent.left;
        if (sibling.isRed)
          { 
          sibling .isRed  = false; 
          parent  .isRed  = true;
          _rotate(parent.parent, parent, sibling );
          sibling = parent.left;
          }
        if ((!sibling.left .isRed) &&
            (!sibling.right.isRed))
          {
          sibling .isRed  = true;
          child   = parent;
          continue RBDRCheck;
          }
        if (!sibling.left.isRed)
          { 
          sibling.right       .isRed = false; 
          sibling             .isRed = true;
          _rotate(parent,sibling,sibling.right);
          sibling = parent.left;
          }
        sibling       .isRed  = parent.isRed;
        parent        .isRed  = false;
        sibling .left .isRed  = false;
        _rotate(parent.parent,parent,sibling);
        break RBDRCheck;
        }
      }
    // A red child absorbs the missing black, and the root must be black, so the node reached is
    // made black either way.
    child.isRed  = false;
    }

  /**
   * Returns the new node, or null for null data, or for an equal element when enforceUnique is
   * true.
   */
  protected final Node  addNode(Object data,boolean enforceUnique)
    {
    // Incremented before the checks, so even a rejected insertion causes open iterators to throw.
    modCount++;
    if (data == null) return null;
    if (root == this.getNullNode())
      {
      root            = new Node();
      root    .isRed  = false;
      root    .parent = null;
      // getNullNode() is read while first is still the null node; first moves to root only after
      // root's children are linked, so first.left still yields the null node.
      root    .left   = getNullNode();   
      root    .right  = getNullNode();
      root    .data   = data;
      first           = root;
      size            = 1;
      return first;
      }
    int       comp;
    Node      added,new_,old, c;
    c   = this.root;
    do
      {
      old = c;
      // comp < 0 means the existing element sorts before data, so the walk goes right; zero or
      // above goes left.
      if ((comp= compare(c.data,data)) == 0)
        {
               if (enforceUnique) return null;
               // With the default compare this tie-break also yields 0, so an equal element goes
               // left and sorts before the equal node it met.
               comp = c.data.hashCode() <  data.hashCode() ? -1 :
                      c.data.hashCode() == data.hashCode() ?  0 : 1;
        }
      c = comp < 0 ? c.right : c.left;
      }
    while (c != getNullNode());
    added = new Node();
    added.isRed  = true;
    added.parent = old;
    added.left   = getNullNode();
    added.right  = getNullNode();
    added.data   = data;
    // Attached on the left of the leftmost node, the new node is the new minimum and becomes
    // first.
    if (comp >= 0) 
      {
      old.left  = added;
      if (old == first)   first= added;
      }
    else             old.right = added;
    size++;
    // Under a black parent every rule still holds, so no rebalancing is needed.
    if (!old.isRed) return added;
    // Adjust tree coloring; a temporary node above the root lets
    // rotations replace the root - set its parent back to null afterwards
    new_ = new Node();
    new_.left       = getNullNode();new_.right      = root;
    new_.data       = null;
    root.parent     = new_;
    _addFixup(added,old);
    // Rotations may have lifted another node to the top, so the root is read back from the
    // temporary node, made black and detached.
    root            = new_.right;
    root    .isRed  = false;
    root    .parent = null;
    // Clears any parent link that rotations wrote into the shared null node.
    getNullNode().parent=null;
    return added;
    }
  /**
   * Returns null rather than the null node when empty, which is what ends loops such as the one in
   * writeObject.
   */
  protected final Node  firstNode()
    { return size == 0 ? null : first;}
  protected final Node  lastNode()
    {
    if (size == 0) return null;
    Node lastNode;
    Node c = root;
    do
      {
      lastNode = c;
      c        = c.right;
      }
    while (c != getNullNode());
    return    lastNode;
    }
  /**
   * Finds the first element in order that compares equal to data, or returns null.
   */
  protected final Node  getNode(Object data)
    {
    Node foundNode, c;
    int  comp;
    if (data == null || root == getNullNode()) return null;
    for (c = root; c != getNullNode(); c = comp < 0 ? c.right : c.left)
      {
      foundNode = c;
      if ((comp= compare(c.data,data)) == 0)
          comp = c.data.hashCode() <  data.hashCode() ? -1 :
                 c.data.hashCode() == data.hashCode() ?  0 : 1;
      // On a match, the left subtree is searched for an earlier equal element: an equal node is
      // recorded and the search goes further left, while a smaller node means any equal ones lie
      // to its right.
      if (comp == 0)
        {
        // Walk the left subtree down to the first equal node
        for (c = foundNode.left; c != getNullNode(); )
          if (compare(c.data,data) == 0)
            {
            foundNode = c;
            c         = c.left;
            }
          else
            c = c.right;
        return  foundNode;
        }
      }
    return null; // Data not found
    }
  /**
   * node must belong to this tree. Example: with size 5, node third in order and root not sorting
   * before it, the walk starts at index 4 on the last node and steps back twice to reach index 2.
   */
  protected final int      getNodeIndex(Node node)
    {
    // Get the index of the node by a linear walk starting from either 
    // the first or the last node, selected by comparison with the root.
    int     index;
    Node    iter;
    if (compare(root.data,node.data) < 0)
      {
      for (index = 0, iter = first;iter != node; iter = nextNode(iter))
        index++;
      }
    else
      {
      for (index = size - 1, iter=lastNode();iter != node;iter=previousNode(iter))
        index--;
      }
    return index;
    }
  /**
   * Without a right child, the walk climbs while it arrives from a right child; the first ancestor
   * reached from its left is the successor, and null past the last element. The climb ends at null
   * only because the root's parent is kept null.
   */
  protected final Node     nextNode(Node node)
    {
    if (node == null) return null;
    if (node.right == getNullNode())
      {
      Node  parLast, par;
      par = (parLast = node).parent; 
      while (par != null && par.right == parLast)
        {
        parLast = par; 
        par     = par .parent;
        }
      return par;
      }
    else 
      {
      Node t;
      for (t = node.right; t.left != getNullNode(); t=t.left)
        ;
      return t;
      }
    }
  /**
   * Mirror of nextNode: it climbs while it arrives from a left child, or else takes the rightmost
   * node of the left subtree.
   */
  protected final Node     previousNode(Node node)
    {
    if (node == null) return null;
    if (node.left == getNullNode())
      {
      Node  parLast, par;
      par = (parLast = node).parent;
      while (par != null && par.left == parLast)
        {
        parLast = par; 
        par     = par.parent;
        }
      return par;
      }
    else 
      {
      Node t;
      for (t = node.left; t.right != getNullNode(); t=t.right)
        ;
      return t;
      }
    }
  /**
   * The same descent as getNode, but using compareToKey, so key need not be an element.
   */
  protected final Node findFirstNode(Object key)
    {
    // Get the first node with the same key.
    Node lastNode,         c;
    int  comp;
    for (c = root; c != getNullNode(); c = comp < 0 ? c.right : c.left)
      {
      lastNode = c;
      if ((comp= compareToKey(c.data,key))==0)
        {
        for (c = c.left;c!=getNullNode();)
          if (compareToKey(c.data,key) == 0) 
            {
            lastNode = c;
            c        = c.left;
            }
          else                               c = c.right;
        return lastNode;
        }
      }
    return null; // Data not found
    }
  /**
   * Mirror of findFirstNode: after a match it searches the right subtree for later equal elements.
   */
  protected final Node findLastNode(Object key)
    {
    // Get the last node with the same key.
    Node lastNode,         c;
    int  comp;
    for (c = root; c != getNullNode(); c = comp < 0 ? c.right : c.left)
      {
      lastNode = c;
      if ((comp= compareToKey(c.data,key))==0)
        {
        for (c = c.right;c!=getNullNode();)
          if (compareToKey(c.data,key) == 0) 
            {
            lastNode = c;
            c        = c.right;
            }
          else                               c = c.left;
        return lastNode;
        }
      }
    return null; // Data not found
    }
  /**
   * Used by keyed iteration: the successor counts only while it still matches key; otherwise null
   * ends the run.
   */
  protected final Node findNextNode(Node node,Object key)
    {
    node = this.nextNode(node);
    return node == null || compareToKey(node.data,key) != 0 ? null : node;
    }
  protected final Node findPreviousNode(Node node,Object key)
    {
    node = this.previousNode(node);
    return node == null || compareToKey(node.data,key) != 0 ? null : node;
    }

  /**
   * Works even when node is the root, because a temporary node is hung above the root first.
   */
  protected final Object removeNode(Node node)
    {
    // Unlink node from the tree and return its data.
    modCount++;
    if (node == null) return null;
    Node    old,child,new_;
    boolean mustAdj;
    // Temporary node above the root so rotations may replace the root
    new_ = new Node();
    new_.left  = getNullNode(); new_.right = root;
    new_.data  = null;
    root.parent=new_;
    // old is the node actually unlinked: node itself when it has at most one real child, otherwise
    // its in-order successor, the leftmost node of its right subtree, which has no left child.
    if (node.left == getNullNode())
      { old = node; child = node.right; }
    else if (node.right == getNullNode())
      { old = node; child = node.left ; }
    else
      {
      for (old=node.right; old.left != getNullNode(); old=old.left) ;
      child = old.right;
      }
    // first is moved before unlinking, while nextNode can still follow node's links; a tree that
    // becomes empty leaves first on the null node.
    if (node == first)
      {
      Node next = nextNode(node);
      first = next == null ? getNullNode() : next;
      }
    // Unlinking a red node leaves every path's black count unchanged, so only a black one needs
    // _removeFixup.
    mustAdj = !old.isRed;
    // Splice out old by linking its child to old's parent.
    child.parent = old.parent; 
    // child may be the null node, and its parent is set anyway so that _removeFixup can climb from
    // it.
    if (old == old.parent.left) old.parent.left  = child;
    else                        old.parent.right = child;

    // If old is not node, move old into node's place.
    if (node != old)
      {
      if (node == node.parent.left) node.parent.left  = old;
      else                          node.parent.right = old;
      old.parent = node.parent;
      // old takes node's color as well as its place, so the black deficit stays at old's former
      // position, where rebalancing starts.
      old.isRed  = node.isRed;
      old.left   = node.left; node.left.parent   = old;
      old.right  = node.right;node.right.parent  = old;
      }

    if(mustAdj) _removeFixup(new_,child);
    // The root may have changed; set its parent back to null.
    root = new_.right;
    root.parent = null; root.isRed = false;
    // Clears any parent link written into the shared null node by the splice or by rotations.
    getNullNode().parent = null;

    size--;
    return node.data;
    }
  /**
   * This class's fields are all transient, so only the size and the elements in ascending order
   * are written.
   */
  private void writeObject    (ObjectOutputStream out)
          throws IOException
    {
    out.defaultWriteObject();
    out.writeInt(size);
    for (Node n=firstNode(); n!=null; n=nextNode(n))
      out.writeObject(n.data);
    }
  /**
   * Rebuilds from an empty tree by reinserting without the uniqueness check, so equal elements
   * come back; the size field grows through addNode, while the stored count only drives the loop.
   */
  private void readObject     (ObjectInputStream  in )
          throws IOException, ClassNotFoundException
    {
    in   .defaultReadObject();
    int   size = in.readInt();
    first = root = new Node();
    first.left = first;
    first.right= first;
    for (int i=0; i< size; i++)
      addNode(in.readObject(),false);
    }
  }
