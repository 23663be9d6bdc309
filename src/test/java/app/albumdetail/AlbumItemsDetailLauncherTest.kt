/*
 * Checks which intent AlbumItemsDetailLauncher gives to an activity-result launcher. A fake
 * launcher stores every intent it is given instead of starting anything, so the test can read the
 * extras on it.
 */
package app.albumdetail

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlbumItemsDetailLauncherTest {

    private val launched = mutableListOf<Intent>()

    /**
     * The contract exists only to satisfy the abstract type; launch just records its input.
     */
    private val resultLauncher = object : ActivityResultLauncher<Intent>() {
        override val contract: ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
        override fun launch(input: Intent, options: ActivityOptionsCompat?) {
            launched += input
        }
        override fun unregister() = Unit
    }

    @Test
    fun launchesItsIntentWithTheInitialIdAndOnlyTheExtrasThatWereSet() {
        val intent = Intent("album.detail")
        // The lambda sets the selected ids and nothing else, so no screen-enter parameter is set.
        AlbumItemsDetailLauncher(RuntimeEnvironment.getApplication(), intent)
            .launch(resultLauncher, "item-3") { it.setSelectedIds(arrayListOf("item-1", "item-3")) }

        // single() also checks that the launcher was called exactly once.
        val sent = launched.single()
        assertEquals("item-3", sent.getStringExtra("initialId"))
        assertEquals(arrayListOf("item-1", "item-3"), sent.getStringArrayListExtra("selectedIds"))
        assertFalse(sent.hasExtra("screenEnterParam"))
    }
}
