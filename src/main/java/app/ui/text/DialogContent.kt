/*
 * Gathers a dialog's texts: title, description, close button and tag setting button, each a public
 * text resource defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DialogContent(
    val closeButton: TextRes = TextRes(ResourceIds.dialogContentCloseButton),
    val description: TextRes = TextRes(ResourceIds.dialogContentDescription),
    val tagSettingButton: TextRes = TextRes(ResourceIds.dialogContentTagSettingButton),
    val title: TextRes = TextRes(ResourceIds.dialogContentTitle)
)
