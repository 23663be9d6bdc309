/*
 * The events the chat screens hand to the event tracker, each with the values it reports.
 */
package app.analytics

sealed interface AnalyticsEvent {
    /** A reaction the manager added to a message, once the server has it. */
    data class AddReaction(val chatKind: ChatKind, val messageId: String, val emoji: String) : AnalyticsEvent

    /** Leaving a screen. */
    data class Leave(val screen: Screen) : AnalyticsEvent
}
