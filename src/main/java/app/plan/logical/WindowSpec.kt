/*
 * Defines a closed set of window shapes: count-based and time-based windows with a slide, whose
 * constructors reject invalid sizes, and a window bounded by a predicate expression.
 */
package app.plan.logical

import heu.expr.Expression
import java.time.Duration

sealed interface WindowSpec {

    data class CountWindow(val size: Int, val slide: Int = size) : WindowSpec {
        init {
            require(size > 0) { "Window size must be positive, got $size" }
            require(slide > 0) { "Slide must be positive, got $slide" }
            // Slide defaults to size. For example, size 10 with slide 5 passes, while slide 20
            // throws IllegalArgumentException.
            require(slide <= size) { "Slide ($slide) must not exceed size ($size)" }
        }
    }

    data class TimeWindow(
        val duration: Duration,
        val slide: Duration = duration,
    ) : WindowSpec {
        init {
            // Both zero and negative durations are rejected, so Duration.ZERO fails here.
            require(!duration.isZero && !duration.isNegative) { "Window duration must be positive, got $duration" }
            require(!slide.isZero && !slide.isNegative) { "Slide must be positive, got $slide" }
            // This compares the two Duration values by length.
            require(slide <= duration) {
                "Slide ($slide) must not exceed duration ($duration)"
            }
        }
    }

    data class ThresholdWindow(val predicate: Expression) : WindowSpec
}
