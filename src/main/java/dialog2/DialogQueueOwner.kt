/*
 * Exposes one DialogQueue so callers can enqueue dialogs through the owner.
 */
package dialog2

/**
 * Dialogs can be registered in [dialogQueue] in the instance where this interface is used.
 */
interface DialogQueueOwner {
    val dialogQueue: DialogQueue
}
