/*
 * Checks both model stores and ModelCodec against one InformationModel holding two nodes, a parent
 * relation between them and an ignored deviation. ModelFileStore writes through a
 * PersistenceContext, so a new instance on the same folder sees an earlier save. Both stores treat
 * save(null) as leaving the stored model in place. save returns a future, which is joined before
 * anything is loaded.
 */
package app.serial

import app.ids.UuidUtils
import app.ids.UuidValueThree
import app.persistence.rocksdb.PersistenceContext
import heu.model.Deviation
import heu.model.IgnoredDeviation
import heu.model.InformationModel
import heu.model.Node
import heu.model.Relation
import java.io.File
import java.time.Instant
import java.util.UUID
import org.json.JSONException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ModelStoreTest {

    private val at = Instant.ofEpochSecond(1_700_000_000)
    private val tag = UuidUtils(UUID.randomUUID())
    private val folder = UuidUtils(UUID.randomUUID())
    /**
     * Optional fields are set on one node and left unset on the other, along with active = false,
     * so equality after a round trip covers both states of each.
     */
    private val model = InformationModel(
        UUID.randomUUID(), "plant", null, 7,
        listOf(
            Node(folder, "line", null, "hivemq.node.folder", null, createdAt = at, modifiedAt = at, active = false),
            Node(tag, "temp", "a tag", "hivemq.node.tag", """{"selector":["value",0]}""", topicLevel = "t",
                createdAt = at, modifiedAt = at),
        ),
        listOf(Relation(UuidValueThree(UUID.randomUUID()), "hivemq.relation.parent", folder, tag, null, createdAt = at, modifiedAt = at)),
        listOf(IgnoredDeviation(UUID.randomUUID(), tag.value, """["value"]""", Deviation.DeviationType.MISSING_FIELD)),
    )

    @Test
    fun `the file store keeps the model for the next run`(@TempDir dir: File) {
        // A fresh folder loads null. Each step uses a new store instance, so only what reached the
        // folder can be loaded.
        assertNull(ModelFileStore(PersistenceContext(dir)).load())
        ModelFileStore(PersistenceContext(dir)).save(model).join()
        ModelFileStore(PersistenceContext(dir)).save(null).join()

        assertEquals(model, ModelFileStore(PersistenceContext(dir)).load())
    }

    @Test
    fun `the memory store keeps the last model and ignores null`() {
        val store = InMemoryModelStore()
        assertNull(store.load())
        store.save(model).join()
        store.save(null).join()
        assertEquals(model, store.load())
    }

    @Test
    fun `malformed model JSON throws`(@TempDir dir: File) {
        val json = String(ModelCodec.serialize(model))
        // Renaming the version key leaves a required key missing, which surfaces as the JSON
        // library's JSONException. An unknown deviation type text throws IllegalArgumentException
        // instead.
        assertThrows(JSONException::class.java) { ModelCodec.deserialize(json.replace("\"version\"", "\"v\"").toByteArray()) }
        assertThrows(IllegalArgumentException::class.java) {
            ModelCodec.deserialize(json.replace("hivemq.deviation.missing_field", "missing").toByteArray())
        }
        val context = PersistenceContext(dir)
        // The file store reads the file named information_model in the context directory. Contents
        // that do not parse make load throw JSONException rather than return null.
        File(context.directory, "information_model").writeText("{not json")
        assertThrows(JSONException::class.java) { ModelFileStore(context).load() }
    }
}
