/*
 * Wraps a serialization format string and checks it at construction, so every instance holds one
 * of the listed format ids.
 */
package app.ids

/**
 * Identifier of a serialization format; must be one of the known format ids.
 */
@JvmInline
value class SerializationFormatId(override val value: String): StringHolder {
    init {
        // Because the message lambda throws UserIdException directly, callers never see
        // IllegalArgumentException from this check; the message quotes the whole set and the
        // rejected value.
        require(value in VALID_IDS) {
            throw UserIdException("SerializationFormatId must be one of: $VALID_IDS, but was: $value")
        }
    }

    companion object {
        /**
         * Membership is exact and case-sensitive, so any id not spelled exactly as listed is
         * rejected.
         */
        private val VALID_IDS = setOf(
            "hivemq.serializations.generic.bytes",
            "hivemq.serializations.generic.json.object",
            "hivemq.serializations.generic.json.array",
            "hivemq.serializations.generic.utf8",
            "hivemq.serializations.generic.iso88591",
            "hivemq.serializations.generic.float",
            "hivemq.serializations.generic.double",
            "hivemq.serializations.generic.int8",
            "hivemq.serializations.generic.int16",
            "hivemq.serializations.generic.int32",
            "hivemq.serializations.generic.int64",
            "hivemq.serializations.generic.uint8",
            "hivemq.serializations.generic.uint16",
            "hivemq.serializations.generic.uint32",
            "hivemq.serializations.generic.uint64",
            "hivemq.serializations.generic.unixtimestampinms",
            "hivemq.serializations.generic.unixtimestampins",
            "hivemq.serializations.generic.iso8601",
        )
    }
}
