/*
 * Callback that receives a start offset and an end offset.
 */
package app.listener

interface RangeListener {
  fun onRange(start: Int, end: Int)
}
