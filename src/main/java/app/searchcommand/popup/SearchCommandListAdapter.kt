/*
 * Shows search command keys as rows, with an optional delete row placed first. The constructor
 * list goes through setItems, which adds the delete row and submits the list to
 * ListRecyclingAdapter using SearchCommandDiffCallback. View type 0 makes an ItemViewHolder and
 * type 1 a DeleteButtonViewHolder, and clicks from both go to the constructor callbacks.
 */
package app.searchcommand.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.recycler.ListRecyclingAdapter
import com.dordavel.channel.desk.android.databinding.HolderSearchCommandPopupListDeleteButtonBinding
import com.dordavel.channel.desk.android.databinding.HolderSearchCommandPopupListItemBinding

class SearchCommandListAdapter(
  items: List<SearchCommandListItem>,
  private val hasDeleteButton: Boolean,
  private val onClickListItem: (SearchCommandListItem.Item) -> Unit,
  private val onDeleteButtonClick: (() -> Unit)?
) : ListRecyclingAdapter<SearchCommandListItem, SearchCommandPopupViewHolder<out ViewBinding>>(
  SearchCommandDiffCallback()
) {

  /**
   * Keeps the caller's list without the delete row; the submitted list may be one entry longer.
   */
  private var items: List<SearchCommandListItem> = items

  init {
    setItems(items)
  }

  private class SearchCommandDiffCallback : DiffUtil.ItemCallback<SearchCommandListItem>() {

    override fun areItemsTheSame(
      oldItem: SearchCommandListItem,
      newItem: SearchCommandListItem
    ): Boolean {
      // Items match on their key alone, so a change in activated flags counts as a content change
      // of the same row. Any two DeleteButton entries match, and mixed types never match.
      return if (oldItem is SearchCommandListItem.Item && newItem is SearchCommandListItem.Item) {
        oldItem.item == newItem.item
      } else {
        oldItem is SearchCommandListItem.DeleteButton &&
          newItem is SearchCommandListItem.DeleteButton
      }
    }

    override fun areContentsTheSame(
      oldItem: SearchCommandListItem,
      newItem: SearchCommandListItem
    ): Boolean {
      // Data class equality compares the key and both flags; DeleteButton is a single object and
      // always equals itself.
      return oldItem == newItem
    }
  }

  private fun dispatchItemClick(item: SearchCommandListItem.Item) {
    onClickListItem(item)
  }

  private fun dispatchDeleteClick() {
    onDeleteButtonClick?.invoke()
  }

  private fun setItems(items: List<SearchCommandListItem>) {
    this.items = items
    val listItems = mutableListOf<SearchCommandListItem>().apply {
      // The delete row goes first, so items [A, B] become [DeleteButton, A, B] and every key row
      // moves down by one position.
      if (hasDeleteButton) add(SearchCommandListItem.DeleteButton)
      addAll(items)
    }
    submitList(listItems)
  }

  override fun onBindViewHolder(holder: SearchCommandPopupViewHolder<out ViewBinding>, position: Int) {
    // The cast to ItemViewHolder holds because getItemViewType maps Item to 0, and
    // onCreateViewHolder builds an ItemViewHolder for 0. The delete row has nothing to bind.
    when (val item = getItem(position)) {
      is SearchCommandListItem.Item -> {
        (holder as ItemViewHolder).bind(item)
      }

      is SearchCommandListItem.DeleteButton -> {
        // Do nothing
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SearchCommandPopupViewHolder<out ViewBinding> {
    // These numbers must match getItemViewType; any other value throws.
    return when (viewType) {
      0 -> {
        val binding = HolderSearchCommandPopupListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ItemViewHolder(binding.root, ::dispatchItemClick)
      }

      1 -> {
        val binding = HolderSearchCommandPopupListDeleteButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        DeleteButtonViewHolder(binding.root, ::dispatchDeleteClick)
      }

      else -> {
        throw IllegalArgumentException("invalid viewType was given: $viewType")
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // The when is exhaustive over the sealed interface, so a new subtype will not compile until it
    // is given a view type here.
    return when (getItem(position)) {
      is SearchCommandListItem.Item -> 0
      is SearchCommandListItem.DeleteButton -> 1
    }
  }

  private companion object
}
