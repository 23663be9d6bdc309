package com.dordavel.channel.desk.android.feature.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.datasource.local.LocalManagerDataSourceImpl
import app.profile.launch.ProfileIntentFactory
import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsActivity
import com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesActivity
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @Test
    fun showsTheManagerItOpensWith() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(app))
                .saveManager(Manager(id = "m2", channelId = "c1", defaultName = "Ann Lee", removed = false))
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProfileIntentFactory.createLauncher(host, "c1", "m1").launch("m2")
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        repeat(100) {
            if ("Ann Lee" in texts(screen.binding.root)) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(texts(screen.binding.root).toString(), "Ann Lee" in texts(screen.binding.root))
    }

    @Test
    fun theStatusCardOpensOperatorStatusSettingsAndTheAssignableTypesRowItsScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProfileIntentFactory.createLauncher(host, "c1", "m1").launch("m2")
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        screen.binding.container.performClick()
        assertEquals(OperatorStatusSettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        screen.binding.secondActionItem.performClick()
        assertEquals(ChatAutoAssignableTypesActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
