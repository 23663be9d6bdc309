/*
 * Declares a handler for transferable content that owns a TransferDelegate and has a companion
 * object.
 */
package app.content

import transfer.TransferDelegate
import transfer.TransferableContent

abstract class TransferableContentHandler {
    abstract val transferDelegate: TransferDelegate

    fun receiveTransferableContent(transferableContent: TransferableContent): Boolean {
        transferDelegate
        // No handling is available, so this always fails.
        throw NullPointerException()
    }

    companion object
}
