package MITI.util;

/**
 * Implemented by classes that translate user interface strings
 * through locale-specific resources.
 */
public interface Resourceful 
{
    /**
     * In Resource, property is a key optionally followed by name=value pairs.
     */
    public String uiString(String property);
} // end Resourceful
