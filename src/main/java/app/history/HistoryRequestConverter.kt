/*
 * Converts history requests to and from their protobuf form. Required fields are copied directly,
 * and the id is unwrapped to a raw UUID and wrapped again on the way back. The nullable cursor and
 * byte limit are set only when present, and they are read back only when has*() reports them.
 */
package app.history

import heu.codec.ProtoConverters
import app.graph.GetHistoryRequestProto
import app.ids.UuidUtils

object HistoryRequestConverter {
    fun toProto(request: GetHistoryRequest): GetHistoryRequestProto =
        GetHistoryRequestProto
            .newBuilder()
            .apply {
                requestId = request.requestId
                // The UuidUtils wrapper is unwrapped through value before proto conversion.
                tagOrFieldId = ProtoConverters.uuidToProto(request.tagOrFieldId.value)
                maxHistorySize = request.maxHistorySize
                request.cursor?.let { cursor = it }
                request.maxHistoryBytes?.let { maxHistoryBytes = it }
            }
            .build()

    fun fromProto(proto: GetHistoryRequestProto): GetHistoryRequest =
        GetHistoryRequest(
            requestId = proto.requestId,
            cursor = if (proto.hasCursor()) proto.cursor else null,
            tagOrFieldId =
                UuidUtils(
                    ProtoConverters.protoToUuid(proto.getTagOrFieldId()),
                ),
            maxHistorySize = proto.maxHistorySize,
            maxHistoryBytes = if (proto.hasMaxHistoryBytes()) proto.maxHistoryBytes else null,
        )
}
