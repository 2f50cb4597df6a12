/*
 * Looks up a payload id's class, or its codec for a given format, returning null when there is
 * none.
 */
package heu.dataset

interface PayloadResolver {
    fun findClass(name: PayloadId): Class<*>?
    fun findCodec(
        payloadId: PayloadId,
        formatId: FormatId
    ): Codec<*>?
}
