/*
 * Contract mapping a named socket event's raw arguments to a typed payload.
 */
package app.socket.event

interface EventParser<T : Payload> {
    fun parse(event: Array<Any>): T?
    fun getName(): String
}
