/*
 * Collects teamChatMeetLinks into an ErrorToastCollector built from snippetState, suspending
 * until collection ends.
 */
package app.presentation.group

import androidx.activity.ComponentActivity

internal suspend fun ProfileFlowCollector(
  viewModel: GroupViewModel,
  snippetState: ComponentActivity,
) {
  viewModel.teamChatMeetLinks
    .collect(ErrorToastCollector(snippetState))
}
