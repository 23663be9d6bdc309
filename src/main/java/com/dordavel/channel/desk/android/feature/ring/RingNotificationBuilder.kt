/*
 * Builds the incoming-call notification for a meet ring and keeps its notification channel's sound
 * matching the ring's alert sound. A channel's sound cannot change after creation. A different
 * sound therefore means deleting the current channel and creating one whose id carries the next
 * numeric suffix. The current channel is cached in ringChannel and read through getChannelId.
 * buildNotification updates the channel first, then assembles the accept, reject and content
 * intents with the ring encoded as JSON. It loads the avatar synchronously and returns an
 * insistent, high-priority call notification that times out after the given milliseconds.
 */
package com.dordavel.channel.desk.android.feature.ring

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.request.target.Target
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.meetAlertSoundRawResId
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.R
import app.extensions.GlideProvider
import app.extensions.orDefault
import app.extensions.resolveColor
import app.extensions.translate
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import io.channel.desk.android.domain.model.push.MeetRing
import io.channel.desk.android.domain.serialization.core.channelJson
import app.meet.intent.createRejectIntent
import app.ring.RingIntentFactory
import app.util2.AvatarBitmaps
import app.util2.Logger2 as Logger
import app.util2.ResUtils2
import java.util.UUID
import java.util.concurrent.TimeUnit
import com.dordavel.channel.desk.android.R as AppR

object RingNotificationBuilder {
  // Next channel id: the current id's numeric suffix plus one
  private fun createChannelId(): String {
    // Example: "ChannelDeskRing" leaves "", which becomes null and version 0, giving
    // "ChannelDeskRing1"; "ChannelDeskRing3" gives "ChannelDeskRing4", and a suffix that is not a
    // number also counts as 0.
    val text = getChannelId().replace("ChannelDeskRing", "").takeIf { it.isNotEmpty() }
    val version = text?.toIntOrNull().orDefault(0)
    return "ChannelDeskRing${(version + 1).orDefault("")}"
  }

  /**
   * Initialised before the init block runs, from any existing channel whose id has the ring
   * prefix, so a channel created on an earlier launch is reused rather than recreated.
   */
  private var ringChannel: NotificationChannel? =
    NotificationManagerCompat
      .from(ChannelDeskApplication.application)
      .notificationChannels
      .firstOrNull { it.id.startsWith("ChannelDeskRing") }

  init {
    // With no existing channel, getChannelId returns the bare prefix, no channel is found under
    // it, and a new "ChannelDeskRing1" channel is created with the Cute sound.
    if (ringChannel == null) {
      updateChannel(MeetAlertSound.Cute)
    }
  }

  private fun createContentIntent(context: Context, meetRing: MeetRing?, isAccept: Boolean): Intent =
    RingIntentFactory
      .createIntentBuilder(context)
      .withIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .withAnimation(Animation.SlideVert)
      .createRingIntent(
        if (meetRing == null) {
          ""
        } else {
          // A serialisation failure, like a null ring, passes an empty string instead of throwing.
          runCatching {
            channelJson.encodeToString(MeetRing.serializer(), meetRing)
          }.getOrNull() ?: ""
        },
        isAccept
      )
      .addCategory(UUID.randomUUID().toString())

  private fun colorText(context: Context, value: String, @ColorRes colorResId: Int): Spannable {
    val span = SpannableString(value)
    // The span covers the whole string, from 0 to its length, with no span flags.
    span.setSpan(
      ForegroundColorSpan(colorResId.resolveColor(context)),
      0,
      span.length,
      0
    )
    return span
  }

