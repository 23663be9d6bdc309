/*
 * Wraps one InfoDescription as removeDialog, default-constructed when none is supplied.
 */
package app.ui.text

class RemoveDialogHolder(
    val removeDialog: InfoDescription = InfoDescription()
)
