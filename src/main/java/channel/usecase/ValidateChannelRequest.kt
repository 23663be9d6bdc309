/*
 * Wraps the channel homepage update as an RxJava Completable that runs on subscription and signals
 * only success or error.
 */
package channel.usecase

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import repository.ChannelRepository

class ValidateChannelRequest(private val channelRepository: ChannelRepository) {
    operator fun invoke(name: String, inspectionId: String?): Completable =
        rxCompletable { channelRepository.updateChannelHomepage(name, inspectionId) }
}
