/*
 * Collects fourteen public text labels for actions on a message, such as copy, delete, reply,
 * translate and save. Every parameter has a default, so a call with no arguments gives the
 * standard set, and a caller can replace any single label by name.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Default expressions run again on each construction, so two instances never share the same
 * TextRes objects.
 */
class MessageActionLabels(
    val copyMessage: TextRes = TextRes(ResourceIds.messageActionLabelsCopyMessage),
    val copyMessageLink: TextRes = TextRes(ResourceIds.messageActionLabelsCopyMessageLink),
    val copyPartialMessage: TextRes = TextRes(ResourceIds.messageActionLabelsCopyPartialMessage),
    val deleteMessage: TextRes = TextRes(ResourceIds.messageActionLabelsDeleteMessage),
    val downloadFile: TextRes = TextRes(ResourceIds.messageActionLabelsDownloadFile),
    val emailDetail: TextRes = TextRes(ResourceIds.messageActionLabelsEmailDetail),
    val openWeb: TextRes = TextRes(ResourceIds.messageActionLabelsOpenWeb),
    val openWebBrowser: TextRes = TextRes(ResourceIds.messageActionLabelsOpenWebBrowser),
    val reply: TextRes = TextRes(ResourceIds.messageActionLabelsReply),
    val saveAllFile: TextRes = TextRes(ResourceIds.messageActionLabelsSaveAllFile),
    val saveMessage: TextRes = TextRes(ResourceIds.messageActionLabelsSaveMessage),
    val thread: TextRes = TextRes(ResourceIds.messageActionLabelsThread),
    val translate: TextRes = TextRes(ResourceIds.messageActionLabelsTranslate),
    val undoSaveMessage: TextRes = TextRes(ResourceIds.messageActionLabelsUndoSaveMessage)
)
