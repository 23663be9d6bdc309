/*
 * Fetches a channel and the current manager for one channel id and emits them together as a single
 * pair.
 */
package invitemanager

import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.rx3.rxMaybe
import repository.ChannelRepository
import repository.ManagerRepository

/**
 * 채널과 나의 담당자 정보를 조회하도록 [ChannelRepository], [ManagerRepository] 조합하는 UseCase
 */
class GetChannelAndManagerUseCase(
    private val channelRepository: ChannelRepository,
    private val managerRepository: ManagerRepository
) {

    operator fun invoke(
        channelId: String,
    ): Maybe<Pair<Channel, Manager>> {
        // rxMaybe is cold, so neither repository call starts until the returned Maybe is
        // subscribed; a null result from a block makes that Maybe complete empty.
        val channelMaybe = rxMaybe { channelRepository.getChannel(channelId) }
        val managerMaybe = rxMaybe { managerRepository.fetchCurrentManager(channelId) }

        // zip emits only when both sources emit, completes empty if either is empty, and fails if
        // either fails.
        return Maybe.zip(channelMaybe, managerMaybe) { channel, manager ->
            toChannelManagerPair(channel, manager)
        }
    }

    private fun toChannelManagerPair(
        channel: Channel,
        manager: Manager,
    ): Pair<Channel, Manager> {
        return channel to manager
    }
}
