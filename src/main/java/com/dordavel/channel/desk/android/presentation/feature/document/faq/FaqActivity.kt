/*
 * Shows the FAQ screen inside the themed Compose content set up in onCreate, with the screen's
 * back action closing this activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq

import androidx.compose.runtime.remember
import app.activity.base.bezierThemeContent

internal class FaqActivity : FaqActivityBase() {

    lateinit var primaryKey: String

    lateinit var secondaryKey: String

    var pendingKey: String? = null

    override fun onCreate(): Boolean {
        bezierThemeContent {
            // Remembered per activity so recomposition hands FaqScreen the same back callback
            // rather than a new lambda each time.
            val onBack = remember(this@FaqActivity) { { finish() } }
            FaqScreen(onBack)
        }

        return true
    }

}
