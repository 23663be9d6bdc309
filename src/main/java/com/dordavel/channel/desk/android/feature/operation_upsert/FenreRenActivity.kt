/*
 * Shows the operation upsert screen inside the Bezier theme, passing it the inherited channel and
 * manager ids and the chosen upsert mode.
 */
package com.dordavel.channel.desk.android.feature.operation_upsert

import com.dordavel.channel.desk.android.feature.operation_upsert.model.FenreRenMode
import app.activity.base.bezierThemeContent

class FenreRenActivity : BaseFenreRenActivity() {
    /**
     * Must be assigned before the screen content reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fenreRenMode: FenreRenMode

    override fun onCreate(): Boolean {
        bezierThemeContent {
            FenreRenScreen(
                channelId = channelId,
                managerId = managerId,
                fenreRenMode = fenreRenMode,
            )
        }
        return true
    }
}
