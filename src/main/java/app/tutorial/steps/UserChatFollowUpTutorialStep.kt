/*
 * Tutorial step for following up on a user chat. A fixed TutorialStepInfo supplies text keys, an
 * illustration and a start-button icon, and each bind method writes one part of it into the view
 * it is given. This step differs from the others in two ways: its start button also gets a right
 * icon, and its cancel visibility ignores whether the step is completed.
 */
package app.tutorial.steps

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.extensions.translate
import app.res.Drawables
import app.resources.Icons
import app.tutorial.TutorialStepInfo
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType

class UserChatFollowUpTutorialStep : TutorialStepBinder {
    override val type: TutorialType = TutorialType.Base
    override val stepType: TutorialStepType = TutorialStepType.UserChatFollowUp
    /**
     * This is the only step that sets actionImageRes, which bindStartButton places on the start
     * button.
     */
    val content = TutorialStepInfo(
        title = "tutorial.base.steps.user_chat_follow_up.title",
        description = "tutorial.base.steps.user_chat_follow_up.mobile.subtitle",
        imageRes = Drawables.tutorialUserChatFollowUp,
        guideText = "tutorial.base.steps.user_chat_follow_up.mobile.notice",
        actionText = "tutorial.base.steps.user_chat_follow_up.mobile.button",
        actionImageRes = Icons.followUpStartIcon
    )

    override fun bindCancelButton(cancelButton: Button, completed: Boolean) {
        // Visibility depends on hasCancelAction alone; completed is not read, so finishing the
        // step does not change whether the button shows.
        if (content.hasCancelAction) {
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
        image.setImageResource(content.imageRes)
    }

    override fun bindStartButton(startButton: Button) {
        startButton.text = content.actionText.translate(startButton.context)
        // The ?.let skips rightIcon when actionImageRes is null; here the content supplies
        // followUpStartIcon, so the icon comes from that field.
        content.actionImageRes?.let { startButton.rightIcon = it }
    }

    override fun bindTitle(title: TextView) {
        title.text = content.title.translate(title.context)
    }
}
