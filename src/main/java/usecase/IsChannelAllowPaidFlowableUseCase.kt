/*
 * Tells, and keeps telling as the channel or its bill setting changes, whether the channel is on
 * a paid plan, which is what lets its users' contact details be shown.
 */
package usecase

import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import usecase.channel.GetPaidStateFlowUseCase

class IsChannelAllowPaidFlowableUseCase(
    private val getPaidStateFlowUseCase: GetPaidStateFlowUseCase,
) {
    fun execute(channelId: String): Flowable<Boolean> =
        getPaidStateFlowUseCase(channelId)
            .map { it.isPaid() }
            .distinctUntilChanged()
            .asFlowable()
}
