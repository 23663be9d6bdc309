/*
 * Pairs a private button text resource with a nested confirm dialog object, built fresh by
 * default.
 */
package app.ui.text

import app.res.ResourceIds

class ButtonDialog(
    private val button: TextRes = TextRes(ResourceIds.buttonDialogButton),
    private val dialog: ConfirmDialog2 = ConfirmDialog2()
)
