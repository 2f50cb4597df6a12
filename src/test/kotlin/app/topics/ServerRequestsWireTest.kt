/*
 * Round-trips each request and response exchanged with the central server through its proto
 * mapper. Each proto passes through wire before it is mapped back. Every assertion needs the
 * decoded value to equal the original, so each field of the data classes must survive. Responses
 * are Result2 values that carry the request id, and both Success and Error are covered.
 */
package app.topics

import agent.handshake.wire
import app.graph.GetHistoryResponseOrErrorProto
import app.graph.GetUngovernedTopicsResponseOrErrorProto
import app.history.GetHistoryRequest
import app.history.GetHistoryResponse
import app.history.HistoryMessageConverter
import app.history.HistoryRequestConverter
import app.ids.UuidUtils
import heu.deviation.DeleteDeviationRequest
import heu.deviation.DeleteDeviationRequestMapper
import heu.deviation.DeleteDeviationResponse
import heu.deviation.DeleteDeviationResultMapper
import heu.deviation.GetDeviationDetailRequest
import heu.deviation.GetDeviationDetailResponse
import heu.deviation.GetDeviationsRequest
import heu.deviation.GetDeviationsResponse
import heu.deviation.fromProto
import heu.deviation.fromProtoPayload
import heu.deviation.fromResultProto
import heu.deviation.toProto
import heu.deviation.toProtoPayload
import heu.model.Deviation
import heu.model.Selector
import heu.result.Result2
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.time.Instant
import java.util.UUID
import heu.deviation.toResultProto as detailToResultProto

class ServerRequestsWireTest {

    /**
     * The instant has a millisecond fraction, so equality after decoding shows that sub-second
     * precision is kept.
     */
    private val at = Instant.parse("2026-03-04T05:06:07.089Z")

    @Test
    fun `ungoverned topics, data points and sampled data come back through the wire`() {
        val topics = GetUngovernedTopicsRequest(1, 50, 10)
        assertEquals(topics, UngovernedTopicsRequestMapper.fromProto(wire(UngovernedTopicsRequestMapper.toProto(topics))))
        val found = Result2.Success(1, GetUngovernedTopicsResponse(listOf(GetUngovernedTopicsResponse.UngovernedTopic("a/b", "t", "json")), 3))
        assertEquals(found, wire(found.toResultProto()).fromResultProto())

        val point = GetUngovernedDataPointRequest(2, "a/b")
        assertEquals(point, UngovernedDataPointRequestMapper.fromProto(wire(UngovernedDataPointRequestMapper.toProto(point))))
        // The data point's two instants differ by nine seconds and carry one data type suggestion;
        // the result wraps it under request id 2.
        val seen = GetUngovernedDataPointResponse(GetUngovernedDataPointResponse.UngovernedDataPoint("a/b", 4, at, at.plusSeconds(9),
            listOf(GetUngovernedDataPointResponse.UngovernedDataPoint.DataTypeSuggestion("int", "json", "1"))))
        assertEquals(Result2.Success(2, seen), UngovernedProtoMapper.fromResultProto(wire(UngovernedProtoMapper.toResultProto(Result2.Success(2, seen)))))

        // The topics form a set, so only membership has to survive, not order.
        val sample = GetSampledDataBatchRequest(3, setOf("a", "b"))
        assertEquals(sample, SampledDataRequestMapper.fromProto(wire(SampledDataRequestMapper.toProto(sample))))
        val batch = Result2.Success(3, GetSampledDataBatchResponse(listOf(GetSampledDataBatchResponse.SampledData("a", "{}"))))
        assertEquals(batch, SampledDataResponseMapper.fromResponseProto(wire(SampledDataResponseMapper.toResponseProto(batch))))
    }

    @Test
    fun `history and deviations come back through the wire`() {
        val history = GetHistoryRequest(4, "c1", UuidUtils(UUID.randomUUID()), 100, 2048)
        assertEquals(history, HistoryRequestConverter.fromProto(wire(HistoryRequestConverter.toProto(history))))
        // With cursor and maxHistoryBytes both null, the decoded request must hold null again, not
        // some default value.
        assertEquals(history.copy(cursor = null, maxHistoryBytes = null),
            HistoryRequestConverter.fromProto(wire(HistoryRequestConverter.toProto(history.copy(cursor = null, maxHistoryBytes = null)))))
        val page = Result2.Success(4, GetHistoryResponse("c2", listOf(GetHistoryResponse.QueryDataPoint(at, "1")), 1, 10, at, at))
        assertEquals(page, HistoryMessageConverter.fromProtoEnvelope(wire(HistoryMessageConverter.toProtoEnvelope(page))))

        val list = GetDeviationsRequest(5, 20, 0)
        assertEquals(list, wire(list.toProto()).fromProto())
        // The selector mixes an object level and an array index. dataType is null here and
        // "string" in the copy, so both cases go through the list.
        val deviation = Deviation(UUID.randomUUID(), UUID.randomUUID(), Deviation.DeviationType.MISSING_FIELD,
            Selector(listOf(Selector.SelectorLevel.ObjectLevel("a"), Selector.SelectorLevel.ArrayLevel(2))), 3, at, null)
        val listed = Result2.Success(5, GetDeviationsResponse(listOf(deviation, deviation.copy(dataType = "string"))))
        assertEquals(listed, wire(listed.toProtoPayload()).fromProtoPayload())

        val detail = GetDeviationDetailRequest(6, deviation.deviationId)
        assertEquals(detail, wire(detail.toProto()).fromProto())
        val shown = Result2.Success(6, GetDeviationDetailResponse(GetDeviationDetailResponse.DeviationDetail(deviation, null, "{}")))
        // The detail's middle field is null, and it must stay null. This mapper's toResultProto is
        // imported under another name to keep it apart from the one used for the ungoverned topics
        // result.
        assertEquals(shown, wire(shown.detailToResultProto()).fromResultProto())

        val delete = DeleteDeviationRequest(7, deviation.deviationId)
        assertEquals(delete, DeleteDeviationRequestMapper.fromProtoRequest(wire(DeleteDeviationRequestMapper.toProtoRequest(delete))))
        val deleted = Result2.Success(7, DeleteDeviationResponse(true))
        assertEquals(deleted, DeleteDeviationResultMapper.fromProtoResult(wire(DeleteDeviationResultMapper.toProtoResult(deleted))))
    }

    @Test
    fun `an error answer keeps its request id and an empty envelope is rejected`() {
        // An error answer comes back with its request id and message intact.
        val failed: Result2<GetHistoryResponse> = Result2.Error(11, "no history")
        assertEquals(failed, HistoryMessageConverter.fromProtoEnvelope(wire(HistoryMessageConverter.toProtoEnvelope(failed))))
        val refused: Result2<DeleteDeviationResponse> = Result2.Error(12, "locked")
        assertEquals(refused, DeleteDeviationResultMapper.fromProtoResult(wire(DeleteDeviationResultMapper.toProtoResult(refused))))
        // An envelope holding only a request id, with neither a response nor an error set, is
        // refused with IllegalArgumentException, and so is a default instance, which has nothing
        // set.
        assertThrows(IllegalArgumentException::class.java) {
            HistoryMessageConverter.fromProtoEnvelope(GetHistoryResponseOrErrorProto.newBuilder().setRequestId(13).build())
        }
        assertThrows(IllegalArgumentException::class.java) { GetUngovernedTopicsResponseOrErrorProto.getDefaultInstance().fromResultProto() }
    }
}
