/*
 * Time formatting and scheduling helpers. getCurrentTime adds SERVER_TIME_OFFSET, set by
 * syncServerTime, to the device clock, and the relative helpers (calculateUntilTomorrow,
 * isSameDate, get(Long)) measure "now" with it. The formatters are shared static SimpleDateFormat
 * instances, most of them using the device locale or a fixed English or US locale.
 */
package com.dordavel.channel.plugin.android.util;

import com.dordavel.channel.plugin.android.model.rest.TimeRange;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.util.lang.DateUtils;
import rx.Single;
import rx.Subscription;
import rx.schedulers.Schedulers;

import io.channel.desk.android.domain.enumerate.DayOfWeek;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 시간 유틸. 모든 시간들은 서버 시간과 동기화되어 사용됨.
 */
public class TimeUtils {

  private static final int ONE_MINUTE = 60;
  private static final int ONE_HOUR = ONE_MINUTE * 60;
  private static final int ONE_DAY = ONE_HOUR * 24;
  private static final int ONE_WEEK = ONE_DAY * 7;
  private static final int ONE_MONTH = 2592000;
  private static final int ONE_YEAR = 31536000;

  // yyyy
  public static final SimpleDateFormat FULL_YEAR = new SimpleDateFormat("yyyy", Locale.getDefault());
  // yyyy-MM-dd
  public static final SimpleDateFormat FULL_DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
  // yyyy-MM-dd HH:mm
  public static final SimpleDateFormat FULL_MINUTE = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
  // yyyy-M-d
  public static final SimpleDateFormat SIMPLE_DAY = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
  // M/d
  public static final SimpleDateFormat SIMPLE_DATE = new SimpleDateFormat("M/d", Locale.getDefault());
  // yy/M/d
  public static final SimpleDateFormat SIMPLE_YEAR = new SimpleDateFormat("yy/M/d", Locale.getDefault());
  // HH:mm:ss
  public static final SimpleDateFormat SECOND = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
  // H:mm
  public static final SimpleDateFormat MINUTE_24 = new SimpleDateFormat("H:mm", Locale.getDefault());
  public static final SimpleDateFormat MINUTE_12 = new SimpleDateFormat("h:mm", Locale.getDefault());

