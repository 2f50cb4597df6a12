/*
 * Tests DeviationDetector against node trees built from JSON property strings, and the add results
 * of SampleManager. tree makes a field node, root adds a data type and serialization format, and
 * field adds a data type and a selector. detect runs the detector on a payload under topic t and
 * reduces each deviation to its type and selector JSON, so assertions compare sets regardless of
 * order.
 */
package app.deviation

import agent.index.InformationModelManager.NodeTree
import app.datapoint.Datapoint
import app.ids.UuidUtils
import com.codahale.metrics.MetricRegistry
import heu.model.Deviation.DeviationType
import heu.model.Deviation.DeviationType.MISSING_FIELD
import heu.model.Deviation.DeviationType.UNEXPECTED_FIELD
import heu.model.Deviation.DeviationType.UNEXPECTED_FORMAT
import heu.model.Node
import heu.model.Selector
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors

class DeviationRulesTest {
    private fun tree(properties: String, vararg children: NodeTree) =
        NodeTree(Node(UuidUtils(UUID.randomUUID()), "n", null, "hivemq.node.field", properties), children.toList())

    private fun root(type: String, format: String, vararg children: NodeTree) =
        tree("""{"dataTypeId":"hivemq.datatypes.generic.$type","dataSerializationFormatId":"hivemq.serializations.generic.$format"}""", *children)

    private fun field(type: String, selector: String) = tree("""{"dataTypeId":"hivemq.datatypes.generic.$type","selector":$selector}""")

    private fun detect(root: NodeTree, payload: String): Set<Pair<DeviationType, String>> = DeviationDetector()
        .calculateDeviations(Datapoint.builder().withTopic("t").withPayload(payload.toByteArray()).build(), root)
        .map { it.type to LevelJson.toJson(it.fieldSelector) }.toSet()

    @Test
    fun `the detector reports missing, unexpected and wrongly typed fields`() {
        // Three expected fields under a JSON object root: an integer at temp, a decimal at rate
        // and a datetime at at.
        val obj = root("object", "json.object", field("integer", """["temp"]"""), field("decimal", """["rate"]"""), field("datetime", """["at"]"""))
        // With only rate=1 present, temp and at are missing, and an integer where a decimal is
        // declared counts as a format deviation.
        assertEquals(setOf(MISSING_FIELD to """["temp"]""", UNEXPECTED_FORMAT to """["rate"]""", MISSING_FIELD to """["at"]"""),
            detect(obj, """{"rate":1}"""))
        // 1.0 is not accepted as an integer, while 1.5 is a valid decimal and an ISO text
        // timestamp is a valid datetime.
        assertEquals(setOf(UNEXPECTED_FORMAT to """["temp"]"""), detect(obj, """{"temp":1.0,"rate":1.5,"at":"2024-01-01T00:00:00Z"}"""))
        assertEquals(emptySet<Any>(), detect(obj, """{"temp":1,"rate":2.5,"at":1700000000}"""))
        // Both a 10-digit and a 13-digit numeric timestamp are accepted as datetimes.
        assertEquals(emptySet<Any>(), detect(obj, """{"temp":1,"rate":2.5,"at":1700000000000}"""))

        val array = root("object", "json.array", field("integer", "[0]"))
        // Only index 0 is declared, so the second element of [1,2] is reported as unexpected at
        // selector [1].
        assertEquals(setOf(UNEXPECTED_FIELD to "[1]"), detect(array, "[1,2]"))
        // An object payload where an array is declared is a format deviation on the root, whose
        // selector is empty.
        assertEquals(setOf(UNEXPECTED_FORMAT to "[]"), detect(array, """{"a":1}"""))
        val computed = NodeTree(Node(UuidUtils(UUID.randomUUID()), "c", null, "hivemq.node.field",
            """{"dataTypeId":"hivemq.datatypes.generic.integer","selector":[1]}""", computed = true), emptyList())
        // Index 1 is declared only by a node marked computed, so its absence from [1] reports
        // nothing.
        assertEquals(emptySet<Any>(), detect(root("object", "json.array", field("integer", "[0]"), computed), "[1]"))
        // abc as UTF-8 text is not an integer, so the root gets a format deviation.
        assertEquals(setOf(UNEXPECTED_FORMAT to "[]"), detect(root("integer", "utf8"), "abc"))
        // A node with empty properties declares no type, so no deviation is reported.
        assertEquals(emptySet<Any>(), detect(tree("{}"), "abc"))
    }

    @Test
    fun `the sample store ignores, refuses and updates samples`() {
        val executor = Executors.newSingleThreadScheduledExecutor()
        // The filter lambda accepts only selectors with at least one level, which is what makes
        // the empty-selector sample IGNORED below.
        val manager = SampleManager(Duration.ofHours(1), 1000, 200, 1, MetricRegistry(), executor) { _, selector, _ -> selector.levels.isNotEmpty() }
        val node = UuidUtils(UUID.randomUUID())
        val temp = Selector(listOf(Selector.SelectorLevel.ObjectLevel("temp")))
        // Each call adds a sample of the given payload size for the same node under topic t;
        // selector and type default to temp and MISSING_FIELD.
        fun add(payload: Int, selector: Selector = temp, type: DeviationType = MISSING_FIELD) =
            manager.addSample(node, ByteArray(payload), 1, type, selector, "t")
        assertEquals(SampleManager.AddResult.IGNORED, add(1, Selector(emptyList())))
        // A 150-byte payload is refused as too large under this manager's limits, while the 1-byte
        // one below fits.
        assertEquals(SampleManager.AddResult.FAILED_TOO_LARGE, add(150))
        assertEquals(SampleManager.AddResult.SUCCESS_CREATED, add(1))
        // Same node, type and selector as the previous add, so the existing entry is updated
        // rather than a second one created.
        assertEquals(SampleManager.AddResult.SUCCESS_UPDATED, add(2))
        // A different deviation type would need a second entry, and with one entry already stored
        // it is refused with FAILED_TOO_MANY_ENTRIES.
        assertEquals(SampleManager.AddResult.FAILED_TOO_MANY_ENTRIES, add(1, type = UNEXPECTED_FORMAT))
        // One entry remains; the create and the update together give an updateCount of 2.
        assertEquals(1 to 2, manager.size() to manager.listEntries().single().updateCount)
        executor.shutdownNow()
    }
}
