/*
 * Groups text holders for builders, install, invite banner, main guide and state banner, each
 * created fresh by default.
 */
package app.ui.text

public class MainScreenState2(
    private val builders: ItemsListState = ItemsListState(),
    private val install: SdkSetupTexts = SdkSetupTexts(),
    private val inviteBanner: DescribedTitlePair = DescribedTitlePair(),
    private val main: GuideHolder2 = GuideHolder2(),
    private val stateBanner: DescTitleHolder = DescTitleHolder(),
)
