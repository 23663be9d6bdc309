/*
 * Describes a socket message as an event key plus a payload value.
 */
package socket

interface ChannelMessage<R> {
  val key : String
  val value : Any
}
