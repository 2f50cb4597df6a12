package app.datatype

/**
 * Codec of one data type in one serialization format. [format] gives the decoded value as text.
 */
interface Serializer<T : Any> {
    fun decode(bytes: ByteArray): T

    fun encode(value: T): ByteArray

    fun format(bytes: ByteArray): String = decode(bytes).toString()
}
