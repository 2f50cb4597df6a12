package heu.codec

// Common buffer size constants.

/**
 * 2MB buffer size: (2 * 1024 * 1024)
 */
const val BUFFER_SIZE_2MB: Int = 2_097_152

/**
 * 3MB buffer size: (3 * 1024 * 1024)
 */
const val BUFFER_SIZE_3MB: Int = 3_145_728
