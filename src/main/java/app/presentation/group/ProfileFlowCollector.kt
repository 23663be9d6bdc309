/*
 * Collects editingMessageIdFlow into an ErrorToastCollector built from snippetState, suspending
 * until collection ends.
 */
package app.presentation.group

import androidx.activity.v_2

internal suspend fun ProfileFlowCollector(
  viewModel: GroupViewModel,
  snippetState: v_2,
) {
  viewModel.editingMessageIdFlow
    .collect(ErrorToastCollector(snippetState))
}
