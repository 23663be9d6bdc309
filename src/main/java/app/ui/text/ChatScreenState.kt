/*
 * Builds the text tree for the chat screen. Each property is either a TextRes bound to a chat
 * resource id or a nested holder built with its own defaults. Because every parameter has a
 * default, a call with no arguments yields the whole tree, and callers pass only the entries they
 * replace. Private entries can be set through the constructor but cannot be read from outside.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Use named arguments to override an entry, since the list is long and many parameters share the
 * TextRes type, so a positional slip would compile silently.
 */
class ChatScreenState(
    val action: BookmarkActions = BookmarkActions(),
    val customEdit: KakaoUnavailableState = KakaoUnavailableState(),
    val dialog: TranslateStrings = TranslateStrings(),
    private val fileError: TextRes = TextRes(ResourceIds.chatFileError),
    val fileList: ModalTabTitleState = ModalTabTitleState(),
    val logFold: LogPair = LogPair(),
    val mentionAlf: TextRes = TextRes(ResourceIds.chatMentionAlf),
    val mentionAll: TextRes = TextRes(ResourceIds.chatMentionAll),
    private val mentionAllDescription: TextRes = TextRes(ResourceIds.chatMentionAllDescription),
    val mentionNotJoinedDescription: TextRes = TextRes(ResourceIds.chatMentionNotJoinedDescription),
    val mentionPeopleCountDescription: TextRes = TextRes(ResourceIds.chatMentionPeopleCountDescription),
    val message: DeleteMessageStrings = DeleteMessageStrings(),
    private val navigationTitle: TooltipState2 = TooltipState2(),
    val panelGesture: GuideHolder = GuideHolder(),
    val removeMessage: TextRes = TextRes(ResourceIds.chatRemoveMessage),
    val retrySendingMessage: CancelLabel = CancelLabel(),
    val retrySendingMessageQuestion: TextRes = TextRes(ResourceIds.chatRetrySendingMessageQuestion),
    val send: TextRes = TextRes(ResourceIds.chatSend),
    val textbox: PlaceholderAllSettings = PlaceholderAllSettings(),
    val toast: FileNotificationStrings = FileNotificationStrings(),
    val translating: TextRes = TextRes(ResourceIds.chatTranslating),
    private val unknownFile: TextRes = TextRes(ResourceIds.chatUnknownFile),
)
