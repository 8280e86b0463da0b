package MITI.util;

import java.util.Collection;
import java.util.ConcurrentModificationException;

/**
A tree whose lookups by key are done with compareToKey() on every
element in order, instead of using the tree structure. get() and the
key based iterators therefore scan the tree from one end.
*/
public abstract class MIRAlternateKeyTree extends MIRTree
{
private static final long serialVersionUID = 3320618352394388156L;
/**
* Creates a new Alternate Key Tree.
*/
public MIRAlternateKeyTree()
  {
  }
/**
* Copy-Constructor, creates a new Alternate Key Tree.
* @param c the collection whose elements will be used.
*/
public MIRAlternateKeyTree(Collection c)
  {
  super(c);
  }
/**
* Copy-Constructor, creates a new Alternate Key Tree.
* @param c the tree whose elements will be used.
*/
public MIRAlternateKeyTree(MIRAlternateKeyTree c)
  {
  super(c);
  }
/**
* Returns an iterator over this tree.
* Elements are returned in tree order.
* @see MIRIterator
* @see MIRIterator#clone()
* @return a MIRIterator.
*/
public java.util.Iterator iterator()
  {
  return new MIRAlternateKeyTree.Iterator(this);
  }
/**
* Creates a slight adapted iterator for this MIRCollection.
* @return the new iterator.
*/
public MIRIterator iteratorEx()
  {
  return new MIRAlternateKeyTree.Iterator(this);
  }
/**
* Creates a slight adapted iterator for this MIRCollection.
* This iterator does not allow element changing operations like
* add() or remove().
* @return the new iterator.
*/
public MIRIterator readOnlyIterator()
  {
  return new MIRAlternateKeyTree.ReadOnlyIterator(this);
  }
/**
* Returns the first element whose data matches the given key.
* If the key is null, the first element of the tree is returned.
* @param key the key to use for comparison.
* @return the matching element or null.
*/
public Object get(Object key)
  {
  // Linear scan, the tree order does not follow the key
  MIRTree.Node n=firstNode();
  // A null key means there is nothing to compare with, so it stands for the first element. An
  // empty tree gives null.
  if (key==null)
    return n!=null ? n.data : null;
  // This is a linear scan with one compareToKey() call per element. When several elements match,
  // the first one in tree order wins.
  while (n!=null)
    {
    if (compareToKey(n.data,key)==0)
      return n.data;
    n=nextNode(n);
    }
  return null;
  }
/**
* Creates an iterator which only returns the elements matching the key.
* @param key the key to use for comparison.
* @param exact ignored.
* @return the newly allocated iterator.
*/
public MIRIterator iterator(Object key, boolean exact)
  {
  // The exact flag has no effect here. The returned iterator skips non-matching elements while it
  // walks.
  return new MIRAlternateKeyTree.Iterator(this,key);
  }
/**
*  A protected Node-based Iterator class. If a key is set, the iterator
*  skips all elements for which compareToKey() does not return 0.
*/
protected static class Iterator extends MIRTree.Iterator
{
protected Iterator(MIRAlternateKeyTree tree)
  {
  super(tree);
  }
protected Iterator(MIRAlternateKeyTree tree, Object key)
  {
  super(tree,key);
  }
protected Iterator(MIRAlternateKeyTree tree, MIRTree.Node node)
  {
  super(tree,node);
  }
public Iterator(MIRTree.Iterator i)
  {
  super(i);
  }
public Object clone()
  {
  return new MIRAlternateKeyTree.Iterator(this);
  }
public boolean hasNext()
  {
  // The neighbour is computed once and cached until it is reset to UNKNOWN. The modification check
  // therefore runs only on a recompute, not on every call.
  if (next==UNKNOWN)
    {
    if (modCount!=tree.modCount)
      throw new ConcurrentModificationException();
    // In case we figure out, we are before the first element of the list
    if (current==FIRST)
      next=tree.firstNode();
    // We are already at the end
    else if (current==LAST)
      next=NONE;
    // Normal cases ...
    else
      next=tree.nextNode(current);
    // Skip the elements not matching the key
    if (key!=null)
      while (next!=null && tree.compareToKey(next.data,key)!=0)
        next=tree.nextNode(next);
    }
  return next!=null;
  }
public boolean hasPrevious()
  {
  // This mirrors hasNext(). With a key the walk goes backwards past non-matching nodes, so one
  // call may visit many nodes.
  if (previous==UNKNOWN)
    {
    if (modCount!=tree.modCount)
      throw new ConcurrentModificationException();
    // We are already at the begining
    if (current==FIRST)
      previous=NONE;
    // In case we figure out, we are at the end of the list
    else if (current==LAST)
      previous=tree.lastNode();
    // Normal cases ...
    else
      previous=tree.previousNode(current);
    // Skip the elements not matching the key
    if (key!=null)
      while (previous!=null && tree.compareToKey(previous.data,key)!=0)
        previous=tree.previousNode(previous);
    }
  return previous!=null;
  }
}
/**
*  A protected Node-based Read-Only Iterator class.
*  This class does not allow add() or remove() through the iterator.
*/
protected static class ReadOnlyIterator extends MIRAlternateKeyTree.Iterator
{
protected ReadOnlyIterator(MIRAlternateKeyTree tree)
  {
  super(tree);
  }
protected ReadOnlyIterator(MIRAlternateKeyTree tree, Object key)
  {
  super(tree,key);
  }
protected ReadOnlyIterator(MIRAlternateKeyTree tree, MIRTree.Node node)
  {
  super(tree,node);
  }
public ReadOnlyIterator(MIRAlternateKeyTree.Iterator i)
  {
  super(i);
  }
public Object clone()
  {
  return new ReadOnlyIterator(this);
  }
public void add(Object o)
  {
  throw new UnsupportedOperationException();
  }
public void remove()
  {
  throw new UnsupportedOperationException();
  }
}
}
