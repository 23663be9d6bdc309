/*
 * Holds a prepared FormEditorActivity intent and starts it for a result.
 */
package app.formintent

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

class FormEditorLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    private fun putEditIntentJson(json: String, optionalExtra: FormEditorOptionalExtra? = null) {
        // Uses the editIntentJsonString key that FormEditorExtrasReader checks for.
        intent.putExtra("editIntentJsonString", json)
    }

    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        editIntentJsonString: String
    ) {
        // The JSON is written into the held intent before launching, so a reused launcher sends
        // the latest value.
        putEditIntentJson(editIntentJsonString)
        activityResultLauncher.launch(intent)
    }
}
