package MITI.sdk;

import MITI.util.MIRAlternateKeyTree;
import MITI.util.MIRArrayList;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRTree;
import MITI.util.MIRUnorderedArrayList;

import java.util.NoSuchElementException;

/**
 * This class serves as a factory for the {@link MIRCollection}s
 * for storing links.  All methods in this class are implementation
 * methods.
 *
 */
public class MIRLinkFactory {
    
    /**
     * No collection type.
     *
     */
    static final public byte NONE = -1;
    
    /**
     * Extension collection.
     *
     */
    static final public byte MIR_OBJECT_TREE = 0;

    /**
     * Extension collection.
     *
     */
    static final public byte MIR_OBJECT_NAME_TREE = 1;

    /**
     * Extension collection.
     *
     */
    static final public byte MIR_OBJECT_OPTIONAL_NAME_TREE = 2;

    /**
     * Extension collection.
     *
     */
    static final public byte MIR_MODEL_ELEMENT_TREE = 3;

    /**
     * Extension collection.
     *
     */
    static final public byte MIR_OBJECT_LIST = 4;

    /**
     * Extension collection.
     *
     */
    static final public byte STRING_LIST = 5;

    /**
     * Extension collection.
     *
     */
    static final public byte MIR_TYPE_VALUE_TREE = 6;

    /**
     * Extension collection.
     *
     */
    static final public byte MIR_OBJECT_NOP_LIST = 7;

    /**
     * No constant here uses 8. Both create methods return null for it, as for any code without a
     * case.
     */
    static final public byte MIR_FORMAT_TREE = 9;

    static final public byte MIR_MAPPING_OBJECT_TREE = 10;

    static final public byte MIR_OBJECT_NAME_ELEMENT_TYPE_TREE = 11;

    /**
     * This class is for a tree of link elements. The elements
     * are sorted by UUID. As elements are added to the tree,
     * duplicates will be skipped.
     */
    
    public static class MIRObjectTree extends MIRAlternateKeyTree {
    
        /**
         * Serialized instances record this value, so changing it makes instances serialized
         * earlier fail to deserialize with InvalidClassException.
         */
        static final private long serialVersionUID = -2159251894850365961L;
    
        /**
         * Constructor.
         *
         */
    
        public MIRObjectTree()
        {}
    
        /**
         * Copy constructor.
         *
         * @param in the collection to copy
         */
    
        public MIRObjectTree(MIRObjectTree in) {super(in);}
    
        /**
         * abstract method
         *
         * @return a copy of this collection
         * <code>MIRSDK_Collection</code> type
         */
    
        public Object clone() {return new MIRObjectTree(this);}
    
        /**
         * Compares two links of type <code>MIRSDK_ModelObject</code>.
         * The comparison criteria is the element UUID ( the unique
         * internal MIR identifier).
         *
         * @param first first link to compare of type
         * <code>MIRM_ModelObject</code>
         * @param second second link to compare of type
         * <code>MIRM_ModelObject</code>
         * @return -1 if the first UUID is less than the second
         * 0 if the UUIDs are equal
         * 1 if the first UUID is greater than the second
         */
    
        public int compare(Object first, Object second) {
            // UUIDs are compared with explicit tests rather than subtraction, because the
            // difference of two longs can overflow and cannot be narrowed to an int without losing
            // its sign. Equal UUIDs give 0.
            return (((MIRObject)first).getUUID() <
                    ((MIRObject)second).getUUID()) ? -1 : (((MIRObject)first).getUUID() ==
                            ((MIRObject)second).getUUID()) ? 0 : 1;
        }
    
        /**
         * Compares an element of type <code>MIRM_ModelObject</code>
         * to a key value of type <code>String</code>. The
         * key value is the unique name of the element.
         *
         * @param element element to compare to key
         * @param key string to compare to for element
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */
    
        public int compareToKey(Object element, Object key) {
            // Key lookups compare names, a different field from the UUID used by compare. A key
            // that is not a String throws ClassCastException.
            return((MIRObject)element).getName().compareTo((String)key);
        }
    }

