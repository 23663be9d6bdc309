/*
 * Runs an operation with StrictMode disk reads allowed on this thread, and restores the previous
 * policy in finally even if the operation throws.
 */
package app.util4

import android.os.StrictMode

inline fun <T> withDiskReadsAllowed(operation: () -> T): T {
  val originalPolicy = StrictMode.allowThreadDiskReads()
  try {
    return operation()
  } finally {
    StrictMode.setThreadPolicy(originalPolicy)
  }
}
