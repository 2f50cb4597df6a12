package app.history

import heu.codec.ProtoConverters
import app.graph.GetHistoryRequest as GetHistoryRequestProto
import app.ids.UuidUtils

fun toProto(request: GetHistoryRequest): GetHistoryRequestProto =
    GetHistoryRequestProto
        .newBuilder()
        .apply {
            startTime = request.requestId
            filter = ProtoConverters.uuidToProto(request.tagOrFieldId.value)
            pageSize = request.maxHistorySize
            // Cursor and byte limit are set only when present, so the has-checks in fromProto turn
            // an absent value back into null.
            request.cursor?.let { cursor = it }
            request.maxHistoryBytes?.let { endTime = it }
        }
        .build()

/**
 * An unset optional field becomes null rather than its proto default, such as an empty string or
 * zero.
 */
fun fromProto(proto: GetHistoryRequestProto): GetHistoryRequest =
    GetHistoryRequest(
        requestId = proto.startTime,
        cursor = if (proto.hasCursor()) proto.cursor else null,
        tagOrFieldId =
            UuidUtils(
                ProtoConverters.protoToUuid(proto.getFilter()),
            ),
        maxHistorySize = proto.pageSize,
        maxHistoryBytes = if (proto.hasEndTime()) proto.endTime else null,
    )
