package app.drarirex

/** Orders a report's per-topic blocks by drop count, most drops first. */
class DropCountComparator<T> : Comparator<Map.Entry<T, List<OversizedBirthDrop>>> {
    /**
     * Comparing second to first gives descending counts. Equal counts return 0, and because
     * sortedWith is stable, those topics keep their groupBy order.
     */
    override fun compare(
        first: Map.Entry<T, List<OversizedBirthDrop>>,
        second: Map.Entry<T, List<OversizedBirthDrop>>,
    ): Int = second.value.size.compareTo(first.value.size)
}
