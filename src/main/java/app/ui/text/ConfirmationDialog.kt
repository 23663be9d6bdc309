/*
 * Holds five text resources for a confirmation dialog: button, confirmed, description, header and
 * title. Each defaults to its own ResourceIds key and can be overridden on its own.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmationDialog(
    val button: TextRes = TextRes(ResourceIds.CONFIRMATION_DIALOG_BUTTON),
    val confirmed: TextRes = TextRes(ResourceIds.CONFIRMATION_DIALOG_CONFIRMED),
    val description: TextRes = TextRes(ResourceIds.CONFIRMATION_DIALOG_DESCRIPTION),
    val header: TextRes = TextRes(ResourceIds.CONFIRMATION_DIALOG_HEADER),
    val title: TextRes = TextRes(ResourceIds.CONFIRMATION_DIALOG_TITLE)
)
