package MITI.sdk.mix;

import MITI.sdk.MIRObject;

import java.util.HashMap;

/**
* Helper class to assigned ids to elements having none
*/
public class IDAssigner implements MIRObject.MIRTraversalOperation
{
  /**
   * Maps an object to its formatting object; may be null, in which case formatting objects are not
   * numbered.
   */
  private HashMap mapFormat2Model;  //!< Holds formatting relations
  
  /**
   * Static, so every instance shares one counter and one slot; constructing a new assigner
   * restarts numbering for all of them.
   */
  private static int IntID;
  private static short Slot;

  /**
  * constructor
  * 
  * @param slot slot id to save data
  * @param mapFormat2Model formatting hashmap
  */
  public IDAssigner(short slot, HashMap mapFormat2Model)
  {
    Slot = slot;
    IntID = 0;
    this.mapFormat2Model = mapFormat2Model;
  }

  /**
  * Set the ID of every object in the hierarchy
  * of base  
  * 
  * @param base The MIR object to start the traversal showing the ID label
  */
  public void populateID(MIRObject base)
  {
    base.depthTraversal(this, null);
  }

  /**
  * always continue the pre_process operation
  * 
  * @param currentElement element to test
  * @param op operation parent operation
  */
  public boolean traverse(MIRObject currentElement, Object op)
  {
    // Always true, so the whole hierarchy below the start object is visited.
    return true;
  }
  
  /**
  * assign an ID number
  * 
  * @param obj currentElement object to process
  * @param op operation parent operation
  * @return always return null as stated in interface
  */
  public Object pre_process(MIRObject obj, java.lang.Object op, boolean cont)
  {
    // Pre-increment, so numbering starts at 1. A formatting object found below is numbered from
    // the same counter, continuing the sequence.
    obj.setUserData(Slot, new Integer(++IntID));

    //!< Assign id to formatting objects in mapFormat2Model
    if (obj.isInstanceOf((short) 32) &&
        mapFormat2Model != null)
    {
      MIRObject tempObject = (MIRObject) mapFormat2Model.get(obj);
      if (tempObject != null)
        populateID(tempObject);
    }

    return null;
  }

  /**
  * do nothing as stated in interface
  * 
  * @param obj the currentElement passed to pre_process
  * @param op the operation parameters returned by pre_process
  */
  public void post_process(MIRObject obj, java.lang.Object op) 
  {
  }
}
