/*
 * Checks, in a fixed order, whether a manager may request a channel phone number, and returns the
 * first failing check as a CallNumberCheckResult. When every check passes, it returns
 * NeedPhoneVerification with the manager's default call number id and the phone number in E.164
 * form. Each check reads from its own repository, and the whole sequence runs on Dispatchers.IO.
 * An early failure returns at once, so later repositories are never queried.
 */
package usecase

import app.billing.ChannelBillSetting
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.api.CallNumbers
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.Role
import io.channel.desk.android.domain.model.Teams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import repository.BillSettingRepository
import repository.ChannelRepository
import repository.ManagerRepository
import repository.RoleRepository
import repository.TeamRepository
import repository.TextPair
import app.util2.PhoneFormat

class GetChannelNumberRequestUseCase(
    private val channelRepository: ChannelRepository,
    private val managerRepository: ManagerRepository,
    private val roleRepository: RoleRepository,
    private val deviceCountryRepository: TextPair,
    private val billSettingRepository: BillSettingRepository,
    private val teamRepository: TeamRepository,
) {
    private fun formatWithDeviceCountry(phone: String): String? {
        // title takes precedence, and subtitle is used only when title is null.
        val countryCode = deviceCountryRepository.title ?: deviceCountryRepository.subtitle

        // countryCode 값이 없는 경우에는 입력값 그대로 사용
        // formatNumber 를 사용하려면 국가 코드가 필요
        if (countryCode == null) return phone

        // The country code acts as the region for numbers entered without an international prefix.
        // A null result from formatNumber becomes InvalidFormat in the caller.
        return PhoneFormat.formatNumber(phone, E164, countryCode)
    }

    /**
     * Ranks the channel's call numbers for this manager and the teams they joined, then takes the
     * first one marked default. The result is null when none is default, even if call numbers
     * exist.
     */
    private suspend fun getChannelCallNumberId(channelId: String, managerId: String): String? {
        val teams = teamRepository.getTeams(channelId, 500).teams
        val joinedTeamIds = Teams(teams).getJoinedTeamIds(managerId)

        val callNumbers: List<CallNumber> =
            channelRepository.getMeetSettings(channelId).callNumbers

        val myPriorityCallNumbers = CallNumbers(callNumbers).sortByPriority(managerId, joinedTeamIds)
        val myDefaultCallNumber = myPriorityCallNumbers.find { it.default }

        return myDefaultCallNumber?.id
    }

    /**
     * Any missing link yields false: no manager, no role matching the manager's roleId, or no
     * UserChatRead permission. Only a scope of exactly All passes.
     */
    private suspend fun hasUserChatReadScopeAll(
        channelId: String,
        managerId: String,
    ): Boolean {
        val manager = managerRepository.fetchManager(managerId)
        val roles: List<Role> = roleRepository.listRoles(channelId)
        val myRole: Role? = roles.find { it.id == manager?.roleId }
        val userChatReadPermission = myRole?.permissions?.find {
            it.action == Permission.Action.UserChatRead
        }

        return userChatReadPermission?.scope == Permission.Scope.All
    }

    private suspend fun isChannelPaid(channelId: String): Boolean {
        // A channel that cannot be loaded counts as unpaid.
        val channel = channelRepository.getChannel(channelId) ?: return false
        // first() suspends until the flow emits once, then uses only that value.
        val setting = billSettingRepository.observeBillSetting(channelId).first()
        return ChannelBillSetting(channel, setting).isBillPaid
    }

    private suspend fun isOperator(managerId: String): Boolean {
        // A missing manager counts as not an operator.
        return managerRepository.fetchManager(managerId)?.operator == true
    }

    /**
     * 번호 요청 가능 여부를 순서대로 확인한 결과
     */
    suspend fun getChannelNumberRequest(
        channelId: String,
        managerId: String,
        phoneNumber: String,
    ): CallNumberCheckResult = withContext(Dispatchers.IO) {

        // The order of these checks decides which result is reported when several conditions fail
        // at once.
        if (!isChannelPaid(channelId)) {
            return@withContext CallNumberCheckResult.NeedChannelPaid
        }

        if (!isOperator(managerId)) {
            return@withContext CallNumberCheckResult.NeedOperatorSeat
        }

        if (!hasUserChatReadScopeAll(channelId, managerId)) {
            return@withContext CallNumberCheckResult.NeedUserChatPermission
        }

        // 내 번호 조회
        val myCallNumberId = getChannelCallNumberId(channelId, managerId)
            ?: return@withContext CallNumberCheckResult.NeedCallNumber

        // The result is null only when formatting fails. Without a device country, the raw input
        // is passed through unchanged.
        val e164PhoneNumber = formatWithDeviceCountry(phoneNumber)
            ?: return@withContext CallNumberCheckResult.InvalidFormat

        return@withContext CallNumberCheckResult.NeedPhoneVerification(myCallNumberId, e164PhoneNumber)
    }
}
