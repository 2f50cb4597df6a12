/*
 * Checks the agent builder's validation messages and ConnectionParser's reading of a connection
 * string given as an unsigned JWT. The builder is expected to name the first required setting that
 * is still missing, so different subsets of settings produce different messages.
 */
package agent.setup

import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.PlainJWT
import heu.config3.ConnectionParser
import heu.error.WrappedException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import pulse.api.Agent
import java.util.UUID

class AgentBuildTest {

    @Test
    fun `building an agent names the first missing setting`() {
        // Each call leaves out a different required setting, and the message is expected to name
        // exactly one of them.
        assertEquals("token must be set", assertThrows<IllegalArgumentException> { Agent.builder().withPrefix("1").build() }.message)
        assertEquals("applicationVersion must be set", assertThrows<IllegalArgumentException> { Agent.builder().withName("t").build() }.message)
        assertEquals("computationService must be set",
            assertThrows<IllegalArgumentException> { Agent.builder().withName("t").withPrefix("1").build() }.message)
    }

    @Test
    fun `the connection string gives host, port and ids, and a missing claim is refused`() {
        // The uri claim has no port, and the test expects the parsed port to be -1.
        val claims = JWTClaimsSet.Builder().subject(UUID.randomUUID().toString()).claim("project", UUID.randomUUID().toString())
            .claim("uri", "http://server.example").claim("type", "EDGE")
        val parsed = ConnectionParser.parse(PlainJWT(claims.build()).serialize())
        assertEquals("server.example", parsed.host)
        assertEquals(-1, parsed.port)

        // Setting type to null leaves the string without a usable type claim, and parsing is
        // expected to fail with a WrappedException.
        assertThrows<WrappedException> { ConnectionParser.parse(PlainJWT(claims.claim("type", null).build()).serialize()) }
    }
}
