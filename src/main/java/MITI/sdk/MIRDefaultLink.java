package MITI.sdk;

/**
  * Link with pointers to the source, targets and meta link of an instance of the MIRLink
  */
public class MIRDefaultLink implements MIRLink, Cloneable
{
   private MIRObject   source;
   private MIRObject   destination;
   private short       destinationType;
   short linkID;

   /**
     * Constructor
     * @param source The source object of the link
     * @param linkID The link ID
     * @param destination The destination object of the link
     */
   public MIRDefaultLink(MIRObject source, short linkID, MIRObject destination)
   {
      // Note the argument order: this delegates to the constructor that takes the destination
      // second.
      this(source, destination, linkID);
   }

   /**
     * Constructor
     * @param source The source object of the link
     * @param destination The destination object of the link
     * @param linkID The link ID
     */
   public MIRDefaultLink(MIRObject source, MIRObject destination,
                         short linkID)
   {
      this.source = source;
      this.destination = destination;
      // The destination type is captured once here; -1 means there is no destination.
      this.destinationType = (destination == null) ? (short)-1 : destination.getElementType();
      this.linkID = linkID;
   }

   /**
     * Constructor
     * @param source The source object of the link
     * @param destinationType The element type of the destination of the link
     * @param linkID The link ID
     */
   public MIRDefaultLink(MIRObject source, short destinationType, short linkID)
   {
      this.source = source;
      // Type-only link: the destination type is known, but no destination object is held.
      this.destination = null;
      this.destinationType = destinationType;
      this.linkID = linkID;
   }

   /**
     * Copy constructor
     * @param copy a MIRLink used as a template to initialize this instance
     */
   public MIRDefaultLink(MIRLink copy)
   {
      this.source = copy.getSource();
      this.destination = copy.getDestination();
      this.destinationType = copy.getDestinationType();
      this.linkID = copy.getLinkID();
   }

   /**
     * Resets the source and the link ID of this link
     * @param source the source of the link
     * @param linkID the ID of the link
     * @return this link
     */
   public MIRLink reset(MIRObject source, short linkID)
   {
      // The destination and its type are kept unchanged.
      this.source = source;
      this.linkID = linkID;
      return(this);
   }

   /**
     * Clones this MIRDefaultLink instance
     * @return a new MIRDefaultLink instance that is initialized with this object
     */
   public Object clone()
   {
      return(new MIRDefaultLink(this));
   }

   /**
     * Obtain the source of the link
     * @return The source object
     */
   public MIRObject getSource()
   {
      return(source);
   }

   /**
     * Obtain the type of the source object of the link
     * @return The type of the source object
     */
   public short getSourceType()
   {
      // Computed on each call, unlike the destination type, which is stored.
      return((source == null) ? (short)-1 : source.getElementType());
   }

   /**
     * Obtain the destination of the link
     * @return The destination object
     */
   public MIRObject getDestination()
   {
      return(destination);
   }

   /**
     * Obtain the type of the destination object of the link
     * @return The type of the destination object
     */
   public short getDestinationType()
   {
      return(destinationType);
   }

   /**
     * Obtain the ID of the link
     * @return The link ID
     */
   public short getLinkID()
   {
      return(linkID);
   }

   /**
     * Represent this link in a MIRMetaLink instance
     * @return The MIRMetaLink representing this link
     */
   public MIRMetaLink getMetaLink()
   {
      // There is no meta link without a valid id and a source.
      return((linkID == -1 || source == null) ? null :
             source.getMetaClass().getLinkByID(linkID));
   }

   /**
     * Calculate the reverse of a given link
     * @param link A link that must be valid
     * @return The reverse link of the given link or <code>null</code>
     *         if it cannot be calculated
     */
   static public MIRLink getReverse(MIRLink link)
   {
      MIRMetaLink metaLink;

      // A reverse needs an id and both ends; otherwise null.
      if ((link.getLinkID() == -1) ||
          (link.getDestination() == null) || (link.getSource() == null))
         return(null);
      // The ends are swapped and the reverse meta link's id is used; a link from A to B with id X
      // becomes B to A with the id of X's reverse.
      metaLink = link.getSource().getMetaClass().getLinkByID(link.getLinkID()).getReverse();
      return(new MIRDefaultLink(link.getDestination(), link.getSource(), metaLink.getID()));
   }
}
