package MITI.sdk;

/**
  * A link instance: the source object, the destination object (or only its element type)
  * and the ID of the meta link.
  * @see MIRDefaultLink
  */
public interface MIRLink
{
   /**
     * Obtain the source of the link
     * @return The source object
     */
   public MIRObject getSource();

   /**
     * Obtain the destination of the link
     * @return The destination object
     */
   public MIRObject getDestination();

   /**
     * Obtain the type of the destination object of the link
     * @return The type of the destination object
     */
   public short getDestinationType();

   /**
     * Obtain the ID of the link
     * @return The link ID
     */
   public short getLinkID();
}
