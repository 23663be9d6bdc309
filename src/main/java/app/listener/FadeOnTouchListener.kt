/*
 * Dims an enabled view while it is pressed and restores full opacity when the touch is released or
 * cancelled.
 */
package app.listener

import android.view.MotionEvent
import android.view.View

class FadeOnTouchListener : View.OnTouchListener {
  private var normalAlpha = 1.0f
  private var pressedAlpha = 0.3f

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    if (v.isEnabled) {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          v.alpha = pressedAlpha
        }

        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          v.alpha = normalAlpha
        }

        else -> { /* ignore */
        }
      }
    }
    // Returning false leaves the event to the view's own handling, such as clicks.
    return false
  }
}
