/*
 * Bundles a confirm button TextRes, a PlaceholderState6 input and a TextCountLimit toast, all
 * private defaults.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmDialog(private val confirmButton: TextRes = TextRes(ResourceIds.confirmDialogConfirmButton), private val input: PlaceholderState6 = PlaceholderState6(), private val toast: TextCountLimit = TextCountLimit()) {

}
