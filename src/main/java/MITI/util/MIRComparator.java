package MITI.util;

import java.util.Comparator;

/**
This interface extends {@link java.util.Comparator} with a second
comparison which compares the data of an element against a key.
*/
public interface MIRComparator extends Comparator
{
/**
* Compare the data of an element to a key.
* This method is used to compare against external keys (see get(),
* iterator(Object,boolean), etc.).
* Negative, zero or positive if smaller, equal or
* larger.
* @param data the data of an element of the collection.
* @param key the key to compare with.
* @return &lt;0 if &lt;, 0 if = and &gt;0 if &gt;
*/
public abstract int compareToKey(Object data, Object key);
}
