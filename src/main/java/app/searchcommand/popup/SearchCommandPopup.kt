/*
 * Shows a focusable drop-down under anchorView that lists search command keys through
 * SearchCommandListAdapter. Clicking a key or the delete row calls the matching callback and then
 * dismisses the popup. The adapter is built once in init from the given items, and show may be
 * called after that.
 */
package app.searchcommand.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.databinding.ViewSearchCommandPopupBinding
import io.channel.desk.android.domain.model.local.SearchCommandKey

class SearchCommandPopup(
  private val anchorView: View,
  items: List<SearchCommandListItem>,
  hasDeleteButton: Boolean,
  private val onItemClick: (SearchCommandKey) -> Unit,
  private val onDeleteButtonClick: (() -> Unit)?,
) {

  private val context: Context = anchorView.context

  private val layoutInflater = LayoutInflater.from(context)

  private val binding = ViewSearchCommandPopupBinding.inflate(layoutInflater)

  /**
   * The width is fixed at 196 run through FormatUtils2.dpToPxInt, and the height wraps the list.
   */
  private val popupWindow = PopupWindow(
    /* contentView = */ binding.root,
    /* width = */ FormatUtils2.dpToPxInt(196).toInt(),
    /* height = */ WindowManager.LayoutParams.WRAP_CONTENT,
    /* focusable = */ true
  ).apply {
    // A background set together with isOutsideTouchable lets a touch outside the popup dismiss it.
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    isOutsideTouchable = true
  }

  init {
    binding.list.apply {
      adapter = SearchCommandListAdapter(
        items = items,
        hasDeleteButton = hasDeleteButton,
        onClickListItem = ::handleItemClick,
        onDeleteButtonClick = ::handleDeleteClick
      )
      layoutManager = LinearLayoutManager(context)
      // Removing the item animator turns off change animations when rows are rebound.
      itemAnimator = null
    }
  }

  private fun handleItemClick(item: SearchCommandListItem.Item) {
    onItemClick(item.item)
    // The callback runs before dismiss, so it still sees the popup as shown.
    popupWindow.dismiss()
  }

  private fun handleDeleteClick() {
    // onDeleteButtonClick may be null, and the popup is dismissed either way.
    onDeleteButtonClick?.invoke()
    popupWindow.dismiss()
  }

  fun show() {
    popupWindow.showAsDropDown(anchorView)
  }
}
