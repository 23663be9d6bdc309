/*
 * Tracks the dialogs on screen and the one priority they share. enqueue compares an incoming
 * priority with the current one, and showDialog records the new priority and tracks the dialog
 * until it is dismissed. dismissByPriority closes the tracked set and returns to Default. Only
 * Default dialogs can stack with each other.
 */
package dialog2

import android.app.Dialog
import com.dordavel.channel.desk.android.enumerate.DialogPriority

class DialogQueue {
    private val dialogs = arrayListOf<Dialog>()
    private var currentPriority = DialogPriority.Default

    /**
     * Show specific dialog
     *
     * @param [dialog] dialog instance
     * @param [priority] dialog priority
     */
    private fun showDialog(
        dialog: Dialog,
        priority: DialogPriority,
    ) {
        this.currentPriority = priority
        // Removing the dialog however it is dismissed means an emptied list makes the next enqueue
        // reset the priority to Default.
        dialog.setOnDismissListener { this.dialogs.remove(dialog) }
        this.dialogs += dialog
        dialog.show()
    }

    /**
     * Clear status of dialog priority & dialog list
     */
    private fun reset() {
        this.currentPriority = DialogPriority.Default
        this.dialogs.clear()
    }

    /**
     * Dismiss dialogs with specific priority
     *
     * @param [priority] dialog priority
     */
    fun dismissByPriority(priority: DialogPriority) {
        if (this.currentPriority == priority) {
            this.dialogs.forEach { it.dismiss() }
            this.reset()
        }
    }

    /**
     * Dismiss dialogs of the current priority
     */
    fun dismissCurrent() = this.dismissByPriority(this.currentPriority)

    /**
     * Push dialog into enqueue
     *
     * @param [dialog] dialog instance
     * @param [priority] dialog priority
     */
    fun enqueue(
        dialog: Dialog,
        priority: DialogPriority = DialogPriority.Default,
    ) {
        // if the queue is empty, reset the queue
        if (this.dialogs.isEmpty()) this.reset()

        // Priorities are compared by their numbers. For example, with Default current, a
        // higher-numbered priority dismisses the open dialogs and is shown; an equal or lower
        // non-Default priority is dropped unshown.
        if (priority.priority > this.currentPriority.priority) {
            // forcibly dismissed and shown in the event of high priority dialog
            this.dismissCurrent()
            this.showDialog(dialog, priority)
        } else if (priority.priority == this.currentPriority.priority && priority == DialogPriority.Default) {
            // only DialogPriority.Default dialogs of equal priority are shown together
            this.showDialog(dialog, priority)
        }
    }
}