    /**
     * This class is for an AA tree of link elements.
     * The elements are sorted by name.
     */

    public static class MIRObjectNameTree extends MIRTree {

        /**
         * Serialized instances record this value, so changing it breaks reading instances
         * serialized earlier.
         */
        static final private long serialVersionUID = -5938402834855091061L;

        /**
         * Constructor.
         *
         */

        public MIRObjectNameTree()
        {}

        /**
         * Copy constructor.
         *
         * @param in the collection to copy
         */

        public MIRObjectNameTree(MIRObjectNameTree in) {super(in);}

        /**
         * abstract method
         *
         * @return a copy of this collection
         * <code>MIRSDK_Collection</code> type
         */

        public Object clone() {return new MIRObjectNameTree(this);}

        /**
         * Compares two links of type <code>MIRSDK_ModelObject</code>.
         * The comparison criteria is the name. This method
         * should be overridden to provide specific behavior.
         *
         * @param first first link to compare of type
         * <code>MIRSDK_ModelElement</code>
         * @param second second link to compare of type
         * <code>MIRSDK_ModelElements</code>
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */

        public int compare(Object first, Object second) {
            // Two objects with equal names compare as 0, so this ordering cannot tell them apart.
            // If getName returns null, compareTo throws NullPointerException.
            return ((MIRObject)first).getName().compareTo(((MIRObject)second).getName());
        }

        /**
         * Compares an element of type <code>MIRSDK_ModelObject</code>
         * to a key value of type <code>String</code>. The
         * key value is the unique name of the element.
         *
         * @param element element to compare to key
         * @param key string to compare to for element
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */

        public int compareToKey(Object element, Object key) {
            return((MIRObject)element).getName().compareTo((String)key);
        }
    }

    /**
     * This class is for an AA tree of link elements.
     * The elements are sorted by name. Multiple 
     * elements with no (empty string) names are allowed,
     * but elements with duplicate names are not.
     */

    public static class MIRObjectOptionalNameTree extends MIRObjectNameTree {

        static final private long serialVersionUID = -2292430345407387314L;

        /**
         * Constructor.
         *
         */

        public MIRObjectOptionalNameTree()
        {}

        /**
         * Copy constructor.
         *
         * @param in the collection to copy
         */

        public MIRObjectOptionalNameTree(MIRObjectOptionalNameTree in) {super(in);}

        /**
         * abstract method
         *
         * @return a copy of this collection
         * <code>MIRSDK_Collection</code> type
         */

        public Object clone() {return new MIRObjectOptionalNameTree(this);}

        /**
         * Compares two links of type <code>MIRSDK_ModelObject</code>.
         * The comparison criteria is the name.
         *
         * @param first first link to compare of type
         * <code>MIRM_ModelObject</code>
         * @param second second link to compare of type
         * <code>MIRM_ModelObject</code>
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */

        public int compare(Object first, Object second) {
            // The first object's name is kept so the empty-name test below can reuse it.
            String str = ((MIRObject)first).getName();
            int rc = str.compareTo(((MIRObject)second).getName());
            // The UUID decides only when both names are empty. For example, two unnamed objects
            // with UUIDs 5 and 9 give -1, while two objects both named "A" still give 0.
            if (rc == 0 && str.length() == 0)
                rc = (((MIRObject)first).getUUID() <
                         ((MIRObject)second).getUUID()) ?
                         -1 :
                         (((MIRObject)first).getUUID() ==
                         ((MIRObject)second).getUUID()) ?
                         0 : 1;
            // For any non-empty name, rc is still the plain name comparison.
            return rc;
        }
    }

    /**
     * This class is for a tree of model element links. This
     * allows multiple elements to have the same name -- 
     * similar to a {@link MIRObjectOptionalNameTree} but
     * this class also compares the elementType property.
     */

    public static class MIRModelElementTree extends MIRAlternateKeyTree {

        static final private long serialVersionUID = -4472710123629986823L;

        /**
         * Constructor.
         *
         */

