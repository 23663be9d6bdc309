/*
 * Bundles five nested text holders; only solroVio and userInfo are readable outside the class.
 */
package app.ui.text

class ChatSessionState(
    private val chatHistory: TitleOnly9 = TitleOnly9(),
    private val event: TitleLabel2 = TitleLabel2(),
    private val postlog: TitleHolder2 = TitleHolder2(),
    val solroVio: TitleText5 = TitleText5(),
    val userInfo: TitleText7 = TitleText7()
)
