/*
 * Supplies the button, description and title strings for a confirmation dialog, each defaulting to
 * its own ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmationDialogText2(
    val button: TextRes = TextRes(ResourceIds.confirmationButton),
    val description: TextRes = TextRes(ResourceIds.confirmationDescription),
    val title: TextRes = TextRes(ResourceIds.confirmationTitle),
)
