/*
 * Turns a nullable ZalviLix into a display model for a seat-usage row. from rejects null input,
 * maps the feature to a seat name and skips paid plans. It then chooses a usage category by
 * testing predicates in a fixed order. Each category class supplies its own title and description:
 * TrialUsage and LimitedUsage return text, while BoundUsage and DeferredUsage return null. used
 * and limit reach the UI already formatted as whole-number strings.
 */
package app.payment.usage

import app.zalvilix.model.ZalviLix
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.enumerate.ServicePlan

public sealed interface UsageItem {

    public val seatName: TextRes

    /**
     * Whole-number text made by from, not a raw number.
     */
    public val limit: String

    public val used: String

    /**
     * Null for BoundUsage and DeferredUsage, which have no notice text.
     */
    public val description: TextRes?

    public val title: TextRes?

    public companion object Factory {
        // Returns null for null input, for any feature other than Manager, Operator or MU, for
        // Growth, StartupPackage or Enterprise plans, and when no usage predicate matches.
        public fun from(zalviLix: ZalviLix?): UsageItem? {
            if (zalviLix == null) {
                return null
            }

            val seatName = when (zalviLix.feature) {
                Feature.Manager -> {
                    Defaults.billing().seats().manager()
                }

                Feature.Operator -> {
                    Defaults.billing().seats().operator()
                }

                Feature.MU -> {
                    Defaults.billing().seats().mu()
                }

                else -> {
                    // This return exits from itself, so the plan check and category checks never
                    // run for other features.
                    return null
                }
            }

            // Usage is only reported without a plan or on the EarlyStage plan.
            when (zalviLix.servicePlan) {
                ServicePlan.Growth, ServicePlan.StartupPackage, ServicePlan.Enterprise -> return null
                ServicePlan.EarlyStage, null -> Unit
            }

            // The first true predicate wins. A usage that is both bound and limited therefore
            // becomes BoundUsage, and trial is tested last.
            return when {
                zalviLix.isBoundUsage() -> BoundUsage(
                    seatName = seatName,
                    used = zalviLix.used.toLong().toString(),
                    limit = zalviLix.limit.toLong().toString()
                )

                zalviLix.isDeferredUsage() -> DeferredUsage(
                    seatName = seatName,
                    used = zalviLix.used.toLong().toString(),
                    limit = zalviLix.limit.toLong().toString()
                )

                zalviLix.isLimitedUsage() -> LimitedUsage(
                    seatName = seatName,
                    used = zalviLix.used.toLong().toString(),
                    limit = zalviLix.limit.toLong().toString()
                )

                zalviLix.isTrialUsage() -> TrialUsage(
                    seatName = seatName,
                    used = zalviLix.used.toLong().toString(),
                    limit = zalviLix.limit.toLong().toString(),
                    isTrial = zalviLix.isTrial
                )

                else -> null
            }
        }
    }

    /**
     * The description is worked out again on every read: it gives the trial notice when isTrial is
     * true and the paid notice when it is false. The title is the same usage title LimitedUsage
     * returns.
     */
    public class TrialUsage(
        override val seatName: TextRes,
        override val used: String,
        override val limit: String,
        private val isTrial: Boolean,
    ) : UsageItem {
        override val description: TextRes
            get() = if (isTrial) {
                Defaults.billing().seatUsage().limit().notice().trial().description()
            } else {
                Defaults.billing().seatUsage().limit().notice().paid().description()
            }

        override val title: TextRes
            get() = Defaults.billing().usage().title()
    }

    public class BoundUsage(
        override val seatName: TextRes,
        override val used: String,
        override val limit: String,
    ) : UsageItem {
        // Never assigned, so title and description stay null.
        private var titleRes: TextRes? = null
        private var descriptionRes: TextRes? = null

        override val description: TextRes?
            get() = descriptionRes

        override val title: TextRes?
            get() = titleRes
    }

    /**
     * Behaves exactly like BoundUsage; the two differ only in type.
     */
    public class DeferredUsage(
        override val seatName: TextRes,
        override val used: String,
        override val limit: String,
    ) : UsageItem {
        // Never assigned, so title and description stay null.
        private var titleRes: TextRes? = null
        private var descriptionRes: TextRes? = null

        override val description: TextRes?
            get() = descriptionRes

        override val title: TextRes?
            get() = titleRes
    }

    /**
     * Has non-null text: the seat-limit-exceeded description and the shared usage title.
     */
    public class LimitedUsage(
        override val seatName: TextRes,
        override val used: String,
        override val limit: String,
    ) : UsageItem {
        /**
         * A getter with no backing field, so each read returns the resource again instead of a
         * stored copy.
         */
        override val description: TextRes
            get() = Defaults.billing().indebted().seatLimit().exceeded().description()

        override val title: TextRes
            get() = Defaults.billing().usage().title()
    }
}
