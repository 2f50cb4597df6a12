package quatenor.fanout

/** An error in a fanout config. */
sealed interface FanoutConfigError {

    /** A readable description of the error. */
    val message: String

    /** The config holds no rules at all. */
    data object NoRules : FanoutConfigError {

        override val message: String
            get() = "A fanout config needs at least one rule."
    }

    /** More than one rule has the same selector. */
    data class DuplicateSelector(val selector: QuatenorFanoutSelector) : FanoutConfigError {

        /**
         * The message is a getter rather than a constructor property, so equality, hashing and
         * copy of these errors depend only on the selector and, where present, the code point.
         */
        override val message: String
            get() = "More than one rule for ${TopicValidator.describe(selector)}."
    }

    /** The selector sets an id without the one above it. */
    data class SelectorSkipsLevel(val selector: QuatenorFanoutSelector) : FanoutConfigError {

        /**
         * For example, a selector with deviceId set but edgeNodeId null skips a level; the levels
         * run group, edge node, device.
         */
        override val message: String
            get() =
                "The rule for ${TopicValidator.describe(selector)} sets an id without the one above it."
    }

    /** The id is an empty string. */
    data class EmptySelectorId(val selector: QuatenorFanoutSelector) : FanoutConfigError {

        override val message: String
            get() = "The rule for ${TopicValidator.describe(selector)} has an empty id."
    }

    /** An id is longer than 255 characters. */
    data class SelectorIdTooLong(val selector: QuatenorFanoutSelector) : FanoutConfigError {

        override val message: String
            get() =
                "An id of the rule for ${TopicValidator.describe(selector)} is longer than " +
                    "255 characters."
    }

    /** The delimiter is an empty string. */
    data class EmptyDelimiter(val selector: QuatenorFanoutSelector) : FanoutConfigError {

        override val message: String
            get() =
                "The rule for ${TopicValidator.describe(selector)} has an empty delimiter."
    }

    /** The rule contains a character that an MQTT topic does not allow. */
    data class ForbiddenCharacter(
        val selector: QuatenorFanoutSelector,
        val codePoint: Int,
    ) : FanoutConfigError {

        /**
         * Holds an Int code point rather than a Char, so it can carry characters above U+FFFF.
         */
        override val message: String
            get() =
                "The rule for ${TopicValidator.describe(selector)} contains the character " +
                    "${TopicValidator.formatCodePoint(codePoint)}, which is not allowed in an " +
                    "MQTT topic."
    }
}
