/*
 * Pairs a TextResolver with a TextProcessor. The resolver records edits through the before and on
 * callbacks and, after the edit, resolves them into data that the processor applies. Failures are
 * caught and reported through reportFailure.
 */
package app.text.spans

import android.text.Editable
import android.text.TextWatcher
import app.spans2.TextResolver
import app.util2.reportFailure

class ProcessingTextWatcher<D>(
  private val resolver: TextResolver<D>,
  private val processor: TextProcessor<D>,
) : TextWatcher {
  private var updating = false

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int,
  ) {
    if (updating) return
    runCatching { resolver.beforeTextChanged(s, start, count, after) }
      .reportFailure()
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int,
  ) {
    if (updating) return
    runCatching { resolver.onTextChanged(s, start, before, count) }
      .reportFailure()
  }

  override fun afterTextChanged(s: Editable?) {
    if (updating) return
    updating = true

    val result =
      runCatching {
        val processData = resolver.resolve(s)
        processor.process(s, processData)
      }

    // release runs even when resolve or process fails. Edits made during processing never reach
    // the resolver, because updating stays set until this point.
    resolver.release(s)
    updating = false
    result.reportFailure()
  }
}
