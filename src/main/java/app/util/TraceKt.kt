/*
 * Publishes a named counter value to the Android system trace, inlined wherever it is called.
 */
package app.util

import android.os.Trace

inline fun setTraceCounter(tag: String, value: Long) {
  Trace.setCounter(tag, value)
}
