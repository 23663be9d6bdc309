/*
 * Holds the search-field row, whose field tap runs the optional search callback. No row data is
 * bound to it.
 */
package app.contact.list

import android.view.View
import app.recycler.BaseViewHolder2 as BaseViewHolder
import com.dordavel.channel.desk.android.databinding.HolderContactSearchBinding

class SearchViewHolder(
  binding: HolderContactSearchBinding,
  onClickSearch: (() -> Unit)?
) : BaseViewHolder<HolderContactSearchBinding>(binding.root) {

  init {
    binding.field.setOnClickWrapperListener {
      invokeCallback(onClickSearch, it)
    }
  }

  private fun invokeCallback(callback: (() -> Unit)?, view: View) {
    when (callback) {
      // With no callback, the tap returns at once, so a holder built without one ignores taps.
      null -> return
      else -> callback()
    }
  }
}
