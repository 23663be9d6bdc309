/*
 * Persists the plugin's device tokens, veil id, alarm and translation switches, and the latest
 * boot and push data in one private SharedPreferences file. Every public getter and setter goes
 * through getString, getBoolean or openTransaction, and all of them open the same file via
 * getPreferences, so every key shares one store. Each write uses one editor per call and is
 * applied asynchronously. Boot data and push data are written as groups, so their fields change
 * together. A null Context turns reads into defaults and writes into no-ops.
 */
package com.dordavel.channel.plugin.android.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordavel.channel.plugin.android.open.config.BootConfig;

public class PrefSupervisor {

    /**
     * Keys inside the single preferences file; renaming one leaves values already stored under the
     * old name unreachable.
     */
    private static final String VEIL_ID = "X-Veil-Id";
    private static final String DEVICE_TOKEN = "Device-Token";
    private static final String SENT_DEVICE_TOKEN = "Sent-Device-Token";
    private static final String ENABLE_PUSH_ALARM = "Enable-Push-Alarm";
    private static final String ENABLE_TRANSLATE_MESSAGE = "Enable-Translate-Message";
    private static final String LATEST_BOOT_CONFIG = "LATEST_BOOT_CONFIG";
    private static final String LATEST_BOOTED_CHANNEL_ID = "LATEST_BOOTED_CHANNEL_ID";
    private static final String LATEST_BOOTED_USER_ID = "LATEST_BOOTED_USER_ID";
    private static final String LATEST_PUSH_USER_ID = "LATEST_PUSH_USER_ID";
    private static final String LATEST_PUSH_CHAT_ID = "LATEST_PUSH_CHAT_ID";

    public static String getDeviceToken(Context context) {
        return getString(context, DEVICE_TOKEN);
    }

    public static String getVeilId(Context context) {
        return getString(context, VEIL_ID);
    }

    public static void setVeilId(Context context, String value) {
        setString(context, VEIL_ID, value);
    }

    public static String getSentDeviceToken(Context context) {
        return getString(context, SENT_DEVICE_TOKEN);
    }

    public static void setDeviceToken(Context context, String token) {
        setString(context, DEVICE_TOKEN, token);
    }

    public static void setSentDeviceToken(Context context, String value) {
        setString(context, SENT_DEVICE_TOKEN, value);
    }

    public static void setPopupAlarm(Context context, boolean enable) {
        setBoolean(context, ENABLE_PUSH_ALARM, enable);
    }

    /**
     * Defaults to true when the key was never written or the context is null, so push alarms start
     * enabled.
     */
    public static boolean isEnabledPopupAlarm(Context context) {
        return getBoolean(context, ENABLE_PUSH_ALARM, true);
    }

    public static void setTranslateOption(Context context, boolean enable) {
        setBoolean(context, ENABLE_TRANSLATE_MESSAGE, enable);
    }

    /**
     * Like the alarm switch, translation stays on until it is explicitly set to false.
     */
    public static boolean canTranslateMessage(Context context) {
        return getBoolean(context, ENABLE_TRANSLATE_MESSAGE, true);
    }

    public static void setLatestBootData(Context context, BootConfig config, String channelId, String userId) {
        // All three values go through one editor and one apply, so they are replaced together. A
        // null config is written as null, and putString with null removes the key.
        openTransaction(context, editor -> {
            editor.putString(LATEST_BOOT_CONFIG, config != null? config.toJson() : null);
            editor.putString(LATEST_BOOTED_CHANNEL_ID, channelId);
            editor.putString(LATEST_BOOTED_USER_ID, userId);
        });
    }

    public static void setLatestPushData(Context context, String userId, String chatId) {
        openTransaction(context, editor -> {
            editor.putString(LATEST_PUSH_USER_ID, userId);
            editor.putString(LATEST_PUSH_CHAT_ID, chatId);
        });
    }

    /**
     * Clearing reuses the setter with nulls, which removes all three keys in a single apply.
     */
    public static void clearLatestBootData(Context context) {
        setLatestBootData(context,null, null, null);
    }

    public static void clearLatestPushData(Context context) {
        setLatestPushData(context,null, null);
    }

    /**
     * Channel id is not checked: boot data counts as present once the stored JSON yields a
     * BootConfig and a user id exists.
     */
    public static boolean hasLatestBootData(Context context) {
        return getLatestBootConfig(context) != null && getLatestBootedUserId(context) != null;
    }

    public static boolean hasLatestPushData(Context context) {
        return getLatestPushUserId(context) != null && getLatestPushChatId(context) != null;
    }

    public static BootConfig getLatestBootConfig(Context context) {
        return BootConfig.fromJson(getString(context, LATEST_BOOT_CONFIG));
    }

    public static String getLatestBootedChannelId(Context context) {
        return getString(context, LATEST_BOOTED_CHANNEL_ID);
    }

    public static String getLatestBootedUserId(Context context) {
        return getString(context, LATEST_BOOTED_USER_ID);
    }

    public static String getLatestPushUserId(Context context) {
        return getString(context, LATEST_PUSH_USER_ID);
    }

    public static String getLatestPushChatId(Context context) {
        return getString(context, LATEST_PUSH_CHAT_ID);
    }

    /**
     * A null context returns null without opening the file, the same value as for a missing key.
     */
    private static String getString(Context context, String key) {
        if (context != null) {
            return getPreferences(context)
                    .getString(key, null);
        }
        return null;
    }

    private static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context != null) {
            return getPreferences(context)
                    .getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    private static void setString(Context context, String key, String value) {
        openTransaction(context, editor -> editor.putString(key, value));
    }

    private static void setBoolean(Context context, String key , boolean value) {
        openTransaction(context, editor -> editor.putBoolean(key, value));
    }

    /**
     * Every key lives in the same app-private file, so all getters and setters here read and write
     * one store.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("CHANNEL_PLUGIN_PRIVATE_DATA", Context.MODE_PRIVATE);
    }

    /**
     * With a null context the callback never runs and the write is dropped silently. apply updates
     * the in-memory values at once and writes to disk in the background, so a read right after a
     * set already sees the new value.
     */
    private static void openTransaction(Context context, OnTransactionCallback callback) {
        if (context != null) {
            SharedPreferences pref = getPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
            callback.onTransactionOpened(editor);
            editor.apply();
        }
    }

    /**
     * Lets a caller put several values on one editor before the shared apply.
     */
    private interface OnTransactionCallback {
        void onTransactionOpened(SharedPreferences.Editor editor);
    }
}
