/*
 * Assembles the text for a channel form. It holds a title label plus nested groups for the channel
 * and for its name, description and translation sections.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Each group is constructed with its defaults, so ChannelSectionSettings() is complete without
 * arguments.
 */
class ChannelSectionSettings(
    val channel: app.ui.text.DescriptionSectionHolder = app.ui.text.DescriptionSectionHolder(),
    val channelDescriptionSection: app.ui.text.FooterHeader = app.ui.text.FooterHeader(),
    val channelNameSection: app.ui.text.HeaderPlaceholder4 = app.ui.text.HeaderPlaceholder4(),
    val channelTranslationSection: app.ui.text.AddTranslationText = app.ui.text.AddTranslationText(),
    val title: TextRes = TextRes(ResourceIds.channelSectionTitle)
)
