/*
 * Renders ArticlesScreen with the app theme, passing the channel, manager, space and language, and
 * finishes the activity on back navigation.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles

import app.activity.base.bezierThemeContent as setThemedContent

class ArticlesActivity : ArticlesActivityBase() {
  /**
   * Must be assigned before onCreate runs, because reading it unset throws.
   */
  lateinit var spaceId: String

  var languageCode: String? = null

  override fun onCreate(): Boolean {
    setThemedContent {
      ArticlesScreen(
        channelId = channelId,
        managerId = managerId,
        spaceId = spaceId,
        onBackPressed = { finish() },
        initialTopicId = languageCode,
      )
    }

    return true
  }
}
