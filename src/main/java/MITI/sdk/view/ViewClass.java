package MITI.sdk.view;

import MITI.sdk.MIRArgument;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRClassMap;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGrouping;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRPredicate;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRTypeValue;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * This class provides a way to add display metadata to an MIRMetaClass on a per view basis.
 */
public class ViewClass implements Cloneable
{
	/** Returns the handle of the view this ViewClass belongs to. */
	public final short getViewHandle() { return handle; }

	/** returns the metaClass belonging to this ViewClass */
	public final MIRMetaClass getMetaClass() { return metaClass; }


	/** Changes the label displayed for this MIRMetaClass. */
	public void setLabel(String label) { this.label = label; }

	/** Returns the label to be displayed for this MIRMetaClass. */
	public final String getLabel() { return label; }


	/** Changes the icon displayed for this MIRMetaClass. */
	public void setIconPath(String path) { iconPath = path; }

	/** Returns the path to the icon displayed for this MIRMetaClass. */
	public final String getIconPath() { return iconPath; }


	/** Returns the ViewIcon displayed for this MIRMetaClass. */
	public final ViewIcon getIcon() { 
		// The icon is loaded on first use and cached. A failed load leaves ico null, so the load
		// is tried again on the next call.
		if (ico == null)
		{
			View view = View.getByHandle(handle);

			// No separator is inserted, so the view's icon path must end with one if iconPath is
			// relative to it.
			ico = ViewIcon.getIcon(view.getIconPath() + iconPath, view.getViewPath());
		}

		return ico; 
	}


	/** Returns a ViewAttribute with the given ID or null if no such ViewAttribute exists. */
	public final ViewAttribute getAttributeByID(short attrID)
	{
		// Linear search that returns the first member whose meta member has this ID.
		for (byte i=0; i<attributes.length; i++)
		{
			if (attributes[i].metaMember.getID() == attrID)
			{
				return attributes[i];
			}
		}
        
		return null;
	}


	/** Returns an iterator of all ViewAttributes belonging to this MIRMetaClass. */
	public final ListIterator getAttributeIterator()
	{
		// The list wraps the live array rather than a copy, so MemberList.move reorders this
		// class's attributes and those of its subclasses.
		return new MemberList(this, attributes).listIterator();
	}


	/** Returns a list of all ViewAttributes belonging to this MIRMetaClass. */
	public final MemberList getAttributes()
	{
		return new MemberList(this, attributes);
	}


	/** Returns a ViewLink with the given ID or null if no such ViewLink exists. */
	public final ViewLink getLinkByID(short linkID)
	{
		for (byte i=0; i<links.length; i++)
		{
			if (links[i].metaMember.getID() == linkID)
			{
				return links[i];
			}
		}
        
		return null;
	}


	/** Returns an iterator of all ViewLinks leaving from this MIRMetaClass. */
	public final ListIterator getLinkIterator()
	{
		return new MemberList(this, links).listIterator();
	}


	/** Returns a list of all ViewLinks leaving from this MIRMetaClass. */
	public final MemberList getLinks()
	{
		return new MemberList(this, links);
	}


	/**
	 * A null view builds defaults from the meta class. Otherwise the ViewClass of the same meta
	 * class in that view is copied. Errors are logged and rethrown.
	 */
	static ViewClass create(MIRMetaClass metaClass, short handle, View view)
	{
		try 
		{
			ViewClass vc = (view == null) ? new ViewClass(metaClass, handle) : new ViewClass(metaClass, handle, view);
			// Registering under the handle makes the ViewClass reachable through
			// getUserData(handle), which move and propagateChanges use to find child classes.
			metaClass.setUserData(handle, vc);
			return vc;
		}
		catch (RuntimeException e)
		{
			System.err.println("Unexpected error in ViewClass.create(metaClass=" + metaClass + ")");
			e.printStackTrace();
			throw e;
		}
	}


