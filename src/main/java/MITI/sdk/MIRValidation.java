/*
 * Defines bit flags that choose how deeply a model is validated, a table of message keys for
 * validation problems, and helpers that report a problem found on a model object. Each addMessage
 * overload starts a text buffer with the key, then lets appendArgument add " name=", " argument1="
 * and " argument2=" pairs, and passes the result to the Log as a Message in the validation
 * category. When the log is null, error and fatal severities throw the nested Error and lower
 * severities are dropped, so a caller can validate without a log and treat the exception as
 * failure. The addError overloads only fix the severity to error.
 */
package MITI.sdk;

import MITI.util.Log;
import MITI.util.Message;

public class MIRValidation {

    /**
     * Each flag is a distinct power of two, so flags combine with bitwise OR without overlapping;
     * zero selects no checks at all.
     */
    public static final int VALID_NONE = 0;
    public static final int VALID_SYNTAX = 1;
    public static final int VALID_SEMANTIC = 2;
    public static final int VALID_RECURSIVE = 4;
    public static final int VALID_ALL_LINKS = 8;
    /**
     * Works out to 1 | 2 | 4 = 7: syntax, semantic and recursive checks, without the all-links
     * flag.
     */
    public static final int VALID_DEFAULT = (VALID_SYNTAX | VALID_SEMANTIC | VALID_RECURSIVE);
    /**
     * Works out to 4 | 8 | 7 = 15, every flag set; naming VALID_RECURSIVE twice changes nothing
     * because OR of a bit with itself is the same bit.
     */
    public static final int VALID_DEBUG = (VALID_RECURSIVE | VALID_ALL_LINKS | VALID_DEFAULT);

    /**
     * Message keys start here; each value is "valid." followed by the constant's own name, and it
     * becomes the first text of the message built by addMessage. Package-private access limits
     * them to code in MITI.sdk; keep the same pattern when adding a key.
     */
    static final String ALIAS_OF_TYPE = "valid.ALIAS_OF_TYPE";
    static final String ARGUMENT_TO_TYPE = "valid.ARGUMENT_TO_TYPE";
    static final String ASSOCIATION_TO_ASSOC_ROLES = "valid.ASSOCIATION_TO_ASSOC_ROLES";
    static final String REL_DIAGRAMS = "valid.REL_DIAGRAMS";
    static final String ASSOC_ROLE_TO_CLASS = "valid.ASSOC_ROLE_TO_CLASS";
    static final String ASSOC_ROLENAME_TO_SOURCE = "valid.ASSOC_ROLENAME_TO_SOURCE";
    static final String ASSOC_ROLENAME_TO_DESTINATION = "valid.ASSOC_ROLENAME_TO_DESTINATION";
    static final String ASSOC_ROLENAME_SOURCE_ATTRIBUTE = "valid.ASSOC_ROLENAME_SOURCE_ATTRIBUTE";
    static final String ASSOC_ROLENAME_DEST_ATTRIBUTE = "valid.ASSOC_ROLENAME_DEST_ATTRIBUTE";
    static final String ASSOC_ROLE_SOURCE = "valid.ASSOC_ROLE_SOURCE";
    static final String ATTRIBUTE_TO_TYPE = "valid.ATTRIBUTE_TO_TYPE";
    static final String ATTRIBUTE_TO_FOREIGN_KEY = "valid.ATTRIBUTE_TO_FOREIGN_KEY";
    static final String ATTRIBUTES_IN_KEY = "valid.ATTRIBUTES_IN_KEY";
    static final String AUTOINCREMENT_IN_KEY = "valid.AUTOINCREMENT_IN_KEY";
    static final String CLASS_TYPE = "valid.CLASS_TYPE";
    static final String DERIVED_FROM_TYPE = "valid.DERIVED_FROM_TYPE";
    static final String NO_NAME = "valid.NO_NAME";
    static final String KEY_INVALID_INDEX = "valid.KEY_INVALID_INDEX";

    static final String PRIMARY_KEY_TO_CLASS = "valid.PRIMARY_KEY_TO_CLASS";
    static final String PRIMARY_KEY_UNIQUE_KEY = "valid.PRIMARY_KEY_UNIQUE_KEY";

