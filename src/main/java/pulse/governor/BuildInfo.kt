/*
 * Holds the build's version string as a compile-time constant.
 */
package pulse.governor

object BuildInfo {

    const val version = "3.4.3"
}
