package quatenor.fanout

/**
 * Orders strings longest first, so that longer delimiters take precedence.
 * Note that this comparator imposes orderings that are inconsistent with equals.
 */
class LengthComparator : Comparator<String> {
    /**
     * Equal lengths compare as 0, and the sort is stable, so same-length delimiters keep their
     * input order.
     */
    override fun compare(o1: String, o2: String): Int = o2.length.compareTo(o1.length)
}
