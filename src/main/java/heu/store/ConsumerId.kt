package heu.store

/**
 * Value class: at runtime usually just the String, but the type keeps consumer ids apart from
 * other strings.
 */
@JvmInline
value class ConsumerId(val value: String) {

    companion object {
        /**
         * Checks that the id is not blank and returns it as a [ConsumerId].
         */
        fun validate(value: String): ConsumerId {
            require(value.isNotBlank()) { "Consumer id must not be blank" }
            return ConsumerId(value)
        }
    }
}
