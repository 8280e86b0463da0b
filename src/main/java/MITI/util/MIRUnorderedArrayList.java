package MITI.util;

import java.util.Collection;

/**
 * Removal does not keep element order; only index-based insertion is blocked.
 */
public class MIRUnorderedArrayList extends MIRArrayList
  {
  private static final long serialVersionUID = 5017049489953268997L;

  /***** CONSTRUCTORS ********************************************************/
  /**
   * Creates a new MIRUnorderedArrayList with a default initial capacity
   */
  public MIRUnorderedArrayList()
    {
    super();
    }
  
  /**
   * Creates a new MIRUnorderedArrayList with a specified initial capacity
   * 
   * @param initSize is the initial capacity of the MIRUnorderedArrayList
   */
  public MIRUnorderedArrayList(int initSize)
    {
    super(initSize);
    }
  
  /**
   * Creates a new MIRUnorderedArrayList and adds the supplied items
   * 
   * @param c is a collection to be added to the new MIRUnorderedArrayList
   */
  public MIRUnorderedArrayList(Collection c)
    {
    this();
    addAll(c);
    }

  /**
   * Creates a new MIRUnorderedArrayList and adds the supplied items
   * 
   * @param c is a collection to be added to the new MIRUnorderedArrayList
   */
  public MIRUnorderedArrayList(final MIRUnorderedArrayList c)
    {
    super(c);
    }

  /**
   * Creates a new MIRUnorderedArrayList by using the supplied array
   * 
   * @param items are the items to be inserted into the new MIRUnorderedArrayList
   */
  public MIRUnorderedArrayList(Object[] items)
    {
    super(items);
    }

  /***** SETTERS/GETTERS AND DELEGATORS **************************************/
  /**
   * Create a new MIRUnorderedArrayList with the same items as this one
   * 
   * @return a new MIRUnorderedArrayList with the same content as this one
   */
  public Object clone()
    {
    return new MIRUnorderedArrayList(this);
    }

  /**
   * Invalid when ordering is not applied
   */
  public void add(int index, Object element)
    {
    throw new UnsupportedOperationException();
    }

  /**
   * Invalid when ordering is not applied
   */
  public boolean addAll(int index, Collection c)
    {
    throw new UnsupportedOperationException();
    }

  /**
   * Invalid when ordering is not applied
   */
  public boolean addAll(int index, Object[] c, int offset, int length)
    {
    throw new UnsupportedOperationException();
    }

  /***** ACTION METHODS AND UTILITY METHODS **********************************/
  // Removes by moving the last element into the freed slot.
  protected Object removeElement(int index)
    {
    // The last element fills the freed slot, so removal does no shifting but reorders: removing
    // index 1 from [a,b,c,d] gives [a,d,c].
    modCount++;
    Object old = array[index];
    size--;

    // Removing the only element drops the array rather than keeping an empty one.
    if (size == 0)
      array = null;
    else
      {
      // When index was the last slot this copies the element onto itself, and the null below
      // clears it.
      array[index] = array[size];
      // Shrink the array if there are too many free spaces
      if (size < array.length / 4)
        {
        Object[] tmp_array = new Object[array.length / 4];
        System.arraycopy(array, 0, tmp_array, 0, size);
        array = tmp_array;
        }
      else
        array[size] = null;
      }
    return old;
    }

  }
