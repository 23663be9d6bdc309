/*
 * Bundles the nested text models for message actions, and each one defaults to a new instance.
 */
package app.ui.text

import app.res.ResourceIds

class MessageActionsState(
    val action: SendFailureState = SendFailureState(),
    val actionMenus: EditActionText = EditActionText(),
    val deletedMessageByManager: TeamMemberData = TeamMemberData(),
    val editGuard: ConfirmDialogContent = ConfirmDialogContent(),
    val editRetry: DialogTexts = DialogTexts(),
    val edited: TextRes = TextRes(ResourceIds.messageEdited),
    val reactions: WarningModalsState = WarningModalsState()
)
