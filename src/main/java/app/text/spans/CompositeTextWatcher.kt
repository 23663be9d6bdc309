/*
 * Forwards each TextWatcher callback to every listed watcher in list order. While afterTextChanged
 * is being dispatched, edits made by the watchers do not notify them again.
 */
package app.text.spans

import android.text.Editable
import android.text.TextWatcher

class CompositeTextWatcher(
  private val watchers: List<TextWatcher>,
) : TextWatcher {
  private var dispatching = false

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int,
  ) {
    if (dispatching) return
    watchers.forEach { it.beforeTextChanged(s, start, count, after) }
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int,
  ) {
    if (dispatching) return
    watchers.forEach { it.onTextChanged(s, start, before, count) }
  }

  override fun afterTextChanged(s: Editable?) {
    if (dispatching) return
    // finally resets the flag even if a watcher throws; otherwise every later callback would be
    // ignored.
    dispatching = true
    try {
      watchers.forEach { it.afterTextChanged(s) }
    } finally {
      dispatching = false
    }
  }
}
