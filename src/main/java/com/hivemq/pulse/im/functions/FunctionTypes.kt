/*
 * Holds the identifier strings that Function's constructor matches to choose an implementation
 * class; an identifier not listed here is rejected there.
 */
package com.hivemq.pulse.im.functions

/**
 * Identifiers for all supported functions.
 */
object FunctionTypes {
    /**
     * Values must stay distinct, since Function tests them in one when and a duplicate would make
     * the later branch unreachable.
     */
    const val IDENTITY: String = "hivemq.computation.basic.identity"
    const val SUM: String = "hivemq.computation.basic.sum"
    const val MINUS: String = "hivemq.computation.basic.minus"
    const val PRODUCT: String = "hivemq.computation.basic.product"
    const val DIVISION: String = "hivemq.computation.basic.division"
    const val ABSOLUTE: String = "hivemq.computation.basic.abs"
    const val MAX: String = "hivemq.computation.basic.max"
    const val MIN: String = "hivemq.computation.basic.min"

    // used for aggregation.
    const val SMA: String = "hivemq.computation.aggregation.sma"
    const val EMA: String = "hivemq.computation.aggregation.ema"
    const val COUNT: String = "hivemq.computation.aggregation.count"
    const val FIRST: String = "hivemq.computation.aggregation.first"
    const val LAST: String = "hivemq.computation.aggregation.last"
    /**
     * Differs from MAX only in the aggregation segment; MAX maps to Max, this one to
     * MaxWindowFunc, which takes a whole array.
     */
    const val MAX_WINDOW: String = "hivemq.computation.aggregation.max"
    const val MIN_WINDOW: String = "hivemq.computation.aggregation.min"
    const val MEDIAN: String = "hivemq.computation.aggregation.median"
    const val STDDEV: String = "hivemq.computation.aggregation.stddev"
    const val VARIANCE: String = "hivemq.computation.aggregation.variance"
    const val SUM_WINDOW: String = "hivemq.computation.aggregation.sum"
    const val PRODUCT_WINDOW: String = "hivemq.computation.aggregation.product"
}
