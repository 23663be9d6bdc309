/*
 * Narrows the view model's socket event flow to MeetEventHistoryBus values, then suspends while
 * TeamChatBusStream collects them into a BusEventHandler.
 */
package app.dalveza

class SubscribeMeetEventHistories(
    private val viewModel: DalveZaViewModel
) {
    suspend fun subscribe() {
        val busFlow = MeetEventHistoryFlow(
            upstream = viewModel.getSocketRepository().eventFlow()
        )
        val handler = BusEventHandler(viewModel)
        TeamChatBusStream(busFlow).collect(handler)
    }
}
