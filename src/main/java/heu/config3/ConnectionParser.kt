package heu.config3

import com.nimbusds.jwt.JWTParser
import heu.error.WrappedException
import app.ids.UuidUtils
import app.ids.UuidValueTwo
import java.net.URI
import java.util.UUID

/**
 * Parser responsible for extracting connection properties from a connection string.  The connection string is a JWT token
 * that contains claims, including the uri, agent id and project id for the agent installation.
 */
object ConnectionParser
{
    /**
     * Elements parsed as part of a data intelligence JWT-based connection string.
     *
     * @param host         the host from the connection string uri.
     * @param port         the port from the connection string uri.
     * @param projectId    the project id from the "project" claim.
     * @param agentId      the agent id from the token subject.
     * @param agentType    the name of agent type
     */
    data class ConnectionProperties(
        val host: String,
        val port: Int,
        val projectId: UuidValueTwo,
        val agentId: UuidUtils,
        val agentType: String,
    )
    {
        /**
         * Gives Java callers an agentType() method next to the generated getAgentType().
         */
        @JvmName("agentType")
        fun getAgentTypeString(): String {
            return agentType
        }
    }

    /**
     * Parse the JWT token found in the connection string, whose claims represent elements of the connection string of interest
     * to the agent.
     */
    @JvmStatic
    fun parse(connectionString: String): ConnectionProperties
    {
        // Any failure here is rethrown as one WrappedException, with the original as its cause.
        // This covers an unparsable token, a missing claim, a malformed UUID or a URI without a
        // host.
        try
        {
            val jwt = JWTParser.parse(connectionString);

            val claimsSet = jwt.jwtClaimsSet
            // A missing "project" claim gives null, and UUID.fromString then throws.
            val projectUuid: UuidValueTwo = UuidValueTwo(
                UUID.fromString(claimsSet.getStringClaim("project"))
            );
            val strURI: String? = claimsSet.getStringClaim("uri");
            val strType: String? = claimsSet.getStringClaim("type");
            // URI.create throws on a null or malformed "uri" claim.
            val uri = URI.create(strURI);
            val agentUuid: UuidUtils = UuidUtils(
                UUID.fromString(claimsSet.subject)
            );
            // Kotlin checks this platform value for null, so a URI without a host fails here.
            val host: String = uri.host;
            // URI.port is -1 when the uri names no port; that value is passed through unchanged.
            val port: Int = uri.port;
            // A missing "type" claim throws here rather than yielding an empty type.
            val agentType: String = strType!!;

            return ConnectionProperties(host, port, projectUuid, agentUuid, agentType);
        }
        catch (e: Exception)
        {
            throw WrappedException("Invalid Data Intelligence connection string", e);
        }
    }
}
