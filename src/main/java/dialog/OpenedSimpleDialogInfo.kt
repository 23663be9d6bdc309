/*
 * A dialog given as plain data: an optional title, a text and its buttons. Each button's action
 * runs when it is tapped and answers how the dialog ends (cancelled or confirmed); either way the
 * dialog then closes. DialogController.show draws it with the app's ChannelDialog.
 */
package dialog

enum class SimpleDialogActionKind {
    Cancel,
    Confirm,
}

data class SimpleDialogButton(
    val text: String,
    val action: () -> SimpleDialogActionKind,
)

data class OpenedSimpleDialogInfo(
    val title: String? = null,
    val text: String,
    val buttons: List<SimpleDialogButton>,
)
