/*
 * Sealed marker type that declares no members of its own.
 */
package agent.index

sealed interface Definition
