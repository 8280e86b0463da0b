/*
 * Enumeration of dimensional roles, values 0 to 5, built the same way as MIRDimensionType:
 * parallel items, labels and cppStrings tables handed to MIREnumeration, with static toString and
 * parseString converting between a byte and its label.
 */
package MITI.sdk;

public class MIRDimensionalRoleType extends MIREnumeration {

    //- ------------------------------------------------------------------------
//- Enumeration values
//- ------------------------------------------------------------------------
    public static final byte UNDEFINED= 0;
    public static final byte FACT= 1;
    public static final byte DIMENSION= 2;
    public static final byte OUTRIGGER= 3;
    public static final byte BRIDGE= 4;
    public static final byte HIERARCHY_NAVIGATION= 5;

    //- ------------------------------------------------------------------------
//- Enumeration tables for attributes
//- ------------------------------------------------------------------------
    private static final int[ ] items= { UNDEFINED, FACT, DIMENSION, OUTRIGGER, BRIDGE, HIERARCHY_NAVIGATION };
    /**
     * Index-aligned with items, so HIERARCHY_NAVIGATION at position 5 gets "Hierarchy Navigation",
     * the only label with a space, while its cppStrings entry uses an underscore.
     */
    private static final String[ ] labels= { "Undefined", "Fact", "Dimension", "Outrigger","Bridge","Hierarchy Navigation" };
    private static final String[ ] cppStrings= { "UNDEFINED", "FACT", "DIMENSION", "OUTRIGGER","BRIDGE","HIERARCHY_NAVIGATION"  };

    //- ------------------------------------------------------------------------
//- Constructors
//- ------------------------------------------------------------------------
    public MIRDimensionalRoleType()
    {
        // Both constructors give the superclass the same three tables; the second also passes
        // pObject.
        super( MIRDimensionalRoleType.items, MIRDimensionalRoleType.labels, MIRDimensionalRoleType.cppStrings );
    } //end constructor

    public MIRDimensionalRoleType( MIRMetaAttribute pMetaAttribute, Object pObject )
    {
        super( MIRDimensionalRoleType.items, MIRDimensionalRoleType.labels, MIRDimensionalRoleType.cppStrings, pObject );
    }


    //- ------------------------------------------------------------------------
//- Methods
//- ------------------------------------------------------------------------
    public static final String toString( byte pEnumeratedType )
    {
        return MIREnumeration.toString( MIRDimensionalRoleType.items, MIRDimensionalRoleType.labels, pEnumeratedType );
    } //end toString()


    /**
     * The result is narrowed to byte, which holds every listed value from 0 to 5.
     */
    public static final byte parseString( String pEnumeratedString )
    {
        return (byte)MIREnumeration.parseString( MIRDimensionalRoleType.items, MIRDimensionalRoleType.labels, pEnumeratedString );
    } //end parseString()

}
