package pulse.api

/**
 * Self-typed builder: T is the concrete builder type, so withIntValue and withLongValue keep
 * returning the subtype for chaining.
 */
interface NumericBuilder<T : NumericBuilder<T>> {
    /**
     * Sets an int value.
     */
    fun withIntValue(value: Int): T

    /**
     * Sets a long value.
     */
    fun withLongValue(value: Long): T

    interface Typed<T> : NumericBuilder<Typed<T>> {
        /**
         * Returns the built value.
         */
        fun get(): T
    }

    interface Measured : NumericBuilder<Measured> {
        /**
         * Builds the measurement.
         */
        fun build(): Measurement
    }
}
