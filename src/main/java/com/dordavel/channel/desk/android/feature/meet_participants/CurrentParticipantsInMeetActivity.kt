/*
 * Shows the participants of one meet in a themed Compose screen and sends a tap on a person to the
 * matching detail screen. The screen gets the channel, group type, subtitle and meet id, and back
 * closes the activity.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import app.activity.base.bezierThemeContent
import app.profile.launch.ProfileIntentFactory
import app.user.launch.UserActivityLauncher

class CurrentParticipantsInMeetActivity : CurrentParticipantsInMeetActivityBase() {
    /**
     * Must be assigned before onCreate runs, because reading an unset lateinit property throws.
     */
    lateinit var meetId: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            // A person with no id is ignored; type "manager" opens a profile, "user" opens the
            // user screen, and any other type does nothing.
            CurrentParticipantsInMeetScreen(
                channelId = channelId,
                chatType = groupType,
                chatId = subtitle,
                meetId = meetId,
                onBackClick = {
                    finish()
                },
                onPersonClick = {
                    val personId = it.personId ?: return@CurrentParticipantsInMeetScreen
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
