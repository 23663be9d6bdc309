/*
 * The device's id, which keys its push token, and the language it is set to.
 */
package com.dordavel.channel.plugin.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

public class DeviceUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
