/*
 * Shows a bottom sheet for choosing values of one search command key, backed by a view model taken
 * from the hosting Activity's entry point. Construction first attaches the inflated layout, then
 * seeds the view model with a Key selector item. It also pushes the channel mediums and the
 * call-analytics flag into the selector view. A collector then renders every Key state the view
 * model emits. Item clicks toggle selections in the view model, and save hands the current
 * selection to the caller before dismissing.
 */
package search.selector

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.entrypoint.EntryPoints
import com.dordavel.channel.desk.android.databinding.DialogSearchCommandKeyBinding
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import dialog.sheet.BaseBottomSheetDialog2 as BaseBottomSheetDialog
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class SearchCommandKeySelectorBottomSheet(
    context: Context,
    searchCommandKey: SearchCommandKey,
    searchCommandSelectorKey: SearchCommandSelectorItem.Key.Type,
    selectedValues: List<SearchCommandValue>,
    onConfirmClick: (List<SearchCommandValue>) -> Unit
) : BaseBottomSheetDialog<SearchCommandKeySelectorBottomSheet>(context) {
    /**
     * Inflated without a parent, so the root has no layout params until the init block below
     * assigns them.
     */
    private val binding = DialogSearchCommandKeyBinding.inflate(LayoutInflater.from(context))

    /**
     * Initializers run in source order, so this block sees the binding but runs before the view
     * model exists.
     */
    init {
        addContentView(
            binding.root.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    /**
     * The context must be an Activity; any other Context makes this cast throw during
     * construction.
     */
    private val viewModel: SearchCommandSelectorViewModel =
        EntryPoints.fromActivity(context as Activity, SearchCommandSelectorEntryPoint::class.java).run {
            provideViewModel()
        }

    init {
        // Seeding happens before the collector starts, so the first rendered state already carries
        // this key, its type and the preselected values.
        viewModel.setSelectorItem(
            selectorItem = SearchCommandSelectorItem.Key(
                key = searchCommandKey,
                selectedItems = selectedValues,
                type = searchCommandSelectorKey
            )
        )
        binding.keySelector.channelMediums = viewModel.channelMediums.toImmutableList()
        binding.keySelector.callAnalyticsRenewalEnabled = viewModel.isCallAnalyticsRenewalEnabled

        // The selector flow can also carry other item kinds, such as Tag, so only Key states reach
        // this view.
        lifecycleScope.launch {
            viewModel.selectorItems
                .filterIsInstance<SearchCommandSelectorItem.Key>()
                .collect { binding.keySelector.item = it }
        }

        binding.keySelector.apply {
            onSaveClick = {
                // Reads the view model's current value at click time rather than the last item
                // handed to the view.
                onConfirmClick(viewModel.selectorItems.value.selectedItems)
                dismiss()
            }
            onItemClick = { item ->
                viewModel.toggleSelectedItem(item)
            }
        }
    }

    override fun applyBehaviorState() {
        // Runs the base implementation after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The handler posts to the main looper whatever thread called this method.
            super.applyBehaviorState()
        }, 100)
    }
}
