/*
 * Accumulates the rows of one window aggregate operator and turns each closed window into one row
 * of aggregate results. Count and threshold windows use the rows deque. Time windows use a map
 * from window start to rows, plus latest, the highest time seen from rows or from closeUntil.
 * RunningPlan calls both add and closeUntil on its single plan thread, so the state has no locks.
 */
package heu.exec

import app.indicator.AggregateFunction
import app.indicator.Count
import app.indicator.Ema
import app.indicator.First
import app.indicator.Last
import app.indicator.LogicalWindowAggregate
import app.indicator.Max
import app.indicator.Median
import app.indicator.Min
import app.indicator.Product
import app.indicator.Sma
import app.indicator.Stddev
import app.indicator.Sum
import app.indicator.Variance
import app.plan.logical.WindowSpec
import com.hivemq.pulse.im.functions.aggregation.ExponentialMovingAverage
import com.hivemq.pulse.im.functions.aggregation.MaxWindowFunc
import com.hivemq.pulse.im.functions.aggregation.MedianFunc
import com.hivemq.pulse.im.functions.aggregation.MinWindowFunc
import com.hivemq.pulse.im.functions.aggregation.ProductWindowFunc
import com.hivemq.pulse.im.functions.aggregation.SimpleMovingAverage
import com.hivemq.pulse.im.functions.aggregation.StdDev
import com.hivemq.pulse.im.functions.aggregation.SumWindowFunc
import heu.schema.DataType
import java.math.BigDecimal
import java.math.BigInteger
import java.util.TreeMap
import com.hivemq.pulse.im.functions.aggregation.Count as CountFunc
import com.hivemq.pulse.im.functions.aggregation.First as FirstFunc
import com.hivemq.pulse.im.functions.aggregation.Last as LastFunc
import com.hivemq.pulse.im.functions.aggregation.Variance as VarianceFunc

/**
 * Buffers the rows of one window aggregate and hands one row of aggregate results to [emit] per
 * closed window. Count windows close on their size-th row; time windows [k·slide, k·slide +
 * duration) by the rows' creation time, when a row at or past the end arrives or [closeUntil] passes it;
 * threshold windows open on a row that meets the predicate and close with the next row that does not.
 */
class WindowState(
    private val op: LogicalWindowAggregate,
    private val interpreter: ExpressionInterpreter,
    private val emit: (Row) -> Unit,
) {

    /**
     * Used only by count and threshold windows.
     */
    private val rows = ArrayDeque<Row>()
    /**
     * Keyed by window start in milliseconds; all windows share one duration, so the first key is
     * always the window that ends first.
     */
    private val windows = TreeMap<Long, MutableList<Row>>()
    /**
     * Highest time seen; a window ending at or before it is already closed.
     */
    private var latest = Long.MIN_VALUE

    fun add(row: Row) {
        when (val window = op.window) {
            is WindowSpec.CountWindow -> {
                rows.addLast(row)
                if (rows.size == window.size) {
                    val held = rows.toList()
                    // With size 5 and slide 2, rows 1 to 5 are emitted and rows 1 and 2 dropped,
                    // so the next output comes at row 7 and covers rows 3 to 7. Slide equal to
                    // size gives back-to-back windows.
                    repeat(window.slide) { rows.removeFirst() }
                    emit(aggregate(held))
                }
            }
            is WindowSpec.TimeWindow -> {
                val duration = window.duration.toMillis()
                val slide = window.slide.toMillis()
                latest = maxOf(latest, row.createdAt)
                // Latest window start at or before the row's time; floorDiv keeps negative times
                // aligned. With duration 10000, slide 5000 and createdAt 12000, the loop tries
                // start 10000 and then 5000, and stops at 0 because 0 + 10000 is not past 12000.
                var start = Math.floorDiv(row.createdAt, slide) * slide
                while (start + duration > row.createdAt) {
                    // A window already closed by a later row takes no more rows.
                    if (start + duration > latest) windows.getOrPut(start) { mutableListOf() }.add(row)
                    start -= slide
                }
                // A row at or past a window's end closes that window at once, without waiting for
                // the timer.
                closeUntil(latest)
            }
            is WindowSpec.ThresholdWindow -> {
                val met = interpreter.isTrue(interpreter.evaluate(window.predicate, row))
                // A failing row with no window open is dropped; otherwise the first failing row
                // joins the window it closes. With the predicate true for r1 and r2 and false for
                // r3, one result covers r1, r2 and r3.
                if (met || rows.isNotEmpty()) rows.addLast(row)
                if (!met && rows.isNotEmpty()) {
                    val held = rows.toList()
                    rows.clear()
                    emit(aggregate(held))
                }
            }
        }
    }

    /** Emits and drops every time window that ends at or before [time]. */
    fun closeUntil(time: Long) {
        // Does nothing for count and threshold windows.
        val duration = (op.window as? WindowSpec.TimeWindow ?: return).duration.toMillis()
        // Raising latest here also stops add from putting late rows into windows the timer already
        // closed.
        latest = maxOf(latest, time)
        // A window [s, s + duration) closes once s + duration is at or before time, so its end is
        // exclusive.
        while (windows.isNotEmpty() && windows.firstKey() + duration <= time) {
            emit(aggregate(windows.pollFirstEntry().value))
        }
    }

    private fun aggregate(window: List<Row>): Row =
        Row(op.functions.associate { it.output.name to aggregate(it, window.mapNotNull { row -> row.values[it.input.name] }) },
            window.last().createdAt)

    private fun aggregate(f: AggregateFunction, values: List<Any>): Any =
        if (f.input.type == DataType.BigIntType) {
            val a = values.map { it as BigInteger }.toTypedArray()
            when (f) {
                is Sum -> SumWindowFunc(a)
                is Product -> ProductWindowFunc(a)
                is Sma -> SimpleMovingAverage(a)
                is Max -> MaxWindowFunc(a)
                is Min -> MinWindowFunc(a)
                is First -> FirstFunc(a)
                is Last -> LastFunc(a)
                is Median -> MedianFunc(a)
                is Stddev -> StdDev(a)
                is Variance -> VarianceFunc(a)
                is Count -> CountFunc(a)
                is Ema -> ExponentialMovingAverage(a, f.period)
            }
        } else {
            val a = values.map { if (it is BigInteger) it.toBigDecimal() else it as BigDecimal }.toTypedArray()
            when (f) {
                is Sum -> SumWindowFunc(a)
                is Product -> ProductWindowFunc(a)
                is Sma -> SimpleMovingAverage(a)
                is Max -> MaxWindowFunc(a)
                is Min -> MinWindowFunc(a)
                is First -> FirstFunc(a)
                is Last -> LastFunc(a)
                is Median -> MedianFunc(a)
                is Stddev -> StdDev(a)
                is Variance -> VarianceFunc(a)
                is Count -> CountFunc(a)
                is Ema -> ExponentialMovingAverage(a, f.period)
            }
        }
}
