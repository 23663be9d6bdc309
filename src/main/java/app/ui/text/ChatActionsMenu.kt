/*
 * Groups one nested text holder per chat action property, each built from that holder's own
 * defaults.
 */
package app.ui.text

data class ChatActionsMenu(
    val addChats: EmptyChatMessages = EmptyChatMessages(),
    val bulkMove: SearchBarToast = SearchBarToast(),
    val create: ToastMessage = ToastMessage(),
    val move: ToastState = ToastState(),
    val plusBottomSheet: CreateManageTexts = CreateManageTexts(),
)
