/*
 * Shows a full-height bottom sheet listing time zones with a search box. The constructor inflates
 * the layout, adds it as content, attaches the adapter and shows the full list. It then wires the
 * search box to filter that list again on each change. Picking a row hands the zone to the caller
 * and closes the sheet.
 */
package app.timezone

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.Function1 as OneArgFunction
import app.screensize.ScreenSizes
import com.dordavel.channel.desk.android.databinding.DialogTimeZoneSelectorBinding
import com.dordavel.channel.desk.android.model.api.TimeZone
import dialog.sheet.BaseBottomSheetDialog2

class TimeZoneSelectorDialog(
    context : Context,
    selectedTimeZoneId : String,
    onTimeZoneClick : OneArgFunction<in TimeZone, Unit>,
    private val timeZones : List<TimeZone>
) : BaseBottomSheetDialog2<TimeZoneSelectorDialog>(context) {
    private val binding = DialogTimeZoneSelectorBinding.inflate(LayoutInflater.from(context))
    override fun isFullHeight(): Boolean = true
    /**
     * Wraps the caller's callback so that every pick also dismisses the dialog, after the handler
     * runs.
     */
    private val timeZoneAdapter = TimeZoneAdapter(selectedTimeZoneId) {
        onTimeZoneClick.invoke(it)
        dismiss()
    }
    init {
        binding.root.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The sheet is at least 90% of the screen height: a 2000 px screen gives 1800.
            minimumHeight = (ScreenSizes.screenHeight(context) * 0.9).toInt()
        }.run(::addContentView)

        binding.recyclerView.adapter = timeZoneAdapter
        timeZoneAdapter.submitList(timeZones)

        // Each query filters the full original list, not the last result. It is trimmed and
        // matched case-insensitively as a prefix of the id, so " asia" keeps "Asia/Seoul", and an
        // empty query brings back every zone.
        binding.searchView.onTextChangeListener = { query ->
            val filteredList = timeZones.filter { it.id.startsWith(query.trim(), true) }
            timeZoneAdapter.submitList(filteredList)
        }
    }
}
