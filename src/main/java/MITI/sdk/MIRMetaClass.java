package MITI.sdk;

import MITI.util.MIRArrayList;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Runtime description of a model element type. Attribute and link arrays are flattened, with the
 * parent's members first, so a member index stays valid in every subclass.
 */
public class MIRMetaClass
{
	// Constructor
	MIRMetaClass(final MIRMetaClass aParent, final short aID, final boolean aAbstract, final int nbAttributes, final int nbLinks)
	{
		this.id = aID;
		this.parent = aParent;
		this.children = new MIRArrayList();
		if (this.parent != null)
		{
			// Children stay sorted by element type. A new class goes before the first child whose
			// id is greater or equal.
			int i = 0;
			final int nbChildren = this.parent.children.size();
			for (; i < nbChildren; ++i)
			{
				if (((MIRMetaClass)this.parent.children.get(i)).getElementType() >= this.id)
				{
					break;
				}
			}
			this.parent.children.add(i, this);
		}
		this.name = MIRElementType.getName(aID);
		this.javaClass = MIRElementType.getJavaClass(aID);
		this.abstractClass = aAbstract;
		// The registry is indexed by element type, so the id must be below 146.
		metaClasses[aID] = this;
		if (this.parent != null && this.parent.attributes != null)
		{
			// Inherited members fill the front, and this class's own indexes continue after them.
			// For example, MIRMeasure gets 13 inherited attributes plus its own 3 at indexes 0xD
			// to 0xF.
			this.attributes = new MIRMetaAttribute [nbAttributes + this.parent.attributes.length];
			System.arraycopy(this.parent.attributes, 0, this.attributes, 0, this.parent.attributes.length);
		}
		else
		{
			this.attributes = new MIRMetaAttribute [nbAttributes];
		}
		if (this.parent != null && this.parent.links != null)
		{
			this.links = new MIRMetaLink [nbLinks + this.parent.links.length];
			System.arraycopy(this.parent.links, 0, this.links, 0, this.parent.links.length);
		}
		else
		{
			this.links = new MIRMetaLink [nbLinks];
		}
	}
	void checkInvariant()
	{
	}
	/**
	 * Must run once, after all own links are registered. Only own links, starting at the parent's
	 * link count, are qualified. Ids 353 and 354 are excluded, as are links that are non-unary,
	 * have no unary reverse, or are qualifier links (type 2 or 3) themselves.
	 */
	void init()
	{
		// Attach the qualifier links (types 2 and 3) to this class's unary links with the same destination
		byte linkIndex = (byte)((this.parent == null) ? 0 : this.parent.links.length);
		while (linkIndex < this.links.length)
		{
			if
			(
				this.links[linkIndex].id != 353 &&
				this.links[linkIndex].id != 354 &&
				this.links[linkIndex].unary &&
				this.links[linkIndex].qualifiedLink == null &&
				this.links[linkIndex].reverse != null &&
				this.links[linkIndex].reverse.unary &&
				this.links[linkIndex].type != 2 &&
				this.links[linkIndex].type != 3
			)
			{
				// Qualifier candidates are scanned from index 0, so inherited links count too. If
				// several match, qualifiedLink ends up holding the last one.
				byte qualifierLinkIndex = 0;
				do
				{
					if
					(
						(this.links[qualifierLinkIndex].type == 2 || this.links[qualifierLinkIndex].type == 3) &&
						(this.links[qualifierLinkIndex].destinationElementType == this.links[linkIndex].destinationElementType)
					)
					{
						// Both directions are wired, so the reverse link carries the matching
						// qualifier reverse.
						_initQualifierLink(this.links[linkIndex], this.links[qualifierLinkIndex]);
						_initQualifierLink(this.links[linkIndex].reverse, this.links[qualifierLinkIndex].reverse);
					}
				}
				while (++qualifierLinkIndex < this.links.length);
			}
			++linkIndex;
		}
	}
	/**
	 * qualifierLinks grows by one element per call and keeps attach order.
	 */
	private static void _initQualifierLink(final MIRMetaLink link, final MIRMetaLink qualifierLink)
	{
		link.qualifiedLink = qualifierLink;
		if (qualifierLink.qualifierLinks == null)
		{
			qualifierLink.qualifierLinks = new MIRMetaLink [1];
		}
		else
		{
			final MIRMetaLink[] tmp = new MIRMetaLink [qualifierLink.qualifierLinks.length + 1];
			System.arraycopy(qualifierLink.qualifierLinks, 0, tmp, 0, qualifierLink.qualifierLinks.length);
			qualifierLink.qualifierLinks = tmp;
		}
		qualifierLink.qualifierLinks[qualifierLink.qualifierLinks.length - 1] = link;
	}
	// Property : parent
	MIRMetaClass parent;
	public final MIRMetaClass getParent()
	{
		return this.parent;
	}
	// Property : children
	MIRArrayList children;
	/**
	 * The count is returned as a byte, so it is only correct up to 127 children.
	 */
	public final byte getChildCount()
	{
		return (byte)this.children.size();
	}
	public final MIRMetaClass getChild(final byte index)
	{
		return (MIRMetaClass)this.children.get(index);
	}
	public final Collection getChildren()
	{
		return Collections.unmodifiableCollection(this.children);
	}
	// Property : id
	short id;
	public final short getID()
	{
		return this.id;
	}
	public final short getElementType()
	{
		return this.id;
	}
	// Property : name
	String name;
	public final String getName()
	{
		return this.name;
	}
	// Property : javaClass
	Class javaClass;
	public final Class getJavaClass()
	{
		return this.javaClass;
	}
	// Property : abstract
	boolean abstractClass;
	public final boolean isAbstract()
	{
		return this.abstractClass;
	}
	// Property : attributes
	MIRMetaAttribute[] attributes;
	public final byte getAttributeCount()
	{
		return (byte)this.attributes.length;
	}
	public final MIRMetaAttribute getAttribute(final byte index)
	{
		return this.attributes[index];
	}
	public final MIRMetaAttribute getAttributeByID(final short id)
	{
		for (byte i = 0; i < this.attributes.length; ++i)
		{
			if (id == this.attributes[i].getID())
			{
				return this.attributes[i];
			}
		}
		return null;
	}
	public final MIRMetaAttribute getAttributeByName(final String name)
	{
		for (byte i = 0; i < this.attributes.length; ++i)
		{
			if (name.equals(this.attributes[i].getName()))
			{
				return this.attributes[i];
			}
		}
		return null;
	}
	public final List getAttributes()
	{
		return Collections.unmodifiableList(Arrays.asList(this.attributes));
	}
	// Property : links
	MIRMetaLink[] links;
	public final byte getLinkCount()
	{
		return (byte)this.links.length;
	}
	public final MIRMetaLink getLink(final byte index)
	{
		return this.links[index];
	}
	public final MIRMetaLink getLinkByID(final short id)
	{
		for (byte i = 0; i < this.links.length; ++i)
		{
			// Null slots are tolerated because MIRMetaLink looks up reverse links while the
			// destination's link array may still be filling.
			if (this.links[i] != null && id == this.links[i].getID())
			{
				return this.links[i];
			}
		}
		return null;
	}
	public final MIRMetaLink getLinkByName(final String name)
	{
		for (byte i = 0; i < this.links.length; ++i)
		{
			if (name.equals(this.links[i].getName()))
			{
				return this.links[i];
			}
		}
		return null;
	}
	public final List getLinks()
	{
		return Collections.unmodifiableList(Arrays.asList(this.links));
	}
	private static MIRMetaClass[] metaClasses = new MIRMetaClass [146];
	/**
	 * This fct returns the MIRMetaClass whose id is specified in argument.
	 * @return Returns the corresponding MIRMetaClass or null
	 * if not found.
	 */
	public static MIRMetaClass getByElementType(final short id)
	{
		return metaClasses[id];
	}
	/**
	 *	Base class of the metaclass members (attributes and links).
	 */
	public static class Member
	{
		MIRMetaClass owner;
		/**
		 * This fct returns the metaclass which owns this member.
		 * @return Returns the corresponding metaclass (MUST NOT be null)
		 */
		public final MIRMetaClass getOwner()
		{
			return this.owner;
		}
		byte index;
		/**
		 * This fct returns the index of the member in the metaclass.
		 * This value correponds to the position of the member in the
		 * getAttributes or getLinks list depending on the member type
		 * (attribute of link).
		 * @return Returns index of the member in the metaclass.
		 */
		public final byte getIndex()
		{
			return this.index;
		}
		short id;
		/**
		 * This fct returns the id of the member.
		 * @return Returns corresponding id
		 */
		public final short getID()
		{
			return this.id;
		}
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	// User data section
	///////////////////////////////////////////////////////////////////////////////////////////////
	private static transient BitSet userDataMap = new BitSet();
	private static transient short userDataMapSize;
	/**
	 * This fct allows client applications to allocate a user data slot
	 * in all MIRMetaClass classes.
	 * @return Returns the new allocated user data slot number.
	 */
	public synchronized static short allocateUserDataSlot()
	{
		// Reuses the lowest freed slot below the high-water mark. Otherwise the mark grows by one.
		for (short i = 0; i < userDataMapSize; ++i)
		{
			if (!userDataMap.get(i))
			{
				userDataMap.set(i);
				return i;
			}
		}
		userDataMap.set(userDataMapSize);
		return userDataMapSize++;
	}
	/**
	 * Releases a previously allocated user data slot number for all MIRMetaClasses classes.
	 * The user data slot number passed to this fct must have been allocated by a previous call
	 * to allocateUserDataSlot fct.
	 * @param aUserDataSlot User data slot number to release.
	 * @return Returns true if the user data slot number was correctly released else false.
	 */
	public synchronized static boolean releaseUserDataSlot(final short aUserDataSlot)
	{
		// Releasing trims the high-water mark past trailing free slots. With slots 0 to 2
		// allocated, releasing 1 keeps the size at 3, and then releasing 2 drops it to 1.
		if (aUserDataSlot < userDataMapSize && userDataMap.get(aUserDataSlot))
		{
			userDataMap.clear(aUserDataSlot);
			while (userDataMapSize > 0)
			{
				if (userDataMap.get(userDataMapSize - 1))
				{
					return true;
				}
				--userDataMapSize;
			}
			return true;
		}
		return false;
	}
	private transient Object[] userData;
	/**
	 * This fct saves user data in this MIRMetaClass instance.
	 * @param aUserDataSlot slot number being used for this user data
	 *    when call fct returns. The user data slot number passed
	 *    to this fct must have been obtained through a call to
	 *    allocateUserDataSlot fct.
	 * @param aUserData User data to store.
	 */
	public void setUserData(final short aUserDataSlot, final Object aUserData)
	{
		// The array grows lazily to slot + 1. Storing null beyond the end does nothing, since
		// getUserData already returns null there.
		if (this.userData != null)
		{
			if (aUserDataSlot >= this.userData.length)
			{
				if (aUserData == null)
				{
					return;
				}
				final Object[] t = new Object [aUserDataSlot + 1];
				System.arraycopy(this.userData, 0, t, 0, this.userData.length);
				this.userData = t;
			}
			this.userData[aUserDataSlot] = aUserData;
		}
		else
		{
			if (aUserData == null)
			{
				return;
			}
			this.userData = new Object [aUserDataSlot + 1];
			this.userData[aUserDataSlot] = aUserData;
		}
	}
	/**
	 * This fct returns the last user data set in this instance using aUserDataSlot as
	 * specified in last call to fct setUserData.
	 * @param aUserDataSlot slot number being used for this user data.
	 *    The user data slot number passed to this fct must have been
	 *    obtained through a call to allocateUserDataSlot fct.
	 * @return Returns the user data
	 */
	public Object getUserData(final short aUserDataSlot)
	{
		return (this.userData != null && aUserDataSlot < this.userData.length) ? this.userData[aUserDataSlot] : null;
	}
}
