/*
 * Supplies the confirm, description and title text of a confirmation dialog, each of which can be
 * overridden independently.
 */
package app.ui.text

import app.res.ResourceIds

data class ConfirmDialogText(
    val confirm: TextRes = TextRes(ResourceIds.confirmDialogConfirm),
    val description: TextRes = TextRes(ResourceIds.confirmDialogDescription),
    val title: TextRes = TextRes(ResourceIds.confirmDialogTitle)
)
