/*
 * Tutorial step for sending a message to a group. Unlike the other steps, its illustration depends
 * on the app language, so content is built in init, where the Korean or Japanese image can be
 * chosen before the TutorialStepInfo is created. After that, each bind method writes one part of
 * content into the view it is given, with text translated through that view's own context.
 */
package app.tutorial.steps

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.extensions.translate
import app.res.Drawables
import app.tutorial.TutorialStepInfo
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import java.util.Locale

class SendMessageToGroupTutorialStep : TutorialStepBinder {
    override val type: TutorialType = TutorialType.Base
    override val stepType: TutorialStepType = TutorialStepType.SendMessageToGroup
    /**
     * Declared without an initializer and assigned exactly once in init, because the image choice
     * needs a computed value first.
     */
    val content: TutorialStepInfo

    init {
        // The language is read once, when the step is constructed, so a later language change does
        // not alter an instance that already exists.
        val currentLanguage = FormatUtils2.getDeviceLanguage()
        content = TutorialStepInfo(
            title = "tutorial.base.steps.send_message_to_group.title",
            description = "tutorial.base.steps.send_message_to_group.mobile.subtitle",
            imageRes = if (currentLanguage == Locale.KOREAN.language) {
                Drawables.tutorialSendMessageToGroupKorean
            } else if (currentLanguage == Locale.JAPANESE.language) {
                Drawables.tutorialSendMessageToGroupJapanese
            } else {
                Drawables.tutorialSendMessageToGroup
            },
            guideText = "tutorial.base.steps.send_message_to_group.mobile.notice",
            actionText = "tutorial.base.steps.send_message_to_group.mobile.button"
        )
    }

    override fun bindCancelButton(cancelButton: Button, completed: Boolean) {
        // No hasCancelAction is passed, so visibility follows the TutorialStepInfo default and
        // completed true always hides the button.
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
        // Shows whichever language-specific drawable init chose.
        image.setImageResource(content.imageRes)
    }

    override fun bindStartButton(startButton: Button) {
        startButton.text = content.actionText.translate(startButton.context)
    }

    override fun bindTitle(title: TextView) {
        title.text = content.title.translate(title.context)
    }
}
