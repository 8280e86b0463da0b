package MITI.bridges;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
   Instances of OptionInfo store parameter data for accompanying a bridge.

   Each OptionInfo instance represents one bridge execution parameter or option,
   and each instance knows the name, description, choices, and default state of
   each parameter.  A list of one or more OptionInfo instances can be used for
   presenting the user with a set of choices for running a bridge.

   Optional internationalization support is indicated by constructors that accept
   both a "name" String and a "displayName" String parameter, where the
   displayName will be the text actually used for display to the user if it is
   non-empty.
**/

public class OptionInfo implements Serializable {

	/**
	 * Keep this value fixed while the serialized fields stay compatible, so stored OptionInfo
	 * objects still deserialize; changing it makes existing streams fail to load.
	 */
	static final long serialVersionUID = 4993624276614036387L;

	/** Type of option - string **/
    public static final String STRING     = "String";
	/** Type of option - password **/
    public static final String PASSWORD   = "Password";
	/** Type of option - enumerated **/
    public static final String ENUMERATED = "Enumerated";
	/** Type of option - integer **/
    public static final String INTEGER    = "Integer";
	/** Type of option - numeric **/
    public static final String NUMERIC    = "Numeric";
	/** Type of option - boolean **/
    public static final String BOOLEAN    = "Boolean";
	/** Type of option - file **/
    public static final String FILE       = "File";
	/** Type of option - directory **/
    public static final String DIRECTORY  = "Directory";
	/** Type of option - repository model **/
    public static final String REPOSITORY_MODEL  = "Repository_Model";
	/** Type of option - subset of model in a repository **/
    public static final String REPOSITORY_SUBSET = "Repository_Subset";

	/** Value indicating true for a boolean option value **/
    public static final String booleanTrue  = "True";
	/** Value indicating false for a boolean option value **/
    public static final String booleanFalse = "False";

    /** internalized name */
    private I18nValue name;

    /** data type */
    private String type;

    /** for enumerated, i18n values for display or persistence */
    private ArrayList possibleValues;

    /** historical selections at time of the plugin invocation */
    private ArrayList historicalValues;

    /** default selection at time of the plugin invocation */
    private I18nValue defaultValue;

    /** saved value user last chose for this option */
    private I18nValue savedValue;

    /** internalized description */
    private String description;

    /** user's current value selection */
    private I18nValue value;

    /** <code>true</code> if the option needs to be specified by the user */
    private boolean mandatory;

    /** list of non-i18n possible values */
    private ArrayList values;


    /** Constructor that sets values that can be set immediately.
	All others can be presumed null, 0, or false as appropriate.
    **/
    public OptionInfo () {
		// Empty name, type, default and description, and no possible values; the default becomes a
		// wrapper around "".
		this("", "", null, "", "");
    }


    /** Constructor that sets values that can be set immediately.  Provides no
	internationalization support.

	@param name Internal system name of the option.
	@param type One of the option type constants.
	@param possibleValueList Array of strings with for possible non-boolean values.  null if none.
	@param defaultText Default value.  null for boolean value False.
	@param description Text describing the option.  May be presented to the user.
    **/
    public OptionInfo (String name, String type, ArrayList possibleValueList,
		       String defaultText, String description) {
	// No display name, no display list, no history and no saved value; the option is not
	// mandatory.
	this(name, "", type, possibleValueList, null, defaultText, description, false);
    }


    /** Constructor that sets values that can be set immediately.

	@param name Internal system name of the option.
	@param displayName User-visible name of the option, set to "" for the same as name.
	@param type One of the option type constants.
	@param possibleValueList Array of strings with for possible non-boolean values.  null if none.
	@param possibleValueDisplayList Controls to the i18n display value list for the possible vaules.  null if none.
	@param defaultText Default value.  null for boolean value False.
	@param description Text describing the option.  May be presented to the user.
	@param mandatory true if the option is mandatory
    **/
    public OptionInfo (String name, String displayName, String type, ArrayList possibleValueList,
		       ArrayList possibleValueDisplayList, String defaultText, String description, boolean mandatory) {
	// Passes no historical selections and no saved text, so the current value starts from
	// defaultText.
	this(name, displayName, type, possibleValueList, possibleValueDisplayList, null, defaultText, null, description, mandatory);
    }


