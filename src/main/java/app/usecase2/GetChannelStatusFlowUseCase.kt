/*
 * Streams a channel's state from the repository, emitting only when the state differs from the
 * previous value, so changes to other channel fields produce nothing.
 */
package app.usecase2

import io.channel.desk.android.domain.enumerate.ChannelState
import io.channel.desk.android.domain.model.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import repository.ChannelRepository

/**
 * 채널 상태(State)만 감지하여 반환하는 UseCase.
 */
class GetChannelStatusFlowUseCase(
    private val channelRepository: ChannelRepository
) {
    /**
     * Compares state alone; every other channel field is ignored.
     */
    private fun isSameState(t1: Channel, t2: Channel): Boolean {
        return t1.state == t2.state
    }

    operator fun invoke(channelId: String): Flow<ChannelState> {
        return channelRepository.observeChannel(channelId)
            .distinctUntilChanged { old, new -> isSameState(old, new) } // 상태가 같으면 무시
            .map { it.state } // 객체 전체 대신 상태만 추출
    }
}
