package MITI.sdk.validation;

import MITI.MIRException;
import MITI.sdk.MIRObject;
import MITI.util.Log;

/**
 * Facade class to validate MIRObjects.
 * 
 *@see MIRValidate
 *@see MITI.sdk.MIRObject
 */
public class MIRValidation
{
	/**
	 * Activate syntax checking of expression.
	 */
	public static int VALID_SYNTAX = 0;

	/**
	 * Activate semantic checking of UML Model (null links, missing elements,
	 * ...)
	 */
	public static int VALID_SEMANTIC = 1;

	/**
	 * Go deep into included UML Model and validate them recursively.
	 */
	public static int VALID_RECURSIVE = 2;

	/**
	 * Check all link, including links into included UML Model.
	 */
	public static int VALID_ALL_LINKS = 4;

	/**
	 * Make Validation verbose, even on valid miro.
	 */
	public static int VALID_VERBOSE = 8;
	
	/**
	 * Default validation (VALID_SYNTAX, VALID_SEMANTIC and VALID_RECURSIVE).
	 */
	public static int VALID_DEFAULT = VALID_SYNTAX | VALID_SEMANTIC | VALID_RECURSIVE;
	
	/**
	 * Check all link, semantic link, the lot, ALL and verbose at the deepest recursivity
	 */
	public static int VALID_DEBUG = VALID_SYNTAX | VALID_SEMANTIC | VALID_ALL_LINKS | VALID_RECURSIVE | VALID_VERBOSE;

	/**
	 * Validate this MIRObject. Include validation of all MIRObjects.
	 * use default value.
	 * @param object the MIRObject to validate
	 * @param log should be instantiated by you
	 */
	public static boolean validate(MIRObject object, Log log)
	{
		// VALID_DEFAULT evaluates to 3 (0 | 1 | 2); VALID_SYNTAX is 0 and adds no bit.
		return validate(object, VALID_DEFAULT, log);
	}
	
	/**
	 * Validate this MIRObject. Include validation of all MIRObjects.
	 * @param object the MIRObject to validate
	 * @param flags bitwise flags for validation:
	 *              SYNTAX, SEMANTIC, RECURSIVE, VALID_ALL_LINKS, VERBOSE.
	 * @param log should be instantiated by you
	 */
	public static boolean validate(MIRObject object, int flags, Log log)
	{
		// A new validator is built on each call and writes to the caller's log, which must not be
		// null.
		MIRValidate validator = new MIRValidate(log);
		
		// Stays false if validation throws, so a failed run reports the object as invalid.
		boolean valid = false;
			
		try
		{
			valid = validator.validate(object, flags, true);			
		}
		catch(MIRException exc)
		{
			// The exception is recorded in the caller's log instead of propagating, so this method
			// never throws MIRException.
			log.addException(exc, exc.getMessageObject());
		}
		return valid;
	}
	
	

}
