/*
 * Maps one source attribute to one destination attribute, optionally under a foreign key, as a
 * model object in the MIR framework. Each of its three links occupies a slot of the inherited
 * links array, and the linked object keeps a collection that also holds this map, so add and
 * remove keep both sides in step. The static block registers metadata for the three links on the
 * class-wide metaClass. validateClass checks the links, and custom serialization stores links as
 * id-tagged records ended by -1.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.MIRCollection;

import java.io.IOException;

public class MIRAssociationRoleNameMap extends MIRModelObject {

	/**
	 * Static initializers run in textual order, so this meta class exists before the static block
	 * below registers links on it.
	 */
	static protected MIRMetaClass metaClass = new MIRMetaClass((MIRMetaClass) MIRModelObject.metaClass, (short) 19, false, (int) 0, (int) 3);

	private static final long serialVersionUID = 8911830864055010819L;

	public MIRAssociationRoleNameMap() {
        super();
        init();
    }

    public MIRAssociationRoleNameMap(MIRAssociationRoleNameMap o) {
        super();
        init();
        // init runs before setFrom so that the copy is applied over a freshly initialised object.
        setFrom(o);
    }

    public Object clone() {
        return new MIRAssociationRoleNameMap(this);
    }

    public short getElementType() {
        return 19;
    }

    public boolean equals(Object o) {
        try {
            // An argument of another type throws ClassCastException on the cast, which is turned
            // into false.
            return finalEquals((MIRAssociationRoleNameMap)o);
        }
        catch(ClassCastException e) { return false; }
    }
     
    public final static byte nbAttributes = 10;

    public final static byte nbLinks = 14;
    final static byte LINK_FOREIGN_KEY_FACTORY_TYPE  = (byte) -1;
    public final static short LINK_FOREIGN_KEY_ID   = (short) 13;
    public final static byte LINK_FOREIGN_KEY_INDEX = (byte) 11;

    final public boolean addForeignKey(MIRForeignKey foreignKey) {
        // The 18 names the slot in the foreign key's own links array whose collection receives
        // this map; removeForeignKey reads the same slot.
        return addUNLink(LINK_FOREIGN_KEY_INDEX, 
                          (byte) 18, 
                          (byte) 0, 
                          (MIRObject)foreignKey);
    };

    final public MIRForeignKey getForeignKey() {
        return (MIRForeignKey) links[LINK_FOREIGN_KEY_INDEX];
    };

    final public boolean removeForeignKey() {
        if (links[LINK_FOREIGN_KEY_INDEX] == null) return false;
        ((MIRCollection) ((MIRObject)links[LINK_FOREIGN_KEY_INDEX]).links[18]).remove(this);
        links[LINK_FOREIGN_KEY_INDEX] = null;
        return true;
    };

    final static byte LINK_DESTINATION_ATTRIBUTE_FACTORY_TYPE  = (byte) -1;
    public final static short LINK_DESTINATION_ATTRIBUTE_ID   = (short) 14;
    public final static byte LINK_DESTINATION_ATTRIBUTE_INDEX = (byte) 12;

    final public boolean addDestinationAttribute(MIRAttribute attribute) {
        // Slot 17 on the attribute holds the maps that use it as destination, which is the slot
        // removeDestinationAttribute later cleans.
        return addUNLink(LINK_DESTINATION_ATTRIBUTE_INDEX, 
                          (byte) 17, 
                          (byte) 4, 
                          (MIRObject)attribute);
    };

    final public MIRAttribute getDestinationAttribute() {
        return (MIRAttribute) links[LINK_DESTINATION_ATTRIBUTE_INDEX];
    };

    final public boolean removeDestinationAttribute() {
        if (links[LINK_DESTINATION_ATTRIBUTE_INDEX] == null) return false;
        ((MIRCollection) ((MIRObject)links[LINK_DESTINATION_ATTRIBUTE_INDEX]).links[17]).remove(this);
        links[LINK_DESTINATION_ATTRIBUTE_INDEX] = null;
        return true;
    };

    final static byte LINK_SOURCE_ATTRIBUTE_FACTORY_TYPE  = (byte) -1;
    public final static short LINK_SOURCE_ATTRIBUTE_ID   = (short) 15;
    public final static byte LINK_SOURCE_ATTRIBUTE_INDEX = (byte) 13;

    final public boolean addSourceAttribute(MIRAttribute attribute) {
        // Slot 18 on the attribute holds the maps that use it as source, unlike slot 17 for
        // destinations, so one attribute can play both roles in separate collections.
        return addUNLink(LINK_SOURCE_ATTRIBUTE_INDEX, 
                          (byte) 18, 
                          (byte) 4, 
                          (MIRObject)attribute);
    };

    final public MIRAttribute getSourceAttribute() {
        return (MIRAttribute) links[LINK_SOURCE_ATTRIBUTE_INDEX];
    };

    final public boolean removeSourceAttribute() {
        if (links[LINK_SOURCE_ATTRIBUTE_INDEX] == null) return false;
        ((MIRCollection) ((MIRObject)links[LINK_SOURCE_ATTRIBUTE_INDEX]).links[18]).remove(this);
        links[LINK_SOURCE_ATTRIBUTE_INDEX] = null;
        return true;
    };

    boolean validateClass(int flags, Log log) {
        boolean status = true;
    	status = super.validateClass(flags, log);

        // A missing source or destination is reported but does not stop validation, so both errors
        // can appear in one log.
        MIRAttribute src = getSourceAttribute();
        if (null == src) {
        	MIRValidation.addError(log, this, "valid.ASSOC_ROLENAME_TO_SOURCE");
            status = false;
        }
        
        MIRAttribute dst = getDestinationAttribute();
        if (null == dst) {
        	MIRValidation.addError(log, this, "valid.ASSOC_ROLENAME_TO_DESTINATION");
            status = false;
        }

        //without a parent FK role name map doesn't belong to any association.  No need of further checking
        //the key checks run only when bit 2 of the flags is set
        MIRForeignKey fk = getForeignKey();
        // For example, flags 3 gives 3 & 2 = 2 and the key checks run, while flags 1 gives 0 and
        // the result so far is returned.
        if ((flags & 2) == 0 || fk == null) return status;
        
        // The source must belong to the foreign key's candidate key; when that key is absent, the
        // check is skipped.
        if (src != null  && fk.getCandidateKey() != null && !fk.getCandidateKey().containsAttribute(src)) {
        	status = false;
            MIRValidation.addError(log, this, "valid.ASSOC_ROLENAME_SOURCE_ATTRIBUTE");
        }
        
        // The destination must be one of the foreign key's own attributes.
        if (dst != null  && !fk.containsAttribute(dst)) {
        	status = false;
            MIRValidation.addError(log, this, "valid.ASSOC_ROLENAME_DEST_ATTRIBUTE");
        }
        
        return status;
    }
    
    static {
        new MIRMetaLink (metaClass, LINK_FOREIGN_KEY_INDEX, LINK_FOREIGN_KEY_ID,"", true, (byte) 2, LINK_FOREIGN_KEY_FACTORY_TYPE, (short) 22, (short) 124);

        new MIRMetaLink (metaClass, LINK_DESTINATION_ATTRIBUTE_INDEX, LINK_DESTINATION_ATTRIBUTE_ID,"Destination", true, (byte) 0, LINK_DESTINATION_ATTRIBUTE_FACTORY_TYPE, (short) 14, (short) 16);

        new MIRMetaLink (metaClass, LINK_SOURCE_ATTRIBUTE_INDEX, LINK_SOURCE_ATTRIBUTE_ID,"Source", true, (byte) 0, LINK_SOURCE_ATTRIBUTE_FACTORY_TYPE, (short) 14, (short) 17);

        // init runs after all three links are registered, so it sees the complete set.
        metaClass.init();
    }

    public static MIRMetaClass staticGetMetaClass() {
        return metaClass;
    }

    public MIRMetaClass getMetaClass() { return metaClass; }
        
    public String getDisplayName() {
        // For source "ID" and destination "CUST_ID" this builds "ID_to_CUST_ID"; a missing side
        // leaves that part empty, as in "_to_CUST_ID".
        StringBuffer buf = new StringBuffer(30);
        if (getSourceAttribute() != null) {
            buf.append(getSourceAttribute().getName());
        }
        buf.append("_to_");
        if (getDestinationAttribute() != null) {
            buf.append(getDestinationAttribute().getName());
        }
        return buf.toString();
    }
        
    public void resolvePlaceholder(MIRObject src) {
        super.resolvePlaceholder(src);
    }
    
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // Only the destination and source links are written, each tagged with its link id, and the
        // short -1 that follows marks the end of the record list.
        writeURLink(out, LINK_DESTINATION_ATTRIBUTE_ID, links[LINK_DESTINATION_ATTRIBUTE_INDEX]);
        writeURLink(out, LINK_SOURCE_ATTRIBUTE_ID, links[LINK_SOURCE_ATTRIBUTE_INDEX]);
        out.writeShort((short) -1);
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        short id;
        id = in.readShort();
        // Records are read until the -1 terminator; each id is followed by a value-type byte that
        // decides how its payload is read.
        while(id != -1) {
            byte valueType = in.readByte();

            try {
                if ((valueType == SERTYPE_REGULAR_LINK) || (valueType == SERTYPE_PLACEHOLDER_LINK) ) {
                    switch(id) {
                    case LINK_FOREIGN_KEY_ID:
                        readUNLink(in, valueType, LINK_FOREIGN_KEY_INDEX, 
                                   (byte) 18,
                                   (byte) 0);
                        break;
                    case LINK_DESTINATION_ATTRIBUTE_ID:
                        readUNLink(in, valueType, LINK_DESTINATION_ATTRIBUTE_INDEX, 
                                   (byte) 17,
                                   (byte) 4);
                        break;
                    case LINK_SOURCE_ATTRIBUTE_ID:
                        readUNLink(in, valueType, LINK_SOURCE_ATTRIBUTE_INDEX, 
                                   (byte) 18,
                                   (byte) 4);
                        break;
                    // Unknown ids and non-link value types are still consumed through readVoid, so
                    // the stream stays aligned for the next record.
                    default: readVoid(in, valueType);
                    }
                }
                else { readVoid(in, valueType); }
            }
            catch(ClassCastException e) {}
            // A ClassCastException from one record is ignored and reading continues with the next
            // id.
            id = in.readShort();
        }
    }
}
