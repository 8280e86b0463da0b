package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A directory with two link collections, Products and Property Element Type Scopes. Each link uses
 * its INDEX as its slot in links, and its ID tags its record in the serialized stream.
 */
public class MIRDirectory extends MIRRepositoryObject {

	// Constants for link constraints:
	public static final byte nbAttributes = 6;
	/**
	 * Both link slots used below, 4 and 5, lie under nbLinks (6).
	 */
	public static final byte nbLinks = 6;
	
	static final byte LINK_PRODUCT_FACTORY_TYPE = 1;
	/**
	 * C++MetaLinkID : 99<br>
	 * C++MetaLinkName : ""
	 */
	public static final short LINK_PRODUCT_ID = 99;
	/**
	 * The ID, 99, is what writeObject writes and readObject matches. If it changes, streams
	 * written earlier carry a record that falls to readVoid, and the link is lost on load.
	 */
	public static final byte LINK_PRODUCT_INDEX = 4;

	static final byte LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE = 1;
	/**
	 * C++MetaLinkID : 363<br>
	 * C++MetaLinkName : ""
	 */
	public static final short LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID = 363;
	/**
	 * Slot 5 holds the scope link. Its ID, 363, tags its record in the stream the same way.
	 */
	public static final byte LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX = 5;

	public MIRDirectory() {
		super();
		init();
	}
	/**
	 * init() runs first, as in the no-argument constructor, and only then is state copied from
	 * original.
	 */
	public MIRDirectory(MIRDirectory original) {
		init();
		setFrom(original);
	}
	/**
	 * The copy is made by the copy constructor, not by Object.clone.
	 */
	public Object clone() {
		return new MIRDirectory(this);
	}
	/**
	 * Matches the (short) 28 given to the MIRMetaClass below.
	 */
	public short getElementType() { return 28; }
	/**
	 * Any argument that is not a MIRDirectory gives false through the caught ClassCastException. A
	 * null argument passes the cast and reaches finalEquals as null.
	 */
	public boolean equals(Object o) {
		try {
			return finalEquals((MIRDirectory) o);
		} catch (ClassCastException e) {
			return false;
		}
	}

	// Product link
	/**
	 * Add a Product to this Directory.
	 * @param product to add to this Directory.
	 * @return true if added, false if already contained in this Directory
	 * @see MIRProduct
	 * @see #removeProduct(MIRProduct)
	 * @see #getProductCount()
	 * @see #getProduct(String)
	 * @see #containsProduct(MIRProduct)
	 * @see #getProductIterator()
	 * @see #removeProducts()
	 */
	public final boolean addProduct(MIRProduct product) {
		// The link is made from the product's side, with this directory passed in, so a null
		// product throws NullPointerException. The (byte) 6 is the same value that removeProduct,
		// removeProducts and readObject use for this link.
		return product.addUNLink((byte) 6, LINK_PRODUCT_INDEX, LINK_PRODUCT_FACTORY_TYPE, this);
	}
	/**
	 * Returns the number of Products in this Directory.
	 * @return the number of Products in this Directory.
	 * @see MIRProduct
	 * @see #removeProduct(MIRProduct)
	 * @see #addProduct(MIRProduct)
	 * @see #getProduct(String)
	 * @see #containsProduct(MIRProduct)
	 * @see #getProductIterator()
	 * @see #removeProducts()
	 */
	public final int getProductCount() {
		// A null slot means no product was ever linked, so the count is 0 and no exception is
		// thrown.
		return links[LINK_PRODUCT_INDEX] == null
			? 0
			: ((MIRCollection) links[LINK_PRODUCT_INDEX]).size();
	}
	/**
	 * Tests the Containment of a Product in this Directory.
	 * @param product to test the containment.
	 * @return true if the Product is in this Directory, false otherwise.
	 * @see MIRProduct
	 * @see #removeProduct(MIRProduct)
	 * @see #addProduct(MIRProduct)
	 * @see #getProductCount()
	 * @see #getProduct(String)
	 * @see #getProductIterator()
	 * @see #removeProducts()
	 */
	public final boolean containsProduct(MIRProduct product) {
		return links[LINK_PRODUCT_INDEX] == null
			? false
			: ((MIRCollection) links[LINK_PRODUCT_INDEX]).contains(product);
	}
	/**
	 * Find a Product by name in this Directory.
	 * @param name of the Product to find.
	 * @return the Product in this Directory with the same name (first compared).<br>
	 * return null if not found.
	 * @see MIRProduct
	 * @see #removeProduct(MIRProduct)
	 * @see #addProduct(MIRProduct)
	 * @see #getProductCount()
	 * @see #containsProduct(MIRProduct)
	 * @see #getProductIterator()
	 * @see #removeProducts()
	 */
	public final MIRProduct getProduct(String name) {
		// Null is returned both when the slot is unset and when no name matches. Callers cannot
		// tell the two cases apart.
		return links[LINK_PRODUCT_INDEX] == null
			? null
			: (MIRProduct) ((MIRCollection) links[LINK_PRODUCT_INDEX]).get(name);
	}
	/**
	 * Returns a read only Iterator on Products in this Directory.
	 * @return a read only Iterator on Products in this Directory, an empty Iterator if none.
	 * @see MIRProduct
	 * @see #removeProduct(MIRProduct)
	 * @see #addProduct(MIRProduct)
	 * @see #getProductCount()
	 * @see #getProduct(String)
	 * @see #containsProduct(MIRProduct)
	 * @see #removeProducts()
	 */
	public final MIRIterator getProductIterator() {
		// With no collection yet, an empty iterator comes back, so callers can loop without a null
		// check.
		return links[LINK_PRODUCT_INDEX] == null
			? new MIRNullIterator(null)
			: ((MIRCollection) links[LINK_PRODUCT_INDEX]).readOnlyIterator();
	}
	/**
	 * Removes a Product from this Directory.
	 * @param product to remove from this Directory.
	 * @return true if removed, false otherwise.
	 * @see MIRProduct
	 * @see #addProduct(MIRProduct)
	 * @see #getProductCount()
	 * @see #getProduct(String)
	 * @see #containsProduct(MIRProduct)
	 * @see #getProductIterator()
	 * @see #removeProducts()
	 */
	public final boolean removeProduct(MIRProduct product) {
		return removeNULink(LINK_PRODUCT_INDEX, (byte) 6, product);
	}
	/**
	 * Removes all the Product from this Directory.
	 * @see MIRProduct
	 * @see #removeProduct(MIRProduct)
	 * @see #addProduct(MIRProduct)
	 * @see #getProductCount()
	 * @see #containsProduct(MIRProduct)
	 * @see #getProductIterator()
	 */
	public final void removeProducts() {
		// This is skipped while the slot is null, so calling it on a directory with no products
		// does nothing.
		if(links[LINK_PRODUCT_INDEX] != null)
			removeAllNULink(LINK_PRODUCT_INDEX, (byte) 6);
	}

