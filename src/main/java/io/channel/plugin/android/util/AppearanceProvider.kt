/*
 * The colour scheme a WAM page is to draw in, "light" or "dark": the one the host app chose for the
 * plug-in, or with the system's the one the device shows now.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Configuration
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore

class AppearanceProvider(private val context: Context) {
    fun getAppearance(): String = when (AppearanceStore.getCurrentAppearance()) {
        Appearance.SYSTEM -> {
            val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (night == Configuration.UI_MODE_NIGHT_YES) Appearance.DARK.key else Appearance.LIGHT.key
        }
        else -> AppearanceStore.getCurrentAppearance().key
    }
}
