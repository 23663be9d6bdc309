/*
 * Builds one ConfirmButtonEmitter and reuses it for the whole editRequests flow, so every emitted
 * message asks for confirmation before edit mode changes.
 */
package app.presentation.group

import android.content.Context
import androidx.activity.ComponentActivity

internal suspend fun ConfirmButtonCollector(
  viewModel: GroupViewModel,
  snippetState: ComponentActivity,
  context: Context,
) {
  val emitter = ConfirmButtonEmitter(
    snippetState = snippetState,
    context = context,
    viewModel = viewModel,
  )
  viewModel.editRequests.collect(emitter)
}