	/**
	 * Layout rule: the parent's members fill the leading slots in the parent's order, and the
	 * class's own members follow. For example, with 3 parent attributes and 5 in total, slots 0-2
	 * copy the parent's and slots 3-4 come from getAttribute(3) and getAttribute(4).
	 */
	private ViewClass(MIRMetaClass metaClass, short handle)
	{
		this.handle = handle;
		this.metaClass = metaClass;
		label = MIRElementType.toString(metaClass.getElementType());
        iconPath = "icons/MIR/" + metaClass.getName() + ".gif";
		
        attributes = new ViewAttribute[this.metaClass.getAttributeCount()];
        links = new ViewLink[this.metaClass.getLinkCount()];

        byte linkIndex = 0, attrIndex = 0;

		// process parent class
		MIRMetaClass parent = this.metaClass.getParent();
		if (parent != null)
		{
			// A missing parent ViewClass is built first, so creating one class builds and
			// registers its whole ancestor chain under this handle.
			ViewClass pvc = View.getViewClass(parent, this.handle);
            if (pvc == null) 
                pvc = create(parent, this.handle, null);

            // copy parent class attributes
			for (; attrIndex < pvc.attributes.length; attrIndex++)
			{
				attributes[attrIndex] = new ViewAttribute(this, pvc.attributes[attrIndex]);
			}
            
            // copy parent class links
			for (; linkIndex < pvc.links.length; linkIndex++)
			{
				links[linkIndex] = new ViewLink(this, pvc.links[linkIndex]);
			}
		}

        // copy attributes
        for (; attrIndex < attributes.length; attrIndex++)
		{
			attributes[attrIndex] = new ViewAttribute(this, metaClass.getAttribute(attrIndex));
		}

        // copy links
        for (; linkIndex < links.length; linkIndex++)
		{
			links[linkIndex] = new ViewLink(this, metaClass.getLink(linkIndex));
		}
	}


	/**
	 * Copies the ViewClass that the same meta class has in the given view into this handle,
	 * keeping its member order and settings.
	 */
	private ViewClass(MIRMetaClass metaClass, short handle, View view)
	{
		ViewClass bvc = View.getViewClass(metaClass, view.getHandle());
        byte attrIndex, linkIndex;

		this.handle = handle;
		this.metaClass = metaClass;
		label = bvc.label;
        iconPath = bvc.iconPath;

        attrIndex = linkIndex = 0;
        attributes = new ViewAttribute[bvc.attributes.length];
        links = new ViewLink[bvc.links.length];
        
        ViewClass pvc = null;

		MIRMetaClass parent = metaClass.getParent();
		if (parent != null)
		{
			// The parent is built from the same view, so inherited settings come from that view
			// too.
			pvc = View.getViewClass(parent, handle);
			if (pvc == null)
                pvc = create(parent, handle, view);
			
            // copy common parent class attributes
			for (; attrIndex < pvc.attributes.length; attrIndex++)
			{
				// Only the leading run whose IDs match the parent slot by slot is copied from the
				// parent. The first mismatch ends the run, because a reordered member breaks the
				// positional match.
				if (bvc.attributes[attrIndex].getMetaMember().getID() == pvc.attributes[attrIndex].getMetaMember().getID())
                {
                    attributes[attrIndex] = new ViewAttribute(this, pvc.attributes[attrIndex]);
                }
                else
                {
                    break;
                }
			}

            // copy common parent class links
			for (; linkIndex < pvc.links.length; linkIndex++)
			{
				if (bvc.links[linkIndex].getMetaMember().getID() == pvc.links[linkIndex].getMetaMember().getID())
                {
                    links[linkIndex] = new ViewLink(this, pvc.links[linkIndex]);
                }
                else
                {
                    break;
                }
			}
		}

        // copy attributes
        byte sp = attrIndex;
		for (; attrIndex < attributes.length; attrIndex++)
		{
			// A member not owned by bvc is looked up by ID among the parent's remaining members. A
			// member owned by bvc is copied directly.
			if (bvc.attributes[attrIndex].getOwner() != bvc)
            {
                // copy parent's attribute override
                short attrID = bvc.attributes[attrIndex].getMetaMember().getID();
                for (int i=sp; i<pvc.attributes.length; i++)
                {
                    if (pvc.attributes[i].getMetaMember().getID() == attrID)
                    {
                        attributes[attrIndex] = new ViewAttribute(this, pvc.attributes[i]);
                        break;
                    }
                }
            }
            else
            {
                // copy attribute
    			attributes[attrIndex] = new ViewAttribute(this, bvc.attributes[attrIndex]);
            }
		}

        // copy links
        sp = linkIndex;
		for (; linkIndex < links.length; linkIndex++)
		{
			if (bvc.links[linkIndex].getOwner() != bvc)
            {
                // copy parent's link override
                short linkID = bvc.links[linkIndex].getMetaMember().getID();
                for (int i=sp; i<pvc.links.length; i++)
                {
                    if (pvc.links[i].getMetaMember().getID() == linkID)
                    {
                        links[linkIndex] = new ViewLink(this, pvc.links[i]);
                        break;
                    }
                }
            }
            else
            {
                // copy link
    			links[linkIndex] = new ViewLink(this, bvc.links[linkIndex]);
            }
		}
	}


