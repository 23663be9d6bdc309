/*
 * Turns a user state into load states for the user info screen and forwards them to the given
 * collector. An empty user gives a single idle empty state without calling any use case. For an
 * existing user, schemas, bill setting and tags are combined with three view model flows: profile
 * expansion, masking reveal and sheet state. Together they build one state that also carries
 * the manager id and online flag. Failures are split: permission errors go to the view model, and
 * other failures become an error state in the stream.
 */
package userinfo

import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import util.combine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import user.UserState

class UserInfoFlowCollector(private val viewModel: UserInfoViewModel, private val initialData: UserInfoViewModel.InitialData) {
    /**
     * The when has no else branch, so a new UserState subtype must get its own branch here before
     * this compiles.
     */
    suspend operator fun invoke(collector: FlowCollector<LoadState<UserInfoState>>, state: UserState?) =
        when(state) {
            UserState.NotFound, null -> {
                flowOf(IdleState(UserInfoState.IdleState2))
            }
            is UserState.Loaded -> {
                // The lambda takes the six flows' values in argument order: verified is the
                // profile-expanded value, revealed is the masking reveal, and options is the sheet
                // state.
                combine(
                    viewModel.getUserSchemasFlowUseCase(initialData.channelId, state.user),
                    viewModel.channelBillSettingFlowUseCase(initialData.channelId),
                    viewModel.getUserTagFlowUseCase(initialData.channelId),
                    viewModel.photoExpandedFlow,
                    viewModel.revealMasking,
                    viewModel.bottomSheetStateFlow
                ) { schemas, billSettingInfo, tags, verified, revealed, options ->
                    IdleState(
                        UserInfoState.ExistsState(
                            billSettingInfo,
                            managerId = initialData.managerId,
                            user = state.user,
                            userSchemas = schemas,
                            userTags = tags,
                            isUserOnline = state.isOnline,
                            isUserSchemaExpanded = verified,
                            revealMasking = revealed,
                            bottomSheetState = options
                        )
                    )
                }
                .catch<LoadState<UserInfoState>> {
                    // Permission errors are reported by the view model instead of becoming an error state
                    when(ChannelError.newInstance(it).isPermissionError) {
                        // For a permission error nothing is emitted here, so the collector gets no
                        // error state from this failure.
                        true -> viewModel.handleError(it)
                        else -> emit(ErrorState(it))
                    }
                }
            }
        }.let { otherwise ->
            collector.emitAll(otherwise)
        }
}
