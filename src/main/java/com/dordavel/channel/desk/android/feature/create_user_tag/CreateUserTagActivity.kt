/*
 * Hosts the user-tag creation screen: onCreate sets themed Compose content that gets a
 * CreateUserTagViewModel and passes it, with channelId and userTag, to CreateUserTagScreen.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag

import androidx.lifecycle.viewmodel.compose.viewModel
import app.activity.base.bezierThemeContent

internal class CreateUserTagActivity : CreateUserTagActivityBase() {
    /**
     * Must be set before the content composes, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userTag: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            val viewModel = viewModel<CreateUserTagViewModel>()

            CreateUserTagScreen(
                viewModel = viewModel,
                channelId = channelId,
                tag = userTag
            )
        }

        return true
    }
}
