/*
 * Bottom sheet listing every ChatTagColor as an option; showWithSelection marks the current color,
 * stores the callback and shows the sheet, and a tap reports the chosen color and closes it.
 */
package tag.color

import android.content.Context
import com.dordavel.channel.desk.android.databinding.DialogTagColorSelectBinding
import com.dordavel.channel.desk.android.feature.create_chat_tag.dialog.TagColorSelectItemView
import dialog.sheet.CustomViewBottomSheelDialog
import io.channel.bezier.component.Tag.ChatTagColor

class TagColorSelectDialog(context: Context) :
    CustomViewBottomSheelDialog<DialogTagColorSelectBinding, TagColorSelectDialog>(context) {

    /**
     * Does nothing until showWithSelection installs the caller's listener.
     */
    private var onColorSelected: (ChatTagColor) -> Unit = ::noOpListener

    fun showWithSelection(
        selectedValue: ChatTagColor,
        listener: (ChatTagColor) -> Unit
    ) {
        onColorSelected = listener
        binding.colorOption.selectedIndex = ChatTagColor.entries.indexOf(selectedValue)
        binding.colorOption.onSelectChangeListener = ::onIndexSelected
        super.show()
    }

    private fun onIndexSelected(index: Int) {
        onColorSelected.invoke(ChatTagColor.entries[index])
        dismiss()
    }

    init {
        // Views are added in entries order, so an option's index equals the color's index in
        // entries, which onIndexSelected relies on.
        ChatTagColor.entries.forEach { color ->
            val view = TagColorSelectItemView(context)
            view.setTagColor(color)
            binding.colorOption.addView(view)
        }
    }

    companion object {
        private fun noOpListener(it: ChatTagColor) {}
    }
}