    static final String FOREIGN_KEY_TO_CANDIDATE = "valid.FOREIGN_KEY_TO_CANDIDATE";
    static final String FOREIGN_KEY_CLASS = "valid.FOREIGN_KEY_CLASS";
    static final String FOREIGN_KEY_ATTRIBUTE_NO_MATCH = "valid.FOREIGN_KEY_ATTRIBUTE_NO_MATCH";
    static final String FOREIGN_KEY_ATTRIBUTE_DUPLICATE_MATCH_PRIMARY = "valid.FOREIGN_KEY_ATTRIBUTE_DUPLICATE_MATCH_PRIMARY";
    static final String FOREIGN_KEY_ATTRIBUTE_DUPLICATE_MATCH = "valid.FOREIGN_KEY_ATTRIBUTE_DUPLICATE_MATCH";
    static final String FOREIGN_KEY_ATTRIBUTE_MISSING = "valid.FOREIGN_KEY_ATTRIBUTE_MISSING";
    static final String FOREIGN_KEY_ATTRIBUTE_ = "valid.FOREIGN_KEY_ATTRIBUTE_";

    static final String FOREIGN_KEY_PARENT_GENER = "valid.FOREIGN_KEY_PARENT_GENER";
    static final String FOREIGN_KEY_PARENT_CLASS = "valid.FOREIGN_KEY_PARENT_CLASS";
    static final String FOREIGN_KEY_SOURCE_ASSOCIATION_ROLE = "valid.FOREIGN_KEY_SOURCE_ASSOCIATION_ROLE";

    static final String GENER_TO_SUPERTYPE = "valid.GENER_TO_SUPERTYPE";
    static final String GENER_TO_SUBTYPE = "valid.GENER_TO_SUBTYPE";
    static final String GENER_CYCLE = "valid.GENER_CYCLE";

    static final String GROUPING_HAS_LEAF = "valid.GROUPING_HAS_LEAF";
    static final String GROUPING_TO_CHILDREN = "valid.GROUPING_TO_CHILDREN";
    static final String GROUPING_MISSING_LEAF = "valid.GROUPING_MISSING_LEAF";
    static final String GROUPING_LEAF_HAS_CHILDREN = "valid.GROUPING_LEAF_HAS_CHILDREN";
    static final String GROUPING_INVALID_ATTRIBUTE = "valid.GROUPING_INVALID_ATTRIBUTE";
    static final String GROUPING_INVALID_ASSOCIATION_ROLE = "valid.GROUPING_INVALID_ASSOCIATION_ROLE";
    static final String GROUPING_TOO_MANY_LEAVES = "valid.GROUPING_TOO_MANY_LEAVES";

    static final String SUPERTYPE_DIAGRAMS = "valid.SUPERTYPE_DIAGRAMS";
    static final String SUBTYPE_DIAGRAMS = "valid.SUBTYPE_DIAGRAMS";

    static final String INDEX_TO_INDEX_MEMBER = "valid.INDEX_TO_INDEX_MEMBER";
    static final String INDEX_INVALID_ATTRIBUTE = "valid.INDEX_INVALID_ATTRIBUTE";
    static final String INDEX_INVALID_ATTRIBUTES = "valid.INDEX_INVALID_ATTRIBUTES";
    static final String INDEX_MEMBER_TO_ATTRIBUTE = "valid.INDEX_MEMBER_TO_ATTRIBUTE";
    static final String KEY_TO_ATTRIBUTE = "valid.KEY_TO_ATTRIBUTE";

    static final String OPERATION_INCOMPATIBLE_CLASS = "valid.OPERATION_INCOMPATIBLE_CLASS";

    static final String SQL_ASSOC_TO_SOURCE = "valid.SQL_ASSOC_TO_SOURCE";
    static final String SQL_ASSOC_TO_DESTINATION = "valid.SQL_ASSOC_TO_DESTINATION";
    static final String SQL_ATTRIBUTE_INVALID_ATTRIBUTE = "valid.SQL_ATTRIBUTE_INVALID_ATTRIBUTE";
    static final String SQL_ATTRIBUTE_INVALID_SQL_ATTRIBUTE = "valid.SQL_ATTRIBUTE_INVALID_SQL_ATTRIBUTE";

