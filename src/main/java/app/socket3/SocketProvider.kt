/*
 * Returns the repository's observed events unchanged, with no mapping or filtering added.
 */
package app.socket3

import kotlinx.coroutines.flow.Flow
import repository.ChatStateRepository

class SocketProvider(
  private val socketRepository: ChatStateRepository,
) {
  fun observeSocket(): Flow<Any> {
    return socketRepository.observeEvents()
  }
}