        public MIRModelElementTree()
        {}

        /**
         * Copy constructor.
         *
         * @param in the collection to copy
         */

        public MIRModelElementTree(MIRModelElementTree in) {super(in);}

        /**
         * abstract method
         *
         * @return a copy of this collection
         * <code>MIRSDK_Collection</code> type
         */

        public Object clone() {return new MIRModelElementTree(this);}

        /**
         * Compares two links of type <code>MIRSDK_ModelObject</code>.
         * The comparison criteria is the name and element type. This method
         * should be overridden to provide specific behavior.
         *
         * @param first first link to compare of type
         * <code>MIRSDK_ModelObject</code>
         * @param second second link to compare of type
         * <code>MIRSDK_ModelObject</code>
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */

        public int compare(Object first, Object second) {

            // make sure names match
            int rc = ((MIRObject)first).getName().compareTo(((MIRObject)second).getName());
            // The name is the primary sort key, so all elements with one name sit next to each
            // other whatever their types.
            if (rc != 0)
                return rc;

            // make sure element types match
            short eType = ((MIRObject)first).getElementType();
            // Both types are shorts widened to int, so the difference lies between -65535 and
            // 65535 and cannot overflow. For example, types 4 and 7 give -3.
            rc = eType - ((MIRObject)second).getElementType();
            if (rc != 0)
                return rc;

            // for element types 13 and 25, name and type are enough to match
            if (eType == 13 || eType == 25)
                return 0;

            // order any other elements by UUID, in case they have the same name
            return (((MIRObject)first).getUUID() <
                    ((MIRObject)second).getUUID()) ? -1 : (((MIRObject)first).getUUID() ==
                            ((MIRObject)second).getUUID()) ? 0 : 1;
        }

        /**
         * Compares an element of type <code>MIRSDK_ModelElement</code>
         * to a key value of type <code>String</code>. The
         * key value is the unique name of the element.
         *
         * @param element element to compare to key
         * @param key string to compare to for element
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */

        public int compareToKey(Object element, Object key) {
            // compareToKey ignores type and UUID, so one name key matches every element that
            // shares that name.
            return((MIRObject)element).getName().compareTo((String)key);
        }
    }

    /**
     * Orders format objects by element type first and then by name. There is no UUID step, so two
     * objects with the same type and name compare as equal.
     */
    public static class MIRFormatTree extends MIRAlternateKeyTree
    {
        static final private long serialVersionUID = 1674471125280300745L;

        public MIRFormatTree()
        {}

        public MIRFormatTree(MIRFormatTree in) {super(in);}

        public Object clone() {return new MIRFormatTree(this);}

        public int compare(Object first, Object second)
        {
            short first_eType = ((MIRObject)first).getElementType();
            short sec_eType = ((MIRObject)second).getElementType();
            // The difference of two shorts always fits in an int, so its sign alone gives the
            // order.
            int rc = first_eType - sec_eType;
            if (rc != 0)
                return rc;

            return (((MIRObject)first).getName().compareTo(((MIRObject)second).getName()));
        }

        /**
         * Matches on the name alone; element type plays no part in key comparison.
         */
        public int compareToKey(Object element, Object key)
        {
            return ((MIRObject)element).getName().compareTo((String)key);
        }
    }

    /**
     * Orders type values by name. A blank name falls back to the value, so unnamed entries with
     * different values stay distinct.
     */
    public static class MIRTypeValueTree extends MIRAlternateKeyTree
    {
        static final private long serialVersionUID = 2585374406855162246L;

