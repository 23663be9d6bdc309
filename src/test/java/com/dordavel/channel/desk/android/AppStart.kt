/*
 * Starts the program as a launcher would, under Robolectric: the Application that the manifest
 * names, then the manifest's launcher activity, and each screen that one starts in turn; prints
 * every screen and the texts it shows. A new user allows notifications. Not a test (surefire runs
 * it only when named): the README gives the command.
 */
package com.dordavel.channel.desk.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import network.api.ServerAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStart {

    companion object {
        // Unless -Ddesk.server names one, the server here answers the package check only (this
        // version is current) and every other call with 404; the app reads the setting as it starts.
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (System.getProperty(ServerAddress.PROPERTY) != null) return
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.path!!.endsWith("/package")) {
                        MockResponse().setBody(
                            """{"latestPackageVersion":{"packageId":"desk","version":"1.0.0",""" +
                                """"minCompatibleVersion":"1.0.0","createdAt":0,"downloadUrl":null},"needToUpgrade":false}""",
                        )
                    } else {
                        MockResponse().setResponseCode(404)
                    }
            }
            server.start()
            System.setProperty(ServerAddress.PROPERTY, server.url("/").toString())
        }
    }

    @Test
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        while (intent != null && screens++ < 5) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // A new user answers the system's permission prompt (notifications) with Allow.
            shadowOf(activity).lastRequestedPermission?.let { asked ->
                println("permission asked: ${asked.requestedPermissions.joinToString()}")
                asked.requestedPermissions.forEach { shadowOf(app).grantPermissions(it) }
                activity.onRequestPermissionsResult(
                    asked.requestCode,
                    asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
                )
            }
            // The splash lifts itself after 3 seconds at the latest; server calls answer on their own
            // threads, so the main looper runs until a next screen starts or 10 seconds have passed.
            // The permission prompt is the system's own screen; the next screen is the app's.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            val end = System.currentTimeMillis() + 10_000
            var next: Intent? = null
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                next = generateSequence { shadowOf(activity).nextStartedActivity }
                    .firstOrNull { it.component != null }
                Thread.sleep(50)
            }
            println("screen: ${type.name}")
            texts(activity.window.decorView).forEach { println("  $it") }
            intent = next
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
