// Stand-in for the host broker's shutdown hook contract.
package com.hivemq.common.shutdown

interface HiveMQShutdownHook {
    fun run()

    fun name(): String
}
