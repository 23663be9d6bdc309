/*
 * Tutorial step for creating a group. A fixed TutorialStepInfo holds string keys and a drawable,
 * and each bind method writes one part of it into the view it receives. Text goes through
 * translate with that view's own context, so the caller passes only views, never a context. The
 * bind methods are independent and can run in any order.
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

class CreateGroupTutorialStep : TutorialStepBinder {
    override val type: TutorialType = TutorialType.Base
    override val stepType: TutorialStepType = TutorialStepType.CreateGroup
    /**
     * No hasCancelAction is passed here, so the cancel button follows whatever default
     * TutorialStepInfo gives that field.
     */
    val content = TutorialStepInfo(
        title = "tutorial.base.steps.create_group.title",
        description = "tutorial.base.steps.create_group.mobile.subtitle",
        imageRes = Drawables.tutorialCreateGroup,
        guideText = "tutorial.base.steps.create_group.mobile.notice",
        actionText = "tutorial.base.steps.create_group.mobile.button"
    )

    override fun bindCancelButton(cancelButton: Button, completed: Boolean) {
        // Cancel shows only when the step allows cancelling and is not yet completed; a completed
        // value of true always hides it.
        if (content.hasCancelAction && !completed) {
            cancelButton.visibility = View.VISIBLE
        } else {
            cancelButton.visibility = View.GONE
        }
    }

    override fun bindDescription(description: TextView) {
        // The description key is resolved against the TextView's own context, so the text follows
        // that view's configuration.
        description.text = content.description.translate(description.context)
    }

    override fun bindGuide(icon: ImageView, guide: TextView) {
        guide.text = content.guideText.translate(guide.context)
    }

    override fun bindImage(image: ImageView) {
        image.setImageResource(content.imageRes)
    }

    override fun bindStartButton(startButton: Button) {
        startButton.text = content.actionText.translate(startButton.context)
    }

    override fun bindTitle(title: TextView) {
        title.text = content.title.translate(title.context)
    }
}
