/*
 * Creates the executor pool named pulse-store, passing it two thread counts read from
 * configuration.
 */
package app.pulse.persistence

import app.config.PulseConfig
import heu.executor.NamedExecutorPool

class PulseStoreExecutor(config: PulseConfig) : NamedExecutorPool(
    config.getInt("pulse.persistence.stored-topic.executor-thread.count"),
    config.getInt("pulse.persistence.stored-topic.scheduled-executor-thread.count"),
    "pulse-store",
)
