/*
 * Closed set of service states; only Failed carries data, a diagnostic string; others are
 * singletons.
 */
package heu.registry

sealed interface ServiceState {
    data object Registered : ServiceState
    data object Running : ServiceState
    data object AlreadyPresent : ServiceState
    data object Stopped : ServiceState
    data class Failed(val diagnostic: String) : ServiceState
}
