// Stand-in for the host broker's asset value (record-style accessors, value equality).
package com.hivemq.pulse.asset

data class Asset(
    private val id: String,
    private val topic: String,
    private val name: String,
    private val description: String?,
    private val schema: String,
) {
    fun id(): String = id

    fun topic(): String = topic

    fun name(): String = name

    fun description(): String? = description

    fun schema(): String = schema
}
