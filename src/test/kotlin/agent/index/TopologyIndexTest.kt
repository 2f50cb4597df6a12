/*
 * Tests InformationModelManager, which indexes an installed model to classify published
 * datapoints, together with ModelDeltaApplier and AgentAssetView. Each test builds a Plant,
 * installs its model with updateModel and waits on the returned future, then checks
 * classification, active tags, the computations built from processing nodes, or the asset view.
 * Listeners added before an update run as part of that update, and their futures decide whether
 * the update and the init future complete normally. Version rules are checked too: a lower version
 * of the same model is refused, while a model with another identifier replaces the current one.
 */
package agent.index

import agent.index.Plant.Companion.DECIMAL
import agent.index.Plant.Companion.SUM
import agent.index.Plant.Companion.dp
import agent.index.Plant.Companion.expression
import agent.index.Plant.Companion.node
import agent.index.Plant.Companion.parent
import agent.index.Plant.Companion.rel
import agent.index.Plant.Companion.tag
import app.chunk.IgnoredDeviationDelta
import app.chunk.ModelDelta
import app.chunk.NodeActivationDelta
import app.chunk.NodeDelta
import app.chunk.RelationDelta
import app.computation.Computation
import heu.model.Deviation
import heu.model.IgnoredDeviation
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TopologyIndexTest {

    /**
     * An already completed future, returned by listeners that have nothing to wait for.
     */
    private val done: CompletableFuture<Void?> = CompletableFuture.completedFuture(null)

    @Test
    fun `an installed model classifies publishes, and listeners see the new model`() {
        val p = Plant()
        // A field with a selector under tag a; the governed status of plant/a is expected to list
        // it as the tag's only child.
        val field = p.add(node("hivemq.node.field", props = """{"selector":["v"],$DECIMAL}"""), under = p.a)
        p.add(tag("off", active = false))
        // Named plant/ign and given no parent relation; publishes on that topic are expected to be
        // explicitly ignored.
        p.nodes += node("hivemq.node.ignored", name = "plant/ign")
        val index = InformationModelManager()
        // Before any model is installed, a publish is classified as Ignored.
        assertInstanceOf(GovernanceStatus.Ignored::class.java, index.classify(dp("plant/a")))

        val seen = mutableListOf<Set<String>>()
        // The listener reads activeTags when it is called, so the recorded set is the index state
        // that listeners see during the update.
        index.addListener { seen += index.activeTags; done }
        index.updateModel(p.model()).get()

        // The inactive tag off, the field and the ignored node are all absent, which leaves only
        // the three active tags.
        assertEquals(listOf(setOf("plant/a", "plant/b", "plant/out")), seen)
        assertTrue(index.getInitFuture().isDone)
        val governed = index.classify(dp("plant/a")) as GovernanceStatus.Governed
        assertEquals(p.a, governed.node)
        assertEquals(listOf(field), governed.tagWithFields.children.map { it.node })
        assertInstanceOf(GovernanceStatus.ExplicitlyIgnored::class.java, index.classify(dp("plant/ign")))
        assertInstanceOf(GovernanceStatus.Inactive::class.java, index.classify(dp("plant/off")))
        assertInstanceOf(GovernanceStatus.Ungoverned::class.java, index.classify(dp("plant/x")))
    }

    @Test
    fun `a tag without its own level is not indexed, and a parent cycle does not stop the build`() {
        val p = Plant()
        // A tag without a topic level, then folders x and y that are each other's parent, with tag
        // c under y.
        p.add(node("hivemq.node.tag"))
        val x = node("hivemq.node.folder", "x")
        val y = node("hivemq.node.folder", "y")
        p.nodes += listOf(x, y)
        p.relations += listOf(parent(x, y), parent(y, x))
        p.add(tag("c"), under = y)
        val index = InformationModelManager()

        // The preemptive timeout turns an endless walk around the x/y cycle into a failure instead
        // of a hung test.
        assertTimeoutPreemptively(Duration.ofSeconds(10)) { index.updateModel(p.model()).get() }

        // Kotlin string templates render a null level as the text null, so this catches a topic
        // built from a tag without its own level.
        assertFalse(index.activeTags.any { it.endsWith("null") }, index.activeTags.toString())
        // The rest of the model is still indexed in spite of the cycle.
        assertInstanceOf(GovernanceStatus.Governed::class.java, index.classify(dp("plant/a")))
    }

    @Test
    fun `a stale version is refused, another model replaces, a delta needs its base, a failing listener fails the start`() {
        val p = Plant()
        val index = InformationModelManager()
        var calls = 0
        // Counts listener calls so that the test can show a refused update does not notify
        // listeners.
        index.addListener { calls++; done }
        index.updateModel(p.model(5)).get()

        // Version 3 after version 5 of the same identifier is refused with an AgentIndexException,
        // and calls stays at 1.
        val stale = assertThrows(ExecutionException::class.java) { index.updateModel(p.model(3)).get() }
        assertInstanceOf(AgentIndexException::class.java, stale.cause)
        assertEquals(1, calls)
        // A model with a new identifier is accepted even though its version 1 is lower than the
        // current 5.
        val other = p.model(1).copy(identifier = UUID.randomUUID())
        index.updateModel(other).get()
        assertEquals(other, index.graph)

        // updateModelIfCurrent takes the expected current model first; p.model(5) is no longer
        // current, so the update fails with a GovernanceException and the graph stays unchanged.
        val moved = assertThrows(ExecutionException::class.java) { index.updateModelIfCurrent(p.model(5), p.model(6)).get() }
        assertInstanceOf(GovernanceException::class.java, moved.cause)
        assertEquals(other, index.graph)
        // Against the model that really is current, the conditional update goes through, to
        // version 2.
        index.updateModelIfCurrent(other, other.copy(version = 2)).get()
        assertEquals(2L, index.graph!!.version)

        val failing = InformationModelManager()
        // A listener that returns a failed future makes the update's future fail, and the init
        // future completes exceptionally instead of staying pending.
        failing.addListener { CompletableFuture.failedFuture(IllegalStateException("listener")) }
        assertThrows(ExecutionException::class.java) { failing.updateModel(p.model()).get() }
        assertTrue(failing.getInitFuture().isCompletedExceptionally)
    }

    @Test
    fun `a delta adds, replaces and deletes nodes, relations and ignored deviations, then applies activations`() {
        val p = Plant()
        // An ignored deviation on tag a that the delta deletes.
        val ignored = IgnoredDeviation(UUID.randomUUID(), p.a.id.value, "[]", Deviation.DeviationType.MISSING_FIELD)
        val base = p.model().copy(ignoredDeviations = listOf(ignored))
        val c = tag("c")
        val renamed = p.b.copy(name = "B")
        val link = parent(p.plant, c)
        // A version 7 delta adds c, renames b and deletes out, adds a parent link for c and
        // deletes relations[2] (plant to out), deletes the ignored deviation, and deactivates a
        // and c; deactivating c only works if activations apply after the node changes of the same
        // delta.
        val delta = ModelDelta(
            7,
            listOf(NodeDelta(c.id, c), NodeDelta(p.b.id, renamed), NodeDelta(p.out.id, null)),
            listOf(RelationDelta(link.id, link), RelationDelta(p.relations[2].id, null)),
            listOf(IgnoredDeviationDelta(ignored.identifier, null)),
            listOf(NodeActivationDelta(p.a.id, false), NodeActivationDelta(c.id, false)),
        )

        val next = ModelDeltaApplier.applyDelta(base, delta)

        assertEquals(7L, next.version)
        // Node order is kept: a replaced node stays in place, a deleted one is removed and a new
        // one is appended; a and the new c both come back inactive.
        assertEquals(listOf(p.agent, p.plant, p.a.copy(active = false), renamed, c.copy(active = false)), next.nodes)
        // Relations follow the same rule: the deleted link is removed and the new one appended at
        // the end.
        assertEquals(p.relations - p.relations[2] + link, next.relations)
        assertEquals(emptyList<IgnoredDeviation>(), next.ignoredDeviations)
        // A NodeDelta keyed by a's id but holding c is refused, because the key and the node's own
        // id differ.
        val changedId = ModelDelta(8, listOf(NodeDelta(p.a.id, c)), emptyList(), emptyList())
        assertThrows(IllegalArgumentException::class.java) { ModelDeltaApplier.applyDelta(base, changedId) }
    }

    @Test
    fun `computations are filed under each input tag in parameter order, links under their source`() {
        val p = Plant()
        // With orders 1 to 0, b is parameter 0 and a is parameter 1, so the inputs are expected as
        // plant/b, then plant/a.
        val sum = p.computation(SUM, orders = 1 to 0)
        val d = p.add(tag("d"))
        // A link relation from d to a is expected to become an identity computation keyed by d's
        // id, reading plant/a and writing plant/d.
        p.relations += rel("hivemq.relation.link", d, p.a)
        val index = InformationModelManager()
        index.updateModel(p.model()).get()

        // b feeds only the sum, so single() finds it; a feeds both the sum and the link.
        val computation = index.getComputationsOf(p.b.id.value).single() as Computation
        assertEquals(sum.id.toString(), computation.identifier)
        assertEquals(listOf("plant/b", "plant/a"), computation.inputs.map { it.topic })
        assertEquals("plant/out", computation.output.topic)
        // Removing the sum from a's computations leaves only the link.
        val link = (index.getComputationsOf(p.a.id.value) - computation).single() as Computation
        assertEquals(d.id.toString(), link.identifier)
        assertEquals("hivemq.computation.basic.identity", link.computationType)
        assertEquals(listOf("plant/a"), link.inputs.map { it.topic })
        assertEquals("plant/d", link.output.topic)
    }

    @Test
    fun `a faulty computation is dropped alone, one with an inactive output is skipped`() {
        val p = Plant()
        // Two broken cases: a sum whose two inputs share order 0, and an expression with a
        // dangling operator; both are expected to be dropped without affecting the others.
        p.computation(SUM, orders = 0 to 0)
        p.computation(expression("a +"))
        val good = p.computation(expression("a + b"))
        val absolute = """{"processingType":"processing.type.computation","computationType":"hivemq.computation.basic.abs"}"""
        // c and d both take the absolute value of a; c writes to an inactive tag and d to an
        // active one, and only d is expected to be indexed.
        val c = node("hivemq.node.computation", props = absolute)
        val d = node("hivemq.node.computation", props = absolute)
        p.nodes += listOf(c, d)
        p.relations += listOf(rel("hivemq.relation.input", p.a, c, "{}"), rel("hivemq.relation.output", c, p.add(tag("off", active = false))))
        p.relations += listOf(rel("hivemq.relation.input", p.a, d, "{}"), rel("hivemq.relation.output", d, p.add(tag("on"))))
        val index = InformationModelManager()
        index.updateModel(p.model()).get()

        // Of the five processing nodes, only the valid expression and d remain.
        assertEquals(setOf(good.id.toString(), d.id.toString()), index.computations.map { it.identifier }.toSet())
    }

    @Test
    fun `the scheduler view lists this agent's assets with their fields`() {
        val p = Plant()
        // The asset subtype marks the tags that the scheduler view lists.
        val asset = """{"subtype":"pulse.tag.asset",$DECIMAL}"""
        val pump = p.add(tag("pump", asset))
        val field = p.add(node("hivemq.node.field", props = """{"selector":["v"],$DECIMAL}"""), under = pump)
        // Folder yard originates at a second agent, so its crane asset must not appear in this
        // agent's view.
        val otherAgent = node("hivemq.node.agent")
        val yard = node("hivemq.node.folder", "yard")
        p.nodes += listOf(otherAgent, yard)
        p.add(tag("crane", asset), under = yard)
        p.relations += rel("hivemq.relation.originates", yard, otherAgent)
        // The manager is built with this agent's id; the two isTagActive checks below expect
        // yard/crane active and plant/pump not.
        val index = InformationModelManager(p.agent.id.value)
        val view = AgentAssetView(index, p.agent.id)
        // The view is not ready until the manager has installed a model.
        assertFalse(view.isReady)

        index.updateModel(p.model()).get()

        assertTrue(view.isReady)
        assertEquals(listOf(pump), view.nodes)
        assertEquals(listOf(field), view.findNode(pump.id.value)!!.children.map { it.node })
        assertEquals("plant/pump", view.getNodeName(pump.id.value))
        assertTrue(index.isTagActive("yard/crane"))
        assertFalse(index.isTagActive("plant/pump"))
    }
}
