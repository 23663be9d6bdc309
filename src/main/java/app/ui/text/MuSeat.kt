/*
 * Pairs a ConfirmText group and a ConfirmDialogText group, each default-constructed unless one is
 * passed.
 */
package app.ui.text

class MuSeat(
    val mu: ConfirmText = ConfirmText(),
    val seat: ConfirmDialogText = ConfirmDialogText()
)
