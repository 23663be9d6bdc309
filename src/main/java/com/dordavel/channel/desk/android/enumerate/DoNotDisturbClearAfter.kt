/*
 * Do-not-disturb durations a user can pick. Each has a label key, a display index and a serialized
 * camelCase name, plus a clearAt time computed from the current clock.
 */
package com.dordavel.channel.desk.android.enumerate

import app.util2.ResUtils2
import app.util2.TimeUtils2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DoNotDisturbClearAfter(private val translationKey: String, val index: Int) {
    @SerialName("none")
    None("do_not_disturb.setting.clear_after.continue", 0),
    @SerialName("halfHour")
    HalfHour("do_not_disturb.setting.clear_after.half_hour", 1),
    @SerialName("oneHour")
    OneHour("do_not_disturb.setting.clear_after.one_hour", 2),
    @SerialName("twoHours")
    TwoHours("do_not_disturb.setting.clear_after.two_hours", 3),
    @SerialName("today")
    Today("do_not_disturb.setting.clear_after.today", 4),
    @SerialName("thisWeek")
    ThisWeek("do_not_disturb.setting.clear_after.this_week", 5),
    @SerialName("custom")
    Custom("do_not_disturb.setting.clear_after.custom", 6);

    /**
     * Evaluated afresh on every read from the current time. HalfHour adds 1000*60*30 = 1,800,000
     * ms and TwoHours adds 7,200,000 ms, both within Int range before being added to the Long.
     * None and Custom yield null, since no end time follows from them alone.
     */
    val clearAt: Long?
        get() = when (this) {
            HalfHour -> TimeUtils2.getNowMillis() + (1000 * 60 * 30)
            OneHour -> TimeUtils2.getNowMillis() + (1000 * 60 * 60)
            TwoHours -> TimeUtils2.getNowMillis() + (1000 * 60 * 60 * 2)
            Today -> TimeUtils2.getEndOfDayMillis()
            ThisWeek -> TimeUtils2.getEndOfWeekMillis()
            else -> null
        }

    val translation: String
        get() = ResUtils2.translate(translationKey)
}
