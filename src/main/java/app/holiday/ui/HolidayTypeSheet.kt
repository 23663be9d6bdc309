/*
 * Shows a bottom sheet with two holiday choices: adding a holiday directly or subscribing to
 * national holidays. Each option dismisses the sheet and then runs the callback it was given.
 * Listeners are wired in onCreate, so the callbacks can only fire after the dialog has been
 * created.
 */
package app.holiday.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.Function0 as ZeroArgFunction
import com.dordavel.channel.desk.android.databinding.BottomSheetHolidayTypeSelectorBinding
import dialog.sheet.BaseBottomSheetDialog2

class HolidayTypeSheet(
    context: Context,
    private val onDirectAddClick: ZeroArgFunction<Unit>,
    private val onNationalHolidaySubscribeClick: ZeroArgFunction<Unit>
) : BaseBottomSheetDialog2<HolidayTypeSheet>(context) {
    /**
     * The sheet is dismissed before the callback runs, so a callback that opens another dialog
     * does not stack it over this one.
     */
    private fun handleDirectAddClick(view: View) {
        dismiss()
        onDirectAddClick.invoke()
    }
    private fun handleNationalHolidaySubscribeClick(view: View) {
        this.dismiss()
        onNationalHolidaySubscribeClick.invoke()
    }
    @Override
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BottomSheetHolidayTypeSelectorBinding.inflate(LayoutInflater.from(this.getContext()))
        val lv = binding.root
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the root spans the full width and is only as
        // tall as its content.
        lv.setLayoutParams(ViewGroup.LayoutParams(-1, -2))
        addContentView(lv)
        val firstOption = binding.firstOption
        val lambda = { view: View ->
                this.handleDirectAddClick(view)
        }
        // Both options route through the same kind of click listener, and the clicked view is
        // passed along but not used by either handler.
        val ol = View.OnClickListener { view -> lambda(view) }
        firstOption.setOnClickListener(ol)
        val secondOption = binding.secondOption
        val lambdab = { view: View ->
            this.handleNationalHolidaySubscribeClick(view)
        }
        val olb = View.OnClickListener(lambdab)
        secondOption.setOnClickListener(olb)
    }
}
