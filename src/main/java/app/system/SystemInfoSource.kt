/*
 * Contract for a SystemInfo provider with start and stop hooks that take a Context.
 */
package app.system

import android.content.Context

/**
 * Interface for device system information
 */
interface SystemInfoSource {
  val systemInfo: SystemInfo
  fun start(context: Context)
  fun stop(context: Context)
}
