/*
 * Formats durations, file sizes and phone numbers into display strings.
 */
package com.dordavel.channel.plugin.android.util;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class FormatUtils {
    /**
     * Null or zero yields null, and sub-second remainders are dropped. For example, 3723000 gives
     * "1:02:03", 65000 gives "1:05" and 999 gives "0:00". Locale.ENGLISH keeps the digits ASCII.
     */
    public static String formatDuration(Long millis) {
        if (millis == null || millis == 0) {
            return null;
        }
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;

        if (h > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.ENGLISH, "%d:%02d", m, s);
    }

    /**
     * Uses 1024-based units and truncates to one decimal rather than rounding. For example, 1536
     * gives "1.5KB", 1023 gives "0.9KB" and 0 gives "0.0KB". Negative sizes show the "unknown"
     * string resource.
     */
    public static String formatFileSize(long sizeInBytes) {
        String formattedSize;

        if (sizeInBytes < 0) {
            formattedSize = ResUtils.getString("unknown");
        } else if (sizeInBytes < 1048576) {      // less than 1 MB
            formattedSize = Math.floor((sizeInBytes / 1024.0) * 10) / 10 + "KB";
        } else if (sizeInBytes < 1073741824) {   // less than 1 GB
            formattedSize = Math.floor((sizeInBytes / 1048576.0) * 10) / 10 + "MB";
        } else {
            formattedSize = Math.floor((sizeInBytes / 1073741824.0) * 10) / 10 + "GB";
        }
        return formattedSize;
    }

    /**
     * Parses with an empty region string and formats in international style; any exception from
     * the library yields null.
     */
    public static String formatMobileNumber(String mobileNumber) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            return phoneNumberUtil.format(phoneNumberUtil.parse(mobileNumber, ""), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (Exception e) {
            return null;
        }
    }
}
