/*
 * Shows the topic screen under the Bezier theme; the screen's close callback finishes this
 * activity, and onCreate returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic

import app.activity.base.bezierThemeContent

class TopicActivity : TopicActivityBase() {
    lateinit var topicId: String
    lateinit var topicTitle: String

    override fun onCreate(): Boolean {
        this.bezierThemeContent {
            TopicScreen({ finish() })
        }
        return true
    }
}
