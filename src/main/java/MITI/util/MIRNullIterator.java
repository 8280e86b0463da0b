package MITI.util;

import java.util.NoSuchElementException;

/**
* This class implements a special iterator which does not point to any object.
* It only keeps a key.
*/
public class MIRNullIterator implements MIRIterator
{
/**
* The key of this iterator.
*/
private Object key;
/**
* Create a null Iterator with the given key.
*/
public MIRNullIterator(Object key)
  {
  this.key=key;
  }
/**
* Creates a new instance of MIRNullIterator.
* @param mri the iterator to take the state from.
*/
public MIRNullIterator(MIRNullIterator mri)
  {
  // A null source gives a null key.
  key=(mri!=null) ? mri.key : null;
  }
/**
* Returns a clone of this iterator.
* @return a clone of this iterator.
*/
public Object clone()
  {
  return new MIRNullIterator(this);
  }
/**
* There is never another element.
* @return always false.
*/
public boolean hasNext()
  {
  return false;
  }
/**
* There is no next element.
* @exception NoSuchElementException always.
* @see #hasNext()
*/
public Object next()
  {
  throw new NoSuchElementException();
  }
/**
* Not supported.
*/
public void remove()
  {
  throw new UnsupportedOperationException();
  }
/**
* Not supported.
*/
public void add(Object data)
  {
  throw new UnsupportedOperationException();
  }
/**
* There is never a previous element.
* @return always false.
*/
public boolean hasPrevious()
  {
  return false;
  }
/**
* There is no next element.
* @exception NoSuchElementException always.
*/
public int nextIndex()
  {
  throw new NoSuchElementException();
  }
/**
* There is no previous element.
* @exception NoSuchElementException always.
*/
public Object previous()
  {
  throw new NoSuchElementException();
  }
/**
* There is no previous element.
* @exception NoSuchElementException always.
*/
public int previousIndex()
  {
  throw new NoSuchElementException();
  }
/**
* Not supported.
*/
public void set(Object newdata)
  {
  throw new UnsupportedOperationException();
  }
/**
* There is no current element.
* @exception IllegalStateException always.
*/
public Object get()
  {
  // The iterator is never on an element, which fits the MIRIterator get() contract.
  throw new IllegalStateException();
  }
/**
* Does nothing if no collection is given.
* @param col must be null.
* @param key ignored.
* @param flag ignored.
* @exception ClassCastException If a collection is given.
*/
public void moveTo(MIRCollection col, Object key, boolean flag)
  {
  // Only a null collection is accepted. The key stays as it is, so use setKey() to change it.
  if (col!=null) throw new ClassCastException();
  }
/**
* Returns the key the iterator is based on.
* @return the used key.
*/
public final Object getKey()
  {
  return key;
  }
/**
* Sets the key the iterator is based on.
*/
public void setKey(Object key, boolean flag)
  {
  // The flag is ignored, since there is no position to set.
  this.key=key;
  }
}
