/*
 * Groups a private TitleOnly6 section with public recipient and send parts, each new by default.
 */
package app.ui.text

class ContentRecipientSend(
    private val mainContentSection: TitleOnly6 = TitleOnly6(),
    val recipient: ActionsAlert = ActionsAlert(),
    val send: NavigationButtons = NavigationButtons()
)
