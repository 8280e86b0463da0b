package MITI.sdk;

/**
 * MIRElementType gives the name, the label and the Java class of each element type
 * of the metamodel (the code returned by {@link MIRObject#getElementType()}).
 * <p>The name of an element type is the name of its Java class without the "MIR" prefix
 * (the name of a meta link is its role followed by the name of its destination element type).
 * <p>It is also the wrapper type of the attributes holding an element type code
 * (physical type java.lang.Short).
 */
public class MIRElementType implements MIRTypeWrapper
{
    /** Number of element type codes (0 to nbElementTypes - 1). */
    static final short nbElementTypes = 146;

    // names of the element types, indexed by code (null for an unused code)
    private static final String[] names =
    {
        "Element", // 0
        "Note", // 1
        "Model", // 2
        "Type", // 3
        "BaseType", // 4
        "DerivedType", // 5
        "AliasType", // 6
        "TypeValue", // 7
        null, // 8 (unused)
        "DesignPackage", // 9
        "Diagram", // 10
        "ClassDiagram", // 11
        "ModelElement", // 12
        "Class", // 13
        "Attribute", // 14
        "Relationship", // 15
        "Generalization", // 16
        "Association", // 17
        "AssociationRole", // 18
        "AssociationRoleNameMap", // 19
        "Key", // 20
        "CandidateKey", // 21
        "ForeignKey", // 22
        "Operation", // 23
        "Argument", // 24
        "SQLViewEntity", // 25
        "SQLViewAttribute", // 26
        "SQLViewAssociation", // 27
        "Directory", // 28
        "Component", // 29
        "Product", // 30
        "Version", // 31
        "Format", // 32
        "Object", // 33
        "FileFormat", // 34
        "MetadataFormat", // 35
        "ModelFormat", // 36
        "DataMovementFormat", // 37
        null, // 38 (unused)
        null, // 39 (unused)
        "Dependency", // 40
        "Realization", // 41
        "ClassMap", // 42
        "KeyMap", // 43
        "AttributeMap", // 44
        null, // 45 (unused)
        "EnumeratedAttributeMap", // 46
        "EnumeratedTypeMap", // 47
        "TypeValueMap", // 48
        "Synonym", // 49
        "ConcreteType", // 50
        "Index", // 51
        "IndexMember", // 52
        "PhysicalTarget", // 53
        "PhysicalObject", // 54
        null, // 55 (unused)
        "PhysicalRelationship", // 56
        "ArtificialAttribute", // 57
        "RepositoryObject", // 58
        "ModelObject", // 59
        "MappingObject", // 60
        "PresentationElement", // 61
        "Projection", // 62
        "RelationshipProjection", // 63
        null, // 64 (unused)
        "Grouping", // 65
        "ClassType", // 66
        "StoredProcedure", // 67
        "Trigger", // 68
        "PropertyElementTypeScope", // 69
        "PropertyType", // 70
        "PropertyValue", // 71
        "DatabaseSchema", // 72
        null, // 73 (unused)
        "DatabaseCatalog", // 74
        "Classifier", // 75
        "ClassifierMap", // 76
        "Feature", // 77
        "FeatureMap", // 78
        "Transformation", // 79
        "MappingModel", // 80
        "MappingFormat", // 81
        null, // 82 (unused)
        "AggregationRule", // 83
        "Condition", // 84
        "Cube", // 85
        "CubeDimensionAssociation", // 86
        "Dimension", // 87
        "DimensionAttribute", // 88
        "Filter", // 89
        "Hierarchy", // 90
        "HierarchyLevelAssociation", // 91
        "Join", // 92
        "JoinRole", // 93
        "Level", // 94
        "LevelAttribute", // 95
        "LevelKey", // 96
        "Measure", // 97
        "MetadataOrigin", // 98
        "StructuralFeature", // 99
        "BusinessRule", // 100
        "AliasClassifier", // 101
        "AliasFeature", // 102
        "BranchingNode", // 103
        "ConstantNode", // 104
        "DataAttribute", // 105
        "DataSet", // 106
        "DelimiterNode", // 107
        "DrillPath", // 108
        "DrillPathLevelAssociation", // 109
        "ElementNamePart", // 110
        "ElementNode", // 111
        "Expression", // 112
        "ExpressionNode", // 113
        "OperationNode", // 114
        "OperatorNode", // 115
        "ParserNode", // 116
        "Predicate", // 117
        "PredicateNode", // 118
        "Report", // 119
        "ReportAttribute", // 120
        "ReportChart", // 121
        "ReportDataSet", // 122
        "ReportField", // 123
        "ReportItem", // 124
        "ReportList", // 125
        "ReportMatrix", // 126
        "ReportPage", // 127
        "ReportPageBody", // 128
        "ReportPageFooter", // 129
        "ReportPageHeader", // 130
        "ReportRectangle", // 131
        "ReportTable", // 132
        "ReportText", // 133
        "StatementNode", // 134
        "TransformationActivity", // 135
        "TransformationStep", // 136
        "TransformationTask", // 137
        "LevelAssociation", // 138
        null, // 139 (unused)
        "OlapSchema", // 140
        "DataPackage", // 141
        "XmlSchema", // 142
        "RecordFileSchema", // 143
        "Package", // 144
        "StepPrecedence" // 145
    };

