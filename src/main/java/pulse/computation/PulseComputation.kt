package pulse.computation

import app.config.ComputationProcessorConfig
import heu.executor.ExecutorPool
import heu.executor.NamedExecutorPool

/**
 * Creates a new Pulse computation instance.
 */
class PulseComputation(config: ComputationProcessorConfig) : NamedExecutorPool(
    config.workerThreadPoolSize,
    config.scheduledThreadPoolSize,
    "pulse-computation"
) , ExecutorPool
