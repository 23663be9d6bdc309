/*
 * Runs a full sign-out as soon as the screen is created: it blocks back navigation, shuts down
 * ChannelIO if booted, starts the presenter logout, clears rings and tells the meeting service to
 * hang up. When the presenter finishes, it calls finishAndRestart, which cancels the alarm and all
 * notifications and then opens sign-in.
 */
package com.dordavel.channel.desk.android.feature.logout

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import alarm.Alarm
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.databinding.ActivityLogoutBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.feature.ring.RingNotification
import com.dordavel.channel.plugin.android.ChannelIO
import signin.SignInLauncher

class LogoutActivity : LogoutActivityBase<ActivityLogoutBinding>(), LogoutView {

    lateinit var presenter : LogoutPresenter

    override fun finishAndRestart() {
        Alarm.cancel(this, 0)

        NotificationManagerCompat.from(this).cancelAll()

        // Sign-in is launched with IntentBuilder.newTaskClearFlags, as a plain (not SAML) sign-in.
        SignInLauncher.buildLaunchRequest(this).withIntentFlags(IntentBuilder.newTaskClearFlags)
            .withAnimation(Animation.Default)
            .launch(isSamlLogin = false)
    }

    override fun onCreate() : Boolean {
        // An enabled callback that does nothing swallows every back press, so the user cannot
        // leave in the middle of a logout.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is blocked while logging out.
            }
        })

        if (ChannelIO.isBooted()) {
            ChannelIO.shutdown()
        }

        presenter.logout()
        RingNotification.clearRings()
        this.startService(
            Intent(this, DeskMeetService::class.java).setAction("MEET_SERVICE_ACTION_HANG_UP")
        )
        return true
    }

    override fun getReleasable(): LogoutPresenter {
        return presenter
    }
}
