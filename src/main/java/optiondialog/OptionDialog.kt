/*
 * Bottom-sheet dialog that lists text or icon options vertically and reports the chosen index.
 * Options are appended through chainable add calls before display. show stores the listener and
 * marks the preselected index before opening. A selection change from the controller forwards the
 * index and dismisses the sheet, and detaching drops the listener.
 */
package optiondialog

import android.content.Context
import android.widget.LinearLayout
import com.dordavel.channel.desk.android.custom.view.option_item.IconOptionItemView
import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController
import dialog.sheet.BaseBottomSheetDialog2

class OptionDialog(context: Context) : BaseBottomSheetDialog2<OptionDialog>(context) {

    private val optionList: OptionItemController
    private var listener: OptionSelectListener? = null

    private val topPadding = 12
    private val bottomPadding = 12

    override fun getPaddingTop(): Int = topPadding

    override fun getPaddingBottom(): Int = bottomPadding

    init {
        setOrientation(LinearLayout.VERTICAL)

        optionList = OptionItemController(context)
        // Any selection change reported by the controller counts as the final choice, so it both
        // notifies and closes the sheet.
        optionList.onSelectChangeListener = { notifySelection(index = it) }

        addContentView(optionList)
    }

    fun addIconOption(iconResId: Int, text: String): OptionDialog {
        val option = IconOptionItemView(context).apply {
            this.iconId = iconResId
            this.text = text
        }
        optionList.addView(option)

        return this
    }

    fun addOption(text: String): OptionDialog {
        // Delegates with icon id 0 and returns the same dialog so calls can chain.
        val option = addIconOption(0, text)

        return option
    }

    fun show(selectedIndex: Int, listener: OptionSelectListener) {
        this.listener = listener
        optionList.selectedIndex = selectedIndex

        super.show()
    }

    private fun notifySelection(index: Int) {
        listener?.onOptionSelected(index)
        dismiss()
    }

    override fun onDetachedFromWindow() {
        // Clearing here means a selection change after the sheet has left the window reaches no
        // listener.
        listener = null
        super.onDetachedFromWindow()
    }
}
