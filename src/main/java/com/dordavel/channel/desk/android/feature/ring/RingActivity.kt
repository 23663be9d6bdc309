/*
 * Shows an incoming meet ring as a Compose screen that can appear over the lock screen. onCreate
 * decodes the ring from meetRingJsonString, wakes the display, marks the ring's notification
 * dismissed, then hands the ring, the accepted flag and the shared RingViewModel to RingScreen. A
 * later intent to the running activity is decoded the same way and, if it carries accept=true, is
 * passed to the view model as an accept.
 */
package com.dordavel.channel.desk.android.feature.ring

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import app.activity.base.bezierThemeContent
import app.common.acceptOptionsOf
import app.extensions.getBooleanExtraOrNull
import app.extensions.getStringExtraOrNull
import app.ui.theme.BezierTheme
import dagger.hilt.android.AndroidEntryPoint
import io.channel.desk.android.domain.model.push.MeetRing
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
internal class RingActivity : Hilt_RingActivity() {

    companion object {}

    /**
     * Must be assigned before onCreate runs, because reading a lateinit property while it is unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var meetRingJsonString: String

    var accepted: Boolean = false

    private val viewModel: RingViewModel by viewModels()

    override fun onCreate(): Boolean {
        // Malformed or mismatched JSON becomes null here, so onCreate returns false before
        // anything is shown or marked dismissed.
        val decodedMeetRing = meetRingJsonString
            .runCatching { channelJson.decodeFromString<MeetRing>(this) }
            .getOrNull()
            ?: return false

        showOverLockScreen()
        RingNotification.markDismissed(decodedMeetRing.meetId)

        bezierThemeContent(
            false,
            contentColor = { BezierTheme.getColorsV3().background },
            content = {
                RingScreen(
                    needCheckCanAcceptRing = accepted,
                    meetRing = decodedMeetRing,
                    onFinish = { finish() },
                    viewModel = viewModel
                )
            }
        )

        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A missing or undecodable extra ends handling quietly, and the screen already shown stays
        // as it is.
        val decodedMeetRing = intent
            .getStringExtraOrNull("meetRingJsonString")
            ?.runCatching { channelJson.decodeFromString<MeetRing>(this) }
            ?.getOrNull()
            ?: return

        if (intent.getBooleanExtraOrNull("accept") == true) {
            viewModel.onAcceptRing(decodedMeetRing, acceptOptionsOf(this))
        }
    }

    private fun showOverLockScreen() {
        setShowWhenLocked(true)
        setTurnScreenOn(true)

        // The keyguard dismissal is requested only on API 29 exactly; other versions rely on the
        // two flags above.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
                .requestDismissKeyguard(this, null)
        }
    }
}