    /**
     * Propagates user settings to child classes.
     */
    protected void propagateChanges(ViewClass bvc)
    {
        // The source class is skipped, so the call starts at the class whose settings changed and
        // walks down its subclasses.
        if (this != bvc)
        {
            // propagate attribute changes
            for (int i=0; i<bvc.attributes.length; i++)
            {
                for (int j=0; j<attributes.length; j++)
                {
                    // Matching uses meta member IDs, so settings land on the right member even
                    // where positions differ.
                    if (bvc.attributes[i].metaMember.getID() == attributes[j].metaMember.getID())
                    {
                        attributes[j].setFrom(bvc.attributes[i]);
                        break;
                    }
                }
            }

            // propagate link changes
            for (int i=0; i<bvc.links.length; i++)
            {
                for (int j=0; j<links.length; j++)
                {
                    if (bvc.links[i].metaMember.getID() == links[j].metaMember.getID())
                    {
                        links[j].setFrom(bvc.links[i]);
                        break;
                    }
                }
            }
        }

        // recurse on child classes
        byte i, cc = metaClass.getChildCount();
        for (i=0; i<cc; i++)
        {
            // Every child meta class must already have a ViewClass under this handle, otherwise vc
            // is null here.
            ViewClass vc = (ViewClass)metaClass.getChild(i).getUserData(handle);
            vc.propagateChanges(bvc);
        }
    }

    
	private short handle;
	private MIRMetaClass metaClass;
    private String label;
    private String iconPath;
    private ViewIcon ico;
	private ViewAttribute attributes[];
	private ViewLink links[];


    /**
     * The super-class for ViewAttribute and ViewLink. This class is not an MIRObject, but a set of meta data describing MIRMetaAttributes and MIRMetaLinks.
     */
	public static class Member
    {
        /** Returns the ViewClass owning this member. */
        public ViewClass getOwner() { return owner; }
        
        /** Returns the MIRMetaAttribute or MIRMetaLink linked to this member. */
        public MIRMetaClass.Member getMetaMember() { return metaMember; }
        
        /** Returns the label displayed by the model tree for this member. */
        public String getLabel() { return label; }

        /** Returns true if the member is visible. */
        public boolean isVisible() { return visible; }


        /** Changes the label displayed by the model tree for this member. */
        public boolean setLabel(String label)
        {
            this.label = label;
            return true;
        }

        
        /** Changes whether the member of the class is visible or not. */
        public boolean setVisible(boolean b)
        {
            visible = b;
            return true;
        }
        
        
        /**
         * Package-visible so that ViewClass and its members can copy settings directly. The
         * setters here always return true.
         */
        ViewClass owner;
        MIRMetaClass.Member metaMember;
        String label;
        boolean visible;
    }


