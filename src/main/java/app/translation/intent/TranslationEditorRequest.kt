/*
 * Holds a prepared TranslationEditorActivity intent. launch attaches the intent model and passes
 * the intent to an ActivityResultLauncher, so the caller can receive the editor's result.
 */
package app.translation.intent

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorIntentModel

class TranslationEditorRequest internal constructor(
    override val context: Context,
    override val intent: Intent
): LaunchContext {
    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        intentModel: TranslationEditorIntentModel
    ) {
        // The model is stored under intentModel, the key that TranslationEditorExtrasReader reads
        // back.
        intent.intentModel(intentModel)
        activityResultLauncher.launch(intent)
    }

    private fun Intent.intentModel(
        intentModel: TranslationEditorIntentModel
    ) = putExtra("intentModel", intentModel)
}
