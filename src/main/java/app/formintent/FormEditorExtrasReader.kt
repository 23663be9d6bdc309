/*
 * Copies launch extras from a FormEditorActivity's intent into that activity's properties. read
 * takes the channel and manager ids first, then the edit JSON and ScreenEnterParam, each of which
 * is assigned only when the intent carries its key.
 */
package app.formintent

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.form.FormEditorActivity

class FormEditorExtrasReader {
    private fun FormEditorActivity.readIds() {
        // The as String cast throws when an id extra is absent, so every launch must include both
        // ids.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun FormEditorActivity.readEditIntent() {
        if (intent.hasExtra("editIntentJsonString")) {
            val editIntentJsonString = intent.getStringExtra("editIntentJsonString") as String
            this.editIntentJsonString = editIntentJsonString
        }

        if (intent.hasExtra("screenEnterParam")) {
            // The class-typed getParcelableExtra overload exists from Android 13 (TIRAMISU); older
            // versions fall back to the generic form.
            val screenEnterParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java
                )
            } else {
                intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
            }
            setRouter(screenEnterParam)
        }
    }

    fun read(activity: FormEditorActivity) {
        activity.readIds()
        activity.readEditIntent()
    }
}
