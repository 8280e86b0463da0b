package MITI.sdk.view;

import MITI.sdk.MIRMetaAttribute;

/**
 * This class provides a way to add display metadata to an MIRMetaAttribute on a per view basis.
 */
public class ViewAttribute extends ViewClass.Member 
{
	private boolean editable;

	/**
	 * Returns the meta attribute this ViewAttribute belongs to.
	 */
	public MIRMetaAttribute getMetaAttribute() { return (MIRMetaAttribute)metaMember; }

	/**
	 * Finds out if the value of this attribute can be edited.
	 * 
	 * @return true if values can be edited.
	 */
	public final boolean isEditable() { return editable; }


	/**
	 * Allows the value of this attribute to be edited.
	 * Read-only attributes cannot be made editable.
	 * 
	 * @return true if the operation was successful.
	 */
	public final boolean setEditable(boolean flag)
	{
		// A read-only meta attribute can never be made editable, so this returns false and leaves
		// the flag as it was. Clearing the flag always succeeds.
		if ( flag && ((MIRMetaAttribute)metaMember).isReadOnly()  ) return false;
		editable = flag;
		return true;
	}


	/**
	 * New members start visible, labelled with the meta attribute's name, and editable unless the
	 * meta attribute is read-only.
	 */
	ViewAttribute(ViewClass parent, MIRMetaAttribute metaAttr)
	{
		owner = parent;
		metaMember = metaAttr;
		label = metaAttr.getName();
		visible = true;
		editable = !metaAttr.isReadOnly();
	}


	/**
	 * Takes label, visibility and editability from the given member, but the owner becomes the
	 * given parent.
	 */
	ViewAttribute(ViewClass parent, ViewAttribute attr)
	{
		owner = parent;
		setFrom(attr);
	}


    /**
     * Copies every setting except the owner, so propagated settings never move a member to another
     * ViewClass.
     */
    protected void setFrom(ViewAttribute attr)
    {
		metaMember = attr.metaMember;
		label = attr.label;
		visible = attr.visible;
		editable = attr.editable;
    }
}
