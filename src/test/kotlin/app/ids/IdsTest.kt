/*
 * Checks the identifier wrappers: accepted values keep their text exactly, wrappers of equal UUIDs
 * act as one map key, relation key names are fixed strings, and values that are unknown or blank
 * throw UserIdException.
 */
package app.ids

import heu.model.RelationKeys
import java.util.UUID
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class IdsTest {

    @Test
    fun `known ids are kept and print as given`() {
        val uuid = UUID.randomUUID()
        assertEquals(uuid.toString(), UuidUtils(uuid).toString())
        // The second entry replaces the first, so a wrapper built from a parsed copy of the UUID
        // is equal to the original and hashes the same.
        assertEquals(mapOf(UuidUtils(uuid) to 2), mapOf(UuidUtils(uuid) to 1, UuidUtils(UUID.fromString(uuid.toString())) to 2))
        assertEquals("hivemq.node.tag", NodeTypeStrings("hivemq.node.tag").toString())
        assertEquals("hivemq.datatypes.generic.decimal", DataTypeStrings("hivemq.datatypes.generic.decimal").value)
        assertEquals("hivemq.serializations.generic.utf8", SerializationFormatId("hivemq.serializations.generic.utf8").value)
        // Surrounding spaces are kept, not trimmed, as long as the value is not blank.
        assertEquals(" org ", OrganizationId(" org ").toString())
        assertEquals("hivemq.relation.parent", RelationKeys.RelationKeyNames.parentKey)
        assertEquals("hivemq.relation.quatenor-managed", RelationKeys.RelationKeyNames.quatenorManagedKey)
    }

    @Test
    fun `unknown or blank ids are rejected`() {
        // Each lambda must throw on its own: wrong case, a value outside the known set, an empty
        // string, a space only or a tab only.
        listOf(
            { RelationTypeId("hivemq.relation.Parent") },
            { NodeTypeStrings("") },
            { DataTypeStrings("hivemq.datatypes.generic.float") },
            { SerializationFormatId("hivemq.serializations.generic.json") },
            { TypeStrings(" ") },
            { UserId("") },
            { OrganizationId("\t") },
        ).forEach { assertThrows(UserIdException::class.java) { it() } }
    }
}
