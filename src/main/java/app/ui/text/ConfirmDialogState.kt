/*
 * Bundles the confirm, description and title texts of a confirm dialog, each defaulting to its own
 * resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmDialogState(
    val confirm: TextRes = TextRes(ResourceIds.confirmDialogConfirm),
    val description: TextRes = TextRes(ResourceIds.confirmDialogDescription),
    val title: TextRes = TextRes(ResourceIds.confirmDialogTitle),
)
