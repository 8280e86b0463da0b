package MITI.util;

import java.util.ListIterator;

/**
* The basic element iterator.
* This interface makes it possible to use different
* iterator implementations and makes it possible to
* pass iterators between different methods.
* A MIRIterator implements the java.util.ListIterator
* and can transparently be used with the Java2 API.
* @see java.util.ListIterator
* @see java.util.NoSuchElementException
*/
public interface MIRIterator extends ListIterator, Cloneable
{
/**
* Moves this iterator to a collection and key.
* Warning: No further check is performed to assure that the
* new colleciton is really valid for use with this iterator.
* <p>
* The parameter col can be null in which case only the key is changed
* but the iterator remains on its actual collection.
* @param col the new collection to use or null.
* @param key the key to use for comparison.
* @param flag the direction of the iterator.
* @exception ClassCastException If the given collection can not be used by this iterator.
*/
public void moveTo(MIRCollection col, Object key, boolean flag);
/**
* Sets the key (if exists) the iterator is based on.
* If key==null, all elements of the collection are iterated.
* @param key the key to use for comparison.
* @param flag the direction inside the keys range of the iterator.
*/
public void setKey(Object key, boolean flag);
/**
* Returns the key (if exists) the iterator is based on.
* @return the used key.
*/
public Object getKey();
/**
* Returns a clone of this iterator.
* After the cloning process, the clone shall behave
* identical to the original, that means it must
* be positioned on the same element
* and behave accordingly.
* @return a clone of this iterator.
*/
public Object clone();
/**
* Returns the current element the cursor is on.
* It needs a valid element, where next() or previous() has been called before.
* @exception IllegalStateException
*/
public Object get();
}
