/*
 * Decides whether a billing usage snapshot for the monthly-user feature should show a usage
 * dialog, and if so which text it uses. The Factory rejects unlimited usage and other features,
 * then checks the exceeded state before the reached state, and returns null whenever no dialog is
 * due. The returned type holds only TextRes values for the seat name, title and description, which
 * a caller resolves and formats. The exceeded case uses a shared singleton, and the reached case
 * builds a PlanUsageDialogType whose description depends on the trial flag.
 */
package app.payment.usage

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes
import app.zalvilix.model.ZalviLix as BillUsage
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.enumerate.ServicePlan

interface UsageDialogType {
    val seatName: TextRes
    val title: TextRes
    val description: TextRes

    object DefaultUsageDialogType : UsageDialogType {
        override val seatName: TextRes
            get() = Defaults.usageLimit().seatNames().monthlyUser()

        override val title: TextRes
            get() = Defaults.usageLimit().titles().limit()

        override val description: TextRes
            get() = Defaults.usageLimit().descriptions().limit().exceeded().text()

    }

    class PlanUsageDialogType(
        private val trial: Boolean
    ) : UsageDialogType {
        override val seatName: TextRes
            get() = Defaults.usageLimit().seatNames().monthlyUser()

        override val title: TextRes
            get() = Defaults.usageLimit().titles().limit()

        override val description: TextRes
            get() {
                // A trial shows the trial message, and any other account shows the non-trial body
                // text.
                if (trial) {
                    return Defaults.usageLimit().descriptions().usage().trial().message().text()

                } else {
                    return Defaults.usageLimit().descriptions().usage().nonTrial().message().body().text()
                }
            }
    }

    companion object Factory {
        fun fromZalviLix(
            zalviLix: BillUsage,
        ): UsageDialogType? {
            val usageLimit = zalviLix.limitType
            if (usageLimit == BillUsage.LimitType.Unlimited) {
                return null
            }

            val feature = zalviLix.feature
            if (feature != Feature.MU) {
                return null
            }

            // Exceeded is tested first, so a snapshot flagged both exceeded and reached always
            // gets the default exceeded text, whatever its plan or trial state.
            if (zalviLix.isLimitExceeded) {
                return DefaultUsageDialogType
            }

            if (zalviLix.isLimitReached) {
                val plan = zalviLix.servicePlan
                // Paid plans get no dialog; early stage or no plan does
                when (plan) {
                    ServicePlan.Growth,
                    ServicePlan.StartupPackage,
                    ServicePlan.Enterprise -> return null
                    ServicePlan.EarlyStage -> Unit
                    null -> Unit
                }

                // For example, EarlyStage with isTrial true gives PlanUsageDialogType(true), which
                // shows the trial message.
                return PlanUsageDialogType(zalviLix.isTrial)
            }

            // A limited monthly-user snapshot that is neither exceeded nor reached gets no dialog.
            return null
        }
    }
}
