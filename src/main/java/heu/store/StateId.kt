/*
 * Wraps a Short state id, and toString prints only the number.
 */
package heu.store

@JvmInline
value class StateId(val value: Short) {

    override fun toString(): String = value.toString()
}
