/*
 * Binds a tutorial step row and reports clicks on the row or its button to the supplied listener,
 * passing the step type and whether the step is completed. The listeners are installed once in
 * init and read the mutable stepItem, so every click reports whatever bindStep last stored. The
 * item's view type chooses the text color and which of the chevron, button and completed icon is
 * visible.
 */
package tutoriallist

import android.view.View
import com.dordavel.channel.desk.android.databinding.HolderTutorialListStepBinding
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.feature.tutorial_list.StepItem
import com.dordavel.channel.desk.android.feature.tutorial_list.StepViewType
import app.extensions.toColor
import app.extensions.translate
import app.resources.ResourceIdsA

class TutorialListStepHolder(
    view: View,
    onClickStepListener: (TutorialStepType, Boolean) -> Unit
) : TutorialListBaseHolder<HolderTutorialListStepBinding>(view) {

    /**
     * Null until the first bindStep, then replaced on each rebind so a recycled holder reports its
     * current step.
     */
    private var stepItem: StepItem? = null
    init {
        // A click before any bind returns early without calling the listener. The Boolean is true
        // only for Completed items, and the row and the button report the same values.
        binding.root.setOnClickListener { onClickStepListener(stepItem?.step?.step ?: return@setOnClickListener, stepItem?.type == StepViewType.Completed) }
        binding.button.setOnClickListener { onClickStepListener(stepItem?.step?.step ?: return@setOnClickListener, stepItem?.type == StepViewType.Completed) }
    }

    fun bindStep(item: StepItem) {
        stepItem = item
        binding.textView.text = item.step.step.titleKey translate itemView.context
        // Completed steps use the completed text color and every other type uses the default.
        binding.textView.setTextColor(
            (when (item.type) {
                StepViewType.Completed -> ResourceIdsA.completedText
                else -> ResourceIdsA.defaultText
            }).toColor(context)
        )
        // Each indicator is visible only for its own type, so at most one of the three shows at a
        // time and an unmatched type hides all of them.
        binding.imageView.visibility =
            if (item.type == StepViewType.Chevron) View.VISIBLE
            else                                                      View.GONE
        binding.button.visibility =
            if (item.type == StepViewType.Button) View.VISIBLE
            else                                                   View.GONE
        binding.imageView2.visibility =
            if (item.type == StepViewType.Completed) View.VISIBLE
            else                                                          View.GONE
    }
}