    /**
     * A list specialized to hold ViewClass.Members.
     */
    public static class MemberList extends AbstractList
    {
        /**
         * Keeps a reference to the array, not a copy. Its size is fixed, and changes made through
         * move show up in the owning ViewClass.
         */
        MemberList(ViewClass owner, Member[] members)
        {
            this.owner = owner;
            this.members = members;
        }


        /** Returns the number of ViewClass.Members in this list. */
        public int size() { return members.length; }


        /** Returns a shallow copy of the ViewMember array list. */
        public Object[] toArray()
        {
            // A shallow copy: reordering the returned array does not affect the list, but the
            // Member objects are shared.
            return (Object[])members.clone(); 
        }


        /**
         * Returns the ViewClass.Member at the specified index.
         * @param index the index of the object
         */
        public Object get(int index) { return members[index]; }


        /**
         * Returns the ViewClass.Member with the specified id.
         * @param id the id of the element
         */
        public Object getByID(short id)
        {
            for (byte i=0; i<members.length; i++)
            {
                if (members[i].metaMember.getID() == id)
                {
                    return members[i];
                }
            }

            return null;
        }


        /**
         * An unknown ID returns null and changes nothing in this class or its subclasses.
         */
        private Member move(ViewClass owner, Member[] members, short srcID, int tgtPos)
        {
            byte i, cc;

            // find member to move
            int srcPos = 0;
            while ( srcPos < members.length && members[srcPos].getMetaMember().getID() != srcID )
            {
                srcPos++;
            }

            // return if not found
            if (srcPos == members.length)
            {
                return null;
            }

            // limit max target position
            if (tgtPos >= members.length)
            {
                // A target past the end is clamped to the last slot. The clamped value is also
                // what the subclasses receive.
                tgtPos = members.length - 1;
            }

            // extract member and shift in source or target position
            Member move = members[srcPos];
            // Example: for [A,B,C,D], moving A to 2 shifts B and C left to give [B,C,A,D]. Moving
            // D to 1 shifts B and C right to give [A,D,B,C].
            if (srcPos < tgtPos)
            {
                System.arraycopy(members, srcPos + 1, members, srcPos, tgtPos - srcPos);
            }
            else if (srcPos > tgtPos)
            {
                System.arraycopy(members, tgtPos, members, tgtPos + 1, srcPos - tgtPos);
            }

            // place member in new position
            members[tgtPos] = move;

            // recurse to sub-classes
            cc = owner.metaClass.getChildCount();
            // Subclasses hold the inherited members at the same leading positions, so the same ID
            // and target position are applied to each one recursively.
            for (i=0; i<cc; i++)
            {
                ViewClass child = (ViewClass)owner.metaClass.getChild(i).getUserData(owner.handle);
                // Compares array references, so members must be the owner's live attributes array
                // for the attribute branch to be taken.
                if (members == owner.attributes)
                {
                    move(child, child.attributes, srcID, tgtPos);
                }
                else
                {
                    move(child, child.links, srcID, tgtPos);
                }
            }

            return move;
        }


        /**
         * Moves the ViewClass.Member with the specified id to the specified index.
         * @param id the id of the element
         */
        public Member move(short id, int index)
        {
            return move(owner, members, id, index);
        }


        private ViewClass owner;
        private Member[] members;
    }


    /**
     * Comparator that is the inverse of String.compareTo().
     */
    private static class StringInverseComparator implements Comparator
    {
        /**
         * Reverse order makes a path sort before any prefix of it, and puts the empty root key
         * last. For example, "a/b", "a" and "" iterate in that order.
         */
        public int compare(Object o1, Object o2)
        {
            String s1 = (String) o1;
            String s2 = (String) o2;
            return s2.compareTo(s1);
        }
    }

    
    /**
     * The unique StringInverseComparator.
     */
    private static StringInverseComparator stringInverseComparator = new StringInverseComparator();


