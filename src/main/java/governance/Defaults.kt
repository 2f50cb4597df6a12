/*
 * Holds a file-private integer constant, capacity, set to 64.
 */
package governance

private const val capacity: Int = 64
