/*
 * Handles each room state change by logging it, then acting on disconnect and connect. A
 * disconnect reports an analytics event and returns to the call screen. A connect cancels the
 * connection timeout, starts screen share, and then initializes meet settings with the mic,
 * camera, auto-join and meet values given to the constructor. The connectHandled flag is supplied
 * from outside, so several collectors sharing it can together run connect setup only once when
 * once is true.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.util2.Logger2
import com.dordavel.channel.desk.android.feature.ring.CameraState
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import com.dordavel.channel.desk.android.util.mixpanel.RoomDisconnected
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import quadedex.serialNameOrNull
import io.livekit.android.room.Room
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.FlowCollector

class RoomStateChangeCollector(
    private val presenter: DeskMeetPresenter,
    private val startTime: Long,
    private val metadata: LiveKitRoomMetadata,
    private val once: Boolean,
    private val connectHandled: AtomicBoolean,
    private val room: Room,
    private val micEnabled: Boolean?,
    private val cameraState: CameraState,
    private val autoJoin: Boolean,
    private val meetId: String
) : FlowCollector<Room.State> {
    override suspend fun emit(ele: Room.State) {
        handleRoomState(ele)
    }

    private suspend fun handleRoomState(ele: Room.State) {
        Logger2.instance.log("Meet: state changed: $ele")
        presenter.meetEventLogger.logRoomStateChange(ele, startTime)
        // Other states, such as connecting or reconnecting, are only logged above and trigger
        // nothing.
        when (ele) {
            Room.State.DISCONNECTED -> {
                // A chat type with no serial name is reported as "_Unknown", and a meet type with
                // no serial name as an empty string.
                logMixpanel(
                    RoomDisconnected(
                        chatType = metadata.chatType.serialNameOrNull() ?: "_Unknown",
                        chatId = metadata.chatId,
                        meetType = metadata.meetType.serialNameOrNull() ?: ""
                    )
                )
                presenter.showCallScreen()
            }

            Room.State.CONNECTED -> {
                // With "once", only the first connection is handled
                if (once && !connectHandled.compareAndSet(false, true)) return
                presenter.cancelConnectionTimeout()
                presenter.service.startScreenShare()
                // once is forwarded too, so settings initialization receives the same mode used
                // for this guard.
                presenter.initializeMeetSettings(
                    room,
                    micEnabled,
                    cameraState,
                    autoJoin,
                    meetId,
                    metadata,
                    once
                )
            }

            else -> {}
        }
    }
}