    static final String PHYSICAL_RELATIONSHIP_TO_DESTINATION_PHYSICAL_OBJECT = "valid.PHYSICAL_RELATIONSHIP_TO_DESTINATION_PHYSICAL_OBJECT";
    static final String PHYSICAL_RELATIONSHIP_INCOMPATIBLE_SOURCE_AND_DESTINATION = "valid.PHYSICAL_RELATIONSHIP_INCOMPATIBLE_SOURCE_AND_DESTINATION";

    static final String PROPERTY_VALUE_TO_PROPERTY_TYPE = "valid.PROPERTY_VALUE_TO_PROPERTY_TYPE";
    static final String PROPERTY_VALUE_SCOPE_MISMATCH = "valid.PROPERTY_VALUE_SCOPE_MISMATCH";

    static final String ETM_MISSING_SOURCE_TYPE = "valid.ETM_MISSING_SOURCE_TYPE";
    static final String ETM_MISSING_DESTINATION_TYPE = "valid.ETM_MISSING_DESTINATION_TYPE";
    static final String ETM_MISSING_TYPE_VALUE_MAP = "valid.ETM_MISSING_TYPE_VALUE_MAP";
    static final String ETM_INVALID_SOURCE_TYPE = "valid.ETM_INVALID_SOURCE_TYPE";
    static final String ETM_INVALID_DESTINATION_TYPE = "valid.ETM_INVALID_DESTINATION_TYPE";

    static final String TVM_MISSING_SOURCE_TYPE_VALUE = "valid.TVM_MISSING_SOURCE_TYPE_VALUE";
    static final String TVM_MISSING_DESTINATION_TYPE_VALUE = "valid.TVM_MISSING_DESTINATION_TYPE_VALUE";
    static final String TVM_INVALID_SOURCE_TYPE_VALUE = "valid.TVM_INVALID_SOURCE_TYPE_VALUE";
    static final String TVM_INVALID_DESTINATION_TYPE_VALUE = "valid.TVM_INVALID_DESTINATION_TYPE_VALUE";

    static final String CM_MISSING_SOURCE_CLASS = "valid.CM_MISSING_SOURCE_CLASS";
    static final String CM_INVALID_SOURCE_CLASS = "valid.CM_INVALID_SOURCE_CLASS";
    static final String CM_MISSING_DESTINATION_CLASS = "valid.CM_MISSING_DESTINATION_CLASS";
    static final String CM_INVALID_DESTINATION_CLASS = "valid.CM_INVALID_DESTINATION_CLASS";
    static final String CM_EMPTY = "valid.CM_EMPTY";
    static final String CM_NO_PRIMARY_KEY_IN_DESTINATION_CLASS = "valid.CM_NO_PRIMARY_KEY_IN_DESTINATION_CLASS";
    static final String CM_DELETE_INVALID_ATTRIBUTE = "valid.CM_DELETE_INVALID_ATTRIBUTE";
    static final String CM_NULL_IGNORED_MAPPING = "valid.CM_NULL_IGNORED_MAPPING";
    static final String CM_MANDATORY_ATTRIBUTE_NOT_SET = "valid.CM_MANDATORY_ATTRIBUTE_NOT_SET";
    static final String CM_INVALID_SOURCE_ATTRIBUTE = "valid.CM_INVALID_SOURCE_ATTRIBUTE";
    static final String CM_INVALID_SOURCE_ATTRIBUTE_TYPE = "valid.CM_INVALID_SOURCE_ATTRIBUTE_TYPE";
    static final String CM_INVALID_DESTINATION_ATTRIBUTE = "valid.CM_INVALID_DESTINATION_ATTRIBUTE";
    static final String CM_INVALID_DESTINATION_ATTRIBUTE_TYPE = "valid.CM_INVALID_DESTINATION_ATTRIBUTE_TYPE";
    static final String CM_UNINITIALIZED_DESTINATION_ATTRIBUTE = "valid.CM_UNINITIALIZED_DESTINATION_ATTRIBUTE";
    static final String CM_INVALID_SOURCE_KEY = "valid.CM_INVALID_SOURCE_KEY";
    static final String CM_INVALID_DESTINATION_KEY = "valid.CM_INVALID_DESTINATION_KEY";
    static final String CM_ATTRIBUTE_REDEFINED_BY_KM = "valid.CM_ATTRIBUTE_REDEFINED_BY_KM";
    static final String CM_ATTRIBUTE_REDEFINED_BY_EAM = "valid.CM_ATTRIBUTE_REDEFINED_BY_EAM";
    static final String CM_ATTRIBUTE_REDEFINED_BY_AM = "valid.CM_ATTRIBUTE_REDEFINED_BY_AM";
    static final String CM_ATTRIBUTE_PREVIOUSLY_SET_BY_KM = "valid.CM_ATTRIBUTE_PREVIOUSLY_SET_BY_KM";
    static final String CM_ATTRIBUTE_PREVIOUSLY_SET_BY_EAM = "valid.CM_ATTRIBUTE_PREVIOUSLY_SET_BY_EAM";
    static final String CM_ATTRIBUTE_PREVIOUSLY_SET_BY_AM = "valid.CM_ATTRIBUTE_PREVIOUSLY_SET_BY_AM";
    static final String CM_CANNOT_SET_AUTOINCREMENT = "valid.CM_CANNOT_SET_AUTOINCREMENT";
    static final String CM_AFTER_CM = "valid.CM_AFTER_CM";
    static final String CM_BEFORE_CM = "valid.CM_BEFORE_CM";
    static final String CM_DELETE_ATTRIBUTES_NOT_ALLOWED = "valid.CM_DELETE_ATTRIBUTES_NOT_ALLOWED";
    static final String CM_DELETE_MANY_ROWS = "valid.CM_DELETE_MANY_ROWS";

