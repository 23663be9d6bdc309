package app.util2

import android.media.AudioAttributes

/** 알림(USAGE_NOTIFICATION) 용도 재생용 오디오 속성. */
val notificationAudioAttributes: AudioAttributes
    get() = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .build()
