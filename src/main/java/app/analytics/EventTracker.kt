/*
 * Sends the chat screens' analytics events to Firebase Analytics, one named event each with the
 * values the event carries as parameters.
 */
package app.analytics

import app.util2.Analytics

class EventTracker {
    fun track(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.AddReaction -> Analytics.logScreenEvent(
                "add_reaction",
                mapOf("chat_kind" to event.chatKind.name, "message_id" to event.messageId, "emoji" to event.emoji)
            )
            is AnalyticsEvent.Leave -> Analytics.logScreenEvent("leave", mapOf("screen" to event.screen.name))
        }
    }
}
