/*
 * Checks that picking an emoji in the emoji picker activity records it among the frequently used
 * emojis. A host activity registers a result launcher, and OpenedScreens opens the picker that the
 * launcher starts, with its action hidden. The test clicks the item at adapter position 1 and
 * reads the picked name from the picker's result intent. It then waits until the config provider's
 * frequent list holds exactly one entry with that name.
 */
package com.dordavel.channel.desk.android.feature.emoji_selector

import androidx.activity.result.contract.ActivityResultContracts
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.awaitMain
import fensabex.PrilaDexLauncher
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrilaDexActivityTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val screens = OpenedScreens()

    /** The pick is stored where the picker reads its frequently used emojis from. */
    @Test
    fun aPickedEmojiJoinsTheFrequentlyUsedOnes() {
        val host = screens.host()
        val forResult = host.activityResultRegistry.register("emoji", ActivityResultContracts.StartActivityForResult()) {}
        val picker = screens.open(host, "prilaDex.title") { PrilaDexLauncher.createRequest(it).launch(forResult) { o -> o.setShowAction(false) } } as PrilaDexActivity

        // findViewHolderForAdapterPosition returns null until the recycler has laid out that
        // position, so awaitMain retries until the holder exists.
        awaitMain { picker.binding.autofitRecyclerView.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val picked = shadowOf(picker).resultIntent.getStringExtra("SIMPLE_INT_INTENT_KEY")

        // The list is read inside runBlocking on each poll. singleOrNull is null on no match and
        // also on duplicates, so the wait only ends on exactly one matching entry.
        awaitMain { runBlocking { DeskApp.component.configProvider.getFrequentEmojis() }.singleOrNull { it.name == picked } }
    }
}
