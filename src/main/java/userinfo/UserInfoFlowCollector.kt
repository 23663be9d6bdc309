/*
 * Turns a user state into load states for the user info screen and forwards them to the given
 * collector. An empty user gives a single idle empty state without calling any use case. For an
 * existing user, schemas, bill setting and tags are combined with three view model flows: profile
 * expansion, action processing and sheet state. Together they build one state that also carries
 * the manager id and online flag. Failures are split: permission errors go to the view model, and
 * other failures become an error state in the stream.
 */
package userinfo

import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import flowutil.combine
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
    suspend operator fun invoke(collector: FlowCollector<LoadState<UserInfoState>>, state: UserState) =
        when(state) {
            is UserState.Empty -> {
                flowOf(IdleState(UserInfoState.Empty))
            }
            is UserState.Exists -> {
                // The lambda takes the six flows' values in argument order: verified is the
                // profile-expanded value, blocked is action processing, and options is the sheet
                // state.
                combine(
                    viewModel.userSchemasUseCase.getUserSchemas(initialData.channelId, state.user),
                    viewModel.billSettingUseCase.getBillSetting(initialData.channelId),
                    viewModel.userTagUseCase.getUserTags(initialData.channelId),
                    viewModel.profileExpandedProcessing,
                    viewModel.actionProcessingState,
                    viewModel.sheetState
                ) { schemas, billSettingInfo, tags, verified, blocked, options ->
                    IdleState(
                        UserInfoState.ExistsState(
                            billSettingInfo,
                            manager = initialData.managerId,
                            user = state.user,
                            userSchemas = schemas,
                            userTags = tags,
                            userOnline = state.isUserOnline,
                            firstProfileVerified = verified,
                            actionProcessing = blocked,
                            sheetState = options
                        )
                    )
                }
                .catch {
                    // Permission errors are reported by the view model instead of becoming an error state
                    when(isPermissionError(ChannelError.newInstance(it))) {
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
