/*
 * Opening a screen as the device does: the intent another screen starts is built into its activity,
 * which must resume and show its first content. Compose screens whose loading indicator animates
 * without end never let the looper idle; with the device's animations off (Compose reads this
 * setting) they stop. A rule: after the test the opened screens' view models are cleared, so they
 * stop observing the device's stores (which outlive a test) before the next test writes to them.
 * The screens aren't stopped: the process lifecycle, which outlives a test too, would stay stopped.
 */
package com.dordavel.channel.desk.android.testing

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

fun animationsOff() {
    Settings.Global.putFloat(DeskApp.application.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
}

class OpenedScreens : ExternalResource() {
    private val opened = mutableListOf<ActivityController<out ComponentActivity>>()

    /** A screen to start others from, with the device's animations off. */
    fun host(): ComponentActivity {
        animationsOff()
        return Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    /**
     * Opens the screen that [start] starts from [host] and waits until it shows [first] (a text, or
     * a Compose node's description, or "progress" for a progress indicator; any content when null).
     */
    fun <A : Activity> open(host: A, first: String?, start: (A) -> Unit): ComponentActivity {
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        val type = Class.forName(intent.component!!.className).asSubclass(ComponentActivity::class.java)
        val screen = Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
        runCatching {
            awaitMain { shown(screen.window.decorView).takeIf { (if (first == null) it.isNotEmpty() else first in it) || screen.isFinishing } }
        }.getOrElse { throw AssertionError("no $first in ${shown(screen.window.decorView)}") }
        assertFalse(screen.isFinishing)
        assertEquals(Lifecycle.State.RESUMED, screen.lifecycle.currentState)
        return screen
    }

    override fun after() {
        opened.forEach { it.get().viewModelStore.clear() }
        opened.clear()
    }
}

private fun shown(view: View): List<String> = shownTexts(view) + described(view)

private fun described(view: View): List<String> = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { "progress" })
    }
    is ViewGroup -> (0 until view.childCount).flatMap { described(view.getChildAt(it)) }
    else -> emptyList()
}
