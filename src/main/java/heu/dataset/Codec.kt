package heu.dataset

/**
 * Turns a payload of type T into bytes and back.
 */
interface Codec<T> {
    fun fromBytes(data: ByteArray): T

    fun toBytes(payload: T): ByteArray
}
