package quatenor.fanout

/**
 * Raised when a list of mapping rules is invalid.
 *
 * The message joins the messages of all [violations], which are also kept for
 * convenience.
 */
class ValidationException(val violations: List<FanoutConfigError>) :
    IllegalArgumentException(
        violations.joinToString(separator = " ", transform = { it.message }),
    )
