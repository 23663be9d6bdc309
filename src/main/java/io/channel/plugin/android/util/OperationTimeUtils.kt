/*
 * The time at which the channel operates next, as the lounge shows it: the next-operating-time text
 * in the given language, then the time in the device's 12- or 24-hour clock, with the day in front
 * when it is not today.
 */
package io.channel.plugin.android.util

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.TimeUtils

fun formatOperationTime(context: Context, language: Language, is24HourFormat: Boolean, nextOperatingAt: Long): String {
    val time = TimeUtils.get(if (is24HourFormat) TimeUtils.TIME_24 else TimeUtils.TIME_12, nextOperatingAt)
    val day = if (TimeUtils.isSameDate(nextOperatingAt)) "" else TimeUtils.get(TimeUtils.SIMPLE_DATE, nextOperatingAt) + " "
    return "${ResUtils.getString(context, language, "ch.next_operating_time")} $day$time"
}
