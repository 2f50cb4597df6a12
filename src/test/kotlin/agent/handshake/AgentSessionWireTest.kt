/*
 * Round-trips the agent's handshake, heartbeat and metrics values through protobuf bytes and
 * checks that each one maps back to an equal value. Each case builds a domain value, converts it
 * with its mapper or extension function, serializes and reparses it, then maps it back. The
 * generic wire helper does the serialize-and-parse step; other cases call the generated parseFrom
 * directly. The handshake case also decodes a proto that has only its agent version set, to check
 * the defaults the mapper fills in for absent fields.
 */
package agent.handshake

import agent.heartbeat.HeartbeatRequest
import agent.heartbeat.HeartbeatResponse
import agent.heartbeat.fromProto
import agent.heartbeat.fromProtoMessage
import agent.heartbeat.toProto
import agent.heartbeat.toProtoMessage
import app.graph.HeartbeatRequestProto
import app.graph.HeartbeatResponseOrErrorProto
import app.graph.InitialAgentToServerHandshakeRequestProto
import app.graph.InitialServerToAgentHandshakeResponseProto
import app.graph.MetricsConfigProto
import app.graph.MetricsReportResponseOrErrorProto
import app.ids.UuidUtils
import app.ids.UuidValueTwo
import app.metrics.MetricsConfig
import app.metrics.MetricsConfigMapper
import app.metrics.MetricsMapper
import app.metrics.MetricsReport
import com.google.protobuf.Message
import heu.result.Result2
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.time.Instant
import java.util.UUID

/**
 * Serializes a message and parses it back with its own parser, so the result has gone through the
 * same bytes a peer would receive; the cast is unchecked because parserForType is declared for
 * Message, not for M.
 */
@Suppress("UNCHECKED_CAST")
fun <M : Message> wire(m: M): M = m.parserForType.parseFrom(m.toByteArray()) as M

/**
 * Every check uses assertEquals on the domain types, so these tests rely on those types comparing
 * by value.
 */
class AgentSessionWireTest {

    @Test
    fun `handshake request and response come back through the wire`() {
        // Random ids and a mixed pattern of capability flags make a swapped field or flag in the
        // mapper break the equality.
        val request = InitialAgentToServerHandshakeRequest("1.2", "2025.1", UuidUtils(UUID.randomUUID()), UuidValueTwo(UUID.randomUUID()),
            "cluster", AgentCapabilities(false, true, true, false, true, false, true, true))
        assertEquals(request, HandshakeRequestMapper.fromProto(wire(HandshakeRequestMapper.toProto(request))))
        // A proto with only the agent version set: the test expects the capabilities to fall back
        // to AgentCapabilities.DEFAULT and the cluster id to come back as null.
        val bare = InitialAgentToServerHandshakeRequestProto.newBuilder().setAgentVersion("1").build()
        assertEquals(AgentCapabilities.DEFAULT, HandshakeRequestMapper.fromProto(bare).capabilities)
        assertEquals(null, HandshakeRequestMapper.fromProto(bare).clusterId)

        // The success response leaves one field null, so a null must also survive the trip; the
        // failed copy then sets statusCode and failedMessage together and is decoded with
        // parseFrom instead of wire.
        val response = InitialServerToAgentHandshakeResponse("3.0", InitialServerToAgentHandshakeResponse.Status.SUCCESS, 15, "1.3", null, setOf("a", "b"))
        assertEquals(response, wire(response.toProto()).fromProto())
        val failed = response.copy(statusCode = InitialServerToAgentHandshakeResponse.Status.FAILED, failedMessage = "no")
        assertEquals(failed, InitialServerToAgentHandshakeResponseProto.parseFrom(failed.toProto().toByteArray()).fromProto())
    }

    @Test
    fun `heartbeat and metrics come back through the wire`() {
        // Heartbeat responses travel in a Result2 wrapper, checked in both shapes: a Success
        // carrying its number and value, and an Error carrying its number and message.
        assertEquals(HeartbeatRequest(42), HeartbeatRequestProto.parseFrom(HeartbeatRequest(42).toProto().toByteArray()).fromProto())
        val beat = Result2.Success(7, HeartbeatResponse(42, true))
        assertEquals(beat, HeartbeatResponseOrErrorProto.parseFrom(beat.toProtoMessage().toByteArray()).fromProtoMessage())
        val lost: Result2<HeartbeatResponse> = Result2.Error(8, "down")
        assertEquals(lost, wire(lost.toProtoMessage()).fromProtoMessage())

        // The instant has a half-second fraction, so the config mapper must keep sub-second
        // precision for the equality to hold.
        val config = MetricsConfig(true, Instant.parse("2026-01-01T00:00:00.5Z"), 30, setOf("cpu", "mem"))
        assertEquals(config, MetricsConfigMapper.fromProto(MetricsConfigProto.parseFrom(MetricsConfigMapper.toProto(config).toByteArray())))
        // The report goes through the same Result2 wrapper used for metrics responses and carries
        // one counter and one gauge with a fractional value.
        val report = MetricsReport(UuidUtils(UUID.randomUUID()), UuidValueTwo(UUID.randomUUID()), Instant.parse("2026-01-01T00:00:01Z"),
            listOf(MetricsReport.CounterMetric("c", 5)), listOf(MetricsReport.GaugeMetric("g", 0.5)))
        val sent = MetricsReportResponseOrErrorProto.parseFrom(MetricsMapper.responseToProto(Result2.Success(9, report)).toByteArray())
        assertEquals(Result2.Success(9, report), MetricsMapper.responseFromProto(sent))
    }
}
