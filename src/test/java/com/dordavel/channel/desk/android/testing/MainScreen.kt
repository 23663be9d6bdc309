/*
 * The main screen as a launch opens it, for a signed-in manager whose channel the server answers;
 * the screen it opens next, as its launch action asks.
 */
package com.dordavel.channel.desk.android.testing

import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opens the main screen with [launch] for [channelId], signed in as its manager mg1, as the server
 * answers what it loads for the channel, the manager and this version (current, which lets the main
 * screen run its launch action); the screen it opens next.
 */
fun DeskServer.screenTheMainScreenOpens(channelId: String, launch: Intent): Intent {
    val main = openTheMainScreen(channelId, launch)
    val started = awaitMain { shadowOf(Looper.getMainLooper()).idle(); shadowOf(main).nextStartedActivity }
    main.viewModelStore.clear()
    return started
}

/** The main screen, opened with [launch] as above; in front, it keeps the channel's socket open. */
fun DeskServer.openTheMainScreen(channelId: String, launch: Intent): MainActivity {
    animationsOff()
    channel(channelId, "mg1", "a1")
    DeskApp.signIn("a1")
    val base = "desk-api/desk/channels/$channelId"
    val me = Manager("mg1", channelId, "Kim", accountId = "a1", removed = false)
    answer(base, ChannelResponse(Channel(channelId, defaultName = "Shop"), me, null))
    answer("$base/managers/mg1", ManagerResponse(me))
    answer("$base/managers", ManagersResponse(listOf(me)))
    answer("$base/chat-tags", """{"chatTags":[]}""")
    answer("$base/tutorial", """{"tutorial":{"completed":true},"uncompletedSteps":[]}""")
    answer("$base/scheduled-message-count", """{"count":0}""")
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
    return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
}
