/*
 * Identifies a metric by name and optional type code, ignoring the data type id, so a set of
 * signatures treats entries that differ only in that id as duplicates.
 */
package app.quatenor

class QuatenorMetricSignature(
    val name: String,
    val quatenorTypeCode: Int?,
    /**
     * Optional data type id; not part of equality or the hash code.
     */
    val pulseDataTypeId: String? = null,
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is QuatenorMetricSignature) {
            return false
        }
        return name == o.name && quatenorTypeCode == o.quatenorTypeCode
    }

    /**
     * Matches equals: a null type code hashes as 0, so a name hash h gives 31*h.
     */
    override fun hashCode(): Int = 31 * name.hashCode() + (quatenorTypeCode?.hashCode() ?: 0)

    override fun toString(): String =
        "QuatenorMetricSignature(name=$name, quatenorTypeCode=$quatenorTypeCode, pulseDataTypeId=$pulseDataTypeId)"
}
