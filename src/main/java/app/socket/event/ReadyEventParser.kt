/*
 * Parser for the "ready" event, which ignores its arguments and always returns NonePayload.
 */
package app.socket.event

object ReadyEventParser: EventParser<NonePayload> {
    private const val eventName: String = "ready"
    
    override fun getName(): String {
        return eventName
    }

    override fun parse(event: Array<Any>): NonePayload {
        return NonePayload
    }
}
