package heu.store

/**
 * Groups topic creation with per-role access grants and revocations.
 */
interface TopicManager {

    /**
     * Creates a topic with the given name.
     */
    fun createTopic(topicName: String)

    /**
     * Grants access to the given topic to the given role.
     */
    fun grantAccess(topicName: String, role: String)

    /**
     * Revokes access to the given topic from the given role.
     */
    fun revokeAccess(topicName: String, role: String)
}
