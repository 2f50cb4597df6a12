package heu.plan

import heu.ids.BinaryOperator
import heu.ids.Operator
import heu.ids.OperatorId
import heu.ids.UnaryOperator

/**
 * An immutable query execution plan rooted at one or more operators.
 *
 * The plan represents a directed acyclic graph (DAG) where:
 * - **Leaf operators** (no inputs): Table scans, sources
 * - **Intermediate operators**: Joins, aggregates, unions (multiple children)
 * - **Root operators** ([roots]): Final results
 *
 * ## DAG Representation
 * ```
 *   UnionOp (root)
 *     ├─ JoinOp
 *     │   ├─ ScanOp A (leaf)
 *     │   └─ ScanOp B (leaf)
 *     └─ ScanOp B (leaf, shared!)  <- Same OperatorId, appears twice
 * ```
 * Each operator appears exactly once in the traversal even if shared.
 *
 * @property id Unique identifier for this plan
 * @property roots Root operators (entry points to the DAG)
 */
@ConsistentCopyVisibility
data class QueryPlan internal constructor(
  val id: QueryId,
  val roots: List<Operator>
) {

  /**
   * Index of all operators in the plan, keyed by [OperatorId] for value equality.
   */
  private val operatorsById: Map<OperatorId, Operator> by lazy {
    buildMap {
      // Each id is yielded once, so the map keeps the first instance met in pre-order.
      operatorsDepthFirst().forEach { put(it.id, it) }
    }
  }

  /** Parent index: for each operator, list of operators that reference it as input. */
  private val parentsById: Map<OperatorId, List<Operator>> by lazy {
    val parents = mutableMapOf<OperatorId, MutableList<Operator>>()
    // Each parent is yielded once, but a parent that lists the same child twice in its inputs is
    // added to that child's list twice. Roots get no entry.
    operatorsDepthFirst().forEach { op ->
      op.children.forEach { child ->
        parents.getOrPut(child.id) { mutableListOf() }.add(op)
      }
    }
    parents
  }

  /** Number of unique operators in the plan DAG (shared DAG operators counted once). */
  val operatorCount: Int get() = operatorsById.size

  /**
   * Depth-first traversal of all operators in the plan DAG.
   * Each operator is visited exactly once, even if shared across inputs.
   *
   * @return Sequence of operators in depth-first pre-order (parent before children)
   */
  fun operatorsDepthFirst(): Sequence<Operator> = sequence {
    val visited = mutableSetOf<OperatorId>()
    val stack = ArrayDeque<Operator>()
    // Roots and inputs are pushed in reverse so the first one is popped first, giving
    // left-to-right pre-order.
    roots.asReversed().forEach { stack.addLast(it) }
    while (stack.isNotEmpty()) {
      val op = stack.removeLast()
      // Visited is checked on pop, not on push, so a shared operator is yielded at its first
      // pre-order position.
      if (visited.add(op.id)) {
        yield(op)
        op.children.asReversed().forEach { stack.addLast(it) }
      }
    }
  }

  /**
   * Post-order traversal: children visited before their parents.
   * Each operator is visited exactly once, even if shared across inputs.
   *
   * Unlike [operatorsDepthFirst] (pre-order DFS, parent before children), this
   * yields every operator only after all of its inputs have been yielded.
   *
   * @return Sequence of operators in post-order (children before parent)
   */
  fun operatorsPostOrder(): Sequence<Operator> = sequence {
    val visited = mutableSetOf<OperatorId>()
    val stack = ArrayDeque<Pair<Operator, Boolean>>()
    roots.asReversed().forEach { stack.addLast(it to false) }
    while (stack.isNotEmpty()) {
      val (op, childrenDone) = stack.removeLast()
      val opId = op.id
      // An operator can sit on the stack more than once when several parents share it, so any copy
      // popped after the first yield is dropped here.
      if (opId in visited) continue
      // Leaves are yielded at once, with no second visit.
      if (childrenDone || op.children.isEmpty()) {
        visited.add(opId)
        yield(op)
      } else {
        // The operator goes back under its children, so it is popped again only after every child
        // pushed below has been yielded.
        stack.addLast(op to true)
        op.children.asReversed().forEach { child ->
          if (child.id !in visited) {
            stack.addLast(child to false)
          }
        }
      }
    }
  }

  /**
   * Breadth-first traversal of all operators in the plan DAG.
   * Each operator is visited exactly once, even if shared across inputs.
   *
   * @return Sequence of operators in breadth-first order
   */
  fun operatorsBreadthFirst(): Sequence<Operator> = sequence {
    val visited = mutableSetOf<OperatorId>()
    val queue = ArrayDeque<Operator>()
    roots.forEach { queue.addLast(it) }
    while (queue.isNotEmpty()) {
      val op = queue.removeFirst()
      if (visited.add(op.id)) {
        yield(op)
        op.children.forEach { queue.addLast(it) }
      }
    }
  }

  /**
   * All transitive consumers of the operator [id], in breadth-first order.
   * The operator itself is not yielded.
   */
  fun operatorsById(id: OperatorId): Sequence<Operator> = sequence {
    val visited = mutableSetOf<OperatorId>()
    val queue = ArrayDeque<OperatorId>()
    queue.addLast(id)
    // Seeding visited with the start id keeps the operator itself out of the results. An id not in
    // the plan has no parents, so the sequence is empty.
    visited += id
    while (queue.isNotEmpty()) {
      val currentId = queue.removeFirst()
      (parentsById[currentId] ?: emptyList()).forEach { parent ->
        if (visited.add(parent.id)) {
          yield(parent)
          queue.addLast(parent.id)
        }
      }
    }
  }

  /** Direct parents (consumers) of [operatorId], or empty list. */
  fun parentsOf(operatorId: OperatorId): List<Operator> = parentsById[operatorId] ?: emptyList()

  /** Leaf operators (scans, sources) — those with no inputs. */
  fun leaves(): Sequence<Operator> = operatorsDepthFirst().filter { it.children.isEmpty() }

  /** Finds an operator by its ID, or null if not found in the plan. */
  fun findOperator(id: OperatorId): Operator? = operatorsById[id]

  /** Whether the plan contains an operator with the given ID. */
  fun containsOperator(id: OperatorId): Boolean = operatorsById.containsKey(id)

  /**
   * Replaces an operator in the plan by its ID,
   * returning a new plan with the update applied.
   *
   * @param id The ID of the operator to replace
   * @param newOp The replacement operator (**must** have the same ID)
   * @return New QueryPlan with the operator replaced
   * @throws IllegalArgumentException if the operator is not found or ID mismatch
   */
  fun replaceOperator(id: OperatorId, newOp: Operator): QueryPlan {
    require(operatorsById.containsKey(id)) { "Operator $id not found in plan" }
    require(newOp.id == id) {
      "Replacement operator must have the same ID ($id)"
    }

    // Rebuilds only the operators on a path to the replaced one
    fun replaceInTree(targetId: OperatorId, replacement: Operator, op: Operator): Operator {
      // The target's own inputs are not visited. Every occurrence of the id is replaced, including
      // shared ones.
      if (op.id == targetId) return replacement
      var changed = false
      // This walk is not memoized, so a shared subtree is walked once per path that reaches it.
      val newInputs = op.children.map { child ->
        val updated = replaceInTree(targetId, replacement, child)
        // Identity, not equality, decides whether a parent is rebuilt, so untouched subtrees keep
        // the same instances.
        if (updated !== child) changed = true
        updated
      }
      return if (changed) op.withChildren(newInputs) else op
    }

    val newRoots = roots.map { replaceInTree(id, newOp, it) }
    // The copy starts with empty lazy indexes, which rebuild from the new roots on first use.
    return copy(roots = newRoots)
  }

  /**
   * Applies a bottom-up transformation to all operators in the plan.
   *
   * The transform function is applied to each operator. The inputs of each
   * operator are transformed first (children before parent), then the parent
   * is transformed with its new inputs.
   *
   * Transformations are memoized by OperatorId to handle DAGs correctly —
   * shared operators are transformed once and reused.
   *
   * @param fn Transform function applied to each operator (with transformed inputs)
   * @return New QueryPlan with all operators transformed
   */
  fun transform(fn: (Operator) -> Operator): QueryPlan {
    val transformed = mutableMapOf<OperatorId, Operator>()

    fun transformOperator(op: Operator): Operator {
      val opId = op.id
      // Memoizing by id means every parent of a shared operator gets the same transformed
      // instance, and fn runs once per id.
      transformed[opId]?.let { return it }

      // Transform children first, tracking whether any input was replaced
      var changed = false
      val newInputs = op.children.map { child ->
        val newChild = transformOperator(child)
        if (newChild !== child) changed = true
        newChild
      }
      // If no input changed, fn receives the original instance.
      val updatedOp = if (changed) op.withChildren(newInputs) else op

      // Apply the transform function with updated inputs
      val result = fn(updatedOp)
      transformed[opId] = result
      return result
    }

    val newRoots = roots.map { transformOperator(it) }
    return copy(roots = newRoots)
  }

  /**
   * Renders the plan as a tree string with indentation showing hierarchy.
   * A shared operator's subtree is expanded only at its first occurrence.
   *
   * Example output:
   * ```
   * UnionOp: out=UnionOut
   * ├── BroadcastJoin: left=LeftTable right=RightTable → out=JoinOut
   * │   ├── Scan: out=LeftTable
   * │   └── Scan: out=RightTable
   * └── Scan: out=RightTable
   * ```
   *
   * @return Multi-line tree string representation
   */
  fun toTreeString(): String {
    val sb = StringBuilder()
    val visited = mutableSetOf<OperatorId>()

    fun describe(op: Operator): String {
      val type = op::class.simpleName ?: "unknown"
      val fields = when (op) {
        is BinaryOperator -> "left=${op.left} right=${op.right} → out=${op.outputSchema}"
        is UnaryOperator  -> "in=${op.input} → out=${op.outputSchema}"
        else              -> "out=${op.outputSchema}"
      }
      return "$type: $fields"
    }

    fun appendTree(op: Operator, prefix: String, connector: String) {
      sb.append(prefix).append(connector).append(describe(op)).append('\n')
      // A repeated operator still gets its own line, but its inputs are listed only at the first
      // occurrence.
      if (visited.add(op.id).not())
        return
      val newPrefix = when (connector) {
        "├── " -> "$prefix│   "
        "└── " -> "$prefix    "
        else   -> prefix
      }
      val children = op.children
      children.forEachIndexed { i, child ->
        appendTree(child, newPrefix, if (i == children.lastIndex) "└── " else "├── ")
      }
    }

    // Roots use an empty prefix and connector, so their children start at column zero.
    roots.forEach { root -> appendTree(root, "", "") }
    // This trims the newline left after the last line.
    return sb.toString().trimEnd()
  }

  override fun toString(): String = "QueryPlan(id=$id, roots=$roots)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QueryPlan) return false
    // Only id and roots take part. The lazy indexes are derived from roots and are left out.
    return id == other.id && roots == other.roots
  }

  /**
   * This uses the same fields as equals, so equal plans hash alike.
   */
  override fun hashCode(): Int = 31 * id.hashCode() + roots.hashCode()
}
