/*
 * Wraps the modal's title block model, which is built with defaults when none is passed.
 */
package app.ui.text

class ModalState(
    val modal: TitleBlockModel = TitleBlockModel()
)
