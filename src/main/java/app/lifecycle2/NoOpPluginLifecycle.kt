/*
 * PluginLifecycle whose start and stop do nothing and whose getConfig returns a new default
 * PluginConfig each call.
 */
package app.lifecycle2

import android.content.Context
import app.config.PluginConfig

class NoOpPluginLifecycle : PluginLifecycle {
    override fun start(context: Context) {

    }

    override fun stop(context: Context) {

    }

    override fun getConfig(): PluginConfig {
        return PluginConfig()
    }
}
