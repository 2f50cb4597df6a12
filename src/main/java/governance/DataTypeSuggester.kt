/*
 * Guesses which data types and serializations a raw payload could hold, and returns them as an
 * ordered list of type/format pairs, each optionally carrying the decoded value as text.
 * collectSuggestions decodes the bytes once as UTF-8, then runs its checks in a fixed order: text
 * parsing (early only for printable 1, 2, 4 or 8 byte payloads), fixed-width binary numbers,
 * boolean, JSON, then text parsing if not done earlier, and finally a generic bytes entry. Every
 * helper appends to one shared mutable list, so the list order is the call order. The withData
 * flag is passed down to addSuggestion, which picks one of the two DataTypeSuggestion factories.
 */
package governance

import app.codec.bigdecimal.DoubleCodec
import app.codec.bigdecimal.FloatCodec
import app.codec.bigdecimal.Int16Codec2
import app.codec.bigdecimal.Int32Codec2
import app.codec.bigdecimal.Int64Codec2
import app.codec.bigdecimal.Int8Codec2
import app.codec.bigdecimal.JsonArrayCodec
import app.codec.bigdecimal.JsonObjectCodec
import app.codec.bigdecimal.Latin1StringCodec
import app.datatype.TimestampValidator

import java.math.BigDecimal
import java.nio.charset.StandardCharsets
import java.util.Arrays

import org.json.JSONException

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10

/**
 * Holds no state of its own; each call builds a fresh list, so results from separate calls never
 * mix.
 */
object DataTypeSuggester {

    /**
     * Each returned entry carries the decoded value as a string.
     */
    fun suggestTypes(bs: ByteArray): List<DataTypeSuggestion> {
        return collectSuggestions(bs, true)
    }

    /**
     * Every entry has null data, and some decodes that exist only to build data strings are
     * skipped, though the int64, int32, double, float and JSON decodes still run.
     */
    fun suggestTypesWithoutData(bs: ByteArray): List<DataTypeSuggestion> {
        return collectSuggestions(bs, false)
    }

    /**
     * addSuggestionsForUtf8 runs exactly once per call, either inside handleTextSuggestions or at
     * the end, and it always adds three string entries, so the result is never empty.
     */
    private fun collectSuggestions(bs: ByteArray, withData: Boolean): List<DataTypeSuggestion> {
        val suggestions = mutableListOf<DataTypeSuggestion>()
        // Malformed UTF-8 sequences become U+FFFD here, which later fails the printable test.
        val str = decodeUtf8(bs)
        val hasUTF8Suggestions = handleTextSuggestions(bs, suggestions, withData, str)
        handleBinarySuggestions(bs, suggestions, withData)
        handleBooleanSuggestions(str, suggestions, withData)
        handleJsonSuggestions(bs, str, suggestions, withData)

        // Text suggestions skipped earlier are added here instead, after the binary, boolean and
        // JSON entries, so they rank lower.
        if (!hasUTF8Suggestions) {
            addSuggestionsForUtf8(bs, suggestions, withData, str)
        }
        addBytesSuggestions(bs, suggestions, withData)
        return suggestions
    }

