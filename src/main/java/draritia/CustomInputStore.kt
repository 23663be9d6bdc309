/*
 * Holds the custom-payload message draft as observable state, replaced by setCustomPayload and
 * reset by clear.
 */
package draritia

import app.chat.input.MessageContent
import app.composer.MessageContent.CustomPayload
import kotlinx.coroutines.flow.StateFlow

interface CustomInputStore {
    val state: StateFlow<MessageContent>

    fun setCustomPayload(customPayload: CustomPayload)

    fun clear()
}
