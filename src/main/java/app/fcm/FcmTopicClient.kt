package app.fcm

interface FcmTopicClient {
    /**
     * Returns the current TopicState for the subscribe flow; the unsubscribe flow has its own
     * state.
     */
    fun subscriptionState(): TopicState
    fun unsubscriptionState(): TopicState
}
