package heu.codec2

import com.google.protobuf.InvalidProtocolBufferException
import heu.dataset.Codec
import heu.dataset.QuatenorBv1_0Payload
import heu.proto.sparkplug.ProtoPayload

/**
 * Adapter exposing protobuf payloads through the generic Codec interface.
 */
object ChunkCodec : Codec<QuatenorBv1_0Payload> {
    /**
     * ProtoPayload.parseFrom throws on malformed bytes; this is declared so Java callers can catch
     * it.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun fromBytes(data: ByteArray): QuatenorBv1_0Payload {
        val message = ProtoPayload.parseFrom(data)
        return decode(message)
    }

    /**
     * Builds the proto message, then serializes it.
     */
    override fun toBytes(payload: QuatenorBv1_0Payload): ByteArray {
        return encode(payload).toByteArray()
    }
}
