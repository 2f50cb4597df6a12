/*
 * Converts acknowledgement requests and responses to and from their protobuf messages. Only the
 * request carries data, its acknowledged version, so the response maps to and from an empty
 * message.
 */
package app.chunk

import app.graph.InformationModelAckRequestProto
import app.graph.InformationModelAckResponseProto

fun toProto(request: InformationModelAckRequest): InformationModelAckRequestProto =
    InformationModelAckRequestProto.newBuilder()
        .setAcknowledgedVersion(request.acknowledgedVersion)
        .build()

fun fromProto(proto: InformationModelAckRequestProto): InformationModelAckRequest =
    InformationModelAckRequest(
        acknowledgedVersion = proto.acknowledgedVersion
    )

/**
 * The response has no fields to copy, so the message's default instance is returned rather than
 * building a new one.
 */
fun toProto(response: InformationModelAckResponse): InformationModelAckResponseProto =
    InformationModelAckResponseProto.getDefaultInstance()

fun fromProto(proto: InformationModelAckResponseProto): InformationModelAckResponse =
    InformationModelAckResponse()