  // yyyy'년' M'월' dd'일'
  public static final SimpleDateFormat KO_YEAR_DATE = new SimpleDateFormat("yyyy'%s' M'%s' dd'%s'", Locale.ENGLISH);
  /**
   * Like KO_YEAR_DATE, the %s markers sit inside quoted literals, so the formatter emits them
   * unchanged and a later String.format fills them in. The English locale keeps the digits ASCII.
   */
  public static final SimpleDateFormat JA_YEAR_DATE = new SimpleDateFormat("yyyy'%s'M'%s'dd'%s'", Locale.ENGLISH);
  public static final SimpleDateFormat DEFAULT_YEAR_DATE = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);

  public static final SimpleDateFormat YEAR_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

  public static final SimpleDateFormat TIME_12 = new SimpleDateFormat("hh:mm a", Locale.US);
  public static final SimpleDateFormat TIME_24 = new SimpleDateFormat("HH:mm", Locale.US);

  public static final Long MAX_MICROSECONDS = 10000000000000000L;

  /**
   * Raw zone offset in milliseconds, set only by refreshOffset.
   */
  public static long TIME_ZONE_OFFSET = 0;
  /**
   * Server clock minus device clock in milliseconds; 0 until syncServerTime runs.
   */
  public static long SERVER_TIME_OFFSET = 0;

  // 내일 00:00 까지 몇 밀리초 남았는지 계산
  public static Long calculateUntilTomorrow() {
    // Works in the device time zone on server-adjusted time. At 23:59:30.000 the next midnight is
    // 30000 ms away.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(getCurrentTime()));
    calendar.add(Calendar.DATE, 1);

    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    return calendar.getTimeInMillis() - getCurrentTime();
  }

  /**
   * Gives "yyyy-MM-dd hh:mm a" in the US locale. Both null and 0 give an empty string.
   */
  public static String formatDatetime(Long time) {
    if (time != null && time != 0) {
      String dateString = YEAR_DATE.format(new Date(time));
      String timeString = TIME_12.format(new Date(time));

      return String.format(Locale.US, "%s %s", dateString, timeString);
    } else {
      return "";
    }
  }

  /**
   * For Korean and Japanese, the date is formatted first and the resource strings for year, month
   * and day then replace the three literal %s markers. Other languages and a null language use
   * "MMM dd, yyyy".
   */
  public static String formatTranslatedDate(Long time, Language language) {
    if (time != null && time != 0) {
      String result;
      if (language != null) {
        switch (language) {
          case KOREAN:
            result = String.format(KO_YEAR_DATE.format(new Date(time)),
                ResUtils.getString("ch.year"), ResUtils.getString("ch.month"), ResUtils.getString("ch.day"));
            break;
          case JAPANESE:
            result = String.format(JA_YEAR_DATE.format(new Date(time)),
                ResUtils.getString("ch.year"), ResUtils.getString("ch.month"), ResUtils.getString("ch.day"));
            break;
          default:
            result = DEFAULT_YEAR_DATE.format(new Date(time));
        }
      } else {
        result = DEFAULT_YEAR_DATE.format(new Date(time));
      }
      return result;
    } else {
      return "";
    }
  }

  public static String get(SimpleDateFormat format, Long time) {
    if (time != null) {
      return get(format, new Date(time));
    }

    return "";
  }

  public static String get(SimpleDateFormat format, Date date) {
    return format.format(date);
  }

  /**
   * Server-corrected now. With the server 5000 ms ahead, the offset is 5000 and this returns
   * device time plus 5000.
   */
  public static long getCurrentTime() {
    return System.currentTimeMillis() + SERVER_TIME_OFFSET;
  }

  /**
   * @return (ex) 2000-1-1 7:11 PM
   */
  public static String getFullYear(Long time) {
    // A null time gives a lone space. A time of 0 gives the epoch date followed by a space,
    // because getTime treats 0 as absent.
    return String.format("%s %s", get(SIMPLE_DAY, time), getTime(time));
  }

  /**
   * @return (ex) 2:30 PM
   */
  public static String getTime(Long time) {
    return (time != null && time != 0) ? getTime(new Date(time)) : "";
  }

  /**
   * @return (ex) 2:30 PM
   */
  public static String getTime(Date date) {
    // The AM or PM marker comes from Calendar instead of the locale, so it is always in English.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return String.format("%s %s", get(MINUTE_12, date), calendar.get(Calendar.AM_PM) == Calendar.PM ? "PM" : "AM");
  }

  /**
   * time must be non-null, because new Date unboxes it. Calendar gives 1 for Sunday through 7 for
   * Saturday, shifted here to DayOfWeek's 0 for Monday through 6 for Sunday.
   */
  public static DayOfWeek getWeek(Long time) {
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(time));
    return DayOfWeek.Companion.fromIndex((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7);
  }
  
  /**
   * Compares yyyy-MM-dd strings. A null time gives an empty string, so the result is false.
   */
  public static Boolean isSameDate(Long time) {
    return get(FULL_DAY, time).equals(get(FULL_DAY, getCurrentTime()));
  }
  
  public static void refreshOffset() {
    // getRawOffset leaves out daylight saving time.
    TIME_ZONE_OFFSET = TimeZone.getDefault().getRawOffset();
  }

  public static void syncServerTime(long serverStandardTime) {
    // Call this with a server timestamp in milliseconds; afterwards getCurrentTime follows the
    // server clock.
    TimeUtils.SERVER_TIME_OFFSET = serverStandardTime - System.currentTimeMillis();
  }
  
  // milli-second 기반으로 동작됨
  public static String get(Long time) {
    if (time == null) {
      return "";
    }

    Date knownDate = new Date(time);
    Date today = new Date(getCurrentTime());

    if (DateUtils.isSameDay(today, knownDate)) {
      return getTime(knownDate);
    }

    Calendar calendar = Calendar.getInstance();
    calendar.setTime(knownDate);

    Calendar todayCalendar = Calendar.getInstance();
    todayCalendar.setTime(today);

    if (calendar.get(Calendar.YEAR) - 1900  == todayCalendar.get(Calendar.YEAR) - 1900) {
      return get(SIMPLE_DATE, knownDate);
    }
    return get(FULL_DAY, knownDate);
  }

  private static String getTime(int minutesOfDay) {
    // Clamps to the range 0..1439. For example, 810 gives hour 13 and minute 30, printed as "01:30
    // PM". Hour 0 prints as "00" and hour 12 stays "12 PM".
    minutesOfDay = Math.min(Math.max(minutesOfDay, 0), 23 * 60 + 59);
    int hour = minutesOfDay / 60;
    int min = (minutesOfDay % 60);
    String unit = hour < 12 ? "AM" : "PM";
    String format = "%02d:%02d %s";
    return String.format(format, hour > 12 ? hour - 12 : hour, min, unit);
  }

  public static String getTimeRangeString(TimeRange timeRange) {
    // from and to must be non-null minute-of-day values.
    return String.format("%s ~ %s", getTime(timeRange.getFrom().intValue()), getTime(timeRange.getTo().intValue()));
  }

  /**
   * Returns null, and schedules nothing, when either argument is null. Otherwise the listener is
   * called from the subscriber, and the returned Subscription can be unsubscribed to drop the
   * pending call.
   */
  public static Subscription wait(Long milliseconds, OnWaitSuccessListener onWaitSuccessListener) {
    if (milliseconds != null && onWaitSuccessListener != null) {
      return Single.just(0)
          .delay(milliseconds, TimeUnit.MILLISECONDS)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .onErrorReturn(null)
          .subscribe(integer -> {
            onWaitSuccessListener.onSuccess();
          });
    }

    return null;
  }

  public interface OnWaitSuccessListener {
    void onSuccess();
  } 
  
}
