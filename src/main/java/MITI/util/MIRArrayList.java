package MITI.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
This class implements a List based on an Array which is also a
MIRCollection. Elements and keys are compared by their hash codes.
*/
public class MIRArrayList extends AbstractList implements MIRCollection
{
/** resolves the spliterator() that List and Set both define (Java 8 and later). */
public java.util.Spliterator spliterator() { return java.util.Spliterators.spliterator(this, java.util.Spliterator.ORDERED); }
static final int SDEBUG = 0;
/**
* The size of this list.
*/
protected transient int size;
/**
* The Array itself.
*/
protected transient Object[] array;
private static final long serialVersionUID = 854132483732793100L;
/**
* Create a new empty ArrayList.
*/
public MIRArrayList()
  {
  }
/**
* Create a ArrayList with initial capacity 'capacity'.
* @param capacity the initial capacity.
*/
public MIRArrayList(int capacity)
  {
  // The array may be null or longer than size. Only the slots below size hold elements. A capacity
  // of 0 is allowed.
  array=new Object[capacity];
  }
/**
* Copy one Collection to another MIRArrayList.
* @param source the source list.
*/
public MIRArrayList(Collection source)
  {
  this();
  addAll(source);
  }
/**
* Copy one MIRArrayList to another MIRArrayList.
* @param source the source list.
*/
public MIRArrayList(MIRArrayList source)
  {
  this();
  // When the source is empty its array may be null. addAllElements() returns for len 0 before it
  // reads the array.
  addAllElements(0, source.array, 0, source.size);
  }
/**
* Copy an array to a new ArrayList.
* @param source the source array.
*/
public MIRArrayList(Object[] source)
  {
  this();
  addAllElements(0, source, 0, source.length);
  }
/**
* Clones this list. The clone has its own array, so adding or removing
* elements in the clone does not change this list.
* @return a clone of this ArrayList.
*/
public Object clone()
  {
  return new MIRArrayList(this);
  }
/**
* Verify internal structure and indices. Currently does nothing.
*/
protected final void checkInvariant()
  {
  }
/**
* Add one element to the end of the list. Overrides for performance.
* @param o the element to add to the end of the list.
* @return always true.
*/
public boolean add(Object o)
  {
  addElement(size,o,false);
  return true;
  }
/**
* Add a collection to the end of this list. Overrides for performance.
* @param c the Collection to copy from.
* @return true if the list changed.
*/
public boolean addAll(Collection c)
  {
  return addAllElements(size, c);
  }
/**
* Removes all elements, so the list is as it was after its creation.
*/
public void clear()
  {
  // Empty lists keep no array. The next add allocates a new one of length 1.
  modCount++;
  size=0;
  array=null;
  }
/**
* Check if an element exists in this collection.
* @param o the object to find in the list.
* @return true if the Object exists in the list.
*/
public boolean contains(Object o)
  {
  // Equality here is compare(), which means equal hash codes, not equals(). A null element throws
  // NullPointerException from hashCode(), and so does a null argument once the list has an
  // element.
  return indexOfNextElement(0,o)!=-1;
  }
/**
* Returns an iterator over this list.
* @see #iteratorEx()
* @see MIRIterator
* @see MIRIterator#clone()
* @return a iterator over this collection.
*/
public java.util.Iterator iterator()
  {
  return new Iterator(this,null,true);
  }
/**
* Creates a slight adapted iterator for this MIRCollection.
* @return the new iterator.
*/
public MIRIterator iteratorEx()
  {
  return new MIRArrayList.Iterator(this,null,true);
  }
/**
* Creates an iterator which does not allow add() or remove().
* @return the new iterator.
*/
public MIRIterator readOnlyIterator()
  {
  return new MIRArrayList.ReadOnlyIterator(this,null,true);
  }
/**
* Removes the object equal to the given argument.
* @param o the object to remove.
* @return true if the element was removed.
*/
public boolean remove(Object o)
  {
  // This removes the first element with the same hash code as o, which need not be equals() to o.
  int i=indexOf(o);
  if (i==-1)
    return false;
  else
    {
    removeElement(i);
    return true;
    }
  }
/**
* Returns the amount of elements in the collection.
* @return the size of the collection.
*/
public int size()
  {
  return size;
  }
/**
* Convert the list to an Object array.
* @return an array of the elements in this ArrayList.
*/
public Object[] toArray()
  {
  Object[] r=new Object[size];
  // The array is null while the list is empty
  if (size>0)
    System.arraycopy(array, 0, r, 0, size);
  return r;
  }
/**
* Inserts an element at the given index.
* @param index the position to add at.
* @param o the element to insert.
* @exception IndexOutOfBoundsException if index is negative or greater
* than size().
*/
public void add(int index, Object o)
  {
  if (index<0 || index>size)
    throw new IndexOutOfBoundsException();
  addElement(index,o,false);
  }
/**
* Inserts a collection at the given index.
* @param index the position to add at.
* @param c the collection to insert.
* @exception IndexOutOfBoundsException if index is negative or greater
* than size().
*/
public boolean addAll(int index, Collection c)
  {
  if (index<0 || index>size)
    throw new IndexOutOfBoundsException();
  return addAllElements(index, c);
  }
/**
* Gets the element at the given index.
* @param index the place to look.
* @return the object at that location.
* @exception IndexOutOfBoundsException if index is negative or greater
* than, or equal to size().
*/
public Object get(int index)
  {
  if (index<0 || index>=size)
    throw new IndexOutOfBoundsException();
  return array[index];
  }
/**
* Find the earliest of the elements in the list,
* the one with the lowes index and equal
* to the argument.
* @param o the object to search for.
* @return its index, or -1 if not found.
*/
public int indexOf(Object o)
  {
  return indexOfNextElement(0,o);
  }
/**
* Find the next of the elements starting with the given index
* equal to the argument.
* @param index the index to start at
* @param o the object to search for.
* @return its index, or -1 if not found.
*/
public int indexOf(Object o, int index)
  {
  if (index<0 || index>=size)
    throw new IndexOutOfBoundsException();
  return indexOfNextElement(index,o);
  }
/**
* Find the last of the elements in the list,
* the one with the highes index and equal
* to the argument.
* @param o the object to search for.
* @return its index, or -1 if not found.
*/
public int lastIndexOf(Object o)
  {
  // On an empty list this starts at -1, so the loop is skipped and the result is -1.
  return indexOfPreviousElement(size-1,o);
  }
/**
* Find the last of the elements starting down from a given index
* equal to the argument.
* @param index the index to start.
* @param o the object to search for.
* @return its index, or -1 if not found.
*/
public int lastIndexOf(Object o, int index)
  {
  if (index<0 || index>=size)
    throw new IndexOutOfBoundsException();
  return indexOfPreviousElement(index,o);
  }
/**
* Obtain a ListIterator over this list, starting at the first element.
* @return the ListIterator.
*/
public ListIterator listIterator()
  {
  return new Iterator(this,null,true);
  }
/**
* Obtain a ListIterator over this list,
* starting at a given position. A first
* call to next() would return the same as get(index).
* @param index the position, from 0 to size().
* @return the ListIterator.
* @exception IndexOutOfBoundsException if index is negative or greater
* than size().
*/
public ListIterator listIterator(int index)
  {
  if (index<0 || index>size)
    throw new IndexOutOfBoundsException();
  // The index constructor rejects index==size. The end position therefore uses the direction
  // constructor, which puts the cursor at size.
  if (index==size)
    return new Iterator(this,null,false);
  return new Iterator(this,index,true);
  }
/**
* Removes the element present at a given index.
* @param index the position to remove.
* @return the element formerly at the index.
* @exception IndexOutOfBoundsException if index is negative or greater
* than, or equal to size().
*/
public Object remove(int index)
  {
  if (index<0 || index>=size)
    throw new IndexOutOfBoundsException();
  return removeElement(index);
  }
/**
* Remove a subset of values, by indices.
* The range removed is [fromIndex,toIndex).
*/
public void removeRange(int fromIndex, int toIndex)
  {
  // The count is bumped before the bounds check, so a rejected call still invalidates open
  // iterators.
  modCount++;
  if (fromIndex<0 || fromIndex>=size || toIndex>size || fromIndex>toIndex)
    throw new IndexOutOfBoundsException();
  // delta is the number of elements behind the range. Example: size 10 and range [2,5) give delta
  // 5. Elements 5..9 move to 2..6, then slots 7..9 are cleared.
  int delta=size-toIndex;
  // Remove all used Objects
  if (delta==0)
    {
    // Removing everything drops the array, as clear() does.
    if (fromIndex==0)
      {
      size=0;
      array=null;
      }
    else
      while (size!=fromIndex)
        array[--size]=null;
    }
  else
    {
    System.arraycopy(array,toIndex,array,fromIndex,delta);
    int i=(fromIndex+=delta);
    while (size!=i)
      array[--size]=null;
    }
  }
/**
* Changes the element at the given index.
* @return the element formerly at the index.
* @exception IndexOutOfBoundsException if index is negative or greater
* than, or equal to size().
*/
public Object set(int index, Object o)
  {
  // Unlike java.util.ArrayList, set() counts as a modification. Other open iterators throw
  // ConcurrentModificationException afterwards.
  modCount++;
  if (index<0 || index>=size)
    throw new IndexOutOfBoundsException();
  Object old=array[index];
  array[index]=o;
  return old;
  }
/**
* Add an element to the end of the collection, if requested only when
* no equal element exists in the collection.
* @param o the object to add.
* @param unique determines if the element needs to be unique in the collection.
* @return an iterator on the element or null if already existing.
*/
public MIRIterator add(Object o,boolean unique)
  {
  // Add element
  int ret=addElement(size,o,unique);
  // -1 means an element with the same hash code already exists. Otherwise the iterator is on the
  // new element, so get() returns it at once.
  if (ret==-1)
    return null;
  else
    return new Iterator(this,ret,false);
  }
/**
* Returns the first element matching the key.
* If key==null, the first element of the list is returned.
* @param key the key to use for comparison.
* @return the element or null.
*/
public Object get(Object key)
  {
  if (key==null)
    return (size==0) ? null : array[0];
  // Keys are matched with compareToKey(), by hash code.
  int ret=findNextElement(0,key);
  if (ret==-1)
    return null;
  else
    return array[ret];
  }
/**
* Creates an iterator which only returns the elements matching the key.
* If key==null, all elements are returned.
* @param key the key to use for comparison.
* @param forward true to start at the beginning, false to start at the end.
* @return the newly allocated iterator.
*/
public MIRIterator iterator(Object key, boolean forward)
  {
  return new Iterator(this,key,forward);
  }
/**
* Remove the element last returned by an iterator of this list.
* The iterator itself is not moved.
*/
public Object remove(MIRIterator iter)
  {
  // An important check if part of the invariant of an iterator
  Iterator it=(Iterator)iter;
  // Only iterators of this class can be passed; any other MIRIterator fails the cast with
  // ClassCastException. A stale iterator is rejected before anything is removed.
  if (modCount!=it.modCount)
    throw new ConcurrentModificationException();
  // The iterator removes its element, so it keeps its place
  Object o=it.get();
  // it.remove() also bumps the iterator's own count, so that iterator stays usable. A
  // ReadOnlyIterator throws UnsupportedOperationException here.
  it.remove();
  return o;
  }
/**
* Insert a part of an array at a given position list.
* @param index the position to add at.
* @param elements the array to insert.
* @param off the offset inside the array.
* @param len the length to insert.
* @exception IndexOutOfBoundsException if index is negative or greater
* than size().
*/
public boolean addAll(int index, Object[] elements, int off, int len)
  {
  if (index<0 || index>size)
    throw new IndexOutOfBoundsException();
  return addAllElements(index, elements, off, len);
  }
/**
* Ensure that the internal array has the given capacity.
* @param capacity the new capacity.
*/
public void ensureCapacity(int capacity)
  {
  // Only the first size slots are copied. A capacity at or below the current length leaves the
  // array as it is.
  if (array==null)
    array=new Object[capacity];
  else if (array.length<capacity)
    {
    Object[] newArray = new Object[capacity];
    System.arraycopy(array, 0, newArray, 0, size);
    array = newArray;
    }
  }
/**
  Trim the internal array to the size it needs to be.
*/
public void trimToSize()
  {
  // An empty list keeps no array at all.
  if (size==0)
    array = null;
  else if (array.length>size)
    {
    Object[] newArray = new Object[size];
    System.arraycopy(array, 0, newArray, 0, size);
    array = newArray;
    }
  }
/**
* Compare two objects by their hash codes.
* @param data1 the first object.
* @param data2 the second object.
* @return &lt;0 if &lt;, 0 if = and &gt;0 if &gt;
*/
public int compare(Object data1, Object data2)
  {
  // Distinct objects with equal hash codes compare as 0. contains(), indexOf(), remove(Object) and
  // unique adds therefore treat them as the same element.
  return (data1.hashCode()<data2.hashCode()) ? -1 : ((data1.hashCode()==data2.hashCode()) ? 0 : 1);
  }
/**
* Compare the data of an element to a key by their hash codes.
* This method is used to compare against external keys (see get(),
* iterator(), etc.).
* @param data the data of an element of the list.
* @param key the key to compare with.
* @return &lt;0 if &lt;, 0 if = and &gt;0 if &gt;
*/
public int compareToKey(Object data, Object key)
  {
  // This follows the same hash code rule as compare(). A key matches every element whose
  // hashCode() equals the key's.
  return (data.hashCode()<key.hashCode()) ? -1 : ((data.hashCode()==key.hashCode()) ? 0 : 1);
  }
/*-------------------------------------------------------------------------
 -------------------------------------------------------------------------
                           Iterator
 -------------------------------------------------------------------------
 -------------------------------------------------------------------------*/
/**
* An iterator over the elements of the ArrayList. Simple
* indexing is used to differ the elements in the list.
*/
protected static class Iterator implements MIRIterator
{
/**
* The container.
*/
protected MIRArrayList arrayList;
/**
* The collection key (may be null).
*/
protected Object key;
/**
* The number of modifications to the list that we know about.
*/
protected int modCount;
/**
* Index of element to be returned by subsequent call to next.
*/
protected int cursor;
/**
* Index of element returned by most recent call to next or previous.
* Reset to -1 if this element is deleted by a call to remove.
*/
protected int lastReturned = -1;
/**
* Determines if the cursor is on the next element or the previous.
*/
protected static final byte UNKNOWN=0;
/**
 * These are only used with a key. ON_NEXT or ON_PREVIOUS means the cursor was already moved to a
 * match in that direction, so repeated hasNext() or hasPrevious() calls do not search again.
 */
protected static final byte ON_NEXT=1;
protected static final byte ON_PREVIOUS=2;
protected byte cursorPosition=UNKNOWN;
/**
* Construct a new Iterator. Needs the List it access.
* This Iterator points to the first element.
*/
protected Iterator(MIRArrayList al)
  {
  this.arrayList=al;
  this.modCount = al.getModCount();
  this.key=null;
  this.cursor=0;
  }
/**
* Construct a new Iterator. Needs the List it access.
*/
protected Iterator(MIRArrayList al, Object key, boolean forward)
  {
  this.arrayList=al;
  this.modCount = al.getModCount();
  this.key=key;
  // Optimize the cursor for the given direction
  cursor=(forward) ? 0 : al.size;
  }
/**
* Construct a new Iterator. This constructor is only for internal usage.
*/
protected Iterator(MIRArrayList al, int index, boolean forward)
  {
  // Only existing elements are accepted; index==size is rejected.
  if (index<0 || index>=al.size)
    throw new IndexOutOfBoundsException();
  this.arrayList=al;
  this.modCount = al.getModCount();
  this.key=null;
  // Either before the element or on it
  if (forward)
  {
  // When forward, the iterator is before the element and next() returns it. Otherwise it is on the
  // element, as after next(), so get(), set() and remove() act on it at once.
  this.lastReturned = -1;
  this.cursor=index;
  }
  else
  {
  this.lastReturned = index;
  this.cursor=index+1;
  }
  }
/**
* Copy constructor, needed from the clone()-method.
* @param bni the other iterator.
*/
public Iterator(MIRArrayList.Iterator bni)
  {
  this.arrayList=bni.arrayList;
  this.key=bni.key;
  this.modCount=bni.modCount;
  this.cursor=bni.cursor;
  this.cursorPosition=bni.cursorPosition;
  this.lastReturned=bni.lastReturned;
  }
/**
* Returns a clone of this iterator.
* @return a clone of this iterator.
*/
public Object clone()
  {
  return new MIRArrayList.Iterator(this);
  }
/**
* Verifies the iterator to be valid. Currently does nothing.
*/
private void checkInvariant()
  {
  }
/**
* Returns true if the iteration has more elements.
* @return true if there are more elements.
*/
public boolean hasNext()
  {
  // With a key, hasNext() may move the cursor to the next match. Without a key it does no
  // modification check; next() does.
  if (key!=null && cursorPosition!=ON_NEXT)
    moveCursorToNext();
  return cursor<arrayList.size;
  }
/**
* Returns the next element in the iteration. If a key is set,
* only elements matching the key will be considered.
* @return the next element.
* @exception NoSuchElementException if there are no more elements.
*/
public Object next()
  {
  if (modCount!=arrayList.getModCount())
    throw new ConcurrentModificationException();
  if (key!=null)
    {
    if (cursorPosition!=ON_NEXT)
      moveCursorToNext();
    // This is reset so the next hasNext() searches again, starting after the element just
    // returned.
    cursorPosition=UNKNOWN;
    }
  if (cursor<arrayList.size)
    {
    lastReturned=cursor;
    return arrayList.array[cursor++];
    }
  else
    throw new NoSuchElementException();
  }
/**
* Removes the last returned element. It needs a valid element, where
* next() or previous() has been called before.
* @exception IllegalStateException if no next()/previous() has been called.
*/
public void remove()
  {
  if (lastReturned==-1)
    throw new IllegalStateException();
  if (modCount!=arrayList.getModCount())
    throw new ConcurrentModificationException();
  // After next(), lastReturned is cursor-1, and the cursor moves down with the following elements.
  // After previous() the two are equal and the cursor stays.
  arrayList.removeElement(lastReturned);
  // The removed element was before the cursor, the following ones moved down
  if (lastReturned<cursor)
    cursor--;
  lastReturned=-1;
  // removeElement() bumped the list's count once. Matching it keeps this iterator valid while
  // other iterators become invalid.
  modCount++;
  }
/**
* Add an element to the collection at the cursor position.
* @param o the object to add.
*/
public void add(Object o)
  {
  // Unlike the ListIterator contract, add() needs a preceding next() or previous() and clears it
  // afterwards. Two adds in a row therefore throw IllegalStateException.
  if (lastReturned==-1)
    throw new IllegalStateException();
  if (modCount!=arrayList.getModCount())
    throw new ConcurrentModificationException();
  // The element goes in before the one next() would return. The cursor moves past it, so next() is
  // unaffected.
  arrayList.addElement(cursor,o,false);
  cursor++;
  lastReturned=-1;
  modCount++;
  }
/**
* Returns true if the iteration has previous elements.
* @return true if there are more elements.
*/
public boolean hasPrevious()
  {
  if (key!=null && cursorPosition!=ON_PREVIOUS)
    moveCursorToPrevious();
  return cursor>0;
  }
/**
* Find the index of the element that would be returned by a following
* call to next.
*/
public int nextIndex()
  {
  if (modCount!=arrayList.getModCount())
    throw new ConcurrentModificationException();
  if (key!=null && cursorPosition!=ON_NEXT)
    moveCursorToNext();
  if (cursor<arrayList.size)
    return cursor;
  else
    throw new NoSuchElementException();
  }
/**
* Returns the previous element.
*/
public Object previous()
  {
  if (modCount!=arrayList.getModCount())
    throw new ConcurrentModificationException();
  if (key!=null)
    {
    if (cursorPosition!=ON_PREVIOUS)
      moveCursorToPrevious();
    cursorPosition=UNKNOWN;
    }
  if (cursor>0)
    {
    // The cursor now points at the returned element, so lastReturned==cursor. remove() relies on
    // this.
    lastReturned=--cursor;
    return arrayList.array[lastReturned];
    }
  else
    throw new NoSuchElementException();
  }
public int previousIndex()
  {
  if (key!=null && cursorPosition!=ON_PREVIOUS)
    moveCursorToPrevious();
  if (cursor>0)
    return cursor-1;
  else
    throw new NoSuchElementException();
  }
/**
* Replace the last returned element. It needs a valid element, where
* next() or previous() has been called before.
* @exception IllegalStateException
*/
public void set(Object o)
  {
  if (lastReturned==-1)
    throw new IllegalStateException();
  if (modCount!=arrayList.getModCount())
    throw new ConcurrentModificationException();
  arrayList.set(lastReturned,o);
  // arrayList.set() bumped the list's count, so mirror it here.
  modCount++;
  }
/**
* Returns the element the cursor is on. It needs a valid element, where
* next() or previous() has been called before and no remove() or add().
* @exception IllegalStateException
*/
public Object get()
  {
  if (lastReturned==-1)
    throw new IllegalStateException();
  if (modCount!=arrayList.getModCount())
    throw new ConcurrentModificationException();
  return arrayList.array[lastReturned];
  }
/**
* Moves this iterator to another collection and key, at the beginning
* or the end depending on the direction.
* Warning: No further check is performed to assure that the
* new colleciton is really valid for use with this iterator.
* @param m the new collection to use or null.
* @param key the key to use for comparison.
* @param forward the direction of the iterator.
*/
public void moveTo(MIRCollection m, Object key, boolean forward)
  {
  if (m!=null)
    this.arrayList=(MIRArrayList)m;
  this.modCount = arrayList.getModCount();
  this.key=key;
  // Optimize the cursor for the given direction
  cursor=(forward) ? 0 : arrayList.size;
  cursorPosition=UNKNOWN;
  }
/**
* Returns the key (if exists) the iterator is based on.
* @return the used key.
*/
public final Object getKey()
  {
  return key;
  }
/**
* Sets the key of this iterator and moves it to the beginning
* or the end depending on the direction.
* If key==null, all elements are returned.
* @param key the key to use for comparison.
* @param forward the direction of the iterator.
*/
public void setKey(Object key, boolean forward)
  {
  this.modCount = arrayList.getModCount();
  this.key=key;
  // Optimize the cursor for the given direction
  cursor=(forward) ? 0 : arrayList.size;
  cursorPosition=UNKNOWN;
  }
/**
* Moves this iterator to another collection, before the element at
* the given index, and clears the key.
* Warning: No further check is performed to assure that the
* new colleciton is really valid for use with this iterator.
* @param m the new collection to use or null.
* @param index the index of the element.
*/
public void moveTo(MIRCollection m, int index)
  {
  if (m!=null)
    {
    if (index<0 || index>=((MIRArrayList)m).size)
      throw new IndexOutOfBoundsException();
    this.arrayList=(MIRArrayList)m;
    }
  else if (index<0 || index>=arrayList.size)
    throw new IndexOutOfBoundsException();
  this.modCount = arrayList.getModCount();
  this.key=null;
  this.cursor=index;
  this.cursorPosition=ON_NEXT;
  }
/**
* Move the cursor to the next element matching the key.
*/
private final void moveCursorToNext()
  {
  // When there is no further match the cursor goes to size, so hasNext() is false.
  cursor=arrayList.findNextElement(cursor,key);
  if (cursor==-1)
    cursor=arrayList.size;
  cursorPosition=ON_NEXT;
  }
/**
* Move the cursor behind the previous element matching the key.
*/
private final void moveCursorToPrevious()
  {
  // If data is allready over the 'end', it is invalid
  if (cursor<=arrayList.size)
    cursor=arrayList.findPreviousElement(cursor-1,key)+1;
  // The cursor ends just behind the match. With cursor 5 and the last match at 2 it becomes 3, and
  // previous() returns index 2. No match gives -1+1=0, so hasPrevious() is false.
  cursorPosition=ON_PREVIOUS;
  }
}// class Iterator
/*-------------------------------------------------------------------------
 -------------------------------------------------------------------------
                         ReadOnlyIterator
 -------------------------------------------------------------------------
 -------------------------------------------------------------------------*/
/**
*  A protected ReadOnly Iterator class.
*  This class does not allow add() or remove() through the iterator.
*/
protected static class ReadOnlyIterator extends MIRArrayList.Iterator
{
protected ReadOnlyIterator(MIRArrayList al)
  {
  super(al);
  }
protected ReadOnlyIterator(MIRArrayList al, Object key, boolean forward)
  {
  super(al,key,forward);
  }
protected ReadOnlyIterator(MIRArrayList al, int index, boolean forward)
  {
  super(al,index,forward);
  }
public ReadOnlyIterator(MIRArrayList.Iterator i)
  {
  super(i);
  }
public Object clone()
  {
  return new MIRArrayList.ReadOnlyIterator(this);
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

/*-------------------------------------------------------------------------
 -------------------------------------------------------------------------
                               Inline Methods
 -------------------------------------------------------------------------
 -------------------------------------------------------------------------*/
/**
* Returns the current modCount of this arrayList. The iterators use it
* to detect modifications of the list.
* @return the current modification count.
*/
protected final int getModCount()
  {
  return modCount;
  }
/**
* Inserts the element to the array at a given position.
* @param index the position to add at.
* @param o the element to insert.
* @param unique should the element be unique in this collection.
* @return the position where the element was added. -1 if the element was already existing.
*/
protected int addElement(int index, Object o, boolean unique)
  {
  // The count is bumped before the uniqueness check, so even a rejected duplicate invalidates open
  // iterators. The check itself scans the whole list on every unique add.
  modCount++;
  // Assure uniqueness in this collection
  if (unique)
    for (int i=0; i<size; i++)
      if (compare(array[i],o)==0)
        return -1;
  if (array==null)
    {
    // The first element gets an array of length 1.
    array=new Object[1];
    array[0]=o;
    }
  else
    {
    if (size>=array.length)
      {
      // The array grows by about an eighth: length 8 grows to 8+1+4=13. The +4 keeps small arrays
      // from growing one slot at a time. The new element is placed during the copy, so no second
      // shift is needed.
      Object[] a=new Object[array.length+array.length/8+4];
      System.arraycopy(array, 0, a, 0, index);
      if (index<size)
        System.arraycopy(array, index, a, index+1, size-index);
      a[index]=o;
      array=a;
      }
    else
      {
      if (index<size)
        System.arraycopy(array, index, array, index+1, size-index);
      array[index]=o;
      }
    }
  size++;
  return index;
  }
/**
* Inserts a Collection at the given index.
* @param index the position to add at.
* @param c the collection to insert.
* @return true if the list changed.
*/
protected boolean addAllElements(int index, Collection c)
  {
  modCount++;
  // This assumes c's iterator yields exactly c.size() elements. That count is the space reserved
  // and the amount added to size.
  int ar_size=c.size();
  if (ar_size==0)
    return false;
  // With no array the list is empty, so index is 0 and the new array holds exactly the inserted
  // elements.
  if (array==null)
    array=new Object[ar_size];
  else
    {
    if (size+ar_size>array.length)
      {
      // The array grows to exactly what is needed, with no spare room. Example: size 5 plus 3
      // gives length 8, and the tail from index moves up by 3.
      Object[] a=new Object[size+ar_size];
      System.arraycopy(array, 0, a, 0, index);
      if (index<size)
        System.arraycopy(array, index, a, index+ar_size, size-index);
      array=a;
      }
    else if (index<size)
      System.arraycopy(array, index, array, index+ar_size, size-index);
    }
  for (java.util.Iterator i=c.iterator(); i.hasNext();)
    array[index++]=i.next();
  size+=ar_size;
  return true;
  }
/**
* Inserts a part of an array at a given position list.
* @param index the position to add at.
* @param elements the array to insert.
* @param off the offset inside the array.
* @param len the length to insert.
* @return true if the list changed.
*/
protected boolean addAllElements(int index, Object[] elements, int off, int len)
  {
  modCount++;
  // This returns before elements is read, so a null array is accepted when len is 0.
  if (len==0)
    return false;
  if (array==null)
    {
    array=new Object[len];
    System.arraycopy(elements, off, array, 0, len);
    }
  else
    {
    if (size+len>array.length)
      {
      Object[] a=new Object[size+len];
      System.arraycopy(array, 0, a, 0, index);
      if (index<size)
        System.arraycopy(array, index, a, index+len, size-index);
      System.arraycopy(elements, off, a, index, len);
      array=a;
      }
    else
      {
      if (index<size)
        System.arraycopy(array, index, array, index+len, size-index);
      System.arraycopy(elements, off, array, index, len);
      }
    }
  size+=len;
  return true;
  }
/**
* Returns the next element in the list. This is pretty simple since the next element
* is stored in an array at the next position.
* @param index the index of the current element.
* @return the index of the next element or -1.
*/
protected final int nextElement(int index)
  {
  if (index<size)
    return index+1;
  else
    return -1;
  }
/**
* Returns the previous element in the list. This is pretty simple since the previous element
* is stored in an array at the previous position.
* @param index the index of the current element.
* @return the index of the previous element or -1.
*/
protected final int previousElement(int index)
  {
  if (index>0)
    return index-1;
  else
    return -1;
  }
/**
* Find the next index of the elements starting with the given index
* equal to the argument.
* @param initial the index to start search at
* @param o the object to search for.
* @return the index of the next element or -1.
*/
protected int indexOfNextElement(int initial, Object o)
  {
  for (int i=initial; i<size; i++)
    if (compare(array[i],o)==0)
      return i;
  return -1;
  }
/**
* Find the previous index of the elements starting with the given index
* equal to the argument.
* @param initial the index to start search at go backward.
* @param o the object to search for.
* @return the index of the previous element or -1.
*/
protected int indexOfPreviousElement(int initial, Object o)
  {
  for (int i=initial; i>=0; i--)
    if (compare(array[i],o)==0)
      return i;
  return -1;
  }
/**
* Find the next index of the elements starting with the given index
* for a given key.
* @param initial the index to start search at
* @param key the key to use for comparison.
* @return the index of the next element or -1.
*/
protected int findNextElement(int initial, Object key)
  {
  for (int i=initial; i<size; i++)
    if (compareToKey(array[i],key)==0)
      return i;
  return -1;
  }
/**
* Find the previous index of the elements starting with the given index
* for a given key.
* @param initial the index to start search at go backward
* @param key the key to use for comparison.
* @return the index of the previous element or -1.
*/
protected int findPreviousElement(int initial, Object key)
  {
  for (int i=initial; i>=0; i--)
    if (compareToKey(array[i],key)==0)
      return i;
  return -1;
  }
/**
* Removes the element present at a given index.
* @param index the position to remove.
* @return the element formerly at the index.
*/
protected Object removeElement(int index)
  {
  modCount++;
  // There is no bounds check here. Callers must pass 0<=index<size.
  Object o=array[index];
  size--;
  // Removing the last element drops the array, as clear() does.
  if (size==0)
    array=null;
  else
    {
    // The array shrinks once fewer than a quarter of its slots are used. Example: length 40 and
    // size dropping to 9 give a new length of 10. The elements are copied around the removed slot.
    if (size<(array.length/4))
      {
      Object [] a=new Object[array.length/4];
      System.arraycopy(array, 0, a, 0, index);
      System.arraycopy(array, index+1, a, index, size-index);
      array=a;
      }
    else
      {
      System.arraycopy(array, index+1, array, index, size-index);
      // The freed last slot is cleared, so no slot at or past size keeps a reference.
      array[size]=null;
      }
    }
  return o;
  }
// Write all elements of the Array to the stream.
private void writeObject(ObjectOutputStream s) throws IOException
  {
  // Write out any hidden stuff
  s.defaultWriteObject();
  // Write out size as format.
  s.writeInt(size);
  // Write out the elements
  for (int i=0; i<size; i++)
    s.writeObject(array[i]);
  }
// Read all elements of the Array from the stream.
private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
  {
  // Get the hidden stuff
  s.defaultReadObject();
  // Read in size
  size=s.readInt();
  // The fields are transient. writeObject() wrote only size and then the elements, so spare
  // capacity is not restored. An empty list comes back with a zero-length array, not null.
  array=new Object[size];
  // Read in elements
  for (int i=0; i<size; i++)
    array[i]=s.readObject();
  }
}
