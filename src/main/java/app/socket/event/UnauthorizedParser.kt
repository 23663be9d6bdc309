/*
 * Handles the "unauthorized" event by ignoring its arguments and always returning NonePayload.
 */
package app.socket.event

object UnauthorizedParser : EventParser<NonePayload> {
    private const val NAME = "unauthorized"
    override fun getName(): String = NAME
    override fun parse(event: Array<Any>) = NonePayload
}
