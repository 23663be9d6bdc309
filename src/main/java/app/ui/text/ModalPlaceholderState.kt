/*
 * Pairs a public modal holder with a private default placeholder text.
 */
package app.ui.text

import app.res.ResourceIds

class ModalPlaceholderState(
    val modal: NoValueTitle = NoValueTitle(),
    private val placeholder: TextRes = TextRes(ResourceIds.modal_default_placeholder)
)
