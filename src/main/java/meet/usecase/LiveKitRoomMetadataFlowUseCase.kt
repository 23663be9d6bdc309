/*
 * Turns a stream of the current meet into a stream of its LiveKit room's decoded metadata. Because
 * of flatMapLatest, each new meet value cancels the previous room's metadata subscription, so only
 * the latest room is observed.
 */
package meet.usecase

import app.meet.model.ChannelMeet
import app.util2.Logger2
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import io.channel.desk.android.domain.serialization.core.channelJson
import io.livekit.android.util.flow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.serialization.decodeFromString

class LiveKitRoomMetadataFlowUseCase() {
  @OptIn(ExperimentalCoroutinesApi::class)
  fun getRoomMetadataFlow(
    channelMeetStateFlow: Flow<ChannelMeet?>,
  ): Flow<LiveKitRoomMetadata?> =
    channelMeetStateFlow.flatMapLatest { channelMeet ->
      Logger2.log("Meet: metadataFlow.flatMapLatest")
      if (channelMeet != null) {
        // Decodes the room's JSON metadata; metadata that cannot be decoded is skipped.
        channelMeet.room::metadata.flow.mapLatest { metadata ->
          runCatching {
            // Null metadata also yields null here, so filterNotNull drops it just like a decode
            // failure.
            metadata?.let {
              channelJson.decodeFromString<LiveKitRoomMetadata>(it)
            }
          }.getOrNull()
        }.filterNotNull()
      } else {
        // With no meet, emits one null, so downstream gets null instead of the previous room's
        // metadata.
        flowOf(null)
      }
    }
}
