/*
 * Turns the WebRTC stats reports of a LiveKit Room into flat records: inbound audio and video for
 * remote tracks, and outbound video for local ones. Each public method gathers pairs of a
 * publication and its RTCStatsReport, then filters the report's entries by type string and maps
 * each match to one record. Numeric fields come from the entry's members map and default to zero.
 * The object keeps no state.
 */
package rtcstats

import io.livekit.android.room.Room
import java.math.BigInteger
import livekit.org.webrtc.RTCStats
import livekit.org.webrtc.RTCStatsReport
import rtc.stats.InboundAudioRtcStats
import rtc.stats.InboundVideoRtcStats
import rtc.stats.OutboundVideoRtcStats
import io.livekit.android.room.track.TrackPublication

object RtcStatsExtractor {

    /**
     * Collects every "inbound-rtp" entry. A null statsMap is treated as empty, so the result is an
     * empty list rather than an exception.
     */
    private fun getInboundRtpStats(rtcStatsReport: RTCStatsReport): List<RTCStats> {
        return (rtcStatsReport.statsMap ?: emptyMap()).values.filter { it.type == "inbound-rtp" }
    }

    /**
     * Collects "outbound-rtp" entries; a null statsMap gives an empty list.
     */
    private fun getOutboundRtpStats(rtcStatsReport: RTCStatsReport): List<RTCStats> {
        return (rtcStatsReport.statsMap ?: emptyMap()).values.filter { it.type == "outbound-rtp" }
    }

    // The "track" entry carries the freeze and pause counters.
    private fun getTrackStats(rtcStatsReport: RTCStatsReport): RTCStats? {
        // Only the first matching entry is used, and any later "track" entries are ignored. With
        // none, the caller gets null.
        return (rtcStatsReport.statsMap ?: emptyMap()).values.firstOrNull { it.type == "track" }
    }

    /**
     * Flattens the audio publication pairs of every remote participant. It keeps only pairs whose
     * track is non-null and yields a stats report, so tracks without stats drop out silently.
     */
    private suspend fun getRemoteAudioTracksRtcStatsReports(room: Room): List<TrackPublicationAndRtcStatsReport> {
        val remoteAudioTracks = room.remoteParticipants.values.flatMap {
            it.audioTrackPublications
        }
        return remoteAudioTracks.mapNotNull { (trackPublication, trackInfo) ->
            trackInfo?.getRTCStats()?.let {
                TrackPublicationAndRtcStatsReport(trackPublication, it)
            }
        }
    }

    /**
     * Mirrors the audio gatherer, but takes the video publication pairs instead.
     */
    private suspend fun getRemoteVideoTracksRtcStatsReport(room: Room): List<TrackPublicationAndRtcStatsReport> {
        val remoteVideoTracks = room.remoteParticipants.values.flatMap {
            it.videoTrackPublications
        }
        return remoteVideoTracks.mapNotNull { (trackPublication, trackInfo) ->
            trackInfo?.getRTCStats()?.let {
                TrackPublicationAndRtcStatsReport(trackPublication, it)
            }
        }
    }

    /**
     * Takes pairs from the local participant alone rather than from a map of values. Pairs with no
     * track or no report are dropped.
     */
    private suspend fun getLocalVideoTrackRtcStatsReport(room: Room): List<TrackPublicationAndRtcStatsReport> {
        return room.localParticipant.videoTrackPublications.mapNotNull { (trackPublication, trackInfo) ->
            trackInfo?.getRTCStats()?.let {
                TrackPublicationAndRtcStatsReport(trackPublication, it)
            }
        }
    }

    /**
     * Builds one record per inbound-rtp entry, so a report with two such entries yields two
     * records with the same publication fields. A member that is absent, or whose boxed type
     * differs from the cast, becomes zero; for example, packetsLost boxed as Long gives 0.
     */
    suspend fun getInboundAudioRtcStats(room: Room): List<InboundAudioRtcStats> {
        return getRemoteAudioTracksRtcStatsReports(room).flatMap { (trackPublication, report) ->
            getInboundRtpStats(report).map { rtcStats ->
                InboundAudioRtcStats(
                    participantIdentity = trackPublication.participant.get()?.identity?.value.orEmpty(),
                    trackSid = trackPublication.track?.sid.orEmpty(),
                    trackSource = trackPublication.source.name,
                    trackKind = trackPublication.kind.toString(),
                    ssrc = (rtcStats.members["ssrc"] as? Long) ?: 0L,
                    packetsReceived = (rtcStats.members["packetsReceived"] as? Long) ?: 0L,
                    packetsLost = (rtcStats.members["packetsLost"] as? Int) ?: 0,
                    jitterBufferDelay = (rtcStats.members["jitterBufferDelay"] as? Double) ?: 0.0,
                    jitterBufferEmittedCount = (rtcStats.members["jitterBufferEmittedCount"] as? BigInteger)?.toLong() ?: 0L,
                    bytesReceived = (rtcStats.members["bytesReceived"] as? BigInteger)?.toLong() ?: 0L,
                    bytesReceivedTimestamp = rtcStats.timestampUs.toLong() / 1000
                )
            }
        }
    }

