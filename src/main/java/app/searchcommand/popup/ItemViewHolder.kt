/*
 * Binds one search command key to a row: it shows the key's icon and title and sets the trailing
 * icon from the activated flags. A click reports the last bound item to the adapter's callback.
 */
package app.searchcommand.popup

import android.view.View
import com.dordavel.channel.desk.android.databinding.HolderSearchCommandPopupListItemBinding
import com.dordavel.channel.desk.android.model.etc.bezierIcon
import com.dordavel.channel.desk.android.model.etc.displayTitle

class ItemViewHolder(
  view: View,
  onClickListItem: (SearchCommandListItem.Item) -> Unit
) : SearchCommandPopupViewHolder<HolderSearchCommandPopupListItemBinding>(view) {

  /**
   * Null until bind runs, so a click before the first bind does nothing.
   */
  private var boundItem: SearchCommandListItem.Item? = null

  init {
    binding.root.setOnClickListener {
      handleClick(onClickListItem)
    }
  }

  private fun handleClick(onClickListItem: (SearchCommandListItem.Item) -> Unit) {
    boundItem?.let(onClickListItem)
  }

  fun bind(listItem: SearchCommandListItem.Item) {
    boundItem = listItem
    binding.leadingIcon.setImageResource(listItem.item.bezierIcon().styleId)
    binding.label.text = listItem.item.displayTitle(context)
    // If no row is activated, the icon is GONE and takes no space. Otherwise inactive rows use
    // INVISIBLE, which keeps the space, so the labels of all rows line up with the one shown icon.
    if (listItem.anyActivated) {
      binding.trailingIcon.apply {
        if (listItem.activated) {
          visibility = View.VISIBLE
        } else {
          visibility = View.INVISIBLE
        }
      }
    } else {
      binding.trailingIcon.visibility = View.GONE
    }
  }
}
