/*
 * Hosts the email compose screen. Subject and body are held in fields set before creation, and
 * onCreate sets themed content that shows ElriVioScreen with two callbacks: one only
 * finishes, the other launches the chat launcher intent and then finishes.
 */
package com.dordavel.channel.desk.android.presentation.feature.email

import androidx.compose.runtime.remember
import app.activity.base.bezierThemeContent
import chat.intent.ChatIntentFactory

/**
 * 메일 컴포즈 Activity
 */
internal class ElriVioActivity : ElriVioActivityBase() {
    // region init parameters
    private var subject: String? = null
    private var body: String? = null
    var userEmail: String? = null
    var userName: String? = null
    // endregion

    // region - Initializing
    fun setSubject(subject: String?) {
        this.subject = subject
    }

    fun setBody(body: String?) {
        this.body = body
    }
    // endregion

    override fun onCreate(): Boolean {
        bezierThemeContent {
            // Keying remember on the activity keeps both callbacks the same instances across
            // recompositions.
            val closeScreen = remember(this) { { finish() } }
            val discardAndClose = remember(this) { {
                ChatIntentFactory.createLauncherFor(this)
                    .launch()

                finish()
            } }

            ElriVioScreen(
                onBackPressed = closeScreen,
                onComplete = discardAndClose,
            )
        }

        return true
    }
}
