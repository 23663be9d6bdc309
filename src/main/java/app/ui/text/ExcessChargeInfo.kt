/*
 * Holds six excess-charge text labels. Each defaults to a TextRes built from its own ResourceIds
 * constant, so a no-argument call yields them all and named arguments can replace any one.
 */
package app.ui.text

import app.res.ResourceIds

class ExcessChargeInfo(
    val excessPerson: TextRes = TextRes(ResourceIds.excessChargeExcessPerson),
    val excessPrice: TextRes = TextRes(ResourceIds.excessChargeExcessPrice),
    val guest: TextRes = TextRes(ResourceIds.excessChargeGuest),
    val paidDate: TextRes = TextRes(ResourceIds.excessChargePaidDate),
    val period: TextRes = TextRes(ResourceIds.excessChargePeriod),
    val waiting: TextRes = TextRes(ResourceIds.excessChargeWaiting),
)
