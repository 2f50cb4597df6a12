/*
 * Lists the type tags carried by scalar and window values, with predicates that group tags for the
 * operators' type checks.
 */
package expr.types;

public enum ValueType {
    BIG_INT, BIG_DECIMAL, STRING, BOOLEAN, DATETIME, NULL;

    public boolean isNumeric() {
        return this == BIG_DECIMAL || this == BIG_INT;
    }
    
    public boolean isString() {
        return this == STRING;
    }

    public boolean isBoolean() {
        return this == BOOLEAN;
    }
    
    public boolean isDateTime() {
        return this == DATETIME;
    }

}
