/*
 * Holds one attribute map, which ties source attributes to destination attributes inside a class
 * map, with copying, type-checked equality, validation, metadata registration and serialization.
 * Validation first takes the superclass result and always requires a destination attribute. Only
 * with flag bit 2 set does it check the operation and each attribute against the parent class map.
 * Serialization writes only an end marker, and reading skips every field it finds.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRIterator;

public class MIRAttributeMap extends MIRFeatureMap
{
	public static final byte nbAttributes = 9;
	public static final byte nbLinks = 8;

	public MIRAttributeMap()
	{
		super();
		init();
	}

	public MIRAttributeMap(MIRAttributeMap otherAttributeMap)
	{
		super();
		init();
		// init runs before setFrom, so copying starts from a fully initialised object.
		setFrom(otherAttributeMap);
	}

	public Object clone()
	{
		return new MIRAttributeMap(this);
	}

	public short getElementType()
	{
		return 44;
	}

	public boolean equals(Object otherObject)
	{
		try
		{
			// A non-null argument of another class makes the cast throw, which is caught and
			// reported as not equal.
			return finalEquals((MIRAttributeMap) otherObject);
		}
		catch (ClassCastException e)
		{
			return false;
		}
	}

	/**
	* Overrides the default validateClass method.
	*/
	boolean validateClass(int flags, Log log)
	{
		// Every later check can only turn this result to false, never back to true.
		boolean isValid = super.validateClass(flags, log);

		/*
		 * Must define one or more destination attributes.
		 */
		if (getDestinationFeatureCount() == 0)
		{
			MIRValidation.addError(log, this, "valid.AM_MISSING_DESTINATION_ATTRIBUTE");
			isValid = false;
		}


		// The deeper checks run only when flag bit 2 is set and no earlier check, the superclass's
		// included, has already failed.
		if (((flags & 2) != 0) && (isValid))
		{
			// Must have an operation field.
			if (getOperation().length() == 0)
			{
				MIRValidation.addError(log, this, "valid.AM_MISSING_OPERATION_FIELD");
				isValid = false;
			}

			// Validate the types of the source and destination attributes.
			MIRClassMap parent = (MIRClassMap) getClassifierMap();
			if (parent == null)
			{
				// A missing parent marks the map invalid without logging any error.
				isValid = false;
			}
			else
			{
				// The destination class is fetched once and compared by identity with each
				// destination attribute's classifier.
				MIRClass sclass, destclass = (MIRClass) parent.getDestinationClassifier(null);
				MIRAttribute sa;

				for (MIRIterator e = getSourceFeatureIterator(); e.hasNext();)
				{
					sa = (MIRAttribute) e.next();
					sclass = (MIRClass) sa.getClassifier();
					if (!parent.containsSourceClassifier(sclass))
					{
						MIRValidation.addError(log,
							new MIRDefaultLink(this, (short) 118, sa), "valid.CM_INVALID_SOURCE_ATTRIBUTE", sa);
						isValid = false;
					}
					else
					{
						MIRType type = sa.getType();
						// Types whose element type is 66 skip the "undefined" data type check.
						if (type.getElementType() != 66)
						{
							if (type.getDataType().equals("undefined"))
							{
								MIRValidation.addError(log,
									new MIRDefaultLink(this, (short) 118, sa),
										"valid.AM_INVALID_SOURCE_ATTRIBUTE_TYPE", sa);
								isValid = false;
							}
						}
					}
				}

				for (MIRIterator e = getDestinationFeatureIterator(); e.hasNext();)
				{
					sa = (MIRAttribute) e.next();
					sclass = (MIRClass) sa.getClassifier();
					if (sclass != destclass)
					{
						MIRValidation.addError(log,
							new MIRDefaultLink(this, (short) 119, sa), "valid.CM_INVALID_DESTINATION_ATTRIBUTE", sa);
						isValid = false;
					}
					else
					{
						MIRType type = sa.getType();
						if (type.getElementType() != 66)
						{
							if (type.getDataType().equals("undefined"))
							{
								MIRValidation.addError(log,
									new MIRDefaultLink(this, (short) 119, sa),
										"valid.AM_INVALID_DESTINATION_ATTRIBUTE_TYPE", sa);
								isValid = false;
							}
							else
							{
								// An AUTOINCREMENT destination passes only when the movement type
								// is 2, or when it is 4 or 1 and the attribute is in the
								// destination's primary candidate key. For example, movement type
								// 4 with the attribute outside that key logs an error.
								if (type.getDataType().equals("AUTOINCREMENT")
									&& ((parent.getMovementType() != 2)
										&& (((parent.getMovementType() != 4)
											&& (parent.getMovementType() != 1))
										|| (destclass.getPrimaryCandidateKey() == null)
										|| !destclass.getPrimaryCandidateKey().containsAttribute(sa))))
								{
									MIRValidation.addError(log,
										new MIRDefaultLink(this, (short) 119, sa),
										"valid.CM_CANNOT_SET_AUTOINCREMENT", sa);
									isValid = false;
								}
							}
						}
					}
				}
			}
		}

		return isValid;
	}

	//--------------------------------------------------------------------------------
	// Meta-data for this class
	//--------------------------------------------------------------------------------
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRFeatureMap.metaClass, (short) 44, false, 0, 0);

	static
	{
		// Runs once when the class loads, so metaClass is initialised before either getter returns
		// it.
		metaClass.init();
	}

	public static MIRMetaClass staticGetMetaClass()
	{
		return metaClass;
	}

	public MIRMetaClass getMetaClass()
	{
		return metaClass;
	}

	public void resolvePlaceholder(MIRObject otherObject)
	{
		super.resolvePlaceholder(otherObject);
	}

	//--------------------------------------------------------------------------------
	// Java Serializable stuff
	//--------------------------------------------------------------------------------
	private static final long serialVersionUID = 8911830864055010844L;

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		// Only the terminator -1 is written, so no field values of this class are serialized.
		out.writeShort(-1);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		short id = in.readShort();
		// Reads id and value-type pairs until the -1 terminator. Every id falls to default, so
		// each value is read and discarded by readVoid.
		while ((id) != -1)
		{
			byte valueType = in.readByte();
			try
			{
				switch (valueType)
				{
					case 14 :
					case 15 :
						switch (id)
						{
							default :
								readVoid(in, valueType);
						}
						break;
					default :
						switch (id)
						{
							default :
								readVoid(in, valueType);
						}
						break;
				}
			}
			catch (ClassCastException e)
			{
				// values of an unexpected type are skipped
			}
			// The next id must be read here, or the loop would never reach the terminator.
			id = in.readShort();
		}
	}
}
