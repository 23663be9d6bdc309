/*
 * Shows a guide text, such as what a chat description is for, in the app's dialog with one OK
 * button: setText sets the text and start shows the dialog over the activity.
 */
package description

import android.app.Activity
import app.ui.dialog.MondrianDialog

class DescriptionGuideBuilder(private val activity: Activity) {

    private var text: String? = null

    fun setText(text: String?): DescriptionGuideBuilder {
        this.text = text
        return this
    }

    fun start() {
        MondrianDialog(activity)
            .setDescription(text)
            .addAction(MondrianDialog.DialogAction.Ok)
            .show()
    }
}
