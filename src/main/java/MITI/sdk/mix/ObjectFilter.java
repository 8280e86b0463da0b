package MITI.sdk.mix;

import MITI.sdk.MIRObject;

/**
* Filter deciding which objects are included.
*/
public abstract class ObjectFilter
{
    /**
    * This method should be implemented in a derived class to control
    * whether a object is included or not.
    *
    * @param currentElement the object that is going to be included or not
    * @return true if the object is included
    */
    public abstract boolean isObjectIncluded(MIRObject currentElement);
}
