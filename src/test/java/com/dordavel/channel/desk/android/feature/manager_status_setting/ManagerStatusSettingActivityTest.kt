/*
 * Tests the manager status setting screen: recent statuses loaded from the server, a suggestion
 * whose clear time is Custom, and the emoji picker. Each test launches through
 * ManagerStatusSettingNavigator.createIntent, with the recent-status-set endpoint answered
 * beforehand where needed. The screen is checked by its shown texts, and rows are found by walking
 * its views for IconActionItemViews. Launched activities are read from the screen's shadow.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.managerstatus2.ManagerStatusSettingNavigator
import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView
import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.feature.emoji_selector.PrilaDexActivity
import com.dordavel.channel.desk.android.model.api.RecentStatus
import com.dordavel.channel.desk.android.model.api.RecentStatusSet
import com.dordavel.channel.desk.android.model.response.RecentStatusSetResponse
import com.dordavel.channel.desk.android.testing.tap
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerStatusSettingActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun showsTheManagersRecentStatusesFromTheServer() {
        // Only the first part of the response holds a status, "In a meeting"; the second part is
        // null.
        desk.answer(
            "desk-api/desk/channels/c1/managers/m1/recent-status-set",
            RecentStatusSetResponse(RecentStatusSet(listOf(RecentStatus(":coffee:", "In a meeting")), null), null),
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = ManagerStatusSettingNavigator.createIntent(host, "c1", "m1")
        val screen = Robolectric.buildActivity(ManagerStatusSettingActivity::class.java, intent).setup().get()

        // Passes once "In a meeting" is among the texts shown under the root.
        awaitMain { shownTexts(screen.binding.root).takeIf { "In a meeting" in it } }
    }

    @Test
    fun aSuggestionClearedAtACustomTimeOpensTheClearSettingOnCustom() {
        // Here the first part is null and the second part holds one entry, "Focus time", set to
        // clear at StatusClearAfter.Custom.
        desk.answer(
            "desk-api/desk/channels/c1/managers/m1/recent-status-set",
            RecentStatusSetResponse(null, listOf(RecentStatus(":coffee:", "Focus time", StatusClearAfter.Custom))),
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = ManagerStatusSettingNavigator.createIntent(host, "c1", "m1")
        val screen = Robolectric.buildActivity(ManagerStatusSettingActivity::class.java, intent).setup().get()
        awaitMain { shownTexts(screen.binding.root).takeIf { "Focus time" in it } }

        // Finds the row whose title is "Focus time" among every IconActionItemView in the fourth
        // section and clicks it.
        rows(screen.binding.fourthSectionGroup).first { it.title == "Focus time" }.performClick()

        // The started intent carries Custom under "defaultStatusClearAfter", so the next screen
        // opens on that choice.
        assertEquals(StatusClearAfter.Custom, shadowOf(screen).nextStartedActivity.getSerializableExtra("defaultStatusClearAfter"))
    }

    @Test
    fun tappingTheStatusEmojiOpensTheEmojiSelector() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = ManagerStatusSettingNavigator.createIntent(host, "c1", "m1")
        val screen = Robolectric.buildActivity(ManagerStatusSettingActivity::class.java, intent).setup().get()

        // tap is the shared test helper that clicks the status emoji image.
        tap(screen.binding.imageView)

        // The emoji selector is identified by the class name of the next started activity.
        assertEquals(PrilaDexActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    /**
     * Depth-first collection of IconActionItemViews. A matching view is returned without searching
     * inside it, so rows nested in a row are not listed.
     */
    private fun rows(view: View): List<IconActionItemView> = when (view) {
        is IconActionItemView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }
}
