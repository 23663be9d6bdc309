/*
 * Gathers channel settings texts: four plain TextRes entries from ResourceIds and four nested
 * holders, each built with no arguments.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Only searchTabSettings is private; callers can read every other value directly.
 */
data class ChannelSettingsHolder(
    val askChannel: AskChannel = AskChannel(),
    val channelInformation: PrivacyTermsText = PrivacyTermsText(),
    val chatSettings: TextRes = TextRes(ResourceIds.channelSettingsHolderChatSettings),
    val guides: TextRes = TextRes(ResourceIds.channelSettingsHolderGuides),
    val help: LegalLinks = LegalLinks(),
    val releaseNote: TextRes = TextRes(ResourceIds.channelSettingsHolderReleaseNote),
    private val searchTabSettings: SectionBannerText = SectionBannerText(),
    val securitySettings: TextRes = TextRes(ResourceIds.channelSettingsHolderSecuritySettings),
)
