/*
 * Maps deployment acknowledgements between the domain DeploymentAck and DeploymentAckProto, in
 * both directions. Query and sub-query plan IDs are wrapped and unwrapped through the
 * ProtoConverters UUID helpers. Status goes through the paired enum mappers, which the message
 * mappers call.
 */
package heu.mapping

import heu.codec.ProtoConverters.protoToUuid
import heu.codec.ProtoConverters.uuidToProto
import heu.deployment.DeployStatus
import heu.deployment.DeploymentAck
import heu.plan.QueryId
import heu.plan.SubQueryPlanId
import app.graph.DeploymentAckProto

object DeploymentMapper {
    // === DeploymentAck ===
    fun toProtoDeployment(ack: DeploymentAck): DeploymentAckProto {
        // The message is passed straight to the builder, and the protobuf Java builder throws
        // NullPointerException on a null string, so the ack's message must be non-null.
        val proto =
            DeploymentAckProto
                .newBuilder()
                .setParentQueryId(uuidToProto(ack.parentQueryId.value))
                .setSubQueryPlanId(uuidToProto(ack.subQueryPlanId.value))
                .setStatus(toProtoStatus(ack.status))
                .setMessage(ack.message)
                .build()

        return proto
    }

    fun fromProtoDeployment(proto: DeploymentAckProto): DeploymentAck {
        val queryId = QueryId(protoToUuid(proto.parentQueryId))
        val subQueryPlanId = SubQueryPlanId(protoToUuid(proto.subQueryPlanId))
        val status = fromProtoStatus(proto.status)

        return DeploymentAck(queryId, subQueryPlanId, status, proto.message)
    }

    /**
     * This maps the seven domain statuses one to one. The when has no else branch, so adding a
     * DeployStatus value fails compilation until it is mapped here and in fromProtoStatus.
     */
    fun toProtoStatus(status: DeployStatus): DeploymentAckProto.Status =
        when (status) {
            DeployStatus.RECEIVED -> DeploymentAckProto.Status.RECEIVED
            DeployStatus.ALREADY_PRESENT -> DeploymentAckProto.Status.ALREADY_PRESENT
            DeployStatus.STARTING -> DeploymentAckProto.Status.STARTING
            DeployStatus.RUNNING -> DeploymentAckProto.Status.RUNNING
            DeployStatus.STOPPING -> DeploymentAckProto.Status.STOPPING
            DeployStatus.STOPPED -> DeploymentAckProto.Status.STOPPED
            DeployStatus.FAILED -> DeploymentAckProto.Status.FAILED
        }

    /**
     * This is the reverse of toProtoStatus for the same seven values. The two proto values with no
     * domain counterpart throw IllegalStateException through error().
     */
    fun fromProtoStatus(status: DeploymentAckProto.Status): DeployStatus =
        when (status) {
            DeploymentAckProto.Status.RECEIVED -> DeployStatus.RECEIVED
            DeploymentAckProto.Status.ALREADY_PRESENT -> DeployStatus.ALREADY_PRESENT
            DeploymentAckProto.Status.STARTING -> DeployStatus.STARTING
            DeploymentAckProto.Status.RUNNING -> DeployStatus.RUNNING
            DeploymentAckProto.Status.STOPPING -> DeployStatus.STOPPING
            DeploymentAckProto.Status.STOPPED -> DeployStatus.STOPPED
            DeploymentAckProto.Status.FAILED -> DeployStatus.FAILED
            // The protobuf Java runtime returns UNRECOGNIZED for an enum number this enum does not
            // define. That value and STATUS_UNSPECIFIED are both rejected, so fromProtoDeployment
            // fails instead of building an ack with a made-up status.
            DeploymentAckProto.Status.UNRECOGNIZED,
            DeploymentAckProto.Status.STATUS_UNSPECIFIED,
            -> error("DeploymentAckProto.status is unspecified or unrecognised")
        }
}
