/*
 * Is itself a TextRes with its own id, and also carries separate cancelButton and question texts.
 */
package app.ui.text

import app.res.ResourceIds

class CancelQuestionDialog(
    val cancelButton: TextRes = TextRes(ResourceIds.cancelQuestionDialogCancelButton),
    val question: TextRes = TextRes(ResourceIds.cancelQuestionDialogQuestion)
) : TextRes(ResourceIds.cancelQuestionDialog)
