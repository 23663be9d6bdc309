/*
 * Turns a HapticCodes value into an Android HapticFeedbackConstants value and fires it on the
 * wrapped View through ViewCompat. Any code outside the known set maps to -1.
 */
package app.haptic

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.view.ViewCompat

class ViewHapticPerformer(
    private val view: View,
) : HapticPerformer {
    override fun perform(hapticFeedbackType: HapticCodes) {
        val c = HapticCodes.Companion
        // A subject-less when tests the branches in order and stops at the first match, so if two
        // companion codes wrapped the same Int, the earlier constant would win.
        val constant = when {
            hapticFeedbackType == c.confirm -> HapticFeedbackConstants.CONFIRM
            hapticFeedbackType == c.contextClick -> HapticFeedbackConstants.CONTEXT_CLICK
            hapticFeedbackType == c.gestureEnd -> HapticFeedbackConstants.GESTURE_END
            hapticFeedbackType == c.gestureThresholdActivate -> HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE
            hapticFeedbackType == c.keyboardTap -> HapticFeedbackConstants.KEYBOARD_TAP
            hapticFeedbackType == c.longPress -> HapticFeedbackConstants.LONG_PRESS
            hapticFeedbackType == c.reject -> HapticFeedbackConstants.REJECT
            hapticFeedbackType == c.segmentFrequentTick -> HapticFeedbackConstants.SEGMENT_FREQUENT_TICK
            hapticFeedbackType == c.segmentTick -> HapticFeedbackConstants.SEGMENT_TICK
            hapticFeedbackType == c.textHandleMove -> HapticFeedbackConstants.TEXT_HANDLE_MOVE
            hapticFeedbackType == c.toggleOff -> HapticFeedbackConstants.TOGGLE_OFF
            hapticFeedbackType == c.toggleOn -> HapticFeedbackConstants.TOGGLE_ON
            hapticFeedbackType == c.virtualKey -> HapticFeedbackConstants.VIRTUAL_KEY
            // no haptic feedback
            else -> -1
        }
        // The view given at construction is the only target; no other view is ever used.
        ViewCompat.performHapticFeedback(view, constant)
    }
}
