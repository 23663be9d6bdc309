/*
 * Holds one nested ConfirmDialogTexts group, built with its defaults when omitted.
 */
package app.ui.text

class PrimingDialog(
    val primingDialog: ConfirmDialogTexts = ConfirmDialogTexts()
)
