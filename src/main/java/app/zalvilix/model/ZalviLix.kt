/*
 * One channel's usage of a billed feature, as ZalviLixLimitUseCase puts it together: what is used
 * now, the usage the summary counts, the limit (-1 when there is none) and where the limit comes
 * from, with the plan and trial state of the channel. Screens name it BillUsage too.
 */
package app.zalvilix.model

import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.enumerate.ServicePlan

data class ZalviLix(
    val channelId: String,
    val feature: Feature,
    val used: Double,
    val usage: Double,
    val limit: Double,
    val servicePlan: ServicePlan?,
    val isTrial: Boolean,
    val limitType: LimitType,
    val limited: Boolean,
) {
    /** Whether a limit applies and used has come up to it. */
    val isLimitReached: Boolean
        get() = limitType != LimitType.Unlimited && used >= limit

    val isLimitExceeded: Boolean
        get() = limitType != LimitType.Unlimited && used > limit

    fun usedCount(): Double = used

    fun limitCount(): Double = limit

    /** Under its limit: the row shows the counts only. */
    fun isBoundUsage(): Boolean = limitType != LimitType.Unlimited && used < limit

    /** Over the limit while the summary doesn't limit the channel yet. */
    fun isDeferredUsage(): Boolean = isLimitExceeded && !limited

    fun isLimitedUsage(): Boolean = isLimitExceeded

    fun isTrialUsage(): Boolean = isLimitReached

    enum class LimitType {
        Unlimited,
        Manual,
        System,
    }
}
