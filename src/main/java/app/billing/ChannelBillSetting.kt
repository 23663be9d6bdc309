/*
 * Pairs a channel with its optional bill setting and derives its billing state, which is
 * recomputed on every read rather than stored.
 */
package app.billing

import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Channel

data class ChannelBillSetting(
    val channel: Channel,
    val billSetting: BillSetting?,
) {

    /**
     * True only when the channel has certificated countries and the bill status is Paid.
     */
    val isBillable: Boolean
        get() = channel.bizCertificatedCountries.isNotEmpty() && isBillPaid

    val isBillPaid: Boolean
        get() = billStatus.isPaid()

    val billStatus: BillStatus
        get() {
            return BillStatus.createBillStatus(
                billSetting = billSetting,
                channel = channel
            )
        }
}
