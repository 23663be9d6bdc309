/*
 * Builds a dialog with a translated title and description, a square image, and one confirm button
 * that switches off a stored option. createRedirectDialog assembles the dialog and returns it
 * without showing it, so the caller must show it. The confirm handler calls disableRedirectPrompt.
 * That method opens the OptionalExtraStore for the activity, applies the launcher intent flags and
 * updates the stored OptionalExtra through applyDontAskAgain.
 */
package app.util2

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import app.extensions.translate
import app.extensions.withIntentFlags
import extra.OptionalExtra
import extra.ChannelOptionalExtras as OptionalExtraStore
import app.res.Drawables
import app.ui.dialog.MondrianDialog
import com.dordavel.channel.desk.android.component.mondrian.button.Button

class RedirectDialog {
    companion object {
        private fun disableRedirectPrompt(activity: Activity) {
            OptionalExtraStore.get(activity)
                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                .ifPresent { optionalExtra ->
                    applyDontAskAgain(optionalExtra)
                }
        }

        private fun applyDontAskAgain(optionalExtra: OptionalExtra) {
            optionalExtra.put(false)
        }

        fun createRedirectDialog(activity: Activity): MondrianDialog {
            val mondrianDialog = MondrianDialog(activity)
                .setTitleText(translate("role.channel_redirect.title", activity))
                .setDescription(translate("role.channel_redirect.description", activity))

            val image = ImageView(activity).apply {
                // Both sides are converted from 160 dp, so the image stays square at every
                // density.
                layoutParams = ViewGroup.LayoutParams(
                    FormatUtils2.dpToPx(this.context, 160),
                    FormatUtils2.dpToPx(this.context, 160)
                )
                val drawable = ResUtils2.getDrawableById(Drawables.channelRedirectImage)
                setImageDrawable(drawable)
            }

            return mondrianDialog
                .addContent(image)
                .addButton(
                    translate("role.channel_redirect.confirm", activity),
                    Button.ButtonType2.Primary,
                    Button.ButtonColor2.Blue
                ) { disableRedirectPrompt(activity) }
                .setDismissable(false)
                .setCancelableOnTouchOutside(false)
        }
    }
}
