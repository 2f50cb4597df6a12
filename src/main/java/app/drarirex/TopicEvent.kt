/*
 * Carries a topic, its timestamp and its metrics to listeners.
 */
package app.drarirex

import heu.dataset.Metric2

class TopicEvent(
    val topic: String,
    val timestamp: Long,
    val metrics: List<Metric2>,
)
