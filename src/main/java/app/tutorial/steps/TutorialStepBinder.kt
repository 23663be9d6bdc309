/*
 * Contract for a single tutorial step. An implementation fills the caller's title, description,
 * image, guide and buttons, and reports the tutorial type and step it belongs to, so callers can
 * bind any step the same way.
 */
package app.tutorial.steps

import android.widget.ImageView
import android.widget.TextView
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType

interface TutorialStepBinder {
    fun bindCancelButton(cancelButton: Button, completed: Boolean)

    fun bindDescription(description: TextView)

    fun bindGuide(icon: ImageView, guide: TextView)

    fun bindImage(image: ImageView)

    fun bindStartButton(startButton: Button)

    fun bindTitle(title: TextView)

    val stepType: TutorialStepType

    val type: TutorialType
}
