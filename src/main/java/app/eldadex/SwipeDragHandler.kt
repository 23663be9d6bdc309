/*
 * Moves the shared banner offset during vertical drags and decides at release whether the banner
 * hides.
 */
package app.eldadex

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

/*
Lets the banner follow upward drags only; releasing past the threshold hides it,
otherwise it snaps back.
 */
internal class SwipeDragHandler(
    private val thresholdPx: Float,
    private val viewModel: EldaDexViewModel,
    private val offsetY: MutableFloatState
  ) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    detectVerticalDragGestures(onDragEnd = {
      if (abs(offsetY.floatValue) >= thresholdPx) {
        viewModel.hide()
      } else {
        offsetY.floatValue = 0f
      }
    }, onDragCancel = {
      offsetY.floatValue = 0f
    }, onVerticalDrag = { change, dragAmount ->
      val newOffset = offsetY.floatValue + dragAmount
      if (newOffset <= 0f) {
        offsetY.floatValue = newOffset
        change.consume()
      }
    })
  }
}
