/*
 * Gathers what a call dialog needs for one channel and manager by running four repository calls as
 * Rx Singles and zipping their results into a Bundle. The channel, meet settings, bill setting and
 * team list are requested independently. The combiner runs only after all four succeed, and an
 * error from any one of them fails the whole Single.
 */
package calldialog

import app.billing.ChannelBillSetting
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.api.CallNumbers
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.BrileMexResponse
import com.dordavel.channel.desk.android.model.response.TeamsResponse
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Teams
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import repository.BillSettingRepository
import repository.ChannelRepository
import repository.TeamRepository

class InitCallDialogUseCase(
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository,
    private val teamRepository: TeamRepository,
) {
    operator fun invoke(channelId: String, managerId: String): Single<Bundle> {
        // Only the first value emitted by the bill setting flow is taken, so later changes never
        // reach this Bundle. Teams are fetched with 500 as the second argument and reduced to the
        // manager's joined team ids before the zip.
        return Single.zip(
            rxSingle { channelRepository.fetchChannel(channelId) },
            rxSingle { channelRepository.getMeetSettings(channelId) },
            rxSingle { NonNullBundle(billSettingRepository.observeBillSetting(channelId).first()) },
            rxSingle { teamRepository.getTeams(channelId, 500) }.map { teamsResponse ->
                joinedTeamIds(managerId, teamsResponse)
            },
        ) { channelResponse, settingsResponse, billSettingBundle, joinedTeamsIds ->
            buildBundle(managerId, channelResponse, settingsResponse, billSettingBundle, joinedTeamsIds)
        }
    }

    private fun buildBundle(
        managerId: String,
        channelResponse: ChannelResponse,
        settingsResponse: BrileMexResponse,
        billSettingBundle: NonNullBundle<BillSetting>,
        joinedTeamsIds: List<String>,
    ): Bundle {
        val channel = channelResponse.channel
        val channelBillSetting = ChannelBillSetting(channel, billSettingBundle.value)
        // Call numbers are ordered by sortByPriority using the manager and their joined teams.
        // isFree is the inverse of isBillPaid, and a null channel country becomes an empty string.
        return Bundle(
            callNumbers = CallNumbers(settingsResponse.callNumbers).sortByPriority(
                managerId,
                joinedTeamsIds,
            ),
            isFree = !channelBillSetting.isBillPaid,
            channelCountryCode = channel.country ?: "",
        )
    }

    private fun joinedTeamIds(managerId: String, teamsResponse: TeamsResponse): List<String> {
        return Teams(teamsResponse.teams).getJoinedTeamIds(managerId)
    }

    data class Bundle(
        val callNumbers: List<CallNumber>,
        val isFree: Boolean,
        val channelCountryCode: String,
    )
}
