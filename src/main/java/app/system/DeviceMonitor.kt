/*
 * Builds a fresh default SystemInfo on every read; start and stop do nothing.
 */
package app.system

import android.content.Context

class DeviceMonitor : SystemInfoSource {
  override val systemInfo: SystemInfo
    get() = SystemInfo()

  override fun start(context: Context) {

  }

  override fun stop(context: Context) {

  }
}
