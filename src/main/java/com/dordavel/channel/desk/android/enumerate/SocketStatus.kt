/*
 * Socket connection states, each carrying an integer code for conversion to and from Int.
 */
package com.dordavel.channel.desk.android.enumerate

enum class SocketStatus(private val value: Int) {
  Disconnected(0),
  Connected(1),
  Ready(2),
  Unknown(100);

  fun toInt() = value

  companion object {
    @JvmStatic
    fun fromInt(value: Int) = when(value) {
      Disconnected.toInt() -> Disconnected
      Connected.toInt() -> Connected
      Ready.toInt() -> Ready
      else -> Unknown
    }
  }
}
