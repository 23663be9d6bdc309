/*
 * Shows images full screen: it hides the system bars, then sets themed Compose content showing
 * ImageViewerScreen for the inherited channel and manager ids, and finishes the activity when the
 * screen calls onFinish.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.activity.base.bezierThemeContent
import app.ui.theme.BezierTheme

class ImageViewerActivity : ImageViewerActivityBase() {

    lateinit var viewerTag: String

    var viewerIndex: Int = 0

    override fun onCreate(): Boolean {
        // This activity full-screen mode makes status bar and bottom bar invisible.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // False gives light bar icons, matching the dark bars requested below.
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
            // Hidden bars can still be shown briefly with a swipe from the screen edge, then hide
            // again by themselves.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }

        bezierThemeContent(
            lightSystemBars = false,
            backgroundColor = { BezierTheme.colorsV3.background }
        ) {
            ImageViewerScreen(
                channelId = channelId,
                managerId = managerId,
                onFinish = {
                    finish()
                }
            )
        }
        return true
    }
}
