/*
 * Converts integers to and from big-endian byte sequences inside a caller's array, most
 * significant byte first, starting at a given position. The writers check the position and the
 * remaining room before touching the array and throw IllegalArgumentException on failure. The
 * readers check that enough bytes follow the offset. Shorts are handled as unsigned 16-bit values
 * in both directions, while ints and longs round-trip their full signed range.
 */
package app.pulse.store

object BigEndian {
    /**
     * Each byte keeps only the low 8 bits of the shifted value, so 0x01020304 written at prefix 2
     * fills indexes 2 to 5 with 01, 02, 03 and 04.
     */
    fun writeInt(value: Int, bytes: ByteArray, prefix: Int) {
        if (prefix < 0) {
            throw IllegalArgumentException("prefix can't be less than 0")
        } else if (bytes.size < prefix + 4) {
            throw IllegalArgumentException("bytes needs to be at least prefix + 4 in length")
        } else {
            bytes[prefix] = (value ushr 24).toByte()
            bytes[prefix + 1] = (value ushr 16).toByte()
            bytes[prefix + 2] = (value ushr 8).toByte()
            bytes[prefix + 3] = value.toByte()
        }
    }

    fun writeLong(value: Long, bytes: ByteArray, prefix: Int) {
        if (prefix < 0) {
            throw IllegalArgumentException("prefix can't be less than 0")
        } else if (bytes.size < prefix + 8) {
            throw IllegalArgumentException("bytes needs to be at least prefix + 8 in length")
        } else {
            bytes[prefix] = (value ushr 56).toByte()
            bytes[prefix + 1] = (value ushr 48).toByte()
            bytes[prefix + 2] = (value ushr 40).toByte()
            bytes[prefix + 3] = (value ushr 32).toByte()
            bytes[prefix + 4] = (value ushr 24).toByte()
            bytes[prefix + 5] = (value ushr 16).toByte()
            bytes[prefix + 6] = (value ushr 8).toByte()
            bytes[prefix + 7] = value.toByte()
        }
    }

    /**
     * Only 0 to 65535 is accepted so that readShort returns the value unchanged; 300 is stored as
     * 0x01 followed by 0x2C.
     */
    fun writeShort(value: Int, bytes: ByteArray, prefix: Int) {
        if (prefix < 0) {
            throw IllegalArgumentException("prefix can't be less than 0")
        } else if (bytes.size < prefix + 2) {
            throw IllegalArgumentException("bytes needs to be at least prefix + 2 in length")
        } else if (value !in 0..65535) {
            throw IllegalArgumentException("value must be between 0 and 65535")
        } else {
            bytes[prefix] = (value shr 8).toByte()
            bytes[prefix + 1] = value.toByte()
        }
    }

    /**
     * Infix calls evaluate left to right, so each byte is masked with 0xFF before it is shifted.
     * Without the mask a negative byte would sign-extend and fill the higher bytes with ones. Four
     * 0xFF bytes still yield -1 because the top byte lands in the sign bit.
     */
    fun readInt(bytes: ByteArray, offset: Int): Int {
        return if (offset + 4 > bytes.size) {
            throw IllegalArgumentException("The provided array[${bytes.size}] is too small to read 4 bytes from start position $offset")
        } else {
            (0xFF and bytes[offset].toInt() shl 24) or
                (0xFF and bytes[offset + 1].toInt() shl 16) or
                (0xFF and bytes[offset + 2].toInt() shl 8) or
                (0xFF and bytes[offset + 3].toInt())
        }
    }

    /**
     * Uses the same masking as readInt, widened to Long so that shifts of up to 56 bits stay in
     * range.
     */
    fun readLong(bytes: ByteArray, offset: Int): Long {
        return if (offset + 8 > bytes.size) {
            throw IllegalArgumentException("The provided array[${bytes.size}] is too small to read 8 bytes from start position $offset")
        } else {
            (0xFFL and bytes[offset].toLong() shl 56) or
                (0xFFL and bytes[offset + 1].toLong() shl 48) or
                (0xFFL and bytes[offset + 2].toLong() shl 40) or
                (0xFFL and bytes[offset + 3].toLong() shl 32) or
                (0xFFL and bytes[offset + 4].toLong() shl 24) or
                (0xFFL and bytes[offset + 5].toLong() shl 16) or
                (0xFFL and bytes[offset + 6].toLong() shl 8) or
                (0xFFL and bytes[offset + 7].toLong())
        }
    }

    /**
     * The result is unsigned, so the bytes FF FF give 65535 rather than -1.
     */
    fun readShort(bytes: ByteArray, offset: Int): Int {
        return if (offset + 2 > bytes.size) {
            throw IllegalArgumentException("The provided array[${bytes.size}] is too small to read 2 bytes from start position $offset")
        } else {
            (0xFF and bytes[offset].toInt() shl 8) or
                (0xFF and bytes[offset + 1].toInt())
        }
    }
}
