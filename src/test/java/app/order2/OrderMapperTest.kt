/*
 * Checks the legacy order mapping. One USD card order of 30.0 with a refund amount of 12.5 goes
 * through LegacyAppOrdersResponse.toLegacyOrders, and the refund info of the one mapped order is
 * compared with "$12.50".
 */
package app.order2

import com.dordavel.channel.desk.android.model.api.order.legacy.LegacyAppOrder
import com.dordavel.channel.desk.android.model.api.order.legacy.LegacyAppOrderItem
import com.dordavel.channel.desk.android.model.response.LegacyAppOrdersResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderMapperTest {
    @Test
    fun aRefundedOrderShowsItsRefundedAmount() {
        val order = LegacyAppOrder(
            id = "o1", partial = false, method = "card", currency = "USD", totalAmount = 30.0,
            chargeAmount = 30.0, discountAmount = 0.0, refundAmount = 12.5, createdAt = 1L, refundedAt = 1700000000000L,
            items = listOf(LegacyAppOrderItem(id = "i1", name = "Mug", currency = "USD", amount = 30.0)),
        )

        // single() fails the test unless exactly one order comes out of the mapping.
        // refundInfoState can be null, so it is read with a safe call.
        val refund = LegacyAppOrdersResponse(listOf(order)).toLegacyOrders().single().refundInfoState

        assertEquals("$12.50", refund?.refundDate)
    }
}
