package MITI.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Set;

/**
This interface makes it possible to use Tree like collections.
In particular, it makes it possible to have keyed access and
extended iterators to the elements inside.
<p>
The interface inherits the Collection, Set, MIRComparator, Serializable and
Cloneable interfaces. Invalid operations throw an
UnsupportedOperationException.
*/
public interface MIRCollection extends Collection, Set, MIRComparator, Cloneable, Serializable
{
/**
* Add an element to the collection, if requested only when it is
* unique in the collection.
* @see #iteratorEx()
* @param o the object to add.
* @param unique determines if the element needs to be unique in collection when add.
* @return an iterator for the element or null if the element is not unique in the collection.
*/
public abstract MIRIterator add(Object o, boolean unique);
/**
* Creates an iterator over the elements matching the key.
* If key==null, an iterator over all elements is created.
* <p> The normal collections framework has no equivalent to this method.
* @param key the key to use for comparison.
* @param flag the start position of the iterator.
* @return the newly allocated iterator.
*/
public abstract MIRIterator iterator(Object key, boolean flag);
/**
* Creates a slight adapted iterator for
* this MIRCollection.
* @return the new iterator.
*/
public abstract MIRIterator iteratorEx();
/**
* Creates a slight adapted iterator for this MIRCollection
* which does not allow element changing operations but
* throws an UnsupportedOperationException instead.
* @return the new iterator.
*/
public abstract MIRIterator readOnlyIterator();
/**
* Returns the element matching the key.
* @param key the key to use for comparison.
* @return the element or null.
*/
public abstract Object get(Object key);
/**
* Remove the current item of a iterator. The MIRIterator must
* be positioned on an element because this method gets the element
* from it.
* @return the removed element.
*/
public abstract Object remove(MIRIterator iter);
}
