/*
 * Formats seconds as minutes and two-digit whole seconds, so 125.7 becomes 2:05.
 */
package time

import android.annotation.SuppressLint

object TimeFormatter {
   @SuppressLint("DefaultLocale")
   fun formatTime(timeInSeconds: Float): String {
     return String.format("%d:%02d", (timeInSeconds/60).toInt(), (timeInSeconds%60).toInt())
  }
}
