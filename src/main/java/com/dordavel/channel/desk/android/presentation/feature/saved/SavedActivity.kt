/*
 * Sets the activity's content with useTopAppBar enabled and shows SavedScreen, passing a callback
 * that finishes this activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import activity.bezierThemeContent

class SavedActivity : SavedActivityBase() {
    override fun onCreate(): Boolean {
        bezierThemeContent(useTopAppBar = true) {
            SavedScreen({ finish() })
        }

        return true
    }
}
