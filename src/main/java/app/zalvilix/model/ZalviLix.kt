/*
 * One channel's usage of a billed feature, as ZalviLixLimitUseCase puts it together: what is used
 * now, the usage the summary counts, the limit (-1 when there is none) and where the limit comes
 * from, with the plan and trial state of the channel.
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
    enum class LimitType {
        Unlimited,
        Manual,
        System,
    }
}