    /**
     * Comparator for ModelTreeGroup and ModelTreeMIRObject items.
     */
    public static class ModelTreeItemComparator implements Comparator
    {
        /**
         * Order: link index, then filter index, then groups before objects, then position by
         * destination kind, then label, then a final tie-breaker.
         */
        public int compare(Object o1, Object o2)
        {
            ModelTreeItem mti1 = (ModelTreeItem)o1;
            ModelTreeItem mti2 = (ModelTreeItem)o2;

            // compare link positions
            int diff = (int)mti1.linkIndex - (int)mti2.linkIndex;
            if (diff != 0)
            {
                return diff;
            }

            // compare filter positions
            diff = (int)mti1.filterIndex - (int)mti2.filterIndex;
            if (diff != 0)
            {
                return diff;
            }

            // a group sorts before the objects at its link and filter positions
            if (o1 instanceof ModelTreeGroup || o2 instanceof ModelTreeGroup)
            {
                return (o1 == o2) ? 0 : (o1 instanceof ModelTreeGroup) ? -1 : 1;
            }

            // cast to ModelTreeMIRObjects
            ModelTreeMIRObject obj1 = (ModelTreeMIRObject)o1;
            ModelTreeMIRObject obj2 = (ModelTreeMIRObject)o2;

            // what is the destination type ?
            short elementType1 = obj1.getDestination().getElementType();
            short elementType2 = obj2.getDestination().getElementType();

            // compare elements within the same parent element
            if (obj1.getDestination() instanceof MIRFeatureMap
                && obj2.getDestination() instanceof MIRFeatureMap)
            {
                MIRFeatureMap fm1 = (MIRFeatureMap)obj1.getDestination();
                MIRFeatureMap fm2 = (MIRFeatureMap)obj2.getDestination();
                diff = fm1.getPosition() - fm2.getPosition();

                // at the same position, element type 43 sorts after other types
                if (diff == 0)
                {
                    // At equal positions, type 43 sorts after any other type.
                    diff = elementType1 - elementType2;
                    if (diff != 0)
                    {
                        if (elementType1 == 43)
                        {
                            diff = 1;
                        }
                        else if (elementType2 == 43)
                        {
                            diff = -1;
                        }
                    }
                }
            }
            else if (obj1.getDestination() instanceof MIRFeature
                && obj2.getDestination() instanceof MIRFeature)
            {
                MIRFeature f1 = (MIRFeature)obj1.getDestination();
                MIRFeature f2 = (MIRFeature)obj2.getDestination();
                diff = f1.getPosition() - f2.getPosition();
            }
            else if (obj1.getDestination() instanceof MIRReportItem
                && obj2.getDestination() instanceof MIRReportItem)
            {
                MIRReportItem ri1 = (MIRReportItem)obj1.getDestination();
                MIRReportItem ri2 = (MIRReportItem)obj2.getDestination();
                diff = ri1.getPosition() - ri2.getPosition();
            }
            else if (obj1.getDestination() instanceof MIRExpressionNode
                && obj2.getDestination() instanceof MIRExpressionNode)
            {
                MIRExpressionNode en1 = (MIRExpressionNode)obj1.getDestination();
                MIRExpressionNode en2 = (MIRExpressionNode)obj2.getDestination();
                diff = en1.getPosition() - en2.getPosition();
            }
            else
            {
                // Destinations of different kinds are ordered by element type alone.
                diff = elementType1 - elementType2;
            }

            // compare element positions
            if (diff != 0)
            {
                return diff;
            }

            // cast elements
            if (elementType1 == 18)
            {
                // Reached only when the earlier comparison found no difference. Each branch casts
                // both destinations by elementType1 and orders them by position.
                MIRAssociationRole ar1 = (MIRAssociationRole)obj1.getDestination();
                MIRAssociationRole ar2 = (MIRAssociationRole)obj2.getDestination();
                diff = ar1.getPosition() - ar2.getPosition();
            }
            else if (elementType1 == 24)
            {
                MIRArgument arg1 = (MIRArgument)obj1.getDestination();
                MIRArgument arg2 = (MIRArgument)obj2.getDestination();
                diff = arg1.getPosition() - arg2.getPosition();
            }
            else if (elementType1 == 65)
            {
                MIRGrouping gr1 = (MIRGrouping)obj1.getDestination();
                MIRGrouping gr2 = (MIRGrouping)obj2.getDestination();
                diff = gr1.getPosition() - gr2.getPosition();
            }
            else if (elementType1 == 52)
            {
                MIRIndexMember im1 = (MIRIndexMember)obj1.getDestination();
                MIRIndexMember im2 = (MIRIndexMember)obj2.getDestination();
                diff = im1.getPosition() - im2.getPosition();
            }
            else if (elementType1 == 23)
            {
                MIROperation op1 = (MIROperation)obj1.getDestination();
                MIROperation op2 = (MIROperation)obj2.getDestination();
                diff = op1.getPosition() - op2.getPosition();
            }
            else if (elementType1 == 7)
            {
                MIRTypeValue tv1 = (MIRTypeValue)obj1.getDestination();
                MIRTypeValue tv2 = (MIRTypeValue)obj2.getDestination();
                diff = tv1.getPosition() - tv2.getPosition();
            }
            else if (elementType1 == 42)
            {
                MIRClassMap cm1 = (MIRClassMap)obj1.getDestination();
                MIRClassMap cm2 = (MIRClassMap)obj2.getDestination();
                diff = cm1.getPosition() - cm2.getPosition();
            }
            else if (elementType1 == 91)
            {
                MIRHierarchyLevelAssociation hl1 = (MIRHierarchyLevelAssociation)obj1.getDestination();
                MIRHierarchyLevelAssociation hl2 = (MIRHierarchyLevelAssociation)obj2.getDestination();
                diff = hl1.getPosition() - hl2.getPosition();
            }
            else if (elementType1 == 109)
            {
                MIRDrillPathLevelAssociation dl1 = (MIRDrillPathLevelAssociation)obj1.getDestination();
                MIRDrillPathLevelAssociation dl2 = (MIRDrillPathLevelAssociation)obj2.getDestination();
                diff = dl1.getPosition() - dl2.getPosition();
            }
            else if (elementType1 == 110)
            {
                MIRElementNamePart np1 = (MIRElementNamePart)obj1.getDestination();
                MIRElementNamePart np2 = (MIRElementNamePart)obj2.getDestination();
                diff = np1.getPosition() - np2.getPosition();
            }
            else if (elementType1 == 117)
            {
                MIRPredicate pr1 = (MIRPredicate)obj1.getDestination();
                MIRPredicate pr2 = (MIRPredicate)obj2.getDestination();
                diff = pr1.getPosition() - pr2.getPosition();
            }

            // compare names
            if (diff == 0)
            {
                // Equal positions are ordered by displayed label.
                diff = mti1.getLabel().compareTo(mti2.getLabel());
            }

            // return on difference
            if (diff != 0)
            {
                return diff;
            }

            // compare UUID/hashCode
            if (o1 instanceof MIRObject && o2 instanceof MIRObject)
            {
                return (((MIRObject)o1).getUUID() < ((MIRObject)o2).getUUID()) ? -1 : (((MIRObject)o1).getUUID() == ((MIRObject)o2).getUUID()) ? 0 : 1;
            }
            else
            {
                // The final tie-breaker keeps distinct items apart, because the TreeSet in a group
                // drops any item the comparator reports as equal to one it already holds.
                return (o1.hashCode() < o2.hashCode()) ? -1 : (o1.hashCode() == o2.hashCode()) ? 0 : 1;
            }
        }
    }


