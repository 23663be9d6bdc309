/*
 * The marketing (campaign or one-time message) a chat came from, as GetMarketingUseCase gives it:
 * its type and, under id, the name that the chat's profile shows for it (null when not found).
 */
package marketing

import io.channel.desk.android.domain.enumerate.MarketingType

data class MarketingInfo(
    val type: MarketingType,
    val id: String?,
)
