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
import app.util2.AppInfo
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.shownTexts
import java.time.Duration
import network.api.ServerAddress
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStart {

    companion object {
        // Unless -Ddesk.server names one, the server here answers the package check (this version is
        // current, see start) and every other call with an empty object; the app reads the setting as
        // it starts.
        private val local = if (System.getProperty(ServerAddress.PROPERTY) != null) null else DeskServer()
        @ClassRule @JvmField val server: TestRule = local ?: RuleChain.emptyRuleChain()
    }

    @Test
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The package check names the version that the installed app reports, read as the splash reads it.
        local?.answer(
            "desk-api/desk/packages/${app.packageName}/versions/${AppInfo.AppInfoLoader.load(app).versionName}/package",
            """{"latestPackageVersion":{"packageId":"desk","version":"1.0.0",""" +
                """"minCompatibleVersion":"1.0.0","createdAt":0,"downloadUrl":null},"needToUpgrade":false}""",
        )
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
            shownTexts(activity.window.decorView).forEach { println("  $it") }
            intent = next
        }
    }
}
