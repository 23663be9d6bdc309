/*
 * Snooze presets that compute a wake-up time from the current local time and expose it either as
 * an ISO-8601 duration string or as epoch milliseconds in the system time zone.
 */
package com.dordavel.channel.desk.android.enumerate

import app.util2.TimeUtils2
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

enum class SnoozeTimeType(
  val translationKey: String,
) {
    FourHours(
      translationKey = "user_chat_snooze_setting.snooze_4h",
    ),
    TomorrowAm(
      translationKey = "user_chat_snooze_setting.snooze_next_am",
    ),
    TomorrowPm(
      translationKey = "user_chat_snooze_setting.snooze_next_pm",
    ),
    NextMondayAm(
      translationKey = "user_chat_snooze_setting.snooze_next_week_first_am",
    );

  /**
   * From Friday 15:30, TomorrowPm gives Saturday 13:00 and NextMondayAm gives Monday 09:00;
   * TemporalAdjusters.next never returns the same day, so from a Monday it moves a full week
   * ahead.
   */
  private fun calculateBySnoozeTimeType(from: LocalDateTime): LocalDateTime {
    return when (this) {
      FourHours -> from.plusHours(4)
      TomorrowAm -> from.plusDays(1).withHour(9).withMinute(0).withSecond(0)
      TomorrowPm -> from.plusDays(1).withHour(13).withMinute(0).withSecond(0)
      NextMondayAm -> from
          .with(TemporalAdjusters.next(DayOfWeek.MONDAY))
          .withHour(9).withMinute(0).withSecond(0)
    }
  }

  /**
   * The clock is read once and used for both ends, so the result matches the preset offset
   * exactly; FourHours gives PT4H.
   */
  fun getDurationFromNow(): String {
    val nowLocalDateTime = TimeUtils2.getNowLocalDateTime()
    val left = nowLocalDateTime
    val right = calculateBySnoozeTimeType(nowLocalDateTime)

    return Duration.between(left, right).toString()
  }

  /**
   * The local target time is interpreted in the device's default zone, so the epoch value depends
   * on that setting.
   */
  fun getTimeStamp(): Long {
    return calculateBySnoozeTimeType(TimeUtils2.getNowLocalDateTime())
      .atZone(ZoneId.systemDefault())
      .toInstant().toEpochMilli()
  }
}