    static final String KM_MISSING_SOURCE_MODEL_OBJECT = "valid.KM_MISSING_SOURCE_MODEL_OBJECT";
    static final String KM_MISSING_DESTINATION_KEY = "valid.KM_MISSING_DESTINATION_KEY";
    static final String KM_MISSING_PRIMARY_KEY_MAP = "valid.KM_MISSING_PRIMARY_KEY_MAP";
    static final String KM_INVALID_SOURCE_MODEL_OBJECT = "valid.KM_INVALID_SOURCE_MODEL_OBJECT";
    static final String KM_INVALID_DESTINATION_KEY_TYPE = "valid.KM_INVALID_DESTINATION_KEY_TYPE";
    static final String KM_INVALID_SOURCE_KEY_TYPE = "valid.KM_INVALID_SOURCE_KEY_TYPE";
    static final String KM_INVALID_SOURCE_ATTRIBUTE_TYPE = "valid.KM_INVALID_SOURCE_ATTRIBUTE_TYPE";
    static final String KM_DUPLICATE_SOURCE_ATTRIBUTE = "valid.KM_DUPLICATE_SOURCE_ATTRIBUTE";
    static final String KM_DUPLICATE_SOURCE_KEY_ATTRIBUTE = "valid.KM_DUPLICATE_SOURCE_KEY_ATTRIBUTE";
    static final String KM_PREVIOUS_SOURCE_ATTRIBUTE_VIA = "valid.KM_PREVIOUS_SOURCE_ATTRIBUTE_VIA";
    static final String KM_DUPLICATE_SOURCE_ATTRIBUTE_NAME = "valid.KM_DUPLICATE_SOURCE_ATTRIBUTE_NAME";
    static final String KM_PREVIOUS_SOURCE_ATTRIBUTE_NAME = "valid.KM_PREVIOUS_SOURCE_ATTRIBUTE_NAME";

