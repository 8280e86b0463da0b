package MITI.sdk;

import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Definition for class 'DelimiterNode'
 * 
 */
public class MIRDelimiterNode extends MIRParserNode
{
	/**
	 * Attribute and link indexes below are derived from these totals, so the delimiter takes
	 * attribute slot 8 and the expression-node collection takes link slot 16; changing a total
	 * shifts those slots.
	 */
	public static final byte nbAttributes = 9;
	public static final byte nbLinks = 17;

	/**
	 * Default constructor
	 */
	public MIRDelimiterNode()
	{
		super();
		// init() runs after the parent constructor so the attribute and link storage exists before
		// any setter or accessor uses it.
		init();
	}

	/**
	 * Copy constructor. Used by the clone method
	 * 
	 * @param aMIRDelimiterNode
	 *            a MIRDelimiterNode instance whose attributes and links are copied
	 */
	public MIRDelimiterNode(MIRDelimiterNode aMIRDelimiterNode)
	{
		init();
		// setFrom then overwrites whatever init() set up with the source node's values.
		setFrom(aMIRDelimiterNode);
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	public Object clone()
	{
		return new MIRDelimiterNode(this);
	}

	public final static short ATTR_DELIMITER_ID = 179;
	public static final byte ATTR_DELIMITER_INDEX = nbAttributes - 1;

	public short getElementType()
	{
		return 107;
	}

	/**
	 * Transient because writeObject and readObject handle it by hand. It starts as "" and
	 * setDelimiter and readObject keep it non-null, which finalEquals relies on.
	 */
	protected transient String aDelimiter = "";

	/**
	 * This method sets all the data members (hence attributes and links) from the parameter MIRDelimiterNode instance.
	 * 
	 * @param anElement
	 *            : attributes and links from this parameter are used to force attributes and links of this MIRDelimiterNode instance
	 */

	public void setFrom(final MIRObject anElement)
	{
		// Parent state is copied before the cast below, so a non-delimiter argument leaves the
		// parent fields already overwritten when the ClassCastException is thrown.
		super.setFrom(anElement);

		final MIRDelimiterNode anMIRDelimiterNode = (MIRDelimiterNode) anElement;

		aDelimiter = anMIRDelimiterNode.aDelimiter;
	}

	/**
	 * We compare all the data members for each attribute and link. Note that the general use of this method, should be to make sure two objects have
	 * same values for their data members.
	 * 
	 * @param anMIRDelimiterNode
	 *            the object with which we are comparing this instance
	 * @return true if the two instances are identical (as defined above)
	 */
	public final boolean finalEquals(MIRDelimiterNode anMIRDelimiterNode)
	{
		if (anMIRDelimiterNode == null)
			return false;

		// The delimiter is compared first, so unequal delimiters skip the parent comparison.
		return (aDelimiter.equals(anMIRDelimiterNode.aDelimiter) && super.finalEquals(anMIRDelimiterNode));
	}

	public boolean equals(Object anObject)
	{
		try
		{
			// A null argument casts fine and finalEquals returns false; any other type fails the
			// cast and falls through to false.
			return finalEquals((MIRDelimiterNode) anObject);
		} catch (ClassCastException e)
		{}
		return false;
	}

	public final static short LINK_EXPRESSION_NODE_ID = 272;
	public final static byte LINK_EXPRESSION_NODE_INDEX = nbLinks - 1;
	static final byte LINK_EXPRESSION_NODE_FACTORY_TYPE = 0;

	/**
	 * Sets the aDelimiter The delimiter can represent a space, a carriage return or any char. A null value is stored as an empty string.
	 */
	public final void setDelimiter(final String delimiter)
	{
		if (delimiter == null)
		{
			aDelimiter = "";
		} else
			this.aDelimiter = delimiter;
	}

	/**
	 * Gets the aDelimiter The delimiter can represent a space, a carriage return or any char.
	 */
	public final String getDelimiter()
	{
		return aDelimiter;
	}

	/**
	 * Call this method to assign a MIRExpressionNode instance (parameter) as an ExpressionNode belonging to this MIRDelimiterNode instance.
	 * <p>
	 * Bi-directional link between this MIRDelimiterNode instance and parameter 'anExpressionNode' is updated.
	 * 
	 * @param anExpressionNode
	 *            an MIRExpressionNode instance serving the role of ExpressionNode
	 */
	public final boolean addExpressionNode(final MIRExpressionNode anExpressionNode)
	{
		// 11 is the index of the delimiter link on MIRExpressionNode
		return anExpressionNode.addUNLink((byte) 11, LINK_EXPRESSION_NODE_INDEX, LINK_EXPRESSION_NODE_FACTORY_TYPE, this);
	}

	/**
	 * Call this method to get the number of MIRExpressionNode instances belonging to this MIRDelimiterNode instance.
	 * 
	 * @return number of MIRExpressionNode instances.
	 */
	public final int getExpressionNodeCount()
	{
		// An empty link slot means no expression nodes, so this reads as 0 rather than failing;
		// the accessors below treat it the same way.
		return (links[LINK_EXPRESSION_NODE_INDEX] == null ? 0 : ((MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]).size());
	}

	/**
	 * Call this method to determine if an MIRExpressionNode instance is an ExpressionNode for this MIRDelimiterNode instance.
	 * 
	 * @param anExpressionNode
	 *            : an MIRExpressionNode instance to search for as ExpressionNode
	 * @return true if parameter is an ExpressionNode or false otherwise
	 */
	public final boolean containsExpressionNode(MIRExpressionNode anExpressionNode)
	{
		return (links[LINK_EXPRESSION_NODE_INDEX] == null ? false : ((MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]).contains(anExpressionNode));
	}

	/**
	 * Retrieve an MIRExpressionNode (ExpressionNode) belonging to this MIRDelimiterNode instance by using the provided value.
	 * 
	 * @param aValue
	 *            : value to search for as ExpressionNode
	 * @return matched ExpressionNode (null if none)
	 */

	public final MIRExpressionNode getExpressionNode(String aValue)
	{
		return (MIRExpressionNode) (links[LINK_EXPRESSION_NODE_INDEX] == null ? null : ((MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]).get(aValue));
	}

	/**
	 * Retrieve a read-only MIRIterator on MIRExpressionNode instances (ExpressionNode).
	 * 
	 * @return an MIRIterator
	 * @see MIRIterator
	 */
	public final MIRIterator getExpressionNodeIterator()
	{
		return (links[LINK_EXPRESSION_NODE_INDEX] == null ? new MIRNullIterator(null) : ((MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]).readOnlyIterator());
	}

	/**
	 * Retrieve an MIRExpressionNode.ByPosition instance (collection) representing (MIRExpressionNode instances) ExpressionNode belonging to this
	 * MIRDelimiterNode instance.
	 * 
	 * @return an MIRExpressionNode.ByPosition instance holding the collection of ExpressionNode.
	 */

	public final MIRExpressionNode.ByPosition getExpressionNodeByPosition()
	{
		return (links[LINK_EXPRESSION_NODE_INDEX] == null ? new MIRExpressionNode.ByPosition() : new MIRExpressionNode.ByPosition((MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]));
	}

	/**
	 * Call this method for the removal of an ExpressionNode of this MIRDelimiterNode instance.
	 * <p>
	 * Bi-directional link between this MIRDelimiterNode instance and parameter 'anExpressionNode' is removed.
	 * 
	 * @see #removeExpressionNodes()
	 * @param anExpressionNode
	 *            MIRExpressionNode instance to remove
	 * @return true if the parameter was removed as being an ExpressionNode of this MIRDelimiterNode instance
	 */
	public final boolean removeExpressionNode(MIRExpressionNode anExpressionNode)
	{
		// Reverse index 11 must match the one used in addExpressionNode so both ends of the link
		// are dropped.
		return removeNULink(LINK_EXPRESSION_NODE_INDEX, (byte) 11, anExpressionNode);
	}

	/**
	 * Call this method to remove all ExpressionNode belonging to this MIRDelimiterNode instance.
	 */
	public final void removeExpressionNodes()
	{
		// A slot that was never filled has nothing to remove.
		if (links[LINK_EXPRESSION_NODE_INDEX] != null)
			removeAllNULink(LINK_EXPRESSION_NODE_INDEX, (byte) 11);
	}

	/**
	 * The MIRMetaClass describes an DelimiterNode model element in the MIR model.
	 */
	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRParserNode.metaClass, (short) 107, false, 1,
			1);
	private static final long serialVersionUID = 8911830864055010907L;

