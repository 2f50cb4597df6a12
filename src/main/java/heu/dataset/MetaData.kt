/*
 * Describes a file by name, types, size, MD5 text and description, plus multipart and sequence
 * fields, all defaulting to null.
 */
package heu.dataset

import java.math.BigInteger

data class MetaData(
    val isMultiPart: Boolean? = null,
    val contentType: String? = null,
    val size: BigInteger? = null,
    val seq: BigInteger? = null,
    val fileName: String? = null,
    val fileType: String? = null,
    val md5: String? = null,
    val description: String? = null,
)
