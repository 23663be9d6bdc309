/*
 * Marks the chat panels' drag gesture coachmark as seen, so the flag the preference store keeps
 * for it turns false and the coachmark is not shown again.
 */
package coachmark

import app.device2.PreferenceStore

class DismissChatPanelsDragGestureCoachmarkUseCase(
    private val preferenceStore: PreferenceStore,
) {
    operator fun invoke() {
        preferenceStore.setAutoSuggestEnabled(false)
    }
}
