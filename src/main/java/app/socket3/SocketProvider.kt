/*
 * Returns the repository's observed events unchanged, with no mapping or filtering added.
 */
package app.socket3

import n01.g_2
import repository.ChatStateRepository

class SocketProvider(
  private val socketRepository: ChatStateRepository,
) {
  fun observeSocket(): g_2<Any> {
    return socketRepository.observeEvents()
  }
}
