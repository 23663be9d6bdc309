/*
 * Shown right after a channel is created, it disables the back button. It subscribes a timed chain
 * that opens the main screen for channelId, with the tutorial intro action set. The subscription
 * is tied to this activity through addTo.
 */
package com.dordavel.channel.desk.android.feature.create_channel_complete

import androidx.activity.OnBackPressedCallback
import app.activity.base.PushBusFragment
import app.extensions.addTo
import app.extensions.subscribeEach
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.launch.action.LaunchTutorialIntroAction
import app.main.MainLauncher
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.databinding.ActivityEvneMexBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class EvneMexActivity : PushBusFragment<ActivityEvneMexBinding>() {

    /**
     * The main launcher intent gets the flags from newTaskClearFlags. The launch carries
     * channelId, and the action is set to LaunchTutorialIntroAction.
     */
    private fun navigateToNextScreen() {
        withAnimation(
            MainLauncher.create(this).withIntentFlags(IntentBuilder.newTaskClearFlags),
            Animation.Default
        ).startWithOptional(channelId) {
            it.setAction(LaunchTutorialIntroAction)
        }
    }

    override fun onCreate(): Boolean {
        // The callback is registered as enabled, and its handler is empty, so back presses are
        // swallowed on this screen.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback())

        // navigateToNextScreen runs for each item this chain emits.
        Observable.just(0)
            .delay(2500L, TimeUnit.MILLISECONDS)
            .subscribeEach { navigateToNextScreen() }
            .addTo(this)

        return true
    }

    class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { /* Do nothing */
        }
    }
}
