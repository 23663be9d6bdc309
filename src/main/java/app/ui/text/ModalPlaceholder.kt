/*
 * Pairs modal confirmation labels with a placeholder text that defaults to Tc.
 */
package app.ui.text

import app.res.ResourceIds

class ModalPlaceholder(
    val modal: ConfirmationLabels = ConfirmationLabels(),
    private val placeholder: TextRes = TextRes(ResourceIds.Tc)
)
