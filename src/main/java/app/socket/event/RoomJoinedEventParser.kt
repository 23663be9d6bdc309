/*
 * Parses the "joined" event by taking the first argument's string form as the room id. An empty
 * argument array gives null.
 */
package app.socket.event

object RoomJoinedEventParser : EventParser<RoomJoinedPayload> {
    private const val eventName: String = "joined"

    override fun getName(): String {
        return eventName
    }

    override fun parse(event: Array<Any>): RoomJoinedPayload? {
        return event.getOrNull(0)?.toString()?.let(::RoomJoinedPayload)
    }
}
