/*
 * Checks one extracted value against a named data type and records failures by appending to the
 * caller's list rather than throwing. A null value gives a missing-field result and returns early,
 * so at most one result is added per call. String, integer, decimal and boolean are checked only
 * by JVM type, so 3.0 fails as an integer and 3 fails as a decimal. A datetime may be a string
 * checked by TimestampValidator, or an integral number checked by isValidDateTime. Object and
 * unknown types only log a warning.
 */
package app.deviation

import app.datatype.TimestampValidator
import heu.model.Selector
import java.math.BigDecimal
import java.math.BigInteger

object DataTypeValidator {
    fun validate(
        dataToChecked: Any?,
        dataType: String,
        selector: Selector,
        validationErrors: MutableList<DeviationCalculationResult>
    ) {
        if (dataToChecked == null) {
            validationErrors.add(DeviationCalculationResult.createMissingField(selector,dataType))
            return
        }
        when (dataType) {
            "hivemq.datatypes.generic.string" -> if (dataToChecked !is String) {
                validationErrors.add(DeviationCalculationResult.createUnexpectedFormat(selector, dataType))
            }

            "hivemq.datatypes.generic.bytes" -> throw IllegalStateException("Bytes are currently not supported in json.")
            "hivemq.datatypes.generic.object" -> validatorLogger.warn("Data Type Object is not supported for validation.")
            "hivemq.datatypes.generic.integer" -> if (dataToChecked !is Int && dataToChecked !is Long && dataToChecked !is BigInteger) {
                validationErrors.add(DeviationCalculationResult.createUnexpectedFormat(selector, dataType))
            }

            "hivemq.datatypes.generic.decimal" -> if (dataToChecked !is Float && dataToChecked !is Double && dataToChecked !is BigDecimal) {
                validationErrors.add(DeviationCalculationResult.createUnexpectedFormat(selector, dataType))
            }

            "hivemq.datatypes.generic.boolean" -> if (dataToChecked !is Boolean) {
                validationErrors.add(DeviationCalculationResult.createUnexpectedFormat(selector, dataType))
            }

            "hivemq.datatypes.generic.datetime" -> {
                // Int and BigInteger are converted to Long so that one numeric check covers them.
                // Any other type, such as a Double, counts as invalid.
                val isValidTimestamp = when (dataToChecked) {
                    is String -> {
                        TimestampValidator.isValidDateTime(dataToChecked)
                    }

                    is Int -> isValidDateTime(dataToChecked.toLong())

                    is Long -> isValidDateTime(dataToChecked.toLong())

                    is BigInteger -> isValidDateTime(dataToChecked.toLong())

                    else -> {
                        false
                    }
                }

                if (!isValidTimestamp) {
                    validationErrors.add(DeviationCalculationResult.createUnexpectedFormat(selector, dataType))
                }
            }

            else -> validatorLogger.warn("Unsupported data type for validation : {}", dataType)
        }
    }

    // A numeric timestamp may be given either in seconds or in milliseconds.
    private fun isValidDateTime(dataToChecked: Long): Boolean =
        TimestampValidator.isUnixTimestampInSeconds(dataToChecked) || TimestampValidator.isUnixTimestampInMillis(dataToChecked)
}
