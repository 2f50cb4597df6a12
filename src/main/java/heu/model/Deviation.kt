package heu.model

import java.time.Instant
import java.util.UUID

data class Deviation(
    val deviationId: UUID,
    /**
     * The node where the deviation occurred
     */
    val nodeId: UUID,
    val deviationType: DeviationType,
    val fieldSelector: Selector,
    val count: Int,
    val lastOccurrence: Instant,
    /*
        The data type that was found in the data source. This might be the actual type (e.g. String or Number) or a
        reference to a data model / tag.
     */
    val dataType: String?
) {

    /**
     * fromCode matches these codes exactly and case-sensitively, so renaming one makes its old
     * string unreadable.
     */
    enum class DeviationType(val code: String) {

        /**
         * A field is missing in the data source. The `fieldSelector` points to the parent object.
         */
        MISSING_FIELD("hivemq.deviation.missing_field"),

        /**
         * A field has been found in the data source which was not found in the tag model. The `fieldSelector` points
         * to new field (of an existing parent). Not applicable if the parent is missing as well.
         */
        UNEXPECTED_FIELD("hivemq.deviation.unexpected_field"),

        /**
         * The data type of a field has been changed.
         */
        UNEXPECTED_FORMAT("hivemq.deviation.unexpected_format");

        companion object {
            /**
             * Scans all entries, which is cheap for three values. An unknown, misspelled or
             * differently cased code throws IllegalArgumentException rather than returning null.
             */
            fun fromCode(code: String): DeviationType {
                return DeviationType.entries.find { it.code == code }
                    ?: throw IllegalArgumentException("Unknown deviation type $code")
            }
        }
    }
}
