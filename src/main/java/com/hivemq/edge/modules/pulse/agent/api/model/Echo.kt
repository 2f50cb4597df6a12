package com.hivemq.edge.modules.pulse.agent.api.model

/**
 * The message the echo endpoint receives and returns.
 */
class Echo(val message: String?) {
    class Builder {
        private var message: String? = null

        fun message(message: String?) = apply { this.message = message }

        fun build() = Echo(message)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
