/*
 * Singleton payload returned when a socket event's arguments are not read.
 */
package app.socket.event

data object NonePayload : Payload