        public MIRTypeValueTree() {}
        public MIRTypeValueTree(MIRTypeValueTree in) {super(in);}
        public Object clone() {return new MIRTypeValueTree(this);}
        public int compare(Object first, Object second)
        {
            // Both arguments must be MIRTypeValue instances, or the cast throws
            // ClassCastException.
            MIRTypeValue firstTV = (MIRTypeValue)first;
            MIRTypeValue secondTV = (MIRTypeValue)second;
            int rc = firstTV.getName().compareTo(secondTV.getName());
            if (rc != 0)
                return rc;

            // in case the name is blank, we'll compare the values too, so that at least 
            // we don't get duplicate names with different values
            if (firstTV.getName().length() != 0)
                return 0;
            // This point is reached only for empty names. For example, ("", "a") against ("", "b")
            // gives a negative result, while ("x", "a") against ("x", "b") returns 0 earlier.
            return (firstTV.getValue().compareTo(secondTV.getValue()));
        }
        /**
         * Name-only match; the value tiebreak in compare is not used for key lookup.
         */
        public int compareToKey(Object element, Object key)
        {
            return ((MIRObject)element).getName().compareTo((String)key);
        }
    }

    /**
     * This class is for a list of link elements. As elements
     * are added to the list, no duplicates are checked.
     */

    public static class MIRObjectList extends MIRArrayList {

        static final private long serialVersionUID = 3064359671203252399L;

        /**
         * Constructor.
         *
         */

        public MIRObjectList() {super();}

        /**
         * Constructor.
         *
         * @param initialCapacity  the initial number
         * of elements
         */

        public MIRObjectList(int initialCapacity) {super(initialCapacity);}

        /**
         * Copy constructor.
         *
         * @param in  the collection to copy
         */

        public MIRObjectList(MIRObjectList in) {super(in);}

        /**
         * abstract method
         *
         * @return a copy of this collection
         * <code>MIRSDK_Collection</code> type
         */

        public Object clone() {return new MIRObjectList(this);}

        /**
         * Compares two links of type <code>MIRSDK_ModelObject</code>.
         *
         * @param first first link
         * to compare of type
         * <code>MIRM_ModelObject</code>
         * @param second second link
         * to compare of type
         * <code>MIRM_ModelObject</code>
         * @return 0 if elements are equal
         * 1 if not equal
         */

        public int compare(Object first, Object second) {
            // This is an identity test, not an ordering. It returns 0 only for the same instance
            // and 1 otherwise, never a negative value, so two distinct objects with equal fields
            // still count as different.
            return (first == second) ? 0 : 1;
        }

        /**
         * Compares an element of type <code>MIRSDK_ModelObject</code>
         * to a key value of type <code>String</code>. The
         * key value is the unique name of the element.
         *
         * @param element element to comare to key
         * @param key string to comare to for element
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */

        public int compareToKey(Object element, Object key) {
            // Key matching compares names lexically, unlike compare, which only tests identity.
            return((MIRObject)element).getName().compareTo((String)key);
        }
    }

    /**
     * This class is a special type of AA tree where
     * all objects are stored together, but they are organized
     * in different "key trees". The default key is string,
     * for searching by name. Key values are zero-based. 
     *
     */

    public static class MIRMappingObjectTree extends MIRAlternateKeyTree {

        static final private long serialVersionUID = -6044176280434926262L;

        /**
         * Constructor.
         *
         */
        public MIRMappingObjectTree()
        {}

        /**
         * Copy constructor.
         *
         * @param in the collection to copy
         */
        public MIRMappingObjectTree(MIRMappingObjectTree in) {super(in);}

        /**
         * abstract method
         *
         * @return a copy of this collection
         * <code>MIRSDK_Collection</code> type
         */
        public Object clone() {return new MIRMappingObjectTree(this);}

        /**********************************************************************
         NOTE: the mapping object tree is organized by key types -- short 
         (for element type) and string (for name), but the trees are all 
         stored in the same collection. It will be sorted by element type 
         first and then by name.
         **********************************************************************/

