/*
 * Wraps one IntroTitleState under removeModal, which is built anew on each construction unless one
 * is passed.
 */
package app.ui.text

class RemoveModalState(
    val removeModal: IntroTitleState = IntroTitleState(),
)