  private fun loadAvatarBitmap(context: Context, avatarUrl: String?): Bitmap {
    return try {
      if (avatarUrl == null) {
        throw Exception("avatarUrl null")
      }
      // submit().get blocks for up to 3 s, so this must run off the main thread; RingNotification
      // calls it from Dispatchers.IO. A null url, a null Glide instance or result, a timeout and a
      // load error all end in the catch.
      val bitmap = GlideProvider
        .getGlide(context)
        ?.asBitmap()
        ?.load(avatarUrl)
        ?.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        ?.get(3000L, TimeUnit.MILLISECONDS)

      AvatarBitmaps.circleCrop(bitmap ?: throw Exception("Bitmap null"))
    } catch (e: Exception) {
      Logger.log(e.message)
      // The fallback uses the bundled default avatar with the same circle crop, so the large icon
      // is always set.
      AvatarBitmaps.circleCrop(
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_avatar_default)
      )
    }
  }

  private fun getChannelId(): String = ringChannel?.id ?: "ChannelDeskRing"

  private fun updateChannel(meetAlertSound: MeetAlertSound?) {
    val channelId = getChannelId()
    val notificationManager = NotificationManagerCompat.from(ChannelDeskApplication.application)
    val nChannel = notificationManager.getNotificationChannel(channelId)

    // A null alert sound gives a null URI, which means a channel without sound.
    val notificationSoundUri = meetAlertSound?.let { ResUtils2.getResourceUri(it.meetAlertSoundRawResId) }

    if (nChannel != null) {
      // Matching sound paths, including both null, keep the existing channel; any other case
      // replaces it, since a channel's sound is fixed once created.
      if (nChannel.sound?.path == notificationSoundUri?.path) {
        return
      }
    }

    // createChannelId reads the old id from ringChannel, so it must run before ringChannel is
    // reassigned below.
    val newChannel = NotificationChannel(createChannelId(), "Channel Ring", NotificationManager.IMPORTANCE_HIGH)

    newChannel.setChannelSound(notificationSoundUri)

    val systemNotificationManager =
      ChannelDeskApplication.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // getChannelId still returns the old id here, because ringChannel is only replaced after the
    // new channel is created, so only the new channel remains.
    systemNotificationManager.deleteNotificationChannel(getChannelId())
    systemNotificationManager.createNotificationChannel(newChannel)
    ringChannel = newChannel
  }

  private fun NotificationChannel.setChannelSound(notificationSound: Uri?) {
    // USAGE_NOTIFICATION_RINGTONE plays the channel sound as a ringtone rather than as a normal
    // notification sound.
    setSound(
      notificationSound,
      AudioAttributes
        .Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
        .build()
    )
  }

  fun buildNotification(context: Context, ring: MeetRing, remainMillis: Long) = run {
    // Android 12 and later require an explicit mutability flag on PendingIntents;
    // FLAG_CANCEL_CURRENT drops any matching earlier PendingIntent so this ring's extras are the
    // ones delivered.
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    } else {
      PendingIntent.FLAG_CANCEL_CURRENT
    }

    // Accept opens the ring screen with isAccept true, using request code 0, while the content
    // intent uses 1.
    val acceptAction = NotificationCompat
      .Action
      .Builder(
        R.drawable.ic_call,
        colorText(context, "ring.accept".translate(context), R.color.ring_accept),
        PendingIntent.getActivity(
          context.applicationContext,
          0,
          createContentIntent(context, ring, true),
          flags
        )
      ).build()

    val rejectAction = NotificationCompat
      .Action
      .Builder(
        R.drawable.ic_call_reject,
        colorText(context, "ring.reject".translate(context), R.color.ring_reject),
        context.createRejectIntent(
          ring.channelId,
          ring.chatType,
          ring.chatId,
          ring.meetId
        ).run {
          // A broadcast PendingIntent is kept apart from activity ones, so its request code 0 does
          // not clash with the accept action's.
          PendingIntent.getBroadcast(context.applicationContext, 0, this, flags)
        }
      ).build()

    // The same PendingIntent serves as the tap and the full-screen intent, opening the ring screen
    // without accepting.
    val contentPendingIntent = PendingIntent.getActivity(
      context.applicationContext,
      1,
      createContentIntent(context, ring, false),
      flags
    )

    // Must run before the builder reads getChannelId, so the notification goes to a channel whose
    // sound matches this ring.
    updateChannel(ring.sound)

    NotificationCompat
      .Builder(context.applicationContext, getChannelId())
      .setFullScreenIntent(contentPendingIntent, true)
      .setContentTitle(ring.title)
      .setContentText(ring.subtitle)
      .setContentIntent(contentPendingIntent)
      .setSmallIcon(AppR.drawable.ic_notification)
      .setLargeIcon(loadAvatarBitmap(context, ring.titleAvatarUrl))
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setCategory(NotificationCompat.CATEGORY_CALL)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .addAction(rejectAction)
      .addAction(acceptAction)
      .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
      .setSound(ring.sound?.let { ResUtils2.getResourceUri(it.meetAlertSoundRawResId) }, AudioManager.STREAM_RING)
      .setOngoing(true)
      .setAutoCancel(true)
      .setOnlyAlertOnce(false)
      .setTimeoutAfter(remainMillis)
      .build().apply {
        // FLAG_INSISTENT repeats the sound until the notification is cancelled or opened.
        this.flags = this.flags or Notification.FLAG_INSISTENT
      }
  }
}
