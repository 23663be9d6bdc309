/*
 * Fills the activity with edge-to-edge Compose content showing the activities screen for the
 * activity's own channel and manager, and finishes it when the screen calls back.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import app.activity.base.bezierThemeContent as setComposeContent

class ActivitiesActivity : BaseActivitiesActivity() {
    override fun onCreate(): Boolean {
        setComposeContent(
            edgeToEdge = true,
        ) {
            ActivitiesScreen(
                onBack = { finish() },
            )
        }
        return true
    }
}