    suspend fun getInboundVideoRtcStats(room: Room): List<InboundVideoRtcStats> {
        return getRemoteVideoTracksRtcStatsReport(room).flatMap { (trackPublication, report) ->
            val trackStats = getTrackStats(report)
            getInboundRtpStats(report).map { rtcStats ->
                InboundVideoRtcStats(
                    participantIdentity = trackPublication.participant.get()?.identity?.value.orEmpty(),
                    trackSid = trackPublication.track?.sid.orEmpty(),
                    trackSource = trackPublication.source.name,
                    trackKind = trackPublication.kind.toString(),
                    ssrc = (rtcStats.members["ssrc"] as? Long) ?: 0L,
                    packetsReceived = (rtcStats.members["packetsReceived"] as? Long) ?: 0L,
                    packetsLost = (rtcStats.members["packetsLost"] as? Int) ?: 0,
                    bytesReceived = (rtcStats.members["bytesReceived"] as? BigInteger)?.toLong() ?: 0L,
                    bytesReceivedTimestamp = rtcStats.timestampUs.toLong() / 1000,
                    jitterBufferDelay = (rtcStats.members["jitterBufferDelay"] as? Double) ?: 0.0,
                    jitterBufferEmittedCount = (rtcStats.members["jitterBufferEmittedCount"] as? BigInteger)?.toLong() ?: 0L,
                    totalInterFrameDelay = (rtcStats.members["totalInterFrameDelay"] as? Double) ?: 0.0,
                    totalSquaredInterFrameDelay = (rtcStats.members["totalSquaredInterFrameDelay"] as? Double) ?: 0.0,
                    framesDecoded = (rtcStats.members["framesDecoded"] as? Long) ?: 0L,
                    framesReceived = (rtcStats.members["framesReceived"] as? Int) ?: 0,
                    framesDropped = (rtcStats.members["framesDropped"] as? Long) ?: 0L,
                    framesPerSecond = (rtcStats.members["framesPerSecond"] as? Double) ?: 0.0,
                    freezeCount = (trackStats?.members?.get("freezeCount") as? Long) ?: 0L,
                    totalFreezesDuration = (trackStats?.members?.get("totalFreezesDuration") as? Double) ?: 0.0,
                    pauseCount = (trackStats?.members?.get("pauseCount") as? Long) ?: 0L,
                    totalPausesDuration = (trackStats?.members?.get("totalPausesDuration") as? Double) ?: 0.0,
                    frameWidth = (rtcStats.members["frameWidth"] as? Long) ?: 0L,
                    frameHeight = (rtcStats.members["frameHeight"] as? Long) ?: 0L
                )
            }
        }
    }

    /**
     * Applies the same one-record-per-entry mapping to the outbound-rtp entries of local video
     * reports.
     */
    suspend fun getOutboundVideoRtcStats(room: Room): List<OutboundVideoRtcStats> {
        return getLocalVideoTrackRtcStatsReport(room).flatMap { (trackPublication, report) ->
            getOutboundRtpStats(report).map { rtcStats ->
                OutboundVideoRtcStats(
                    participantIdentity = trackPublication.participant.get()?.identity?.value.orEmpty(),
                    trackSid = trackPublication.track?.sid.orEmpty(),
                    trackSource = trackPublication.source.name,
                    trackKind = trackPublication.kind.toString(),
                    ssrc = (rtcStats.members["ssrc"] as? Long) ?: 0L,
                    frameWidth = (rtcStats.members["frameWidth"] as? Long) ?: 0L,
                    frameHeight = (rtcStats.members["frameHeight"] as? Long) ?: 0L,
                    bytesSent = (rtcStats.members["bytesSent"] as? BigInteger)?.toLong() ?: 0L,
                    bytesSentTimestamp = rtcStats.timestampUs.toLong() / 1000,
                )
            }
        }
    }

    /**
     * As a data class it provides the component functions that the builders' lambdas use to
     * destructure it.
     */
    private data class TrackPublicationAndRtcStatsReport(val trackPublication: TrackPublication, val rtcStatsReport: RTCStatsReport)
}
