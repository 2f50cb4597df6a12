package heu.store

/**
 * Value class: at runtime usually just the String, but the type keeps consumer ids apart from
 * other strings.
 */
@JvmInline
value class ConsumerId(val value: String)
