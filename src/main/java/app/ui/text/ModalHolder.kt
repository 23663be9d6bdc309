/*
 * Exposes one modal property whose default is a TitledDescriptionHolder.
 */
package app.ui.text

class ModalHolder(
    val modal: TitledDescriptionHolder = TitledDescriptionHolder(),
)
