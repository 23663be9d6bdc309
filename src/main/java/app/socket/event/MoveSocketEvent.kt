/*
 * Parses the "move" socket event, ignoring its arguments and always yielding NonePayload.
 */
package app.socket.event

object MoveSocketEvent : EventParser<NonePayload> {
    override val name: String
        get() = "move"

    override fun parse(event: Array<Any>): NonePayload {
        return NonePayload
    }
}
