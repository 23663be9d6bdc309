/*
 * Parses the "move" socket event, ignoring its arguments and always yielding NonePayload.
 */
package app.socket.event

object MoveSocketEvent : EventParser<NonePayload> {
    override fun getName(): String = "move"

    override fun parse(event: Array<Any>): NonePayload {
        return NonePayload
    }
}
