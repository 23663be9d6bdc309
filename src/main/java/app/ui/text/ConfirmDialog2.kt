/*
 * Holds the private confirm and description texts of a confirm dialog.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmDialog2(
    private val confirm: TextRes = TextRes(ResourceIds.confirmDialogConfirm),
    private val description: TextRes = TextRes(ResourceIds.confirmDialogDescription)
)
