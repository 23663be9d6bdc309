/*
 * Bottom-sheet dialog for picking a date for a search command. It reports an ISO local date
 * string, or null, through onConfirmClick and then dismisses itself. The calendar is seeded from
 * selectedValue. The header confirms the calendar's date, and preset buttons give today,
 * yesterday, seven or thirty days back, or no date.
 */
package search.selector

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.desk.android.databinding.DialogSearchCommandDatePickerBinding
import dialog.sheet.BaseBottomSheetDialog2
import io.channel.desk.android.domain.model.local.SearchCommandValue
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class DateSearchCommandDialog(
    context: Context,
    title: String,
    selectedValue: SearchCommandValue?,
    onConfirmClick: (String?) -> Unit
) : BaseBottomSheetDialog2<DateSearchCommandDialog>(context) {
    private val binding = DialogSearchCommandDatePickerBinding.inflate(LayoutInflater.from(context))

    /**
     * Counts back from the device's current local date: before = 0 gives today and 7 gives a week
     * earlier, formatted as an ISO local date.
     */
    private fun formatDateBefore(before: Long): String {
        return LocalDate.now().minusDays(before).format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    override fun applyBehaviorState() {
        // Defers the base behavior-state change by 100 ms on the main thread instead of applying
        // it at once.
        Handler(Looper.getMainLooper()).postDelayed({ super.applyBehaviorState() }, 100)
    }

    init {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addContentView(binding.root)

        // LocalDate.parse throws DateTimeParseException when the value is not an ISO local date. A
        // null selectedValue leaves the calendar at its default.
        selectedValue?.let {
            val date = LocalDate.parse(
                selectedValue.value,
                DateTimeFormatter.ISO_LOCAL_DATE
            )
            // Converts the date to midnight in the system zone as epoch milliseconds. The header
            // handler converts back with the same zone, so an unchanged calendar returns the same
            // date.
            val calendar =
                date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

            binding.calendarView.currentMilli = calendar
        }

        binding.titleText.text = title

        // The header text works as the confirm action and reports whatever day the calendar
        // currently shows.
        binding.headerText.setOnClickListener {
            onConfirmClick(
                Instant.ofEpochMilli(binding.calendarView.currentMilli)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                    .format(DateTimeFormatter.ISO_LOCAL_DATE)
            )
            dismiss()
        }

        // The first button clears the filter by reporting null.
        binding.firstButton.setOnClickListener {
            onConfirmClick(null)
            dismiss()
        }

        binding.fourthButton.setOnClickListener {
            onConfirmClick(formatDateBefore(0))
            dismiss()
        }

        binding.fifthButton.setOnClickListener {
            onConfirmClick(formatDateBefore(1))
            dismiss()
        }

        binding.secondButton.setOnClickListener {
            onConfirmClick(formatDateBefore(7))
            dismiss()
        }

        binding.thirdButton.setOnClickListener {
            onConfirmClick(formatDateBefore(30))
            dismiss()
        }
    }
}
