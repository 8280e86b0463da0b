package MITI.util;

import java.util.NoSuchElementException;

/**
* This class implements a special iterator which points to only one object,
* the object given in the constructor. The remove(), add() and set()
* methods are not supported.
*/
public class MIRSingletonIterator implements MIRIterator
{
/**
* The object this iterator is bound to.
*/
protected Object data;
/**
* The position of the iterator: -1 before the object, 0 on the object
* and 1 after the object.
*/
protected int position;
/**
* Create a singleton Iterator.
* @param data the singleton object.
* @param forward determines if iterator is positioned before or after the object.
*/
public MIRSingletonIterator(Object data, boolean forward)
  {
  this.data=data;
  // forward places the iterator before the object, so next() returns it. Otherwise it is placed
  // after the object, so previous() does.
  position=(forward) ? -1 : 1;
  }
/**
* Creates a new instance of MIRSingletonIterator.
* @param mri the iterator to take the state from.
*/
public MIRSingletonIterator(MIRSingletonIterator mri)
  {
  this.data=mri.data;
  this.position=mri.position;
  }
/**
* Returns a clone of this iterator.
* @return a clone of this iterator.
*/
public Object clone()
  {
  return new MIRSingletonIterator(this);
  }
/**
* Check if the iterator is positioned before the object.
* @return true, if another element exists, false otherwise.
*/
public boolean hasNext()
  {
  return position==-1;
  }
/**
* Returns the object and moves onto it.
* @return the object.
* @exception NoSuchElementException if the iterator is not before the object.
* @see #hasNext()
*/
public Object next()
  {
  if (position!=-1)
    throw new NoSuchElementException();
  // The position moves to 0, on the object, not past it. Afterwards hasNext() and hasPrevious()
  // are both false, so the object is returned at most once.
  position++;
  return data;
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
* Check if the iterator is positioned after the object.
* @return true if there are previous elements.
*/
public boolean hasPrevious()
  {
  return position==1;
  }
/**
* Find the index of the element that would be returned by the
* next call to next.
*/
public int nextIndex()
  {
  // The single object always has index 0.
  if (position!=-1)
    throw new NoSuchElementException();
  else
    return 0;
  }
/**
* Returns the object and moves onto it.
* @return the object.
*/
public Object previous()
  {
  if (position!=1)
    throw new NoSuchElementException();
  // This also ends on 0, as next() does, and leaves no further moves.
  position--;
  return data;
  }
/**
* Find the index of the element that would be returned by the
* next call to previous.
*/
public int previousIndex()
  {
  if (position!=1)
    throw new NoSuchElementException();
  else
    return 0;
  }
/**
* Not supported.
*/
public void set(Object newdata)
  {
  throw new UnsupportedOperationException();
  }
/**
* Returns the current element.
* @return the current element.
*/
public Object get()
  {
  if (position!=0) throw new IllegalStateException();
  return data;
  }
/**
* Binds this iterator to the given collection as its single object,
* positioned before or after it.
* @param m the new object.
* @param key must be null.
* @param forward true to be positioned before the object, false after it.
* @exception UnsupportedOperationException If a key is given.
*/
public void moveTo(MIRCollection m, Object key, boolean forward)
  {
  // Keys are not supported by this iterator
  if (key!=null)
    throw new UnsupportedOperationException();
  // The collection itself becomes the single object, not one of its elements.
  this.data=m;
  if (forward)
    position=-1;
  else
    position=1;
  }
/**
* Not supported.
*/
public final Object getKey()
  {
  // This throws instead of returning null. Callers asking any MIRIterator for its key must allow
  // for it.
  throw new UnsupportedOperationException();
  }
/**
* Not supported.
*/
public void setKey(Object key, boolean forward)
  {
  throw new UnsupportedOperationException();
  }
}
