/*
 * Opens the chat named by the most recently stored push notification, either in the session that
 * is already booted or after booting again with the boot config saved in preferences.
 * getValidPushNotificationChatId accepts the stored chat id only when the push's user matches the
 * given user, or when the global unsupported-version flag is set. launchChat clears the stored
 * push data before it tries to open the chat. openStoredPushNotification first cancels the shown
 * notification and then picks between the booted and the not-booted paths.
 */
package com.dordavel.channel.plugin.android.push;

import android.app.Activity;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.util.L;

import io.channel.plugin.android.store.GlobalStore;
import io.channel.plugin.android.store.UserStore;

import com.annimon.stream.Optional;

public class ChannelPushClient {

    public static String getValidPushNotificationChatId(Activity activity, String bootedUserId) {
        String latestPushUserId = PrefSupervisor.getLatestPushUserId(activity);
        String latestPushChatId = PrefSupervisor.getLatestPushChatId(activity);
        Boolean unsupportedVersion = GlobalStore.get().isUnsupportedVersion().get();

        // For example, with bootedUserId "u1" and a stored push user "u1" the stored chat id is
        // returned. With "u2" the result is null unless the unsupported-version flag is true, in
        // which case the user check is skipped.
        return ((bootedUserId != null && bootedUserId.equals(latestPushUserId)) || unsupportedVersion) ? latestPushChatId : null;
    }

    public static boolean hasStoredPushNotification(Activity activity) {
        return PrefSupervisor.hasLatestPushData(activity) && PrefSupervisor.hasLatestBootData(activity);
    }

    public static boolean launchChat(Activity activity) {
        String bootedUserId = Optional.ofNullable(UserStore.get().getUser().get()).map(User::getId).orElse(null);
        String latestPushChatId = getValidPushNotificationChatId(activity, bootedUserId);
        // The data is cleared before the result is checked, so a push whose user does not match is
        // discarded and not offered again.
        PrefSupervisor.clearLatestPushData(activity);

        if (latestPushChatId != null) {
            ChannelIO.openChat(activity, latestPushChatId, null);
            return true;
        }

        return false;
    }

    public static void openStoredPushNotification(Activity activity) {
        ChannelPushManager.clearNotification(activity);

        // Both the latest push data and the latest boot data must exist. Without the boot data,
        // the not-booted path below would have no config to boot with.
        if (!hasStoredPushNotification(activity)) return;

        // When already booted, the current user decides the match and no new boot happens.
        if (ChannelIO.isBooted()) {
            if (!launchChat(activity)) L.e("Push Notification : Channel or user does not match for latest push notification");
            return;
        }

        if (!ChannelIO.isInitialized()) {
            L.e("Push Notification : Please initialize ChannelIO first");
            return;
        }

        // When not booted, the user id saved at the last boot is checked before booting, so a push
        // meant for another user never triggers a boot.
        BootConfig bootConfig = PrefSupervisor.getLatestBootConfig(activity);
        String bootedUserId = PrefSupervisor.getLatestBootedUserId(activity);
        String latestPushChatId = getValidPushNotificationChatId(activity, bootedUserId);

        if (bootConfig == null || latestPushChatId == null) {
            L.e("Push Notification : Latest booted plugin key is not exists or Channel or user does not match for latest push notification");
            return;
        }

        // Only SUCCESS and NOT_AVAILABLE_VERSION go on to launchChat, which clears the stored
        // push. On every other status the push data stays stored, so a later call can try again.
        ChannelIO.boot(bootConfig, (status, user) -> {
            switch (status) {
                case SUCCESS:
                    launchChat(activity);
                    return;
                case NOT_INITIALIZED:
                    L.e("Push Notification : This plugin is Not initialized");
                    return;
                case NETWORK_TIMEOUT:
                    L.e("Push Notification : Network timeout error!");
                    return;
                case ACCESS_DENIED:
                    L.e("Push Notification : Access denied!");
                    return;
                case REQUIRE_PAYMENT:
                    L.e("Push Notification : Require payment!");
                    return;
                case NOT_AVAILABLE_VERSION:
                    L.e("Push Notification : Check Plugin version");
                    // launchChat checks the user match again, against the user now in UserStore.
                    launchChat(activity);
                    return;
                case SERVICE_UNDER_CONSTRUCTION:
                    L.e("Push Notification : Service is now under construction");
                    return;
                default:
                    L.e("Push Notification : Unknown error");
            }
        });
    }

}
