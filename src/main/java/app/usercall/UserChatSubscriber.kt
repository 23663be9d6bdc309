/*
 * Reads the socket message bus, keeps only user-chat meet event history buses, and hands each one
 * to MeetEventHistoryUpdater.
 */
package app.usercall

internal class UserChatSubscriber(private val viewModel: UserCallViewModel) {
    suspend fun subscribe() {
        UserChatEventFlow(
            MeetBusFlow(
                viewModel
                    .socketRepository
                    .observeEvents()
            )
        ).collect(MeetEventHistoryUpdater(viewModel))
    }
}
