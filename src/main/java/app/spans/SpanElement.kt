/*
 * Holds one span with its start and end offsets and rejects a start greater than the end.
 */
package app.spans

internal data class SpanElement(
  val span: Any,
  val start: Int,
  val end: Int
) {
  init {
    require(start <= end) { "length of span cannot be negative: ($start..$end) $span" }
  }
}