	// Property Element Type Scope link
	/**
	 * Add a Property Element Type Scope to this Directory.
	 * @param propertyElementTypeScope to add to this Directory.
	 * @return true if added, false if already contained in this Directory
	 * @see MIRPropertyElementTypeScope
	 * @see #removePropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeCount()
	 * @see #getPropertyElementTypeScope(String)
	 * @see #containsPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeIterator()
	 * @see #removePropertyElementTypeScopes()
	 */
	public final boolean addPropertyElementTypeScope(MIRPropertyElementTypeScope propertyElementTypeScope) {
		// As with products, the link is added from the scope's side. The (byte) 2 is the value
		// also used by removePropertyElementTypeScope, removePropertyElementTypeScopes and
		// readObject for this link.
		return propertyElementTypeScope.addUNLink((byte) 2, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE, this);
	}
	/**
	 * Returns the number of Property Element Type Scopes in this Directory.
	 * @return the number of Property Element Type Scopes in this Directory.
	 * @see MIRPropertyElementTypeScope
	 * @see #removePropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #addPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScope(String)
	 * @see #containsPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeIterator()
	 * @see #removePropertyElementTypeScopes()
	 */
	public final int getPropertyElementTypeScopeCount() {
		return links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null
			? 0
			: ((MIRCollection) links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).size();
	}
	/**
	 * Tests the Containment of a Property Element Type Scope in this Directory.
	 * @param propertyElementTypeScope to test the containment.
	 * @return true if the Property Element Type Scope is in this Directory, false otherwise.
	 * @see MIRPropertyElementTypeScope
	 * @see #removePropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #addPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeCount()
	 * @see #getPropertyElementTypeScope(String)
	 * @see #getPropertyElementTypeScopeIterator()
	 * @see #removePropertyElementTypeScopes()
	 */
	public final boolean containsPropertyElementTypeScope(MIRPropertyElementTypeScope propertyElementTypeScope) {
		return links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null
			? false
			: ((MIRCollection) links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).contains(propertyElementTypeScope);
	}
	/**
	 * Find a Property Element Type Scope by name in this Directory.
	 * @param name of the Property Element Type Scope to find.
	 * @return the Property Element Type Scope in this Directory with the same name (first compared).<br>
	 * return null if not found.
	 * @see MIRPropertyElementTypeScope
	 * @see #removePropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #addPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeCount()
	 * @see #containsPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeIterator()
	 * @see #removePropertyElementTypeScopes()
	 */
	public final MIRPropertyElementTypeScope getPropertyElementTypeScope(String name) {
		return links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null
			? null
			: (MIRPropertyElementTypeScope) ((MIRCollection) links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).get(name);
	}
	/**
	 * Returns a read only Iterator on Property Element Type Scopes in this Directory.
	 * @return a read only Iterator on Property Element Type Scopes in this Directory, an empty Iterator if none.
	 * @see MIRPropertyElementTypeScope
	 * @see #removePropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #addPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeCount()
	 * @see #getPropertyElementTypeScope(String)
	 * @see #containsPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #removePropertyElementTypeScopes()
	 */
	public final MIRIterator getPropertyElementTypeScopeIterator() {
		return links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] == null
			? new MIRNullIterator(null)
			: ((MIRCollection) links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]).readOnlyIterator();
	}
	/**
	 * Removes a Property Element Type Scope from this Directory.
	 * @param propertyElementTypeScope to remove from this Directory.
	 * @return true if removed, false otherwise.
	 * @see MIRPropertyElementTypeScope
	 * @see #addPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeCount()
	 * @see #getPropertyElementTypeScope(String)
	 * @see #containsPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeIterator()
	 * @see #removePropertyElementTypeScopes()
	 */
	public final boolean removePropertyElementTypeScope(MIRPropertyElementTypeScope propertyElementTypeScope) {
		return removeNULink(LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, (byte) 2, propertyElementTypeScope);
	}
	/**
	 * Removes all the Property Element Type Scope from this Directory.
	 * @see MIRPropertyElementTypeScope
	 * @see #removePropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #addPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeCount()
	 * @see #containsPropertyElementTypeScope(MIRPropertyElementTypeScope)
	 * @see #getPropertyElementTypeScopeIterator()
	 */
	public final void removePropertyElementTypeScopes() {
		if(links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX] != null)
			removeAllNULink(LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, (byte) 2);
	}

	/**
	 * The parent metaclass is MIRRepositoryObject's, and 28 matches getElementType. The last
	 * argument, 2, equals the number of links registered below. This field initializer runs before
	 * the static block, so the links register against a metaClass that already exists.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRRepositoryObject.metaClass, (short) 28, false, 0, 2);
	static {
		new MIRMetaLink(metaClass, LINK_PRODUCT_INDEX, LINK_PRODUCT_ID, "", false, (byte) 3, LINK_PRODUCT_FACTORY_TYPE, (short) 30, (short) 212) ;
		new MIRMetaLink(metaClass, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID, "", false, (byte) 3, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE, (short) 69, (short) 364) ;
		// init() is called only after both links are registered.
		metaClass.init() ;
	}
	public static MIRMetaClass staticGetMetaClass() {
		return metaClass;
	}
	/**
	 * Overridden so an instance reports this class's metaClass, which hides the field of the same
	 * name in MIRRepositoryObject.
	 */
	public MIRMetaClass getMetaClass() {
		return metaClass;
	}
	
	public void resolvePlaceholder(MIRObject placeholder) {
		super.resolvePlaceholder(placeholder);
		// all the links are serialized, so none of them needs resolving here
	}
	
	/**
	 * Changing this value makes directories serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private final static long serialVersionUID = 8911830864055010828l;
	/**
	 * One record is written per link, keyed by its ID, then -1 ends the list. There is no
	 * defaultWriteObject call, so these records are all this class adds to the stream. Because -1
	 * is the end marker, no link ID may be -1.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
	    writeNRLink(out, LINK_PRODUCT_ID, (MIRCollection) links[LINK_PRODUCT_INDEX]);
	    writeNRLink(out, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID, (MIRCollection) links[LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX]);
        out.writeShort(-1);
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		short id;
		byte valueType;
		// Each record is a short ID followed by a value-type byte. The loop stops at the -1
		// written by writeObject, and a stream that ends before it throws EOFException.
		while((id = in.readShort()) != -1) {
			valueType = in.readByte();
			// A record whose object has the wrong class raises ClassCastException. Only that
			// record is dropped, and the loop goes on to the next one.
			try {
				// Only value types 14 and 15 are read as links. Any other type, or an unknown ID
				// under 14 or 15, is handed to readVoid and the loop moves on.
				switch(valueType) {
					case 14:
					case 15:
						switch(id) {
							case LINK_PRODUCT_ID:
								readNULink(in, valueType, LINK_PRODUCT_INDEX, LINK_PRODUCT_FACTORY_TYPE, (byte) 6);
								break;
							case LINK_PROPERTY_ELEMENT_TYPE_SCOPE_ID:
								readNULink(in, valueType, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_INDEX, LINK_PROPERTY_ELEMENT_TYPE_SCOPE_FACTORY_TYPE, (byte) 2);
								break;
							default:
								readVoid(in, valueType);
								break;
						}
						break;
					default:
						switch(id) {
							default:
								readVoid(in, valueType);
								break;
						}
						break;
				}
			} catch (ClassCastException e) {
				// invalid link, ignored
			}
		} // end while
	}
	
}
