/*
 * The plug-in booted as the desk boots it: my manager saves a profile field on the desk's edit
 * screen (EditManagerActivity), which then boots ChannelIO as that member; the server answers the
 * plug-in's package check and its boot on /front/v8.
 *
 * The plug-in keeps its initialize, its socket and its REST services in statics, which outlive a
 * test in this JVM while each test has its own Application and each test class its own server: they
 * start anew here, as in a new process whose app is in front.
 */
package com.dordavel.channel.desk.android.testing

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.feature.edit_manager.EditManagerActivity
import com.dordavel.channel.desk.android.feature.edit_manager.EditManagerBuilder
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.global.Api
import io.channel.desk.android.domain.model.Manager
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.socket.SocketManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The boot answer's parts: the plug-in's channel and user, as the server's JSON has them. */
const val PLUGIN_CHANNEL = """{"id":"pc1","name":"Shop"}"""
const val PLUGIN_USER = """{"id":"pu1","memberId":"a1","name":"Kim"}"""

/**
 * Boots the plug-in into [channel] as [user] (JSON objects) the way the desk does, returning once
 * ChannelIO.isBooted(); the desk's own channel is c1, my manager m1.
 */
fun bootPlugin(server: DeskServer, channel: String = PLUGIN_CHANNEL, user: String = PLUGIN_USER) {
    SocketManager.get().disconnect()
    // The app is in front: the desk's screens show.
    (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    if (ChannelIO.getAppContext() !== DeskApp.application) {
        ChannelIO::class.java.getDeclaredField("realChannelIO").apply { isAccessible = true }.set(null, null)
        ChannelIO.initialize(DeskApp.application)
    }
    // A plug-in that an earlier test booted would read as booted before this boot has begun.
    ChannelIO.sleep()
    // A device's runtime sets the http agent, which the plug-in's requests send on.
    System.setProperty("http.agent", System.getProperty("http.agent") ?: "Dalvik/2.1.0")
    DeskApp.signIn("a1")
    server.answer("PATCH desk-api/desk/channels/c1/my-manager-with-body",
        ManagerResponse(Manager("m1", "c1", "Kim", accountId = "a1", email = "kim@shop.example")))
    server.answer("front/v8/packages/com.dordavel.channel.plugin.android/versions/13.3.0", """{"needToUpgrade":false}""")
    server.answer("POST front/v8/elastic/plugins/YOUR_CHANNEL_PLUGIN_KEY/boot", """{"channel":$channel,"user":$user,"sessionJWT":"pjwt1"}""")

    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    EditManagerBuilder(host).configure("Email", null, null, "email", ValueType.String, "kim@shop.example").start()
    val intent = shadowOf(host).nextStartedActivity.putExtra("channelId", "c1")
    Robolectric.buildActivity(EditManagerActivity::class.java, intent).setup().get().onAction(ActionType.Done)
    awaitMain { ChannelIO.isBooted().takeIf { it } }
}

/** Forgets the plug-in's services, which keep the server address they were built with. */
internal fun forgetPluginServices() {
    for (name in listOf("api", "simpleApi", "mediaApi")) Api::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    for (name in listOf("front", "document", "appStore")) ApiService::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
}
