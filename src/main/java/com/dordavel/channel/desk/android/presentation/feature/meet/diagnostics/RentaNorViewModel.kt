/*
 * Turns inbound RTC stats, polled from DeskMeetService once per second, into jitter, bitrate,
 * packet loss, frame rate and frame stability values for audio, video and screen share, and
 * publishes them as RentaNorUiState. Each tick pairs the current stats with those kept from
 * the previous tick by participant identity and track sid. It then sums counter deltas across all
 * paired tracks before dividing, so each metric is a rate over the last interval rather than a
 * lifetime figure. The previous-stats fields are the only state carried between ticks.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rentanor.RentaNorData
import rentanor.MetricType
import rtc.stats.InboundAudioRtcStats
import rtc.stats.InboundVideoRtcStats
import rtc.stats.RtcStats
import kotlin.math.sqrt
import kotlin.time.Duration.Companion.seconds
import androidx.lifecycle.viewModelScope

class RentaNorViewModel(
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    private val mutableUiState = MutableStateFlow(RentaNorUiState.defaultState)
    val uiState: StateFlow<RentaNorUiState> = mutableUiState.asStateFlow()

    /**
     * These hold the snapshots from the last tick and stay empty until the first pass ends, which
     * makes every delta-based metric null on that pass.
     */
    private var previousAudioStats: List<InboundAudioRtcStats> = listOf()
    private var previousVideoStats: List<InboundVideoRtcStats> = listOf()
    private var previousScreenShareStats: List<InboundVideoRtcStats> = listOf()

    init {
        // The polling loop never returns by itself; it ends when viewModelScope is cancelled while
        // the loop is suspended in delay.
        viewModelScope.launch {
            subscribeRtcStats()
        }
    }

    private fun calculateJitter(
        previousAllInboundMediaRtcStats: List<RtcStats>,
        currentAllInboundMediaRtcStats: List<RtcStats>,
    ): Double? {
        // If either list is empty, no pair can be formed, so null is returned early instead of a
        // zero.
        if (previousAllInboundMediaRtcStats.isEmpty() || currentAllInboundMediaRtcStats.isEmpty()) return null

        val allStats = pairStatsByIdentity(previousAllInboundMediaRtcStats, currentAllInboundMediaRtcStats)

        val totalJitter = allStats
            .fold(0.0 to 0L) { acc, (previousStats, currentStats) ->
                val deltaJitterBufferDelay = currentStats.jitterBufferDelay - previousStats.jitterBufferDelay
                val deltaJitterBufferEmitCount = currentStats.jitterBufferEmittedCount -
                    previousStats.jitterBufferEmittedCount

                // A track is left out of both sums unless both of its counters grew, so it cannot
                // make the average negative.
                if (deltaJitterBufferDelay <= 0 || deltaJitterBufferEmitCount <= 0) return@fold acc
                (acc.first + deltaJitterBufferDelay) to (acc.second + deltaJitterBufferEmitCount)
            }

        val (totalJitterBufferDelay, totalJitterBufferEmittedCount) = totalJitter
        if (totalJitterBufferEmittedCount == 0L) return null
        // For example, a summed delay delta of 0.5 over 10 emitted gives 0.05, and times 1000
        // gives 50.0.
        return (totalJitterBufferDelay / totalJitterBufferEmittedCount) * 1000
    }

    private fun calculatePacketLoss(
        previousAllInboundMediaRtcStats: List<RtcStats>,
        currentAllInboundMediaRtcStats: List<RtcStats>,
    ): Double? {
        if (previousAllInboundMediaRtcStats.isEmpty() || currentAllInboundMediaRtcStats.isEmpty()) return null

        val allStats = pairStatsByIdentity(previousAllInboundMediaRtcStats, currentAllInboundMediaRtcStats)

        val totalPacketLoss = allStats
            .fold(0.0 to 0L) { acc, (previousStats, currentStats) ->
                val deltaPacketsLost = currentStats.packetsLost - previousStats.packetsLost
                val deltaPacketsReceived = currentStats.packetsReceived - previousStats.packetsReceived

                // A track adds to the sums only when its received count went up and its lost count
                // did not go down during the interval.
                if (deltaPacketsLost < 0 || deltaPacketsReceived <= 0) return@fold acc
                (acc.first + deltaPacketsLost) to (acc.second + deltaPacketsReceived)
            }

        val (totalPacketsLost, totalPacketsReceived) = totalPacketLoss
        // The received sum only ever gains positive deltas, so zero here means no track contributed. The
        // lost sum is a Double, so the division below is floating point. For example, 5 lost and
        // 95 received gives 5 / 100 * 100 = 5.0.
        if (totalPacketsLost.toLong() + totalPacketsReceived == 0L) return null
        return (totalPacketsLost / (totalPacketsReceived + totalPacketsLost)) * 100
    }

    private fun calculateBitrate(
        previousAllInboundMediaRtcStats: List<RtcStats>,
        currentAllInboundMediaRtcStats: List<RtcStats>,
    ): Double? {
        if (previousAllInboundMediaRtcStats.isEmpty() || currentAllInboundMediaRtcStats.isEmpty()) return null

        val allStats = pairStatsByIdentity(previousAllInboundMediaRtcStats, currentAllInboundMediaRtcStats)

        val totalBitrate = allStats
            .fold(0.0 to 0L) { acc, (previousStats, currentStats) ->
                val deltaBytesReceived = currentStats.bytesReceived - previousStats.bytesReceived
                val deltaBytesReceivedTimestamp = currentStats.bytesReceivedTimestamp -
                    previousStats.bytesReceivedTimestamp

                if (deltaBytesReceived <= 0 || deltaBytesReceivedTimestamp <= 0) return@fold acc
                (acc.first + deltaBytesReceived) to (acc.second + deltaBytesReceivedTimestamp)
            }

        val (totalBytesReceived, totalBytesTimestamp) = totalBitrate
        if (totalBytesTimestamp == 0L) return null
        // For example, 1000 bytes over a timestamp delta of 1000 gives 1.0, and times 8 gives 8.0.
        return (totalBytesReceived / totalBytesTimestamp) * 8
    }

    private fun calculateFrameRate(allInboundVideoRtcStats: List<InboundVideoRtcStats>): Double? {
        if (allInboundVideoRtcStats.isEmpty()) return null

        // This uses only the current sample, so unlike the other metrics it has a value from the
        // very first tick. It is the plain mean of each track's framesPerSecond and is not
        // weighted by frame count.
        return allInboundVideoRtcStats.map { it.framesPerSecond }.average()
    }

    // Standard deviation of the inter-frame delay, scaled by 1000.
    private fun calculateFrameStability(
        previousAllInboundVideoRtcStats: List<InboundVideoRtcStats>,
        currentAllInboundVideoRtcStats: List<InboundVideoRtcStats>,
    ): Double? {
        if (previousAllInboundVideoRtcStats.isEmpty() || currentAllInboundVideoRtcStats.isEmpty()) return null

        val allStats = pairStatsByIdentity(previousAllInboundVideoRtcStats, currentAllInboundVideoRtcStats)

        val (sumSquared, sum, totalFrames) = allStats.fold(Triple(0.0, 0.0, 0L)) { acc, (previous, current) ->
            val deltaSquaredDelay = current.totalSquaredInterFrameDelay - previous.totalSquaredInterFrameDelay
            val deltaTotalDelay = current.totalInterFrameDelay - previous.totalInterFrameDelay
            val deltaFrames = current.framesDecoded - previous.framesDecoded

            if (deltaSquaredDelay <= 0 || deltaTotalDelay <= 0 || deltaFrames <= 0) return@fold acc
            Triple(acc.first + deltaSquaredDelay, acc.second + deltaTotalDelay, acc.third + deltaFrames)
        }

        if (totalFrames == 0L) return null
        // This uses the sum-of-squares form (Σd² − (Σd)²/n) / n over the summed deltas. For
        // example, Σd² = 0.02, Σd = 0.4 and n = 10 give (0.02 − 0.016) / 10 = 0.0004, whose square
        // root 0.02 times 1000 is 20.0.
        val variance = (sumSquared - (sum * sum / totalFrames)) / totalFrames
        return sqrt(variance) * 1000
    }

    /**
     * The order matches the audio defaults in RentaNorUiState, so rows keep their positions
     * when the state is replaced.
     */
    private fun buildAudioMetrics(
        previousInboundAudioRtcStats: List<InboundAudioRtcStats>,
        currentInboundAudioRtcStats: List<InboundAudioRtcStats>,
    ) = listOf(
        MetricType.Jitter to calculateJitter(previousInboundAudioRtcStats, currentInboundAudioRtcStats),
        MetricType.Bitrate to calculateBitrate(previousInboundAudioRtcStats, currentInboundAudioRtcStats),
        MetricType.PacketLoss to calculatePacketLoss(previousInboundAudioRtcStats, currentInboundAudioRtcStats)
    ).map { (type, value) -> RentaNorData(type, value) }

    /**
     * Both camera video and screen share use this list.
     */
    private fun buildVideoMetrics(
        previousInboundVideoRtcStats: List<InboundVideoRtcStats>,
        currentInboundVideoRtcStats: List<InboundVideoRtcStats>,
    ) = listOf(
        MetricType.Jitter to calculateJitter(previousInboundVideoRtcStats, currentInboundVideoRtcStats),
        MetricType.Bitrate to calculateBitrate(previousInboundVideoRtcStats, currentInboundVideoRtcStats),
        MetricType.PacketLoss to calculatePacketLoss(previousInboundVideoRtcStats, currentInboundVideoRtcStats),
        MetricType.FrameRate to calculateFrameRate(currentInboundVideoRtcStats),
        MetricType.FrameStability to calculateFrameStability(previousInboundVideoRtcStats, currentInboundVideoRtcStats)
    ).map { (type, value) -> RentaNorData(type, value) }

    /**
     * For each previous track, this finds the current one with the same participantIdentity and
     * trackSid. Tracks that are new this tick or have gone away are dropped, and the results
     * follow the order of the previous list.
     */
    private fun <T : RtcStats> pairStatsByIdentity(
        previousAllInboundMediaRtcStats: List<T>,
        currentAllInboundMediaRtcStats: List<T>
    ): List<Pair<T, T>> = previousAllInboundMediaRtcStats.mapNotNull { previous ->
        val current = currentAllInboundMediaRtcStats.find {
            it.participantIdentity == previous.participantIdentity && it.trackSid == previous.trackSid
        } ?: return@mapNotNull null
        previous to current
    }

    private suspend fun subscribeRtcStats() {
        // getRemoteManagerLivePeopleIds supplies the audio stats and getRemoteManagerLivePeople the
        // video stats, which hold both camera and screen-share tracks.
        var currentAllInboundAudioRtcStats = DeskMeetService.getRemoteManagerLivePeopleIds()
        var currentAllInboundVideoRtcStats = DeskMeetService.getRemoteManagerLivePeople()

        while (true) {
            // partition puts the screenShare == true entries in its first list, so screen-share
            // tracks go to the first name and camera tracks to the second.
            val (currentAllInboundScreenRtcStats, videoRtcStats) = currentAllInboundVideoRtcStats.partition {
                it.screenShare
            }

            val audioDiagnostics = buildAudioMetrics(
                previousInboundAudioRtcStats = previousAudioStats,
                currentInboundAudioRtcStats = currentAllInboundAudioRtcStats
            )

            val videoDiagnostics = buildVideoMetrics(
                previousInboundVideoRtcStats = previousVideoStats,
                currentInboundVideoRtcStats = videoRtcStats
            )

            val screenShareDiagnostics = buildVideoMetrics(
                previousInboundVideoRtcStats = previousScreenShareStats,
                currentInboundVideoRtcStats = currentAllInboundScreenRtcStats
            )

            // The whole state is replaced each tick, and the lambda ignores the old value.
            mutableUiState.update {
                RentaNorUiState(
                    audioDiagnosticsData = audioDiagnostics.toImmutableList(),
                    videoDiagnosticsData = videoDiagnostics.toImmutableList(),
                    screenShareDiagnosticsData = screenShareDiagnostics.toImmutableList()
                )
            }

            // This must run after the metrics are built, so that this tick's stats become the
            // baseline for the next deltas. Reversing the order would compare a sample with itself
            // and give null for every metric except frame rate.
            previousAudioStats = currentAllInboundAudioRtcStats
            previousVideoStats = videoRtcStats
            previousScreenShareStats = currentAllInboundScreenRtcStats

            // This sets the sampling interval, which is also the interval each delta covers.
            delay(1.seconds)

            currentAllInboundAudioRtcStats = DeskMeetService.getRemoteManagerLivePeopleIds()
            currentAllInboundVideoRtcStats = DeskMeetService.getRemoteManagerLivePeople()
        }
    }
}
