/*
 * Shows the categories screen in the app theme, passing the channel and manager ids and spaceId as
 * the parent category; the back action finishes the activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories

import app.activity.base.bezierThemeContent as setThemedContent

class CategoriesActivity : CategoriesActivityBase() {

    lateinit var spaceId: String

    lateinit var categoryId: String

    override fun onCreate(): Boolean {
        setThemedContent {
            CategoriesScreen(
                channelId = channelId,
                managerId = managerId,
                spaceId = spaceId,
                onBackPressed = {
                    finish()
                }
            )
        }
        return true
    }
}
