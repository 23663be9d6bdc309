/*
 * Holds in-app push display state as read-only flows. `show` stores the message and data and makes
 * the push visible. `hide` only flips visibility, so the data stays available until
 * `clearPushData` runs after hiding.
 */
package app.eldadex

import io.channel.desk.android.domain.model.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EldaDexViewModel {
    private val mutablePushData = MutableStateFlow<EldaDexData?>(null)
    internal val pushData = mutablePushData.asStateFlow()

    private val mutableVisible = MutableStateFlow(false)
    internal val visible = mutableVisible.asStateFlow()

    private val mutableInteracting = MutableStateFlow(false)
    internal val interacting = mutableInteracting.asStateFlow()

    /**
     * Kept outside the flows; `show` sets it, `hide` clears it and `getMessage` reads it.
     */
    private var message: Message? = null

    fun show(message: Message, data: EldaDexData) {
        this.message = message
        mutablePushData.value = data
        mutableVisible.value = true
    }

    fun hide() {
        mutableVisible.value = false
        message = null
    }

    fun clearPushData() {
        // Skipped while visible, so a late clear cannot blank a push shown again meanwhile.
        if (!mutableVisible.value) {
            mutablePushData.value = null
        }
    }

    fun setInteracting(interacting: Boolean) {
        mutableInteracting.value = interacting
    }

    fun getMessage(): Message? = message
}
