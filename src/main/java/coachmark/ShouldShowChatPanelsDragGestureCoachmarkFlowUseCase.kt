/*
 * Whether the chat panels' drag gesture coachmark is still to be shown: the flag the preference
 * store keeps under PREFS_SHOULD_SHOW_CHAT_PANELS_DRAG_GESTURE_COACHMARK, true until dismissed.
 */
package coachmark

import app.device2.PreferenceStore
import kotlinx.coroutines.flow.StateFlow

class ShouldShowChatPanelsDragGestureCoachmarkFlowUseCase(
    private val preferenceStore: PreferenceStore,
) {
    operator fun invoke(): StateFlow<Boolean> = preferenceStore.observeLoggedIn()
}
