/*
 * Removes every span of each listed class across the whole Spannable, one class at a time.
 */
package app.text.spans

import android.text.Spannable

fun Spannable.removeDisallowedSpans(
  disallowedSpans: List<Class<out Any>>,
) {
  disallowedSpans.forEach { spanClass ->
    getSpans(0, length, spanClass).forEach {
      removeSpan(it)
    }
  }
}