        /**
         * Compares two links of type <code>MIRSDK_ModelObject</code>.
         * For mapping objects, element types are compared, then name.
         *
         * @param first first link to compare of type
         * <code>MIRSDK_ModelObject</code>
         * @param second second link to compare of type
         * <code>MIRSDK_ModelObject</code>
         * @return &lt;0 if names are lexically less than arg
         * 0 if names are equal
         * &gt;0 if names are lexically greater than arg
         */
        public int compare(Object first, Object second) {

            // sort by element type
            MIRObject firstObj = (MIRObject)first;
            MIRObject secondObj = (MIRObject)second;
            // Element type is the primary key, so all elements of one type form one contiguous
            // run. The difference of two shorts fits in an int without overflow.
            int rc = firstObj.getElementType() - secondObj.getElementType();
            if (rc != 0)
                return rc;

            // sort by name
            String firstName = firstObj.getName();
            // Within one element type, elements are ordered by name.
            rc = firstName.compareTo(secondObj.getName());
            if (rc != 0) 
                return rc;

            // element types are the same, name are the same, so we'll have to match
            // by UUID if the names are empty. Otherwise, just return 0.
            if (firstName.length() == 0)
            {
                // Only empty names fall back to UUID, so unnamed mapping objects of the same type
                // are kept apart. For example, UUIDs 12 and 30 give -1.
                long firstUUID = firstObj.getUUID();
                long secondUUID = secondObj.getUUID();
                if (firstUUID < secondUUID) return -1;
                if (firstUUID > secondUUID) return 1;
            }
            // Same type and the same non-empty name compare as equal, whatever the UUIDs.
            return 0;
        }

        /**
         * Compares an element of type <code>MIRM_ModelObject</code>
         * to a key value of type <code>String</code>. The
         * key value is the unique name of the element.
         *
         * @param element element to compare to key
         * @param key string to compare to for element
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */

        public int compareToKey(Object element, Object key) {
            // A String key matches by name. Any other key is cast to Short, so a key of another
            // type throws ClassCastException. For example, element type 3 against Short key 7
            // gives -4.
            if (key instanceof String) // key is name
                return ((MIRObject)element).getName().compareTo((String)key);

            // must be a short value -- element type
            return ((MIRObject)element).getElementType() - ((Short)key).shortValue();
        }

        /**
         * Return an iterator for the collection, using the key tree
         * for the element type specified.
         *
         * @param keyIndex the key to return the iterator for
         * @return an iterator
         */
        public MIRIterator iterator(short keyIndex) {
            // Boxing the element type as a Short makes compareToKey take its element-type branch.
            return iterator(new Short(keyIndex), true);
        }
    }

    /**
     * This class is for an AA tree of link elements.
     * The elements are sorted by name. This tree could be used
     * for different element types, so we need to sort them by
     * element type as well.
     */

    public static class MIRObjectNameElementTypeTree extends MIRAlternateKeyTree {

        static final private long serialVersionUID = -4472710123629986823L;

        /**
         * Constructor.
         *
         */

        public MIRObjectNameElementTypeTree()
        {}

        /**
         * Copy constructor.
         *
         * @param in the collection to copy
         */

        public MIRObjectNameElementTypeTree(MIRObjectNameElementTypeTree in) {super(in);}

        /**
         * abstract method
         *
         * @return a copy of this collection
         * <code>MIRSDK_Collection</code> type
         */

        public Object clone() {return new MIRObjectNameElementTypeTree(this);}

        /**
         * Compares two links of type <code>MIRSDK_ModelObject</code>.
         * The comparison criteria is the name, then the element type.
         *
         * @param first first link to compare of type
         * <code>MIRSDK_ModelObject</code>
         * @param second second link to compare of type
         * <code>MIRSDK_ModelObject</code>
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */

        public int compare(Object first, Object second) {
            MIRObject firstObj = (MIRObject)first;
            MIRObject secondObj = (MIRObject)second;
            // The name is compared first, then the type. There is no UUID step, so objects with
            // the same name and type compare as equal.
            int rc = firstObj.getName().compareTo(secondObj.getName());
            // The type difference of two shorts fits in an int without overflow.
            if (rc != 0)
                return rc;

            // compare the element types directly
            return (firstObj.getElementType() - secondObj.getElementType());
        }

        /**
         * Compares an element of type <code>MIRSDK_ModelObject</code>
         * to a key value of type <code>String</code>. The
         * key value is the unique name of the element.
         *
         * @param element element to compare to key
         * @param key string to compare to for element
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */

        public int compareToKey(Object element, Object key) {
            // Name-only key: every element type sharing the name matches.
            return((MIRObject)element).getName().compareTo((String)key);
        }
    }

    /**
     * This class defines a list of strings.
     */

    public static class StringList extends MIRArrayList {

        static final private long serialVersionUID = 7121371762536339111L;

        /**
         * Constructor.
         *
         */

        public StringList() {super();}

        /**
         * Constructor.
         *
         * @param initialCapacity  the initial number
         * of elements
         */

        public StringList(int initialCapacity) {super(initialCapacity);}

        /**
         * Copy constructor.
         *
         * @param in  the collection to copy
         */

        public StringList(StringList in) {super(in);}

        /**
         * abstract method
         *
         * @return a copy of this collection
         * <code>MIRSDK_Collection</code> type
         */

        public Object clone() {return new StringList(this);}

        /**
         * Compares two strings.
         *
         * @param first first string to compare
         * @param second second string to compare
         * @return 0 if elements are equal
         * 1 if not equal
         */

        public int compare(Object first, Object second) {
            // Equality is tested with String.equals. Any unequal pair returns 1, so this gives no
            // order. A null first element throws NullPointerException, and a non-String second
            // element simply compares unequal.
            return (((String)first).equals(second)) ? 0 : 1;
        }

        /**
         * Compares a string element to a key value
         * of type <code>String</code>.
         *
         * @param element element to comare to key
         * @param key string to comare to for element
         * @return &lt;0 if element is lexically less than arg
         * 0 if element is lexically equal to arg
         * &gt;0 if element is lexically greater than arg
         */

        public int compareToKey(Object element, Object key) {
            // Both arguments must be Strings, or a ClassCastException is thrown.
            return((String)element).compareTo((String)key);
        }
    }

    /**
     * This class is for a list of link elements. As elements
     * are added to the list, no duplicates are checked.
     */

    public static class MIRObjectNOPList extends MIRUnorderedArrayList {

        static final private long serialVersionUID = 1351761923961502095L;

        /**
         * Constructor.
         *
         */

        public MIRObjectNOPList() {super();}

        /**
         * Constructor.
         *
         * @param initialCapacity  the initial number
         * of elements
         */

        public MIRObjectNOPList(int initialCapacity) {super(initialCapacity);}

        /**
         * Copy constructor.
         *
         * @param in  the collection to copy
         */

        public MIRObjectNOPList(MIRObjectNOPList in) {super(in);}

        /**
         * abstract method
         *
         * @return a copy of this collection
         * <code>MIRSDK_Collection</code> type
         */

        public Object clone() {return new MIRObjectNOPList(this);}

        /**
         * Compares two links of type <code>MIRSDK_ModelObject</code>.
         *
         * @param first first link
         * to compare of type
         * <code>MIRM_ModelObject</code>
         * @param second second link
         * to compare of type
         * <code>MIRM_ModelObject</code>
         * @return 0 if elements are equal
         * 1 if not equal
         */

        public int compare(Object first, Object second) {
            // This is an identity test: it gives 0 only for the same instance and never a negative
            // value.
            return (first == second) ? 0 : 1;
        }

        /**
         * Compares an element of type <code>MIRSDK_ModelObject</code>
         * to a key value of type <code>String</code>. The
         * key value is the unique name of the element.
         *
         * @param element element to comare to key
         * @param key string to comare to for element
         * @return &lt;0 if name is lexically less than arg
         * 0 if name is lexically equal to arg
         * &gt;0 if name is lexically greater than arg
         */

        public int compareToKey(Object element, Object key) {
            return((MIRObject)element).getName().compareTo((String)key);
        }
    }

    /**
     * A class to handle iterating over a single model object.
     *
     */

