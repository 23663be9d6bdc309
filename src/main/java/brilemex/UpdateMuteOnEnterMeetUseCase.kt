/*
 * Stores whether the mic starts muted when the manager joins a meet.
 * Kept by the preference store, where a ring and a meet read it when they start.
 */
package brilemex

import app.device2.PreferenceStore

class UpdateMuteOnEnterMeetUseCase(
    private val store: PreferenceStore,
) {
    operator fun invoke(enabled: Boolean) {
        store.setShowTypingIndicator(enabled)
    }
}
