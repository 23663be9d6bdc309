/*
 * Holds the delete row and forwards clicks on its root view to the callback that the adapter
 * passes in, which then calls the optional delete callback.
 */
package app.searchcommand.popup

import android.view.View
import com.dordavel.channel.desk.android.databinding.HolderSearchCommandPopupListDeleteButtonBinding

class DeleteButtonViewHolder(
  view: View,
  onClick: () -> Unit
) : SearchCommandPopupViewHolder<HolderSearchCommandPopupListDeleteButtonBinding>(view) {

  init {
    binding.root.setOnClickListener {
      handleClick(onClick)
    }
  }

  private fun handleClick(onClick: () -> Unit) {
    onClick()
  }
}
