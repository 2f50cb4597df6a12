/*
 * Validates lists of fan-out rules and routes metric keys with the most specific matching rule.
 */
package quatenor.fanout

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class QuatenorFanoutConfigTest {
    /**
     * A rule made of a group, node and device selector, plus the delimiters that its metric names
     * split on.
     */
    private fun rule(group: String?, node: String? = null, device: String? = null, vararg delimiters: String) =
        QuatenorFanoutMappingRule(QuatenorFanoutSelector(group, node, device), delimiters.toSet())

    @Test
    fun `rules are validated and the most specific one places a metric`() {
        assertEquals(listOf(FanoutConfigError.NoRules), QuatenorFanoutConfig.validate(emptyList()))
        val skip = QuatenorFanoutSelector(null, "n")
        // A node without a group skips a level; both this error and the empty delimiter are
        // reported, in that order.
        assertEquals(listOf(FanoutConfigError.SelectorSkipsLevel(skip), FanoutConfigError.EmptyDelimiter(skip)),
            QuatenorFanoutConfig.validate(listOf(QuatenorFanoutMappingRule(skip, setOf("")))))
        // The same selector twice counts as a duplicate even when the delimiters differ.
        assertEquals(listOf(FanoutConfigError.DuplicateSelector(QuatenorFanoutSelector("g"))),
            QuatenorFanoutConfig.validate(listOf(rule("g", delimiters = arrayOf(":")), rule("g"))))
        assertEquals(FanoutConfigError.EmptySelectorId::class, QuatenorFanoutConfig.validate(listOf(rule(""))).single()::class)
        assertEquals(FanoutConfigError.ForbiddenCharacter::class, QuatenorFanoutConfig.validate(listOf(rule("a\u0001"))).single()::class)
        // create refuses a list that fails validation, here because of a 256-character id.
        assertThrows(ValidationException::class.java) { QuatenorFanoutConfig.create(listOf(rule("a".repeat(256)))) }

        val config = QuatenorFanoutConfig.create(listOf(rule("g", delimiters = arrayOf(".")), rule("g", "n", delimiters = arrayOf(":"))))
        // The g/n rule wins over the g rule, so a.b:c splits only on the colon.
        assertEquals(Placement.Placed(listOf("g", "n", "a.b", "c")), config.route(QuatenorMetricKey("g", "n", null, "a.b:c")))
        // Node m has no rule, so the group rule splits a.b on the dot.
        assertEquals(Placement.Placed(listOf("g", "m", "a", "b")), config.route(QuatenorMetricKey("g", "m", null, "a.b")))
        assertEquals(Placement.NotCovered, config.route(QuatenorMetricKey("h", "n", null, "a")))
        // Splitting a::b on the colon would leave an empty part, and the key is Unplaceable.
        assertEquals(Placement.Unplaceable::class, config.route(QuatenorMetricKey("g", "n", null, "a::b"))::class)
    }
}
