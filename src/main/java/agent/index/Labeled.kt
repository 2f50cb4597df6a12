/*
 * Contract for items that expose an optional label and an active flag.
 */
package agent.index

interface Labeled {
    val label: String?
    val isActive: Boolean
}