    static final String KM_PKM_INCONSISTENCY = "valid.KM_PKM_INCONSISTENCY";
    static final String KM_PKM_POSITION_IGNORED = "valid.KM_PKM_POSITION_IGNORED";
    static final String KM_PKM_NOT_PRIMARY = "valid.KM_PKM_NOT_PRIMARY";
    static final String KM_PKM_DESTINATION_KEY_MISMATCH = "valid.KM_PKM_DESTINATION_KEY_MISMATCH";
    static final String KM_PKM_SOURCE_ATTRIBUTE_MISMATCH = "valid.KM_PKM_SOURCE_ATTRIBUTE_MISMATCH";
    static final String KM_PKM_SOURCE_ATTRIBUTE_TYPE_MISMATCH = "valid.KM_PKM_SOURCE_ATTRIBUTE_TYPE_MISMATCH";
    static final String KM_PKM_PARENT_SOURCE_ATTRIBUTE_TYPE_MISMATCH = "valid.KM_PKM_PARENT_SOURCE_ATTRIBUTE_TYPE_MISMATCH";
    static final String KM_PKM_SOURCE_FOREIGN_KEY_MISMATCH = "valid.KM_PKM_SOURCE_FOREIGN_KEY_MISMATCH";
    static final String KM_PKM_SOURCE_KEY_MISMATCH = "valid.KM_PKM_SOURCE_KEY_MISMATCH";
    static final String KM_PKM_DUPLICATE_MATCH = "valid.KM_PKM_DUPLICATE_MATCH";
    static final String KM_PKM_MATCH_VIA = "valid.KM_PKM_MATCH_VIA";
    static final String KM_PKM_MISSING_SOURCE_FOR = "valid.KM_PKM_MISSING_SOURCE_FOR";
    static final String KM_TOO_MANY_PRIMARY_KEY_MAP = "valid.KM_TOO_MANY_PRIMARY_KEY_MAP";

    static final String EAM_MISSING_ENUMERATED_TYPE_MAP = "valid.EAM_MISSING_ENUMERATED_TYPE_MAP";
    static final String EAM_MISSING_SOURCE_ATTRIBUTE = "valid.EAM_MISSING_SOURCE_ATTRIBUTE";
    static final String EAM_MISSING_DESTINATION_ATTRIBUTE = "valid.EAM_MISSING_DESTINATION_ATTRIBUTE";
    static final String EAM_INVALID_SOURCE_ATTRIBUTE = "valid.EAM_INVALID_SOURCE_ATTRIBUTE";
    static final String EAM_INVALID_DESTINATION_ATTRIBUTE = "valid.EAM_INVALID_DESTINATION_ATTRIBUTE";
    static final String EAM_RIGHT_TYPE = "valid.EAM_RIGHT_TYPE";

    static final String AM_MISSING_OPERATION_FIELD = "valid.AM_MISSING_OPERATION_FIELD";
    static final String AM_MISSING_DESTINATION_ATTRIBUTE = "valid.AM_MISSING_DESTINATION_ATTRIBUTE";
    static final String AM_INVALID_SOURCE_ATTRIBUTE_TYPE = "valid.AM_INVALID_SOURCE_ATTRIBUTE_TYPE";
    static final String AM_INVALID_DESTINATION_ATTRIBUTE_TYPE = "valid.AM_INVALID_DESTINATION_ATTRIBUTE_TYPE";

    static final String LINK_TO_THIS = "valid.LINK_TO_THIS";
    static final String NO_AGGREGATION_ASSEMBLY = "valid.NO_AGGREGATION_ASSEMBLY";
    static final String TOO_MANY_AGGREGATION_ASSEMBLY = "valid.TOO_MANY_AGGREGATION_ASSEMBLY";

    /**
     * Unchecked, with no message or cause, so methods that report errors need no throws clause.
     * Inside this class the simple name Error means this nested type, not java.lang.Error, so code
     * here that needs the standard class must use the qualified name.
     */
    public static class Error extends RuntimeException {}

