/*
 * Describes one attribute of a metaclass: its name, whether it holds a single value or many, its
 * physical value type and an optional wrapper type. The constructor registers the descriptor in
 * its owner's attribute array and in a static table keyed by id. It then looks up the owner Java
 * class's accessor methods by reflection from the attribute name. isReadOnly and wrap depend on
 * which methods and wrapper constructor that lookup found.
 */
package MITI.sdk;

import MITI.util.MIR;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MIRMetaAttribute
	extends MIRMetaClass.Member
{
	/**
	 * aIndex must fit the owner's attributes array, and aID must be below 206. For MIRMeasure's
	 * "Sort", this looks up getSort() and setSort with the class that MIR.getPrimitiveClass
	 * returns for "java.lang.Boolean".
	 */
	MIRMetaAttribute(final MIRMetaClass aOwner, final int aIndex, final short aID, final String aName, final boolean aMonovalued, final String aPhysicalType, final String aWrapperType)
	{
		this.owner = aOwner;
		this.owner.attributes[aIndex] = this;
		metaAttributes[aID] = this;
		this.index = (byte)aIndex;
		this.id = aID;
		this.name = aName;
		this.monovalued = aMonovalued;
		this.physicalType = aPhysicalType;
		this.wrapperType = aWrapperType;
		try
		{
			final Class parameterClass = MIR.getPrimitiveClass(aPhysicalType);
			if (this.wrapperType != null)
			{
				this.wrapperTypeJavaClass = Class.forName(this.wrapperType);
				// The wrapper must have a public constructor taking this descriptor's class and an
				// Object; objectClass is loaded once and cached.
				this.wrapperTypeConstructor =
					this.wrapperTypeJavaClass.getConstructor(new Class [] { this.getClass(), objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass });
			}
			final Class clazz = this.owner.getJavaClass();
			if (aMonovalued)
			{
				this.getMethod = clazz.getMethod("get" + aName, null);
				try
				{
					// A missing setter leaves setMethod null, which makes the attribute read-only.
					this.setMethod = clazz.getMethod("set" + aName, new Class [] { parameterClass });
				}
				catch (final NoSuchMethodException e)
				{
				}
			}
			else
			{
				// Multi-valued attributes need indexed get and remove methods, an iterator and a
				// collection accessor. A NoSuchMethodException here jumps to the outer catch and
				// leaves the remaining methods null.
				this.getCountMethod = clazz.getMethod("get" + aName + "Count", null);
				this.getMethod = clazz.getMethod("get" + aName, new Class [] { Integer.TYPE });
				this.removeMethod = clazz.getMethod("remove" + aName, new Class [] { Integer.TYPE });
				final Class[] strings = new Class [] { stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass };
				this.getIteratorMethod =
					clazz.getMethod("get" + aName + "Iterator");
				this.getCollectionMethod = clazz.getMethod("get" + aName + "Collection", null);
				try
				{
					this.addMethod = clazz.getMethod("add" + aName, new Class [] { Integer.TYPE, parameterClass });
					this.setMethod = clazz.getMethod("set" + aName, new Class [] { Integer.TYPE, parameterClass });
				}
				catch (final NoSuchMethodException e)
				{
					// The add and set methods are both kept or both dropped; if either is missing,
					// the attribute is read-only.
					this.addMethod = this.setMethod = null;
				}
			}
		}
		catch (final NoSuchMethodException e)
		{
		}
		catch (final SecurityException e)
		{
		}
		catch (final ClassNotFoundException e)
		{
		}
	}
	void checkInvariant()
	{
	}
	// Property name
	String name;
	public final String getName()
	{
		return this.name;
	}
	// Monovalued
	boolean monovalued;
	public final boolean isMonovalued()
	{
		return this.monovalued;
	}
	// Read Only
	public final boolean isReadOnly()
	{
		return this.setMethod == null;
	}
	// PhysicalType
	String physicalType;
	public final String getPhysicalType()
	{
		return this.physicalType;
	}
	// Wrapper Type
	String wrapperType;
	public final String getWrapperType()
	{
		return this.wrapperType;
	}
	// Wrapper Type Java Class
	Class wrapperTypeJavaClass;
	public final Class getWrapperTypeJavaClass()
	{
		return this.wrapperTypeJavaClass;
	}
	// Wrapper Type Constructor
	Constructor wrapperTypeConstructor;
	public final Object wrap(final Object value)
	{
		try
		{
			// Without a wrapper type the value comes back unchanged. Otherwise a wrapper is built
			// from (this, value), an exception thrown by its constructor is rethrown, and access
			// or instantiation failures return null.
			return this.wrapperType == null ? value : this.wrapperTypeConstructor.newInstance(new Object [] { this, value });
		}
		catch (final InvocationTargetException e)
		{
			throw (RuntimeException)e.getTargetException();
		}
		catch (final IllegalAccessException e)
		{
			return null;
		}
		catch (final InstantiationException e)
		{
			return null;
		}
	}
	public static Object unwrap(final Object o)
	{
		// The inverse of wrap: a MIRTypeWrapper yields its inner value, and anything else comes
		// back as is.
		return o instanceof MIRTypeWrapper ? ((MIRTypeWrapper)o).get() : o;
	}
	// Get Count
	Method getCountMethod;
	Method addMethod;
	Method setMethod;
	Method getMethod;
	Method removeMethod;
	Method getIteratorMethod;
	Method getCollectionMethod;
	/**
	 * Indexed by attribute id: MIRMeasure's ids 0x59–0x5B are 89–91, and any id of 206 or more
	 * throws ArrayIndexOutOfBoundsException in the constructor.
	 */
	private static MIRMetaAttribute[] metaAttributes = new MIRMetaAttribute [206];
	public static MIRMetaAttribute getByAttributeType(final short id)
	{
		return metaAttributes[id];
	}
	static Class objectClass;
	static Class stringClass;
	static Class loadClass(final String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (final ClassNotFoundException e)
		{
			// Turns a checked ClassNotFoundException into an unchecked error that keeps the cause.
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}
}
