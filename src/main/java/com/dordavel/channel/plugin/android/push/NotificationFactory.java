/*
 * Builds the notification for a push, or returns null when the push has no message text. The title
 * comes from a resource string, the app label or a default string. The tap intent wraps the host
 * app's launch intent, carrying the push identifiers. On Android 12 and later the tap goes through
 * TransparentNotificationTrampolineActivity31; earlier versions use ChannelBroadcastReceiver. The
 * builder uses a "ChannelIO" channel, created when the support library offers the channel
 * constructor.
 */
package com.dordavel.channel.plugin.android.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dordavel.channel.plugin.android.R;

public class NotificationFactory {

    private static NotificationCompat.Builder createBuilder(Context context, PushData data) {
        String message = data.getMessage();

        // A null or empty message yields null. sendNotification then posts nothing.
        if (TextUtils.isEmpty(message)) return null;

        NotificationCompat.Builder builder = initBuilder(context);

        // The large icon set here is the default; sendNotification replaces it with the circular
        // avatar when that loads.
        builder
                .setSmallIcon(R.drawable.ch_push_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ch_push_large_icon))
                .setContentTitle(getNotificationTitle(context))
                .setContentText(message)
                .setContentIntent(getContentIntent(context, data))
                .setAutoCancel(true)
                .setStyle(getBigTextStyle(message))
                .setDefaults(-1)
                .setCategory("msg")
                .setPriority(1)
                .setVisibility(1);

        return builder;
    }

    static NotificationCompat.Builder createPushMessage(final Context context, final PushData data) {
        return createBuilder(context, data);
    }

    private static NotificationCompat.BigTextStyle getBigTextStyle(String message) {
        return new NotificationCompat.BigTextStyle().bigText(message);
    }

    private static PendingIntent getContentIntent(Context context, PushData data) {
        // The host app's intent travels nested under the "host_app_intent" extra of this
        // custom-action intent.
        Intent intent = new Intent("com.dordavel.channel.plugin.android.push.CHANNEL_PUSH_CLICK");
        intent.putExtra("host_app_intent", getHostAppIntent(context, data));

        // Apps targeting Android 12 must declare PendingIntent mutability, hence FLAG_IMMUTABLE on
        // this branch only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setComponent(new ComponentName(context, TransparentNotificationTrampolineActivity31.class));
            // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, refreshing
            // its extras with each new push.
            return PendingIntent.getActivity(
                    context,
                    999998,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            intent.setComponent(new ComponentName(context, ChannelBroadcastReceiver.class));

            return PendingIntent.getBroadcast(
                    context,
                    999998,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }
    }

    private static Intent getHostAppIntent(Context context, PushData data) {
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        // When the package has no launch intent, an empty intent carrying only the flags is used,
        // without push extras.
        Intent intent = launchIntent != null ? launchIntent : new Intent();

        if (launchIntent != null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.putExtra("channelId", data.getChannelId());
            intent.putExtra("personType", data.getPersonType());
            intent.putExtra("personId", data.getPersonId());
            intent.putExtra("chatId", data.getChatId());
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

    private static String getNotificationTitle(Context context) {
        // Title order: notification_title if non-empty, then the app label, then
        // notification_default_title. For example, an empty resource and labelRes 0 give the
        // default title.
        String title = context.getString(R.string.notification_title);
        if (!TextUtils.isEmpty(title)) return title;

        int labelRes = context.getApplicationInfo().labelRes;
        if (labelRes == 0) return context.getString(R.string.notification_default_title);

        return context.getString(labelRes);
    }

    private static NotificationCompat.Builder initBuilder(Context context) {
        // The builder constructor that takes a channel id is only used when reflection finds it.
        // Creating a channel whose id already exists adds no duplicate.
        if (isOreoSupportLibrary()) {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        "ChannelIO",
                        "ChannelIO",
                        NotificationManager.IMPORTANCE_HIGH
                );

                notificationManager.createNotificationChannel(notificationChannel);

                return new NotificationCompat.Builder(context, notificationChannel.getId());
            }
        }

        // Fallback builder that has no channel id.
        return new NotificationCompat.Builder(context);
    }

    private static boolean isOreoSupportLibrary() {
        // Looks up the Builder(Context, String) constructor by reflection; it is never called
        // here.
        try {
            //noinspection JavaReflectionMemberAccess
            NotificationCompat.Builder.class
                    .getConstructor(Context.class, String.class);
        } catch (NoSuchMethodException e) {
            return false;
        }

        return true;
    }
}
