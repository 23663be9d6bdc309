/*
 * Holds a prepared intent and its context as a LaunchContext and starts it through an activity
 * result launcher.
 */
package app.tutorial2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

class TutorialListLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        fromIntro: Boolean,
    ) {
        // The flag must be written before launch so the started activity can read it. Because the
        // same Intent is changed in place, a second launch replaces the earlier value.
        putFromIntro(fromIntro)
        activityResultLauncher.launch(intent)
    }

    private fun putFromIntro(fromIntro: Boolean) {
        intent.putExtra("fromIntro", fromIntro)
    }
}
