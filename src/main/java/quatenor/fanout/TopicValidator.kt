package quatenor.fanout

/**
 * Checks segmented topics and configured values for what an MQTT topic does not
 * allow, and formats values and code points for the resulting messages.
 */
object TopicValidator {

    private const val NAMESPACE = "spBv1.0"
    private const val LEVEL_SEPARATOR = "/"
    private const val SYSTEM_PREFIX = "$"
    private const val MAX_TOPIC_BYTES = 65535
    private const val LEVEL_LIMIT = 3

    private val WILDCARD_CHARS = charArrayOf('+', '#')

    fun describe(target: QuatenorFanoutSelector): String = describeTarget(target)

    fun findForbiddenChar(s: String): Int? = firstForbiddenChar(s)

    fun formatCodePoint(cp: Int): String = toUnicodeLabel(cp)

    fun findTopicError(candidate: List<String>): String? = checkTopic(candidate)

    private fun checkTopic(candidate: List<String>): String? {
        // Forbidden characters are checked first, so the message names the code point instead of
        // echoing it inside the topic.
        val forbidden = candidate.firstNotNullOfOrNull { firstForbiddenChar(it) }
        forbidden?.let {
            return "The topic contains the character ${toUnicodeLabel(it)}, which is not " +
                "allowed in an MQTT topic."
        }

        val topic = candidate.joinToString(LEVEL_SEPARATOR)

        // An empty list means every key part was null. An empty level comes from adjacent
        // delimiters, e.g. "a::b" split on ":" gives "a", "", "b".
        return if (candidate.isEmpty() || candidate.any { it.isEmpty() }) {
            "The topic '$topic' has an empty level."
        } else {
            // Only the first failing check is reported, in this order: wildcard, "$" prefix,
            // namespace, byte length.
            candidate.firstOrNull { level -> WILDCARD_CHARS.any { level.contains(it) } }
                ?.let { "The topic level '$it' contains an MQTT wildcard." }
                ?: if (candidate.first().startsWith(SYSTEM_PREFIX)) {
                    "The topic '$topic' starts with '${SYSTEM_PREFIX}', which MQTT " +
                        "reserves for the broker."
                } else if (candidate.first() == NAMESPACE) {
                    "The topic '$topic' lies inside the Quatenor namespace '$NAMESPACE'."
                } else {
                    // MQTT also limits the topic to 65535 *bytes*, so a worst-case
                    // three bytes per UTF-8 character caps the longest topic worth
                    // encoding at 21845 characters; only if it reaches beyond that is
                    // the byte length actually counted.
                    val encoded = if (topic.length > MAX_TOPIC_BYTES / 3) {
                        topic.toByteArray(Charsets.UTF_8)
                    } else {
                        null
                    }
                    if (encoded != null && encoded.size > MAX_TOPIC_BYTES) {
                        "The topic is longer than $MAX_TOPIC_BYTES bytes."
                    } else {
                        null
                    }
                }
        }
    }

    /** Returns the first forbidden code point in [s], or null if there is none. */
    private fun firstForbiddenChar(s: String): Int? {
        var i = 0
        while (i < s.length) {
            // A lone surrogate comes back as its own value, so the surrogate range catches it. A
            // valid pair combines into one supplementary code point.
            val cp = s.codePointAt(i)
            // The mask test matches the last two code points of every plane, e.g. U+FFFE, U+FFFF
            // and U+10FFFF.
            if (isForbiddenCodePoint(cp)) return cp
            i += Character.charCount(cp)
        }
        return null
    }

    /**
     * Code points that are not allowed in an MQTT topic: control characters,
     * surrogates and Unicode noncharacters.
     */
    private fun isForbiddenCodePoint(cp: Int): Boolean = Character.isISOControl(cp) ||
        cp in 0xD800..0xDFFF || // Unicode surrogates
        cp in 0xFDD0..0xFDEF || // Unicode non-characters (block)
        (cp and 0xFFFE) == 0xFFFE // Unicode non-characters (plane ends)

    /** Formats a code point as U+XXXX. */
    private fun toUnicodeLabel(cp: Int) = "U+${cp.toString(16).uppercase().padStart(4, '0')}"

    /**
     * Renders a value with its forbidden characters replaced by a readable label.
     * Values without forbidden characters are returned unchanged.
     */
    private fun escapeControlChars(s: String): String {
        // Values with nothing to escape are returned as the same instance.
        if (firstForbiddenChar(s) == null) return s

        return buildString(s.length) {
            var i = 0
            while (i < s.length) {
                val cp = s.codePointAt(i)
                if (isForbiddenCodePoint(cp)) {
                    // E.g. 0x7 renders as "<U+0007>". Values above four hex digits are not padded,
                    // so 0x1FFFE gives "<U+1FFFE>".
                    append('<').append(toUnicodeLabel(cp)).append('>')
                } else {
                    appendCodePoint(cp)
                }
                i += Character.charCount(cp)
            }
        }
    }

    private fun describeTarget(target: QuatenorFanoutSelector): String {
        val parts = listOfNotNull(
            target.groupId?.let { "group" to it },
            target.edgeNodeId?.let { "edge node" to it },
            target.deviceId?.let { "device" to it },
        )

        // A selector with no ids is described as covering every node.
        return if (parts.isEmpty()) {
            "all Quatenor nodes"
        } else {
            parts.joinToString(", ") { (kind, value) -> "$kind '${escapeControlChars(value)}'" }
        }
    }
}
