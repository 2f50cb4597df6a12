/*
 * Counts birth samples by key kind and adds up their metric counts into a QuatenorBirthCounts.
 */
package app.drarirex

object BirthCounter {
    fun count(samples: List<QuatenorBirthSample>): QuatenorBirthCounts {
        var edgeOfNetworkCount = 0
        var deviceCount = 0
        var metricCount = 0

        for (sample in samples) {
            // Sealed key: every QuatenorKey subtype must be handled here.
            when (sample.key) {
                is QuatenorKey.Node -> edgeOfNetworkCount += 1
                is QuatenorKey.Device -> deviceCount += 1
            }
            // Metrics add up across samples: a Node with 3 and a Device with 2 give counts (1, 1,
            // 5).
            metricCount += sample.metrics.size
        }

        return QuatenorBirthCounts(edgeOfNetworkCount, deviceCount, metricCount)
    }
}
