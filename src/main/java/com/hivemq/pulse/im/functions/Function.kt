/*
 * Resolves a FunctionTypes identifier plus a list of Java parameter types to one static invoke
 * method, then calls it reflectively with arguments. The constructor does all the lookup. An
 * unknown identifier, or a type list with no matching overload, therefore fails at construction,
 * and later invoke calls only dispatch. The resolved Method is the only state and never changes
 * after init.
 */
package com.hivemq.pulse.im.functions

import com.hivemq.pulse.im.functions.FunctionTypes.ABSOLUTE
import com.hivemq.pulse.im.functions.FunctionTypes.COUNT
import com.hivemq.pulse.im.functions.FunctionTypes.DIVISION
import com.hivemq.pulse.im.functions.FunctionTypes.EMA
import com.hivemq.pulse.im.functions.FunctionTypes.FIRST
import com.hivemq.pulse.im.functions.FunctionTypes.IDENTITY
import com.hivemq.pulse.im.functions.FunctionTypes.LAST
import com.hivemq.pulse.im.functions.FunctionTypes.MAX
import com.hivemq.pulse.im.functions.FunctionTypes.MAX_WINDOW
import com.hivemq.pulse.im.functions.FunctionTypes.MEDIAN
import com.hivemq.pulse.im.functions.FunctionTypes.MIN
import com.hivemq.pulse.im.functions.FunctionTypes.MINUS
import com.hivemq.pulse.im.functions.FunctionTypes.MIN_WINDOW
import com.hivemq.pulse.im.functions.FunctionTypes.PRODUCT
import com.hivemq.pulse.im.functions.FunctionTypes.PRODUCT_WINDOW
import com.hivemq.pulse.im.functions.FunctionTypes.SMA
import com.hivemq.pulse.im.functions.FunctionTypes.STDDEV
import com.hivemq.pulse.im.functions.FunctionTypes.SUM
import com.hivemq.pulse.im.functions.FunctionTypes.SUM_WINDOW
import com.hivemq.pulse.im.functions.FunctionTypes.VARIANCE
import com.hivemq.pulse.im.functions.aggregation.Count
import com.hivemq.pulse.im.functions.aggregation.ExponentialMovingAverage
import com.hivemq.pulse.im.functions.aggregation.First
import com.hivemq.pulse.im.functions.aggregation.Last
import com.hivemq.pulse.im.functions.aggregation.MaxWindowFunc
import com.hivemq.pulse.im.functions.aggregation.MedianFunc
import com.hivemq.pulse.im.functions.aggregation.MinWindowFunc
import com.hivemq.pulse.im.functions.aggregation.ProductWindowFunc
import com.hivemq.pulse.im.functions.aggregation.SimpleMovingAverage
import com.hivemq.pulse.im.functions.aggregation.StdDev
import com.hivemq.pulse.im.functions.aggregation.SumWindowFunc
import com.hivemq.pulse.im.functions.aggregation.Variance
import com.hivemq.pulse.im.functions.basic.Absolute
import com.hivemq.pulse.im.functions.basic.Division
import com.hivemq.pulse.im.functions.basic.Identity
import com.hivemq.pulse.im.functions.basic.Max
import com.hivemq.pulse.im.functions.basic.Min
import com.hivemq.pulse.im.functions.basic.Minus
import com.hivemq.pulse.im.functions.basic.Product
import com.hivemq.pulse.im.functions.basic.Sum

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * identifier must equal a FunctionTypes constant; parameter gives the exact Java parameter types
 * of the wanted overload, in order.
 */
class Function(identifier: String, parameter: Array<Class<*>>) {

    private val functionMethod: Method

    /**
     * getMethod matches by name and exact types, so MEDIAN with
     * arrayOf(Array<BigInteger>::class.java) picks the BigInteger[] overload; a type list no
     * overload has throws NoSuchMethodException here.
     */
    init {
        // Map the function identifier to a class
        val c =  when (identifier) {
            IDENTITY -> Identity::class.java
            SUM -> Sum::class.java
            MINUS -> Minus::class.java
            PRODUCT -> Product::class.java
            DIVISION -> Division::class.java
            ABSOLUTE -> Absolute::class.java
            MAX -> Max::class.java
            MIN -> Min::class.java
            SMA -> SimpleMovingAverage::class.java
            // EMA's overloads take a period too, so parameter needs a second entry,
            // Int::class.javaPrimitiveType.
            EMA -> ExponentialMovingAverage::class.java
            COUNT -> Count::class.java
            FIRST -> First::class.java
            LAST -> Last::class.java
            MAX_WINDOW -> MaxWindowFunc::class.java
            MIN_WINDOW -> MinWindowFunc::class.java
            MEDIAN -> MedianFunc::class.java
            STDDEV -> StdDev::class.java
            VARIANCE -> Variance::class.java
            SUM_WINDOW -> SumWindowFunc::class.java
            PRODUCT_WINDOW -> ProductWindowFunc::class.java
            else -> throw IllegalArgumentException("Unknown function '$identifier'")
        }

        // Find the matching function attached to the class.
        functionMethod = c.getMethod("invoke", *parameter)
    }

    /**
     * Invoke the method defined by the function and the types.
     */
    fun invoke(inputs: Array<Any>): Any {
        // Each element of inputs is one argument, so a window array goes in as a single element,
        // e.g. arrayOf(window, 3) for EMA; a wrong count or type fails in Method.invoke and is not
        // unwrapped.
        try {
            // Exceptions thrown by the function arrive wrapped, so rethrowing the cause lets
            // callers catch an empty-window IllegalArgumentException directly.
            return functionMethod.invoke(null, *inputs)
        } catch (e: InvocationTargetException) {
            // Rethrow with the direct cause of this exception.
            throw e.cause ?: e
        }
    }
}
