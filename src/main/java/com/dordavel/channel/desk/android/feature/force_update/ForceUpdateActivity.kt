/*
 * Hosts the force-update screen in the Bezier theme using fields set on the activity.
 * minCompatibleVersion must be assigned before onCreate runs, or reading it throws.
 */
package com.dordavel.channel.desk.android.feature.force_update

import app.activity.base.bezierThemeContent

class ForceUpdateActivity: ForceUpdateActivityBase() {
    lateinit var minCompatibleVersion: String
    var message: String? = null

    override fun onCreate(): Boolean {
        bezierThemeContent {
            ForceUpdateScreen(
                minCompatibleVersion = minCompatibleVersion,
                message = message
            )
        }
        return true
    }
}
