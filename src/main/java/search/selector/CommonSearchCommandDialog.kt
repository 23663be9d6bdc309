/*
 * Bottom-sheet multi-select for the values of one search command key. It gets
 * SearchCommandSelectorViewModel through an entry point tied to the hosting Activity. It seeds the
 * view model with the already selected values and an empty item list, and starts an empty-string
 * query. From then on it renders every Common selector item the view model emits and hands every
 * failed fetch to the host's showChannelError. Typing re-queries, item clicks toggle selection
 * inside the view model, and Save hands back the current selection and dismisses.
 */
package search.selector

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import base.BaseView2
import com.dordavel.channel.desk.android.databinding.DialogSearchCommandCommonBinding
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import dialog.sheet.BaseBottomSheetDialog2
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.entrypoint.EntryPoints

class CommonSearchCommandDialog(
    context: Context,
    channelId: String,
    managerId: String,
    searchCommandKey: SearchCommandKey,
    selectedValues: List<SearchCommandValue>,
    onConfirmClick: (List<SearchCommandValue>) -> Unit
) : BaseBottomSheetDialog2<CommonSearchCommandDialog>(context) {

    private val binding = DialogSearchCommandCommonBinding.inflate(LayoutInflater.from(context))
    /**
     * This value is always true, so isFullHeight always returns true.
     */
    private val cancelable = true
    private val viewModel: SearchCommandSelectorViewModel

    /**
     * Defers the base behavior-state change by 100 ms on the main thread, as the date dialog also
     * does.
     */
    override fun applyBehaviorState() {
        Handler(Looper.getMainLooper()).postDelayed({ super.applyBehaviorState() }, 100)
    }

    override fun isFullHeight(): Boolean {
        return cancelable
    }

    init {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addContentView(binding.root)
        behavior.setDraggable(false)

        // The context must be an Activity, because the cast throws ClassCastException otherwise.
        val entryPoint = EntryPoints.fromActivity(
            context as Activity,
            SearchCommandSelectorEntryPoint::class.java
        )

        // Items start empty and the current selection is kept. The empty query below fetches the
        // first list.
        viewModel = entryPoint.provideViewModel().apply {
            setSelectorItem(
                SearchCommandSelectorItem.Common(
                    key = searchCommandKey,
                    selectedItems = selectedValues,
                    items = emptyList()
                )
            )
            querySearchCommandItems(
                channelId = channelId,
                managerId = managerId,
                searchCommandKey = searchCommandKey,
                query = "",
                page = null
            )
        }

        // filterIsInstance skips any emitted selector item that is not the Common variant.
        // Collection runs in lifecycleScope, so it ends with that scope.
        lifecycleScope.launch {
            viewModel.selectorItems.filterIsInstance<SearchCommandSelectorItem.Common>()
                .collect {
                    binding.contentView.item = it
                }
        }

        // A failed fetch goes to the hosting screen's error handling; the sheet stays open.
        lifecycleScope.launch {
            viewModel.errors.collect { (context as BaseView2).showChannelError(it) }
        }

        // Every query change is sent to the view model with a null queryId. Results come back
        // through the collector above.
        binding.contentView.onQueryChange = { query ->
            viewModel.querySearchCommandItems(
                channelId = channelId,
                managerId = managerId,
                searchCommandKey = searchCommandKey,
                query = query,
                page = null
            )
        }

        // Reads the latest selector state directly rather than waiting for the collector, so
        // toggles already made are included.
        binding.contentView.onSaveClick = {
            onConfirmClick(
                viewModel.selectorItems.value.selectedItems
            )
            dismiss()
        }

        // Selection is held only in the view model, and the view updates when the toggled item is
        // emitted again.
        binding.contentView.onItemClick = { item ->
            viewModel.toggleSelectedItem(item)
        }
    }
}
