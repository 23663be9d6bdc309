/*
 * The workflow that a new chat can start with, if the channel has one (null until known).
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.WorkflowEntry
import io.channel.plugin.android.store.state.BaseState

class WorkflowEntryStore private constructor() {
    val workflowEntry = BaseState<WorkflowEntry?>(null)

    companion object {
        private val instance = WorkflowEntryStore()

        @JvmStatic
        fun get(): WorkflowEntryStore = instance
    }
}
