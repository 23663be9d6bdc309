/*
 * Keeps the incoming meet rings in one state flow and shows the first of them as a single system
 * notification. Callers add, remove, dismiss or clear rings. A collector starts when the object is
 * first used and follows the first ring by meetId. It reports that ring to the ring repository,
 * posts a notification from RingNotificationBuilder for the time left, schedules the ring's
 * removal, and cancels the notification once the list is empty. Meet ids passed to removeRing are
 * also published on meetIdFlow.
 */
package com.dordavel.channel.desk.android.feature.ring

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import app.di2.GlobalScopeHolder
import app.di3.DeskDaggerComponent
import io.channel.desk.android.domain.model.push.MeetRing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.entrypoint.EntryPoints
import app.util2.TimeUtils2 as TimeUtils
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalCoroutinesApi::class)
object RingNotification {
  private val _ringsFlow = MutableStateFlow<List<MeetRing>>(emptyList())

  // Flow of the current active ring (first in list)
  val ringingMeetStateFlow: Flow<MeetRing?> = _ringsFlow.mapLatest { rings -> rings.firstOrNull() }

  /**
   * tryEmit never suspends, and with no replay and one buffer slot an id is dropped if a
   * subscriber has not yet taken the previous one; ids emitted with no subscriber are lost.
   */
  private val _ringEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
  val meetIdFlow = _ringEvents.asSharedFlow()

  /**
   * Lazy, so the repository is first fetched when the collector handles a ring, not when the
   * object is created.
   */
  private val ringRepository by lazy { createRepository() }

  private fun createRepository() =
    EntryPoints.fromContext(
      ChannelDeskApplication.application,
      DeskDaggerComponent::class.java
    ).ringRepository

  /**
   * Compares by meetId alone, so a copy of the same ring with other fields changed, such as
   * dismissed, counts as unchanged; two nulls are also equal.
   */
  private fun isSameMeet(a: MeetRing?, b: MeetRing?) = a?.meetId == b?.meetId

  init {
    // Posts, expires or cancels the ring notification whenever the first ring changes
    GlobalScopeHolder.scope.launch(Dispatchers.IO) {
      // Example: with rings [A, B], removing A makes B first and B is handled, while marking A
      // dismissed keeps meetId A and nothing is posted again; collectLatest cancels the handling
      // of the previous ring when a new first ring arrives.
      _ringsFlow
        .mapLatest { it.firstOrNull() }
        .distinctUntilChanged { a, b -> isSameMeet(a, b) }
        .collectLatest { firstRing ->
          if (firstRing != null) {
            ringRepository.onRingReceived(firstRing)
            // Worked example: expiresAt 10000 ms from now and a duration of 30 s give min(10000,
            // 30000) = 10000 ms of ringing.
            val ringExpireDelayMillis = firstRing.expiresAt - TimeUtils.getNowMillis()
            val remainMillis = minOf(
              ringExpireDelayMillis,
              firstRing.duration.seconds.inWholeMilliseconds
            )
            // An expired ring is filtered out directly, so unlike removeRing nothing is emitted on
            // meetIdFlow; the next ring then becomes first and is handled.
            if (remainMillis <= 0) {
              ringRepository.onRingExpired(firstRing)
              while (true) {
                val current = _ringsFlow.value
                if (_ringsFlow.compareAndSet(current, current.filter { it.meetId != firstRing.meetId })) break
              }
            } else {
              // Without the permission no notification is posted and only the repository is told,
              // but the ring's removal is still scheduled.
              val hasPermission = ContextCompat.checkSelfPermission(
                ChannelDeskApplication.application,
                Manifest.permission.POST_NOTIFICATIONS
              ) == PackageManager.PERMISSION_GRANTED

              if (hasPermission) {
                NotificationManagerCompat
                  .from(ChannelDeskApplication.application)
                  .notify(
                    1644053,
                    RingNotificationBuilder.buildNotification(ChannelDeskApplication.application, firstRing, remainMillis)
                  )
                ringRepository.onRingNotified(firstRing)
                // This launch uses the outer coroutine's scope, not the collectLatest block, so
                // the timer keeps running after a newer first ring arrives and still removes this
                // meet when time is up.
                launch {
                  delay(remainMillis)
                  removeRing(firstRing.meetId)
                }
              } else {
                ringRepository.onNotificationBlocked(firstRing)
                launch {
                  delay(remainMillis)
                  removeRing(firstRing.meetId)
                }
              }
            }
          } else {
            // Same id as the notify call above, so the single ring notification goes away once no
            // ring is left.
            NotificationManagerCompat
              .from(ChannelDeskApplication.application)
              .cancel(1644053)
          }
        }
    }
  }

  fun removeRing(meetId: String) {
    // Compare-and-set loop: if another thread changes the list between the read and the set, the
    // filter is recomputed on the new list. Every entry with this meetId is removed, including
    // duplicates that addRing let in.
    while (true) {
      val current = _ringsFlow.value
      if (_ringsFlow.compareAndSet(current, current.filter { it.meetId != meetId })) break
    }
    // Emitted even when no ring had this meetId.
    _ringEvents.tryEmit(meetId)
  }

  fun clearRings() {
    while (true) {
      val current = _ringsFlow.value
      if (_ringsFlow.compareAndSet(current, emptyList())) break
    }
  }

  fun markDismissed(meetId: String) {
    // The meetId is kept, so the collector does not handle the ring again; only
    // ringingMeetStateFlow subscribers see the change.
    while (true) {
      val current = _ringsFlow.value
      if (_ringsFlow.compareAndSet(current, current.map { if (it.meetId == meetId) it.copy(isConsumed = true) else it })) break
    }
  }

  fun addRing(meetRing: MeetRing) {
    val currentRings = _ringsFlow.value
    // A duplicate is only logged, and the ring is still appended, so the list may hold two entries
    // for one meet.
    if (currentRings.isNotEmpty() && currentRings.any { it.meetId == meetRing.meetId }) {
      FirebaseCrashlytics.getInstance().log("Duplicate Ring Detected : ${meetRing.meetId}")
    }
    while (true) {
      val current = _ringsFlow.value
      if (_ringsFlow.compareAndSet(current, current + meetRing)) break
    }
  }

  fun cancelRingNotification() {
    // Clearing alone would make the collector cancel too, but only later on the IO dispatcher;
    // cancelling here removes the notification at once.
    clearRings()
    NotificationManagerCompat
      .from(ChannelDeskApplication.application)
      .cancel(1644053)
  }
}
