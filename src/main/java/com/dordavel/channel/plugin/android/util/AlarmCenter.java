/*
 * Plays the plugin's notification alert in the form the device ringer mode allows: nothing when
 * silent, a short vibration in vibrate mode, and the bundled ringtone in normal mode. The overload
 * taking a delay keeps one static subscription, so a call arriving while it is still active is
 * absorbed rather than alerting again.
 */
package com.dordavel.channel.plugin.android.util;

import android.Manifest;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.dordavel.channel.plugin.android.R;
import rx.Observable;
import rx.Subscription;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class AlarmCenter {
    /**
     * Shared by all callers; only the overload taking a delay reads or replaces it.
     */
    private static Subscription subscription;

    /**
     * Alarm
     *
     * @param context {@link Context} context.
     */
    public static void alarm(Context context, Long delay) {
        // A live subscription means an alert was started by an earlier call: it is cancelled
        // without alerting, and the new subscription made below takes its place, so a burst of
        // calls produces a single alert.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        } else {
            alarm(context);
        }

        subscription = Observable
                .just(0)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribe(
                        it -> {},
                        it -> {}
                );
    }

    private static void sound(Context context) {
        // Points at the raw ringtone resource inside this app's own package through an
        // android.resource URI.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ch_plugin_ringtone);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(audioAttributes);
            mediaPlayer.setDataSource(context, uri);
            // prepare() is synchronous, so start() can follow directly; the player releases itself
            // when playback completes, and on an IOException it is released at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        } catch (IOException e) {
            mediaPlayer.release();
            L.w(e.getMessage());
        }
    }

    private static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates only if the device has vibration hardware and the app declares the VIBRATE
        // permission.
        if (vibrator.hasVibrator() && Utils.hasPermissionInManifest(context, Manifest.permission.VIBRATE)) {
            // Values are alternating off and on durations in milliseconds: start at once, vibrate
            // 500 ms, pause 110 ms; repeat index -1 plays the pattern only once.
            long[] vibratePattern = { 0, 500, 110 };
            vibrator.vibrate(vibratePattern, -1);
        }
    }

    public static void alarm(Context context) {
        AudioManager audioManage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (audioManage.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                vibrate(context);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                sound(context);
                break;
        }
    }
}
