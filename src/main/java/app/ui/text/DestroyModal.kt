/*
 * Exposes one confirm content object as the destroy modal's text, new for each instance.
 */
package app.ui.text

class DestroyModal(
    val destroyModal: ConfirmContent = ConfirmContent()
)
