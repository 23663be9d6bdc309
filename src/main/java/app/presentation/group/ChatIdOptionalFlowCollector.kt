/*
 * Maps each edit mode data value to its message id for ChatIdOptionalFlow, with one emission per
 * upstream value.
 */
package app.presentation.group

import kotlinx.coroutines.flow.FlowCollector

class ChatIdOptionalFlowCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<GroupViewModel.EditModeData?> {
    // Emits null when there is no edit mode data.
    override suspend fun emit(value: GroupViewModel.EditModeData?) {
        collector.emit(value?.messageId)
    }
}
