/*
 * Callback that receives the new text whenever watched text changes.
 */
package app.listener

interface WatchedTextListener {
  fun onWatchedTextChanged(text: String)
}
