/*
 * Assembles a QueryPlan from operators registered by id and linked by id. Connect calls record,
 * for each target operator, the operators it takes input from, and build() turns these links into
 * finished operator trees, bottom-up. Every operator must be added before it is connected. build()
 * rejects cycles and passes each root's tree to QueryPlan.
 */
package heu.plan

import heu.ids.BinaryOperator
import heu.ids.Operator
import heu.ids.OperatorId

class OperatorGraphBuilder(private val id: QueryId) {
    private val operators = mutableMapOf<OperatorId, Operator>()
    /**
     * Maps each target to its inputs in connection order; connectUnary appends, so repeated calls
     * give a target several inputs, duplicates included.
     */
    private val derivedFrom = mutableMapOf<OperatorId, MutableList<OperatorId>>()

    fun addOperator(operator: Operator): OperatorGraphBuilder {
        require(operator.id !in operators) {
            "Operator ${operator.id} already exists"
        }
        operators[operator.id] = operator
        return this
    }

    fun connectUnary(from: OperatorId, to: OperatorId): OperatorGraphBuilder {
        require(from in operators) { "Source operator $from not found" }
        require(to in operators) { "Target operator $to not found" }
        require(operators[to] !is BinaryOperator) {
            "Use connectBinary() for BinaryOperator $to"
        }
        derivedFrom.getOrPut(to) { mutableListOf() }.add(from)
        return this
    }

    fun connectBinary(left: OperatorId, right: OperatorId, to: OperatorId): OperatorGraphBuilder {
        require(left in operators) { "Left operator $left not found" }
        require(right in operators) { "Right operator $right not found" }
        require(to in operators) { "Target operator $to not found" }
        require(operators[to] is BinaryOperator) {
            "Target operator $to is not a BinaryOperator"
        }
        // connectUnary() never targets a BinaryOperator, so an entry here means it was already
        // connected.
        require(to !in derivedFrom) {
            "Operator $to already has connections"
        }
        // Fixes the order as left then right, which is the order later passed to withChildren.
        derivedFrom[to] = mutableListOf(left, right)
        return this
    }

    fun build(): QueryPlan {
        // Roots are the operators that are no other operator's child.
        val children = derivedFrom.values.flatten().toSet()
        val roots = operators.keys.filter { it !in children }

        // An empty builder passes and yields a plan with no parts. A non-empty one fails here when
        // every operator is some other operator's input, for example A and B fed into each other.
        if (operators.isNotEmpty() && roots.isEmpty()) {
            throw IllegalArgumentException("No root operators found — every operator is a child of another")
        }

        val memo = mutableMapOf<OperatorId, Operator>()
        val parts = roots.map { buildNode(it, memo, emptySet()) }
        // A cycle that no root reaches never enters memo. For example, root C plus a separate loop
        // A↔B leaves memo at one entry of three.
        if (memo.size < operators.size) {
            throw IllegalArgumentException(
                "Cycle detected: operators ${operators.keys - memo.keys} are not reachable from any root"
            )
        }
        return QueryPlan(id, parts)
    }

    private fun buildNode(
        id: OperatorId,
        memo: MutableMap<OperatorId, Operator>,
        visiting: Set<OperatorId>
    ): Operator {
        // An input shared by several targets is built once, and the same instance is reused.
        memo[id]?.let { return it }

        // visiting holds the ids on the current path from the root, so meeting one of them again
        // means a cycle.
        if (id in visiting) {
            throw IllegalArgumentException(
                "Cycle detected: operator $id is part of a cycle"
            )
        }

        val children = derivedFrom[id] ?: emptyList()
        val childSlots = children.map { buildNode(it, memo, visiting + id) }
        val self = operators.getValue(id)
        // Leaves are kept as registered; only operators with inputs are rebuilt with their
        // finished inputs.
        val finished = if (childSlots.isEmpty()) {
            self
        } else {
            self.withChildren(childSlots)
        }

        memo[id] = finished
        return finished
    }
}
