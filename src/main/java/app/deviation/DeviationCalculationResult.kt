package app.deviation

import heu.model.Deviation.DeviationType
import heu.model.Selector
import kotlin.ConsistentCopyVisibility

/**
 * Describes a deviationDetail found during calculation.
 */
@ConsistentCopyVisibility
data class DeviationCalculationResult private constructor(
    val type: DeviationType,
    val fieldSelector: Selector,
    /**
     * This type is only valid for [DeviationType.MISSING_FIELD] and [DeviationType.UNEXPECTED_FORMAT].
     * Therefore this will be null for [DeviationType.UNEXPECTED_FIELD]!
     */
    val dataType: String?,
) {
    /**
     * Only these factories can build a result, so UNEXPECTED_FIELD always carries a null dataType
     * and the other two types always carry one.
     */
    companion object FACTORY {
        fun createUnexpectedField(selector: Selector): DeviationCalculationResult {
            return DeviationCalculationResult(DeviationType.UNEXPECTED_FIELD, selector, null)
        }

        fun createMissingField(selector: Selector, dataType: String): DeviationCalculationResult {
            return DeviationCalculationResult(DeviationType.MISSING_FIELD, selector, dataType)
        }

        fun createUnexpectedFormat(selector: Selector, dataType: String): DeviationCalculationResult {
            return DeviationCalculationResult(DeviationType.UNEXPECTED_FORMAT, selector, dataType)
        }
    }
}
