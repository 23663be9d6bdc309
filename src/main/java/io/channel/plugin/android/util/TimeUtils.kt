/*
 * The plug-in's clock set to the server's: each response's Date header moves the offset, and
 * currentTime is the device clock plus that offset. The chat's times read from here too: a message's
 * time of day and date in the user's language, and whether two times fall in one minute or one day
 * of the device's time zone.
 */
package io.channel.plugin.android.util

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.lang.DateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtils {

    /** The time of day, as "15:05" or "3:05 PM" in the language's own order. */
    @JvmStatic
    fun formatTime(time: Long?, language: Language?, is24Hour: Boolean): String {
        time ?: return ""
        val pattern = if (is24Hour) "H:mm" else "h:mm a"
        return SimpleDateFormat(pattern, locale(language)).format(time)
    }

    /** The date and the time of day, the date in the language's medium form. */
    @JvmStatic
    fun formatDatetime(context: Context, time: Long?, language: Language?, is24Hour: Boolean): String {
        time ?: return ""
        val date = DateFormat.getDateInstance(DateFormat.MEDIUM, locale(language)).format(time)
        return "$date ${formatTime(time, language, is24Hour)}"
    }

    @JvmStatic
    fun isSameMinute(first: Long?, second: Long?): Boolean =
        first != null && second != null && toMinutes(first) == toMinutes(second)

    @JvmStatic
    fun isSameDate(first: Long?, second: Long?): Boolean =
        first != null && second != null && DateUtils.isSameDay(Date(first), Date(second))

    @JvmStatic
    fun toMinutes(time: Long?): Long = TimeUnit.MILLISECONDS.toMinutes(time ?: 0L)

    private fun locale(language: Language?): Locale = language?.let { Locale(it.toString()) } ?: Locale.getDefault()

    @Volatile
    private var serverTimeOffset = 0L

    @JvmStatic
    fun syncServerTime(serverTime: Long) {
        serverTimeOffset = serverTime - System.currentTimeMillis()
    }

    @JvmStatic
    val currentTime: Long
        get() = System.currentTimeMillis() + serverTimeOffset
}
