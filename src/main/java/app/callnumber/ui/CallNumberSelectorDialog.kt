/*
 * Shows a bottom-sheet dialog that lists call numbers, one row per number in list order; tapping a
 * row reports that number to the caller and then closes the dialog.
 */
package app.callnumber.ui

import android.content.Context
import app.util2.PhoneNumberFormatter
import com.dordavel.channel.desk.android.databinding.DialogCallNumberSelectorBinding
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.presentation.common.bottomsheet.call_number.CallNumberItemView
import dialog.sheet.CustomViewBottomSheelDialog

class CallNumberSelectorDialog(
    context: Context,
    mobileNumberFormatter: PhoneNumberFormatter = PhoneNumberFormatter(
        countryCode = "ZZ"
    ),
    callNumbers: List<CallNumber>,
    onCallNumberClick: (callNumber: CallNumber) -> Unit,
) : CustomViewBottomSheelDialog<DialogCallNumberSelectorBinding, CallNumberSelectorDialog>(context) {
    init {
        // All row views are built first and then added to binding.listLayout in the same order, so
        // an empty list gives a sheet with no rows.
        callNumbers.map { callNumber ->
            CallNumberItemView(context).apply {
                // When the formatter returns null for a number, the raw primary number is shown
                // unchanged.
                setCallNumber(
                    callNumber = mobileNumberFormatter.formatString(
                        callNumber.primaryNumber
                    ) ?: callNumber.primaryNumber
                )
                setOnClickListener {
                    // The callback runs before dismiss, so it receives the tapped number while the
                    // dialog is still showing.
                    onCallNumberClick.invoke(callNumber)
                    dismiss()
                }
            }
        }.forEach { callNumberItemView ->
            binding.listLayout.addView(callNumberItemView)
        }
    }
}
