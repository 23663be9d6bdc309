/*
 * Shows one instant as a date picker plus an hour-and-minute time picker, and reads it back. Both
 * directions convert through timeZone. setContent fills the pickers from milliseconds,
 * getTimeMillis rebuilds milliseconds from them, and the other methods bound the selectable dates
 * or hide either picker.
 */
package com.dordavel.channel.desk.android.component.custom.date_time

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentCustomDatetimeBinding
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DateTimeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ComponentCustomDatetimeBinding>(context, attrs, defStyleAttr) {

    /**
     * Keep the same zone between setContent and getTimeMillis; changing it in between shifts the
     * value read back by the difference between the two zone offsets.
     */
    var timeZone: DateTimeZone = TimeUtils2.defaultZone

    fun setContent(dateTimeMilliSeconds: Long?) {
        val date = DateTime(dateTimeMilliSeconds, timeZone)
        // DatePicker months start at 0 and Joda months start at 1, so March (3) is passed as 2.
        binding.datePicker.updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth)
        binding.timePicker.hour = date.hourOfDay
        binding.timePicker.minute = date.minuteOfHour
    }

    fun getTimeMillis(): Long {
        val datePicker = binding.datePicker
        val timePicker = binding.timePicker
        // This DateTime constructor zeroes seconds and milliseconds, so 10:15:42 set through
        // setContent reads back as 10:15:00.
        return DateTime(
            datePicker.year, datePicker.month + 1, datePicker.dayOfMonth,
            timePicker.hour, timePicker.minute, timeZone
        ).millis
    }

    fun setLimitedDateFromNow(day: Long) {
        val datePicker = binding.datePicker
        // For day = 7 the latest selectable date is now plus 604,800,000 ms, and the earliest is
        // now.
        datePicker.maxDate = TimeUtils2.getNowMillis() + TimeUnit.DAYS.toMillis(day)
        binding.datePicker.minDate = TimeUtils2.getNowMillis()
    }

    fun setMinDate(minDate: Long) {
        binding.datePicker.minDate = minDate
    }

    fun setTimePickerVisibility(visibility: Boolean) {
        if (visibility) binding.timePicker.visibility = View.VISIBLE
        else binding.timePicker.visibility = View.GONE
    }

    fun setDatePickerVisibility(visibility: Boolean) {
        if (visibility) binding.datePicker.visibility = View.VISIBLE
        else binding.datePicker.visibility = View.GONE
    }
}
