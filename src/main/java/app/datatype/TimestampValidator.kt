/*
 * Checks whether a trimmed string parses as an ISO date or date-time, and whether a long falls
 * within a fixed range of Unix seconds or of Unix milliseconds. The three checks are independent
 * and share only constants.
 */
package app.datatype

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object TimestampValidator {

    // Unix seconds: 2000-01-01 <= ts <= 2100-01-01
    private const val MIN_SECONDS = 946684800L
    private const val MAX_SECONDS = 4102444800L

    // Unix milliseconds: 2000-01-01 <= ts <= 2100-01-01
    private const val MIN_MILLIS  = 946684800000L
    private const val MAX_MILLIS  = 4102444800000L

    // ISO date-time with optional fraction and offset, or a plain ISO date
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "[yyyy-MM-dd'T'HH:mm:ss[.SSSSSSSSS][.SSSSSSSS][.SSSSSSS][.SSSSSS][.SSSSS][.SSSS][.SSS][.SS][.S]][XXX][XX][X][yyyy-MM-dd'T'HH:mm:ss[.SSSSSSSSS][.SSSSSSSS][.SSSSSSS][.SSSSSS][.SSSSS][.SSSS][.SSS][.SS][.S]][yyyy-MM-dd]"
    )

    @JvmStatic
    fun isValidDateTime(s: String): Boolean = try {
        // Because the input is trimmed, surrounding whitespace is accepted; any other text left
        // over after the pattern makes parse throw.
        dateTimeFormatter.parse(s.trim())
        true
    } catch (e: DateTimeParseException) {
        false
    }

    @JvmStatic
    fun isUnixTimestampInSeconds(l: Long): Boolean = MIN_SECONDS <= l && l < MAX_SECONDS + 1
    @JvmStatic
    fun isUnixTimestampInMillis(l: Long): Boolean  = MIN_MILLIS <= l && l < MAX_MILLIS + 1
}
