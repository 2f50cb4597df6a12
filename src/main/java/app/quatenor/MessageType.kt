/*
 * Enumerates Quatenor message kinds; device kinds need an extra device-id topic segment.
 */
package app.quatenor

enum class MessageType {
    NBIRTH,
    NDEATH,
    NDATA,
    NCMD,
    DBIRTH,
    DDEATH,
    DDATA,
    DCMD,
    ;

    val isDeviceMessage: Boolean
        get() = this == DBIRTH || this == DDEATH || this == DDATA || this == DCMD
}
