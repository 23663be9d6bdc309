/*
 * Aggregates the nested label holders for several list screens; every holder is
 * default-constructed, so ListScreenState() needs no arguments.
 */
package app.ui.text

data class ListScreenState(
    private val banner: SuggestionConfig = SuggestionConfig(),
    private val blocked: PanelListHolder = PanelListHolder(),
    val chatList: AiTitleModel = AiTitleModel(),
    val emailBottomsheet: SendEmailHolder = SendEmailHolder(),
    val postlogList: TitleWrapper3 = TitleWrapper3()
)
