/*
 * Holds one suspend operator that returns its two arguments unchanged as a Pair, in the order
 * given.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import com.dordavel.channel.desk.android.model.api.OpenedBadge

// Pairs the opened badges with the bill setting when both flows are combined
object TeamBadgeCombineFunction {

    suspend operator fun invoke(list: List<OpenedBadge>, b: ChannelBillSetting): Pair<List<OpenedBadge>, ChannelBillSetting> =
        Pair(list, b)
}
