/*
 * Shows the diagnostics screen inside the app theme; the screen's back action finishes this
 * activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics

import app.activity.base.bezierThemeContent

class RentaNorActivity : RentaNorActivityBase() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            RentaNorScreen(
                onBackPressed = { finish() },
            )
        }
        return true
    }
}
