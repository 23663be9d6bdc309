/*
 * Hosts the marketing settings Compose screen inside the themed content and finishes the activity
 * when the screen asks to go back.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings

import androidx.compose.runtime.remember
import app.activity.base.bezierThemeContent

class FenneToActivity : FenneToActivityBase() {

    override fun onCreate(): Boolean {
        bezierThemeContent {
            FenneToScreen(
                onBack = remember(this) { { finish() } },
            )
        }

        return true
    }
}
