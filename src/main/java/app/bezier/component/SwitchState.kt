/*
 * Tracks a two-position switch as an AnchoredDraggableState, with the false anchor at offset 0 and
 * the true anchor at 22. Dragging or the animate functions move that state. currentValue and
 * isChecked read its settled value, and progressInDirection reads its fraction between the two
 * anchors. The private checked copy changes only inside syncAndNotify, so the callback fires only
 * when that function is called and finds a new value.
 */
package app.bezier.component

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo

class SwitchState(
    initialValue: Boolean,
    val onCheckedChange: ((Boolean) -> Unit)?
) {
    // // // // // // // // // // // // // // // // //
    //  Stored state
    // // // // // // // // // // // // // // // // //

    private var checked: Boolean = initialValue

    // // // // // // // // // // // // // // // // //
    //  Animated state in px
    // // // // // // // // // // // // // // // // //

    val state = AnchoredDraggableState(
        initialValue = initialValue,
        anchors = DraggableAnchors {
            false at 0f
            true at 22f
        }
    )

    // // // // // // // // // // // // // // // // //
    //  Sync and notify
    // // // // // // // // // // // // // // // // //

    fun syncAndNotify() {
        // Example: checked is false and a drag settles on true; this call stores true and invokes
        // the callback once, and a second call does nothing.
        val currentValue = state.currentValue
        if (checked != currentValue) {
            checked = currentValue
            onCheckedChange?.invoke(currentValue)
        }
    }

    // // // // // // // // // // // // // // // // //
    //  Getters
    // // // // // // // // // // // // // // // // //

    val currentValue: Boolean get() = state.currentValue

    val progressInDirection: Float get() = state.progress(false, true)

    val isChecked: Boolean get() = currentValue

    // // // // // // // // // // // // // // // // //
    //  Animations
    // // // // // // // // // // // // // // // // //

    suspend fun animateToUnchecked() {
        state.animateTo(false, getSlowSpec())
    }

    suspend fun animateToChecked() {
        state.animateTo(true, getSlowSpec())
    }

    suspend fun toggleAnimated() {
        // The target is picked from the settled value, so a toggle made mid-drag heads to the
        // opposite of the last settled position. The animation alone does not notify;
        // syncAndNotify must still be called.
        if (isChecked) animateToUnchecked() else animateToChecked()
    }
}