	static
	{
		new MIRMetaAttribute(metaClass, ATTR_DELIMITER_INDEX, MIRDelimiterNode.ATTR_DELIMITER_ID, "Delimiter", true, "java.lang.String", null);
		new MIRMetaLink(metaClass, LINK_EXPRESSION_NODE_INDEX, LINK_EXPRESSION_NODE_ID, "", false, (byte) 3, (byte) 0,
				(short) 113, (short) 296);

		// init() runs after both meta entries are registered, so it sees this class's attribute
		// and link.
		metaClass.init();
	}

	/**
	 * This method will be called to obtain the MIRMetaClass instance describing the DelimiterNode element.
	 * <p>
	 * 
	 * @return MIRMetaClass instance
	 */
	public static MIRMetaClass staticGetMetaClass()
	{
		return metaClass;
	}

	/**
	 * This method will be called to obtain the MIRMetaClass instance describing the instance.
	 * <p>
	 * 
	 * @return MIRMetaClass instance
	 */
	public MIRMetaClass getMetaClass()
	{
		return metaClass;
	}

	public void resolvePlaceholder(MIRObject placeholder)
	{
		super.resolvePlaceholder(placeholder);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// Stream format is a series of records, each an id followed by its value, ended by the
		// short -1 that readObject stops on.
		writeString(oos, ATTR_DELIMITER_ID, aDelimiter);
		writeNRLink(oos, LINK_EXPRESSION_NODE_ID, (MIRCollection) links[LINK_EXPRESSION_NODE_INDEX]);
		oos.writeShort(-1);
	}

	/**
	 * Private deserialization method to loader class.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		// Reset first so a stream without a delimiter record leaves "" and not a stale value.
		aDelimiter = "";
		short id = ois.readShort();
		while (id != -1)
		{
			byte valueType = ois.readByte();

			try
			{
				// value types 14 and 15 carry links, all others attributes
				if (valueType == 14 || valueType == 15)
					switch (id)
					{
						case LINK_EXPRESSION_NODE_ID:
							readNULink(ois, valueType, LINK_EXPRESSION_NODE_INDEX, LINK_EXPRESSION_NODE_FACTORY_TYPE, (byte) 11);
						break;
						default:
							// Unknown link ids are consumed and discarded so the stream stays
							// aligned on the next record.
							readVoid(ois, valueType);
						break;
					}
				else
					switch (id)
					{
						case ATTR_DELIMITER_ID:
							// value type 12 stands for a null value
							if (valueType == 12)
								aDelimiter = "";
							else
								aDelimiter = readString(ois, valueType);
						break;
						default:
							// Unknown attribute ids are consumed and discarded the same way.
							readVoid(ois, valueType);
						break;
					}
			} catch (ClassCastException e)
			{}

			// A record whose value has the wrong type is dropped by the empty catch and reading
			// carries on with the next id.
			id = ois.readShort();
		}
	}
}
