package MITI.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The ordering, keyed access and removal rules of MIRTree and MIRArrayList. */
public class CollectionsTest {

	/** a tree of strings ordered by their text, keyed by their first letter. */
	static class StringTree extends MIRTree {
		public int compare(Object a, Object b) { return ((String) a).compareTo((String) b); }
		/**
		 * Only the first letter is compared with a key, so several items can share one key.
		 */
		public int compareToKey(Object item, Object key) {
			return ((String) item).substring(0, 1).compareTo((String) key);
		}
	}

	static List<Object> list(java.util.Iterator it) {
		List<Object> l = new ArrayList<Object>();
		while (it.hasNext()) l.add(it.next());
		return l;
	}

	@Test
	public void treeOrdersByComparatorAndFindsByKey() {
		StringTree t = new StringTree();
		for (String s : new String[] { "pear", "apple", "plum", "fig" }) assertTrue(t.add(s));
		assertEquals(List.of("apple", "fig", "pear", "plum"), list(t.iterator()));
		// Both "pear" and "plum" match "p", and the first in comparator order is returned.
		assertEquals("pear", t.get("p"));
		assertNull(t.get("z"));
		assertEquals(List.of("pear", "plum"), list(t.iterator("p", true)));
		// add with true returns null when an item with that key is already present, and the tree
		// is left unchanged.
		assertNotNull(t.add("kiwi", true));
		assertNull(t.add("kiwi", true));
		assertEquals(5, t.size());
	}

	@Test
	public void treeRemovesThroughIterator() {
		StringTree t = new StringTree();
		for (String s : new String[] { "c", "a", "b" }) t.add(s);
		MIRIterator it = t.iteratorEx();
		it.next();
		it.next();
		// After two next calls the iterator stands on "b", and remove returns the element it took
		// out.
		assertEquals("b", t.remove(it));
		assertEquals(List.of("a", "c"), list(t.iterator()));
		java.util.Iterator i = t.iterator();
		i.next();
		i.remove();
		assertEquals(List.of("c"), list(t.iterator()));
		// an iterator that stands before the first or after the last element has nothing to remove
		MIRIterator end = t.iteratorEx();
		// Null position and key with false puts the iterator after the last element. A fresh
		// iteratorEx stands before the first.
		end.moveTo(null, null, false);
		for (MIRIterator none : new MIRIterator[] { t.iteratorEx(), end }) {
			try { t.remove(none); fail(); } catch (IllegalStateException e) {}
			try { none.remove(); fail(); } catch (IllegalStateException e) {}
		}
		assertEquals(List.of("c"), list(t.iterator()));
	}

	@Test
	public void arrayListKeepsInsertionOrderAndUniqueness() {
		MIRArrayList l = new MIRArrayList() {
			public int compareToKey(Object data, Object key) { return ((String) data).substring(0, 1).compareTo((String) key); }
		};
		l.add("b");
		l.add("a");
		assertNotNull(l.add("c", true));
		// This is refused because "a" is already present, even though the list is not sorted.
		assertNull(l.add("a", true));
		assertEquals(List.of("b", "a", "c"), list(l.iterator()));
		assertEquals("a", l.get("a"));
		MIRIterator it = l.iteratorEx();
		it.next();
		assertEquals("b", l.remove(it));
		assertEquals(List.of("a", "c"), list(l.iterator()));
		// the iterator goes on after the list removed its element, and after it added one
		assertEquals("a", it.next());
		// The added "x" goes in after "a", where the iterator stands, and the next call still
		// yields "c".
		it.add("x");
		assertEquals("c", it.next());
		assertEquals(List.of("a", "x", "c"), list(l.iterator()));
		assertEquals("c", l.listIterator(l.size()).previous());
		// moving to another key drops what hasNext found for the old one
		MIRIterator keyed = l.iterator("a", true);
		assertTrue(keyed.hasNext());
		keyed.moveTo(null, "c", true);
		assertEquals("c", keyed.next());
	}
}
