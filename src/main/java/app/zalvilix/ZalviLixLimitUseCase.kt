/*
 * Produces a live ZalviLix stream for one channel and feature. invoke pairs the current used
 * value with feature availability, and each new pair fetches a fresh summary. flatMapLatest then
 * switches to a combined stream of usage limit and bill setting, cancelling the previous inner
 * stream. Callers must collect from a coroutine, since the summary fetch and the MU count run
 * inside the flows.
 */
package app.zalvilix

import app.zalvilix.model.ZalviLix
import com.dordavel.channel.desk.android.model.api.ZalviLixSummary
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.model.FeatureAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import repository.BillSettingRepository
import repository.FeatureRepository
import repository.ManagerRepository
import repository.UserRepository

/**
 * 해당 [channelId], [feature]의 BillUsage를 조회한다.
 *
 * BillUsage는 Feature별로 달라지는 현재 사용량, ZalviLixSummary,
 * ZalviLixLimit, Channel의 이용요금제 설정 정보를 결합하여 구성한다.
 */
class ZalviLixLimitUseCase(
    private val billSettingRepository: BillSettingRepository,
    private val zalviLixRepository: FeatureRepository,
    private val managerRepository: ManagerRepository,
    private val userRepository: UserRepository,
) {
    /**
     * 현재 사용량(used) 변화를 관찰한다.
     *
     * [Feature.Manager]/[Feature.Operator]: Manager 목록 변화를 관찰하여 현재 사용량 계산.
     * [Feature.MU]: 사용자 수를 [UserRepository.countUsers]로 한 번 조회.
     *
     * 그 외 Feature의 used는 항상 0을 값으로 가진다.
     */
    private fun currentUsedFlow(feature: Feature, channelId: String): Flow<Double> {
        return when (feature) {
            // Every emitted manager list produces a new used value equal to its size, so three
            // managers give 3.0.
            Feature.Manager -> managerRepository.observeManagers(channelId, false)
                .map { it.size.toDouble() }
            // Only managers whose operator flag is true are counted, so a list of five with two
            // operators gives 2.0.
            Feature.Operator -> managerRepository.observeManagers(channelId, false)
                .map { managers -> managers.count { it.operator }.toDouble() }
            // Emits a single value and completes; combine keeps reusing that last count when
            // availability emits later.
            Feature.MU -> flow {
                val userCount = userRepository.countUsers(channelId, emptyList())
                    .count.toDouble()
                emit(userCount)
            }
            else -> flowOf(0.toDouble())
        }
    }

    private fun isLimited(availability: FeatureAvailability): Boolean = availability.limited

    operator fun invoke(channelId: String, feature: Feature): Flow<ZalviLix> {
        return combine(
            currentUsedFlow(feature, channelId),
            zalviLixRepository.observeFeatureAvailability(channelId, feature)
                .distinctUntilChangedBy(::isLimited),
            ::combineWithAvailability,
        ).flatMapLatest { (used, _) ->
            val summary = zalviLixRepository.getZalviLixSummary(channelId, feature)
            observeBillSetting(
                channelId = channelId,
                feature = feature,
                currentUsed = used,
                summary = summary,
            )
        }
    }

    private suspend fun combineWithAvailability(
        d: Double,
        state : FeatureAvailability
    ): Pair<Double, FeatureAvailability> {
        return Pair(d, state)
    }
    private fun observeBillSetting(
        channelId: String,
        feature: Feature,
        currentUsed: Double,
        summary: ZalviLixSummary,
    ): Flow<ZalviLix> {
        return combine(
            zalviLixRepository.observeZalviLixLimit(channelId, feature),
            billSettingRepository.observeBillSetting(channelId),
        ) { zalviLixLimit, billSetting ->
            val limit = zalviLixLimit?.resolvedLimit

            // A null limit object and a null resolvedLimit both end up as Unlimited, whatever
            // manual holds.
            val limitType: ZalviLix.LimitType = if (limit == null) {
                ZalviLix.LimitType.Unlimited
            } else {
                when {
                    // When a limit exists, a non-null manual value marks it Manual; otherwise it
                    // is System.
                    zalviLixLimit?.manual != null -> ZalviLix.LimitType.Manual
                    else -> ZalviLix.LimitType.System
                }
            }

            ZalviLix(
                channelId,
                feature,
                currentUsed,
                summary.used,
                limit ?: -1.0,
                billSetting?.servicePlan,
                billSetting?.isInTrial ?: false,
                limitType,
                summary.limited,
            )
        }
    }
}
