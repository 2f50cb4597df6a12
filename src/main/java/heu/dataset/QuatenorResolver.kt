package heu.dataset

import heu.codec2.ChunkCodec

/**
 * Resolves only the Quatenor payload id; any other id or format yields null.
 */
object QuatenorResolver: PayloadResolver {
    override fun findClass(name: PayloadId): Class<*>? =
        if (name == className) {
            QuatenorBv1_0Payload::class.java
        } else {
            null
        }

    override fun findCodec(
        payloadId: PayloadId,
        formatId: FormatId
    ): Codec<*>? = if (payloadId == className) {
        when (formatId) {
            formatName -> ChunkCodec
            else -> null
        }
    } else null
}
