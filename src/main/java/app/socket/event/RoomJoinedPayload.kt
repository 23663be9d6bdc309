/*
 * Payload holding the id of a room the socket joined.
 */
package app.socket.event

data class RoomJoinedPayload(val roomId: String) : Payload
