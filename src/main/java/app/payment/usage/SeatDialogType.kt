/*
 * Maps a billing usage snapshot for seat-based features (manager, operator, call usage) to the
 * text of a seat-limit dialog, or to null when none is due. The Factory rejects unlimited usage,
 * then picks a seat name per feature, then prefers the exceeded case over the reached case.
 * SeatNameDialogType carries only the seat name and uses fixed exceeded text. SeatPlanDialogType
 * also keeps the plan and trial flag so that its description can vary.
 */
package app.payment.usage

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes
import app.zalvilix.model.ZalviLix as BillUsage
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.enumerate.ServicePlan

interface SeatDialogType {
    val seatName: TextRes
    val title: TextRes
    val description: TextRes

    class SeatNameDialogType(
        override val seatName: TextRes
    ) : SeatDialogType {
        override val title: TextRes
            get() = Defaults.usageLimit().titles().limit()

        override val description: TextRes
            get() = Defaults.usageLimit().descriptions().limit().exceeded().text()
    }

    class SeatPlanDialogType(
        override val seatName: TextRes,
        private val servicePlan: ServicePlan?,
        private val trial: Boolean
    ) : SeatDialogType {
        /**
         * This is true for no plan or EarlyStage outside a trial. For example, servicePlan null
         * with trial false gives the early-stage text.
         */
        private val isEarlyStagePlan: Boolean
            get() = (servicePlan == null || servicePlan == ServicePlan.EarlyStage) && !trial

        /**
         * Any trial makes both this flag and isEarlyStagePlan false, so a trial on any plan falls
         * through to the fallback text.
         */
        private val isPaidPlan: Boolean
            get() {
                return (servicePlan == ServicePlan.Enterprise || servicePlan == ServicePlan.StartupPackage || servicePlan == ServicePlan.Growth) && !trial
            }

        override val title: TextRes
            get() = Defaults.usageLimit().titles().limit()

        override val description: TextRes
            get() {
                // The two flags cover disjoint plan sets, so the order of these checks does not
                // change the result.
                if (isEarlyStagePlan) {
                    return Defaults.usageLimit().descriptions().limit().reached().earlyStage().text()
                } else if (isPaidPlan) {
                    return Defaults.usageLimit().descriptions().limit().reached().paidPlan().text()
                }

                return Defaults.usageLimit().descriptions().limit().reached().fallback().text()
            }

    }

    companion object Factory {
        fun fromZalviLix(
            zalviLix: BillUsage,
        ): SeatDialogType? {
            val usageLimit = zalviLix.limitType
            if (usageLimit == BillUsage.LimitType.Unlimited) {
                return null
            }

            // Because this when is an expression with no else, it must list every Feature, so a
            // new Feature constant must be handled here before the code compiles. Features with no
            // seat name map to null, and the elvis then exits with no dialog.
            val seatName = when (zalviLix.feature) {
                Feature.Manager -> {
                    Defaults.usageLimit().seatNames().manager()
                }
                Feature.Operator -> {
                    Defaults.usageLimit().seatNames().operator()
                }
                Feature.CallUsage -> {
                    Defaults.usageLimit().callUsage().seatName()
                }
                Feature.SNS,
                Feature.SupportBot,
                Feature.AutomationRule,
                Feature.Marketing,
                Feature.WhiteLabel,
                Feature.XMS,
                Feature.MU,
                Feature.CallNumber,
                Feature.Workflow,
                Feature.Unknown -> {
                    null
                }
            } ?: return null

            // An exceeded limit takes priority over a reached one, and the dialog then ignores the
            // plan and trial state.
            if (zalviLix.isLimitExceeded) {
                return SeatNameDialogType(
                    seatName = seatName
                )
            }

            if (zalviLix.isLimitReached) {
                return SeatPlanDialogType(
                    seatName = seatName,
                    servicePlan = zalviLix.servicePlan,
                    trial = zalviLix.isTrial
                )
            }

            // A limited seat feature that is neither exceeded nor reached gets no dialog.
            return null
        }

    }
}
