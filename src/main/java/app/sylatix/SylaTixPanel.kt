/*
 * Bottom sheet that lists role filters. It keeps one adapter, forwards setItems to it, and passes
 * row taps to the callback given at construction.
 */
package app.sylatix

import android.content.Context
import dialog.sheet.ListBottomSheetDialog
import com.dordavel.channel.desk.android.feature.manager_management.SylaTixType

class SylaTixPanel(
    context: Context,
    onClickSylaTix: (SylaTixType) -> Unit
) : ListBottomSheetDialog<SylaTixPanel, SylaTixAdapter, ManagerRoleViewHolder>(context) {

    private val spanCount: Int = 16
    private val adapter = SylaTixAdapter(onClickSylaTix)

    /**
     * Returns the single field instance, so setItems, which calls this again, updates the adapter
     * the sheet already shows rather than a new one.
     */
    override fun createAdapter(): SylaTixAdapter {
        return adapter
    }

    fun setItems(items: List<ManagerRoleTypeBundle>) {
        createAdapter().setItems(items)
    }

    /**
     * Top padding reuses spanCount, so it is 16.
     */
    override fun getPaddingTop(): Int {
        return spanCount
    }
}
