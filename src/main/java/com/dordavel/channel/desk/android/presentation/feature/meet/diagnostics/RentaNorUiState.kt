/*
 * Holds the diagnostics metrics shown for a meeting, split into audio, video and screen-share
 * lists, and supplies a starting state where every metric is present but has no value. The view
 * model starts from defaultState and then replaces the whole object on each stats refresh, so the
 * lists here follow the same metric order that it builds.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import rentanor.RentaNorData
import rentanor.MetricType

/**
 * Each list keeps a fixed metric order: audio has Jitter, Bitrate and PacketLoss, while video and
 * screen share add FrameRate and FrameStability after those three.
 */
data class RentaNorUiState(
    val audioDiagnosticsData: ImmutableList<RentaNorData>,
    val videoDiagnosticsData: ImmutableList<RentaNorData>,
    val screenShareDiagnosticsData: ImmutableList<RentaNorData>
) {
    companion object {
        /**
         * A null value marks a metric that has not been measured yet, so its row can be shown
         * before any stats sample has a previous sample to be compared with.
         */
        private val DEFAULT_STATE = RentaNorUiState(
            audioDiagnosticsData = persistentListOf(
                RentaNorData(
                    type = MetricType.Jitter,
                    value = null
                ),
                RentaNorData(
                    type = MetricType.Bitrate,
                    value = null
                ),
                RentaNorData(
                    type = MetricType.PacketLoss,
                    value = null
                )
            ),
            videoDiagnosticsData = persistentListOf(
                RentaNorData(
                    type = MetricType.Jitter,
                    value = null
                ),
                RentaNorData(
                    type = MetricType.Bitrate,
                    value = null
                ),
                RentaNorData(
                    type = MetricType.PacketLoss,
                    value = null
                ),
                RentaNorData(
                    type = MetricType.FrameRate,
                    value = null
                ),
                RentaNorData(
                    type = MetricType.FrameStability,
                    value = null
                )
            ),
            screenShareDiagnosticsData = persistentListOf(
                RentaNorData(
                    type = MetricType.Jitter,
                    value = null
                ),
                RentaNorData(
                    type = MetricType.Bitrate,
                    value = null
                ),
                RentaNorData(
                    type = MetricType.PacketLoss,
                    value = null
                ),
                RentaNorData(
                    type = MetricType.FrameRate,
                    value = null
                ),
                RentaNorData(
                    type = MetricType.FrameStability,
                    value = null
                )
            ),
        )

        /**
         * Returns the same DEFAULT_STATE instance on every read instead of building a new one;
         * sharing it works because its fields are read-only immutable lists.
         */
        val defaultState get() = DEFAULT_STATE
    }
}
