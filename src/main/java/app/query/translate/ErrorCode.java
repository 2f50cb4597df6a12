/*
 * Lists the outcomes that a check can report and gives each one a fixed message. The switch has no
 * default, so a new constant needs its own case.
 */
package app.query.translate;

import org.jetbrains.annotations.NotNull;

public enum ErrorCode {
    NO_ERROR,
    TYPE_CONFLICT,
    MISSING_VAR,
    INVALID_NUMBER_OF_ARGUMENTS;

    @NotNull
    public String message() {
        return switch (this) {
            case NO_ERROR -> "No error";
            case TYPE_CONFLICT -> "Type conflict";
            case MISSING_VAR -> "Missing variable";
            case INVALID_NUMBER_OF_ARGUMENTS -> "Invalid number of arguments";
        };
    }
}
