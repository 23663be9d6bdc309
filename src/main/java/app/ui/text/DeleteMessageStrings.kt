/*
 * Gathers three plain text resources and seven nested groups of other text types under one object.
 * A no-argument call constructs every nested group with its own defaults, so a single instance
 * builds the full tree, and named arguments replace only the pieces that differ.
 */
package app.ui.text

import app.res.ResourceIds

class DeleteMessageStrings(
    val action: RevertTranslateText = RevertTranslateText(),
    val actions: MessageActionLabels = MessageActionLabels(),
    val deleteConfirm: MessageDialogText = MessageDialogText(),
    val deletedMessage: TextRes = TextRes(ResourceIds.DELETE_MESSAGE_STRINGS_DELETED_MESSAGE),
    val deletedMessageByOwner: TextRes = TextRes(ResourceIds.DELETE_MESSAGE_STRINGS_DELETED_MESSAGE_BY_OWNER),
    val form: QuestionSubmitted = QuestionSubmitted(),
    val header: TranslationStrings = TranslationStrings(),
    val log: InvitationGuide = InvitationGuide(),
    val othersDeleteConfirm: NamedTitleState = NamedTitleState(),
    val unknownDeepLink: TextRes = TextRes(ResourceIds.DELETE_MESSAGE_STRINGS_UNKNOWN_DEEP_LINK)
)
