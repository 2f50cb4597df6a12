/*
 * Hands out sequential operator ids starting at 0, one per nextId call.
 */
package heu.ids

import java.util.concurrent.atomic.AtomicInteger

class OperatorIdGenerator {
    private val counter = AtomicInteger(0)

    /**
     * Ids 0 to 32766 are issued; the 32768th call throws IllegalStateException.
     */
    fun nextId(): OperatorId = OperatorId(counter.getAndIncrement()
    .also { check(it < Short.MAX_VALUE) {"OperatorId overflow: exceeded ${Short.MAX_VALUE} operators in a single plan"} }
    .toShort())
}
