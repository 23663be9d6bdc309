/*
 * Shows the live participants of a meet, lets the user invite more people, and opens a profile or
 * user screen when a person is tapped. The invite screen is started through a result launcher
 * created with the activity, and a successful result from it also closes this list. Back finishes
 * the activity.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.extensions.registerActivityResult
import app.activity.base.bezierThemeContent
import app.melriria.MelriRiaIntents
import app.profile.launch.ProfileIntentFactory
import app.user.launch.UserActivityLauncher

class LiveDraroBexActivity : LiveDraroBexActivityBase() {
    /**
     * Read when the screen is built and when invite is tapped, where it is handed to the invite
     * launch, so it must be set before onCreate.
     */
    lateinit var meetId: String

    /**
     * Created as a property initializer, so it exists before onCreate; whatever the invite screen
     * returns goes to onMelriRiaActivityResult.
     */
    private val inviteLauncher: ActivityResultLauncher<Intent> = registerActivityResult(
        ::onMelriRiaActivityResult
    )

    // Closes the participant list once the invite screen reports success.
    private fun onMelriRiaActivityResult(activityResult: ActivityResult) {
        // Any other result code, such as a cancel, leaves the list open.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(): Boolean {
        bezierThemeContent(false) {
            // A person is routed the same way as on the current-participants screen: no id means
            // no action, and only the "manager" and "user" types navigate.
            LiveDraroBexScreen(
                channelId = channelId,
                meetId = meetId,
                chatType = groupType,
                chatId = subtitle,
                onBack = {
                    finish()
                },
                onInviteClick = {
                    MelriRiaIntents.instance.createResult(
                        context = this,
                        channelId = channelId,
                        managerId = managerId,
                        chatType = groupType,
                        chatId = subtitle
                    ).launch(inviteLauncher, meetId)
                },
                onParticipantClick = {
                    val personId = it.personId ?: return@LiveDraroBexScreen
                    when (it.personType) {
                        "manager" -> ProfileIntentFactory.createLauncher(
                            context = this,
                            channelId = channelId,
                            managerId = managerId
                        ).launch(personId)
                        "user" -> UserActivityLauncher.launch(
                            context = this,
                            channelId = channelId,
                            managerId = managerId
                        ).start(personId)
                    }
                }
            )
        }
        return true
    }
}
