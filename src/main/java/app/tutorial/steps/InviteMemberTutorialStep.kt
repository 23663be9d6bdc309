/*
 * Tutorial step for inviting a team member. A fixed TutorialStepInfo with string keys and one
 * drawable is written into the caller's views, one bind method per view. Text fields are
 * translated with each view's own context, and the cancel button is shown or hidden from the
 * step's cancel flag and the completed state passed in.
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

class InviteMemberTutorialStep : TutorialStepBinder {
    override val type: TutorialType = TutorialType.Base
    override val stepType: TutorialStepType = TutorialStepType.InviteMember
    /**
     * Built with hasCancelAction, so an uncompleted step offers cancel and a completed one does
     * not.
     */
    val content = TutorialStepInfo(
        title = "tutorial.base.steps.invite_member.title.team_member",
        description = "tutorial.base.steps.invite_member.mobile.subtitle",
        imageRes = Drawables.tutorialInviteMember,
        guideText = "tutorial.base.steps.invite_member.mobile.notice.team_member",
        actionText = "tutorial.base.steps.invite_member.title.mobile.button.team_member",
        hasCancelAction = true
    )

    override fun bindCancelButton(cancelButton: Button, completed: Boolean) {
        // For example, completed false with hasCancelAction true gives VISIBLE, while completed
        // true gives GONE.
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
        // setImageResource is given the drawable id itself; there is no language-specific image
        // for this step.
        image.setImageResource(content.imageRes)
    }

    override fun bindStartButton(startButton: Button) {
        // The start label comes from the actionText key; no right icon is set.
        startButton.text = content.actionText.translate(startButton.context)
    }

    override fun bindTitle(title: TextView) {
        title.text = content.title.translate(title.context)
    }
}
