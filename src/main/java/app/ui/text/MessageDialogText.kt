/*
 * Supplies a dialog's message and title texts, each with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class MessageDialogText(
    val message: TextRes = TextRes(ResourceIds.message_dialog_message),
    val title: TextRes = TextRes(ResourceIds.message_dialog_title)
)
