/*
 * Runs two lookups at once in the given scope for the clicked chat's channel. One checks the
 * manager's call numbers, the other gets the user chat mediums, and both come back as a pair.
 */
package userinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class OtherChatClickHandler(private val viewModel: UserInfoViewModel, private val event: BottomSheetAction.OnOtherChatClick) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        viewModel.run {
            // Both lookups run concurrently; the result pairs them in this order
            val showBy = coroutineScope.async {
                event.channelBillSetting.channel.id.let {
                    // The flag is true only for two or more call numbers; zero or one gives false.
                    getChannelCallNumbersRequestUseCase.getCallNumbers2(it, event.managerId).size.let { number ->
                        number > 1
                    }
                }
            }

            val mediumsDeffered = coroutineScope.async {
                getIntegratedUserChatAppMediumUseCase.getUserChatMediums(event.channelBillSetting.channel.id)
            }

            showBy.await() to mediumsDeffered.await()
        }
}
