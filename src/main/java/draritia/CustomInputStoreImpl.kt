/*
 * Keeps a custom-payload draft in a MutableStateFlow seeded from the config's active parameter.
 * setCustomPayload overwrites text, attachments and payload together from the CustomPayload
 * preview fields, and clear swaps in the shared empty state. Observers see each change through the
 * read-only state.
 */
package draritia

import app.chat.input.MessageContent
import app.composer.MobiusConfig
import app.composer.MessageContent.CustomPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CustomInputStoreImpl(
    config: MobiusConfig
) : CustomInputStore {
    private val stateStore = MutableStateFlow(CustomInputState.fromConfig(config))
    override val state: StateFlow<MessageContent> = stateStore

    override fun setCustomPayload(customPayload: CustomPayload) {
        stateStore.update { oldState ->
            oldState.copy(
                text = customPayload.previewContent,
                attachments = customPayload.previewFiles,
                customPayload = customPayload.customPayload
            )
        }
    }

    override fun clear() {
        stateStore.value = CustomInputState.empty()
    }
}
