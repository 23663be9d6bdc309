/*
 * Contract for starting and stopping a plugin and reading its configuration.
 */
package app.lifecycle2

import android.content.Context
import app.config.PluginConfig

interface PluginLifecycle {
    fun start(context: Context)
    fun stop(context: Context)

    fun getConfig(): PluginConfig
}
