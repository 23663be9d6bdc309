/*
 * Groups the four texts a confirmation dialog shows, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmDialogContent(
    val cancel: TextRes = TextRes(ResourceIds.confirmDialogCancel),
    val confirm: TextRes = TextRes(ResourceIds.confirmDialogConfirm),
    val description: TextRes = TextRes(ResourceIds.confirmDialogDescription),
    val title: TextRes = TextRes(ResourceIds.confirmDialogTitle),
)
