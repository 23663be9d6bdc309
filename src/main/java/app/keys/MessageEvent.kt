/*
 * Models changes to a message list, and each event's apply runs the follow-up work for that
 * change. The paging and add events complete an optional deferred so a coroutine waiting on it can
 * resume, while SetMessages and UpdateMessage do nothing on apply.
 */
package app.keys

import kotlinx.coroutines.CompletableDeferred

sealed interface MessageEvent {
  fun apply()

  data class SetMessages(
    val prev: String?,
    val next: String?
  ) : MessageEvent {
    override fun apply() {}
  }

  data class AddPrevMessages(
    val prev: String?,
    val completableDeferred: CompletableDeferred<Unit>?
  ) : MessageEvent {
    override fun apply() {
      // Completing an already completed deferred has no effect, so calling apply again does not
      // fail.
      completableDeferred?.complete(Unit)
    }
  }

  data class AddNextMessages(
    val next: String?,
    val completableDeferred: CompletableDeferred<Unit>?
  ) : MessageEvent {
    override fun apply() {
      completableDeferred?.complete(Unit)
    }
  }

  data class AddMessage(
    val completableDeferred: CompletableDeferred<Unit>?
  ) : MessageEvent {
    override fun apply() {
      completableDeferred?.complete(Unit)
    }
  }

  data object UpdateMessage : MessageEvent {
    override fun apply() {}
  }
}
