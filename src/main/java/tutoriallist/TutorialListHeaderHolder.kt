/*
 * Binds a tutorial section header row by setting its top margin from whether it is the first
 * section, then filling the title and optional subtitle with text translated for the view's
 * context.
 */
package tutoriallist

import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.desk.android.databinding.HolderTutorialListHeaderBinding
import com.dordavel.channel.desk.android.feature.tutorial_list.SectionItem
import app.extensions.translate
import app.util2.FormatUtils2

class TutorialListHeaderHolder(view: View): TutorialListBaseHolder<HolderTutorialListHeaderBinding>(view) {
    fun bindHeader(item: SectionItem) {
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            binding.root.apply {
                it.topMargin =
                    (if (item.isFirstSection) FormatUtils2.dpToPx(24)
                    else                FormatUtils2.dpToPx(34)).toInt()
                layoutParams = it
            }
        }
        binding.textView2.text = item.section.titleKey translate itemView.context
        // A null subTitleKey sets null text, which clears any subtitle left over on a recycled
        // row.
        binding.textView.text = item.section.subTitleKey?.translate(itemView.context)
    }
}
