/*
 * Renders the article screen inside the themed Compose content, passing the channel and manager
 * ids and using the activity's own finish as the close action.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article

import app.activity.base.bezierThemeContent

class ArticleActivity : BaseArticleActivity() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            ArticleScreen(
                channelId = channelId,
                managerId = managerId,
                onBackPressed = ::finish,
            )
        }
        return true
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var revision: ArticleRevision
    var documentUrl: String? = null
}
