/*
 * Checks that readProperty returns a Node's JSON property values as text and yields null on bad
 * input, and that MetricKeyJson round-trips metric keys with and without their third part.
 */
package heu.model

import app.ids.UuidUtils
import java.util.UUID
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.json.JSONArray
import quatenor.fanout.QuatenorMetricKey

class NodePropertyTest {

    private fun node(properties: String?) = Node(UuidUtils(UUID.randomUUID()), "n", null, "hivemq.node.tag", properties)

    @Test
    fun `node properties are read as text, selectors as their JSON array`() {
        val tag = node("""{"subtype":"pulse.tag.asset","maxAmount":5,"selector":["payload",2,"value"]}""")
        assertEquals("pulse.tag.asset", readProperty(tag, Node.PropertyKeys.SUBTYPE))
        // Numeric values come back as text, so 5 reads as "5".
        assertEquals("5", readProperty(tag, Node.PropertyKeys.MAX_AMOUNT))
        // The selector array comes back as its JSON text, which JSONArray parses back into its
        // mixed string and number items.
        assertEquals(listOf("payload", 2, "value"), JSONArray(readProperty(tag, Node.PropertyKeys.SELECTOR)).toList())
        // A missing key, unparsable JSON and an empty string each give null rather than an
        // exception.
        assertNull(readProperty(tag, "groupId"))
        assertNull(readProperty(node("{broken"), Node.PropertyKeys.SUBTYPE))
        assertNull(readProperty(node(""), Node.PropertyKeys.SUBTYPE))
    }

    @Test
    fun `metric owner keys round trip through their JSON form`() {
        val device = QuatenorMetricKey("g", "edge", "dev", "temp")
        // A key whose third part is null must also survive the round trip.
        val node = QuatenorMetricKey("g", "edge", null, "rpm")
        assertEquals(device, MetricKeyJson.fromJson(MetricKeyJson.toJson(device)))
        assertEquals(node, MetricKeyJson.fromJson(MetricKeyJson.toJson(node)))
        // JSON lacking the other key fields decodes to null.
        assertNull(MetricKeyJson.fromJson("""{"groupId":"g"}"""))
    }
}
