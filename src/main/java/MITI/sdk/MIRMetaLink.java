/*
 * Describes one link of a metaclass and pairs it with its reverse link on the destination
 * metaclass. The constructor registers the link at its index in the owner's links array. If the
 * destination metaclass and a link with reverseID already exist, both ends point at each other, so
 * whichever end is created second completes the pairing. qualifiedLink and qualifierLinks stay
 * null until MIRMetaClass.init fills them.
 */
package MITI.sdk;

public class MIRMetaLink
	extends MIRMetaClass.Member
{
	MIRMetaLink(final MIRMetaClass aOwner, final int aIndex, final short aID, final String aRole, final boolean aUnary, final byte aType, final byte aLinkFactoryType, final short aDestinationElementType, final short aReverseID)
	{
		MIRMetaClass tempMetaClass;
		this.owner = aOwner;
		this.owner.links[aIndex] = this;
		this.index = (byte)aIndex;
		this.id = aID;
		this.role = aRole;
		// The name is the role followed by the destination type's name, so MIRMeasure's link,
		// whose role is "", takes the plain name of element type 83.
		this.name = aRole + MIRElementType.getName(aDestinationElementType);
		this.unary = aUnary;
		this.type = aType;
		this.linkFactoryType = aLinkFactoryType;
		this.destinationElementType = aDestinationElementType;
		this.reverseID = aReverseID;
		if ((tempMetaClass = MIRMetaClass.getByElementType(this.destinationElementType)) != null)
		{
			this.destinationMetaClass = tempMetaClass;
			if ((this.reverse = this.destinationMetaClass.getLinkByID(this.reverseID)) != null)
			{
				// The reverse end may have been built before this owner was registered, so its
				// destination is set here.
				this.reverse.destinationMetaClass = this.owner;
				this.reverse.reverse = this;
			}
		}
	}
	void checkInvariant()
	{
	}
	// Role
	String role;
	public final String getRole()
	{
		return this.role;
	}
	// Name
	String name;
	public final String getName()
	{
		return this.name;
	}
	// Unary
	boolean unary;
	public final boolean isUnary()
	{
		return this.unary;
	}
	// Type
	byte type;
	public final byte getType()
	{
		return this.type;
	}
	// Link Factory Type
	byte linkFactoryType;
	final byte getLinkFactoryType()
	{
		return this.linkFactoryType;
	}
	// Destination Element Type
	short destinationElementType;
	MIRMetaClass destinationMetaClass;
	public final MIRMetaClass getDestinationMetaClass()
	{
		return this.destinationMetaClass;
	}
	// Reverse
	short reverseID;
	MIRMetaLink reverse;
	public final MIRMetaLink getReverse()
	{
		return this.reverse;
	}
	// Qualified Link
	MIRMetaLink qualifiedLink;
	public final MIRMetaLink getQualifiedLink()
	{
		return this.qualifiedLink;
	}
	// Qualifier Links
	MIRMetaLink[] qualifierLinks;
	public final MIRMetaLink[] getQualifierLinks()
	{
		return this.qualifierLinks;
	}
}
