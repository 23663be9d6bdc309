package app.ui.text

import app.res.ResourceIds

class ChatSettingsState(
    val banner: ResponsibleManagerMessages = ResponsibleManagerMessages(),
    private val header: ContactMediumText = ContactMediumText(),
    val list: InboxFilterLabels = InboxFilterLabels(),
    private val needToOperation: DialogPrompt = DialogPrompt(),
    val tagPreset: ServiceActionLabels = ServiceActionLabels(),
    private val title: TextRes = TextRes(ResourceIds.chatSettingsTitle),
)