    /** Constructor that sets values that can be set immediately.

	@param name Internal system name of the option.
	@param displayName User-visible name of the option, set to "" for the same as name.
	@param type One of the option type constants.
	@param possibleValueList Array of strings with for possible non-boolean values.  null if none.
	@param possibleValueDisplayList Controls to the i18n display value list for the possible vaules.  null if none.
	@param possibleValueSelectList Historical selections of the option; the first one becomes the current value.  null if none.
	@param defaultText Default value.  null for boolean value False.
	@param savedText Value the user last chose for this option.  null if none.
	@param description Text describing the option.  May be presented to the user.
	@param mandatory true if the option is mandatory
    **/
    public OptionInfo (String name, String displayName, String type, ArrayList possibleValueList,
		       ArrayList possibleValueDisplayList, ArrayList possibleValueSelectList, String defaultText, String savedText,
		String description, boolean mandatory) {
		this.name = new I18nValue(name, displayName);
		this.type = type;
		
		// The possible values must be loaded before any getI18nValue call below, because that
		// lookup returns the shared listed instance, with its display text, only for values
		// already in possibleValues.
		if (possibleValueList == null) {
			this.possibleValues = new ArrayList();
			this.values = new ArrayList();
			} else {
				int valueCount  = possibleValueList.size();

				this.possibleValues = new ArrayList(valueCount);
				// values holds the raw strings and possibleValues the I18nValue wrappers at the
				// same index; addPossibleValue keeps both lists in step.
				this.values         = new ArrayList(possibleValueList);

				// A display list of a different length is ignored as a whole, so every entry then
				// shows its raw value; e.g. 3 values with 2 display names get no display names at
				// all.
				if (possibleValueDisplayList == null || possibleValueDisplayList.size() != valueCount)
				for (int index = 0; index<valueCount; ++index)
				this.possibleValues.add(new I18nValue((String) possibleValueList.get(index), null));
				else
				for (int index = 0; index<valueCount; ++index)
				this.possibleValues.add(new I18nValue((String) possibleValueList.get(index),
								(String) possibleValueDisplayList.get(index)));
		}

		// load the saved selected option values
		if (possibleValueSelectList == null)
			this.historicalValues = new ArrayList();
		else {
			int size = possibleValueSelectList.size();

			// Entries that are not Strings, or are empty, are dropped, so size is only an upper
			// bound; the first kept entry becomes the current value below.
			this.historicalValues = new ArrayList(size);

			// create the actual I18nValues
			for (int index = 0; index < size; ++index)
			// only add if not null and not empty
			if (possibleValueSelectList.get(index) instanceof String &&
				((String)possibleValueSelectList.get(index)).length() > 0)
				this.historicalValues.add(this.getI18nValue((String) possibleValueSelectList.get(index)));
		}

		// Neither wrapper is ever null, even for null text, so getDefaultValue and getSavedValue
		// can dereference them without a check.
		this.defaultValue = getI18nValue(defaultText);
		// savedText is wrapped here even when empty, but it is used as the current value only when
		// non-empty and there is no history; otherwise the default is used.
		this.savedValue = getI18nValue(savedText);
		this.description  = description;

		// set the value... we'll pre-select any historical value first and use that
		if (this.historicalValues.size() > 0)
			this.value = (I18nValue) this.historicalValues.get(0);
		// then any saved value and use that
		else if (savedText != null && savedText.length() > 0)
			this.value = getI18nValue(savedText);
		// finally the default value
		else
			this.value = getI18nValue(defaultText);

		this.mandatory    = mandatory;
    }


    /** set the internal name of the option

	@param name the option's internal name
    **/

    public final void setName(String name) {
	    // Changes only the internal name; a display name already set still takes precedence in
	    // getDisplayName.
	    this.name.value = name;
    }


    /** get the internal name of the option

	@return String with the option's internal name
    **/

    public final String getName() {
	    return this.name.value;
    }


    /** set the display name of the option

	@param name the option's display name
    **/

    public final void setDisplayName(String name) {
	    this.name.displayValue = name;
    }


    /** get the display name of the option

	@return String with the option's display name
    **/

    public final String getDisplayName() {
	    // Falls back to the internal name when the display name is null or empty.
	    return this.name.toString();
    }


    /** set the type of the option

	@param type One of the option type constants.
    **/

    public final void setType(String type) {
	    this.type = type;
    }


    /** get the type of the option

	@return String with the option's current type
    **/