    // Java classes of the element types, loaded on demand
    private static final Class[] javaClasses = new Class [nbElementTypes];

    private short value;

    /**
     * Creates a wrapper for the element type code given as a Short.
     * @param metaAttr the meta attribute (not used)
     * @param value the element type code
     */
    public MIRElementType(MIRMetaAttribute metaAttr, Object value)
    {
        if (!set(value))
            throw new IllegalArgumentException();
    }

    /**
     * Creates a wrapper for the element type code 0.
     */
    public MIRElementType()
    {
    }

    public Object get()
    {
        return new Short(value);
    }

    public boolean set(Object newValue)
    {
        if (!(newValue instanceof Number))
            return false;
        value = ((Number)newValue).shortValue();
        return true;
    }

    public String toString()
    {
        return toString(value);
    }

    public boolean set(String str)
    {
        for (short i = 0; i < nbElementTypes; i++) {
            if (names[i] != null && toString(i).equals(str)) {
                value = i;
                return true;
            }
        }
        return false;
    }

    public String toCppString()
    {
        String name = getName(value);
        return (name == null) ? Short.toString(value) : name;
    }

    public boolean setCppString(String str)
    {
        short elementType = getByName(str);
        if (elementType == -1)
            return false;
        value = elementType;
        return true;
    }

    /**
     * Returns the name of an element type (the class name without "MIR").
     * @param elementType the element type code
     * @return the name, or null if the code is not used
     */
    public static final String getName(short elementType)
    {
        if (elementType < 0 || elementType >= nbElementTypes)
            return null;
        return names[elementType];
    }

    /**
     * Returns the element type code of a name (the class name without "MIR").
     * @param name the name of the element type
     * @return the element type code, or -1 if the name is unknown
     */
    public static final short getByName(String name)
    {
        if (name != null) {
            for (short i = 0; i < nbElementTypes; i++) {
                if (name.equals(names[i]))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Returns the Java class of an element type. The class is loaded and initialized
     * on the first call for this code, which registers its meta class.
     * @param elementType the element type code
     * @return the Java class, or null if the code is not used
     */
    public static final Class getJavaClass(short elementType)
    {
        if (elementType < 0 || elementType >= nbElementTypes || names[elementType] == null)
            return null;
        Class javaClass = javaClasses[elementType];
        if (javaClass == null) {
            try {
                javaClass = Class.forName("MITI.sdk.MIR" + names[elementType]);
            }
            catch (ClassNotFoundException e) {
                throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
            }
            javaClasses[elementType] = javaClass;
        }
        return javaClass;
    }

    /**
     * Returns the label of an element type (its name with the words separated).
     * @param elementType the element type code
     * @return the label, or the code itself if it is not used
     */
    public static final String toString(short elementType)
    {
        String name = getName(elementType);
        if (name == null)
            return Short.toString(elementType);
        // a space before each capital that starts a word: "SQLViewEntity" gives "SQL View Entity"
        return name.replaceAll("(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])", " ");
    }
}
