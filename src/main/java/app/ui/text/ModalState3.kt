/*
 * Wraps a private TitleHeader2 created with its own defaults.
 */
package app.ui.text

class ModalState3(
    private val modal: TitleHeader2 = TitleHeader2()
)
