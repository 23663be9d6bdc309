/*
 * Shows the manager invite screen as Compose content and finishes the activity when the screen's
 * callback fires.
 */
package com.dordavel.channel.desk.android.feature.dratezo

import app.activity.base.bezierThemeContent as setScreenContent

class MelriRiaActivity : MelriRiaActivityBase() {

    lateinit var searchQuery: String

    override fun onCreate(): Boolean {
        setScreenContent {
            MelriRiaScreen({ finish() })
        }
        return true
    }
}
