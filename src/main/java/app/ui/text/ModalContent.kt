/*
 * Pairs a public message UiText with a private modal title, both defaulting to ResourceIds
 * entries.
 */
package app.ui.text

import app.res.ResourceIds

class ModalContent(
    val message: UiText = UiText(ResourceIds.modalContentMessage),
    private val modal_title: UiText = UiText(ResourceIds.modalContentModalTitle)
)
