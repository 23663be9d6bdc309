/*
 * The intent flag sets that launchers pass to withIntentFlags: a fresh task with nothing under the
 * target, and reuse of an instance already in the back stack.
 */
package app.util2

import android.content.Intent

object IntentFlags {
    /**
     * Starts the target in a new task and clears any task already there.
     */
    fun clearTask(): Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    /**
     * Clears the screens above an instance already in the back stack and reuses it.
     */
    fun clearTop(): Int = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

    /**
     * A screen opened again from a banner or notification comes back to the front instead of
     * stacking a second copy.
     */
    fun defaultFlags(): Int = clearTop()
}
