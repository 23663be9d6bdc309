/*
 * Reports to the view model whether the banner is being touched. It listens on the Initial pass
 * and accepts downs that are already consumed, so it sees each gesture whatever the drag and click
 * handlers do. The finally block resets the flag even when the gesture is cancelled.
 */
package app.eldadex

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Marks the banner as being touched from the first down until every pointer is released.
 */
internal class PointerWatcher(private val viewModel: EldaDexViewModel) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    awaitEachGesture {
      awaitFirstDown(requireUnconsumed = false)
      viewModel.setInteracting(true)
      try {
        var event = awaitPointerEvent(pass = PointerEventPass.Initial)
        while (event.changes.any { it.pressed }) {
          event = awaitPointerEvent(pass = PointerEventPass.Initial)
        }
      } finally {
        viewModel.setInteracting(false)
      }
    }
  }
}
