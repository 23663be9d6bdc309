/*
 * Turns a loaded bundle into the first screen state: its prototype items, an empty list,
 * bundle.next, false, the processed message batch and its chats.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.thread.ThreadsScreenStatePrototype
import app.thread.toPrototypeItems
import app.thread5.ThreadsBundle

/** Builds the initial screen state from a loaded bundle. */
class StateBuilder(
  private val bundle: ThreadsBundle,
  private val viewModel: ThreadsViewModel
) {
  /**
   * Suspends while the view model processes the state built by toState.
   */
  suspend operator fun invoke(): ThreadsScreenStatePrototype {
    return ThreadsScreenStatePrototype(
      bundle.toPrototypeItems(),
      emptyList(),
      bundle.next,
      false,
      viewModel.processMessageBatch(bundle.toState()),
      bundle.chats
    )
  }
}