    /**
     * Appends one " name=value" pair to the buffer. A null value appends nothing, not even the
     * label, so an absent argument leaves no trace in the text. Model objects and links are
     * described by name and identity; any other value uses its toString unquoted, e.g. name
     * "argument1" and Integer 5 give " argument1=5".
     */
    private static void appendArgument(StringBuffer b, String name, Object value) {
        if (value == null) return;
        b.append(" ");
        b.append(name);
        b.append("=");
        MIRObject mirValue;
        if (value instanceof MIRObject) {
            mirValue = (MIRObject) value;
        } else if (value instanceof MIRLink) {
            mirValue = ((MIRLink) value).getSource();
        } else {
            // Strings and other plain values are written as they are, with no quotes, which keeps
            // them apart from quoted object names.
            b.append(value.toString());
            return;
        }

        // Named objects are quoted, unnamed ones use their display name;
        // element type and id are added when the text is empty or there is no parent
        String valueName = mirValue.getName();
        // getName must return a non-null string; a null name would make length() throw
        // NullPointerException before anything is written.
        if (valueName.length() != 0) {
            b.append("\"");
            b.append(valueName);
            b.append("\"");
        } else {
            // valueName is reassigned to the display name so that the emptiness test below checks
            // the text that was actually written.
            valueName = mirValue.getDisplayName();
            b.append("<");
            b.append(valueName);
            b.append(">");
        }
        // Example: an object named CUSTOMER that has a parent gives name="CUSTOMER" and nothing
        // more. The same object with no parent gets " (type:id)" added, built from
        // MIRElementType.toString and getID. An unnamed object with an empty display name gives
        // "<>" followed by its type and id.
        if (valueName.length() == 0 || (mirValue.getParent() == null)) {
            b.append(" (");
            b.append(MIRElementType.toString(mirValue.getElementType()));
            b.append(":");
            b.append(mirValue.getID());
            b.append(")");
        }
    }

    /**
     * Reports a problem with no extra arguments. When on is null the name pair is skipped and the
     * message text is just the key.
     */
    static void addMessage(Log log, Object on, byte severity, String messageKey) {
        if (log == null) {
            if (severity == Message.ERROR || severity == Message.FATAL) {
                // Without a log, severities 3 and 4 are thrown instead of recorded
                throw new Error();
            }
        } else {
            // The key always comes first, so text that reads or matches these messages can split
            // off the key at the first space.
            StringBuffer buf = new StringBuffer(messageKey);
            appendArgument(buf, "name", on);
            // The object is passed along with the text, so the Message carries a reference to the
            // model element as well as its printed description.
            log.addMessage(new Message(on, buf.toString(), severity, Message.VALIDATION));
        }
    }

    /**
     * Same as addMessage with severity fixed to Message.ERROR, so a null log always leads to the
     * Error being thrown.
     */
    static void addError(Log log, Object on, String messageKey) {
        addMessage(log, on, Message.ERROR, messageKey);
    }

    /**
     * Same as the first overload but adds one argument. The explicit return gives the same result
     * as the if/else there: without a log, non-error severities do nothing.
     */
    static void addMessage(Log log, Object on, byte severity, String messageKey, Object value1) {
        if (log == null) {
            if (severity == Message.ERROR || severity == Message.FATAL) {
                throw new Error();
            }
            return;
        }
        // Example: key ATTRIBUTE_TO_TYPE, on an attribute named ID that has a parent, and value1
        // the string INT give: valid.ATTRIBUTE_TO_TYPE name="ID" argument1=INT.
        StringBuffer buf = new StringBuffer(messageKey);
        appendArgument(buf, "name", on);
        appendArgument(buf, "argument1", value1);
        log.addMessage(new Message(on, buf.toString(), severity, Message.VALIDATION));
    }

    /**
     * Error-severity form of the one-argument overload; it throws when log is null.
     */
    static void addError(Log log, Object on, String messageKey, Object value1) {
        addMessage(log, on, Message.ERROR, messageKey, value1);
    }

    /**
     * Two-argument form. Its null-log rule is the same as the other overloads: throw for error or
     * fatal, return silently otherwise.
     */
    static void addMessage(Log log, Object on, byte severity, String messageKey, Object value1, Object value2) {
        if (log == null) {
            if (severity == Message.ERROR || severity == Message.FATAL) {
                throw new Error();
            }
            return;
        }
        // The pairs are appended in a fixed order: name, argument1, argument2. If value1 is null,
        // value2 still keeps the label argument2, so the labels never shift to fill a gap.
        StringBuffer buf = new StringBuffer(messageKey);
        appendArgument(buf, "name", on);
        appendArgument(buf, "argument1", value1);
        appendArgument(buf, "argument2", value2);
        log.addMessage(new Message(on, buf.toString(), severity, Message.VALIDATION));
    }

    /**
     * Error-severity form of the two-argument overload; with a log it records the message, and
     * without one it throws the nested Error.
     */
    static void addError(Log log, Object on, String messageKey, Object value1, Object value2) {
        addMessage(log, on, Message.ERROR,  messageKey, value1, value2);
    }
}
