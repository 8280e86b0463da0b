package MITI.sdk.view;

import MITI.sdk.MIRMetaLink;

import java.util.ArrayList;

/**
 * This class provides a way to add display metadata to an MIRMetaLink on a per view basis.
 */
public class ViewLink extends ViewClass.Member 
{
	private boolean navigable;
	private int linkDisplay;
	private ArrayList filters;

	/**
	 * Returns the meta link this ViewLink belongs to.
	 */
	public MIRMetaLink getMetaLink() { return (MIRMetaLink)metaMember; }

	/**
	 * Returns the list of ViewLink.Filters on the destination subtypes of this link.
	 */
	public final ArrayList getFilters() { return filters; }


	/**
	 * Changes whether the destinations of this link can be navigated to.
	 * 
	 * @return true if the operation was successful.
	 */
	public final boolean setNavigable(boolean flag)
	{
		navigable = flag;
		return true;
	}


	/**
	 * Changes the display flags of this link.
	 * 
	 * @return true if the operation was successful.
	 */
	public final boolean setLinkDisplay(int display)
	{
		linkDisplay = display;
		return true;
	}


	ViewLink(ViewClass parent, MIRMetaLink metaLink)
	{
		owner = parent;
		metaMember = metaLink;
		label = metaLink.getName();
		visible = true;
		navigable = true;
		linkDisplay = 0;
		filters = new ArrayList();
	}


	ViewLink(ViewClass parent, ViewLink link)
	{
		owner = parent;
		setFrom(link);
	}


    protected void setFrom(ViewLink link)
    {
		metaMember = link.metaMember;
		label = link.label;
		visible = link.visible;
		navigable = link.navigable;
		linkDisplay = link.linkDisplay;
		filters = new ArrayList(link.filters);
    }


	/**
	 * The display of a destination subtype of a link: visible or not, and the group it is shown in.
	 */
	public static class Filter
	{
		private short elementType;
		private boolean visible;
		private String group;

		public Filter(short elementType, boolean visible, String group)
		{
			this.elementType = elementType;
			this.visible = visible;
			this.group = group;
		}

		/** Returns the element type of the filtered subtype. */
		public final short getElementType() { return elementType; }

		/** Returns true if the destinations of this subtype are shown. */
		public final boolean isVisible() { return visible; }

		/** Returns the group path ("a/b") of this subtype, or "" if none. */
		public final String getGroup() { return group; }
	}
}