    public static class SingleMIRObjectIterator implements MIRIterator {
        /**
         * Holds the name set by setKey; null means no name filter.
         */
        protected String key;//sort key
        /**
         * The position is -1 before the object, 0 on it after next() or previous(), and 1 past it
         * after setKey with end true.
         */
        protected int position;//current position
        protected MIRObject object;//the object to return
        /**
         * When false, hasNext, hasPrevious, next, previous and their index methods all behave as
         * if the list were empty.
         */
        protected boolean matchesKey;//indicates whether key matches element

        /**
         * Constructor.
         *
         * @param elem the object to iterate over.
         * @def
         */
        public SingleMIRObjectIterator(MIRObject elem) {
            // A new iterator has no key filter and stands before its one object, so hasNext is
            // true exactly once.
            object            = elem;
            key               = null;
            matchesKey        = true;
            position          = -1;
        }

        /**
         * Copy constructor.
         *
         * @param in iterator to copy
         * @def
         */
        public SingleMIRObjectIterator(SingleMIRObjectIterator in) {
            // Copies every field, so both iterators refer to the same object but move
            // independently.
            object            = in.object;
            key               = in.key;
            matchesKey        = in.matchesKey;
            position          = in.position;
        }

        /**
         * create a new iterator with the same contents
         *
         * @return the new iterator
         * @def
         */
        public Object clone() {return(new SingleMIRObjectIterator(this));}

        /**
         * Return whether the iterator has more elements. The iterator is a list of one.
         *
         * @return Return whether the iterator has more elements.
         */
        public boolean hasNext() {return(matchesKey && position == -1);}

        /**
         * Get the next element in the collection. Throws
         * NoSuchElementException if there are no more elements.
         *
         * @return the MIR object
         * @def
         */
        public Object next() {
            // Only the first call succeeds and moves the position from -1 to 0; a second call
            // throws.
            if(matchesKey && position == -1) {
                position++;
                return(object);
            } else
                throw new NoSuchElementException();
        }

        /**
         * Not implemented, same as ListIterator.remove().
         *
         */
        public void remove() {throw(new UnsupportedOperationException());}

        /**
         * Not implemented, same as ListIterator.add().
         *
         */
        public void add(Object o) {throw(new UnsupportedOperationException());}

        /**
         * Return whether the iterator has a previous element. The iterator is a list of one.
         *
         * @return Return whether the iterator has more elements.
         */
        public boolean hasPrevious() {return(matchesKey && position == 1);}

        /**
         * Return the index of the next element.
         *
         * @return 0 if there is more data, otherwise throw an exception.
         */
        public int nextIndex() {
            // This is the same test as hasNext, so the index is always 0 when it exists.
            if(matchesKey && position == -1)
                return(0);
            else
                throw new NoSuchElementException();
        }

        /**
         * Get the previous element in the collection. Throws
         * NoSuchElementException if there is no previous element.
         *
         * @return the MIR Object
         * @def
         */
        public Object previous() {
            // Works only from position 1, which only setKey with end true reaches, and moves to 0.
            // After next() the position is 0, so previous() throws.
            if(matchesKey && position == 1) {
                position--;
                return(object);
            } else
                throw new NoSuchElementException();
        }

        /**
         * Return the previous index.
         *
         * @return 0 if there is more data, otherwise throw an exception.
         */
        public int previousIndex() {
            // Mirrors previous(): index 0 is reported only from position 1.
            if(matchesKey && position == 1)
                return(0);
            else
                throw new NoSuchElementException();
        }

        /**
         * Not implemented, same as ListIterator.set().
         *
         */
        public void set(Object o) {throw(new UnsupportedOperationException());}

        /**
         * Return the current object.
         *
         */
        public Object get() {
            // Needs position 0, which is set right after next() or previous(). Before or past the
            // object this throws IllegalStateException rather than NoSuchElementException.
            if(matchesKey && position == 0)
                return(object);
            else
                throw new IllegalStateException();
        }