    private fun handleTextSuggestions(
        bs: ByteArray,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
        str: String,
    ): Boolean {
        // These sizes match the binary widths; text that also passes the printable test gets its
        // text entries before the binary ones, e.g. the 4 bytes "1234" list integer and decimal
        // before int32.
        return if (bs.size == 1 || bs.size == 2 || bs.size == 4 || bs.size == 8) {
            if (hasPrintableCharacters(str)) {
                addSuggestionsForUtf8(bs, suggestions, withData, str)
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    private fun handleBinarySuggestions(
        bs: ByteArray,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
    ) {
        // Any other length adds nothing here, leaving only text, JSON and bytes entries.
        when (bs.size) {
            1 -> addSuggestionsForBytes(bs, suggestions, withData)
            2 -> addSuggestionsForShorts(bs, suggestions, withData)
            4 -> addSuggestionsForInts(bs, suggestions, withData)
            8 -> addSuggestionsForLongs(bs, suggestions, withData)
        }
    }

    private fun addBytesSuggestions(
        bs: ByteArray,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
    ) {
        // Arrays.toString shows the bytes signed, e.g. 0xFF appears as -1 in "[-1]".
        val bytesValue = if (withData) Arrays.toString(bs) else ""
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.bytes",
            "hivemq.serializations.generic.bytes",
            bytesValue,
            withData,
        )
    }

    private fun addSuggestionsForUtf8(
        bs: ByteArray,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
        str: String,
    ) {
        // Parsing uses Long, so "9223372036854775808" fails here yet still passes isDecimal below.
        if (isInteger(str)) {
            addSuggestion(
                suggestions,
                "hivemq.datatypes.generic.integer",
                "hivemq.serializations.generic.utf8",
                str,
                withData,
            )
        }

        // Every integer string also parses as a double, so "42" gets both an integer and a decimal
        // entry; "NaN" and "Infinity" also pass.
        if (isDecimal(str)) {
            addSuggestion(
                suggestions,
                "hivemq.datatypes.generic.decimal",
                "hivemq.serializations.generic.utf8",
                str,
                withData,
            )
        }

        if (isDateTime(str)) {
            addSuggestion(
                suggestions,
                "hivemq.datatypes.generic.datetime",
                "hivemq.serializations.generic.iso8601",
                str,
                withData,
            )
        }

        // Only strings that parse as Long can add Unix timestamp entries.
        addNumericSuggestions(str, suggestions, withData)

        // For generic string suggestions
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.string",
            "hivemq.serializations.generic.json.object",
            str,
            withData,
        )
        // This and the JSON-object entry above carry the same UTF-8 text.
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.string",
            "hivemq.serializations.generic.utf8",
            str,
            withData,
        )
        // Decodes the raw bytes rather than reusing str, because ISO-8859-1 maps each byte to one
        // character: bytes C3 A9 are one character in UTF-8 but two here.
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.string",
            "hivemq.serializations.generic.iso88591",
            if (withData) Latin1StringCodec.decode(bs) else "",
            withData,
        )
    }

    private fun addNumericSuggestions(
        str: String,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
    ) {
        // An empty or non-numeric string throws here and adds nothing.
        try {
            val longValue = str.toLong()
            addTimestampSuggestions(longValue, str, suggestions, withData)
        } catch (ignored: NumberFormatException) {
            // Not a number
        }
    }

    private fun addTimestampSuggestions(
        longValue: Long,
        str: String,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
    ) {
        // Both ranges are checked independently, so a value within both gets a milliseconds entry
        // followed by a seconds entry.
        if (isUnixTimestampInMillis(longValue)) {
            addSuggestion(
                suggestions,
                "hivemq.datatypes.generic.datetime",
                "hivemq.serializations.generic.unixtimestampinms",
                str,
                withData,
            )
        }
        if (isUnixTimestampInSeconds(longValue)) {
            addSuggestion(
                suggestions,
                "hivemq.datatypes.generic.datetime",
                "hivemq.serializations.generic.unixtimestampins",
                str,
                withData,
            )
        }
    }

    private fun addSuggestion(
        suggestions: MutableList<DataTypeSuggestion>,
        dataType: String,
        format: String,
        data: String,
        withData: Boolean,
    ) {
        // Without data the entry's data is null; the passed string is dropped.
        if (withData) {
            suggestions.add(DataTypeSuggestion.createWithData(dataType, format, data))
        } else {
            suggestions.add(DataTypeSuggestion.createWithoutData(dataType, format))
        }
    }

    /**
     * Accepts only values within the Long range; the empty check returns before any parse is
     * tried.
     */
    fun isInteger(str: String): Boolean {
        if (str.isEmpty()) {
            return false
        }
        try {
            str.toLong()
            return true
        } catch (ignored: NumberFormatException) {
            return false
        }
    }

    /**
     * Empty strings are rejected before parsing.
     */
    fun isDecimal(str: String): Boolean {
        if (str.isEmpty()) {
            return false
        }
        try {
            str.toDouble()
            return true
        } catch (ignored: NumberFormatException) {
            return false
        }
    }

    /**
     * Empty strings are rejected before the validator is called.
     */
    fun isDateTime(str: String): Boolean {
        if (str.isEmpty()) {
            return false
        }
        return TimestampValidator.isValidDateTime(str)
    }

    fun isUnixTimestampInSeconds(unixTimestamp: Long): Boolean {
        return TimestampValidator.isUnixTimestampInSeconds(unixTimestamp)
    }

    fun isUnixTimestampInMillis(unixTimestamp: Long): Boolean {
        return TimestampValidator.isUnixTimestampInMillis(unixTimestamp)
    }

    private fun handleJsonSuggestions(
        bs: ByteArray,
        str: String,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
    ) {
        // The brace check is a cheap filter; parsing then runs on the raw bytes, and only
        // JSONException is caught, so any other codec exception propagates out of
        // collectSuggestions.
        if (looksLikeJson(str)) {
            try {
                JsonObjectCodec.decode(bs)
                addSuggestion(
                    suggestions,
                    "hivemq.datatypes.generic.object",
                    "hivemq.serializations.generic.json.object",
                    str,
                    withData,
                )
            } catch (ignored: JSONException) {
                // Not a JSON object
            }
            // Runs even if the object parse succeeded; each success adds its own entry.
            try {
                JsonArrayCodec.decode(bs)
                addSuggestion(
                    suggestions,
                    "hivemq.datatypes.generic.object",
                    "hivemq.serializations.generic.json.array",
                    str,
                    withData,
                )
            } catch (ignored: JSONException) {
                // Not a JSON array
            }
        }
    }

    private fun handleBooleanSuggestions(
        str: String,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
    ) {
        // Matches only exact lowercase text, so "True" or " true" add nothing.
        if (str == "true" || str == "false") {
            addSuggestion(
                suggestions,
                "hivemq.datatypes.generic.boolean",
                "hivemq.serializations.generic.json.object",
                str,
                withData,
            )
        }
    }

    /**
     * Handles 8-byte payloads, reading them both as a signed 64-bit integer and as a double.
     */
    private fun addSuggestionsForLongs(
        bs: ByteArray,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
    ) {
        val longValue = Int64Codec2.decode(bs)
        val strLongValue = longValue.toString()

        var decodedDouble: BigDecimal? = null
        // Any decode failure leaves decodedDouble null, which yields only the integer entries.
        try {
            decodedDouble = DoubleCodec.decode(bs)
        } catch (ignored: Exception) {
            // Can't decode, handle later
        }

        // A double of plausible magnitude lists its decimal entries first; otherwise the integer
        // reading ranks first and the double entries follow.
        if (decodedDouble == null) {
            addInt64Suggestions(suggestions, strLongValue, withData)
        } else if (isSafeDouble(decodedDouble.toDouble())) {
            // Add double and int64 suggestions
            addDoubleSuggestions(suggestions, decodedDouble, strLongValue, withData)
            addInt64Suggestions(suggestions, strLongValue, withData)
        } else {
            // Add int64 and double suggestions
            addInt64Suggestions(suggestions, strLongValue, withData)
            addDoubleSuggestions(suggestions, decodedDouble, strLongValue, withData)
        }

        // Round-trips through the string to reuse the same Long for the timestamp checks.
        addTimestampSuggestions(strLongValue.toLong(), strLongValue, suggestions, withData)
    }

    /**
     * Besides the double entry, it adds int64 and uint64 readings under the decimal type, all
     * carrying the signed long string.
     */
    private fun addDoubleSuggestions(
        suggestions: MutableList<DataTypeSuggestion>,
        decodedDouble: BigDecimal,
        strLongValue: String,
        withData: Boolean,
    ) {
        val doubleValue = decodedDouble.toString()
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.decimal",
            "hivemq.serializations.generic.double",
            doubleValue,
            withData,
        )
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.decimal",
            "hivemq.serializations.generic.int64",
            strLongValue,
            withData,
        )
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.decimal",
            "hivemq.serializations.generic.uint64",
            strLongValue,
            withData,
        )
    }

    /**
     * The uint64 entry carries the same signed decimal string as int64, so a negative value is
     * shown negative.
     */
    private fun addInt64Suggestions(
        suggestions: MutableList<DataTypeSuggestion>,
        strLongValue: String,
        withData: Boolean,
    ) {
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.integer",
            "hivemq.serializations.generic.int64",
            strLongValue,
            withData,
        )
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.integer",
            "hivemq.serializations.generic.uint64",
            strLongValue,
            withData,
        )
    }

    /**
     * Handles 4-byte payloads the same way as addSuggestionsForLongs, with float and int32 in
     * place of double and int64, and without timestamp checks.
     */
    private fun addSuggestionsForInts(
        bs: ByteArray,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
    ) {
        val intValue = Int32Codec2.decode(bs)
        val strIntValue = intValue.toString()

        var decodedFloat: BigDecimal? = null
        try {
            decodedFloat = FloatCodec.decode(bs)
        } catch (ignored: Exception) {
            // Can't decode, handle later
        }

        // A float within isSafeFloat's limits ranks its decimal entries before the integer ones;
        // otherwise the order is reversed.
        if (decodedFloat == null) {
            addInt32Suggestions(suggestions, strIntValue, withData)
        } else if (isSafeFloat(decodedFloat.toFloat())) {
            // Add float and int32 suggestions
            addFloatSuggestions(suggestions, decodedFloat, strIntValue, withData)
            addInt32Suggestions(suggestions, strIntValue, withData)
        } else {
            // Add int32 and float suggestions
            addInt32Suggestions(suggestions, strIntValue, withData)
            addFloatSuggestions(suggestions, decodedFloat, strIntValue, withData)
        }
    }

    private fun addInt32Suggestions(
        suggestions: MutableList<DataTypeSuggestion>,
        strIntValue: String,
        withData: Boolean,
    ) {
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.integer",
            "hivemq.serializations.generic.int32",
            strIntValue,
            withData,
        )
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.integer",
            "hivemq.serializations.generic.uint32",
            strIntValue,
            withData,
        )
    }

    /**
     * Besides the float entry, it adds int32 and uint32 readings under the decimal type, all
     * carrying the signed int string.
     */
    private fun addFloatSuggestions(
        suggestions: MutableList<DataTypeSuggestion>,
        decodedFloat: BigDecimal,
        strIntValue: String,
        withData: Boolean,
    ) {
        val floatValue = decodedFloat.toString()
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.decimal",
            "hivemq.serializations.generic.float",
            floatValue,
            withData,
        )
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.decimal",
            "hivemq.serializations.generic.int32",
            strIntValue,
            withData,
        )
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.decimal",
            "hivemq.serializations.generic.uint32",
            strIntValue,
            withData,
        )
    }

    private fun addSuggestionsForShorts(
        bs: ByteArray,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
    ) {
        // Decodes only when data is requested; the uint16 entry shows the same signed value as
        // int16.
        val shortValue = if (withData) Int16Codec2.decode(bs).toString() else ""
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.integer",
            "hivemq.serializations.generic.int16",
            shortValue,
            withData,
        )
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.integer",
            "hivemq.serializations.generic.uint16",
            shortValue,
            withData,
        )
    }

    private fun addSuggestionsForBytes(
        bs: ByteArray,
        suggestions: MutableList<DataTypeSuggestion>,
        withData: Boolean,
    ) {
        // Decodes only when data is requested; the uint8 entry shows the same signed value as
        // int8.
        val byteValue = if (withData) Int8Codec2.decode(bs).toString() else ""
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.integer",
            "hivemq.serializations.generic.int8",
            byteValue,
            withData,
        )
        addSuggestion(
            suggestions,
            "hivemq.datatypes.generic.integer",
            "hivemq.serializations.generic.uint8",
            byteValue,
            withData,
        )
    }

    /**
     * Returns true only if every char is printable ASCII, a letter, a digit, an ideograph or
     * whitespace, and at least one char is not ASCII punctuation or space; "a!" passes, "{}" and
     * the empty string fail.
     */
    fun hasPrintableCharacters(str: String): Boolean {
        var hasSpecialCharacters = true
        var hasPrintableCharacters = true
        for (ch in str.toCharArray()) {
            // Stops at the first rejected char; U+FFFD from malformed UTF-8 matches none of these
            // tests.
            if ((!isPrintableAscii(ch) &&
                        !Character.isAlphabetic(ch.code) &&
                        !Character.isDigit(ch) &&
                        !Character.isIdeographic(ch.code) &&
                        !Character.isWhitespace(ch))
            ) {
                hasPrintableCharacters = false
                break
            }
            // Stays true only while every char seen so far is punctuation or space; once false it
            // stays false.
            if (hasSpecialCharacters) {
                hasSpecialCharacters = isAsciiPunctuation(ch)
            }
        }
        return hasPrintableCharacters && !hasSpecialCharacters
    }

    // only to exclude special characters
    private fun isAsciiPunctuation(ch: Char): Boolean = (
            (ch >= 32.toChar() && ch < 48.toChar()) ||
                    (ch >= 58.toChar() && ch < 65.toChar()) ||
                    (ch >= 91.toChar() && ch < 97.toChar()) ||
                    (ch >= 123.toChar() && ch < 127.toChar())
            )

    /**
     * Covers space through '~', i.e. 0x20 to 0x7E.
     */
    private fun isPrintableAscii(ch: Char): Boolean {
        return ch >= 0x20.toChar() && ch < 0x7F.toChar()
    }

    private fun isSafeFloat(floatValue: Float): Boolean {
        // Takes the absolute decimal exponent: 1.5 gives 0 and 1e-10 gives 10; zero gives log10 of
        // -Infinity, which becomes Int.MAX_VALUE and is rejected, and NaN becomes 0 but then fails
        // the range test.
        val digits = abs(floor(log10(abs(floatValue.toDouble())))).toInt()
        if (digits > 9) { // order of magnitude beyond 9
            return false
        }
        // Catches magnitudes the exponent test lets through, e.g. 2e7 has exponent 7 but is
        // outside the range.
        return floatValue > -1e6f && floatValue < 1e6f // Between -1000000 and 1000000
    }

    private fun isSafeDouble(doubleValue: Double): Boolean {
        // Same exponent test as isSafeFloat: 3.5 gives 0, 1e-20 gives 20 and is rejected, and zero
        // is rejected.
        val digits = abs(floor(log10(abs(doubleValue)))).toInt()
        if (digits > 12) { // order of magnitude beyond 12
            return false
        }
        // 5e12 has exponent 12, which passes the test above, but is out of range here.
        return doubleValue > -1e12 && doubleValue < 1e12 // Between -1000000000000 and 1000000000000
    }

    /**
     * Malformed input does not throw; bad sequences become U+FFFD.
     */
    private fun decodeUtf8(bs: ByteArray): String {
        return String(bs, StandardCharsets.UTF_8)
    }

    // Trimmed text enclosed in {} or []
    private fun looksLikeJson(str: String): Boolean {
        // Strips ASCII control chars and spaces from both ends before the bracket check.
        val trimmed = str.trim { it <= ' ' }
        return (trimmed.startsWith("{") && trimmed.endsWith("}")) ||
                (trimmed.startsWith("[") && trimmed.endsWith("]"))
    }

    /**
     * Equality covers all three fields, so the same type and format with different data are
     * distinct.
     */
    data class DataTypeSuggestion(
        val dataType: String,
        val format: String,
        val data: String?,
    ) {
        companion object {
            /**
             * Used when data is requested; data is never null on this path.
             */
            fun createWithData(
                dataType: String,
                format: String,
                data: String,
            ): DataTypeSuggestion {
                return DataTypeSuggestion(dataType, format, data)
            }

            /**
             * Leaves data null, which marks the entry as having no data.
             */
            fun createWithoutData(
                dataType: String,
                format: String,
            ): DataTypeSuggestion {
                return DataTypeSuggestion(dataType, format, null)
            }
        }
    }
}
