/*
 * Callback that asks the view model to exit the chat.
 */
package app.userchat2

class ExitChatCallback(private val viewModel: UserChatViewModel) : Function0<Unit> {
    override fun invoke() {
        val current = viewModel
        current.exitChat()
    }
}