        /**
         * Move to the specified object in the collection. If the object
         * does not exist in the collection, get the previous or next item in the list.
         *
         * @param collection the collection to switch to. Pass in null to use the current collection. This parameter
         * not used in this iterator.
         * @param key the name of the new key to move to. If no name is specified, put the cursor at
         * the beginning or end of the collection.
         * @param end get the previous or next element in the list.
         */
        public void moveTo(MIRCollection collection, Object key, boolean end) {
            // Only the current collection is supported; any non-null collection throws.
            if(collection != null)
                throw(new UnsupportedOperationException());
            else
                setKey(key, end);
        }

        /**
         * Return the current key value. If none is set, then null is returned.
         * This method is used mostly by system methods.
         *
         * @return key value; null is returned if no key was specified.
         */
        public final Object getKey() {return key;}

        /**
         * Reset the current key for comparison and reposition.
         * This method is used mostly by system methods.
         *
         * @param newKey the key to set
         * @param end get the previous or next element in the list.
         */
        public void setKey(Object newKey, boolean end) {
            // A key that is not a String throws ClassCastException here, before any other state
            // changes.
            key = (String)newKey;
            // A null key always matches. Otherwise the object's name must equal the key exactly,
            // case included.
            matchesKey = (newKey == null) ? true : (object.getName().equals(newKey) ) ? true : false;
            // With end false, the cursor goes before the object (-1) so next() can return it. With
            // end true, it goes past it (1) so previous() can. For example, setKey("A", true) on
            // an object named "A" makes hasPrevious true and hasNext false.
            position = (end == false) ? -1 : 1;
        }
    }

    /**
     * MIRLinkFactory --
     * Create a collection factory.
     */
    static MIRCollection create(byte type) {
        // Returns null for NONE and for any code without a case, so callers must check the result.
        switch(type) {
        case MIR_OBJECT_NOP_LIST:
            return(new MIRObjectNOPList());
        case MIR_OBJECT_NAME_TREE:
            return(new MIRObjectNameTree());
        case MIR_OBJECT_NAME_ELEMENT_TYPE_TREE:
            return(new MIRObjectNameElementTypeTree());
        case MIR_OBJECT_OPTIONAL_NAME_TREE:
            return(new MIRObjectOptionalNameTree());
        case MIR_OBJECT_LIST:
            return(new MIRObjectList());
        case MIR_TYPE_VALUE_TREE:
            return(new MIRTypeValueTree());
        case STRING_LIST:
            return(new StringList());
        case MIR_OBJECT_TREE:
            return(new MIRObjectTree());
        case MIR_FORMAT_TREE:
            return(new MIRFormatTree());
        case MIR_MODEL_ELEMENT_TREE:
            return(new MIRModelElementTree());
        case MIR_MAPPING_OBJECT_TREE:
            return(new MIRMappingObjectTree());
        default:
            return(null);
        }
    }

    /**
     * MIRLinkFactory --
     * Create a collection factory with a specific capacity.
     */
    static MIRCollection create(byte type, int initialCapacity) {
        // Only the three list types receive the capacity. Tree types are built with their
        // no-argument constructors, and the argument is not used for them.
        switch(type) {
        case MIR_OBJECT_NOP_LIST:
            return(new MIRObjectNOPList(initialCapacity));
        case MIR_OBJECT_NAME_TREE:
            return(new MIRObjectNameTree());
        case MIR_OBJECT_NAME_ELEMENT_TYPE_TREE:
            return(new MIRObjectNameElementTypeTree());
        case MIR_OBJECT_OPTIONAL_NAME_TREE:
            return(new MIRObjectOptionalNameTree());
        case MIR_OBJECT_LIST:
            return(new MIRObjectList(initialCapacity));
        case MIR_TYPE_VALUE_TREE:
            return(new MIRTypeValueTree());
        case STRING_LIST:
            return(new StringList(initialCapacity));
        case MIR_OBJECT_TREE:
            return(new MIRObjectTree());
        case MIR_FORMAT_TREE:
            return(new MIRFormatTree());
        case MIR_MODEL_ELEMENT_TREE:
            return(new MIRModelElementTree());
        case MIR_MAPPING_OBJECT_TREE:
            return(new MIRMappingObjectTree());
        default:
            return(null);
        }
    }
}