    /**
     * The unique ModelTreeItemComparator.
     */
    private static ModelTreeItemComparator modelTreeItemComparator = new ModelTreeItemComparator();


    /**
     * This method returns the group hierarchy for a list of MIRObjects.
     *
     * @param object the parent object.
     * @param includeHidden false if hidden links should be ignored.
     * @param comparator specifies the sort order.
     */
    public ModelTreeGroup getModelTree(MIRObject object, boolean includeHidden, Comparator comparator)
    {
        // A null comparator selects the shared ModelTreeItemComparator.
        if (comparator == null)
        {
            comparator = modelTreeItemComparator;
        }

        // create empty root group
        TreeMap tm = new TreeMap(stringInverseComparator);
        // The root has an empty label and indexes 0. Its "" key sorts last in the inverse map, so
        // the root is visited after every sub-group.
        ModelTreeGroup root = new ModelTreeGroup(0, 0, "", comparator);
        tm.put("", root);

        // create group map for every possible destination type initialized to root
        ModelTreeGroup[] groups = new ModelTreeGroup[146];
        for (short i=0; i<groups.length; i++)
        {
            groups[i] = root;
        }

        // map destination types to groups
        ArrayList filters = null;
        byte filterCount = 0;
        for (byte l=0; l<links.length; l++)
        {
            if (includeHidden || links[l].visible)
            {
                if (links[l].getMetaLink().getType() != 2)
                {
                    // The previous link's filter types are reset to the root before this link's
                    // filters apply. This stops one link's grouping or hiding from reaching the
                    // next link.
                    if (filterCount > 0)
                    {
                        for (byte k=0; k<filterCount; k++)
                        {
                            ViewLink.Filter filter = (ViewLink.Filter)filters.get(k);
                            groups[filter.getElementType()] = root;
                        }
                    }

                    filters = links[l].getFilters();
                    filterCount = (filters == null) ? 0 : (byte)filters.size();
                    if (filterCount > 0)
                    {
                        for (byte k=0; k<filterCount; k++)
                        {
                            ViewLink.Filter filter = (ViewLink.Filter)filters.get(k);
                            // A hidden filter maps its type to null when hidden items are
                            // excluded, so objects of that type are skipped below.
                            if (filter.isVisible())
                            {
                                String path = filter.getGroup();
                                // An empty group path leaves that element type in whatever group
                                // it already maps to.
                                if (path.length() > 0)
                                {
                                    if ((ModelTreeGroup)tm.get(path) == null)
                                    {
                                        // this is a sub-group to be created
                                        ModelTreeGroup mtg = new ModelTreeGroup(l, k, path, comparator);
                                        // A new group takes this link's and this filter's indexes.
                                        // Missing ancestors are then created with the same
                                        // indexes, walking up until an existing path is found. For
                                        // example, "a/b/c" also creates "a/b" and "a" if they are
                                        // absent.
                                        groups[filter.getElementType()] = mtg;
                                        tm.put(path, mtg);
                                        int sep = path.lastIndexOf('/');
                                        while (sep != -1)
                                        {
                                            path = path.substring(0, sep);
                                            if ((ModelTreeGroup)tm.get(path) == null)
                                            {
                                                tm.put(path, new ModelTreeGroup(l, k, path, comparator));
                                                sep = path.lastIndexOf('/');
                                            }
                                            else
                                            {
                                                sep = -1;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // An existing group keeps the indexes of the link and
                                        // filter that created it.
                                        groups[filter.getElementType()] = (ModelTreeGroup)tm.get(path);
                                    }
                                }
                            }
                            else if (!includeHidden)
                            {
                                // this ViewLink.Filter is hidden, don't include it
                                groups[filter.getElementType()] = null;
                            }
                        }
                    }

                    Iterator it = object.getLinkIterator(links[l].getMetaLink());
                    while (it.hasNext())
                    {
                        MIRObject obj = (MIRObject)it.next();

                        short elementType = obj.getElementType();
                        if (groups[elementType] == null)
                        {
                            continue;
                        }
                        // The object takes the group's filter index, so it sorts with its group.
                        // Objects in the root get filter index 0.
                        groups[elementType].items.add(new ModelTreeMIRObject(links[l], l, groups[elementType].filterIndex, obj));
                    }
                }
            }
        }

        // add groups to parent groups in post-order
        Iterator it = tm.values().iterator();
        // Because of the inverse key order, sub-groups are attached before their parents are
        // examined, so a parent holding only sub-groups is no longer empty when its turn comes.
        while ( it.hasNext() )
        {
            ModelTreeGroup group = (ModelTreeGroup)it.next();
            // Empty groups are never attached, so they do not appear in the tree.
            if (group.items.size() > 0)
            {
                String path = group.getLabel();
                if (path.length() == 0)
                {
                    // skip the root group
                    continue;
                }
                // connect the group to parent
                int sep = path.lastIndexOf('/');
                if (sep == -1)
                {
                    root.items.add(group);
                }
                else
                {
                    ModelTreeGroup parent = (ModelTreeGroup)tm.get(path.substring(0, sep));
                    // The parent is looked up by the full path before the label is cut to its last
                    // segment. The map key keeps the full path, and top-level groups keep their
                    // whole label.
                    group.label = path.substring(sep + 1);
                    parent.items.add(group);
                }
            }
        }

        return root;
    }


    /**
     * The abstract super-class for ModelTreeGroup and ModelTreeMIRObject.
     */
    public static abstract class ModelTreeItem
    {
        /** Returns an {@link ModelTreeGroup} or {@link ModelTreeMIRObject} id. */
        public abstract byte getType();
        
        /** Returns the link position of this item. */
        public final byte getLinkIndex() { return linkIndex; }

        /** Returns the filter position of this item. */
        public final byte getFilterIndex() { return filterIndex; }
        
        /** Returns the link or group label. */
        public abstract String getLabel();

        
        protected byte linkIndex;
        protected byte filterIndex;

    }


    /**
     * Represents a group of associated MIRObjects as found by the getModelTree(...) method.
     */
    public static class ModelTreeGroup extends ModelTreeItem
    {
        ModelTreeGroup(int linkInd, int filterInd, String label, Comparator c)
        {
            linkIndex = (byte)linkInd;
            filterIndex = (byte)filterInd;
            this.label = label;
            // Items are kept sorted by the comparator, which also decides what counts as a
            // duplicate.
            items = new TreeSet(c);
        }

        /** Returns a ModelTreeGroup id. */
        public byte getType() { return GROUP; }
        
        /** Returns the link or group label. */
        public String getLabel() { return label; }

        /** Returns an iterator over the ModelTreeMIRObject and ModelTreeGroup items of this group. */
        public final Iterator iterator() { return items.iterator(); }
        
        
        private String label;
        private TreeSet items;
        
        public static final byte GROUP = 0;
    }


    /**
     * Represents an MIRObject associated with its parent MIRObject as found by the getModelTree(...) method.
     */
    public static class ModelTreeMIRObject extends ModelTreeItem
    {
         ModelTreeMIRObject(ViewLink viewLink, byte linkInd, byte filterInd, MIRObject destination)
        {
            linkIndex = linkInd;
            filterIndex = filterInd;
            link = viewLink;
            this.destination = destination;
        }
        
        /** Returns a ModelTreeMIRObject id. */
        public byte getType() { return MIR_OBJECT; }

        /** Returns the link or group label. */
        public String getLabel() 
        { 
            // An empty name falls back to the display name.
            return (destination.getName().length() == 0)
                ? destination.getDisplayName()
                : destination.getName();
        }

        /** Returns the link associated with the destination. */
        public final ViewLink getLink() { return link; }

        /** Returns the associated link destination. */
        public final MIRObject getDestination() { return destination; }
        
        
        private ViewLink link;
        MIRObject destination;
        
        public static final byte MIR_OBJECT = 1;
    }

}
