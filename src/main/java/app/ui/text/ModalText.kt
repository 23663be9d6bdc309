/*
 * Is itself a TextRes for the modal title, plus nested ContentTitle2 content.
 */
package app.ui.text

import app.res.ResourceIds

data class ModalText(
    val modal: ContentTitle2 = ContentTitle2(),
) : TextRes(ResourceIds.modalTextTitle)