    public final String getType() {
	    return this.type;
    }


    /** set the description of the option

	@param description String with new description
    **/

    public final void setDescription(String description) {
	    this.description = description;
    }


    /** get the description of the option

	@return String with the option's current description
    **/

    public final String getDescription() {
	    return this.description;
    }


    /** set the default value of the option

	@param value the option's default value
    **/

    public final void setDefaultValue(String value) {
	    this.defaultValue = getI18nValue(value);
    }


    /** get the default value of the option

	@return String with the option's default value
    **/

    public final String getDefaultValue() {
	    // Can return null when the default text was null, e.g. a boolean option defaulting to
	    // False per the constructor docs.
	    return this.defaultValue.value;
    }


    /** set the saved value of the option

	@param value the option's saved value
    **/

    public final void setSavedValue(String value) {
	    this.savedValue = getI18nValue(value);
    }


    /** get the saved value of the option

	@return String with the option's saved value
    **/

    public final String getSavedValue() {
	    return this.savedValue.value;
    }


    /** get the default I18n display value of the option

	@return I18nValue class instance of the default value
    **/

    public final I18nValue getDisplayDefaultValue() {
	    return this.defaultValue;
    }


    /** set the current value of the option

	@param value String value of option
    **/

    public final void setValue(String value) {
	    this.value = getI18nValue(value);
    }


    /** set the current value of the option from an I18n value

	@param value I18nValue value of option
    **/

    public final void setValue(I18nValue value) {
	    this.value = value;
    }


    /** get the specified value of the I18n option

	@return String data with specified current value of I18n option
    **/

    public final String getSpecifiedValue() {
	    // Returns the raw current value without the default fallback that getValue applies, so it
	    // may be empty or null.
	    return this.value.value;
    }


    /** get the specified display value of the I18n option

	@return I18nValue with specified current value of the option
    **/

    public final I18nValue getDisplaySpecifiedValue() {
	    return this.value;
    }

	// lets enumerations that list an empty string accept it as a value
	public boolean allowsEmptyString() {
		// getValue and getDisplayValue treat an empty current value as unset and return the
		// default instead, unless "" is one of the possible values; e.g. with values {"", "A"} and
		// default "A", a current "" stays "".
		return (this.values != null && this.values.contains(""));
	}

    /** get the current value of the option

	@return String with the option's current value
    **/

    public final String getValue() {
		// return the default value if the user has specified none
		return (value != null && value.value != null && (value.value.length() != 0 || this.allowsEmptyString())
			? value.value : defaultValue.value);
    }


    /** get the current value of the option from the I18nValue instance

	@return I18nValue with the option's current value
    **/

    public final I18nValue getDisplayValue() {
		// return the default value if the user has specified none
		return (value != null && value.value != null && (value.value.length() != 0 || this.allowsEmptyString())
			? value : defaultValue);
    }


    /** add a permissible value for the option

	@param value legal string value of option
	@return <code>true</code> if the value was added successfully
    **/

    public final boolean addPossibleValue(String value) {
		return this.addPossibleValue(value, null);
    }
    /** add a permissible value for the option

	@param value legal string value of option
	@param displayValue display legal string value of option
	@return <code>true</code> if the value was added successfully
    **/

    public final boolean addPossibleValue(String value, String displayValue) {
		// A null value is rejected without touching either list.
		if (value == null)
			return false;

		I18nValue qValue = new I18nValue(value, displayValue);

		// The duplicate test uses I18nValue.equals, which compares only the raw value, so adding
		// "A" again with new display text returns false and keeps the old text.
		if (this.possibleValues.contains(qValue))
			return false;
		else {
	    	// Both lists grow together, so index i in values and possibleValues refers to the same
	    	// choice.
	    	this.possibleValues.add(qValue);
	    	this.values.add(value);
	    	return true;
		}
    }


    /** get the list of possible enumerated values of the option.

	@return ArrayList populated with String data for a vector of enumerated values.
    **/

    public final ArrayList getPossibleValues() {
		// Returns the internal list, not a copy; strings added through it do not appear in
		// getPossibleValuesList and are not matched by getI18nValue.
		return this.values;
    }


    /** get an iterator over the list of possible string values of the option.

	@return Iterator over this option's possible string values
    **/

    public final Iterator getPossibleValuesIterator() {
		return this.values.iterator();
    }

