/*
 * Copies launch extras from a FormOptionEditActivity's intent into that activity's properties.
 * read takes the channel and manager ids first, then the parcelable FormOptionEditIntent and
 * ScreenEnterParam, each assigned only when the intent has its key. The edit intent and the screen
 * parameter are read with the same version-dependent getParcelableExtra call.
 */
package app.formintent

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.form.FormOptionEditActivity
import com.dordavel.channel.desk.android.feature.form.FormOptionEditIntent

class FormOptionEditExtrasReader {
    private fun FormOptionEditActivity.readIds() {
        // A missing id extra makes the as String cast throw, so both ids are required.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun FormOptionEditActivity.readEditIntent() {
        if (intent.hasExtra("editIntent")) {
            // From Android 13 (TIRAMISU) the class-typed overload is used; earlier versions call
            // the generic form.
            val editIntent = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "editIntent",
                    FormOptionEditIntent::class.java
                )
            } else {
                intent.getParcelableExtra<FormOptionEditIntent>("editIntent")
            }) as FormOptionEditIntent
            this.editIntent = editIntent
        }

        if (intent.hasExtra("screenEnterParam")) {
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

    fun read(activity: FormOptionEditActivity) {
        activity.readIds()
        activity.readEditIntent()
    }
}
