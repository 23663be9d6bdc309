/*
 * Tutorial step for updating the channel profile. A fixed TutorialStepInfo supplies string keys
 * and a drawable, and each bind method fills one caller view, translating text through that view's
 * context. The cancel flag is left at the TutorialStepInfo default, and together with the
 * completed argument it decides whether the cancel button shows.
 */
package app.tutorial.steps

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.extensions.translate
import app.res.Drawables
import app.tutorial.TutorialStepInfo
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType

class UpdateChannelProfileTutorialStep : TutorialStepBinder {
    override val type: TutorialType = TutorialType.Base
    override val stepType: TutorialStepType = TutorialStepType.UpdateChannelProfile
    /**
     * Unlike most steps, the action key here ends in "setting" rather than "button", so the start
     * label uses that key.
     */
    val content = TutorialStepInfo(
        title = "tutorial.base.steps.update_channel_profile.title",
        description = "tutorial.base.steps.update_channel_profile.mobile.subtitle",
        imageRes = Drawables.tutorialUpdateChannelProfile,
        guideText = "tutorial.base.steps.update_channel_profile.mobile.notice",
        actionText = "tutorial.base.steps.update_channel_profile.mobile.setting"
    )

    override fun bindCancelButton(cancelButton: Button, completed: Boolean) {
        // The button is visible only when cancelling is allowed and completed is false; any other
        // combination gives GONE.
        if (content.hasCancelAction && !completed) {
            cancelButton.visibility = View.VISIBLE
        } else {
            cancelButton.visibility = View.GONE
        }
    }

    override fun bindDescription(description: TextView) {
        description.text = content.description.translate(description.context)
    }

    override fun bindGuide(icon: ImageView, guide: TextView) {
        guide.text = content.guideText.translate(guide.context)
    }

    override fun bindImage(image: ImageView) {
        // Uses one drawable for all languages.
        image.setImageResource(content.imageRes)
    }

    override fun bindStartButton(startButton: Button) {
        startButton.text = content.actionText.translate(startButton.context)
    }

    override fun bindTitle(title: TextView) {
        title.text = content.title.translate(title.context)
    }
}