    /** check if value is one of the staticly defined possible values of the option.

	@return <code>true</code> if value listed
    **/

    public final boolean valueIsPossibleValue(String value) {
		return this.values.contains(value);
    }

    /** get the list of possible enumerated values of the option.

	@return ArrayList populated with I18nValue data for a vector of enumerated values.
    **/

    public final ArrayList getPossibleValuesList() {
		return this.possibleValues;
    }


    /** get an iterator over the list of possible I18nValue-based enumerated of the option.

	@return Iterator over this option's possible I18nValue-based enumerated values
    **/

    public final Iterator getPossibleValuesListIterator() {
		return this.possibleValues.iterator();
    }


    /** get the appropriate I18nValue instance from a String value

	@param value String value to match to I18nValue
	@return I18nValue with the specified value
    **/

    public final I18nValue getI18nValue(String value) {
		// no enumerations to look through
		if (this.possibleValues.isEmpty())
			return new I18nValue(value, null);

		// search enumerations for matching value
		for (int index = 0; index<this.possibleValues.size(); ++index) {
	    	I18nValue option = (I18nValue) this.possibleValues.get(index);

	    	// Exact, case-sensitive match on the raw value; the listed instance itself is
	    	// returned, so its display text carries over to the caller.
	    	if (option.value.equals(value))
				return option;
		}

		// value is not listed, wrap it on its own
		return new I18nValue(value, null);
    }


    /** internal class used to wrap a value and its display value into an Object for easy handling.
    **/

    public static class I18nValue implements Serializable {

		private String value;
		private String displayValue;

		public I18nValue(String v, String dV) {
	    	this.value = v;
	    	this.displayValue = dV;
		}

		public final String toString() {
	    	// The display text wins when non-empty; otherwise the raw value is shown.
	    	return (this.displayValue != null && this.displayValue.length() != 0 ? this.displayValue : this.value);
		}


	/** Get the raw value of this object

	    @return String the value of this object
	**/

		public final String getValue() {

	    	return this.value;
		}


		public boolean equals(Object other) {
	    	if( other==null ) return false; //null objects are never equal
	    	String ovalue=null;
	    	// getClass rather than instanceof, so a subclass instance never equals an I18nValue;
	    	// the display value plays no part in equality.
	    	if( other.getClass()==this.getClass() ) { //Only compare two objects of the same type
				ovalue=((I18nValue)other).value;
	    	} else {
				return false;
	    	}
	    	if( this.value!=null && ovalue!=null ) { //Just to make sure it's ok to call this.equals
				return this.value.equals( ((I18nValue)other).value) ;
	    	} else if( this.value==null && ovalue==null) { //Both are null, they would be 'equal' if they were comparable
				return true;
	    	}
			return false; //exactly one of the values is null
		}

		public int hashCode() {
	    	// Hashes only the raw value, in line with equals, which ignores displayValue.
	    	return this.value.hashCode();
		}
    }


    /** set the mandatory status of the option

	@param mandatory <code>true</code> if the option requires a user-selected value
    **/

    public void setMandatory(boolean mandatory) {
	    this.mandatory = mandatory;
    }


    /** get the mandatory status of the option

	@return <code>true</code> if the option requires a user-selected value
    **/

    public boolean isMandatory() {
	    return this.mandatory;
    }


	/** tries to find the specified option in the list of options
	 * and returns its string value. If the option is not found in
	 * the list 'null' is returned; if the option is found but no
	 * value has been set empty string is returned.
	 *
	 * @param options list of OptionInfo objects
	 * @param optionName name of the option to get the value of
	 *
	 * @return value String value of the OptionInfo object with name <optionName>
	 */

	public static String getOptionValue (ArrayList options, String optionName) {
		String value = null;
		OptionInfo opt;

		if (options != null && optionName != null) {
			for(int j=0;j<options.size();j++){
		    	opt=(OptionInfo)options.get(j);
		   	// Exact, case-sensitive name match; the loop does not stop at a match, so if several
		   	// options share a name the last one's value is returned.
		   	if (0 == opt.getName().compareTo(optionName)) {
				value = opt.getSpecifiedValue();
				// specified value can be null...
				if (value == null) {
					// An option that exists but has no value yields "", keeping null to mean that
					// no option with that name was found.
					value = "";
				}
		    }
			}
	    }
		return value;
	}

} // class OptionInfo
