package pulse.api

import pulse.impl.DefaultMeasurement

/**
 * Pairs a count with a timestamp held as a long.
 */
interface Measurement {
    fun getCount(): Int

    fun getTimestamp(): Long

    companion object {
        @JvmStatic
        fun builder(): NumericBuilder.Measured {
            // Returns a new DefaultMeasurement.Builder on every call.
            return DefaultMeasurement.Builder()
        }
    }
}
