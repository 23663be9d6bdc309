/*
 * Builds one ConfirmButtonEmitter and reuses it for the whole messageFlow, so every emitted
 * message asks for confirmation before edit mode changes.
 */
package app.presentation.group

import android.content.Context
import androidx.activity.v_2

internal suspend fun ConfirmButtonCollector(
  viewModel: GroupViewModel,
  snippetState: v_2,
  context: Context,
) {
  val emitter = ConfirmButtonEmitter(
    snippetState = snippetState,
    context = context,
    viewModel = viewModel,
  )
  viewModel.messageFlow.collect(emitter)
}
