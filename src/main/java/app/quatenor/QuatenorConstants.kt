/*
 * Protocol version string; accepted topics must start with it and a slash.
 */
package app.quatenor

object QuatenorConstants {
    const val PROTOCOL_VERSION = "spBv1.0"
    const val TOPIC_PREFIX = "$PROTOCOL_VERSION/"
}
