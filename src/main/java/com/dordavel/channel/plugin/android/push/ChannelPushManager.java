/*
 * Sends the device push token to the server and removes it again, recognises Channel pushes and
 * shows them as one notification. Map payloads are turned into a Bundle so both entry points share
 * the Bundle path. A "user" push is shown only when its personId matches the last booted user, and
 * the server is then told it was received. A push for any other person deletes this device's token
 * for that person. The last token sent is kept in preferences, so an unchanged token is not sent
 * twice.
 */
package com.dordavel.channel.plugin.android.push;

import android.app.NotificationChannel;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.repo.EmptyRepo;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.DeviceUtils;
import com.dordavel.channel.plugin.android.util.ImageUtils;
import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.channel.plugin.android.util.RequestUtils;
import rx.schedulers.Schedulers;

import io.channel.plugin.android.global.ChannelFrontJWT;
import io.channel.plugin.android.store.SettingsStore;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class ChannelPushManager {

    private static final int NOTIFICATION_ID = 1073741823; // a fixed id, so a new notification replaces the previous one

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private static boolean canSendNotification(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) return false;
        NotificationChannel channel = manager.getNotificationChannel("ChannelIO");
        if (channel != null) return channel.getImportance() != NotificationManagerCompat.IMPORTANCE_NONE;
        return true;
    }

    /**
     * Cancels the single fixed-id notification. Any exception is logged and not rethrown.
     */
    static void clearNotification(Context context) {
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(NOTIFICATION_ID);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    /**
     * Copies every entry as a string extra, so PushData and receivePushNotification read a map
     * payload exactly like a Bundle.
     */
    private static Bundle convertMessageMapToBundle(Map<String, String> message) {
        Bundle bundle = new Bundle();

        for (Map.Entry<String, String> entry : message.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        return bundle;
    }

    /**
     * The server is asked to delete the token only when a JWT exists. The device key uses the same
     * "android-<deviceId>" format that registerPushToken sends.
     */
    public static void deregisterPushToken(final Context context) {
        String jwt = ChannelFrontJWT.getJwt();

        if (jwt != null) {
            Api.getApi()
                    .deleteToken(
                            SettingsStore.get().getLanguage().get().toString(),
                            String.format("android-%s", DeviceUtils.getDeviceId(context)),
                            jwt)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RestSubscriber<>());
        }

        // The sent token is cleared even without a JWT, so the next registerPushToken call sends
        // the token again.
        PrefSupervisor.setSentDeviceToken(context, null);
    }

    public static boolean isChannelPushNotification(Map<String, String> message) {
        return isChannelPushNotification(convertMessageMapToBundle(message));
    }

    public static void receivePushNotification(final Context context, Map<String, String> message) {
        receivePushNotification(context, convertMessageMapToBundle(message));
    }

    public static void registerPushToken(final Context context) {
        String jwt = ChannelFrontJWT.getJwt();

        if (context != null && jwt != null) {

            final String token = PrefSupervisor.getDeviceToken(context);
            final String sentDeviceToken = PrefSupervisor.getSentDeviceToken(context);

            // Skips an empty token or one equal to the token last sent. For example, stored "abc"
            // and sent "abc" means no request.
            if (!TextUtils.isEmpty(token) && !CompareUtils.isSame(token, sentDeviceToken)) {
                Api.sendToken(
                        RequestUtils.form()
                                .set("key", String.format("android-%s", DeviceUtils.getDeviceId(context)))
                                .set("token", token)
                                .create(),
                        jwt
                ).cancelBy(ActionType.SHUTDOWN).run(new RestSubscriber<EmptyRepo>() {
                    @Override
                    public void onSuccess(EmptyRepo emptyRepo) {
                        // The sent token is recorded only on success, so a failed send is retried
                        // on the next call.
                        PrefSupervisor.setSentDeviceToken(context, token);
                    }
                });
            }
        }
    }

    /**
     * Returns false only when notifications are blocked. A null builder, as for an empty message,
     * still returns true, so the caller reports receipt without a notification being posted.
     */
    private static boolean sendNotification(Context context, Bundle message) {
        if (!canSendNotification(context)) return false;

        PushData data = new PushData(message);
        NotificationCompat.Builder builder = NotificationFactory.createPushMessage(context, data);

        if (builder != null) {
            // Each avatar failure (a null URL, a load error or timeout, a null bitmap) is thrown
            // into the catch block below. The factory's default large icon then stays in place and
            // the notification is still posted.
            try {
                String avatarUrl = data.getAvatarUrl();
                if (avatarUrl == null) throw new Exception("avatar url is null");

                Bitmap bitmap = GlideManager.withBitmap(context)
                        .load(avatarUrl)
                        .get(3000L, TimeUnit.MILLISECONDS);
                if (bitmap == null) throw new Exception("avatar bitmap is null");

                builder.setLargeIcon(ImageUtils.getCircularBitmap(bitmap));
            } catch (Exception e) {
                L.e(e.getMessage());
            }

            NotificationManagerCompat
                    notificationManagerCompat = NotificationManagerCompat.from(context);
            // Posting with the fixed id replaces any Channel notification already shown.
            notificationManagerCompat.notify(NOTIFICATION_ID, builder.build());
        }

        return true;
    }

    public static boolean isChannelPushNotification(Bundle message) {
        // A null bundle is not a Channel push; otherwise the provider field decides.
        return message != null && new PushData(message).isChannelPluginMessage();
    }

    public static void receivePushNotification(final Context context, Bundle message) {
        String personType = message.getString("personType");
        String personId = message.getString("personId");
        String chatId = message.getString("chatId");

        // Pushes without a "user" person type, a personId or a chatId are ignored entirely.
        if ("user".equals(personType) && personId != null && chatId != null) {
            String latestBootedUserId = PrefSupervisor.getLatestBootedUserId(context);
            if (personId.equals(latestBootedUserId)) {
                // Receipt is reported only when sendNotification returns true, that is, when
                // notifications are allowed.
                if (sendNotification(context, message)) {
                    receivePushNotification(context, chatId);
                }
            } else {
                // A personId that differs from the last booted user deletes this device's token
                // for that person.
                Api.deleteToken(String.format("android-%s", DeviceUtils.getDeviceId(context)), personId).run();
            }
        }
    }

    /**
     * Reports the received chat id to the server on the io scheduler; the response is handed to a
     * plain RestSubscriber.
     */
    private static void receivePushNotification(Context context, String chatId) {
        Api.getApi()
                .receivePushNotification(chatId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .subscribe(new RestSubscriber<>());
    }
}
