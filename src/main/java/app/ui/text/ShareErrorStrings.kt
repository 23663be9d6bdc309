/*
 * Nests four string groups for sharing, all private, so code outside this class cannot read them.
 */
package app.ui.text

data class ShareErrorStrings(
    private val error: ChannelActions = ChannelActions(),
    private val selectChannel: PageTitleText = PageTitleText(),
    private val selectChat: SearchBarModel = SearchBarModel(),
    private val share: SectionTitle = SectionTitle()
)
