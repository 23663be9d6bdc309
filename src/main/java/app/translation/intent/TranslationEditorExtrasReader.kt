/*
 * Restores a TranslationEditorActivity's state from its launch intent. The intent model goes to
 * setViewModel, and the optional screen-entry parameter goes to setRouter.
 */
package app.translation.intent

import android.os.Build
import android.os.Parcelable
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorActivity
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorIntentModel

class TranslationEditorExtrasReader {
    fun readExtras(activity: TranslationEditorActivity) {
        readIntentModelAndParams(activity)
    }

    private fun readIntentModelAndParams(activity: TranslationEditorActivity) {
        // Each extra is read only when its key is present, and an absent key leaves that setter
        // uncalled.
        if (activity.intent.hasExtra("intentModel")) {
            // The model is cast to non-null, so a key holding null or another Parcelable type
            // throws.
            val intent = activity.intent
            // The typed lookup is only available from API 33
            activity.viewModel = (
                (if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("intentModel", TranslationEditorIntentModel::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("intentModel")
                }) as TranslationEditorIntentModel
            )
        }

        if (activity.intent.hasExtra("screenEnterParam")) {
            val intent = activity.intent
            // Unlike the model, this uses a nullable cast, so a stored null is passed through to
            // setRouter.
            activity.setRouter(
                (if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("screenEnterParam")
                }) as ScreenEnterParam?
            )
        }
    }
}
