/*
 * Models a channel's billing state as either Paid or a trial phase, chosen from an optional bill
 * setting and the channel's availability.
 */
package app.billing

import app.ui.shape.valueIfTrue
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Channel

sealed interface BillStatus {

    fun isPaid(): Boolean = this is Paid

    enum class TrialPeriod : BillStatus {
        BeforeTrial, AfterTrial;
    }

    data object Paid : BillStatus

    companion object {
        fun createBillStatus(
            billSetting: BillSetting?,
            channel: Channel,
        ): BillStatus =
            createBillStatusFor(
                billSetting = billSetting,
                channelIsAvailable = channel.isAvailable
            )

        fun createBillStatusFor(
            billSetting: BillSetting?,
            channelIsAvailable: Boolean,
        ): BillStatus {
            return when {
                // Paid needs both a resolved service plan and an available channel, so a plan on
                // an unavailable channel, or a null setting, falls to the trial branch picked by
                // trialSystemUsed.
                billSetting?.resolvedServicePlan != null && channelIsAvailable -> Paid
                else -> (billSetting?.trialSystemUsed).valueIfTrue(
                    TrialPeriod.AfterTrial,
                    TrialPeriod.BeforeTrial,
                )
            }
        }
    }
}
