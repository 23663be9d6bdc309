/*
 * Bundles the section screen texts: nested holders for the bottom tab, guide, list, section
 * create, delete, edit, empty, move and reorder views, plus a title.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * actionModal, search and title are private, so callers read only the other ten holders, yet all
 * thirteen take part in equals, hashCode and toString.
 */
data class SectionScreenState(
    private val actionModal: TitleOnly5 = TitleOnly5(),
    val bottomTab: TitleBadge = TitleBadge(),
    val guide: ChannelFilterSettings = ChannelFilterSettings(),
    val list: ChatOnboardingStrings = ChatOnboardingStrings(),
    private val search: ChatContactPair = ChatContactPair(),
    val section: NameLabel2 = NameLabel2(),
    val sectionCreate: PresetSection = PresetSection(),
    val sectionDelete: DialogMessage = DialogMessage(),
    val sectionEdit: HeaderHolder7 = HeaderHolder7(),
    val sectionEmpty: DescriptionOnly5 = DescriptionOnly5(),
    val sectionMove: HeaderText12 = HeaderText12(),
    val sectionReorder: BannerHeaderToast = BannerHeaderToast(),
    private val title: TextRes = TextRes(ResourceIds.sectionScreenTitle)
)
