/*
 * Tutorial step for installing the plugin. Its bind methods copy a fixed TutorialStepInfo into the
 * caller's views: text fields through translate with each view's context, and the image as a
 * drawable resource id. Because the step is built with hasCancelAction set, the cancel button here
 * is the one part that changes with the completed flag.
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

class InstallPluginTutorialStep : TutorialStepBinder {
    override val type: TutorialType = TutorialType.Base
    override val stepType: TutorialStepType = TutorialStepType.InstallPlugin
    /**
     * hasCancelAction is true, so cancel visibility depends on completion alone.
     */
    val content = TutorialStepInfo(
        title = "tutorial.base.steps.install_plugin.mobile.title",
        description = "tutorial.base.steps.install_plugin.mobile.subtitle",
        imageRes = Drawables.tutorialInstallPlugin,
        guideText = "tutorial.base.steps.install_plugin.mobile.notice",
        actionText = "tutorial.base.steps.install_plugin.mobile.button",
        hasCancelAction = true
    )

    override fun bindCancelButton(cancelButton: Button, completed: Boolean) {
        // For example, completed false gives VISIBLE, and once completed is true the button
        // becomes GONE.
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
        // The image is the fixed tutorialInstallPlugin drawable and is the same in every language.
        image.setImageResource(content.imageRes)
    }

    override fun bindStartButton(startButton: Button) {
        // Only the label is set; this step puts no icon on the start button.
        startButton.text = content.actionText.translate(startButton.context)
    }

    override fun bindTitle(title: TextView) {
        title.text = content.title.translate(title.context)
    }
}
