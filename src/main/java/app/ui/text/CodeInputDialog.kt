/*
 * Bundles texts for a code-entry dialog: input placeholder, title and error toast.
 */
package app.ui.text

import app.res.ResourceIds

class CodeInputDialog(
    private val codeInput: PlaceholderOnly = PlaceholderOnly(),
    private val title: TextRes = TextRes(ResourceIds.codeInputDialogTitle),
    val toast: CodeErrorText = CodeErrorText(),
)
