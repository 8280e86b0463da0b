package MITI.sdk;

/** 
	MIRTypeWrapper is the base interface for all MIR type value wrappers.
	Since 'string' or 'dateTime' objects in MIR are not MIR Objects, 
	the need for MIRTypeWrappers arises to expose boolean/int/double/long/time/date/dateTime/string in
	the SDK.

	<p>Each MIRTypeWrapper must define the following functions:
		<ul>
		<li>Object get() - returns an object referencing the type value.
		<li>Boolean set(Object) - sets the object if it has the right type. Returns false if the 'set' operation failed.
		<li>String toString() - (typicaly) returns an XMLString of the type. Must work with all the instances returned using iterator().
		<li>Boolean set(String xmlStr); - given an XML string returns a booelan indicating if the string has the right format, and if so, updates the value.
		<li>String toCppString(); - same as toString() but with C++ specifi number format for floating point numbers.
		<li>Boolean setCppString(); - same as set(String) but support C++ specific number format for floating point numbers.
		</ul>
	
*/

public interface MIRTypeWrapper extends Cloneable {
	  /**
	   * returns the type value.
	   */
	  public Object get();
	  /**
	   * sets object.
	   * @return true if object is set, false if 'object' is not of the right type.
	   */
	  public boolean set(Object object);
	  /**
	   * Returns a String representing the underlying object. Must work with all the instances returned using iterator().
	   */
	  public String toString();
	  /**
	   * Parses the String to set the value.
	   * @return false if an error occurs while setting the value.
	   */
	  public boolean set(String str);
	  /**
	   * Returns a String representing the underlying object (Same as toString() but with C++ specific number format for floating point numbers.
	   */
	  public String toCppString();
	  /**
	   * Parses the String to set the value (C++ specific number format for floating point numbers.
	   * @return false if an error occurs while setting the value.
	   */
	  public boolean setCppString(String str);
}
