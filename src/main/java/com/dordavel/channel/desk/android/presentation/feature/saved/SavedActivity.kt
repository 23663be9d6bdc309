/*
 * Sets the activity's content with useTopAppBar enabled and shows SavedScreen, passing a callback
 * that finishes this activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import app.activity.base.bezierThemeContent

class SavedActivity : SavedActivityBase() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            SavedScreen({ finish() })
        }

        return true
    }
}
