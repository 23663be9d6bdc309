/*
 * Applies data derived from an edit to the edited text; the text may be null.
 */
package app.text.spans

import android.text.Editable

fun interface TextProcessor<D> {
  fun process(
    s: Editable?,
    data: D,
  )
}
