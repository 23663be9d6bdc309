/*
 * Shows a full-height, non-draggable bottom sheet for choosing tag values of a search command key.
 * Construction seeds the shared view model with a Tag item that has no fetched entries. It then
 * fires an empty-query search so the list fills in once results arrive. Each query change in the
 * tag selector starts a new search from the first page. A collector renders every Tag state, item
 * clicks toggle selections, and save passes the current selection to the caller and dismisses.
 */
package search.selector

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.entrypoint.EntryPoints
import com.dordavel.channel.desk.android.databinding.DialogSearchCommandTagBinding
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import dialog.sheet.BaseBottomSheetDialog2 as BaseBottomSheetDialog
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class SearchCommandTagSelectorBottomSheet(
    context: Context,
    channelId: String,
    managerId: String,
    searchCommandKey: SearchCommandKey,
    selectedValues: List<SearchCommandValue>,
    onConfirmClick: (List<SearchCommandValue>) -> Unit
) : BaseBottomSheetDialog<SearchCommandTagSelectorBottomSheet>(context) {
    private val binding = DialogSearchCommandTagBinding.inflate(LayoutInflater.from(context))

    /**
     * Overrides the base sheet's sizing so the sheet uses full height instead of wrapping its
     * content.
     */
    override fun isFullHeight(): Boolean = true

    init {
        addContentView(
            binding.root.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

        // With dragging off, swipe gestures on the sheet do not move or collapse it, so dismissal
        // goes through save or the base dialog's other routes.
        behavior.apply {
            isDraggable = false
        }
    }

    private val viewModel: SearchCommandSelectorViewModel =
        EntryPoints.fromActivity(context as Activity, SearchCommandSelectorEntryPoint::class.java).run {
            provideViewModel()
        }

    init {
        // items starts empty and stays so until the query below returns results.
        viewModel.setSelectorItem(
            selectorItem = SearchCommandSelectorItem.Tag(
                key = searchCommandKey,
                selectedItems = selectedValues,
                items = emptyList()
            )
        )
        // The manager id is passed as the `managerId` argument. An empty query with no page info
        // requests the first page before the user types anything.
        viewModel.querySearchCommandItems(
            channelId = channelId,
            managerId = managerId,
            searchCommandKey = searchCommandKey,
            query = "",
            page = null
        )

        // Only Tag states reach this view, so Key states emitted on the same flow are ignored
        // here.
        lifecycleScope.launch {
            viewModel.selectorItems
                .filterIsInstance<SearchCommandSelectorItem.Tag>()
                .collect { binding.tagSelector.item = it }
        }

        binding.tagSelector.apply {
            // Every text change sends a fresh first-page query because page is null, and no
            // debouncing happens in this class.
            onQueryChange = { query ->
                viewModel.querySearchCommandItems(
                    channelId = channelId,
                    managerId = managerId,
                    searchCommandKey = searchCommandKey,
                    query = query,
                    page = null
                )
            }
            onSaveClick = {
                // Uses the view model's selection at the moment of the click, which includes any
                // toggles made since the last render.
                onConfirmClick(viewModel.selectorItems.value.selectedItems)
                dismiss()
            }
            onItemClick = { selectedItem ->
                viewModel.toggleSelectedItem(selectedItem)
            }
        }
    }
}
