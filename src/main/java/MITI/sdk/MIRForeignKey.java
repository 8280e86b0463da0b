/*
 * Models a foreign key as a MIRKey with four links: one association role, one candidate key, one
 * generalization, and a collection of association role name maps. Each link method keeps both ends
 * in step by writing into the partner's links array at a fixed slot: 12 on the role, 13 on the
 * generalization, 11 on the name map, and the candidate key's foreign-key slot. getDisplayName
 * builds a name from the linked association or generalization. validateClass checks the
 * candidate-key target, the owning class, the pairing of attributes and the parent class, logging
 * an error for each failure. writeObject emits only the candidate key and name map links, while
 * readObject accepts all four link ids.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;
import MITI.util.MIRIterator;
import MITI.util.MIRNullIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class MIRForeignKey
	extends MIRKey
{
	public static final byte nbAttributes = 10;
	public static final byte nbLinks = 19;

	protected static MIRMetaClass metaClass = new MIRMetaClass(MIRKey.staticGetMetaClass(), (short) 22, false, 0, 4);

	public MIRForeignKey()
	{
		super();
		init();
	}

	public MIRForeignKey(MIRForeignKey src)
	{
		init();
		setFrom(src);
	}

	public static MIRMetaClass staticGetMetaClass()
	{
		return metaClass;
	}

	public MIRMetaClass getMetaClass()
	{
		return metaClass;
	}

	static
	{
		// AssociationRole
		new MIRMetaLink(metaClass, 15, (short) 121, "", true, (byte) 1, (byte) -1, (short) 18, (short) 9);

		// CandidateKey
		new MIRMetaLink(metaClass, 16, (short) 122, "", true, (byte) 0, (byte) -1, (short) 21, (short) 34);

		// Generalization
		new MIRMetaLink(metaClass, 17, (short) 123, "", true, (byte) 1, (byte) -1, (short) 16, (short) 128);

		// AssociationRoleNameMap
		new MIRMetaLink(metaClass, 18, (short) 124, "", false, (byte) 3, (byte) 0, (short) 19, (short) 13);

		metaClass.init();
	}

	public Object clone()
	{
		return new MIRForeignKey(this);
	}

	public short getElementType()
	{
		return 22;
	}

    static final byte LINK_ASSOCIATION_ROLE_FACTORY_TYPE = -1;

    public static final short LINK_ASSOCIATION_ROLE_ID = 121;
    public static final byte LINK_ASSOCIATION_ROLE_INDEX = 15;

    static final byte LINK_CANDIDATE_KEY_FACTORY_TYPE = -1;

    public static final short LINK_CANDIDATE_KEY_ID = 122;
    public static final byte LINK_CANDIDATE_KEY_INDEX = 16;

    static final byte LINK_GENERALIZATION_FACTORY_TYPE = -1;

    public static final short LINK_GENERALIZATION_ID = 123;
    public static final byte LINK_GENERALIZATION_INDEX = 17;

	static final byte LINK_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE = 0;


    public static final short LINK_ASSOCIATION_ROLE_NAME_MAP_ID = 124;
    public static final byte LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX = 18;


	public final boolean addAssociationRole(MIRAssociationRole AssociationRole)
	{
		// This is a one-to-one link. It is made only when both this slot and the role's slot 12
		// are empty; otherwise it returns false and leaves any existing pairing in place.
		if ((links[LINK_ASSOCIATION_ROLE_INDEX]==null) && (AssociationRole.links[12]==null))
		{
			links[LINK_ASSOCIATION_ROLE_INDEX] = AssociationRole;
			AssociationRole.links[12] = this;
			return true;
		}
		return false;
	}

	public final MIRAssociationRole getAssociationRole()
	{
		return (MIRAssociationRole)links[LINK_ASSOCIATION_ROLE_INDEX];
	}

	public final boolean removeAssociationRole()
	{
		if (links[LINK_ASSOCIATION_ROLE_INDEX]==null)
		{
			return false;
		}
		else
		{
			((MIRObject)links[LINK_ASSOCIATION_ROLE_INDEX]).links[12] = null;
			links[LINK_ASSOCIATION_ROLE_INDEX] = null;
			return true;
		}
	}

	public final boolean addCandidateKey(MIRCandidateKey CandidateKey)
	{
		// The candidate key holds a collection of foreign keys, while this side holds a single
		// reference.
		return addUNLink(LINK_CANDIDATE_KEY_INDEX, MIRCandidateKey.LINK_FOREIGN_KEY_INDEX, (byte) 0, CandidateKey);
	}

	public final MIRCandidateKey getCandidateKey()
	{
		return (MIRCandidateKey)links[LINK_CANDIDATE_KEY_INDEX];
	}

	public final boolean removeCandidateKey()
	{
		if (links[LINK_CANDIDATE_KEY_INDEX]==null)
		{
			return false;
		}
		else
		{
			((MIRCollection)((MIRObject)links[LINK_CANDIDATE_KEY_INDEX]).links[16]).remove(this);
			links[LINK_CANDIDATE_KEY_INDEX] = null;
			return true;
		}
	}

	public final boolean addGeneralization(MIRGeneralization Generalization)
	{
		return addUNLink(LINK_GENERALIZATION_INDEX, (byte) 13, (byte) 0, Generalization);
	}

	public final MIRGeneralization getGeneralization()
	{
		return (MIRGeneralization)links[LINK_GENERALIZATION_INDEX];
	}

	public final boolean removeGeneralization()
	{
		if (links[LINK_GENERALIZATION_INDEX]==null)
		{
			return false;
		}
		else
		{
			((MIRCollection)((MIRObject)links[LINK_GENERALIZATION_INDEX]).links[13]).remove(this);
			links[LINK_GENERALIZATION_INDEX] = null;
			return true;
		}
	}

	public final boolean addAssociationRoleNameMap(MIRAssociationRoleNameMap AssociationRoleNameMap)
	{
		// The name map owns the single-valued end, so the call runs on the map. It sets the map's
		// slot 11 to this key and adds the map to this key's collection at slot 18.
		return AssociationRoleNameMap.addUNLink((byte) 11, LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX, LINK_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE, this);
	}

	public final int getAssociationRoleNameMapCount()
	{
		return (links[LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX]==null) ? 0 : ((MIRCollection)links[LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX]).size();
	}

	public final boolean containsAssociationRoleNameMap(MIRAssociationRoleNameMap AssociationRoleNameMap)
	{
		return (links[LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX]==null) ? false : ((MIRCollection)links[LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX]).contains(AssociationRoleNameMap);
	}

	public final MIRAssociationRoleNameMap getAssociationRoleNameMap(String inst)
	{
		return (links[LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX]==null) ? null : (MIRAssociationRoleNameMap)((MIRCollection)links[LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX]).get(inst);
	}

	public final MIRIterator getAssociationRoleNameMapIterator()
	{
		return (links[LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX]==null) ? (MIRIterator)new MIRNullIterator(null) : ((MIRCollection)links[LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX]).readOnlyIterator();
	}

	public final boolean removeAssociationRoleNameMap(MIRAssociationRoleNameMap AssociationRoleNameMap)
	{
		// The map is removed from this collection and its slot 11 is cleared through the inherited
		// NU helper.
		return removeNULink(LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX, (byte) 11, AssociationRoleNameMap);
	}

	public final void removeAssociationRoleNameMaps()
	{
		if (links[LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX]!=null)
		{
			removeAllNULink(LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX, (byte) 11);
		}
	}

	public void resolvePlaceholder(MIRObject placeholder)
	{
		super.resolvePlaceholder(placeholder);
	}

	private void writeObject(ObjectOutputStream out)
		throws IOException
	{

		// no mapped attribute

		writeURLink(out, LINK_CANDIDATE_KEY_ID, links[LINK_CANDIDATE_KEY_INDEX]);

		writeNRLink(out, LINK_ASSOCIATION_ROLE_NAME_MAP_ID, (MIRCollection)links[LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX]);

		out.writeShort(-1);
	}

	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		short id = 0;
		byte valueType = 0;

		id = in.readShort();
		while (id!=-1)
		{
			valueType = in.readByte();
			try
			{
				switch (valueType)
				{
					case 14: // placeholders link
					case 15: // duplicate link
					{
						switch (id)
						{

							// The role link is rebuilt one-to-one, with slot 12 as the role's
							// back-pointer, matching addAssociationRole.
							case LINK_ASSOCIATION_ROLE_ID: {readUULink(in, valueType, LINK_ASSOCIATION_ROLE_INDEX, (byte) 12); break;}

							case LINK_CANDIDATE_KEY_ID: {readUNLink(in, valueType, LINK_CANDIDATE_KEY_INDEX, MIRCandidateKey.LINK_FOREIGN_KEY_INDEX, (byte) 0); break;}

							case LINK_GENERALIZATION_ID: {readUNLink(in, valueType, LINK_GENERALIZATION_INDEX, (byte) 13, (byte) 0); break;}

							case LINK_ASSOCIATION_ROLE_NAME_MAP_ID : {readNULink(in, valueType, LINK_ASSOCIATION_ROLE_NAME_MAP_INDEX, LINK_ASSOCIATION_ROLE_NAME_MAP_FACTORY_TYPE, (byte) 11); break;}
							default:
								readVoid(in, valueType); // Skip unknown attribute
						}
						break;
					}
					default:
					{
						switch (id)
						{
							default:
							{
								readVoid(in, valueType); // Skip unknown attribute
							}
						}
					}
				}
			}
			catch (ClassCastException ex)
			{
			}
			id = in.readShort();
		}
	}

	public boolean equals(Object value)
	{
		try
		{
			return finalEquals((MIRForeignKey)value);
		}
		catch (ClassCastException ex)
		{
			return false;
		}
	}

	public String getDisplayName()
	{
                // The association route takes precedence. A role whose association is named "owns"
                // gives "fk_owns", and an empty association name falls back to the association's
                // display name.
                MIRAssociationRole ar = getAssociationRole();
		if (ar != null) {
			MIRObject assoc = (MIRObject)((MIRAssociationRole)ar).getAssociation();
			if (assoc == null) {
				return "fk";
			} else {
                String n  = (assoc.getName().length() == 0) ?
                    assoc.getDisplayName() : assoc.getName();
                return "fk_" + n;
			}
        } else {
            MIRObject generalization =  (MIRObject)getGeneralization();
            if (generalization == null) {
                // With neither a role nor a generalization, or with a role that has no
                // association, the result is plain "fk".
                return "fk";
            } else {
                StringBuffer s = new StringBuffer("fk");
                String n = (generalization.getName().length() == 0) ?
                    generalization.getDisplayName() : generalization.getName();
                s.append("_");
                s.append(n);
                // The owning classifier comes from the attribute returned by getAttribute(null).
                // For a generalization named "g1" whose classifier is "Person", the result is
                // "fk_g1_Person". Its raw getName is appended, so an empty name leaves a trailing
                // "_".
                MIRAttribute pa = getAttribute(null);
                if (pa != null) {
                    MIRObject parent = (MIRObject) pa.getClassifier();
                    if (parent != null) {
                        s.append("_");
                        s.append(parent.getName());
                    }
                }
                return s.toString();
            }
        }
	}

	boolean validateClass(int flags, Log log)
	{
		boolean result = true;

		// The superclass is validated first so its errors are logged, and its result is folded
		// into this one.
		result = super.validateClass(flags,log) && result;
		// This check runs whatever the flags: the key must reference a candidate key that reports
		// a primary class.
		if (getCandidateKey()==null || ((MIRCandidateKey)getCandidateKey()).getPrimaryOfClass()==null)
		{
			MIRValidation.addError(log, this, "valid.FOREIGN_KEY_TO_CANDIDATE");
			result = false;
		}

		// Bit 2 of flags turns on the structural checks that follow.
		if ((flags&2)!=0)
		{

			// Foreign Key cannot be a foreign key for a class which is not the association class
			MIRAssociationRole assocRole = (MIRAssociationRole) getAssociationRole();
			// The associated class is acceptable in three cases: it is the role's class, it is a
			// subtype in the generalization, or neither link is set. In each case it is cleared,
			// and only a class still non-null afterwards is reported.
			MIRClass classifier = getAssociatedClass();
			if (classifier!=null) {
				if (assocRole != null) {
					if (assocRole.getAssociatedClass()==classifier) {
						classifier = null;
					}
				} else if (getGeneralization() != null) {
					if (getGeneralization().containsSubtypeClass(classifier)) {
						classifier = null;
					}
				} else {
					classifier = null;
				}
				if (classifier!=null) {
					MIRValidation.addError(log, this, "valid.FOREIGN_KEY_CLASS");
					result = false;
				}
			}

			// all FK attributes must match PK attributes
			// and all PK attributes must have a FK match
			MIRCandidateKey candKey = (MIRCandidateKey) getCandidateKey();
			if (candKey != null)
			{
				// Maps each matched candidate-key attribute to the foreign-key attribute paired
				// with it. A pairing comes first from a name map whose foreign key is this key,
				// using its source attribute, and otherwise from the candidate key attribute with
				// the same name.
				HashMap map = new HashMap();
				MIRIterator i = getAttributeIterator();
				while (i.hasNext()) {
					MIRAttribute attr = (MIRAttribute)i.next();
					MIRAttribute match = null;
					MIRIterator i2 = attr.getDestinationOfAssociationRoleNameMapIterator();
					while (i2.hasNext()) {
						MIRAssociationRoleNameMap arnm = (MIRAssociationRoleNameMap) i2.next();
						if (arnm.getForeignKey() == this) {
							match = arnm.getSourceAttribute();
							break;
						}
					}

					if (match == null) {
						match = candKey.getAttribute(attr.getName());
						if (match == null) {
							MIRValidation.addError(log, new MIRDefaultLink(this, (short)156, attr), "valid.FOREIGN_KEY_ATTRIBUTE_NO_MATCH", attr);
							result = false;
							continue;
						}
					}
					// put returns the earlier foreign-key attribute when two attributes resolve to
					// the same key attribute. For example, if a and b both match x, the second put
					// returns a and three errors are logged: one on x, one on b and one on a.
					Object o = map.put(match, attr);
					if (o != null) {
						MIRValidation.addError(log, new MIRDefaultLink(candKey, (short)156, match), "valid.FOREIGN_KEY_ATTRIBUTE_DUPLICATE_MATCH_PRIMARY", match, this);
						MIRValidation.addError(log, new MIRDefaultLink(this, (short)156, attr), "valid.FOREIGN_KEY_ATTRIBUTE_DUPLICATE_MATCH", attr);
						MIRValidation.addError(log, new MIRDefaultLink(this, (short)156,(MIRObject)o), "valid.FOREIGN_KEY_ATTRIBUTE_DUPLICATE_MATCH", o);
						result = false;
						continue;
					}
				}
				// The map size counts the distinct key attributes that were matched. If a
				// three-attribute candidate key has only two matched, the key attribute left out
				// of the map is logged as missing.
				if (candKey.getAttributeCount() != map.size()) {
					i = candKey.getAttributeIterator();
					while (i.hasNext()) {
						MIRAttribute attr = (MIRAttribute)i.next();
						if (!map.containsKey(attr)) {
							MIRValidation.addError(log, this, "valid.FOREIGN_KEY_ATTRIBUTE_MISSING", attr);
							result = false;
						}

					}
				}
			}

			// check that the AssociationRole is not a source.
			if ((assocRole != null) && (assocRole.getSource()))
			{
				MIRValidation.addMessage(log, this, (byte) 2, "valid.FOREIGN_KEY_SOURCE_ASSOCIATION_ROLE", assocRole);
			}

			// check valid parent class
			if (candKey != null && candKey.getAssociatedClass() != null) {
				boolean found = false;

				// With an association, another role of that association must point at the
				// candidate key's class. With a generalization, a supertype passes and a subtype
				// is an error. With neither, the check passes.
				if (assocRole != null && assocRole.getAssociation() != null) {
					// check class  participates in any AssociationRole of the Association
		        	MIRIterator i = assocRole.getAssociation().getAssociationRoleIterator();
        			while (i.hasNext()) {
        	        	MIRAssociationRole a = (MIRAssociationRole) i.next();
						if (a != assocRole &&
							a.getAssociatedClass() == candKey.getAssociatedClass()) {
							found = true;
							break;
						}
					}
				} else if (getGeneralization() != null) {
					// check class is a subtype or supertype of the generalization
					if (getGeneralization().containsSubtypeClass(candKey.getAssociatedClass())) {
						MIRValidation.addError(log, this, "valid.FOREIGN_KEY_PARENT_GENER");
						result = false;
						// found is set here so the generic FOREIGN_KEY_PARENT_CLASS error is not
						// logged on top of the generalization error.
						found = true;
					} else if (getGeneralization().containsSupertypeClass(candKey.getAssociatedClass())) {
						found = true;
					}
				} else {
					// no parent class, do nothing
					found = true;
				}

				if (!found) {
        			MIRValidation.addError(log, this, "valid.FOREIGN_KEY_PARENT_CLASS");
        			result = false;
				}
			}
		}

		// The result is false if any error above was logged; messages alone leave it true.
		return result;
	}



	private static final long serialVersionUID = 8911830864055010822L;
}
