package app.ids

/**
 * Exception thrown when a validation error occurs for value classes.
 * This is used to indicate that the data does not meet the required constraints.
 */
class UserIdException(message: String) : IllegalArgumentException(message)
