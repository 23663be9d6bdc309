/*
 * Holds a prepared FormOptionEditActivity intent and starts it for a result with a parcelable edit
 * intent attached.
 */
package app.formintent

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.form.FormOptionEditIntent

class FormOptionEditLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    private fun putEditIntent(
        editIntent: FormOptionEditIntent,
        optionalExtra: Nothing? = null
    ) {
        // Uses the editIntent key that FormOptionEditExtrasReader reads back.
        intent.putExtra("editIntent", editIntent)
    }

    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        editIntent: FormOptionEditIntent
    ) {
        // The extra goes into the held intent before launching, so repeated launches carry the
        // newest edit intent.
        putEditIntent(editIntent)
        activityResultLauncher.launch(intent)
    }
}
