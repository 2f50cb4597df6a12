// Stand-in for the host broker's persistence mode.
package com.hivemq.configuration.service

enum class PersistenceMode {
    IN_MEMORY,
    FILE,
}
