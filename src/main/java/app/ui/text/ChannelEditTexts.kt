package app.ui.text

import app.res.ResourceIds

/**
 * Data class containing text resources for channel edit screen.
 */
data class ChannelEditTexts(
    val color: TextRes = TextRes(ResourceIds.channelEditColor),
    val description: TextRes = TextRes(ResourceIds.channelEditDescription),
    val descriptionPlaceholder: TextRes = TextRes(ResourceIds.channelEditDescriptionPlaceholder),
    val name: TextRes = TextRes(ResourceIds.channelEditName),
    private val nameDescription: TextRes = TextRes(ResourceIds.channelEditNameDescription),
    val namePlaceholder: TextRes = TextRes(ResourceIds.channelEditNamePlaceholder),
    val title: TextRes = TextRes(ResourceIds.channelEditTitle),
)
