/*
 * Holds a decoded translation event; as a plain Payload it has no key or ordering.
 */
package app.socket.event

import com.dordavel.channel.desk.android.model.api.TranslatedMessagesEvent

data class TranslatedMessagesPayload(
    val translatedMessagesEvent: TranslatedMessagesEvent
) : Payload
