package quatenor.fanout

/**
 * A collection of [FanoutMappingRule]s which can be applied to a [MetricKey].
 *
 * Instances should be obtained from [Factory], which validates the rules
 * and throws a [ValidationException] for invalid rule sets.
 *
 * Details:
 *
 * - **Matching:** of the rules whose selector matches a given [MetricKey],
 *   the most specific one applies.
 *
 * - **Placements:** a [MetricKey] is either placed at a topic, not covered by
 *   any rule, or marked not placeable because its segmented topic is invalid,
 *   with details given in a [Placement].
 */
class QuatenorFanoutConfig private constructor(val rules: List<QuatenorFanoutMappingRule>) {
    /**
     * An uncovered key never reaches segmentation. A covered key is placed only if its segmented
     * levels pass every topic check.
     */
    fun route(k: QuatenorMetricKey): Placement {
        val rule = match(k) ?: return Placement.NotCovered

        val candidate = rule.createSplitter().segment(k)

        val violation = TopicValidator.findTopicError(candidate)
        return if (violation != null) Placement.Unplaceable(violation) else Placement.Placed(candidate)
    }

    /**
     * Specificity is the number of non-null selector ids. maxByOrNull keeps the first of equal
     * maxima, so ties go to the earlier rule. With no match it returns null.
     */
    fun match(k: QuatenorMetricKey): QuatenorFanoutMappingRule? = rules
        .filter { it.selector.matches(k) }
        .maxByOrNull { it.selector.countNonNull }

    // Rules are compared as sets, ignoring their order and duplicates.
    override fun equals(other: Any?): Boolean =
        this === other || other is QuatenorFanoutConfig && rules.toSet() == other.rules.toSet()

    /**
     * This uses the same set view as equals, so equal configs hash alike.
     */
    override fun hashCode(): Int = rules.toSet().hashCode()

    override fun toString(): String = "QuatenorFanoutConfig(rules=$rules)"

    companion object Factory {
        /**
         * The maximum length in characters of a group, edge node or device id
         * in a selector.
         */
        const val MAX_LEVEL_LENGTH = 255

        /**
         * An empty list yields only NoRules. Otherwise every error is collected, and one rule can
         * add several.
         */
        fun validate(rules: List<QuatenorFanoutMappingRule>): List<FanoutConfigError> {
            if (rules.isEmpty()) return listOf(FanoutConfigError.NoRules)
            return buildList {
                // selectors must not conflict
                rules.groupBy { it.selector }.forEach { (s, r) ->
                    if (r.size > 1) add(FanoutConfigError.DuplicateSelector(s))
                }
                rules.forEach { r ->
                    val s = r.selector
                    val ids = listOfNotNull(s.groupId, s.edgeNodeId, s.deviceId)

                    // the ids must be contiguous
                    val contiguous = (s.edgeNodeId == null || s.groupId != null) &&
                        (s.deviceId == null || s.edgeNodeId != null)
                    if (!contiguous) add(FanoutConfigError.SelectorSkipsLevel(s))

                    // all selectors' values cannot be empty
                    if (ids.any { it.isEmpty() }) add(FanoutConfigError.EmptySelectorId(s))

                    // all selectors' values cannot be too long
                    if (ids.any { it.length > MAX_LEVEL_LENGTH }) add(FanoutConfigError.SelectorIdTooLong(s))

                    // all delimiters' values cannot be empty
                    if (r.delimiters.any { it.isEmpty() }) add(FanoutConfigError.EmptyDelimiter(s))

                    // ids and delimiters cannot contain forbidden characters
                    val forbidden = (ids + r.delimiters).firstNotNullOfOrNull { TopicValidator.findForbiddenChar(it) }
                    if (forbidden != null) add(FanoutConfigError.ForbiddenCharacter(s, forbidden))
                }
            }
        }

        fun create(rules: List<QuatenorFanoutMappingRule>): QuatenorFanoutConfig {
            val errors = validate(rules)
            if (errors.isNotEmpty()) throw ValidationException(errors)
            // The list is copied, so later changes to the caller's list leave this config
            // unchanged.
            return QuatenorFanoutConfig(rules.toList())
        }
    }
}
