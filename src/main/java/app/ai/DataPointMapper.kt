/*
 * Holds the logger that the data point handler writes to, and turns a discovered data point into
 * the response model by copying its topic, count and first and last seen values and rebuilding
 * each data type suggestion one for one.
 */
package app.ai

import governance.UngovernedDataPoint
import app.topics.GetUngovernedDataPointResponse
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Logger of [UngovernedDataPointHandler] and mapping of discovered data points to response data.
 */
internal object DataPointMapper {
    /**
     * Registered under the handler's class, so these messages are reported as the handler's own.
     */
    val log: Logger = LoggerFactory.getLogger(UngovernedDataPointHandler::class.java)

    fun toDataPoint(src: UngovernedDataPoint): GetUngovernedDataPointResponse.UngovernedDataPoint =
        GetUngovernedDataPointResponse.UngovernedDataPoint(
            topic = src.topic,
            count = src.count,
            firstSeen = src.firstSeen,
            lastSeen = src.lastSeen,
            dataTypeSuggestions = src.dataTypeSuggestions.map { sugg ->
                GetUngovernedDataPointResponse.UngovernedDataPoint.DataTypeSuggestion(
                    dataType = sugg.dataType,
                    format = sugg.format,
                    data = sugg.data
                )
            }
        )
}
